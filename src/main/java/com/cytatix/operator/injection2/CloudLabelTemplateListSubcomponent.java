/*
 * Dagger-Android subcomponent for CloudLabelTemplateListActivity: its Factory takes the activity,
 * binds it as an instance, and returns an AndroidInjector that injects that same activity's
 * members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CloudLabelTemplateListSubcomponent extends AndroidInjector<CloudLabelTemplateListActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CloudLabelTemplateListActivity> {
        @Override
        AndroidInjector<CloudLabelTemplateListActivity> create(@BindsInstance CloudLabelTemplateListActivity instance);
    }
}
