/*
 * Builds the lookup table that ties each screen class, activities and fragments alike, to a
 * javax.inject Provider of the dagger-android injector factory for that class. The outer class
 * keeps those providers as instance fields. The inner implementation class reads them when its map
 * method runs and packs them, one put per class, into a Guava ImmutableMap keyed by Class. Because
 * the values are Providers and not factories, building the table creates no subcomponent; a
 * factory is produced only when a caller looks up a class and calls get on the provider it found.
 * Every provider must already be non-null when the map is built, because Guava's builder rejects
 * null values.
 */
package com.cytatix.operator.di;

import com.google.common.collect.ImmutableMap;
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
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragment;
import com.cytatix.operator.biz.cloudstore.visitor.VisitorRecordFragment;
import com.cytatix.operator.biz.customer.CustomerFragment;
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
import com.cytatix.operator.biz.order.OrderFragment;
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
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity;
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
import com.cytatix.operator.common.scan.OfflineQRCodeActivity;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.di.subcomponent.AddGraphicDetailsActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.AddProductActivitySubcomponent;
import com.cytatix.operator.di.subcomponent.AddStaffActivitySubcomponent;
import com.cytatix.operator.injection.AllFlowFragmentSubcomponent;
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
import com.cytatix.operator.di.subcomponent.CorpServiceActivitySubcomponent;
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
 * Owns the provider fields as mutable state shared with its inner class, which reads them directly
 * instead of receiving them as arguments. None of the fields shown is final or given a value in
 * this code, so each holds null until something assigns it, and that assignment has to happen
 * before injectorMap runs. The Factory types come from three packages: di.subcomponent, injection
 * and injection2. The map treats them all alike, so the package a subcomponent lives in has no
 * effect on how it is registered or found.
 */
