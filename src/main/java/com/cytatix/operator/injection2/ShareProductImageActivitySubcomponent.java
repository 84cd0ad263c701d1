/*
 * Injector for ShareProductImageActivity: create binds the activity instance to a new
 * subcomponent, and inject fills its @Inject members from the graph.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.ShareProductImageActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ShareProductImageActivitySubcomponent extends AndroidInjector<ShareProductImageActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ShareProductImageActivity> {
    @Override
    AndroidInjector<ShareProductImageActivity> create(@BindsInstance ShareProductImageActivity instance);
  }
}
