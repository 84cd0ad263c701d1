/*
 * Dagger Android subcomponent that injects a CloudLabelTemplateDetailActivity, using bindings from
 * its parent plus the activity instance itself.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CloudLabelTemplateDetailSubcomponent extends AndroidInjector<CloudLabelTemplateDetailActivity> {

    /**
     * Package-private factory; Dagger supplies the implementation that builds one injector per
     * activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CloudLabelTemplateDetailActivity> {
        @Override
        AndroidInjector<CloudLabelTemplateDetailActivity> create(@BindsInstance CloudLabelTemplateDetailActivity instance);
    }

}
