/*
 * Totals of cost, count, price and stock over a set of products.
 */
package com.cytatix.operator.pojo;

public class ProductSum {
    public double totalCost;
    public double totalCount;
    public double totalPrice;
    /** 商品总库存 */
    public double totalStock;
}
