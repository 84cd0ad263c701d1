/*
 * Fragment counterpart of the activity injectors: create binds a CommonShoppingCartFragment
 * instance to a new subcomponent, and inject then fills that fragment's @Inject fields from the
 * graph.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CommonShoppingCartFragmentSubcomponent extends AndroidInjector<CommonShoppingCartFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CommonShoppingCartFragment> {
    @Override
    AndroidInjector<CommonShoppingCartFragment> create(@BindsInstance CommonShoppingCartFragment instance);
  }
}
