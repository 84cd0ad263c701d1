/*
 * Injects ProductDetailFragment; the Factory binds the given fragment instance, and inject then
 * assigns its annotated fields from the available bindings.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.productDetail.ProductDetailFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProductDetailFragmentSubcomponent extends AndroidInjector<ProductDetailFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ProductDetailFragment> {
    @Override
    AndroidInjector<ProductDetailFragment> create(@BindsInstance ProductDetailFragment instance);
  }
}
