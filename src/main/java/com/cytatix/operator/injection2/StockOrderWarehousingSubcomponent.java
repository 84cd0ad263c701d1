/*
 * Dagger Android subcomponent handling member injection for StockOrderWarehousingActivity, relying
 * on bindings inherited from the parent component.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StockOrderWarehousingSubcomponent extends AndroidInjector<StockOrderWarehousingActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StockOrderWarehousingActivity> {
        /**
         * The given activity is bound so objects created here may depend on it.
         */
        @Override
        AndroidInjector<StockOrderWarehousingActivity> create(@BindsInstance StockOrderWarehousingActivity instance);
    }
}
