/*
 * Presenter contract tied to ProductDetailView2, adding no methods of its own.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.base.Presenter;

public interface ProductDetailPresenterContract extends Presenter<ProductDetailView2> {
}
