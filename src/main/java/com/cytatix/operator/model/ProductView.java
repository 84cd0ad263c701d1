/*
 * Loading view that receives product list results and single product details, and can switch
 * loading on or off with a flag.
 */
package com.cytatix.operator.model;

import com.cytatix.operator.pojo.ProductExtend;

/**
 * Shared method to show product
 *
 */
public interface ProductView extends BaseView {

    void showProductList(boolean refresh, ProductExtend products, String searchText);

    void showProduct(ProductExtend product);

    void showLoading(boolean loading);
}
