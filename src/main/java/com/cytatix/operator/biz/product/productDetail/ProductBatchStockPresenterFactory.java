/*
 * Builds ProductBatchStockPresenter instances. get asks the stored provider for a ProductManager
 * on every call, while newInstance takes one passed in directly; neither keeps the presenter it
 * creates.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.data.ProductManager;

import javax.inject.Provider;

public final class ProductBatchStockPresenterFactory implements Provider<ProductBatchStockPresenter> {
  private final Provider<ProductManager> productServiceProvider;

  public ProductBatchStockPresenterFactory(Provider<ProductManager> productServiceProvider) {
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public ProductBatchStockPresenter get() {
    return new ProductBatchStockPresenter(productServiceProvider.get());
  }

  public static ProductBatchStockPresenter newInstance(ProductManager productService) {
    return new ProductBatchStockPresenter(productService);
  }
}
