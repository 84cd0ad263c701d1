/*
 * Dagger subcomponent that supplies dependencies to a ProductMultipleShareActivity through an
 * injector created by the nested factory.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 ProductMultipleShareActivity 注入依赖
 */
@Subcomponent
public interface ProductMultipleShareSubcomponent extends AndroidInjector<ProductMultipleShareActivity> {
    /**
     * No modules are declared, so apart from the bound activity the parent component must provide
     * all bindings this activity injects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductMultipleShareActivity> {
        @Override
        AndroidInjector<ProductMultipleShareActivity> create(@BindsInstance ProductMultipleShareActivity instance);
    }

}
