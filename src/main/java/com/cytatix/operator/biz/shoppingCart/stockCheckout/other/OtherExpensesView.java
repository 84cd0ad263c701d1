/*
 * Callbacks the presenter uses to deliver loaded pay types and flow types, or to report that a
 * load failed.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.PayType;

import java.util.List;

public interface OtherExpensesView extends BaseView {

  void showPayTypes(List<PayType> payTypeList);

  void showFlowTypes(List<CustomFlowType> customFlowTypeList);

  void onLoadFailed();
}
