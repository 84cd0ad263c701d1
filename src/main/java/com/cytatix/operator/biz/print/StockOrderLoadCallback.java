/*
 * Handles the loaded stock order for a local print. It stores the order and its receive flows on
 * PrintEntryActivity, registers a StockProductCallback with the stock order product pager and
 * starts loading the products. productState keeps the registered PageState so the product callback
 * can remove it. A failed load finishes the activity without reporting a reason.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;

class StockOrderLoadCallback implements Callback<ApiRespExt<StockOrder, SaleOrderExt>> {

    @Override
    public void onError(Throwable t) {
        activity.finish();
    }

    @Override
    public void onSuccess(ApiRespExt<StockOrder, SaleOrderExt> apiRespExt) {
        activity.stockOrder = apiRespExt.data;
        activity.receiveFlows = apiRespExt.extend.financeFlowEntities;
        PageLoader<ProductExtend> pageLoader = KpApp.getAppComponent().getDataManager().getStockManager()
                .getOrderProducts();
        OrderDetailPageRequest pageRequest = new OrderDetailPageRequest();
        pageRequest.orderId = activity.orderId;
        pageRequest.viewAll = true;
        // productState is assigned before refreshTop starts the load, so StockProductCallback can
        // always find it.
        productState = pageLoader.addViewOption(pageRequest, new StockProductCallback(this, pageLoader));
        activity.addDisposable(pageLoader.refreshTop());
    }

    PageState<ProductExtend> productState;
    final PrintEntryActivity activity;

    StockOrderLoadCallback(PrintEntryActivity activity) {
        this.activity = activity;
    }
}
