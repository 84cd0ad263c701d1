/*
 * Injects CloudPrinterActivity through a subcomponent whose Factory binds the activity with
 * @BindsInstance; it declares no modules, so the rest of its bindings come from the parent.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CloudPrinterSubcomponent extends AndroidInjector<CloudPrinterActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CloudPrinterActivity> {
        @Override
        AndroidInjector<CloudPrinterActivity> create(@BindsInstance CloudPrinterActivity instance);
    }
}
