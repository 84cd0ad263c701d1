/*
 * Injects PhoneLoginActivity through a subcomponent: its Factory binds the passed activity
 * instance and returns the AndroidInjector that sets the activity's @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PhoneLoginSubcomponent extends AndroidInjector<PhoneLoginActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhoneLoginActivity> {
        @Override
        AndroidInjector<PhoneLoginActivity> create(@BindsInstance PhoneLoginActivity instance);
    }
}
