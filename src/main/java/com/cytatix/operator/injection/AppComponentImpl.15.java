package com.cytatix.operator.injection;

import com.cytatix.operator.biz.SaleActivity;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shareBenefit.ShareBenefitManagerActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragment;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.injection2.BaseBizActivitySubcomponent;
import com.cytatix.operator.injection2.CommonShoppingCartFragmentSubcomponent;
import com.cytatix.operator.injection2.DeliverPrintSettingActivitySubcomponent;
import com.cytatix.operator.injection2.InStockOrderPlacingActivitySubcomponent;
import com.cytatix.operator.injection2.InStockOrderPlacingFragmentSubcomponent;
import com.cytatix.operator.injection2.OrderPlacingActivitySubcomponent;
import com.cytatix.operator.injection2.ProductListActivitySubcomponent;
import com.cytatix.operator.injection2.QRCodeActivitySubcomponent;
import com.cytatix.operator.injection.module.SaleActivitySubcomponent;
import com.cytatix.operator.injection2.SearchSubcomponent;
import com.cytatix.operator.injection2.ShareBenefitManagerSubcomponent;
import com.cytatix.operator.injection2.ShareProductImageActivitySubcomponent;
import com.cytatix.operator.injection2.SkuPriceEditActivitySubcomponent;
import com.cytatix.operator.injection2.SplashSubcomponent;
import com.cytatix.operator.injection2.StatisticActivitySubcomponent;
import com.cytatix.operator.injection2.StockOrderPlacingSubcomponent;
import com.cytatix.operator.injection2.TransferOrderDetailSubcomponent;

import javax.inject.Provider;

