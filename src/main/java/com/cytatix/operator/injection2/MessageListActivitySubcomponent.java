/*
 * Injector subcomponent for MessageListActivity; the Factory binds the given activity into the
 * subgraph and returns its member injector.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.bulletin.list.MessageListActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MessageListActivitySubcomponent extends AndroidInjector<MessageListActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MessageListActivity> {
        @Override
        AndroidInjector<MessageListActivity> create(@BindsInstance MessageListActivity instance);
    }
}
