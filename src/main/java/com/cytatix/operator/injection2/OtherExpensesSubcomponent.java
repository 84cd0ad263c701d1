/*
 * Dagger Android subcomponent that injects the members of an OtherExpensesActivity, using bindings
 * inherited from the parent.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OtherExpensesSubcomponent extends AndroidInjector<OtherExpensesActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OtherExpensesActivity> {
        @Override
        AndroidInjector<OtherExpensesActivity> create(@BindsInstance OtherExpensesActivity instance);
    }
}
