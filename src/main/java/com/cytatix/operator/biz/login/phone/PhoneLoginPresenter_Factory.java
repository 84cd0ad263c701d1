/*
 * Provides PhoneLoginPresenter for injection; each get call builds a new instance through
 * newInstance, and nothing is cached here.
 */
package com.cytatix.operator.biz.login.phone;

import javax.inject.Provider;

public final class PhoneLoginPresenter_Factory implements Provider<PhoneLoginPresenter> {
  @Override
  public PhoneLoginPresenter get() {
    return newInstance();
  }

  public static PhoneLoginPresenter newInstance() {
    return new PhoneLoginPresenter();
  }
}
