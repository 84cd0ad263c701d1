/*
 * Lists the callbacks the checkout presenter uses to hand results to the screen, one for each load
 * or save outcome. onOrderSaved takes a primitive long, so the presenter's boxed Long id is
 * unboxed when it is passed.
 */
package com.cytatix.operator.biz.offline.checkout;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;

import java.util.List;

interface OfflineCheckOutView extends BaseView {
  /**
   * 展示仓库列表
   */
  void showWarehouses(List<Warehouse> warehouseList);

  /**
   * 展示购物车信息
   */
  void showCart(OfflineShoppingCart shoppingCart);

  /**
   * 加载门店列表成功
   */
  void showStores(List<Store> stores);

  /**
   * 加载付款方式成功
   */
  void showPayTypes(List<PayType> payTypes);

  /**
   * 保存订单成功
   *
   * @param orderId 订单id
   */
  void onOrderSaved(long orderId);

  /**
   * 刷新购物车成功
   */
  void onCartRefreshed();
}
