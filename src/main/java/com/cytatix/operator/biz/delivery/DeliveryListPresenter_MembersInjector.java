/*
 * Fills a DeliveryListPresenter's deliveryModel field with the DataManager given to the
 * constructor; injectMembers must run before any presenter method that uses that field.
 */
package com.cytatix.operator.biz.delivery;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

public final class DeliveryListPresenter_MembersInjector
    implements MembersInjector<DeliveryListPresenter> {

  @Override
  public void injectMembers(DeliveryListPresenter instance) {
    injectDeliveryModel(instance, mDataManager);
  }

  public static void injectDeliveryModel(
      DeliveryListPresenter instance, DataManager deliveryModel) {
    instance.deliveryModel = deliveryModel;
  }

  public DeliveryListPresenter_MembersInjector(DataManager dataManager) {
    mDataManager = dataManager;
  }

  private DataManager mDataManager;
}
