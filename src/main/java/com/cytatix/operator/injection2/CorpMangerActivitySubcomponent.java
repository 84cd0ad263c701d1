/*
 * Dagger subcomponent that performs member injection into a CorpMangerActivity; Dagger generates
 * its implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CorpMangerActivitySubcomponent
    extends AndroidInjector<CorpMangerActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CorpMangerActivity> {
    @Override
    AndroidInjector<CorpMangerActivity> create(@BindsInstance CorpMangerActivity instance);
  }
}
