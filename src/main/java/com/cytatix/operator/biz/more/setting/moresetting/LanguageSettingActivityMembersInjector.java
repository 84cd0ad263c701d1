package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.data.PrintManager;

import dagger.MembersInjector;

public final class LanguageSettingActivityMembersInjector implements
    MembersInjector<LanguageSettingActivity> {
  /**
   * Stores the injected PrintManager in languageManager, a field that cannot be private.
   */
  public static void injectMembers(LanguageSettingActivity instance, PrintManager languageManager) {
    instance.languageManager = languageManager;
  }
}
