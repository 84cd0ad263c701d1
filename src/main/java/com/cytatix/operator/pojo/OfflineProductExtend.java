package com.cytatix.operator.pojo;

/**
 * One product line of an offline sale, identified by eid.
 */
public class OfflineProductExtend {

    public String eid;//编号
    public Product product;//产品
    public double amount;//总金额
    public double quantity;//总数量
    public double cost;//成本总金额
    public SaleOrderData saleProduct;//子产品
    public long createTime;//创建时间
}
