/*
 * Root Dagger component for the app, built from six modules. It exposes the app-wide managers
 * through getters, hands out the view subcomponent, and fills @Inject members of the application
 * and of three adapters that Dagger does not construct itself.
 */
package com.cytatix.operator.injection;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationAdapter;
import com.cytatix.operator.biz.offline.product.OfflineProductListAdapter;
import com.cytatix.operator.biz.stock.product.ProductSKUStockAdapter;
import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.FinanceManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.StatisticManager;
import com.cytatix.operator.k.presenter.ManagerRegistry;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.injection2.EmptyBindingModule;
import com.cytatix.operator.injection2.OfflineDataModule;
import com.cytatix.operator.injection2.RequestModule;
import com.cytatix.operator.injection2.ServiceModule;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.Component;
import dagger.android.AndroidInjectionModule;

/**
 * Dagger builds this graph from these modules at compile time, and a binding needed here but
 * missing from all of them fails the build.
 */
@Component(modules = {AndroidInjectionModule.class, EmptyBindingModule.class, ServiceModule.class,
        AppModule.class, OfflineDataModule.class, RequestModule.class})
public interface AppComponent {
    // Each call returns a subcomponent that shares this graph's bindings and fills the members of
    // adapters, views and dialogs.
    ViewInjectorSubcomponent getViewInjector();

    /**
     * 获取数据中心
     */
    DataManager getDataManager();

    SessionManager getSessionManager();

    /**
     * 获取请求对象
     */
    KpOperatorApiManager getApiManager();

    BulletinManager getBulletinManager();

    ManagerRegistry getManagerRegistry();

    /**
     * 获取ModuleChecker
     */
    ModuleChecker getModuleChecker();

    // Fills the application's @Inject members; this must run before the application reads any of
    // them.
    void injectApp(KpApp kpApp);

    /**
     * 企业及企业设置
     */
    CorporationManager getCorporationManager();

    FinanceManager getFinanceManager();
    StatisticManager summaryManager();

    // These three fill @Inject fields of adapters created by hand; the fields stay null until
    // inject is called.
    void inject(ProductSKUStockAdapter productSKUStockAdapter);

    void inject(OfflineProductListAdapter offlineProductListAdapter);

    void inject(DeliveryOperationAdapter deliveryOperationAdapter);
}
