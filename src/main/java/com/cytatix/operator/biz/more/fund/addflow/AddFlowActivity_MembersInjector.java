package com.cytatix.operator.biz.more.fund.addflow;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of AddFlowActivity. The static methods can also be called directly.
 */
public final class AddFlowActivity_MembersInjector implements MembersInjector<AddFlowActivity> {
  private final Provider<AddFlowPresenterImpl> presenterProvider;

  public AddFlowActivity_MembersInjector(Provider<AddFlowPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddFlowActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddFlowActivity instance, AddFlowPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
