/*
 * Sets PhoneLoginActivity's injectedPresenter from a Provider. injectMembers asks the provider for
 * an instance and hands it to the static injectPresenter, which writes the package-private field
 * directly.
 */
package com.cytatix.operator.biz.login.phone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneLoginActivity_MembersInjector implements MembersInjector<PhoneLoginActivity> {
  private final Provider<PhoneLoginPresenter> presenterProvider;

  public PhoneLoginActivity_MembersInjector(Provider<PhoneLoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PhoneLoginActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PhoneLoginActivity instance, PhoneLoginPresenter presenter) {
    instance.injectedPresenter = presenter;
  }
}
