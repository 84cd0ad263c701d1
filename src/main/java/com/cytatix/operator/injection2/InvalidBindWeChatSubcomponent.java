/*
 * Dagger subcomponent that builds an injector for an InvalidBindWeChatActivity and uses it to fill
 * the activity's injected fields.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 InvalidBindWeChatActivity 注入依赖
 */
@Subcomponent
public interface InvalidBindWeChatSubcomponent extends AndroidInjector<InvalidBindWeChatActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InvalidBindWeChatActivity> {
        @Override
        AndroidInjector<InvalidBindWeChatActivity> create(@BindsInstance InvalidBindWeChatActivity instance);
    }

}
