/*
 * Builds the object graph for several screens: WarehouseComponentBuilder collects the required
 * AppModule, fills in default modules and constructs the component, which hands out per-screen
 * factories. Every factory rejects a null activity or fragment and returns a subcomponent whose
 * inject method fills that screen's fields through static member injectors. A presenter is
 * obtained from its factory on every inject call and gets its own dependencies before the screen
 * receives it. Module-level objects come from static provide methods that take the shared
 * appModule, while dialogs, preferences and helpers come from provider fields on the outer
 * component that the nested classes read.
 */
package com.cytatix.operator.h;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.HotfixManager;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragment;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.injection2.AppModule_ProvideApiManagerFactory;
import com.cytatix.operator.injection2.BaseBizActivitySubcomponent;
import com.cytatix.operator.injection2.CacheManagerProvider;
import com.cytatix.operator.injection2.DataManagerProvider;
import com.cytatix.operator.injection2.OfflineDataModule;
import com.cytatix.operator.injection2.RequestModule;
import com.cytatix.operator.injection2.ServiceModule;
import com.cytatix.operator.injection2.SplashSubcomponent;
import com.cytatix.operator.injection2.StockShoppingCartFragmentSubcomponent;
import com.cytatix.operator.injection2.TransferOrderDetailSubcomponent;
import com.cytatix.operator.injection2.TransferOrderListFragmentSubcomponent;
import com.cytatix.operator.injection2.TransferShoppingCartFragmentSubcomponent;
import com.cytatix.operator.injection2.WarehouseActivitySubcomponent;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest_Factory;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.PresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferPresenterFactory;
import com.cytatix.operator.biz.login.SplashActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragmentInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenterInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenterFactory;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragmentMembersInjector;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderPresenter;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderPresenterFactory;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderPresenterMembersInjector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger component: builds the subcomponents and injectors for the warehouse, transfer,
// stock shopping cart, base and splash activities and fragments.
public final class DaggerAppComponent implements AppComponent {
    /**
     * Required module; passed directly to the static provide methods for the data manager, cache
     * manager and API manager, so each injection point reads it from this field.
     */
    private final AppModule appModule;

    private final ServiceModule networkModule;

    private final OfflineDataModule dataModule;

    /**
     * Supplies the factory that creates splash subcomponents.
     */
    private Provider<SplashSubcomponent.Factory> activityBuilderProvider;

    /**
     * Handed to the splash activity as the Provider itself rather than a resolved SessionManager,
     * so the activity decides when and how often get() runs.
     */
    private Provider<SessionManager> cartProvider;

    /**
     * Read when a stock shopping cart fragment is injected, to supply its ModuleChecker helper.
     */
    private Provider<ModuleChecker> appUtilsProvider;

    /**
     * Read by both the transfer shopping cart and transfer order list fragment injections, with
     * get() called once per inject call.
     */
    private Provider<WarehouseDialog> warehouseDialogProvider;

    private Provider<TransferOrderDetailSubcomponent.Factory> activitySubcomponentBuilderProvider;

    /**
     * The HotfixManager it yields is injected as the splash activity's preferences.
     */
    private Provider<HotfixManager> appConfigProvider;

    public static final class WarehouseComponentBuilder {
        private AppModule appModule;

        /**
         * These three modules stay null until build, which replaces a null with a new default
         * instance; the builder has no setter for them, so build always creates them itself.
         */
        private ServiceModule serviceModule;

        private OfflineDataModule offlineDataModule;

        private RequestModule requestModule;

        /**
         * Rejects null at once with a NullPointerException, so a missing module fails at this call
         * rather than later in build.
         */
        public WarehouseComponentBuilder appModule(AppModule appModule) {
            Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }

        /**
         * Only appModule is required; checkBuilderRequirement throws when it was never set.
         * Because the defaults are stored back into the builder fields, calling build twice yields
         * two components that share the same ServiceModule, OfflineDataModule and RequestModule
         * instances.
         */
        public AppComponent build() {
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            if (offlineDataModule == null) {
                this.offlineDataModule = new OfflineDataModule();
            }
            if (requestModule == null) {
                this.requestModule = new RequestModule();
            }
            return new DaggerAppComponent(serviceModule, appModule, offlineDataModule, requestModule);
        }

        /**
         * Private, so code outside DaggerAppComponent can't construct a builder.
         */
        private WarehouseComponentBuilder() {
        }
    }

    private final class BaseBizActivitySubcomponentBuilder implements BaseBizActivitySubcomponent.Factory {
        @Override
        public BaseBizActivitySubcomponent create(BaseBizActivity activity) {
            // The activity is checked for null but not kept; the subcomponent holds no reference
            // to it.
            Preconditions.checkNotNull(activity);
            return new BaseBizActivitySubcomponentImpl(activity);
        }
    }

