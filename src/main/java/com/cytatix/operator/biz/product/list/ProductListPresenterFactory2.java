/*
 * Supplies presenter instances by calling its constructor directly, without injecting
 * `productRepo`.
 */
package com.cytatix.operator.biz.product.list;

import javax.inject.Provider;

public final class ProductListPresenterFactory2 implements Provider<ProductListPresenter2> {

    @Override
    public ProductListPresenter2 get() {
        return new ProductListPresenter2();
    }

    /**
     * Builds a presenter with the same result as `get()`.
     */
    public static ProductListPresenter2 newProductListPresenter() {
        return new ProductListPresenter2();
    }
}
