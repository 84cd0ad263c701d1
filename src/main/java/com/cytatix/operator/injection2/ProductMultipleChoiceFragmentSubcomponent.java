/*
 * Dagger subcomponent that builds an injector for a ProductMultipleChoiceFragment and uses it to
 * fill the fragment's injected fields.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 ProductMultipleChoiceFragment 注入依赖
 */
@Subcomponent
public interface ProductMultipleChoiceFragmentSubcomponent extends AndroidInjector<ProductMultipleChoiceFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductMultipleChoiceFragment> {
        @Override
        AndroidInjector<ProductMultipleChoiceFragment> create(@BindsInstance ProductMultipleChoiceFragment instance);
    }

}
