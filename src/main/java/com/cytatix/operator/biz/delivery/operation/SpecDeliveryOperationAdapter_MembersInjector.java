/*
 * Sets a SpecDeliveryOperationAdapter's appComponent field to the DataManager from the stored
 * provider; injectMembers calls get() on each injection and passes the result to the static
 * injectServices.
 */
package com.cytatix.operator.biz.delivery.operation;

import com.cytatix.operator.data.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SpecDeliveryOperationAdapter_MembersInjector implements
    MembersInjector<SpecDeliveryOperationAdapter> {
  private final Provider<DataManager> appComponentProvider;

  public SpecDeliveryOperationAdapter_MembersInjector(Provider<DataManager> appComponentProvider) {
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public void injectMembers(SpecDeliveryOperationAdapter instance) {
    injectServices(instance, appComponentProvider.get());
  }

  /**
   * Static, so a caller that already holds a DataManager can set the field without a provider.
   */
  public static void injectServices(SpecDeliveryOperationAdapter instance, DataManager appComponent) {
    instance.appComponent = appComponent;
  }

}
