/*
 * Supplies a SkuPriceEditActivity with its CorporationManager under Dagger's MembersInjector
 * contract. injectMembers takes a value from the Provider on every call and passes it to the
 * static injectDependency, which only assigns the activity's skuDataRepository field, so that
 * field cannot be private.
 */
package com.cytatix.operator.biz.product.add.price;

import com.cytatix.operator.data.CorporationManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SkuPriceEditActivityInjector implements MembersInjector<SkuPriceEditActivity> {

    private final Provider<CorporationManager> skuDataRepositoryProvider;

    public SkuPriceEditActivityInjector(Provider<CorporationManager> skuDataRepositoryProvider) {
        this.skuDataRepositoryProvider = skuDataRepositoryProvider;
    }

    @Override
    public void injectMembers(SkuPriceEditActivity instance) {
        injectDependency(instance, skuDataRepositoryProvider.get());
    }

    public static void injectDependency(SkuPriceEditActivity instance, CorporationManager skuDataRepository) {
        instance.skuDataRepository = skuDataRepository;
    }
}
