/*
 * Base for multi-view-type RecyclerView adapters: subclasses create a holder for each view type,
 * and every bind hands the holder the adapter's current item click listener.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 多类型RecycleView适配器
 */
public abstract class BaseMultiRvAdapter<VH extends BaseMultiRvAdapter.BaseMultiViewHolder, M extends MultiItemEntity>
        extends RecyclerView.Adapter<VH> {

    private OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // The default payload version delegates to the two-argument onBindViewHolder that the
        // subclass implements. A listener set later reaches a holder only on its next bind.
        super.onBindViewHolder(holder, position, payloads);
        holder.setListener(clickListener);
    }

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract static class BaseMultiViewHolder<M extends MultiItemEntity> extends BaseRvAdapter.BaseViewHolder implements View.OnClickListener {
        public BaseMultiViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindItem(M item);
    }

}
