/*
 * Dagger subcomponent that injects the @Inject members of a StockCountSearchProductListFragment;
 * Dagger generates the implementation from these interfaces.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StockCountSearchProductListFragmentSubcomponent
    extends AndroidInjector<StockCountSearchProductListFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<StockCountSearchProductListFragment> {
    @Override
    AndroidInjector<StockCountSearchProductListFragment> create(
        @BindsInstance StockCountSearchProductListFragment instance);
  }
}
