/*
 * Presenter for the order lookup screen. findOrder asks the stock repository for a delivery order
 * and reports back to the activity: it shows details for a found order, and the empty view for a
 * null result or for one specific error code.
 */
package com.cytatix.operator.biz.stockorder.findOrder;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.DeliOrderDetail;
import com.cytatix.operator.remote.ApiException;

import javax.inject.Inject;

//供货单详情
public class StockFindOrderPresenter extends BasePresenter<StockFindOrderActivity> {
    @Inject
    StockManager repository;

    @Inject
    StockFindOrderPresenter() {

    }

    /**
     * Only this one API error code becomes the empty view; any other error leaves the screen as it
     * was, apart from the progress that onError hides.
     */
    private void handleError(Throwable e) {
        if (ApiException.wrap(e).getCode() == 350017) {
            // 空数据界面
            view.showEmpty();
        }
    }

    public void findOrder(String number) {
        view.showError("");

        // The request handle is passed to addDisposable in the base presenter.
        addDisposable(repository.findDeliOrder(number, new Callback<DeliOrderDetail>() {
            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                handleError(t);
            }

            @Override
            public void onSuccess(DeliOrderDetail orderDetail) {
                view.hideProgress();
                // A successful call with a null body is shown the same way as the not-found error
                // code.
                if (orderDetail == null) {
                    view.showEmpty();
                } else {
                    view.showDetail(orderDetail);
                }
            }
        }));
    }
}
