/*
 * Dagger members injector for the detail screen. A single injectMembers call takes one instance
 * from each of its two providers, one for the presenter and one for the DataManager, and assigns
 * them to the activity's package-private fields in that order.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets deliDeliveryOrderDetailPresenter and dataManager. createPresenter returns
 * deliDeliveryOrderDetailPresenter and saveOrder reads dataManager, so both must be set before the
 * screen is used.
 */
public final class DeliDeliveryOrderDetailActivity_MembersInjector implements MembersInjector<DeliDeliveryOrderDetailActivity> {
  /**
   * Asked once per injectMembers call, so each injected activity keeps the presenter it received.
   */
  private final Provider<DeliDeliveryOrderDetailPresenter> presenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public DeliDeliveryOrderDetailActivity_MembersInjector(
      Provider<DeliDeliveryOrderDetailPresenter> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(DeliDeliveryOrderDetailActivity instance) {
    // Each assignment is also available as a static method, and each one only writes a field.
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectPresenter(DeliDeliveryOrderDetailActivity instance,
      DeliDeliveryOrderDetailPresenter presenter) {
    instance.deliDeliveryOrderDetailPresenter = presenter;
  }

  public static void injectDataManager(DeliDeliveryOrderDetailActivity instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
