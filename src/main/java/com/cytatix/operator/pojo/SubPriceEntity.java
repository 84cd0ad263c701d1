/*
 * Names a product, SKU, quantity, sub-product and unit index, and carries the product's unit list
 * alongside.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class SubPriceEntity {
    public long productId;
    public long skuId;
    public double quantity;
    public long subProductId;
    public int unitIndex;
    public List<Product.Unit> productUtilInfoModels;
}
