/*
 * Provider that builds a new CopyProductBatchPresenter on every get call and injects nothing into
 * it, since the presenter declares no injected fields.
 */
package com.cytatix.operator.biz.product.copyArchive;

import javax.inject.Provider;

public final class CopyProductBatchPresenterFactory implements Provider<CopyProductBatchPresenter> {
  @Override
  public CopyProductBatchPresenter get() {
    return provideInstance();
  }

  public static CopyProductBatchPresenter provideInstance() {
    return new CopyProductBatchPresenter();
  }
}
