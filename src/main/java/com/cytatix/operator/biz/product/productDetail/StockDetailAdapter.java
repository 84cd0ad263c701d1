/*
 * Binds one row per SKU of the stock detail list. In batch mode each row hosts a nested
 * BatchStockAdapter over that SKU's batchStockList. Otherwise the row shows the SKU's first stock
 * entry with an edit icon. Display settings arrive through updateUnits, which does not redraw, so
 * callers notify the adapter afterwards.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class StockDetailAdapter extends BaseQuickAdapter<ProductSkuModel, BaseViewHolder> {
    /**
     * Fixed at construction. showBatch starts from the constructor and can later be changed by
     * updateUnits.
     */
    private final boolean editable;
    private int unitMode = 0;
    private String auxiliaryUnitName = "";
    private boolean showSku = false;
    private boolean showBatch;
    private final List<Product.Unit> unitList = new ArrayList<>();

    public StockDetailAdapter(int layoutResId, @Nullable List<ProductSkuModel> data, boolean editable, boolean showBatch) {
        super(layoutResId, data);
        this.editable = editable;
        this.showBatch = showBatch;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductSkuModel item) {
        // In this library setGone shows the view when passed true, so the SKU name row appears
        // only when showSku is set.
        helper.setGone(R.id.ll_sku, showSku);
        helper.setText(R.id.tv_sku_name, TextUtils.join(",", item.elements));
        helper.setGone(R.id.tv_add_batch, editable && showBatch);
        if (showBatch) {
            helper.setGone(R.id.ll_stock, false);
            helper.setGone(R.id.rv_batch, true);

            // A fresh nested adapter is made on every bind. It gets the row's adapter position,
            // which batch edit callbacks report back as the SKU index.
            BatchStockAdapter adapter = new BatchStockAdapter(R.layout.adapter_item_batch_stock, item.batchStockList, unitList, auxiliaryUnitName, unitMode, helper.getAdapterPosition(), editable);
            RecyclerView recyclerView = helper.getView(R.id.rv_batch);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            helper.setGone(R.id.ll_stock, true);
            helper.setGone(R.id.rv_batch, false);
            // The stock is formatted with the corp's decimal places. When there is an auxiliary
            // unit name, the auxiliary quantity and that name follow in parentheses.
            helper.setText(R.id.tv_stock, TextUtils.isEmpty(auxiliaryUnitName) ? mContext.getString(R.string.stock1) +
                    ProductHelper.formatStockByUnits(item.stocks.get(0).stock, unitList, CorpDataUtils.getDecimalPlaces()) : mContext.getString(R.string
                    .stock1) +
                    ProductHelper
                            .formatStockByUnits(item.stocks.get(0).stock, unitList, CorpDataUtils.getDecimalPlaces()) + "(" + NumberFormatUtil.formatHalfUp(item.stocks.get(0)
                            .auxiliaryStock, CorpDataUtils.getDecimalPlaces()) + auxiliaryUnitName + ")");
            helper.setGone(R.id.iv_edit_stock, editable);
        }

        // Both child ids are registered, so their clicks reach the activity's item-child listener.
        helper.addOnClickListener(R.id.tv_add_batch, R.id.iv_edit_stock);
    }

    /**
     * 更新单位信息
     */
    public void updateUnits(List<Product.Unit> units, String auxiliaryUnitName, int unitMode, boolean showBatch, boolean showSku) {
        // Copies the units into the adapter's own list rather than keeping the caller's list.
        this.unitList.clear();
        this.unitList.addAll(units);
        this.auxiliaryUnitName = auxiliaryUnitName;
        this.unitMode = unitMode;
        this.showBatch = showBatch;
        this.showSku = showSku;
    }
}
