/*
 * Dagger subcomponent that performs member injection into an ExpressCompanyListActivity; Dagger
 * generates the implementation from these interfaces.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ExpressCompanyListActivitySubcomponent
    extends AndroidInjector<ExpressCompanyListActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ExpressCompanyListActivity> {
    @Override
    AndroidInjector<ExpressCompanyListActivity> create(
        @BindsInstance ExpressCompanyListActivity instance);
  }
}
