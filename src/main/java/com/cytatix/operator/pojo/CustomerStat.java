/*
 * Holds one customer's name, picture, order count, and quantity, receivable and profit totals.
 */
package com.cytatix.operator.pojo;

public class CustomerStat {
    public long customerId;
    public String customerName;
    public String customerCompany;
    public int orderCount;
    public double quantity;
    public double receivable;
    public boolean fluxionCustomer;
    public double profit;
    public String customerPic;
}
