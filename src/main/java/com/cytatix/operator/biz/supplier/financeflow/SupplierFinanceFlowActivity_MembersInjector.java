package com.cytatix.operator.biz.supplier.financeflow;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of SupplierFinanceFlowActivity. The static methods can also be called directly.
 */
public final class SupplierFinanceFlowActivity_MembersInjector implements MembersInjector<SupplierFinanceFlowActivity> {
  private final Provider<SupplierFinanceFlowPresenterImpl> presenterProvider;

  public SupplierFinanceFlowActivity_MembersInjector(Provider<SupplierFinanceFlowPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SupplierFinanceFlowActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SupplierFinanceFlowActivity instance, SupplierFinanceFlowPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
