/*
 * Builds a CopyProductPresenter with an unset repository field on every get call;
 * CopyProductPresenterMembersInjector writes that field.
 */
package com.cytatix.operator.biz.product.copyArchive;

import javax.inject.Provider;

public final class CopyProductPresenterFactory implements Provider<CopyProductPresenter> {
  @Override
  public CopyProductPresenter get() {
    return provideInstance();
  }

  public static CopyProductPresenter provideInstance() {
    return new CopyProductPresenter();
  }
}
