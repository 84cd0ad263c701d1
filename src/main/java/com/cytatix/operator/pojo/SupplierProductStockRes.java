/*
 * Holds a product's recent purchase amount and quantity.
 */
package com.cytatix.operator.pojo;

public class SupplierProductStockRes {
    public double recentPurchaseAmount;
    public double recentPurchaseQuantity;
}
