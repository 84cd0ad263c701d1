package com.cytatix.operator.injection;

import android.app.Application;
import com.cytatix.operator.biz.bulletin.contract.ContractListActivity;
import com.cytatix.operator.biz.bulletin.contract.ContractListActivity_MembersInjector;
import com.cytatix.operator.biz.bulletin.contract.ContractListPresenter;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity_MembersInjector;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailPresenter;
import com.cytatix.operator.biz.bulletin.list.MessageListActivity;
import com.cytatix.operator.biz.bulletin.list.MessageListActivity_MembersInjector;
import com.cytatix.operator.biz.bulletin.list.MessageListPresenter;
import com.cytatix.operator.biz.cloudstore.visitor.VisitorRecordFragment;
import com.cytatix.operator.biz.cloudstore.visitor.VisitorRecordFragmentMembersInjector;
import com.cytatix.operator.biz.cloudstore.visitor.VisitorRecordPresenterFactory;
import com.cytatix.operator.biz.customer.CustomerListFragment;
import com.cytatix.operator.biz.customer.CustomerListFragmentMembersInjector;
import com.cytatix.operator.biz.customer.CustomerListPresenter;
import com.cytatix.operator.biz.customer.CustomerListPresenterMembersInjector;
import com.cytatix.operator.biz.customer.CustomerListPresenterProvider;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragment;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragmentInjector;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListPresenter;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListPresenterFactory;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListPresenterInjector;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity_MembersInjector;
import com.cytatix.operator.biz.login.HaveCorporationLoginPresenter_Factory;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity_MembersInjector;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationPresenter_Factory;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity_MembersInjector;
import com.cytatix.operator.biz.login.phone.PhoneLoginPresenter_Factory;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenter;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenterFactory;
import com.cytatix.operator.biz.product.add.stock.AddMultiWarehouseStockActivity;
import com.cytatix.operator.biz.product.add.stock.AddMultiWarehouseStockActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceFragment_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenter_Factory;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenter_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderPresenter_Factory;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderPresenter_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningPresenter_Factory;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningPresenter_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivityInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenterFactory;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPricePresenterInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitActivityInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenterFactory;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenterInjector;
import com.cytatix.operator.biz.product.productDetail.PresenterMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragment;
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragmentMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter;
import com.cytatix.operator.biz.product.productDetail.ProductDetailStockFragment;
import com.cytatix.operator.biz.product.productDetail.StockDetailPresenterFactory;
import com.cytatix.operator.biz.product.productDetail.StockFragmentMembersInjector;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivityMembersInjector;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffPresenterFactory;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.injection2.AddCustomerSubcomponent;
import com.cytatix.operator.injection2.AddMultiWarehouseStockSubcomponent;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.injection2.AppModule_ProvideApiManagerFactory;
import com.cytatix.operator.injection2.BatchInventoryWarningActivitySubcomponent;
import com.cytatix.operator.injection2.BatchModifyPriceActivitySubcomponent;
import com.cytatix.operator.injection2.BatchPriceLimitSubcomponent;
import com.cytatix.operator.injection2.BindCorporationActivitySubcomponent;
import com.cytatix.operator.injection2.BulkOrderActivitySubcomponent;
import com.cytatix.operator.injection2.ContractListActivitySubcomponent;
import com.cytatix.operator.injection2.CustomerListSubcomponent;
import com.cytatix.operator.injection2.DataManagerProvider;
import com.cytatix.operator.injection.module.DataModule;
import com.cytatix.operator.injection2.DeliveryOrderListFragmentSubcomponent;
import com.cytatix.operator.injection2.ExpressListActivitySubcomponent;
import com.cytatix.operator.injection2.HaveCorporationLoginSubcomponent;
import com.cytatix.operator.injection.module.IncomeFlowFragmentSubcomponent;
import com.cytatix.operator.injection2.MessageDetailActivitySubcomponent;
import com.cytatix.operator.injection2.MessageListActivitySubcomponent;
import com.cytatix.operator.injection.module.NetworkModule;
import com.cytatix.operator.injection2.PhoneLoginSubcomponent;
import com.cytatix.operator.injection2.ProductDetailFragmentSubcomponent;
import com.cytatix.operator.injection2.ProductDetailStockFragmentSubcomponent;
import com.cytatix.operator.injection2.ProductMultipleChoiceFragmentSubcomponent;
import com.cytatix.operator.injection2.SessionFactory;
import com.cytatix.operator.injection.module.ShopListActivitySubcomponent;
import com.cytatix.operator.injection2.SwitchStaffActivitySubcomponent;
import com.cytatix.operator.injection2.TransferOrderDetailSubcomponent;
import com.cytatix.operator.injection.module.UnitSettingActivitySubcomponent;
import com.cytatix.operator.injection2.VisitorRecordFragmentSubcomponent;
import com.cytatix.operator.injection2.WarehouseSettingActivitySubcomponent;
import com.cytatix.operator.remote.bulletin.BulletinManager;
import com.cytatix.operator.utils.ModuleChecker;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out one factory per screen; each factory builds a subcomponent whose inject call fills
 * that screen's fields. The subcomponents are inner, non-static classes. They read this
 * component's modules and provider fields through AppComponentImpl.this, so every screen draws on
 * the same component-level providers.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Passed to DataManagerProvider, SessionFactory and AppModule_ProvideApiManagerFactory on
     * every injection that needs them. Whether two screens share the returned object depends on
     * those provider methods, not on this class.
     */
    private final AppModule appModule;

    /**
     * The provider fields are not final and are dereferenced inside inject calls, not when a
     * subcomponent is created. Each one must hold a value before the first inject that reads it,
     * or that inject throws NullPointerException.
     */
    private Provider<ProductManager> productManagerProvider;

    private Provider<Application> applicationProvider;

    /**
     * Despite its name, this yields a BulletinManager. It is injected as the reporter on the
     * message detail screen and passed as the first constructor argument of the contract list and
     * message list presenters.
     */
    private Provider<BulletinManager> apiProvider;

    private Provider<AddCustomerSubcomponent.Factory> addCustomerActivityInjector;

    /**
     * Yields a ModuleChecker, injected as the price helper on the bulk order screen and as the
     * utils field on the product detail fragment.
     */
    private Provider<ModuleChecker> appUtilsProvider;

    private Provider<IncomeFlowFragmentSubcomponent.Factory> incomeFlowBuilderProvider;

    /**
     * Only the bulk order presenter reads this provider, and only through DoubleCheck.a.
     */
    private Provider<OfflineOrderManager> offlineOrderManagerProvider;

    private Provider<ShopListActivitySubcomponent.Factory> shopListBuilderProvider;

    private Provider<TransferOrderDetailSubcomponent.Factory> transferOrderDetailBuilderProvider;

    private Provider<UnitSettingActivitySubcomponent.Factory> unitSettingBuilderProvider;

    private final DataModule dataModule;

    private final NetworkModule networkModule;

    private Provider<ExpressListActivitySubcomponent.Factory> expressListBuilderProvider;

