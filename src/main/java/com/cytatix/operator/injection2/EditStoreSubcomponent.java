/*
 * Dagger subcomponent whose generated injector fills the @Inject members of an EditStoreActivity
 * instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 EditStoreActivity 注入依赖
 */
@Subcomponent
public interface EditStoreSubcomponent extends AndroidInjector<EditStoreActivity> {
    /**
     * Dagger implements this factory; the activity passed in is bound into the graph and the other
     * bindings come from the parent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditStoreActivity> {
        @Override
        AndroidInjector<EditStoreActivity> create(@BindsInstance EditStoreActivity instance);
    }

}
