/*
 * Receives the transfer order's products, stores them on PrintEntryActivity, unregisters the
 * option that TransferOrderLoadCallback added and posts the render. An error also unregisters the
 * option, then finishes.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.ProductExtend;

class TransferProductCallback implements Callback<PageState<ProductExtend>> {

    @Override
    public void onError(Throwable t) {
        pageLoader.removeViewOption(loadCallback.productState);
        loadCallback.activity.finish();
    }

    @Override
    public void onSuccess(PageState<ProductExtend> pageState) {
        loadCallback.activity.products = pageState.items;

        pageLoader.removeViewOption(loadCallback.productState);
        // Transfer orders skip the QR step and go straight to the background render.
        loadCallback.activity.handler.post(loadCallback.activity.renderRunnable);
    }

    final TransferOrderLoadCallback loadCallback;
    final PageLoader pageLoader;

    TransferProductCallback( TransferOrderLoadCallback loadCallback, PageLoader pageLoader) {
        this.loadCallback = loadCallback;
        this.pageLoader = pageLoader;
    }
}
