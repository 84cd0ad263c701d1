/*
 * Declares the checkout actions the screen can request, covering warehouses, stores, pay types,
 * the cart, orders and product remarks. Every method returns void, so results reach the screen
 * only through OfflineCheckOutView callbacks.
 */
package com.cytatix.operator.biz.offline.checkout;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;

interface OfflineCheckOutPresenter extends Presenter<OfflineCheckOutView> {

  /**
   * 加载仓库列表
   */
  void loadWarehouses();

  /**
   * 加载购物车
   */
  void loadCart();

  /**
   * 暂存订单
   */
  void saveOrder(OfflineSaleEntity saleEntity, AddSaleOrderReq addOrderReq);

  /**
   * 添加订单
   */
  void submitOrder(OfflineSaleEntity orderEntity, AddSaleOrderReq addSaleOrderReq);

  /**
   * 保存商品备注信息
   */
  void saveProductRemark(String remark);

  /**
   * 加载门店
   */
  void loadStores();

  /**
   * 加载付款方式
   */
  void loadPayTypes();

  /**
   * 刷新购物车
   */
  void refreshCart();
}
