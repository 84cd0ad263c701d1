/*
 * Response to a batch out-of-stock operation, carrying the resulting stock order cart.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.StockShoppingCart;


public class BatchOutOfStockResp {

  public StockShoppingCart stockOrderCart;
}
