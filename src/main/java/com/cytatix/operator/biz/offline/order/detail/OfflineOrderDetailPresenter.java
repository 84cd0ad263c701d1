/*
 * Contract between the offline order detail screen and its presenter. Order actions take the order
 * id and report back through the view, while getCustomer returns its result directly.
 */
package com.cytatix.operator.biz.offline.order.detail;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.Customer;

interface OfflineOrderDetailPresenter extends Presenter<OfflineOrderDetailView> {

  void cancelOrder(long orderId);

  void completeOrder(long orderId);

  void loadShoppingCart(OfflineOrderDetailActivity.OrderAction action);

  Customer getCustomer(long withCorpId);

  void loadOrder(long orderId);

  void updateRemark(long orderId, String remark);

  void returnOrder(long orderId);

  void deleteOrder(long orderId);
}
