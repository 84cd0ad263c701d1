/*
 * Provider that builds a new ProductDetailPresenter on every get call; create can also be used
 * directly.
 */
package com.cytatix.operator.biz.product.productDetail;

import javax.inject.Provider;

public final class StockDetailPresenterFactory implements Provider {
    public static ProductDetailPresenter create() {
        return new ProductDetailPresenter();
    }

    @Override
    public ProductDetailPresenter get() {
        return create();
    }
}
