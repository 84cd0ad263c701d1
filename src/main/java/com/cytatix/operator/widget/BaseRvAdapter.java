/*
 * Base RecyclerView adapter that builds each holder by inflating an item view and then wrapping
 * it. Clicks on one chosen child of each item go to a listener that the adapter hands to every
 * holder on bind, and the holder reports them with its current adapter position.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRvAdapter<VH extends BaseRvAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private OnItemClickListener listener;

    protected abstract VH createViewHolder(View view, int viewType);

    protected abstract View inflateItemView(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        holder.setListener(listener);
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(inflateItemView(parent, viewType), viewType);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected OnItemClickListener listener;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // This runs during construction, so getClickViewId must not rely on subclass fields,
            // which are not yet assigned. If no child has that id, the item gets no click handler.
            View clickedView = itemView.findViewById(getClickViewId());
            if (clickedView != null) {
                clickedView.setOnClickListener(this);
            }
        }

        public abstract int getClickViewId();

        public Context getItemContext() {
            return itemView.getContext();
        }

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the item was removed or is waiting for layout, so such clicks are
            // dropped.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, position);
            }
        }
    }
}