public final class ActivityInjectorComponent implements AppComponent {
	/**
	 * Each field name is the screen class name with a lower-case first letter, followed by
	 * SubcomponentFactoryProvider. That spelling is the only thing linking a field to the key it
	 * is filed under, because the pairing is written out by hand in injectorMap. Renaming a screen
	 * therefore means renaming its field and editing its put call together. A Provider field that
	 * no put call reads never reaches the map, so declaring a field alone registers nothing.
	 */
	private Provider<ShareBenefitManagerActivitySubcomponent.Factory> shareBenefitManagerActivitySubcomponentFactoryProvider;
	private Provider<LabelPrintSettingActivitySubcomponent.Factory> labelPrintSettingActivitySubcomponentFactoryProvider;
	private Provider<SupplierFinanceFlowActivitySubcomponent.Factory> supplierFinanceFlowActivitySubcomponentFactoryProvider;
	private Provider<StockProductDetailActivitySubcomponent.Factory> stockProductDetailActivitySubcomponentFactoryProvider;
	/**
	 * Filed under ProductListActivity.class only. The product-list fragments ProductListFragment2,
	 * MainProductListFragment and SearchProductListFragment each have their own provider and their
	 * own key, so looking up the activity never returns a fragment's factory, and the reverse
	 * holds too.
	 */
	private Provider<ProductListActivitySubcomponent.Factory> productListActivitySubcomponentFactoryProvider;
	private Provider<LabelPrintTemplateListActivitySubcomponent.Factory> labelPrintTemplateListActivitySubcomponentFactoryProvider;
	private Provider<CorpRenewActivitySubcomponent.Factory> corpRenewActivitySubcomponentFactoryProvider;
	private Provider<CopyProductActivitySubcomponent.Factory> copyProductActivitySubcomponentFactoryProvider;
	/**
	 * The field spells the acronym as qrCode while the class is QRCodeActivity, so a search for
	 * the exact class name does not find this declaration. Its map entry uses QRCodeActivity.class
	 * as the key. The qrCodePay field further down uses the same spelling for QRCodePayActivity.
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
	private Provider<AddProductActivitySubcomponent.Factory> addProductActivitySubcomponentFactoryProvider;
	private Provider<StockFindOrderActivitySubcomponent.Factory> stockFindOrderActivitySubcomponentFactoryProvider;
	private Provider<PreviewTemplateNewActivitySubcomponent.Factory> previewTemplateNewActivitySubcomponentFactoryProvider;
	private Provider<CopyProductDetailActivitySubcomponent.Factory> copyProductDetailActivitySubcomponentFactoryProvider;
	private Provider<AddGraphicDetailsActivitySubcomponent.Factory> addGraphicDetailsActivitySubcomponentFactoryProvider;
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
	/**
	 * The batch label-print fragment and the batch label-print activity have separate providers
	 * because the map keys them by two distinct classes. Both classes sit in the same package, but
	 * that does not let one entry serve both. Class keys compare by identity, so a shared package
	 * or name prefix groups nothing.
	 */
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
	private Provider<CorpServiceActivitySubcomponent.Factory> corpServiceActivitySubcomponentFactoryProvider;
	private Provider<FeiEPrintSettingActivitySubcomponent.Factory> feiEPrintSettingActivitySubcomponentFactoryProvider;
	private Provider<CopyProductDetailMultiSpecActivitySubcomponent.Factory> copyProductDetailMultiSpecActivitySubcomponentFactoryProvider;
	private Provider<SearchProductListFragmentSubcomponent.Factory> searchProductListFragmentSubcomponentFactoryProvider;
	private Provider<CorpOpenOfficialActivitySubcomponent.Factory> corpOpenOfficialActivitySubcomponentFactoryProvider;
	private Provider<LabelTemplateSettingActivitySubcomponent.Factory> labelTemplateSettingActivitySubcomponentFactoryProvider;
	private Provider<StockOrderWarehousingFragmentSubcomponent.Factory> stockOrderWarehousingFragmentSubcomponentFactoryProvider;
	/**
	 * The 2 belongs to the class name ProductListFragment2 and is kept unchanged in the field
	 * name, so the field still lines up with its map key ProductListFragment2.class.
	 */
	private Provider<ProductListFragment2Subcomponent.Factory> productListFragment2SubcomponentFactoryProvider;
	private Provider<CorpUpgradeActivitySubcomponent.Factory> corpUpgradeActivitySubcomponentFactoryProvider;
	private Provider<InvalidBindWeChatActivitySubcomponent.Factory> invalidBindWeChatActivitySubcomponentFactoryProvider;
	private Provider<StockOrderWarehousingActivitySubcomponent.Factory> stockOrderWarehousingActivitySubcomponentFactoryProvider;
	private Provider<MainProductListFragmentSubcomponent.Factory> mainProductListFragmentSubcomponentFactoryProvider;
	private Provider<BuyPCActivitySubcomponent.Factory> buyPCActivitySubcomponentFactoryProvider;
	private Provider<EditCustomerCompanyActivitySubcomponent.Factory> editCustomerCompanyActivitySubcomponentFactoryProvider;
	/**
	 * Provides the factory filed under ShoppingCartActivity.class. The inner class below
	 * implements the same ShoppingCartActivitySubcomponent interface whose nested Factory type
	 * this field carries. A change to that interface's members must therefore be matched in the
	 * inner class as well as wherever this factory is created.
	 */
	private Provider<ShoppingCartActivitySubcomponent.Factory> shoppingCartActivitySubcomponentFactoryProvider;
	private Provider<StockCommonFragmentSubcomponent.Factory> stockCommonFragmentSubcomponentFactoryProvider;
	private Provider<LiveOpenActivitySubcomponent.Factory> liveOpenActivitySubcomponentFactoryProvider;
	private Provider<CustomerCompanyDetailActivitySubcomponent.Factory> customerCompanyDetailActivitySubcomponentFactoryProvider;
	private Provider<HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;
	private Provider<ChooseLoginActivitySubcomponent.Factory> chooseLoginActivitySubcomponentFactoryProvider;
	private Provider<AddStaffActivitySubcomponent.Factory> addStaffActivitySubcomponentFactoryProvider;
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
	 * Its Factory type is imported from the injection package, while the income-flow fragment's
	 * provider comes from di.subcomponent. The map stores both under the same wildcard value type,
	 * so the difference in origin changes nothing at lookup time.
	 */
	private Provider<AllFlowFragmentSubcomponent.Factory> allFlowFragmentSubcomponentFactoryProvider;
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
	/**
	 * Filed under BaseBizActivity.class, a class that other screens may build on. The map has no
	 * notion of inheritance, and this field is not consulted for any other key. A screen class
	 * reaches this provider only if it is looked up under BaseBizActivity.class itself.
	 */
	private Provider<BaseBizActivitySubcomponent.Factory> baseBizActivitySubcomponentFactoryProvider;
	private Provider<ProductDetailStockFragmentSubcomponent.Factory> productDetailStockFragmentSubcomponentFactoryProvider;
	private Provider<OfflineSaleActivitySubcomponent.Factory> offlineSaleActivitySubcomponentFactoryProvider;
	private Provider<ComboProductQtyActivitySubcomponent.Factory> comboProductQtyActivitySubcomponentFactoryProvider;
	private Provider<WarehouseActivitySubcomponent.Factory> warehouseActivitySubcomponentFactoryProvider;
	/**
	 * The order of these field declarations has no effect on the map. Insertion order comes only
	 * from the sequence of put calls in injectorMap, and lookups do not depend on order at all.
	 */
	private Provider<DeliveryOrderListFragmentSubcomponent.Factory> deliveryOrderListFragmentSubcomponentFactoryProvider;

	/**
	 * A non-static inner class, so each instance is bound to one outer ActivityInjectorComponent
	 * and sees that object's provider fields as they stand at the moment of use. It is declared to
	 * implement ShoppingCartActivitySubcomponent. Its map method is private, so only code in this
	 * inner class or in the enclosing class can call it, which Java allows for nested private
	 * members.
	 */
	private final class ActivityInjectorImpl implements ShoppingCartActivitySubcomponent {

