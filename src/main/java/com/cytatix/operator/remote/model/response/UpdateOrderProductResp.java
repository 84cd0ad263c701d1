/*
 * Result of updating an order product, returning the sale product data.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.SaleOrderData;


public class UpdateOrderProductResp {

  public SaleOrderData saleProduct;
}
