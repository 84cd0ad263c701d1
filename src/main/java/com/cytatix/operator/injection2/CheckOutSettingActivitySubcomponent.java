/*
 * Injector subcomponent for CheckOutSettingActivity; create takes the activity, binds it into the
 * subgraph and returns the injector that fills its members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CheckOutSettingActivitySubcomponent extends AndroidInjector<CheckOutSettingActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CheckOutSettingActivity> {
        @Override
        AndroidInjector<CheckOutSettingActivity> create(@BindsInstance CheckOutSettingActivity instance);
    }
}
