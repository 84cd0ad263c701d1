/*
 * Injector subcomponent for MessageActivity; its Factory binds the activity so that bindings
 * inside the subgraph can depend on it.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.bulletin.MessageActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MessageActivitySubcomponent extends AndroidInjector<MessageActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MessageActivity> {
        @Override
        AndroidInjector<MessageActivity> create(@BindsInstance MessageActivity instance);
    }
}
