/*
 * Result of adding an order: the updated cart, the sale order and a stock-shortage reminder flag.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ShoppingCart;


public class AddOrderResp {

  public ShoppingCart shoppingCart;
  public Order saleOrder;

  public boolean stockLackRemind;
}
