package com.cytatix.operator.injection;

import android.app.Application;
import com.cytatix.operator.base.GlobalErrorHandler;
import com.cytatix.operator.base.HotfixManager;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.common.screenShot.ScreenShotManager;
import com.cytatix.operator.common.screenShot.ServiceLifecycleObserver;
import com.cytatix.operator.data.BulletinManager;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.DeliveryManager;
import com.cytatix.operator.data.FinanceManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.TransferManager;
import com.cytatix.operator.k.presenter.ManagerRegistry;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;
import com.cytatix.operator.event.center.EventCenter;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.injection2.BindCloudPrinterReqFactory;
import com.cytatix.operator.injection2.CorporationManagerFactory;
import com.cytatix.operator.injection2.DataManagerProvider;
import com.cytatix.operator.injection2.DeliveryManagerFactory;
import com.cytatix.operator.injection2.FinanceManagerFactory;
import com.cytatix.operator.injection2.OfflineDataModule;
import com.cytatix.operator.injection2.RequestModule;
import com.cytatix.operator.injection2.ServiceModule;
import com.cytatix.operator.injection2.ServiceProvidesFactory;
import com.cytatix.operator.injection2.SessionFactory;
import com.cytatix.operator.injection2.AboutSubcomponent;
import com.cytatix.operator.injection2.AddCustomerSubcomponent;
import com.cytatix.operator.injection2.AddDistributionSubcomponent;
import com.cytatix.operator.injection2.AddFlowSubcomponent;
import com.cytatix.operator.injection2.AddGraphicDetailsSubcomponent;
import com.cytatix.operator.injection2.AddMultiWarehouseStockSubcomponent;
import com.cytatix.operator.injection2.AddProductSubcomponent;
import com.cytatix.operator.injection2.AddStaffSubcomponent;
import com.cytatix.operator.injection2.AllFlowSubcomponent;
import com.cytatix.operator.injection2.AutoPrintTemplateActivitySubcomponent;
import com.cytatix.operator.injection2.BaseBizActivitySubcomponent;
import com.cytatix.operator.injection2.BaseMainActivitySubcomponent;
import com.cytatix.operator.injection2.BatchInventoryWarningActivitySubcomponent;
import com.cytatix.operator.injection2.BatchModifyPriceActivitySubcomponent;
import com.cytatix.operator.injection2.BatchPriceLimitSubcomponent;
import com.cytatix.operator.injection2.BatchPrintLabelActivitySubcomponent;
import com.cytatix.operator.injection2.BatchPrintLabelFragmentSubcomponent;
import com.cytatix.operator.injection2.BatchUpdateStockSubcomponent;
import com.cytatix.operator.injection2.BindCloudPrinterSubcomponent;
import com.cytatix.operator.injection2.BindCorporationActivitySubcomponent;
import com.cytatix.operator.injection2.BulkOrderActivitySubcomponent;
import com.cytatix.operator.injection2.BuyPCActivitySubcomponent;
import com.cytatix.operator.injection2.BuyPortActivitySubcomponent;
import com.cytatix.operator.injection2.CheckOutActivitySubcomponent;
import com.cytatix.operator.injection2.CheckOutSettingActivitySubcomponent;
import com.cytatix.operator.injection2.ChooseLoginActivitySubcomponent;
import com.cytatix.operator.injection2.ChoosePortSubcomponent;
import com.cytatix.operator.injection2.CloudCustomSubcomponent;
import com.cytatix.operator.injection2.CloudLabelTemplateDetailSubcomponent;
import com.cytatix.operator.injection2.CloudLabelTemplateListSubcomponent;
import com.cytatix.operator.injection2.CloudPrinterSubcomponent;
import com.cytatix.operator.injection2.CloudSettingSubcomponent;
import com.cytatix.operator.injection2.CloudStockTypeSubcomponent;
import com.cytatix.operator.injection2.CloudWarehouseSubcomponent;
import com.cytatix.operator.injection2.ClearCustomerDebtSubcomponent;
import com.cytatix.operator.injection2.ClearSupplierDebtSubcomponent;
import com.cytatix.operator.injection2.CommonShoppingCartFragmentSubcomponent;
import com.cytatix.operator.injection2.CopyProductActivitySubcomponent;
import com.cytatix.operator.injection2.CopyProductDetailFragmentSubcomponent;
import com.cytatix.operator.injection2.CopyProductDetailMultiSpecSubcomponent;
import com.cytatix.operator.injection2.CopyProductDetailSubcomponent;
import com.cytatix.operator.injection2.CopyProductEntranceSubcomponent;
import com.cytatix.operator.injection2.CopyProductListFragmentSubcomponent;
import com.cytatix.operator.injection2.CopyProductPriceSettingActivitySubcomponent;
import com.cytatix.operator.injection2.CopyProductSettingActivitySubcomponent;
import com.cytatix.operator.injection2.CorpOpenOfficialActivitySubcomponent;
import com.cytatix.operator.injection2.CorpRenewActivitySubcomponent;
import com.cytatix.operator.injection2.CorpServiceSubcomponent;
import com.cytatix.operator.injection2.CorpUpgradeActivitySubcomponent;
import com.cytatix.operator.injection2.CurrencySettingActivitySubcomponent;
import com.cytatix.operator.injection2.CustomTypeDialogSubcomponent;
import com.cytatix.operator.injection2.CustomerAddressSubcomponent;
import com.cytatix.operator.injection2.CustomerCompanyDetailSubcomponent;
import com.cytatix.operator.injection2.CustomerDetailSubcomponent;
import com.cytatix.operator.injection2.CustomerListSubcomponent;
import com.cytatix.operator.injection2.CustomerSettingSubcomponent;
import com.cytatix.operator.injection2.CustomerSubcomponent;
import com.cytatix.operator.injection2.CustomerTagSubcomponent;
import com.cytatix.operator.injection2.DataLoadingSubcomponent;
import com.cytatix.operator.injection2.DeliDeliveryOrderDetailSubcomponent;
import com.cytatix.operator.injection2.DeliveryListFragmentSubcomponent;
import com.cytatix.operator.injection2.DeliveryOperationActivitySubcomponent;
import com.cytatix.operator.injection2.DeliveryOrderDetailActivitySubcomponent;
import com.cytatix.operator.injection2.DeliveryOrderListFragmentSubcomponent;
import com.cytatix.operator.injection2.DeliveryPrintEntrySubcomponent;
import com.cytatix.operator.injection2.DeliverPrintSettingActivitySubcomponent;
import com.cytatix.operator.injection2.DeliverPrintTemplateActivitySubcomponent;
import com.cytatix.operator.injection2.DrawerMenuFragmentSubcomponent;
import com.cytatix.operator.injection2.EditCustomerCompanySubcomponent;
import com.cytatix.operator.injection2.EditStoreSubcomponent;
import com.cytatix.operator.injection2.ElectronicBillActivitySubcomponent;
import com.cytatix.operator.injection2.FastOrderActivitySubcomponent;
import com.cytatix.operator.injection2.FastOrderDetailActivitySubcomponent;
import com.cytatix.operator.injection2.FeiEPrintSettingSubcomponent;
import com.cytatix.operator.injection2.FinanceFlowSubcomponent;
import com.cytatix.operator.injection2.FinancePreviewTemplateSubcomponent;
import com.cytatix.operator.injection2.FinanceTemplateListSubcomponent;
import com.cytatix.operator.injection2.FinanceTemplateSubcomponent;
import com.cytatix.operator.injection2.FlowDetailSubcomponent;
import com.cytatix.operator.injection2.FlowTypeListSubcomponent;
import com.cytatix.operator.injection2.FundSubcomponent;
import com.cytatix.operator.injection2.HaveCorporationLoginSubcomponent;
import com.cytatix.operator.injection2.HistoryOrderSubcomponent;
import com.cytatix.operator.injection2.HomeFragmentSubcomponent;
import com.cytatix.operator.injection2.InStockOrderPlacingActivitySubcomponent;
import com.cytatix.operator.injection2.InStockOrderPlacingFragmentSubcomponent;
import com.cytatix.operator.injection2.InStockTaskActivitySubcomponent;
import com.cytatix.operator.injection2.InvalidBindWeChatSubcomponent;
import com.cytatix.operator.injection2.InputExpressSubcomponent;
import com.cytatix.operator.injection2.LabelPrintSettingSubcomponent;
import com.cytatix.operator.injection2.LabelPrintTemplateListSubcomponent;
import com.cytatix.operator.injection2.LabelTemplateSettingSubcomponent;
import com.cytatix.operator.injection2.LiveOpenActivitySubcomponent;
import com.cytatix.operator.injection2.MainProductListFragmentSubcomponent;
import com.cytatix.operator.injection2.MergeDeliveryTaskActivitySubcomponent;
import com.cytatix.operator.injection2.MessageActivitySubcomponent;
import com.cytatix.operator.injection2.MoreSettingSubcomponent;
import com.cytatix.operator.injection2.OfflineCheckOutSubcomponent;
import com.cytatix.operator.injection2.OfflineOrderPlacingActivitySubcomponent;
import com.cytatix.operator.injection2.OrderDetailActivitySubcomponent;
import com.cytatix.operator.injection2.OrderListFragmentSubcomponent;
import com.cytatix.operator.injection2.OrderLogActivitySubcomponent;
import com.cytatix.operator.injection2.OrderPlacingActivitySubcomponent;
import com.cytatix.operator.injection2.OrderReceiptSubcomponent;
import com.cytatix.operator.injection2.PayOrderSubcomponent;
import com.cytatix.operator.injection2.PayStatusSubcomponent;
import com.cytatix.operator.injection2.PhoneLoginSubcomponent;
import com.cytatix.operator.injection2.PortDetailSubcomponent;
import com.cytatix.operator.injection2.PortManagerSubcomponent;
import com.cytatix.operator.injection2.PreviewTemplateNewActivitySubcomponent;
import com.cytatix.operator.injection2.PrintTemplateListActivitySubcomponent;
import com.cytatix.operator.injection2.ProductListActivitySubcomponent;
import com.cytatix.operator.injection2.ProductMultipleChoiceFragmentSubcomponent;
import com.cytatix.operator.injection2.ProductMultipleShareSubcomponent;
import com.cytatix.operator.injection2.ProductSettingActivitySubcomponent;
import com.cytatix.operator.injection2.ProductDetailFragmentSubcomponent;
import com.cytatix.operator.injection2.ProductDetailStockFragmentSubcomponent;
import com.cytatix.operator.injection2.QRCodeActivitySubcomponent;
import com.cytatix.operator.injection2.QRCodePayActivitySubcomponent;
import com.cytatix.operator.injection2.RenewRecordActivitySubcomponent;
import com.cytatix.operator.injection2.ReplenishmentActivitySubcomponent;
import com.cytatix.operator.injection2.ResultExpressListActivitySubcomponent;
import com.cytatix.operator.injection2.SaleSettingSubcomponent;
import com.cytatix.operator.injection2.SaleSubcomponent;
import com.cytatix.operator.injection2.SearchProductListSubcomponent;
import com.cytatix.operator.injection2.SearchSubcomponent;
import com.cytatix.operator.injection2.SelectProductSubcomponent;
import com.cytatix.operator.injection2.ShareBenefitManagerSubcomponent;
import com.cytatix.operator.injection2.ShareProductImageActivitySubcomponent;
import com.cytatix.operator.injection2.ShoppingCartActivitySubcomponent;
import com.cytatix.operator.injection2.SpecDeliveryOperationActivitySubcomponent;
import com.cytatix.operator.injection2.SpecificationTemplateListSubcomponent;
import com.cytatix.operator.injection2.SplashSubcomponent;
import com.cytatix.operator.injection2.StatisticActivitySubcomponent;
import com.cytatix.operator.injection2.StockCheckOutSubcomponent;
import com.cytatix.operator.injection2.StockCommonFragmentSubcomponent;
import com.cytatix.operator.injection2.StockCountFragmentSubcomponent;
import com.cytatix.operator.injection2.StockCountOrderDetailActivitySubcomponent;
import com.cytatix.operator.injection2.StockCountSearchProductListFragmentSubcomponent;
import com.cytatix.operator.injection2.StockDetailActivitySubcomponent;
import com.cytatix.operator.injection2.StockFindOrderActivitySubcomponent;
import com.cytatix.operator.injection2.StockFlowActivitySubcomponent;
import com.cytatix.operator.injection2.StockOrderListFragmentSubcomponent;
import com.cytatix.operator.injection2.StockOrderPaySubcomponent;
import com.cytatix.operator.injection2.StockOrderPlacingSubcomponent;
import com.cytatix.operator.injection2.StockOrderPrintLabelSubcomponent;
import com.cytatix.operator.injection2.StockOrderRefundSubcomponent;
import com.cytatix.operator.injection2.StockOrderWarehousingSubcomponent;
import com.cytatix.operator.injection2.StockProductDetailActivitySubcomponent;
import com.cytatix.operator.injection2.StockProductDetailFragmentSubcomponent;
import com.cytatix.operator.injection2.StockScanSettingSubcomponent;
import com.cytatix.operator.injection2.SupplierFinanceFlowSubcomponent;
import com.cytatix.operator.injection2.SwitchStaffActivitySubcomponent;
import com.cytatix.operator.injection2.TransferCheckOutActivitySubcomponent;
import com.cytatix.operator.injection2.TransferOrderPlacingFragmentSubcomponent;
import com.cytatix.operator.injection2.TransferProductDetailSubcomponent;
import com.cytatix.operator.injection2.UnitRuleSubcomponent;
import com.cytatix.operator.injection2.VisitorRecordFragmentSubcomponent;
import com.cytatix.operator.injection2.VoiceBroadcastSubcomponent;
import com.cytatix.operator.injection2.WarehouseActivitySubcomponent;
import com.cytatix.operator.injection2.WarehouseSettingActivitySubcomponent;
import com.cytatix.operator.injection2.WatermarkActivitySubcomponent;
import com.cytatix.operator.injection2.UserLoginActivitySubcomponent;
import com.cytatix.operator.injection2.CommonMainActivitySubcomponent;
import com.cytatix.operator.injection2.AffiliatedFinanceActivitySubcomponent;
import com.cytatix.operator.injection2.ClearTransactionActivitySubcomponent;
import com.cytatix.operator.injection2.LoginSettingActivitySubcomponent;
import com.cytatix.operator.injection2.ScreenShotServiceSubcomponent;
import com.cytatix.operator.injection2.ProductAdapterSubcomponent;
import com.cytatix.operator.injection2.MainActivitySubcomponent;
import com.cytatix.operator.injection2.StockCountActivitySubcomponent;
import com.cytatix.operator.injection2.TakeoutActivitySubcomponent;
import com.cytatix.operator.injection2.CashReceiptActivitySubcomponent;
import com.cytatix.operator.injection2.CheckOutListActivitySubcomponent;
import com.cytatix.operator.injection2.AddFlowActivitySubcomponent;
import com.cytatix.operator.injection2.DeliveryPrintEntryActivitySubcomponent;
import com.cytatix.operator.injection2.ScreenShotTempActivitySubcomponent;
import com.cytatix.operator.injection2.OfflineDataLoadingActivitySubcomponent;
import com.cytatix.operator.injection2.SendEmailActivitySubcomponent;
import com.cytatix.operator.injection2.RegisterFinancePasswordActivitySubcomponent;
import com.cytatix.operator.injection2.ForgotFinancePasswordActivitySubcomponent;
import com.cytatix.operator.injection2.ShopListActivitySubcomponent;
import com.cytatix.operator.injection2.AddCustomerActivitySubcomponent;
import com.cytatix.operator.injection2.CustomerManagerActivitySubcomponent;
import com.cytatix.operator.injection2.CustomerDetailActivitySubcomponent;
import com.cytatix.operator.injection2.ImageCropActivitySubcomponent;
import com.cytatix.operator.injection2.InDeliveryActivitySubcomponent;
import com.cytatix.operator.injection2.CommonScanActivitySubcomponent;
import com.cytatix.operator.injection2.ProductQrCodePreviewActivitySubcomponent;
import com.cytatix.operator.injection2.XieDanSortActivitySubcomponent;
import com.cytatix.operator.injection2.DataLoadingActivitySubcomponent;
import com.cytatix.operator.injection2.SupplierListSubcomponent;
import com.cytatix.operator.injection2.AddSupplierSubcomponent;
import com.cytatix.operator.injection2.StaffListSubcomponent;
import com.cytatix.operator.injection2.PrinterSettingSubcomponent;
import com.cytatix.operator.injection2.ProductCategorySubcomponent;
import com.cytatix.operator.injection2.ProductUnitSettingSubcomponent;
import com.cytatix.operator.injection2.StockWarningSubcomponent;
import com.cytatix.operator.injection2.ChangePasswordSubcomponent;
import com.cytatix.operator.injection2.AccountSecuritySubcomponent;
import com.cytatix.operator.injection2.FeedbackSubcomponent;
import com.cytatix.operator.injection2.StoreInfoSubcomponent;
import com.cytatix.operator.injection2.OrderSettingSubcomponent;
import com.cytatix.operator.injection2.PaymentSettingSubcomponent;
import com.cytatix.operator.injection2.ProductListPageSubcomponent;
import com.cytatix.operator.injection2.StockOrderWarehousingDetailSubcomponent;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;
import com.cytatix.operator.utils.ModuleChecker;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import javax.inject.Provider;

