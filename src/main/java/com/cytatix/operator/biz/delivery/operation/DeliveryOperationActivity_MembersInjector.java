/*
 * Dagger members injector that fills a DeliveryOperationActivity after it has been built:
 * injectMembers asks each stored provider for a value and passes it to the matching static setter,
 * which assigns it to the activity's package-visible field.
 */
package com.cytatix.operator.biz.delivery.operation;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.utils.ModuleChecker;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills three fields of DeliveryOperationActivity: dataManager, presenter and expressFeature.
 * Each field comes from its own provider.
 */
public final class DeliveryOperationActivity_MembersInjector implements
    MembersInjector<DeliveryOperationActivity> {
  private final Provider<DataManager> servicesProvider;

  private final Provider<DeliveryOperationPresenter> presenterProvider;

  private final Provider<ModuleChecker> expressFeatureProvider;

  public DeliveryOperationActivity_MembersInjector(
      Provider<DataManager> servicesProvider,
      Provider<DeliveryOperationPresenter> presenterProvider,
      Provider<ModuleChecker> expressFeatureProvider) {
    this.servicesProvider = servicesProvider;
    this.presenterProvider = presenterProvider;
    this.expressFeatureProvider = expressFeatureProvider;
  }

  @Override
  public void injectMembers(DeliveryOperationActivity instance) {
    // The fields are set in a fixed order (dataManager, then presenter, then expressFeature), and
    // each get() runs just before its assignment, so a provider that throws leaves the later
    // fields unset.
    injectServices(instance, servicesProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectHelper(instance, expressFeatureProvider.get());
  }

  public static void injectServices(DeliveryOperationActivity instance, DataManager services) {
    instance.dataManager = services;
  }

  public static void injectPresenter(DeliveryOperationActivity instance,
      DeliveryOperationPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the expressFeature field, a ModuleChecker, although the setter is named injectHelper.
   */
  public static void injectHelper(DeliveryOperationActivity instance,
      ModuleChecker expressFeature) {
    instance.expressFeature = expressFeature;
  }

}
