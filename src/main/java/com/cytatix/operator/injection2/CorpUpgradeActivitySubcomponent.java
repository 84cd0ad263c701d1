/*
 * Dagger subcomponent for CorpUpgradeActivity; create binds the activity into the subgraph, and
 * the returned injector fills its @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CorpUpgradeActivitySubcomponent extends AndroidInjector<CorpUpgradeActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CorpUpgradeActivity> {
        @Override
        AndroidInjector<CorpUpgradeActivity> create(@BindsInstance CorpUpgradeActivity instance);
    }
}
