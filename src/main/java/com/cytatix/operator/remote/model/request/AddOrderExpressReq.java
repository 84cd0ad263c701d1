/*
 * Request body that adds express entries to an order, giving an order type plus sale and delivery
 * order ids.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.OrderExpressInfo;

import java.util.List;

public class AddOrderExpressReq {

    /**
     * Names the int codes NEW 0, SALE 1 and DELIVERY 2.
     */
    public interface Type {
        int NEW = 0;
        int SALE = 1;
        int DELIVERY = 2;
    }
    public long corpId;
    public int orderType;
    public long saleOrderId;
    public long deliveryOrderId;
    public List<OrderExpressInfo> addOrderExpressEntities;
}
