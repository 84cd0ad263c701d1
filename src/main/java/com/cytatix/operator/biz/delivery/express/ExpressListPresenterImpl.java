/*
 * Presenter for an order's express list. It passes each request to OrderManager and reports the
 * result to the attached ExpressListView. Every public method first calls showError with an empty
 * string, hands a Callback to OrderManager, and registers the returned subscription through
 * addDisposable, which comes from BasePresenter. Each success path calls hideProgress before it
 * delivers its result. Each failure path also calls hideProgress, but only the list load tells the
 * view that it failed. The view field must be attached before any method here runs, because every
 * call dereferences it.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.ExpressDetail;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.remote.model.request.ExpressListRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

import javax.inject.Inject;

public class ExpressListPresenterImpl extends BasePresenter<ExpressListView> implements ExpressListPresenter {
    /**
     * Set after construction through field injection. The constructor leaves it null, so no method
     * may run before injection.
     */
    @Inject
    OrderManager orderManager;

    @Inject
    ExpressListPresenterImpl() {
    }

    @Override
    public void deleteOrderExpress(long orderId, long expressId, final int position) {
        ((ExpressListView) this.view).showError("");
        // The position is not sent to OrderManager. The callback captures it and hands it back
        // unchanged, so position 3 in gives onExpressDeleted(3).
        addDisposable(this.orderManager.deleteOrderExpress(orderId, expressId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                ((ExpressListView) ExpressListPresenterImpl.this.view).hideProgress();
                ((ExpressListView) ExpressListPresenterImpl.this.view).onExpressDeleted(position);
            }

            // The error is dropped after progress is hidden, so the view is never told that a
            // delete failed.
            @Override
            public void onError(Throwable e) {
                ((ExpressListView) ExpressListPresenterImpl.this.view).hideProgress();
            }
        }));
    }

    @Override
    public void loadExpressDetail(long orderId, String expressSimpleName, long expressCorpId, String expressNo) {
        ((ExpressListView) this.view).showError("");
        // All four identifying values go to OrderManager unchanged, and the view receives the
        // resulting ExpressDetail as it is.
        addDisposable(this.orderManager.getSaleOrderExpressDetail(orderId, expressSimpleName, expressCorpId, expressNo, new Callback<ExpressDetail>() {
            @Override
            public void onSuccess(ExpressDetail detail) {
                ((ExpressListView) ExpressListPresenterImpl.this.view).hideProgress();
                ((ExpressListView) ExpressListPresenterImpl.this.view).showExpressDetail(detail);
            }

            @Override
            public void onError(Throwable exception) {
                ((ExpressListView) ExpressListPresenterImpl.this.view).hideProgress();
            }
        }));
    }

    @Override
    public void loadExpressList(ExpressListRequest req) {
        ((ExpressListView) this.view).showError("");
        // The request object is forwarded untouched. On success the whole list goes to
        // showExpressList.
        addDisposable(this.orderManager.getSaleOrderExpressList(req, new Callback<List<OrderExpressInfo>>() {
            @Override
            public void onSuccess(List<OrderExpressInfo> expressList) {
                ((ExpressListView) ExpressListPresenterImpl.this.view).hideProgress();
                ((ExpressListView) ExpressListPresenterImpl.this.view).showExpressList(expressList);
            }

            // Unlike the other two failure paths, this one tells the view through
            // onLoadExpressFailed, and it does so before hideProgress.
            @Override
            public void onError(Throwable e) {
                ((ExpressListView) ExpressListPresenterImpl.this.view).onLoadExpressFailed();
                ((ExpressListView) ExpressListPresenterImpl.this.view).hideProgress();
            }
        }));
    }
}
