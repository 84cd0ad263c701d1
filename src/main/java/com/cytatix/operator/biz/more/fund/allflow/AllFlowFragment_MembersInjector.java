package com.cytatix.operator.biz.more.fund.allflow;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of AllFlowFragment. The static methods can also be called directly.
 */
public final class AllFlowFragment_MembersInjector implements MembersInjector<AllFlowFragment> {
  private final Provider<AllFlowPresenter2> presenter28Provider;

  public AllFlowFragment_MembersInjector(Provider<AllFlowPresenter2> presenter28Provider) {
    this.presenter28Provider = presenter28Provider;
  }

  @Override
  public void injectMembers(AllFlowFragment instance) {
    injectPresenter(instance, presenter28Provider.get());
  }

  public static void injectPresenter(AllFlowFragment instance, AllFlowPresenter2 presenter28) {
    instance.presenter28 = presenter28;
  }
}
