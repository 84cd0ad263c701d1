/*
 * Collects one customer's running trade figures: latest sale and operation times, cumulative sales
 * amount and order count, debts and balances. salesOrderCount is a double even though it counts
 * orders, so compare it with tolerance rather than as an exact integer.
 */
package com.cytatix.operator.pojo;

public class CustomerTradeCollect {
    public long customerId;
    /**
     * 最近销售时间
     */
    public long latestSalesTime;
    /**
     * 最近操作时间
     */
    public long latestSettleTime;
    /**
     * 累计销售金额
     */
    public double salesAmount;
    /**
     * 累计销售单数量
     */
    public double salesOrderCount;
    /**
     * 客户欠货款
     */
    public double salesDebt;
    /**
     * 客户欠订金
     */
    public double offerBalance;
    /**
     * 客户预存款
     */
    public double realBalance;
    public double customerBalance;
    /**
     * 过期债务金额
     */
    public double arrearDebt;
    public double totalSaleDebt;

    public boolean arrearSaleOrderStatus;
    public long modifyTime;
    public long createTime;
    public long corpId;
    public long sysSequence;
    public long sysVersion;
    public long sysStatus;
}
