package com.cytatix.operator.biz.offline;

import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Dagger assigns injector and cartManager directly, so both fields must stay non-private.
 */
public final class OfflineSaleActivityMembersInjector implements MembersInjector<OfflineSaleActivity> {
    public static void injectAndroidInjector(OfflineSaleActivity offlineSaleActivity, DispatchingAndroidInjector<Object> androidInjector) {
        offlineSaleActivity.injector = androidInjector;
    }

    public static void injectCartManager(OfflineSaleActivity offlineSaleActivity, OfflineOrderManager offlineOrderManager) {
        offlineSaleActivity.cartManager = offlineOrderManager;
    }
}
