/*
 * Dagger subcomponent whose generated injector fills the @Inject members of a
 * DeliveryOrderListFragment instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 DeliveryOrderListFragment 注入依赖
 */
@Subcomponent
public interface DeliveryOrderListFragmentSubcomponent extends AndroidInjector<DeliveryOrderListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeliveryOrderListFragment> {
        @Override
        AndroidInjector<DeliveryOrderListFragment> create(@BindsInstance DeliveryOrderListFragment instance);
    }

}
