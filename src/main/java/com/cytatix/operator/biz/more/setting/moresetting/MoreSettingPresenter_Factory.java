package com.cytatix.operator.biz.more.setting.moresetting;

import javax.inject.Provider;

/**
 * No-argument construction; the fields are filled in afterwards by its members injector.
 */
public final class MoreSettingPresenter_Factory implements Provider<MoreSettingPresenter> {
  @Override
  public MoreSettingPresenter get() {
    return newInstance();
  }

  public static MoreSettingPresenter newInstance() {
    return new MoreSettingPresenter();
  }
}
