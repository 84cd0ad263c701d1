/*
 * Builds a table that maps each screen class of the app, activities and fragments alike, to a
 * javax.inject.Provider of the Dagger subcomponent factory meant for it. All state is the private
 * Provider fields, one per subcomponent Factory type; buildInjectorMap reads them and pairs each
 * with the class literal of its screen, then returns the Map the builder yields. Java passes each
 * field's current reference at the moment of the call, so a later change to a field does not reach
 * a call already made. Adding a screen takes three edits that must agree: the Factory import, a
 * Provider field and one pairing call in buildInjectorMap.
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
 * The class is final and implements AppComponent. Its private Provider fields are read only inside
 * buildInjectorMap, which is also private, so the table is reachable only through that method.
 */
public final class AndroidInjectorMap implements AppComponent {
  /**
   * Each field here holds a Provider of a Factory rather than the Factory itself, so a factory is
   * obtained only when get() is called on the provider. This one is paired with
   * ShareBenefitManagerActivity.class.
   */
  private Provider<ShareBenefitManagerActivitySubcomponent.Factory>
      shareBenefitManagerActivityInjector;

  /**
   * Paired with LabelPrintSettingActivity.class. The label template list, label template setting,
   * batch label and stock order label screens each read a separate field, so this provider affects
   * only the settings screen.
   */
  private Provider<LabelPrintSettingActivitySubcomponent.Factory>
      labelPrintSettingActivityInjector;

  /**
   * Keyed by SupplierFinanceFlowActivity.class, a different key from FinanceFlowActivity.class.
   * The supplier and customer flow screens never get each other's factory, because Class objects
   * compare by identity.
   */
  private Provider<SupplierFinanceFlowActivitySubcomponent.Factory>
      supplierFinanceFlowActivityInjector;

  /**
   * Serves StockProductDetailActivity from the warehouse stock-count package.
   * StockProductDetailFragment, from the stock product package, has its own key and field, so the
   * two similar names must not be crossed when editing.
   */
  private Provider<StockProductDetailActivitySubcomponent.Factory>
      stockProductDetailActivityInjector;

  /**
   * Feeds only the ProductListActivity entry. The main, search, stock-count search and
   * ProductListFragment2 list fragments each have their own key, since a Class key matches only
   * the exact class it names.
   */
  private Provider<ProductListActivitySubcomponent.Factory>
      productListActivityInjector;

  /**
   * Its Factory type is imported from di.subcomponent, while other Factory types here come from
   * injection or injection2. Any new import must name the package the subcomponent is really in,
   * or the field type will not resolve.
   */
  private Provider<LabelPrintTemplateListActivitySubcomponent.Factory>
      labelPrintTemplateListActivityInjector;

  /**
   * Paired with CorpRenewActivity.class. The other corporation manager screens (service, open
   * official, upgrade, BuyPC, live open) are each keyed separately and none of them reads this
   * provider.
   */
  private Provider<CorpRenewActivitySubcomponent.Factory>
      corpRenewActivityInjector;

  /**
   * First of the copy-product fields. Their Factory types are spread over injection, injection2
   * and di.subcomponent, and each copy-product class in buildInjectorMap reads its own field, so
   * none of them shares this one.
   */
  private Provider<CopyProductActivitySubcomponent.Factory>
      copyProductActivityInjector;

  /**
   * The field name is spelled qrCode while the class is QRCodeActivity. It is paired only with
   * QRCodeActivity.class; OfflineQRCodeActivity, from the same scan package, is a separate key.
   */
  private Provider<QRCodeActivitySubcomponent.Factory>
      qrCodeActivityInjector;

  private Provider<EditStoreActivitySubcomponent.Factory>
      editStoreActivityInjector;

  /**
   * Paired with FlowTypeListActivity.class under the fund add-flow package, not with
   * AddFlowActivity, which is a key of its own.
   */
  private Provider<FlowTypeListActivitySubcomponent.Factory>
      flowTypeListActivityInjector;

  private Provider<CopyProductListFragmentSubcomponent.Factory>
      copyProductListFragmentInjector;

  /**
   * Keyed by the InStockOrderPlacingFragment class. InStockOrderPlacingActivity, from the same
   * package, is a separate key, so injecting the activity never goes through this fragment's
   * factory.
   */
  private Provider<InStockOrderPlacingFragmentSubcomponent.Factory>
      inStockOrderPlacingFragmentInjector;

  private Provider<HistoryOrderActivitySubcomponent.Factory>
      historyOrderActivityInjector;

  private Provider<FlowDetailActivitySubcomponent.Factory>
      flowDetailActivityInjector;

  private Provider<CopyProductSettingActivitySubcomponent.Factory>
      copyProductSettingActivityInjector;

  /**
   * Pairs with CommonShoppingCartFragment.class. OfflineCommonShoppingCartFragment is another key
   * with its own provider, so the online and offline carts resolve to different factories.
   */
  private Provider<CommonShoppingCartFragmentSubcomponent.Factory>
      commonShoppingCartFragmentInjector;

  /**
   * Used for OrderListFragment only. The offline order list and the stock order list fragments are
   * separate keys.
   */
  private Provider<OrderListFragmentSubcomponent.Factory>
      orderListFragmentInjector;

  private Provider<FundActivitySubcomponent.Factory>
      fundActivityInjector;

  private Provider<CopyProductPriceSettingActivitySubcomponent.Factory>
      copyProductPriceSettingActivityInjector;

  /**
   * Provider for AddProductActivity. The classes in the product add subpackages (combo quantity,
   * SKU price editing, multi-warehouse stock) each have their own entry rather than going through
   * this one.
   */
  private Provider<AddProductActivitySubcomponent.Factory>
      addProductActivityInjector;

