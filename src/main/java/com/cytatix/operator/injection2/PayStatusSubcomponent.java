/*
 * Subcomponent that injects PayStatusActivity, binding the activity given to its Factory with
 * @BindsInstance and returning an injector backed by the parent's bindings.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PayStatusSubcomponent extends AndroidInjector<PayStatusActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PayStatusActivity> {
        @Override
        AndroidInjector<PayStatusActivity> create(@BindsInstance PayStatusActivity instance);
    }
}
