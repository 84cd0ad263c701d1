/*
 * Binds rows for the store list, which has two row kinds: type 1 uses a title layout and binds
 * nothing, type 0 shows one store. For a store row it formats the name, abbreviation, warehouse
 * and a concatenated address. It then colours the texts by storeStatus, greying the whole row when
 * the status equals 2.
 */
package com.cytatix.operator.biz.more.setting.storemanger;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Store;
import com.branovo.operator.R;

import java.util.List;

/**
 * 描述：门店列表适配器
 */

public class StoreAdapter extends BaseMultiItemQuickAdapter<Store, BaseViewHolder> {

    /**
     * Item types map to layouts here; convert binds only type 0.
     */
    StoreAdapter(@Nullable List<Store> data) {
        super(data);
        addItemType(1, R.layout.item_of_adapter_discontinued_title);
        addItemType(0, R.layout.item_of_store);
    }

    private void setTextColors(@ColorInt int color, TextView... views) {
        for (TextView view : views) {
            view.setTextColor(color);
        }
    }

    private void bindStoreItem(BaseViewHolder holder, Store store) {
        Context context = holder.itemView.getContext();
        Resources r = context.getResources();

        TextView tvName = holder.getView(R.id.tv_store_name);
        TextView tvAcronym = holder.getView(R.id.tv_acronym);
        TextView tvAddress = holder.getView(R.id.tv_address);
        TextView tvWarehouse = holder.getView(R.id.tv_warehouse);

        tvName.setText(store.storeName);
        // An empty abbreviation or warehouse name leaves the text blank instead of filling the
        // template with nothing.
        tvAcronym.setText(TextUtils.isEmpty(store.storeAbbr) ? "" :
            String.format(context.getString(R.string.store_abbreviation), store.storeAbbr));
        tvWarehouse.setText(TextUtils.isEmpty(store.warehourseName) ? "" :
            String.format(context.getString(R.string.store_warehouse), store.warehourseName));
        // Parts are joined with no separator: country "X" and city "Y" with the rest null give
        // "XY"; if all are null or empty the result is "" and the row is hidden.
        String address = nullToEmpty(store.countryName) + nullToEmpty(store.provinceName) + nullToEmpty(store
                .cityName) + nullToEmpty
            (store.districtName) + nullToEmpty(store.storeAddr);
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(String.format(context.getString(R.string.store_address), address));
        } else {
            tvAddress.setVisibility(View.GONE);
        }

        // Status 2 greys all four texts; any other status sets every view's colour again, which
        // matters because holders are reused between greyed and normal rows.
        if (store.storeStatus == 2) {
            setTextColors(r.getColor(R.color.color_A3A3A3), tvName, tvAcronym, tvAddress, tvWarehouse);
        } else {
            setTextColors(r.getColor(R.color.lepiRed), tvName);
            setTextColors(r.getColor(R.color.black), tvWarehouse, tvAddress);
            setTextColors(r.getColor(R.color.color_7F7F7F), tvAcronym);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Store store) {
        // Type 1 (title) and any other type need nothing beyond their layout.
        switch (store.getItemType()) {
            case 0:
                bindStoreItem(holder, store);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the literal "null" out of the concatenated address.
     */
    private String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
