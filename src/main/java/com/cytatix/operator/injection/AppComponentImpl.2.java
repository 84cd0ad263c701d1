package com.cytatix.operator.injection;

import android.app.Application;
import com.cytatix.operator.data.TransferManager;
import com.cytatix.operator.injection2.AboutSubcomponent;
import com.cytatix.operator.injection2.AddCustomerSubcomponent;
import com.cytatix.operator.injection2.AddGraphicDetailsSubcomponent;
import com.cytatix.operator.injection2.AddMultiWarehouseStockSubcomponent;
import com.cytatix.operator.injection2.AddProductSubcomponent;
import com.cytatix.operator.injection2.AddStaffSubcomponent;
import com.cytatix.operator.injection2.AllFlowSubcomponent;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.injection2.BaseBizActivitySubcomponent;
import com.cytatix.operator.injection2.BaseMainActivitySubcomponent;
import com.cytatix.operator.injection2.BatchInventoryWarningActivitySubcomponent;
import com.cytatix.operator.injection2.BatchModifyPriceActivitySubcomponent;
import com.cytatix.operator.injection2.BatchPriceLimitSubcomponent;
import com.cytatix.operator.injection2.BindCloudPrinterSubcomponent;
import com.cytatix.operator.injection2.BindCorporationActivitySubcomponent;
import com.cytatix.operator.injection2.BulkOrderActivitySubcomponent;
import com.cytatix.operator.injection2.BuyPCActivitySubcomponent;
import com.cytatix.operator.injection2.BuyPortActivitySubcomponent;
import com.cytatix.operator.injection2.CheckOutActivitySubcomponent;
import com.cytatix.operator.injection2.ChooseLoginActivitySubcomponent;
import com.cytatix.operator.injection2.ChoosePortSubcomponent;
import com.cytatix.operator.injection2.ClearCustomerDebtSubcomponent;
import com.cytatix.operator.injection2.ClearSupplierDebtSubcomponent;
import com.cytatix.operator.injection2.CloudPrinterSubcomponent;
import com.cytatix.operator.injection2.CloudSettingSubcomponent;
import com.cytatix.operator.injection2.CommonShoppingCartFragmentSubcomponent;
import com.cytatix.operator.injection2.CompanyMembersActivitySubcomponent;
import com.cytatix.operator.injection2.ContractListActivitySubcomponent;
import com.cytatix.operator.injection2.CorpMangerActivitySubcomponent;
import com.cytatix.operator.injection2.CorpOpenOfficialActivitySubcomponent;
import com.cytatix.operator.injection2.CorpServiceSubcomponent;
import com.cytatix.operator.injection2.CorpUpgradeActivitySubcomponent;
import com.cytatix.operator.injection2.CurrencySettingActivitySubcomponent;
import com.cytatix.operator.injection2.CustomerDetailSubcomponent;
import com.cytatix.operator.injection2.CustomerListSubcomponent;
import com.cytatix.operator.injection2.DataLoadingSubcomponent;
import com.cytatix.operator.injection2.DeliDeliveryOrderDetailSubcomponent;
import com.cytatix.operator.injection2.DeliverPrintTemplateActivitySubcomponent;
import com.cytatix.operator.injection2.DeliveryListFragmentSubcomponent;
import com.cytatix.operator.injection2.DeliveryOperationActivitySubcomponent;
import com.cytatix.operator.injection2.DeliveryOrderDetailActivitySubcomponent;
import com.cytatix.operator.injection2.DeliveryOrderListFragmentSubcomponent;
import com.cytatix.operator.injection2.DrawerMenuFragmentSubcomponent;
import com.cytatix.operator.injection2.EditStoreSubcomponent;
import com.cytatix.operator.injection2.ElectronicBillActivitySubcomponent;
import com.cytatix.operator.injection.component.ExpenseListSubcomponent;
import com.cytatix.operator.injection2.FastOrderActivitySubcomponent;
import com.cytatix.operator.injection2.FastOrderDetailActivitySubcomponent;
import com.cytatix.operator.injection2.HaveCorporationLoginSubcomponent;
import com.cytatix.operator.injection2.HistoryOrderSubcomponent;
import com.cytatix.operator.injection2.InStockOrderPlacingActivitySubcomponent;
import com.cytatix.operator.injection2.InStockOrderPlacingFragmentSubcomponent;
import com.cytatix.operator.injection2.InStockTaskActivitySubcomponent;
import com.cytatix.operator.injection.component.IncomeFlowFragmentSubcomponent;
import com.cytatix.operator.injection.component.InventoryCheckSubcomponent;
import com.cytatix.operator.injection2.LabelPrintSettingSubcomponent;
import com.cytatix.operator.injection2.LabelPrintTemplateListSubcomponent;
import com.cytatix.operator.injection2.LiveOpenActivitySubcomponent;
import com.cytatix.operator.injection2.MainProductListFragmentSubcomponent;
import com.cytatix.operator.injection2.MergeDeliveryTaskActivitySubcomponent;
import com.cytatix.operator.injection2.MessageActivitySubcomponent;
import com.cytatix.operator.injection2.MessageDetailActivitySubcomponent;
import com.cytatix.operator.injection2.MessageListActivitySubcomponent;
import com.cytatix.operator.injection2.OfflineDataModule;
import com.cytatix.operator.injection2.OfflineOrderPlacingActivitySubcomponent;
import com.cytatix.operator.injection2.OfflineOrderReceiptActivitySubcomponent;
import com.cytatix.operator.injection2.OrderListFragmentSubcomponent;
import com.cytatix.operator.injection2.OrderLogActivitySubcomponent;
import com.cytatix.operator.injection2.OrderPlacingActivitySubcomponent;
import com.cytatix.operator.injection2.OrderPlacingFragmentSubcomponent;
import com.cytatix.operator.injection2.OrderReceiptSubcomponent;
import com.cytatix.operator.injection2.PayOrderSubcomponent;
import com.cytatix.operator.injection.component.PaymentAccountSubcomponent;
import com.cytatix.operator.injection2.PhoneLoginSubcomponent;
import com.cytatix.operator.injection2.PortDetailSubcomponent;
import com.cytatix.operator.injection2.PortManagerSubcomponent;
import com.cytatix.operator.injection2.PrintSettingActivitySubcomponent;
import com.cytatix.operator.injection2.ProductDetailFragmentSubcomponent;
import com.cytatix.operator.injection2.ProductDetailStockFragmentSubcomponent;
import com.cytatix.operator.injection2.ProductListActivitySubcomponent;
import com.cytatix.operator.injection2.ProductListFragment2Subcomponent;
import com.cytatix.operator.injection2.ProductMultipleChoiceFragmentSubcomponent;
import com.cytatix.operator.injection2.ProductMultipleShareSubcomponent;
import com.cytatix.operator.injection2.ProductSettingActivitySubcomponent;
import com.cytatix.operator.injection2.QRCodeActivitySubcomponent;
import com.cytatix.operator.injection2.RenewRecordActivitySubcomponent;
import com.cytatix.operator.injection2.RequestModule;
import com.cytatix.operator.injection2.SaleSettingSubcomponent;
import com.cytatix.operator.injection2.SaleSubcomponent;
import com.cytatix.operator.injection2.SearchProductListSubcomponent;
import com.cytatix.operator.injection2.SearchSubcomponent;
import com.cytatix.operator.injection2.SelectProductSubcomponent;
import com.cytatix.operator.injection2.ServiceModule;
import com.cytatix.operator.injection2.SettleDetailSubcomponent;
import com.cytatix.operator.injection2.SettleRecordSubcomponent;
import com.cytatix.operator.injection2.ShareBenefitManagerSubcomponent;
import com.cytatix.operator.injection2.ShareProductImageActivitySubcomponent;
import com.cytatix.operator.injection2.SkuPriceEditActivitySubcomponent;
import com.cytatix.operator.injection2.SpecDeliveryOperationActivitySubcomponent;
import com.cytatix.operator.injection2.SplashSubcomponent;
import com.cytatix.operator.injection.component.StaffListSubcomponent;
import com.cytatix.operator.injection2.StatisticActivitySubcomponent;
import com.cytatix.operator.injection2.StockCheckOutSubcomponent;
import com.cytatix.operator.injection2.StockCommonFragmentSubcomponent;
import com.cytatix.operator.injection2.StockDetailActivitySubcomponent;
import com.cytatix.operator.injection2.StockFindOrderActivitySubcomponent;
import com.cytatix.operator.injection2.StockFlowActivitySubcomponent;
import com.cytatix.operator.injection2.StockOrderPaySubcomponent;
import com.cytatix.operator.injection2.StockOrderPlacingSubcomponent;
import com.cytatix.operator.injection.component.StoreListSubcomponent;
import com.cytatix.operator.injection.component.SupplierDetailSubcomponent;
import com.cytatix.operator.injection.component.SupplierListSubcomponent;
import com.cytatix.operator.injection2.SwitchStaffActivitySubcomponent;
import com.cytatix.operator.injection2.TransferCheckOutActivitySubcomponent;
import com.cytatix.operator.injection2.TransferOrderDetailSubcomponent;
import com.cytatix.operator.injection.component.UnitSettingSubcomponent;
import com.cytatix.operator.injection2.VisitorRecordFragmentSubcomponent;
import com.cytatix.operator.injection2.VoiceBroadcastSubcomponent;
import com.cytatix.operator.injection2.WarehouseActivitySubcomponent;
import com.cytatix.operator.injection2.WarehouseSettingActivitySubcomponent;
import com.cytatix.operator.pojo.LabelPrintTemplate;

