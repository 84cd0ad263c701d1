/*
 * Dagger Android subcomponent that injects a VoiceBroadcastActivity through an injector built per
 * instance by its factory.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface VoiceBroadcastSubcomponent extends AndroidInjector<VoiceBroadcastActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<VoiceBroadcastActivity> {
        @Override
        AndroidInjector<VoiceBroadcastActivity> create(@BindsInstance VoiceBroadcastActivity instance);
    }
}
