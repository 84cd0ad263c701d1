/*
 * Result of updating a stock order product, returning the updated product line and its stock order
 * cart.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockShoppingCart;


public class UpdateStockOrderProductResp {

    public StockOrderProduct stockOrderProduct;

    public StockShoppingCart stockOrderCart;

}
