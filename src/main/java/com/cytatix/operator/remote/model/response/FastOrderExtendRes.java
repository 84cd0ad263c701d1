/*
 * Extra data for a fast order, carrying only a product id.
 */
package com.cytatix.operator.remote.model.response;

public class FastOrderExtendRes {

  public long productId;

}
