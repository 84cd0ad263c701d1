package com.cytatix.operator.injection;

import com.cytatix.operator.biz.customer.company.CompanyMembersActivity;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyActivity;
import com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivity;
import com.cytatix.operator.biz.customer.edit.AddCustomerActivity;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivity;
import com.cytatix.operator.biz.delivery.operation.ComboDeliveryOperationActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivity;
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivity;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.print.FeiEPrintSettingActivity;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity;
import com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity;
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyActivity;
import com.cytatix.operator.biz.product.add.price.SkuPriceEditActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivity;
import com.cytatix.operator.biz.stock.product.BatchUpdateStockActivity;
import com.cytatix.operator.biz.supply.SupplyShelvesActivity;
import com.cytatix.operator.injection2.AddCustomerSubcomponent;
import com.cytatix.operator.injection.component.AddDistributionActivitySubcomponent;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.injection2.AppModule_ProvideApiManagerFactory;
import com.cytatix.operator.injection2.AutoPrintTemplateActivitySubcomponent;
import com.cytatix.operator.injection2.BatchUpdateStockSubcomponent;
import com.cytatix.operator.injection2.CheckOutSettingActivitySubcomponent;
import com.cytatix.operator.injection2.CloudCustomSubcomponent;
import com.cytatix.operator.injection2.CloudLabelTemplateDetailSubcomponent;
import com.cytatix.operator.injection2.CloudLabelTemplateListSubcomponent;
import com.cytatix.operator.injection2.ComboDeliveryOperationActivitySubcomponent;
import com.cytatix.operator.injection2.ComboProductQtyActivitySubcomponent;
import com.cytatix.operator.injection2.CompanyMembersActivitySubcomponent;
import com.cytatix.operator.injection2.CostSettingActivitySubcomponent;
import com.cytatix.operator.injection2.CustomerCompanyDetailSubcomponent;
import com.cytatix.operator.injection2.DataManagerProvider;
import com.cytatix.operator.injection2.DeliverPrintSettingActivitySubcomponent;
import com.cytatix.operator.injection2.EditCustomerCompanySubcomponent;
import com.cytatix.operator.injection2.ElectronicBillActivitySubcomponent;
import com.cytatix.operator.injection2.FeiEPrintSettingActivitySubcomponent;
import com.cytatix.operator.injection2.InvalidBindWeChatSubcomponent;
import com.cytatix.operator.injection2.LabelTemplateSettingSubcomponent;
import com.cytatix.operator.injection2.LanguageSettingActivitySubcomponent;
import com.cytatix.operator.injection2.OfflineDataModule;
import com.cytatix.operator.injection2.OfflineQRCodeSubcomponent;
import com.cytatix.operator.injection2.OtherExpensesSubcomponent;
import com.cytatix.operator.injection2.ProductAttrSettingActivitySubcomponent;
import com.cytatix.operator.injection2.ServiceModule;
import com.cytatix.operator.injection2.SessionFactory;
import com.cytatix.operator.injection2.SkuPriceEditActivitySubcomponent;
import com.cytatix.operator.injection2.SplashSubcomponent;
import com.cytatix.operator.injection2.StockProductDetailFragmentSubcomponent;
import com.cytatix.operator.injection2.StockScanSettingSubcomponent;
import com.cytatix.operator.injection2.SupplyShelvesActivitySubcomponent;
import com.cytatix.operator.injection2.TransferOrderDetailSubcomponent;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

// 这个类中几乎都是各个Activity、Fragment的注入的实现类
public final class AppComponentImpl implements AppComponent {
    /**
     * appModule is the only module these subcomponents read. Each injection passes it afresh to
     * SessionFactory, DataManagerProvider or AppModule_ProvideApiManagerFactory, and this class
     * keeps no result between calls.
     */
    private final ServiceModule networkModule;

    private final OfflineDataModule dataModule;

    private final AppModule appModule;

    /**
     * The provider fields are not final, so each must be assigned before any subcomponent that
     * reads it is injected. The code below reads only appUtilsProvider and
     * labelPrintTemplateProvider.
     */
    private Provider<StockProductDetailFragmentSubcomponent.Factory> stockCheckoutBuilderProvider;

