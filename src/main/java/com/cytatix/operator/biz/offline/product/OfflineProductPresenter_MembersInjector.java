/*
 * Static setters that put each manager dependency into the presenter's package-visible fields.
 * They must run before any presenter method that uses that manager.
 */
package com.cytatix.operator.biz.offline.product;

import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;

import dagger.MembersInjector;

public final class OfflineProductPresenter_MembersInjector implements MembersInjector<OfflineProductPresenter2> {

    @Override
    public void injectMembers(OfflineProductPresenter2 instance) {
    }

    public static void injectOfflineDataManager(OfflineProductPresenter2 instance, OfflineCorpManager offlineDataManager) {
        instance.offlineDataManager = offlineDataManager;
    }
    /**
     * getDefaultPriceIndex and saveProductExtend read this manager, so it must be set before
     * either runs.
     */
    public static void injectShoppingCartManager(OfflineProductPresenter2 instance, OfflineOrderManager shoppingCartManager) {
        instance.shoppingCartManager = shoppingCartManager;
    }

    /**
     * loadProducts and showToast query through this manager.
     */
    public static void injectProductRepository(OfflineProductPresenter2 instance, OfflineProductManager productRepository) {
        instance.productRepository = productRepository;
    }
}
