/*
 * Injects the KpOperatorApiManager into SupplyShelvesActivity's apiManager field, asking the
 * provider for a value on each injectMembers call. The static injectApiManager sets the field
 * directly from a given instance.
 */
package com.cytatix.operator.biz.supply;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyShelvesActivityMembersInjector
        implements MembersInjector<SupplyShelvesActivity> {
  private final Provider<KpOperatorApiManager> apiManagerProvider;

  public SupplyShelvesActivityMembersInjector(Provider<KpOperatorApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public void injectMembers(SupplyShelvesActivity instance) {
    injectApiManager(instance, apiManagerProvider.get());
  }

  public static void injectApiManager(SupplyShelvesActivity instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
