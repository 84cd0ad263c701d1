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
 * AppModule has only a constructor taking an Application, so an AppModule instance has to be
 * supplied when this component is built.
 */
@Component(modules = {AndroidInjectionModule.class, EmptyBindingModule.class, ServiceModule.class,
        AppModule.class, OfflineDataModule.class, RequestModule.class})
public interface AppComponent {
    ViewInjectorSubcomponent getViewInjector();

    /**
     * 获取数据中心
     */
    DataManager getDataManager();

    // Accessor names do not match their return types. Dagger resolves each one by its return type
    // alone.
    SessionManager getPrinterManager();

    /**
     * 获取请求对象
     */
    KpOperatorApiManager getApiManager();

    BulletinManager getNetworkComponent();

    ManagerRegistry getOrderRepository();

    /**
     * 获取ModuleChecker
     */
    ModuleChecker getViewHelper();

    void injectApp(KpApp kpApp);

    /**
     * 管理器中心; each of these names is resolved by its return type alone, like the ones above.
     */
    DataManager getManagers();
    DataManager getDataComponent();
    DataManager getManagerComponent();
    DataManager getDataManagers();
    DataManager dataManager();
    DataManager dataManagers();
    DataManager dataComponent();
    DataManager getManagerHolder();
    DataManager getDebugComponent();
    DataManager getServiceManager();
    DataManager getMainComponent();
    DataManager getCorpComponent();
    DataManager getDataCenter();
    DataManager getBizComponent();
    DataManager getBizManagers();
    DataManager getBizManager();
    DataManager getCoreManagers();
    DataManager getRepository();
    DataManager getDataModule();
    DataManager getBaseDataManager();
    DataManager getOnlineComponent();
    DataManager online();
    DataManager managerComponent();
    DataManager getAlternateDataComponent();

    /**
     * 会话: login, account and current staff.
     */
    SessionManager getSessionManager();
    SessionManager sessionManager();
    SessionManager getAccountManager();
    SessionManager accountManager();
    SessionManager getAccountComponent();
    SessionManager getAccountInfo();
    SessionManager getAccountModule();
    SessionManager getSession();
    SessionManager getSessionComponent();
    SessionManager getStaffManager();
    SessionManager getStaffComponent();
    SessionManager getLoginManager();
    SessionManager loginManager();
    SessionManager getUserManager();
    SessionManager getPermissionManager();
    SessionManager j();

    /**
     * 企业及企业设置
     */
    CorporationManager b();
    CorporationManager getCorporationManager();
    CorporationManager getCorpManager();
    CorporationManager getCorpSetting();
    CorporationManager getCorporationSettings();
    CorporationManager getSettingManager();
    CorporationManager settingManager();
    CorporationManager getStockConfig();
    CorporationManager getStockSetting();
    CorporationManager getSettings();
    CorporationManager getAccount();
    CorporationManager getSupplierManager();
    CorporationManager userComponent();

    /**
     * 离线管理器
     */
    ManagerRegistry getManagerRegistry();
    ManagerRegistry getOfflineManagers();
    ManagerRegistry getOfflineManager();
    ManagerRegistry getOfflineComponent();
    ManagerRegistry offline();
    ManagerRegistry getOfflineDataManager();

    /**
     * 请求对象和服务器地址
     */
    KpOperatorApiManager apiManager();
    KpOperatorApiManager getApiConfig();
    KpOperatorApiManager getApiProvider();
    KpOperatorApiManager getRepositories();
    KpOperatorApiManager getServerConfig();
    KpOperatorApiManager getUrlManager();
    KpOperatorApiManager urlManager();

    /**
     * 视图注入
     */
    ViewInjectorSubcomponent getInjector();
    ViewInjectorSubcomponent getComponent();
    ViewInjectorSubcomponent getSubComponent();
    ViewInjectorSubcomponent getAdapterInjector();
    ViewInjectorSubcomponent getUserComponent();

    FinanceManager getFinanceManager();
    BulletinManager getBulletinManager();
    StatisticManager summaryManager();

    void inject(ProductSKUStockAdapter productSKUStockAdapter);

    void inject(OfflineProductListAdapter offlineProductListAdapter);

    void inject(DeliveryOperationAdapter deliveryOperationAdapter);
}
