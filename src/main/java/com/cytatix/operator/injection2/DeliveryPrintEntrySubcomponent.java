/*
 * Dagger subcomponent that builds an injector for a DeliveryPrintEntryActivity and fills the
 * activity's injected fields.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 DeliveryPrintEntryActivity 注入依赖
 */
@Subcomponent
public interface DeliveryPrintEntrySubcomponent extends AndroidInjector<DeliveryPrintEntryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeliveryPrintEntryActivity> {
        @Override
        AndroidInjector<DeliveryPrintEntryActivity> create(@BindsInstance DeliveryPrintEntryActivity instance);
    }

}
