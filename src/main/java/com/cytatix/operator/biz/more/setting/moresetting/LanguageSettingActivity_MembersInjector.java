package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.data.PrintManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of LanguageSettingActivity. The static methods can also be called directly.
 */
public final class LanguageSettingActivity_MembersInjector implements MembersInjector<LanguageSettingActivity> {
  private final Provider<PrintManager> printManagerProvider;

  public LanguageSettingActivity_MembersInjector(Provider<PrintManager> printManagerProvider) {
    this.printManagerProvider = printManagerProvider;
  }

  @Override
  public void injectMembers(LanguageSettingActivity instance) {
    injectPrintManager(instance, printManagerProvider.get());
  }

  public static void injectPrintManager(LanguageSettingActivity instance, PrintManager printManager) {
    instance.printManager = printManager;
  }
}
