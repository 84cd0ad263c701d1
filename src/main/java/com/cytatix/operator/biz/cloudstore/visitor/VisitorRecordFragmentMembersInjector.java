/*
 * Fills VisitorRecordFragment's presenter field: injectMembers asks the provider for a presenter
 * and passes it to injectPresenter, which assigns the package-private field directly.
 */
package com.cytatix.operator.biz.cloudstore.visitor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorRecordFragmentMembersInjector implements MembersInjector<VisitorRecordFragment> {
  private final Provider<VisitorRecordPresenter> presenterProvider;

  public VisitorRecordFragmentMembersInjector(Provider<VisitorRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VisitorRecordFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VisitorRecordFragment instance, VisitorRecordPresenter presenter) {
    instance.presenter = presenter;
  }
}
