/*
 * Dagger subcomponent for MessageDetailActivity; create binds that activity instance and returns
 * the injector that fills its @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MessageDetailActivitySubcomponent extends AndroidInjector<MessageDetailActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MessageDetailActivity> {
        @Override
        AndroidInjector<MessageDetailActivity> create(@BindsInstance MessageDetailActivity instance);
    }
}
