/*
 * Dagger subcomponent whose generated injector performs member injection on a UnitRuleActivity.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 UnitRuleActivity 注入依赖
 */
@Subcomponent
public interface UnitRuleSubcomponent extends AndroidInjector<UnitRuleActivity> {
    /**
     * No modules are declared, so apart from the bound activity all bindings must be available in
     * the parent component.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UnitRuleActivity> {
        @Override
        AndroidInjector<UnitRuleActivity> create(@BindsInstance UnitRuleActivity instance);
    }

}
