/*
 * Dagger members injector for the data loading activity. injectMembers takes one instance from
 * each of three providers and assigns it through a static setter. The setter names differ from the
 * fields they set: injectDataLoader sets preloader, injectSyncManager sets dataManager, and
 * injectStartupPresenter sets accountManager.
 */
package com.cytatix.operator.biz.login;

import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataLoadingActivity_MembersInjector implements MembersInjector<DataLoadingActivity> {
    private final Provider<BulletinManager> preloaderProvider;
    private final Provider<DataManager> syncManagerProvider;
    private final Provider<SessionManager> accountManagerProvider;

    public DataLoadingActivity_MembersInjector(Provider<BulletinManager> preloaderProvider, Provider<DataManager> syncManagerProvider, Provider<SessionManager> accountManagerProvider) {
        this.preloaderProvider = preloaderProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public void injectMembers(DataLoadingActivity instance) {
        injectDataLoader(instance, preloaderProvider.get());
        injectSyncManager(instance, syncManagerProvider.get());
        // The three assignments are independent, so their order does not matter. Each get returns
        // a new or a shared instance according to how the provider is scoped.
        injectStartupPresenter(instance, accountManagerProvider.get());
    }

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