  private Provider<StockFindOrderActivitySubcomponent.Factory>
      stockFindOrderActivityInjector;

  /**
   * Paired with PreviewTemplateNewActivity.class. The finance preview template screen is a
   * different key with a different provider.
   */
  private Provider<PreviewTemplateNewActivitySubcomponent.Factory>
      previewTemplateNewActivityInjector;

  private Provider<CopyProductDetailActivitySubcomponent.Factory>
      copyProductDetailActivityInjector;

  private Provider<AddGraphicDetailsActivitySubcomponent.Factory>
      addGraphicDetailsActivityInjector;

  /**
   * Serves DeliDeliveryOrderDetailActivity from the stock order find-order package. It is not the
   * same as the deliveryOrderDetailActivityInjector field, which serves
   * DeliveryOrderDetailActivity from the delivery package.
   */
  private Provider<DeliDeliveryOrderDetailActivitySubcomponent.Factory>
      deliDeliveryOrderDetailActivityInjector;

  /**
   * Keyed by StockOrderRefundActivity.class. The sales-side OrderRefundActivity has its own entry.
   */
  private Provider<StockOrderRefundActivitySubcomponent.Factory>
      stockOrderRefundActivityInjector;

  /**
   * Pairs with StockCountFragment.class. The stock-count order detail activity and the stock-count
   * search list fragment read other fields.
   */
  private Provider<StockCountFragmentSubcomponent.Factory>
      stockCountFragmentInjector;

  private Provider<ShareProductImageActivitySubcomponent.Factory>
      shareProductImageActivityInjector;

  /**
   * Backs ProductSettingActivity. Its subscreens for attributes and unit rules are separate keys,
   * and the unit rule one reads unitRuleActivityInjector.
   */
  private Provider<ProductSettingActivitySubcomponent.Factory>
      productSettingActivityInjector;

  private Provider<CustomerTagActivitySubcomponent.Factory>
      customerTagActivityInjector;

  private Provider<StockCountOrderDetailActivitySubcomponent.Factory>
      stockCountOrderDetailActivityInjector;

  private Provider<SearchActivitySubcomponent.Factory>
      searchActivityInjector;

  /**
   * Backs MessageActivity only. MessageListActivity and MessageDetailActivity, from the bulletin
   * subpackages, are separate keys.
   */
  private Provider<MessageActivitySubcomponent.Factory>
      messageActivityInjector;

  private Provider<SpecificationTemplateListActivitySubcomponent.Factory>
      specificationTemplateListActivityInjector;

  /**
   * Keyed by StockCountSearchProductListFragment.class, which differs from
   * SearchProductListFragment.class. Looking up one never returns the other's provider, because a
   * Map compares keys with equals and Class equality is identity.
   */
  private Provider<StockCountSearchProductListFragmentSubcomponent.Factory>
      stockCountSearchProductListFragmentInjector;

  /**
   * For OrderPlacingActivity alone. OrderPlacingFragment, OfflineOrderPlacingActivity,
   * StockOrderPlacingActivity and the in-stock placing screens each read a different field.
   */
  private Provider<OrderPlacingActivitySubcomponent.Factory>
      orderPlacingActivityInjector;

  private Provider<PortManagerActivitySubcomponent.Factory>
      portManagerActivityInjector;

  private Provider<CloudStockTypeActivitySubcomponent.Factory>
      cloudStockTypeActivityInjector;

  /**
   * The Factory type for NewEditStockActivity is imported from the injection package. The screen
   * shares the product detail package with StockDetailActivity, which has its own field.
   */
  private Provider<NewEditStockActivitySubcomponent.Factory>
      newEditStockActivityInjector;

  /**
   * Paired with StockOrderPlacingActivity.class, which is in the shopping cart order-placing
   * package rather than a stock order package. The field name follows the class, not the package.
   */
  private Provider<StockOrderPlacingActivitySubcomponent.Factory>
      stockOrderPlacingActivityInjector;

  private Provider<ChoosePortActivitySubcomponent.Factory>
      choosePortActivityInjector;

  private Provider<CustomerSettingActivitySubcomponent.Factory>
      customerSettingActivityInjector;

  private Provider<StockOrderListFragmentSubcomponent.Factory>
      stockOrderListFragmentInjector;

  /**
   * Feeds CheckOutActivity. The stock, transfer and offline checkout screens and
   * CheckOutSettingActivity are all separate keys.
   */
  private Provider<CheckOutActivitySubcomponent.Factory>
      checkOutActivityInjector;

  private Provider<PortDetailActivitySubcomponent.Factory>
      portDetailActivityInjector;

  private Provider<UnitRuleActivitySubcomponent.Factory>
      unitRuleActivityInjector;

  private Provider<CopyProductEntranceActivitySubcomponent.Factory>
      copyProductEntranceActivityInjector;

  /**
   * Keyed by StockCheckOutActivity. Its neighbour OtherExpensesActivity, from the stock checkout
   * other package, reads otherExpensesActivityInjector.
   */
  private Provider<StockCheckOutActivitySubcomponent.Factory>
      stockCheckOutActivityInjector;

  /**
   * Paired with PayOrderActivity.class from the port manager settings package. The order payment
   * screens (QR code pay, pay status, stock order pay) are unrelated keys.
   */
  private Provider<PayOrderActivitySubcomponent.Factory>
      payOrderActivityInjector;

  private Provider<CustomerAddressActivitySubcomponent.Factory>
      customerAddressActivityInjector;

