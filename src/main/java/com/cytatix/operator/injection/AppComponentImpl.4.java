package com.cytatix.operator.injection;

import android.app.Application;
import com.cytatix.operator.base.GlobalErrorHandler;
import com.cytatix.operator.base.GlobalErrorHandler_Factory;
import com.cytatix.operator.base.HotfixManager;
import com.cytatix.operator.base.HotfixManager_Factory;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.KpApp_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog_Factory;
import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.bulletin.BulletinManager_Factory;
import com.cytatix.operator.common.screenShot.ScreenShotListener_Factory;
import com.cytatix.operator.common.screenShot.ScreenShotManager;
import com.cytatix.operator.common.screenShot.ScreenShotManager_Factory;
import com.cytatix.operator.common.screenShot.ServiceLifecycleObserver;
import com.cytatix.operator.common.screenShot.ServiceLifecycleObserver_Factory;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.TransferManager;
import com.cytatix.operator.k.presenter.ManagerRegistry;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;
import com.cytatix.operator.injection2.AllFlowSubcomponent;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.injection2.AppModule_ProvideApplicationFactory;
import com.cytatix.operator.injection2.AppModule_ProvideDataManagerFactory;
import com.cytatix.operator.injection2.AppModule_ProvideManagerRegistryFactory;
import com.cytatix.operator.injection2.AppModule_ProvideRealmSessionManagerFactory;
import com.cytatix.operator.injection2.AppModule_ProvideSessionManagerFactory;
import com.cytatix.operator.injection2.AppModule_ProvideUserManagerFactory;
import com.cytatix.operator.injection2.DeliveryPrintEntrySubcomponent;
import com.cytatix.operator.injection2.HomeFragmentSubcomponent;
import com.cytatix.operator.injection2.IncomeFlowFragmentSubcomponent;
import com.cytatix.operator.injection2.LanguageSettingActivitySubcomponent;
import com.cytatix.operator.injection2.OfflineDataModule;
import com.cytatix.operator.injection2.OfflineDataModule_ProvideOfflineCorpManagerFactory;
import com.cytatix.operator.injection2.OfflineDataModule_ProvideOfflineOrderManagerFactory;
import com.cytatix.operator.injection2.OfflineDataModule_ProvideOfflineProductManagerFactory;
import com.cytatix.operator.injection2.PayStatusSubcomponent;
import com.cytatix.operator.injection2.QRCodePayActivitySubcomponent;
import com.cytatix.operator.injection2.RequestModule;
import com.cytatix.operator.injection2.RequestModule_ProvideDeliSaveOrderReqFactory;
import com.cytatix.operator.injection2.RequestModule_ProvideLabelPrintTemplateFactory;
import com.cytatix.operator.injection2.RequestModule_ProvidePayTypeFactory;
import com.cytatix.operator.injection2.ServiceModule;
import com.cytatix.operator.injection2.ServiceModule_ProvideCorporationManagerFactory;
import com.cytatix.operator.injection2.ServiceModule_ProvideOrderManagerFactory;
import com.cytatix.operator.injection2.ServiceModule_ProvideProductManagerFactory;
import com.cytatix.operator.injection2.ServiceModule_ProvideTransferManagerFactory;
import com.cytatix.operator.injection2.ShoppingCartActivitySubcomponent;
import com.cytatix.operator.injection2.SplashSubcomponent;
import com.cytatix.operator.injection2.TransferOrderDetailSubcomponent;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.ModuleChecker_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root component that builds every app-wide dependency and hands out factories for the per-screen
 * subcomponents.
 */
public final class AppComponentImpl implements AppComponent {

  private Provider<ShoppingCartActivitySubcomponent.Factory> shoppingCartActivityBuilder;

  private Provider<HomeFragmentSubcomponent.Factory> homeFragmentBuilder;

  private Provider<QRCodePayActivitySubcomponent.Factory> qrCodePayActivityBuilder;

  private Provider<PayStatusSubcomponent.Factory> payStatusBuilder;

  private Provider<AllFlowSubcomponent.Factory> allFlowFragmentBuilder;

  private Provider<IncomeFlowFragmentSubcomponent.Factory> incomeFlowFragmentBuilder;

  private Provider<Application> applicationProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<SplashSubcomponent.Factory> activityBinderProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<RealmSessionManager> realmSessionManagerProvider;

  private Provider<GlobalErrorHandler> globalErrorHandlerProvider;

