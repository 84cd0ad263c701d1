/*
 * Dagger provider that builds a new AddProductPresenter on each get() call, passing nothing to its
 * constructor.
 */
package com.cytatix.operator.biz.product.add;

import javax.inject.Provider;

public final class ProductAddFactory implements Provider<AddProductPresenter> {
  @Override
  public AddProductPresenter get() {
    return newInstance();
  }

  public static AddProductPresenter newInstance() {
    return new AddProductPresenter();
  }
}
