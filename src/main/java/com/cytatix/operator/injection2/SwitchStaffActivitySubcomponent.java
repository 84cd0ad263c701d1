/*
 * Injects SwitchStaffActivity: create wraps the activity in a fresh subcomponent with the instance
 * bound, and inject sets its annotated fields.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SwitchStaffActivitySubcomponent extends AndroidInjector<SwitchStaffActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SwitchStaffActivity> {
    @Override
    AndroidInjector<SwitchStaffActivity> create(@BindsInstance SwitchStaffActivity instance);
  }
}
