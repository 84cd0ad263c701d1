/*
 * Shows each Product.Unit as a label whose selected state and text colour, white when selected and
 * black otherwise, follow item.getSelected().
 */
package com.cytatix.operator.biz.product.add.price;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Product;
import com.branovo.operator.R;

import java.util.List;

public class UnitAdapter extends BaseQuickAdapter<Product.Unit, BaseViewHolder> {

    public UnitAdapter(int layoutResId, @Nullable List<Product.Unit> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Product.Unit item) {
        helper.setText(R.id.tv_unit, item.unitName);
        helper.getView(R.id.tv_unit).setSelected(item.getSelected());
        helper.setTextColor(R.id.tv_unit, ContextCompat.getColor(mContext, item.getSelected() ? com.jxccp.ui.R.color.white : R.color.black));
        // Taps go to the adapter's child click listener; this adapter never changes the selection
        // itself, so a row changes only when its item is updated and rebound.
        helper.addOnClickListener(R.id.tv_unit);
    }
}
