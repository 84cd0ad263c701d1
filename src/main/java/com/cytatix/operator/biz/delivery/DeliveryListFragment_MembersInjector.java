/*
 * Sets the fragment's dataManager, presenter and limitChecker fields by direct assignment, one
 * static method per field, so a Dagger component can fill them without reflection; those fields
 * therefore cannot be private.
 */
package com.cytatix.operator.biz.delivery;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

public final class DeliveryListFragment_MembersInjector implements MembersInjector<DeliveryListFragment> {
  public static void injectDataManager(DeliveryListFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPresenter(DeliveryListFragment instance, DeliveryListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLimitChecker(DeliveryListFragment instance, ModuleChecker limitChecker) {
    instance.limitChecker = limitChecker;
  }

  @Override
  public void injectMembers(DeliveryListFragment instance) {
    // Members are injected through the static methods above.
  }
}
