package com.cytatix.operator.injection;

import com.google.common.collect.ImmutableMap;
import com.cytatix.operator.biz.BaseMainActivity;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.SaleActivity;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragment;
import com.cytatix.operator.biz.customer.CustomerFragment;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.customer.settle.SettleDetailActivity;
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.order.OrderFragment;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.biz.stockorder.pay.StockOrderPayActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity;
import com.cytatix.operator.biz.userinfo.about.AboutActivity;
import com.cytatix.operator.core.support.AppHelper;
import com.cytatix.operator.injection.bindings.AboutActivitySubcomponent;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.injection.bindings.AppModule_ProvideCompanyFactory;
import com.cytatix.operator.injection.bindings.AppModule_ProvideConfigFactory;
import com.cytatix.operator.injection.bindings.AppModule_ProvideUserFactory;
import com.cytatix.operator.injection2.BaseBizActivitySubcomponent;
import com.cytatix.operator.injection2.BaseMainActivitySubcomponent;
import com.cytatix.operator.injection.bindings.ClearCustomerDebtActivitySubcomponent;
import com.cytatix.operator.injection.bindings.ClearSupplierDebtActivitySubcomponent;
import com.cytatix.operator.injection.CloudOrderFragmentSubcomponent;
import com.cytatix.operator.injection.bindings.CustomerDetailActivitySubcomponent;
import com.cytatix.operator.injection.CustomerFragmentSubcomponent;
import com.cytatix.operator.injection.bindings.DataLoadingActivitySubcomponent;
import com.cytatix.operator.injection2.DeliverPrintTemplateActivitySubcomponent;
import com.cytatix.operator.injection2.DrawerMenuFragmentSubcomponent;
import com.cytatix.operator.injection2.InStockTaskActivitySubcomponent;
import com.cytatix.operator.injection.bindings.LoginActivitySubcomponent;
import com.cytatix.operator.injection.bindings.NetworkModule;
import com.cytatix.operator.injection2.OfflineDataModule;
import com.cytatix.operator.injection.OrderFragmentSubcomponent;
import com.cytatix.operator.injection.bindings.OrderReceiptActivitySubcomponent;
import com.cytatix.operator.injection.bindings.ProductMultipleShareActivitySubcomponent;
import com.cytatix.operator.injection.bindings.SaleActivitySubcomponent;
import com.cytatix.operator.injection2.ServiceModule;
import com.cytatix.operator.injection.bindings.SettleDetailActivitySubcomponent;
import com.cytatix.operator.injection.bindings.SettleRecordActivitySubcomponent;
import com.cytatix.operator.injection.ShoppingCartFragmentSubcomponent;
import com.cytatix.operator.injection.bindings.SplashActivitySubcomponent;
import com.cytatix.operator.injection2.StockFlowActivitySubcomponent;
import com.cytatix.operator.injection.bindings.StockOrderPayActivitySubcomponent;
import com.cytatix.operator.injection2.StockShoppingCartFragmentSubcomponent;
import com.cytatix.operator.injection2.TransferCheckOutActivitySubcomponent;
import com.cytatix.operator.injection.bindings.TransferOrderDetailActivitySubcomponent;
import com.cytatix.operator.injection2.TransferOrderListFragmentSubcomponent;
import com.cytatix.operator.injection2.TransferShoppingCartFragmentSubcomponent;
import com.cytatix.operator.injection2.WarehouseActivitySubcomponent;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.utils.MenuHelper;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger component implementation: the subcomponents below inject the app's activities and
// fragments with the managers, presenters and module bindings each of them needs.
public final class AppComponentImpl implements AppComponent {
    /**
     * These providers are not final and are read with get() at each injection, so an activity or
     * fragment injected twice calls get() twice. Whether it gets the same instance depends on the
     * provider's binding.
     */
    private Provider<SplashActivitySubcomponent.Factory> splashSubcomponentFactoryProvider;
    private Provider<BaseBizActivitySubcomponent.Factory> baseBizActivitySubcomponentFactoryProvider;
    private Provider<TransferOrderDetailActivitySubcomponent.Factory> transferOrderDetailSubcomponentFactoryProvider;
    private Provider<MenuHelper> menuHelperProvider;
    private Provider<AppHelper> appHelperProvider;
    private Provider<WarehouseDialog> warehouseDialogProvider;
    private Provider<DeliverPrintTemplateActivitySubcomponent.Factory> deliverPrintTemplateSubcomponentFactoryProvider;
    private Provider<PayType> payTypeProvider;
    private Provider<LoginActivitySubcomponent.Factory> loginSubcomponentFactoryProvider;
    /**
     * The modules are final and are read by every inner subcomponent through
     * AppComponentImpl.this. Config, user and company are fetched from appModule at each injection
     * rather than cached in this class.
     */
    private final AppModule appModule;
    private final OfflineDataModule offlineDataModule;
    private final NetworkModule networkModule;
    private final ServiceModule serviceModule;

