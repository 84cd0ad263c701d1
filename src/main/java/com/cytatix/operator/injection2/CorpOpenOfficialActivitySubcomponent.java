/*
 * Dagger subcomponent that injects the @Inject members of a CorpOpenOfficialActivity; Dagger
 * generates the implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CorpOpenOfficialActivitySubcomponent
    extends AndroidInjector<CorpOpenOfficialActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CorpOpenOfficialActivity> {
    @Override
    AndroidInjector<CorpOpenOfficialActivity> create(
        @BindsInstance CorpOpenOfficialActivity instance);
  }
}
