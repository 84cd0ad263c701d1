/*
 * Dagger subcomponent whose generated injector performs member injection on a ProductListActivity.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.list.ProductListActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 ProductListActivity 注入依赖
 */
@Subcomponent
public interface ProductListActivitySubcomponent extends AndroidInjector<ProductListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductListActivity> {
        @Override
        AndroidInjector<ProductListActivity> create(@BindsInstance ProductListActivity instance);
    }

}
