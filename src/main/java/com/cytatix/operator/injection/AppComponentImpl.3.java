package com.cytatix.operator.injection;

import com.cytatix.operator.base.GlobalErrorHandler;
import com.cytatix.operator.base.HotfixManager;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.common.screenShot.ScreenShotManager;
import com.cytatix.operator.common.screenShot.ServiceLifecycleObserver;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.k.presenter.ManagerRegistry;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;
import com.cytatix.operator.injection2.AddCustomerSubcomponent;
import com.cytatix.operator.injection2.AddDistributionSubcomponent;
import com.cytatix.operator.injection2.AddFlowSubcomponent;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.injection2.AutoPrintTemplateActivitySubcomponent;
import com.cytatix.operator.injection.module.BatchPrintLabelActivitySubcomponent;
import com.cytatix.operator.injection.module.BatchPrintLabelFragmentSubcomponent;
import com.cytatix.operator.injection2.BatchUpdateStockSubcomponent;
import com.cytatix.operator.injection2.CheckOutSettingActivitySubcomponent;
import com.cytatix.operator.injection2.CloudCustomSubcomponent;
import com.cytatix.operator.injection2.CloudLabelTemplateDetailSubcomponent;
import com.cytatix.operator.injection2.CloudLabelTemplateListSubcomponent;
import com.cytatix.operator.injection2.CloudStockTypeSubcomponent;
import com.cytatix.operator.injection2.CloudWarehouseSubcomponent;
import com.cytatix.operator.injection2.ComboDeliveryOperationActivitySubcomponent;
import com.cytatix.operator.injection2.ComboProductQtyActivitySubcomponent;
import com.cytatix.operator.injection2.CompanyMembersActivitySubcomponent;
import com.cytatix.operator.injection2.CopyProductActivitySubcomponent;
import com.cytatix.operator.injection.module.CopyProductDetailFragmentSubcomponent;
import com.cytatix.operator.injection2.CopyProductDetailMultiSpecSubcomponent;
import com.cytatix.operator.injection2.CopyProductDetailSubcomponent;
import com.cytatix.operator.injection2.CopyProductEntranceSubcomponent;
import com.cytatix.operator.injection2.CopyProductListFragmentSubcomponent;
import com.cytatix.operator.injection2.CopyProductPriceSettingActivitySubcomponent;
import com.cytatix.operator.injection2.CopyProductSettingActivitySubcomponent;
import com.cytatix.operator.injection2.CorpRenewActivitySubcomponent;
import com.cytatix.operator.injection2.CostSettingActivitySubcomponent;
import com.cytatix.operator.injection2.CustomTypeDialogSubcomponent;
import com.cytatix.operator.injection2.CustomerAddressSubcomponent;
import com.cytatix.operator.injection2.CustomerCompanyDetailSubcomponent;
import com.cytatix.operator.injection2.CustomerSettingSubcomponent;
import com.cytatix.operator.injection2.CustomerTagSubcomponent;
import com.cytatix.operator.injection2.DeliverPrintSettingActivitySubcomponent;
import com.cytatix.operator.injection2.DeliverPrintTemplateActivitySubcomponent;
import com.cytatix.operator.injection.module.DeliveryPrintEntryActivitySubcomponent;
import com.cytatix.operator.injection2.ElectronicBillActivitySubcomponent;
import com.cytatix.operator.injection2.EditCustomerCompanySubcomponent;
import com.cytatix.operator.injection2.ExpressCompanyListActivitySubcomponent;
import com.cytatix.operator.injection2.ExpressListActivitySubcomponent;
import com.cytatix.operator.injection.module.FeiEPrintSettingSubcomponent;
import com.cytatix.operator.injection2.FinanceFlowSubcomponent;
import com.cytatix.operator.injection2.FinancePreviewTemplateSubcomponent;
import com.cytatix.operator.injection2.FinanceTemplateListSubcomponent;
import com.cytatix.operator.injection2.FinanceTemplateSubcomponent;
import com.cytatix.operator.injection2.FlowDetailSubcomponent;
import com.cytatix.operator.injection2.FlowTypeListSubcomponent;
import com.cytatix.operator.injection2.FundSubcomponent;
import com.cytatix.operator.injection2.InputExpressSubcomponent;
import com.cytatix.operator.injection2.InvalidBindWeChatSubcomponent;
import com.cytatix.operator.injection2.LabelTemplateSettingSubcomponent;
import com.cytatix.operator.injection2.LanguageSettingActivitySubcomponent;
import com.cytatix.operator.injection2.MoreSettingSubcomponent;
import com.cytatix.operator.injection2.NewEditStockSubcomponent;
import com.cytatix.operator.injection2.OfflineCheckOutSubcomponent;
import com.cytatix.operator.injection2.OfflineCommonShoppingCartSubcomponent;
import com.cytatix.operator.injection2.OfflineCustomerDetailSubcomponent;
import com.cytatix.operator.injection2.OfflineCustomerListSubcomponent;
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
import com.cytatix.operator.injection2.OfflineShoppingCartFragmentSubcomponent;
import com.cytatix.operator.injection2.OfflineShoppingCartMultipleSelectFragmentSubcomponent;
import com.cytatix.operator.injection2.OrderDetailActivitySubcomponent;
import com.cytatix.operator.injection2.OrderRefundSubcomponent;
import com.cytatix.operator.injection2.OrderSubcomponent;
import com.cytatix.operator.injection2.OtherExpensesSubcomponent;
import com.cytatix.operator.injection.module.PrintTemplateListActivitySubcomponent;
import com.cytatix.operator.injection2.PreviewTemplateNewActivitySubcomponent;
import com.cytatix.operator.injection2.ProductAttrSettingActivitySubcomponent;
import com.cytatix.operator.injection2.ReplenishmentActivitySubcomponent;
import com.cytatix.operator.injection2.RequestModule;
import com.cytatix.operator.injection2.ResultExpressListActivitySubcomponent;
import com.cytatix.operator.injection2.ServiceModule;
import com.cytatix.operator.injection2.ShoppingCartSubcomponent;
import com.cytatix.operator.injection2.SkuPriceEditActivitySubcomponent;
import com.cytatix.operator.injection2.SpecificationTemplateListSubcomponent;
import com.cytatix.operator.injection2.StockCountFragmentSubcomponent;
import com.cytatix.operator.injection.module.StockCountOrderDetailActivitySubcomponent;
import com.cytatix.operator.injection.module.StockCountSearchProductListFragmentSubcomponent;
import com.cytatix.operator.injection2.StockOrderDetailNewActivitySubcomponent;
import com.cytatix.operator.injection.module.StockOrderListFragmentSubcomponent;
import com.cytatix.operator.injection2.StockOrderPrintLabelSubcomponent;
import com.cytatix.operator.injection2.StockOrderRefundSubcomponent;
import com.cytatix.operator.injection2.StockOrderWarehousingSubcomponent;
import com.cytatix.operator.injection2.StockOrderWarehousingSubcomponent2;
import com.cytatix.operator.injection2.StockProductDetailActivitySubcomponent;
import com.cytatix.operator.injection2.StockProductDetailFragmentSubcomponent;
import com.cytatix.operator.injection2.StockScanSettingSubcomponent;
import com.cytatix.operator.injection2.SupplierFinanceFlowSubcomponent;
import com.cytatix.operator.injection2.SupplyShelvesActivitySubcomponent;
import com.cytatix.operator.injection2.TargetClientFragmentSubcomponent;
import com.cytatix.operator.injection.module.TransferOrderPlacingFragmentSubcomponent;
import com.cytatix.operator.injection2.TransferProductDetailSubcomponent;
import com.cytatix.operator.injection2.UnitRuleSubcomponent;
import com.cytatix.operator.injection2.UploadOrderSubcomponent;
import com.cytatix.operator.injection2.VipWebViewSubcomponent;
import com.cytatix.operator.injection2.WatermarkActivitySubcomponent;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;
import com.cytatix.operator.utils.ModuleChecker;