/**
 * Root object graph for the app. Each screen gets a pair of nested classes: a Builder that
 * implements the subcomponent's Factory and creates one subcomponent per screen instance, and an
 * Impl whose inject() sets that screen's fields. Every screen-level dependency is resolved through
 * the providers and modules held here.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<com.cytatix.operator.data.DataManager> diProvider;
    private Provider<SplashSubcomponent.Factory> activityBuilderProvider;

    private Provider<BaseBizActivitySubcomponent.Factory> adapterBuilderProvider;

    private Provider<TransferOrderDetailSubcomponent.Factory>
            activitySubcomponentBuilderProvider;
    private Provider<com.cytatix.operator.utils.ModuleChecker> appUtilsProvider;
    private Provider<com.cytatix.operator.bulletin.BulletinManager> apiProvider;
    private Provider<SkuPriceEditActivitySubcomponent.Factory> saleBuilderProvider;
    private Provider<DeliverPrintSettingActivitySubcomponent.Factory>
            deliverPrintSettingActivityInjector;
    private Provider<com.cytatix.operator.k.presenter.OfflineProductManager> offlineProductManagerProvider;
    /**
     * The four module fields are final, so the component keeps the same module instances for its
     * whole life. Every provideXxx call below passes the same appModule, so whether injection
     * sites share one instance is decided by the module method, not by this class.
     */
    private final com.cytatix.operator.injection2.AppModule appModule;
    private final com.cytatix.operator.injection2.ServiceModule networkModule;
    private final com.cytatix.operator.injection2.RequestModule networkModule2;
    private final com.cytatix.operator.injection2.OfflineDataModule dataModule;

    private final class StockOrderPlacingActivitySubcomponentImpl implements StockOrderPlacingSubcomponent {
        private Provider<com.cytatix.operator.injection.module.StockOrderPlacingFragmentSubcomponent.Factory>
                fragmentSubcomponentFactoryProvider;

        /**
         * The presenter is created and fully member-injected before it is returned, so a caller
         * never receives a half-populated presenter.
         */
        private com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter stockOrderPlacingPresenter() {
            com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter presenter =
                    com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter_Factory.newInstance();
            injectStockOrderPlacingPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(StockOrderPlacingActivity activity) {
            injectStockOrderPlacingActivity(activity);
        }

        private StockOrderPlacingActivitySubcomponentImpl(StockOrderPlacingActivity activity) {
            initialize(activity);
        }

        /**
         * This fragment subcomponent is nested in the activity subcomponent, so it can only be
         * created through an instance of that activity subcomponent. It still resolves both of its
         * dependencies from the root component.
         */
        private final class StockOrderPlacingFragmentSubcomponentImpl
                implements com.cytatix.operator.injection.module.StockOrderPlacingFragmentSubcomponent {
            private StockOrderPlacingFragment injectStockOrderPlacingFragment(StockOrderPlacingFragment fragment) {
                com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragment_MembersInjector.injectUtils(fragment,
                        AppComponentImpl.this.appUtilsProvider.get());
                com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragment_MembersInjector.injectManager(fragment,
                        AppComponentImpl.this.createCommonFactory());
                return fragment;
            }

            @Override
            public void inject(StockOrderPlacingFragment fragment) {
                injectStockOrderPlacingFragment(fragment);
            }

            /**
             * The fragment argument is not stored; it is only needed to match the Factory
             * signature.
             */
            private StockOrderPlacingFragmentSubcomponentImpl(StockOrderPlacingFragment fragment) {}
        }

        private final class StockOrderPlacingFragmentSubcomponentBuilder
                implements com.cytatix.operator.injection.module.StockOrderPlacingFragmentSubcomponent.Factory {
            @Override
            public com.cytatix.operator.injection.module.StockOrderPlacingFragmentSubcomponent create(StockOrderPlacingFragment fragment) {
                // A null fragment fails here with NullPointerException, before any subcomponent
                // object exists.
                dagger.internal.Preconditions.checkNotNull(fragment);
                return new StockOrderPlacingFragmentSubcomponentImpl(fragment);
            }
        }
    }

    private final class StockOrderPlacingActivitySubcomponentBuilder implements StockOrderPlacingSubcomponent.Factory {
        @Override
        public StockOrderPlacingSubcomponent create(StockOrderPlacingActivity activity) {
            // Every Builder below follows the same rule: a null screen argument throws
            // NullPointerException, and each call returns a new subcomponent.
            dagger.internal.Preconditions.checkNotNull(activity);
            return new StockOrderPlacingActivitySubcomponentImpl(activity);
        }
    }

    private final class OrderPlacingActivitySubcomponentImpl implements OrderPlacingActivitySubcomponent {
        /**
         * The presenter is built and injected inside this method, so each activity injection gets
         * its own presenter instance.
         */
        private OrderPlacingActivity injectOrderPlacingActivity(OrderPlacingActivity activity) {
            // The activity and its presenter each make their own calls to createCommonFactory()
            // and createDeliveryStore(). Whether they end up with the same object depends on those
            // create methods.
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity_MembersInjector.injectManager(activity,
                    AppComponentImpl.this.createCommonFactory());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity_MembersInjector.injectOrderStore(activity,
                    AppComponentImpl.this.createDeliveryStore());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity_MembersInjector.injectPresenter(activity,
                    orderPlacingPresenter());
            return activity;
        }

        /**
         * Every presenter dependency is set by a separate call into the root component.
         * appUtilsProvider.get() runs once per injected object, not once per component.
         */
        private com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter injectOrderPlacingPresenter(
                com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter presenter) {
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_MembersInjector.injectPrintTestUseCase(presenter,
                    AppComponentImpl.this.createPrintConfigFactory());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_MembersInjector.injectOrderStore(presenter,
                    AppComponentImpl.this.createDeliveryStore());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_MembersInjector.injectManager(presenter,
                    AppComponentImpl.this.createCommonFactory());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_MembersInjector.injectUtils(presenter,
                    AppComponentImpl.this.appUtilsProvider.get());
            return presenter;
        }

        /**
         * The presenter is created through its Factory with no arguments and then gets all of its
         * state through the member injection above.
         */
        private com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter orderPlacingPresenter() {
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter presenter =
                    com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_Factory.newInstance();
            injectOrderPlacingPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(OrderPlacingActivity activity) {
            injectOrderPlacingActivity(activity);
        }

        /**
         * The activity argument is dropped. This subcomponent keeps no reference to the screen it
         * injects, so holding the subcomponent does not keep the activity alive.
         */
        private OrderPlacingActivitySubcomponentImpl(OrderPlacingActivity activity) {}
    }

    private final class OrderPlacingActivitySubcomponentBuilder implements OrderPlacingActivitySubcomponent.Factory {
        @Override
        public OrderPlacingActivitySubcomponent create(OrderPlacingActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new OrderPlacingActivitySubcomponentImpl(activity);
        }
    }

    /**
     * This subcomponent only sets the presenter. The activity itself receives no other injected
     * fields here.
     */
    private final class SearchActivitySubcomponentImpl implements SearchSubcomponent {
        private SearchActivity injectSearchActivity(SearchActivity activity) {
            com.cytatix.operator.biz.search.SearchActivity_MembersInjector.injectPresenter(activity, searchPresenter());
            return activity;
        }

        private com.cytatix.operator.biz.search.SearchPresenter injectSearchPresenter(
                com.cytatix.operator.biz.search.SearchPresenter presenter) {
            // DoubleCheck.lazy wraps the provider in a Lazy that calls get() only on the first
            // access and returns that same value afterwards. The DataManager is therefore not
            // resolved while the presenter is being built. Each presenter gets its own Lazy, so
            // whether two presenters share one DataManager depends on diProvider's own scoping.
            com.cytatix.operator.biz.search.SearchPresenter_MembersInjector.injectDataManager(presenter,
                    dagger.internal.DoubleCheck.lazy(AppComponentImpl.this.diProvider));
            // This works like the data manager above: the offline product manager is resolved on
            // first use, not at injection time.
            com.cytatix.operator.biz.search.SearchPresenter_MembersInjector.injectOfflineProductManager(presenter,
                    dagger.internal.DoubleCheck.lazy(AppComponentImpl.this.offlineProductManagerProvider));
            return presenter;
        }

        /**
         * A new presenter is built on each call. Its two dependencies are Lazy wrappers, so
         * constructing it triggers no provider lookups.
         */
        private com.cytatix.operator.biz.search.SearchPresenter searchPresenter() {
            com.cytatix.operator.biz.search.SearchPresenter presenter =
                    com.cytatix.operator.biz.search.SearchPresenter_Factory.newInstance();
            injectSearchPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(SearchActivity activity) {
            injectSearchActivity(activity);
        }

        private SearchActivitySubcomponentImpl(SearchActivity activity) {}
    }

    private final class SearchActivitySubcomponentBuilder implements SearchSubcomponent.Factory {
        @Override
        public SearchSubcomponent create(SearchActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new SearchActivitySubcomponentImpl(activity);
        }
    }

    private final class ShareProductImageActivitySubcomponentImpl implements ShareProductImageActivitySubcomponent {
        private ShareProductImageActivity injectShareProductImageActivity(ShareProductImageActivity activity) {
            com.cytatix.operator.biz.product.ShareProductImageActivity_MembersInjector.injectManager(activity,
                    AppComponentImpl.this.createCommonFactory());
            // provideShareHelper is called directly on appModule at each injection, with no
            // Provider in between.
            com.cytatix.operator.biz.product.ShareProductImageActivity_MembersInjector.injectShareHelper(activity,
                    com.cytatix.operator.injection.module.AppModule_ProvideShareHelperFactory.provideShareHelper(
                            AppComponentImpl.this.appModule));
            return activity;
        }

        @Override
        public void inject(ShareProductImageActivity activity) {
            injectShareProductImageActivity(activity);
        }

        private ShareProductImageActivitySubcomponentImpl(ShareProductImageActivity activity) {}
    }

    private final class ShareProductImageActivitySubcomponentBuilder implements ShareProductImageActivitySubcomponent.Factory {
        @Override
        public ShareProductImageActivitySubcomponent create(ShareProductImageActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new ShareProductImageActivitySubcomponentImpl(activity);
        }
    }

    private final class AddGraphicDetailsActivitySubcomponentImpl
            implements com.cytatix.operator.injection.module.AddGraphicDetailsActivitySubcomponent {
        /**
         * The shop manager comes straight from the module method, called once for each activity
         * injected.
         */
        private AddGraphicDetailsActivity injectAddGraphicDetailsActivity(AddGraphicDetailsActivity activity) {
            com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity_MembersInjector.injectShopManager(activity,
                    com.cytatix.operator.injection.module.AppModule_ProvideShopManagerFactory.provideShopManager(
                            AppComponentImpl.this.appModule));
            return activity;
        }

        @Override
        public void inject(AddGraphicDetailsActivity activity) {
            injectAddGraphicDetailsActivity(activity);
        }

        private AddGraphicDetailsActivitySubcomponentImpl(AddGraphicDetailsActivity activity) {}
    }

    private final class AddGraphicDetailsActivitySubcomponentBuilder
            implements com.cytatix.operator.injection.module.AddGraphicDetailsActivitySubcomponent.Factory {
        @Override
        public com.cytatix.operator.injection.module.AddGraphicDetailsActivitySubcomponent create(AddGraphicDetailsActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new AddGraphicDetailsActivitySubcomponentImpl(activity);
        }
    }

    private final class AddProductActivitySubcomponentImpl
            implements com.cytatix.operator.injection.module.AddProductActivitySubcomponent {
        /**
         * This builds a new presenter for each activity injection and fully injects it before the
         * activity sees it.
         */
        private com.cytatix.operator.biz.product.add.AddProductPresenter addProductPresenter() {
            com.cytatix.operator.biz.product.add.AddProductPresenter presenter =
                    com.cytatix.operator.biz.product.add.AddProductPresenter_Factory.newInstance();
            injectAddProductPresenter(presenter);
            return presenter;
        }

        /**
         * The presenter is set first, and building it already calls provideShopManager and
         * createCommonFactory once. The activity then makes its own calls for the same types, so
         * the activity and the presenter do not necessarily share those objects.
         */
        private AddProductActivity injectAddProductActivity(AddProductActivity activity) {
            com.cytatix.operator.biz.product.add.AddProductActivity_MembersInjector.injectPresenter(activity, addProductPresenter());
            com.cytatix.operator.biz.product.add.AddProductActivity_MembersInjector.injectShopManager(activity,
                    com.cytatix.operator.injection.module.AppModule_ProvideShopManagerFactory.provideShopManager(
                            AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.product.add.AddProductActivity_MembersInjector.injectUtils(activity,
                    AppComponentImpl.this.appUtilsProvider.get());
            com.cytatix.operator.biz.product.add.AddProductActivity_MembersInjector.injectManager(activity,
                    AppComponentImpl.this.createCommonFactory());
            return activity;
        }

        private com.cytatix.operator.biz.product.add.AddProductPresenter injectAddProductPresenter(
                com.cytatix.operator.biz.product.add.AddProductPresenter presenter) {
            com.cytatix.operator.biz.product.add.AddProductPresenter_MembersInjector.injectShopManager(presenter,
                    com.cytatix.operator.injection.module.AppModule_ProvideShopManagerFactory.provideShopManager(
                            AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.product.add.AddProductPresenter_MembersInjector.injectManager(presenter,
                    AppComponentImpl.this.createCommonFactory());
            return presenter;
        }

        @Override
        public void inject(AddProductActivity activity) {
            injectAddProductActivity(activity);
        }

        private AddProductActivitySubcomponentImpl(AddProductActivity activity) {}
    }

    private final class AddProductActivitySubcomponentBuilder
            implements com.cytatix.operator.injection.module.AddProductActivitySubcomponent.Factory {
        @Override
        public com.cytatix.operator.injection.module.AddProductActivitySubcomponent create(AddProductActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new AddProductActivitySubcomponentImpl(activity);
        }
    }

    private final class CommonShoppingCartFragmentSubcomponentImpl implements CommonShoppingCartFragmentSubcomponent {
        private com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenter commonShoppingCartPresenter() {
            com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenter presenter =
                    com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenter_Factory.newInstance();
            injectCommonShoppingCartPresenter(presenter);
            return presenter;
        }

        /**
         * The shop manager is fetched once for the fragment here and again for its presenter
         * inside commonShoppingCartPresenter().
         */
        private CommonShoppingCartFragment injectCommonShoppingCartFragment(CommonShoppingCartFragment fragment) {
            com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment_MembersInjector.injectShopManager(fragment,
                    com.cytatix.operator.injection.module.AppModule_ProvideShopManagerFactory.provideShopManager(
                            AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment_MembersInjector.injectPresenter(fragment,
                    commonShoppingCartPresenter());
            return fragment;
        }

        private com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenter injectCommonShoppingCartPresenter(
                com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenter presenter) {
            com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenter_MembersInjector.injectShopManager(presenter,
                    com.cytatix.operator.injection.module.AppModule_ProvideShopManagerFactory.provideShopManager(
                            AppComponentImpl.this.appModule));
            return presenter;
        }

        @Override
        public void inject(CommonShoppingCartFragment fragment) {
            injectCommonShoppingCartFragment(fragment);
        }

        private CommonShoppingCartFragmentSubcomponentImpl(CommonShoppingCartFragment fragment) {}
    }

    private final class CommonShoppingCartFragmentSubcomponentBuilder implements CommonShoppingCartFragmentSubcomponent.Factory {
        @Override
        public CommonShoppingCartFragmentSubcomponent create(CommonShoppingCartFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new CommonShoppingCartFragmentSubcomponentImpl(fragment);
        }
    }

    private final class InStockOrderPlacingFragmentSubcomponentImpl implements InStockOrderPlacingFragmentSubcomponent {
        /**
         * This fragment subcomponent sits at the top level, not inside its activity subcomponent,
         * so it can be created without an InStockOrderPlacingActivity subcomponent.
         */
        private InStockOrderPlacingFragment injectInStockOrderPlacingFragment(InStockOrderPlacingFragment fragment) {
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragment_MembersInjector.injectUtils(fragment,
                    AppComponentImpl.this.appUtilsProvider.get());
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragment_MembersInjector.injectManager(fragment,
                    AppComponentImpl.this.createCommonFactory());
            return fragment;
        }

        @Override
        public void inject(InStockOrderPlacingFragment fragment) {
            injectInStockOrderPlacingFragment(fragment);
        }

        private InStockOrderPlacingFragmentSubcomponentImpl(InStockOrderPlacingFragment fragment) {}
    }

    private final class InStockOrderPlacingFragmentSubcomponentBuilder implements InStockOrderPlacingFragmentSubcomponent.Factory {
        @Override
        public InStockOrderPlacingFragmentSubcomponent create(InStockOrderPlacingFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new InStockOrderPlacingFragmentSubcomponentImpl(fragment);
        }
    }

    private final class QRCodeActivitySubcomponentImpl implements QRCodeActivitySubcomponent {
        /**
         * The activity and its presenter each receive their own provideShopManager result.
         */
        private QRCodeActivity injectQRCodeActivity(QRCodeActivity activity) {
            com.cytatix.operator.common.scan.QRCodeActivity_MembersInjector.injectShopManager(activity,
                    com.cytatix.operator.injection.module.AppModule_ProvideShopManagerFactory.provideShopManager(
                            AppComponentImpl.this.appModule));
            com.cytatix.operator.common.scan.QRCodeActivity_MembersInjector.injectPresenter(activity, qrCodePresenter());
            return activity;
        }

        private com.cytatix.operator.common.scan.QRCodePresenter injectQRCodePresenter(
                com.cytatix.operator.common.scan.QRCodePresenter presenter) {
            com.cytatix.operator.common.scan.QRCodePresenter_MembersInjector.injectShopManager(presenter,
                    com.cytatix.operator.injection.module.AppModule_ProvideShopManagerFactory.provideShopManager(
                            AppComponentImpl.this.appModule));
            return presenter;
        }

        /**
         * A new presenter is built for each QR screen injection.
         */
        private com.cytatix.operator.common.scan.QRCodePresenter qrCodePresenter() {
            com.cytatix.operator.common.scan.QRCodePresenter presenter =
                    com.cytatix.operator.common.scan.QRCodePresenter_Factory.newInstance();
            injectQRCodePresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(QRCodeActivity activity) {
            injectQRCodeActivity(activity);
        }

        private QRCodeActivitySubcomponentImpl(QRCodeActivity activity) {}
    }

    private final class QRCodeActivitySubcomponentBuilder implements QRCodeActivitySubcomponent.Factory {
        @Override
        public QRCodeActivitySubcomponent create(QRCodeActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new QRCodeActivitySubcomponentImpl(activity);
        }
    }

    private final class ProductListActivitySubcomponentImpl implements ProductListActivitySubcomponent {
        /**
         * The common factory is set on the activity before the presenter is built. The presenter
         * itself only receives the shop manager.
         */
        private ProductListActivity injectProductListActivity(ProductListActivity activity) {
            com.cytatix.operator.biz.product.list.ProductListActivity_MembersInjector.injectManager(activity,
                    AppComponentImpl.this.createCommonFactory());
            com.cytatix.operator.biz.product.list.ProductListActivity_MembersInjector.injectPresenter(activity, productListPresenter());
            return activity;
        }

        private com.cytatix.operator.biz.product.list.ProductListPresenter injectProductListPresenter(
                com.cytatix.operator.biz.product.list.ProductListPresenter presenter) {
            com.cytatix.operator.biz.product.list.ProductListPresenter_MembersInjector.injectShopManager(presenter,
                    com.cytatix.operator.injection.module.AppModule_ProvideShopManagerFactory.provideShopManager(
                            AppComponentImpl.this.appModule));
            return presenter;
        }

        private com.cytatix.operator.biz.product.list.ProductListPresenter productListPresenter() {
            com.cytatix.operator.biz.product.list.ProductListPresenter presenter =
                    com.cytatix.operator.biz.product.list.ProductListPresenter_Factory.newInstance();
            injectProductListPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(ProductListActivity activity) {
            injectProductListActivity(activity);
        }

        private ProductListActivitySubcomponentImpl(ProductListActivity activity) {}
    }

    private final class ProductListActivitySubcomponentBuilder implements ProductListActivitySubcomponent.Factory {
        @Override
        public ProductListActivitySubcomponent create(ProductListActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new ProductListActivitySubcomponentImpl(activity);
        }
    }

    private final class ShareBenefitManagerActivitySubcomponentImpl implements ShareBenefitManagerSubcomponent {
        private ShareBenefitManagerActivitySubcomponentImpl(ShareBenefitManagerActivity activity) {}

        @Override
        public void inject(ShareBenefitManagerActivity activity) {}
    }

    private final class ShareBenefitManagerActivitySubcomponentBuilder implements ShareBenefitManagerSubcomponent.Factory {
        @Override
        public ShareBenefitManagerSubcomponent create(ShareBenefitManagerActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new ShareBenefitManagerActivitySubcomponentImpl(activity);
        }
    }

    private final class InStockOrderPlacingActivitySubcomponentImpl implements InStockOrderPlacingActivitySubcomponent {
        private com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenter inStockOrderPlacingPresenter() {
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenter presenter =
                    com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenter_Factory.newInstance();
            injectInStockOrderPlacingPresenter(presenter);
            return presenter;
        }

        /**
         * The presenter is built and injected before the utils and manager fields are set on the
         * activity.
         */
        private InStockOrderPlacingActivity injectInStockOrderPlacingActivity(InStockOrderPlacingActivity activity) {
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity_MembersInjector.injectPresenter(activity,
                    inStockOrderPlacingPresenter());
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity_MembersInjector.injectUtils(activity,
                    AppComponentImpl.this.appUtilsProvider.get());
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity_MembersInjector.injectManager(activity,
                    AppComponentImpl.this.createCommonFactory());
            return activity;
        }

        private com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenter injectInStockOrderPlacingPresenter(
                com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenter presenter) {
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenter_MembersInjector.injectShopManager(presenter,
                    com.cytatix.operator.injection.module.AppModule_ProvideShopManagerFactory.provideShopManager(
                            AppComponentImpl.this.appModule));
            return presenter;
        }

        @Override
        public void inject(InStockOrderPlacingActivity activity) {
            injectInStockOrderPlacingActivity(activity);
        }

        private InStockOrderPlacingActivitySubcomponentImpl(InStockOrderPlacingActivity activity) {}
    }

    private final class InStockOrderPlacingActivitySubcomponentBuilder implements InStockOrderPlacingActivitySubcomponent.Factory {
        @Override
        public InStockOrderPlacingActivitySubcomponent create(InStockOrderPlacingActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new InStockOrderPlacingActivitySubcomponentImpl(activity);
        }
    }

    private final class StatisticActivitySubcomponentImpl implements StatisticActivitySubcomponent {
        /**
         * The activity class is StatisticActivity2, but its members injector method keeps the name
         * injectStatisticActivity.
         */
        private StatisticActivity2 injectStatisticActivity(StatisticActivity2 activity) {
            com.cytatix.operator.biz.statistic.StatisticActivity2_MembersInjector.injectStatisticHelper(activity,
                    com.cytatix.operator.injection.module.AppModule_ProvideStatisticHelperFactory.provideStatisticHelper(
                            AppComponentImpl.this.appModule));
            return activity;
        }

        @Override
        public void inject(StatisticActivity2 activity) {
            injectStatisticActivity(activity);
        }

        private StatisticActivitySubcomponentImpl(StatisticActivity2 activity) {}
    }

    private final class StatisticActivitySubcomponentBuilder implements StatisticActivitySubcomponent.Factory {
        @Override
        public StatisticActivitySubcomponent create(StatisticActivity2 activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new StatisticActivitySubcomponentImpl(activity);
        }
    }

    private final class SaleActivitySubcomponentImpl implements SaleActivitySubcomponent {
        private Provider<com.cytatix.operator.injection2.ShoppingCartSubcomponent.Factory> shoppingCartFragmentBuilder;

        private Provider<com.cytatix.operator.injection2.CustomerSubcomponent.Factory> customerFragmentBuilder;

        private Provider<com.cytatix.operator.injection2.OrderSubcomponent.Factory> orderFragmentBuilder;

        private Provider<com.cytatix.operator.injection2.CloudOrderSubcomponent.Factory> cloudOrderFragmentBuilder;

        /**
         * A new dispatcher is built on each call, so SaleActivity gets a fresh one per injection.
         * The dispatcher picks a subcomponent factory by the runtime class of the object it is
         * asked to inject. An object with no entry in the map makes its inject() throw
         * IllegalArgumentException.
         */
        private dagger.android.DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            // The factory map and the second argument are passed as they are. The dispatcher uses
            // only the map to route inject() calls.
            return dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesMap(), c.l.a.b.i_2.h());
        }

        /**
         * The four fragment-builder fields stay null until this method runs, so it has to run
         * before anything calls get() on them. Each anonymous Provider returns a new builder on
         * every get() and caches nothing. The builders are inner classes of this subcomponent, so
         * the fragment subcomponents they create belong to this SaleActivity's subcomponent.
         */
        private void initializeProviders(SaleActivity activity) {
            shoppingCartFragmentBuilder =
                    new Provider<com.cytatix.operator.injection2.ShoppingCartSubcomponent.Factory>() {
                        @Override
                        public com.cytatix.operator.injection2.ShoppingCartSubcomponent.Factory get() {
                            return new ShoppingCartFragmentSubcomponentBuilder();
                        }
                    };
            customerFragmentBuilder =
                    new Provider<com.cytatix.operator.injection2.CustomerSubcomponent.Factory>() {
                        @Override
                        public com.cytatix.operator.injection2.CustomerSubcomponent.Factory get() {
                            return new CustomerFragmentSubcomponentBuilder();
                        }
                    };
            orderFragmentBuilder =
                    new Provider<com.cytatix.operator.injection2.OrderSubcomponent.Factory>() {
                        @Override
                        public com.cytatix.operator.injection2.OrderSubcomponent.Factory get() {
                            return new OrderFragmentSubcomponentBuilder();
                        }
                    };
            cloudOrderFragmentBuilder =
                    new Provider<com.cytatix.operator.injection2.CloudOrderSubcomponent.Factory>() {
                        @Override
                        public com.cytatix.operator.injection2.CloudOrderSubcomponent.Factory get() {
                            return new CloudOrderFragmentSubcomponentBuilder();
                        }
                    };
        }

        /**
         * The apiProvider.get() result is stored as the activity's session. The injector stored
         * here is the dispatcher built above, so anything that injects through it is routed by
         * class to the four fragment builders.
         */
        private SaleActivity injectSaleActivity(SaleActivity activity) {
            com.cytatix.operator.biz.SaleActivity_MembersInjector.injectSession(activity, AppComponentImpl.this.apiProvider.get());
            com.cytatix.operator.biz.SaleActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjectorOfObject());
            com.cytatix.operator.biz.SaleActivity_MembersInjector.injectShopManager(activity,
                    com.cytatix.operator.injection.module.AppModule_ProvideShopManagerFactory.provideShopManager(
                            AppComponentImpl.this.appModule));
            return activity;
        }
    }
}
