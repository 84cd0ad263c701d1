/*
 * Dagger provider that builds a new CopyProductDetailPresenterImpl on every get() call; the
 * constructor takes no dependencies.
 */
package com.cytatix.operator.biz.product.copyArchive;

import javax.inject.Provider;

public final class CopyProductDetailPresenterImpl_Factory implements Provider<CopyProductDetailPresenterImpl> {
  @Override
  public CopyProductDetailPresenterImpl get() {
    return newInstance();
  }

  public static CopyProductDetailPresenterImpl newInstance() {
    return new CopyProductDetailPresenterImpl();
  }
}
