/*
 * Declares the Dagger subcomponent that injects CopyProductActivity, with the activity bound as an
 * instance so dependencies may take it as a constructor argument.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.copyArchive.CopyProductActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CopyProductActivitySubcomponent extends AndroidInjector<CopyProductActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CopyProductActivity> {
    @Override
    AndroidInjector<CopyProductActivity> create(@BindsInstance CopyProductActivity instance);
  }
}