    private Provider<OfflineQRCodeSubcomponent.Factory> deliverPrintSettingBuilderProvider;

    private Provider<SupplyShelvesActivitySubcomponent.Factory> cloudSettingPresenterProvider;

    private Provider<ProductAttrSettingActivitySubcomponent.Factory> labelTemplateBuilderProvider;

    private Provider<TransferOrderDetailSubcomponent.Factory> activitySubcomponentBuilderProvider;

    private Provider<ModuleChecker> appUtilsProvider;

    private Provider<CheckOutSettingActivitySubcomponent.Factory> checkOutSettingActivityInjector;

    private Provider<LabelPrintTemplate> labelPrintTemplateProvider;

    private Provider<SplashSubcomponent.Factory> activityBuilderProvider;

    /**
     * Each subcomponent here is a non-static inner class so that its inject code can reach
     * appModule and the component's create and get helpers through AppComponentImpl.this. It can
     * therefore only be built from a live AppComponentImpl, which the matching Builder does.
     */
    private final class DeliverPrintSettingSubcomponentImpl implements DeliverPrintSettingActivitySubcomponent {
        /**
         * The activity passed in is not kept. inject receives the activity again and fills that
         * one, so nothing ties this subcomponent to the instance it was created for.
         */
        private DeliverPrintSettingSubcomponentImpl(DeliverPrintSettingActivity activity) {

        }

        @Override
        public void inject(DeliverPrintSettingActivity activity) {
            injectDeliverPrintSettingActivity(activity);
        }
    }

    private final class DeliverPrintSettingSubcomponentBuilder implements DeliverPrintSettingActivitySubcomponent.Factory {
        @Override
        public DeliverPrintSettingActivitySubcomponent newSubcomponent(DeliverPrintSettingActivity activity) {
            // A null activity is rejected here with a NullPointerException before any subcomponent
            // exists. The inject methods do not repeat the check, so this is the one guard on the
            // creation path.
            Preconditions.checkNotNull(activity);
            return new DeliverPrintSettingSubcomponentImpl(activity);
        }
    }

    private final class SkuPriceEditSubcomponentImpl implements SkuPriceEditActivitySubcomponent {
        private SkuPriceEditSubcomponentImpl(SkuPriceEditActivity activity) {

        }

        private SkuPriceEditActivity injectActivity(SkuPriceEditActivity activity) {
            // The only dependency comes from createCommonFactory(). Whatever that helper returns
            // must stay assignable to injectDependency's parameter.
            com.cytatix.operator.biz.product.add.price.SkuPriceEditActivityInjector.injectDependency(activity, AppComponentImpl.this.createCommonFactory());
            return activity;
        }

        @Override
        public void inject(SkuPriceEditActivity activity) {
            injectActivity(activity);
        }
    }

    private final class SkuPriceEditSubcomponentBuilder implements SkuPriceEditActivitySubcomponent.Factory {
        @Override
        public SkuPriceEditActivitySubcomponent newSubcomponent(SkuPriceEditActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SkuPriceEditSubcomponentImpl(activity);
        }
    }

    private final class LanguageSettingSubcomponentImpl implements LanguageSettingActivitySubcomponent {
        private LanguageSettingSubcomponentImpl(LanguageSettingActivity activity) {

        }

        private LanguageSettingActivity injectActivity(LanguageSettingActivity activity) {
            // The print manager slot is filled from createFundStore(). The same helper feeds the
            // print-related slots of AutoPrintTemplate, both label template screens and
            // FeiEPrintSetting, so changing its return type affects all of them at once.
            com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity_MembersInjector.injectPrintManager(activity, AppComponentImpl.this.createFundStore());
            return activity;
        }

        @Override
        public void inject(LanguageSettingActivity activity) {
            injectActivity(activity);
        }
    }

    private final class LanguageSettingSubcomponentBuilder implements LanguageSettingActivitySubcomponent.Factory {
        @Override
        public LanguageSettingActivitySubcomponent newSubcomponent(LanguageSettingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LanguageSettingSubcomponentImpl(activity);
        }
    }

    private final class ElectronicBillSubcomponentImpl implements ElectronicBillActivitySubcomponent {
        private ElectronicBillSubcomponentImpl(ElectronicBillActivity activity) {

        }

