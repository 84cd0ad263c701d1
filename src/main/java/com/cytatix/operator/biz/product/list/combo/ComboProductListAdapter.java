/*
 * Shows combo products in a quick adapter. Each bind sets up a combo view holder and passes it the
 * item plus the price and quantity scales that are read once from the corporation settings.
 */
package com.cytatix.operator.biz.product.list.combo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.ProductExtend;
import com.branovo.operator.R;

public class ComboProductListAdapter extends BaseQuickAdapter<ProductExtend, ComboProductViewHolder> {

    private boolean compactMode;
    private String keyword;
    private int priceScale;
    private int quantityScale;


    public ComboProductListAdapter(boolean compactMode) {
        // Compact mode uses the second item layout, and normal mode uses the standard one.
        super(!compactMode ? R.layout.adapter_productlist_item : R.layout.adapter_productlist_item2);
        this.compactMode = compactMode;
        // The scales are read only at construction, so later setting changes need a new adapter.
        priceScale = KpApp.getAppComponent().getDataManager().getCorporationManager().getPriceScale();
        quantityScale = KpApp.getAppComponent().getDataManager().getCorporationManager().getQuantityScale();
    }

    @Override
    protected void convert(ComboProductViewHolder holder, ProductExtend productExtend) {
        // No event handler is passed, so row events rely on the holder's own listeners.
        holder.setup(this, null, true, compactMode, 7);
        holder.bindData(productExtend, keyword, priceScale, quantityScale);
    }
}
