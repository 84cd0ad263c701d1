/*
 * Sets SelectProductActivity's DataManager field: injectMembers takes a value from the provider
 * and passes it to the static setter, which writes the package-visible sessionManager field that
 * the activity reads for its cart and corporation settings.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectProductActivity_MembersInjector implements MembersInjector<SelectProductActivity> {
  private final Provider<DataManager> sessionManagerProvider;

  public SelectProductActivity_MembersInjector(Provider<DataManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(SelectProductActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Static, so the field can be set without building an injector.
   */
  public static void injectSessionManager(SelectProductActivity instance, DataManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
