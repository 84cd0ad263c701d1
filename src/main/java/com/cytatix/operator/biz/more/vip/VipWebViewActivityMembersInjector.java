package com.cytatix.operator.biz.more.vip;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public final class VipWebViewActivityMembersInjector implements MembersInjector<VipWebViewActivity> {
    /**
     * The field is package-private so this injector in the same package can set it.
     */
    public static void injectApiManager(VipWebViewActivity vipWebViewActivity, KpOperatorApiManager kpOperatorApiManager) {
        vipWebViewActivity.apiManager = kpOperatorApiManager;
    }
}
