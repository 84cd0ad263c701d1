/*
 * Dagger members injector for CloudSettingActivity: injectMembers pulls one object from each of
 * four providers and hands each to a static setter that assigns a package-visible field of the
 * activity. The setters are public and static, so the same assignments can be made without an
 * injector instance. Provider field names, setter names and target field names do not line up one
 * to one, so the assignment inside each setter is the only reliable guide to which field it fills.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudSettingActivityMembersInjector implements MembersInjector<CloudSettingActivity> {
    private final Provider<CorporationManager> dataManagerProvider;
    private final Provider<PrintManager> cloudStoreRepoProvider;
    private final Provider<SessionManager> userInfoManagerProvider;
    private final Provider<ModuleChecker> permissionManagerProvider;

    public CloudSettingActivityMembersInjector(Provider<CorporationManager> dataManagerProvider, Provider<PrintManager> cloudStoreRepoProvider, Provider<SessionManager> userInfoManagerProvider, Provider<ModuleChecker> permissionManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.cloudStoreRepoProvider = cloudStoreRepoProvider;
        this.userInfoManagerProvider = userInfoManagerProvider;
        this.permissionManagerProvider = permissionManagerProvider;
    }

    @Override
    public void injectMembers(CloudSettingActivity instance) {
        // Each setter writes one distinct field, so the order of these four calls has no effect on
        // the result.
        injectShopSettingManager(instance, dataManagerProvider.get());
        injectLocalConfigManager(instance, cloudStoreRepoProvider.get());
        injectCloudProductManager(instance, userInfoManagerProvider.get());
        injectResourceHelper(instance, permissionManagerProvider.get());
    }

    public static void injectShopSettingManager(CloudSettingActivity instance, CorporationManager dataManager) {
        instance.dataManager = dataManager;

    }

    public static void injectLocalConfigManager(CloudSettingActivity instance, PrintManager cloudStoreRepo) {
        instance.cloudStoreRepo = cloudStoreRepo;

    }

    public static void injectCloudProductManager(CloudSettingActivity instance, SessionManager userInfoManager) {
        instance.userInfoManager = userInfoManager;

    }

    public static void injectResourceHelper(CloudSettingActivity instance, ModuleChecker permissionManager) {
        instance.permissionManager = permissionManager;

    }

}
