/*
 * Express query by sale order id or delivery order ids, with queryType defaulting to 1.
 */
package com.cytatix.operator.remote.model.request;

import java.util.List;

public class ExpressListRequest {
    public Long saleOrderId;
    public long corpId;
    public List<Long> deliveryOrderIds;
    public int queryType = 1;
}
