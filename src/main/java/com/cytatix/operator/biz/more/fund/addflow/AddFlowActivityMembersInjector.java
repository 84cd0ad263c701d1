/*
 * Dagger members injector for AddFlowActivity: each injectMembers call pulls a fresh presenter
 * from the provider and passes it to injectPresenter.
 */
package com.cytatix.operator.biz.more.fund.addflow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFlowActivityMembersInjector implements MembersInjector<AddFlowActivity> {
  @Override
  public void injectMembers(AddFlowActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  private final Provider<AddFlowPresenterImpl> presenterProvider;

  public AddFlowActivityMembersInjector(Provider<AddFlowPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Assigns the field directly, so presenter must stay visible to this package.
   */
  public static void injectPresenter(AddFlowActivity instance, AddFlowPresenterImpl presenter) {
    // Writes the field without any setter, so a second injection replaces the previous presenter.
    instance.presenter = presenter;
  }
}
