/*
 * Injects InStockOrderPlacingFragment: each fragment instance gets its own subcomponent from
 * create, and inject fills that fragment's @Inject fields.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface InStockOrderPlacingFragmentSubcomponent extends AndroidInjector<InStockOrderPlacingFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<InStockOrderPlacingFragment> {
    @Override
    AndroidInjector<InStockOrderPlacingFragment> create(@BindsInstance InStockOrderPlacingFragment instance);
  }
}
