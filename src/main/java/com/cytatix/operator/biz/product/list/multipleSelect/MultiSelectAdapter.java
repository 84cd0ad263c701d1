/*
 * Feeds product rows into a BaseQuickAdapter list and binds each ProductExtend through
 * MultiSelectProductViewHolder. The constructor reads the price and quantity scales once from the
 * corporation manager. Multi-select mode, keyword and the selected-products map are set later, and
 * convert hands them unchanged to the holder on every bind. The setters only store values, so rows
 * already on screen show new values only after they are rebound.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.util.LongSparseArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.branovo.operator.R;

public class MultiSelectAdapter extends BaseQuickAdapter<ProductExtend, MultiSelectProductViewHolder> {

    private int module;

    private boolean multiSelect;

    private LongSparseArray<Product> selectedProducts;

    private String keyword;

    private int priceType;
    private int unitType;

    MultiSelectAdapter(int module) {
        super(R.layout.adapter_productlist_item);
        this.module = module;
        priceType = KpApp.getAppComponent().getDataManager().getCorporationManager().getPriceScale();
        unitType = KpApp.getAppComponent().getDataManager().getCorporationManager().getQuantityScale();
    }

    @Override
    protected void convert(MultiSelectProductViewHolder holder, ProductExtend item) {
        // Every row gets the same setup, with this adapter and fixed flags, before bindProduct
        // fills it, whatever the item is.
        holder.setup(this, null, false, false, module);
        holder.bindProduct(item, selectedProducts, multiSelect, priceType, unitType, keyword);
        holder.addOnClickListener(R.id.root);
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSelectedProducts(LongSparseArray<Product> selectedProducts) {
        this.selectedProducts = selectedProducts;
    }
}
