/*
 * Dagger subcomponent that performs member injection into an
 * OfflineShoppingCartMultipleSelectFragment; Dagger generates its implementation from these
 * interfaces.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OfflineShoppingCartMultipleSelectFragmentSubcomponent
    extends AndroidInjector<OfflineShoppingCartMultipleSelectFragment> {

  @Subcomponent.Factory
  interface Factory
      extends AndroidInjector.Factory<OfflineShoppingCartMultipleSelectFragment> {
    @Override
    AndroidInjector<OfflineShoppingCartMultipleSelectFragment> create(
        @BindsInstance OfflineShoppingCartMultipleSelectFragment instance);
  }
}
