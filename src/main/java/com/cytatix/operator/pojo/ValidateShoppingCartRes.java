/*
 * Cart check result for one corp: counts of conflicting products and inconsistent warehouses, SKU
 * strings and a message.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class ValidateShoppingCartRes {
    public long corpId;
    public int conflictProductCount;
    public int inconsistentWarehouseCount;
    public List<String> skuInfos;
    public String msg;
}
