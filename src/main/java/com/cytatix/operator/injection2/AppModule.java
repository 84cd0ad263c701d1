/*
 * Dagger module that supplies the Application object and a set of manager singletons to the graph.
 * Its only constructor takes the Application, so the module has to be built by hand and passed in
 * when the component is created. Every provider other than provideApplication returns its class's
 * getInstance().
 */
package com.cytatix.operator.injection2;

import android.app.Application;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.NetworkManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.k.presenter.ManagerRegistry;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.ActivityStackManager;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    /**
     * Set once in the constructor; provideApplication returns this same object.
     */
    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }

    /**
     * None of these providers has a scope, so Dagger calls them on each injection, and any sharing
     * of instances rests on getInstance.
     */
    @Provides
    KpOperatorApiManager provideApiManager() {
        return KpOperatorApiManager.getInstance();
    }

    @Provides
    RealmSessionManager provideCacheManager() {
        return RealmSessionManager.getInstance();
    }

    @Provides
    DataManager provideDataManager() {
        return DataManager.getInstance();
    }

    @Provides
    ActivityStackManager provideSettingsHelper() {
        return ActivityStackManager.getInstance();
    }

    @Provides
    NetworkManager provideSyncManager() {
        return NetworkManager.getInstance();
    }

    @Provides
    LocalManager provideConfigManager() {
        return LocalManager.getInstance();
    }

    @Provides
    SessionManager providePrinterManager() {
        return SessionManager.getInstance();
    }

    @Provides
    ManagerRegistry provideOrderRepository() {
        return ManagerRegistry.getInstance();
    }
}
