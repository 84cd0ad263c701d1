package com.cytatix.operator.biz.product;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

public final class ShareProductImageActivityInjector implements MembersInjector<ShareProductImageActivity> {
    public static void injectCorpService(ShareProductImageActivity instance, CorporationManager corpService) {
        instance.corpService = corpService;
    }

    public static void injectStaffManager(ShareProductImageActivity instance, SessionManager staffManager) {
        instance.staffManager = staffManager;
    }
}
