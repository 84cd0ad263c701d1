/*
 * Receives the product lines of a sale order and stores them on PrintEntryActivity. It unregisters
 * the view option that OrderLoadCallback added, then continues with the QR step through
 * loadQrCodeAndPrint. An error also unregisters the option, reports reason 5 and finishes.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.ProductExtend;

class OrderProductCallback implements Callback<PageState<ProductExtend>> {

    OrderProductCallback(OrderLoadCallback loadCallback, PageLoader pageLoader) {
        this.loadCallback = loadCallback;
        this.pageLoader = pageLoader;
    }

    @Override
    public void onError(Throwable t) {
        pageLoader.removeViewOption(loadCallback.productState);
        loadCallback.activity.reportPrintFailure(5);
        loadCallback.activity.finish();
    }

    @Override
    public void onSuccess(PageState<ProductExtend> pageState) {
        loadCallback.activity.products = pageState.items;

        pageLoader.removeViewOption(loadCallback.productState);
        // Unlike the stock and transfer paths, sale orders go through the QR step, which later
        // posts the render.
        loadCallback.activity.loadQrCodeAndPrint(loadCallback.activity.order.orderId);
    }

    final OrderLoadCallback loadCallback;
    final PageLoader pageLoader;
}
