/*
 * Dagger subcomponent whose generated injector fills the @Inject members of a
 * CopyProductDetailFragment instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 CopyProductDetailFragment 注入依赖
 */
@Subcomponent
public interface CopyProductDetailFragmentSubcomponent extends AndroidInjector<CopyProductDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CopyProductDetailFragment> {
        @Override
        AndroidInjector<CopyProductDetailFragment> create(@BindsInstance CopyProductDetailFragment instance);
    }

}
