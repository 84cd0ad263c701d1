/*
 * Reports counts of unfinished sale, stock, transfer and delivery orders, one int each.
 */
package com.cytatix.operator.pojo;

public class DestroyDataCheckRes {
    public int unFinishSaleOrderCount;//未完成的销售单
    public int unFinishStockOrderCount;//未完成的进货单
    public int unFinishTransferOrderCount;//未完成的配货单
    public int unFinishDeliveryCount; // 未完成的发货单
}
