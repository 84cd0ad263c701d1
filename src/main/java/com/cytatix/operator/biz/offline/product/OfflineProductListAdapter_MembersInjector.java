package com.cytatix.operator.biz.offline.product;

import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

public final class OfflineProductListAdapter_MembersInjector implements MembersInjector<OfflineProductListAdapter> {
    /**
     * Writes the package-visible field directly, so the field must not become private.
     */
    public static void injectRepository(OfflineProductListAdapter instance, OfflineOrderManager repository) {
        instance.repository = repository;
    }
}
