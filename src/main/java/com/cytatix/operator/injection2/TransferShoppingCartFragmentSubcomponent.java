/*
 * Injects TransferShoppingCartFragment; the Factory binds each fragment instance in its own
 * subcomponent, and inject fills the fragment's annotated fields from the bindings it inherits.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TransferShoppingCartFragmentSubcomponent extends AndroidInjector<TransferShoppingCartFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TransferShoppingCartFragment> {
    @Override
    AndroidInjector<TransferShoppingCartFragment> create(@BindsInstance TransferShoppingCartFragment instance);
  }
}
