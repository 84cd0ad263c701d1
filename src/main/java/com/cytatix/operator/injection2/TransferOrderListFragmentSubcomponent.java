/*
 * Injector for TransferOrderListFragment: create binds the given fragment into a new subcomponent,
 * and inject then populates that fragment's @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TransferOrderListFragmentSubcomponent extends AndroidInjector<TransferOrderListFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TransferOrderListFragment> {
    @Override
    AndroidInjector<TransferOrderListFragment> create(@BindsInstance TransferOrderListFragment instance);
  }
}
