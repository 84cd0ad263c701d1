/*
 * Provider that builds a new MoreSettingPresenter on each get() call. The presenter's repository
 * field is left unset; MoreSettingPresenterMembersInjector is the type that assigns it.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import javax.inject.Provider;

public final class MoreSettingPresenterFactory implements Provider<MoreSettingPresenter> {
  @Override
  public MoreSettingPresenter get() {
    return providePresenter();
  }

  public static MoreSettingPresenter providePresenter() {
    return new MoreSettingPresenter();
  }
}
