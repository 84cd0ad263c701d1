package com.cytatix.operator.biz.login.phone;

import dagger.MembersInjector;

public final class PhoneLoginActivity_MembersInjector implements MembersInjector<PhoneLoginActivity> {
  /**
   * Sets the field that createPresenter returns. Until this runs, that field is null.
   */
  public static void injectPresenter(PhoneLoginActivity instance, PhoneLoginPresenter presenter) {
    instance.injectedPresenter = presenter;
  }
}
