/*
 * Dagger injector for AddProductActivity: create() puts the given activity into this
 * subcomponent's graph as a bound instance, and the returned injector then fills its fields.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.add.AddProductActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AddProductSubcomponent extends AndroidInjector<AddProductActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddProductActivity> {
        @Override
        AndroidInjector<AddProductActivity> create(@BindsInstance AddProductActivity instance);
    }
}