    private final class BaseBizActivitySubcomponentImpl implements BaseBizActivitySubcomponent {
        private BaseBizActivitySubcomponentImpl(BaseBizActivity activity) {
        }

        /**
         * Sets no members, so calling inject leaves the activity unchanged.
         */
        @Override
        public void inject(BaseBizActivity activity) {
        }
    }

    private final class WarehouseActivitySubcomponentBuilder implements WarehouseActivitySubcomponent.Factory {
        @Override
        public WarehouseActivitySubcomponent create(WarehouseActivity activity) {
            Preconditions.checkNotNull(activity);
            return new WarehouseActivitySubcomponentImpl(activity);
        }
    }

    private final class WarehouseActivitySubcomponentImpl implements WarehouseActivitySubcomponent {
        private Provider<TransferShoppingCartFragmentSubcomponent.Factory> fragmentSubcomponentBuilderProvider;

        private Provider<StockShoppingCartFragmentSubcomponent.Factory> dialogSubcomponentBuilderProvider;

        /**
         * initialize runs inside the constructor, so whatever it prepares exists before the first
         * inject call.
         */
        private WarehouseActivitySubcomponentImpl(WarehouseActivity activity) {
            initialize(activity);
        }

        @Override
        public void inject(WarehouseActivity activity) {
            injectWarehouseActivity(activity);
        }

