/*
 * Fills the injector field of a ShoppingCartActivity from a provider. That field is what the
 * activity later returns from androidInjector.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ShoppingCartActivity_MembersInjector implements MembersInjector<ShoppingCartActivity> {

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public ShoppingCartActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  @Override
  public void injectMembers(ShoppingCartActivity instance) {
    // Takes one value from the provider on each call and writes it to the activity.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Static, so a caller can assign a given DispatchingAndroidInjector directly, without the
   * provider.
   */
  public static void injectAndroidInjector(ShoppingCartActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.injector = androidInjector;
  }
}
