/*
 * Presenter behind the receipt screen. submitReceipt passes the store, order id and request to the
 * order manager's addPaymentAsync, registers the returned handle with addDisposable, and reports
 * success to the view with the same request object. loadPayTypes reads pay types from
 * dataRepository and pushes them to the view synchronously.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

import javax.inject.Inject;

public class OfflineOrderReceiptPresenterImpl extends BasePresenter<OfflineOrderReceiptView> implements OfflineOrderReceiptPresenter {
    @Inject
    OfflineOrderManager orderService;

    @Inject
    OfflineCorpManager dataRepository;
    @Inject
    OfflineOrderReceiptPresenterImpl() {
    }
    @Override
    public void submitReceipt(long storeId, String storeName,long orderId, final OrderFinanceReq financeReq) {

        Callback<VoidResp> callback = new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                // Hands back the request that was sent, so the view can save its remark and print
                // its amount.
                view.onReceiptSuccess(financeReq);
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        addDisposable(orderService.addPaymentAsync(storeId,storeName,orderId, financeReq, callback));
    }


    @Override
    public void loadPayTypes() {
        List<PayType> payTypes = dataRepository.getPayTypes();
        // Both steps run on the caller's thread, so showPayTypes has finished before this method
        // returns.
        view.showPayTypes(payTypes);
    }
}
