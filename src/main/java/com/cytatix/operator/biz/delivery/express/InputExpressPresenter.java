/*
 * Declares saving a chosen courier with a tracking number for a scene type and order ids, and
 * searching couriers by tracking number.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.ExpressInfo;

interface InputExpressPresenter extends Presenter<InputExpressView> {
    void saveExpress(ExpressInfo selectExpressInfo, String trackingNumber, int fromSceneType, long saleOrderId, long exportOrderId);

    void searchExpress(String trackingNumber, long saleOrderId, long exportOrderId);
}
