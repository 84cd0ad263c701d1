/*
 * Dagger members injector for FlowTypeListActivity: it takes a FlowTypePresenter from the provider
 * and assigns it to the activity's flowTypePresenter field.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowTypeListActivityMembersInjector implements MembersInjector<FlowTypeListActivity> {
  private final Provider<FlowTypePresenter> presenterProvider;

  public FlowTypeListActivityMembersInjector(Provider<FlowTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FlowTypeListActivity instance) {
    // Asks the provider for a presenter each time injectMembers runs.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FlowTypeListActivity instance, FlowTypePresenter presenter) {
    instance.flowTypePresenter = presenter;
  }
}
