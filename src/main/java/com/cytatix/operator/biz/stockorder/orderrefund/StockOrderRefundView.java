/*
 * Callbacks the presenter uses to drive the refund screen: a saved refund, an expired order
 * version, an error message given as a string resource, and the pay types to choose from.
 */
package com.cytatix.operator.biz.stockorder.orderrefund;

import androidx.annotation.StringRes;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PayType;

import java.util.List;

public interface StockOrderRefundView extends BaseView {
  void showSaveSuccess();
  void showVersionExpiredDialog();
  void showErrorDialog(@StringRes int errorMsg);
  void showPayTypes(List<? extends PayType> payTypeList);
}
