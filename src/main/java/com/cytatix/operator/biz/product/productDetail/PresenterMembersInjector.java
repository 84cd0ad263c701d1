/*
 * Dagger members injector for ProductDetailPresenter. Each injectMembers call takes a DataManager
 * from the provider and writes it into the presenter's dataManager field through the static
 * helper, which can also be called directly.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector <ProductDetailPresenter>{
    private final Provider<DataManager> dataManagerProvider;

    public PresenterMembersInjector(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(ProductDetailPresenter instance) {
        injectCorpManager(instance, dataManagerProvider.get());
    }

    public static void injectCorpManager(ProductDetailPresenter instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }
}
