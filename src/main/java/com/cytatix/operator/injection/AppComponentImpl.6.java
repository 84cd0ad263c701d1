package com.cytatix.operator.injection;

import com.cytatix.operator.app.config.Config;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragment;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragment_MembersInjector;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenter_Factory;
import com.cytatix.operator.biz.customer.CustomerFragment;
import com.cytatix.operator.biz.order.OrderFragment;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivity;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragment;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragment_MembersInjector;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenter;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenter_Factory;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenter_MembersInjector;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelActivity;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintPresenter;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintPresenter_Factory;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintPresenter_MembersInjector;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragment_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailMultiSpecActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntrancePresenter_Factory;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragment;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragment_MembersInjector;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListPresenter;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListPresenter_Factory;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListPresenter_MembersInjector;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivity;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivity_MembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter_Factory;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingPresenterImpl;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingPresenterImpl_Factory;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingFragment;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingFragment_MembersInjector;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingLogPresenter;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingLogPresenter_Factory;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingLogPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragment;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragment_MembersInjector;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListPresenter;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListPresenter_Factory;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListPresenter_MembersInjector;
import com.cytatix.operator.biz.transfer.product.TransferOrderPlacingFragment;
import com.cytatix.operator.biz.transfer.product.TransferOrderPlacingFragment_MembersInjector;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity_MembersInjector;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailPresenter;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailPresenter_Factory;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailActivity_MembersInjector;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.injection.module.AppModule_ProvideDataManagerFactory;
import com.cytatix.operator.injection.module.AppModule_ProvideSessionFactory;
import com.cytatix.operator.injection.module.BatchPrintLabelActivitySubcomponent;
import com.cytatix.operator.injection.module.BatchPrintLabelFragmentSubcomponent;
import com.cytatix.operator.injection.CloudOrderFragmentSubcomponent;
import com.cytatix.operator.injection.module.CopyProductDetailFragmentSubcomponent;
import com.cytatix.operator.injection.CopyProductDetailMultiSpecActivitySubcomponent;
import com.cytatix.operator.injection.CopyProductEntranceActivitySubcomponent;
import com.cytatix.operator.injection2.CostSettingActivitySubcomponent;
import com.cytatix.operator.injection.CustomerFragmentSubcomponent;
import com.cytatix.operator.injection.NewEditStockActivitySubcomponent;
import com.cytatix.operator.injection2.OfflineDataModule;
import com.cytatix.operator.injection.OrderFragmentSubcomponent;
import com.cytatix.operator.injection.module.PrintTemplateListActivitySubcomponent;
import com.cytatix.operator.injection2.ServiceModule;
import com.cytatix.operator.injection2.ShoppingCartActivitySubcomponent;
import com.cytatix.operator.injection.ShoppingCartFragmentSubcomponent;
import com.cytatix.operator.injection2.SplashSubcomponent;
import com.cytatix.operator.injection.module.StockCountOrderDetailActivitySubcomponent;
import com.cytatix.operator.injection.module.StockCountSearchProductListFragmentSubcomponent;
import com.cytatix.operator.injection.module.StockOrderListFragmentSubcomponent;
import com.cytatix.operator.injection.StockOrderPrintLabelActivitySubcomponent;
import com.cytatix.operator.injection.StockOrderWarehousingActivitySubcomponent;
import com.cytatix.operator.injection.StockOrderWarehousingFragmentSubcomponent;
import com.cytatix.operator.injection2.TransferOrderDetailSubcomponent;
import com.cytatix.operator.injection.module.TransferOrderPlacingFragmentSubcomponent;
import com.cytatix.operator.injection.TransferProductDetailActivitySubcomponent;
import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 为我们生成的{@link AppComponent}
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<CostSettingActivitySubcomponent.Factory> costSettingActivitySubcomponentFactoryProvider;

    private Provider<SplashSubcomponent.Factory> splashSubcomponentFactoryProvider;

    private Provider<BulletinManager> provideBulletinManagerProvider;

    private Provider<TransferOrderDetailSubcomponent.Factory> transferOrderDetailSubcomponentFactoryProvider;

    private Provider<ModuleChecker> moduleCheckerProvider;

    private Provider<Config> provideSessionProvider;

    // Dagger 为 AppModule 生成的实例
    private final AppModule appModule;

    // Dagger 为 ServiceModule 生成的实例
    private final ServiceModule networkModule;

    // Dagger 为 OfflineDataModule 生成的实例
    private final OfflineDataModule offlineDataModule;

    /**
     * Hosts the fragment subcomponents used under the shopping-cart activity. It is a non-static
     * inner class, so each instance belongs to one AppComponentImpl and reaches that component's
     * modules and providers through AppComponentImpl.this.
     */
    private final class ShoppingCartActivitySubcomponentImpl implements ShoppingCartActivitySubcomponent {
        private Provider<ShoppingCartFragmentSubcomponent.Factory> shoppingCartFragmentSubcomponentFactoryProvider;
        private Provider<CustomerFragmentSubcomponent.Factory> customerFragmentSubcomponentFactoryProvider;
        private Provider<CloudOrderFragmentSubcomponent.Factory> cloudOrderFragmentSubcomponentFactoryProvider;

        @Override
        public void inject(ShoppingCartActivity activity) {
            injectShoppingCartActivity(activity);
        }

        /**
         * The constructor finishes initialize before returning, so whatever initialize assigns is
         * in place before inject can be called on this instance.
         */
        private ShoppingCartActivitySubcomponentImpl(ShoppingCartActivity activity) {
            initialize(activity);
        }

        /**
         * Nested inside the activity subcomponent, so it can read both activity-level state and
         * the outer component.
         */
        private final class CloudOrderFragmentSubcomponentImpl implements CloudOrderFragmentSubcomponent {
            private CloudOrderFragment injectCloudOrderFragment(CloudOrderFragment fragment) {
                // The presenter comes straight from its factory and no members are injected into
                // it here. Each inject call hands the fragment a new presenter.
                CloudOrderFragment_MembersInjector.injectPresenter(fragment,
                        CloudOrderPresenter_Factory.newInstance());
                return fragment;
            }

            @Override
            public void inject(CloudOrderFragment fragment) {
                injectCloudOrderFragment(fragment);
            }

            private CloudOrderFragmentSubcomponentImpl(CloudOrderFragment fragment) {}
        }

        private final class CloudOrderFragmentSubcomponentFactory implements CloudOrderFragmentSubcomponent.Factory {
            @Override
            public CloudOrderFragmentSubcomponent create(CloudOrderFragment fragment) {
                // A null fragment fails here with a NullPointerException, before any subcomponent
                // object is built.
                Preconditions.checkNotNull(fragment);
                return new CloudOrderFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * inject sets no members on an OrderFragment. The only check on this path is the factory's
         * non-null test.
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
         * inject sets no members on a CustomerFragment. The only check on this path is the
         * factory's non-null test.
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
            /**
             * The fragment gets four members: a data manager and a session from AppModule, a
             * presenter built just before assignment, and a Config from the outer provider.
             */
            private ShoppingCartFragment injectShoppingCartFragment(ShoppingCartFragment fragment) {
                ShoppingCartFragment_MembersInjector.injectDataManager(fragment,
                        AppModule_ProvideDataManagerFactory.provideDataManager(AppComponentImpl.this.appModule));
                ShoppingCartFragment_MembersInjector.injectSession(fragment,
                        AppModule_ProvideSessionFactory.provideSession(AppComponentImpl.this.appModule));
                // getShoppingCartPresenter returns a presenter whose data manager and corporation
                // manager are already set, so the fragment never receives a half-filled presenter.
                ShoppingCartFragment_MembersInjector.injectPresenter(fragment, getShoppingCartPresenter());
                // Unlike the session, this value does not come from appModule directly. It is
                // whatever the outer provider yields on this get() call.
                ShoppingCartFragment_MembersInjector.injectConfig(fragment,
                        AppComponentImpl.this.provideSessionProvider.get());
                return fragment;
            }

            /**
             * Members arrive after construction. Between newInstance and this method the presenter
             * has no managers, so its constructor must not rely on them.
             */
            private ShoppingCartPresenter injectShoppingCartPresenter(ShoppingCartPresenter presenter) {
                ShoppingCartPresenter_MembersInjector.injectDataManager(presenter, AppModule_ProvideDataManagerFactory.provideDataManager(AppComponentImpl.this.appModule));
                ShoppingCartPresenter_MembersInjector.injectCorporationManager(presenter, AppComponentImpl.this.getCorporationManager());
                return presenter;
            }

            /**
             * Builds and fills a new presenter on every call. Two fragments injected through this
             * subcomponent never share a presenter.
             */
            private ShoppingCartPresenter getShoppingCartPresenter() {
                ShoppingCartPresenter presenter = ShoppingCartPresenter_Factory.newInstance();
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

    /**
     * Rejects a null activity, then builds a subcomponent tied to this outer component instance.
     */
    private final class ShoppingCartActivitySubcomponentFactory implements ShoppingCartActivitySubcomponent.Factory {
        @Override
        public ShoppingCartActivitySubcomponent create(ShoppingCartActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ShoppingCartActivitySubcomponentImpl(activity);
        }
    }

    private final class StockOrderWarehousingActivitySubcomponentImpl implements StockOrderWarehousingActivitySubcomponent {
        /**
         * The activity receives a presenter that already holds its data manager, plus a
         * corporation manager from the outer component.
         */
        private StockOrderWarehousingActivity injectStockOrderWarehousingActivity(StockOrderWarehousingActivity activity) {
            StockOrderWarehousingActivity_MembersInjector.injectPresenter(activity, getStockOrderWarehousingPresenter());
            StockOrderWarehousingActivity_MembersInjector.injectCorporationManager(activity, AppComponentImpl.this.getCorporationManager());
            return activity;
        }

        /**
         * Only the data manager is set. Anything else the presenter needs has to come through
         * other means.
         */
        private StockOrderWarehousingPresenterImpl injectStockOrderWarehousingPresenter(StockOrderWarehousingPresenterImpl presenter) {
            StockOrderWarehousingPresenterImpl_MembersInjector.injectDataManager(presenter, AppModule_ProvideDataManagerFactory.provideDataManager(AppComponentImpl.this.appModule));
            return presenter;
        }

        /**
         * A new presenter per call, so each injected activity gets its own.
         */
        private StockOrderWarehousingPresenterImpl getStockOrderWarehousingPresenter() {
            StockOrderWarehousingPresenterImpl presenter = StockOrderWarehousingPresenterImpl_Factory.newInstance();
            injectStockOrderWarehousingPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(StockOrderWarehousingActivity activity) {
            injectStockOrderWarehousingActivity(activity);
        }

        private StockOrderWarehousingActivitySubcomponentImpl(StockOrderWarehousingActivity activity) {}
    }

    private final class StockOrderWarehousingActivitySubcomponentFactory implements StockOrderWarehousingActivitySubcomponent.Factory {
        @Override
        public StockOrderWarehousingActivitySubcomponent create(StockOrderWarehousingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StockOrderWarehousingActivitySubcomponentImpl(activity);
        }
    }

    private final class StockOrderWarehousingFragmentSubcomponentImpl implements StockOrderWarehousingFragmentSubcomponent {
        private StockOrderWarehousingFragment injectStockOrderWarehousingFragment(StockOrderWarehousingFragment fragment) {
            // The log presenter is created and given its data manager before the fragment sees it.
            StockOrderWarehousingFragment_MembersInjector.injectPresenter(fragment, getStockOrderWarehousingLogPresenter());
            return fragment;
        }

        private StockOrderWarehousingLogPresenter injectStockOrderWarehousingLogPresenter(StockOrderWarehousingLogPresenter presenter) {
            StockOrderWarehousingLogPresenter_MembersInjector.injectDataManager(presenter, AppModule_ProvideDataManagerFactory.provideDataManager(AppComponentImpl.this.appModule));
            return presenter;
        }

        /**
         * A new presenter per call. Fragments injected through the same subcomponent do not share
         * it.
         */
        private StockOrderWarehousingLogPresenter getStockOrderWarehousingLogPresenter() {
            StockOrderWarehousingLogPresenter presenter = StockOrderWarehousingLogPresenter_Factory.newInstance();
            injectStockOrderWarehousingLogPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(StockOrderWarehousingFragment fragment) {
            injectStockOrderWarehousingFragment(fragment);
        }

        private StockOrderWarehousingFragmentSubcomponentImpl(StockOrderWarehousingFragment fragment) {}
    }

    private final class StockOrderWarehousingFragmentSubcomponentFactory implements StockOrderWarehousingFragmentSubcomponent.Factory {
        @Override
        public StockOrderWarehousingFragmentSubcomponent create(StockOrderWarehousingFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new StockOrderWarehousingFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * inject sets no members on the activity. Only the factory's non-null check takes effect.
     */
    private final class CopyProductDetailMultiSpecActivitySubcomponentImpl implements CopyProductDetailMultiSpecActivitySubcomponent {
        private CopyProductDetailMultiSpecActivitySubcomponentImpl(CopyProductDetailMultiSpecActivity activity) {}

        @Override
        public void inject(CopyProductDetailMultiSpecActivity activity) {}
    }

    private final class CopyProductDetailMultiSpecActivitySubcomponentFactory implements CopyProductDetailMultiSpecActivitySubcomponent.Factory {
        @Override
        public CopyProductDetailMultiSpecActivitySubcomponent create(CopyProductDetailMultiSpecActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CopyProductDetailMultiSpecActivitySubcomponentImpl(activity);
        }
    }

    private final class CopyProductDetailFragmentSubcomponentImpl implements CopyProductDetailFragmentSubcomponent {
        /**
         * The fragment and its presenter each obtain a data manager through a separate
         * provideDataManager call on the same appModule. Whether the two are one object depends on
         * that module.
         */
        private CopyProductDetailFragment injectCopyProductDetailFragment(CopyProductDetailFragment fragment) {
            CopyProductDetailFragment_MembersInjector.injectPresenter(fragment, getProductDetailPresenter());
            CopyProductDetailFragment_MembersInjector.injectDataManager(fragment, AppModule_ProvideDataManagerFactory.provideDataManager(AppComponentImpl.this.appModule));
            // The module checker is read from the outer provider at injection time, once per
            // fragment.
            CopyProductDetailFragment_MembersInjector.injectModuleChecker(fragment, AppComponentImpl.this.moduleCheckerProvider.get());
            return fragment;
        }

        private ProductDetailPresenter injectProductDetailPresenter(ProductDetailPresenter presenter) {
            ProductDetailPresenter_MembersInjector.injectDataManager(presenter, AppModule_ProvideDataManagerFactory.provideDataManager(AppComponentImpl.this.appModule));
            return presenter;
        }

        /**
         * A new presenter per call, filled before it is returned.
         */
        private ProductDetailPresenter getProductDetailPresenter() {
            ProductDetailPresenter presenter = ProductDetailPresenter_Factory.newInstance();
            injectProductDetailPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(CopyProductDetailFragment fragment) {
            injectCopyProductDetailFragment(fragment);
        }

        private CopyProductDetailFragmentSubcomponentImpl(CopyProductDetailFragment fragment) {}
    }

    private final class CopyProductDetailFragmentSubcomponentFactory implements CopyProductDetailFragmentSubcomponent.Factory {
        @Override
        public CopyProductDetailFragmentSubcomponent create(CopyProductDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CopyProductDetailFragmentSubcomponentImpl(fragment);
        }
    }

    private final class TransferOrderPlacingFragmentSubcomponentImpl implements TransferOrderPlacingFragmentSubcomponent {
        private TransferOrderPlacingFragment injectTransferOrderPlacingFragment(TransferOrderPlacingFragment fragment) {
            // The transfer manager comes from the outer component at the moment of injection.
            TransferOrderPlacingFragment_MembersInjector.injectTransferManager(fragment, AppComponentImpl.this.getTransferManager());
            return fragment;
        }

        @Override
        public void inject(TransferOrderPlacingFragment fragment) {
            injectTransferOrderPlacingFragment(fragment);
        }

        private TransferOrderPlacingFragmentSubcomponentImpl(TransferOrderPlacingFragment fragment) {}
    }

    private final class TransferOrderPlacingFragmentSubcomponentFactory implements TransferOrderPlacingFragmentSubcomponent.Factory {
        @Override
        public TransferOrderPlacingFragmentSubcomponent create(TransferOrderPlacingFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new TransferOrderPlacingFragmentSubcomponentImpl(fragment);
        }
    }

    private final class TransferProductDetailActivitySubcomponentImpl implements TransferProductDetailActivitySubcomponent {
        private TransferProductDetailActivity injectTransferProductDetailActivity(TransferProductDetailActivity activity) {
            // The activity and its presenter each receive a transfer manager from their own
            // getTransferManager call. Whether the two are the same object depends on that method.
            TransferProductDetailActivity_MembersInjector.injectTransferManager(activity, AppComponentImpl.this.getTransferManager());
            // The presenter passed in already has its transfer manager, because
            // getTransferProductDetailPresenter fills it before returning.
            TransferProductDetailActivity_MembersInjector.injectPresenter(activity, getTransferProductDetailPresenter());
            return activity;
        }

        private TransferProductDetailPresenter injectTransferProductDetailPresenter(TransferProductDetailPresenter presenter) {
            TransferProductDetailPresenter_MembersInjector.injectTransferManager(presenter, AppComponentImpl.this.getTransferManager());
            return presenter;
        }

        /**
         * A new presenter per call, so each activity instance gets its own.
         */
        private TransferProductDetailPresenter getTransferProductDetailPresenter() {
            TransferProductDetailPresenter presenter = TransferProductDetailPresenter_Factory.newInstance();
            injectTransferProductDetailPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(TransferProductDetailActivity activity) {
            injectTransferProductDetailActivity(activity);
        }

        private TransferProductDetailActivitySubcomponentImpl(TransferProductDetailActivity activity) {}
    }

    private final class TransferProductDetailActivitySubcomponentFactory implements TransferProductDetailActivitySubcomponent.Factory {
        @Override
        public TransferProductDetailActivitySubcomponent create(TransferProductDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TransferProductDetailActivitySubcomponentImpl(activity);
        }
    }

    private final class StockOrderPrintLabelActivitySubcomponentImpl implements StockOrderPrintLabelActivitySubcomponent {
        private StockOrderPrintLabelActivity injectStockOrderPrintLabelActivity(StockOrderPrintLabelActivity activity) {
            // The print manager goes straight to the activity. The presenter receives stock-order
            // and product managers instead.
            StockOrderPrintLabelActivity_MembersInjector.injectPrintManager(activity, AppComponentImpl.this.getPrintManager());
            StockOrderPrintLabelActivity_MembersInjector.injectPresenter(activity, getStockOrderPrintPresenter());
            return activity;
        }

        private StockOrderPrintPresenter injectStockOrderPrintPresenter(StockOrderPrintPresenter presenter) {
            // Both managers are set before the presenter reaches the activity. A presenter made by
            // newInstance alone has neither.
            StockOrderPrintPresenter_MembersInjector.injectStockOrderManager(presenter, AppComponentImpl.this.getStockOrderManager());
            StockOrderPrintPresenter_MembersInjector.injectProductManager(presenter, AppComponentImpl.this.getProductManager());
            return presenter;
        }

        /**
         * A new presenter per call, filled before it is returned.
         */
        private StockOrderPrintPresenter getStockOrderPrintPresenter() {
            StockOrderPrintPresenter presenter = StockOrderPrintPresenter_Factory.newInstance();
            injectStockOrderPrintPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(StockOrderPrintLabelActivity activity) {
            injectStockOrderPrintLabelActivity(activity);
        }

        private StockOrderPrintLabelActivitySubcomponentImpl(StockOrderPrintLabelActivity activity) {}
    }

    private final class StockOrderPrintLabelActivitySubcomponentFactory implements StockOrderPrintLabelActivitySubcomponent.Factory {
        @Override
        public StockOrderPrintLabelActivitySubcomponent create(StockOrderPrintLabelActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StockOrderPrintLabelActivitySubcomponentImpl(activity);
        }
    }

    private final class BatchPrintLabelActivitySubcomponentImpl implements BatchPrintLabelActivitySubcomponent {
        /**
         * Methods are declared in a different order from the other subcomponents, but the calls
         * still run newInstance, then member injection, then assignment to the activity.
         */
        private BatchPrintLabelPresenter getBatchPrintLabelPresenter() {
            BatchPrintLabelPresenter presenter = BatchPrintLabelPresenter_Factory.newInstance();
            injectBatchPrintLabelPresenter(presenter);
            return presenter;
        }

        /**
         * The activity's presenter is separate from the one built for BatchPrintLabelFragment. An
         * activity and its fragment do not share a presenter through injection.
         */
        private BatchPrintLabelActivity injectBatchPrintLabelActivity(BatchPrintLabelActivity activity) {
            BatchPrintLabelActivity_MembersInjector.injectPresenter(activity, getBatchPrintLabelPresenter());
            return activity;
        }

        /**
         * The print manager and product manager are both set here. The activity itself gets no
         * manager directly.
         */
        private BatchPrintLabelPresenter injectBatchPrintLabelPresenter(BatchPrintLabelPresenter presenter) {
            BatchPrintLabelPresenter_MembersInjector.injectPrintManager(presenter, AppComponentImpl.this.getPrintManager());
            BatchPrintLabelPresenter_MembersInjector.injectProductManager(presenter, AppComponentImpl.this.getProductManager());
            return presenter;
        }

        @Override
        public void inject(BatchPrintLabelActivity activity) {
            injectBatchPrintLabelActivity(activity);
        }

        private BatchPrintLabelActivitySubcomponentImpl(BatchPrintLabelActivity activity) {}
    }

    private final class BatchPrintLabelActivitySubcomponentFactory implements BatchPrintLabelActivitySubcomponent.Factory {
        @Override
        public BatchPrintLabelActivitySubcomponent create(BatchPrintLabelActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BatchPrintLabelActivitySubcomponentImpl(activity);
        }
    }

    private final class BatchPrintLabelFragmentSubcomponentImpl implements BatchPrintLabelFragmentSubcomponent {
        /**
         * Same wiring as the batch-print activity subcomponent, but the presenter is a separate
         * instance.
         */
        private BatchPrintLabelPresenter getBatchPrintLabelPresenter() {
            BatchPrintLabelPresenter presenter = BatchPrintLabelPresenter_Factory.newInstance();
            injectBatchPrintLabelPresenter(presenter);
            return presenter;
        }

        private BatchPrintLabelFragment injectBatchPrintLabelFragment(BatchPrintLabelFragment fragment) {
            // The fragment receives a presenter that already holds its print and product managers.
            BatchPrintLabelFragment_MembersInjector.injectPresenter(fragment, getBatchPrintLabelPresenter());
            return fragment;
        }

        private BatchPrintLabelPresenter injectBatchPrintLabelPresenter(BatchPrintLabelPresenter presenter) {
            BatchPrintLabelPresenter_MembersInjector.injectPrintManager(presenter, AppComponentImpl.this.getPrintManager());
            BatchPrintLabelPresenter_MembersInjector.injectProductManager(presenter, AppComponentImpl.this.getProductManager());
            return presenter;
        }

        @Override
        public void inject(BatchPrintLabelFragment fragment) {
            injectBatchPrintLabelFragment(fragment);
        }

        private BatchPrintLabelFragmentSubcomponentImpl(BatchPrintLabelFragment fragment) {}
    }

    private final class BatchPrintLabelFragmentSubcomponentFactory implements BatchPrintLabelFragmentSubcomponent.Factory {
        @Override
        public BatchPrintLabelFragmentSubcomponent create(BatchPrintLabelFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BatchPrintLabelFragmentSubcomponentImpl(fragment);
        }
    }

    private final class PrintTemplateListActivitySubcomponentImpl implements PrintTemplateListActivitySubcomponent {
        private PrintTemplateListActivity injectPrintTemplateListActivity(PrintTemplateListActivity activity) {
            // The corporation manager is the only member set on this activity.
            PrintTemplateListActivity_MembersInjector.injectCorporationManager(activity, AppComponentImpl.this.getCorporationManager());
            return activity;
        }

        @Override
        public void inject(PrintTemplateListActivity activity) {
            injectPrintTemplateListActivity(activity);
        }

        private PrintTemplateListActivitySubcomponentImpl(PrintTemplateListActivity activity) {}
    }

    private final class PrintTemplateListActivitySubcomponentFactory implements PrintTemplateListActivitySubcomponent.Factory {
        @Override
        public PrintTemplateListActivitySubcomponent create(PrintTemplateListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PrintTemplateListActivitySubcomponentImpl(activity);
        }
    }

    private final class CopyProductEntranceActivitySubcomponentImpl implements CopyProductEntranceActivitySubcomponent {
        private CopyProductEntranceActivity injectCopyProductEntranceActivity(CopyProductEntranceActivity activity) {
            // The presenter comes from its factory with no members injected, a new one per inject
            // call.
            CopyProductEntranceActivity_MembersInjector.injectPresenter(activity, CopyProductEntrancePresenter_Factory.newInstance());
            return activity;
        }

        @Override
        public void inject(CopyProductEntranceActivity activity) {
            injectCopyProductEntranceActivity(activity);
        }

        private CopyProductEntranceActivitySubcomponentImpl(CopyProductEntranceActivity activity) {}
    }

    private final class CopyProductEntranceActivitySubcomponentFactory implements CopyProductEntranceActivitySubcomponent.Factory {
        @Override
        public CopyProductEntranceActivitySubcomponent create(CopyProductEntranceActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CopyProductEntranceActivitySubcomponentImpl(activity);
        }
    }

    private final class StockOrderListFragmentSubcomponentImpl implements StockOrderListFragmentSubcomponent {
        /**
         * The presenter is built and filled first, then the corporation manager is set. Neither
         * assignment reads the other.
         */
        private StockOrderListFragment injectStockOrderListFragment(StockOrderListFragment fragment) {
            StockOrderListFragment_MembersInjector.injectPresenter(fragment, getStockOrderListPresenter());
            StockOrderListFragment_MembersInjector.injectCorporationManager(fragment, AppComponentImpl.this.getCorporationManager());
            return fragment;
        }

        private StockOrderListPresenter injectStockOrderListPresenter(StockOrderListPresenter presenter) {
            StockOrderListPresenter_MembersInjector.injectStockOrderManager(presenter, AppComponentImpl.this.getStockOrderManager());
            // The fragment and its presenter each receive a corporation manager from their own
            // getCorporationManager call.
            StockOrderListPresenter_MembersInjector.injectCorporationManager(presenter, AppComponentImpl.this.getCorporationManager());
            // The module checker is read from the outer provider each time a presenter is built.
            StockOrderListPresenter_MembersInjector.injectModuleChecker(presenter, AppComponentImpl.this.moduleCheckerProvider.get());
            return presenter;
        }

        /**
         * A new presenter per call, filled before it is returned.
         */
        private StockOrderListPresenter getStockOrderListPresenter() {
            StockOrderListPresenter presenter = StockOrderListPresenter_Factory.newInstance();
            injectStockOrderListPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(StockOrderListFragment fragment) {
            injectStockOrderListFragment(fragment);
        }

        private StockOrderListFragmentSubcomponentImpl(StockOrderListFragment fragment) {}
    }

    private final class StockOrderListFragmentSubcomponentFactory implements StockOrderListFragmentSubcomponent.Factory {
        @Override
        public StockOrderListFragmentSubcomponent create(StockOrderListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new StockOrderListFragmentSubcomponentImpl(fragment);
        }
    }

    private final class NewEditStockActivitySubcomponentImpl implements NewEditStockActivitySubcomponent {
        private NewEditStockActivity injectNewEditStockActivity(NewEditStockActivity activity) {
            // The module checker is the only member set on this activity. It is read from the
            // outer provider at injection time.
            NewEditStockActivity_MembersInjector.injectModuleChecker(activity, AppComponentImpl.this.moduleCheckerProvider.get());
            return activity;
        }

        @Override
        public void inject(NewEditStockActivity activity) {
            injectNewEditStockActivity(activity);
        }

        private NewEditStockActivitySubcomponentImpl(NewEditStockActivity activity) {}
    }

    private final class NewEditStockActivitySubcomponentFactory implements NewEditStockActivitySubcomponent.Factory {
        @Override
        public NewEditStockActivitySubcomponent create(NewEditStockActivity activity) {
            Preconditions.checkNotNull(activity);
            return new NewEditStockActivitySubcomponentImpl(activity);
        }
    }

    private final class StockCountSearchProductListFragmentSubcomponentImpl implements StockCountSearchProductListFragmentSubcomponent {
        private StockCountSearchProductListFragment injectStockCountSearchProductListFragment(StockCountSearchProductListFragment fragment) {
            // The presenter already holds its data manager when it is assigned to the fragment.
            StockCountSearchProductListFragment_MembersInjector.injectPresenter(fragment, getStockCountSearchProductListPresenter());
            return fragment;
        }

        private StockCountSearchProductListPresenter injectStockCountSearchProductListPresenter(StockCountSearchProductListPresenter presenter) {
            StockCountSearchProductListPresenter_MembersInjector.injectDataManager(presenter, AppModule_ProvideDataManagerFactory.provideDataManager(AppComponentImpl.this.appModule));
            return presenter;
        }

        /**
         * A new presenter per call. Fragments injected through this subcomponent do not share one.
         */
        private StockCountSearchProductListPresenter getStockCountSearchProductListPresenter() {
            StockCountSearchProductListPresenter presenter = StockCountSearchProductListPresenter_Factory.newInstance();
            injectStockCountSearchProductListPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(StockCountSearchProductListFragment fragment) {
            injectStockCountSearchProductListFragment(fragment);
        }

        private StockCountSearchProductListFragmentSubcomponentImpl(StockCountSearchProductListFragment fragment) {}
    }

    /**
     * Rejects a null fragment before any subcomponent is built.
     */
    private final class StockCountSearchProductListFragmentSubcomponentFactory implements StockCountSearchProductListFragmentSubcomponent.Factory {
        @Override
        public StockCountSearchProductListFragmentSubcomponent create(StockCountSearchProductListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new StockCountSearchProductListFragmentSubcomponentImpl(fragment);
        }
    }

    private final class StockCountOrderDetailActivitySubcomponentImpl implements StockCountOrderDetailActivitySubcomponent {
        private StockCountOrderDetailActivity injectStockCountOrderDetailActivity(StockCountOrderDetailActivity activity) {
            StockCountOrderDetailActivity_MembersInjector.injectPresenter(activity, getStockCountOrderDetailPresenter());
            return activity;
        }
    }
}
