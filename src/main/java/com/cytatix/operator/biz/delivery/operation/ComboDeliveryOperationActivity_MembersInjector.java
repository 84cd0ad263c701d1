/*
 * Sets the dataManager field of a ComboDeliveryOperationActivity from a DataManager provider:
 * injectMembers draws one value from the provider on each call and hands it to the static
 * injectServices, which does the plain field assignment.
 */
package com.cytatix.operator.biz.delivery.operation;

import com.cytatix.operator.data.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ComboDeliveryOperationActivity_MembersInjector implements
    MembersInjector<ComboDeliveryOperationActivity> {
  private final Provider<DataManager> servicesProvider;

  public ComboDeliveryOperationActivity_MembersInjector(Provider<DataManager> servicesProvider) {
    this.servicesProvider = servicesProvider;
  }

  @Override
  public void injectMembers(ComboDeliveryOperationActivity instance) {
    injectServices(instance, servicesProvider.get());
  }

  public static void injectServices(ComboDeliveryOperationActivity instance,
      DataManager services) {
    instance.dataManager = services;
  }

}
