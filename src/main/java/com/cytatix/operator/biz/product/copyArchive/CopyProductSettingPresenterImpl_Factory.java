/*
 * Dagger provider that builds the settings presenter without its dataManager field, which is left
 * for CopyProductSettingPresenterImpl_MembersInjector to set.
 */
package com.cytatix.operator.biz.product.copyArchive;

import javax.inject.Provider;

public final class CopyProductSettingPresenterImpl_Factory implements Provider<CopyProductSettingPresenterImpl> {
  @Override
  public CopyProductSettingPresenterImpl get() {
    return newInstance();
  }

  public static CopyProductSettingPresenterImpl newInstance() {
    return new CopyProductSettingPresenterImpl();
  }
}
