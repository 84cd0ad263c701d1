/*
 * Request body with a company, a number string, a warehouse, a stock status flag and a follower
 * id.
 */
package com.cytatix.operator.remote.model.request;

public class DeliSaveOrderReq {

    public long corpId;
    public String number;
    public long warehouseId;
    public boolean stockStatus;
    public long followerId;
}
