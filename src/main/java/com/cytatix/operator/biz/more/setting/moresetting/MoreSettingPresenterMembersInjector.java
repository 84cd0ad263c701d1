package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

public final class MoreSettingPresenterMembersInjector implements
    MembersInjector<MoreSettingPresenter> {
  /**
   * loadCorporationSetting reads this field, so it must be set before that call.
   */
  public static void injectRepository(MoreSettingPresenter instance, CorporationManager repository) {
    instance.repository = repository;
  }
}
