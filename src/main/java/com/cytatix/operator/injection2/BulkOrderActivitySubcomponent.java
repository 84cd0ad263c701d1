/*
 * Dagger subcomponent that performs member injection into a BulkOrderActivity; Dagger generates
 * the implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BulkOrderActivitySubcomponent
    extends AndroidInjector<BulkOrderActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BulkOrderActivity> {
    @Override
    AndroidInjector<BulkOrderActivity> create(@BindsInstance BulkOrderActivity instance);
  }
}
