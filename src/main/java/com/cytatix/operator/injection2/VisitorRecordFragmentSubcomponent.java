/*
 * Dagger subcomponent that injects the @Inject members of a VisitorRecordFragment; its
 * implementation is generated by Dagger.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.cloudstore.visitor.VisitorRecordFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface VisitorRecordFragmentSubcomponent
    extends AndroidInjector<VisitorRecordFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<VisitorRecordFragment> {
    @Override
    AndroidInjector<VisitorRecordFragment> create(@BindsInstance VisitorRecordFragment instance);
  }
}
