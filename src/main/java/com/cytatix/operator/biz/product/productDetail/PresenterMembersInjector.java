package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector <ProductDetailPresenter>{
    /**
     * Writes the DataManager straight into the presenter's dataManager field.
     */
    public static void injectCorpManager(ProductDetailPresenter instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }
}
