/*
 * Handles the loaded sale order for a local print. It stores the order and its receive flows on
 * PrintEntryActivity and picks the follower whose QR code will be printed. It then registers an
 * OrderProductCallback with the order product pager and starts loading the product lines. The
 * registered PageState is kept in productState so that OrderProductCallback can unregister it when
 * the load ends.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;

class OrderLoadCallback implements Callback<ApiRespExt<Order, SaleOrderExt>> {

    @Override
    public void onError(Throwable t) {
        activity.reportPrintFailure(5);
        activity.finish();
    }

    @Override
    public void onSuccess(ApiRespExt<Order, SaleOrderExt> apiRespExt) {
        activity.order = apiRespExt.data;
        activity.receiveFlows = apiRespExt.extend.financeFlowEntities;
        // The follower is the order's followId unless that is 0, in which case the creator is
        // used. For example, followId 0 and creatorId 42 give followerId 42.
        activity.followerId = activity.order.followId != 0 ?
                activity.order.followId
                : activity.order.creatorId;
        PageLoader<ProductExtend> pageLoader = KpApp.getAppComponent().getDataManager().getOrderManager()
                .getOrderProductPager();
        OrderDetailPageRequest pageRequest = new OrderDetailPageRequest();
        pageRequest.orderId = activity.orderId;
        pageRequest.viewAll = true;
        // readPrimary follows autoPrint.
        pageRequest.readPrimary = activity.autoPrint;
        pageRequest.pageSize = 100;
        // productState is assigned before refreshTop starts the load, so the product callback can
        // find it to remove.
        productState = pageLoader.addViewOption(pageRequest, new OrderProductCallback(this, pageLoader));
        activity.addDisposable(pageLoader.refreshTop());
    }

    PageState<ProductExtend> productState;
    final PrintEntryActivity activity;

    OrderLoadCallback(PrintEntryActivity activity) {
        this.activity = activity;
    }
}