  private Provider<TransferOrderDetailSubcomponent.Factory> activitySubcomponentBuilderProvider;

  private Provider screenShotListenerProvider;

  private Provider<ServiceLifecycleObserver> screenShotObserverProvider;

  private Provider<ScreenShotManager> screenShotProvider;

  private Provider<ModuleChecker> moduleCheckerProvider;

  private Provider<BulletinManager> bulletinManagerProvider;

  private Provider<LanguageSettingActivitySubcomponent.Factory> languageSettingActivityBuilder;

  private Provider<HotfixManager> hotfixManagerProvider;

  private Provider<TransferManager> transferManagerProvider;

  private Provider<WarehouseDialog> warehouseDialogProvider;

  private Provider<PayType> payTypeProvider;

  private Provider<DeliveryPrintEntrySubcomponent.Factory>
      deliveryPrintEntryActivitySubcomponentFactoryProvider;

  private Provider<ManagerRegistry> managerRegistryProvider;

  private Provider<OfflineProductManager> offlineProductManagerProvider;

  private Provider<OrderManager> orderManagerProvider;

  private Provider<OfflineOrderManager> offlineOrderManagerProvider;

  private Provider<DeliSaveOrderReq> deliSaveOrderReqProvider;

  private Provider<CorporationManager> corporationManagerProvider;

  private Provider<OfflineCorpManager> offlineCorpManagerProvider;

  private Provider<LabelPrintTemplate> labelPrintTemplateProvider;

  private Provider<ProductManager> productManagerProvider;

  private final AppModule appModule;

  private final ServiceModule serviceModule;

  private final OfflineDataModule dataModule;

