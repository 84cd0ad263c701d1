/*
 * Adapts ProductExtend items to rows of adapter_productlist_item, delegating all row binding to
 * ProductViewHolder with the current search keyword and the corporation's price and stock
 * precision.
 */
package com.cytatix.operator.biz.product.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

public class ProductListAdapter extends BaseQuickAdapter<ProductExtend, ProductViewHolder> {
    /**
     * Price and stock precision are read once when the adapter is created, so a later settings
     * change reaches only a new adapter.
     */
    private int priceScale = KpApp.getAppComponent().getDataManager().getCorporationManager().getPricePrecision();
    private int stockScale = KpApp.getAppComponent().getDataManager().getCorporationManager().getQualityPrecision();

    private String keyword;
    private SwipeMenuLayout.OnSlideListener swipeListener;

    public ProductListAdapter() {
        super(R.layout.adapter_productlist_item);
    }

    @Override
    protected void convert(ProductViewHolder helper, ProductExtend item) {
        // Every row gets the same setup arguments, including 6, before its data and swipe listener
        // are applied.
        helper.setup(this, null, false, false, 6);
        helper.bindData(item, keyword, priceScale, stockScale);
        helper.setSwipeListener(swipeListener);
    }

    public void setSwipeListener(SwipeMenuLayout.OnSlideListener l) {
        swipeListener = l;
    }

    /**
     * Takes effect on rows bound afterwards; this method does not refresh rows already shown.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
