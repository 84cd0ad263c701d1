/*
 * Injector for StockShoppingCartFragment: each fragment instance gets its own subcomponent from
 * create, and inject then assigns the fragment's annotated fields.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StockShoppingCartFragmentSubcomponent extends AndroidInjector<StockShoppingCartFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<StockShoppingCartFragment> {
    @Override
    AndroidInjector<StockShoppingCartFragment> create(@BindsInstance StockShoppingCartFragment instance);
  }
}
