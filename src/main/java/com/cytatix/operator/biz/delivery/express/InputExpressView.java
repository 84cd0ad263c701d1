/*
 * Callbacks for the input screen: a saved express record, and the couriers found for a tracking
 * number.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.pojo.OrderExpressInfo;

import java.util.List;

interface InputExpressView extends BaseView {
    void onExpressSaved(OrderExpressInfo orderExpressInfo);

    void showExpressInfoList(List<ExpressInfo> expressInfoList);
}
