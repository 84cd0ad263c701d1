/*
 * Dagger subcomponent that performs member injection into a MainProductListFragment; Dagger
 * generates its implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.list.MainProductListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MainProductListFragmentSubcomponent
    extends AndroidInjector<MainProductListFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MainProductListFragment> {
    @Override
    AndroidInjector<MainProductListFragment> create(@BindsInstance MainProductListFragment instance);
  }
}
