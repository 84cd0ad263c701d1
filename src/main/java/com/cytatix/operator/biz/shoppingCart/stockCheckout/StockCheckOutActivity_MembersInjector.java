package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import com.cytatix.operator.data.DataManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of StockCheckOutActivity. The static methods can also be called directly.
 */
public final class StockCheckOutActivity_MembersInjector implements MembersInjector<StockCheckOutActivity> {
  private final Provider<StockCheckoutPresenter> presenter100Provider;

  private final Provider<DataManager> settingsManagerProvider;

  public StockCheckOutActivity_MembersInjector(Provider<StockCheckoutPresenter> presenter100Provider, Provider<DataManager> settingsManagerProvider) {
    this.presenter100Provider = presenter100Provider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(StockCheckOutActivity instance) {
    injectPresenter(instance, presenter100Provider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static void injectPresenter(StockCheckOutActivity instance, StockCheckoutPresenter presenter100) {
    instance.presenter100 = presenter100;
  }

  public static void injectSettingsManager(StockCheckOutActivity instance, DataManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
