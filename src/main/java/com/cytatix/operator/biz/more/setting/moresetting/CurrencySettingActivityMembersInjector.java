/*
 * Dagger members injector for CurrencySettingActivity. The instance injectMembers takes a
 * CorporationManager from the held provider and passes it to the static overload, which only
 * assigns the activity's corporationManager field.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrencySettingActivityMembersInjector implements
    MembersInjector<CurrencySettingActivity> {
  private final Provider<CorporationManager> corporationManagerProvider;

  public CurrencySettingActivityMembersInjector(Provider<CorporationManager> corporationManagerProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
  }

  @Override
  public void injectMembers(CurrencySettingActivity instance) {
    injectMembers(instance, corporationManagerProvider.get());
  }

  /**
   * Static form takes an already-resolved CorporationManager, so a caller that holds one needs no
   * provider; it does nothing beyond a single field assignment.
   */
  public static void injectMembers(CurrencySettingActivity instance, CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }
}
