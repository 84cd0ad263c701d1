/*
 * Dagger Android subcomponent handling member injection for OrderFragment, one injector per
 * fragment.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.order.OrderFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OrderSubcomponent extends AndroidInjector<OrderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderFragment> {
        /**
         * Binds the fragment into this subcomponent's graph before injection.
         */
        @Override
        AndroidInjector<OrderFragment> create(@BindsInstance OrderFragment instance);
    }
}
