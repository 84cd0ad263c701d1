/*
 * Dagger subcomponent that injects the @Inject members of a BuyPCActivity; Dagger generates its
 * implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BuyPCActivitySubcomponent
    extends AndroidInjector<BuyPCActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BuyPCActivity> {
    @Override
    AndroidInjector<BuyPCActivity> create(@BindsInstance BuyPCActivity instance);
  }
}