  private Provider<PrintTemplateListActivitySubcomponent.Factory>
      printTemplateListActivityInjector;

  /**
   * Pairs with DeliveryOperationActivity.class. The Spec and Combo delivery operation activities
   * from the same package have their own keys.
   */
  private Provider<DeliveryOperationActivitySubcomponent.Factory>
      deliveryOperationActivityInjector;

  private Provider<RenewRecordActivitySubcomponent.Factory>
      renewRecordActivityInjector;

  private Provider<CloudWarehouseActivitySubcomponent.Factory>
      cloudWarehouseActivityInjector;

  /**
   * BatchPrintLabelFragment and BatchPrintLabelActivity share a package but use two fields and two
   * keys. Each Factory type is imported from di.subcomponent.
   */
  private Provider<BatchPrintLabelFragmentSubcomponent.Factory>
      batchPrintLabelFragmentInjector;

  private Provider<SpecDeliveryOperationActivitySubcomponent.Factory>
      specDeliveryOperationActivityInjector;

  private Provider<SelectProductActivitySubcomponent.Factory>
      selectProductActivityInjector;

  /**
   * Paired with FinanceFlowActivity.class from the customer finance flow package.
   */
  private Provider<FinanceFlowActivitySubcomponent.Factory>
      financeFlowActivityInjector;

  private Provider<BatchPrintLabelActivitySubcomponent.Factory>
      batchPrintLabelActivityInjector;

  private Provider<MergeDeliveryTaskActivitySubcomponent.Factory>
      mergeDeliveryTaskActivityInjector;

  private Provider<StockDetailActivitySubcomponent.Factory>
      stockDetailActivityInjector;

  private Provider<FinancePreviewTemplateActivitySubcomponent.Factory>
      financePreviewTemplateActivityInjector;

  /**
   * Its Factory type comes from injection. It is keyed by StockOrderPrintLabelActivity, apart from
   * the batch label screens.
   */
  private Provider<StockOrderPrintLabelActivitySubcomponent.Factory>
      stockOrderPrintLabelActivityInjector;

  private Provider<DeliveryOrderDetailActivitySubcomponent.Factory>
      deliveryOrderDetailActivityInjector;

  private Provider<CloudPrinterActivitySubcomponent.Factory>
      cloudPrinterActivityInjector;

  private Provider<FinanceTemplateListActivitySubcomponent.Factory>
      financeTemplateListActivityInjector;

  /**
   * Factory type from injection. TransferOrderPlacingFragment, from the same transfer product
   * package, reads transferOrderPlacingFragmentInjector instead.
   */
  private Provider<TransferProductDetailActivitySubcomponent.Factory>
      transferProductDetailActivityInjector;

  private Provider<FastOrderActivitySubcomponent.Factory>
      fastOrderActivityInjector;

  private Provider<BindCloudPrinterActivitySubcomponent.Factory>
      bindCloudPrinterActivityInjector;

  private Provider<FinanceTemplateActivitySubcomponent.Factory>
      financeTemplateActivityInjector;

  private Provider<TransferOrderPlacingFragmentSubcomponent.Factory>
      transferOrderPlacingFragmentInjector;

  private Provider<FastOrderDetailActivitySubcomponent.Factory>
      fastOrderDetailActivityInjector;

  private Provider<BuyPortActivitySubcomponent.Factory>
      buyPortActivityInjector;

  private Provider<StockScanSettingActivitySubcomponent.Factory>
      stockScanSettingActivityInjector;

  /**
   * Copy product detail comes in three classes: an activity, a fragment and a multi-spec activity.
   * Each has its own field and key, and this one is the fragment's.
   */
  private Provider<CopyProductDetailFragmentSubcomponent.Factory>
      copyProductDetailFragmentInjector;

  private Provider<DeliveryListFragmentSubcomponent.Factory>
      deliveryListFragmentInjector;

  private Provider<CorpServiceActivitySubcomponent.Factory>
      corpServiceActivityInjector;

  private Provider<FeiEPrintSettingActivitySubcomponent.Factory>
      feiEPrintSettingActivityInjector;

  private Provider<CopyProductDetailMultiSpecActivitySubcomponent.Factory>
      copyProductDetailMultiSpecActivityInjector;

  /**
   * Paired with SearchProductListFragment.class from the product list package. It is distinct from
   * the stock-count search list and from SearchActivity.
   */
  private Provider<SearchProductListFragmentSubcomponent.Factory>
      searchProductListFragmentInjector;

  private Provider<CorpOpenOfficialActivitySubcomponent.Factory>
      corpOpenOfficialActivityInjector;

  private Provider<LabelTemplateSettingActivitySubcomponent.Factory>
      labelTemplateSettingActivityInjector;

  /**
   * Keyed by StockOrderWarehousingFragment from the stock order log package. The warehousing
   * activity from the stock order detail package uses the separate
   * stockOrderWarehousingActivityInjector field; both Factory types are imported from injection.
   */
  private Provider<StockOrderWarehousingFragmentSubcomponent.Factory>
      stockOrderWarehousingFragmentInjector;

  /**
   * The key is ProductListFragment2 from the product list common package. The trailing 2 is part
   * of the class name, and the class literal must name it exactly.
   */
  private Provider<ProductListFragment2Subcomponent.Factory>
      productListFragment2Injector;

  private Provider<CorpUpgradeActivitySubcomponent.Factory>
      corpUpgradeActivityInjector;

  private Provider<InvalidBindWeChatActivitySubcomponent.Factory>
      invalidBindWeChatActivityInjector;

  private Provider<StockOrderWarehousingActivitySubcomponent.Factory>
      stockOrderWarehousingActivityInjector;