    /**
     * The sale screen's fragment factories live on this subcomponent, so those fragments are
     * injected through it rather than through the app component. The inner classes still reach the
     * app-wide modules and managers via AppComponentImpl.this.
     */
    private final class SaleActivitySubcomponentImpl implements SaleActivitySubcomponent {
        private Provider<ShoppingCartFragmentSubcomponent.Factory> shoppingCartFragmentSubcomponentFactoryProvider;
        private Provider<CustomerFragmentSubcomponent.Factory> customerFragmentSubcomponentFactoryProvider;
        private Provider<CloudOrderFragmentSubcomponent.Factory> cloudOrderFragmentSubcomponentFactoryProvider;

        @Override
        public void inject(SaleActivity activity) {
            injectSaleActivity(activity);
        }

        private SaleActivitySubcomponentImpl(SaleActivity activity) {
            initialize(activity);
        }

        private final class CloudOrderFragmentSubcomponentImpl implements CloudOrderFragmentSubcomponent {
            private CloudOrderFragment injectCloudOrderFragment(CloudOrderFragment fragment) {
                // This presenter comes straight from its factory with no members injected, so it
                // receives nothing from the graph; a new one is built on every injection.
                com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragment_MembersInjector.injectPresenter(fragment,
                        com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenter_Factory.newInstance());
                return fragment;
            }

            @Override
            public void inject(CloudOrderFragment fragment) {
                injectCloudOrderFragment(fragment);
            }

            /**
             * The fragment argument is dropped; the subcomponent keeps no per-instance state, so
             * inject() works on whatever fragment it is given.
             */
            private CloudOrderFragmentSubcomponentImpl(CloudOrderFragment fragment) {}
        }

