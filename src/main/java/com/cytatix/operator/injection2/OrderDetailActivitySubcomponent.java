/*
 * Dagger subcomponent that injects the @Inject members of an OrderDetailActivity; Dagger generates
 * its implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.order.OrderDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OrderDetailActivitySubcomponent
    extends AndroidInjector<OrderDetailActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<OrderDetailActivity> {
    @Override
    AndroidInjector<OrderDetailActivity> create(@BindsInstance OrderDetailActivity instance);
  }
}
