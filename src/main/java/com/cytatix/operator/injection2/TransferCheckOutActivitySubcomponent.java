/*
 * Builds the subcomponent that injects TransferCheckOutActivity; the activity is bound as an
 * instance, and inject resolves its annotated fields from this graph.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TransferCheckOutActivitySubcomponent extends AndroidInjector<TransferCheckOutActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TransferCheckOutActivity> {
    @Override
    AndroidInjector<TransferCheckOutActivity> create(@BindsInstance TransferCheckOutActivity instance);
  }
}
