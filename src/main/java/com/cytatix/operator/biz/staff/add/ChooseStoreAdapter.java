/*
 * Adapter rendering each Store as a row with a select icon, the store's name and a subtitle shown
 * only for storeStatus 2. A non-empty payload from notifyItemChanged makes it update only the
 * select icon from the store's selected flag, while a bind without a payload runs the full
 * convert.
 */
package com.cytatix.operator.biz.staff.add;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Store;
import com.branovo.operator.R;

import java.util.List;

public class ChooseStoreAdapter extends BaseQuickAdapter<Store, BaseViewHolder> {

    ChooseStoreAdapter(int layoutResId, @Nullable List<Store> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Store store) {
        helper.getView(R.id.iv_select).setSelected(store.selected);
        helper.setText(R.id.tv_title, store.storeName);
        helper.setVisible(R.id.tv_subtitle, store.storeStatus == 2);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView passes an empty payload list for ordinary binds, which fall through to the
        // base class and convert.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.getView(R.id.iv_select).setSelected(mData.get(position).selected);
        }
    }
}