        private ElectronicBillActivity injectActivity(ElectronicBillActivity activity) {
            // Shop settings and the print helper come from two different sources. Only the second
            // one goes through the session provider on appModule.
            com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivityMembersInjector.injectShopSettingsProvider(activity, AppComponentImpl.this.createCommonFactory());
            // provideSession(appModule) is called on every injection. The same call also fills
            // AddCustomer's session and CloudCustom's cloud product manager, so a change to its
            // type reaches all three.
            com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivityMembersInjector.injectPrintHelper(activity, SessionFactory.provideSession(AppComponentImpl.this.appModule));
            return activity;
        }

        @Override
        public void inject(ElectronicBillActivity activity) {
            injectActivity(activity);
        }
    }

    private final class ElectronicBillSubcomponentBuilder implements ElectronicBillActivitySubcomponent.Factory {
        @Override
        public ElectronicBillActivitySubcomponent newSubcomponent(ElectronicBillActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ElectronicBillSubcomponentImpl(activity);
        }
    }

    private final class AddCustomerSubcomponentImpl implements AddCustomerSubcomponent {
        private AddCustomerSubcomponentImpl(AddCustomerActivity activity) {

        }

        private AddCustomerActivity injectActivity(AddCustomerActivity activity) {
            com.cytatix.operator.biz.customer.edit.AddCustomerActivity_MembersInjector.injectCorporationManager(activity, AppComponentImpl.this.createCommonFactory());
            // The corporation manager is set before the session. Neither value is derived from the
            // other, so the order only matters if the injector methods themselves have side
            // effects.
            com.cytatix.operator.biz.customer.edit.AddCustomerActivity_MembersInjector.injectSession(activity, SessionFactory.provideSession(AppComponentImpl.this.appModule));
            return activity;
        }

        @Override
        public void inject(AddCustomerActivity activity) {
            injectActivity(activity);
        }
    }

    private final class AddCustomerSubcomponentBuilder implements AddCustomerSubcomponent.Factory {
        @Override
        public AddCustomerSubcomponent newSubcomponent(AddCustomerActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AddCustomerSubcomponentImpl(activity);
        }
    }

    private final class AutoPrintTemplateSubcomponentImpl implements AutoPrintTemplateActivitySubcomponent {
        private AutoPrintTemplateSubcomponentImpl(AutoPrintTemplateActivity activity) {

        }

        /**
         * A new presenter is constructed on every inject call, so two injections never share a
         * presenter through this subcomponent.
         */
        private com.cytatix.operator.biz.print.cloudprinter.template.CloudOrderTemplatePresenter createTemplatePresenter() {
            return new com.cytatix.operator.biz.print.cloudprinter.template.CloudOrderTemplatePresenter(AppComponentImpl.this.createFundStore());
        }

        private AutoPrintTemplateActivity injectActivity(AutoPrintTemplateActivity activity) {
            com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivityMembersInjector.injectPresenter(activity, createTemplatePresenter());
            return activity;
        }

        @Override
        public void inject(AutoPrintTemplateActivity activity) {
            injectActivity(activity);
        }
    }

    private final class AutoPrintTemplateSubcomponentBuilder implements AutoPrintTemplateActivitySubcomponent.Factory {
        @Override
        public AutoPrintTemplateActivitySubcomponent newSubcomponent(AutoPrintTemplateActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AutoPrintTemplateSubcomponentImpl(activity);
        }
    }

    private final class AddDistributionSubcomponentImpl implements AddDistributionActivitySubcomponent {
        private AddDistributionSubcomponentImpl(AddDistributionActivity activity) {

        }

        private com.cytatix.operator.biz.delivery.express.distribution.AddDistributionPresenter createDistributionPresenter() {
            // getDistributionManager() is used only here among the shown subcomponents. Its result
            // is handed straight to the presenter constructor.
            return new com.cytatix.operator.biz.delivery.express.distribution.AddDistributionPresenter(AppComponentImpl.this.getDistributionManager());
        }

        private AddDistributionActivity injectActivity(AddDistributionActivity activity) {
            com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivity_MembersInjector.injectPresenter(activity, createDistributionPresenter());
            return activity;
        }

        @Override
        public void inject(AddDistributionActivity activity) {
            injectActivity(activity);
        }
    }

