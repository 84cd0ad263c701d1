package com.cytatix.operator.injection;

import android.app.Application;
import com.google.common.collect.ImmutableMap;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.HomeFragment;
import com.cytatix.operator.biz.HomeFragment_MembersInjector;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationAdapter;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationAdapter_MembersInjector;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationAdapter;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationAdapter_MembersInjector;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListAdapter;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListAdapterInjector;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragment;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragment_MembersInjector;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowPresenter;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowPresenterFactory;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowPresenter_MembersInjector;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragment;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragment_MembersInjector;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenter;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenterFactory;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenter_MembersInjector;
import com.cytatix.operator.biz.offline.product.OfflineProductListAdapter;
import com.cytatix.operator.biz.offline.product.OfflineProductListAdapter_MembersInjector;
import com.cytatix.operator.biz.order.orderlist.OrderListAdapter;
import com.cytatix.operator.biz.order.orderlist.OrderListAdapterInjector;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity_MembersInjector;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity_MembersInjector;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayPresenter;
import com.cytatix.operator.biz.product.add.ComboChildAdapterMembersInjector;
import com.cytatix.operator.biz.product.add.ComboChildProductListAdapter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonAdapter;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonAdapter_MembersInjector;
import com.cytatix.operator.biz.stock.product.ProductSKUStockAdapter;
import com.cytatix.operator.biz.stock.product.ProductSKUStockAdapter_MembersInjector;
import com.cytatix.operator.biz.stock.product.ProductWarehouseStockAdapter;
import com.cytatix.operator.biz.stock.product.ProductWarehouseStockAdapter_MembersInjector;
import com.cytatix.operator.biz.stock.product.WarehouseStockAdapter;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailProductAdapter;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailProductAdapterMembersInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderProductSpecAdapter;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderProductSpecAdapter_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountProductPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountProductPresenterFactory;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountProductPresenter_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailDialog;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailDialog_MembersInjector;
import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.injection.AllFlowFragmentSubcomponent;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.injection2.AppModule_ProvideApiManagerFactory;
import com.cytatix.operator.injection2.BaseBizActivitySubcomponent;
import com.cytatix.operator.injection2.CloudOrderSubcomponent;
import com.cytatix.operator.injection2.CustomerSubcomponent;
import com.cytatix.operator.injection2.DataManagerProvider;
import com.cytatix.operator.injection2.DataSourceFactory;
import com.cytatix.operator.injection2.DeliveryPrintEntrySubcomponent;
import com.cytatix.operator.injection.module.HomeFragmentSubcomponent;
import com.cytatix.operator.injection.module.IncomeFlowFragmentSubcomponent;
import com.cytatix.operator.injection2.LanguageSettingActivitySubcomponent;
import com.cytatix.operator.injection.module.OfflineCustomerStoreFactory;
import com.cytatix.operator.injection2.OfflineDataModule;
import com.cytatix.operator.injection.module.OfflineOrderStoreFactory;
import com.cytatix.operator.injection.module.OfflineProductManagerFactory;
import com.cytatix.operator.injection.module.OfflineProductStoreFactory;
import com.cytatix.operator.injection.module.OrderManagerFactory;
import com.cytatix.operator.injection2.OrderSubcomponent;
import com.cytatix.operator.injection.module.PayStatusSubcomponent;
import com.cytatix.operator.injection2.ProductListActivitySubcomponent;
import com.cytatix.operator.injection.module.ProductManagerFactory;
import com.cytatix.operator.injection2.QRCodeActivitySubcomponent;
import com.cytatix.operator.injection2.QRCodePayActivitySubcomponent;
import com.cytatix.operator.injection2.RequestModule;
import com.cytatix.operator.injection2.ServiceModule;
import com.cytatix.operator.injection2.SessionFactory;
import com.cytatix.operator.injection2.SettleRecordSubcomponent;
import com.cytatix.operator.injection2.ShareBenefitManagerSubcomponent;
import com.cytatix.operator.injection2.ShoppingCartActivitySubcomponent;
import com.cytatix.operator.injection2.ShoppingCartSubcomponent;
import com.cytatix.operator.injection2.SplashSubcomponent;
import com.cytatix.operator.injection.module.StockManagerFactory;
import com.cytatix.operator.injection2.StockOrderPaySubcomponent;
import com.cytatix.operator.injection.module.SupplierManagerFactory;
import com.cytatix.operator.injection2.TransferOrderDetailSubcomponent;
import com.cytatix.operator.injection2.WarehouseActivitySubcomponent;
import com.cytatix.operator.injection.module.WarehouseManagerFactory;
import com.cytatix.operator.manager.CustomerManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.manager.ShoppingCartManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.manager.SupplierManager;
import com.cytatix.operator.manager.WarehouseManager;
import com.cytatix.operator.manager.offline.KpCorporationRegistry;
import com.cytatix.operator.manager.offline.OfflineCustomerStore;
import com.cytatix.operator.manager.offline.OfflineOrderStore;
import com.cytatix.operator.manager.offline.OfflineProductStore;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.ProductDetailViewMembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Application-level component. It holds the modules and Providers that every nested injector here
 * reads. The constructor is private, so instances are created only from inside this class.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<ShareBenefitManagerSubcomponent.Factory> shareBenefitManagerSubcomponentFactoryProvider;
  private Provider<ProductListActivitySubcomponent.Factory> productListActivitySubcomponentFactoryProvider;
  private Provider<QRCodeActivitySubcomponent.Factory> qrCodeActivitySubcomponentFactoryProvider;
  private Provider<Application> applicationProvider;
  private Provider<DataManager> dataManagerProvider;
  private Provider<SplashSubcomponent.Factory> splashSubcomponentFactoryProvider;
  private Provider<ShoppingCartManager> shoppingCartManagerProvider;
  private Provider<BaseBizActivitySubcomponent.Factory> baseBizActivitySubcomponentFactoryProvider;
  private Provider<CustomerManager> customerManagerProvider;
  private Provider<WarehouseActivitySubcomponent.Factory> warehouseActivitySubcomponentFactoryProvider;
  private Provider<TransferOrderDetailSubcomponent.Factory> transferOrderDetailSubcomponentFactoryProvider;
  private Provider<StockOrderPaySubcomponent.Factory> stockOrderPaySubcomponentFactoryProvider;
  private Provider<SettleRecordSubcomponent.Factory> settleRecordSubcomponentFactoryProvider;
  private Provider<ModuleChecker> appUtilsProvider;
  private Provider<BulletinManager> apiProvider;
  private Provider<LanguageSettingActivitySubcomponent.Factory> languageSettingActivitySubcomponentFactoryProvider;
  private Provider<PayType> payTypeProvider;
  private Provider<DeliveryPrintEntrySubcomponent.Factory> deliveryPrintEntrySubcomponentFactoryProvider;
  private Provider<StockManager> stockManagerProvider;
  private final AppModule appModule;
  private final ServiceModule networkModule;

  private final RequestModule networkModule2;

  private final OfflineDataModule dataModule;

  /**
   * Module fields are assigned before the three init calls, so any create* helper or provider
   * reached during initialization reads non-null modules. The init calls run in the order shown.
   */
  private AppComponentImpl(ServiceModule networkModuleParam,
      AppModule appModuleParam,
      OfflineDataModule dataModuleParam,
      RequestModule networkModule2Param) {
    this.appModule = appModuleParam;
    this.networkModule = networkModuleParam;
    this.networkModule2 = networkModule2Param;
    this.dataModule = dataModuleParam;
    initProviders(networkModuleParam, appModuleParam, dataModuleParam, networkModule2Param);
    initCartModules(networkModuleParam, appModuleParam, dataModuleParam, networkModule2Param);
    initFundModules(networkModuleParam, appModuleParam, dataModuleParam, networkModule2Param);
  }

  // Offline variants are built from the data module on top of the corporation registry.
  private ProductManager createOfflineProductManager() {
    return OfflineProductManagerFactory.provideProductManager(dataModule,
        DataSourceFactory.provideDataSource(appModule));
  }

  private OfflineOrderStore createOfflineOrderStore() {
    return OfflineOrderStoreFactory.provideOrderStore(dataModule,
        DataSourceFactory.provideDataSource(appModule));
  }

  private OfflineProductStore createOfflineProductStore() {
    return OfflineProductStoreFactory.provideProductStore(dataModule,
        DataSourceFactory.provideDataSource(appModule));
  }

  private OfflineCustomerStore createOfflineCustomerStore() {
    return OfflineCustomerStoreFactory.provideCustomerStore(dataModule,
        DataSourceFactory.provideDataSource(appModule));
  }

  // Online variants are built from the service module on top of the data manager.
  private OrderManager createOrderManager() {
    return OrderManagerFactory.provideOrderManager(networkModule,
        DataManagerProvider.provideDataManager(appModule));
  }

  private ProductManager createProductManager() {
    return ProductManagerFactory.provideProductManager(networkModule,
        DataManagerProvider.provideDataManager(appModule));
  }

  /**
   * Despite its name, this builds the StockManager that StockCountProductPresenter receives as its
   * local data manager.
   */
  private StockManager createPrintConfigFactory() {
    return StockManagerFactory.provideStockManager(networkModule,
        DataManagerProvider.provideDataManager(appModule));
  }

  private SupplierManager createSupplierManager() {
    return SupplierManagerFactory.provideSupplierManager(networkModule,
        DataManagerProvider.provideDataManager(appModule));
  }

  private WarehouseManager createWarehouseManager() {
    return WarehouseManagerFactory.provideWarehouseManager(networkModule,
        DataManagerProvider.provideDataManager(appModule));
  }

  @Override
  public KpOperatorApiManager getApiManager() {
    // Goes through the factory's static proxy with appModule, and nothing is cached on this
    // component.
    return AppModule_ProvideApiManagerFactory.proxyProvideApiManager(appModule);
  }

  @Override
  public DataManager getDataManager() {
    // Each call asks DataManagerProvider again, and this component keeps no reference to the
    // result.
    return DataManagerProvider.provideDataManager(appModule);
  }

  @Override
  public void injectApp(KpApp app) {
    injectAppMembers(app);
  }

  @Override
  public ShoppingCartManager getPrinterManager() {
    // Uses the same SessionFactory call that HomeFragment receives as its shopping cart manager.
    return SessionFactory.provideSession(appModule);
  }

  @Override
  public KpCorporationRegistry getOrderRepository() {
    // Returns the same kind of data source that the offline create* helpers build their stores on.
    return DataSourceFactory.provideDataSource(appModule);
  }

  @Override
  public ViewInjectorSubcomponent getViewInjector() {
    // A new injector is returned on each call. As an inner class it reads this component's modules
    // and Providers, so all copies resolve dependencies the same way.
    return new AdapterMembersInjector();
  }

  @Override
  public BulletinManager getNetworkComponent() {
    // Resolved through apiProvider on every call, so whether callers share one BulletinManager
    // depends on how that Provider was built.
    return apiProvider.get();
  }

  @Override
  public ModuleChecker getViewHelper() {
    // Resolved through appUtilsProvider each time, and that Provider also feeds the adapters and
    // HomeFragment.
    return appUtilsProvider.get();
  }

  /**
   * Member injection for adapters, views and dialogs that are not built by this component. Each
   * inject* method sets fields on an object that already exists.
   */
  private final class AdapterMembersInjector implements ViewInjectorSubcomponent {
    @Override
    public void injectStockOrderDetailProductAdapter(
        StockOrderDetailProductAdapter stockOrderDetailProductAdapter) {
      bindStockOrderDetailAdapter(stockOrderDetailProductAdapter);
    }

    @Override
    public void injectProductDetailView(ProductDetailView productDetailView) {
      bindProductDetailView(productDetailView);
    }

    @Override
    public void injectComboChildProductListAdapter(
        ComboChildProductListAdapter comboChildProductListAdapter) {
      bindComboChildAdapter(comboChildProductListAdapter);
    }

    @Override
    public void injectFastOrderProductSpecAdapter(
        FastOrderProductSpecAdapter fastOrderProductSpecAdapter) {
      bindFastOrderSpecAdapter(fastOrderProductSpecAdapter);
    }

    @Override
    public void injectOrderListAdapter(OrderListAdapter orderListAdapter) {
      bindOrderListAdapter(orderListAdapter);
    }

    @Override
    public void injectSpecDeliveryOperationAdapter(
        SpecDeliveryOperationAdapter specDeliveryOperationAdapter) {
      bindSpecDeliveryAdapter(specDeliveryOperationAdapter);
    }

    @Override
    public void injectDeliveryOperationAdapter(
        DeliveryOperationAdapter deliveryOperationAdapter) {
      bindDeliveryOperationAdapter(deliveryOperationAdapter);
    }

    @Override
    public void injectProductWarehouseStockAdapter(
        ProductWarehouseStockAdapter productWarehouseStockAdapter) {
      bindProductWarehouseStockAdapter(productWarehouseStockAdapter);
    }

    @Override
    public void injectWarehouseStockAdapter(WarehouseStockAdapter warehouseStockAdapter) {
    }

    @Override
    public void injectDeliveryOrderListAdapter(
        DeliveryOrderListAdapter deliveryOrderListAdapter) {
      bindDeliveryOrderListAdapter(deliveryOrderListAdapter);
    }

    @Override
    public void injectStockProductDetailDialog(
        StockProductDetailDialog stockProductDetailDialog) {
      bindStockProductDetailDialog(stockProductDetailDialog);
    }

    @Override
    public void injectOfflineProductListAdapter(
        OfflineProductListAdapter offlineProductListAdapter) {
      bindOfflineProductAdapter(offlineProductListAdapter);
    }

    @Override
    public void injectProductSkuStockAdapter(ProductSKUStockAdapter productSKUStockAdapter) {
      bindProductSkuStockAdapter(productSKUStockAdapter);
    }

    @Override
    public void injectStockCommonAdapter(StockCommonAdapter stockCommonAdapter) {
      bindStockCommonAdapter(stockCommonAdapter);
    }

    /**
     * Both members are set before the instance is returned. The returned value is the same object
     * that was passed in.
     */
    private DeliveryOrderListAdapter bindDeliveryOrderListAdapter(
        DeliveryOrderListAdapter instance) {
      DeliveryOrderListAdapterInjector.injectDataManager(instance,
          DataManagerProvider.provideDataManager(appModule));
      DeliveryOrderListAdapterInjector.injectShopHelper(instance, appUtilsProvider.get());
      return instance;
    }

    private SpecDeliveryOperationAdapter bindSpecDeliveryAdapter(
        SpecDeliveryOperationAdapter instance) {
      SpecDeliveryOperationAdapter_MembersInjector.injectServices(instance,
          DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    private DeliveryOperationAdapter bindDeliveryOperationAdapter(DeliveryOperationAdapter instance) {
      DeliveryOperationAdapter_MembersInjector.injectServices(instance,
          DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    private StockCommonAdapter bindStockCommonAdapter(StockCommonAdapter instance) {
      // The cart settings come from a fresh createCommonFactory() call per adapter.
      StockCommonAdapter_MembersInjector.injectCartSettings(instance, createCommonFactory());
      StockCommonAdapter_MembersInjector.injectContextHelper(instance, appUtilsProvider.get());
      return instance;
    }

    private ProductWarehouseStockAdapter bindProductWarehouseStockAdapter(
        ProductWarehouseStockAdapter instance) {
      ProductWarehouseStockAdapter_MembersInjector.injectDataManager(instance,
          DataManagerProvider.provideDataManager(appModule));
      ProductWarehouseStockAdapter_MembersInjector.injectHelper(instance, appUtilsProvider.get());
      return instance;
    }

    private ProductSKUStockAdapter bindProductSkuStockAdapter(ProductSKUStockAdapter instance) {
      ProductSKUStockAdapter_MembersInjector.injectDataManager(instance,
          DataManagerProvider.provideDataManager(appModule));
      ProductSKUStockAdapter_MembersInjector.injectHelper(instance, appUtilsProvider.get());
      return instance;
    }

    private OrderListAdapter bindOrderListAdapter(OrderListAdapter orderListAdapter) {
      OrderListAdapterInjector.injectFeatureConfig(orderListAdapter, appUtilsProvider.get());
      return orderListAdapter;
    }

    private StockProductDetailDialog bindStockProductDetailDialog(
        StockProductDetailDialog instance) {
      // The dialog gets its own fully injected presenter.
      StockProductDetailDialog_MembersInjector.injectPresenter(instance, createStockCountPresenter());
      return instance;
    }

    /**
     * A new presenter is built for every dialog injected, so dialogs do not share presenter state.
     */
    private StockCountProductPresenter createStockCountPresenter() {
      // The presenter has all its members injected before it is returned, so the dialog never
      // holds a presenter with unset data managers.
      StockCountProductPresenter newInstance = StockCountProductPresenterFactory.create();
      injectStockCountPresenter(newInstance);
      return newInstance;
    }

    private StockCountProductPresenter injectStockCountPresenter(
        StockCountProductPresenter instance) {
      StockCountProductPresenter_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      // The local data manager is a newly built StockManager, separate from stockManagerProvider.
      StockCountProductPresenter_MembersInjector.injectLocalDataManager(instance, createPrintConfigFactory());
      return instance;
    }

    private OfflineProductListAdapter bindOfflineProductAdapter(
        OfflineProductListAdapter instance) {
      // Each offline product adapter gets an OfflineProductStore newly built from the data module.
      OfflineProductListAdapter_MembersInjector.injectRepository(instance,createOfflineProductStore());
      return instance;
    }

    private FastOrderProductSpecAdapter bindFastOrderSpecAdapter(FastOrderProductSpecAdapter instance) {
      FastOrderProductSpecAdapter_MembersInjector.injectOrderRepository(instance,createCommonFactory());
      return instance;
    }

    private ComboChildProductListAdapter bindComboChildAdapter(
        ComboChildProductListAdapter instance) {
      // The adapter receives the Provider itself rather than a StockManager, so it can defer the
      // lookup and call get() whenever it needs one.
      ComboChildAdapterMembersInjector.injectStockManagerProvider(instance, stockManagerProvider);
      return instance;
    }

    private ProductDetailView bindProductDetailView(ProductDetailView instance) {
      ProductDetailViewMembersInjector.injectDependency(instance, appUtilsProvider.get());
      return instance;
    }

    private StockOrderDetailProductAdapter bindStockOrderDetailAdapter(StockOrderDetailProductAdapter instance) {
      StockOrderDetailProductAdapterMembersInjector.injectProductImageLoader(instance,appUtilsProvider.get());
      return instance;
    }
  }

  private final class IncomeFlowFragmentSubcomponentImpl implements IncomeFlowFragmentSubcomponent {
    /**
     * The presenter is fully injected before the fragment receives it.
     */
    private IncomeFlowPresenter createIncomeFlowPresenter() {
      IncomeFlowPresenter newInstance = IncomeFlowPresenterFactory.create();
      injectIncomeFlowPresenter(newInstance);
      return newInstance;
    }

    /**
     * The fragment and its presenter each call createCommonFactory() separately, so each gets its
     * own result from that call.
     */
    private IncomeFlowFragment injectIncomeFlowFragment(IncomeFlowFragment instance) {
      IncomeFlowFragment_MembersInjector.injectPresenter(instance, createIncomeFlowPresenter());
      IncomeFlowFragment_MembersInjector.injectCorporationManager(instance, createCommonFactory());
      // The fragment gets the PayType Provider, not a resolved value, so each get() it makes is
      // answered by payTypeProvider at that moment.
      IncomeFlowFragment_MembersInjector.injectPayTypeProvider(instance, payTypeProvider);
      return instance;
    }

    private IncomeFlowPresenter injectIncomeFlowPresenter(IncomeFlowPresenter instance) {
      IncomeFlowPresenter_MembersInjector.injectFinanceManager(instance, createFinanceManager());
      IncomeFlowPresenter_MembersInjector.injectCorporationManager(instance, createCommonFactory());
      return instance;
    }

    @Override
    public void inject(IncomeFlowFragment incomeFlowFragment) {
      injectIncomeFlowFragment(incomeFlowFragment);
    }

    /**
     * The fragment argument is accepted and not kept, because all injection happens in inject().
     */
    private IncomeFlowFragmentSubcomponentImpl(IncomeFlowFragment fragment) {
    }
  }

  /**
   * Rejects a null fragment with NullPointerException before building the subcomponent.
   */
  private final class IncomeFlowFragmentSubcomponentBuilder
      implements IncomeFlowFragmentSubcomponent.Factory {
    @Override
    public IncomeFlowFragmentSubcomponent create(IncomeFlowFragment instance) {
      Preconditions.checkNotNull(instance);
      return new IncomeFlowFragmentSubcomponentImpl(instance);
    }
  }

  private final class AllFlowFragmentSubcomponentImpl implements AllFlowFragmentSubcomponent {
    private AllFlowPresenter createAllFlowPresenter() {
      AllFlowPresenter newInstance = AllFlowPresenterFactory.create();
      injectAllFlowPresenter(newInstance);
      return newInstance;
    }

    /**
     * Members are injected one by one in the order shown, corporation manager first. Each call
     * only sets its own member on the fragment.
     */
    private AllFlowFragment injectAllFlowFragment(AllFlowFragment instance) {
      AllFlowFragment_MembersInjector.injectCorporationManager(instance, createCommonFactory());
      AllFlowFragment_MembersInjector.injectPresenter(instance, createAllFlowPresenter());
      AllFlowFragment_MembersInjector.injectPayTypeProvider(instance, payTypeProvider);
      return instance;
    }

    /**
     * Like the income flow presenter, this gets a newly created finance manager on every
     * injection.
     */
    private AllFlowPresenter injectAllFlowPresenter(AllFlowPresenter instance) {
      AllFlowPresenter_MembersInjector.injectFinanceManager(instance, createFinanceManager());
      AllFlowPresenter_MembersInjector.injectCorporationManager(instance, createCommonFactory());
      return instance;
    }

    @Override
    public void inject(AllFlowFragment allFlowFragment) {
      injectAllFlowFragment(allFlowFragment);
    }

    private AllFlowFragmentSubcomponentImpl(AllFlowFragment fragment) {
    }
  }

  /**
   * Same contract as the income flow builder: a null fragment throws NullPointerException.
   */
  private final class AllFlowFragmentSubcomponentBuilder
      implements AllFlowFragmentSubcomponent.Factory {
    @Override
    public AllFlowFragmentSubcomponent create(AllFlowFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AllFlowFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Each PayStatusActivity gets its own QRCodePayPresenter with a newly created finance manager.
   */
  private final class PayStatusSubcomponentImpl implements PayStatusSubcomponent {
    private PayStatusActivity injectPayStatusActivity(PayStatusActivity instance) {
      PayStatusActivity_MembersInjector.injectPresenter(instance, createQRCodePayPresenter());
      return instance;
    }

    /**
     * Built by constructor injection, so no separate members step follows.
     */
    private QRCodePayPresenter createQRCodePayPresenter() {
      return new QRCodePayPresenter(createFinanceManager());
    }

    @Override
    public void inject(PayStatusActivity payStatusActivity) {
      injectPayStatusActivity(payStatusActivity);
    }

    private PayStatusSubcomponentImpl(PayStatusActivity activity) {
    }
  }

  /**
   * A null activity throws NullPointerException before any subcomponent is built.
   */
  private final class PayStatusSubcomponentBuilder implements PayStatusSubcomponent.Factory {
    @Override
    public PayStatusSubcomponent create(PayStatusActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PayStatusSubcomponentImpl(instance);
    }
  }

  /**
   * Mirrors PayStatusSubcomponentImpl, but also injects the corporation manager and builds its own
   * presenter copy.
   */
  private final class QRCodePayActivitySubcomponentImpl implements QRCodePayActivitySubcomponent {
    private QRCodePayActivity injectQRCodePayActivity(QRCodePayActivity instance) {
      QRCodePayActivity_MembersInjector.injectCorporationManager(instance, createCommonFactory());
      QRCodePayActivity_MembersInjector.injectPresenter(instance, createQRCodePayPresenter());
      return instance;
    }

    private QRCodePayPresenter createQRCodePayPresenter() {
      return new QRCodePayPresenter(createFinanceManager());
    }

    @Override
    public void inject(QRCodePayActivity qrCodePayActivity) {
      injectQRCodePayActivity(qrCodePayActivity);
    }

    private QRCodePayActivitySubcomponentImpl(QRCodePayActivity activity) {
    }
  }

  /**
   * A null activity throws NullPointerException before any subcomponent is built.
   */
  private final class QRCodePayActivitySubcomponentBuilder
      implements QRCodePayActivitySubcomponent.Factory {
    @Override
    public QRCodePayActivitySubcomponent create(QRCodePayActivity instance) {
      Preconditions.checkNotNull(instance);
      return new QRCodePayActivitySubcomponentImpl(instance);
    }
  }

  private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
    /**
     * Some members come from the shared Providers (bulletin manager, module checker) and the rest
     * are built directly from appModule on each injection.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectBulletinManager(instance, apiProvider.get());
      HomeFragment_MembersInjector.injectDataManager(instance,
          DataManagerProvider.provideDataManager(appModule));
      HomeFragment_MembersInjector.injectShoppingCartManager(instance,
          SessionFactory.provideSession(appModule));
      HomeFragment_MembersInjector.injectApiManager(instance,
          AppModule_ProvideApiManagerFactory.proxyProvideApiManager(appModule));
      HomeFragment_MembersInjector.injectCorporationManager(instance, createCommonFactory());
      HomeFragment_MembersInjector.injectModuleChecker(instance, appUtilsProvider.get());
      return instance;
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    private HomeFragmentSubcomponentImpl(HomeFragment fragment) {
    }
  }

  /**
   * A null fragment throws NullPointerException before any subcomponent is built.
   */
  private final class HomeFragmentSubcomponentBuilder implements HomeFragmentSubcomponent.Factory {
    @Override
    public HomeFragmentSubcomponent create(HomeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HomeFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Injector for ShoppingCartActivity. The four fragment factory Providers are set only when
   * injectCart runs.
   */
  private final class ActivityInjectorImpl implements ShoppingCartActivitySubcomponent {
    private Provider<ShoppingCartSubcomponent.Factory> shoppingCartFragmentBuilder;

    private Provider<CustomerSubcomponent.Factory> customerFragmentBuilder;

    private Provider<OrderSubcomponent.Factory> orderFragmentBuilder;

    private Provider<CloudOrderSubcomponent.Factory> cloudOrderFragmentBuilder;

    // Only class-keyed injector factories are bound; the string-keyed map stays empty.
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory
          .a(activityInjectorMap(), ImmutableMap.of());
    }

    /**
     * Assigns the fragment factory Providers. Until this runs, all four fields are null.
     */
    private void injectCart(ShoppingCartActivity shoppingCartActivity) {
      // Each Provider hands out a fresh builder on every get(), so no fragment factory is shared
      // between fragment injections.
      this.shoppingCartFragmentBuilder =
          new Provider<ShoppingCartSubcomponent.Factory>() {
            @Override
            public ShoppingCartSubcomponent.Factory get() {
              return new ShoppingCartFragmentSubcomponentBuilder();
            }
          };
      this.customerFragmentBuilder = new Provider<CustomerSubcomponent.Factory>() {
        @Override
        public CustomerSubcomponent.Factory get() {
          return new CustomerFragmentSubcomponentBuilder();
        }
      };
      this.orderFragmentBuilder = new Provider<OrderSubcomponent.Factory>() {
        @Override
        public OrderSubcomponent.Factory get() {
          return new OrderFragmentSubcomponentBuilder();
        }
      };
      this.cloudOrderFragmentBuilder = new Provider<CloudOrderSubcomponent.Factory>() {
        @Override
        public CloudOrderSubcomponent.Factory get() {
          return new CloudOrderFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * The activity receives a newly built DispatchingAndroidInjector, which its fragments can
     * later be injected through.
     */
    private ShoppingCartActivity injectCartActivity(ShoppingCartActivity instance) {
      ShoppingCartActivity_MembersInjector.injectAndroidInjector(instance,
          dispatchingAndroidInjectorOfObject());
      return instance;
    }

  }

}
