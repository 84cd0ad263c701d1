/*
 * Creates a new CopyProductListPresenter on each get call. It does not set the repository field,
 * which CopyProductListPresenterMembersInjector writes.
 */
package com.cytatix.operator.biz.product.copyArchive;

import javax.inject.Provider;

public final class CopyProductListPresenterFactory implements Provider<CopyProductListPresenter> {
  @Override
  public CopyProductListPresenter get() {
    return provideInstance();
  }

  public static CopyProductListPresenter provideInstance() {
    return new CopyProductListPresenter();
  }
}
