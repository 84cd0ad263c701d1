package com.cytatix.operator.injection;

import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.base.GlobalErrorHandler;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerDetailActivity;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.biz.offline.order.OfflineOrderListFragment;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity;
import com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragment;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivity;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.offline.upload.UploadOrderActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.common.scan.OfflineQRCodeActivity;
import com.cytatix.operator.common.screenShot.ScreenShotManager;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.injection2.BaseBizActivitySubcomponent;
import com.cytatix.operator.injection2.BaseMainActivitySubcomponent;
import com.cytatix.operator.injection2.DataSourceFactory;
import com.cytatix.operator.injection.module.DeviceManagerFactory;
import com.cytatix.operator.injection2.InputExpressSubcomponent;
import com.cytatix.operator.injection.module.LanguageManagerFactory;
import com.cytatix.operator.injection.module.MessageManagerFactory;
import com.cytatix.operator.injection2.MoreSettingSubcomponent;
import com.cytatix.operator.injection2.OfflineCommonShoppingCartSubcomponent;
import com.cytatix.operator.injection2.OfflineCustomerDetailSubcomponent;
import com.cytatix.operator.injection2.OfflineDataLoadingSubcomponent;
import com.cytatix.operator.injection2.OfflineDataModule;
import com.cytatix.operator.injection2.OfflineOrderDetailSubcomponent;
import com.cytatix.operator.injection2.OfflineOrderListFragmentSubcomponent;
import com.cytatix.operator.injection2.OfflineOrderPlacingFragmentSubcomponent;
import com.cytatix.operator.injection2.OfflineOrderReceiptActivitySubcomponent;
import com.cytatix.operator.injection2.OfflinePrintEntryActivitySubcomponent;
import com.cytatix.operator.injection2.OfflineProductListFragmentSubcomponent;
import com.cytatix.operator.injection2.OfflineProductMultipleSelectSubcomponent;
import com.cytatix.operator.injection2.OfflineQRCodeSubcomponent;
import com.cytatix.operator.injection2.OfflineSaleSubcomponent;
import com.cytatix.operator.injection2.OfflineScanCodeProductSubcomponent;
import com.cytatix.operator.injection2.OfflineShoppingCartMultipleSelectFragmentSubcomponent;
import com.cytatix.operator.injection2.OrderRefundSubcomponent;
import com.cytatix.operator.injection2.ServiceModule;
import com.cytatix.operator.injection.module.SettingManagerFactory;
import com.cytatix.operator.injection2.SplashSubcomponent;
import com.cytatix.operator.injection2.TransferOrderDetailSubcomponent;
import com.cytatix.operator.injection2.UploadOrderSubcomponent;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.k.presenter.ManagerRegistry;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;
import com.cytatix.operator.base.HotfixManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root injector for the app. Each screen type has a pair of nested classes: a Factory that checks
 * the screen is non-null, and a SubcomponentImpl whose inject method fills that screen's fields.
 * Shared managers come from methods and providers of this outer class. Presenters are built fresh
 * on every inject call, so two screens never share a presenter.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<DataManager> dataManagerProvider;
    private Provider<SplashSubcomponent.Factory> splashSubcomponentFactoryProvider;
    private Provider<BaseBizActivitySubcomponent.Factory> baseBizActivitySubcomponentFactoryProvider;
    private Provider<GlobalErrorHandler> globalErrorHandlerProvider;
    private Provider<BaseMainActivitySubcomponent.Factory> baseMainActivitySubcomponentFactoryProvider;
    @SuppressWarnings("rawtypes")
    private Provider untypedProvider;
    private Provider<ScreenShotManager> screenShotManagerProvider;
    private Provider<ModuleChecker> moduleCheckerProvider;
    private Provider<HotfixManager> hotfixManagerProvider;
    private Provider<BulletinManager> bulletinManagerProvider;
    private Provider<WarehouseDialog> warehouseDialogProvider;
    private Provider<PayType> payTypeProvider;
    private Provider<ManagerRegistry> managerRegistryProvider;
    private Provider<TransferOrderDetailSubcomponent.Factory> transferOrderDetailSubcomponentFactoryProvider;
    private Provider<OfflineProductManager> offlineProductManagerProvider;
    private Provider<OrderManager> orderManagerProvider;
    private Provider<OfflineOrderManager> offlineOrderManagerProvider;
    private Provider<DeliSaveOrderReq> deliSaveOrderReqProvider;
    private Provider<CorporationManager> corporationManagerProvider;
    private Provider<OfflineCorpManager> offlineCorpManagerProvider;
    /**
     * The three modules are fixed for the life of the component. Every provideX call below passes
     * appModule, so all screens read from the same module instance.
     */
    private final AppModule appModule;
    private final ServiceModule networkModule;
    private final OfflineDataModule dataModule;

    /**
     * Injection for the express input screen. The nested classes are inner, not static, so each
     * one holds a reference to this component and reaches shared managers through
     * AppComponentImpl.this.
     */
    private final class InputExpressSubcomponentImpl implements InputExpressSubcomponent {

        /**
         * Fills the presenter's three manager fields in place and returns the same object. None of
         * the three calls reads another field, so their order does not matter. The setting manager
         * is requested from appModule on every call, and nothing in this class caches it.
         */
        private com.cytatix.operator.biz.delivery.express.InputExpressPresenter injectInputExpressPresenter(
                com.cytatix.operator.biz.delivery.express.InputExpressPresenter presenter) {
            com.cytatix.operator.biz.delivery.express.InputExpressPresenter_MembersInjector.injectOrderManager(presenter,
                    AppComponentImpl.this.orderManager());
            com.cytatix.operator.biz.delivery.express.InputExpressPresenter_MembersInjector.injectDeliveryManager(presenter,
                    AppComponentImpl.this.deliveryManager());
            com.cytatix.operator.biz.delivery.express.InputExpressPresenter_MembersInjector.injectSettingManager(presenter,
                    SettingManagerFactory.provideSettingManager(AppComponentImpl.this.appModule));
            return presenter;
        }

        /**
         * A new presenter is made on each call: newInstance first, then member injection. The
         * presenter must not escape before injection finishes, or it would be seen with null
         * managers.
         */
        private com.cytatix.operator.biz.delivery.express.InputExpressPresenter inputExpressPresenter() {
            com.cytatix.operator.biz.delivery.express.InputExpressPresenter presenter =
                    com.cytatix.operator.biz.delivery.express.InputExpressPresenter_Factory.newInstance();
            injectInputExpressPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(InputExpressActivity activity) {
            injectInputExpressActivity(activity);
        }

        /**
         * The screen argument only matches the factory's signature. It is not stored, so the
         * subcomponent keeps no reference to the activity. The same holds for every subcomponent
         * constructor in this class.
         */
        private InputExpressSubcomponentImpl(InputExpressActivity activity) {}
    }

    private final class InputExpressSubcomponentFactory implements InputExpressSubcomponent.Factory {
        @Override
        public InputExpressSubcomponent create(InputExpressActivity activity) {
            // A null activity fails here with a NullPointerException, at creation, not later
            // inside inject. After this check the activity goes only to a constructor that ignores
            // it. Every factory below follows the same rule.
            Preconditions.checkNotNull(activity);
            return new InputExpressSubcomponentImpl(activity);
        }
    }

    /**
     * The settings screen gets a presenter plus five managers. Four of them come straight from
     * appModule on each injection.
     */
    private final class MoreSettingSubcomponentImpl implements MoreSettingSubcomponent {
        private MoreSettingActivity injectMoreSettingActivity(MoreSettingActivity activity) {
            // The presenter is created and fully injected inside moreSettingPresenter() before it
            // is assigned, so the activity never holds a half-filled presenter.
            com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity_MembersInjector.injectPresenter(activity,
                    moreSettingPresenter());
            com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity_MembersInjector.injectCorporationManager(activity,
                    AppComponentImpl.this.corporationManager());
            com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity_MembersInjector.injectSettingManager(activity,
                    SettingManagerFactory.provideSettingManager(AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity_MembersInjector.injectMessageManager(activity,
                    MessageManagerFactory.provideMessageManager(AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity_MembersInjector.injectDeviceManager(activity,
                    DeviceManagerFactory.provideDeviceManager(AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity_MembersInjector.injectLanguageManager(activity,
                    LanguageManagerFactory.provideLanguageManager(AppComponentImpl.this.appModule));
            return activity;
        }

        /**
         * The presenter needs only the corporation manager. It uses the same route as the
         * activity's own field, so whether both hold one object is decided by
         * corporationManager(), not here.
         */
        private com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter injectMoreSettingPresenter(
                com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter presenter) {
            com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter_MembersInjector.injectCorporationManager(presenter,
                    AppComponentImpl.this.corporationManager());
            return presenter;
        }

        private com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter moreSettingPresenter() {
            com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter presenter =
                    com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter_Factory.newInstance();
            injectMoreSettingPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(MoreSettingActivity activity) {
            injectMoreSettingActivity(activity);
        }

        private MoreSettingSubcomponentImpl(MoreSettingActivity activity) {}
    }

    private final class MoreSettingSubcomponentFactory implements MoreSettingSubcomponent.Factory {
        @Override
        public MoreSettingSubcomponent create(MoreSettingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MoreSettingSubcomponentImpl(activity);
        }
    }

    /**
     * The refund screen's presenter receives both the online and the offline variant of the
     * corporation manager and the order manager.
     */
    private final class OrderRefundSubcomponentImpl implements OrderRefundSubcomponent {
        private OrderRefundActivity injectOrderRefundActivity(OrderRefundActivity activity) {
            com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity_MembersInjector.injectPresenter(activity,
                    orderRefundPresenter());
            return activity;
        }

        private com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter injectOrderRefundPresenter(
                com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter presenter) {
            // Each manager is wrapped in a Lazy. The provider is called only on the first get(),
            // and that result is kept for this presenter. A manager the presenter never reads is
            // never requested, so a path that touches only the offline pair leaves the online
            // providers unused. Each call to DoubleCheck.lazy makes a new Lazy, so two refund
            // presenters each trigger their own first get(); whether they end up with the same
            // object is decided by the provider.
            com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter_MembersInjector.injectCorporationManager(presenter,
                    DoubleCheck.lazy(AppComponentImpl.this.corporationManagerProvider));
            com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter_MembersInjector.injectOfflineCorpManager(presenter,
                    DoubleCheck.lazy(AppComponentImpl.this.offlineCorpManagerProvider));
            com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter_MembersInjector.injectOrderManager(presenter,
                    DoubleCheck.lazy(AppComponentImpl.this.orderManagerProvider));
            com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter_MembersInjector.injectOfflineOrderManager(presenter,
                    DoubleCheck.lazy(AppComponentImpl.this.offlineOrderManagerProvider));
            return presenter;
        }

        /**
         * Same build-then-inject order as the other presenters. The presenter is complete before
         * injectOrderRefundActivity assigns it.
         */
        private com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter orderRefundPresenter() {
            com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter presenter =
                    com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter_Factory.newInstance();
            injectOrderRefundPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(OrderRefundActivity activity) {
            injectOrderRefundActivity(activity);
        }

        private OrderRefundSubcomponentImpl(OrderRefundActivity activity) {}
    }

    private final class OrderRefundSubcomponentFactory implements OrderRefundSubcomponent.Factory {
        @Override
        public OrderRefundSubcomponent create(OrderRefundActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OrderRefundSubcomponentImpl(activity);
        }
    }

    /**
     * The upload screen's presenter gets no member injection: newInstance alone is everything it
     * receives here.
     */
    private final class UploadOrderSubcomponentImpl implements UploadOrderSubcomponent {
        private UploadOrderActivity injectUploadOrderActivity(UploadOrderActivity activity) {
            com.cytatix.operator.biz.offline.upload.UploadOrderActivity_MembersInjector.injectPresenter(activity,
                    com.cytatix.operator.biz.offline.upload.UploadOrderPresenter_Factory.newInstance());
            return activity;
        }

        @Override
        public void inject(UploadOrderActivity activity) {
            injectUploadOrderActivity(activity);
        }

        private UploadOrderSubcomponentImpl(UploadOrderActivity activity) {}
    }

    private final class UploadOrderSubcomponentFactory implements UploadOrderSubcomponent.Factory {
        @Override
        public UploadOrderSubcomponent create(UploadOrderActivity activity) {
            Preconditions.checkNotNull(activity);
            return new UploadOrderSubcomponentImpl(activity);
        }
    }

    /**
     * The receipt activity and its presenter each call offlineCorpManager() separately. They share
     * one instance only if that method returns one.
     */
    private final class OfflineOrderReceiptSubcomponentImpl implements OfflineOrderReceiptActivitySubcomponent {
        private OfflineOrderReceiptActivity injectOfflineOrderReceiptActivity(OfflineOrderReceiptActivity activity) {
            // offlineOrderReceiptPresenter() runs in full, including its own two manager
            // injections, before the activity field is set.
            com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivity_MembersInjector.injectPresenter(activity,
                    offlineOrderReceiptPresenter());
            com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivity_MembersInjector.injectOfflineCorpManager(activity,
                    AppComponentImpl.this.offlineCorpManager());
            return activity;
        }

        private com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptPresenter injectOfflineOrderReceiptPresenter(
                com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptPresenter presenter) {
            com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptPresenter_MembersInjector.injectOfflineCorpManager(presenter,
                    AppComponentImpl.this.offlineCorpManager());
            com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptPresenter_MembersInjector.injectOfflineOrderManager(presenter,
                    AppComponentImpl.this.offlineOrderManager());
            return presenter;
        }

        private com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptPresenter offlineOrderReceiptPresenter() {
            com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptPresenter presenter =
                    com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptPresenter_Factory.newInstance();
            injectOfflineOrderReceiptPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(OfflineOrderReceiptActivity activity) {
            injectOfflineOrderReceiptActivity(activity);
        }

        private OfflineOrderReceiptSubcomponentImpl(OfflineOrderReceiptActivity activity) {}
    }

    private final class OfflineOrderReceiptSubcomponentFactory implements OfflineOrderReceiptActivitySubcomponent.Factory {
        @Override
        public OfflineOrderReceiptActivitySubcomponent create(OfflineOrderReceiptActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OfflineOrderReceiptSubcomponentImpl(activity);
        }
    }

    /**
     * The detail activity receives the offline order manager first, then a presenter that has
     * already been given both offline managers.
     */
    private final class OfflineOrderDetailSubcomponentImpl implements OfflineOrderDetailSubcomponent {
        private OfflineOrderDetailActivity injectOfflineOrderDetailActivity(OfflineOrderDetailActivity activity) {
            com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity_MembersInjector.injectOfflineOrderManager(activity,
                    AppComponentImpl.this.offlineOrderManager());
            com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity_MembersInjector.injectPresenter(activity,
                    offlineOrderDetailPresenter());
            return activity;
        }

        private com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenter injectOfflineOrderDetailPresenter(
                com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenter presenter) {
            com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenter_MembersInjector.injectOfflineCorpManager(presenter,
                    AppComponentImpl.this.offlineCorpManager());
            com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenter_MembersInjector.injectOfflineOrderManager(presenter,
                    AppComponentImpl.this.offlineOrderManager());
            return presenter;
        }

        private com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenter offlineOrderDetailPresenter() {
            com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenter presenter =
                    com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenter_Factory.newInstance();
            injectOfflineOrderDetailPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(OfflineOrderDetailActivity activity) {
            injectOfflineOrderDetailActivity(activity);
        }

        private OfflineOrderDetailSubcomponentImpl(OfflineOrderDetailActivity activity) {}
    }

    private final class OfflineOrderDetailSubcomponentFactory implements OfflineOrderDetailSubcomponent.Factory {
        @Override
        public OfflineOrderDetailSubcomponent create(OfflineOrderDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OfflineOrderDetailSubcomponentImpl(activity);
        }
    }

    /**
     * In the multi-select product screen, only the fragment gets managers. Its presenter comes
     * from newInstance with no member injection.
     */
    private final class OfflineProductMultipleSelectSubcomponentImpl implements OfflineProductMultipleSelectSubcomponent {
        private OfflineProductMultipleSelectFragment injectOfflineProductMultipleSelectFragment(
                OfflineProductMultipleSelectFragment fragment) {
            com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment_MembersInjector.injectOfflineOrderManager(fragment,
                    AppComponentImpl.this.offlineOrderManager());
            com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment_MembersInjector.injectOfflineProductManager(fragment,
                    AppComponentImpl.this.offlineProductManager());
            com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment_MembersInjector.injectPresenter(fragment,
                    com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectPresenter_Factory.newInstance());
            return fragment;
        }

        @Override
        public void inject(OfflineProductMultipleSelectFragment fragment) {
            injectOfflineProductMultipleSelectFragment(fragment);
        }

        private OfflineProductMultipleSelectSubcomponentImpl(OfflineProductMultipleSelectFragment fragment) {}
    }

    private final class OfflineProductMultipleSelectSubcomponentFactory implements OfflineProductMultipleSelectSubcomponent.Factory {
        @Override
        public OfflineProductMultipleSelectSubcomponent create(OfflineProductMultipleSelectFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OfflineProductMultipleSelectSubcomponentImpl(fragment);
        }
    }

    /**
     * The print entry screen pairs printManager(), which has no offline variant here, with the
     * offline order manager.
     */
    private final class OfflinePrintEntrySubcomponentImpl implements OfflinePrintEntryActivitySubcomponent {
        private OfflinePrintEntryActivity injectOfflinePrintEntryActivity(OfflinePrintEntryActivity activity) {
            com.cytatix.operator.biz.print.OfflinePrintEntryActivity_MembersInjector.injectPrintManager(activity,
                    AppComponentImpl.this.printManager());
            com.cytatix.operator.biz.print.OfflinePrintEntryActivity_MembersInjector.injectOfflineOrderManager(activity,
                    AppComponentImpl.this.offlineOrderManager());
            return activity;
        }

        @Override
        public void inject(OfflinePrintEntryActivity activity) {
            injectOfflinePrintEntryActivity(activity);
        }

        private OfflinePrintEntrySubcomponentImpl(OfflinePrintEntryActivity activity) {}
    }

    private final class OfflinePrintEntrySubcomponentFactory implements OfflinePrintEntryActivitySubcomponent.Factory {
        @Override
        public OfflinePrintEntryActivitySubcomponent create(OfflinePrintEntryActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OfflinePrintEntrySubcomponentImpl(activity);
        }
    }

    /**
     * The offline QR screen needs both the order manager and the product manager: one for the
     * order being built, one for product lookup.
     */
    private final class OfflineQRCodeSubcomponentImpl implements OfflineQRCodeSubcomponent {
        private OfflineQRCodeActivity injectOfflineQRCodeActivity(OfflineQRCodeActivity activity) {
            com.cytatix.operator.common.scan.OfflineQRCodeActivity_MembersInjector.injectOfflineOrderManager(activity,
                    AppComponentImpl.this.offlineOrderManager());
            com.cytatix.operator.common.scan.OfflineQRCodeActivity_MembersInjector.injectOfflineProductManager(activity,
                    AppComponentImpl.this.offlineProductManager());
            return activity;
        }

        @Override
        public void inject(OfflineQRCodeActivity activity) {
            injectOfflineQRCodeActivity(activity);
        }

        private OfflineQRCodeSubcomponentImpl(OfflineQRCodeActivity activity) {}
    }

    private final class OfflineQRCodeSubcomponentFactory implements OfflineQRCodeSubcomponent.Factory {
        @Override
        public OfflineQRCodeSubcomponent create(OfflineQRCodeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OfflineQRCodeSubcomponentImpl(activity);
        }
    }

    /**
     * The scan screen depends only on the offline product manager.
     */
    private final class OfflineScanCodeProductSubcomponentImpl implements OfflineScanCodeProductSubcomponent {
        private OfflineScanCodeProductActivity injectOfflineScanCodeProductActivity(OfflineScanCodeProductActivity activity) {
            com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivity_MembersInjector.injectOfflineProductManager(activity,
                    AppComponentImpl.this.offlineProductManager());
            return activity;
        }

        @Override
        public void inject(OfflineScanCodeProductActivity activity) {
            injectOfflineScanCodeProductActivity(activity);
        }

        private OfflineScanCodeProductSubcomponentImpl(OfflineScanCodeProductActivity activity) {}
    }

    private final class OfflineScanCodeProductSubcomponentFactory implements OfflineScanCodeProductSubcomponent.Factory {
        @Override
        public OfflineScanCodeProductSubcomponent create(OfflineScanCodeProductActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OfflineScanCodeProductSubcomponentImpl(activity);
        }
    }

    /**
     * The fragment holds the product manager directly. Its presenter gets only the order manager,
     * so the two objects split the offline managers between them.
     */
    private final class OfflineShoppingCartMultipleSelectSubcomponentImpl
            implements OfflineShoppingCartMultipleSelectFragmentSubcomponent {
        private OfflineShoppingCartMultipleSelectFragment injectOfflineShoppingCartMultipleSelectFragment(
                OfflineShoppingCartMultipleSelectFragment fragment) {
            com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment_MembersInjector.injectOfflineProductManager(fragment,
                    AppComponentImpl.this.offlineProductManager());
            com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment_MembersInjector.injectPresenter(fragment,
                    offlineShoppingCartMultipleSelectPresenter());
            return fragment;
        }

        private com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenter injectOfflineShoppingCartMultipleSelectPresenter(
                com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenter presenter) {
            com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenter_MembersInjector.injectOfflineOrderManager(presenter,
                    AppComponentImpl.this.offlineOrderManager());
            return presenter;
        }

        private com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenter offlineShoppingCartMultipleSelectPresenter() {
            com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenter presenter =
                    com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenter_Factory.newInstance();
            injectOfflineShoppingCartMultipleSelectPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(OfflineShoppingCartMultipleSelectFragment fragment) {
            injectOfflineShoppingCartMultipleSelectFragment(fragment);
        }

        private OfflineShoppingCartMultipleSelectSubcomponentImpl(OfflineShoppingCartMultipleSelectFragment fragment) {}
    }

    private final class OfflineShoppingCartMultipleSelectSubcomponentFactory
            implements OfflineShoppingCartMultipleSelectFragmentSubcomponent.Factory {
        @Override
        public OfflineShoppingCartMultipleSelectFragmentSubcomponent create(OfflineShoppingCartMultipleSelectFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OfflineShoppingCartMultipleSelectSubcomponentImpl(fragment);
        }
    }

    /**
     * inject does nothing for this screen. The activity's fields keep whatever values they already
     * hold. The factory still rejects a null activity before this class is built.
     */
    private final class OfflineCustomerDetailSubcomponentImpl implements OfflineCustomerDetailSubcomponent {
        private OfflineCustomerDetailSubcomponentImpl(OfflineCustomerDetailActivity activity) {}

        @Override
        public void inject(OfflineCustomerDetailActivity activity) {}
    }

    private final class OfflineCustomerDetailSubcomponentFactory implements OfflineCustomerDetailSubcomponent.Factory {
        @Override
        public OfflineCustomerDetailSubcomponent create(OfflineCustomerDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OfflineCustomerDetailSubcomponentImpl(activity);
        }
    }

    /**
     * The order placing fragment receives only the offline order manager and no presenter.
     */
    private final class OfflineOrderPlacingSubcomponentImpl implements OfflineOrderPlacingFragmentSubcomponent {
        private OfflineOrderPlacingFragment injectOfflineOrderPlacingFragment(OfflineOrderPlacingFragment fragment) {
            com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragment_MembersInjector.injectOfflineOrderManager(fragment,
                    AppComponentImpl.this.offlineOrderManager());
            return fragment;
        }

        @Override
        public void inject(OfflineOrderPlacingFragment fragment) {
            injectOfflineOrderPlacingFragment(fragment);
        }

        private OfflineOrderPlacingSubcomponentImpl(OfflineOrderPlacingFragment fragment) {}
    }

    private final class OfflineOrderPlacingSubcomponentFactory implements OfflineOrderPlacingFragmentSubcomponent.Factory {
        @Override
        public OfflineOrderPlacingFragmentSubcomponent create(OfflineOrderPlacingFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OfflineOrderPlacingSubcomponentImpl(fragment);
        }
    }

    /**
     * Only the presenter receives a manager. The fragment itself gets just the presenter.
     */
    private final class OfflineCommonShoppingCartSubcomponentImpl implements OfflineCommonShoppingCartSubcomponent {
        private OfflineCommonShoppingCartFragment injectOfflineCommonShoppingCartFragment(OfflineCommonShoppingCartFragment fragment) {
            com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment_MembersInjector.injectPresenter(fragment,
                    offlineCommonShoppingCartPresenter());
            return fragment;
        }

        private com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartPresenter injectOfflineCommonShoppingCartPresenter(
                com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartPresenter presenter) {
            com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartPresenter_MembersInjector.injectOfflineOrderManager(presenter,
                    AppComponentImpl.this.offlineOrderManager());
            return presenter;
        }

        private com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartPresenter offlineCommonShoppingCartPresenter() {
            com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartPresenter presenter =
                    com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartPresenter_Factory.newInstance();
            injectOfflineCommonShoppingCartPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(OfflineCommonShoppingCartFragment fragment) {
            injectOfflineCommonShoppingCartFragment(fragment);
        }

        private OfflineCommonShoppingCartSubcomponentImpl(OfflineCommonShoppingCartFragment fragment) {}
    }

    private final class OfflineCommonShoppingCartSubcomponentFactory implements OfflineCommonShoppingCartSubcomponent.Factory {
        @Override
        public OfflineCommonShoppingCartSubcomponent create(OfflineCommonShoppingCartFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OfflineCommonShoppingCartSubcomponentImpl(fragment);
        }
    }

    /**
     * The data source is requested from appModule on each injection of the loading screen. Nothing
     * here caches it between screens.
     */
    private final class OfflineDataLoadingSubcomponentImpl implements OfflineDataLoadingSubcomponent {
        private OfflineDataLoadingActivity injectOfflineDataLoadingActivity(OfflineDataLoadingActivity activity) {
            com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity_MembersInjector.injectDataSource(activity,
                    DataSourceFactory.provideDataSource(AppComponentImpl.this.appModule));
            return activity;
        }

        @Override
        public void inject(OfflineDataLoadingActivity activity) {
            injectOfflineDataLoadingActivity(activity);
        }

        private OfflineDataLoadingSubcomponentImpl(OfflineDataLoadingActivity activity) {}
    }

    private final class OfflineDataLoadingSubcomponentFactory implements OfflineDataLoadingSubcomponent.Factory {
        @Override
        public OfflineDataLoadingSubcomponent create(OfflineDataLoadingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OfflineDataLoadingSubcomponentImpl(activity);
        }
    }

    /**
     * The offline sale screen receives the offline order manager and the component's dispatching
     * injector.
     */
    private final class OfflineSaleSubcomponentImpl implements OfflineSaleSubcomponent {
        private OfflineSaleActivity injectOfflineSaleActivity(OfflineSaleActivity activity) {
            com.cytatix.operator.biz.offline.OfflineSaleActivity_MembersInjector.injectOfflineOrderManager(activity,
                    AppComponentImpl.this.offlineOrderManager());
            // The dispatching injector lets the activity route injection of the objects it hosts
            // through this component's subcomponent factories. Without it, objects hosted by this
            // activity could not be injected through it.
            com.cytatix.operator.biz.offline.OfflineSaleActivity_MembersInjector.injectAndroidInjector(activity,
                    AppComponentImpl.this.dispatchingAndroidInjectorOfObject());
            return activity;
        }

        @Override
        public void inject(OfflineSaleActivity activity) {
            injectOfflineSaleActivity(activity);
        }

        private OfflineSaleSubcomponentImpl(OfflineSaleActivity activity) {}
    }

    private final class OfflineSaleSubcomponentFactory implements OfflineSaleSubcomponent.Factory {
        @Override
        public OfflineSaleSubcomponent create(OfflineSaleActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OfflineSaleSubcomponentImpl(activity);
        }
    }

    /**
     * The order list fragment and its presenter each receive the offline order manager through
     * separate calls.
     */
    private final class OfflineOrderListFragmentSubcomponentImpl implements OfflineOrderListFragmentSubcomponent {
        private OfflineOrderListFragment injectOfflineOrderListFragment(OfflineOrderListFragment fragment) {
            com.cytatix.operator.biz.offline.order.OfflineOrderListFragment_MembersInjector.injectOfflineOrderManager(fragment,
                    AppComponentImpl.this.offlineOrderManager());
            com.cytatix.operator.biz.offline.order.OfflineOrderListFragment_MembersInjector.injectPresenter(fragment,
                    offlineOrderListPresenter());
            return fragment;
        }

        private com.cytatix.operator.biz.offline.order.OfflineOrderListPresenter injectOfflineOrderListPresenter(
                com.cytatix.operator.biz.offline.order.OfflineOrderListPresenter presenter) {
            com.cytatix.operator.biz.offline.order.OfflineOrderListPresenter_MembersInjector.injectOfflineOrderManager(presenter,
                    AppComponentImpl.this.offlineOrderManager());
            // The module checker is read straight from its provider at injection time, not through
            // a component method like the other managers. The presenter keeps whatever get()
            // returned at that moment.
            com.cytatix.operator.biz.offline.order.OfflineOrderListPresenter_MembersInjector.injectModuleChecker(presenter,
                    AppComponentImpl.this.moduleCheckerProvider.get());
            com.cytatix.operator.biz.offline.order.OfflineOrderListPresenter_MembersInjector.injectOfflineCorpManager(presenter,
                    AppComponentImpl.this.offlineCorpManager());
            return presenter;
        }

        private com.cytatix.operator.biz.offline.order.OfflineOrderListPresenter offlineOrderListPresenter() {
            com.cytatix.operator.biz.offline.order.OfflineOrderListPresenter presenter =
                    com.cytatix.operator.biz.offline.order.OfflineOrderListPresenter_Factory.newInstance();
            injectOfflineOrderListPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(OfflineOrderListFragment fragment) {
            injectOfflineOrderListFragment(fragment);
        }

        private OfflineOrderListFragmentSubcomponentImpl(OfflineOrderListFragment fragment) {}
    }

    private final class OfflineOrderListFragmentSubcomponentFactory implements OfflineOrderListFragmentSubcomponent.Factory {
        @Override
        public OfflineOrderListFragmentSubcomponent create(OfflineOrderListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OfflineOrderListFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The product list fragment gets the offline order manager and a presenter that also holds the
     * product manager and the corporation manager.
     */
    private final class OfflineProductListFragmentSubcomponentImpl implements OfflineProductListFragmentSubcomponent {
        private OfflineProductListFragment injectOfflineProductListFragment(OfflineProductListFragment fragment) {
            com.cytatix.operator.biz.offline.product.OfflineProductListFragment_MembersInjector.injectOfflineOrderManager(fragment,
                    AppComponentImpl.this.offlineOrderManager());
            com.cytatix.operator.biz.offline.product.OfflineProductListFragment_MembersInjector.injectPresenter(fragment,
                    offlineProductListPresenter());
            return fragment;
        }

        /**
         * All three managers are set before offlineProductListPresenter() returns, so the fragment
         * never sees this presenter with any of them unset.
         */
        private com.cytatix.operator.biz.offline.product.OfflineProductListPresenter injectOfflineProductListPresenter(
                com.cytatix.operator.biz.offline.product.OfflineProductListPresenter presenter) {
            com.cytatix.operator.biz.offline.product.OfflineProductListPresenter_MembersInjector.injectOfflineOrderManager(presenter,
                    AppComponentImpl.this.offlineOrderManager());
            com.cytatix.operator.biz.offline.product.OfflineProductListPresenter_MembersInjector.injectOfflineProductManager(presenter,
                    AppComponentImpl.this.offlineProductManager());
            com.cytatix.operator.biz.offline.product.OfflineProductListPresenter_MembersInjector.injectOfflineCorpManager(presenter,
                    AppComponentImpl.this.offlineCorpManager());
            return presenter;
        }

        private com.cytatix.operator.biz.offline.product.OfflineProductListPresenter offlineProductListPresenter() {
            com.cytatix.operator.biz.offline.product.OfflineProductListPresenter presenter =
                    com.cytatix.operator.biz.offline.product.OfflineProductListPresenter_Factory.newInstance();
            injectOfflineProductListPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(OfflineProductListFragment fragment) {
            injectOfflineProductListFragment(fragment);
        }

        private OfflineProductListFragmentSubcomponentImpl(OfflineProductListFragment fragment) {}
    }
}
