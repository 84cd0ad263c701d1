/*
 * Dagger subcomponent that injects PortManagerActivity: the Factory binds the given activity via
 * @BindsInstance and returns an AndroidInjector that fills its @Inject fields and methods.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.portmanager.PortManagerActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PortManagerSubcomponent extends AndroidInjector<PortManagerActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PortManagerActivity> {
        @Override
        AndroidInjector<PortManagerActivity> create(@BindsInstance PortManagerActivity instance);
    }
}
