package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.data.CorporationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of MoreSettingActivity. The static methods can also be called directly.
 */
public final class MoreSettingActivity_MembersInjector implements MembersInjector<MoreSettingActivity> {
  private final Provider<MoreSettingPresenter> presenterProvider;

  private final Provider<CorporationManager> corporationManagerProvider;

  public MoreSettingActivity_MembersInjector(Provider<MoreSettingPresenter> presenterProvider, Provider<CorporationManager> corporationManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.corporationManagerProvider = corporationManagerProvider;
  }

  @Override
  public void injectMembers(MoreSettingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectCorporationManager(instance, corporationManagerProvider.get());
  }

  public static void injectPresenter(MoreSettingActivity instance, MoreSettingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCorporationManager(MoreSettingActivity instance, CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }
}
