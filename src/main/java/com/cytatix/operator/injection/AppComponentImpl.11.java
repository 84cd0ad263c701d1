package com.cytatix.operator.injection;

import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCPresenter_Factory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialPresenter_Factory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServicePresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServicePresenter_Factory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradePresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradePresenter_Factory;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenPresenter_Factory;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortPresenter;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortPresenter_Factory;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortPresenter;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderPresenter;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailPresenter;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivity;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordPresenter;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity_MembersInjector;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenter;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenter_Factory;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenter_MembersInjector;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragment;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragment_MembersInjector;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListPresenter;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListPresenter_Factory;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListPresenter_MembersInjector;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity_MembersInjector;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenter;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenter_Factory;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenter_MembersInjector;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment_MembersInjector;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter_Factory;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter_MembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity_MembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter_Factory;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter_MembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity_MembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterPresenter;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterPresenter_Factory;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterPresenter_MembersInjector;
import com.cytatix.operator.biz.product.productDetail.StockDetailActivity;
import com.cytatix.operator.biz.product.productDetail.StockDetailActivity_MembersInjector;
import com.cytatix.operator.biz.product.productDetail.StockDetailPresenter;
import com.cytatix.operator.biz.product.productDetail.StockDetailPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity_MembersInjector;
import com.cytatix.operator.biz.staff.add.AddStaffActivity;
import com.cytatix.operator.biz.staff.add.AddStaffActivity_MembersInjector;
import com.cytatix.operator.common.screenShot.ServiceLifecycleObserver;
import com.cytatix.operator.injection2.AddStaffSubcomponent;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.injection2.BindCloudPrinterSubcomponent;
import com.cytatix.operator.injection2.BuyPCActivitySubcomponent;
import com.cytatix.operator.injection2.BuyPortActivitySubcomponent;
import com.cytatix.operator.injection2.ChoosePortSubcomponent;
import com.cytatix.operator.injection2.CloudPrinterSubcomponent;
import com.cytatix.operator.injection2.CorpOpenOfficialActivitySubcomponent;
import com.cytatix.operator.injection2.CorpServiceSubcomponent;
import com.cytatix.operator.injection2.CorpUpgradeActivitySubcomponent;
import com.cytatix.operator.injection2.DataManagerProvider;
import com.cytatix.operator.injection2.LiveOpenActivitySubcomponent;
import com.cytatix.operator.injection2.OfflineCheckOutSubcomponent;
import com.cytatix.operator.injection2.OfflineCustomerListSubcomponent;
import com.cytatix.operator.injection2.OfflineDataModule;
import com.cytatix.operator.injection2.OfflineOrderPlacingActivitySubcomponent;
import com.cytatix.operator.injection2.OfflineProductListFragmentSubcomponent;
import com.cytatix.operator.injection2.OfflineShoppingCartFragmentSubcomponent;
import com.cytatix.operator.injection.module.PageSubcomponent;
import com.cytatix.operator.injection2.PayOrderSubcomponent;
import com.cytatix.operator.injection2.PortDetailSubcomponent;
import com.cytatix.operator.injection2.RenewRecordActivitySubcomponent;
import com.cytatix.operator.injection.module.ScreenSubcomponent;
import com.cytatix.operator.injection2.SelectProductSubcomponent;
import com.cytatix.operator.injection2.ServiceModule;
import com.cytatix.operator.injection2.SessionFactory;
import com.cytatix.operator.injection2.StockDetailActivitySubcomponent;
import com.cytatix.operator.injection.module.ViewSubcomponent;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component that implements AppComponent. Each screen has a pair of nested classes: a Factory
 * that null-checks the screen and builds a subcomponent, and a subcomponent whose inject method
 * fills that screen's fields. Nothing built here is cached by the subcomponents themselves. Every
 * inject call builds its own presenter, and every create... call is made again at each injection
 * point.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Provider fields are read through get() only when a screen is injected, never while a
     * subcomponent is being created. Whether repeated get() calls return one shared object depends
     * on how the provider was built, not on the callers below.
     */
    private Provider<ScreenSubcomponent.Factory> screenSubcomponentFactoryProvider;

    private Provider<com.cytatix.operator.data.CommonManager> commonManagerProvider;

    private Provider<PageSubcomponent.Factory> pageSubcomponentFactoryProvider;

    private Provider<ServiceLifecycleObserver> screenShotObserverProvider;

    /**
     * Read by the check-out and stock-detail injections. Both call get() at injection time, so
     * they see whatever the provider yields at that moment.
     */
    private Provider<ModuleChecker> appUtilsProvider;

    private Provider<com.cytatix.operator.k.presenter.OfflineOrderManager> offlineOrderManagerProvider;

    private Provider<com.cytatix.operator.data.offline.OfflineStockManager> offlineStockManagerProvider;

    private Provider<com.cytatix.operator.data.CorporationManager> corporationManagerProvider;

    private Provider<ViewSubcomponent.Factory> viewSubcomponentFactoryProvider;

    /**
     * Passed directly to SessionFactory.provideSession and DataManagerProvider.provideDataManager
     * on every injection that needs a session or data manager. Those calls run once per injected
     * screen, not once per component.
     */
    private final AppModule appModule;

    private final ServiceModule networkModule;

    private final OfflineDataModule dataModule;

    /**
     * Factory for the offline product list fragment. A null fragment fails in checkNotNull with a
     * NullPointerException before any subcomponent exists.
     */
    private final class ProductListFragmentSubcomponentBuilder implements OfflineProductListFragmentSubcomponent.Factory {
        @Override
        public OfflineProductListFragmentSubcomponent create(OfflineProductListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OfflineProductListSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for the offline shopping cart fragment. The constructor ignores its fragment
     * argument and keeps no state, so one instance could inject several fragments. Each inject
     * call still builds a fresh presenter.
     */
    private final class ShoppingCartFragmentSubcomponentImpl2 implements OfflineShoppingCartFragmentSubcomponent {
        private ShoppingCartFragmentSubcomponentImpl2(OfflineShoppingCartFragment fragment) {
        }

        /**
         * The fragment and its presenter each get the result of a separate
         * createOfflineProductStore() call. Whether both share one product manager is decided by
         * that method, not here.
         */
        private OfflineShoppingCartFragment injectShoppingCartFragment(OfflineShoppingCartFragment fragment) {
            OfflineShoppingCartFragment_MembersInjector.injectOfflineProductManager(fragment, createOfflineProductStore());
            // The presenter is fully injected before it is handed over, so the fragment never sees
            // a presenter with unset manager fields.
            OfflineShoppingCartFragment_MembersInjector.injectPresenter(fragment, createShoppingCartPresenter());
            return fragment;
        }

        /**
         * Fills the presenter with three stores. The stock-count store is injected into the field
         * named OfflineCorpManager, so that setter expects whatever createStockCountStore()
         * returns.
         */
        private OfflineShoppingCartPresenter injectShoppingCartPresenter(OfflineShoppingCartPresenter presenter) {
            OfflineShoppingCartPresenter_MembersInjector.injectOfflineProductManager(presenter, createOfflineProductStore());
            OfflineShoppingCartPresenter_MembersInjector.injectOfflineStockManager(presenter, createStockStore());
            OfflineShoppingCartPresenter_MembersInjector.injectOfflineCorpManager(presenter, createStockCountStore());
            return presenter;
        }

        /**
         * newInstance only constructs the presenter. Field injection must follow, or the
         * presenter's manager fields stay unset.
         */
        private OfflineShoppingCartPresenter createShoppingCartPresenter() {
            OfflineShoppingCartPresenter presenter = OfflineShoppingCartPresenter_Factory.newInstance();
            injectShoppingCartPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(OfflineShoppingCartFragment fragment) {
            injectShoppingCartFragment(fragment);
        }
    }

    /**
     * A null fragment throws NullPointerException here, before any injection runs.
     */
    private final class ShoppingCartFragmentSubcomponentBuilder2 implements OfflineShoppingCartFragmentSubcomponent.Factory {
        @Override
        public OfflineShoppingCartFragmentSubcomponent create(OfflineShoppingCartFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ShoppingCartFragmentSubcomponentImpl2(fragment);
        }
    }

    /**
     * Subcomponent for the offline customer list fragment. Like the shopping cart, it keeps no
     * reference to the fragment it was created for.
     */
    private final class CustomerListFragmentSubcomponentImpl implements OfflineCustomerListSubcomponent {
        private CustomerListFragmentSubcomponentImpl(OfflineCustomerListFragment fragment) {
        }

        /**
         * The fragment gets its own product store call, and its presenter makes another inside
         * createCustomerListPresenter.
         */
        private OfflineCustomerListFragment injectCustomerListFragment(OfflineCustomerListFragment fragment) {
            OfflineCustomerListFragment_MembersInjector.injectOfflineProductManager(fragment, createOfflineProductStore());
            OfflineCustomerListFragment_MembersInjector.injectPresenter(fragment, createCustomerListPresenter());
            return fragment;
        }

        /**
         * Unlike the shopping cart presenter, this presenter gets no stock store, only the product
         * store and the stock-count store.
         */
        private OfflineCustomerListPresenter injectCustomerListPresenter(OfflineCustomerListPresenter presenter) {
            OfflineCustomerListPresenter_MembersInjector.injectOfflineProductManager(presenter, createOfflineProductStore());
            OfflineCustomerListPresenter_MembersInjector.injectOfflineCorpManager(presenter, createStockCountStore());
            return presenter;
        }

        /**
         * The presenter is constructed, then field-injected, then returned. Callers only ever
         * receive it after injection.
         */
        private OfflineCustomerListPresenter createCustomerListPresenter() {
            OfflineCustomerListPresenter presenter = OfflineCustomerListPresenter_Factory.newInstance();
            injectCustomerListPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(OfflineCustomerListFragment fragment) {
            injectCustomerListFragment(fragment);
        }
    }

    /**
     * Null check first, then a new subcomponent for every call to create.
     */
    private final class CustomerListFragmentSubcomponentBuilder implements OfflineCustomerListSubcomponent.Factory {
        @Override
        public OfflineCustomerListSubcomponent create(OfflineCustomerListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CustomerListFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for the offline check-out activity. The activity itself is not stored.
     */
    private final class CheckOutActivitySubcomponentImpl implements OfflineCheckOutSubcomponent {
        private CheckOutActivitySubcomponentImpl(OfflineCheckOutActivity activity) {
        }

        /**
         * Four fields are set in this order: module checker, stock-count store, product store,
         * presenter. The presenter goes in last, and it is already injected by then. The module
         * checker comes from appUtilsProvider.get() at this moment.
         */
        private OfflineCheckOutActivity injectCheckOutActivity(OfflineCheckOutActivity activity) {
            OfflineCheckOutActivity_MembersInjector.injectModuleChecker(activity, appUtilsProvider.get());
            OfflineCheckOutActivity_MembersInjector.injectOfflineCorpManager(activity, createStockCountStore());
            OfflineCheckOutActivity_MembersInjector.injectOfflineProductManager(activity, createOfflineProductStore());
            OfflineCheckOutActivity_MembersInjector.injectPresenter(activity, createCheckOutPresenter());
            return activity;
        }

        /**
         * The check-out presenter needs only the stock-count and product stores. It gets no module
         * checker, even though the activity does.
         */
        private OfflineCheckOutPresenter injectCheckOutPresenter(OfflineCheckOutPresenter presenter) {
            OfflineCheckOutPresenter_MembersInjector.injectOfflineCorpManager(presenter, createStockCountStore());
            OfflineCheckOutPresenter_MembersInjector.injectOfflineProductManager(presenter, createOfflineProductStore());
            return presenter;
        }

        /**
         * Construction and injection are kept together, so no un-injected check-out presenter
         * leaves this method.
         */
        private OfflineCheckOutPresenter createCheckOutPresenter() {
            OfflineCheckOutPresenter presenter = OfflineCheckOutPresenter_Factory.newInstance();
            injectCheckOutPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(OfflineCheckOutActivity activity) {
            injectCheckOutActivity(activity);
        }
    }

    /**
     * A null activity throws NullPointerException from checkNotNull.
     */
    private final class CheckOutActivitySubcomponentBuilder implements OfflineCheckOutSubcomponent.Factory {
        @Override
        public OfflineCheckOutSubcomponent create(OfflineCheckOutActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CheckOutActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for offline order placing. It holds no per-activity state, so every inject call
     * yields a new presenter.
     */
    private final class OrderPlacingActivitySubcomponentImpl2 implements OfflineOrderPlacingActivitySubcomponent {
        private OrderPlacingActivitySubcomponentImpl2(OfflineOrderPlacingActivity activity) {
        }

        /**
         * Activity and presenter each call createOfflineProductStore() on their own. Sharing
         * between them depends only on that method.
         */
        private OfflineOrderPlacingActivity injectOrderPlacingActivity(OfflineOrderPlacingActivity activity) {
            OfflineOrderPlacingActivity_MembersInjector.injectOfflineProductManager(activity, createOfflineProductStore());
            OfflineOrderPlacingActivity_MembersInjector.injectPresenter(activity, createOrderPlacingPresenter());
            return activity;
        }

        /**
         * Product store first, then stock store. Neither setter depends on the other within this
         * method.
         */
        private OfflineOrderPlacingPresenter injectOrderPlacingPresenter(OfflineOrderPlacingPresenter presenter) {
            OfflineOrderPlacingPresenter_MembersInjector.injectOfflineProductManager(presenter, createOfflineProductStore());
            OfflineOrderPlacingPresenter_MembersInjector.injectOfflineStockManager(presenter, createStockStore());
            return presenter;
        }

        /**
         * Presenter is created with no constructor arguments. All of its dependencies arrive
         * through the field injection in the next step.
         */
        private OfflineOrderPlacingPresenter createOrderPlacingPresenter() {
            OfflineOrderPlacingPresenter presenter = OfflineOrderPlacingPresenter_Factory.newInstance();
            injectOrderPlacingPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(OfflineOrderPlacingActivity activity) {
            injectOrderPlacingActivity(activity);
        }
    }

    /**
     * Rejects a null activity before building the subcomponent.
     */
    private final class OrderPlacingActivitySubcomponentBuilder2 implements OfflineOrderPlacingActivitySubcomponent.Factory {
        @Override
        public OfflineOrderPlacingActivitySubcomponent create(OfflineOrderPlacingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OrderPlacingActivitySubcomponentImpl2(activity);
        }
    }

    /**
     * Subcomponent for adding staff. It sets only the corporation manager, which comes from
     * createCommonFactory().
     */
    private final class AddStaffActivitySubcomponentImpl implements AddStaffSubcomponent {
        private AddStaffActivitySubcomponentImpl(AddStaffActivity activity) {
        }

        /**
         * The value from createCommonFactory() is injected into a field named CorporationManager,
         * so that field's type must accept what the method returns.
         */
        private AddStaffActivity injectAddStaffActivity(AddStaffActivity activity) {
            AddStaffActivity_MembersInjector.injectCorporationManager(activity, createCommonFactory());
            return activity;
        }

        @Override
        public void inject(AddStaffActivity activity) {
            injectAddStaffActivity(activity);
        }
    }

    /**
     * Null check, then a stateless subcomponent.
     */
    private final class AddStaffActivitySubcomponentBuilder implements AddStaffSubcomponent.Factory {
        @Override
        public AddStaffSubcomponent create(AddStaffActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AddStaffActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for the live-open screen. Its presenter gets its dependency through the
     * constructor instead of through fields.
     */
    private final class LiveOpenActivitySubcomponentImpl implements LiveOpenActivitySubcomponent {
        private LiveOpenActivitySubcomponentImpl(LiveOpenActivity activity) {
        }

        private LiveOpenActivity injectLiveOpenActivity(LiveOpenActivity activity) {
            LiveOpenActivity_MembersInjector.injectPresenter(activity, createLiveOpenPresenter());
            return activity;
        }

        /**
         * newInstance receives the createCommonFactory() result as its constructor argument. No
         * field injection follows, so the presenter is complete when constructed.
         */
        private LiveOpenPresenter createLiveOpenPresenter() {
            return LiveOpenPresenter_Factory.newInstance(createCommonFactory());
        }

        @Override
        public void inject(LiveOpenActivity activity) {
            injectLiveOpenActivity(activity);
        }
    }

    /**
     * A null activity fails here with NullPointerException.
     */
    private final class LiveOpenActivitySubcomponentBuilder implements LiveOpenActivitySubcomponent.Factory {
        @Override
        public LiveOpenActivitySubcomponent create(LiveOpenActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LiveOpenActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for buying a PC. The presenter is constructor-injected from
     * createCommonFactory().
     */
    private final class BuyPCActivitySubcomponentImpl implements BuyPCActivitySubcomponent {
        private BuyPCActivitySubcomponentImpl(BuyPCActivity activity) {
        }

        /**
         * A new presenter on every call. Two inject calls on one subcomponent give two separate
         * presenters.
         */
        private BuyPCPresenter createBuyPCPresenter() {
            return BuyPCPresenter_Factory.newInstance(createCommonFactory());
        }

        private BuyPCActivity injectBuyPCActivity(BuyPCActivity activity) {
            BuyPCActivity_MembersInjector.injectPresenter(activity, createBuyPCPresenter());
            return activity;
        }

        @Override
        public void inject(BuyPCActivity activity) {
            injectBuyPCActivity(activity);
        }
    }

    /**
     * Null-checks the activity, then creates the subcomponent.
     */
    private final class BuyPCActivitySubcomponentBuilder implements BuyPCActivitySubcomponent.Factory {
        @Override
        public BuyPCActivitySubcomponent create(BuyPCActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BuyPCActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for corp upgrade. It follows the same constructor-injected presenter pattern as
     * the live-open screen.
     */
    private final class CorpUpgradeActivitySubcomponentImpl implements CorpUpgradeActivitySubcomponent {
        private CorpUpgradeActivitySubcomponentImpl(CorpUpgradeActivity activity) {
        }

        private CorpUpgradeActivity injectCorpUpgradeActivity(CorpUpgradeActivity activity) {
            CorpUpgradeActivity_MembersInjector.injectPresenter(activity, createCorpUpgradePresenter());
            return activity;
        }

        /**
         * createCommonFactory() runs once per presenter built.
         */
        private CorpUpgradePresenter createCorpUpgradePresenter() {
            return CorpUpgradePresenter_Factory.newInstance(createCommonFactory());
        }

        @Override
        public void inject(CorpUpgradeActivity activity) {
            injectCorpUpgradeActivity(activity);
        }
    }

    /**
     * Null check, then a new subcomponent.
     */
    private final class CorpUpgradeActivitySubcomponentBuilder implements CorpUpgradeActivitySubcomponent.Factory {
        @Override
        public CorpUpgradeActivitySubcomponent create(CorpUpgradeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CorpUpgradeActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for the corp open-official screen. It uses the same single-argument presenter
     * pattern.
     */
    private final class CorpOpenOfficialActivitySubcomponentImpl implements CorpOpenOfficialActivitySubcomponent {
        private CorpOpenOfficialActivitySubcomponentImpl(CorpOpenOfficialActivity activity) {
        }

        private CorpOpenOfficialActivity injectCorpOpenOfficialActivity(CorpOpenOfficialActivity activity) {
            CorpOpenOfficialActivity_MembersInjector.injectPresenter(activity, createCorpOpenOfficialPresenter());
            return activity;
        }

        /**
         * The presenter's only dependency is passed in at construction.
         */
        private CorpOpenOfficialPresenter createCorpOpenOfficialPresenter() {
            return CorpOpenOfficialPresenter_Factory.newInstance(createCommonFactory());
        }

        @Override
        public void inject(CorpOpenOfficialActivity activity) {
            injectCorpOpenOfficialActivity(activity);
        }
    }

    /**
     * A null activity throws before the subcomponent exists.
     */
    private final class CorpOpenOfficialActivitySubcomponentBuilder implements CorpOpenOfficialActivitySubcomponent.Factory {
        @Override
        public CorpOpenOfficialActivitySubcomponent create(CorpOpenOfficialActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CorpOpenOfficialActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for the corp service screen. Both the activity and its presenter need the
     * common-factory result.
     */
    private final class CorpServiceActivitySubcomponentImpl implements CorpServiceSubcomponent {
        private CorpServiceActivitySubcomponentImpl(CorpServiceActivity activity) {
        }

        /**
         * The presenter is injected before the corporation manager. Each gets its own
         * createCommonFactory() call: one inside the presenter's constructor and one for the
         * activity field.
         */
        private CorpServiceActivity injectCorpServiceActivity(CorpServiceActivity activity) {
            CorpServiceActivity_MembersInjector.injectPresenter(activity, createCorpServicePresenter());
            CorpServiceActivity_MembersInjector.injectCorporationManager(activity, createCommonFactory());
            return activity;
        }

        private CorpServicePresenter createCorpServicePresenter() {
            return CorpServicePresenter_Factory.newInstance(createCommonFactory());
        }

        @Override
        public void inject(CorpServiceActivity activity) {
            injectCorpServiceActivity(activity);
        }
    }

    /**
     * Null check, then a fresh subcomponent.
     */
    private final class CorpServiceActivitySubcomponentBuilder implements CorpServiceSubcomponent.Factory {
        @Override
        public CorpServiceSubcomponent create(CorpServiceActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CorpServiceActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for buying ports. The presenter is constructor-injected from
     * createCommonFactory().
     */
    private final class BuyPortActivitySubcomponentImpl implements BuyPortActivitySubcomponent {
        private BuyPortActivitySubcomponentImpl(BuyPortActivity activity) {
        }

        /**
         * Built anew each time the activity is injected.
         */
        private BuyPortPresenter createBuyPortPresenter() {
            return BuyPortPresenter_Factory.newInstance(createCommonFactory());
        }

        private BuyPortActivity injectBuyPortActivity(BuyPortActivity activity) {
            BuyPortActivity_MembersInjector.injectPresenter(activity, createBuyPortPresenter());
            return activity;
        }

        @Override
        public void inject(BuyPortActivity activity) {
            injectBuyPortActivity(activity);
        }
    }

    /**
     * Rejects null before creating the subcomponent.
     */
    private final class BuyPortActivitySubcomponentBuilder implements BuyPortActivitySubcomponent.Factory {
        @Override
        public BuyPortActivitySubcomponent create(BuyPortActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BuyPortActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for binding a cloud printer. The presenter here takes a request object, a print
     * manager and a session.
     */
    private final class BindCloudPrinterActivitySubcomponentImpl implements BindCloudPrinterSubcomponent {
        private BindCloudPrinterActivitySubcomponentImpl(BindCloudPrinterActivity activity) {
        }

        /**
         * The presenter is constructed with no arguments, then field-injected. Only after that
         * does it reach the activity.
         */
        private BindCloudPrinterPresenter createBindCloudPrinterPresenter() {
            BindCloudPrinterPresenter presenter = BindCloudPrinterPresenter_Factory.newInstance();
            injectBindCloudPrinterPresenter(presenter);
            return presenter;
        }

        /**
         * The print manager is set on the activity before the presenter. Each of the two comes
         * from its own createFundStore() call.
         */
        private BindCloudPrinterActivity injectBindCloudPrinterActivity(BindCloudPrinterActivity activity) {
            BindCloudPrinterActivity_MembersInjector.injectPrintManager(activity, createFundStore());
            BindCloudPrinterActivity_MembersInjector.injectPresenter(activity, createBindCloudPrinterPresenter());
            return activity;
        }

        /**
         * The session comes from SessionFactory.provideSession(appModule) on each call, so every
         * presenter asks for a session when it is injected.
         */
        private BindCloudPrinterPresenter injectBindCloudPrinterPresenter(BindCloudPrinterPresenter presenter) {
            BindCloudPrinterPresenter_MembersInjector.injectBindCloudPrinterReq(presenter, bindCloudPrinterReq());
            BindCloudPrinterPresenter_MembersInjector.injectPrintManager(presenter, createFundStore());
            BindCloudPrinterPresenter_MembersInjector.injectSession(presenter, SessionFactory.provideSession(appModule));
            return presenter;
        }

        @Override
        public void inject(BindCloudPrinterActivity activity) {
            injectBindCloudPrinterActivity(activity);
        }
    }

    /**
     * A null activity throws NullPointerException from checkNotNull.
     */
    private final class BindCloudPrinterActivitySubcomponentBuilder implements BindCloudPrinterSubcomponent.Factory {
        @Override
        public BindCloudPrinterSubcomponent create(BindCloudPrinterActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BindCloudPrinterActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for the cloud printer screen. Here the activity, not the presenter, receives
     * the session.
     */
    private final class CloudPrinterActivitySubcomponentImpl implements CloudPrinterSubcomponent {
        private CloudPrinterActivitySubcomponentImpl(CloudPrinterActivity activity) {
        }

        private CloudPrinterPresenter createCloudPrinterPresenter() {
            CloudPrinterPresenter presenter = CloudPrinterPresenter_Factory.newInstance();
            injectCloudPrinterPresenter(presenter);
            return presenter;
        }

        /**
         * Order is print manager, session, then the already-injected presenter. The presenter is
         * the last field filled on the activity.
         */
        private CloudPrinterActivity injectCloudPrinterActivity(CloudPrinterActivity activity) {
            CloudPrinterActivity_MembersInjector.injectPrintManager(activity, createFundStore());
            CloudPrinterActivity_MembersInjector.injectSession(activity, SessionFactory.provideSession(appModule));
            CloudPrinterActivity_MembersInjector.injectPresenter(activity, createCloudPrinterPresenter());
            return activity;
        }

        /**
         * The presenter gets a print manager and the common-factory result, but no session.
         */
        private CloudPrinterPresenter injectCloudPrinterPresenter(CloudPrinterPresenter presenter) {
            CloudPrinterPresenter_MembersInjector.injectPrintManager(presenter, createFundStore());
            CloudPrinterPresenter_MembersInjector.injectCorporationManager(presenter, createCommonFactory());
            return presenter;
        }

        @Override
        public void inject(CloudPrinterActivity activity) {
            injectCloudPrinterActivity(activity);
        }
    }

    /**
     * Null check, then a new subcomponent.
     */
    private final class CloudPrinterActivitySubcomponentBuilder implements CloudPrinterSubcomponent.Factory {
        @Override
        public CloudPrinterSubcomponent create(CloudPrinterActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CloudPrinterActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for stock detail. The presenter is constructor-injected from
     * createPrintConfigFactory(), not from createCommonFactory().
     */
    private final class StockDetailActivitySubcomponentImpl implements StockDetailActivitySubcomponent {
        private StockDetailActivitySubcomponentImpl(StockDetailActivity activity) {
        }

        /**
         * The presenter goes in before the module checker. The checker is read from
         * appUtilsProvider.get() at injection time.
         */
        private StockDetailActivity injectStockDetailActivity(StockDetailActivity activity) {
            StockDetailActivity_MembersInjector.injectPresenter(activity, createStockDetailPresenter());
            StockDetailActivity_MembersInjector.injectModuleChecker(activity, appUtilsProvider.get());
            return activity;
        }

        private StockDetailPresenter createStockDetailPresenter() {
            return StockDetailPresenter_Factory.newInstance(createPrintConfigFactory());
        }

        @Override
        public void inject(StockDetailActivity activity) {
            injectStockDetailActivity(activity);
        }
    }

    /**
     * A null activity throws before construction.
     */
    private final class StockDetailActivitySubcomponentBuilder implements StockDetailActivitySubcomponent.Factory {
        @Override
        public StockDetailActivitySubcomponent create(StockDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StockDetailActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for product selection. It sets only the data manager, asked from
     * DataManagerProvider with appModule on every injection.
     */
    private final class SelectProductActivitySubcomponentImpl implements SelectProductSubcomponent {
        private SelectProductActivitySubcomponentImpl(SelectProductActivity activity) {
        }

        private SelectProductActivity injectSelectProductActivity(SelectProductActivity activity) {
            SelectProductActivity_MembersInjector.injectDataManager(activity, DataManagerProvider.provideDataManager(appModule));
            return activity;
        }

        @Override
        public void inject(SelectProductActivity activity) {
            injectSelectProductActivity(activity);
        }
    }

    /**
     * Null-checks the activity, then creates the subcomponent.
     */
    private final class SelectProductActivitySubcomponentBuilder implements SelectProductSubcomponent.Factory {
        @Override
        public SelectProductSubcomponent create(SelectProductActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SelectProductActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for renew records. The presenter is built with its public constructor instead
     * of a _Factory class.
     */
    private final class RenewRecordActivitySubcomponentImpl implements RenewRecordActivitySubcomponent {
        private RenewRecordActivitySubcomponentImpl(RenewRecordActivity activity) {
        }

        private RenewRecordActivity injectRenewRecordActivity(RenewRecordActivity activity) {
            RenewRecordActivity_MembersInjector.injectPresenter(activity, createRenewRecordPresenter());
            return activity;
        }

        /**
         * RenewRecordPresenter is in another package, so this constructor must stay public for
         * this line to compile.
         */
        private RenewRecordPresenter createRenewRecordPresenter() {
            return new RenewRecordPresenter(createCommonFactory());
        }

        @Override
        public void inject(RenewRecordActivity activity) {
            injectRenewRecordActivity(activity);
        }
    }

    /**
     * A null activity fails with NullPointerException here.
     */
    private final class RenewRecordActivitySubcomponentBuilder implements RenewRecordActivitySubcomponent.Factory {
        @Override
        public RenewRecordActivitySubcomponent create(RenewRecordActivity activity) {
            Preconditions.checkNotNull(activity);
            return new RenewRecordActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for paying an order. The presenter is built directly with new.
     */
    private final class PayOrderActivitySubcomponentImpl implements PayOrderSubcomponent {
        private PayOrderActivitySubcomponentImpl(PayOrderActivity activity) {
        }

        private PayOrderActivity injectPayOrderActivity(PayOrderActivity activity) {
            PayOrderActivity_MembersInjector.injectPresenter(activity, createPayOrderPresenter());
            return activity;
        }

        /**
         * PayOrderPresenter lives in another package. Its constructor taking the common-factory
         * result must remain public.
         */
        private PayOrderPresenter createPayOrderPresenter() {
            return new PayOrderPresenter(createCommonFactory());
        }

        @Override
        public void inject(PayOrderActivity activity) {
            injectPayOrderActivity(activity);
        }
    }

    /**
     * Null check, then a fresh subcomponent.
     */
    private final class PayOrderActivitySubcomponentBuilder implements PayOrderSubcomponent.Factory {
        @Override
        public PayOrderSubcomponent create(PayOrderActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PayOrderActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for port detail. The presenter is constructed directly with the common-factory
     * result.
     */
    private final class PortDetailActivitySubcomponentImpl implements PortDetailSubcomponent {
        private PortDetailActivitySubcomponentImpl(PortDetailActivity activity) {
        }

        private PortDetailActivity injectPortDetailActivity(PortDetailActivity activity) {
            PortDetailActivity_MembersInjector.injectPresenter(activity, createPortDetailPresenter());
            return activity;
        }

        /**
         * Requires a public PortDetailPresenter constructor, because that class is in a different
         * package from this component.
         */
        private PortDetailPresenter createPortDetailPresenter() {
            return new PortDetailPresenter(createCommonFactory());
        }

        @Override
        public void inject(PortDetailActivity activity) {
            injectPortDetailActivity(activity);
        }
    }

    /**
     * Rejects a null activity before building.
     */
    private final class PortDetailActivitySubcomponentBuilder implements PortDetailSubcomponent.Factory {
        @Override
        public PortDetailSubcomponent create(PortDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PortDetailActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for choosing a port. The presenter is constructed directly with new.
     */
    private final class ChoosePortActivitySubcomponentImpl implements ChoosePortSubcomponent {
        private ChoosePortActivitySubcomponentImpl(ChoosePortActivity activity) {
        }

        /**
         * ChoosePortPresenter sits in another package, so its constructor must be public for this
         * call to compile.
         */
        private ChoosePortPresenter createChoosePortPresenter() {
            return new ChoosePortPresenter(createCommonFactory());
        }

        private ChoosePortActivity injectChoosePortActivity(ChoosePortActivity activity) {
            ChoosePortActivity_MembersInjector.injectPresenter(activity, createChoosePortPresenter());
            return activity;
        }

        @Override
        public void inject(ChoosePortActivity activity) {
            injectChoosePortActivity(activity);
        }
    }

    /**
     * A null activity throws NullPointerException. Otherwise each call returns a new, stateless
     * subcomponent.
     */
    private final class ChoosePortActivitySubcomponentBuilder implements ChoosePortSubcomponent.Factory {
        @Override
        public ChoosePortSubcomponent create(ChoosePortActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ChoosePortActivitySubcomponentImpl(activity);
        }
    }
}
