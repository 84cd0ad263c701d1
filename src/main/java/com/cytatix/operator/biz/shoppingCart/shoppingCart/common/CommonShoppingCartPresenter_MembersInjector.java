/*
 * Sets the presenter's dataManager field from a provider, asking the provider for a value on each
 * injection. The static method does the same for any given instance.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonShoppingCartPresenter_MembersInjector implements MembersInjector<CommonShoppingCartPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CommonShoppingCartPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(CommonShoppingCartPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(CommonShoppingCartPresenter instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
