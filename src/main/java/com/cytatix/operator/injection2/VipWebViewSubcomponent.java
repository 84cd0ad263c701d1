/*
 * Dagger subcomponent whose generated injector fills the @Inject members of a VipWebViewActivity
 * instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.vip.VipWebViewActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 VipWebViewActivity 注入依赖
 */
@Subcomponent
public interface VipWebViewSubcomponent extends AndroidInjector<VipWebViewActivity> {
    /**
     * Dagger implements create; the bound activity joins this graph, and every other binding comes
     * from the parent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VipWebViewActivity> {
        @Override
        AndroidInjector<VipWebViewActivity> create(@BindsInstance VipWebViewActivity instance);
    }

}