import javax.inject.Provider;

/**
 * Holds one javax.inject Provider per subcomponent factory, plus three providers typed as
 * Application, TransferManager and LabelPrintTemplate. The provider fields are not final, so
 * nothing here stops them being reassigned after initialize has run.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Go by the declared type, not the field name: this provider supplies SplashSubcomponent
     * factories.
     */
    private Provider<SplashSubcomponent.Factory> activityBuilderProvider;
    /**
     * Go by the declared type, not the field name: this provider supplies
     * BaseBizActivitySubcomponent factories.
     */
    private Provider<BaseBizActivitySubcomponent.Factory> adapterBuilderProvider;
    private Provider<WarehouseActivitySubcomponent.Factory> warehouseActivityBuilder;
    /**
     * This provider supplies TransferOrderDetailSubcomponent factories only.
     */
    private Provider<TransferOrderDetailSubcomponent.Factory> activitySubcomponentBuilderProvider;
    private Provider<StockOrderPaySubcomponent.Factory> stockOrderPayActivityBuilder;
    private Provider<SettleRecordSubcomponent.Factory> settleRecordActivityBuilder;
    private Provider<SettleDetailSubcomponent.Factory> settleDetailActivityBuilder;
    private Provider<ClearSupplierDebtSubcomponent.Factory> clearSupplierDebtActivityBuilder;
    private Provider<OrderReceiptSubcomponent.Factory> orderReceiptActivityBuilder;
    private Provider<ProductMultipleShareSubcomponent.Factory> productMultipleShareActivityBuilder;
    private Provider<ClearCustomerDebtSubcomponent.Factory> clearCustomerDebtActivityBuilder;
    private Provider<AboutSubcomponent.Factory> aboutActivityBuilder;
    private Provider<InStockTaskActivitySubcomponent.Factory> inStockTaskActivityBuilder;
    private Provider<StockFlowActivitySubcomponent.Factory> stockFlowActivityBuilder;
    private Provider<CustomerDetailSubcomponent.Factory> customerDetailActivityBuilder;
    private Provider<DataLoadingSubcomponent.Factory> dataLoadingActivityBuilder;
    private Provider<BaseMainActivitySubcomponent.Factory> baseMainActivityBuilder;
    private Provider<TransferCheckOutActivitySubcomponent.Factory> transferCheckOutActivityBuilder;
    private Provider<DrawerMenuFragmentSubcomponent.Factory> drawerMenuFragmentBuilder;
    private Provider<SaleSubcomponent.Factory> saleActivityBuilder;
    private Provider<StatisticActivitySubcomponent.Factory> statisticActivityBuilder;
    private Provider<InStockOrderPlacingActivitySubcomponent.Factory> inStockOrderPlacingActivityBuilder;
    private Provider<ShareBenefitManagerSubcomponent.Factory> shareBenefitManagerActivityBuilder;
    private Provider<ProductListActivitySubcomponent.Factory> productListActivityBuilder;
    private Provider<QRCodeActivitySubcomponent.Factory> qrCodeActivityBuilder;
    private Provider<InStockOrderPlacingFragmentSubcomponent.Factory> inStockOrderPlacingFragmentBuilder;
    private Provider<CommonShoppingCartFragmentSubcomponent.Factory> commonShoppingCartFragmentBuilder;
    private Provider<AddProductSubcomponent.Factory> addProductActivityBuilder;
    private Provider<AddGraphicDetailsSubcomponent.Factory> addGraphicDetailsActivityBuilder;
    private Provider<ShareProductImageActivitySubcomponent.Factory> shareProductImageActivityBuilder;
    private Provider<SearchSubcomponent.Factory> searchActivityBuilder;
    private Provider<OrderPlacingActivitySubcomponent.Factory> orderPlacingActivityBuilder;
    private Provider<StockOrderPlacingSubcomponent.Factory> stockOrderPlacingActivityBuilder;
    private Provider<CheckOutActivitySubcomponent.Factory> checkOutActivityBuilder;
    private Provider<StockCheckOutSubcomponent.Factory> stockCheckOutActivityBuilder;
    private Provider<DeliveryOperationActivitySubcomponent.Factory> deliveryOperationActivityBuilder;
    private Provider<SpecDeliveryOperationActivitySubcomponent.Factory> specDeliveryOperationActivityBuilder;
    private Provider<MergeDeliveryTaskActivitySubcomponent.Factory> mergeDeliveryTaskActivityBuilder;
    private Provider<DeliveryOrderDetailActivitySubcomponent.Factory> deliveryOrderDetailActivityBuilder;
    private Provider<FastOrderActivitySubcomponent.Factory> fastOrderActivityBuilder;
    private Provider<FastOrderDetailActivitySubcomponent.Factory> fastOrderDetailActivityBuilder;
    private Provider<DeliveryListFragmentSubcomponent.Factory> deliveryListFragmentBuilder;
    private Provider<SearchProductListSubcomponent.Factory> searchProductListFragmentBuilder;
    private Provider<ProductListFragment2Subcomponent.Factory> productListFragment2Builder;
    private Provider<MainProductListFragmentSubcomponent.Factory> mainProductListFragmentBuilder;
    private Provider<StockCommonFragmentSubcomponent.Factory> stockCommonFragmentBuilder;
    private Provider<ChooseLoginActivitySubcomponent.Factory> chooseLoginActivityBuilder;
    private Provider<PhoneLoginSubcomponent.Factory> phoneLoginActivityBuilder;
    private Provider<HaveCorporationLoginSubcomponent.Factory> haveCorporationLoginActivityBuilder;
    private Provider<BindCorporationActivitySubcomponent.Factory> bindCorporationActivityBuilder;
    private Provider<SwitchStaffActivitySubcomponent.Factory> switchStaffActivityBuilder;
    private Provider<ProductMultipleChoiceFragmentSubcomponent.Factory> productMultipleChoiceFragmentBuilder;
    private Provider<ProductDetailFragmentSubcomponent.Factory> productDetailFragmentBuilder;
    private Provider<ProductDetailStockFragmentSubcomponent.Factory> productDetailStockFragmentBuilder;
    private Provider<DeliveryOrderListFragmentSubcomponent.Factory> deliveryOrderListFragmentBuilder;
    /**
     * Fields ending in Injector hold the same kind of object as those ending in Builder, a
     * Provider of a subcomponent Factory. The suffix changes nothing about how they are used.
     */
    private Provider<BulkOrderActivitySubcomponent.Factory> bulkOrderActivityInjector;
    private Provider<BatchModifyPriceActivitySubcomponent.Factory> batchModifyPriceActivityInjector;
    private Provider<BatchPriceLimitSubcomponent.Factory> batchPriceLimitActivityInjector;
    private Provider<BatchInventoryWarningActivitySubcomponent.Factory> batchInventoryWarningActivityInjector;
    private Provider<AddCustomerSubcomponent.Factory> addCustomerActivityInjector;
    private Provider<AddMultiWarehouseStockSubcomponent.Factory> addMultiWarehouseStockActivityInjector;
    private Provider<ElectronicBillActivitySubcomponent.Factory> electronicBillActivityInjector;
    private Provider<CustomerListSubcomponent.Factory> customerListFragmentInjector;
    private Provider<MessageListActivitySubcomponent.Factory> messageListActivityInjector;
    private Provider<SkuPriceEditActivitySubcomponent.Factory> skuPriceEditActivityInjector;
    private Provider<MessageDetailActivitySubcomponent.Factory> messageDetailActivityInjector;
    private Provider<ContractListActivitySubcomponent.Factory> contractListActivityInjector;
    private Provider<DeliverPrintTemplateActivitySubcomponent.Factory> deliverPrintTemplateActivityInjector;
    private Provider<VisitorRecordFragmentSubcomponent.Factory> visitorRecordFragmentInjector;
    private Provider<OfflineOrderReceiptActivitySubcomponent.Factory> offlineOrderReceiptActivityInjector;
    private Provider<WarehouseSettingActivitySubcomponent.Factory> warehouseSettingActivityInjector;
    private Provider<SaleSettingSubcomponent.Factory> saleSettingActivityInjector;
    private Provider<CloudSettingSubcomponent.Factory> cloudSettingActivityInjector;
    private Provider<PrintSettingActivitySubcomponent.Factory> printSettingActivityInjector;
    private Provider<OrderPlacingFragmentSubcomponent.Factory> orderPlacingFragmentInjector;
    /**
     * Go by the declared type, not the field name: this provider supplies
     * VoiceBroadcastSubcomponent factories.
     */
    private Provider<VoiceBroadcastSubcomponent.Factory> stockProductDetailBuilderProvider;
    private Provider<CurrencySettingActivitySubcomponent.Factory> currencySettingActivityInjector;
    private Provider<CorpMangerActivitySubcomponent.Factory> corpMangerActivityInjector;
    private Provider<OrderLogActivitySubcomponent.Factory> orderLogActivityInjector;
    private Provider<LabelPrintSettingSubcomponent.Factory> labelPrintSettingActivityBuilder;
    private Provider<LabelPrintTemplateListSubcomponent.Factory> labelPrintTemplateListActivityBuilder;
    private Provider<EditStoreSubcomponent.Factory> editStoreActivityBuilder;
    private Provider<HistoryOrderSubcomponent.Factory> historyOrderActivityBuilder;
    private Provider<OrderListFragmentSubcomponent.Factory> orderListFragmentBuilder;
    private Provider<StockFindOrderActivitySubcomponent.Factory> stockFindOrderActivityBuilder;
    private Provider<DeliDeliveryOrderDetailSubcomponent.Factory> deliDeliveryOrderDetailActivityBuilder;
    private Provider<ProductSettingActivitySubcomponent.Factory> productSettingActivityBuilder;
    private Provider<MessageActivitySubcomponent.Factory> messageActivityBuilder;
    private Provider<PortManagerSubcomponent.Factory> portManagerActivityBuilder;
    private Provider<ChoosePortSubcomponent.Factory> choosePortActivityBuilder;
    private Provider<PortDetailSubcomponent.Factory> portDetailActivityBuilder;
    private Provider<PayOrderSubcomponent.Factory> payOrderActivityBuilder;
    private Provider<RenewRecordActivitySubcomponent.Factory> renewRecordActivityBuilder;
    private Provider<SelectProductSubcomponent.Factory> selectProductActivityBuilder;
    private Provider<StockDetailActivitySubcomponent.Factory> stockDetailActivityBuilder;
    private Provider<CloudPrinterSubcomponent.Factory> cloudPrinterActivityBuilder;
    private Provider<BindCloudPrinterSubcomponent.Factory> bindCloudPrinterActivityBuilder;
    private Provider<BuyPortActivitySubcomponent.Factory> buyPortActivityBuilder;
    private Provider<CorpServiceSubcomponent.Factory> corpServiceActivityBuilder;
    private Provider<CorpOpenOfficialActivitySubcomponent.Factory> corpOpenOfficialActivityBuilder;
    private Provider<CorpUpgradeActivitySubcomponent.Factory> corpUpgradeActivityBuilder;
    private Provider<BuyPCActivitySubcomponent.Factory> buyPCActivityBuilder;
    private Provider<LiveOpenActivitySubcomponent.Factory> liveOpenActivityBuilder;
    private Provider<AddStaffSubcomponent.Factory> addStaffActivityBuilder;
    private Provider<OfflineOrderPlacingActivitySubcomponent.Factory> offlineOrderPlacingActivityBuilder;
    private Provider<AllFlowSubcomponent.Factory> allFlowFragmentBuilder;
    private Provider<CompanyMembersActivitySubcomponent.Factory> companyMembersActivityBuilder;
    private Provider<IncomeFlowFragmentSubcomponent.Factory> incomeFlowFragmentBuilder;
    private Provider<SupplierListSubcomponent.Factory> supplierListActivityBuilder;
    private Provider<SupplierDetailSubcomponent.Factory> supplierDetailActivityBuilder;
    private Provider<StaffListSubcomponent.Factory> staffListActivityBuilder;
    private Provider<PaymentAccountSubcomponent.Factory> paymentAccountActivityBuilder;
    private Provider<UnitSettingSubcomponent.Factory> unitSettingActivityBuilder;
    private Provider<StoreListSubcomponent.Factory> storeListActivityBuilder;
    private Provider<ExpenseListSubcomponent.Factory> expenseListActivityBuilder;
    private Provider<InventoryCheckSubcomponent.Factory> inventoryCheckActivityBuilder;
    /**
     * These three providers are typed as the objects themselves, not as subcomponent factories. A
     * get() on them returns an Application, a TransferManager or a LabelPrintTemplate directly.
     */
    private Provider<Application> applicationProvider;
    private Provider<TransferManager> transferManagerProvider;
    private Provider<LabelPrintTemplate> labelPrintTemplateProvider;

    // Registers the providers that create the subcomponent factories.
    private void initialize(ServiceModule serviceModuleParam, AppModule appModuleParam, OfflineDataModule offlineDataModuleParam, RequestModule requestModuleParam) {
        // Each provider is an anonymous class, so it keeps a reference to this component for as
        // long as it lives. Its get() builds a new builder on every call and caches nothing: two
        // calls return two distinct factory objects. A caller that needs one factory for several
        // uses must keep the instance it received. Nothing in this method calls get(), so no
        // builder is created here, only the providers. None of these assignments reads another
        // field, so their order can change without effect. get() itself touches no shared field,
        // so concurrent calls each receive their own builder.
        this.activityBuilderProvider = new Provider<SplashSubcomponent.Factory>() {
            @Override
            public SplashSubcomponent.Factory get() {
                return new SplashActivitySubcomponentBuilder();
            }
        };
        // Every get() declares its Factory return type, so the compiler rejects a builder that
        // does not implement that factory. Pairing a builder with the wrong provider therefore
        // fails at compile time, not at runtime.
        this.adapterBuilderProvider = new Provider<BaseBizActivitySubcomponent.Factory>() {
            @Override
            public BaseBizActivitySubcomponent.Factory get() {
                return new BaseBizActivitySubcomponentBuilder();
            }
        };
        this.warehouseActivityBuilder = new Provider<WarehouseActivitySubcomponent.Factory>() {
            @Override
            public WarehouseActivitySubcomponent.Factory get() {
                return new WarehouseActivitySubcomponentBuilder();
            }
        };
        this.activitySubcomponentBuilderProvider = new Provider<TransferOrderDetailSubcomponent.Factory>() {
            @Override
            public TransferOrderDetailSubcomponent.Factory get() {
                // The builder's class name includes Activity but the factory type does not. Only
                // the return type ties this builder to TransferOrderDetailSubcomponent.
                return new TransferOrderDetailActivitySubcomponentBuilder();
            }
        };
        this.stockOrderPayActivityBuilder = new Provider<StockOrderPaySubcomponent.Factory>() {
            @Override
            public StockOrderPaySubcomponent.Factory get() {
                return new StockOrderPayActivitySubcomponentBuilder();
            }
        };
        this.settleRecordActivityBuilder = new Provider<SettleRecordSubcomponent.Factory>() {
            @Override
            public SettleRecordSubcomponent.Factory get() {
                return new SettleRecordActivitySubcomponentBuilder();
            }
        };
        this.settleDetailActivityBuilder = new Provider<SettleDetailSubcomponent.Factory>() {
            @Override
            public SettleDetailSubcomponent.Factory get() {
                return new SettleDetailActivitySubcomponentBuilder();
            }
        };
        this.clearSupplierDebtActivityBuilder = new Provider<ClearSupplierDebtSubcomponent.Factory>() {
            @Override
            public ClearSupplierDebtSubcomponent.Factory get() {
                return new ClearSupplierDebtActivitySubcomponentBuilder();
            }
        };
        this.orderReceiptActivityBuilder = new Provider<OrderReceiptSubcomponent.Factory>() {
            @Override
            public OrderReceiptSubcomponent.Factory get() {
                return new OrderReceiptActivitySubcomponentBuilder();
            }
        };
        this.productMultipleShareActivityBuilder = new Provider<ProductMultipleShareSubcomponent.Factory>() {
            @Override
            public ProductMultipleShareSubcomponent.Factory get() {
                return new ProductMultipleShareActivitySubcomponentBuilder();
            }
        };
        this.clearCustomerDebtActivityBuilder = new Provider<ClearCustomerDebtSubcomponent.Factory>() {
            @Override
            public ClearCustomerDebtSubcomponent.Factory get() {
                return new ClearCustomerDebtActivitySubcomponentBuilder();
            }
        };
        this.aboutActivityBuilder = new Provider<AboutSubcomponent.Factory>() {
            @Override
            public AboutSubcomponent.Factory get() {
                return new AboutActivitySubcomponentBuilder();
            }
        };
        this.inStockTaskActivityBuilder = new Provider<InStockTaskActivitySubcomponent.Factory>() {
            @Override
            public InStockTaskActivitySubcomponent.Factory get() {
                return new InStockTaskActivitySubcomponentBuilder();
            }
        };
        this.stockFlowActivityBuilder = new Provider<StockFlowActivitySubcomponent.Factory>() {
            @Override
            public StockFlowActivitySubcomponent.Factory get() {
                return new StockFlowActivitySubcomponentBuilder();
            }
        };
        this.customerDetailActivityBuilder = new Provider<CustomerDetailSubcomponent.Factory>() {
            @Override
            public CustomerDetailSubcomponent.Factory get() {
                return new CustomerDetailActivitySubcomponentBuilder();
            }
        };
        // The data-loading factory, like all the others here, is built only when get() is called,
        // not when the component is set up.
        this.dataLoadingActivityBuilder = new Provider<DataLoadingSubcomponent.Factory>() {
            @Override
            public DataLoadingSubcomponent.Factory get() {
                return new DataLoadingActivitySubcomponentBuilder();
            }
        };
        this.baseMainActivityBuilder = new Provider<BaseMainActivitySubcomponent.Factory>() {
            @Override
            public BaseMainActivitySubcomponent.Factory get() {
                // BaseMainActivitySubcomponentBuilder is a separate class from
                // BaseBizActivitySubcomponentBuilder, which is held by adapterBuilderProvider. The
                // two are not interchangeable.
                return new BaseMainActivitySubcomponentBuilder();
            }
        };
        this.transferCheckOutActivityBuilder = new Provider<TransferCheckOutActivitySubcomponent.Factory>() {
            @Override
            public TransferCheckOutActivitySubcomponent.Factory get() {
                return new TransferCheckOutActivitySubcomponentBuilder();
            }
        };
        this.drawerMenuFragmentBuilder = new Provider<DrawerMenuFragmentSubcomponent.Factory>() {
            @Override
            public DrawerMenuFragmentSubcomponent.Factory get() {
                return new DrawerMenuFragmentSubcomponentBuilder();
            }
        };
        this.saleActivityBuilder = new Provider<SaleSubcomponent.Factory>() {
            @Override
            public SaleSubcomponent.Factory get() {
                return new SaleActivitySubcomponentBuilder();
            }
        };
        this.statisticActivityBuilder = new Provider<StatisticActivitySubcomponent.Factory>() {
            @Override
            public StatisticActivitySubcomponent.Factory get() {
                // The builder class is StatisticActivity2SubcomponentBuilder, with the 2 inside
                // its name, yet it yields StatisticActivitySubcomponent.Factory. Search for the
                // builder by that exact name.
                return new StatisticActivity2SubcomponentBuilder();
            }
        };
        this.inStockOrderPlacingActivityBuilder = new Provider<InStockOrderPlacingActivitySubcomponent.Factory>() {
            @Override
            public InStockOrderPlacingActivitySubcomponent.Factory get() {
                return new InStockOrderPlacingActivitySubcomponentBuilder();
            }
        };
        this.shareBenefitManagerActivityBuilder = new Provider<ShareBenefitManagerSubcomponent.Factory>() {
            @Override
            public ShareBenefitManagerSubcomponent.Factory get() {
                return new ShareBenefitManagerActivitySubcomponentBuilder();
            }
        };
        this.productListActivityBuilder = new Provider<ProductListActivitySubcomponent.Factory>() {
            @Override
            public ProductListActivitySubcomponent.Factory get() {
                return new ProductListActivitySubcomponentBuilder();
            }
        };
        this.qrCodeActivityBuilder = new Provider<QRCodeActivitySubcomponent.Factory>() {
            @Override
            public QRCodeActivitySubcomponent.Factory get() {
                return new QRCodeActivitySubcomponentBuilder();
            }
        };
        this.inStockOrderPlacingFragmentBuilder = new Provider<InStockOrderPlacingFragmentSubcomponent.Factory>() {
            @Override
            public InStockOrderPlacingFragmentSubcomponent.Factory get() {
                return new InStockOrderPlacingFragmentSubcomponentBuilder();
            }
        };
        this.commonShoppingCartFragmentBuilder = new Provider<CommonShoppingCartFragmentSubcomponent.Factory>() {
            @Override
            public CommonShoppingCartFragmentSubcomponent.Factory get() {
                return new CommonShoppingCartFragmentSubcomponentBuilder();
            }
        };
        this.addProductActivityBuilder = new Provider<AddProductSubcomponent.Factory>() {
            @Override
            public AddProductSubcomponent.Factory get() {
                return new AddProductActivitySubcomponentBuilder();
            }
        };
        this.addGraphicDetailsActivityBuilder = new Provider<AddGraphicDetailsSubcomponent.Factory>() {
            @Override
            public AddGraphicDetailsSubcomponent.Factory get() {
                return new AddGraphicDetailsActivitySubcomponentBuilder();
            }
        };
        this.shareProductImageActivityBuilder = new Provider<ShareProductImageActivitySubcomponent.Factory>() {
            @Override
            public ShareProductImageActivitySubcomponent.Factory get() {
                return new ShareProductImageActivitySubcomponentBuilder();
            }
        };
        this.searchActivityBuilder = new Provider<SearchSubcomponent.Factory>() {
            @Override
            public SearchSubcomponent.Factory get() {
                return new SearchActivitySubcomponentBuilder();
            }
        };
        this.orderPlacingActivityBuilder = new Provider<OrderPlacingActivitySubcomponent.Factory>() {
            @Override
            public OrderPlacingActivitySubcomponent.Factory get() {
                // Three order-placing providers use three different builders. This one uses
                // OrderPlacingActivitySubcomponentBuilder. orderPlacingFragmentInjector uses
                // OrderPlacingSubcomponentBuilder. offlineOrderPlacingActivityBuilder uses
                // OrderPlacingActivitySubcomponentBuilder2. Keep each with its own factory type.
                return new OrderPlacingActivitySubcomponentBuilder();
            }
        };
        this.stockOrderPlacingActivityBuilder = new Provider<StockOrderPlacingSubcomponent.Factory>() {
            @Override
            public StockOrderPlacingSubcomponent.Factory get() {
                // The stock order-placing factory comes from its own builder, separate from the
                // order-placing builder above.
                return new StockOrderPlacingActivitySubcomponentBuilder();
            }
        };
        this.checkOutActivityBuilder = new Provider<CheckOutActivitySubcomponent.Factory>() {
            @Override
            public CheckOutActivitySubcomponent.Factory get() {
                // This provider and stockCheckOutActivityBuilder use separate builders,
                // CheckOutSubcomponentBuilder and StockCheckOutSubcomponentBuilder. The builder
                // name here drops the word Activity that the factory type carries.
                return new CheckOutSubcomponentBuilder();
            }
        };
        this.stockCheckOutActivityBuilder = new Provider<StockCheckOutSubcomponent.Factory>() {
            @Override
            public StockCheckOutSubcomponent.Factory get() {
                return new StockCheckOutSubcomponentBuilder();
            }
        };
        this.deliveryOperationActivityBuilder = new Provider<DeliveryOperationActivitySubcomponent.Factory>() {
            @Override
            public DeliveryOperationActivitySubcomponent.Factory get() {
                // From here on, many builder names drop the Activity or Fragment word that their
                // factory type carries. The return type is the reliable link between provider and
                // builder.
                return new DeliveryOperationSubcomponentBuilder();
            }
        };
        this.specDeliveryOperationActivityBuilder = new Provider<SpecDeliveryOperationActivitySubcomponent.Factory>() {
            @Override
            public SpecDeliveryOperationActivitySubcomponent.Factory get() {
                // SpecDeliveryOperationSubcomponentBuilder and
                // DeliveryOperationSubcomponentBuilder build different factory types, despite the
                // shared stem.
                return new SpecDeliveryOperationSubcomponentBuilder();
            }
        };
        this.mergeDeliveryTaskActivityBuilder = new Provider<MergeDeliveryTaskActivitySubcomponent.Factory>() {
            @Override
            public MergeDeliveryTaskActivitySubcomponent.Factory get() {
                return new MergeDeliveryTaskSubcomponentBuilder();
            }
        };
        this.deliveryOrderDetailActivityBuilder = new Provider<DeliveryOrderDetailActivitySubcomponent.Factory>() {
            @Override
            public DeliveryOrderDetailActivitySubcomponent.Factory get() {
                // This is the builder without a suffix. deliDeliveryOrderDetailActivityBuilder
                // uses DeliveryOrderDetailSubcomponentBuilder2 for
                // DeliDeliveryOrderDetailSubcomponent, so the two must not be swapped.
                return new DeliveryOrderDetailSubcomponentBuilder();
            }
        };
        this.fastOrderActivityBuilder = new Provider<FastOrderActivitySubcomponent.Factory>() {
            @Override
            public FastOrderActivitySubcomponent.Factory get() {
                return new FastOrderSubcomponentBuilder();
            }
        };
        this.fastOrderDetailActivityBuilder = new Provider<FastOrderDetailActivitySubcomponent.Factory>() {
            @Override
            public FastOrderDetailActivitySubcomponent.Factory get() {
                // The fast-order list and the fast-order detail each have their own builder and
                // factory type.
                return new FastOrderDetailSubcomponentBuilder();
            }
        };
        this.deliveryListFragmentBuilder = new Provider<DeliveryListFragmentSubcomponent.Factory>() {
            @Override
            public DeliveryListFragmentSubcomponent.Factory get() {
                return new DeliveryListFragmentSubcomponentBuilder();
            }
        };
        this.searchProductListFragmentBuilder = new Provider<SearchProductListSubcomponent.Factory>() {
            @Override
            public SearchProductListSubcomponent.Factory get() {
                // The field name says fragment, but the factory type is
                // SearchProductListSubcomponent. The builder name keeps the word Fragment.
                return new SearchProductListFragmentSubcomponentBuilder();
            }
        };
        this.productListFragment2Builder = new Provider<ProductListFragment2Subcomponent.Factory>() {
            @Override
            public ProductListFragment2Subcomponent.Factory get() {
                // ProductListFragment2 is the type's own name. It is separate from
                // MainProductListFragmentSubcomponent and from ProductListActivitySubcomponent.
                return new ProductListFragment2SubcomponentBuilder();
            }
        };
        this.mainProductListFragmentBuilder = new Provider<MainProductListFragmentSubcomponent.Factory>() {
            @Override
            public MainProductListFragmentSubcomponent.Factory get() {
                return new MainProductListFragmentSubcomponentBuilder();
            }
        };
        this.stockCommonFragmentBuilder = new Provider<StockCommonFragmentSubcomponent.Factory>() {
            @Override
            public StockCommonFragmentSubcomponent.Factory get() {
                return new StockCommonFragmentSubcomponentBuilder();
            }
        };
        this.chooseLoginActivityBuilder = new Provider<ChooseLoginActivitySubcomponent.Factory>() {
            @Override
            public ChooseLoginActivitySubcomponent.Factory get() {
                // The login-related providers that follow (choose login, phone login,
                // have-corporation login, bind corporation, switch staff) each have their own
                // builder and factory type.
                return new ChooseLoginSubcomponentBuilder();
            }
        };
        this.phoneLoginActivityBuilder = new Provider<PhoneLoginSubcomponent.Factory>() {
            @Override
            public PhoneLoginSubcomponent.Factory get() {
                return new PhoneLoginSubcomponentBuilder();
            }
        };
        this.haveCorporationLoginActivityBuilder = new Provider<HaveCorporationLoginSubcomponent.Factory>() {
            @Override
            public HaveCorporationLoginSubcomponent.Factory get() {
                return new HaveCorporationLoginSubcomponentBuilder();
            }
        };
        this.bindCorporationActivityBuilder = new Provider<BindCorporationActivitySubcomponent.Factory>() {
            @Override
            public BindCorporationActivitySubcomponent.Factory get() {
                return new BindCorporationSubcomponentBuilder();
            }
        };
        this.switchStaffActivityBuilder = new Provider<SwitchStaffActivitySubcomponent.Factory>() {
            @Override
            public SwitchStaffActivitySubcomponent.Factory get() {
                return new SwitchStaffSubcomponentBuilder();
            }
        };
        this.productMultipleChoiceFragmentBuilder = new Provider<ProductMultipleChoiceFragmentSubcomponent.Factory>() {
            @Override
            public ProductMultipleChoiceFragmentSubcomponent.Factory get() {
                // The factory type is a fragment subcomponent, but the builder name omits the word
                // Fragment.
                return new ProductMultipleChoiceSubcomponentBuilder();
            }
        };
        this.productDetailFragmentBuilder = new Provider<ProductDetailFragmentSubcomponent.Factory>() {
            @Override
            public ProductDetailFragmentSubcomponent.Factory get() {
                return new ProductDetailSubcomponentBuilder();
            }
        };
        this.productDetailStockFragmentBuilder = new Provider<ProductDetailStockFragmentSubcomponent.Factory>() {
            @Override
            public ProductDetailStockFragmentSubcomponent.Factory get() {
                // The product-detail-stock builder is separate from
                // ProductDetailSubcomponentBuilder just above, and each yields a different
                // fragment factory.
                return new ProductDetailStockSubcomponentBuilder();
            }
        };
        this.deliveryOrderListFragmentBuilder = new Provider<DeliveryOrderListFragmentSubcomponent.Factory>() {
            @Override
            public DeliveryOrderListFragmentSubcomponent.Factory get() {
                // The builder name omits the word Fragment. This is separate from
                // deliveryListFragmentBuilder, which uses DeliveryListFragmentSubcomponentBuilder.
                return new DeliveryOrderListSubcomponentBuilder();
            }
        };
        this.bulkOrderActivityInjector = new Provider<BulkOrderActivitySubcomponent.Factory>() {
            @Override
            public BulkOrderActivitySubcomponent.Factory get() {
                // The batch and bulk providers that follow each use a builder named without the
                // word Activity. The factory type is what identifies them.
                return new BulkOrderSubcomponentBuilder();
            }
        };
        this.batchModifyPriceActivityInjector = new Provider<BatchModifyPriceActivitySubcomponent.Factory>() {
            @Override
            public BatchModifyPriceActivitySubcomponent.Factory get() {
                return new BatchModifyPriceSubcomponentBuilder();
            }
        };
        this.batchPriceLimitActivityInjector = new Provider<BatchPriceLimitSubcomponent.Factory>() {
            @Override
            public BatchPriceLimitSubcomponent.Factory get() {
                return new BatchPriceLimitSubcomponentBuilder();
            }
        };
        this.batchInventoryWarningActivityInjector = new Provider<BatchInventoryWarningActivitySubcomponent.Factory>() {
            @Override
            public BatchInventoryWarningActivitySubcomponent.Factory get() {
                return new BatchInventoryWarningSubcomponentBuilder();
            }
        };
        this.addMultiWarehouseStockActivityInjector = new Provider<AddMultiWarehouseStockSubcomponent.Factory>() {
            @Override
            public AddMultiWarehouseStockSubcomponent.Factory get() {
                return new AddMultiWarehouseStockSubcomponentBuilder();
            }
        };
        this.customerListFragmentInjector = new Provider<CustomerListSubcomponent.Factory>() {
            @Override
            public CustomerListSubcomponent.Factory get() {
                // The field name says fragment, but the type is CustomerListSubcomponent. The
                // builder is CustomerListSubcomponentBuilder.
                return new CustomerListSubcomponentBuilder();
            }
        };
        this.messageListActivityInjector = new Provider<MessageListActivitySubcomponent.Factory>() {
            @Override
            public MessageListActivitySubcomponent.Factory get() {
                // Message list, message detail and the plain message screen
                // (messageActivityBuilder) use three separate builders.
                return new MessageListSubcomponentBuilder();
            }
        };
        this.messageDetailActivityInjector = new Provider<MessageDetailActivitySubcomponent.Factory>() {
            @Override
            public MessageDetailActivitySubcomponent.Factory get() {
                return new MessageDetailSubcomponentBuilder();
            }
        };
        this.contractListActivityInjector = new Provider<ContractListActivitySubcomponent.Factory>() {
            @Override
            public ContractListActivitySubcomponent.Factory get() {
                return new ContractListSubcomponentBuilder();
            }
        };
        this.visitorRecordFragmentInjector = new Provider<VisitorRecordFragmentSubcomponent.Factory>() {
            @Override
            public VisitorRecordFragmentSubcomponent.Factory get() {
                // The field name says fragment, but the builder is
                // VisitorRecordSubcomponentBuilder. It yields
                // VisitorRecordFragmentSubcomponent.Factory.
                return new VisitorRecordSubcomponentBuilder();
            }
        };
        this.warehouseSettingActivityInjector = new Provider<WarehouseSettingActivitySubcomponent.Factory>() {
            @Override
            public WarehouseSettingActivitySubcomponent.Factory get() {
                // Each settings screen (warehouse, sale, cloud, print, currency, product, label
                // print) has its own builder and factory type.
                return new WarehouseSettingSubcomponentBuilder();
            }
        };
        this.saleSettingActivityInjector = new Provider<SaleSettingSubcomponent.Factory>() {
            @Override
            public SaleSettingSubcomponent.Factory get() {
                return new SaleSettingSubcomponentBuilder();
            }
        };
        this.cloudSettingActivityInjector = new Provider<CloudSettingSubcomponent.Factory>() {
            @Override
            public CloudSettingSubcomponent.Factory get() {
                return new CloudSettingSubcomponentBuilder();
            }
        };
        this.printSettingActivityInjector = new Provider<PrintSettingActivitySubcomponent.Factory>() {
            @Override
            public PrintSettingActivitySubcomponent.Factory get() {
                return new PrintSettingSubcomponentBuilder();
            }
        };
        this.orderPlacingFragmentInjector = new Provider<OrderPlacingFragmentSubcomponent.Factory>() {
            @Override
            public OrderPlacingFragmentSubcomponent.Factory get() {
                // The field name says fragment, but the builder is
                // OrderPlacingSubcomponentBuilder. Do not confuse it with
                // OrderPlacingActivitySubcomponentBuilder, which is used by
                // orderPlacingActivityBuilder.
                return new OrderPlacingSubcomponentBuilder();
            }
        };
        this.stockProductDetailBuilderProvider = new Provider<VoiceBroadcastSubcomponent.Factory>() {
            @Override
            public VoiceBroadcastSubcomponent.Factory get() {
                // The voice-broadcast factory is reached through
                // stockProductDetailBuilderProvider.
                return new VoiceBroadcastSubcomponentBuilder();
            }
        };
        this.currencySettingActivityInjector = new Provider<CurrencySettingActivitySubcomponent.Factory>() {
            @Override
            public CurrencySettingActivitySubcomponent.Factory get() {
                return new CurrencySettingSubcomponentBuilder();
            }
        };
        this.corpMangerActivityInjector = new Provider<CorpMangerActivitySubcomponent.Factory>() {
            @Override
            public CorpMangerActivitySubcomponent.Factory get() {
                // The field and the factory type spell CorpManger, while the builder spells
                // CorpManager. A search for either spelling alone misses the other.
                return new CorpManagerSubcomponentBuilder();
            }
        };
        this.orderLogActivityInjector = new Provider<OrderLogActivitySubcomponent.Factory>() {
            @Override
            public OrderLogActivitySubcomponent.Factory get() {
                return new OrderLogSubcomponentBuilder();
            }
        };
        this.labelPrintSettingActivityBuilder = new Provider<LabelPrintSettingSubcomponent.Factory>() {
            @Override
            public LabelPrintSettingSubcomponent.Factory get() {
                // Label print setting and label print template list use separate builders and
                // factory types.
                return new LabelPrintSettingSubcomponentBuilder();
            }
        };
        this.labelPrintTemplateListActivityBuilder = new Provider<LabelPrintTemplateListSubcomponent.Factory>() {
            @Override
            public LabelPrintTemplateListSubcomponent.Factory get() {
                return new LabelPrintTemplateListSubcomponentBuilder();
            }
        };
        this.editStoreActivityBuilder = new Provider<EditStoreSubcomponent.Factory>() {
            @Override
            public EditStoreSubcomponent.Factory get() {
                return new EditStoreSubcomponentBuilder();
            }
        };
        this.historyOrderActivityBuilder = new Provider<HistoryOrderSubcomponent.Factory>() {
            @Override
            public HistoryOrderSubcomponent.Factory get() {
                return new HistoryOrderSubcomponentBuilder();
            }
        };
        this.orderListFragmentBuilder = new Provider<OrderListFragmentSubcomponent.Factory>() {
            @Override
            public OrderListFragmentSubcomponent.Factory get() {
                // The field name says fragment, but the builder is OrderListSubcomponentBuilder.
                // It yields OrderListFragmentSubcomponent.Factory.
                return new OrderListSubcomponentBuilder();
            }
        };
        this.stockFindOrderActivityBuilder = new Provider<StockFindOrderActivitySubcomponent.Factory>() {
            @Override
            public StockFindOrderActivitySubcomponent.Factory get() {
                return new StockFindOrderSubcomponentBuilder();
            }
        };
        this.deliDeliveryOrderDetailActivityBuilder = new Provider<DeliDeliveryOrderDetailSubcomponent.Factory>() {
            @Override
            public DeliDeliveryOrderDetailSubcomponent.Factory get() {
                // DeliveryOrderDetailSubcomponentBuilder2 yields
                // DeliDeliveryOrderDetailSubcomponent.Factory. The builder without the 2 belongs
                // to deliveryOrderDetailActivityBuilder.
                return new DeliveryOrderDetailSubcomponentBuilder2();
            }
        };
        this.productSettingActivityBuilder = new Provider<ProductSettingActivitySubcomponent.Factory>() {
            @Override
            public ProductSettingActivitySubcomponent.Factory get() {
                return new ProductSettingSubcomponentBuilder();
            }
        };
        this.messageActivityBuilder = new Provider<MessageActivitySubcomponent.Factory>() {
            @Override
            public MessageActivitySubcomponent.Factory get() {
                return new MessageSubcomponentBuilder();
            }
        };
        this.portManagerActivityBuilder = new Provider<PortManagerSubcomponent.Factory>() {
            @Override
            public PortManagerSubcomponent.Factory get() {
                // The port-related providers (manager, choose, detail, buy) each have their own
                // builder and factory type.
                return new PortManagerSubcomponentBuilder();
            }
        };
        this.choosePortActivityBuilder = new Provider<ChoosePortSubcomponent.Factory>() {
            @Override
            public ChoosePortSubcomponent.Factory get() {
                return new ChoosePortActivitySubcomponentBuilder();
            }
        };
        this.portDetailActivityBuilder = new Provider<PortDetailSubcomponent.Factory>() {
            @Override
            public PortDetailSubcomponent.Factory get() {
                return new PortDetailActivitySubcomponentBuilder();
            }
        };
        this.payOrderActivityBuilder = new Provider<PayOrderSubcomponent.Factory>() {
            @Override
            public PayOrderSubcomponent.Factory get() {
                // The pay-order factory is separate from stockOrderPayActivityBuilder, which
                // yields StockOrderPaySubcomponent factories.
                return new PayOrderActivitySubcomponentBuilder();
            }
        };
        this.renewRecordActivityBuilder = new Provider<RenewRecordActivitySubcomponent.Factory>() {
            @Override
            public RenewRecordActivitySubcomponent.Factory get() {
                return new RenewRecordActivitySubcomponentBuilder();
            }
        };
        this.selectProductActivityBuilder = new Provider<SelectProductSubcomponent.Factory>() {
            @Override
            public SelectProductSubcomponent.Factory get() {
                return new SelectProductActivitySubcomponentBuilder();
            }
        };
        this.stockDetailActivityBuilder = new Provider<StockDetailActivitySubcomponent.Factory>() {
            @Override
            public StockDetailActivitySubcomponent.Factory get() {
                return new StockDetailActivitySubcomponentBuilder();
            }
        };
        this.cloudPrinterActivityBuilder = new Provider<CloudPrinterSubcomponent.Factory>() {
            @Override
            public CloudPrinterSubcomponent.Factory get() {
                // CloudPrinterActivitySubcomponentBuilder and
                // BindCloudPrinterActivitySubcomponentBuilder build different factory types,
                // despite the shared stem.
                return new CloudPrinterActivitySubcomponentBuilder();
            }
        };
        this.bindCloudPrinterActivityBuilder = new Provider<BindCloudPrinterSubcomponent.Factory>() {
            @Override
            public BindCloudPrinterSubcomponent.Factory get() {
                return new BindCloudPrinterActivitySubcomponentBuilder();
            }
        };
        this.buyPortActivityBuilder = new Provider<BuyPortActivitySubcomponent.Factory>() {
            @Override
            public BuyPortActivitySubcomponent.Factory get() {
                return new BuyPortActivitySubcomponentBuilder();
            }
        };
        this.corpServiceActivityBuilder = new Provider<CorpServiceSubcomponent.Factory>() {
            @Override
            public CorpServiceSubcomponent.Factory get() {
                // The corp service, corp open official and corp upgrade providers each use their
                // own builder.
                return new CorpServiceActivitySubcomponentBuilder();
            }
        };
        this.corpOpenOfficialActivityBuilder = new Provider<CorpOpenOfficialActivitySubcomponent.Factory>() {
            @Override
            public CorpOpenOfficialActivitySubcomponent.Factory get() {
                return new CorpOpenOfficialActivitySubcomponentBuilder();
            }
        };
        this.corpUpgradeActivityBuilder = new Provider<CorpUpgradeActivitySubcomponent.Factory>() {
            @Override
            public CorpUpgradeActivitySubcomponent.Factory get() {
                return new CorpUpgradeActivitySubcomponentBuilder();
            }
        };
        this.buyPCActivityBuilder = new Provider<BuyPCActivitySubcomponent.Factory>() {
            @Override
            public BuyPCActivitySubcomponent.Factory get() {
                return new BuyPCActivitySubcomponentBuilder();
            }
        };
        this.liveOpenActivityBuilder = new Provider<LiveOpenActivitySubcomponent.Factory>() {
            @Override
            public LiveOpenActivitySubcomponent.Factory get() {
                return new LiveOpenActivitySubcomponentBuilder();
            }
        };
        this.addStaffActivityBuilder = new Provider<AddStaffSubcomponent.Factory>() {
            @Override
            public AddStaffSubcomponent.Factory get() {
                return new AddStaffActivitySubcomponentBuilder();
            }
        };
        this.offlineOrderPlacingActivityBuilder = new Provider<OfflineOrderPlacingActivitySubcomponent.Factory>() {
            @Override
            public OfflineOrderPlacingActivitySubcomponent.Factory get() {
                // The offline order-placing factory uses OrderPlacingActivitySubcomponentBuilder2,
                // not the unsuffixed builder used by orderPlacingActivityBuilder. The suffix is
                // the only difference in the names.
                return new OrderPlacingActivitySubcomponentBuilder2();
            }
        };
    }
}
