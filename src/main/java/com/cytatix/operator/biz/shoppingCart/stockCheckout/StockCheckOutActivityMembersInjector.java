/*
 * Fills three fields of a StockCheckOutActivity from the providers passed to the constructor: the
 * presenter, a ModuleChecker and a DataManager. Each injectMembers call asks every provider for a
 * value once and hands it to a static setter, so the activity gets whatever each provider returns
 * at that moment. The static setters can also be called directly with objects built by hand.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StockCheckOutActivityMembersInjector implements MembersInjector<StockCheckOutActivity> {
  @Override
  public void injectMembers(StockCheckOutActivity instance) {
    injectPresenter(instance, stockCheckoutPresenterProvider.get());
    // injectSettingsManager stores the ModuleChecker in featureChecker, and injectDataManager
    // stores the DataManager in the field settingsManager.
    injectSettingsManager(instance, featureChecker.get());
    injectDataManager(instance, settingsManager.get());
  }

  public static void injectPresenter(StockCheckOutActivity instance,
      StockCheckoutPresenter stockCheckoutPresenter) {
    instance.stockCheckoutPresenter = stockCheckoutPresenter;
  }

  public static void injectSettingsManager(StockCheckOutActivity instance,
      ModuleChecker featureChecker) {
    instance.featureChecker = featureChecker;
  }

  public static void injectDataManager(StockCheckOutActivity instance, DataManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  private final Provider<StockCheckoutPresenter> stockCheckoutPresenterProvider;

  private final Provider<ModuleChecker> featureChecker;

  private final Provider<DataManager> settingsManager;

  /**
   * The providers are only stored here; no value is obtained until injectMembers runs.
   */
  public StockCheckOutActivityMembersInjector(Provider<StockCheckoutPresenter> stockCheckoutPresenterProvider,
      Provider<ModuleChecker> featureChecker, Provider<DataManager> settingsManager) {
    this.stockCheckoutPresenterProvider = stockCheckoutPresenterProvider;
    this.featureChecker = featureChecker;
    this.settingsManager = settingsManager;
  }
}
