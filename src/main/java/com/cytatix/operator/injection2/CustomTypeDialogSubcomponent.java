/*
 * Dagger Android subcomponent whose injector fills the injected members of a
 * CustomTypeDialogFragment instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CustomTypeDialogSubcomponent extends AndroidInjector<CustomTypeDialogFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomTypeDialogFragment> {
        /**
         * Each call builds a fresh injector with the given fragment bound into its graph.
         */
        @Override
        AndroidInjector<CustomTypeDialogFragment> create(@BindsInstance CustomTypeDialogFragment instance);
    }
}
