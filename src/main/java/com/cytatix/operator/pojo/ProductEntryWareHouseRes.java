/*
 * Holds the time and quantity of a product's latest warehouse entry.
 */
package com.cytatix.operator.pojo;

public class ProductEntryWareHouseRes {
    public long lastEntryWareHouseTime;//最近入库时间
    public double lastEntryWareHouseQuantity;//最近入库数量
}