// com.cytatix.operator.injection.AppComponentImpl.WarehouseSettingSubcomponentBuilder
    private final class WarehouseSettingSubcomponentBuilder implements WarehouseSettingActivitySubcomponent.Factory {
        @Override
        public WarehouseSettingActivitySubcomponent newSubcomponent(WarehouseSettingActivity instance) {
            // Every factory in this class follows this pattern: the screen instance goes to
            // Preconditions.b and then to a subcomponent constructor that does not store it. This
            // call is the only use the instance gets.
            Preconditions.b(instance);
            // A new subcomponent on every call; nothing is kept per activity.
            return new WarehouseSettingSubcomponentImpl(instance);
        }
    }

    private final class WarehouseSettingSubcomponentImpl implements WarehouseSettingActivitySubcomponent {
        /**
         * The activity is not kept. inject takes its target as its own argument, so one
         * subcomponent can fill any WarehouseSettingActivity, not only the one given to the
         * factory.
         */
        private WarehouseSettingSubcomponentImpl(WarehouseSettingActivity instance) {
        }

        @Override
        public void inject(WarehouseSettingActivity activity) {
            // injectWarehouseSetting is not declared in this nested class, so the call resolves to
            // a member of the enclosing component.
            injectWarehouseSetting(activity);
        }

        private WarehouseSettingPresenter createWarehouseSettingPresenter() {
            WarehouseSettingPresenter presenter = WarehouseSettingPresenterFactory.newInstance();
            injectWarehouseSettingPresenter(presenter);
            return presenter;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.VisitorRecordSubcomponentBuilder
    private final class VisitorRecordSubcomponentBuilder implements VisitorRecordFragmentSubcomponent.Factory {
        @Override
        public VisitorRecordFragmentSubcomponent newSubcomponent(VisitorRecordFragment instance) {
            Preconditions.b(instance);
            return new VisitorRecordSubcomponentImpl(instance);
        }
    }

    private final class VisitorRecordSubcomponentImpl implements VisitorRecordFragmentSubcomponent {
        private VisitorRecordSubcomponentImpl(VisitorRecordFragment instance) {
        }

        @Override
        public void inject(VisitorRecordFragment fragment) {
            injectVisitorRecordFragment(fragment);
        }

        private VisitorRecordFragment injectVisitorRecordFragment(VisitorRecordFragment instance) {
            // A new presenter from VisitorRecordPresenterFactory.create() on every inject. A
            // second inject on the same fragment replaces its presenter rather than reusing it.
            VisitorRecordFragmentMembersInjector.injectPresenter(instance, VisitorRecordPresenterFactory.create());
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.ContractListSubcomponentBuilder
    private final class ContractListSubcomponentBuilder implements ContractListActivitySubcomponent.Factory {
        @Override
        public ContractListActivitySubcomponent newSubcomponent(ContractListActivity instance) {
            Preconditions.b(instance);
            return new ContractListSubcomponentImpl(instance);
        }
    }

    private final class ContractListSubcomponentImpl implements ContractListActivitySubcomponent {
        private ContractListSubcomponentImpl(ContractListActivity instance) {
        }

        @Override
        public void inject(ContractListActivity activity) {
            injectContractList(activity);
        }

        private ContractListActivity injectContractList(ContractListActivity instance) {
            ContractListActivity_MembersInjector.injectPresenter(instance, createContractListPresenter());
            return instance;
        }

        /**
         * Constructor injection. Both dependencies are fetched at the moment the presenter is
         * built, so a later change to apiProvider affects only presenters created afterwards.
         */
        private ContractListPresenter createContractListPresenter() {
            return new ContractListPresenter(AppComponentImpl.this.apiProvider.get(), AppComponentImpl.this.createCustomerManager());
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.MessageDetailSubcomponentBuilder
    private final class MessageDetailSubcomponentBuilder implements MessageDetailActivitySubcomponent.Factory {
        @Override
        public MessageDetailActivitySubcomponent newSubcomponent(MessageDetailActivity instance) {
            Preconditions.b(instance);
            return new MessageDetailSubcomponentImpl(instance);
        }
    }

    private final class MessageDetailSubcomponentImpl implements MessageDetailActivitySubcomponent {
        private MessageDetailSubcomponentImpl(MessageDetailActivity instance) {
        }

        @Override
        public void inject(MessageDetailActivity activity) {
            injectMessageDetail(activity);
        }

        private MessageDetailActivity injectMessageDetail(MessageDetailActivity instance) {
            // This presenter is built with no arguments and gets no member injection here. The
            // other three fields are set on the activity itself.
            MessageDetailActivity_MembersInjector.injectPresenter(instance, new MessageDetailPresenter());
            MessageDetailActivity_MembersInjector.injectReporter(instance, AppComponentImpl.this.apiProvider.get());
            // The api manager is requested from the module again on every injection of this
            // screen.
            MessageDetailActivity_MembersInjector.injectApiManager(instance, AppModule_ProvideApiManagerFactory.proxyProvideApiManager(AppComponentImpl.this.appModule));
            // The shop config comes from createCommonFactory, the same call that supplies the data
            // manager and customer manager on the customer list screen.
            MessageDetailActivity_MembersInjector.injectShopConfig(instance, AppComponentImpl.this.createCommonFactory());
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.MessageListSubcomponentBuilder
    private final class MessageListSubcomponentBuilder implements MessageListActivitySubcomponent.Factory {
        @Override
        public MessageListActivitySubcomponent newSubcomponent(MessageListActivity instance) {
            Preconditions.b(instance);
            return new MessageListSubcomponentImpl(instance);
        }
    }

    private final class MessageListSubcomponentImpl implements MessageListActivitySubcomponent {
        private MessageListSubcomponentImpl(MessageListActivity instance) {
        }

        @Override
        public void inject(MessageListActivity activity) {
            injectMessageList(activity);
        }

        private MessageListActivity injectMessageList(MessageListActivity instance) {
            MessageListActivity_MembersInjector.injectPresenter(instance, createMessageListPresenter());
            return instance;
        }

        private MessageListPresenter createMessageListPresenter() {
            // Same dependencies, in the same argument order, as the contract list presenter.
            return new MessageListPresenter(AppComponentImpl.this.apiProvider.get(), AppComponentImpl.this.createCustomerManager());
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.CustomerListSubcomponentBuilder
    private final class CustomerListSubcomponentBuilder implements CustomerListSubcomponent.Factory {
        @Override
        public CustomerListSubcomponent newSubcomponent(CustomerListFragment instance) {
            Preconditions.b(instance);
            return new CustomerListSubcomponentImpl(instance);
        }
    }

    private final class CustomerListSubcomponentImpl implements CustomerListSubcomponent {
        private CustomerListSubcomponentImpl(CustomerListFragment instance) {
        }

        @Override
        public void inject(CustomerListFragment fragment) {
            injectCustomerListFragment(fragment);
        }

        private CustomerListFragment injectCustomerListFragment(CustomerListFragment instance) {
            // createCommonFactory runs twice per injection: once inside
            // createCustomerListPresenter and once for the fragment's data manager. The fragment
            // and its presenter hold one object only if createCommonFactory returns a shared one.
            CustomerListFragmentMembersInjector.injectPresenter(instance, createCustomerListPresenter());
            CustomerListFragmentMembersInjector.injectDataManager(instance, AppComponentImpl.this.createCommonFactory());
            return instance;
        }

        private CustomerListPresenter createCustomerListPresenter() {
            // Unlike the list presenters above, this one is created empty by
            // CustomerListPresenterProvider.create() and then member-injected, so its customer
            // manager is set after construction.
            return injectCustomerListPresenter(CustomerListPresenterProvider.create());
        }

        private CustomerListPresenter injectCustomerListPresenter(CustomerListPresenter instance) {
            CustomerListPresenterMembersInjector.injectCustomerManager(instance, AppComponentImpl.this.createCommonFactory());
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.AddMultiWarehouseStockSubcomponentBuilder
    private final class AddMultiWarehouseStockSubcomponentBuilder implements AddMultiWarehouseStockSubcomponent.Factory {
        @Override
        public AddMultiWarehouseStockSubcomponent newSubcomponent(AddMultiWarehouseStockActivity instance) {
            Preconditions.b(instance);
            return new AddMultiWarehouseStockSubcomponentImpl(instance);
        }
    }

    private final class AddMultiWarehouseStockSubcomponentImpl implements AddMultiWarehouseStockSubcomponent {
        private AddMultiWarehouseStockSubcomponentImpl(AddMultiWarehouseStockActivity instance) {
        }

        @Override
        public void inject(AddMultiWarehouseStockActivity activity) {
            injectAddMultiWarehouseStock(activity);
        }

        private AddMultiWarehouseStockActivity injectAddMultiWarehouseStock(AddMultiWarehouseStockActivity instance) {
            // Both fields are filled from this component's factory methods and no presenter is
            // injected. The two calls are independent, and their order only decides which field is
            // set first.
            AddMultiWarehouseStockActivity_MembersInjector.injectCommonManager(instance, AppComponentImpl.this.createCommonFactory());
            AddMultiWarehouseStockActivity_MembersInjector.injectPrintConfigManager(instance, AppComponentImpl.this.createPrintConfigFactory());
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.BatchInventoryWarningSubcomponentBuilder
    private final class BatchInventoryWarningSubcomponentBuilder implements BatchInventoryWarningActivitySubcomponent.Factory {
        @Override
        public BatchInventoryWarningActivitySubcomponent newSubcomponent(BatchInventoryWarningActivity instance) {
            Preconditions.b(instance);
            return new BatchInventoryWarningSubcomponentImpl(instance);
        }
    }

    private final class BatchInventoryWarningSubcomponentImpl implements BatchInventoryWarningActivitySubcomponent {
        private BatchInventoryWarningSubcomponentImpl(BatchInventoryWarningActivity instance) {
        }

        @Override
        public void inject(BatchInventoryWarningActivity activity) {
            injectBatchInventoryWarning(activity);
        }

        private BatchInventoryWarningActivity injectBatchInventoryWarning(BatchInventoryWarningActivity instance) {
            BatchInventoryWarningActivity_MembersInjector.injectPresenter(instance, createBatchInventoryWarningPresenter());
            return instance;
        }

        private BatchInventoryWarningPresenter createBatchInventoryWarningPresenter() {
            // The presenter is fully injected before it is handed to the activity, so the activity
            // never holds one without its product api.
            return injectBatchInventoryWarningPresenter(BatchInventoryWarningPresenter_Factory.create());
        }

        private BatchInventoryWarningPresenter injectBatchInventoryWarningPresenter(BatchInventoryWarningPresenter instance) {
            // The product api comes from createPrintConfigFactory, the same source used for the
            // api service of the batch price presenters below.
            BatchInventoryWarningPresenter_MembersInjector.injectProductApi(instance, AppComponentImpl.this.createPrintConfigFactory());
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.BatchModifyPriceSubcomponentBuilder
    private final class BatchModifyPriceSubcomponentBuilder implements BatchModifyPriceActivitySubcomponent.Factory {
        @Override
        public BatchModifyPriceActivitySubcomponent newSubcomponent(BatchModifyPriceActivity instance) {
            Preconditions.b(instance);
            return new BatchModifyPriceSubcomponentImpl(instance);
        }
    }

    private final class BatchModifyPriceSubcomponentImpl implements BatchModifyPriceActivitySubcomponent {
        private BatchModifyPriceSubcomponentImpl(BatchModifyPriceActivity instance) {
        }

        @Override
        public void inject(BatchModifyPriceActivity activity) {
            injectBatchModifyPrice(activity);
        }

        private BatchModifyPriceActivity injectBatchModifyPrice(BatchModifyPriceActivity instance) {
            BatchModifyPriceActivityInjector.injectPresenter(instance, createBatchModifyPricePresenter());
            return instance;
        }

        private BatchModifyPricePresenter createBatchModifyPricePresenter() {
            return injectBatchModifyPricePresenter(BatchModifyPricePresenterFactory.create());
        }

        private BatchModifyPricePresenter injectBatchModifyPricePresenter(BatchModifyPricePresenter instance) {
            // Both fields are set before createBatchModifyPricePresenter returns, so the activity
            // only ever receives a presenter with its api service and data manager in place.
            BatchModifyPricePresenterInjector.injectApiService(instance, AppComponentImpl.this.createPrintConfigFactory());
            BatchModifyPricePresenterInjector.injectDataManager(instance, AppComponentImpl.this.createCommonFactory());
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.BatchPriceLimitSubcomponentBuilder
    private final class BatchPriceLimitSubcomponentBuilder implements BatchPriceLimitSubcomponent.Factory {
        @Override
        public BatchPriceLimitSubcomponent newSubcomponent(BatchPriceLimitActivity instance) {
            Preconditions.b(instance);
            return new BatchPriceLimitSubcomponentImpl(instance);
        }
    }

    private final class BatchPriceLimitSubcomponentImpl implements BatchPriceLimitSubcomponent {
        private BatchPriceLimitSubcomponentImpl(BatchPriceLimitActivity instance) {
        }

        @Override
        public void inject(BatchPriceLimitActivity activity) {
            injectBatchPriceLimit(activity);
        }

        private BatchPriceLimitActivity injectBatchPriceLimit(BatchPriceLimitActivity instance) {
            BatchPriceLimitActivityInjector.injectPresenter(instance, createBatchPriceLimitPresenter());
            return instance;
        }

        private BatchPriceLimitPresenter createBatchPriceLimitPresenter() {
            return injectBatchPriceLimitPresenter(BatchPriceLimitPresenterFactory.create());
        }

        private BatchPriceLimitPresenter injectBatchPriceLimitPresenter(BatchPriceLimitPresenter instance) {
            // Only the api service is set here; unlike the modify-price presenter, this one gets
            // no data manager.
            BatchPriceLimitPresenterInjector.injectApiService(instance, AppComponentImpl.this.createPrintConfigFactory());
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.BulkOrderSubcomponentBuilder
    private final class BulkOrderSubcomponentBuilder implements BulkOrderActivitySubcomponent.Factory {
        @Override
        public BulkOrderActivitySubcomponent newSubcomponent(BulkOrderActivity instance) {
            Preconditions.b(instance);
            return new BulkOrderSubcomponentImpl(instance);
        }
    }

    private final class BulkOrderSubcomponentImpl implements BulkOrderActivitySubcomponent {
        private BulkOrderSubcomponentImpl(BulkOrderActivity instance) {
        }

        @Override
        public void inject(BulkOrderActivity activity) {
            injectBulkOrder(activity);
        }

        private BulkOrderActivity injectBulkOrder(BulkOrderActivity instance) {
            BulkOrderActivity_MembersInjector.injectPresenter(instance, createBulkOrderPresenter());
            // appUtilsProvider.get() is called on each injection, so the activity keeps whatever
            // that provider returned at that moment.
            BulkOrderActivity_MembersInjector.injectPriceHelper(instance, AppComponentImpl.this.appUtilsProvider.get());
            return instance;
        }

        private BulkOrderPresenter createBulkOrderPresenter() {
            return injectBulkOrderPresenter(BulkOrderPresenter_Factory.create());
        }

        private BulkOrderPresenter injectBulkOrderPresenter(BulkOrderPresenter instance) {
            // These two fields receive DoubleCheck.a applied to the provider itself, not the
            // result of get() as on other screens. The presenter's fields must accept whatever
            // DoubleCheck.a returns for a Provider. A fresh DoubleCheck.a call is made on every
            // injection, so presenters do not share the wrapped value through this method.
            BulkOrderPresenter_MembersInjector.injectCommonService(instance, DoubleCheck.a(AppComponentImpl.this.productManagerProvider));
            BulkOrderPresenter_MembersInjector.injectOfflineService(instance, DoubleCheck.a(AppComponentImpl.this.offlineOrderManagerProvider));
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.DeliveryOrderListSubcomponentBuilder
    private final class DeliveryOrderListSubcomponentBuilder implements DeliveryOrderListFragmentSubcomponent.Factory {
        @Override
        public DeliveryOrderListFragmentSubcomponent newSubcomponent(DeliveryOrderListFragment instance) {
            Preconditions.b(instance);
            return new DeliveryOrderListSubcomponentImpl(instance);
        }
    }

    private final class DeliveryOrderListSubcomponentImpl implements DeliveryOrderListFragmentSubcomponent {
        private DeliveryOrderListSubcomponentImpl(DeliveryOrderListFragment instance) {
        }

        @Override
        public void inject(DeliveryOrderListFragment fragment) {
            injectDeliveryOrderList(fragment);
        }

        private DeliveryOrderListFragment injectDeliveryOrderList(DeliveryOrderListFragment instance) {
            // The fragment's data manager is set before its presenter is created.
            // provideDataManager is called again for the presenter, so the fragment and presenter
            // hold one object only if the module returns the same one each time.
            DeliveryOrderListFragmentInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            DeliveryOrderListFragmentInjector.injectPresenter(instance, createDeliveryOrderListPresenter());
            return instance;
        }

        private DeliveryOrderListPresenter createDeliveryOrderListPresenter() {
            // Created with newInstance() rather than create(), then member-injected before use.
            return injectDeliveryOrderListPresenter(DeliveryOrderListPresenterFactory.newInstance());
        }

        private DeliveryOrderListPresenter injectDeliveryOrderListPresenter(DeliveryOrderListPresenter instance) {
            DeliveryOrderListPresenterInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.ProductDetailStockSubcomponentBuilder
    private final class ProductDetailStockSubcomponentBuilder implements ProductDetailStockFragmentSubcomponent.Factory {
        @Override
        public ProductDetailStockFragmentSubcomponent newSubcomponent(ProductDetailStockFragment instance) {
            Preconditions.b(instance);
            return new ProductDetailStockSubcomponentImpl(instance);
        }
    }

    private final class ProductDetailStockSubcomponentImpl implements ProductDetailStockFragmentSubcomponent {
        private ProductDetailStockSubcomponentImpl(ProductDetailStockFragment instance) {
        }

        @Override
        public void inject(ProductDetailStockFragment fragment) {
            injectProductDetailStock(fragment);
        }

        private ProductDetailStockFragment injectProductDetailStock(ProductDetailStockFragment instance) {
            // The fragment's only injected field is filled from createCommonFactory; no presenter
            // is built for this screen here.
            StockFragmentMembersInjector.injectFragmentPresenter(instance, AppComponentImpl.this.createCommonFactory());
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.ProductDetailSubcomponentBuilder
    private final class ProductDetailSubcomponentBuilder implements ProductDetailFragmentSubcomponent.Factory {
        @Override
        public ProductDetailFragmentSubcomponent newSubcomponent(ProductDetailFragment instance) {
            Preconditions.b(instance);
            return new ProductDetailSubcomponentImpl(instance);
        }
    }

    private final class ProductDetailSubcomponentImpl implements ProductDetailFragmentSubcomponent {
        private ProductDetailSubcomponentImpl(ProductDetailFragment instance) {
        }

        @Override
        public void inject(ProductDetailFragment fragment) {
            injectProductDetail(fragment);
        }

        private ProductDetailFragment injectProductDetail(ProductDetailFragment instance) {
            // provideDataManager is called twice per injection: here and for the presenter's corp
            // manager. The third field comes from appUtilsProvider, so the fragment touches both
            // the module and a provider field.
            ProductDetailFragmentMembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            ProductDetailFragmentMembersInjector.injectPresenter(instance, createProductDetailPresenter());
            ProductDetailFragmentMembersInjector.injectUtils(instance, AppComponentImpl.this.appUtilsProvider.get());
            return instance;
        }

        private ProductDetailPresenter createProductDetailPresenter() {
            // The object from StockDetailPresenterFactory.create() is used as the
            // ProductDetailPresenter and then gets its corp manager injected.
            return injectPresenterCorpManager(StockDetailPresenterFactory.create());
        }

        private ProductDetailPresenter injectPresenterCorpManager(ProductDetailPresenter instance) {
            // The only member set on this presenter; it comes from the same module call as the
            // fragment's data manager.
            PresenterMembersInjector.injectCorpManager(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.ProductMultipleChoiceSubcomponentBuilder
    private final class ProductMultipleChoiceSubcomponentBuilder implements ProductMultipleChoiceFragmentSubcomponent.Factory {
        @Override
        public ProductMultipleChoiceFragmentSubcomponent newSubcomponent(ProductMultipleChoiceFragment instance) {
            Preconditions.b(instance);
            return new ProductMultipleChoiceSubcomponentImpl(instance);
        }
    }

    private final class ProductMultipleChoiceSubcomponentImpl implements ProductMultipleChoiceFragmentSubcomponent {
        private ProductMultipleChoiceSubcomponentImpl(ProductMultipleChoiceFragment instance) {
        }

        @Override
        public void inject(ProductMultipleChoiceFragment fragment) {
            injectProductMultipleChoice(fragment);
        }

        private ProductMultipleChoiceFragment injectProductMultipleChoice(ProductMultipleChoiceFragment instance) {
            // As on the other product screens, the data manager is set on the fragment before the
            // presenter is built, and each gets its own provideDataManager call.
            ProductMultipleChoiceFragment_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            ProductMultipleChoiceFragment_MembersInjector.injectPresenter(instance, createProductMultipleChoicePresenter());
            return instance;
        }

        private ProductMultipleChoicePresenter createProductMultipleChoicePresenter() {
            return injectPresenterDependencies(ProductMultipleChoicePresenter_Factory.create());
        }

        private ProductMultipleChoicePresenter injectPresenterDependencies(ProductMultipleChoicePresenter instance) {
            // The presenter's api and session both come from the module. Each call is made once
            // per injection, so every new fragment gets a presenter with freshly requested values.
            ProductMultipleChoicePresenter_MembersInjector.injectApi(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            ProductMultipleChoicePresenter_MembersInjector.injectSession(instance, SessionFactory.provideSession(AppComponentImpl.this.appModule));
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.SwitchStaffSubcomponentBuilder
    private final class SwitchStaffSubcomponentBuilder implements SwitchStaffActivitySubcomponent.Factory {
        @Override
        public SwitchStaffActivitySubcomponent newSubcomponent(SwitchStaffActivity instance) {
            Preconditions.b(instance);
            return new SwitchStaffSubcomponentImpl(instance);
        }
    }

    private final class SwitchStaffSubcomponentImpl implements SwitchStaffActivitySubcomponent {
        private SwitchStaffSubcomponentImpl(SwitchStaffActivity instance) {
        }

        @Override
        public void inject(SwitchStaffActivity activity) {
            injectSwitchStaff(activity);
        }

        private SwitchStaffActivity injectSwitchStaff(SwitchStaffActivity instance) {
            // The single field is filled from SwitchStaffPresenterFactory.newPresenter() on each
            // injection; nothing else on the activity is set here.
            SwitchStaffActivityMembersInjector.injectStaffDependency(instance, SwitchStaffPresenterFactory.newPresenter());
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.BindCorporationSubcomponentBuilder
    private final class BindCorporationSubcomponentBuilder implements BindCorporationActivitySubcomponent.Factory {
        @Override
        public BindCorporationActivitySubcomponent newSubcomponent(BindCorporationActivity instance) {
            Preconditions.b(instance);
            return new BindCorporationSubcomponentImpl(instance);
        }
    }

    private final class BindCorporationSubcomponentImpl implements BindCorporationActivitySubcomponent {
        private BindCorporationSubcomponentImpl(BindCorporationActivity instance) {
        }

        @Override
        public void inject(BindCorporationActivity activity) {
            injectBindCorporation(activity);
        }

        private BindCorporationActivity injectBindCorporation(BindCorporationActivity instance) {
            // The presenter comes from newInstance() with no member injection, so anything it
            // needs must reach it by other means.
            BindCorporationActivity_MembersInjector.injectPresenter(instance, BindCorporationPresenter_Factory.newInstance());
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.HaveCorporationLoginSubcomponentBuilder
    private final class HaveCorporationLoginSubcomponentBuilder implements HaveCorporationLoginSubcomponent.Factory {
        @Override
        public HaveCorporationLoginSubcomponent newSubcomponent(HaveCorporationLoginActivity instance) {
            Preconditions.b(instance);
            return new HaveCorporationLoginSubcomponentImpl(instance);
        }
    }

    private final class HaveCorporationLoginSubcomponentImpl implements HaveCorporationLoginSubcomponent {
        private HaveCorporationLoginSubcomponentImpl(HaveCorporationLoginActivity instance) {
        }

        @Override
        public void inject(HaveCorporationLoginActivity activity) {
            injectHaveCorporationLogin(activity);
        }

        private HaveCorporationLoginActivity injectHaveCorporationLogin(HaveCorporationLoginActivity instance) {
            // Same as the bind-corporation screen: a new presenter from newInstance() and no other
            // injected fields.
            HaveCorporationLoginActivity_MembersInjector.injectPresenter(instance, HaveCorporationLoginPresenter_Factory.newInstance());
            return instance;
        }
    }

    /**
     * The constructor is private, so only code in the enclosing component can create this
     * subcomponent. As elsewhere, the activity passed to it is not kept.
     */
    private final class PhoneLoginSubcomponentImpl implements PhoneLoginSubcomponent {
        private PhoneLoginSubcomponentImpl(PhoneLoginActivity instance) {
        }

        @Override
        public void inject(PhoneLoginActivity activity) {
            injectPhoneLogin(activity);
        }

        private PhoneLoginActivity injectPhoneLogin(PhoneLoginActivity instance) {
            // The presenter comes from PhoneLoginPresenter_Factory.create() and receives no member
            // injection here.
            PhoneLoginActivity_MembersInjector.injectPresenter(instance, PhoneLoginPresenter_Factory.create());
            return instance;
        }
    }
}
