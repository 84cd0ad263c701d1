/*
 * Presenter for entering an express tracking number: it looks up the couriers that match a number
 * and saves the chosen courier against an order. saveExpress builds an OrderExpressInfo from the
 * selected ExpressInfo and the number, then chooses its path by fromSceneType. Scene 1 goes
 * through OrderManager, scene 2 goes through DeliveryManager, and any other value skips the
 * network and reports the record as saved at once. Both network paths wrap the record in an
 * AddOrderExpressReq stamped with the session's corp id, and both report success through
 * onExpressSaved. The three injected managers are set after construction and must be in place
 * before any call.
 */
package com.cytatix.operator.biz.delivery.express;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.DeliveryManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.request.AddOrderExpressReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class InputExpressPresenterImpl extends BasePresenter<InputExpressView> implements InputExpressPresenter {
    /**
     * Used only for delivery-order saves, which is scene type 2.
     */
    @Inject
    DeliveryManager expressManager;
    @Inject
    OrderManager orderManager;
    /**
     * Read only in buildAddExpressReq, to get the corp id of the current session.
     */
    @Inject
    SessionManager userManager;

    @Inject
    InputExpressPresenterImpl() {
    }

    /**
     * Copies logo, name, phone and short name from the chosen courier and adds the entered number.
     * Fields not set here keep OrderExpressInfo's defaults. A null selectExpressInfo throws a
     * NullPointerException here.
     */
    private OrderExpressInfo buildOrderExpressInfo(ExpressInfo selectExpressInfo, String trackingNumber) {
        OrderExpressInfo orderExpressInfo = new OrderExpressInfo();
        orderExpressInfo.expressLogo = selectExpressInfo.imgUrl;
        orderExpressInfo.expressName = selectExpressInfo.expName;
        orderExpressInfo.expressPhone = selectExpressInfo.phone;
        orderExpressInfo.expressSimpleName = selectExpressInfo.simpleName;
        orderExpressInfo.expressNo = trackingNumber;
        return orderExpressInfo;
    }

    /**
     * The request carries a one-element list holding the given record. fromSceneType becomes
     * orderType, and both order ids are sent whichever scene applies.
     */
    private AddOrderExpressReq buildAddExpressReq(OrderExpressInfo orderExpressInfo, int fromSceneType, long saleOrderId, long exportOrderId) {
        AddOrderExpressReq addOrderExpressReq = new AddOrderExpressReq();
        addOrderExpressReq.addOrderExpressEntities = new ArrayList();
        addOrderExpressReq.addOrderExpressEntities.add(orderExpressInfo);
        // The result of getSession is dereferenced without a null check.
        addOrderExpressReq.corpId = this.userManager.getSession().getCorpId();
        addOrderExpressReq.orderType = fromSceneType;
        addOrderExpressReq.deliveryOrderId = exportOrderId;
        addOrderExpressReq.saleOrderId = saleOrderId;
        return addOrderExpressReq;
    }

    private void addDeliveryExpress(AddOrderExpressReq req) {
        ((InputExpressView) this.view).showError("");
        // Sent through DeliveryManager. addSaleExpress uses OrderManager, with the same request
        // shape and the same callbacks.
        addDisposable(this.expressManager.addDeliveryOrderExpress(req, new Callback<OrderExpressInfo>() {
            @Override
            public void onSuccess(OrderExpressInfo orderExpressInfo) {
                ((InputExpressView) InputExpressPresenterImpl.this.view).hideProgress();
                ((InputExpressView) InputExpressPresenterImpl.this.view).onExpressSaved(orderExpressInfo);
            }

            // A failure only hides progress. The view gets no onExpressSaved and no error message,
            // and the same holds in addSaleExpress.
            @Override
            public void onError(Throwable exception) {
                ((InputExpressView) InputExpressPresenterImpl.this.view).hideProgress();
            }
        }));
    }

    private void addSaleExpress(AddOrderExpressReq req) {
        ((InputExpressView) this.view).showError("");
        addDisposable(this.orderManager.addOrderExpress(req, new Callback<OrderExpressInfo>() {
            @Override
            public void onSuccess(OrderExpressInfo orderExpressInfo) {
                ((InputExpressView) InputExpressPresenterImpl.this.view).hideProgress();
                ((InputExpressView) InputExpressPresenterImpl.this.view).onExpressSaved(orderExpressInfo);
            }

            @Override
            public void onError(Throwable exception) {
                ((InputExpressView) InputExpressPresenterImpl.this.view).hideProgress();
            }
        }));
    }

    @Override
    public void searchExpress(String trackingNumber, long saleOrderId, long exportOrderId) {
        // TextUtils.isEmpty also catches null, so empty and null numbers both return before any
        // request is made.
        if (TextUtils.isEmpty(trackingNumber)) {
            return;
        }
        // Only one order id is sent: saleOrderId, unless it is 0, in which case exportOrderId. For
        // example, 0 and 42 sends 42, while 7 and 42 sends 7.
        addDisposable(this.orderManager.getExpressCorp(trackingNumber, saleOrderId == 0 ? exportOrderId : saleOrderId, new Callback<ApiRespList<ExpressInfo>>() {
            // Failures are ignored entirely. No progress or error call is made, and none was made
            // before the request either.
            @Override
            public void onError(Throwable e) {
            }

            // resp.data goes straight to the view with no filtering.
            @Override
            public void onSuccess(ApiRespList<ExpressInfo> resp) {
                ((InputExpressView) InputExpressPresenterImpl.this.view).showExpressInfoList(resp.data);
            }
        }));
    }

    @Override
    public void saveExpress(ExpressInfo selectExpressInfo, String trackingNumber, int fromSceneType, long saleOrderId, long exportOrderId) {
        OrderExpressInfo orderExpressInfo = buildOrderExpressInfo(selectExpressInfo, trackingNumber);
        // Scene 1 falls through to addSaleExpress below and scene 2 goes to DeliveryManager. Any
        // other value, 0 included, only hands the built record back to the view, with no request.
        if (fromSceneType != 1) {
            if (fromSceneType != 2) {
                ((InputExpressView) this.view).onExpressSaved(orderExpressInfo);
                return;
            } else {
                addDeliveryExpress(buildAddExpressReq(orderExpressInfo, fromSceneType, saleOrderId, exportOrderId));
                return;
            }
        }
        addSaleExpress(buildAddExpressReq(orderExpressInfo, fromSceneType, saleOrderId, exportOrderId));
    }
}
