/*
 * Builds a subcomponent per ComboProductQtyActivity instance; that activity is bound through
 * @BindsInstance, and inject populates its fields from the combined bindings.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ComboProductQtyActivitySubcomponent extends AndroidInjector<ComboProductQtyActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ComboProductQtyActivity> {
    @Override
    AndroidInjector<ComboProductQtyActivity> create(@BindsInstance ComboProductQtyActivity instance);
  }
}
