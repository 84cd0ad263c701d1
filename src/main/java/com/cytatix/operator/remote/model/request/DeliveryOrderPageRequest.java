/*
 * Paged delivery-order query filtered by warehouse id and an order status code.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class DeliveryOrderPageRequest extends PageRequest {
    public long warehouseId;

    public int orderStatus;
}
