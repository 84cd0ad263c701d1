/*
 * Handles the loaded transfer order for a local print. It stores the order on PrintEntryActivity,
 * registers a TransferProductCallback with the transfer product pager and starts loading all
 * product lines. Transfer orders have no receive flows.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.remote.model.request.PageTransferOrderProductReq;

class TransferOrderLoadCallback implements Callback<TransferOrder> {

    @Override
    public void onError(Throwable t) {
        activity.finish();
    }

    @Override
    public void onSuccess(TransferOrder apiRespExt) {
        activity.transferOrder = apiRespExt;
        PageLoader<ProductExtend> pageLoader = KpApp.getAppComponent().getDataManager().getTransferManager()
                .getOrderProductPager();
        PageTransferOrderProductReq pageRequest = new PageTransferOrderProductReq();
        pageRequest.orderId = activity.orderId;
        pageRequest.viewAll = true;
        // productState is assigned before refreshTop, because TransferProductCallback removes it
        // when the load ends.
        productState = pageLoader.addViewOption(pageRequest, new TransferProductCallback(this, pageLoader));
        activity.addDisposable(pageLoader.refreshTop());
    }

    PageState<ProductExtend> productState;
    final PrintEntryActivity activity;

    TransferOrderLoadCallback(PrintEntryActivity activity) {
        this.activity = activity;
    }
}
