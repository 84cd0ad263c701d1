package com.cytatix.operator.biz.more.setting.cloudsetting;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

/**
 * Static setters that each assign one dependency field on CloudCustomActivity; the fields must
 * stay non-private for these assignments to compile.
 */
public final class CloudCustomActivityMembersInjector implements MembersInjector<CloudCustomActivity> {

    public static void injectApiManager(CloudCustomActivity instance, KpOperatorApiManager apiManager) {
        instance.apiManager = apiManager;

    }

    public static void injectShopSettingManager(CloudCustomActivity instance, CorporationManager userInfoManager) {
        instance.userInfoManager = userInfoManager;

    }

    public static void injectCloudProductManager(CloudCustomActivity instance, SessionManager cloudRepository) {
        instance.cloudRepository = cloudRepository;

    }

}
