/*
 * Sets the activity's ManagerRegistry field: injectMembers requests one instance from the provider
 * per call, and the static injectDataLoader writes the field directly.
 */
package com.cytatix.operator.biz.offline.load;

import com.cytatix.operator.k.presenter.ManagerRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineDataLoadingActivity_MembersInjector implements MembersInjector<OfflineDataLoadingActivity> {
  @Override
  public void injectMembers(OfflineDataLoadingActivity instance) {
    injectDataLoader(instance, dataLoader.get());
  }

  private Provider<ManagerRegistry> dataLoader;

  public OfflineDataLoadingActivity_MembersInjector(Provider<ManagerRegistry> dataLoader) {
    this.dataLoader = dataLoader;
  }

  public static void injectDataLoader(OfflineDataLoadingActivity instance, ManagerRegistry dataLoader) {
    instance.dataLoader = dataLoader;
  }
}
