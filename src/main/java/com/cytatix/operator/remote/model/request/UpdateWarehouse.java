/*
 * Request fields for changing a warehouse: name, status, push type, staff ids and target
 * warehouse; the boxed values may be null.
 */
package com.cytatix.operator.remote.model.request;

import java.util.List;

public class UpdateWarehouse {


    public long corpId;
    public List<Long> staffIds;
    public Long toWarehouseId;
    public long type;
    public long warehouseId;
    public String warehouseName;
    public Long warehousePushType;
    public Long warehouseStatus;
}