        private final class CloudOrderFragmentSubcomponentFactory implements CloudOrderFragmentSubcomponent.Factory {
            @Override
            public CloudOrderFragmentSubcomponent create(CloudOrderFragment fragment) {
                // checkNotNull throws NullPointerException for a null fragment, so no subcomponent
                // is ever created without an instance. Every factory in this class follows the
                // same rule.
                Preconditions.checkNotNull(fragment);
                return new CloudOrderFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injects nothing: both the constructor and inject() ignore the fragment.
         */
        private final class OrderFragmentSubcomponentImpl implements OrderFragmentSubcomponent {
            private OrderFragmentSubcomponentImpl(OrderFragment fragment) {}

            @Override
            public void inject(OrderFragment fragment) {}
        }

        private final class OrderFragmentSubcomponentFactory implements OrderFragmentSubcomponent.Factory {
            @Override
            public OrderFragmentSubcomponent create(OrderFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new OrderFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injects nothing: both the constructor and inject() ignore the fragment.
         */
        private final class CustomerFragmentSubcomponentImpl implements CustomerFragmentSubcomponent {
            private CustomerFragmentSubcomponentImpl(CustomerFragment fragment) {}

            @Override
            public void inject(CustomerFragment fragment) {}
        }

        private final class CustomerFragmentSubcomponentFactory implements CustomerFragmentSubcomponent.Factory {
            @Override
            public CustomerFragmentSubcomponent create(CustomerFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new CustomerFragmentSubcomponentImpl(fragment);
            }
        }

        private final class ShoppingCartFragmentSubcomponentImpl implements ShoppingCartFragmentSubcomponent {
            private ShoppingCartFragment injectShoppingCartFragment(ShoppingCartFragment fragment) {
                com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment_MembersInjector.injectConfig(fragment,
                        AppModule_ProvideConfigFactory.provideConfig(AppComponentImpl.this.appModule));
                com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment_MembersInjector.injectUser(fragment,
                        AppModule_ProvideUserFactory.provideUser(AppComponentImpl.this.appModule));
                com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment_MembersInjector.injectPresenter(fragment, shoppingCartPresenter());
                com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment_MembersInjector.injectAppHelper(fragment,
                        AppComponentImpl.this.appHelperProvider.get());
                return fragment;
            }

            private com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter injectShoppingCartPresenter(com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter presenter) {
                // The presenter and the fragment each call provideConfig separately; they share
                // one object only if the module returns the same one.
                com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter_MembersInjector.injectConfig(presenter, AppModule_ProvideConfigFactory.provideConfig(AppComponentImpl.this.appModule));
                // The presenter takes commonManager() here, separately from anything the fragment
                // gets.
                com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter_MembersInjector.injectCommonManager(presenter, AppComponentImpl.this.commonManager());
                return presenter;
            }

            /**
             * Each fragment injection creates a fresh presenter and fills its fields before
             * returning it. The fragment therefore never holds a half-injected presenter, and two
             * fragments never share one.
             */
            private com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter shoppingCartPresenter() {
                com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter presenter = com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter_Factory.newInstance();
                // The return value of the inject helper is ignored; the local reference is already
                // the injected object.
                injectShoppingCartPresenter(presenter);
                return presenter;
            }

            @Override
            public void inject(ShoppingCartFragment fragment) {
                injectShoppingCartFragment(fragment);
            }

            private ShoppingCartFragmentSubcomponentImpl(ShoppingCartFragment fragment) {}
        }

        private final class ShoppingCartFragmentSubcomponentFactory implements ShoppingCartFragmentSubcomponent.Factory {
            @Override
            public ShoppingCartFragmentSubcomponent create(ShoppingCartFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ShoppingCartFragmentSubcomponentImpl(fragment);
            }
        }
    }

    private final class SaleActivitySubcomponentFactory implements SaleActivitySubcomponent.Factory {
        @Override
        public SaleActivitySubcomponent create(SaleActivity activity) {
            // A null activity fails here with NullPointerException before any subcomponent or
            // child factory exists.
            Preconditions.checkNotNull(activity);
            return new SaleActivitySubcomponentImpl(activity);
        }
    }

    /**
     * This fragment receives six members from the app graph. It is the only target here given the
     * company from appModule, and the only one given the menu helper.
     */
    private final class DrawerMenuFragmentSubcomponentImpl implements DrawerMenuFragmentSubcomponent {
        private DrawerMenuFragment injectDrawerMenuFragment(DrawerMenuFragment fragment) {
            // The app helper and menu helper are taken with get() on every injection, so a
            // recreated fragment asks the providers again.
            com.cytatix.operator.biz.DrawerMenuFragment_MembersInjector.injectAppHelper(fragment, AppComponentImpl.this.appHelperProvider.get());
            com.cytatix.operator.biz.DrawerMenuFragment_MembersInjector.injectConfig(fragment, AppModule_ProvideConfigFactory.provideConfig(AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.DrawerMenuFragment_MembersInjector.injectUser(fragment, AppModule_ProvideUserFactory.provideUser(AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.DrawerMenuFragment_MembersInjector.injectCompany(fragment, AppModule_ProvideCompanyFactory.provideCompany(AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.DrawerMenuFragment_MembersInjector.injectCommonManager(fragment, AppComponentImpl.this.commonManager());
            com.cytatix.operator.biz.DrawerMenuFragment_MembersInjector.injectMenuHelper(fragment, AppComponentImpl.this.menuHelperProvider.get());
            return fragment;
        }

        @Override
        public void inject(DrawerMenuFragment fragment) {
            injectDrawerMenuFragment(fragment);
        }

        private DrawerMenuFragmentSubcomponentImpl(DrawerMenuFragment fragment) {}
    }

    private final class DrawerMenuFragmentSubcomponentFactory implements DrawerMenuFragmentSubcomponent.Factory {
        @Override
        public DrawerMenuFragmentSubcomponent create(DrawerMenuFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DrawerMenuFragmentSubcomponentImpl(fragment);
        }
    }

    private final class TransferCheckOutActivitySubcomponentImpl implements TransferCheckOutActivitySubcomponent {
        private TransferCheckOutActivity injectTransferCheckOutActivity(TransferCheckOutActivity activity) {
            // A new TransferCheckOutPresenter is created per injection, and its config is set
            // before the activity receives it. The warehouse dialog comes from the app-level
            // provider.
            com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity_MembersInjector.injectPresenter(activity, transferCheckOutPresenter());
            com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity_MembersInjector.injectWarehouseDialog(activity, AppComponentImpl.this.warehouseDialogProvider.get());
            com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity_MembersInjector.injectConfig(activity,
                    AppModule_ProvideConfigFactory.provideConfig(AppComponentImpl.this.appModule));
            return activity;
        }

        private com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutPresenter injectTransferCheckOutPresenter(com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutPresenter presenter) {
            // The presenter's config is fetched apart from the activity's, so the two match only
            // if provideConfig returns the same object.
            com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutPresenter_MembersInjector.injectConfig(presenter, AppModule_ProvideConfigFactory.provideConfig(AppComponentImpl.this.appModule));
            return presenter;
        }

        private com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutPresenter transferCheckOutPresenter() {
            com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutPresenter presenter = com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutPresenter_Factory.newInstance();
            injectTransferCheckOutPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(TransferCheckOutActivity activity) {
            injectTransferCheckOutActivity(activity);
        }

        private TransferCheckOutActivitySubcomponentImpl(TransferCheckOutActivity activity) {}
    }

    private final class TransferCheckOutActivitySubcomponentFactory implements TransferCheckOutActivitySubcomponent.Factory {
        @Override
        public TransferCheckOutActivitySubcomponent create(TransferCheckOutActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TransferCheckOutActivitySubcomponentImpl(activity);
        }
    }

    private final class BaseMainActivitySubcomponentImpl implements BaseMainActivitySubcomponent {
        private BaseMainActivity injectBaseMainActivity(BaseMainActivity activity) {
            // The activity's only injected member is the app helper, taken with get() on each
            // injection.
            com.cytatix.operator.biz.BaseMainActivity_MembersInjector.injectAppHelper(activity, AppComponentImpl.this.appHelperProvider.get());
            return activity;
        }

        @Override
        public void inject(BaseMainActivity activity) {
            injectBaseMainActivity(activity);
        }

        private BaseMainActivitySubcomponentImpl(BaseMainActivity activity) {}
    }

    private final class BaseMainActivitySubcomponentFactory implements BaseMainActivitySubcomponent.Factory {
        @Override
        public BaseMainActivitySubcomponent create(BaseMainActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BaseMainActivitySubcomponentImpl(activity);
        }
    }

    private final class DataLoadingActivitySubcomponentImpl implements DataLoadingActivitySubcomponent {
        private DataLoadingActivity injectDataLoadingActivity(DataLoadingActivity activity) {
            // Config and user are fetched from appModule at this point, so they are whatever the
            // module returns at injection time.
            com.cytatix.operator.biz.login.DataLoadingActivity_MembersInjector.injectConfig(activity, AppModule_ProvideConfigFactory.provideConfig(AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.login.DataLoadingActivity_MembersInjector.injectAppHelper(activity, AppComponentImpl.this.appHelperProvider.get());
            com.cytatix.operator.biz.login.DataLoadingActivity_MembersInjector.injectUser(activity, AppModule_ProvideUserFactory.provideUser(AppComponentImpl.this.appModule));
            return activity;
        }

        @Override
        public void inject(DataLoadingActivity activity) {
            injectDataLoadingActivity(activity);
        }

        private DataLoadingActivitySubcomponentImpl(DataLoadingActivity activity) {}
    }

    private final class DataLoadingActivitySubcomponentFactory implements DataLoadingActivitySubcomponent.Factory {
        @Override
        public DataLoadingActivitySubcomponent create(DataLoadingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DataLoadingActivitySubcomponentImpl(activity);
        }
    }

    private final class CustomerDetailActivitySubcomponentImpl implements CustomerDetailActivitySubcomponent {
        private CustomerDetailActivity injectCustomerDetailActivity(CustomerDetailActivity activity) {
            // Both members come from the app component at injection time; nothing is kept on the
            // subcomponent.
            com.cytatix.operator.biz.customer.detail.CustomerDetailActivity_MembersInjector.injectCommonManager(activity, AppComponentImpl.this.commonManager());
            com.cytatix.operator.biz.customer.detail.CustomerDetailActivity_MembersInjector.injectUser(activity, AppModule_ProvideUserFactory.provideUser(AppComponentImpl.this.appModule));
            return activity;
        }

        @Override
        public void inject(CustomerDetailActivity activity) {
            injectCustomerDetailActivity(activity);
        }

        private CustomerDetailActivitySubcomponentImpl(CustomerDetailActivity activity) {}
    }

    private final class CustomerDetailActivitySubcomponentFactory implements CustomerDetailActivitySubcomponent.Factory {
        @Override
        public CustomerDetailActivitySubcomponent create(CustomerDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CustomerDetailActivitySubcomponentImpl(activity);
        }
    }

    private final class StockFlowActivitySubcomponentImpl implements StockFlowActivitySubcomponent {
        private StockFlowActivity injectStockFlowActivity(StockFlowActivity activity) {
            // The common manager is the only member injected here.
            com.cytatix.operator.biz.stock.stockflow.StockFlowActivity_MembersInjector.injectCommonManager(activity, AppComponentImpl.this.commonManager());
            return activity;
        }

        @Override
        public void inject(StockFlowActivity activity) {
            injectStockFlowActivity(activity);
        }

        private StockFlowActivitySubcomponentImpl(StockFlowActivity activity) {}
    }

    private final class StockFlowActivitySubcomponentFactory implements StockFlowActivitySubcomponent.Factory {
        @Override
        public StockFlowActivitySubcomponent create(StockFlowActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StockFlowActivitySubcomponentImpl(activity);
        }
    }

    private final class InStockTaskActivitySubcomponentImpl implements InStockTaskActivitySubcomponent {
        /**
         * A new InStockTaskPresenter is created per activity injection. Its stock-order and common
         * managers are set before it is returned.
         */
        private com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter inStockTaskPresenter() {
            com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter presenter = com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter_Factory.newInstance();
            injectInStockTaskPresenter(presenter);
            return presenter;
        }

        /**
         * The activity and its presenter each call commonManager(); they share an instance only if
         * that method returns the same one.
         */
        private InStockTaskActivity injectInStockTaskActivity(InStockTaskActivity activity) {
            com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity_MembersInjector.injectPresenter(activity, inStockTaskPresenter());
            // The product manager goes to the activity only; the presenter is given the
            // stock-order manager instead.
            com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity_MembersInjector.injectProductManager(activity, AppComponentImpl.this.productManager());
            com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity_MembersInjector.injectCommonManager(activity, AppComponentImpl.this.commonManager());
            return activity;
        }

        private com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter injectInStockTaskPresenter(com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter presenter) {
            com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter_MembersInjector.injectStockOrderManager(presenter, AppComponentImpl.this.stockOrderManager());
            com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter_MembersInjector.injectCommonManager(presenter, AppComponentImpl.this.commonManager());
            return presenter;
        }

        @Override
        public void inject(InStockTaskActivity activity) {
            injectInStockTaskActivity(activity);
        }

        private InStockTaskActivitySubcomponentImpl(InStockTaskActivity activity) {}
    }

    private final class InStockTaskActivitySubcomponentFactory implements InStockTaskActivitySubcomponent.Factory {
        @Override
        public InStockTaskActivitySubcomponent create(InStockTaskActivity activity) {
            Preconditions.checkNotNull(activity);
            return new InStockTaskActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Injects nothing: both the constructor and inject() ignore the activity.
     */
    private final class AboutActivitySubcomponentImpl implements AboutActivitySubcomponent {
        private AboutActivitySubcomponentImpl(AboutActivity activity) {}

        @Override
        public void inject(AboutActivity activity) {}
    }

    private final class AboutActivitySubcomponentFactory implements AboutActivitySubcomponent.Factory {
        @Override
        public AboutActivitySubcomponent create(AboutActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AboutActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Injects nothing: both the constructor and inject() ignore the activity.
     */
    private final class ClearCustomerDebtActivitySubcomponentImpl implements ClearCustomerDebtActivitySubcomponent {
        private ClearCustomerDebtActivitySubcomponentImpl(ClearCustomerDebtActivity activity) {}

        @Override
        public void inject(ClearCustomerDebtActivity activity) {}
    }

    private final class ClearCustomerDebtActivitySubcomponentFactory implements ClearCustomerDebtActivitySubcomponent.Factory {
        @Override
        public ClearCustomerDebtActivitySubcomponent create(ClearCustomerDebtActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ClearCustomerDebtActivitySubcomponentImpl(activity);
        }
    }

    private final class ProductMultipleShareActivitySubcomponentImpl implements ProductMultipleShareActivitySubcomponent {
        private ProductMultipleShareActivity injectProductMultipleShareActivity(ProductMultipleShareActivity activity) {
            // The activity takes commonManager() directly and again through its presenter, which
            // also gets productManager().
            com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareActivity_MembersInjector.injectCommonManager(activity, AppComponentImpl.this.commonManager());
            com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareActivity_MembersInjector.injectPresenter(activity, productMultipleSharePresenter());
            return activity;
        }

        private com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleSharePresenter injectProductMultipleSharePresenter(com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleSharePresenter presenter) {
            com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleSharePresenter_MembersInjector.injectCommonManager(presenter, AppComponentImpl.this.commonManager());
            com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleSharePresenter_MembersInjector.injectProductManager(presenter, AppComponentImpl.this.productManager());
            return presenter;
        }

        private com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleSharePresenter productMultipleSharePresenter() {
            com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleSharePresenter presenter = com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleSharePresenter_Factory.newInstance();
            injectProductMultipleSharePresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(ProductMultipleShareActivity activity) {
            injectProductMultipleShareActivity(activity);
        }

        private ProductMultipleShareActivitySubcomponentImpl(ProductMultipleShareActivity activity) {}
    }

    private final class ProductMultipleShareActivitySubcomponentFactory implements ProductMultipleShareActivitySubcomponent.Factory {
        @Override
        public ProductMultipleShareActivitySubcomponent create(ProductMultipleShareActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ProductMultipleShareActivitySubcomponentImpl(activity);
        }
    }

    private final class OrderReceiptActivitySubcomponentImpl implements OrderReceiptActivitySubcomponent {
        private OrderReceiptActivity injectOrderReceiptActivity(OrderReceiptActivity activity) {
            com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity_MembersInjector.injectCommonManager(activity, AppComponentImpl.this.commonManager());
            // The activity receives the Provider itself rather than a single PayType, so it
            // decides when to call get() and may call it more than once. Whether each call yields
            // a new object depends on how the provider was bound.
            com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity_MembersInjector.injectPayTypeProvider(activity, AppComponentImpl.this.payTypeProvider);
            return activity;
        }

        @Override
        public void inject(OrderReceiptActivity activity) {
            injectOrderReceiptActivity(activity);
        }

        private OrderReceiptActivitySubcomponentImpl(OrderReceiptActivity activity) {}
    }

    private final class OrderReceiptActivitySubcomponentFactory implements OrderReceiptActivitySubcomponent.Factory {
        @Override
        public OrderReceiptActivitySubcomponent create(OrderReceiptActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OrderReceiptActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Injects nothing: both the constructor and inject() ignore the activity.
     */
    private final class ClearSupplierDebtActivitySubcomponentImpl implements ClearSupplierDebtActivitySubcomponent {
        private ClearSupplierDebtActivitySubcomponentImpl(ClearSupplierDebtActivity activity) {}

        @Override
        public void inject(ClearSupplierDebtActivity activity) {}
    }

    private final class ClearSupplierDebtActivitySubcomponentFactory implements ClearSupplierDebtActivitySubcomponent.Factory {
        @Override
        public ClearSupplierDebtActivitySubcomponent create(ClearSupplierDebtActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ClearSupplierDebtActivitySubcomponentImpl(activity);
        }
    }

    private final class SettleDetailActivitySubcomponentImpl implements SettleDetailActivitySubcomponent {
        private SettleDetailActivity injectSettleDetailActivity(SettleDetailActivity activity) {
            // A fresh SettleDetailPresenter is built for each activity injection. It carries only
            // the settle manager.
            com.cytatix.operator.biz.customer.settle.SettleDetailActivity_MembersInjector.injectPresenter(activity, settleDetailPresenter());
            return activity;
        }

        private com.cytatix.operator.biz.customer.settle.SettleDetailPresenter injectSettleDetailPresenter(com.cytatix.operator.biz.customer.settle.SettleDetailPresenter presenter) {
            com.cytatix.operator.biz.customer.settle.SettleDetailPresenter_MembersInjector.injectSettleManager(presenter, AppComponentImpl.this.settleManager());
            return presenter;
        }

        private com.cytatix.operator.biz.customer.settle.SettleDetailPresenter settleDetailPresenter() {
            com.cytatix.operator.biz.customer.settle.SettleDetailPresenter presenter = com.cytatix.operator.biz.customer.settle.SettleDetailPresenter_Factory.newInstance();
            injectSettleDetailPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(SettleDetailActivity activity) {
            injectSettleDetailActivity(activity);
        }

        private SettleDetailActivitySubcomponentImpl(SettleDetailActivity activity) {}
    }

    private final class SettleDetailActivitySubcomponentFactory implements SettleDetailActivitySubcomponent.Factory {
        @Override
        public SettleDetailActivitySubcomponent create(SettleDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SettleDetailActivitySubcomponentImpl(activity);
        }
    }

    private final class SettleRecordActivitySubcomponentImpl implements SettleRecordActivitySubcomponent {
        private SettleRecordActivity injectSettleRecordActivity(SettleRecordActivity activity) {
            // A fresh SettleRecordPresenter is built for each activity injection. It carries the
            // settle and common managers.
            com.cytatix.operator.biz.customer.settle.SettleRecordActivity_MembersInjector.injectPresenter(activity, settleRecordPresenter());
            return activity;
        }

        private com.cytatix.operator.biz.customer.settle.SettleRecordPresenter injectSettleRecordPresenter(com.cytatix.operator.biz.customer.settle.SettleRecordPresenter presenter) {
            com.cytatix.operator.biz.customer.settle.SettleRecordPresenter_MembersInjector.injectSettleManager(presenter, AppComponentImpl.this.settleManager());
            com.cytatix.operator.biz.customer.settle.SettleRecordPresenter_MembersInjector.injectCommonManager(presenter, AppComponentImpl.this.commonManager());
            return presenter;
        }

        private com.cytatix.operator.biz.customer.settle.SettleRecordPresenter settleRecordPresenter() {
            com.cytatix.operator.biz.customer.settle.SettleRecordPresenter presenter = com.cytatix.operator.biz.customer.settle.SettleRecordPresenter_Factory.newInstance();
            injectSettleRecordPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(SettleRecordActivity activity) {
            injectSettleRecordActivity(activity);
        }

        private SettleRecordActivitySubcomponentImpl(SettleRecordActivity activity) {}
    }

    private final class SettleRecordActivitySubcomponentFactory implements SettleRecordActivitySubcomponent.Factory {
        @Override
        public SettleRecordActivitySubcomponent create(SettleRecordActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SettleRecordActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Injects nothing: both the constructor and inject() ignore the activity.
     */
    private final class StockOrderPayActivitySubcomponentImpl implements StockOrderPayActivitySubcomponent {
        private StockOrderPayActivitySubcomponentImpl(StockOrderPayActivity activity) {}

        @Override
        public void inject(StockOrderPayActivity activity) {}
    }

    private final class StockOrderPayActivitySubcomponentFactory implements StockOrderPayActivitySubcomponent.Factory {
        @Override
        public StockOrderPayActivitySubcomponent create(StockOrderPayActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StockOrderPayActivitySubcomponentImpl(activity);
        }
    }

    private final class TransferOrderDetailActivitySubcomponentImpl implements TransferOrderDetailActivitySubcomponent {
        /**
         * The presenter receives the transfer and common managers before
         * transferOrderDetailPresenter() hands it to the activity.
         */
        private com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter injectTransferOrderDetailPresenter(com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter presenter) {
            com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter_MembersInjector.injectTransferManager(presenter, AppComponentImpl.this.transferManager());
            com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter_MembersInjector.injectCommonManager(presenter, AppComponentImpl.this.commonManager());
            return presenter;
        }

        private TransferOrderDetailActivity injectTransferOrderDetailActivity(TransferOrderDetailActivity activity) {
            // The activity's only injected member is this presenter, which is new on every
            // injection.
            com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity_MembersInjector.injectPresenter(activity, transferOrderDetailPresenter());
            return activity;
        }

        private com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter transferOrderDetailPresenter() {
            com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter presenter = com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter_Factory.newInstance();
            injectTransferOrderDetailPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(TransferOrderDetailActivity activity) {
            injectTransferOrderDetailActivity(activity);
        }

        private TransferOrderDetailActivitySubcomponentImpl(TransferOrderDetailActivity activity) {}
    }

    private final class TransferOrderDetailActivitySubcomponentFactory implements TransferOrderDetailActivitySubcomponent.Factory {
        @Override
        public TransferOrderDetailActivitySubcomponent create(TransferOrderDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TransferOrderDetailActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Holds factory providers for the stock shopping cart, transfer shopping cart and transfer
     * order list fragment subcomponents.
     */
    private final class WarehouseActivitySubcomponentImpl implements WarehouseActivitySubcomponent {
        private Provider<StockShoppingCartFragmentSubcomponent.Factory> stockShoppingCartFragmentSubcomponentFactoryProvider;
        private Provider<TransferShoppingCartFragmentSubcomponent.Factory> transferShoppingCartFragmentSubcomponentFactoryProvider;
        private Provider<TransferOrderListFragmentSubcomponent.Factory> transferOrderListFragmentSubcomponentFactoryProvider;

        /**
         * A new DispatchingAndroidInjector is assembled on every call. The second map, keyed by
         * class name, is empty, so a child is injected only when its class has an entry in
         * injectorFactoriesByClass(); any other class makes the injector throw.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesByClass(), ImmutableMap.of());
        }
    }
}
