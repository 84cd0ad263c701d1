package com.cytatix.operator.injection;

import com.cytatix.operator.biz.customer.address.CustomerAddressActivity;
import com.cytatix.operator.biz.customer.address.CustomerAddressActivity_MembersInjector;
import com.cytatix.operator.biz.customer.address.CustomerAddressPresenter;
import com.cytatix.operator.biz.customer.address.CustomerAddressPresenter_Factory;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.express.ExpressListPresenter;
import com.cytatix.operator.biz.delivery.express.ExpressListPresenter_Factory;
import com.cytatix.operator.biz.delivery.express.ExpressListPresenter_MembersInjector;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListActivity;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListPresenter;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListPresenter_Factory;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListActivity;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListPresenter_Factory;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity_MembersInjector;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowPresenter;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity_MembersInjector;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListPresenter;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity_MembersInjector;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenter;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenter_Factory;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehousePresenter;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypePresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewPresenter_Factory;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagPresenter;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagPresenter_Factory;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRulePresenter;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.order.OrderDetailPresenter;
import com.cytatix.operator.biz.order.OrderDetailPresenter_Factory;
import com.cytatix.operator.biz.order.OrderDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.print.FinanceTemplateActivity;
import com.cytatix.operator.biz.print.FinanceTemplateActivity_MembersInjector;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity_MembersInjector;
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivity;
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivity_MembersInjector;
import com.cytatix.operator.biz.print.template.PreviewTemplateNewActivity;
import com.cytatix.operator.biz.print.template.PreviewTemplateNewActivity_MembersInjector;
import com.cytatix.operator.biz.print.template.SpecificationTemplateListActivity;
import com.cytatix.operator.biz.print.template.SpecificationTemplateListActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundPresenter;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity_MembersInjector;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowPresenter;
import com.cytatix.operator.injection.module.AccountActivitySubcomponent;
import com.cytatix.operator.injection.module.AddFlowActivitySubcomponent;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.injection2.AutoPrintTemplateActivitySubcomponent;
import com.cytatix.operator.injection.module.ChoosePortActivitySubcomponent;
import com.cytatix.operator.injection.module.CloudStockTypeActivitySubcomponent;
import com.cytatix.operator.injection.module.CloudWarehouseActivitySubcomponent;
import com.cytatix.operator.injection2.CorpRenewActivitySubcomponent;
import com.cytatix.operator.injection2.CostSettingActivitySubcomponent;
import com.cytatix.operator.injection.module.CustomerAddressActivitySubcomponent;
import com.cytatix.operator.injection.module.CustomerSettingActivitySubcomponent;
import com.cytatix.operator.injection.module.CustomerTagActivitySubcomponent;
import com.cytatix.operator.injection2.ExpressCompanyListActivitySubcomponent;
import com.cytatix.operator.injection2.ExpressListActivitySubcomponent;
import com.cytatix.operator.injection.module.FinanceFlowActivitySubcomponent;
import com.cytatix.operator.injection.module.FinancePreviewTemplateActivitySubcomponent;
import com.cytatix.operator.injection.module.FinanceTemplateActivitySubcomponent;
import com.cytatix.operator.injection.module.FinanceTemplateListActivitySubcomponent;
import com.cytatix.operator.injection.module.FlowDetailActivitySubcomponent;
import com.cytatix.operator.injection.module.FlowTypeListActivitySubcomponent;
import com.cytatix.operator.injection.module.FundActivitySubcomponent;
import com.cytatix.operator.injection.module.InputExpressActivitySubcomponent;
import com.cytatix.operator.injection.module.ManagerModule;
import com.cytatix.operator.injection2.OrderDetailActivitySubcomponent;
import com.cytatix.operator.injection.module.PresenterModule;
import com.cytatix.operator.injection2.PreviewTemplateNewActivitySubcomponent;
import com.cytatix.operator.injection2.ResultExpressListActivitySubcomponent;
import com.cytatix.operator.injection2.SessionFactory;
import com.cytatix.operator.injection.module.SpecificationTemplateListActivitySubcomponent;
import com.cytatix.operator.injection.module.SplashActivitySubcomponent;
import com.cytatix.operator.injection.module.StockOrderRefundActivitySubcomponent;
import com.cytatix.operator.injection.module.SupplierFinanceFlowActivitySubcomponent;
import com.cytatix.operator.injection.module.TransferOrderDetailActivitySubcomponent;
import com.cytatix.operator.injection.module.UnitRuleActivitySubcomponent;
import com.cytatix.operator.injection.module.VipWebViewActivitySubcomponent;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.utils.AppUtils;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root dependency container. Each activity gets a private pair of nested classes: a Factory that
 * checks its argument and builds a subcomponent, and a SubcomponentImpl whose inject() fills that
 * activity's fields. The pairs are inner (non-static) classes so they can reach the component's
 * accessors and modules through AppComponentImpl.this. As a result, every subcomponent keeps the
 * whole component reachable for as long as it lives.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * These provider fields are not final and have no initializer, so they must be assigned before
     * any subcomponent that reads them runs. A read of an unassigned provider, such as
     * appUtilsProvider.get(), throws NullPointerException at injection time, not when the
     * component is built.
     */
    private Provider<CostSettingActivitySubcomponent.Factory> costSettingActivitySubcomponentFactoryProvider;
    private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
    private Provider<TransferOrderDetailActivitySubcomponent.Factory> transferOrderDetailActivitySubcomponentFactoryProvider;
    private Provider<ChoosePortActivitySubcomponent.Factory> choosePortActivitySubcomponentFactoryProvider;
    private Provider<AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;
    private Provider<AutoPrintTemplateActivitySubcomponent.Factory> autoPrintTemplateActivitySubcomponentFactoryProvider;
    /**
     * Read lazily via get() inside the CloudStockType and OrderDetail injectors. Each injection
     * asks the provider again, so whether two activities share one AppUtils depends on how this
     * provider was built.
     */
    private Provider<AppUtils> appUtilsProvider;
    private Provider<VipWebViewActivitySubcomponent.Factory> vipWebViewActivitySubcomponentFactoryProvider;
    private Provider<ProductManager> productManagerProvider;
    /**
     * Passed straight into SessionFactory.provideSession by the FinanceFlow, PreviewTemplateNew
     * and OrderDetail injectors. It is final, so every session request in this component goes
     * through the same module instance.
     */
    private final AppModule appModule;
    private final ManagerModule managerModule;
    private final PresenterModule presenterModule;

    /**
     * The shape here repeats for every activity below. The constructor receives the activity and
     * discards it. inject() then writes fields on whichever instance it is given, so the object
     * passed to create() and the one passed to inject() are not required to be the same.
     */
    private final class FinanceTemplateActivitySubcomponentImpl implements FinanceTemplateActivitySubcomponent {
        private FinanceTemplateActivity injectFinanceTemplateActivity(FinanceTemplateActivity activity) {
            FinanceTemplateActivity_MembersInjector.injectPrintManager(activity, AppComponentImpl.this.printManager());
            return activity;
        }

        @Override
        public void inject(FinanceTemplateActivity activity) {
            injectFinanceTemplateActivity(activity);
        }

        /**
         * The activity argument is not stored. Nothing in this subcomponent holds the activity
         * after create() returns.
         */
        private FinanceTemplateActivitySubcomponentImpl(FinanceTemplateActivity activity) {}
    }

    private final class FinanceTemplateActivitySubcomponentFactory implements FinanceTemplateActivitySubcomponent.Factory {
        @Override
        public FinanceTemplateActivitySubcomponent create(FinanceTemplateActivity activity) {
            // A null activity fails here with NullPointerException, before a subcomponent exists.
            // That keeps the failure at the creation call and not inside a later inject(). Every
            // factory below does the same check.
            Preconditions.checkNotNull(activity);
            return new FinanceTemplateActivitySubcomponentImpl(activity);
        }
    }

    private final class FinanceTemplateListActivitySubcomponentImpl implements FinanceTemplateListActivitySubcomponent {
        private FinanceTemplateListActivity injectFinanceTemplateListActivity(FinanceTemplateListActivity activity) {
            FinanceTemplateListActivity_MembersInjector.injectPrintManager(activity, AppComponentImpl.this.printManager());
            return activity;
        }

        @Override
        public void inject(FinanceTemplateListActivity activity) {
            injectFinanceTemplateListActivity(activity);
        }

        private FinanceTemplateListActivitySubcomponentImpl(FinanceTemplateListActivity activity) {}
    }

    private final class FinanceTemplateListActivitySubcomponentFactory implements FinanceTemplateListActivitySubcomponent.Factory {
        @Override
        public FinanceTemplateListActivitySubcomponent create(FinanceTemplateListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FinanceTemplateListActivitySubcomponentImpl(activity);
        }
    }

    private final class FinancePreviewTemplateActivitySubcomponentImpl implements FinancePreviewTemplateActivitySubcomponent {
        private FinancePreviewTemplateActivity injectFinancePreviewTemplateActivity(FinancePreviewTemplateActivity activity) {
            FinancePreviewTemplateActivity_MembersInjector.injectPrintManager(activity, AppComponentImpl.this.printManager());
            FinancePreviewTemplateActivity_MembersInjector.injectFinanceManager(activity, AppComponentImpl.this.financeManager());
            return activity;
        }

        @Override
        public void inject(FinancePreviewTemplateActivity activity) {
            injectFinancePreviewTemplateActivity(activity);
        }

        private FinancePreviewTemplateActivitySubcomponentImpl(FinancePreviewTemplateActivity activity) {}
    }

    private final class FinancePreviewTemplateActivitySubcomponentFactory implements FinancePreviewTemplateActivitySubcomponent.Factory {
        @Override
        public FinancePreviewTemplateActivitySubcomponent create(FinancePreviewTemplateActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FinancePreviewTemplateActivitySubcomponentImpl(activity);
        }
    }

    private final class FinanceFlowActivitySubcomponentImpl implements FinanceFlowActivitySubcomponent {
        private FinanceFlowActivity injectFinanceFlowActivity(FinanceFlowActivity activity) {
            // The session is fetched from SessionFactory.provideSession on every injection, and
            // nothing here caches it. Two FinanceFlowActivity instances each trigger their own
            // call.
            FinanceFlowActivity_MembersInjector.injectSession(activity, SessionFactory.provideSession(AppComponentImpl.this.appModule));
            FinanceFlowActivity_MembersInjector.injectPrintManager(activity, AppComponentImpl.this.printManager());
            return activity;
        }

        @Override
        public void inject(FinanceFlowActivity activity) {
            injectFinanceFlowActivity(activity);
        }

        private FinanceFlowActivitySubcomponentImpl(FinanceFlowActivity activity) {}
    }

    private final class FinanceFlowActivitySubcomponentFactory implements FinanceFlowActivitySubcomponent.Factory {
        @Override
        public FinanceFlowActivitySubcomponent create(FinanceFlowActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FinanceFlowActivitySubcomponentImpl(activity);
        }
    }

    private final class CloudWarehouseActivitySubcomponentImpl implements CloudWarehouseActivitySubcomponent {
        /**
         * Returns a new presenter on every call. Calling it twice within one injection would give
         * the activity two different presenters.
         */
        private CloudWarehousePresenter cloudWarehousePresenter() {
            return new CloudWarehousePresenter(AppComponentImpl.this.corporationManager());
        }

        private CloudWarehouseActivity injectCloudWarehouseActivity(CloudWarehouseActivity activity) {
            // The presenter and the activity each get the result of their own corporationManager()
            // call. They share one CorporationManager only if that accessor returns the same
            // instance each time.
            CloudWarehouseActivity_MembersInjector.injectPresenter(activity, cloudWarehousePresenter());
            CloudWarehouseActivity_MembersInjector.injectCorporationManager(activity, AppComponentImpl.this.corporationManager());
            return activity;
        }

        @Override
        public void inject(CloudWarehouseActivity activity) {
            injectCloudWarehouseActivity(activity);
        }

        private CloudWarehouseActivitySubcomponentImpl(CloudWarehouseActivity activity) {}
    }

    private final class CloudWarehouseActivitySubcomponentFactory implements CloudWarehouseActivitySubcomponent.Factory {
        @Override
        public CloudWarehouseActivitySubcomponent create(CloudWarehouseActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CloudWarehouseActivitySubcomponentImpl(activity);
        }
    }

    private final class CustomerAddressActivitySubcomponentImpl implements CustomerAddressActivitySubcomponent {
        private CustomerAddressPresenter customerAddressPresenter() {
            return CustomerAddressPresenter_Factory.newInstance(AppComponentImpl.this.corporationManager());
        }

        private CustomerAddressActivity injectCustomerAddressActivity(CustomerAddressActivity activity) {
            CustomerAddressActivity_MembersInjector.injectPresenter(activity, customerAddressPresenter());
            return activity;
        }

        @Override
        public void inject(CustomerAddressActivity activity) {
            injectCustomerAddressActivity(activity);
        }

        private CustomerAddressActivitySubcomponentImpl(CustomerAddressActivity activity) {}
    }

    private final class CustomerAddressActivitySubcomponentFactory implements CustomerAddressActivitySubcomponent.Factory {
        @Override
        public CustomerAddressActivitySubcomponent create(CustomerAddressActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CustomerAddressActivitySubcomponentImpl(activity);
        }
    }

    private final class UnitRuleActivitySubcomponentImpl implements UnitRuleActivitySubcomponent {
        private UnitRuleActivity injectUnitRuleActivity(UnitRuleActivity activity) {
            UnitRuleActivity_MembersInjector.injectPresenter(activity, unitRulePresenter());
            return activity;
        }

        private UnitRulePresenter unitRulePresenter() {
            return new UnitRulePresenter(AppComponentImpl.this.corporationManager());
        }

        @Override
        public void inject(UnitRuleActivity activity) {
            injectUnitRuleActivity(activity);
        }

        private UnitRuleActivitySubcomponentImpl(UnitRuleActivity activity) {}
    }

    private final class UnitRuleActivitySubcomponentFactory implements UnitRuleActivitySubcomponent.Factory {
        @Override
        public UnitRuleActivitySubcomponent create(UnitRuleActivity activity) {
            Preconditions.checkNotNull(activity);
            return new UnitRuleActivitySubcomponentImpl(activity);
        }
    }

    private final class CustomerSettingActivitySubcomponentImpl implements CustomerSettingActivitySubcomponent {
        private CustomerSettingActivity injectCustomerSettingActivity(CustomerSettingActivity activity) {
            CustomerSettingActivity_MembersInjector.injectOrderManager(activity, AppComponentImpl.this.orderManager());
            return activity;
        }

        @Override
        public void inject(CustomerSettingActivity activity) {
            injectCustomerSettingActivity(activity);
        }

        private CustomerSettingActivitySubcomponentImpl(CustomerSettingActivity activity) {}
    }

    private final class CustomerSettingActivitySubcomponentFactory implements CustomerSettingActivitySubcomponent.Factory {
        @Override
        public CustomerSettingActivitySubcomponent create(CustomerSettingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CustomerSettingActivitySubcomponentImpl(activity);
        }
    }

    private final class CloudStockTypeActivitySubcomponentImpl implements CloudStockTypeActivitySubcomponent {
        private CloudStockTypePresenter cloudStockTypePresenter() {
            return new CloudStockTypePresenter(AppComponentImpl.this.corporationManager());
        }

        private CloudStockTypeActivity injectCloudStockTypeActivity(CloudStockTypeActivity activity) {
            CloudStockTypeActivity_MembersInjector.injectPresenter(activity, cloudStockTypePresenter());
            // Resolved from appUtilsProvider at injection time, so that provider must already be
            // assigned when this activity is injected.
            CloudStockTypeActivity_MembersInjector.injectAppUtils(activity,
                    AppComponentImpl.this.appUtilsProvider.get());
            return activity;
        }

        @Override
        public void inject(CloudStockTypeActivity activity) {
            injectCloudStockTypeActivity(activity);
        }

        private CloudStockTypeActivitySubcomponentImpl(CloudStockTypeActivity activity) {}
    }

    private final class CloudStockTypeActivitySubcomponentFactory implements CloudStockTypeActivitySubcomponent.Factory {
        @Override
        public CloudStockTypeActivitySubcomponent create(CloudStockTypeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CloudStockTypeActivitySubcomponentImpl(activity);
        }
    }

    private final class SpecificationTemplateListActivitySubcomponentImpl implements SpecificationTemplateListActivitySubcomponent {
        private SpecificationTemplateListActivity injectSpecificationTemplateListActivity(SpecificationTemplateListActivity activity) {
            SpecificationTemplateListActivity_MembersInjector.injectCorporationManager(activity, AppComponentImpl.this.corporationManager());
            return activity;
        }

        @Override
        public void inject(SpecificationTemplateListActivity activity) {
            injectSpecificationTemplateListActivity(activity);
        }

        private SpecificationTemplateListActivitySubcomponentImpl(SpecificationTemplateListActivity activity) {}
    }

    private final class SpecificationTemplateListActivitySubcomponentFactory implements SpecificationTemplateListActivitySubcomponent.Factory {
        @Override
        public SpecificationTemplateListActivitySubcomponent create(SpecificationTemplateListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SpecificationTemplateListActivitySubcomponentImpl(activity);
        }
    }

    private final class CustomerTagActivitySubcomponentImpl implements CustomerTagActivitySubcomponent {
        private CustomerTagPresenter customerTagPresenter() {
            return CustomerTagPresenter_Factory.newInstance(AppComponentImpl.this.corporationManager());
        }

        private CustomerTagActivity injectCustomerTagActivity(CustomerTagActivity activity) {
            CustomerTagActivity_MembersInjector.injectPresenter(activity, customerTagPresenter());
            return activity;
        }

        @Override
        public void inject(CustomerTagActivity activity) {
            injectCustomerTagActivity(activity);
        }

        private CustomerTagActivitySubcomponentImpl(CustomerTagActivity activity) {}
    }

    private final class CustomerTagActivitySubcomponentFactory implements CustomerTagActivitySubcomponent.Factory {
        @Override
        public CustomerTagActivitySubcomponent create(CustomerTagActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CustomerTagActivitySubcomponentImpl(activity);
        }
    }

    private final class StockOrderRefundActivitySubcomponentImpl implements StockOrderRefundActivitySubcomponent {
        private StockOrderRefundActivity injectStockOrderRefundActivity(StockOrderRefundActivity activity) {
            StockOrderRefundActivity_MembersInjector.injectPresenter(activity, stockOrderRefundPresenter());
            return activity;
        }

        private StockOrderRefundPresenter stockOrderRefundPresenter() {
            // The argument order must match the presenter constructor: corporation manager first,
            // stock manager second. Swapping them only compiles if both parameters accept both
            // types.
            return new StockOrderRefundPresenter(AppComponentImpl.this.corporationManager(), AppComponentImpl.this.stockManager());
        }

        @Override
        public void inject(StockOrderRefundActivity activity) {
            injectStockOrderRefundActivity(activity);
        }

        private StockOrderRefundActivitySubcomponentImpl(StockOrderRefundActivity activity) {}
    }

    private final class StockOrderRefundActivitySubcomponentFactory implements StockOrderRefundActivitySubcomponent.Factory {
        @Override
        public StockOrderRefundActivitySubcomponent create(StockOrderRefundActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StockOrderRefundActivitySubcomponentImpl(activity);
        }
    }

    private final class PreviewTemplateNewActivitySubcomponentImpl implements PreviewTemplateNewActivitySubcomponent {
        private PreviewTemplateNewActivity injectPreviewTemplateNewActivity(PreviewTemplateNewActivity activity) {
            PreviewTemplateNewActivity_MembersInjector.injectPrintManager(activity, AppComponentImpl.this.printManager());
            PreviewTemplateNewActivity_MembersInjector.injectSession(activity, SessionFactory.provideSession(AppComponentImpl.this.appModule));
            return activity;
        }

        @Override
        public void inject(PreviewTemplateNewActivity activity) {
            injectPreviewTemplateNewActivity(activity);
        }

        private PreviewTemplateNewActivitySubcomponentImpl(PreviewTemplateNewActivity activity) {}
    }

    private final class PreviewTemplateNewActivitySubcomponentFactory implements PreviewTemplateNewActivitySubcomponent.Factory {
        @Override
        public PreviewTemplateNewActivitySubcomponent create(PreviewTemplateNewActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PreviewTemplateNewActivitySubcomponentImpl(activity);
        }
    }

    /**
     * This subcomponent injects nothing. It exists so FundActivity can be created and injected
     * through the same factory path as the other activities.
     */
    private final class FundActivitySubcomponentImpl implements FundActivitySubcomponent {
        private FundActivitySubcomponentImpl(FundActivity activity) {}

        /**
         * Does nothing: FundActivity gets no fields from this component, and calling inject()
         * leaves the instance unchanged.
         */
        @Override
        public void inject(FundActivity activity) {}
    }

    private final class FundActivitySubcomponentFactory implements FundActivitySubcomponent.Factory {
        @Override
        public FundActivitySubcomponent create(FundActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FundActivitySubcomponentImpl(activity);
        }
    }

    private final class FlowDetailActivitySubcomponentImpl implements FlowDetailActivitySubcomponent {
        /**
         * This presenter is built in two steps: a no-argument instance first, then field
         * injection. Its constructor therefore runs before financeManager and corporationManager
         * are set and cannot use them.
         */
        private FlowDetailPresenter flowDetailPresenter() {
            FlowDetailPresenter presenter = FlowDetailPresenter_Factory.newInstance();
            // Must run before the presenter is returned. Otherwise the activity would receive a
            // presenter whose manager fields are still unset.
            injectFlowDetailPresenter(presenter);
            return presenter;
        }

        private FlowDetailActivity injectFlowDetailActivity(FlowDetailActivity activity) {
            // The presenter is fully built and injected before the activity receives it. Each
            // inject() call produces a new presenter.
            FlowDetailActivity_MembersInjector.injectPresenter(activity, flowDetailPresenter());
            return activity;
        }

        /**
         * The finance manager is set before the corporation manager. Neither setter is shown to
         * depend on the other, so this order holds no dependency.
         */
        private FlowDetailPresenter injectFlowDetailPresenter(FlowDetailPresenter presenter) {
            FlowDetailPresenter_MembersInjector.injectFinanceManager(presenter, AppComponentImpl.this.financeManager());
            FlowDetailPresenter_MembersInjector.injectCorporationManager(presenter, AppComponentImpl.this.corporationManager());
            return presenter;
        }

        @Override
        public void inject(FlowDetailActivity activity) {
            injectFlowDetailActivity(activity);
        }

        private FlowDetailActivitySubcomponentImpl(FlowDetailActivity activity) {}
    }

    private final class FlowDetailActivitySubcomponentFactory implements FlowDetailActivitySubcomponent.Factory {
        @Override
        public FlowDetailActivitySubcomponent create(FlowDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FlowDetailActivitySubcomponentImpl(activity);
        }
    }

    private final class FlowTypeListActivitySubcomponentImpl implements FlowTypeListActivitySubcomponent {
        private FlowTypeListPresenter flowTypeListPresenter() {
            // Unlike the FlowDetail presenter, this one takes its managers through the
            // constructor. The order is finance manager, then corporation manager.
            return new FlowTypeListPresenter(AppComponentImpl.this.financeManager(), AppComponentImpl.this.corporationManager());
        }

        private FlowTypeListActivity injectFlowTypeListActivity(FlowTypeListActivity activity) {
            FlowTypeListActivity_MembersInjector.injectPresenter(activity, flowTypeListPresenter());
            return activity;
        }

        @Override
        public void inject(FlowTypeListActivity activity) {
            injectFlowTypeListActivity(activity);
        }

        private FlowTypeListActivitySubcomponentImpl(FlowTypeListActivity activity) {}
    }

    private final class FlowTypeListActivitySubcomponentFactory implements FlowTypeListActivitySubcomponent.Factory {
        @Override
        public FlowTypeListActivitySubcomponent create(FlowTypeListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FlowTypeListActivitySubcomponentImpl(activity);
        }
    }

    private final class CorpRenewActivitySubcomponentImpl implements CorpRenewActivitySubcomponent {
        private CorpRenewPresenter corpRenewPresenter() {
            // The presenter comes from the factory's newInstance with the corporation manager as
            // its only argument. It is rebuilt on every injection.
            return CorpRenewPresenter_Factory.newInstance(AppComponentImpl.this.corporationManager());
        }

        private CorpRenewActivity injectCorpRenewActivity(CorpRenewActivity activity) {
            CorpRenewActivity_MembersInjector.injectPresenter(activity, corpRenewPresenter());
            return activity;
        }

        @Override
        public void inject(CorpRenewActivity activity) {
            injectCorpRenewActivity(activity);
        }

        private CorpRenewActivitySubcomponentImpl(CorpRenewActivity activity) {}
    }

    private final class CorpRenewActivitySubcomponentFactory implements CorpRenewActivitySubcomponent.Factory {
        @Override
        public CorpRenewActivitySubcomponent create(CorpRenewActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CorpRenewActivitySubcomponentImpl(activity);
        }
    }

    private final class SupplierFinanceFlowActivitySubcomponentImpl implements SupplierFinanceFlowActivitySubcomponent {
        private SupplierFinanceFlowActivity injectSupplierFinanceFlowActivity(SupplierFinanceFlowActivity activity) {
            SupplierFinanceFlowActivity_MembersInjector.injectPresenter(activity, supplierFinanceFlowPresenter());
            return activity;
        }

        private SupplierFinanceFlowPresenter supplierFinanceFlowPresenter() {
            return new SupplierFinanceFlowPresenter(AppComponentImpl.this.financeManager());
        }

        @Override
        public void inject(SupplierFinanceFlowActivity activity) {
            injectSupplierFinanceFlowActivity(activity);
        }

        private SupplierFinanceFlowActivitySubcomponentImpl(SupplierFinanceFlowActivity activity) {}
    }

    private final class SupplierFinanceFlowActivitySubcomponentFactory implements SupplierFinanceFlowActivitySubcomponent.Factory {
        @Override
        public SupplierFinanceFlowActivitySubcomponent create(SupplierFinanceFlowActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SupplierFinanceFlowActivitySubcomponentImpl(activity);
        }
    }

    private final class AddFlowActivitySubcomponentImpl implements AddFlowActivitySubcomponent {
        private AddFlowPresenter addFlowPresenter() {
            // Same argument order as the flow-type presenter: finance manager first, corporation
            // manager second.
            return new AddFlowPresenter(AppComponentImpl.this.financeManager(), AppComponentImpl.this.corporationManager());
        }

        private AddFlowActivity injectAddFlowActivity(AddFlowActivity activity) {
            AddFlowActivity_MembersInjector.injectPresenter(activity, addFlowPresenter());
            return activity;
        }

        @Override
        public void inject(AddFlowActivity activity) {
            injectAddFlowActivity(activity);
        }

        private AddFlowActivitySubcomponentImpl(AddFlowActivity activity) {}
    }

    private final class AddFlowActivitySubcomponentFactory implements AddFlowActivitySubcomponent.Factory {
        @Override
        public AddFlowActivitySubcomponent create(AddFlowActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AddFlowActivitySubcomponentImpl(activity);
        }
    }

    private final class OrderDetailActivitySubcomponentImpl implements OrderDetailActivitySubcomponent {
        /**
         * Fields are set in a fixed order: appUtils, corporation manager, presenter, print
         * manager. Any code in the injector methods that read other fields would see only those
         * set on earlier lines.
         */
        private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity activity) {
            // Resolved from appUtilsProvider at injection time, so that provider must be assigned
            // before any OrderDetailActivity is injected.
            OrderDetailActivity_MembersInjector.injectAppUtils(activity, AppComponentImpl.this.appUtilsProvider.get());
            OrderDetailActivity_MembersInjector.injectCorporationManager(activity, AppComponentImpl.this.corporationManager());
            // The presenter handed over here has already had its order manager, corporation
            // manager and session set.
            OrderDetailActivity_MembersInjector.injectPresenter(activity, orderDetailPresenter());
            OrderDetailActivity_MembersInjector.injectPrintManager(activity, AppComponentImpl.this.printManager());
            return activity;
        }

        /**
         * Field injection for a presenter created without constructor arguments. The session comes
         * from a fresh provideSession call, separate from any session given to another object.
         */
        private OrderDetailPresenter injectOrderDetailPresenter(OrderDetailPresenter presenter) {
            OrderDetailPresenter_MembersInjector.injectOrderManager(presenter, AppComponentImpl.this.orderManager());
            OrderDetailPresenter_MembersInjector.injectCorporationManager(presenter, AppComponentImpl.this.corporationManager());
            OrderDetailPresenter_MembersInjector.injectSession(presenter, SessionFactory.provideSession(AppComponentImpl.this.appModule));
            return presenter;
        }

        /**
         * Build-then-inject, as for the FlowDetail presenter. The presenter's constructor cannot
         * use the injected managers or session, because they are set only after newInstance
         * returns.
         */
        private OrderDetailPresenter orderDetailPresenter() {
            OrderDetailPresenter presenter = OrderDetailPresenter_Factory.newInstance();
            // The return value is ignored. The same presenter object is updated in place and
            // returned below.
            injectOrderDetailPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(OrderDetailActivity activity) {
            injectOrderDetailActivity(activity);
        }

        private OrderDetailActivitySubcomponentImpl(OrderDetailActivity activity) {}
    }

    private final class OrderDetailActivitySubcomponentFactory implements OrderDetailActivitySubcomponent.Factory {
        @Override
        public OrderDetailActivitySubcomponent create(OrderDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OrderDetailActivitySubcomponentImpl(activity);
        }
    }

    private final class ResultExpressListActivitySubcomponentImpl implements ResultExpressListActivitySubcomponent {
        private ResultExpressListActivity injectResultExpressListActivity(ResultExpressListActivity activity) {
            // The presenter is created with no arguments and receives no field injection. It has
            // no component-provided dependencies at all.
            ResultExpressListActivity_MembersInjector.injectPresenter(activity,
                    ResultExpressListPresenter_Factory.newInstance());
            return activity;
        }

        @Override
        public void inject(ResultExpressListActivity activity) {
            injectResultExpressListActivity(activity);
        }

        private ResultExpressListActivitySubcomponentImpl(ResultExpressListActivity activity) {}
    }

    private final class ResultExpressListActivitySubcomponentFactory implements ResultExpressListActivitySubcomponent.Factory {
        @Override
        public ResultExpressListActivitySubcomponent create(ResultExpressListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ResultExpressListActivitySubcomponentImpl(activity);
        }
    }

    private final class ExpressListActivitySubcomponentImpl implements ExpressListActivitySubcomponent {
        private ExpressListPresenter expressListPresenter() {
            // Build-then-inject again. The order manager is set on the presenter only after
            // construction.
            ExpressListPresenter presenter = ExpressListPresenter_Factory.newInstance();
            injectExpressListPresenter(presenter);
            return presenter;
        }

        private ExpressListActivity injectExpressListActivity(ExpressListActivity activity) {
            ExpressListActivity_MembersInjector.injectPresenter(activity, expressListPresenter());
            return activity;
        }

        /**
         * The only field this presenter receives from the component is the order manager.
         */
        private ExpressListPresenter injectExpressListPresenter(ExpressListPresenter presenter) {
            ExpressListPresenter_MembersInjector.injectOrderManager(presenter, AppComponentImpl.this.orderManager());
            return presenter;
        }

        @Override
        public void inject(ExpressListActivity activity) {
            injectExpressListActivity(activity);
        }

        private ExpressListActivitySubcomponentImpl(ExpressListActivity activity) {}
    }

    private final class ExpressListActivitySubcomponentFactory implements ExpressListActivitySubcomponent.Factory {
        @Override
        public ExpressListActivitySubcomponent create(ExpressListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ExpressListActivitySubcomponentImpl(activity);
        }
    }

    private final class ExpressCompanyListActivitySubcomponentImpl implements ExpressCompanyListActivitySubcomponent {
        private ExpressCompanyListPresenter expressCompanyListPresenter() {
            // Unlike ExpressListPresenter, this presenter receives the order manager through its
            // factory method and needs no separate field injection.
            return ExpressCompanyListPresenter_Factory.newInstance(AppComponentImpl.this.orderManager());
        }

        private ExpressCompanyListActivity injectExpressCompanyListActivity(ExpressCompanyListActivity activity) {
            ExpressCompanyListActivity_MembersInjector.injectPresenter(activity, expressCompanyListPresenter());
            return activity;
        }

        @Override
        public void inject(ExpressCompanyListActivity activity) {
            injectExpressCompanyListActivity(activity);
        }

        private ExpressCompanyListActivitySubcomponentImpl(ExpressCompanyListActivity activity) {}
    }

    private final class ExpressCompanyListActivitySubcomponentFactory implements ExpressCompanyListActivitySubcomponent.Factory {
        @Override
        public ExpressCompanyListActivitySubcomponent create(ExpressCompanyListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ExpressCompanyListActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Like the other injectors, this sets the presenter on the activity and returns the same
     * activity instance it was given.
     */
    private final class InputExpressActivitySubcomponentImpl implements InputExpressActivitySubcomponent {
        private InputExpressActivity injectInputExpressActivity(InputExpressActivity activity) {
            InputExpressActivity_MembersInjector.injectPresenter(activity, inputExpressPresenter());
            return activity;
        }
    }
}
