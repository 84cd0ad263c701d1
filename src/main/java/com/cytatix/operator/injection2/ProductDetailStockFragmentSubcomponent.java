/*
 * Dagger subcomponent whose generated injector fills the @Inject members of a
 * ProductDetailStockFragment instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.productDetail.ProductDetailStockFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 ProductDetailStockFragment 注入依赖
 */
@Subcomponent
public interface ProductDetailStockFragmentSubcomponent extends AndroidInjector<ProductDetailStockFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductDetailStockFragment> {
        @Override
        AndroidInjector<ProductDetailStockFragment> create(@BindsInstance ProductDetailStockFragment instance);
    }

}