    private final class AddDistributionSubcomponentBuilder implements AddDistributionActivitySubcomponent.Factory {
        @Override
        public AddDistributionActivitySubcomponent newSubcomponent(AddDistributionActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AddDistributionSubcomponentImpl(activity);
        }
    }

    private final class CloudCustomSubcomponentImpl implements CloudCustomSubcomponent {
        private CloudCustomSubcomponentImpl(CloudCustomActivity activity) {

        }

        private CloudCustomActivity injectActivity(CloudCustomActivity activity) {
            // Three separate sources fill this activity: the api manager comes from appModule's
            // factory, the shop setting manager from createCommonFactory(), and the cloud product
            // manager from the session. Each is resolved anew on every injection.
            com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivityMembersInjector.injectApiManager(activity, AppModule_ProvideApiManagerFactory.proxyProvideApiManager(AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivityMembersInjector.injectShopSettingManager(activity, AppComponentImpl.this.createCommonFactory());
            com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivityMembersInjector.injectCloudProductManager(activity, SessionFactory.provideSession(AppComponentImpl.this.appModule));
            return activity;
        }

        @Override
        public void inject(CloudCustomActivity activity) {
            injectActivity(activity);
        }
    }

    private final class CloudCustomSubcomponentBuilder implements CloudCustomSubcomponent.Factory {
        @Override
        public CloudCustomSubcomponent newSubcomponent(CloudCustomActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CloudCustomSubcomponentImpl(activity);
        }
    }

    private final class ComboDeliveryOperationSubcomponentImpl implements ComboDeliveryOperationActivitySubcomponent {
        private ComboDeliveryOperationSubcomponentImpl(ComboDeliveryOperationActivity activity) {

        }

        private ComboDeliveryOperationActivity injectActivity(ComboDeliveryOperationActivity activity) {
            // The services slot takes the data manager from appModule, the same source
            // ComboProductQty uses for both its activity and its presenter.
            com.cytatix.operator.biz.delivery.operation.ComboDeliveryOperationActivity_MembersInjector.injectServices(activity, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return activity;
        }

        @Override
        public void inject(ComboDeliveryOperationActivity activity) {
            injectActivity(activity);
        }
    }

    private final class ComboDeliveryOperationSubcomponentBuilder implements ComboDeliveryOperationActivitySubcomponent.Factory {
        @Override
        public ComboDeliveryOperationActivitySubcomponent newSubcomponent(ComboDeliveryOperationActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ComboDeliveryOperationSubcomponentImpl(activity);
        }
    }

    private final class ComboProductQtySubcomponentImpl implements ComboProductQtyActivitySubcomponent {
        private ComboProductQtySubcomponentImpl(ComboProductQtyActivity activity) {

        }

        /**
         * The presenter is created with no constructor arguments and receives its fields only
         * afterwards. Its constructor must not rely on dataManager or moduleChecker, because
         * neither is set until injectPresenter returns.
         */
        private com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenter createPresenter() {
            com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenter presenter = com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenter_Factory.newInstance();
            injectPresenter(presenter);
            return presenter;
        }

        /**
         * The activity's own data manager and stock repository are set first, and the presenter is
         * built last. The presenter does not take these values from the activity; it gets its own
         * data manager call and a module checker.
         */
        private ComboProductQtyActivity injectActivity(ComboProductQtyActivity activity) {
            com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyActivity_MembersInjector.injectDataManager(activity, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            // The stock repository slot is filled from createPrintConfigFactory().
            // BatchUpdateStock is the only other subcomponent that uses this helper.
            com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyActivity_MembersInjector.injectStockRepository(activity, AppComponentImpl.this.createPrintConfigFactory());
            com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyActivity_MembersInjector.injectPresenter(activity, createPresenter());
            return activity;
        }

        private com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenter injectPresenter(com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenter presenter) {
            com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenter_MembersInjector.injectDataManager(presenter, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            // appUtilsProvider is read at injection time. If it has not been assigned by then,
            // this call throws NullPointerException; if it is reassigned later, only later
            // injections see the new provider.
            com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenter_MembersInjector.injectModuleChecker(presenter, AppComponentImpl.this.appUtilsProvider.get());
            return presenter;
        }

        @Override
        public void inject(ComboProductQtyActivity activity) {
            injectActivity(activity);
        }
    }

    private final class ComboProductQtySubcomponentBuilder implements ComboProductQtyActivitySubcomponent.Factory {
        @Override
        public ComboProductQtyActivitySubcomponent newSubcomponent(ComboProductQtyActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ComboProductQtySubcomponentImpl(activity);
        }
    }

    private final class OtherExpensesSubcomponentImpl implements OtherExpensesSubcomponent {
        private OtherExpensesSubcomponentImpl(OtherExpensesActivity activity) {

        }

        private OtherExpensesActivity injectActivity(OtherExpensesActivity activity) {
            // This activity has a single slot, and its presenter is built inside the same call. No
            // other member is set before or after it.
            com.cytatix.operator.biz.shoppingCart.stockCheckout.other.ActivityMembersInjector.injectPresenter(activity, createOtherExpensesPresenter());
            return activity;
        }

        private com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesPresenterImpl createOtherExpensesPresenter() {
            // getUserStore() is used only here. The presenter also gets its own
            // createCommonFactory() call, separate from any other screen's.
            return new com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesPresenterImpl(AppComponentImpl.this.getUserStore(), AppComponentImpl.this.createCommonFactory());
        }

        @Override
        public void inject(OtherExpensesActivity activity) {
            injectActivity(activity);
        }
    }

    private final class OtherExpensesSubcomponentBuilder implements OtherExpensesSubcomponent.Factory {
        @Override
        public OtherExpensesSubcomponent newSubcomponent(OtherExpensesActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OtherExpensesSubcomponentImpl(activity);
        }
    }

    private final class CostSettingActivitySubcomponentImpl implements CostSettingActivitySubcomponent {
        private CostSettingActivitySubcomponentImpl(CostSettingActivity activity) {

        }

        /**
         * The presenter is built from one createCommonFactory() call and the activity's
         * corporation manager from another. Whether the two hold the same object depends entirely
         * on that helper, so code must not assume shared state between them.
         */
        private com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingPresenter createCostPresenter() {
            return new com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingPresenter(AppComponentImpl.this.createCommonFactory());
        }

        private CostSettingActivity injectActivity(CostSettingActivity activity) {
            com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivityMembersInjector.injectCostSettingPresenter(activity, createCostPresenter());
            com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivityMembersInjector.injectCorporationManager(activity, AppComponentImpl.this.createCommonFactory());
            return activity;
        }

        @Override
        public void inject(CostSettingActivity activity) {
            injectActivity(activity);
        }
    }

    private final class CostSettingActivitySubcomponentBuilder implements CostSettingActivitySubcomponent.Factory {
        @Override
        public CostSettingActivitySubcomponent newSubcomponent(CostSettingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CostSettingActivitySubcomponentImpl(activity);
        }
    }

    private final class SupplyShelvesActivitySubcomponentImpl implements SupplyShelvesActivitySubcomponent {
        private SupplyShelvesActivitySubcomponentImpl(SupplyShelvesActivity activity) {

        }

        private SupplyShelvesActivity injectActivity(SupplyShelvesActivity activity) {
            // Only the api manager is injected, and it comes from appModule's factory, the same
            // path CloudCustom uses.
            com.cytatix.operator.biz.supply.SupplyShelvesActivityMembersInjector.injectApiManager(activity, AppModule_ProvideApiManagerFactory.proxyProvideApiManager(AppComponentImpl.this.appModule));
            return activity;
        }

        @Override
        public void inject(SupplyShelvesActivity activity) {
            injectActivity(activity);
        }
    }

    private final class SupplyShelvesActivitySubcomponentBuilder implements SupplyShelvesActivitySubcomponent.Factory {
        @Override
        public SupplyShelvesActivitySubcomponent newSubcomponent(SupplyShelvesActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SupplyShelvesActivitySubcomponentImpl(activity);
        }
    }

    private final class CompanyMembersSubcomponentImpl implements CompanyMembersActivitySubcomponent {
        private CompanyMembersSubcomponentImpl(CompanyMembersActivity activity) {

        }

        private CompanyMembersActivity injectActivity(CompanyMembersActivity activity) {
            // The presenter comes from a static newPresenter() with no argument. This subcomponent
            // therefore uses nothing from the enclosing component, and the same holds for
            // CustomerCompanyDetail and EditCustomerCompany.
            com.cytatix.operator.biz.customer.company.CompanyMembersActivity_MembersInjector.injectPresenter(activity, com.cytatix.operator.biz.customer.company.CompanyMembersPresenterProvider.newPresenter());
            return activity;
        }

        @Override
        public void inject(CompanyMembersActivity activity) {
            injectActivity(activity);
        }
    }

    private final class CompanyMembersSubcomponentBuilder implements CompanyMembersActivitySubcomponent.Factory {
        @Override
        public CompanyMembersActivitySubcomponent newSubcomponent(CompanyMembersActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CompanyMembersSubcomponentImpl(activity);
        }
    }

    private final class BatchUpdateStockSubcomponentImpl implements BatchUpdateStockSubcomponent {
        private BatchUpdateStockSubcomponentImpl(BatchUpdateStockActivity activity) {

        }

        private BatchUpdateStockActivity injectActivity(BatchUpdateStockActivity activity) {
            // The stock repository is set before the warehouse manager. Each value comes from its
            // own helper and is not derived from the other.
            com.cytatix.operator.biz.stock.product.BatchUpdateStockActivityInjector.injectStockRepository(activity, AppComponentImpl.this.createPrintConfigFactory());
            com.cytatix.operator.biz.stock.product.BatchUpdateStockActivityInjector.injectWarehouseManager(activity, AppComponentImpl.this.createCommonFactory());
            return activity;
        }

        @Override
        public void inject(BatchUpdateStockActivity activity) {
            injectActivity(activity);
        }
    }

    private final class BatchUpdateStockSubcomponentBuilder implements BatchUpdateStockSubcomponent.Factory {
        @Override
        public BatchUpdateStockSubcomponent newSubcomponent(BatchUpdateStockActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BatchUpdateStockSubcomponentImpl(activity);
        }
    }

    private final class CloudLabelTemplateDetailSubcomponentImpl implements CloudLabelTemplateDetailSubcomponent {
        private CloudLabelTemplateDetailSubcomponentImpl(CloudLabelTemplateDetailActivity activity) {

        }

        /**
         * The detail presenter takes both the print-side object and the common one. Each comes
         * from a fresh helper call, separate from the calls that fill the activity's own fields.
         */
        private com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailPresenter createDetailPresenter() {
            return new com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailPresenter(AppComponentImpl.this.createFundStore(), AppComponentImpl.this.createCommonFactory());
        }

        private CloudLabelTemplateDetailActivity injectActivity(CloudLabelTemplateDetailActivity activity) {
            com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity_MembersInjector.injectPresenter(activity, createDetailPresenter());
            com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity_MembersInjector.injectCorporationManager(activity, AppComponentImpl.this.createCommonFactory());
            // The Provider itself is handed over rather than a template, so the activity decides
            // when and how often to call get(). The field is read when inject runs, so a later
            // reassignment does not reach an activity that was already injected, and an unassigned
            // field passes null.
            com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity_MembersInjector.injectTemplateProvider(activity, AppComponentImpl.this.labelPrintTemplateProvider);
            return activity;
        }

        @Override
        public void inject(CloudLabelTemplateDetailActivity activity) {
            injectActivity(activity);
        }
    }

    private final class CloudLabelTemplateDetailSubcomponentBuilder implements CloudLabelTemplateDetailSubcomponent.Factory {
        @Override
        public CloudLabelTemplateDetailSubcomponent newSubcomponent(CloudLabelTemplateDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CloudLabelTemplateDetailSubcomponentImpl(activity);
        }
    }

    private final class CloudLabelTemplateListSubcomponentImpl implements CloudLabelTemplateListSubcomponent {
        private CloudLabelTemplateListSubcomponentImpl(CloudLabelTemplateListActivity activity) {

        }

        private com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListPresenter createListPresenter() {
            return new com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListPresenter(AppComponentImpl.this.createFundStore());
        }

        private CloudLabelTemplateListActivity injectActivity(CloudLabelTemplateListActivity activity) {
            // The presenter and the activity's print manager each come from their own
            // createFundStore() call. They share an object only if that helper returns the same
            // one.
            com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity_MembersInjector.injectPresenter(activity, createListPresenter());
            com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity_MembersInjector.injectPrintManager(activity, AppComponentImpl.this.createFundStore());
            return activity;
        }

        @Override
        public void inject(CloudLabelTemplateListActivity activity) {
            injectActivity(activity);
        }
    }

    private final class CloudLabelTemplateListSubcomponentBuilder implements CloudLabelTemplateListSubcomponent.Factory {
        @Override
        public CloudLabelTemplateListSubcomponent newSubcomponent(CloudLabelTemplateListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CloudLabelTemplateListSubcomponentImpl(activity);
        }
    }

    private final class CustomerCompanyDetailSubcomponentImpl implements CustomerCompanyDetailSubcomponent {
        private CustomerCompanyDetailSubcomponentImpl(CustomerCompanyDetailActivity activity) {

        }

        private CustomerCompanyDetailActivity injectActivity(CustomerCompanyDetailActivity activity) {
            com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity_MembersInjector.injectPresenter(activity, com.cytatix.operator.biz.customer.company.CustomerCompanyDetailPresenterProvider.newPresenter());
            return activity;
        }

        @Override
        public void inject(CustomerCompanyDetailActivity activity) {
            injectActivity(activity);
        }
    }

    private final class CustomerCompanyDetailSubcomponentBuilder implements CustomerCompanyDetailSubcomponent.Factory {
        @Override
        public CustomerCompanyDetailSubcomponent newSubcomponent(CustomerCompanyDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CustomerCompanyDetailSubcomponentImpl(activity);
        }
    }

    private final class EditCustomerCompanySubcomponentImpl implements EditCustomerCompanySubcomponent {
        private EditCustomerCompanySubcomponentImpl(EditCustomerCompanyActivity activity) {

        }

        private EditCustomerCompanyActivity injectActivity(EditCustomerCompanyActivity activity) {
            com.cytatix.operator.biz.customer.company.EditCustomerCompanyActivity_MembersInjector.injectPresenter(activity, com.cytatix.operator.biz.customer.company.EditCustomerCompanyPresenterProvider.newPresenter());
            return activity;
        }

        @Override
        public void inject(EditCustomerCompanyActivity activity) {
            injectActivity(activity);
        }
    }

    private final class EditCustomerCompanySubcomponentBuilder implements EditCustomerCompanySubcomponent.Factory {
        @Override
        public EditCustomerCompanySubcomponent newSubcomponent(EditCustomerCompanyActivity activity) {
            Preconditions.checkNotNull(activity);
            return new EditCustomerCompanySubcomponentImpl(activity);
        }
    }

    private final class InvalidBindWeChatSubcomponentImpl implements InvalidBindWeChatSubcomponent {
        private InvalidBindWeChatSubcomponentImpl(InvalidBindWeChatActivity activity) {

        }

        private InvalidBindWeChatActivity injectActivity(InvalidBindWeChatActivity activity) {
            // The manager is set on the activity before the presenter is built. The presenter then
            // gets its manager through a separate createCommonFactory() call, not from the
            // activity.
            com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivityMembersInjector.injectManager(activity, AppComponentImpl.this.createCommonFactory());
            com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivityMembersInjector.injectPresenter(activity, invalidBindWeChatPresenter());
            return activity;
        }

        /**
         * This runs on a presenter that was created without dependencies. Its manager stays unset
         * until this method returns, so the presenter must not use it during construction.
         */
        private com.cytatix.operator.biz.customer.detail.InvalidBindWeChatPresenter injectInvalidBindWeChatPresenter(com.cytatix.operator.biz.customer.detail.InvalidBindWeChatPresenter instance) {
            com.cytatix.operator.biz.customer.detail.InvalidBindWeChatPresenterMembersInjector.injectManager(instance, AppComponentImpl.this.createCommonFactory());
            return instance;
        }

        private com.cytatix.operator.biz.customer.detail.InvalidBindWeChatPresenter invalidBindWeChatPresenter() {
            // The presenter is created by the factory and only then has its fields injected. Both
            // steps must stay in this order because injectInvalidBindWeChatPresenter needs an
            // existing instance.
            return injectInvalidBindWeChatPresenter(com.cytatix.operator.biz.customer.detail.InvalidBindWeChatPresenterFactory.provide());
        }

        @Override
        public void inject(InvalidBindWeChatActivity activity) {
            injectActivity(activity);
        }
    }

    private final class InvalidBindWeChatSubcomponentBuilder implements InvalidBindWeChatSubcomponent.Factory {
        @Override
        public InvalidBindWeChatSubcomponent newSubcomponent(InvalidBindWeChatActivity activity) {
            Preconditions.checkNotNull(activity);
            return new InvalidBindWeChatSubcomponentImpl(activity);
        }
    }

    private final class LabelTemplateSettingSubcomponentImpl implements LabelTemplateSettingSubcomponent {
        private LabelTemplateSettingSubcomponentImpl(LabelTemplateSettingActivity activity) {

        }

        private LabelTemplateSettingActivity injectActivity(LabelTemplateSettingActivity activity) {
            // The presenter is built before the activity's corporation and print managers are set.
            // It receives its own pair of helper calls, so nothing it holds is read from the
            // activity.
            com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity_MembersInjector.injectPresenter(activity, createLabelPresenter());
            com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity_MembersInjector.injectCorporationManager(activity, AppComponentImpl.this.createCommonFactory());
            com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity_MembersInjector.injectPrintManager(activity, AppComponentImpl.this.createFundStore());
            return activity;
        }

        private com.cytatix.operator.biz.print.label.LabelTemplateSettingPresenter createLabelPresenter() {
            // The constructor takes the common object first and the print-side object second.
            // Swapping the two helpers here is only caught if their types differ.
            return new com.cytatix.operator.biz.print.label.LabelTemplateSettingPresenter(AppComponentImpl.this.createCommonFactory(), AppComponentImpl.this.createFundStore());
        }

        @Override
        public void inject(LabelTemplateSettingActivity activity) {
            injectActivity(activity);
        }
    }

    private final class LabelTemplateSettingSubcomponentBuilder implements LabelTemplateSettingSubcomponent.Factory {
        @Override
        public LabelTemplateSettingSubcomponent newSubcomponent(LabelTemplateSettingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LabelTemplateSettingSubcomponentImpl(activity);
        }
    }

    private final class FeiEPrintSettingSubcomponentImpl implements FeiEPrintSettingActivitySubcomponent {
        private FeiEPrintSettingSubcomponentImpl(FeiEPrintSettingActivity activity) {

        }

        private FeiEPrintSettingActivity injectActivity(FeiEPrintSettingActivity activity) {
            // The print manager is the only dependency here, taken from createFundStore() like the
            // other print screens.
            com.cytatix.operator.biz.print.FeiEPrintSettingActivityInjector.injectPrintManager(activity, AppComponentImpl.this.createFundStore());
            return activity;
        }

        @Override
        public void inject(FeiEPrintSettingActivity activity) {
            injectActivity(activity);
        }
    }

    private final class FeiEPrintSettingSubcomponentBuilder implements FeiEPrintSettingActivitySubcomponent.Factory {
        @Override
        public FeiEPrintSettingActivitySubcomponent newSubcomponent(FeiEPrintSettingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FeiEPrintSettingSubcomponentImpl(activity);
        }
    }

    private final class StockScanSettingSubcomponentImpl implements StockScanSettingSubcomponent {
        private StockScanSettingSubcomponentImpl(StockScanSettingActivity activity) {

        }

        private StockScanSettingActivity injectActivity(StockScanSettingActivity activity) {
            // The scan presenter is built before the corporation manager is set on the activity.
            // Both take separate createCommonFactory() calls.
            com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivityMembersInjector.injectPresenter(activity, createScanPresenter());
            com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivityMembersInjector.injectCorporationManager(activity, AppComponentImpl.this.createCommonFactory());
            return activity;
        }

        private com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingPresenter createScanPresenter() {
            return new com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingPresenter(AppComponentImpl.this.createCommonFactory());
        }

        @Override
        public void inject(StockScanSettingActivity activity) {
            injectActivity(activity);
        }
    }

    private final class StockScanSettingSubcomponentBuilder implements StockScanSettingSubcomponent.Factory {
        @Override
        public StockScanSettingSubcomponent newSubcomponent(StockScanSettingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StockScanSettingSubcomponentImpl(activity);
        }
    }
}
