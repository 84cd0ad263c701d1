/*
 * Dagger subcomponent that injects the @Inject members of an ExpressListActivity; Dagger generates
 * its implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.delivery.express.ExpressListActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ExpressListActivitySubcomponent
    extends AndroidInjector<ExpressListActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ExpressListActivity> {
    @Override
    AndroidInjector<ExpressListActivity> create(@BindsInstance ExpressListActivity instance);
  }
}
