/*
 * Sales statistics for one product: quantity, base-unit quantity, receivable amount, order count
 * and profit, along with the product number and eight attribute fields whose names match
 * ProductSetting.AttrKeyType keys.
 */
package com.cytatix.operator.pojo;

public class ProductStat {
    public String productName;
    public String productPic;
    public long productId;
    public double quantity;
    public double receivable;
    public int orderCount;
    public double profit;
    public double quantityOfBaseUnit;

    public String productNo;
    public String productAttr1;
    public String productAttr2;
    public String productAttr3;
    public String productAttr4;
    public String productAttr5;
    public String productAttr6;
    public String productAttr7;
    public String productAttr8;
}
