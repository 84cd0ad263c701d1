/*
 * Subcomponent that injects a ShoppingCartFragment: its Factory binds the passed fragment with
 * @BindsInstance and returns an injector whose other bindings come from the parent.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ShoppingCartSubcomponent extends AndroidInjector<ShoppingCartFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShoppingCartFragment> {
        @Override
        AndroidInjector<ShoppingCartFragment> create(@BindsInstance ShoppingCartFragment instance);
    }
}
