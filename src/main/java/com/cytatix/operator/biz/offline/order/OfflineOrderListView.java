/*
 * Callbacks the order presenter uses to deliver a loaded list with its totals, to report a
 * finished void, and to signal that an edit may proceed.
 */
package com.cytatix.operator.biz.offline.order;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.remote.model.response.OfflineOrderExtent;

import java.util.List;

interface OfflineOrderListView extends BaseView {

  void showOrders(List<Order> orders, OfflineOrderExtent extent);

  void onOrderVoided();

  void onEditOrderReady(Order order);
}
