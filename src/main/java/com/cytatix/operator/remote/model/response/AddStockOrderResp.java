/*
 * Result of adding a stock order, returning the created stock order and its updated cart.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockShoppingCart;


public class AddStockOrderResp {

    public StockOrder stockOrder;

    public StockShoppingCart stockOrderCart;
}
