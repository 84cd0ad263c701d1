package com.cytatix.operator.biz.offline.product;

import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

public final class OfflineProductListFragment_MembersInjector implements MembersInjector<OfflineProductListFragment> {
    /**
     * Writes package-visible fields directly. The injected presenter is also what createPresenter
     * returns, so injection must happen before the base class asks for it.
     */
    public static void injectPresenter(OfflineProductListFragment instance, OfflineProductPresenter2 productPresenter) {
        instance.productPresenter = productPresenter;
    }

    public static void injectOfflineProductRepository(OfflineProductListFragment instance, OfflineOrderManager offlineProductRepository) {
        instance.offlineProductRepository = offlineProductRepository;
    }
}
