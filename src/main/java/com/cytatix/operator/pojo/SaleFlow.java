/*
 * Flat record of one sale line: address, customer name, email, phone and company, follower name,
 * product, quantity in sale and base units, actual price and price unit name, amount, profit,
 * remark, order number and completion time.
 */
package com.cytatix.operator.pojo;

public class SaleFlow {
    public String address;
    public double amount;
    public double factPrice;
    public String priceUnitName;
    public long completeStatusTime;
    public String customerEmail;
    public long corpId;
    public String customerName;
    public String customerPhone;
    public String customerCompany;
    public String followName;
    public String id;

    public double quantity;
    public double quantityOfBaseUnit;
    public long productId;
    public String productName;
    public String unitName;
    public double profit;
    public String remark;
    public String orderNum;

}
