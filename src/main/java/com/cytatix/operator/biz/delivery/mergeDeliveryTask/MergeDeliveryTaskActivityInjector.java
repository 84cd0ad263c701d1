/*
 * Supplies the activity's injected DataManager through Dagger. injectMembers takes one instance
 * from the provider on each call and assigns it directly to the package-private field, which is
 * why this class lives in the same package.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

import com.cytatix.operator.data.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MergeDeliveryTaskActivityInjector implements MembersInjector<MergeDeliveryTaskActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public MergeDeliveryTaskActivityInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(MergeDeliveryTaskActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(MergeDeliveryTaskActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
