/*
 * Subcomponent that injects an AddGraphicDetailsActivity: its Factory binds the passed activity
 * into the graph with @BindsInstance and returns an injector that fills its @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AddGraphicDetailsSubcomponent extends AndroidInjector<AddGraphicDetailsActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddGraphicDetailsActivity> {
        @Override
        AndroidInjector<AddGraphicDetailsActivity> create(@BindsInstance AddGraphicDetailsActivity instance);
    }
}
