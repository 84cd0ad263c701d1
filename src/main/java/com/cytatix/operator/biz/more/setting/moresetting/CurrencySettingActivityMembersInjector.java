package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

public final class CurrencySettingActivityMembersInjector implements
    MembersInjector<CurrencySettingActivity> {
  /**
   * Writes straight into the activity field, so that field cannot be private.
   */
  public static void injectMembers(CurrencySettingActivity instance, CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }
}
