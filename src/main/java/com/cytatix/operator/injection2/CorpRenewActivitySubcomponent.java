/*
 * Injector subcomponent for CorpRenewActivity; the Factory's create binds that activity instance
 * and returns the injector that fills its @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CorpRenewActivitySubcomponent extends AndroidInjector<CorpRenewActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CorpRenewActivity> {
        @Override
        AndroidInjector<CorpRenewActivity> create(@BindsInstance CorpRenewActivity instance);
    }
}
