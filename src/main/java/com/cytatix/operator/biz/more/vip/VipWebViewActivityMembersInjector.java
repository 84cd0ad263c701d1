/*
 * Dagger member injector that sets VipWebViewActivity's package-visible apiManager field from its
 * provider on each injectMembers call. The field must be set before initPage builds the page URL.
 */
package com.cytatix.operator.biz.more.vip;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipWebViewActivityMembersInjector implements MembersInjector<VipWebViewActivity> {
    private final Provider<KpOperatorApiManager> kpOperatorApiManagerProvider;

    public VipWebViewActivityMembersInjector(Provider<KpOperatorApiManager> kpOperatorApiManagerProvider) {
        this.kpOperatorApiManagerProvider = kpOperatorApiManagerProvider;
    }

    @Override
    public void injectMembers(VipWebViewActivity instance) {
        injectApiManager(instance, kpOperatorApiManagerProvider.get());
    }

    /**
     * Static so the field can be set without an injector instance.
     */
    public static void injectApiManager(VipWebViewActivity vipWebViewActivity, KpOperatorApiManager kpOperatorApiManager) {
        vipWebViewActivity.apiManager = kpOperatorApiManager;
    }
}