  private Provider<MainProductListFragmentSubcomponent.Factory>
      mainProductListFragmentInjector;

  /**
   * Paired with BuyPCActivity.class. BuyPortActivity, from the port manager package, is a separate
   * key read from buyPortActivityInjector.
   */
  private Provider<BuyPCActivitySubcomponent.Factory>
      buyPCActivityInjector;

  private Provider<EditCustomerCompanyActivitySubcomponent.Factory>
      editCustomerCompanyActivityInjector;

  private Provider<ShoppingCartActivitySubcomponent.Factory>
      shoppingCartActivityInjector;

  private Provider<StockCommonFragmentSubcomponent.Factory>
      stockCommonFragmentInjector;

  private Provider<LiveOpenActivitySubcomponent.Factory>
      liveOpenActivityInjector;

  private Provider<CustomerCompanyDetailActivitySubcomponent.Factory>
      customerCompanyDetailActivityInjector;

  /**
   * Factory type imported from di.subcomponent. buildInjectorMap pairs this field with
   * HomeFragment.class.
   */
  private Provider<HomeFragmentSubcomponent.Factory>
      homeFragmentInjector;

  private Provider<ChooseLoginActivitySubcomponent.Factory>
      chooseLoginActivityInjector;

  private Provider<AddStaffActivitySubcomponent.Factory>
      addStaffActivityInjector;

  private Provider<CloudLabelTemplateListActivitySubcomponent.Factory>
      cloudLabelTemplateListActivityInjector;

  private Provider<QRCodePayActivitySubcomponent.Factory>
      qrCodePayActivityInjector;

  /**
   * Paired with PhoneLoginActivity from the login phone subpackage. The other login screens each
   * have their own field.
   */
  private Provider<PhoneLoginActivitySubcomponent.Factory>
      phoneLoginActivityInjector;

  private Provider<OfflineOrderPlacingActivitySubcomponent.Factory>
      offlineOrderPlacingActivityInjector;

  private Provider<CloudLabelTemplateDetailActivitySubcomponent.Factory>
      cloudLabelTemplateDetailActivityInjector;

  private Provider<PayStatusActivitySubcomponent.Factory>
      payStatusActivityInjector;

  private Provider<HaveCorporationLoginActivitySubcomponent.Factory>
      haveCorporationLoginActivityInjector;

  private Provider<OfflineCheckOutActivitySubcomponent.Factory>
      offlineCheckOutActivityInjector;

  private Provider<BatchUpdateStockActivitySubcomponent.Factory>
      batchUpdateStockActivityInjector;

  /**
   * AllFlowFragment and IncomeFlowFragment, from sibling fund packages, get separate providers.
   * This one's Factory type is imported from the injection package.
   */
  private Provider<AllFlowFragmentSubcomponent.Factory>
      allFlowFragmentInjector;

  private Provider<BindCorporationActivitySubcomponent.Factory>
      bindCorporationActivityInjector;

  private Provider<OfflineCustomerListFragmentSubcomponent.Factory>
      offlineCustomerListFragmentInjector;

  private Provider<CompanyMembersActivitySubcomponent.Factory>
      companyMembersActivityInjector;

  private Provider<IncomeFlowFragmentSubcomponent.Factory>
      incomeFlowFragmentInjector;

  private Provider<SwitchStaffActivitySubcomponent.Factory>
      switchStaffActivityInjector;

  private Provider<OfflineShoppingCartFragmentSubcomponent.Factory>
      offlineShoppingCartFragmentInjector;

  private Provider<SupplyShelvesActivitySubcomponent.Factory>
      supplyShelvesActivityInjector;

  private Provider<ProductMultipleChoiceFragmentSubcomponent.Factory>
      productMultipleChoiceFragmentInjector;

  private Provider<OfflineProductListFragmentSubcomponent.Factory>
      offlineProductListFragmentInjector;

  private Provider<CostSettingActivitySubcomponent.Factory>
      costSettingActivityInjector;

  /**
   * Paired with SplashActivity.class, the first entry passed to the builder.
   */
  private Provider<SplashActivitySubcomponent.Factory>
      splashActivityInjector;

  private Provider<ProductDetailFragmentSubcomponent.Factory>
      productDetailFragmentInjector;

  private Provider<OfflineOrderListFragmentSubcomponent.Factory>
      offlineOrderListFragmentInjector;

  private Provider<OtherExpensesActivitySubcomponent.Factory>
      otherExpensesActivityInjector;

  /**
   * Gives BaseBizActivity a key of its own. A Class key matches only the exact class, so this
   * entry does not serve classes that extend BaseBizActivity; any such class that needs injection
   * needs its own entry.
   */
  private Provider<BaseBizActivitySubcomponent.Factory>
      baseBizActivityInjector;

  private Provider<ProductDetailStockFragmentSubcomponent.Factory>
      productDetailStockFragmentInjector;

  private Provider<OfflineSaleActivitySubcomponent.Factory>
      offlineSaleActivityInjector;

  private Provider<ComboProductQtyActivitySubcomponent.Factory>
      comboProductQtyActivityInjector;

  /**
   * Paired with WarehouseActivity.class from the top-level biz package, apart from
   * WarehouseSettingActivity.
   */
  private Provider<WarehouseActivitySubcomponent.Factory>
      warehouseActivityInjector;

  /**
   * Like every field here it starts as null, Java's default for a reference field. It must
   * therefore be assigned before buildInjectorMap reads it, since the call passes whatever value
   * the field holds at that moment.
   */
  private Provider<DeliveryOrderListFragmentSubcomponent.Factory>
      deliveryOrderListFragmentInjector;

