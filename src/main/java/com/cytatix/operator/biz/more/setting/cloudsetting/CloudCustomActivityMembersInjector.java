/*
 * Dagger members injector for CloudCustomActivity: injectMembers takes one object from each of
 * three providers and passes it to a static setter that writes the matching activity field
 * directly. The setters take the instance as a parameter, so they can also be called without
 * building an injector.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudCustomActivityMembersInjector implements MembersInjector<CloudCustomActivity> {
    private final Provider<KpOperatorApiManager> apiManagerProvider;
    private final Provider<CorporationManager> userInfoManagerProvider;
    private final Provider<SessionManager> cloudRepositoryProvider;

    public CloudCustomActivityMembersInjector(Provider<KpOperatorApiManager> apiManagerProvider, Provider<CorporationManager> userInfoManagerProvider, Provider<SessionManager> cloudRepositoryProvider) {
        this.apiManagerProvider = apiManagerProvider;
        this.userInfoManagerProvider = userInfoManagerProvider;
        this.cloudRepositoryProvider = cloudRepositoryProvider;
    }

    @Override
    public void injectMembers(CloudCustomActivity instance) {
        // Each provider is asked on every injection, so whether the activity gets a shared or a
        // new object depends on how that provider is scoped.
        injectApiManager(instance, apiManagerProvider.get());
        injectShopSettingManager(instance, userInfoManagerProvider.get());
        injectCloudProductManager(instance, cloudRepositoryProvider.get());
    }

    public static void injectApiManager(CloudCustomActivity instance, KpOperatorApiManager apiManager) {
        instance.apiManager = apiManager;

    }

    /**
     * Assigns the userInfoManager field, whatever the method name suggests.
     */
    public static void injectShopSettingManager(CloudCustomActivity instance, CorporationManager userInfoManager) {
        instance.userInfoManager = userInfoManager;

    }

    public static void injectCloudProductManager(CloudCustomActivity instance, SessionManager cloudRepository) {
        instance.cloudRepository = cloudRepository;

    }

}
