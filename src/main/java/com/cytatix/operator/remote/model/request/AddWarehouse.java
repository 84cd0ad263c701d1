/*
 * Request body creating a warehouse with a name, a sequence and the ids of its assigned staff.
 */
package com.cytatix.operator.remote.model.request;

import java.util.List;

public class AddWarehouse {

    public long corpId;
    public String warehouseName;
    public long sysSequence;
    public List<Long> staffIds;
}
