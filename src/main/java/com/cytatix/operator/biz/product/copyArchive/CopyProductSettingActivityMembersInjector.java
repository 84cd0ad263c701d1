package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

public final class CopyProductSettingActivityMembersInjector
    implements MembersInjector<CopyProductSettingActivity> {
  /**
   * Assigns the activity's presenter field directly, so that field must not be private.
   */
  public static void injectPresenter(
      CopyProductSettingActivity instance, CopyProductSettingPresenterImpl presenter) {
    instance.injectedPresenter = presenter;
  }
}
