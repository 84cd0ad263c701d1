/*
 * Dagger member injector for OfflineSaleActivity: injectMembers takes one value from each provider
 * and sets the injector field and then cartManager through the static helpers. The injector set
 * here is what androidInjector() returns to fragments. cartManager is what the cart badge refresh
 * queries, so both must be in place before the activity uses them.
 */
package com.cytatix.operator.biz.offline;

import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;

public final class OfflineSaleActivityMembersInjector implements MembersInjector<OfflineSaleActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<OfflineOrderManager> offlineOrderManagerProvider;

    public OfflineSaleActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<OfflineOrderManager> offlineOrderManagerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.offlineOrderManagerProvider = offlineOrderManagerProvider;
    }

    @Override
    public void injectMembers(OfflineSaleActivity instance) {
        injectAndroidInjector(instance, androidInjectorProvider.get());
        injectCartManager(instance, offlineOrderManagerProvider.get());
    }

    public static void injectAndroidInjector(OfflineSaleActivity offlineSaleActivity, DispatchingAndroidInjector<Object> androidInjector) {
        offlineSaleActivity.injector = androidInjector;
    }

    public static void injectCartManager(OfflineSaleActivity offlineSaleActivity, OfflineOrderManager offlineOrderManager) {
        offlineSaleActivity.cartManager = offlineOrderManager;
    }
}
