package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

public final class StockFragmentMembersInjector implements MembersInjector<ProductDetailStockFragment> {
    /**
     * Writes the CorporationManager straight into the fragment's warehouseRepository field.
     */
    public static void injectFragmentPresenter(ProductDetailStockFragment instance, CorporationManager warehouseRepository) {
        instance.warehouseRepository = warehouseRepository;
    }
}
