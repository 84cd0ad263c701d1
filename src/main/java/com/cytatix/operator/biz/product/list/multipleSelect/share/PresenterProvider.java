/*
 * Supplies presenters by calling the no-argument constructor on every get, so each call returns a
 * new instance whose injected fields are still unset.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.share;

import javax.inject.Provider;

public final class PresenterProvider implements Provider<ProductMultipleSharePresenter> {

  @Override
  public ProductMultipleSharePresenter get() {
    return newPresenter();
  }

  public static ProductMultipleSharePresenter newPresenter() {
    return new ProductMultipleSharePresenter();
  }
}
