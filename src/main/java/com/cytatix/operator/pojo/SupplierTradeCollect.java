/*
 * Per-supplier trade summary covering debts, balance, purchase order counts and amounts, latest
 * settle and purchase times, and system bookkeeping fields.
 */
package com.cytatix.operator.pojo;

public class SupplierTradeCollect {
    public long supplierId;
    public double totalDebt;
    public double purchaseDebt;
    public double arrearDebt;
    public double supplierBalance;
    /**
     * Order counts are int while debts and amounts are double.
     */
    public int purchaseOrderCount;
    public int purchaseDebtOrderCount;
    public long latestSettleTime;
    public double purchaseAmount;
    public long latestPurchaseTime;
    public long corpId;
    public long sysVersion;
    public long sysStatus;
    public long sysSequence;
    public long createTime;
    public long modifyTime;
}
