/*
 * Paged query for the detail lines of one delivery order id.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class DeliveryOrderDetailPageRequest extends PageRequest {
    public long orderId;
}
