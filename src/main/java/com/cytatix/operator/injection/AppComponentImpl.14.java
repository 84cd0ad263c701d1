package com.cytatix.operator.injection;

import com.google.common.collect.ImmutableMap;
import com.cytatix.operator.biz.delivery.DeliveryListFragment;
import com.cytatix.operator.biz.delivery.DeliveryListFragment_MembersInjector;
import com.cytatix.operator.biz.delivery.DeliveryListPresenter;
import com.cytatix.operator.biz.delivery.DeliveryListPresenterFactory;
import com.cytatix.operator.biz.delivery.DeliveryListPresenter_MembersInjector;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivityInjector;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenter;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenter_Factory;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenter_MembersInjector;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenter;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenter_Factory;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.ChooseLoginActivity_MembersInjector;
import com.cytatix.operator.biz.login.ChooseLoginPresenter_Factory;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;
import com.cytatix.operator.biz.product.list.MainProductListFragment;
import com.cytatix.operator.biz.product.list.MainProductListFragmentInjector;
import com.cytatix.operator.biz.product.list.MainProductListPresenterFactory;
import com.cytatix.operator.biz.product.list.MainProductListPresenterImpl;
import com.cytatix.operator.biz.product.list.MainProductListPresenterInjector;
import com.cytatix.operator.biz.product.list.SearchProductListFragment;
import com.cytatix.operator.biz.product.list.SearchProductListFragmentInjector;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2MembersInjector;
import com.cytatix.operator.biz.product.list.common.ProductListPresenter;
import com.cytatix.operator.biz.product.list.common.ProductListPresenterFactory;
import com.cytatix.operator.biz.product.list.common.ProductListPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenter;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenterFactory;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenterFactory;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenter_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckoutPresenter;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenter;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivityInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenter;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenterFactory;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenter_Factory;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenter_MembersInjector;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.injection2.BaseBizActivitySubcomponent;
import com.cytatix.operator.injection.module.BizModule;
import com.cytatix.operator.injection2.CheckOutActivitySubcomponent;
import com.cytatix.operator.injection2.ChooseLoginActivitySubcomponent;
import com.cytatix.operator.injection2.CompanyMembersActivitySubcomponent;
import com.cytatix.operator.injection2.DataManagerProvider;
import com.cytatix.operator.injection2.DeliveryListFragmentSubcomponent;
import com.cytatix.operator.injection2.DeliveryOperationActivitySubcomponent;
import com.cytatix.operator.injection2.DeliveryOrderDetailActivitySubcomponent;
import com.cytatix.operator.injection2.FastOrderActivitySubcomponent;
import com.cytatix.operator.injection2.FastOrderDetailActivitySubcomponent;
import com.cytatix.operator.injection2.MainProductListFragmentSubcomponent;
import com.cytatix.operator.injection2.MergeDeliveryTaskActivitySubcomponent;
import com.cytatix.operator.injection2.OfflineOrderReceiptActivitySubcomponent;
import com.cytatix.operator.injection2.PhoneLoginSubcomponent;
import com.cytatix.operator.injection2.ProductListFragment2Subcomponent;
import com.cytatix.operator.injection.module.ScreenSubcomponent;
import com.cytatix.operator.injection2.SearchProductListSubcomponent;
import com.cytatix.operator.injection2.SessionFactory;
import com.cytatix.operator.injection2.SpecDeliveryOperationActivitySubcomponent;
import com.cytatix.operator.injection2.SplashSubcomponent;
import com.cytatix.operator.injection2.StockCheckOutSubcomponent;
import com.cytatix.operator.injection2.StockCommonFragmentSubcomponent;
import com.cytatix.operator.injection2.StockOrderDetailNewActivitySubcomponent;
import com.cytatix.operator.injection2.StockOrderPlacingSubcomponent;
import com.cytatix.operator.injection2.StockOrderPlacingSubcomponent2;
import com.cytatix.operator.injection.module.StoreModule;
import com.cytatix.operator.injection2.TransferOrderDetailSubcomponent;
import com.cytatix.operator.injection2.WarehouseActivitySubcomponent;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.utils.AppUtils;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger subcomponent factories and member injection for activities and fragments. The class is
// split across several files; members used here but declared in other sections include
// createCommonFactory(), createFundStore(), createPayStore(), getOrderRepository(),
// activityInjectorMap(), PhoneLoginSubcomponentImpl and StockOrderPlacingFragmentSubcomponentBuilder.
public final class AppComponentImpl implements AppComponent {
  private Provider<CompanyMembersActivitySubcomponent.Factory> companyMembersActivitySubcomponentFactoryProvider;
  private Provider<SplashSubcomponent.Factory> splashSubcomponentFactoryProvider;
  private Provider<BaseBizActivitySubcomponent.Factory> baseBizActivitySubcomponentFactoryProvider;
  private Provider<WarehouseActivitySubcomponent.Factory> warehouseActivitySubcomponentFactoryProvider;
  private Provider<TransferOrderDetailSubcomponent.Factory> transferOrderDetailSubcomponentFactoryProvider;
  private Provider<AppUtils> appUtilsProvider;
  private Provider<PayType> payTypeProvider;
  private Provider<OfflineOrderReceiptActivitySubcomponent.Factory> offlineOrderReceiptActivitySubcomponentFactoryProvider;
  private Provider<StockOrderDetailNewActivitySubcomponent.Factory> stockOrderDetailNewActivitySubcomponentFactoryProvider;
  private Provider<ScreenSubcomponent.Factory> screenSubcomponentFactoryProvider;
  /**
   * Modules are handed to static provide methods at every injection point, so each member below is
   * resolved when its inject method runs, not when the subcomponent is built.
   */
  private final AppModule appModule;
  private final BizModule bizModule;
  private final StoreModule storeModule;

