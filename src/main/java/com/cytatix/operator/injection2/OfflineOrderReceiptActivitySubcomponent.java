/*
 * Provides member injection for OfflineOrderReceiptActivity: the Factory wraps the activity in a
 * subcomponent, and the resulting injector fills the activity's @Inject fields on inject.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OfflineOrderReceiptActivitySubcomponent extends AndroidInjector<OfflineOrderReceiptActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<OfflineOrderReceiptActivity> {
    @Override
    AndroidInjector<OfflineOrderReceiptActivity> create(@BindsInstance OfflineOrderReceiptActivity instance);
  }
}
