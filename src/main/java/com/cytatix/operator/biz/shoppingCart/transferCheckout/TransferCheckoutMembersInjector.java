/*
 * Sets the data manager on an existing checkout presenter by writing its dataManager field
 * directly, using the provider passed to the constructor.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferCheckoutMembersInjector implements MembersInjector<TransferCheckoutPresenter> {
  @Override
  public void injectMembers(TransferCheckoutPresenter instance) {
    // Asks the provider again for every injection.
    injectDependency(instance, dependencyProvider.get());
  }

  public static void injectDependency(TransferCheckoutPresenter instance, DataManager dependency) {
    instance.dataManager = dependency;
  }

  public TransferCheckoutMembersInjector(Provider<DataManager> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  private final Provider<DataManager> dependencyProvider;
}
