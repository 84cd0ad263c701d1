/*
 * Injects ShoppingCartActivity through a subcomponent that also installs SaleModule, so
 * SaleModule's bindings are available when this activity is injected.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
    modules = SaleModule.class
)
public interface ShoppingCartActivitySubcomponent extends AndroidInjector<ShoppingCartActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ShoppingCartActivity> {
    @Override
    AndroidInjector<ShoppingCartActivity> create(@BindsInstance ShoppingCartActivity instance);
  }
}
