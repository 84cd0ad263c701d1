/*
 * Dagger provider that returns a newly constructed CopyProductEntrancePresenterImpl on each get()
 * call, with no dependencies.
 */
package com.cytatix.operator.biz.product.copyArchive;

import javax.inject.Provider;

public final class CopyProductEntrancePresenterImpl_Factory implements Provider<CopyProductEntrancePresenterImpl> {
  @Override
  public CopyProductEntrancePresenterImpl get() {
    return newInstance();
  }

  public static CopyProductEntrancePresenterImpl newInstance() {
    return new CopyProductEntrancePresenterImpl();
  }
}