  /**
   * Fills the provider fields in dependency order. Each factory captures the provider fields
   * passed to it at this moment, so a provider must be assigned before any factory that takes it.
   * Otherwise the factory holds null and fails on its first get().
   */
  private void initAppProviders(ServiceModule serviceModule, AppModule appModule,
                                OfflineDataModule offlineDataModule, RequestModule requestModule) {
    // These providers cache nothing: each get() returns a new subcomponent builder.
    this.shoppingCartActivityBuilder =
        new Provider<ShoppingCartActivitySubcomponent.Factory>() {
          @Override
          public ShoppingCartActivitySubcomponent.Factory get() {
            return new ShoppingCartActivitySubcomponentBuilder();
          }
        };
    this.homeFragmentBuilder =
        new Provider<HomeFragmentSubcomponent.Factory>() {
          @Override
          public HomeFragmentSubcomponent.Factory get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    this.qrCodePayActivityBuilder =
        new Provider<QRCodePayActivitySubcomponent.Factory>() {
          @Override
          public QRCodePayActivitySubcomponent.Factory get() {
            return new QRCodePaySubcomponentBuilder();
          }
        };
    this.payStatusBuilder =
        new Provider<PayStatusSubcomponent.Factory>() {
          @Override
          public PayStatusSubcomponent.Factory get() {
            return new PayStatusSubcomponentBuilder();
          }
        };
    this.allFlowFragmentBuilder =
        new Provider<AllFlowSubcomponent.Factory>() {
          @Override
          public AllFlowSubcomponent.Factory get() {
            return new AllFlowFragmentSubcomponentBuilder();
          }
        };
    this.incomeFlowFragmentBuilder =
        new Provider<IncomeFlowFragmentSubcomponent.Factory>() {
          @Override
          public IncomeFlowFragmentSubcomponent.Factory get() {
            return new IncomeFlowFragmentSubcomponentBuilder();
          }
        };
    // These module providers are unscoped, so every get() calls the module method again. Any
    // sharing depends on what the module returns.
    this.applicationProvider = AppModule_ProvideApplicationFactory.create(appModule);
    this.dataManagerProvider = AppModule_ProvideDataManagerFactory.create(appModule);
    this.sessionManagerProvider = AppModule_ProvideSessionManagerFactory.create(appModule);
    this.realmSessionManagerProvider = AppModule_ProvideRealmSessionManagerFactory.create(appModule);
    // DoubleCheck builds one GlobalErrorHandler lazily on the first get() and returns that same
    // instance afterwards, from any thread.
    this.globalErrorHandlerProvider = DoubleCheck.provider(GlobalErrorHandler_Factory.create(
        applicationProvider, dataManagerProvider, sessionManagerProvider, realmSessionManagerProvider));
    // The screen shot listener and the lifecycle observer depend on each other, so a delegate closes the cycle.
    this.screenShotListenerProvider = new DelegateFactory();
    // The observer gets the delegate while it is still empty. Calling get() on it before the next
    // statement runs throws IllegalStateException, so nothing may resolve the listener in between.
    this.screenShotObserverProvider = ServiceLifecycleObserver_Factory.create(screenShotListenerProvider);
    // The listener is wrapped in DoubleCheck, so the cycle resolves to one shared listener even
    // though the observer is rebuilt per get(). A delegate can be set only once, and a second
    // setDelegate throws IllegalStateException.
    DelegateFactory.setDelegate(screenShotListenerProvider,
        DoubleCheck.provider(ScreenShotListener_Factory.create(screenShotObserverProvider)));
    // Takes the delegate rather than the scoped provider. Once the delegate is set, both yield the
    // same listener.
    this.screenShotProvider = DoubleCheck.provider(ScreenShotManager_Factory.create(screenShotListenerProvider));
    this.moduleCheckerProvider = DoubleCheck.provider(ModuleChecker_Factory.create());
    this.bulletinManagerProvider = DoubleCheck.provider(
        BulletinManager_Factory.create(dataManagerProvider, sessionManagerProvider));
    this.hotfixManagerProvider = DoubleCheck.provider(HotfixManager_Factory.create());
    this.transferManagerProvider = ServiceModule_ProvideTransferManagerFactory.create(serviceModule,
        dataManagerProvider);
    // The dialog is cached, so the TransferManager it receives is fetched once, on its first
    // get(), even though transferManagerProvider itself is unscoped.
    this.warehouseDialogProvider = DoubleCheck.provider(WarehouseDialog_Factory.create(transferManagerProvider));
    this.payTypeProvider = RequestModule_ProvidePayTypeFactory.create(requestModule);
    // Must come before the three offline manager factories below, which all capture this provider.
    this.managerRegistryProvider = AppModule_ProvideManagerRegistryFactory.create(appModule);
    this.offlineProductManagerProvider = OfflineDataModule_ProvideOfflineProductManagerFactory.create(
        offlineDataModule, managerRegistryProvider);
    this.orderManagerProvider = ServiceModule_ProvideOrderManagerFactory.create(serviceModule, dataManagerProvider);
    this.offlineOrderManagerProvider = OfflineDataModule_ProvideOfflineOrderManagerFactory.create(
        offlineDataModule, managerRegistryProvider);
    this.deliSaveOrderReqProvider = RequestModule_ProvideDeliSaveOrderReqFactory.create(requestModule,
        sessionManagerProvider);
    this.corporationManagerProvider = ServiceModule_ProvideCorporationManagerFactory.create(serviceModule,
        dataManagerProvider);
    this.offlineCorpManagerProvider = OfflineDataModule_ProvideOfflineCorpManagerFactory.create(
        offlineDataModule, managerRegistryProvider);
    // Relies on corporationManagerProvider, assigned just above. Moving this line earlier would
    // hand the factory null.
    this.labelPrintTemplateProvider = RequestModule_ProvideLabelPrintTemplateFactory.create(requestModule,
        sessionManagerProvider, corporationManagerProvider);
    this.productManagerProvider = ServiceModule_ProvideProductManagerFactory.create(serviceModule,
        dataManagerProvider);
  }

  /**
   * Fills the application's injected members and returns the same instance for chaining. The error
   * handler and screenshot manager come from scoped providers, so repeated injection reuses them.
   */
  private KpApp injectKpApp(KpApp instance) {
    KpApp_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    KpApp_MembersInjector.injectErrorHandler(instance, globalErrorHandlerProvider.get());
    // Calls the module directly instead of going through a provider, so each injection invokes
    // provideUserManager again.
    KpApp_MembersInjector.injectUserManager(instance, AppModule_ProvideUserManagerFactory.provideUserManager(appModule));
    KpApp_MembersInjector.injectScreenShotManager(instance, screenShotProvider.get());
    // Bypasses realmSessionManagerProvider. Both paths call the same unscoped module method, so
    // the result matches what that provider would return.
    KpApp_MembersInjector.injectRealmSessionManager(instance,
        AppModule_ProvideRealmSessionManagerFactory.provideRealmSessionManager(appModule));
    return instance;
  }
}