  /**
   * Injects StockOrderPlacingActivity and its presenter. It also holds the factory provider for
   * the nested StockOrderPlacingSubcomponent2.
   */
  private final class ActivityInjectorSubcomponentImpl implements StockOrderPlacingSubcomponent {
    /**
     * Null until initialize runs. Each get() afterwards returns a new builder, not a shared one.
     */
    private Provider<StockOrderPlacingSubcomponent2.Factory> stockOrderPlacingBuilderProvider;

    /**
     * Each call builds a new DispatchingAndroidInjector. Activity-level factories come from
     * activityInjectorMap(), and the empty map means no factories are looked up by class-name
     * string.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
    }

    /**
     * The activity argument is not read. Only the provider field is set here.
     */
    private void initialize(StockOrderPlacingActivity activity) {
      // An anonymous Provider defers creating the builder until someone asks for it, so merely
      // initializing this subcomponent creates no fragment builder.
      this.stockOrderPlacingBuilderProvider = new Provider<StockOrderPlacingSubcomponent2.Factory>() {
        @Override
        public StockOrderPlacingSubcomponent2.Factory get() {
          return new StockOrderPlacingFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Fills the activity's fields and returns the same instance. Every argument is evaluated at
     * call time, so two activities injected one after another each get a fresh dispatching
     * injector and fresh values from getOrderRepository() and createCommonFactory().
     */
    private StockOrderPlacingActivity injectStockOrderPlacingActivity(
        StockOrderPlacingActivity instance) {
      // The dispatching injector is stored on the activity so child fragments can be injected
      // through it later.
      com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity_MembersInjector.injectDispatchingInjector(instance, getDispatchingAndroidInjector());
      com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity_MembersInjector.injectPresenter(instance, getOrderRepository());
      com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity_MembersInjector.injectConfigHelper(instance, appUtilsProvider.get());
      com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity_MembersInjector.injectCorporationManager(instance, createCommonFactory());
      return instance;
    }

    /**
     * Sets only the data manager. Callers must construct the presenter themselves and pass it in.
     */
    private com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter injectStockOrderPlacingPresenter(
        com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter instance) {
      com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }
  }

  /**
   * A null activity fails here with NullPointerException. The failure happens at create time, not
   * later when the subcomponent is used.
   */
  private final class PhoneLoginSubcomponentBuilder implements PhoneLoginSubcomponent.Factory {
    @Override
    public PhoneLoginSubcomponent create(PhoneLoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PhoneLoginSubcomponentImpl(activity);
    }
  }

  /**
   * The login presenter comes from a no-argument factory and receives no further members.
   */
  private final class ChooseLoginSubcomponentImpl implements ChooseLoginActivitySubcomponent {
    private ChooseLoginActivity injectChooseLoginActivity(ChooseLoginActivity instance) {
      ChooseLoginActivity_MembersInjector.injectPresenter(instance, ChooseLoginPresenter_Factory.newInstance());
      return instance;
    }

    @Override
    public void inject(ChooseLoginActivity activity) {
      injectChooseLoginActivity(activity);
    }

    /**
     * The activity is taken only to satisfy the factory signature. Nothing is kept, so one
     * subcomponent can inject any ChooseLoginActivity passed to inject.
     */
    private ChooseLoginSubcomponentImpl(ChooseLoginActivity activity) {
    }
  }

  private final class ChooseLoginSubcomponentBuilder implements ChooseLoginActivitySubcomponent.Factory {
    @Override
    public ChooseLoginActivitySubcomponent create(ChooseLoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChooseLoginSubcomponentImpl(activity);
    }
  }

  /**
   * Builds one StockCommonPresenter per inject call and gives it to the fragment together with the
   * AppUtils instance.
   */
  private final class StockCommonFragmentSubcomponentImpl implements StockCommonFragmentSubcomponent {
    @Override
    public void inject(StockCommonFragment fragment) {
      injectStockCommonFragment(fragment);
    }

    private StockCommonFragmentSubcomponentImpl(StockCommonFragment fragment) {
    }

    /**
     * The presenter is fully injected by getStockCommonPresenter before it is handed over, so the
     * fragment never sees a presenter whose data manager is unset.
     */
    private StockCommonFragment injectStockCommonFragment(StockCommonFragment instance) {
      StockCommonFragment_MembersInjector.injectPresenter(instance, getStockCommonPresenter());
      StockCommonFragment_MembersInjector.injectContextHelper(instance, appUtilsProvider.get());
      return instance;
    }

    private StockCommonPresenter injectStockCommonPresenter(StockCommonPresenter instance) {
      StockCommonPresenter_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    /**
     * Not cached: every call creates and injects a new presenter, so fragments never share
     * presenter state.
     */
    private StockCommonPresenter getStockCommonPresenter() {
      return injectStockCommonPresenter(StockCommonPresenter_Factory.create());
    }
  }

  private final class StockCommonFragmentSubcomponentBuilder implements StockCommonFragmentSubcomponent.Factory {
    @Override
    public StockCommonFragmentSubcomponent create(StockCommonFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StockCommonFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The fragment and its presenter each receive a data manager from a separate provideDataManager
   * call. Whether both get one shared object depends on DataManagerProvider.
   */
  private final class MainProductListFragmentSubcomponentImpl implements MainProductListFragmentSubcomponent {
    private MainProductListFragment injectMainProductListFragment(MainProductListFragment instance) {
      // The data manager is set before the presenter. Both are plain field writes, so neither step
      // reads the other.
      MainProductListFragmentInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      MainProductListFragmentInjector.injectPresenter(instance, getMainProductPresenter());
      return instance;
    }

    private MainProductListPresenterImpl injectMainProductPresenter(
        MainProductListPresenterImpl instance) {
      MainProductListPresenterInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    /**
     * Each fragment injection creates a new MainProductListPresenterImpl through
     * MainProductListPresenterFactory.create().
     */
    private MainProductListPresenterImpl getMainProductPresenter() {
      return injectMainProductPresenter(MainProductListPresenterFactory.create());
    }

    @Override
    public void inject(MainProductListFragment fragment) {
      injectMainProductListFragment(fragment);
    }

    private MainProductListFragmentSubcomponentImpl(MainProductListFragment fragment) {
    }
  }

  private final class MainProductListFragmentSubcomponentBuilder implements MainProductListFragmentSubcomponent.Factory {
    @Override
    public MainProductListFragmentSubcomponent create(MainProductListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MainProductListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects five members into ProductListFragment2. The presenter is passed in as the fragment's
   * navigator.
   */
  private final class ProductListFragment2SubcomponentImpl implements ProductListFragment2Subcomponent {
    private ProductListFragment2 injectProductListFragment2(ProductListFragment2 instance) {
      ProductListFragment2MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      ProductListFragment2MembersInjector.injectNavigator(instance, getProductListPresenter());
      ProductListFragment2MembersInjector.injectHelper(instance, appUtilsProvider.get());
      // The session comes from SessionFactory at injection time and is stored in the fragment's
      // model field.
      ProductListFragment2MembersInjector.injectModel(instance, SessionFactory.provideSession(appModule));
      // createFundStore() is called once here and once more for the presenter below. The fragment
      // and presenter each get the result of a separate call.
      ProductListFragment2MembersInjector.injectAdapter(instance, createFundStore());
      return instance;
    }

    private ProductListPresenter injectProductListPresenter(ProductListPresenter instance) {
      ProductListPresenterMembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      // Second createFundStore() call, separate from the one used for the fragment's adapter.
      ProductListPresenterMembersInjector.injectPrintManager(instance, createFundStore());
      return instance;
    }

    private ProductListPresenter getProductListPresenter() {
      return injectProductListPresenter(ProductListPresenterFactory.create());
    }

    @Override
    public void inject(ProductListFragment2 fragment) {
      injectProductListFragment2(fragment);
    }

    private ProductListFragment2SubcomponentImpl(ProductListFragment2 fragment) {
    }
  }

  private final class ProductListFragment2SubcomponentBuilder implements ProductListFragment2Subcomponent.Factory {
    @Override
    public ProductListFragment2Subcomponent create(ProductListFragment2 fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProductListFragment2SubcomponentImpl(fragment);
    }
  }

  /**
   * Only the data manager is injected. This fragment receives no presenter.
   */
  private final class SearchProductListFragmentSubcomponentImpl implements SearchProductListSubcomponent {
    private SearchProductListFragment injectSearchProductListFragment(
        SearchProductListFragment instance) {
      SearchProductListFragmentInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    @Override
    public void inject(SearchProductListFragment fragment) {
      injectSearchProductListFragment(fragment);
    }

    private SearchProductListFragmentSubcomponentImpl(SearchProductListFragment fragment) {
    }
  }

  private final class SearchProductListFragmentSubcomponentBuilder implements SearchProductListSubcomponent.Factory {
    @Override
    public SearchProductListSubcomponent create(SearchProductListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchProductListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same pattern as the other fragment subcomponents: a new presenter per inject call, injected
   * before the fragment receives it.
   */
  private final class DeliveryListFragmentSubcomponentImpl implements DeliveryListFragmentSubcomponent {
    private DeliveryListPresenter getDeliveryListPresenter() {
      return injectDeliveryListPresenter(DeliveryListPresenterFactory.create());
    }

    private DeliveryListFragment injectDeliveryListFragment(DeliveryListFragment instance) {
      DeliveryListFragment_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      // getDeliveryListPresenter() runs before the helper is fetched, so the presenter is complete
      // when stored. Reordering these writes does not change which objects are injected.
      DeliveryListFragment_MembersInjector.injectPresenter(instance, getDeliveryListPresenter());
      DeliveryListFragment_MembersInjector.injectHelper(instance, appUtilsProvider.get());
      return instance;
    }

    private DeliveryListPresenter injectDeliveryListPresenter(DeliveryListPresenter instance) {
      DeliveryListPresenter_MembersInjector.injectDeliveryModel(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    @Override
    public void inject(DeliveryListFragment fragment) {
      injectDeliveryListFragment(fragment);
    }

    private DeliveryListFragmentSubcomponentImpl(DeliveryListFragment fragment) {
    }
  }

  private final class DeliveryListFragmentSubcomponentBuilder implements DeliveryListFragmentSubcomponent.Factory {
    @Override
    public DeliveryListFragmentSubcomponent create(DeliveryListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DeliveryListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The presenter needs two values, createPayStore() and createCommonFactory(). Both are created
   * anew for every FastOrderDetailActivity injection.
   */
  private final class FastOrderDetailSubcomponentImpl implements FastOrderDetailActivitySubcomponent {
    private FastOrderDetailPresenter getFastOrderDetailPresenter() {
      return injectFastOrderDetailPresenter(FastOrderDetailPresenter_Factory.newInstance());
    }

    private FastOrderDetailActivity injectFastOrderDetailActivity(FastOrderDetailActivity instance) {
      // The data manager goes into the activity's helper field.
      FastOrderDetailActivity_MembersInjector.injectHelper(instance, DataManagerProvider.provideDataManager(appModule));
      FastOrderDetailActivity_MembersInjector.injectPresenter(instance, getFastOrderDetailPresenter());
      return instance;
    }

    private FastOrderDetailPresenter injectFastOrderDetailPresenter(
        FastOrderDetailPresenter instance) {
      // The pay store fills the order-repository slot and the common factory fills the
      // fast-order-repository slot. Swapping the two calls would put the wrong objects in those
      // fields.
      FastOrderDetailPresenter_MembersInjector.injectOrderRepository(instance, createPayStore());
      FastOrderDetailPresenter_MembersInjector.injectFastOrderRepository(instance, createCommonFactory());
      return instance;
    }

    @Override
    public void inject(FastOrderDetailActivity activity) {
      injectFastOrderDetailActivity(activity);
    }

    private FastOrderDetailSubcomponentImpl(FastOrderDetailActivity activity) {
    }
  }

  private final class FastOrderDetailSubcomponentBuilder implements FastOrderDetailActivitySubcomponent.Factory {
    @Override
    public FastOrderDetailActivitySubcomponent create(FastOrderDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FastOrderDetailSubcomponentImpl(activity);
    }
  }

  /**
   * Only the presenter is injected into the activity. The data manager reaches the activity only
   * through the presenter.
   */
  private final class FastOrderSubcomponentImpl implements FastOrderActivitySubcomponent {
    private FastOrderPresenter getFastOrderPresenter() {
      return injectFastOrderPresenter(FastOrderPresenterFactory.create());
    }

    private FastOrderActivity injectFastOrderActivity(FastOrderActivity instance) {
      FastOrderActivityInjector.injectPresenter(instance, getFastOrderPresenter());
      return instance;
    }

    private FastOrderPresenter injectFastOrderPresenter(FastOrderPresenter instance) {
      FastOrderPresenter_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    @Override
    public void inject(FastOrderActivity activity) {
      injectFastOrderActivity(activity);
    }

    private FastOrderSubcomponentImpl(FastOrderActivity activity) {
    }
  }

  private final class FastOrderSubcomponentBuilder implements FastOrderActivitySubcomponent.Factory {
    @Override
    public FastOrderActivitySubcomponent create(FastOrderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FastOrderSubcomponentImpl(activity);
    }
  }

  /**
   * The activity gets four members, including a session and a presenter. The presenter separately
   * gets its own data manager.
   */
  private final class DeliveryOrderDetailSubcomponentImpl implements DeliveryOrderDetailActivitySubcomponent {
    private DeliveryOrderDetailPresenter getDeliveryOrderDetailPresenter() {
      return injectDeliveryOrderDetailPresenter(DeliveryOrderDetailPresenter_Factory.newInstance());
    }

    private DeliveryOrderDetailActivity injectDeliveryOrderDetailActivity(
        DeliveryOrderDetailActivity instance) {
      DeliveryOrderDetailActivity_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      DeliveryOrderDetailActivity_MembersInjector.injectAccountManager(instance, SessionFactory.provideSession(appModule));
      DeliveryOrderDetailActivity_MembersInjector.injectAppHelper(instance, appUtilsProvider.get());
      // The presenter is injected last, but it is built and fully injected inside
      // getDeliveryOrderDetailPresenter before this write.
      DeliveryOrderDetailActivity_MembersInjector.injectPresenter(instance, getDeliveryOrderDetailPresenter());
      return instance;
    }

    private DeliveryOrderDetailPresenter injectDeliveryOrderDetailPresenter(
        DeliveryOrderDetailPresenter instance) {
      DeliveryOrderDetailPresenter_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    @Override
    public void inject(DeliveryOrderDetailActivity activity) {
      injectDeliveryOrderDetailActivity(activity);
    }

    private DeliveryOrderDetailSubcomponentImpl(DeliveryOrderDetailActivity activity) {
    }
  }

  private final class DeliveryOrderDetailSubcomponentBuilder implements DeliveryOrderDetailActivitySubcomponent.Factory {
    @Override
    public DeliveryOrderDetailActivitySubcomponent create(DeliveryOrderDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DeliveryOrderDetailSubcomponentImpl(activity);
    }
  }

  /**
   * Only the data manager is injected. There is no presenter for this activity.
   */
  private final class MergeDeliveryTaskSubcomponentImpl implements MergeDeliveryTaskActivitySubcomponent {
    private MergeDeliveryTaskActivity injectMergeDeliveryTaskActivity(
        MergeDeliveryTaskActivity instance) {
      MergeDeliveryTaskActivityInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    @Override
    public void inject(MergeDeliveryTaskActivity activity) {
      injectMergeDeliveryTaskActivity(activity);
    }

    private MergeDeliveryTaskSubcomponentImpl(MergeDeliveryTaskActivity activity) {
    }
  }

  private final class MergeDeliveryTaskSubcomponentBuilder implements MergeDeliveryTaskActivitySubcomponent.Factory {
    @Override
    public MergeDeliveryTaskActivitySubcomponent create(MergeDeliveryTaskActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MergeDeliveryTaskSubcomponentImpl(activity);
    }
  }

  private final class SpecDeliveryOperationSubcomponentImpl implements SpecDeliveryOperationActivitySubcomponent {
    /**
     * Sets no members. Calling inject leaves the activity unchanged.
     */
    @Override
    public void inject(SpecDeliveryOperationActivity activity) {
    }

    private SpecDeliveryOperationSubcomponentImpl(SpecDeliveryOperationActivity activity) {
    }
  }

  private final class SpecDeliveryOperationSubcomponentBuilder implements SpecDeliveryOperationActivitySubcomponent.Factory {
    @Override
    public SpecDeliveryOperationActivitySubcomponent create(SpecDeliveryOperationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SpecDeliveryOperationSubcomponentImpl(activity);
    }
  }

  /**
   * The activity and its presenter both receive a data manager. Only the presenter also gets the
   * user session.
   */
  private final class DeliveryOperationSubcomponentImpl implements DeliveryOperationActivitySubcomponent {
    private DeliveryOperationPresenter getDeliveryOperationPresenter() {
      return injectDeliveryOperationPresenter(DeliveryOperationPresenter_Factory.newInstance());
    }

    private DeliveryOperationActivity injectDeliveryOperationActivity(
        DeliveryOperationActivity instance) {
      DeliveryOperationActivity_MembersInjector.injectServices(instance, DataManagerProvider.provideDataManager(appModule));
      DeliveryOperationActivity_MembersInjector.injectPresenter(instance, getDeliveryOperationPresenter());
      DeliveryOperationActivity_MembersInjector.injectHelper(instance, appUtilsProvider.get());
      return instance;
    }

    private DeliveryOperationPresenter injectDeliveryOperationPresenter(
        DeliveryOperationPresenter instance) {
      DeliveryOperationPresenter_MembersInjector.injectServices(instance, DataManagerProvider.provideDataManager(appModule));
      // The session is resolved per presenter, at the moment the activity is injected.
      DeliveryOperationPresenter_MembersInjector.injectUserSession(instance, SessionFactory.provideSession(appModule));
      return instance;
    }

    @Override
    public void inject(DeliveryOperationActivity activity) {
      injectDeliveryOperationActivity(activity);
    }

    private DeliveryOperationSubcomponentImpl(DeliveryOperationActivity activity) {
    }
  }

  private final class DeliveryOperationSubcomponentBuilder implements DeliveryOperationActivitySubcomponent.Factory {
    @Override
    public DeliveryOperationActivitySubcomponent create(DeliveryOperationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DeliveryOperationSubcomponentImpl(activity);
    }
  }

  /**
   * The presenter type is spelled StockCheckoutPresenter while its factory and injector use
   * "CheckOut". All three names must stay in step with the classes they refer to.
   */
  private final class StockCheckOutSubcomponentImpl implements StockCheckOutSubcomponent {
    private StockCheckOutActivity injectStockCheckOutActivity(StockCheckOutActivity instance) {
      StockCheckOutActivity_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      StockCheckOutActivity_MembersInjector.injectPresenter(instance, getStockCheckOutPresenter());
      StockCheckOutActivity_MembersInjector.injectSettingsManager(instance, appUtilsProvider.get());
      return instance;
    }

    private StockCheckoutPresenter injectStockCheckOutPresenter(StockCheckoutPresenter instance) {
      StockCheckOutPresenter_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    private StockCheckoutPresenter getStockCheckOutPresenter() {
      return injectStockCheckOutPresenter(StockCheckOutPresenterFactory.create());
    }

    @Override
    public void inject(StockCheckOutActivity activity) {
      injectStockCheckOutActivity(activity);
    }

    private StockCheckOutSubcomponentImpl(StockCheckOutActivity activity) {
    }
  }

  private final class StockCheckOutSubcomponentBuilder implements StockCheckOutSubcomponent.Factory {
    @Override
    public StockCheckOutSubcomponent create(StockCheckOutActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StockCheckOutSubcomponentImpl(activity);
    }
  }

  /**
   * Injects five members. Two come from per-call creation (createCommonFactory() and the
   * presenter), one from the app-wide AppUtils provider, and one is the PayType provider itself.
   */
  private final class CheckOutSubcomponentImpl implements CheckOutActivitySubcomponent {
    private CheckOutPresenter getCheckOutPresenter() {
      return injectCheckOutPresenter(CheckOutPresenterFactory.create());
    }

    private CheckOutActivity injectCheckOutActivity(CheckOutActivity instance) {
      CheckOutActivityMembersInjector.injectOrderManager(instance, DataManagerProvider.provideDataManager(appModule));
      // createCommonFactory() is called here for the activity's setting manager. Each
      // CheckOutActivity injection therefore gets the result of its own call.
      CheckOutActivityMembersInjector.injectSettingManager(instance, createCommonFactory());
      CheckOutActivityMembersInjector.injectPresenter(instance, getCheckOutPresenter());
      CheckOutActivityMembersInjector.injectUserManager(instance, appUtilsProvider.get());
      // The provider is passed, not a PayType. The activity decides when, and how often, to call
      // get(), and each call is resolved at that moment rather than at injection time.
      CheckOutActivityMembersInjector.injectPayTypeProvider(instance, payTypeProvider);
      return instance;
    }

    private CheckOutPresenter injectCheckOutPresenter(CheckOutPresenter instance) {
      CheckOutPresenterMembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      CheckOutPresenterMembersInjector.injectUserManager(instance, SessionFactory.provideSession(appModule));
      return instance;
    }

    @Override
    public void inject(CheckOutActivity activity) {
      injectCheckOutActivity(activity);
    }

    private CheckOutSubcomponentImpl(CheckOutActivity activity) {
    }
  }

  private final class CheckOutSubcomponentBuilder implements CheckOutActivitySubcomponent.Factory {
    @Override
    public CheckOutActivitySubcomponent create(CheckOutActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CheckOutSubcomponentImpl(activity);
    }
  }
}
