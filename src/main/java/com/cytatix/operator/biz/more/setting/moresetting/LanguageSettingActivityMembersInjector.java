/*
 * Dagger members injector for LanguageSettingActivity. It takes a PrintManager from the provider
 * stored as languageManagerProvider and, through the static injectMembers overload, assigns it to
 * the activity's printManager field.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.data.PrintManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageSettingActivityMembersInjector implements
    MembersInjector<LanguageSettingActivity> {
  private final Provider<PrintManager> languageManagerProvider;

  public LanguageSettingActivityMembersInjector(Provider<PrintManager> languageManagerProvider) {
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public void injectMembers(LanguageSettingActivity instance) {
    injectMembers(instance, languageManagerProvider.get());
  }

  public static void injectMembers(LanguageSettingActivity instance, PrintManager languageManager) {
    // The value lands in printManager even though the parameter carries the language name.
    instance.printManager = languageManager;
  }
}
