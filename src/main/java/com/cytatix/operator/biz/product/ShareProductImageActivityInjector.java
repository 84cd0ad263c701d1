/*
 * Fills the activity's two @Inject fields. Each injectMembers call takes one instance from each
 * provider and assigns it through the static helpers. The fields are package-private, so this
 * class in the same package can write them directly.
 */
package com.cytatix.operator.biz.product;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareProductImageActivityInjector implements MembersInjector<ShareProductImageActivity> {
    private final Provider<CorporationManager> corpServiceProvider;
    private final Provider<SessionManager> staffManagerProvider;

    public ShareProductImageActivityInjector(Provider<CorporationManager> corpServiceProvider, Provider<SessionManager> staffManagerProvider) {
        this.corpServiceProvider = corpServiceProvider;
        this.staffManagerProvider = staffManagerProvider;
    }

    @Override
    public void injectMembers(ShareProductImageActivity instance) {
        // corpService is set before staffManager; both must be set before initPage reads them.
        injectCorpService(instance, corpServiceProvider.get());
        injectStaffManager(instance, staffManagerProvider.get());
    }

    public static void injectCorpService(ShareProductImageActivity instance, CorporationManager corpService) {
        instance.corpService = corpService;
    }

    public static void injectStaffManager(ShareProductImageActivity instance, SessionManager staffManager) {
        instance.staffManager = staffManager;
    }
}
