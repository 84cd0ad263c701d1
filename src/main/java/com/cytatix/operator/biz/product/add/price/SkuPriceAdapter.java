/*
 * Shows one row per SKU, with a title made from its element values and a nested two-column grid of
 * editable prices. Each row gets a fresh SkuPriceEditAdapter over that SKU's canInputPriceList.
 * All rows share one number keyboard controller, or none on legacy devices, and one spacing
 * decoration.
 */
package com.cytatix.operator.biz.product.add.price;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jxccp.ui.R;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;

import java.util.List;

public class SkuPriceAdapter extends BaseQuickAdapter<ProductSkuModel, BaseViewHolder> {

    private final int scale;
    private final SpaceItemDecoration itemDecoration;
    /**
     * Stays null on legacy devices, and that null is passed on to every nested price adapter.
     */
    private NumberKeyboardController keyboard;

    public SkuPriceAdapter(int layoutResId, Activity activity, @Nullable List<ProductSkuModel> data, int scale) {
        super(layoutResId, data);
        this.scale = scale;
        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            keyboard = new NumberKeyboardController(activity);
            // The shared keyboard hides when its field loses focus, so moving between rows does
            // not leave it open.
            keyboard.setHideOnFocusLost(true);
        }
        // A single decoration instance is reused across all nested grids, which lets convert
        // remove it by identity.
        itemDecoration = new SpaceItemDecoration(activity.getResources().getDimensionPixelOffset(R.dimen.dp_15), 0, 2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductSkuModel item) {
        holder.setText(com.branovo.operator.R.id.tv_sku_title, TextUtils.join(" ", item.elements));

        RecyclerView mRecyclerView = holder.getView(com.branovo.operator.R.id.rv_price);
        // The row's adapter position is passed in so the nested adapter can tell which SKU its
        // prices belong to.
        SkuPriceEditAdapter adapter = new SkuPriceEditAdapter(com.branovo.operator.R.layout.item_of_sku_price_edit, item.canInputPriceList, keyboard, holder.getAdapterPosition(), scale);

        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A recycled holder may already carry this decoration, so removing it first keeps the
        // spacing from stacking on each rebind.
        mRecyclerView.removeItemDecoration(itemDecoration);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(adapter);
    }
}
