/*
 * Injector subcomponent for ResultExpressListActivity; its Factory binds the given activity into
 * the subgraph and returns an injector that fills its @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.delivery.express.select.ResultExpressListActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ResultExpressListActivitySubcomponent extends AndroidInjector<ResultExpressListActivity>{
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ResultExpressListActivity> {
        @Override
        AndroidInjector<ResultExpressListActivity> create(@BindsInstance ResultExpressListActivity instance);
    }
}
