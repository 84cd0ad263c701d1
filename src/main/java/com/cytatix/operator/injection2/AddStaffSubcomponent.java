/*
 * Builds the injector for AddStaffActivity; the Factory's create() binds that activity instance so
 * that members needing it can resolve, and returns the injector.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.staff.add.AddStaffActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AddStaffSubcomponent extends AndroidInjector<AddStaffActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddStaffActivity> {
        @Override
        AndroidInjector<AddStaffActivity> create(@BindsInstance AddStaffActivity instance);
    }
}
