/*
 * Subcomponent for SelectProductActivity whose Factory binds the activity passed to create() into
 * the graph and returns the injector that fills its members from bindings the parent provides.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SelectProductSubcomponent extends AndroidInjector<SelectProductActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectProductActivity> {
        @Override
        AndroidInjector<SelectProductActivity> create(@BindsInstance SelectProductActivity instance);
    }
}
