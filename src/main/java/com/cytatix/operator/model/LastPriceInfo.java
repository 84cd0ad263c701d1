/*
 * Read access to the latest price record: its time, units, quantity and price, plus a SKU name
 * resolved against a given product.
 */
package com.cytatix.operator.model;

import com.cytatix.operator.pojo.Product;

public interface LastPriceInfo {

    long getLastPriceTime();

    String getSkuName(Product product);

    String getLastUnitName();

    double getLastUnitQuantity();

    String getLastPriceUnitName();

    double getLastPrice();
}
