/*
 * Operations the order list fragment asks of its presenter: the status tabs, a filtered load, and
 * the two edit steps. Results come back through OfflineOrderListView.
 */
package com.cytatix.operator.biz.offline.order;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.image.IndexedItem;
import com.cytatix.operator.pojo.Order;

import java.util.List;

interface OfflineOrderListPresenter extends Presenter<OfflineOrderListView> {

  List<IndexedItem> getStatusTabs();
  void loadOrders( int status, String searchKeyword);
  void editOrder(Order order);
  void voidOrder(Order order);
}
