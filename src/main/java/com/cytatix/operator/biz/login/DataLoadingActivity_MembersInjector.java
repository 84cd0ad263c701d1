package com.cytatix.operator.biz.login;

import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

/**
 * Method names differ from the fields they set. BulletinManager goes to preloader, DataManager to
 * dataManager and SessionManager to accountManager.
 */
public final class DataLoadingActivity_MembersInjector implements MembersInjector<DataLoadingActivity> {
    public static void injectDataLoader(DataLoadingActivity instance, BulletinManager preloader) {
        instance.preloader = preloader;
    }

    public static void injectSyncManager(DataLoadingActivity instance, DataManager syncManager) {
        instance.dataManager = syncManager;
    }

    public static void injectStartupPresenter(DataLoadingActivity instance, SessionManager accountManager) {
        instance.accountManager = accountManager;
    }
}
