/*
 * Dagger subcomponent that performs member injection into an OrderListFragment; Dagger generates
 * the implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.order.orderlist.OrderListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OrderListFragmentSubcomponent
     extends AndroidInjector<OrderListFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<OrderListFragment> {
    @Override
    AndroidInjector<OrderListFragment> create(@BindsInstance OrderListFragment instance);
  }
}