import javax.inject.Provider;

/**
 * Holds one javax.inject.Provider per subcomponent factory and per app-level object. The fields
 * are non-final and start out null, so a get through any of them before it is assigned throws
 * NullPointerException. initCartModules must run before any injection that goes through these
 * providers.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Fields ending in Builder and fields ending in Injector do the same job. Each holds a Provider
   * whose get returns a subcomponent Factory, and the suffix changes nothing about how it is built
   * or used.
   */
  private Provider<SupplierFinanceFlowSubcomponent.Factory> supplierFinanceFlowActivityBuilder;

  private Provider<StockProductDetailActivitySubcomponent.Factory>
      stockProductDetailActivityBuilder;

  private Provider<CorpRenewActivitySubcomponent.Factory> corpRenewActivityBuilder;

  private Provider<CopyProductActivitySubcomponent.Factory> copyProductActivityBuilder;

  private Provider<FlowTypeListSubcomponent.Factory> flowTypeListActivityBuilder;

  private Provider<CopyProductListFragmentSubcomponent.Factory> copyProductListFragmentBuilder;

  private Provider<FlowDetailSubcomponent.Factory> flowDetailActivityBuilder;

  private Provider<CopyProductSettingActivitySubcomponent.Factory>
      copyProductSettingActivityBuilder;

  private Provider<FundSubcomponent.Factory> fundActivityBuilder;

  private Provider<CopyProductPriceSettingActivitySubcomponent.Factory>
      copyProductPriceSettingActivityBuilder;

  private Provider<PreviewTemplateNewActivitySubcomponent.Factory>
      previewTemplateNewActivityBuilder;

  private Provider<CopyProductDetailSubcomponent.Factory> copyProductDetailActivityBuilder;

  private Provider<StockOrderRefundSubcomponent.Factory> stockOrderRefundActivityBuilder;

  private Provider<StockCountFragmentSubcomponent.Factory> stockCountFragmentBuilder;

  private Provider<CustomerTagSubcomponent.Factory> customerTagActivityBuilder;

  /**
   * StockCountOrderDetailActivitySubcomponent is imported from injection.module, not injection2.
   * Check the package before moving or renaming it next to its stock-count neighbours.
   */
  private Provider<StockCountOrderDetailActivitySubcomponent.Factory>
      stockCountOrderDetailActivityBuilder;

  private Provider<SpecificationTemplateListSubcomponent.Factory>
      specificationTemplateListActivityBuilder;

  private Provider<StockCountSearchProductListFragmentSubcomponent.Factory>
      stockCountSearchProductListFragmentBuilder;

  private Provider<CloudStockTypeSubcomponent.Factory> cloudStockTypeActivityBuilder;

  private Provider<NewEditStockSubcomponent.Factory> newEditStockActivityBuilder;

  private Provider<CustomerSettingSubcomponent.Factory> customerSettingActivityBuilder;

  private Provider<StockOrderListFragmentSubcomponent.Factory> stockOrderListFragmentBuilder;

  private Provider<UnitRuleSubcomponent.Factory> unitRuleActivityBuilder;

  private Provider<CopyProductEntranceSubcomponent.Factory> copyProductEntranceActivityBuilder;

  private Provider<CustomerAddressSubcomponent.Factory> customerAddressActivityBuilder;

  private Provider<PrintTemplateListActivitySubcomponent.Factory>
      printTemplateListActivityBuilder;

  private Provider<CloudWarehouseSubcomponent.Factory> cloudWarehouseActivityBuilder;

  /**
   * Fragment and activity label printing have separate subcomponents. This field pairs with
   * batchPrintLabelFragmentBuilder's Fragment factory, and batchPrintLabelActivityBuilder below
   * pairs with the Activity one.
   */
  private Provider<BatchPrintLabelFragmentSubcomponent.Factory> batchPrintLabelFragmentBuilder;

  private Provider<FinanceFlowSubcomponent.Factory> financeFlowActivityBuilder;

  private Provider<BatchPrintLabelActivitySubcomponent.Factory> batchPrintLabelActivityBuilder;

  private Provider<FinancePreviewTemplateSubcomponent.Factory>
      financePreviewTemplateActivityBuilder;

  private Provider<StockOrderPrintLabelSubcomponent.Factory> stockOrderPrintLabelActivityBuilder;

  private Provider<FinanceTemplateListSubcomponent.Factory> financeTemplateListActivityBuilder;

  private Provider<TransferProductDetailSubcomponent.Factory>
      transferProductDetailActivityBuilder;

  private Provider<FinanceTemplateSubcomponent.Factory> financeTemplateActivityBuilder;

  private Provider<TransferOrderPlacingFragmentSubcomponent.Factory>
      transferOrderPlacingFragmentBuilder;

  private Provider<StockScanSettingSubcomponent.Factory> stockScanSettingActivityBuilder;

  private Provider<CopyProductDetailFragmentSubcomponent.Factory>
      copyProductDetailFragmentBuilder;

  private Provider<FeiEPrintSettingSubcomponent.Factory> feiEPrintSettingActivityBuilder;

  private Provider<CopyProductDetailMultiSpecSubcomponent.Factory>
      copyProductDetailMultiSpecActivityBuilder;

  private Provider<LabelTemplateSettingSubcomponent.Factory> labelTemplateSettingActivityBuilder;

  /**
   * The numbered StockOrderWarehousingSubcomponent2 backs the fragment field. The unnumbered
   * StockOrderWarehousingSubcomponent backs the activity field below. The two are distinct types,
   * so the compiler rejects a swap, but a rename has to keep this pairing.
   */
  private Provider<StockOrderWarehousingSubcomponent2.Factory> stockOrderWarehousingFragmentBuilder;

  private Provider<InvalidBindWeChatSubcomponent.Factory> invalidBindWeChatActivityBuilder;

  private Provider<StockOrderWarehousingSubcomponent.Factory> stockOrderWarehousingActivityBuilder;

  private Provider<EditCustomerCompanySubcomponent.Factory> editCustomerCompanyActivityBuilder;

  private Provider<CustomerCompanyDetailSubcomponent.Factory> customerCompanyDetailActivityBuilder;

  private Provider<CloudLabelTemplateListSubcomponent.Factory>
      cloudLabelTemplateListActivityBuilder;

  private Provider<CloudLabelTemplateDetailSubcomponent.Factory>
      cloudLabelTemplateDetailActivityBuilder;

  private Provider<OfflineCheckOutSubcomponent.Factory> offlineCheckOutActivityBuilder;

  private Provider<BatchUpdateStockSubcomponent.Factory> batchUpdateStockActivityBuilder;

  private Provider<OfflineCustomerListSubcomponent.Factory> offlineCustomerListFragmentBuilder;

  private Provider<CompanyMembersActivitySubcomponent.Factory> companyMembersActivityBuilder;

  private Provider<OfflineShoppingCartFragmentSubcomponent.Factory>
      offlineShoppingCartFragmentBuilder;

  private Provider<SupplyShelvesActivitySubcomponent.Factory> supplyShelvesActivityBuilder;

  private Provider<OfflineProductListFragmentSubcomponent.Factory>
      offlineProductListFragmentBuilder;

  private Provider<CostSettingActivitySubcomponent.Factory> costSettingActivityBuilder;

  /**
   * initCartModules does not assign this field. It stays null until something else sets it, and
   * get on it throws NullPointerException before then.
   */
  private Provider<DataManager> dataManagerProvider;

  private Provider<OfflineOrderListFragmentSubcomponent.Factory>
      offlineOrderListFragmentBuilder;

  private Provider<OtherExpensesSubcomponent.Factory> otherExpensesActivityBuilder;

  /**
   * initCartModules does not assign this field either. The same null rule as dataManagerProvider
   * applies.
   */
  private Provider<SessionManager> sessionManagerProvider;

  private Provider<OfflineSaleSubcomponent.Factory> offlineSaleActivityBuilder;

  private Provider<ComboProductQtyActivitySubcomponent.Factory> comboProductQtyActivityBuilder;

  private Provider<RealmSessionManager> realmSessionManagerProvider;

  /**
   * The field name says Activity but the subcomponent type does not. Find it by type when
   * searching.
   */
  private Provider<OfflineDataLoadingSubcomponent.Factory> offlineDataLoadingActivityInjector;

  private Provider<ComboDeliveryOperationActivitySubcomponent.Factory>
      comboDeliveryOperationActivityInjector;

  private Provider<GlobalErrorHandler> globalErrorHandlerProvider;

  /**
   * initCartModules does not assign this field. It stays null until set by other code.
   */
  private Provider<ShoppingCartSubcomponent.Factory> shoppingCartInjector;

  private Provider<OfflineCommonShoppingCartSubcomponent.Factory>
      offlineCommonShoppingCartFragmentInjector;

  private Provider<CloudCustomSubcomponent.Factory> cloudCustomActivityInjector;

  private Provider customerDetailBuilderProvider;

  private Provider<OfflineOrderPlacingFragmentSubcomponent.Factory>
      offlineOrderPlacingFragmentInjector;

  private Provider<AddDistributionSubcomponent.Factory> addDistributionActivityInjector;

  private Provider<ServiceLifecycleObserver> screenShotObserverProvider;

  private Provider<OfflineCustomerDetailSubcomponent.Factory>
      offlineCustomerDetailActivityInjector;

  private Provider<AutoPrintTemplateActivitySubcomponent.Factory>
      autoPrintTemplateActivityInjector;

  private Provider<ScreenShotManager> screenShotProvider;

  private Provider<OfflineShoppingCartMultipleSelectFragmentSubcomponent.Factory>
      offlineShoppingCartMultipleSelectFragmentInjector;

  private Provider<AddCustomerSubcomponent.Factory> addCustomerActivityInjector;

  private Provider<ModuleChecker> moduleCheckerProvider;

  private Provider<OfflineScanCodeProductSubcomponent.Factory>
      offlineScanCodeProductActivityInjector;

  private Provider<ElectronicBillActivitySubcomponent.Factory> electronicBillActivityInjector;

  private Provider<BulletinManager> bulletinManagerProvider;

  private Provider<OfflineQRCodeSubcomponent.Factory> offlineQRCodeActivityInjector;

  private Provider<LanguageSettingActivitySubcomponent.Factory> languageSettingActivityInjector;

  private Provider<HotfixManager> hotfixManagerProvider;

  private Provider<OfflinePrintEntryActivitySubcomponent.Factory>
      offlinePrintEntryActivityInjector;

  private Provider<SkuPriceEditActivitySubcomponent.Factory> skuPriceEditActivityInjector;

  /**
   * The field name says Fragment while OfflineProductMultipleSelectSubcomponent carries no
   * Fragment in its name. Search by type, not by field name.
   */
  private Provider<OfflineProductMultipleSelectSubcomponent.Factory>
      offlineProductMultipleSelectFragmentInjector;

  private Provider<DeliverPrintSettingActivitySubcomponent.Factory>
      deliverPrintSettingActivityInjector;

  private Provider<WarehouseDialog> warehouseDialogProvider;

  private Provider<OfflineOrderDetailSubcomponent.Factory> offlineOrderDetailActivityInjector;

  private Provider<DeliverPrintTemplateActivitySubcomponent.Factory>
      deliverPrintTemplateActivityInjector;

  private Provider<PayType> payTypeProvider;

  private Provider<OfflineOrderReceiptActivitySubcomponent.Factory>
      offlineOrderReceiptActivityInjector;

  private Provider<DeliveryPrintEntryActivitySubcomponent.Factory>
      deliveryPrintEntryActivityInjector;

  private Provider<ManagerRegistry> managerRegistryProvider;

  private Provider<UploadOrderSubcomponent.Factory> uploadOrderActivityInjector;

  private Provider<VipWebViewSubcomponent.Factory> vipWebViewActivityInjector;

  private Provider<OfflineProductManager> offlineProductManagerProvider;

  private Provider<OrderRefundSubcomponent.Factory> orderRefundActivityInjector;

  private Provider<StockProductDetailFragmentSubcomponent.Factory>
      stockProductDetailFragmentInjector;

  private Provider<OrderManager> orderManagerProvider;

  private Provider<MoreSettingSubcomponent.Factory> moreSettingActivityInjector;

  private Provider<TargetClientFragmentSubcomponent.Factory> targetClientFragmentInjector;

  private Provider<OfflineOrderManager> offlineOrderManagerProvider;

  private Provider<InputExpressSubcomponent.Factory> inputExpressActivityInjector;

  private Provider<ReplenishmentActivitySubcomponent.Factory> replenishmentActivityInjector;

  private Provider<DeliSaveOrderReq> deliSaveOrderReqProvider;

  private Provider<ExpressCompanyListActivitySubcomponent.Factory>
      expressCompanyListActivityInjector;

  private Provider<ProductAttrSettingActivitySubcomponent.Factory>
      productAttrSettingActivityInjector;

  private Provider<CorporationManager> corporationManagerProvider;

  /**
   * This field is distinct from orderDetailActivityInjector below. They hold different
   * subcomponent factories and are not interchangeable.
   */
  private Provider<OrderSubcomponent.Factory> orderInjector;

  private Provider<ExpressListActivitySubcomponent.Factory> expressListActivityInjector;

  private Provider<CheckOutSettingActivitySubcomponent.Factory> checkOutSettingActivityInjector;

  private Provider<OfflineCorpManager> offlineCorpManagerProvider;

  private Provider<ResultExpressListActivitySubcomponent.Factory> resultExpressListActivityInjector;

  private Provider<CustomTypeDialogSubcomponent.Factory> customTypeDialogFragmentInjector;

  private Provider<OrderDetailActivitySubcomponent.Factory> orderDetailActivityInjector;

  /** Creates the providers that hand out the subcomponent factories. */
  private void initCartModules(
      ServiceModule serviceModule,
      AppModule appModule,
      OfflineDataModule offlineDataModule,
      RequestModule requestModule) {

    // Every assignment in this method is independent, because no provider reads another field when
    // it is built or when get runs. The order of the blocks can change freely. Building the
    // providers here creates no factory yet; each factory is created only when its get is called.
    this.offlineCheckOutActivityBuilder =
        new Provider<OfflineCheckOutSubcomponent.Factory>() {
          @Override
          public OfflineCheckOutSubcomponent.Factory get() {
            // Each get returns a new factory, and the provider keeps no reference to it. Two calls
            // therefore give two distinct objects. Identity checks between them fail, and any
            // state one factory holds is not seen through the other.
            return new OfflineCheckOutSubcomponentFactory();
          }
        };

    this.offlineCustomerListFragmentBuilder =
        new Provider<OfflineCustomerListSubcomponent.Factory>() {
          @Override
          public OfflineCustomerListSubcomponent.Factory get() {
            return new OfflineCustomerListSubcomponentFactory();
          }
        };

    this.offlineShoppingCartFragmentBuilder =
        new Provider<OfflineShoppingCartFragmentSubcomponent.Factory>() {
          @Override
          public OfflineShoppingCartFragmentSubcomponent.Factory get() {
            return new OfflineShoppingCartFragmentSubcomponentFactory();
          }
        };

    this.offlineProductListFragmentBuilder =
        new Provider<OfflineProductListFragmentSubcomponent.Factory>() {
          @Override
          public OfflineProductListFragmentSubcomponent.Factory get() {
            return new OfflineProductListFragmentSubcomponentFactory();
          }
        };

    this.offlineOrderListFragmentBuilder =
        new Provider<OfflineOrderListFragmentSubcomponent.Factory>() {
          @Override
          public OfflineOrderListFragmentSubcomponent.Factory get() {
            return new OfflineOrderListFragmentSubcomponentFactory();
          }
        };

    this.offlineSaleActivityBuilder =
        new Provider<OfflineSaleSubcomponent.Factory>() {
          @Override
          public OfflineSaleSubcomponent.Factory get() {
            return new OfflineSaleSubcomponentFactory();
          }
        };

    // The activity-named field takes a subcomponent whose name has no Activity suffix. The type on
    // the left decides what get returns, not the field name.
    this.offlineDataLoadingActivityInjector =
        new Provider<OfflineDataLoadingSubcomponent.Factory>() {
          @Override
          public OfflineDataLoadingSubcomponent.Factory get() {
            return new OfflineDataLoadingSubcomponentFactory();
          }
        };

    this.offlineCommonShoppingCartFragmentInjector =
        new Provider<OfflineCommonShoppingCartSubcomponent.Factory>() {
          @Override
          public OfflineCommonShoppingCartSubcomponent.Factory get() {
            return new OfflineCommonShoppingCartSubcomponentFactory();
          }
        };

    this.offlineOrderPlacingFragmentInjector =
        new Provider<OfflineOrderPlacingFragmentSubcomponent.Factory>() {
          @Override
          public OfflineOrderPlacingFragmentSubcomponent.Factory get() {
            return new OfflineOrderPlacingFragmentSubcomponentFactory();
          }
        };

    this.offlineCustomerDetailActivityInjector =
        new Provider<OfflineCustomerDetailSubcomponent.Factory>() {
          @Override
          public OfflineCustomerDetailSubcomponent.Factory get() {
            return new OfflineCustomerDetailSubcomponentFactory();
          }
        };

    // This is the multiple-select variant of the offline shopping cart. It is kept apart from
    // offlineShoppingCartFragmentBuilder, and each field must keep its own factory type.
    this.offlineShoppingCartMultipleSelectFragmentInjector =
        new Provider<OfflineShoppingCartMultipleSelectFragmentSubcomponent.Factory>() {
          @Override
          public OfflineShoppingCartMultipleSelectFragmentSubcomponent.Factory get() {
            return new OfflineShoppingCartMultipleSelectFragmentSubcomponentFactory();
          }
        };

    this.offlineScanCodeProductActivityInjector =
        new Provider<OfflineScanCodeProductSubcomponent.Factory>() {
          @Override
          public OfflineScanCodeProductSubcomponent.Factory get() {
            return new OfflineScanCodeProductSubcomponentFactory();
          }
        };

    this.offlineQRCodeActivityInjector =
        new Provider<OfflineQRCodeSubcomponent.Factory>() {
          @Override
          public OfflineQRCodeSubcomponent.Factory get() {
            return new OfflineQRCodeSubcomponentFactory();
          }
        };

    this.offlinePrintEntryActivityInjector =
        new Provider<OfflinePrintEntryActivitySubcomponent.Factory>() {
          @Override
          public OfflinePrintEntryActivitySubcomponent.Factory get() {
            return new OfflinePrintEntryActivitySubcomponentFactory();
          }
        };

    // The field says Fragment, but the factory built is
    // OfflineProductMultipleSelectSubcomponentFactory. Keep that pairing when renaming either
    // side.
    this.offlineProductMultipleSelectFragmentInjector =
        new Provider<OfflineProductMultipleSelectSubcomponent.Factory>() {
          @Override
          public OfflineProductMultipleSelectSubcomponent.Factory get() {
            return new OfflineProductMultipleSelectSubcomponentFactory();
          }
        };

    this.offlineOrderDetailActivityInjector =
        new Provider<OfflineOrderDetailSubcomponent.Factory>() {
          @Override
          public OfflineOrderDetailSubcomponent.Factory get() {
            return new OfflineOrderDetailSubcomponentFactory();
          }
        };

    this.offlineOrderReceiptActivityInjector =
        new Provider<OfflineOrderReceiptActivitySubcomponent.Factory>() {
          @Override
          public OfflineOrderReceiptActivitySubcomponent.Factory get() {
            return new OfflineOrderReceiptActivitySubcomponentFactory();
          }
        };

    this.uploadOrderActivityInjector =
        new Provider<UploadOrderSubcomponent.Factory>() {
          @Override
          public UploadOrderSubcomponent.Factory get() {
            return new UploadOrderSubcomponentFactory();
          }
        };

    // This is the sale-order refund. Stock-order refunds go through
    // stockOrderRefundActivityBuilder, a separate subcomponent.
    this.orderRefundActivityInjector =
        new Provider<OrderRefundSubcomponent.Factory>() {
          @Override
          public OrderRefundSubcomponent.Factory get() {
            return new OrderRefundSubcomponentFactory();
          }
        };

    this.moreSettingActivityInjector =
        new Provider<MoreSettingSubcomponent.Factory>() {
          @Override
          public MoreSettingSubcomponent.Factory get() {
            return new MoreSettingSubcomponentFactory();
          }
        };

    this.inputExpressActivityInjector =
        new Provider<InputExpressSubcomponent.Factory>() {
          @Override
          public InputExpressSubcomponent.Factory get() {
            return new InputExpressSubcomponentFactory();
          }
        };

    this.expressCompanyListActivityInjector =
        new Provider<ExpressCompanyListActivitySubcomponent.Factory>() {
          @Override
          public ExpressCompanyListActivitySubcomponent.Factory get() {
            return new ExpressCompanyListActivitySubcomponentFactory();
          }
        };

    this.expressListActivityInjector =
        new Provider<ExpressListActivitySubcomponent.Factory>() {
          @Override
          public ExpressListActivitySubcomponent.Factory get() {
            return new ExpressListActivitySubcomponentFactory();
          }
        };

    this.resultExpressListActivityInjector =
        new Provider<ResultExpressListActivitySubcomponent.Factory>() {
          @Override
          public ResultExpressListActivitySubcomponent.Factory get() {
            return new ResultExpressListActivitySubcomponentFactory();
          }
        };

    this.orderDetailActivityInjector =
        new Provider<OrderDetailActivitySubcomponent.Factory>() {
          @Override
          public OrderDetailActivitySubcomponent.Factory get() {
            return new OrderDetailActivitySubcomponentFactory();
          }
        };

    // Like every block here, this provider only allocates a factory on get. It reads no module
    // argument, so it can be built in any order relative to the others.
    this.addFlowActivityInjector =
        new Provider<AddFlowSubcomponent.Factory>() {
          @Override
          public AddFlowSubcomponent.Factory get() {
            return new AddFlowSubcomponentFactory();
          }
        };

    this.supplierFinanceFlowActivityBuilder =
        new Provider<SupplierFinanceFlowSubcomponent.Factory>() {
          @Override
          public SupplierFinanceFlowSubcomponent.Factory get() {
            return new SupplierFinanceFlowSubcomponentFactory();
          }
        };

    this.corpRenewActivityBuilder =
        new Provider<CorpRenewActivitySubcomponent.Factory>() {
          @Override
          public CorpRenewActivitySubcomponent.Factory get() {
            return new CorpRenewActivitySubcomponentFactory();
          }
        };

    this.flowTypeListActivityBuilder =
        new Provider<FlowTypeListSubcomponent.Factory>() {
          @Override
          public FlowTypeListSubcomponent.Factory get() {
            return new FlowTypeListSubcomponentFactory();
          }
        };

    this.flowDetailActivityBuilder =
        new Provider<FlowDetailSubcomponent.Factory>() {
          @Override
          public FlowDetailSubcomponent.Factory get() {
            return new FlowDetailSubcomponentFactory();
          }
        };

    this.fundActivityBuilder =
        new Provider<FundSubcomponent.Factory>() {
          @Override
          public FundSubcomponent.Factory get() {
            return new FundSubcomponentFactory();
          }
        };

    this.previewTemplateNewActivityBuilder =
        new Provider<PreviewTemplateNewActivitySubcomponent.Factory>() {
          @Override
          public PreviewTemplateNewActivitySubcomponent.Factory get() {
            return new PreviewTemplateNewActivitySubcomponentFactory();
          }
        };

    // This is the stock-order refund, separate from orderRefundActivityInjector above. The two
    // factories are different types and must not be exchanged.
    this.stockOrderRefundActivityBuilder =
        new Provider<StockOrderRefundSubcomponent.Factory>() {
          @Override
          public StockOrderRefundSubcomponent.Factory get() {
            return new StockOrderRefundSubcomponentFactory();
          }
        };

    this.customerTagActivityBuilder =
        new Provider<CustomerTagSubcomponent.Factory>() {
          @Override
          public CustomerTagSubcomponent.Factory get() {
            return new CustomerTagSubcomponentFactory();
          }
        };

    this.specificationTemplateListActivityBuilder =
        new Provider<SpecificationTemplateListSubcomponent.Factory>() {
          @Override
          public SpecificationTemplateListSubcomponent.Factory get() {
            return new SpecificationTemplateListSubcomponentFactory();
          }
        };

    this.cloudStockTypeActivityBuilder =
        new Provider<CloudStockTypeSubcomponent.Factory>() {
          @Override
          public CloudStockTypeSubcomponent.Factory get() {
            return new CloudStockTypeSubcomponentFactory();
          }
        };

    this.customerSettingActivityBuilder =
        new Provider<CustomerSettingSubcomponent.Factory>() {
          @Override
          public CustomerSettingSubcomponent.Factory get() {
            return new CustomerSettingSubcomponentFactory();
          }
        };

    this.unitRuleActivityBuilder =
        new Provider<UnitRuleSubcomponent.Factory>() {
          @Override
          public UnitRuleSubcomponent.Factory get() {
            return new UnitRuleSubcomponentFactory();
          }
        };

    this.customerAddressActivityBuilder =
        new Provider<CustomerAddressSubcomponent.Factory>() {
          @Override
          public CustomerAddressSubcomponent.Factory get() {
            return new CustomerAddressSubcomponentFactory();
          }
        };

    this.cloudWarehouseActivityBuilder =
        new Provider<CloudWarehouseSubcomponent.Factory>() {
          @Override
          public CloudWarehouseSubcomponent.Factory get() {
            return new CloudWarehouseSubcomponentFactory();
          }
        };

    // The four finance providers from here down build unrelated factories. None depends on another
    // having been created first.
    this.financeFlowActivityBuilder =
        new Provider<FinanceFlowSubcomponent.Factory>() {
          @Override
          public FinanceFlowSubcomponent.Factory get() {
            return new FinanceFlowSubcomponentFactory();
          }
        };

    this.financePreviewTemplateActivityBuilder =
        new Provider<FinancePreviewTemplateSubcomponent.Factory>() {
          @Override
          public FinancePreviewTemplateSubcomponent.Factory get() {
            return new FinancePreviewTemplateSubcomponentFactory();
          }
        };

    this.financeTemplateListActivityBuilder =
        new Provider<FinanceTemplateListSubcomponent.Factory>() {
          @Override
          public FinanceTemplateListSubcomponent.Factory get() {
            return new FinanceTemplateListSubcomponentFactory();
          }
        };

    this.financeTemplateActivityBuilder =
        new Provider<FinanceTemplateSubcomponent.Factory>() {
          @Override
          public FinanceTemplateSubcomponent.Factory get() {
            return new FinanceTemplateSubcomponentFactory();
          }
        };

    this.stockScanSettingActivityBuilder =
        new Provider<StockScanSettingSubcomponent.Factory>() {
          @Override
          public StockScanSettingSubcomponent.Factory get() {
            return new StockScanSettingSubcomponentFactory();
          }
        };

    // The FeiEPrintSetting factory type comes from injection.module, while most neighbours come
    // from injection2. The import decides which type this provider returns.
    this.feiEPrintSettingActivityBuilder =
        new Provider<FeiEPrintSettingSubcomponent.Factory>() {
          @Override
          public FeiEPrintSettingSubcomponent.Factory get() {
            return new FeiEPrintSettingSubcomponentFactory();
          }
        };

    this.labelTemplateSettingActivityBuilder =
        new Provider<LabelTemplateSettingSubcomponent.Factory>() {
          @Override
          public LabelTemplateSettingSubcomponent.Factory get() {
            return new LabelTemplateSettingSubcomponentFactory();
          }
        };

    this.invalidBindWeChatActivityBuilder =
        new Provider<InvalidBindWeChatSubcomponent.Factory>() {
          @Override
          public InvalidBindWeChatSubcomponent.Factory get() {
            return new InvalidBindWeChatSubcomponentFactory();
          }
        };

    this.editCustomerCompanyActivityBuilder =
        new Provider<EditCustomerCompanySubcomponent.Factory>() {
          @Override
          public EditCustomerCompanySubcomponent.Factory get() {
            return new EditCustomerCompanySubcomponentFactory();
          }
        };

    this.customerCompanyDetailActivityBuilder =
        new Provider<CustomerCompanyDetailSubcomponent.Factory>() {
          @Override
          public CustomerCompanyDetailSubcomponent.Factory get() {
            return new CustomerCompanyDetailSubcomponentFactory();
          }
        };

    this.cloudLabelTemplateListActivityBuilder =
        new Provider<CloudLabelTemplateListSubcomponent.Factory>() {
          @Override
          public CloudLabelTemplateListSubcomponent.Factory get() {
            return new CloudLabelTemplateListSubcomponentFactory();
          }
        };

    this.cloudLabelTemplateDetailActivityBuilder =
        new Provider<CloudLabelTemplateDetailSubcomponent.Factory>() {
          @Override
          public CloudLabelTemplateDetailSubcomponent.Factory get() {
            return new CloudLabelTemplateDetailSubcomponentFactory();
          }
        };

    this.batchUpdateStockActivityBuilder =
        new Provider<BatchUpdateStockSubcomponent.Factory>() {
          @Override
          public BatchUpdateStockSubcomponent.Factory get() {
            return new BatchUpdateStockSubcomponentFactory();
          }
        };

    this.companyMembersActivityBuilder =
        new Provider<CompanyMembersActivitySubcomponent.Factory>() {
          @Override
          public CompanyMembersActivitySubcomponent.Factory get() {
            return new CompanyMembersActivitySubcomponentFactory();
          }
        };

    this.supplyShelvesActivityBuilder =
        new Provider<SupplyShelvesActivitySubcomponent.Factory>() {
          @Override
          public SupplyShelvesActivitySubcomponent.Factory get() {
            return new SupplyShelvesActivitySubcomponentFactory();
          }
        };

    this.costSettingActivityBuilder =
        new Provider<CostSettingActivitySubcomponent.Factory>() {
          @Override
          public CostSettingActivitySubcomponent.Factory get() {
            return new CostSettingActivitySubcomponentFactory();
          }
        };

    this.otherExpensesActivityBuilder =
        new Provider<OtherExpensesSubcomponent.Factory>() {
          @Override
          public OtherExpensesSubcomponent.Factory get() {
            return new OtherExpensesSubcomponentFactory();
          }
        };

    this.comboProductQtyActivityBuilder =
        new Provider<ComboProductQtyActivitySubcomponent.Factory>() {
          @Override
          public ComboProductQtyActivitySubcomponent.Factory get() {
            return new ComboProductQtyActivitySubcomponentFactory();
          }
        };

    this.comboDeliveryOperationActivityInjector =
        new Provider<ComboDeliveryOperationActivitySubcomponent.Factory>() {
          @Override
          public ComboDeliveryOperationActivitySubcomponent.Factory get() {
            return new ComboDeliveryOperationActivitySubcomponentFactory();
          }
        };

    this.cloudCustomActivityInjector =
        new Provider<CloudCustomSubcomponent.Factory>() {
          @Override
          public CloudCustomSubcomponent.Factory get() {
            return new CloudCustomSubcomponentFactory();
          }
        };

    this.addDistributionActivityInjector =
        new Provider<AddDistributionSubcomponent.Factory>() {
          @Override
          public AddDistributionSubcomponent.Factory get() {
            return new AddDistributionSubcomponentFactory();
          }
        };

    this.autoPrintTemplateActivityInjector =
        new Provider<AutoPrintTemplateActivitySubcomponent.Factory>() {
          @Override
          public AutoPrintTemplateActivitySubcomponent.Factory get() {
            return new AutoPrintTemplateActivitySubcomponentFactory();
          }
        };

    this.addCustomerActivityInjector =
        new Provider<AddCustomerSubcomponent.Factory>() {
          @Override
          public AddCustomerSubcomponent.Factory get() {
            return new AddCustomerSubcomponentFactory();
          }
        };

    this.electronicBillActivityInjector =
        new Provider<ElectronicBillActivitySubcomponent.Factory>() {
          @Override
          public ElectronicBillActivitySubcomponent.Factory get() {
            return new ElectronicBillActivitySubcomponentFactory();
          }
        };

    this.languageSettingActivityInjector =
        new Provider<LanguageSettingActivitySubcomponent.Factory>() {
          @Override
          public LanguageSettingActivitySubcomponent.Factory get() {
            return new LanguageSettingActivitySubcomponentFactory();
          }
        };

    this.skuPriceEditActivityInjector =
        new Provider<SkuPriceEditActivitySubcomponent.Factory>() {
          @Override
          public SkuPriceEditActivitySubcomponent.Factory get() {
            return new SkuPriceEditActivitySubcomponentFactory();
          }
        };

    this.deliverPrintSettingActivityInjector =
        new Provider<DeliverPrintSettingActivitySubcomponent.Factory>() {
          @Override
          public DeliverPrintSettingActivitySubcomponent.Factory get() {
            return new DeliverPrintSettingActivitySubcomponentFactory();
          }
        };

    this.deliverPrintTemplateActivityInjector =
        new Provider<DeliverPrintTemplateActivitySubcomponent.Factory>() {
          @Override
          public DeliverPrintTemplateActivitySubcomponent.Factory get() {
            return new DeliverPrintTemplateActivitySubcomponentFactory();
          }
        };

    this.deliveryPrintEntryActivityInjector =
        new Provider<DeliveryPrintEntryActivitySubcomponent.Factory>() {
          @Override
          public DeliveryPrintEntryActivitySubcomponent.Factory get() {
            return new DeliveryPrintEntryActivitySubcomponentFactory();
          }
        };

    this.vipWebViewActivityInjector =
        new Provider<VipWebViewSubcomponent.Factory>() {
          @Override
          public VipWebViewSubcomponent.Factory get() {
            return new VipWebViewSubcomponentFactory();
          }
        };

    this.stockProductDetailFragmentInjector =
        new Provider<StockProductDetailFragmentSubcomponent.Factory>() {
          @Override
          public StockProductDetailFragmentSubcomponent.Factory get() {
            return new StockProductDetailFragmentSubcomponentFactory();
          }
        };

    this.targetClientFragmentInjector =
        new Provider<TargetClientFragmentSubcomponent.Factory>() {
          @Override
          public TargetClientFragmentSubcomponent.Factory get() {
            return new TargetClientFragmentSubcomponentFactory();
          }
        };

    this.replenishmentActivityInjector =
        new Provider<ReplenishmentActivitySubcomponent.Factory>() {
          @Override
          public ReplenishmentActivitySubcomponent.Factory get() {
            return new ReplenishmentActivitySubcomponentFactory();
          }
        };

    this.productAttrSettingActivityInjector =
        new Provider<ProductAttrSettingActivitySubcomponent.Factory>() {
          @Override
          public ProductAttrSettingActivitySubcomponent.Factory get() {
            return new ProductAttrSettingActivitySubcomponentFactory();
          }
        };

    this.checkOutSettingActivityInjector =
        new Provider<CheckOutSettingActivitySubcomponent.Factory>() {
          @Override
          public CheckOutSettingActivitySubcomponent.Factory get() {
            return new CheckOutSettingActivitySubcomponentFactory();
          }
        };

    this.customTypeDialogFragmentInjector =
        new Provider<CustomTypeDialogSubcomponent.Factory>() {
          @Override
          public CustomTypeDialogSubcomponent.Factory get() {
            return new CustomTypeDialogSubcomponentFactory();
          }
        };

    // The stock-order detail activity has its own subcomponent. It is unrelated to
    // stockProductDetailActivityBuilder, which serves product detail rather than order detail.
    this.stockOrderDetailNewActivityInjector =
        new Provider<StockOrderDetailNewActivitySubcomponent.Factory>() {
          @Override
          public StockOrderDetailNewActivitySubcomponent.Factory get() {
            return new StockOrderDetailNewActivitySubcomponentFactory();
          }
        };

    this.watermarkActivityInjector =
        new Provider<WatermarkActivitySubcomponent.Factory>() {
          @Override
          public WatermarkActivitySubcomponent.Factory get() {
            return new WatermarkActivitySubcomponentFactory();
          }
        };

    // This is the activity-level stock product detail. The fragment-level one is
    // stockProductDetailFragmentInjector, with a separate factory type.
    this.stockProductDetailActivityBuilder =
        new Provider<StockProductDetailActivitySubcomponent.Factory>() {
          @Override
          public StockProductDetailActivitySubcomponent.Factory get() {
            return new StockProductDetailActivitySubcomponentFactory();
          }
        };

    this.copyProductActivityBuilder =
        new Provider<CopyProductActivitySubcomponent.Factory>() {
          @Override
          public CopyProductActivitySubcomponent.Factory get() {
            return new CopyProductActivitySubcomponentFactory();
          }
        };

    this.copyProductListFragmentBuilder =
        new Provider<CopyProductListFragmentSubcomponent.Factory>() {
          @Override
          public CopyProductListFragmentSubcomponent.Factory get() {
            return new CopyProductListFragmentSubcomponentFactory();
          }
        };

    this.copyProductSettingActivityBuilder =
        new Provider<CopyProductSettingActivitySubcomponent.Factory>() {
          @Override
          public CopyProductSettingActivitySubcomponent.Factory get() {
            return new CopyProductSettingActivitySubcomponentFactory();
          }
        };

    this.copyProductPriceSettingActivityBuilder =
        new Provider<CopyProductPriceSettingActivitySubcomponent.Factory>() {
          @Override
          public CopyProductPriceSettingActivitySubcomponent.Factory get() {
            return new CopyProductPriceSettingActivitySubcomponentFactory();
          }
        };

    // Single-spec copy product detail. The multi-spec activity and the copy product detail
    // fragment each have their own providers below.
    this.copyProductDetailActivityBuilder =
        new Provider<CopyProductDetailSubcomponent.Factory>() {
          @Override
          public CopyProductDetailSubcomponent.Factory get() {
            return new CopyProductDetailSubcomponentFactory();
          }
        };

    this.stockCountFragmentBuilder =
        new Provider<StockCountFragmentSubcomponent.Factory>() {
          @Override
          public StockCountFragmentSubcomponent.Factory get() {
            return new StockCountFragmentSubcomponentFactory();
          }
        };

    // This type and StockCountSearchProductListFragmentSubcomponent come from injection.module.
    // StockCountFragmentSubcomponent above comes from injection2.
    this.stockCountOrderDetailActivityBuilder =
        new Provider<StockCountOrderDetailActivitySubcomponent.Factory>() {
          @Override
          public StockCountOrderDetailActivitySubcomponent.Factory get() {
            return new StockCountOrderDetailActivitySubcomponentFactory();
          }
        };

    this.stockCountSearchProductListFragmentBuilder =
        new Provider<StockCountSearchProductListFragmentSubcomponent.Factory>() {
          @Override
          public StockCountSearchProductListFragmentSubcomponent.Factory get() {
            return new StockCountSearchProductListFragmentSubcomponentFactory();
          }
        };

    this.newEditStockActivityBuilder =
        new Provider<NewEditStockSubcomponent.Factory>() {
          @Override
          public NewEditStockSubcomponent.Factory get() {
            return new NewEditStockSubcomponentFactory();
          }
        };

    this.stockOrderListFragmentBuilder =
        new Provider<StockOrderListFragmentSubcomponent.Factory>() {
          @Override
          public StockOrderListFragmentSubcomponent.Factory get() {
            return new StockOrderListFragmentSubcomponentFactory();
          }
        };

    this.copyProductEntranceActivityBuilder =
        new Provider<CopyProductEntranceSubcomponent.Factory>() {
          @Override
          public CopyProductEntranceSubcomponent.Factory get() {
            return new CopyProductEntranceSubcomponentFactory();
          }
        };

    // PrintTemplateListActivitySubcomponent is imported from injection.module. It is distinct from
    // PreviewTemplateNewActivitySubcomponent and the deliver print template factories.
    this.printTemplateListActivityBuilder =
        new Provider<PrintTemplateListActivitySubcomponent.Factory>() {
          @Override
          public PrintTemplateListActivitySubcomponent.Factory get() {
            return new PrintTemplateListActivitySubcomponentFactory();
          }
        };

    // Fragment-level label printing. The activity-level factory is built in the next block.
    this.batchPrintLabelFragmentBuilder =
        new Provider<BatchPrintLabelFragmentSubcomponent.Factory>() {
          @Override
          public BatchPrintLabelFragmentSubcomponent.Factory get() {
            return new BatchPrintLabelFragmentSubcomponentFactory();
          }
        };

    this.batchPrintLabelActivityBuilder =
        new Provider<BatchPrintLabelActivitySubcomponent.Factory>() {
          @Override
          public BatchPrintLabelActivitySubcomponent.Factory get() {
            return new BatchPrintLabelActivitySubcomponentFactory();
          }
        };

    this.stockOrderPrintLabelActivityBuilder =
        new Provider<StockOrderPrintLabelSubcomponent.Factory>() {
          @Override
          public StockOrderPrintLabelSubcomponent.Factory get() {
            return new StockOrderPrintLabelSubcomponentFactory();
          }
        };

    this.transferProductDetailActivityBuilder =
        new Provider<TransferProductDetailSubcomponent.Factory>() {
          @Override
          public TransferProductDetailSubcomponent.Factory get() {
            return new TransferProductDetailSubcomponentFactory();
          }
        };

    // TransferOrderPlacingFragmentSubcomponent comes from injection.module. It is not the offline
    // order placing fragment, which has its own provider above.
    this.transferOrderPlacingFragmentBuilder =
        new Provider<TransferOrderPlacingFragmentSubcomponent.Factory>() {
          @Override
          public TransferOrderPlacingFragmentSubcomponent.Factory get() {
            return new TransferOrderPlacingFragmentSubcomponentFactory();
          }
        };

    // CopyProductDetailFragmentSubcomponent comes from injection.module, unlike the other copy
    // product types. It backs the fragment rather than the activity.
    this.copyProductDetailFragmentBuilder =
        new Provider<CopyProductDetailFragmentSubcomponent.Factory>() {
          @Override
          public CopyProductDetailFragmentSubcomponent.Factory get() {
            return new CopyProductDetailFragmentSubcomponentFactory();
          }
        };

    this.copyProductDetailMultiSpecActivityBuilder =
        new Provider<CopyProductDetailMultiSpecSubcomponent.Factory>() {
          @Override
          public CopyProductDetailMultiSpecSubcomponent.Factory get() {
            return new CopyProductDetailMultiSpecSubcomponentFactory();
          }
        };

    // The numbered subcomponent type is the fragment variant. The next block pairs the unnumbered
    // type with the activity field.
    this.stockOrderWarehousingFragmentBuilder =
        new Provider<StockOrderWarehousingSubcomponent2.Factory>() {
          @Override
          public StockOrderWarehousingSubcomponent2.Factory get() {
            return new StockOrderWarehousingSubcomponent2Factory();
          }
        };

    // This is the last assignment in the method. Once it returns, every provider assigned here is
    // non-null, and each get builds a fresh factory.
    this.stockOrderWarehousingActivityBuilder =
        new Provider<StockOrderWarehousingSubcomponent.Factory>() {
          @Override
          public StockOrderWarehousingSubcomponent.Factory get() {
            return new StockOrderWarehousingSubcomponentFactory();
          }
        };
  }
}
