/*
 * Builds a member injector for SkuPriceEditActivity; the instance given to create is bound, and
 * inject resolves the activity's annotated fields.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.add.price.SkuPriceEditActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SkuPriceEditActivitySubcomponent extends AndroidInjector<SkuPriceEditActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SkuPriceEditActivity> {
    @Override
    AndroidInjector<SkuPriceEditActivity> create(@BindsInstance SkuPriceEditActivity instance);
  }
}