        private final class TransferShoppingCartFragmentSubcomponentBuilder implements TransferShoppingCartFragmentSubcomponent.Factory {
            @Override
            public TransferShoppingCartFragmentSubcomponent create(TransferShoppingCartFragment fragment) {
                // Null fragments fail here with a NullPointerException, before any subcomponent
                // exists.
                Preconditions.checkNotNull(fragment);
                return new TransferShoppingCartFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Holds no state; the fragment given to create is discarded and only the one given to
         * inject is filled.
         */
        private final class TransferShoppingCartFragmentSubcomponentImpl implements TransferShoppingCartFragmentSubcomponent {
            private TransferShoppingCartFragmentSubcomponentImpl(TransferShoppingCartFragment fragment) {
            }

            @Override
            public void inject(TransferShoppingCartFragment fragment) {
                injectTransferShoppingCartFragment(fragment);
            }

            /**
             * Obtains a presenter from the factory on every call, so injecting the same fragment
             * again sets its presenter again rather than reusing the earlier one.
             */
            private TransferShoppingCartFragment injectTransferShoppingCartFragment(
                    TransferShoppingCartFragment instance) {
                // The presenter is fully member-injected inside createPresenter before the
                // fragment receives it, so the fragment never holds one with unset fields.
                TransferFragmentMembersInjector.injectPresenter(instance, createPresenter());
                // createProductStore is also called inside injectPresenter, so the fragment's
                // repository and the presenter's transfer repository each come from a separate
                // call.
                TransferFragmentMembersInjector.injectRepository(instance, createProductStore());
                // Reads the outer component's provider field; this nested class can do so because
                // it is a non-static inner class of DaggerAppComponent.
                TransferFragmentMembersInjector.injectDialog(instance, warehouseDialogProvider.get());
                return instance;
            }

            /**
             * Factory first, then field injection; returning the instance lets the call sit inline
             * as an injector argument.
             */
            private TransferShoppingCartPresenter createPresenter() {
                TransferShoppingCartPresenter instance = TransferPresenterFactory.create();
                injectPresenter(instance);
                return instance;
            }

            private TransferShoppingCartPresenter injectPresenter(TransferShoppingCartPresenter instance) {
                // A request is taken from its factory for each presenter rather than from a shared
                // field.
                PresenterMembersInjector.injectRequest(instance, TransferShoppingCartPageRequest_Factory.newInstance());
                // The cart repository comes straight from the module's provide method on each
                // call, not from a provider field.
                PresenterMembersInjector.injectCartRepository(instance, DataManagerProvider.provideDataManager(appModule));
                PresenterMembersInjector.injectTransferRepository(instance, createProductStore());
                PresenterMembersInjector.injectProductRepository(instance, createPrintConfigFactory());
                PresenterMembersInjector.injectEventBus(instance, createCommonFactory());
                return instance;
            }
        }

        private final class StockShoppingCartFragmentSubcomponentBuilder implements StockShoppingCartFragmentSubcomponent.Factory {
            @Override
            public StockShoppingCartFragmentSubcomponent create(StockShoppingCartFragment fragment) {
                // Same null rule as the other factories: a null fragment throws before
                // construction.
                Preconditions.checkNotNull(fragment);
                return new StockShoppingCartFragmentSubcomponentImpl(fragment);
            }
        }

        private final class StockShoppingCartFragmentSubcomponentImpl implements StockShoppingCartFragmentSubcomponent {
            private StockShoppingCartFragmentSubcomponentImpl(StockShoppingCartFragment fragment) {
            }

            @Override
            public void inject(StockShoppingCartFragment fragment) {
                injectStockShoppingCartFragment(fragment);
            }

            /**
             * The data manager is requested twice per inject: once here for the fragment and once
             * inside the presenter's injection.
             */
            private StockShoppingCartFragment injectStockShoppingCartFragment(StockShoppingCartFragment instance) {
                StockShoppingCartFragmentInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
                // This createPresenter belongs to the stock subcomponent and builds a
                // StockShoppingCartPresenter, not the transfer one of the same name above.
                StockShoppingCartFragmentInjector.injectPresenter(instance, createPresenter());
                StockShoppingCartFragmentInjector.injectHelper(instance, appUtilsProvider.get());
                return instance;
            }

            private StockShoppingCartPresenter createPresenter() {
                StockShoppingCartPresenter instance = StockShoppingCartPresenterFactory.create();
                injectPresenter(instance);
                return instance;
            }

            /**
             * The stock presenter receives only a data manager.
             */
            private StockShoppingCartPresenter injectPresenter(StockShoppingCartPresenter instance) {
                StockShoppingCartPresenterInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
                return instance;
            }
        }

        /**
         * Nested in the warehouse activity subcomponent beside the two cart fragment factories, so
         * it can reach the same outer provider fields.
         */
        private final class TransferOrderListFragmentSubcomponentBuilder implements TransferOrderListFragmentSubcomponent.Factory {
            @Override
            public TransferOrderListFragmentSubcomponent create(TransferOrderListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new TransferOrderListFragmentSubcomponentImpl(fragment);
            }
        }

        private final class TransferOrderListFragmentSubcomponentImpl implements TransferOrderListFragmentSubcomponent {
            private TransferOrderListFragmentSubcomponentImpl(TransferOrderListFragment fragment) {
            }

            @Override
            public void inject(TransferOrderListFragment fragment) {
                injectTransferOrderListFragment(fragment);
            }

            /**
             * The dialog is injected before the presenter; the presenter is built anew on every
             * call.
             */
            private TransferOrderListFragment injectTransferOrderListFragment(TransferOrderListFragment instance) {
                TransferOrderListFragmentMembersInjector.injectWarehouseDialog(instance, warehouseDialogProvider.get());
                TransferOrderListFragmentMembersInjector.injectPresenter(instance, createPresenter());
                return instance;
            }

            private TransferOrderPresenter createPresenter() {
                TransferOrderPresenter instance = TransferOrderPresenterFactory.create();
                injectPresenter(instance);
                return instance;
            }

            /**
             * Gets createProductStore as its transfer order manager and createCommonFactory as its
             * staff warehouse manager; the transfer cart presenter also receives
             * createCommonFactory, as its event bus.
             */
            private TransferOrderPresenter injectPresenter(TransferOrderPresenter instance) {
                TransferOrderPresenterMembersInjector.injectTransferOrderManager(instance, createProductStore());
                TransferOrderPresenterMembersInjector.injectStaffWarehouseManager(instance, createCommonFactory());
                return instance;
            }
        }
    }

    private final class SplashActivitySubcomponentBuilder implements SplashSubcomponent.Factory {
        @Override
        public SplashSubcomponent create(SplashActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SplashActivitySubcomponentImpl(activity);
        }
    }

    private final class SplashActivitySubcomponentImpl implements SplashSubcomponent {
        /**
         * The activity argument is ignored; inject receives the instance to fill.
         */
        private SplashActivitySubcomponentImpl(SplashActivity activity) {
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        /**
         * Three members are resolved at injection time; the startup presenter provider is passed
         * unresolved so it can be queried later.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            SplashActivity_MembersInjector.injectPreferences(instance, appConfigProvider.get());
            // The cache manager is built from the same appModule instance used for the data
            // manager elsewhere in this component.
            SplashActivity_MembersInjector.injectConfigManager(instance, CacheManagerProvider.provideCacheManager(appModule));
            // The API manager comes from the AppModule factory's static proxy, which also takes
            // the shared appModule.
            SplashActivity_MembersInjector.injectApiManager(instance, AppModule_ProvideApiManagerFactory.proxyProvideApiManager(appModule));
            SplashActivity_MembersInjector.injectStartupPresenterProvider(instance, cartProvider);
            return instance;
        }
    }
}
