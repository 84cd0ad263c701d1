/*
 * Supplies a DeliveryOperationAdapter's appComponent field with the DataManager drawn from the
 * stored provider; injectMembers calls get() once per injection and passes the result to
 * injectServices.
 */
package com.cytatix.operator.biz.delivery.operation;

import com.cytatix.operator.data.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeliveryOperationAdapter_MembersInjector implements
    MembersInjector<DeliveryOperationAdapter> {
  private final Provider<DataManager> appComponentProvider;

  public DeliveryOperationAdapter_MembersInjector(Provider<DataManager> appComponentProvider) {
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public void injectMembers(DeliveryOperationAdapter instance) {
    injectServices(instance, appComponentProvider.get());
  }

  /**
   * The appComponent parameter is a DataManager, and it is stored on the adapter as is.
   */
  public static void injectServices(DeliveryOperationAdapter instance, DataManager appComponent) {
    instance.appComponent = appComponent;
  }

}
