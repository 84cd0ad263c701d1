/*
 * Holds three customer totals: sale debt, order deposit debt and balance.
 */
package com.cytatix.operator.pojo;

public class CustomerSum {
    /**
     * 客户欠货款总计
     */
    public double totalSaleDebt;
    /**
     * 客户欠订金总计
     */
    public double totalOrderDebt;
    /**
     * 客户总余额
     */
    public double totalBalance;
}
