/*
 * Receives the stock order's products, stores them on PrintEntryActivity, unregisters the option
 * that StockOrderLoadCallback added and posts the render. An error also unregisters the option,
 * then finishes.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.ProductExtend;

class StockProductCallback implements Callback<PageState<ProductExtend>> {

    @Override
    public void onError(Throwable t) {
        pageLoader.removeViewOption(loadCallback.productState);
        loadCallback.activity.finish();
    }

    @Override
    public void onSuccess(PageState<ProductExtend> pageState) {
        loadCallback.activity.products = pageState.items;

        pageLoader.removeViewOption(loadCallback.productState);
        // Stock orders skip the QR step and go straight to the background render.
        loadCallback.activity.handler.post(loadCallback.activity.renderRunnable);
    }

    final StockOrderLoadCallback loadCallback;
    final PageLoader pageLoader;

    StockProductCallback(StockOrderLoadCallback loadCallback, PageLoader pageLoader) {
        this.loadCallback = loadCallback;
        this.pageLoader = pageLoader;
    }
}