		// Maps each activity and fragment class to the provider of its injector factory.
		private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
			// The expected size of 210 equals the number of put calls that follow, so the builder
			// allocates its storage once; going past 210 still works, only with regrowth. The
			// builder is raw because a Provider of a specific Factory type is not a subtype of
			// Provider<AndroidInjector.Factory<?>> under Java's invariant generics. The raw type
			// lets each field be put without a cast. As a result, nothing at compile time ties a
			// key class to a matching factory, so each pair must be checked by eye.
			ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(210);
			// The built ImmutableMap iterates in insertion order, so SplashActivity comes first
			// when the entries are walked. Lookup by key is hash-based, however. Moving a put call
			// changes only iteration order and never which factory a class receives.
			builder.put(SplashActivity.class, splashActivitySubcomponentFactoryProvider);
			// Class objects compare by identity, so this key matches a lookup made with
			// BaseBizActivity.class and nothing else. A lookup made with the Class of a subclass
			// misses this entry. Such a subclass needs its own put, or a caller that asks for the
			// base class explicitly.
			builder.put(BaseBizActivity.class, baseBizActivitySubcomponentFactoryProvider);
			builder.put(WarehouseActivity.class, warehouseActivitySubcomponentFactoryProvider);
			// Each transfer screen is a separate key: TransferOrderDetailActivity,
			// TransferCheckOutActivity, TransferProductDetailActivity and
			// TransferOrderPlacingFragment. Adding a new transfer screen means adding a new put,
			// because no entry here covers a package or a family of classes.
			builder.put(TransferOrderDetailActivity.class, transferOrderDetailActivitySubcomponentFactoryProvider);
			builder.put(StockOrderPayActivity.class, stockOrderPayActivitySubcomponentFactoryProvider);
			builder.put(SettleRecordActivity.class, settleRecordActivitySubcomponentFactoryProvider);
			builder.put(SettleDetailActivity.class, settleDetailActivitySubcomponentFactoryProvider);
			// The supplier and customer debt-clearing screens are registered a few entries apart
			// with look-alike provider names. Because of the raw builder, pasting the customer
			// provider under ClearSupplierDebtActivity.class would compile without error. Lookup
			// would then hand the supplier screen the customer factory, so the key and the
			// provider name must be matched word for word.
			builder.put(ClearSupplierDebtActivity.class, clearSupplierDebtActivitySubcomponentFactoryProvider);
			builder.put(OrderReceiptActivity.class, orderReceiptActivitySubcomponentFactoryProvider);
			builder.put(ProductMultipleShareActivity.class, productMultipleShareActivitySubcomponentFactoryProvider);
			builder.put(ClearCustomerDebtActivity.class, clearCustomerDebtActivitySubcomponentFactoryProvider);
			builder.put(AboutActivity.class, aboutActivitySubcomponentFactoryProvider);
			builder.put(InStockTaskActivity.class, inStockTaskActivitySubcomponentFactoryProvider);
			builder.put(StockFlowActivity.class, stockFlowActivitySubcomponentFactoryProvider);
			builder.put(CustomerDetailActivity.class, customerDetailActivitySubcomponentFactoryProvider);
			// DataLoadingActivity and OfflineDataLoadingActivity are different classes with
			// separate entries. The offline one is registered further down among the offline
			// screens, and its provider is a different reference from this one.
			builder.put(DataLoadingActivity.class, dataLoadingActivitySubcomponentFactoryProvider);
			// Like BaseBizActivity, this base-named class is keyed by its own Class object only.
			// Subclasses are not matched through this entry.
			builder.put(BaseMainActivity.class, baseMainActivitySubcomponentFactoryProvider);
			builder.put(TransferCheckOutActivity.class, transferCheckOutActivitySubcomponentFactoryProvider);
			// Fragments are filed in the same map as activities, keyed the same way by their own
			// class. Nothing in the table separates the two kinds. A lookup with a fragment class
			// returns that fragment's factory from this one shared table.
			builder.put(DrawerMenuFragment.class, drawerMenuFragmentSubcomponentFactoryProvider);
			builder.put(SaleActivity.class, saleActivitySubcomponentFactoryProvider);
			builder.put(StatisticActivity2.class, statisticActivity2SubcomponentFactoryProvider);
			// The in-stock order placing activity and the in-stock order placing fragment are
			// registered under two keys with two providers. Injecting one therefore never injects
			// the other, even though the classes share a package.
			builder.put(InStockOrderPlacingActivity.class, inStockOrderPlacingActivitySubcomponentFactoryProvider);
			builder.put(ShareBenefitManagerActivity.class, shareBenefitManagerActivitySubcomponentFactoryProvider);
			builder.put(ProductListActivity.class, productListActivitySubcomponentFactoryProvider);
			builder.put(QRCodeActivity.class, qrCodeActivitySubcomponentFactoryProvider);
			builder.put(InStockOrderPlacingFragment.class, inStockOrderPlacingFragmentSubcomponentFactoryProvider);
			builder.put(CommonShoppingCartFragment.class, commonShoppingCartFragmentSubcomponentFactoryProvider);
			builder.put(AddProductActivity.class, addProductActivitySubcomponentFactoryProvider);
			builder.put(AddGraphicDetailsActivity.class, addGraphicDetailsActivitySubcomponentFactoryProvider);
			builder.put(ShareProductImageActivity.class, shareProductImageActivitySubcomponentFactoryProvider);
			builder.put(SearchActivity.class, searchActivitySubcomponentFactoryProvider);
			// Five order-placing classes have entries of their own: this activity,
			// OrderPlacingFragment, StockOrderPlacingActivity, OfflineOrderPlacingActivity and
			// OfflineOrderPlacingFragment. When a new placing screen is added, it needs its own
			// put. None of these entries covers a class by name prefix.
			builder.put(OrderPlacingActivity.class, orderPlacingActivitySubcomponentFactoryProvider);
			builder.put(StockOrderPlacingActivity.class, stockOrderPlacingActivitySubcomponentFactoryProvider);
			// Checkout-style screens are spread across the list under separate keys:
			// CheckOutActivity, StockCheckOutActivity, OfflineCheckOutActivity,
			// TransferCheckOutActivity and CheckOutSettingActivity. Their similar names make a
			// mismatched provider easy to miss when editing.
			builder.put(CheckOutActivity.class, checkOutActivitySubcomponentFactoryProvider);
			builder.put(StockCheckOutActivity.class, stockCheckOutActivitySubcomponentFactoryProvider);
			// DeliveryOperationActivity, SpecDeliveryOperationActivity and
			// ComboDeliveryOperationActivity come from one package but take three separate
			// providers. The combo variant is registered much further down, so a search of the
			// whole list is needed before adding another variant.
			builder.put(DeliveryOperationActivity.class, deliveryOperationActivitySubcomponentFactoryProvider);
			builder.put(SpecDeliveryOperationActivity.class, specDeliveryOperationActivitySubcomponentFactoryProvider);
			builder.put(MergeDeliveryTaskActivity.class, mergeDeliveryTaskActivitySubcomponentFactoryProvider);
			builder.put(DeliveryOrderDetailActivity.class, deliveryOrderDetailActivitySubcomponentFactoryProvider);
			builder.put(FastOrderActivity.class, fastOrderActivitySubcomponentFactoryProvider);
			builder.put(FastOrderDetailActivity.class, fastOrderDetailActivitySubcomponentFactoryProvider);
			builder.put(DeliveryListFragment.class, deliveryListFragmentSubcomponentFactoryProvider);
			// SearchProductListFragment and StockCountSearchProductListFragment are distinct keys
			// from different packages. Each gets its own provider, so changing the search
			// fragment's factory leaves the stock-count search fragment untouched.
			builder.put(SearchProductListFragment.class, searchProductListFragmentSubcomponentFactoryProvider);
			builder.put(ProductListFragment2.class, productListFragment2SubcomponentFactoryProvider);
			builder.put(MainProductListFragment.class, mainProductListFragmentSubcomponentFactoryProvider);
			builder.put(StockCommonFragment.class, stockCommonFragmentSubcomponentFactoryProvider);
			// ChooseLoginActivity, PhoneLoginActivity, HaveCorporationLoginActivity and
			// BindCorporationActivity come from the login package, as do SplashActivity and
			// DataLoadingActivity registered earlier. SwitchStaffActivity, placed with them here,
			// comes from userinfo.switchuser. Each still needs its own entry, since the map has no
			// per-package entry.
			builder.put(ChooseLoginActivity.class, chooseLoginActivitySubcomponentFactoryProvider);
			builder.put(PhoneLoginActivity.class, phoneLoginActivitySubcomponentFactoryProvider);
			builder.put(HaveCorporationLoginActivity.class, haveCorporationLoginActivitySubcomponentFactoryProvider);
			builder.put(BindCorporationActivity.class, bindCorporationActivitySubcomponentFactoryProvider);
			builder.put(SwitchStaffActivity.class, switchStaffActivitySubcomponentFactoryProvider);
			builder.put(ProductMultipleChoiceFragment.class, productMultipleChoiceFragmentSubcomponentFactoryProvider);
			builder.put(ProductDetailFragment.class, productDetailFragmentSubcomponentFactoryProvider);
			builder.put(ProductDetailStockFragment.class, productDetailStockFragmentSubcomponentFactoryProvider);
			builder.put(DeliveryOrderListFragment.class, deliveryOrderListFragmentSubcomponentFactoryProvider);
			// The bulk-order, batch-price, price-limit and inventory-warning activities sit under
			// the product list's multipleSelect package. They are registered one by one, and
			// ProductMultipleShareActivity from the same package appears much earlier in the list.
			builder.put(BulkOrderActivity.class, bulkOrderActivitySubcomponentFactoryProvider);
			builder.put(BatchModifyPriceActivity.class, batchModifyPriceActivitySubcomponentFactoryProvider);
			builder.put(BatchPriceLimitActivity.class, batchPriceLimitActivitySubcomponentFactoryProvider);
			builder.put(BatchInventoryWarningActivity.class, batchInventoryWarningActivitySubcomponentFactoryProvider);
			builder.put(AddMultiWarehouseStockActivity.class, addMultiWarehouseStockActivitySubcomponentFactoryProvider);
			builder.put(CustomerListFragment.class, customerListFragmentSubcomponentFactoryProvider);
			// The message list, message detail and contract list screens from the bulletin package
			// each have their own key. MessageActivity from the parent bulletin package is
			// registered separately further down.
			builder.put(MessageListActivity.class, messageListActivitySubcomponentFactoryProvider);
			builder.put(MessageDetailActivity.class, messageDetailActivitySubcomponentFactoryProvider);
			builder.put(ContractListActivity.class, contractListActivitySubcomponentFactoryProvider);
			builder.put(VisitorRecordFragment.class, visitorRecordFragmentSubcomponentFactoryProvider);
			builder.put(WarehouseSettingActivity.class, warehouseSettingActivitySubcomponentFactoryProvider);
			builder.put(SaleSettingActivity.class, saleSettingActivitySubcomponentFactoryProvider);
			builder.put(CloudSettingActivity.class, cloudSettingActivitySubcomponentFactoryProvider);
			builder.put(PrintSettingActivity.class, printSettingActivitySubcomponentFactoryProvider);
			builder.put(OrderPlacingFragment.class, orderPlacingFragmentSubcomponentFactoryProvider);
			builder.put(VoiceBroadcastActivity.class, voiceBroadcastActivitySubcomponentFactoryProvider);
			builder.put(CurrencySettingActivity.class, currencySettingActivitySubcomponentFactoryProvider);
			builder.put(CorpMangerActivity.class, corpMangerActivitySubcomponentFactoryProvider);
			builder.put(OrderLogActivity.class, orderLogActivitySubcomponentFactoryProvider);
			// Label-printing classes are spread over several entries: the setting and
			// template-list activities here, LabelTemplateSettingActivity, the cloud label
			// template list and detail, and the batch and stock-order label activities. Each needs
			// an entry of its own.
			builder.put(LabelPrintSettingActivity.class, labelPrintSettingActivitySubcomponentFactoryProvider);
			builder.put(LabelPrintTemplateListActivity.class, labelPrintTemplateListActivitySubcomponentFactoryProvider);
			builder.put(EditStoreActivity.class, editStoreActivitySubcomponentFactoryProvider);
			builder.put(HistoryOrderActivity.class, historyOrderActivitySubcomponentFactoryProvider);
			builder.put(OrderListFragment.class, orderListFragmentSubcomponentFactoryProvider);
			builder.put(StockFindOrderActivity.class, stockFindOrderActivitySubcomponentFactoryProvider);
			builder.put(DeliDeliveryOrderDetailActivity.class, deliDeliveryOrderDetailActivitySubcomponentFactoryProvider);
			builder.put(ProductSettingActivity.class, productSettingActivitySubcomponentFactoryProvider);
			builder.put(MessageActivity.class, messageActivitySubcomponentFactoryProvider);
			// The port-manager package contributes PortManagerActivity, ChoosePortActivity,
			// PortDetailActivity, PayOrderActivity, RenewRecordActivity and BuyPortActivity. Their
			// puts are split across this run and a few entries below, each with its own provider.
			builder.put(PortManagerActivity.class, portManagerActivitySubcomponentFactoryProvider);
			builder.put(ChoosePortActivity.class, choosePortActivitySubcomponentFactoryProvider);
			builder.put(PortDetailActivity.class, portDetailActivitySubcomponentFactoryProvider);
			builder.put(PayOrderActivity.class, payOrderActivitySubcomponentFactoryProvider);
			builder.put(RenewRecordActivity.class, renewRecordActivitySubcomponentFactoryProvider);
			builder.put(SelectProductActivity.class, selectProductActivitySubcomponentFactoryProvider);
			builder.put(StockDetailActivity.class, stockDetailActivitySubcomponentFactoryProvider);
			// CloudPrinterActivity and BindCloudPrinterActivity are separate keys, and
			// AutoPrintTemplateActivity from the cloud printer template package is registered
			// further down with its own provider.
			builder.put(CloudPrinterActivity.class, cloudPrinterActivitySubcomponentFactoryProvider);
			builder.put(BindCloudPrinterActivity.class, bindCloudPrinterActivitySubcomponentFactoryProvider);
			builder.put(BuyPortActivity.class, buyPortActivitySubcomponentFactoryProvider);
			builder.put(CorpServiceActivity.class, corpServiceActivitySubcomponentFactoryProvider);
			builder.put(CorpOpenOfficialActivity.class, corpOpenOfficialActivitySubcomponentFactoryProvider);
			builder.put(CorpUpgradeActivity.class, corpUpgradeActivitySubcomponentFactoryProvider);
			builder.put(BuyPCActivity.class, buyPCActivitySubcomponentFactoryProvider);
			builder.put(LiveOpenActivity.class, liveOpenActivitySubcomponentFactoryProvider);
			builder.put(AddStaffActivity.class, addStaffActivitySubcomponentFactoryProvider);
			// The offline screens form one long run of keys. OfflineQRCodeActivity sits here
			// although its package is common.scan. QRCodeActivity from that same package is
			// registered earlier with a different provider, so the two scanner screens receive
			// different factories.
			builder.put(OfflineOrderPlacingActivity.class, offlineOrderPlacingActivitySubcomponentFactoryProvider);
			builder.put(OfflineCheckOutActivity.class, offlineCheckOutActivitySubcomponentFactoryProvider);
			builder.put(OfflineCustomerListFragment.class, offlineCustomerListFragmentSubcomponentFactoryProvider);
			builder.put(OfflineShoppingCartFragment.class, offlineShoppingCartFragmentSubcomponentFactoryProvider);
			builder.put(OfflineProductListFragment.class, offlineProductListFragmentSubcomponentFactoryProvider);
			builder.put(OfflineOrderListFragment.class, offlineOrderListFragmentSubcomponentFactoryProvider);
			builder.put(OfflineSaleActivity.class, offlineSaleActivitySubcomponentFactoryProvider);
			builder.put(OfflineDataLoadingActivity.class, offlineDataLoadingActivitySubcomponentFactoryProvider);
			builder.put(OfflineCommonShoppingCartFragment.class, offlineCommonShoppingCartFragmentSubcomponentFactoryProvider);
			builder.put(OfflineOrderPlacingFragment.class, offlineOrderPlacingFragmentSubcomponentFactoryProvider);
			builder.put(OfflineCustomerDetailActivity.class, offlineCustomerDetailActivitySubcomponentFactoryProvider);
			builder.put(OfflineShoppingCartMultipleSelectFragment.class, offlineShoppingCartMultipleSelectFragmentSubcomponentFactoryProvider);
			builder.put(OfflineScanCodeProductActivity.class, offlineScanCodeProductActivitySubcomponentFactoryProvider);
			builder.put(OfflineQRCodeActivity.class, offlineQRCodeActivitySubcomponentFactoryProvider);
			builder.put(OfflinePrintEntryActivity.class, offlinePrintEntryActivitySubcomponentFactoryProvider);
			builder.put(OfflineProductMultipleSelectFragment.class, offlineProductMultipleSelectFragmentSubcomponentFactoryProvider);
			builder.put(OfflineOrderDetailActivity.class, offlineOrderDetailActivitySubcomponentFactoryProvider);
			builder.put(OfflineOrderReceiptActivity.class, offlineOrderReceiptActivitySubcomponentFactoryProvider);
			// UploadOrderActivity, from the offline upload package, closes the offline run. It
			// keeps its own class-keyed entry like the rest.
			builder.put(UploadOrderActivity.class, uploadOrderActivitySubcomponentFactoryProvider);
			// OrderRefundActivity and StockOrderRefundActivity have separate keys and providers.
			// The stock-order one appears later in the list and draws on a factory type from
			// di.subcomponent.
			builder.put(OrderRefundActivity.class, orderRefundActivitySubcomponentFactoryProvider);
			builder.put(MoreSettingActivity.class, moreSettingActivitySubcomponentFactoryProvider);
			// The express input, express company list, express list and result express list
			// activities each map to their own provider. AddDistributionActivity, from a
			// sub-package of express, is registered further down.
			builder.put(InputExpressActivity.class, inputExpressActivitySubcomponentFactoryProvider);
			builder.put(ExpressCompanyListActivity.class, expressCompanyListActivitySubcomponentFactoryProvider);
			builder.put(ExpressListActivity.class, expressListActivitySubcomponentFactoryProvider);
			builder.put(ResultExpressListActivity.class, resultExpressListActivitySubcomponentFactoryProvider);
			builder.put(OrderDetailActivity.class, orderDetailActivitySubcomponentFactoryProvider);
			// Fund and flow screens are spread out: AddFlowActivity here, FlowTypeListActivity,
			// FlowDetailActivity and FundActivity just below, TargetClientFragment near the end,
			// and the two flow fragments at the very end. The supplier and customer finance-flow
			// activities are registered separately too.
			builder.put(AddFlowActivity.class, addFlowActivitySubcomponentFactoryProvider);
			builder.put(SupplierFinanceFlowActivity.class, supplierFinanceFlowActivitySubcomponentFactoryProvider);
			builder.put(CorpRenewActivity.class, corpRenewActivitySubcomponentFactoryProvider);
			builder.put(FlowTypeListActivity.class, flowTypeListActivitySubcomponentFactoryProvider);
			builder.put(FlowDetailActivity.class, flowDetailActivitySubcomponentFactoryProvider);
			builder.put(FundActivity.class, fundActivitySubcomponentFactoryProvider);
			builder.put(PreviewTemplateNewActivity.class, previewTemplateNewActivitySubcomponentFactoryProvider);
			builder.put(StockOrderRefundActivity.class, stockOrderRefundActivitySubcomponentFactoryProvider);
			builder.put(CustomerTagActivity.class, customerTagActivitySubcomponentFactoryProvider);
			// Template screens each get their own key: this specification list, the print template
			// list, the preview template, and the finance template list, preview and editor. A
			// missing put for any one of them would leave that class absent from the map.
			builder.put(SpecificationTemplateListActivity.class, specificationTemplateListActivitySubcomponentFactoryProvider);
			builder.put(CloudStockTypeActivity.class, cloudStockTypeActivitySubcomponentFactoryProvider);
			builder.put(CustomerSettingActivity.class, customerSettingActivitySubcomponentFactoryProvider);
			builder.put(UnitRuleActivity.class, unitRuleActivitySubcomponentFactoryProvider);
			builder.put(CustomerAddressActivity.class, customerAddressActivitySubcomponentFactoryProvider);
			builder.put(CloudWarehouseActivity.class, cloudWarehouseActivitySubcomponentFactoryProvider);
			builder.put(FinanceFlowActivity.class, financeFlowActivitySubcomponentFactoryProvider);
			builder.put(FinancePreviewTemplateActivity.class, financePreviewTemplateActivitySubcomponentFactoryProvider);
			builder.put(FinanceTemplateListActivity.class, financeTemplateListActivitySubcomponentFactoryProvider);
			builder.put(FinanceTemplateActivity.class, financeTemplateActivitySubcomponentFactoryProvider);
			builder.put(StockScanSettingActivity.class, stockScanSettingActivitySubcomponentFactoryProvider);
			builder.put(FeiEPrintSettingActivity.class, feiEPrintSettingActivitySubcomponentFactoryProvider);
			builder.put(LabelTemplateSettingActivity.class, labelTemplateSettingActivitySubcomponentFactoryProvider);
			builder.put(InvalidBindWeChatActivity.class, invalidBindWeChatActivitySubcomponentFactoryProvider);
			builder.put(EditCustomerCompanyActivity.class, editCustomerCompanyActivitySubcomponentFactoryProvider);
			builder.put(CustomerCompanyDetailActivity.class, customerCompanyDetailActivitySubcomponentFactoryProvider);
			builder.put(CloudLabelTemplateListActivity.class, cloudLabelTemplateListActivitySubcomponentFactoryProvider);
			builder.put(CloudLabelTemplateDetailActivity.class, cloudLabelTemplateDetailActivitySubcomponentFactoryProvider);
			builder.put(BatchUpdateStockActivity.class, batchUpdateStockActivitySubcomponentFactoryProvider);
			builder.put(CompanyMembersActivity.class, companyMembersActivitySubcomponentFactoryProvider);
			builder.put(SupplyShelvesActivity.class, supplyShelvesActivitySubcomponentFactoryProvider);
			builder.put(CostSettingActivity.class, costSettingActivitySubcomponentFactoryProvider);
			builder.put(OtherExpensesActivity.class, otherExpensesActivitySubcomponentFactoryProvider);
			builder.put(ComboProductQtyActivity.class, comboProductQtyActivitySubcomponentFactoryProvider);
			builder.put(ComboDeliveryOperationActivity.class, comboDeliveryOperationActivitySubcomponentFactoryProvider);
			builder.put(CloudCustomActivity.class, cloudCustomActivitySubcomponentFactoryProvider);
			builder.put(AddDistributionActivity.class, addDistributionActivitySubcomponentFactoryProvider);
			builder.put(AutoPrintTemplateActivity.class, autoPrintTemplateActivitySubcomponentFactoryProvider);
			builder.put(AddCustomerActivity.class, addCustomerActivitySubcomponentFactoryProvider);
			builder.put(ElectronicBillActivity.class, electronicBillActivitySubcomponentFactoryProvider);
			builder.put(LanguageSettingActivity.class, languageSettingActivitySubcomponentFactoryProvider);
			builder.put(SkuPriceEditActivity.class, skuPriceEditActivitySubcomponentFactoryProvider);
			builder.put(DeliverPrintSettingActivity.class, deliverPrintSettingActivitySubcomponentFactoryProvider);
			builder.put(DeliverPrintTemplateActivity.class, deliverPrintTemplateActivitySubcomponentFactoryProvider);
			builder.put(DeliveryPrintEntryActivity.class, deliveryPrintEntryActivitySubcomponentFactoryProvider);
			builder.put(VipWebViewActivity.class, vipWebViewActivitySubcomponentFactoryProvider);
			// StockProductDetailFragment comes from stock.product, and StockProductDetailActivity,
			// a few entries down, comes from warehouse.stockCount. They are unrelated keys despite
			// the shared stem, so their providers must not be swapped.
			builder.put(StockProductDetailFragment.class, stockProductDetailFragmentSubcomponentFactoryProvider);
			builder.put(TargetClientFragment.class, targetClientFragmentSubcomponentFactoryProvider);
			builder.put(ReplenishmentActivity.class, replenishmentActivitySubcomponentFactoryProvider);
			builder.put(ProductAttrSettingActivity.class, productAttrSettingActivitySubcomponentFactoryProvider);
			builder.put(CheckOutSettingActivity.class, checkOutSettingActivitySubcomponentFactoryProvider);
			// A dialog fragment is keyed the same way as any other fragment or activity. The map
			// checks nothing about what kind of class a key is; it only holds a provider for it.
			builder.put(CustomTypeDialogFragment.class, customTypeDialogFragmentSubcomponentFactoryProvider);
			builder.put(StockOrderDetailNewActivity.class, stockOrderDetailNewActivitySubcomponentFactoryProvider);
			builder.put(WatermarkActivity.class, watermarkActivitySubcomponentFactoryProvider);
			builder.put(StockProductDetailActivity.class, stockProductDetailActivitySubcomponentFactoryProvider);
			// CopyProduct screens are spread across more than one run of this list. Before adding
			// one, search the whole list: a second put with an existing key makes build throw
			// IllegalArgumentException.
			builder.put(CopyProductActivity.class, copyProductActivitySubcomponentFactoryProvider);
			builder.put(CopyProductListFragment.class, copyProductListFragmentSubcomponentFactoryProvider);
			builder.put(CopyProductSettingActivity.class, copyProductSettingActivitySubcomponentFactoryProvider);
			builder.put(CopyProductPriceSettingActivity.class, copyProductPriceSettingActivitySubcomponentFactoryProvider);
			builder.put(CopyProductDetailActivity.class, copyProductDetailActivitySubcomponentFactoryProvider);
			// The stock-count fragment, the stock-count order detail activity and the stock-count
			// search fragment each have their own key. StockProductDetailActivity from the same
			// package is registered earlier.
			builder.put(StockCountFragment.class, stockCountFragmentSubcomponentFactoryProvider);
			builder.put(StockCountOrderDetailActivity.class, stockCountOrderDetailActivitySubcomponentFactoryProvider);
			builder.put(StockCountSearchProductListFragment.class, stockCountSearchProductListFragmentSubcomponentFactoryProvider);
			builder.put(NewEditStockActivity.class, newEditStockActivitySubcomponentFactoryProvider);
			builder.put(StockOrderListFragment.class, stockOrderListFragmentSubcomponentFactoryProvider);
			builder.put(CopyProductEntranceActivity.class, copyProductEntranceActivitySubcomponentFactoryProvider);
			builder.put(PrintTemplateListActivity.class, printTemplateListActivitySubcomponentFactoryProvider);
			builder.put(BatchPrintLabelFragment.class, batchPrintLabelFragmentSubcomponentFactoryProvider);
			builder.put(BatchPrintLabelActivity.class, batchPrintLabelActivitySubcomponentFactoryProvider);
			builder.put(StockOrderPrintLabelActivity.class, stockOrderPrintLabelActivitySubcomponentFactoryProvider);
			builder.put(TransferProductDetailActivity.class, transferProductDetailActivitySubcomponentFactoryProvider);
			builder.put(TransferOrderPlacingFragment.class, transferOrderPlacingFragmentSubcomponentFactoryProvider);
			builder.put(CopyProductDetailFragment.class, copyProductDetailFragmentSubcomponentFactoryProvider);
			builder.put(CopyProductDetailMultiSpecActivity.class, copyProductDetailMultiSpecActivitySubcomponentFactoryProvider);
			// The warehousing fragment comes from stockorder.log and the warehousing activity from
			// stockorder.detail. Both take factory types from the injection package but remain
			// separate keys.
			builder.put(StockOrderWarehousingFragment.class, stockOrderWarehousingFragmentSubcomponentFactoryProvider);
			builder.put(StockOrderWarehousingActivity.class, stockOrderWarehousingActivitySubcomponentFactoryProvider);
			// The inner class itself implements ShoppingCartActivitySubcomponent, yet this entry
			// still stores the outer provider field rather than the inner instance. A lookup for
			// ShoppingCartActivity.class therefore goes through whatever that field provides.
			builder.put(ShoppingCartActivity.class, shoppingCartActivitySubcomponentFactoryProvider);
			builder.put(HomeFragment.class, homeFragmentSubcomponentFactoryProvider);
			builder.put(QRCodePayActivity.class, qrCodePayActivitySubcomponentFactoryProvider);
			builder.put(PayStatusActivity.class, payStatusActivitySubcomponentFactoryProvider);
			// AllFlowFragment and IncomeFlowFragment are keyed separately. They take factory types
			// from the injection and di.subcomponent packages respectively, which makes no
			// difference to storage or lookup.
			builder.put(AllFlowFragment.class, allFlowFragmentSubcomponentFactoryProvider);
			builder.put(IncomeFlowFragment.class, incomeFlowFragmentSubcomponentFactoryProvider);
			// ShoppingCartFragment, CommonShoppingCartFragment, OfflineShoppingCartFragment,
			// OfflineCommonShoppingCartFragment and OfflineShoppingCartMultipleSelectFragment are
			// five distinct keys spread through the list. Each needs its own provider.
			builder.put(ShoppingCartFragment.class, shoppingCartFragmentSubcomponentFactoryProvider);
			builder.put(CustomerFragment.class, customerFragmentSubcomponentFactoryProvider);
			builder.put(OrderFragment.class, orderFragmentSubcomponentFactoryProvider);
			// The 210 put calls run from the SplashActivity entry through this one, which is why
			// the builder's expected size is 210. Appending a new entry after this line changes
			// only iteration order.
			builder.put(CloudOrderFragment.class, cloudOrderFragmentSubcomponentFactoryProvider);
			// build copies the entries into an ImmutableMap, which rejects later put or remove
			// calls with UnsupportedOperationException, and it throws IllegalArgumentException if
			// any key was put twice. A fresh map is built on every call. It keeps the Provider
			// objects held by the fields at that moment, so reassigning a field later does not
			// change a map already returned.
			return builder.build();
		}
	}
}