  // Maps each injectable activity and fragment class to the provider of its injector factory.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> buildInjectorMap()  {
    // The builder comes from c.l.a.b.i_2.a with the argument 206. Every following builder.c call
    // passes one class literal first and that class's provider field second, and the method
    // returns builder.a(). Nothing here calls get() on any provider; only the Provider references
    // are handed over. This method does not check that a provider's factory fits the class beside
    // it, so swapping two arguments would route one screen through another screen's factory.
    c.l.a.b.i_2.a builder = c.l.a.b.i_2.a(206);
    // Each pair puts the class next to the field named after it. Keep that naming match when
    // adding an entry, since it is the only thing in this method that ties a factory to its
    // screen.
    builder.c(SplashActivity.class, splashActivityInjector);
    // The entry for the base class covers only instances whose runtime class is BaseBizActivity
    // itself. Lookups by a derived class use a different Class object and do not find this entry.
    builder.c(BaseBizActivity.class, baseBizActivityInjector);
    builder.c(WarehouseActivity.class, warehouseActivityInjector);
    builder.c(TransferOrderDetailActivity.class, transferOrderDetailActivityInjector);
    // Stock order payment is a separate key from PayOrderActivity, QRCodePayActivity and
    // PayStatusActivity, which are registered further down with their own providers.
    builder.c(StockOrderPayActivity.class, stockOrderPayActivityInjector);
    builder.c(SettleRecordActivity.class, settleRecordActivityInjector);
    builder.c(SettleDetailActivity.class, settleDetailActivityInjector);
    builder.c(ClearSupplierDebtActivity.class, clearSupplierDebtActivityInjector);
    // OrderReceiptActivity and OfflineOrderReceiptActivity are different keys. The offline one is
    // registered in the offline block below.
    builder.c(OrderReceiptActivity.class, orderReceiptActivityInjector);
    builder.c(ProductMultipleShareActivity.class, productMultipleShareActivityInjector);
    builder.c(ClearCustomerDebtActivity.class, clearCustomerDebtActivityInjector);
    builder.c(AboutActivity.class, aboutActivityInjector);
    builder.c(InStockTaskActivity.class, inStockTaskActivityInjector);
    builder.c(StockFlowActivity.class, stockFlowActivityInjector);
    builder.c(CustomerDetailActivity.class, customerDetailActivityInjector);
    builder.c(DataLoadingActivity.class, dataLoadingActivityInjector);
    // BaseMainActivity is registered as its own key, just as BaseBizActivity is above, so it too
    // covers only its exact class.
    builder.c(BaseMainActivity.class, baseMainActivityInjector);
    builder.c(TransferCheckOutActivity.class, transferCheckOutActivityInjector);
    // Fragments and activities share one map. The key type Class<?> accepts both, so a fragment's
    // key is looked up the same way as an activity's.
    builder.c(DrawerMenuFragment.class, drawerMenuFragmentInjector);
    builder.c(SaleActivity.class, saleActivityInjector);
    // StatisticActivity2 keeps the trailing 2 in both the class literal and the field name.
    builder.c(StatisticActivity2.class, statisticActivity2Injector);
    builder.c(InStockOrderPlacingActivity.class, inStockOrderPlacingActivityInjector);
    builder.c(ShareBenefitManagerActivity.class, shareBenefitManagerActivityInjector);
    builder.c(ProductListActivity.class, productListActivityInjector);
    builder.c(QRCodeActivity.class, qrCodeActivityInjector);
    // Fragment counterpart of InStockOrderPlacingActivity above, read from a separate field.
    builder.c(InStockOrderPlacingFragment.class, inStockOrderPlacingFragmentInjector);
    builder.c(CommonShoppingCartFragment.class, commonShoppingCartFragmentInjector);
    builder.c(AddProductActivity.class, addProductActivityInjector);
    builder.c(AddGraphicDetailsActivity.class, addGraphicDetailsActivityInjector);
    builder.c(ShareProductImageActivity.class, shareProductImageActivityInjector);
    builder.c(SearchActivity.class, searchActivityInjector);
    builder.c(OrderPlacingActivity.class, orderPlacingActivityInjector);
    builder.c(StockOrderPlacingActivity.class, stockOrderPlacingActivityInjector);
    builder.c(CheckOutActivity.class, checkOutActivityInjector);
    builder.c(StockCheckOutActivity.class, stockCheckOutActivityInjector);
    builder.c(DeliveryOperationActivity.class, deliveryOperationActivityInjector);
    builder.c(SpecDeliveryOperationActivity.class, specDeliveryOperationActivityInjector);
    builder.c(MergeDeliveryTaskActivity.class, mergeDeliveryTaskActivityInjector);
    builder.c(DeliveryOrderDetailActivity.class, deliveryOrderDetailActivityInjector);
    builder.c(FastOrderActivity.class, fastOrderActivityInjector);
    builder.c(FastOrderDetailActivity.class, fastOrderDetailActivityInjector);
    builder.c(DeliveryListFragment.class, deliveryListFragmentInjector);
    // The search product list and the stock-count search product list are registered as two
    // entries. Neither class reaches the other's provider.
    builder.c(SearchProductListFragment.class, searchProductListFragmentInjector);
    builder.c(ProductListFragment2.class, productListFragment2Injector);
    builder.c(MainProductListFragment.class, mainProductListFragmentInjector);
    builder.c(StockCommonFragment.class, stockCommonFragmentInjector);
    // The login screens are keyed one by one: choose login, phone login, corporation login,
    // corporation binding and staff switching. SplashActivity and DataLoadingActivity, from the
    // same login package, are registered earlier.
    builder.c(ChooseLoginActivity.class, chooseLoginActivityInjector);
    builder.c(PhoneLoginActivity.class, phoneLoginActivityInjector);
    builder.c(HaveCorporationLoginActivity.class, haveCorporationLoginActivityInjector);
    builder.c(BindCorporationActivity.class, bindCorporationActivityInjector);
    builder.c(SwitchStaffActivity.class, switchStaffActivityInjector);
    builder.c(ProductMultipleChoiceFragment.class, productMultipleChoiceFragmentInjector);
    builder.c(ProductDetailFragment.class, productDetailFragmentInjector);
    builder.c(ProductDetailStockFragment.class, productDetailStockFragmentInjector);
    builder.c(DeliveryOrderListFragment.class, deliveryOrderListFragmentInjector);
    // The four product multiple-select actions (bulk order, batch price change, price limit,
    // inventory warning) each have their own key. ProductMultipleChoiceFragment, their parent
    // package's fragment, is registered above.
    builder.c(BulkOrderActivity.class, bulkOrderActivityInjector);
    builder.c(BatchModifyPriceActivity.class, batchModifyPriceActivityInjector);
    builder.c(BatchPriceLimitActivity.class, batchPriceLimitActivityInjector);
    builder.c(BatchInventoryWarningActivity.class, batchInventoryWarningActivityInjector);
    builder.c(AddMultiWarehouseStockActivity.class, addMultiWarehouseStockActivityInjector);
    builder.c(CustomerListFragment.class, customerListFragmentInjector);
    builder.c(MessageListActivity.class, messageListActivityInjector);
    builder.c(MessageDetailActivity.class, messageDetailActivityInjector);
    builder.c(ContractListActivity.class, contractListActivityInjector);
    // VisitorRecordFragment, from the cloud store visitor package, is registered as a fragment key
    // alongside the activities of the bulletin block.
    builder.c(VisitorRecordFragment.class, visitorRecordFragmentInjector);
    builder.c(WarehouseSettingActivity.class, warehouseSettingActivityInjector);
    builder.c(SaleSettingActivity.class, saleSettingActivityInjector);
    builder.c(CloudSettingActivity.class, cloudSettingActivityInjector);
    builder.c(PrintSettingActivity.class, printSettingActivityInjector);
    // OrderPlacingFragment is separate from OrderPlacingActivity, which is registered above with a
    // different field.
    builder.c(OrderPlacingFragment.class, orderPlacingFragmentInjector);
    builder.c(VoiceBroadcastActivity.class, voiceBroadcastActivityInjector);
    builder.c(CurrencySettingActivity.class, currencySettingActivityInjector);
    builder.c(CorpMangerActivity.class, corpMangerActivityInjector);
    builder.c(OrderLogActivity.class, orderLogActivityInjector);
    builder.c(LabelPrintSettingActivity.class, labelPrintSettingActivityInjector);
    builder.c(LabelPrintTemplateListActivity.class, labelPrintTemplateListActivityInjector);
    builder.c(EditStoreActivity.class, editStoreActivityInjector);
    builder.c(HistoryOrderActivity.class, historyOrderActivityInjector);
    builder.c(OrderListFragment.class, orderListFragmentInjector);
    builder.c(StockFindOrderActivity.class, stockFindOrderActivityInjector);
    builder.c(DeliDeliveryOrderDetailActivity.class, deliDeliveryOrderDetailActivityInjector);
    builder.c(ProductSettingActivity.class, productSettingActivityInjector);
    builder.c(MessageActivity.class, messageActivityInjector);
    builder.c(PortManagerActivity.class, portManagerActivityInjector);
    builder.c(ChoosePortActivity.class, choosePortActivityInjector);
    builder.c(PortDetailActivity.class, portDetailActivityInjector);
    builder.c(PayOrderActivity.class, payOrderActivityInjector);
    builder.c(RenewRecordActivity.class, renewRecordActivityInjector);
    builder.c(SelectProductActivity.class, selectProductActivityInjector);
    builder.c(StockDetailActivity.class, stockDetailActivityInjector);
    builder.c(CloudPrinterActivity.class, cloudPrinterActivityInjector);
    builder.c(BindCloudPrinterActivity.class, bindCloudPrinterActivityInjector);
    builder.c(BuyPortActivity.class, buyPortActivityInjector);
    builder.c(CorpServiceActivity.class, corpServiceActivityInjector);
    builder.c(CorpOpenOfficialActivity.class, corpOpenOfficialActivityInjector);
    builder.c(CorpUpgradeActivity.class, corpUpgradeActivityInjector);
    builder.c(BuyPCActivity.class, buyPCActivityInjector);
    builder.c(LiveOpenActivity.class, liveOpenActivityInjector);
    builder.c(AddStaffActivity.class, addStaffActivityInjector);
    // The offline block follows. Each offline activity and fragment gets its own key, and their
    // factories are reached only through the fields named after them.
    builder.c(OfflineOrderPlacingActivity.class, offlineOrderPlacingActivityInjector);
    builder.c(OfflineCheckOutActivity.class, offlineCheckOutActivityInjector);
    builder.c(OfflineCustomerListFragment.class, offlineCustomerListFragmentInjector);
    builder.c(OfflineShoppingCartFragment.class, offlineShoppingCartFragmentInjector);
    builder.c(OfflineProductListFragment.class, offlineProductListFragmentInjector);
    builder.c(OfflineOrderListFragment.class, offlineOrderListFragmentInjector);
    builder.c(OfflineSaleActivity.class, offlineSaleActivityInjector);
    builder.c(OfflineDataLoadingActivity.class, offlineDataLoadingActivityInjector);
    builder.c(OfflineCommonShoppingCartFragment.class, offlineCommonShoppingCartFragmentInjector);
    builder.c(OfflineOrderPlacingFragment.class, offlineOrderPlacingFragmentInjector);
    builder.c(OfflineCustomerDetailActivity.class, offlineCustomerDetailActivityInjector);
    builder.c(OfflineShoppingCartMultipleSelectFragment.class, offlineShoppingCartMultipleSelectFragmentInjector);
    builder.c(OfflineScanCodeProductActivity.class, offlineScanCodeProductActivityInjector);
    // OfflineQRCodeActivity is in the common scan package, not the offline packages, yet it is
    // registered here beside the offline screens with its own provider.
    builder.c(OfflineQRCodeActivity.class, offlineQRCodeActivityInjector);
    // OfflinePrintEntryActivity is in the print package. It differs from
    // DeliveryPrintEntryActivity, which is registered further down.
    builder.c(OfflinePrintEntryActivity.class, offlinePrintEntryActivityInjector);
    builder.c(OfflineProductMultipleSelectFragment.class, offlineProductMultipleSelectFragmentInjector);
    builder.c(OfflineOrderDetailActivity.class, offlineOrderDetailActivityInjector);
    builder.c(OfflineOrderReceiptActivity.class, offlineOrderReceiptActivityInjector);
    // UploadOrderActivity, from the offline upload package, closes the offline block.
    builder.c(UploadOrderActivity.class, uploadOrderActivityInjector);
    builder.c(OrderRefundActivity.class, orderRefundActivityInjector);
    builder.c(MoreSettingActivity.class, moreSettingActivityInjector);
    // The four express screens (input, company list, list, result list) come from two packages and
    // are each keyed separately.
    builder.c(InputExpressActivity.class, inputExpressActivityInjector);
    builder.c(ExpressCompanyListActivity.class, expressCompanyListActivityInjector);
    builder.c(ExpressListActivity.class, expressListActivityInjector);
    builder.c(ResultExpressListActivity.class, resultExpressListActivityInjector);
    builder.c(OrderDetailActivity.class, orderDetailActivityInjector);
    builder.c(AddFlowActivity.class, addFlowActivityInjector);
    // Supplier finance flow and customer finance flow are two keys. The customer one is registered
    // further down.
    builder.c(SupplierFinanceFlowActivity.class, supplierFinanceFlowActivityInjector);
    builder.c(CorpRenewActivity.class, corpRenewActivityInjector);
    builder.c(FlowTypeListActivity.class, flowTypeListActivityInjector);
    builder.c(FlowDetailActivity.class, flowDetailActivityInjector);
    // FundActivity is keyed here, while its fragments AllFlowFragment and IncomeFlowFragment are
    // registered at the end of the list with separate providers.
    builder.c(FundActivity.class, fundActivityInjector);
    builder.c(PreviewTemplateNewActivity.class, previewTemplateNewActivityInjector);
    builder.c(StockOrderRefundActivity.class, stockOrderRefundActivityInjector);
    builder.c(CustomerTagActivity.class, customerTagActivityInjector);
    builder.c(SpecificationTemplateListActivity.class, specificationTemplateListActivityInjector);
    builder.c(CloudStockTypeActivity.class, cloudStockTypeActivityInjector);
    builder.c(CustomerSettingActivity.class, customerSettingActivityInjector);
    builder.c(UnitRuleActivity.class, unitRuleActivityInjector);
    builder.c(CustomerAddressActivity.class, customerAddressActivityInjector);
    builder.c(CloudWarehouseActivity.class, cloudWarehouseActivityInjector);
    builder.c(FinanceFlowActivity.class, financeFlowActivityInjector);
    builder.c(FinancePreviewTemplateActivity.class, financePreviewTemplateActivityInjector);
    builder.c(FinanceTemplateListActivity.class, financeTemplateListActivityInjector);
    builder.c(FinanceTemplateActivity.class, financeTemplateActivityInjector);
    builder.c(StockScanSettingActivity.class, stockScanSettingActivityInjector);
    builder.c(FeiEPrintSettingActivity.class, feiEPrintSettingActivityInjector);
    builder.c(LabelTemplateSettingActivity.class, labelTemplateSettingActivityInjector);
    builder.c(InvalidBindWeChatActivity.class, invalidBindWeChatActivityInjector);
    builder.c(EditCustomerCompanyActivity.class, editCustomerCompanyActivityInjector);
    builder.c(CustomerCompanyDetailActivity.class, customerCompanyDetailActivityInjector);
    builder.c(CloudLabelTemplateListActivity.class, cloudLabelTemplateListActivityInjector);
    builder.c(CloudLabelTemplateDetailActivity.class, cloudLabelTemplateDetailActivityInjector);
    builder.c(BatchUpdateStockActivity.class, batchUpdateStockActivityInjector);
    builder.c(CompanyMembersActivity.class, companyMembersActivityInjector);
    builder.c(SupplyShelvesActivity.class, supplyShelvesActivityInjector);
    builder.c(CostSettingActivity.class, costSettingActivityInjector);
    builder.c(OtherExpensesActivity.class, otherExpensesActivityInjector);
    builder.c(ComboProductQtyActivity.class, comboProductQtyActivityInjector);
    // ComboDeliveryOperationActivity joins DeliveryOperationActivity and
    // SpecDeliveryOperationActivity, registered earlier, as the third delivery operation key.
    builder.c(ComboDeliveryOperationActivity.class, comboDeliveryOperationActivityInjector);
    builder.c(CloudCustomActivity.class, cloudCustomActivityInjector);
    builder.c(AddDistributionActivity.class, addDistributionActivityInjector);
    builder.c(AutoPrintTemplateActivity.class, autoPrintTemplateActivityInjector);
    builder.c(AddCustomerActivity.class, addCustomerActivityInjector);
    builder.c(ElectronicBillActivity.class, electronicBillActivityInjector);
    builder.c(LanguageSettingActivity.class, languageSettingActivityInjector);
    // SkuPriceEditActivity is in the product add price package and has no link to
    // AddProductActivity's provider.
    builder.c(SkuPriceEditActivity.class, skuPriceEditActivityInjector);
    // Deliver print setting, deliver print template and delivery print entry are three keys with
    // three providers.
    builder.c(DeliverPrintSettingActivity.class, deliverPrintSettingActivityInjector);
    builder.c(DeliverPrintTemplateActivity.class, deliverPrintTemplateActivityInjector);
    builder.c(DeliveryPrintEntryActivity.class, deliveryPrintEntryActivityInjector);
    builder.c(VipWebViewActivity.class, vipWebViewActivityInjector);
    // StockProductDetailFragment from the stock product package. StockProductDetailActivity, from
    // the warehouse stock-count package, is registered further down with its own field.
    builder.c(StockProductDetailFragment.class, stockProductDetailFragmentInjector);
    builder.c(TargetClientFragment.class, targetClientFragmentInjector);
    builder.c(ReplenishmentActivity.class, replenishmentActivityInjector);
    builder.c(ProductAttrSettingActivity.class, productAttrSettingActivityInjector);
    builder.c(CheckOutSettingActivity.class, checkOutSettingActivityInjector);
    // CustomTypeDialogFragment is a dialog fragment, and it is keyed the same way as any other
    // fragment.
    builder.c(CustomTypeDialogFragment.class, customTypeDialogFragmentInjector);
    builder.c(StockOrderDetailNewActivity.class, stockOrderDetailNewActivityInjector);
    builder.c(WatermarkActivity.class, watermarkActivityInjector);
    builder.c(StockProductDetailActivity.class, stockProductDetailActivityInjector);
    // The copy-product screens follow: activity, list fragment, setting, price setting and detail.
    // Each class reads the field named after it.
    builder.c(CopyProductActivity.class, copyProductActivityInjector);
    builder.c(CopyProductListFragment.class, copyProductListFragmentInjector);
    builder.c(CopyProductSettingActivity.class, copyProductSettingActivityInjector);
    builder.c(CopyProductPriceSettingActivity.class, copyProductPriceSettingActivityInjector);
    builder.c(CopyProductDetailActivity.class, copyProductDetailActivityInjector);
    // The stock-count fragment, its order detail and its search list are three keys backed by
    // three providers.
    builder.c(StockCountFragment.class, stockCountFragmentInjector);
    builder.c(StockCountOrderDetailActivity.class, stockCountOrderDetailActivityInjector);
    builder.c(StockCountSearchProductListFragment.class, stockCountSearchProductListFragmentInjector);
    builder.c(NewEditStockActivity.class, newEditStockActivityInjector);
    builder.c(StockOrderListFragment.class, stockOrderListFragmentInjector);
    builder.c(CopyProductEntranceActivity.class, copyProductEntranceActivityInjector);
    builder.c(PrintTemplateListActivity.class, printTemplateListActivityInjector);
    // BatchPrintLabelFragment and BatchPrintLabelActivity are adjacent entries with different
    // fields. Swapping their arguments would give each the other's factory.
    builder.c(BatchPrintLabelFragment.class, batchPrintLabelFragmentInjector);
    builder.c(BatchPrintLabelActivity.class, batchPrintLabelActivityInjector);
    builder.c(StockOrderPrintLabelActivity.class, stockOrderPrintLabelActivityInjector);
    builder.c(TransferProductDetailActivity.class, transferProductDetailActivityInjector);
    builder.c(TransferOrderPlacingFragment.class, transferOrderPlacingFragmentInjector);
    builder.c(CopyProductDetailFragment.class, copyProductDetailFragmentInjector);
    builder.c(CopyProductDetailMultiSpecActivity.class, copyProductDetailMultiSpecActivityInjector);
    // The warehousing fragment (log package) and warehousing activity (detail package) are
    // registered together but keep separate providers.
    builder.c(StockOrderWarehousingFragment.class, stockOrderWarehousingFragmentInjector);
    builder.c(StockOrderWarehousingActivity.class, stockOrderWarehousingActivityInjector);
    builder.c(ShoppingCartActivity.class, shoppingCartActivityInjector);
    // A HomeFragment instance has the runtime class HomeFragment.class. Looking that key up yields
    // homeFragmentInjector, and its get() returns a HomeFragmentSubcomponent.Factory, which the
    // map's value type treats as an AndroidInjector.Factory.
    builder.c(HomeFragment.class, homeFragmentInjector);
    builder.c(QRCodePayActivity.class, qrCodePayActivityInjector);
    builder.c(PayStatusActivity.class, payStatusActivityInjector);
    // AllFlowFragment and IncomeFlowFragment are FundActivity's fragments, registered last. Each
    // reads its own provider, whose Factory types come from the injection and di.subcomponent
    // packages respectively.
    builder.c(AllFlowFragment.class, allFlowFragmentInjector);
    builder.c(IncomeFlowFragment.class, incomeFlowFragmentInjector);
    // The Map comes from builder.a(), and this method keeps no reference to it. Each call repeats
    // the builder steps and reads the fields' values at that time.
    return builder.a();
  }
}
