/*
 * Keeps the application component's provider fields for per-screen subcomponent factories and,
 * inside a nested subcomponent implementation, builds the lookup from screen class to factory
 * provider. The outer object holds the providers as plain instance fields. The nested class is a
 * non-static inner class, so it reads those fields through DaggerAppComponent.this each time its
 * map method runs. That method passes each activity or fragment class literal, together with the
 * provider field named after it, to c on the object returned by c.l.a.b.i_2.a. It then returns
 * what a() on that object yields, typed as a map from Class to a provider of
 * AndroidInjector.Factory. Because the fields are read at call time rather than copied, they have
 * to be assigned before the map is requested.
 */
package com.cytatix.operator.di;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.BaseMainActivity;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.HomeFragment;
import com.cytatix.operator.biz.SaleActivity;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.bulletin.contract.ContractListActivity;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.bulletin.list.MessageListActivity;
import com.cytatix.operator.biz.cloudstore.visitor.VisitorRecordFragment;
import com.cytatix.operator.biz.customer.CustomerListFragment;
import com.cytatix.operator.biz.customer.address.CustomerAddressActivity;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtActivity;
import com.cytatix.operator.biz.customer.company.CompanyMembersActivity;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivity;
import com.cytatix.operator.biz.customer.edit.AddCustomerActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.customer.historyorder.HistoryOrderActivity;
import com.cytatix.operator.biz.customer.settle.SettleDetailActivity;
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity;
import com.cytatix.operator.biz.delivery.DeliveryListFragment;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivity;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListActivity;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivity;
import com.cytatix.operator.biz.delivery.operation.ComboDeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragment;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;
import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientFragment;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragment;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragment;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagActivity;
import com.cytatix.operator.biz.more.setting.moresetting.CurrencySettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerActivity;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivity;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity;
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivity;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivity;
import com.cytatix.operator.biz.more.vip.VipWebViewActivity;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerDetailActivity;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragment;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.biz.offline.order.OfflineOrderListFragment;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity;
import com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragment;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivity;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.offline.upload.UploadOrderActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.order.log.OrderLogActivity;
import com.cytatix.operator.biz.order.orderlist.OrderListFragment;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.FeiEPrintSettingActivity;
import com.cytatix.operator.biz.print.FinanceTemplateActivity;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListActivity;
import com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivity;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragment;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity;
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelActivity;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity;
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivity;
import com.cytatix.operator.biz.print.template.PreviewTemplateNewActivity;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity;
import com.cytatix.operator.biz.print.template.SpecificationTemplateListActivity;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyActivity;
import com.cytatix.operator.biz.product.add.price.SkuPriceEditActivity;
import com.cytatix.operator.biz.product.add.stock.AddMultiWarehouseStockActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailMultiSpecActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingActivity;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity;
import com.cytatix.operator.biz.product.list.MainProductListFragment;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.list.SearchProductListFragment;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragment;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareActivity;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragment;
import com.cytatix.operator.biz.product.productDetail.ProductDetailStockFragment;
import com.cytatix.operator.biz.product.productDetail.StockDetailActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shareBenefit.ShareBenefitManagerActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragment;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment;
import com.cytatix.operator.biz.staff.add.AddStaffActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.biz.stock.product.BatchUpdateStockActivity;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragment;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderActivity;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragment;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingFragment;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragment;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;
import com.cytatix.operator.biz.stockorder.pay.StockOrderPayActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;
import com.cytatix.operator.biz.supply.SupplyShelvesActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity;
import com.cytatix.operator.biz.transfer.product.TransferOrderPlacingFragment;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.biz.userinfo.about.AboutActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailActivity;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragment;
import com.cytatix.operator.common.scan.OfflineQRCodeActivity;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.injection2.BaseBizActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.BatchPrintLabelActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.BatchPrintLabelFragmentSubcomponent;
import com.cytatix.operator.di.subcomponent.BatchUpdateStockActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.BindCloudPrinterActivitySubcomponent;
import com.cytatix.operator.injection2.BindCorporationActivitySubcomponent;
import com.cytatix.operator.injection2.BuyPCActivitySubcomponent;
import com.cytatix.operator.injection2.BuyPortActivitySubcomponent;
import com.cytatix.operator.injection2.CheckOutActivitySubcomponent;
import com.cytatix.operator.injection2.ChooseLoginActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.ChoosePortActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.CloudLabelTemplateDetailActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.CloudLabelTemplateListActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.CloudPrinterActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.CloudStockTypeActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.CloudWarehouseActivitySubcomponent;
import com.cytatix.operator.injection2.ComboProductQtyActivitySubcomponent;
import com.cytatix.operator.injection2.CommonShoppingCartFragmentSubcomponent;
import com.cytatix.operator.injection2.CompanyMembersActivitySubcomponent;
import com.cytatix.operator.injection2.CopyProductActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.CopyProductDetailActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.CopyProductDetailFragmentSubcomponent;
import com.cytatix.operator.injection.CopyProductDetailMultiSpecActivitySubcomponent;
import com.cytatix.operator.injection.CopyProductEntranceActivitySubcomponent;
import com.cytatix.operator.injection2.CopyProductListFragmentSubcomponent;
import com.cytatix.operator.injection2.CopyProductPriceSettingActivitySubcomponent;
import com.cytatix.operator.injection2.CopyProductSettingActivitySubcomponent;
import com.cytatix.operator.injection2.CorpOpenOfficialActivitySubcomponent;
import com.cytatix.operator.injection2.CorpRenewActivitySubcomponent;
import com.cytatix.operator.injection2.CorpUpgradeActivitySubcomponent;
import com.cytatix.operator.injection2.CostSettingActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.CustomerAddressActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.CustomerCompanyDetailActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.CustomerSettingActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.CustomerTagActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.DeliDeliveryOrderDetailActivitySubcomponent;
import com.cytatix.operator.injection2.DeliveryListFragmentSubcomponent;
import com.cytatix.operator.injection2.DeliveryOperationActivitySubcomponent;
import com.cytatix.operator.injection2.DeliveryOrderDetailActivitySubcomponent;
import com.cytatix.operator.injection2.DeliveryOrderListFragmentSubcomponent;
import com.cytatix.operator.di.subcomponent.EditCustomerCompanyActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.EditStoreActivitySubcomponent;
import com.cytatix.operator.injection2.FastOrderActivitySubcomponent;
import com.cytatix.operator.injection2.FastOrderDetailActivitySubcomponent;
import com.cytatix.operator.injection2.FeiEPrintSettingActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.FinanceFlowActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.FinancePreviewTemplateActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.FinanceTemplateActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.FinanceTemplateListActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.FlowDetailActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.FlowTypeListActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.FundActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.HaveCorporationLoginActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.HistoryOrderActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.HomeFragmentSubcomponent;
import com.cytatix.operator.injection2.InStockOrderPlacingFragmentSubcomponent;
import com.cytatix.operator.di.subcomponent.IncomeFlowFragmentSubcomponent;
import com.cytatix.operator.di.subcomponent.InvalidBindWeChatActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.LabelPrintSettingActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.LabelPrintTemplateListActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.LabelTemplateSettingActivitySubcomponent;
import com.cytatix.operator.injection2.LiveOpenActivitySubcomponent;
import com.cytatix.operator.injection2.MainProductListFragmentSubcomponent;
import com.cytatix.operator.injection2.MergeDeliveryTaskActivitySubcomponent;
import com.cytatix.operator.injection2.MessageActivitySubcomponent;
import com.cytatix.operator.injection.NewEditStockActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.OfflineCheckOutActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.OfflineCustomerListFragmentSubcomponent;
import com.cytatix.operator.injection2.OfflineOrderListFragmentSubcomponent;
import com.cytatix.operator.injection2.OfflineOrderPlacingActivitySubcomponent;
import com.cytatix.operator.injection2.OfflineProductListFragmentSubcomponent;
import com.cytatix.operator.di.subcomponent.OfflineSaleActivitySubcomponent;
import com.cytatix.operator.injection2.OfflineShoppingCartFragmentSubcomponent;
import com.cytatix.operator.injection2.OrderListFragmentSubcomponent;
import com.cytatix.operator.injection2.OrderPlacingActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.OtherExpensesActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.PayOrderActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.PayStatusActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.PhoneLoginActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.PortDetailActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.PortManagerActivitySubcomponent;
import com.cytatix.operator.injection2.PreviewTemplateNewActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.PrintTemplateListActivitySubcomponent;
import com.cytatix.operator.injection2.ProductDetailFragmentSubcomponent;
import com.cytatix.operator.injection2.ProductDetailStockFragmentSubcomponent;
import com.cytatix.operator.injection2.ProductListActivitySubcomponent;
import com.cytatix.operator.injection2.ProductListFragment2Subcomponent;
import com.cytatix.operator.injection2.ProductMultipleChoiceFragmentSubcomponent;
import com.cytatix.operator.injection2.ProductSettingActivitySubcomponent;
import com.cytatix.operator.injection2.QRCodeActivitySubcomponent;
import com.cytatix.operator.injection2.QRCodePayActivitySubcomponent;
import com.cytatix.operator.injection2.RenewRecordActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.SearchActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.SearchProductListFragmentSubcomponent;
import com.cytatix.operator.di.subcomponent.SelectProductActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.ShareBenefitManagerActivitySubcomponent;
import com.cytatix.operator.injection2.ShareProductImageActivitySubcomponent;
import com.cytatix.operator.injection2.ShoppingCartActivitySubcomponent;
import com.cytatix.operator.injection2.SpecDeliveryOperationActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.SpecificationTemplateListActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.SplashActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.StockCheckOutActivitySubcomponent;
import com.cytatix.operator.injection2.StockCommonFragmentSubcomponent;
import com.cytatix.operator.injection2.StockCountFragmentSubcomponent;
import com.cytatix.operator.di.subcomponent.StockCountOrderDetailActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.StockCountSearchProductListFragmentSubcomponent;
import com.cytatix.operator.injection2.StockDetailActivitySubcomponent;
import com.cytatix.operator.injection2.StockFindOrderActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.StockOrderListFragmentSubcomponent;
import com.cytatix.operator.di.subcomponent.StockOrderPlacingActivitySubcomponent;
import com.cytatix.operator.injection.StockOrderPrintLabelActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.StockOrderRefundActivitySubcomponent;
import com.cytatix.operator.injection.StockOrderWarehousingActivitySubcomponent;
import com.cytatix.operator.injection.StockOrderWarehousingFragmentSubcomponent;
import com.cytatix.operator.injection2.StockProductDetailActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.StockScanSettingActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.SupplierFinanceFlowActivitySubcomponent;
import com.cytatix.operator.injection2.SupplyShelvesActivitySubcomponent;
import com.cytatix.operator.injection2.SwitchStaffActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.TransferOrderPlacingFragmentSubcomponent;
import com.cytatix.operator.injection.TransferProductDetailActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.UnitRuleActivitySubcomponent;
import com.cytatix.operator.injection2.WarehouseActivitySubcomponent;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent and owns every factory provider as an instance field. Nested
 * subcomponent implementations therefore reach one shared set of providers through their enclosing
 * instance rather than holding their own references.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each field holds a javax.inject Provider of a subcomponent factory rather than the factory
     * itself, so no factory is obtained until get() is called on the provider. The fields are
     * neither final nor initialised in their declarations, so each one stays null until assigned.
     * Any read before assignment, including by the nested map method, sees null.
     */
    private Provider<ShareBenefitManagerActivitySubcomponent.Factory> shareBenefitManagerActivitySubcomponentFactoryProvider;
    /**
     * The subcomponent types come from three packages, di.subcomponent, injection and injection2,
     * as the imports show. Because most fields use simple type names, moving one of those types to
     * another package only requires changing its import.
     */
    private Provider<LabelPrintSettingActivitySubcomponent.Factory> labelPrintSettingActivitySubcomponentFactoryProvider;
    private Provider<SupplierFinanceFlowActivitySubcomponent.Factory> supplierFinanceFlowActivitySubcomponentFactoryProvider;
    private Provider<StockProductDetailActivitySubcomponent.Factory> stockProductDetailActivitySubcomponentFactoryProvider;
    private Provider<ProductListActivitySubcomponent.Factory> productListActivitySubcomponentFactoryProvider;
    private Provider<LabelPrintTemplateListActivitySubcomponent.Factory> labelPrintTemplateListActivitySubcomponentFactoryProvider;
    private Provider<CorpRenewActivitySubcomponent.Factory> corpRenewActivitySubcomponentFactoryProvider;
    private Provider<CopyProductActivitySubcomponent.Factory> copyProductActivitySubcomponentFactoryProvider;
    /**
     * Field names lower-case acronyms, for example qrCode for QRCodeActivitySubcomponent and buyPc
     * for BuyPCActivitySubcomponent. Searching for a field by its type name is more reliable than
     * deriving the field name from the class spelling.
     */
    private Provider<QRCodeActivitySubcomponent.Factory> qrCodeActivitySubcomponentFactoryProvider;
    private Provider<EditStoreActivitySubcomponent.Factory> editStoreActivitySubcomponentFactoryProvider;
    private Provider<FlowTypeListActivitySubcomponent.Factory> flowTypeListActivitySubcomponentFactoryProvider;
    private Provider<CopyProductListFragmentSubcomponent.Factory> copyProductListFragmentSubcomponentFactoryProvider;
    private Provider<InStockOrderPlacingFragmentSubcomponent.Factory> inStockOrderPlacingFragmentSubcomponentFactoryProvider;
    private Provider<HistoryOrderActivitySubcomponent.Factory> historyOrderActivitySubcomponentFactoryProvider;
    private Provider<FlowDetailActivitySubcomponent.Factory> flowDetailActivitySubcomponentFactoryProvider;
    private Provider<CopyProductSettingActivitySubcomponent.Factory> copyProductSettingActivitySubcomponentFactoryProvider;
    private Provider<CommonShoppingCartFragmentSubcomponent.Factory> commonShoppingCartFragmentSubcomponentFactoryProvider;
    private Provider<OrderListFragmentSubcomponent.Factory> orderListFragmentSubcomponentFactoryProvider;
    private Provider<FundActivitySubcomponent.Factory> fundActivitySubcomponentFactoryProvider;
    private Provider<CopyProductPriceSettingActivitySubcomponent.Factory> copyProductPriceSettingActivitySubcomponentFactoryProvider;
    /**
     * Written with its full package name because AddProductActivitySubcomponent is not among the
     * imports. The other fully qualified factory types further down follow the same rule, so
     * renaming or moving their packages means editing these declarations as well as the import
     * list.
     */
    private Provider<com.cytatix.operator.di.subcomponent.AddProductActivitySubcomponent.Factory> addProductActivitySubcomponentFactoryProvider;
    private Provider<StockFindOrderActivitySubcomponent.Factory> stockFindOrderActivitySubcomponentFactoryProvider;
    private Provider<PreviewTemplateNewActivitySubcomponent.Factory> previewTemplateNewActivitySubcomponentFactoryProvider;
    private Provider<CopyProductDetailActivitySubcomponent.Factory> copyProductDetailActivitySubcomponentFactoryProvider;
    private Provider<com.cytatix.operator.di.subcomponent.AddGraphicDetailsActivitySubcomponent.Factory> addGraphicDetailsActivitySubcomponentFactoryProvider;
    private Provider<DeliDeliveryOrderDetailActivitySubcomponent.Factory> deliDeliveryOrderDetailActivitySubcomponentFactoryProvider;
    private Provider<StockOrderRefundActivitySubcomponent.Factory> stockOrderRefundActivitySubcomponentFactoryProvider;
    private Provider<StockCountFragmentSubcomponent.Factory> stockCountFragmentSubcomponentFactoryProvider;
    private Provider<ShareProductImageActivitySubcomponent.Factory> shareProductImageActivitySubcomponentFactoryProvider;
    private Provider<ProductSettingActivitySubcomponent.Factory> productSettingActivitySubcomponentFactoryProvider;
    private Provider<CustomerTagActivitySubcomponent.Factory> customerTagActivitySubcomponentFactoryProvider;
    private Provider<StockCountOrderDetailActivitySubcomponent.Factory> stockCountOrderDetailActivitySubcomponentFactoryProvider;
    private Provider<SearchActivitySubcomponent.Factory> searchActivitySubcomponentFactoryProvider;
    private Provider<MessageActivitySubcomponent.Factory> messageActivitySubcomponentFactoryProvider;
    private Provider<SpecificationTemplateListActivitySubcomponent.Factory> specificationTemplateListActivitySubcomponentFactoryProvider;
    private Provider<StockCountSearchProductListFragmentSubcomponent.Factory> stockCountSearchProductListFragmentSubcomponentFactoryProvider;
    private Provider<OrderPlacingActivitySubcomponent.Factory> orderPlacingActivitySubcomponentFactoryProvider;
    private Provider<PortManagerActivitySubcomponent.Factory> portManagerActivitySubcomponentFactoryProvider;
    private Provider<CloudStockTypeActivitySubcomponent.Factory> cloudStockTypeActivitySubcomponentFactoryProvider;
    private Provider<NewEditStockActivitySubcomponent.Factory> newEditStockActivitySubcomponentFactoryProvider;
    private Provider<StockOrderPlacingActivitySubcomponent.Factory> stockOrderPlacingActivitySubcomponentFactoryProvider;
    private Provider<ChoosePortActivitySubcomponent.Factory> choosePortActivitySubcomponentFactoryProvider;
    private Provider<CustomerSettingActivitySubcomponent.Factory> customerSettingActivitySubcomponentFactoryProvider;
    private Provider<StockOrderListFragmentSubcomponent.Factory> stockOrderListFragmentSubcomponentFactoryProvider;
    private Provider<CheckOutActivitySubcomponent.Factory> checkOutActivitySubcomponentFactoryProvider;
    private Provider<PortDetailActivitySubcomponent.Factory> portDetailActivitySubcomponentFactoryProvider;
    private Provider<UnitRuleActivitySubcomponent.Factory> unitRuleActivitySubcomponentFactoryProvider;
    private Provider<CopyProductEntranceActivitySubcomponent.Factory> copyProductEntranceActivitySubcomponentFactoryProvider;
    private Provider<StockCheckOutActivitySubcomponent.Factory> stockCheckOutActivitySubcomponentFactoryProvider;
    private Provider<PayOrderActivitySubcomponent.Factory> payOrderActivitySubcomponentFactoryProvider;
    private Provider<CustomerAddressActivitySubcomponent.Factory> customerAddressActivitySubcomponentFactoryProvider;
    private Provider<PrintTemplateListActivitySubcomponent.Factory> printTemplateListActivitySubcomponentFactoryProvider;
    private Provider<DeliveryOperationActivitySubcomponent.Factory> deliveryOperationActivitySubcomponentFactoryProvider;
    private Provider<RenewRecordActivitySubcomponent.Factory> renewRecordActivitySubcomponentFactoryProvider;
    private Provider<CloudWarehouseActivitySubcomponent.Factory> cloudWarehouseActivitySubcomponentFactoryProvider;
    private Provider<BatchPrintLabelFragmentSubcomponent.Factory> batchPrintLabelFragmentSubcomponentFactoryProvider;
    private Provider<SpecDeliveryOperationActivitySubcomponent.Factory> specDeliveryOperationActivitySubcomponentFactoryProvider;
    private Provider<SelectProductActivitySubcomponent.Factory> selectProductActivitySubcomponentFactoryProvider;
    private Provider<FinanceFlowActivitySubcomponent.Factory> financeFlowActivitySubcomponentFactoryProvider;
    private Provider<BatchPrintLabelActivitySubcomponent.Factory> batchPrintLabelActivitySubcomponentFactoryProvider;
    private Provider<MergeDeliveryTaskActivitySubcomponent.Factory> mergeDeliveryTaskActivitySubcomponentFactoryProvider;
    private Provider<StockDetailActivitySubcomponent.Factory> stockDetailActivitySubcomponentFactoryProvider;
    private Provider<FinancePreviewTemplateActivitySubcomponent.Factory> financePreviewTemplateActivitySubcomponentFactoryProvider;
    private Provider<StockOrderPrintLabelActivitySubcomponent.Factory> stockOrderPrintLabelActivitySubcomponentFactoryProvider;
    private Provider<DeliveryOrderDetailActivitySubcomponent.Factory> deliveryOrderDetailActivitySubcomponentFactoryProvider;
    private Provider<CloudPrinterActivitySubcomponent.Factory> cloudPrinterActivitySubcomponentFactoryProvider;
    private Provider<FinanceTemplateListActivitySubcomponent.Factory> financeTemplateListActivitySubcomponentFactoryProvider;
    private Provider<TransferProductDetailActivitySubcomponent.Factory> transferProductDetailActivitySubcomponentFactoryProvider;
    private Provider<FastOrderActivitySubcomponent.Factory> fastOrderActivitySubcomponentFactoryProvider;
    private Provider<BindCloudPrinterActivitySubcomponent.Factory> bindCloudPrinterActivitySubcomponentFactoryProvider;
    private Provider<FinanceTemplateActivitySubcomponent.Factory> financeTemplateActivitySubcomponentFactoryProvider;
    private Provider<TransferOrderPlacingFragmentSubcomponent.Factory> transferOrderPlacingFragmentSubcomponentFactoryProvider;
    private Provider<FastOrderDetailActivitySubcomponent.Factory> fastOrderDetailActivitySubcomponentFactoryProvider;
    private Provider<BuyPortActivitySubcomponent.Factory> buyPortActivitySubcomponentFactoryProvider;
    private Provider<StockScanSettingActivitySubcomponent.Factory> stockScanSettingActivitySubcomponentFactoryProvider;
    private Provider<CopyProductDetailFragmentSubcomponent.Factory> copyProductDetailFragmentSubcomponentFactoryProvider;
    private Provider<DeliveryListFragmentSubcomponent.Factory> deliveryListFragmentSubcomponentFactoryProvider;
    /**
     * CorpServiceActivitySubcomponent is spelled out from the di.subcomponent package. Its key
     * class, CorpServiceActivity, is paired with this field in the map method below.
     */
    private Provider<com.cytatix.operator.di.subcomponent.CorpServiceActivitySubcomponent.Factory> corpServiceActivitySubcomponentFactoryProvider;
    private Provider<FeiEPrintSettingActivitySubcomponent.Factory> feiEPrintSettingActivitySubcomponentFactoryProvider;
    private Provider<CopyProductDetailMultiSpecActivitySubcomponent.Factory> copyProductDetailMultiSpecActivitySubcomponentFactoryProvider;
    private Provider<SearchProductListFragmentSubcomponent.Factory> searchProductListFragmentSubcomponentFactoryProvider;
    private Provider<CorpOpenOfficialActivitySubcomponent.Factory> corpOpenOfficialActivitySubcomponentFactoryProvider;
    private Provider<LabelTemplateSettingActivitySubcomponent.Factory> labelTemplateSettingActivitySubcomponentFactoryProvider;
    private Provider<StockOrderWarehousingFragmentSubcomponent.Factory> stockOrderWarehousingFragmentSubcomponentFactoryProvider;
    private Provider<ProductListFragment2Subcomponent.Factory> productListFragment2SubcomponentFactoryProvider;
    private Provider<CorpUpgradeActivitySubcomponent.Factory> corpUpgradeActivitySubcomponentFactoryProvider;
    private Provider<InvalidBindWeChatActivitySubcomponent.Factory> invalidBindWeChatActivitySubcomponentFactoryProvider;
    private Provider<StockOrderWarehousingActivitySubcomponent.Factory> stockOrderWarehousingActivitySubcomponentFactoryProvider;
    private Provider<MainProductListFragmentSubcomponent.Factory> mainProductListFragmentSubcomponentFactoryProvider;
    private Provider<BuyPCActivitySubcomponent.Factory> buyPcActivitySubcomponentFactoryProvider;
    private Provider<EditCustomerCompanyActivitySubcomponent.Factory> editCustomerCompanyActivitySubcomponentFactoryProvider;
    private Provider<ShoppingCartActivitySubcomponent.Factory> shoppingCartActivitySubcomponentFactoryProvider;
    private Provider<StockCommonFragmentSubcomponent.Factory> stockCommonFragmentSubcomponentFactoryProvider;
    private Provider<LiveOpenActivitySubcomponent.Factory> liveOpenActivitySubcomponentFactoryProvider;
    private Provider<CustomerCompanyDetailActivitySubcomponent.Factory> customerCompanyDetailActivitySubcomponentFactoryProvider;
    private Provider<HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;
    private Provider<ChooseLoginActivitySubcomponent.Factory> chooseLoginActivitySubcomponentFactoryProvider;
    private Provider<com.cytatix.operator.di.subcomponent.AddStaffActivitySubcomponent.Factory> addStaffActivitySubcomponentFactoryProvider;
    private Provider<CloudLabelTemplateListActivitySubcomponent.Factory> cloudLabelTemplateListActivitySubcomponentFactoryProvider;
    private Provider<QRCodePayActivitySubcomponent.Factory> qrCodePayActivitySubcomponentFactoryProvider;
    private Provider<PhoneLoginActivitySubcomponent.Factory> phoneLoginActivitySubcomponentFactoryProvider;
    private Provider<OfflineOrderPlacingActivitySubcomponent.Factory> offlineOrderPlacingActivitySubcomponentFactoryProvider;
    private Provider<CloudLabelTemplateDetailActivitySubcomponent.Factory> cloudLabelTemplateDetailActivitySubcomponentFactoryProvider;
    private Provider<PayStatusActivitySubcomponent.Factory> payStatusActivitySubcomponentFactoryProvider;
    private Provider<HaveCorporationLoginActivitySubcomponent.Factory> haveCorporationLoginActivitySubcomponentFactoryProvider;
    private Provider<OfflineCheckOutActivitySubcomponent.Factory> offlineCheckOutActivitySubcomponentFactoryProvider;
    private Provider<BatchUpdateStockActivitySubcomponent.Factory> batchUpdateStockActivitySubcomponentFactoryProvider;
    /**
     * AllFlowFragmentSubcomponent comes from the injection package, unlike the fully qualified
     * di.subcomponent types above. A move of either package therefore touches these full names
     * separately.
     */
    private Provider<com.cytatix.operator.injection.AllFlowFragmentSubcomponent.Factory> allFlowFragmentSubcomponentFactoryProvider;
    private Provider<BindCorporationActivitySubcomponent.Factory> bindCorporationActivitySubcomponentFactoryProvider;
    private Provider<OfflineCustomerListFragmentSubcomponent.Factory> offlineCustomerListFragmentSubcomponentFactoryProvider;
    private Provider<CompanyMembersActivitySubcomponent.Factory> companyMembersActivitySubcomponentFactoryProvider;
    private Provider<IncomeFlowFragmentSubcomponent.Factory> incomeFlowFragmentSubcomponentFactoryProvider;
    private Provider<SwitchStaffActivitySubcomponent.Factory> switchStaffActivitySubcomponentFactoryProvider;
    private Provider<OfflineShoppingCartFragmentSubcomponent.Factory> offlineShoppingCartFragmentSubcomponentFactoryProvider;
    private Provider<SupplyShelvesActivitySubcomponent.Factory> supplyShelvesActivitySubcomponentFactoryProvider;
    private Provider<ProductMultipleChoiceFragmentSubcomponent.Factory> productMultipleChoiceFragmentSubcomponentFactoryProvider;
    private Provider<OfflineProductListFragmentSubcomponent.Factory> offlineProductListFragmentSubcomponentFactoryProvider;
    private Provider<CostSettingActivitySubcomponent.Factory> costSettingActivitySubcomponentFactoryProvider;
    private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
    private Provider<ProductDetailFragmentSubcomponent.Factory> productDetailFragmentSubcomponentFactoryProvider;
    private Provider<OfflineOrderListFragmentSubcomponent.Factory> offlineOrderListFragmentSubcomponentFactoryProvider;
    private Provider<OtherExpensesActivitySubcomponent.Factory> otherExpensesActivitySubcomponentFactoryProvider;
    private Provider<BaseBizActivitySubcomponent.Factory> baseBizActivitySubcomponentFactoryProvider;
    private Provider<ProductDetailStockFragmentSubcomponent.Factory> productDetailStockFragmentSubcomponentFactoryProvider;
    private Provider<OfflineSaleActivitySubcomponent.Factory> offlineSaleActivitySubcomponentFactoryProvider;
    private Provider<ComboProductQtyActivitySubcomponent.Factory> comboProductQtyActivitySubcomponentFactoryProvider;
    private Provider<WarehouseActivitySubcomponent.Factory> warehouseActivitySubcomponentFactoryProvider;
    /**
     * The order of these declarations differs from the order of the calls in the map method, and
     * nothing ties the two together. A new field is reached by the map only if a matching call is
     * also added there.
     */
    private Provider<DeliveryOrderListFragmentSubcomponent.Factory> deliveryOrderListFragmentSubcomponentFactoryProvider;

    /**
     * Non-static inner class implementing WarehouseActivitySubcomponent. Every instance is bound
     * to one DaggerAppComponent and reads that instance's provider fields, so it can only be
     * created through an enclosing component object.
     */
    private final class WarehouseActivitySubcomponentImpl implements WarehouseActivitySubcomponent {

        // Maps every injectable activity and fragment to the provider of its subcomponent factory.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfInjectorFactoryProviders() {
            // The argument 209 is exactly the number of c calls that follow, counting from the
            // SplashActivity pair through the TransferOrderListFragment pair. Adding or removing a
            // pair leaves the two out of step unless this number is changed with it; adding one
            // screen, for example, would make the count 210.
            c.l.a.b.i_2.a a10 = c.l.a.b.i_2.a(209);
            // Each outer field is read through DaggerAppComponent.this, which names the component
            // this inner instance belongs to. The value passed is the field's content at the
            // moment of the call, so a field that is still null here is passed as null.
            a10.c(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider);
            // In dagger.android, injector factories in a map of this shape are looked up by the
            // object's exact runtime class. This entry therefore serves only instances whose class
            // is BaseBizActivity itself, not classes that extend it.
            a10.c(BaseBizActivity.class, DaggerAppComponent.this.baseBizActivitySubcomponentFactoryProvider);
            // The subcomponent that this very class implements also has its own entry:
            // WarehouseActivity is paired with the outer
            // warehouseActivitySubcomponentFactoryProvider field.
            a10.c(WarehouseActivity.class, DaggerAppComponent.this.warehouseActivitySubcomponentFactoryProvider);
            // Each call pairs a screen class with the outer field named after it, formed by
            // lower-casing the class's first letter and adding SubcomponentFactoryProvider;
            // TransferOrderDetailActivity, for example, goes with
            // transferOrderDetailActivitySubcomponentFactoryProvider. Holding to that pattern
            // makes a class paired with another screen's provider easy to spot.
            a10.c(TransferOrderDetailActivity.class, DaggerAppComponent.this.transferOrderDetailActivitySubcomponentFactoryProvider);
            a10.c(StockOrderPayActivity.class, DaggerAppComponent.this.stockOrderPayActivitySubcomponentFactoryProvider);
            a10.c(SettleRecordActivity.class, DaggerAppComponent.this.settleRecordActivitySubcomponentFactoryProvider);
            a10.c(SettleDetailActivity.class, DaggerAppComponent.this.settleDetailActivitySubcomponentFactoryProvider);
            a10.c(ClearSupplierDebtActivity.class, DaggerAppComponent.this.clearSupplierDebtActivitySubcomponentFactoryProvider);
            a10.c(OrderReceiptActivity.class, DaggerAppComponent.this.orderReceiptActivitySubcomponentFactoryProvider);
            a10.c(ProductMultipleShareActivity.class, DaggerAppComponent.this.productMultipleShareActivitySubcomponentFactoryProvider);
            a10.c(ClearCustomerDebtActivity.class, DaggerAppComponent.this.clearCustomerDebtActivitySubcomponentFactoryProvider);
            a10.c(AboutActivity.class, DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider);
            a10.c(InStockTaskActivity.class, DaggerAppComponent.this.inStockTaskActivitySubcomponentFactoryProvider);
            a10.c(StockFlowActivity.class, DaggerAppComponent.this.stockFlowActivitySubcomponentFactoryProvider);
            a10.c(CustomerDetailActivity.class, DaggerAppComponent.this.customerDetailActivitySubcomponentFactoryProvider);
            a10.c(DataLoadingActivity.class, DaggerAppComponent.this.dataLoadingActivitySubcomponentFactoryProvider);
            a10.c(BaseMainActivity.class, DaggerAppComponent.this.baseMainActivitySubcomponentFactoryProvider);
            a10.c(TransferCheckOutActivity.class, DaggerAppComponent.this.transferCheckOutActivitySubcomponentFactoryProvider);
            // Fragment classes such as DrawerMenuFragment share this list with activities. The
            // Class<?> key type accepts both kinds, so no separate fragment map is built here.
            a10.c(DrawerMenuFragment.class, DaggerAppComponent.this.drawerMenuFragmentSubcomponentFactoryProvider);
            a10.c(SaleActivity.class, DaggerAppComponent.this.saleActivitySubcomponentFactoryProvider);
            // A trailing digit in the class name stays in the field name, so StatisticActivity2
            // pairs with statisticActivity2SubcomponentFactoryProvider.
            a10.c(StatisticActivity2.class, DaggerAppComponent.this.statisticActivity2SubcomponentFactoryProvider);
            a10.c(InStockOrderPlacingActivity.class, DaggerAppComponent.this.inStockOrderPlacingActivitySubcomponentFactoryProvider);
            a10.c(ShareBenefitManagerActivity.class, DaggerAppComponent.this.shareBenefitManagerActivitySubcomponentFactoryProvider);
            a10.c(ProductListActivity.class, DaggerAppComponent.this.productListActivitySubcomponentFactoryProvider);
            a10.c(QRCodeActivity.class, DaggerAppComponent.this.qrCodeActivitySubcomponentFactoryProvider);
            a10.c(InStockOrderPlacingFragment.class, DaggerAppComponent.this.inStockOrderPlacingFragmentSubcomponentFactoryProvider);
            a10.c(CommonShoppingCartFragment.class, DaggerAppComponent.this.commonShoppingCartFragmentSubcomponentFactoryProvider);
            a10.c(AddProductActivity.class, DaggerAppComponent.this.addProductActivitySubcomponentFactoryProvider);
            a10.c(AddGraphicDetailsActivity.class, DaggerAppComponent.this.addGraphicDetailsActivitySubcomponentFactoryProvider);
            a10.c(ShareProductImageActivity.class, DaggerAppComponent.this.shareProductImageActivitySubcomponentFactoryProvider);
            a10.c(SearchActivity.class, DaggerAppComponent.this.searchActivitySubcomponentFactoryProvider);
            // OrderPlacingActivity and StockOrderPlacingActivity, on the next line, are separate
            // classes from different packages, each with its own provider. A lookup by exact class
            // never lets one entry stand in for the other.
            a10.c(OrderPlacingActivity.class, DaggerAppComponent.this.orderPlacingActivitySubcomponentFactoryProvider);
            a10.c(StockOrderPlacingActivity.class, DaggerAppComponent.this.stockOrderPlacingActivitySubcomponentFactoryProvider);
            a10.c(CheckOutActivity.class, DaggerAppComponent.this.checkOutActivitySubcomponentFactoryProvider);
            // StockCheckOutActivity gets its own key even though CheckOutActivity sits on the line
            // above. Similar names share nothing here; only the class literal counts.
            a10.c(StockCheckOutActivity.class, DaggerAppComponent.this.stockCheckOutActivitySubcomponentFactoryProvider);
            a10.c(DeliveryOperationActivity.class, DaggerAppComponent.this.deliveryOperationActivitySubcomponentFactoryProvider);
            a10.c(SpecDeliveryOperationActivity.class, DaggerAppComponent.this.specDeliveryOperationActivitySubcomponentFactoryProvider);
            a10.c(MergeDeliveryTaskActivity.class, DaggerAppComponent.this.mergeDeliveryTaskActivitySubcomponentFactoryProvider);
            a10.c(DeliveryOrderDetailActivity.class, DaggerAppComponent.this.deliveryOrderDetailActivitySubcomponentFactoryProvider);
            a10.c(FastOrderActivity.class, DaggerAppComponent.this.fastOrderActivitySubcomponentFactoryProvider);
            a10.c(FastOrderDetailActivity.class, DaggerAppComponent.this.fastOrderDetailActivitySubcomponentFactoryProvider);
            a10.c(DeliveryListFragment.class, DaggerAppComponent.this.deliveryListFragmentSubcomponentFactoryProvider);
            a10.c(SearchProductListFragment.class, DaggerAppComponent.this.searchProductListFragmentSubcomponentFactoryProvider);
            a10.c(ProductListFragment2.class, DaggerAppComponent.this.productListFragment2SubcomponentFactoryProvider);
            a10.c(MainProductListFragment.class, DaggerAppComponent.this.mainProductListFragmentSubcomponentFactoryProvider);
            a10.c(StockCommonFragment.class, DaggerAppComponent.this.stockCommonFragmentSubcomponentFactoryProvider);
            a10.c(ChooseLoginActivity.class, DaggerAppComponent.this.chooseLoginActivitySubcomponentFactoryProvider);
            a10.c(PhoneLoginActivity.class, DaggerAppComponent.this.phoneLoginActivitySubcomponentFactoryProvider);
            a10.c(HaveCorporationLoginActivity.class, DaggerAppComponent.this.haveCorporationLoginActivitySubcomponentFactoryProvider);
            a10.c(BindCorporationActivity.class, DaggerAppComponent.this.bindCorporationActivitySubcomponentFactoryProvider);
            a10.c(SwitchStaffActivity.class, DaggerAppComponent.this.switchStaffActivitySubcomponentFactoryProvider);
            a10.c(ProductMultipleChoiceFragment.class, DaggerAppComponent.this.productMultipleChoiceFragmentSubcomponentFactoryProvider);
            a10.c(ProductDetailFragment.class, DaggerAppComponent.this.productDetailFragmentSubcomponentFactoryProvider);
            a10.c(ProductDetailStockFragment.class, DaggerAppComponent.this.productDetailStockFragmentSubcomponentFactoryProvider);
            a10.c(DeliveryOrderListFragment.class, DaggerAppComponent.this.deliveryOrderListFragmentSubcomponentFactoryProvider);
            // The batch screens imported from the product list's multipleSelect package each need
            // their own call. A class is never matched through its package, only through its own
            // literal.
            a10.c(BulkOrderActivity.class, DaggerAppComponent.this.bulkOrderActivitySubcomponentFactoryProvider);
            a10.c(BatchModifyPriceActivity.class, DaggerAppComponent.this.batchModifyPriceActivitySubcomponentFactoryProvider);
            a10.c(BatchPriceLimitActivity.class, DaggerAppComponent.this.batchPriceLimitActivitySubcomponentFactoryProvider);
            a10.c(BatchInventoryWarningActivity.class, DaggerAppComponent.this.batchInventoryWarningActivitySubcomponentFactoryProvider);
            a10.c(AddMultiWarehouseStockActivity.class, DaggerAppComponent.this.addMultiWarehouseStockActivitySubcomponentFactoryProvider);
            a10.c(CustomerListFragment.class, DaggerAppComponent.this.customerListFragmentSubcomponentFactoryProvider);
            a10.c(MessageListActivity.class, DaggerAppComponent.this.messageListActivitySubcomponentFactoryProvider);
            a10.c(MessageDetailActivity.class, DaggerAppComponent.this.messageDetailActivitySubcomponentFactoryProvider);
            a10.c(ContractListActivity.class, DaggerAppComponent.this.contractListActivitySubcomponentFactoryProvider);
            a10.c(VisitorRecordFragment.class, DaggerAppComponent.this.visitorRecordFragmentSubcomponentFactoryProvider);
            a10.c(WarehouseSettingActivity.class, DaggerAppComponent.this.warehouseSettingActivitySubcomponentFactoryProvider);
            a10.c(SaleSettingActivity.class, DaggerAppComponent.this.saleSettingActivitySubcomponentFactoryProvider);
            a10.c(CloudSettingActivity.class, DaggerAppComponent.this.cloudSettingActivitySubcomponentFactoryProvider);
            a10.c(PrintSettingActivity.class, DaggerAppComponent.this.printSettingActivitySubcomponentFactoryProvider);
            // OrderPlacingFragment and OrderPlacingActivity share a package but are separate keys
            // with separate providers. The activity's entry therefore does not serve the fragment.
            a10.c(OrderPlacingFragment.class, DaggerAppComponent.this.orderPlacingFragmentSubcomponentFactoryProvider);
            a10.c(VoiceBroadcastActivity.class, DaggerAppComponent.this.voiceBroadcastActivitySubcomponentFactoryProvider);
            a10.c(CurrencySettingActivity.class, DaggerAppComponent.this.currencySettingActivitySubcomponentFactoryProvider);
            a10.c(CorpMangerActivity.class, DaggerAppComponent.this.corpMangerActivitySubcomponentFactoryProvider);
            a10.c(OrderLogActivity.class, DaggerAppComponent.this.orderLogActivitySubcomponentFactoryProvider);
            a10.c(LabelPrintSettingActivity.class, DaggerAppComponent.this.labelPrintSettingActivitySubcomponentFactoryProvider);
            a10.c(LabelPrintTemplateListActivity.class, DaggerAppComponent.this.labelPrintTemplateListActivitySubcomponentFactoryProvider);
            a10.c(EditStoreActivity.class, DaggerAppComponent.this.editStoreActivitySubcomponentFactoryProvider);
            a10.c(HistoryOrderActivity.class, DaggerAppComponent.this.historyOrderActivitySubcomponentFactoryProvider);
            a10.c(OrderListFragment.class, DaggerAppComponent.this.orderListFragmentSubcomponentFactoryProvider);
            a10.c(StockFindOrderActivity.class, DaggerAppComponent.this.stockFindOrderActivitySubcomponentFactoryProvider);
            a10.c(DeliDeliveryOrderDetailActivity.class, DaggerAppComponent.this.deliDeliveryOrderDetailActivitySubcomponentFactoryProvider);
            a10.c(ProductSettingActivity.class, DaggerAppComponent.this.productSettingActivitySubcomponentFactoryProvider);
            a10.c(MessageActivity.class, DaggerAppComponent.this.messageActivitySubcomponentFactoryProvider);
            a10.c(PortManagerActivity.class, DaggerAppComponent.this.portManagerActivitySubcomponentFactoryProvider);
            a10.c(ChoosePortActivity.class, DaggerAppComponent.this.choosePortActivitySubcomponentFactoryProvider);
            a10.c(PortDetailActivity.class, DaggerAppComponent.this.portDetailActivitySubcomponentFactoryProvider);
            a10.c(PayOrderActivity.class, DaggerAppComponent.this.payOrderActivitySubcomponentFactoryProvider);
            a10.c(RenewRecordActivity.class, DaggerAppComponent.this.renewRecordActivitySubcomponentFactoryProvider);
            a10.c(SelectProductActivity.class, DaggerAppComponent.this.selectProductActivitySubcomponentFactoryProvider);
            a10.c(StockDetailActivity.class, DaggerAppComponent.this.stockDetailActivitySubcomponentFactoryProvider);
            a10.c(CloudPrinterActivity.class, DaggerAppComponent.this.cloudPrinterActivitySubcomponentFactoryProvider);
            a10.c(BindCloudPrinterActivity.class, DaggerAppComponent.this.bindCloudPrinterActivitySubcomponentFactoryProvider);
            a10.c(BuyPortActivity.class, DaggerAppComponent.this.buyPortActivitySubcomponentFactoryProvider);
            a10.c(CorpServiceActivity.class, DaggerAppComponent.this.corpServiceActivitySubcomponentFactoryProvider);
            a10.c(CorpOpenOfficialActivity.class, DaggerAppComponent.this.corpOpenOfficialActivitySubcomponentFactoryProvider);
            a10.c(CorpUpgradeActivity.class, DaggerAppComponent.this.corpUpgradeActivitySubcomponentFactoryProvider);
            // BuyPCActivity pairs with buyPcActivitySubcomponentFactoryProvider, whose lower-cased
            // acronym breaks the plain naming pattern used by most of the other pairs.
            a10.c(BuyPCActivity.class, DaggerAppComponent.this.buyPcActivitySubcomponentFactoryProvider);
            a10.c(LiveOpenActivity.class, DaggerAppComponent.this.liveOpenActivitySubcomponentFactoryProvider);
            a10.c(AddStaffActivity.class, DaggerAppComponent.this.addStaffActivitySubcomponentFactoryProvider);
            // Screens from the offline package tree go through the same calls as the online ones,
            // each under its own class. OfflineCheckOutActivity and CheckOutActivity, for example,
            // never share an entry.
            a10.c(OfflineOrderPlacingActivity.class, DaggerAppComponent.this.offlineOrderPlacingActivitySubcomponentFactoryProvider);
            a10.c(OfflineCheckOutActivity.class, DaggerAppComponent.this.offlineCheckOutActivitySubcomponentFactoryProvider);
            a10.c(OfflineCustomerListFragment.class, DaggerAppComponent.this.offlineCustomerListFragmentSubcomponentFactoryProvider);
            a10.c(OfflineShoppingCartFragment.class, DaggerAppComponent.this.offlineShoppingCartFragmentSubcomponentFactoryProvider);
            a10.c(OfflineProductListFragment.class, DaggerAppComponent.this.offlineProductListFragmentSubcomponentFactoryProvider);
            a10.c(OfflineOrderListFragment.class, DaggerAppComponent.this.offlineOrderListFragmentSubcomponentFactoryProvider);
            a10.c(OfflineSaleActivity.class, DaggerAppComponent.this.offlineSaleActivitySubcomponentFactoryProvider);
            a10.c(OfflineDataLoadingActivity.class, DaggerAppComponent.this.offlineDataLoadingActivitySubcomponentFactoryProvider);
            a10.c(OfflineCommonShoppingCartFragment.class, DaggerAppComponent.this.offlineCommonShoppingCartFragmentSubcomponentFactoryProvider);
            a10.c(OfflineOrderPlacingFragment.class, DaggerAppComponent.this.offlineOrderPlacingFragmentSubcomponentFactoryProvider);
            a10.c(OfflineCustomerDetailActivity.class, DaggerAppComponent.this.offlineCustomerDetailActivitySubcomponentFactoryProvider);
            a10.c(OfflineShoppingCartMultipleSelectFragment.class, DaggerAppComponent.this.offlineShoppingCartMultipleSelectFragmentSubcomponentFactoryProvider);
            a10.c(OfflineScanCodeProductActivity.class, DaggerAppComponent.this.offlineScanCodeProductActivitySubcomponentFactoryProvider);
            // OfflineQRCodeActivity pairs with offlineQrCodeActivitySubcomponentFactoryProvider.
            // The field changes both the first letter and the acronym's case, so the name cannot
            // be derived mechanically from the class.
            a10.c(OfflineQRCodeActivity.class, DaggerAppComponent.this.offlineQrCodeActivitySubcomponentFactoryProvider);
            a10.c(OfflinePrintEntryActivity.class, DaggerAppComponent.this.offlinePrintEntryActivitySubcomponentFactoryProvider);
            a10.c(OfflineProductMultipleSelectFragment.class, DaggerAppComponent.this.offlineProductMultipleSelectFragmentSubcomponentFactoryProvider);
            a10.c(OfflineOrderDetailActivity.class, DaggerAppComponent.this.offlineOrderDetailActivitySubcomponentFactoryProvider);
            a10.c(OfflineOrderReceiptActivity.class, DaggerAppComponent.this.offlineOrderReceiptActivitySubcomponentFactoryProvider);
            a10.c(UploadOrderActivity.class, DaggerAppComponent.this.uploadOrderActivitySubcomponentFactoryProvider);
            a10.c(OrderRefundActivity.class, DaggerAppComponent.this.orderRefundActivitySubcomponentFactoryProvider);
            a10.c(MoreSettingActivity.class, DaggerAppComponent.this.moreSettingActivitySubcomponentFactoryProvider);
            a10.c(InputExpressActivity.class, DaggerAppComponent.this.inputExpressActivitySubcomponentFactoryProvider);
            a10.c(ExpressCompanyListActivity.class, DaggerAppComponent.this.expressCompanyListActivitySubcomponentFactoryProvider);
            a10.c(ExpressListActivity.class, DaggerAppComponent.this.expressListActivitySubcomponentFactoryProvider);
            a10.c(ResultExpressListActivity.class, DaggerAppComponent.this.resultExpressListActivitySubcomponentFactoryProvider);
            a10.c(OrderDetailActivity.class, DaggerAppComponent.this.orderDetailActivitySubcomponentFactoryProvider);
            a10.c(AddFlowActivity.class, DaggerAppComponent.this.addFlowActivitySubcomponentFactoryProvider);
            a10.c(SupplierFinanceFlowActivity.class, DaggerAppComponent.this.supplierFinanceFlowActivitySubcomponentFactoryProvider);
            a10.c(CorpRenewActivity.class, DaggerAppComponent.this.corpRenewActivitySubcomponentFactoryProvider);
            a10.c(FlowTypeListActivity.class, DaggerAppComponent.this.flowTypeListActivitySubcomponentFactoryProvider);
            a10.c(FlowDetailActivity.class, DaggerAppComponent.this.flowDetailActivitySubcomponentFactoryProvider);
            a10.c(FundActivity.class, DaggerAppComponent.this.fundActivitySubcomponentFactoryProvider);
            a10.c(PreviewTemplateNewActivity.class, DaggerAppComponent.this.previewTemplateNewActivitySubcomponentFactoryProvider);
            a10.c(StockOrderRefundActivity.class, DaggerAppComponent.this.stockOrderRefundActivitySubcomponentFactoryProvider);
            a10.c(CustomerTagActivity.class, DaggerAppComponent.this.customerTagActivitySubcomponentFactoryProvider);
            a10.c(SpecificationTemplateListActivity.class, DaggerAppComponent.this.specificationTemplateListActivitySubcomponentFactoryProvider);
            a10.c(CloudStockTypeActivity.class, DaggerAppComponent.this.cloudStockTypeActivitySubcomponentFactoryProvider);
            a10.c(CustomerSettingActivity.class, DaggerAppComponent.this.customerSettingActivitySubcomponentFactoryProvider);
            a10.c(UnitRuleActivity.class, DaggerAppComponent.this.unitRuleActivitySubcomponentFactoryProvider);
            a10.c(CustomerAddressActivity.class, DaggerAppComponent.this.customerAddressActivitySubcomponentFactoryProvider);
            a10.c(CloudWarehouseActivity.class, DaggerAppComponent.this.cloudWarehouseActivitySubcomponentFactoryProvider);
            a10.c(FinanceFlowActivity.class, DaggerAppComponent.this.financeFlowActivitySubcomponentFactoryProvider);
            a10.c(FinancePreviewTemplateActivity.class, DaggerAppComponent.this.financePreviewTemplateActivitySubcomponentFactoryProvider);
            a10.c(FinanceTemplateListActivity.class, DaggerAppComponent.this.financeTemplateListActivitySubcomponentFactoryProvider);
            a10.c(FinanceTemplateActivity.class, DaggerAppComponent.this.financeTemplateActivitySubcomponentFactoryProvider);
            a10.c(StockScanSettingActivity.class, DaggerAppComponent.this.stockScanSettingActivitySubcomponentFactoryProvider);
            a10.c(FeiEPrintSettingActivity.class, DaggerAppComponent.this.feiEPrintSettingActivitySubcomponentFactoryProvider);
            a10.c(LabelTemplateSettingActivity.class, DaggerAppComponent.this.labelTemplateSettingActivitySubcomponentFactoryProvider);
            a10.c(InvalidBindWeChatActivity.class, DaggerAppComponent.this.invalidBindWeChatActivitySubcomponentFactoryProvider);
            a10.c(EditCustomerCompanyActivity.class, DaggerAppComponent.this.editCustomerCompanyActivitySubcomponentFactoryProvider);
            a10.c(CustomerCompanyDetailActivity.class, DaggerAppComponent.this.customerCompanyDetailActivitySubcomponentFactoryProvider);
            a10.c(CloudLabelTemplateListActivity.class, DaggerAppComponent.this.cloudLabelTemplateListActivitySubcomponentFactoryProvider);
            a10.c(CloudLabelTemplateDetailActivity.class, DaggerAppComponent.this.cloudLabelTemplateDetailActivitySubcomponentFactoryProvider);
            a10.c(BatchUpdateStockActivity.class, DaggerAppComponent.this.batchUpdateStockActivitySubcomponentFactoryProvider);
            a10.c(CompanyMembersActivity.class, DaggerAppComponent.this.companyMembersActivitySubcomponentFactoryProvider);
            a10.c(SupplyShelvesActivity.class, DaggerAppComponent.this.supplyShelvesActivitySubcomponentFactoryProvider);
            a10.c(CostSettingActivity.class, DaggerAppComponent.this.costSettingActivitySubcomponentFactoryProvider);
            a10.c(OtherExpensesActivity.class, DaggerAppComponent.this.otherExpensesActivitySubcomponentFactoryProvider);
            a10.c(ComboProductQtyActivity.class, DaggerAppComponent.this.comboProductQtyActivitySubcomponentFactoryProvider);
            // ComboDeliveryOperationActivity comes from the same operation package as
            // DeliveryOperationActivity and SpecDeliveryOperationActivity listed earlier. All
            // three are keyed separately with their own providers.
            a10.c(ComboDeliveryOperationActivity.class, DaggerAppComponent.this.comboDeliveryOperationActivitySubcomponentFactoryProvider);
            a10.c(CloudCustomActivity.class, DaggerAppComponent.this.cloudCustomActivitySubcomponentFactoryProvider);
            a10.c(AddDistributionActivity.class, DaggerAppComponent.this.addDistributionActivitySubcomponentFactoryProvider);
            a10.c(AutoPrintTemplateActivity.class, DaggerAppComponent.this.autoPrintTemplateActivitySubcomponentFactoryProvider);
            a10.c(AddCustomerActivity.class, DaggerAppComponent.this.addCustomerActivitySubcomponentFactoryProvider);
            a10.c(ElectronicBillActivity.class, DaggerAppComponent.this.electronicBillActivitySubcomponentFactoryProvider);
            a10.c(LanguageSettingActivity.class, DaggerAppComponent.this.languageSettingActivitySubcomponentFactoryProvider);
            a10.c(SkuPriceEditActivity.class, DaggerAppComponent.this.skuPriceEditActivitySubcomponentFactoryProvider);
            a10.c(DeliverPrintSettingActivity.class, DaggerAppComponent.this.deliverPrintSettingActivitySubcomponentFactoryProvider);
            a10.c(DeliverPrintTemplateActivity.class, DaggerAppComponent.this.deliverPrintTemplateActivitySubcomponentFactoryProvider);
            a10.c(DeliveryPrintEntryActivity.class, DaggerAppComponent.this.deliveryPrintEntryActivitySubcomponentFactoryProvider);
            a10.c(VipWebViewActivity.class, DaggerAppComponent.this.vipWebViewActivitySubcomponentFactoryProvider);
            a10.c(StockProductDetailFragment.class, DaggerAppComponent.this.stockProductDetailFragmentSubcomponentFactoryProvider);
            a10.c(TargetClientFragment.class, DaggerAppComponent.this.targetClientFragmentSubcomponentFactoryProvider);
            a10.c(ReplenishmentActivity.class, DaggerAppComponent.this.replenishmentActivitySubcomponentFactoryProvider);
            a10.c(ProductAttrSettingActivity.class, DaggerAppComponent.this.productAttrSettingActivitySubcomponentFactoryProvider);
            a10.c(CheckOutSettingActivity.class, DaggerAppComponent.this.checkOutSettingActivitySubcomponentFactoryProvider);
            // A dialog fragment is keyed the same way as the plain fragments; only its class
            // literal selects the provider that goes with it.
            a10.c(CustomTypeDialogFragment.class, DaggerAppComponent.this.customTypeDialogFragmentSubcomponentFactoryProvider);
            a10.c(StockOrderDetailNewActivity.class, DaggerAppComponent.this.stockOrderDetailNewActivitySubcomponentFactoryProvider);
            a10.c(WatermarkActivity.class, DaggerAppComponent.this.watermarkActivitySubcomponentFactoryProvider);
            // StockProductDetailActivity, imported from the warehouse stockCount package, is a
            // different class from StockProductDetailFragment, keyed above from the stock product
            // package. Their similar names do not merge their entries.
            a10.c(StockProductDetailActivity.class, DaggerAppComponent.this.stockProductDetailActivitySubcomponentFactoryProvider);
            a10.c(CopyProductActivity.class, DaggerAppComponent.this.copyProductActivitySubcomponentFactoryProvider);
            a10.c(CopyProductListFragment.class, DaggerAppComponent.this.copyProductListFragmentSubcomponentFactoryProvider);
            a10.c(CopyProductSettingActivity.class, DaggerAppComponent.this.copyProductSettingActivitySubcomponentFactoryProvider);
            a10.c(CopyProductPriceSettingActivity.class, DaggerAppComponent.this.copyProductPriceSettingActivitySubcomponentFactoryProvider);
            a10.c(CopyProductDetailActivity.class, DaggerAppComponent.this.copyProductDetailActivitySubcomponentFactoryProvider);
            a10.c(StockCountFragment.class, DaggerAppComponent.this.stockCountFragmentSubcomponentFactoryProvider);
            a10.c(StockCountOrderDetailActivity.class, DaggerAppComponent.this.stockCountOrderDetailActivitySubcomponentFactoryProvider);
            a10.c(StockCountSearchProductListFragment.class, DaggerAppComponent.this.stockCountSearchProductListFragmentSubcomponentFactoryProvider);
            a10.c(NewEditStockActivity.class, DaggerAppComponent.this.newEditStockActivitySubcomponentFactoryProvider);
            a10.c(StockOrderListFragment.class, DaggerAppComponent.this.stockOrderListFragmentSubcomponentFactoryProvider);
            a10.c(CopyProductEntranceActivity.class, DaggerAppComponent.this.copyProductEntranceActivitySubcomponentFactoryProvider);
            a10.c(PrintTemplateListActivity.class, DaggerAppComponent.this.printTemplateListActivitySubcomponentFactoryProvider);
            a10.c(BatchPrintLabelFragment.class, DaggerAppComponent.this.batchPrintLabelFragmentSubcomponentFactoryProvider);
            a10.c(BatchPrintLabelActivity.class, DaggerAppComponent.this.batchPrintLabelActivitySubcomponentFactoryProvider);
            a10.c(StockOrderPrintLabelActivity.class, DaggerAppComponent.this.stockOrderPrintLabelActivitySubcomponentFactoryProvider);
            a10.c(TransferProductDetailActivity.class, DaggerAppComponent.this.transferProductDetailActivitySubcomponentFactoryProvider);
            a10.c(TransferOrderPlacingFragment.class, DaggerAppComponent.this.transferOrderPlacingFragmentSubcomponentFactoryProvider);
            a10.c(CopyProductDetailFragment.class, DaggerAppComponent.this.copyProductDetailFragmentSubcomponentFactoryProvider);
            a10.c(CopyProductDetailMultiSpecActivity.class, DaggerAppComponent.this.copyProductDetailMultiSpecActivitySubcomponentFactoryProvider);
            a10.c(StockOrderWarehousingFragment.class, DaggerAppComponent.this.stockOrderWarehousingFragmentSubcomponentFactoryProvider);
            a10.c(StockOrderWarehousingActivity.class, DaggerAppComponent.this.stockOrderWarehousingActivitySubcomponentFactoryProvider);
            a10.c(ShoppingCartActivity.class, DaggerAppComponent.this.shoppingCartActivitySubcomponentFactoryProvider);
            a10.c(HomeFragment.class, DaggerAppComponent.this.homeFragmentSubcomponentFactoryProvider);
            a10.c(QRCodePayActivity.class, DaggerAppComponent.this.qrCodePayActivitySubcomponentFactoryProvider);
            a10.c(PayStatusActivity.class, DaggerAppComponent.this.payStatusActivitySubcomponentFactoryProvider);
            // AllFlowFragment's provider is the field typed with the fully qualified
            // injection.AllFlowFragmentSubcomponent. IncomeFlowFragment on the next line uses the
            // imported di.subcomponent type, yet both are passed in the same way.
            a10.c(AllFlowFragment.class, DaggerAppComponent.this.allFlowFragmentSubcomponentFactoryProvider);
            a10.c(IncomeFlowFragment.class, DaggerAppComponent.this.incomeFlowFragmentSubcomponentFactoryProvider);
            // Unlike the calls above, these last three name the outer fields without
            // DaggerAppComponent.this. By Java's scoping rules they still resolve to the enclosing
            // component's fields, as long as this inner class declares no field of the same name.
            a10.c(StockShoppingCartFragment.class, stockShoppingCartFragmentSubcomponentFactoryProvider);
            a10.c(TransferShoppingCartFragment.class, transferShoppingCartFragmentSubcomponentFactoryProvider);
            a10.c(TransferOrderListFragment.class, transferOrderListFragmentSubcomponentFactoryProvider);
            // Whatever a() returns is handed back unchanged as the method's result. The method
            // keeps no field of its own, so each call repeats all 209 steps and reads the outer
            // fields afresh.
            return a10.a();
        }
    }
}
