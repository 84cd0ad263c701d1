/*
 * Supplies the member injector for BatchModifyPriceActivity; the activity passed to create becomes
 * a binding, so anything in this subcomponent may depend on it.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BatchModifyPriceActivitySubcomponent extends AndroidInjector<BatchModifyPriceActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BatchModifyPriceActivity> {
    @Override
    AndroidInjector<BatchModifyPriceActivity> create(@BindsInstance BatchModifyPriceActivity instance);
  }
}
