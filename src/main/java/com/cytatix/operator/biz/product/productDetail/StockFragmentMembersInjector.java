/*
 * Dagger members injector for ProductDetailStockFragment. Each injectMembers call takes a
 * CorporationManager from the provider and stores it in the fragment's warehouseRepository field
 * through the static helper, which can also be called on its own.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockFragmentMembersInjector implements MembersInjector<ProductDetailStockFragment> {
    private final Provider<CorporationManager> warehouseRepositoryProvider;

    public StockFragmentMembersInjector(Provider<CorporationManager> warehouseRepositoryProvider) {
        this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    }

    @Override
    public void injectMembers(ProductDetailStockFragment instance) {
        injectFragmentPresenter(instance, warehouseRepositoryProvider.get());
    }

    public static void injectFragmentPresenter(ProductDetailStockFragment instance, CorporationManager warehouseRepository) {
        instance.warehouseRepository = warehouseRepository;
    }
}
