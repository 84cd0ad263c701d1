/*
 * Dagger-Android subcomponent for ShareBenefitManagerActivity: create() binds the activity into
 * this graph via @BindsInstance and returns the AndroidInjector that fills that activity's @Inject
 * members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.shareBenefit.ShareBenefitManagerActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ShareBenefitManagerSubcomponent extends AndroidInjector<ShareBenefitManagerActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShareBenefitManagerActivity> {
        @Override
        AndroidInjector<ShareBenefitManagerActivity> create(@BindsInstance ShareBenefitManagerActivity instance);
    }
}