/**
 * Root component for the app. It keeps one provider field per subcomponent factory, plus providers
 * for the app-wide managers, the request objects and the other shared values. The four module
 * fields at the end are the sources the private helper methods build from. None of the provider
 * fields is final, so each one can be assigned after the constructor runs. Reading one before it
 * has been assigned gives null, and calling get() on it then throws a NullPointerException.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * The subcomponent factory providers follow in roughly alphabetical order by type name.
   * Providers for shared values, such as managers, the Application and request objects, are mixed
   * in between them. Keep this in mind when searching by position.
   */
  private Provider<AboutSubcomponent.Factory> aboutSubcomponentFactoryProvider;
  private Provider<AddCustomerSubcomponent.Factory> addCustomerSubcomponentFactoryProvider;
  private Provider<AddDistributionSubcomponent.Factory> addDistributionSubcomponentFactoryProvider;
  private Provider<AddFlowSubcomponent.Factory> addFlowSubcomponentFactoryProvider;
  private Provider<AddGraphicDetailsSubcomponent.Factory> addGraphicDetailsSubcomponentFactoryProvider;
  private Provider<AddMultiWarehouseStockSubcomponent.Factory> addMultiWarehouseStockSubcomponentFactoryProvider;
  private Provider<AddProductSubcomponent.Factory> addProductSubcomponentFactoryProvider;
  private Provider<AddStaffSubcomponent.Factory> addStaffSubcomponentFactoryProvider;
  private Provider<AllFlowSubcomponent.Factory> allFlowSubcomponentFactoryProvider;
  private Provider<AutoPrintTemplateActivitySubcomponent.Factory> autoPrintTemplateActivitySubcomponentFactoryProvider;
  private Provider<BaseBizActivitySubcomponent.Factory> baseBizActivitySubcomponentFactoryProvider;
  private Provider<BaseMainActivitySubcomponent.Factory> baseMainActivitySubcomponentFactoryProvider;
  private Provider<BatchInventoryWarningActivitySubcomponent.Factory> batchInventoryWarningActivitySubcomponentFactoryProvider;
  private Provider<BatchModifyPriceActivitySubcomponent.Factory> batchModifyPriceActivitySubcomponentFactoryProvider;
  private Provider<BatchPriceLimitSubcomponent.Factory> batchPriceLimitSubcomponentFactoryProvider;
  private Provider<BatchPrintLabelActivitySubcomponent.Factory> batchPrintLabelActivitySubcomponentFactoryProvider;
  private Provider<BatchPrintLabelFragmentSubcomponent.Factory> batchPrintLabelFragmentSubcomponentFactoryProvider;
  private Provider<BatchUpdateStockSubcomponent.Factory> batchUpdateStockSubcomponentFactoryProvider;
  private Provider<BindCloudPrinterSubcomponent.Factory> bindCloudPrinterSubcomponentFactoryProvider;
  private Provider<BindCorporationActivitySubcomponent.Factory> bindCorporationActivitySubcomponentFactoryProvider;
  private Provider<BulkOrderActivitySubcomponent.Factory> bulkOrderActivitySubcomponentFactoryProvider;
  private Provider<BuyPCActivitySubcomponent.Factory> buyPCActivitySubcomponentFactoryProvider;
  private Provider<BuyPortActivitySubcomponent.Factory> buyPortActivitySubcomponentFactoryProvider;
  private Provider<CheckOutActivitySubcomponent.Factory> checkOutActivitySubcomponentFactoryProvider;
  private Provider<CheckOutSettingActivitySubcomponent.Factory> checkOutSettingActivitySubcomponentFactoryProvider;
  private Provider<ChooseLoginActivitySubcomponent.Factory> chooseLoginActivitySubcomponentFactoryProvider;
  private Provider<ChoosePortSubcomponent.Factory> choosePortSubcomponentFactoryProvider;
  private Provider<CloudCustomSubcomponent.Factory> cloudCustomSubcomponentFactoryProvider;
  private Provider<CloudLabelTemplateDetailSubcomponent.Factory> cloudLabelTemplateDetailSubcomponentFactoryProvider;
  private Provider<CloudLabelTemplateListSubcomponent.Factory> cloudLabelTemplateListSubcomponentFactoryProvider;
  private Provider<CloudPrinterSubcomponent.Factory> cloudPrinterSubcomponentFactoryProvider;
  private Provider<CloudSettingSubcomponent.Factory> cloudSettingSubcomponentFactoryProvider;
  private Provider<CloudStockTypeSubcomponent.Factory> cloudStockTypeSubcomponentFactoryProvider;
  private Provider<CloudWarehouseSubcomponent.Factory> cloudWarehouseSubcomponentFactoryProvider;
  private Provider<ClearCustomerDebtSubcomponent.Factory> clearCustomerDebtSubcomponentFactoryProvider;
  private Provider<ClearSupplierDebtSubcomponent.Factory> clearSupplierDebtSubcomponentFactoryProvider;
  private Provider<CommonShoppingCartFragmentSubcomponent.Factory> commonShoppingCartFragmentSubcomponentFactoryProvider;
  private Provider<CopyProductActivitySubcomponent.Factory> copyProductActivitySubcomponentFactoryProvider;
  private Provider<CopyProductDetailFragmentSubcomponent.Factory> copyProductDetailFragmentSubcomponentFactoryProvider;
  private Provider<CopyProductDetailMultiSpecSubcomponent.Factory> copyProductDetailMultiSpecSubcomponentFactoryProvider;
  private Provider<CopyProductDetailSubcomponent.Factory> copyProductDetailSubcomponentFactoryProvider;
  private Provider<CopyProductEntranceSubcomponent.Factory> copyProductEntranceSubcomponentFactoryProvider;
  private Provider<CopyProductListFragmentSubcomponent.Factory> copyProductListFragmentSubcomponentFactoryProvider;
  private Provider<CopyProductPriceSettingActivitySubcomponent.Factory> copyProductPriceSettingActivitySubcomponentFactoryProvider;
  private Provider<CopyProductSettingActivitySubcomponent.Factory> copyProductSettingActivitySubcomponentFactoryProvider;
  private Provider<CorpOpenOfficialActivitySubcomponent.Factory> corpOpenOfficialActivitySubcomponentFactoryProvider;
  private Provider<CorpRenewActivitySubcomponent.Factory> corpRenewActivitySubcomponentFactoryProvider;
  private Provider<CorpServiceSubcomponent.Factory> corpServiceSubcomponentFactoryProvider;
  private Provider<CorpUpgradeActivitySubcomponent.Factory> corpUpgradeActivitySubcomponentFactoryProvider;
  private Provider<CurrencySettingActivitySubcomponent.Factory> currencySettingActivitySubcomponentFactoryProvider;
  private Provider<CustomTypeDialogSubcomponent.Factory> customTypeDialogSubcomponentFactoryProvider;
  private Provider<CustomerAddressSubcomponent.Factory> customerAddressSubcomponentFactoryProvider;
  private Provider<CustomerCompanyDetailSubcomponent.Factory> customerCompanyDetailSubcomponentFactoryProvider;
  private Provider<CustomerDetailSubcomponent.Factory> customerDetailSubcomponentFactoryProvider;
  private Provider<CustomerListSubcomponent.Factory> customerListSubcomponentFactoryProvider;
  private Provider<CustomerSettingSubcomponent.Factory> customerSettingSubcomponentFactoryProvider;
  private Provider<CustomerSubcomponent.Factory> customerSubcomponentFactoryProvider;
  private Provider<CustomerTagSubcomponent.Factory> customerTagSubcomponentFactoryProvider;
  private Provider<DataLoadingSubcomponent.Factory> dataLoadingSubcomponentFactoryProvider;
  private Provider<DeliDeliveryOrderDetailSubcomponent.Factory> deliDeliveryOrderDetailSubcomponentFactoryProvider;
  private Provider<DeliveryListFragmentSubcomponent.Factory> deliveryListFragmentSubcomponentFactoryProvider;
  private Provider<DeliveryOperationActivitySubcomponent.Factory> deliveryOperationActivitySubcomponentFactoryProvider;
  private Provider<DeliveryOrderDetailActivitySubcomponent.Factory> deliveryOrderDetailActivitySubcomponentFactoryProvider;
  private Provider<DeliveryOrderListFragmentSubcomponent.Factory> deliveryOrderListFragmentSubcomponentFactoryProvider;
  private Provider<DeliveryPrintEntrySubcomponent.Factory> deliveryPrintEntrySubcomponentFactoryProvider;
  private Provider<DeliverPrintSettingActivitySubcomponent.Factory> deliverPrintSettingActivitySubcomponentFactoryProvider;
  private Provider<DeliverPrintTemplateActivitySubcomponent.Factory> deliverPrintTemplateActivitySubcomponentFactoryProvider;
  private Provider<DrawerMenuFragmentSubcomponent.Factory> drawerMenuFragmentSubcomponentFactoryProvider;
  private Provider<EditCustomerCompanySubcomponent.Factory> editCustomerCompanySubcomponentFactoryProvider;
  private Provider<EditStoreSubcomponent.Factory> editStoreSubcomponentFactoryProvider;
  private Provider<ElectronicBillActivitySubcomponent.Factory> electronicBillActivitySubcomponentFactoryProvider;
  private Provider<FastOrderActivitySubcomponent.Factory> fastOrderActivitySubcomponentFactoryProvider;
  private Provider<FastOrderDetailActivitySubcomponent.Factory> fastOrderDetailActivitySubcomponentFactoryProvider;
  private Provider<FeiEPrintSettingSubcomponent.Factory> feiEPrintSettingSubcomponentFactoryProvider;
  private Provider<FinanceFlowSubcomponent.Factory> financeFlowSubcomponentFactoryProvider;
  private Provider<FinancePreviewTemplateSubcomponent.Factory> financePreviewTemplateSubcomponentFactoryProvider;
  private Provider<FinanceTemplateListSubcomponent.Factory> financeTemplateListSubcomponentFactoryProvider;
  private Provider<FinanceTemplateSubcomponent.Factory> financeTemplateSubcomponentFactoryProvider;
  private Provider<FlowDetailSubcomponent.Factory> flowDetailSubcomponentFactoryProvider;
  private Provider<FlowTypeListSubcomponent.Factory> flowTypeListSubcomponentFactoryProvider;
  private Provider<FundSubcomponent.Factory> fundSubcomponentFactoryProvider;
  private Provider<HaveCorporationLoginSubcomponent.Factory> haveCorporationLoginSubcomponentFactoryProvider;
  private Provider<HistoryOrderSubcomponent.Factory> historyOrderSubcomponentFactoryProvider;
  private Provider<HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;
  private Provider<InStockOrderPlacingActivitySubcomponent.Factory> inStockOrderPlacingActivitySubcomponentFactoryProvider;
  private Provider<InStockOrderPlacingFragmentSubcomponent.Factory> inStockOrderPlacingFragmentSubcomponentFactoryProvider;
  private Provider<InStockTaskActivitySubcomponent.Factory> inStockTaskActivitySubcomponentFactoryProvider;
  private Provider<InvalidBindWeChatSubcomponent.Factory> invalidBindWeChatSubcomponentFactoryProvider;
  private Provider<InputExpressSubcomponent.Factory> inputExpressSubcomponentFactoryProvider;
  private Provider<LabelPrintSettingSubcomponent.Factory> labelPrintSettingSubcomponentFactoryProvider;
  private Provider<LabelPrintTemplateListSubcomponent.Factory> labelPrintTemplateListSubcomponentFactoryProvider;
  private Provider<LabelTemplateSettingSubcomponent.Factory> labelTemplateSettingSubcomponentFactoryProvider;
  private Provider<LiveOpenActivitySubcomponent.Factory> liveOpenActivitySubcomponentFactoryProvider;
  private Provider<MainProductListFragmentSubcomponent.Factory> mainProductListFragmentSubcomponentFactoryProvider;
  private Provider<MergeDeliveryTaskActivitySubcomponent.Factory> mergeDeliveryTaskActivitySubcomponentFactoryProvider;
  private Provider<MessageActivitySubcomponent.Factory> messageActivitySubcomponentFactoryProvider;
  private Provider<MoreSettingSubcomponent.Factory> moreSettingSubcomponentFactoryProvider;
  private Provider<OfflineCheckOutSubcomponent.Factory> offlineCheckOutSubcomponentFactoryProvider;
  private Provider<OfflineOrderPlacingActivitySubcomponent.Factory> offlineOrderPlacingActivitySubcomponentFactoryProvider;
  private Provider<OrderDetailActivitySubcomponent.Factory> orderDetailActivitySubcomponentFactoryProvider;
  private Provider<OrderListFragmentSubcomponent.Factory> orderListFragmentSubcomponentFactoryProvider;
  private Provider<OrderLogActivitySubcomponent.Factory> orderLogActivitySubcomponentFactoryProvider;
  private Provider<OrderPlacingActivitySubcomponent.Factory> orderPlacingActivitySubcomponentFactoryProvider;
  private Provider<OrderReceiptSubcomponent.Factory> orderReceiptSubcomponentFactoryProvider;
  private Provider<PayOrderSubcomponent.Factory> payOrderSubcomponentFactoryProvider;
  private Provider<PayStatusSubcomponent.Factory> payStatusSubcomponentFactoryProvider;
  private Provider<PhoneLoginSubcomponent.Factory> phoneLoginSubcomponentFactoryProvider;
  private Provider<PortDetailSubcomponent.Factory> portDetailSubcomponentFactoryProvider;
  private Provider<PortManagerSubcomponent.Factory> portManagerSubcomponentFactoryProvider;
  private Provider<PreviewTemplateNewActivitySubcomponent.Factory> previewTemplateNewActivitySubcomponentFactoryProvider;
  private Provider<PrintTemplateListActivitySubcomponent.Factory> printTemplateListActivitySubcomponentFactoryProvider;
  private Provider<ProductListActivitySubcomponent.Factory> productListActivitySubcomponentFactoryProvider;
  private Provider<ProductMultipleChoiceFragmentSubcomponent.Factory> productMultipleChoiceFragmentSubcomponentFactoryProvider;
  private Provider<ProductMultipleShareSubcomponent.Factory> productMultipleShareSubcomponentFactoryProvider;
  private Provider<ProductSettingActivitySubcomponent.Factory> productSettingActivitySubcomponentFactoryProvider;
  /**
   * Provider for the Application instance. It is typed on the platform class, not on any app
   * subclass, so code that needs app-specific members must cast the result.
   */
  private Provider<Application> applicationProvider;
  private Provider<ProductDetailFragmentSubcomponent.Factory> productDetailFragmentSubcomponentFactoryProvider;
  private Provider<ProductDetailStockFragmentSubcomponent.Factory> productDetailStockFragmentSubcomponentFactoryProvider;
  private Provider<QRCodeActivitySubcomponent.Factory> qrCodeActivitySubcomponentFactoryProvider;
  /**
   * Provider field for the DataManager. The helper methods below do not read it. They ask
   * DataManagerProvider for a DataManager from appModule on every call, so changing how this field
   * is filled does not change what those helpers receive.
   */
  private Provider<DataManager> dataManagerProvider;
  private Provider<QRCodePayActivitySubcomponent.Factory> qrCodePayActivitySubcomponentFactoryProvider;
  private Provider<RenewRecordActivitySubcomponent.Factory> renewRecordActivitySubcomponentFactoryProvider;
  private Provider<ReplenishmentActivitySubcomponent.Factory> replenishmentActivitySubcomponentFactoryProvider;
  private Provider<ResultExpressListActivitySubcomponent.Factory> resultExpressListActivitySubcomponentFactoryProvider;
  /**
   * Shared order manager provider. Its type comes from the data package, not from the offline
   * order manager further down. The two are separate bindings.
   */
  private Provider<OrderManager> orderManagerProvider;
  private Provider<SaleSettingSubcomponent.Factory> saleSettingSubcomponentFactoryProvider;
  private Provider<SaleSubcomponent.Factory> saleSubcomponentFactoryProvider;
  private Provider<SearchProductListSubcomponent.Factory> searchProductListSubcomponentFactoryProvider;
  private Provider<SearchSubcomponent.Factory> searchSubcomponentFactoryProvider;
  /**
   * Online product manager provider. It is separate from offlineProductManagerProvider, and
   * switching one does not switch the other.
   */
  private Provider<ProductManager> productManagerProvider;
  private Provider<SelectProductSubcomponent.Factory> selectProductSubcomponentFactoryProvider;
  private Provider<ShareBenefitManagerSubcomponent.Factory> shareBenefitManagerSubcomponentFactoryProvider;
  private Provider<ShareProductImageActivitySubcomponent.Factory> shareProductImageActivitySubcomponentFactoryProvider;
  private Provider<ShoppingCartActivitySubcomponent.Factory> shoppingCartActivitySubcomponentFactoryProvider;
  /**
   * Provider for the app-wide error handler. It is held here next to the screen factories only
   * because it shares this component's lifetime.
   */
  private Provider<GlobalErrorHandler> globalErrorHandlerProvider;
  private Provider<SpecDeliveryOperationActivitySubcomponent.Factory> specDeliveryOperationActivitySubcomponentFactoryProvider;
  private Provider<SpecificationTemplateListSubcomponent.Factory> specificationTemplateListSubcomponentFactoryProvider;
  private Provider<SplashSubcomponent.Factory> splashSubcomponentFactoryProvider;
  private Provider<StatisticActivitySubcomponent.Factory> statisticActivitySubcomponentFactoryProvider;
  /**
   * Raw Provider with no type argument, so the compiler checks nothing about what get() returns.
   * Every use needs a cast, and a wrong cast fails only at run time with a ClassCastException.
   * Giving the field a type argument would turn those failures into compile errors.
   */
  private Provider untypedProvider;
  private Provider<StockCheckOutSubcomponent.Factory> stockCheckOutSubcomponentFactoryProvider;
  private Provider<StockCommonFragmentSubcomponent.Factory> stockCommonFragmentSubcomponentFactoryProvider;
  private Provider<StockCountFragmentSubcomponent.Factory> stockCountFragmentSubcomponentFactoryProvider;
  private Provider<StockCountOrderDetailActivitySubcomponent.Factory> stockCountOrderDetailActivitySubcomponentFactoryProvider;
  /**
   * Provider for the observer of the screenshot service lifecycle. The screenshot manager provider
   * and the screenshot service factory appear separately below. Keep the three consistent when
   * changing screenshot wiring.
   */
  private Provider<ServiceLifecycleObserver> serviceLifecycleObserverProvider;
  private Provider<StockCountSearchProductListFragmentSubcomponent.Factory> stockCountSearchProductListFragmentSubcomponentFactoryProvider;
  private Provider<StockDetailActivitySubcomponent.Factory> stockDetailActivitySubcomponentFactoryProvider;
  private Provider<StockFindOrderActivitySubcomponent.Factory> stockFindOrderActivitySubcomponentFactoryProvider;
  private Provider<StockFlowActivitySubcomponent.Factory> stockFlowActivitySubcomponentFactoryProvider;
  /**
   * Screenshot manager provider. It sits apart from ServiceLifecycleObserver, which is held in its
   * own field above.
   */
  private Provider<ScreenShotManager> screenShotManagerProvider;
  private Provider<StockOrderListFragmentSubcomponent.Factory> stockOrderListFragmentSubcomponentFactoryProvider;
  private Provider<StockOrderPaySubcomponent.Factory> stockOrderPaySubcomponentFactoryProvider;
  private Provider<StockOrderPlacingSubcomponent.Factory> stockOrderPlacingSubcomponentFactoryProvider;
  private Provider<StockOrderPrintLabelSubcomponent.Factory> stockOrderPrintLabelSubcomponentFactoryProvider;
  /**
   * Provider for ModuleChecker, held at component scope with the other shared utilities.
   */
  private Provider<ModuleChecker> moduleCheckerProvider;
  private Provider<StockOrderRefundSubcomponent.Factory> stockOrderRefundSubcomponentFactoryProvider;
  private Provider<StockOrderWarehousingSubcomponent.Factory> stockOrderWarehousingSubcomponentFactoryProvider;
  private Provider<StockProductDetailActivitySubcomponent.Factory> stockProductDetailActivitySubcomponentFactoryProvider;
  private Provider<StockProductDetailFragmentSubcomponent.Factory> stockProductDetailFragmentSubcomponentFactoryProvider;
  /**
   * Provider for the event center that screens can share through this component.
   */
  private Provider<EventCenter> eventCenterProvider;
  private Provider<StockScanSettingSubcomponent.Factory> stockScanSettingSubcomponentFactoryProvider;
  private Provider<SupplierFinanceFlowSubcomponent.Factory> supplierFinanceFlowSubcomponentFactoryProvider;
  private Provider<SwitchStaffActivitySubcomponent.Factory> switchStaffActivitySubcomponentFactoryProvider;
  private Provider<TransferCheckOutActivitySubcomponent.Factory> transferCheckOutActivitySubcomponentFactoryProvider;
  /**
   * Provider for the hotfix manager. It is declared among the stock screen factories, but it does
   * not belong to any one screen.
   */
  private Provider<HotfixManager> hotfixManagerProvider;
  private Provider<TransferOrderPlacingFragmentSubcomponent.Factory> transferOrderPlacingFragmentSubcomponentFactoryProvider;
  private Provider<TransferProductDetailSubcomponent.Factory> transferProductDetailSubcomponentFactoryProvider;
  private Provider<UnitRuleSubcomponent.Factory> unitRuleSubcomponentFactoryProvider;
  private Provider<VisitorRecordFragmentSubcomponent.Factory> visitorRecordFragmentSubcomponentFactoryProvider;
  /**
   * Online session manager provider. RealmSessionManager has its own provider field further down,
   * and both can be held at the same time.
   */
  private Provider<SessionManager> sessionManagerProvider;
  private Provider<VoiceBroadcastSubcomponent.Factory> voiceBroadcastSubcomponentFactoryProvider;
  private Provider<WarehouseActivitySubcomponent.Factory> warehouseActivitySubcomponentFactoryProvider;
  private Provider<WarehouseSettingActivitySubcomponent.Factory> warehouseSettingActivitySubcomponentFactoryProvider;
  private Provider<WatermarkActivitySubcomponent.Factory> watermarkActivitySubcomponentFactoryProvider;
  /**
   * Provider for the warehouse dialog type from the transfer shopping cart package. This is a UI
   * class, not a factory, so whether get() hands back the same dialog or a new one depends on how
   * this field is filled.
   */
  private Provider<WarehouseDialog> warehouseDialogProvider;
  private Provider<UserLoginActivitySubcomponent.Factory> userLoginActivitySubcomponentFactoryProvider;
  private Provider<CommonMainActivitySubcomponent.Factory> commonMainActivitySubcomponentFactoryProvider;
  private Provider<AffiliatedFinanceActivitySubcomponent.Factory> affiliatedFinanceActivitySubcomponentFactoryProvider;
  private Provider<ClearTransactionActivitySubcomponent.Factory> clearTransactionActivitySubcomponentFactoryProvider;
  /**
   * Provider whose value type is the PayType model class, not a manager or a factory.
   */
  private Provider<PayType> payTypeProvider;
  private Provider<LoginSettingActivitySubcomponent.Factory> loginSettingActivitySubcomponentFactoryProvider;
  private Provider<ScreenShotServiceSubcomponent.Factory> screenShotServiceSubcomponentFactoryProvider;
  private Provider<ProductAdapterSubcomponent.Factory> productAdapterSubcomponentFactoryProvider;
  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
  /**
   * Offline corporation manager provider. It is distinct from corporationManagerProvider and from
   * the CorporationManager built by createCommonFactory.
   */
  private Provider<OfflineCorpManager> offlineCorpManagerProvider;
  private Provider<StockCountActivitySubcomponent.Factory> stockCountActivitySubcomponentFactoryProvider;
  private Provider<TakeoutActivitySubcomponent.Factory> takeoutActivitySubcomponentFactoryProvider;
  private Provider<CashReceiptActivitySubcomponent.Factory> cashReceiptActivitySubcomponentFactoryProvider;
  private Provider<CheckOutListActivitySubcomponent.Factory> checkOutListActivitySubcomponentFactoryProvider;
  /**
   * Offline order manager provider. It is separate from orderManagerProvider above, so online and
   * offline order handling can be wired independently.
   */
  private Provider<OfflineOrderManager> offlineOrderManagerProvider;
  private Provider<AddFlowActivitySubcomponent.Factory> addFlowActivitySubcomponentFactoryProvider;
  private Provider<DeliveryPrintEntryActivitySubcomponent.Factory> deliveryPrintEntryActivitySubcomponentFactoryProvider;
  private Provider<ScreenShotTempActivitySubcomponent.Factory> screenShotTempActivitySubcomponentFactoryProvider;
  private Provider<OfflineDataLoadingActivitySubcomponent.Factory> offlineDataLoadingActivitySubcomponentFactoryProvider;
  /**
   * Provider for the transfer manager, declared between the offline loading factory and the email
   * factory.
   */
  private Provider<TransferManager> transferManagerProvider;
  private Provider<SendEmailActivitySubcomponent.Factory> sendEmailActivitySubcomponentFactoryProvider;
  private Provider<RegisterFinancePasswordActivitySubcomponent.Factory> registerFinancePasswordActivitySubcomponentFactoryProvider;
  private Provider<ForgotFinancePasswordActivitySubcomponent.Factory> forgotFinancePasswordActivitySubcomponentFactoryProvider;
  private Provider<ShopListActivitySubcomponent.Factory> shopListActivitySubcomponentFactoryProvider;
  /**
   * Offline product manager provider. It pairs with the offline order and corporation providers
   * above.
   */
  private Provider<OfflineProductManager> offlineProductManagerProvider;
  private Provider<AddCustomerActivitySubcomponent.Factory> addCustomerActivitySubcomponentFactoryProvider;
  private Provider<CustomerManagerActivitySubcomponent.Factory> customerManagerActivitySubcomponentFactoryProvider;
  private Provider<CustomerDetailActivitySubcomponent.Factory> customerDetailActivitySubcomponentFactoryProvider;
  private Provider<ImageCropActivitySubcomponent.Factory> imageCropActivitySubcomponentFactoryProvider;
  /**
   * Provider for a DeliSaveOrderReq request object. Callers that fill in the request's fields
   * should not assume the next get() returns a fresh, empty one unless this field is wired to
   * create one on each call.
   */
  private Provider<DeliSaveOrderReq> deliSaveOrderReqProvider;
  private Provider<InDeliveryActivitySubcomponent.Factory> inDeliveryActivitySubcomponentFactoryProvider;
  private Provider<CommonScanActivitySubcomponent.Factory> commonScanActivitySubcomponentFactoryProvider;
  private Provider<ProductQrCodePreviewActivitySubcomponent.Factory> productQrCodePreviewActivitySubcomponentFactoryProvider;
  private Provider<XieDanSortActivitySubcomponent.Factory> xieDanSortActivitySubcomponentFactoryProvider;
  /**
   * CorporationManager provider field. createCommonFactory does not read it and builds its own
   * CorporationManager from the modules instead. Code that expects one shared instance must use
   * this field.
   */
  private Provider<CorporationManager> corporationManagerProvider;
  private Provider<DataLoadingActivitySubcomponent.Factory> dataLoadingActivitySubcomponentFactoryProvider;
  private Provider<SupplierListSubcomponent.Factory> supplierListSubcomponentFactoryProvider;
  private Provider<AddSupplierSubcomponent.Factory> addSupplierSubcomponentFactoryProvider;
  private Provider<StaffListSubcomponent.Factory> staffListSubcomponentFactoryProvider;
  /**
   * Provider for the manager registry from the k.presenter package, where the offline managers
   * also live.
   */
  private Provider<ManagerRegistry> managerRegistryProvider;
  private Provider<PrinterSettingSubcomponent.Factory> printerSettingSubcomponentFactoryProvider;
  private Provider<ProductCategorySubcomponent.Factory> productCategorySubcomponentFactoryProvider;
  private Provider<ProductUnitSettingSubcomponent.Factory> productUnitSettingSubcomponentFactoryProvider;
  private Provider<StockWarningSubcomponent.Factory> stockWarningSubcomponentFactoryProvider;
  /**
   * Provider for a LabelPrintTemplate model object. What get() returns, and whether that value is
   * shared, depends on how this field is filled.
   */
  private Provider<LabelPrintTemplate> labelPrintTemplateProvider;
  private Provider<ChangePasswordSubcomponent.Factory> changePasswordSubcomponentFactoryProvider;
  private Provider<AccountSecuritySubcomponent.Factory> accountSecuritySubcomponentFactoryProvider;
  private Provider<FeedbackSubcomponent.Factory> feedbackSubcomponentFactoryProvider;
  private Provider<StoreInfoSubcomponent.Factory> storeInfoSubcomponentFactoryProvider;
  /**
   * Provider for the Realm-backed session manager. It is held apart from sessionManagerProvider.
   */
  private Provider<RealmSessionManager> realmSessionManagerProvider;
  private Provider<OrderSettingSubcomponent.Factory> orderSettingSubcomponentFactoryProvider;
  private Provider<PaymentSettingSubcomponent.Factory> paymentSettingSubcomponentFactoryProvider;
  private Provider<ProductListPageSubcomponent.Factory> productListPageSubcomponentFactoryProvider;
  private Provider<StockOrderWarehousingDetailSubcomponent.Factory> stockOrderWarehousingDetailSubcomponentFactoryProvider;
  /**
   * The modules are final, so each component keeps the same four module instances for its whole
   * life. Every helper method below calls these instances, so any state they hold is shared by all
   * of those calls.
   */
  private final AppModule appModule;
  /**
   * The field type is ServiceModule. It is passed as the first argument to every manager factory
   * call below.
   */
  private final ServiceModule networkModule;
  /**
   * Source for the request objects built in bindCloudPrinterReq.
   */
  private final RequestModule requestModule;
  /**
   * This module is held with the others, but none of the helper methods shown here pass it to a
   * factory.
   */
  private final OfflineDataModule dataModule;

  /**
   * Builds a cloud printer binding request from requestModule and the session that appModule
   * provides. Nothing is cached here. Each call runs both provide methods again, so the request
   * holds whatever session appModule returns at the time of the call. Java evaluates the arguments
   * first, so provideSession runs before provideBindCloudPrinterReq.
   */
  private BindCloudPrinterReq bindCloudPrinterReq() {
    return BindCloudPrinterReqFactory.provideBindCloudPrinterReq(
        requestModule,
        SessionFactory.provideSession(appModule));
  }

  /**
   * Entry point for creating a component. Each call returns a new Builder, so two calls never
   * share builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a BulletinManager from networkModule and a DataManager obtained from appModule. No
   * field stores the result. Whether two calls return the same BulletinManager depends only on
   * what the factory does.
   */
  private BulletinManager newBulletinManager() {
    return ServiceProvidesFactory.provideBulletinManager(networkModule, DataManagerProvider.provideDataManager(appModule));
  }

  /**
   * Returns a CorporationManager, despite the method name, built from the same two sources as the
   * other manager helpers. It does not use corporationManagerProvider, so its result may not be
   * the instance that field provides.
   */
  private CorporationManager createCommonFactory() {
    return CorporationManagerFactory.provideCorporationManager(networkModule, DataManagerProvider.provideDataManager(appModule));
  }

  /**
   * Builds a DeliveryManager in the same way as the bulletin helper. The DataManager is requested
   * from appModule again on each call, not read from dataManagerProvider.
   */
  private DeliveryManager newDeliveryManager() {
    return DeliveryManagerFactory.provideDeliveryManager(networkModule, DataManagerProvider.provideDataManager(appModule));
  }

  // Injectors keyed by class; the map keyed by string is empty.
  private DispatchingAndroidInjector<Object> androidInjector() {
    // Builds a new DispatchingAndroidInjector on every call. Code that needs to keep using the
    // same injector has to store the returned object.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), c.l.a.b.i_2.h());
  }

  /**
   * Returns a FinanceManager, despite the method name. It is built from networkModule and a
   * DataManager from appModule, with no caching at this level.
   */
  private FinanceManager getUserStore() {
    return FinanceManagerFactory.provideFinanceManager(networkModule, DataManagerProvider.provideDataManager(appModule));
  }
}
