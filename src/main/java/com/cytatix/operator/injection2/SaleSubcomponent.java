/*
 * Dagger Android subcomponent for SaleActivity injection; it installs SaleModule, which
 * contributes no bindings.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.SaleActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {SaleModule.class})
public interface SaleSubcomponent extends AndroidInjector<SaleActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SaleActivity> {
        /**
         * The activity is bound into the graph alongside the module.
         */
        @Override
        AndroidInjector<SaleActivity> create(@BindsInstance SaleActivity instance);
    }
}
