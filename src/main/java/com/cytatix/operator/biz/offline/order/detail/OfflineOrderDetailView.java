package com.cytatix.operator.biz.offline.order.detail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.OfflineOrder;

/**
 * Callbacks the presenter invokes when each order request finishes.
 */
interface OfflineOrderDetailView extends BaseView {

  void showOrder(OfflineOrder order);

  void showLoadError();

  void showCart(OfflineOrderDetailActivity.OrderAction action);

  void showRemark(String remark);

  /**
   * Shared by cancel, complete and return. Delete reports through showRefundSuccess instead.
   */
  void showSuccess();

  void showRefundSuccess();
}
