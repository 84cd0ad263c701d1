/*
 * Dagger subcomponent whose generated injector performs member injection on a DrawerMenuFragment.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.DrawerMenuFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 DrawerMenuFragment 注入依赖
 */
@Subcomponent
public interface DrawerMenuFragmentSubcomponent extends AndroidInjector<DrawerMenuFragment> {
    /**
     * No modules are declared, so apart from the bound fragment all bindings must be available in
     * the parent component.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DrawerMenuFragment> {
        @Override
        AndroidInjector<DrawerMenuFragment> create(@BindsInstance DrawerMenuFragment instance);
    }

}
