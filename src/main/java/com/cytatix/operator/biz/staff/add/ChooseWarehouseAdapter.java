/*
 * Adapter showing each Warehouse as a row with a select icon, the warehouse's name and a subtitle
 * that is visible when bit 2 of warehouseStatus is set; for example, status 2 or 3 shows it and
 * status 1 hides it. Binds that carry a payload refresh only the select icon.
 */
package com.cytatix.operator.biz.staff.add;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Warehouse;
import com.branovo.operator.R;

import java.util.List;

public class ChooseWarehouseAdapter extends BaseQuickAdapter<Warehouse, BaseViewHolder> {
    
    public ChooseWarehouseAdapter(int layoutResId, @Nullable List<Warehouse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Warehouse warehouse) {
        helper.getView(R.id.iv_select).setSelected(warehouse.selected);
        helper.setText(R.id.tv_title, warehouse.warehouseName);
        helper.setVisible(R.id.tv_subtitle, (warehouse.warehouseStatus & 2L) != 0L);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Full binds come with an empty payload list and go through the base class to convert,
        // while the partial path reads the warehouse from mData at the given position.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.getView(R.id.iv_select).setSelected(mData.get(position).selected);
        }
    }
}
