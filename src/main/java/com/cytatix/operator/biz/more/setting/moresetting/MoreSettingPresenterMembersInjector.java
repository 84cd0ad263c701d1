/*
 * Dagger members injector that assigns a CorporationManager from its provider to
 * MoreSettingPresenter's repository field. A presenter built by MoreSettingPresenterFactory keeps
 * a null repository until this runs, and loadCorporationSetting dereferences that field.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreSettingPresenterMembersInjector implements
    MembersInjector<MoreSettingPresenter> {
  private final Provider<CorporationManager> repositoryProvider;

  public MoreSettingPresenterMembersInjector(Provider<CorporationManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(MoreSettingPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(MoreSettingPresenter instance, CorporationManager repository) {
    instance.repository = repository;
  }
}
