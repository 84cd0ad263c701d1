package com.cytatix.operator.injection;

import android.app.Application;
import com.cytatix.operator.base.GlobalErrorHandler;
import com.cytatix.operator.base.HotfixManager;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.KpAppMembersInjector;
import com.cytatix.operator.biz.BaseMainActivity;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.HomeFragment;
import com.cytatix.operator.biz.HomeFragment_MembersInjector;
import com.cytatix.operator.biz.SaleActivity;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.WarehouseActivity_MembersInjector;
import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.bulletin.MessageActivity_MembersInjector;
import com.cytatix.operator.biz.bulletin.MessagePresenter;
import com.cytatix.operator.biz.bulletin.MessagePresenter_Factory;
import com.cytatix.operator.biz.bulletin.MessagePresenter_MembersInjector;
import com.cytatix.operator.biz.bulletin.contract.ContractListActivity;
import com.cytatix.operator.biz.bulletin.contract.ContractListActivity_MembersInjector;
import com.cytatix.operator.biz.bulletin.contract.ContractListPresenter;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity_MembersInjector;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailPresenter;
import com.cytatix.operator.biz.bulletin.list.MessageListActivity;
import com.cytatix.operator.biz.bulletin.list.MessageListActivity_MembersInjector;
import com.cytatix.operator.biz.bulletin.list.MessageListPresenter;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragment;
import com.cytatix.operator.biz.cloudstore.visitor.VisitorRecordFragment;
import com.cytatix.operator.biz.cloudstore.visitor.VisitorRecordFragmentMembersInjector;
import com.cytatix.operator.biz.cloudstore.visitor.VisitorRecordPresenterFactory;
import com.cytatix.operator.biz.customer.CustomerFragment;
import com.cytatix.operator.biz.customer.CustomerListFragment;
import com.cytatix.operator.biz.customer.CustomerListFragmentMembersInjector;
import com.cytatix.operator.biz.customer.CustomerListPresenter;
import com.cytatix.operator.biz.customer.CustomerListPresenterMembersInjector;
import com.cytatix.operator.biz.customer.CustomerListPresenterProvider;
import com.cytatix.operator.biz.customer.address.CustomerAddressActivity;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtActivity;
import com.cytatix.operator.biz.customer.company.CompanyMembersActivity;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivity;
import com.cytatix.operator.biz.customer.edit.AddCustomerActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity_MembersInjector;
import com.cytatix.operator.biz.customer.historyorder.HistoryOrderActivity;
import com.cytatix.operator.biz.customer.settle.SettleDetailActivity;
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity;
import com.cytatix.operator.biz.delivery.DeliveryListFragment;
import com.cytatix.operator.biz.delivery.DeliveryListFragment_MembersInjector;
import com.cytatix.operator.biz.delivery.DeliveryListPresenter;
import com.cytatix.operator.biz.delivery.DeliveryListPresenterFactory;
import com.cytatix.operator.biz.delivery.DeliveryListPresenter_MembersInjector;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivity;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListActivity;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivityInjector;
import com.cytatix.operator.biz.delivery.operation.ComboDeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationAdapter;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationAdapter_MembersInjector;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenter;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenter_Factory;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenter_MembersInjector;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationAdapter;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationAdapter_MembersInjector;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListAdapter;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListAdapterInjector;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragment;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragmentInjector;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListPresenter;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListPresenterFactory;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListPresenterInjector;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenter;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenter_Factory;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.ChooseLoginActivity_MembersInjector;
import com.cytatix.operator.biz.login.ChooseLoginPresenter_Factory;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity_MembersInjector;
import com.cytatix.operator.biz.login.HaveCorporationLoginPresenter_Factory;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity_MembersInjector;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationPresenter_Factory;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity_MembersInjector;
import com.cytatix.operator.biz.login.phone.PhoneLoginPresenter_Factory;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;
import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientFragment;
import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientFragmentInjector;
import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientPresenter;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypePresenter;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragment;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowPresenterFactory;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity_MembersInjector;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenter_Factory;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragment;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragment_MembersInjector;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenter;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenterFactory;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehousePresenter;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypePresenter;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkPresenterImpl;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServicePresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradePresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenPresenter;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagActivity;
import com.cytatix.operator.biz.more.setting.moresetting.CurrencySettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.CurrencySettingActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortPresenter;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortPresenter_Factory;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortPresenter;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderPresenter;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailPresenter;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerPresenter;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivity;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordPresenter;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenter;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenter_Factory;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivityInjector;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingPresenter;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity;
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity;
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivity;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStorePresenter;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStorePresenter_Factory;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenter;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenterFactory;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenterMembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivity;
import com.cytatix.operator.biz.more.vip.VipWebViewActivity;
import com.cytatix.operator.biz.more.vip.VipWebViewActivityMembersInjector;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity_MembersInjector;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerDetailActivity;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragment;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragment_MembersInjector;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.biz.offline.order.OfflineOrderListFragment;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity;
import com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragment;
import com.cytatix.operator.biz.offline.product.OfflineProductListAdapter;
import com.cytatix.operator.biz.offline.product.OfflineProductListAdapter_MembersInjector;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivity;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment_MembersInjector;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter_Factory;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter_MembersInjector;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.offline.upload.UploadOrderActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.order.OrderDetailPresenter;
import com.cytatix.operator.biz.order.OrderFragment;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.order.log.OrderLogActivity;
import com.cytatix.operator.biz.order.log.OrderLogActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderlist.OrderListAdapter;
import com.cytatix.operator.biz.order.orderlist.OrderListAdapterInjector;
import com.cytatix.operator.biz.order.orderlist.OrderListFragment;
import com.cytatix.operator.biz.order.orderlist.OrderListFragmentInjector;
import com.cytatix.operator.biz.order.orderlist.OrderListPresenter;
import com.cytatix.operator.biz.order.orderlist.OrderListPresenterInjector;
import com.cytatix.operator.biz.order.orderlist.OrderListPresenterProvider;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity_MembersInjector;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity_MembersInjector;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayPresenter;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivityInjector;
import com.cytatix.operator.biz.print.FeiEPrintSettingActivity;
import com.cytatix.operator.biz.print.FinanceTemplateActivity;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.biz.print.PrintSettingActivityInjector;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivityMembersInjector;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingPresenter;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivityInjector;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplatePresenterImpl;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListActivity;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListPresenter;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListPresenter_Factory;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListPresenter_MembersInjector;
import com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivity;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragment;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity;
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelActivity;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintPresenter;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity_MembersInjector;
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivity;
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivity_MembersInjector;
import com.cytatix.operator.biz.print.template.PreviewTemplateNewActivity;
import com.cytatix.operator.biz.print.template.PreviewTemplateNewActivity_MembersInjector;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity_MembersInjector;
import com.cytatix.operator.biz.print.template.SpecificationTemplateListActivity;
import com.cytatix.operator.biz.print.template.SpecificationTemplateListActivity_MembersInjector;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.add.ComboChildAdapterMembersInjector;
import com.cytatix.operator.biz.product.add.ComboChildProductListAdapter;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyActivity;
import com.cytatix.operator.biz.product.add.price.SkuPriceEditActivity;
import com.cytatix.operator.biz.product.add.stock.AddMultiWarehouseStockActivity;
import com.cytatix.operator.biz.product.add.stock.AddMultiWarehouseStockActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductActivityMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailActivityMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragment_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailMultiSpecActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailPresenterImpl_Factory;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListFragmentMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenterMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPresenterMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivityMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingActivityMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenterImpl;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenterImpl_Factory;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity;
import com.cytatix.operator.biz.product.list.MainProductListFragment;
import com.cytatix.operator.biz.product.list.MainProductListFragmentInjector;
import com.cytatix.operator.biz.product.list.MainProductListPresenterFactory;
import com.cytatix.operator.biz.product.list.MainProductListPresenterImpl;
import com.cytatix.operator.biz.product.list.MainProductListPresenterInjector;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.list.SearchProductListFragment;
import com.cytatix.operator.biz.product.list.SearchProductListFragmentInjector;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragment;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2MembersInjector;
import com.cytatix.operator.biz.product.list.common.ProductListPresenter;
import com.cytatix.operator.biz.product.list.common.ProductListPresenterFactory;
import com.cytatix.operator.biz.product.list.common.ProductListPresenterMembersInjector;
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
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareActivity;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragment;
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragmentMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter;
import com.cytatix.operator.biz.product.productDetail.ProductDetailStockFragment;
import com.cytatix.operator.biz.product.productDetail.StockDetailActivity;
import com.cytatix.operator.biz.product.productDetail.StockDetailPresenterFactory;
import com.cytatix.operator.biz.product.productDetail.StockFragmentMembersInjector;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shareBenefit.ShareBenefitManagerActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenter;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenterFactory;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragment;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenterFactory;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckoutPresenter;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragment;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonAdapter;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonAdapter_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenter;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenter_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.biz.staff.add.AddStaffActivity;
import com.cytatix.operator.biz.staff.add.AddStaffActivity_MembersInjector;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.biz.stock.product.BatchUpdateStockActivity;
import com.cytatix.operator.biz.stock.product.ProductSKUStockAdapter;
import com.cytatix.operator.biz.stock.product.ProductSKUStockAdapterMembersInjector;
import com.cytatix.operator.biz.stock.product.ProductWarehouseStockAdapter;
import com.cytatix.operator.biz.stock.product.ProductWarehouseStockAdapterMembersInjector;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragment;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragmentMembersInjector;
import com.cytatix.operator.biz.stock.product.WarehouseStockAdapter;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivityMembersInjector;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentPresenter;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenter2;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenterMembersInjector;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailProductAdapter;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailProductAdapterMembersInjector;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingPresenterImpl;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingPresenterImpl_Factory;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivityInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenter;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenterFactory;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenter_Factory;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderProductSpecAdapter;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderProductSpecAdapter_MembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderActivity;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenter;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenter_Factory;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenter_Factory;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragment;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingFragment;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingFragment_MembersInjector;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragment;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListPresenter;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;
import com.cytatix.operator.biz.stockorder.pay.StockOrderPayActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;
import com.cytatix.operator.biz.supply.SupplyShelvesActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity;
import com.cytatix.operator.biz.transfer.product.TransferOrderPlacingFragment;
import com.cytatix.operator.biz.transfer.product.TransferOrderPlacingFragment_MembersInjector;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity_MembersInjector;
import com.cytatix.operator.biz.userinfo.about.AboutActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivityMembersInjector;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffPresenterFactory;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountListPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountProductPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountProductPresenterFactory;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountProductPresenter_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountSheetPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountSheetPresenter_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailDialog;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailDialogMembersInjector;
import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.bulletin.BulletinManagerFactory;
import com.cytatix.operator.common.scan.OfflineQRCodeActivity;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.common.screenShot.ScreenShotManager;
import com.cytatix.operator.common.screenShot.ServiceLifecycleObserver;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.DeliveryManager;
import com.cytatix.operator.data.FinanceManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.TransferManager;
import com.cytatix.operator.injection2.AboutSubcomponent;
import com.cytatix.operator.injection2.AddCustomerSubcomponent;
import com.cytatix.operator.injection2.AddDistributionSubcomponent;
import com.cytatix.operator.injection2.AddFlowSubcomponent;
import com.cytatix.operator.injection2.AddGraphicDetailsSubcomponent;
import com.cytatix.operator.injection2.AddMultiWarehouseStockSubcomponent;
import com.cytatix.operator.injection2.AddProductSubcomponent;
import com.cytatix.operator.injection2.AddStaffSubcomponent;
import com.cytatix.operator.injection2.AllFlowSubcomponent;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.injection2.AppModule_ProvideApiManagerFactory;
import com.cytatix.operator.injection2.UserManagerProvider;
import com.cytatix.operator.injection2.ApplicationProvider;
import com.cytatix.operator.injection2.AutoPrintTemplateActivitySubcomponent;
import com.cytatix.operator.injection2.BaseBizActivitySubcomponent;
import com.cytatix.operator.injection2.BaseMainActivitySubcomponent;
import com.cytatix.operator.injection2.BatchInventoryWarningActivitySubcomponent;
import com.cytatix.operator.injection2.BatchModifyPriceActivitySubcomponent;
import com.cytatix.operator.injection2.BatchPriceLimitSubcomponent;
import com.cytatix.operator.injection2.BatchPrintLabelActivitySubcomponent;
import com.cytatix.operator.injection2.BatchPrintLabelFragmentSubcomponent;
import com.cytatix.operator.injection2.BatchUpdateStockSubcomponent;
import com.cytatix.operator.injection2.BindCloudPrinterReqFactory;
import com.cytatix.operator.injection2.BindCloudPrinterSubcomponent;
import com.cytatix.operator.injection2.BindCorporationActivitySubcomponent;
import com.cytatix.operator.injection2.BulkOrderActivitySubcomponent;
import com.cytatix.operator.injection2.BuyPCActivitySubcomponent;
import com.cytatix.operator.injection2.BuyPortActivitySubcomponent;
import com.cytatix.operator.injection2.CheckOutActivitySubcomponent;
import com.cytatix.operator.injection2.CheckOutSettingActivitySubcomponent;
import com.cytatix.operator.injection2.ChooseLoginActivitySubcomponent;
import com.cytatix.operator.injection2.ChoosePortSubcomponent;
import com.cytatix.operator.injection2.ClearCustomerDebtSubcomponent;
import com.cytatix.operator.injection2.ClearSupplierDebtSubcomponent;
import com.cytatix.operator.injection2.CloudCustomSubcomponent;
import com.cytatix.operator.injection2.CloudLabelTemplateDetailSubcomponent;
import com.cytatix.operator.injection2.CloudLabelTemplateListSubcomponent;
import com.cytatix.operator.injection2.CloudOrderSubcomponent;
import com.cytatix.operator.injection2.CloudPrinterSubcomponent;
import com.cytatix.operator.injection2.CloudSettingSubcomponent;
import com.cytatix.operator.injection2.CloudStockTypeSubcomponent;
import com.cytatix.operator.injection2.CloudWarehouseSubcomponent;
import com.cytatix.operator.injection2.ComboDeliveryOperationActivitySubcomponent;
import com.cytatix.operator.injection2.ComboProductQtyActivitySubcomponent;
import com.cytatix.operator.injection2.CommonShoppingCartFragmentSubcomponent;
import com.cytatix.operator.injection2.CompanyMembersActivitySubcomponent;
import com.cytatix.operator.injection2.ContractListActivitySubcomponent;
import com.cytatix.operator.injection2.CopyProductActivitySubcomponent;
import com.cytatix.operator.injection2.CopyProductDetailFragmentSubcomponent;
import com.cytatix.operator.injection2.CopyProductDetailMultiSpecSubcomponent;
import com.cytatix.operator.injection2.CopyProductDetailSubcomponent;
import com.cytatix.operator.injection2.CopyProductEntranceSubcomponent;
import com.cytatix.operator.injection2.CopyProductListFragmentSubcomponent;
import com.cytatix.operator.injection2.CopyProductPriceSettingActivitySubcomponent;
import com.cytatix.operator.injection2.CopyProductSettingActivitySubcomponent;
import com.cytatix.operator.injection2.CorpMangerActivitySubcomponent;
import com.cytatix.operator.injection2.CorpOpenOfficialActivitySubcomponent;
import com.cytatix.operator.injection2.CorpRenewActivitySubcomponent;
import com.cytatix.operator.injection2.CorpServiceSubcomponent;
import com.cytatix.operator.injection2.CorpUpgradeActivitySubcomponent;
import com.cytatix.operator.injection2.CorporationManagerFactory;
import com.cytatix.operator.injection2.CostSettingActivitySubcomponent;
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
import com.cytatix.operator.injection2.DataManagerProvider;
import com.cytatix.operator.injection2.DataSourceFactory;
import com.cytatix.operator.injection2.DeliDeliveryOrderDetailSubcomponent;
import com.cytatix.operator.injection2.DeliverPrintSettingActivitySubcomponent;
import com.cytatix.operator.injection2.DeliverPrintTemplateActivitySubcomponent;
import com.cytatix.operator.injection2.DeliveryListFragmentSubcomponent;
import com.cytatix.operator.injection2.DeliveryManagerFactory;
import com.cytatix.operator.injection2.DeliveryOperationActivitySubcomponent;
import com.cytatix.operator.injection2.DeliveryOrderDetailActivitySubcomponent;
import com.cytatix.operator.injection2.DeliveryOrderListFragmentSubcomponent;
import com.cytatix.operator.injection2.DeliveryPrintEntrySubcomponent;
import com.cytatix.operator.injection2.DrawerMenuFragmentSubcomponent;
import com.cytatix.operator.injection2.EditCustomerCompanySubcomponent;
import com.cytatix.operator.injection2.EditStoreSubcomponent;
import com.cytatix.operator.injection2.ElectronicBillActivitySubcomponent;
import com.cytatix.operator.injection2.ExpressCompanyListActivitySubcomponent;
import com.cytatix.operator.injection2.ExpressListActivitySubcomponent;
import com.cytatix.operator.injection2.FastOrderActivitySubcomponent;
import com.cytatix.operator.injection2.FastOrderDetailActivitySubcomponent;
import com.cytatix.operator.injection2.FeiEPrintSettingActivitySubcomponent;
import com.cytatix.operator.injection2.FinanceFlowSubcomponent;
import com.cytatix.operator.injection2.FinanceManagerFactory;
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
import com.cytatix.operator.injection2.IncomeFlowFragmentSubcomponent;
import com.cytatix.operator.injection2.InputExpressSubcomponent;
import com.cytatix.operator.injection2.InvalidBindWeChatSubcomponent;
import com.cytatix.operator.injection2.LabelPrintSettingSubcomponent;
import com.cytatix.operator.injection2.LabelPrintTemplateListSubcomponent;
import com.cytatix.operator.injection2.LabelTemplateSettingSubcomponent;
import com.cytatix.operator.injection2.LanguageSettingActivitySubcomponent;
import com.cytatix.operator.injection2.LiveOpenActivitySubcomponent;
import com.cytatix.operator.injection2.MainProductListFragmentSubcomponent;
import com.cytatix.operator.injection2.MergeDeliveryTaskActivitySubcomponent;
import com.cytatix.operator.injection2.MessageActivitySubcomponent;
import com.cytatix.operator.injection2.MessageDetailActivitySubcomponent;
import com.cytatix.operator.injection2.MessageListActivitySubcomponent;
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
import com.cytatix.operator.injection2.OfflineOrderPlacingActivitySubcomponent;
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
import com.cytatix.operator.injection2.OrderListFragmentSubcomponent;
import com.cytatix.operator.injection2.OrderLogActivitySubcomponent;
import com.cytatix.operator.injection2.OrderManagerFactory;
import com.cytatix.operator.injection2.OrderPlacingActivitySubcomponent;
import com.cytatix.operator.injection2.OrderPlacingFragmentSubcomponent;
import com.cytatix.operator.injection2.OrderReceiptSubcomponent;
import com.cytatix.operator.injection2.OrderRefundSubcomponent;
import com.cytatix.operator.injection2.OrderSubcomponent;
import com.cytatix.operator.injection2.OtherExpensesSubcomponent;
import com.cytatix.operator.injection2.PayOrderSubcomponent;
import com.cytatix.operator.injection2.PayStatusSubcomponent;
import com.cytatix.operator.injection2.PhoneLoginSubcomponent;
import com.cytatix.operator.injection2.PortDetailSubcomponent;
import com.cytatix.operator.injection2.PortManagerSubcomponent;
import com.cytatix.operator.injection2.PreviewTemplateNewActivitySubcomponent;
import com.cytatix.operator.injection2.PrintSettingActivitySubcomponent;
import com.cytatix.operator.injection2.PrintTemplateListActivitySubcomponent;
import com.cytatix.operator.injection2.ProductAttrSettingActivitySubcomponent;
import com.cytatix.operator.injection2.ProductDetailFragmentSubcomponent;
import com.cytatix.operator.injection2.ProductDetailStockFragmentSubcomponent;
import com.cytatix.operator.injection2.ProductListActivitySubcomponent;
import com.cytatix.operator.injection2.ProductListFragment2Subcomponent;
import com.cytatix.operator.injection2.ProductManagerFactory;
import com.cytatix.operator.injection2.ProductMultipleChoiceFragmentSubcomponent;
import com.cytatix.operator.injection2.ProductMultipleShareSubcomponent;
import com.cytatix.operator.injection2.ProductSettingActivitySubcomponent;
import com.cytatix.operator.injection2.QRCodeActivitySubcomponent;
import com.cytatix.operator.injection2.QRCodePayActivitySubcomponent;
import com.cytatix.operator.injection2.RenewRecordActivitySubcomponent;
import com.cytatix.operator.injection2.ReplenishmentActivitySubcomponent;
import com.cytatix.operator.injection2.RequestModule;
import com.cytatix.operator.injection2.ResultExpressListActivitySubcomponent;
import com.cytatix.operator.injection2.SaleSettingSubcomponent;
import com.cytatix.operator.injection2.SaleSubcomponent;
import com.cytatix.operator.injection2.SearchProductListSubcomponent;
import com.cytatix.operator.injection2.SearchSubcomponent;
import com.cytatix.operator.injection2.SelectProductSubcomponent;
import com.cytatix.operator.injection2.ServiceModule;
import com.cytatix.operator.injection2.ServiceProvidesFactory;
import com.cytatix.operator.injection2.SessionFactory;
import com.cytatix.operator.injection2.SettingManagerProvider;
import com.cytatix.operator.injection2.SettleDetailSubcomponent;
import com.cytatix.operator.injection2.SettleRecordSubcomponent;
import com.cytatix.operator.injection2.ShareBenefitManagerSubcomponent;
import com.cytatix.operator.injection2.ShareProductImageActivitySubcomponent;
import com.cytatix.operator.injection2.ShoppingCartActivitySubcomponent;
import com.cytatix.operator.injection2.ShoppingCartSubcomponent;
import com.cytatix.operator.injection2.SkuPriceEditActivitySubcomponent;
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
import com.cytatix.operator.injection2.StockOrderDetailNewActivitySubcomponent;
import com.cytatix.operator.injection2.StockOrderListFragmentSubcomponent;
import com.cytatix.operator.injection2.StockOrderPaySubcomponent;
import com.cytatix.operator.injection2.StockOrderPlacingSubcomponent2;
import com.cytatix.operator.injection2.StockOrderPlacingSubcomponent;
import com.cytatix.operator.injection2.StockOrderPrintLabelSubcomponent;
import com.cytatix.operator.injection2.StockOrderRefundSubcomponent;
import com.cytatix.operator.injection2.StockOrderWarehousingSubcomponent2;
import com.cytatix.operator.injection2.StockOrderWarehousingSubcomponent;
import com.cytatix.operator.injection2.StockProductDetailActivitySubcomponent;
import com.cytatix.operator.injection2.StockProductDetailFragmentSubcomponent;
import com.cytatix.operator.injection2.StockScanSettingSubcomponent;
import com.cytatix.operator.injection2.StockShoppingCartFragmentSubcomponent;
import com.cytatix.operator.injection2.SupplierFinanceFlowSubcomponent;
import com.cytatix.operator.injection2.SupplyShelvesActivitySubcomponent;
import com.cytatix.operator.injection2.SwitchStaffActivitySubcomponent;
import com.cytatix.operator.injection2.TargetClientFragmentSubcomponent;
import com.cytatix.operator.injection2.TransferCheckOutActivitySubcomponent;
import com.cytatix.operator.injection2.TransferOrderDetailSubcomponent;
import com.cytatix.operator.injection2.TransferOrderListFragmentSubcomponent;
import com.cytatix.operator.injection2.TransferOrderPlacingFragmentSubcomponent;
import com.cytatix.operator.injection2.TransferProductDetailSubcomponent;
import com.cytatix.operator.injection2.TransferShoppingCartFragmentSubcomponent;
import com.cytatix.operator.injection2.UnitRuleSubcomponent;
import com.cytatix.operator.injection2.UploadOrderSubcomponent;
import com.cytatix.operator.injection2.VipWebViewSubcomponent;
import com.cytatix.operator.injection2.VisitorRecordFragmentSubcomponent;
import com.cytatix.operator.injection2.VoiceBroadcastSubcomponent;
import com.cytatix.operator.injection2.WarehouseActivitySubcomponent;
import com.cytatix.operator.injection2.WarehouseSettingActivitySubcomponent;
import com.cytatix.operator.injection2.WatermarkActivitySubcomponent;
import com.cytatix.operator.k.presenter.ManagerRegistry;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;

import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.ProductDetailViewMembersInjector;
import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.login.SplashActivity;
import dagger.android.AndroidInjector;
import java.util.Map;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragment;
import com.cytatix.operator.injection2.CacheManagerProvider;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest_Factory;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.PresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferPresenterFactory;
import com.cytatix.operator.biz.login.SplashActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragmentInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenterInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenterFactory;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragmentMembersInjector;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderPresenter;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderPresenterFactory;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderPresenterMembersInjector;
import com.cytatix.operator.injection2.PresenterProvider;
import com.cytatix.operator.injection2.ModuleProvidesOrderServiceFactory;
import com.cytatix.operator.injection2.LocalDataStoreFactory;
import com.cytatix.operator.injection2.DeliSaveOrderReqFactory;
import com.cytatix.operator.injection2.LabelPrintTemplateFactory;
import com.cytatix.operator.injection2.PayTypeFactory;
import com.cytatix.operator.injection2.OfflineCartServiceFactory;
import com.cytatix.operator.injection2.OfflineServiceFactory;
import com.cytatix.operator.base.HotfixManagerFactory;
import com.cytatix.operator.utils.ModuleCheckerProvider;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialogProvider;
import com.cytatix.operator.common.screenShot.ScreenShotManagerFactory;
import com.cytatix.operator.common.screenShot.PopupControllerFactory;
import com.cytatix.operator.common.screenShot.PopupLifecycleObserverFactory;
import com.cytatix.operator.base.AppBaseFactory;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragmentInjector;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowPresenter2;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowPresenterInjector;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenterInjector;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragmentInjector;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenterProvider;
import com.cytatix.operator.injection2.ModuleProvidesShopRepositoryFactory;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenterImpl;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenterImpl_Factory;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerPresenter;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerPresenterFactory;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerPresenter_MembersInjector;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivityInjector;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenterFactory;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenterImpl;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenterInjector;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter2;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.injection2.PrintManagerFactory;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenterFactory;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenterMembersInjector;
import com.cytatix.operator.data.StatisticManager;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivityMembersInjector;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowPresenterImpl;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivityMembersInjector;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragmentMembersInjector;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenterImpl;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenterMembersInjector;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenterProvider;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivityMembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindPresenterImpl;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindPresenterImplFactory;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindPresenterImplMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCPresenterFactory;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortMembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivityMembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenterFactory;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenterMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntrancePresenterImpl_Factory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialPresenterFactory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewPresenterFactory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServicePresenterFactory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradePresenterFactory;
import com.cytatix.operator.biz.customer.address.CustomerAddressActivityMembersInjector;
import com.cytatix.operator.biz.customer.address.CustomerAddressPresenterImpl;
import com.cytatix.operator.biz.customer.address.CustomerAddressPresenterProvider;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagPresenterImpl;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagPresenterImpl_Factory;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListActivityInjector;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListPresenterFactory;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListPresenterImpl;
import com.cytatix.operator.biz.delivery.express.ExpressListPresenterImpl;
import com.cytatix.operator.biz.delivery.express.ExpressListPresenterImpl_Factory;
import com.cytatix.operator.biz.delivery.express.ExpressListPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.print.FinanceTemplateActivityInjector;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenterImpl;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenPresenterFactory;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivityMembersInjector;
import com.cytatix.operator.biz.order.OrderDetailPresenterFactory;
import com.cytatix.operator.biz.order.OrderDetailPresenterMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductBatchStockPresenter;
import com.cytatix.operator.biz.product.productDetail.ProductBatchStockPresenterFactory;
import com.cytatix.operator.biz.product.list.ProductListPresenter2;
import com.cytatix.operator.biz.product.list.ProductListPresenterFactory2;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordMembersInjector;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListActivityInjector;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListPresenterFactory;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenterMembersInjector;
import com.cytatix.operator.biz.product.list.StockCountSearchFragmentInjector;
import com.cytatix.operator.biz.product.productDetail.StockDetailActivityMembersInjector;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragmentInjector;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListPresenterFactory;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListPresenterMembersInjector;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelActivityMembersInjector;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintPresenterFactory;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintPresenterMembersInjector;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivityMembersInjector;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundPresenterImpl;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivityMembersInjector;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowPresenterImpl;
import com.cytatix.operator.biz.transfer.product.TransferProductPresenter;
import com.cytatix.operator.biz.transfer.product.TransferProductPresenter_Factory;
import com.cytatix.operator.biz.transfer.product.TransferProductPresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivityInjector;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRulePresenterImpl;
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
  private Provider<FeiEPrintSettingActivitySubcomponent.Factory> feiEPrintSettingSubcomponentFactoryProvider;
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
  /**
   * Provider whose value type is the PayType model class, not a manager or a factory.
   */
  private Provider<PayType> payTypeProvider;
  /**
   * Offline corporation manager provider. It is distinct from corporationManagerProvider and from
   * the CorporationManager built by createCommonFactory.
   */
  private Provider<OfflineCorpManager> offlineCorpManagerProvider;
  /**
   * Offline order manager provider. It is separate from orderManagerProvider above, so online and
   * offline order handling can be wired independently.
   */
  private Provider<OfflineOrderManager> offlineOrderManagerProvider;
  private Provider<AddFlowSubcomponent.Factory> addFlowActivitySubcomponentFactoryProvider;
  private Provider<DeliveryPrintEntrySubcomponent.Factory> deliveryPrintEntryActivitySubcomponentFactoryProvider;
  private Provider<OfflineDataLoadingSubcomponent.Factory> offlineDataLoadingActivitySubcomponentFactoryProvider;
  /**
   * Provider for the transfer manager, declared between the offline loading factory and the email
   * factory.
   */
  private Provider<TransferManager> transferManagerProvider;
  /**
   * Offline product manager provider. It pairs with the offline order and corporation providers
   * above.
   */
  private Provider<OfflineProductManager> offlineProductManagerProvider;
  private Provider<AddCustomerSubcomponent.Factory> addCustomerActivitySubcomponentFactoryProvider;
  private Provider<CustomerDetailSubcomponent.Factory> customerDetailActivitySubcomponentFactoryProvider;
  /**
   * Provider for a DeliSaveOrderReq request object. Callers that fill in the request's fields
   * should not assume the next get() returns a fresh, empty one unless this field is wired to
   * create one on each call.
   */
  private Provider<DeliSaveOrderReq> deliSaveOrderReqProvider;
  /**
   * CorporationManager provider field. createCommonFactory does not read it and builds its own
   * CorporationManager from the modules instead. Code that expects one shared instance must use
   * this field.
   */
  private Provider<CorporationManager> corporationManagerProvider;
  private Provider<DataLoadingSubcomponent.Factory> dataLoadingActivitySubcomponentFactoryProvider;
  /**
   * Provider for the manager registry from the k.presenter package, where the offline managers
   * also live.
   */
  private Provider<ManagerRegistry> managerRegistryProvider;
  /**
   * Provider for a LabelPrintTemplate model object. What get() returns, and whether that value is
   * shared, depends on how this field is filled.
   */
  private Provider<LabelPrintTemplate> labelPrintTemplateProvider;
  /**
   * Provider for the Realm-backed session manager. It is held apart from sessionManagerProvider.
   */
  private Provider<RealmSessionManager> realmSessionManagerProvider;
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

  private Provider<FeiEPrintSettingActivitySubcomponent.Factory> feiEPrintSettingActivityBuilder;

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

  private Provider<OfflineShoppingCartFragmentSubcomponent.Factory>
      offlineShoppingCartFragmentBuilder;

  private Provider<SupplyShelvesActivitySubcomponent.Factory> supplyShelvesActivityBuilder;

  private Provider<OfflineProductListFragmentSubcomponent.Factory>
      offlineProductListFragmentBuilder;

  private Provider<CostSettingActivitySubcomponent.Factory> costSettingActivityBuilder;

  private Provider<OfflineOrderListFragmentSubcomponent.Factory>
      offlineOrderListFragmentBuilder;

  private Provider<OtherExpensesSubcomponent.Factory> otherExpensesActivityBuilder;

  private Provider<OfflineSaleSubcomponent.Factory> offlineSaleActivityBuilder;

  private Provider<ComboProductQtyActivitySubcomponent.Factory> comboProductQtyActivityBuilder;

  /**
   * The field name says Activity but the subcomponent type does not. Find it by type when
   * searching.
   */
  private Provider<OfflineDataLoadingSubcomponent.Factory> offlineDataLoadingActivityInjector;

  private Provider<ComboDeliveryOperationActivitySubcomponent.Factory>
      comboDeliveryOperationActivityInjector;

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

  private Provider<OfflineScanCodeProductSubcomponent.Factory>
      offlineScanCodeProductActivityInjector;

  private Provider<BulletinManager> bulletinManagerProvider;

  private Provider<OfflineQRCodeSubcomponent.Factory> offlineQRCodeActivityInjector;

  private Provider<LanguageSettingActivitySubcomponent.Factory> languageSettingActivityInjector;

  private Provider<OfflinePrintEntryActivitySubcomponent.Factory>
      offlinePrintEntryActivityInjector;

  /**
   * The field name says Fragment while OfflineProductMultipleSelectSubcomponent carries no
   * Fragment in its name. Search by type, not by field name.
   */
  private Provider<OfflineProductMultipleSelectSubcomponent.Factory>
      offlineProductMultipleSelectFragmentInjector;

  private Provider<DeliverPrintSettingActivitySubcomponent.Factory>
      deliverPrintSettingActivityInjector;

  private Provider<OfflineOrderDetailSubcomponent.Factory> offlineOrderDetailActivityInjector;

  private Provider<DeliveryPrintEntrySubcomponent.Factory>
      deliveryPrintEntryActivityInjector;

  private Provider<UploadOrderSubcomponent.Factory> uploadOrderActivityInjector;

  private Provider<VipWebViewSubcomponent.Factory> vipWebViewActivityInjector;

  private Provider<OrderRefundSubcomponent.Factory> orderRefundActivityInjector;

  private Provider<StockProductDetailFragmentSubcomponent.Factory>
      stockProductDetailFragmentInjector;

  private Provider<MoreSettingSubcomponent.Factory> moreSettingActivityInjector;

  private Provider<TargetClientFragmentSubcomponent.Factory> targetClientFragmentInjector;

  private Provider<InputExpressSubcomponent.Factory> inputExpressActivityInjector;

  private Provider<ReplenishmentActivitySubcomponent.Factory> replenishmentActivityInjector;

  private Provider<ExpressCompanyListActivitySubcomponent.Factory>
      expressCompanyListActivityInjector;

  private Provider<ProductAttrSettingActivitySubcomponent.Factory>
      productAttrSettingActivityInjector;

  /**
   * This field is distinct from orderDetailActivityInjector below. They hold different
   * subcomponent factories and are not interchangeable.
   */
  private Provider<OrderSubcomponent.Factory> orderInjector;

  private Provider<ExpressListActivitySubcomponent.Factory> expressListActivityInjector;

  private Provider<CheckOutSettingActivitySubcomponent.Factory> checkOutSettingActivityInjector;

  private Provider<ResultExpressListActivitySubcomponent.Factory> resultExpressListActivityInjector;

  private Provider<CustomTypeDialogSubcomponent.Factory> customTypeDialogFragmentInjector;

  private Provider<OrderDetailActivitySubcomponent.Factory> orderDetailActivityInjector;

  private Provider<AddFlowSubcomponent.Factory> addFlowActivityInjector;

  private Provider<StockOrderDetailNewActivitySubcomponent.Factory>
      stockOrderDetailNewActivityInjector;

  private Provider<WatermarkActivitySubcomponent.Factory> watermarkActivityInjector;

  private Provider<ShoppingCartActivitySubcomponent.Factory> shoppingCartActivityBuilder;

  private Provider<HomeFragmentSubcomponent.Factory> homeFragmentBuilder;

  private Provider<QRCodePayActivitySubcomponent.Factory> qrCodePayActivityBuilder;

  private Provider<PayStatusSubcomponent.Factory> payStatusBuilder;

  private Provider<SplashSubcomponent.Factory> activityBinderProvider;

  private Provider screenShotListenerProvider;

  private Provider<LanguageSettingActivitySubcomponent.Factory> languageSettingActivityBuilder;

  private final ServiceModule serviceModule;
  private Provider<TransferOrderDetailSubcomponent.Factory> transferOrderDetailSubcomponentFactoryProvider;
  private Provider<SettleRecordSubcomponent.Factory> settleRecordSubcomponentFactoryProvider;
  private Provider<ModuleChecker> appUtilsProvider;
  private Provider<BulletinManager> apiProvider;
  private Provider<LanguageSettingActivitySubcomponent.Factory> languageSettingActivitySubcomponentFactoryProvider;
  private Provider<StockManager> stockManagerProvider;

  private final RequestModule networkModule2;
    private Provider<CostSettingActivitySubcomponent.Factory> costSettingActivitySubcomponentFactoryProvider;

    private Provider<BulletinManager> provideBulletinManagerProvider;


    // Dagger 为 OfflineDataModule 生成的实例
    private final OfflineDataModule offlineDataModule;
    private Provider<OfflineQRCodeSubcomponent.Factory> deliverPrintSettingBuilderProvider;
    private Provider<OfflinePrintEntryActivitySubcomponent.Factory> deliverPrintTemplateBuilderProvider;
    private Provider<OrderRefundSubcomponent.Factory> deliveryPrintEntryBuilderProvider;
    private Provider<MoreSettingSubcomponent.Factory> drawerMenuBuilderProvider;
    private Provider<ExpressListActivitySubcomponent.Factory> contractListBuilderProvider;

    /**
     * The provider fields are not final, so each must be assigned before any subcomponent that
     * reads it is injected. The code below reads only appUtilsProvider and
     * labelPrintTemplateProvider.
     */
    private Provider<StockProductDetailFragmentSubcomponent.Factory> stockCheckoutBuilderProvider;

    private Provider<SupplyShelvesActivitySubcomponent.Factory> cloudSettingPresenterProvider;

    private Provider<ProductAttrSettingActivitySubcomponent.Factory> labelTemplateBuilderProvider;
    private Provider<SplashSubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
    private Provider<TransferOrderDetailSubcomponent.Factory> transferOrderDetailActivitySubcomponentFactoryProvider;
    private Provider<ChoosePortSubcomponent.Factory> choosePortActivitySubcomponentFactoryProvider;
    private Provider<VipWebViewSubcomponent.Factory> vipWebViewActivitySubcomponentFactoryProvider;






  private Provider<TargetClientFragmentSubcomponent.Factory> targetClientFragmentSubcomponentFactoryProvider;

    private Provider<IncomeFlowFragmentSubcomponent.Factory> incomeFlowBuilderProvider;


    private Provider<TransferOrderDetailSubcomponent.Factory> transferOrderDetailBuilderProvider;


    private Provider<ExpressListActivitySubcomponent.Factory> expressListBuilderProvider;
  private Provider<CompanyMembersActivitySubcomponent.Factory> companyMembersActivitySubcomponentFactoryProvider;
  private Provider<OfflineOrderReceiptActivitySubcomponent.Factory> offlineOrderReceiptActivitySubcomponentFactoryProvider;
  private Provider<StockOrderDetailNewActivitySubcomponent.Factory> stockOrderDetailNewActivitySubcomponentFactoryProvider;
    private Provider<com.cytatix.operator.data.DataManager> diProvider;
    private Provider<SkuPriceEditActivitySubcomponent.Factory> saleBuilderProvider;

    private Provider<DeliverPrintTemplateActivitySubcomponent.Factory> deliverPrintTemplateSubcomponentFactoryProvider;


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
    public static final class Builder {
        private AppModule appModule;

        private ServiceModule serviceModule;

        private OfflineDataModule offlineDataModule;

        private RequestModule requestModule;

        public Builder appModule(AppModule appModule) {
            // A null module is rejected here with NullPointerException, so it never reaches
            // build().
            Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }

        /**
         * Every module except appModule falls back to a new default instance when unset. This
         * builder has a setter only for appModule, so the other three modules are always freshly
         * constructed for each component.
         */
        public AppComponent build() {
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            // This check runs after serviceModule is defaulted but before the other two. appModule
            // has no default, so calling build() without appModule() throws IllegalStateException
            // here.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            if (offlineDataModule == null) {
                this.offlineDataModule = new OfflineDataModule();
            }
            if (requestModule == null) {
                this.requestModule = new RequestModule();
            }
            return new AppComponentImpl(serviceModule, appModule, offlineDataModule, requestModule);
        }

        /**
         * The constructor is private, so builders are only created from within this component.
         */
        private Builder() {
        }
    }


  /**
   * Builds a BulletinManager from networkModule and a DataManager obtained from appModule. No
   * field stores the result. Whether two calls return the same BulletinManager depends only on
   * what the factory does.
   */
  private com.cytatix.operator.data.BulletinManager newBulletinManager() {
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

  // Each screen class is paired with the provider of its own injector factory; keys are exact
  // classes, so a subclass needs its own entry.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(206);
    builder.put(SplashActivity.class, activityBuilderProvider);
    builder.put(BaseBizActivity.class, adapterBuilderProvider);
    builder.put(WarehouseActivity.class, warehouseActivityBuilder);
    builder.put(TransferOrderDetailActivity.class, activitySubcomponentBuilderProvider);
    builder.put(StockOrderPayActivity.class, stockOrderPayActivityBuilder);
    builder.put(SettleRecordActivity.class, settleRecordActivityBuilder);
    builder.put(SettleDetailActivity.class, settleDetailActivityBuilder);
    builder.put(ClearSupplierDebtActivity.class, clearSupplierDebtActivityBuilder);
    builder.put(OrderReceiptActivity.class, orderReceiptActivityBuilder);
    builder.put(ProductMultipleShareActivity.class, productMultipleShareActivityBuilder);
    builder.put(ClearCustomerDebtActivity.class, clearCustomerDebtActivityBuilder);
    builder.put(AboutActivity.class, aboutActivityBuilder);
    builder.put(InStockTaskActivity.class, inStockTaskActivityBuilder);
    builder.put(StockFlowActivity.class, stockFlowActivityBuilder);
    builder.put(CustomerDetailActivity.class, customerDetailActivityBuilder);
    builder.put(DataLoadingActivity.class, dataLoadingActivityBuilder);
    builder.put(BaseMainActivity.class, baseMainActivityBuilder);
    builder.put(TransferCheckOutActivity.class, transferCheckOutActivityBuilder);
    builder.put(DrawerMenuFragment.class, drawerMenuFragmentBuilder);
    builder.put(SaleActivity.class, saleActivityBuilder);
    builder.put(StatisticActivity2.class, statisticActivityBuilder);
    builder.put(InStockOrderPlacingActivity.class, inStockOrderPlacingActivityBuilder);
    builder.put(ShareBenefitManagerActivity.class, shareBenefitManagerActivityBuilder);
    builder.put(ProductListActivity.class, productListActivityBuilder);
    builder.put(QRCodeActivity.class, qrCodeActivityBuilder);
    builder.put(InStockOrderPlacingFragment.class, inStockOrderPlacingFragmentBuilder);
    builder.put(CommonShoppingCartFragment.class, commonShoppingCartFragmentBuilder);
    builder.put(AddProductActivity.class, addProductActivityBuilder);
    builder.put(AddGraphicDetailsActivity.class, addGraphicDetailsActivityBuilder);
    builder.put(ShareProductImageActivity.class, shareProductImageActivityBuilder);
    builder.put(SearchActivity.class, searchActivityBuilder);
    builder.put(OrderPlacingActivity.class, orderPlacingActivityBuilder);
    builder.put(StockOrderPlacingActivity.class, stockOrderPlacingActivityBuilder);
    builder.put(CheckOutActivity.class, checkOutActivityBuilder);
    builder.put(StockCheckOutActivity.class, stockCheckOutActivityBuilder);
    builder.put(DeliveryOperationActivity.class, deliveryOperationActivityBuilder);
    builder.put(SpecDeliveryOperationActivity.class, specDeliveryOperationActivityBuilder);
    builder.put(MergeDeliveryTaskActivity.class, mergeDeliveryTaskActivityBuilder);
    builder.put(DeliveryOrderDetailActivity.class, deliveryOrderDetailActivityBuilder);
    builder.put(FastOrderActivity.class, fastOrderActivityBuilder);
    builder.put(FastOrderDetailActivity.class, fastOrderDetailActivityBuilder);
    builder.put(DeliveryListFragment.class, deliveryListFragmentBuilder);
    builder.put(SearchProductListFragment.class, searchProductListFragmentBuilder);
    builder.put(ProductListFragment2.class, productListFragment2Builder);
    builder.put(MainProductListFragment.class, mainProductListFragmentBuilder);
    builder.put(StockCommonFragment.class, stockCommonFragmentBuilder);
    builder.put(ChooseLoginActivity.class, chooseLoginActivityBuilder);
    builder.put(PhoneLoginActivity.class, phoneLoginActivityBuilder);
    builder.put(HaveCorporationLoginActivity.class, haveCorporationLoginActivityBuilder);
    builder.put(BindCorporationActivity.class, bindCorporationActivityBuilder);
    builder.put(SwitchStaffActivity.class, switchStaffActivityBuilder);
    builder.put(ProductMultipleChoiceFragment.class, productMultipleChoiceFragmentBuilder);
    builder.put(ProductDetailFragment.class, productDetailFragmentBuilder);
    builder.put(ProductDetailStockFragment.class, productDetailStockFragmentBuilder);
    builder.put(DeliveryOrderListFragment.class, deliveryOrderListFragmentBuilder);
    builder.put(BulkOrderActivity.class, bulkOrderActivityInjector);
    builder.put(BatchModifyPriceActivity.class, batchModifyPriceActivityInjector);
    builder.put(BatchPriceLimitActivity.class, batchPriceLimitActivityInjector);
    builder.put(BatchInventoryWarningActivity.class, batchInventoryWarningActivityInjector);
    builder.put(AddMultiWarehouseStockActivity.class, addMultiWarehouseStockActivityInjector);
    builder.put(CustomerListFragment.class, customerListFragmentInjector);
    builder.put(MessageListActivity.class, messageListActivityInjector);
    builder.put(MessageDetailActivity.class, messageDetailActivityInjector);
    builder.put(ContractListActivity.class, contractListActivityInjector);
    builder.put(VisitorRecordFragment.class, visitorRecordFragmentInjector);
    builder.put(WarehouseSettingActivity.class, warehouseSettingActivityInjector);
    builder.put(SaleSettingActivity.class, saleSettingActivityInjector);
    builder.put(CloudSettingActivity.class, cloudSettingActivityInjector);
    builder.put(PrintSettingActivity.class, printSettingActivityInjector);
    builder.put(OrderPlacingFragment.class, orderPlacingFragmentInjector);
    builder.put(VoiceBroadcastActivity.class, stockProductDetailBuilderProvider);
    builder.put(CurrencySettingActivity.class, currencySettingActivityInjector);
    builder.put(CorpMangerActivity.class, corpMangerActivityInjector);
    builder.put(OrderLogActivity.class, orderLogActivityInjector);
    builder.put(LabelPrintSettingActivity.class, labelPrintSettingActivityBuilder);
    builder.put(LabelPrintTemplateListActivity.class, labelPrintTemplateListActivityBuilder);
    builder.put(EditStoreActivity.class, editStoreActivityBuilder);
    builder.put(HistoryOrderActivity.class, historyOrderActivityBuilder);
    builder.put(OrderListFragment.class, orderListFragmentBuilder);
    builder.put(StockFindOrderActivity.class, stockFindOrderActivityBuilder);
    builder.put(DeliDeliveryOrderDetailActivity.class, deliDeliveryOrderDetailActivityBuilder);
    builder.put(ProductSettingActivity.class, productSettingActivityBuilder);
    builder.put(MessageActivity.class, messageActivityBuilder);
    builder.put(PortManagerActivity.class, portManagerActivityBuilder);
    builder.put(ChoosePortActivity.class, choosePortActivityBuilder);
    builder.put(PortDetailActivity.class, portDetailActivityBuilder);
    builder.put(PayOrderActivity.class, payOrderActivityBuilder);
    builder.put(RenewRecordActivity.class, renewRecordActivityBuilder);
    builder.put(SelectProductActivity.class, selectProductActivityBuilder);
    builder.put(StockDetailActivity.class, stockDetailActivityBuilder);
    builder.put(CloudPrinterActivity.class, cloudPrinterActivityBuilder);
    builder.put(BindCloudPrinterActivity.class, bindCloudPrinterActivityBuilder);
    builder.put(BuyPortActivity.class, buyPortActivityBuilder);
    builder.put(CorpServiceActivity.class, corpServiceActivityBuilder);
    builder.put(CorpOpenOfficialActivity.class, corpOpenOfficialActivityBuilder);
    builder.put(CorpUpgradeActivity.class, corpUpgradeActivityBuilder);
    builder.put(BuyPCActivity.class, buyPCActivityBuilder);
    builder.put(LiveOpenActivity.class, liveOpenActivityBuilder);
    builder.put(AddStaffActivity.class, addStaffActivityBuilder);
    builder.put(OfflineOrderPlacingActivity.class, offlineOrderPlacingActivityBuilder);
    builder.put(OfflineCheckOutActivity.class, offlineCheckOutActivityBuilder);
    builder.put(OfflineCustomerListFragment.class, offlineCustomerListFragmentBuilder);
    builder.put(OfflineShoppingCartFragment.class, offlineShoppingCartFragmentBuilder);
    builder.put(OfflineProductListFragment.class, offlineProductListFragmentBuilder);
    builder.put(OfflineOrderListFragment.class, offlineOrderListFragmentBuilder);
    builder.put(OfflineSaleActivity.class, offlineSaleActivityBuilder);
    builder.put(OfflineDataLoadingActivity.class, offlineDataLoadingActivityInjector);
    builder.put(OfflineCommonShoppingCartFragment.class, offlineCommonShoppingCartFragmentInjector);
    builder.put(OfflineOrderPlacingFragment.class, offlineOrderPlacingFragmentInjector);
    builder.put(OfflineCustomerDetailActivity.class, offlineCustomerDetailActivityInjector);
    builder.put(OfflineShoppingCartMultipleSelectFragment.class, offlineShoppingCartMultipleSelectFragmentInjector);
    builder.put(OfflineScanCodeProductActivity.class, offlineScanCodeProductActivityInjector);
    builder.put(OfflineQRCodeActivity.class, offlineQRCodeActivityInjector);
    builder.put(OfflinePrintEntryActivity.class, offlinePrintEntryActivityInjector);
    builder.put(OfflineProductMultipleSelectFragment.class, offlineProductMultipleSelectFragmentInjector);
    builder.put(OfflineOrderDetailActivity.class, offlineOrderDetailActivityInjector);
    builder.put(OfflineOrderReceiptActivity.class, offlineOrderReceiptActivityInjector);
    builder.put(UploadOrderActivity.class, uploadOrderActivityInjector);
    builder.put(OrderRefundActivity.class, orderRefundActivityInjector);
    builder.put(MoreSettingActivity.class, moreSettingActivityInjector);
    builder.put(InputExpressActivity.class, inputExpressActivityInjector);
    builder.put(ExpressCompanyListActivity.class, expressCompanyListActivityInjector);
    builder.put(ExpressListActivity.class, expressListActivityInjector);
    builder.put(ResultExpressListActivity.class, resultExpressListActivityInjector);
    builder.put(OrderDetailActivity.class, orderDetailActivityInjector);
    builder.put(AddFlowActivity.class, addFlowActivityInjector);
    builder.put(SupplierFinanceFlowActivity.class, supplierFinanceFlowActivityBuilder);
    builder.put(CorpRenewActivity.class, corpRenewActivityBuilder);
    builder.put(FlowTypeListActivity.class, flowTypeListActivityBuilder);
    builder.put(FlowDetailActivity.class, flowDetailActivityBuilder);
    builder.put(FundActivity.class, fundActivityBuilder);
    builder.put(PreviewTemplateNewActivity.class, previewTemplateNewActivityBuilder);
    builder.put(StockOrderRefundActivity.class, stockOrderRefundActivityBuilder);
    builder.put(CustomerTagActivity.class, customerTagActivityBuilder);
    builder.put(SpecificationTemplateListActivity.class, specificationTemplateListActivityBuilder);
    builder.put(CloudStockTypeActivity.class, cloudStockTypeActivityBuilder);
    builder.put(CustomerSettingActivity.class, customerSettingActivityBuilder);
    builder.put(UnitRuleActivity.class, unitRuleActivityBuilder);
    builder.put(CustomerAddressActivity.class, customerAddressActivityBuilder);
    builder.put(CloudWarehouseActivity.class, cloudWarehouseActivityBuilder);
    builder.put(FinanceFlowActivity.class, financeFlowActivityBuilder);
    builder.put(FinancePreviewTemplateActivity.class, financePreviewTemplateActivityBuilder);
    builder.put(FinanceTemplateListActivity.class, financeTemplateListActivityBuilder);
    builder.put(FinanceTemplateActivity.class, financeTemplateActivityBuilder);
    builder.put(StockScanSettingActivity.class, stockScanSettingActivityBuilder);
    builder.put(FeiEPrintSettingActivity.class, feiEPrintSettingActivityBuilder);
    builder.put(LabelTemplateSettingActivity.class, labelTemplateSettingActivityBuilder);
    builder.put(InvalidBindWeChatActivity.class, invalidBindWeChatActivityBuilder);
    builder.put(EditCustomerCompanyActivity.class, editCustomerCompanyActivityBuilder);
    builder.put(CustomerCompanyDetailActivity.class, customerCompanyDetailActivityBuilder);
    builder.put(CloudLabelTemplateListActivity.class, cloudLabelTemplateListActivityBuilder);
    builder.put(CloudLabelTemplateDetailActivity.class, cloudLabelTemplateDetailActivityBuilder);
    builder.put(BatchUpdateStockActivity.class, batchUpdateStockActivityBuilder);
    builder.put(CompanyMembersActivity.class, companyMembersActivityBuilder);
    builder.put(SupplyShelvesActivity.class, supplyShelvesActivityBuilder);
    builder.put(CostSettingActivity.class, costSettingActivityBuilder);
    builder.put(OtherExpensesActivity.class, otherExpensesActivityBuilder);
    builder.put(ComboProductQtyActivity.class, comboProductQtyActivityBuilder);
    builder.put(ComboDeliveryOperationActivity.class, comboDeliveryOperationActivityInjector);
    builder.put(CloudCustomActivity.class, cloudCustomActivityInjector);
    builder.put(AddDistributionActivity.class, addDistributionActivityInjector);
    builder.put(AutoPrintTemplateActivity.class, autoPrintTemplateActivityInjector);
    builder.put(AddCustomerActivity.class, addCustomerActivityInjector);
    builder.put(ElectronicBillActivity.class, electronicBillActivityInjector);
    builder.put(LanguageSettingActivity.class, languageSettingActivityInjector);
    builder.put(SkuPriceEditActivity.class, skuPriceEditActivityInjector);
    builder.put(DeliverPrintSettingActivity.class, deliverPrintSettingActivityInjector);
    builder.put(DeliverPrintTemplateActivity.class, deliverPrintTemplateActivityInjector);
    builder.put(DeliveryPrintEntryActivity.class, deliveryPrintEntryActivityInjector);
    builder.put(VipWebViewActivity.class, vipWebViewActivityInjector);
    builder.put(StockProductDetailFragment.class, stockProductDetailFragmentInjector);
    builder.put(TargetClientFragment.class, targetClientFragmentInjector);
    builder.put(ReplenishmentActivity.class, replenishmentActivityInjector);
    builder.put(ProductAttrSettingActivity.class, productAttrSettingActivityInjector);
    builder.put(CheckOutSettingActivity.class, checkOutSettingActivityInjector);
    builder.put(CustomTypeDialogFragment.class, customTypeDialogFragmentInjector);
    builder.put(StockOrderDetailNewActivity.class, stockOrderDetailNewActivityInjector);
    builder.put(WatermarkActivity.class, watermarkActivityInjector);
    builder.put(StockProductDetailActivity.class, stockProductDetailActivityBuilder);
    builder.put(CopyProductActivity.class, copyProductActivityBuilder);
    builder.put(CopyProductListFragment.class, copyProductListFragmentBuilder);
    builder.put(CopyProductSettingActivity.class, copyProductSettingActivityBuilder);
    builder.put(CopyProductPriceSettingActivity.class, copyProductPriceSettingActivityBuilder);
    builder.put(CopyProductDetailActivity.class, copyProductDetailActivityBuilder);
    builder.put(StockCountFragment.class, stockCountFragmentBuilder);
    builder.put(StockCountOrderDetailActivity.class, stockCountOrderDetailActivityBuilder);
    builder.put(StockCountSearchProductListFragment.class, stockCountSearchProductListFragmentBuilder);
    builder.put(NewEditStockActivity.class, newEditStockActivityBuilder);
    builder.put(StockOrderListFragment.class, stockOrderListFragmentBuilder);
    builder.put(CopyProductEntranceActivity.class, copyProductEntranceActivityBuilder);
    builder.put(PrintTemplateListActivity.class, printTemplateListActivityBuilder);
    builder.put(BatchPrintLabelFragment.class, batchPrintLabelFragmentBuilder);
    builder.put(BatchPrintLabelActivity.class, batchPrintLabelActivityBuilder);
    builder.put(StockOrderPrintLabelActivity.class, stockOrderPrintLabelActivityBuilder);
    builder.put(TransferProductDetailActivity.class, transferProductDetailActivityBuilder);
    builder.put(TransferOrderPlacingFragment.class, transferOrderPlacingFragmentBuilder);
    builder.put(CopyProductDetailFragment.class, copyProductDetailFragmentBuilder);
    builder.put(CopyProductDetailMultiSpecActivity.class, copyProductDetailMultiSpecActivityBuilder);
    builder.put(StockOrderWarehousingFragment.class, stockOrderWarehousingFragmentBuilder);
    builder.put(StockOrderWarehousingActivity.class, stockOrderWarehousingActivityBuilder);
    builder.put(ShoppingCartActivity.class, shoppingCartActivityBuilder);
    builder.put(HomeFragment.class, homeFragmentBuilder);
    builder.put(QRCodePayActivity.class, qrCodePayActivityBuilder);
    builder.put(PayStatusActivity.class, payStatusBuilder);
    builder.put(AllFlowFragment.class, allFlowFragmentBuilder);
    builder.put(IncomeFlowFragment.class, incomeFlowFragmentBuilder);
    return builder.build();
  }

  // Injectors keyed by class; the map keyed by string is empty.
  private DispatchingAndroidInjector<Object> androidInjector() {
    // Builds a new DispatchingAndroidInjector on every call. Code that needs to keep using the
    // same injector has to store the returned object.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * Returns a FinanceManager, despite the method name. It is built from networkModule and a
   * DataManager from appModule, with no caching at this level.
   */
  private FinanceManager getUserStore() {
    return FinanceManagerFactory.provideFinanceManager(networkModule, DataManagerProvider.provideDataManager(appModule));
  }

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
                return new TransferOrderDetailActivitySubcomponentFactory();
            }
        };
        this.stockOrderPayActivityBuilder = new Provider<StockOrderPaySubcomponent.Factory>() {
            @Override
            public StockOrderPaySubcomponent.Factory get() {
                return new StockOrderPayActivitySubcomponentFactory();
            }
        };
        this.settleRecordActivityBuilder = new Provider<SettleRecordSubcomponent.Factory>() {
            @Override
            public SettleRecordSubcomponent.Factory get() {
                return new SettleRecordActivitySubcomponentFactory();
            }
        };
        this.settleDetailActivityBuilder = new Provider<SettleDetailSubcomponent.Factory>() {
            @Override
            public SettleDetailSubcomponent.Factory get() {
                return new SettleDetailActivitySubcomponentFactory();
            }
        };
        this.clearSupplierDebtActivityBuilder = new Provider<ClearSupplierDebtSubcomponent.Factory>() {
            @Override
            public ClearSupplierDebtSubcomponent.Factory get() {
                return new ClearSupplierDebtActivitySubcomponentFactory();
            }
        };
        this.orderReceiptActivityBuilder = new Provider<OrderReceiptSubcomponent.Factory>() {
            @Override
            public OrderReceiptSubcomponent.Factory get() {
                return new OrderReceiptActivitySubcomponentFactory();
            }
        };
        this.productMultipleShareActivityBuilder = new Provider<ProductMultipleShareSubcomponent.Factory>() {
            @Override
            public ProductMultipleShareSubcomponent.Factory get() {
                return new ProductMultipleShareActivitySubcomponentFactory();
            }
        };
        this.clearCustomerDebtActivityBuilder = new Provider<ClearCustomerDebtSubcomponent.Factory>() {
            @Override
            public ClearCustomerDebtSubcomponent.Factory get() {
                return new ClearCustomerDebtActivitySubcomponentFactory();
            }
        };
        this.aboutActivityBuilder = new Provider<AboutSubcomponent.Factory>() {
            @Override
            public AboutSubcomponent.Factory get() {
                return new AboutActivitySubcomponentFactory();
            }
        };
        this.inStockTaskActivityBuilder = new Provider<InStockTaskActivitySubcomponent.Factory>() {
            @Override
            public InStockTaskActivitySubcomponent.Factory get() {
                return new InStockTaskActivitySubcomponentFactory();
            }
        };
        this.stockFlowActivityBuilder = new Provider<StockFlowActivitySubcomponent.Factory>() {
            @Override
            public StockFlowActivitySubcomponent.Factory get() {
                return new StockFlowActivitySubcomponentFactory();
            }
        };
        this.customerDetailActivityBuilder = new Provider<CustomerDetailSubcomponent.Factory>() {
            @Override
            public CustomerDetailSubcomponent.Factory get() {
                return new CustomerDetailActivitySubcomponentFactory();
            }
        };
        // The data-loading factory, like all the others here, is built only when get() is called,
        // not when the component is set up.
        this.dataLoadingActivityBuilder = new Provider<DataLoadingSubcomponent.Factory>() {
            @Override
            public DataLoadingSubcomponent.Factory get() {
                return new DataLoadingActivitySubcomponentFactory();
            }
        };
        this.baseMainActivityBuilder = new Provider<BaseMainActivitySubcomponent.Factory>() {
            @Override
            public BaseMainActivitySubcomponent.Factory get() {
                // BaseMainActivitySubcomponentBuilder is a separate class from
                // BaseBizActivitySubcomponentBuilder, which is held by adapterBuilderProvider. The
                // two are not interchangeable.
                return new BaseMainActivitySubcomponentFactory();
            }
        };
        this.transferCheckOutActivityBuilder = new Provider<TransferCheckOutActivitySubcomponent.Factory>() {
            @Override
            public TransferCheckOutActivitySubcomponent.Factory get() {
                return new TransferCheckOutActivitySubcomponentFactory();
            }
        };
        this.drawerMenuFragmentBuilder = new Provider<DrawerMenuFragmentSubcomponent.Factory>() {
            @Override
            public DrawerMenuFragmentSubcomponent.Factory get() {
                return new DrawerMenuFragmentSubcomponentFactory();
            }
        };
        this.saleActivityBuilder = new Provider<SaleSubcomponent.Factory>() {
            @Override
            public SaleSubcomponent.Factory get() {
                return new SaleActivitySubcomponentFactory();
            }
        };
        this.statisticActivityBuilder = new Provider<StatisticActivitySubcomponent.Factory>() {
            @Override
            public StatisticActivitySubcomponent.Factory get() {
                // The builder class is StatisticActivity2SubcomponentBuilder, with the 2 inside
                // its name, yet it yields StatisticActivitySubcomponent.Factory. Search for the
                // builder by that exact name.
                return new StatisticActivitySubcomponentBuilder();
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
            return new CheckOutActivitySubcomponentBuilder();
          }
        };

    this.offlineCustomerListFragmentBuilder =
        new Provider<OfflineCustomerListSubcomponent.Factory>() {
          @Override
          public OfflineCustomerListSubcomponent.Factory get() {
            return new CustomerListFragmentSubcomponentBuilder();
          }
        };

    this.offlineShoppingCartFragmentBuilder =
        new Provider<OfflineShoppingCartFragmentSubcomponent.Factory>() {
          @Override
          public OfflineShoppingCartFragmentSubcomponent.Factory get() {
            return new ShoppingCartFragmentSubcomponentBuilder2();
          }
        };

    this.offlineProductListFragmentBuilder =
        new Provider<OfflineProductListFragmentSubcomponent.Factory>() {
          @Override
          public OfflineProductListFragmentSubcomponent.Factory get() {
            return new ProductListFragmentSubcomponentBuilder();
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
            return new OfflineOrderPlacingSubcomponentFactory();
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
            return new OfflineShoppingCartMultipleSelectSubcomponentFactory();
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
            return new OfflinePrintEntrySubcomponentFactory();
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
            return new OfflineOrderReceiptSubcomponentFactory();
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
            return new AddFlowActivitySubcomponentFactory();
          }
        };

    this.supplierFinanceFlowActivityBuilder =
        new Provider<SupplierFinanceFlowSubcomponent.Factory>() {
          @Override
          public SupplierFinanceFlowSubcomponent.Factory get() {
            return new SupplierFinanceFlowActivitySubcomponentFactory();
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
            return new FlowTypeListActivitySubcomponentFactory();
          }
        };

    this.flowDetailActivityBuilder =
        new Provider<FlowDetailSubcomponent.Factory>() {
          @Override
          public FlowDetailSubcomponent.Factory get() {
            return new FlowDetailActivitySubcomponentFactory();
          }
        };

    this.fundActivityBuilder =
        new Provider<FundSubcomponent.Factory>() {
          @Override
          public FundSubcomponent.Factory get() {
            return new FundActivitySubcomponentFactory();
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
            return new StockOrderRefundActivitySubcomponentFactory();
          }
        };

    this.customerTagActivityBuilder =
        new Provider<CustomerTagSubcomponent.Factory>() {
          @Override
          public CustomerTagSubcomponent.Factory get() {
            return new CustomerTagActivitySubcomponentFactory();
          }
        };

    this.specificationTemplateListActivityBuilder =
        new Provider<SpecificationTemplateListSubcomponent.Factory>() {
          @Override
          public SpecificationTemplateListSubcomponent.Factory get() {
            return new SpecificationTemplateListActivitySubcomponentFactory();
          }
        };

    this.cloudStockTypeActivityBuilder =
        new Provider<CloudStockTypeSubcomponent.Factory>() {
          @Override
          public CloudStockTypeSubcomponent.Factory get() {
            return new CloudStockTypeActivitySubcomponentFactory();
          }
        };

    this.customerSettingActivityBuilder =
        new Provider<CustomerSettingSubcomponent.Factory>() {
          @Override
          public CustomerSettingSubcomponent.Factory get() {
            return new CustomerSettingActivitySubcomponentFactory();
          }
        };

    this.unitRuleActivityBuilder =
        new Provider<UnitRuleSubcomponent.Factory>() {
          @Override
          public UnitRuleSubcomponent.Factory get() {
            return new UnitRuleActivitySubcomponentFactory();
          }
        };

    this.customerAddressActivityBuilder =
        new Provider<CustomerAddressSubcomponent.Factory>() {
          @Override
          public CustomerAddressSubcomponent.Factory get() {
            return new CustomerAddressActivitySubcomponentFactory();
          }
        };

    this.cloudWarehouseActivityBuilder =
        new Provider<CloudWarehouseSubcomponent.Factory>() {
          @Override
          public CloudWarehouseSubcomponent.Factory get() {
            return new CloudWarehouseActivitySubcomponentFactory();
          }
        };

    // The four finance providers from here down build unrelated factories. None depends on another
    // having been created first.
    this.financeFlowActivityBuilder =
        new Provider<FinanceFlowSubcomponent.Factory>() {
          @Override
          public FinanceFlowSubcomponent.Factory get() {
            return new FinanceFlowActivitySubcomponentFactory();
          }
        };

    this.financePreviewTemplateActivityBuilder =
        new Provider<FinancePreviewTemplateSubcomponent.Factory>() {
          @Override
          public FinancePreviewTemplateSubcomponent.Factory get() {
            return new FinancePreviewTemplateActivitySubcomponentFactory();
          }
        };

    this.financeTemplateListActivityBuilder =
        new Provider<FinanceTemplateListSubcomponent.Factory>() {
          @Override
          public FinanceTemplateListSubcomponent.Factory get() {
            return new FinanceTemplateListActivitySubcomponentFactory();
          }
        };

    this.financeTemplateActivityBuilder =
        new Provider<FinanceTemplateSubcomponent.Factory>() {
          @Override
          public FinanceTemplateSubcomponent.Factory get() {
            return new FinanceTemplateActivitySubcomponentFactory();
          }
        };

    this.stockScanSettingActivityBuilder =
        new Provider<StockScanSettingSubcomponent.Factory>() {
          @Override
          public StockScanSettingSubcomponent.Factory get() {
            return new StockScanSettingSubcomponentBuilder();
          }
        };

    // The FeiEPrintSetting factory type comes from injection.module, while most neighbours come
    // from injection2. The import decides which type this provider returns.
    this.feiEPrintSettingActivityBuilder =
        new Provider<FeiEPrintSettingActivitySubcomponent.Factory>() {
          @Override
          public FeiEPrintSettingActivitySubcomponent.Factory get() {
            return new FeiEPrintSettingSubcomponentBuilder();
          }
        };

    this.labelTemplateSettingActivityBuilder =
        new Provider<LabelTemplateSettingSubcomponent.Factory>() {
          @Override
          public LabelTemplateSettingSubcomponent.Factory get() {
            return new LabelTemplateSettingSubcomponentBuilder();
          }
        };

    this.invalidBindWeChatActivityBuilder =
        new Provider<InvalidBindWeChatSubcomponent.Factory>() {
          @Override
          public InvalidBindWeChatSubcomponent.Factory get() {
            return new InvalidBindWeChatSubcomponentBuilder();
          }
        };

    this.editCustomerCompanyActivityBuilder =
        new Provider<EditCustomerCompanySubcomponent.Factory>() {
          @Override
          public EditCustomerCompanySubcomponent.Factory get() {
            return new EditCustomerCompanySubcomponentBuilder();
          }
        };

    this.customerCompanyDetailActivityBuilder =
        new Provider<CustomerCompanyDetailSubcomponent.Factory>() {
          @Override
          public CustomerCompanyDetailSubcomponent.Factory get() {
            return new CustomerCompanyDetailSubcomponentBuilder();
          }
        };

    this.cloudLabelTemplateListActivityBuilder =
        new Provider<CloudLabelTemplateListSubcomponent.Factory>() {
          @Override
          public CloudLabelTemplateListSubcomponent.Factory get() {
            return new CloudLabelTemplateListSubcomponentBuilder();
          }
        };

    this.cloudLabelTemplateDetailActivityBuilder =
        new Provider<CloudLabelTemplateDetailSubcomponent.Factory>() {
          @Override
          public CloudLabelTemplateDetailSubcomponent.Factory get() {
            return new CloudLabelTemplateDetailSubcomponentBuilder();
          }
        };

    this.batchUpdateStockActivityBuilder =
        new Provider<BatchUpdateStockSubcomponent.Factory>() {
          @Override
          public BatchUpdateStockSubcomponent.Factory get() {
            return new BatchUpdateStockSubcomponentBuilder();
          }
        };

    this.companyMembersActivityBuilder =
        new Provider<CompanyMembersActivitySubcomponent.Factory>() {
          @Override
          public CompanyMembersActivitySubcomponent.Factory get() {
            return new CompanyMembersSubcomponentBuilder();
          }
        };

    this.supplyShelvesActivityBuilder =
        new Provider<SupplyShelvesActivitySubcomponent.Factory>() {
          @Override
          public SupplyShelvesActivitySubcomponent.Factory get() {
            return new SupplyShelvesActivitySubcomponentBuilder();
          }
        };

    this.costSettingActivityBuilder =
        new Provider<CostSettingActivitySubcomponent.Factory>() {
          @Override
          public CostSettingActivitySubcomponent.Factory get() {
            return new CostSettingActivitySubcomponentBuilder();
          }
        };

    this.otherExpensesActivityBuilder =
        new Provider<OtherExpensesSubcomponent.Factory>() {
          @Override
          public OtherExpensesSubcomponent.Factory get() {
            return new OtherExpensesSubcomponentBuilder();
          }
        };

    this.comboProductQtyActivityBuilder =
        new Provider<ComboProductQtyActivitySubcomponent.Factory>() {
          @Override
          public ComboProductQtyActivitySubcomponent.Factory get() {
            return new ComboProductQtySubcomponentBuilder();
          }
        };

    this.comboDeliveryOperationActivityInjector =
        new Provider<ComboDeliveryOperationActivitySubcomponent.Factory>() {
          @Override
          public ComboDeliveryOperationActivitySubcomponent.Factory get() {
            return new ComboDeliveryOperationSubcomponentBuilder();
          }
        };

    this.cloudCustomActivityInjector =
        new Provider<CloudCustomSubcomponent.Factory>() {
          @Override
          public CloudCustomSubcomponent.Factory get() {
            return new CloudCustomSubcomponentBuilder();
          }
        };

    this.addDistributionActivityInjector =
        new Provider<AddDistributionSubcomponent.Factory>() {
          @Override
          public AddDistributionSubcomponent.Factory get() {
            return new AddDistributionSubcomponentBuilder();
          }
        };

    this.autoPrintTemplateActivityInjector =
        new Provider<AutoPrintTemplateActivitySubcomponent.Factory>() {
          @Override
          public AutoPrintTemplateActivitySubcomponent.Factory get() {
            return new AutoPrintTemplateSubcomponentBuilder();
          }
        };

    this.addCustomerActivityInjector =
        new Provider<AddCustomerSubcomponent.Factory>() {
          @Override
          public AddCustomerSubcomponent.Factory get() {
            return new AddCustomerSubcomponentBuilder();
          }
        };

    this.electronicBillActivityInjector =
        new Provider<ElectronicBillActivitySubcomponent.Factory>() {
          @Override
          public ElectronicBillActivitySubcomponent.Factory get() {
            return new ElectronicBillSubcomponentBuilder();
          }
        };

    this.languageSettingActivityInjector =
        new Provider<LanguageSettingActivitySubcomponent.Factory>() {
          @Override
          public LanguageSettingActivitySubcomponent.Factory get() {
            return new LanguageSettingSubcomponentBuilder();
          }
        };

    this.skuPriceEditActivityInjector =
        new Provider<SkuPriceEditActivitySubcomponent.Factory>() {
          @Override
          public SkuPriceEditActivitySubcomponent.Factory get() {
            return new SkuPriceEditSubcomponentBuilder();
          }
        };

    this.deliverPrintSettingActivityInjector =
        new Provider<DeliverPrintSettingActivitySubcomponent.Factory>() {
          @Override
          public DeliverPrintSettingActivitySubcomponent.Factory get() {
            return new DeliverPrintSettingSubcomponentBuilder();
          }
        };

    this.deliverPrintTemplateActivityInjector =
        new Provider<DeliverPrintTemplateActivitySubcomponent.Factory>() {
          @Override
          public DeliverPrintTemplateActivitySubcomponent.Factory get() {
            return new DeliverPrintTemplateSubcomponentBuilder();
          }
        };

    this.deliveryPrintEntryActivityInjector =
        new Provider<DeliveryPrintEntrySubcomponent.Factory>() {
          @Override
          public DeliveryPrintEntrySubcomponent.Factory get() {
            return new DeliveryPrintEntrySubcomponentBuilder();
          }
        };

    this.vipWebViewActivityInjector =
        new Provider<VipWebViewSubcomponent.Factory>() {
          @Override
          public VipWebViewSubcomponent.Factory get() {
            return new VipWebViewSubcomponentBuilder();
          }
        };

    this.stockProductDetailFragmentInjector =
        new Provider<StockProductDetailFragmentSubcomponent.Factory>() {
          @Override
          public StockProductDetailFragmentSubcomponent.Factory get() {
            return new StockProductDetailFragmentSubcomponentBuilder();
          }
        };

    this.targetClientFragmentInjector =
        new Provider<TargetClientFragmentSubcomponent.Factory>() {
          @Override
          public TargetClientFragmentSubcomponent.Factory get() {
            return new TargetClientSubcomponentBuilder();
          }
        };

    this.replenishmentActivityInjector =
        new Provider<ReplenishmentActivitySubcomponent.Factory>() {
          @Override
          public ReplenishmentActivitySubcomponent.Factory get() {
            return new ReplenishmentSubcomponentBuilder();
          }
        };

    this.productAttrSettingActivityInjector =
        new Provider<ProductAttrSettingActivitySubcomponent.Factory>() {
          @Override
          public ProductAttrSettingActivitySubcomponent.Factory get() {
            return new ProductAttrSettingSubcomponentBuilder();
          }
        };

    this.checkOutSettingActivityInjector =
        new Provider<CheckOutSettingActivitySubcomponent.Factory>() {
          @Override
          public CheckOutSettingActivitySubcomponent.Factory get() {
            return new CheckOutSettingSubcomponentBuilder();
          }
        };

    this.customTypeDialogFragmentInjector =
        new Provider<CustomTypeDialogSubcomponent.Factory>() {
          @Override
          public CustomTypeDialogSubcomponent.Factory get() {
            return new CustomTypeDialogSubcomponentBuilder();
          }
        };

    // The stock-order detail activity has its own subcomponent. It is unrelated to
    // stockProductDetailActivityBuilder, which serves product detail rather than order detail.
    this.stockOrderDetailNewActivityInjector =
        new Provider<StockOrderDetailNewActivitySubcomponent.Factory>() {
          @Override
          public StockOrderDetailNewActivitySubcomponent.Factory get() {
            return new StockOrderDetailSubcomponentBuilder();
          }
        };

    this.watermarkActivityInjector =
        new Provider<WatermarkActivitySubcomponent.Factory>() {
          @Override
          public WatermarkActivitySubcomponent.Factory get() {
            return new WatermarkSubcomponentBuilder();
          }
        };

    // This is the activity-level stock product detail. The fragment-level one is
    // stockProductDetailFragmentInjector, with a separate factory type.
    this.stockProductDetailActivityBuilder =
        new Provider<StockProductDetailActivitySubcomponent.Factory>() {
          @Override
          public StockProductDetailActivitySubcomponent.Factory get() {
            return new StockProductDetailActivitySubcomponentBuilder();
          }
        };

    this.copyProductActivityBuilder =
        new Provider<CopyProductActivitySubcomponent.Factory>() {
          @Override
          public CopyProductActivitySubcomponent.Factory get() {
            return new CopyProductSubcomponentBuilder();
          }
        };

    this.copyProductListFragmentBuilder =
        new Provider<CopyProductListFragmentSubcomponent.Factory>() {
          @Override
          public CopyProductListFragmentSubcomponent.Factory get() {
            return new CopyProductListSubcomponentBuilder();
          }
        };

    this.copyProductSettingActivityBuilder =
        new Provider<CopyProductSettingActivitySubcomponent.Factory>() {
          @Override
          public CopyProductSettingActivitySubcomponent.Factory get() {
            return new CopyProductSettingSubcomponentBuilder();
          }
        };

    this.copyProductPriceSettingActivityBuilder =
        new Provider<CopyProductPriceSettingActivitySubcomponent.Factory>() {
          @Override
          public CopyProductPriceSettingActivitySubcomponent.Factory get() {
            return new CopyProductPriceSettingSubcomponentBuilder();
          }
        };

    // Single-spec copy product detail. The multi-spec activity and the copy product detail
    // fragment each have their own providers below.
    this.copyProductDetailActivityBuilder =
        new Provider<CopyProductDetailSubcomponent.Factory>() {
          @Override
          public CopyProductDetailSubcomponent.Factory get() {
            return new CopyProductDetailSubcomponentBuilder();
          }
        };

    this.stockCountFragmentBuilder =
        new Provider<StockCountFragmentSubcomponent.Factory>() {
          @Override
          public StockCountFragmentSubcomponent.Factory get() {
            return new StockCountSubcomponentBuilder();
          }
        };

    // This type and StockCountSearchProductListFragmentSubcomponent come from injection.module.
    // StockCountFragmentSubcomponent above comes from injection2.
    this.stockCountOrderDetailActivityBuilder =
        new Provider<StockCountOrderDetailActivitySubcomponent.Factory>() {
          @Override
          public StockCountOrderDetailActivitySubcomponent.Factory get() {
            return new StockCountOrderDetailSubcomponentBuilder();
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
            return new NewEditStockActivitySubcomponentFactory();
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
            return new CopyProductEntranceActivitySubcomponentFactory();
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
            return new StockOrderPrintLabelActivitySubcomponentFactory();
          }
        };

    this.transferProductDetailActivityBuilder =
        new Provider<TransferProductDetailSubcomponent.Factory>() {
          @Override
          public TransferProductDetailSubcomponent.Factory get() {
            return new TransferProductDetailActivitySubcomponentFactory();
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
            return new CopyProductDetailMultiSpecActivitySubcomponentFactory();
          }
        };

    // The numbered subcomponent type is the fragment variant. The next block pairs the unnumbered
    // type with the activity field.
    this.stockOrderWarehousingFragmentBuilder =
        new Provider<StockOrderWarehousingSubcomponent2.Factory>() {
          @Override
          public StockOrderWarehousingSubcomponent2.Factory get() {
            return new StockOrderWarehousingFragmentSubcomponentFactory();
          }
        };

    // This is the last assignment in the method. Once it returns, every provider assigned here is
    // non-null, and each get builds a fresh factory.
    this.stockOrderWarehousingActivityBuilder =
        new Provider<StockOrderWarehousingSubcomponent.Factory>() {
          @Override
          public StockOrderWarehousingSubcomponent.Factory get() {
            return new StockOrderWarehousingActivitySubcomponentFactory();
          }
        };
  }

  /**
   * Fills the provider fields in dependency order. Each factory captures the provider fields
   * passed to it at this moment, so a provider must be assigned before any factory that takes it.
   * Otherwise the factory holds null and fails on its first get().
   */
  private void initAppProviders(ServiceModule serviceModule, AppModule appModule,
                                OfflineDataModule offlineDataModule, RequestModule requestModule) {
    // These providers cache nothing: each get() returns a new subcomponent builder.
    this.shoppingCartActivityBuilder =
        new Provider<ShoppingCartActivitySubcomponent.Factory>() {
          @Override
          public ShoppingCartActivitySubcomponent.Factory get() {
            return new ShoppingCartActivitySubcomponentFactory();
          }
        };
    this.homeFragmentBuilder =
        new Provider<HomeFragmentSubcomponent.Factory>() {
          @Override
          public HomeFragmentSubcomponent.Factory get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    this.qrCodePayActivityBuilder =
        new Provider<QRCodePayActivitySubcomponent.Factory>() {
          @Override
          public QRCodePayActivitySubcomponent.Factory get() {
            return new QRCodePayActivitySubcomponentBuilder();
          }
        };
    this.payStatusBuilder =
        new Provider<PayStatusSubcomponent.Factory>() {
          @Override
          public PayStatusSubcomponent.Factory get() {
            return new PayStatusSubcomponentBuilder();
          }
        };
    this.allFlowFragmentBuilder =
        new Provider<AllFlowSubcomponent.Factory>() {
          @Override
          public AllFlowSubcomponent.Factory get() {
            return new AllFlowFragmentSubcomponentBuilder();
          }
        };
    this.incomeFlowFragmentBuilder =
        new Provider<IncomeFlowFragmentSubcomponent.Factory>() {
          @Override
          public IncomeFlowFragmentSubcomponent.Factory get() {
            return new IncomeFlowFragmentSubcomponentBuilder();
          }
        };
    // These module providers are unscoped, so every get() calls the module method again. Any
    // sharing depends on what the module returns.
    this.applicationProvider = ApplicationProvider.create(appModule);
    this.dataManagerProvider = DataManagerProvider.create(appModule);
    this.sessionManagerProvider = SessionFactory.create(appModule);
    this.realmSessionManagerProvider = CacheManagerProvider.create(appModule);
    // DoubleCheck builds one GlobalErrorHandler lazily on the first get() and returns that same
    // instance afterwards, from any thread.
    this.globalErrorHandlerProvider = DoubleCheck.provider(AppBaseFactory.create(
        applicationProvider, dataManagerProvider, sessionManagerProvider, realmSessionManagerProvider));
    // The screen shot listener and the lifecycle observer depend on each other, so a delegate closes the cycle.
    this.screenShotListenerProvider = new DelegateFactory();
    // The observer gets the delegate while it is still empty. Calling get() on it before the next
    // statement runs throws IllegalStateException, so nothing may resolve the listener in between.
    this.screenShotObserverProvider = PopupLifecycleObserverFactory.create(screenShotListenerProvider);
    // The listener is wrapped in DoubleCheck, so the cycle resolves to one shared listener even
    // though the observer is rebuilt per get(). A delegate can be set only once, and a second
    // setDelegate throws IllegalStateException.
    DelegateFactory.setDelegate(screenShotListenerProvider,
        DoubleCheck.provider(PopupControllerFactory.create(screenShotObserverProvider)));
    // Takes the delegate rather than the scoped provider. Once the delegate is set, both yield the
    // same listener.
    this.screenShotProvider = DoubleCheck.provider(ScreenShotManagerFactory.create(screenShotListenerProvider));
    this.moduleCheckerProvider = DoubleCheck.provider(ModuleCheckerProvider.getInstance());
    this.bulletinManagerProvider = DoubleCheck.provider(
        BulletinManagerFactory.create(dataManagerProvider, sessionManagerProvider));
    // The screens read the same two scoped providers under these names.
    this.appUtilsProvider = moduleCheckerProvider;
    this.apiProvider = bulletinManagerProvider;
    this.hotfixManagerProvider = DoubleCheck.provider(HotfixManagerFactory.getInstance());
    this.transferManagerProvider = OfflineCartServiceFactory.create(serviceModule,
        dataManagerProvider);
    // The dialog is cached, so the TransferManager it receives is fetched once, on its first
    // get(), even though transferManagerProvider itself is unscoped.
    this.warehouseDialogProvider = DoubleCheck.provider(WarehouseDialogProvider.create(transferManagerProvider));
    this.payTypeProvider = PayTypeFactory.create(requestModule);
    // Must come before the three offline manager factories below, which all capture this provider.
    this.managerRegistryProvider = DataSourceFactory.create(appModule);
    this.offlineProductManagerProvider = PresenterProvider.create(
        offlineDataModule, managerRegistryProvider);
    this.orderManagerProvider = OrderManagerFactory.create(serviceModule, dataManagerProvider);
    this.offlineOrderManagerProvider = ModuleProvidesOrderServiceFactory.create(
        offlineDataModule, managerRegistryProvider);
    this.deliSaveOrderReqProvider = DeliSaveOrderReqFactory.create(requestModule,
        sessionManagerProvider);
    this.corporationManagerProvider = CorporationManagerFactory.create(serviceModule,
        dataManagerProvider);
    this.offlineCorpManagerProvider = LocalDataStoreFactory.create(
        offlineDataModule, managerRegistryProvider);
    // Relies on corporationManagerProvider, assigned just above. Moving this line earlier would
    // hand the factory null.
    this.labelPrintTemplateProvider = LabelPrintTemplateFactory.create(requestModule,
        sessionManagerProvider, corporationManagerProvider);
    this.productManagerProvider = ProductManagerFactory.create(serviceModule,
        dataManagerProvider);
  }

  /**
   * Fills the application's injected members and returns the same instance for chaining. The error
   * handler and screenshot manager come from scoped providers, so repeated injection reuses them.
   */
  private KpApp injectKpApp(KpApp instance) {
    KpAppMembersInjector.injectAndroidInjector(instance, androidInjector());
    KpAppMembersInjector.injectAppComponent(instance, globalErrorHandlerProvider.get());
    // Calls the module directly instead of going through a provider, so each injection invokes
    // provideUserManager again.
    KpAppMembersInjector.injectEventBusInjector(instance, UserManagerProvider.provideUserManager(appModule));
    KpAppMembersInjector.injectScreenShotInjector(instance, screenShotProvider.get());
    // Bypasses realmSessionManagerProvider. Both paths call the same unscoped module method, so
    // the result matches what that provider would return.
    KpAppMembersInjector.injectXlogInjector(instance,
        CacheManagerProvider.provideCacheManager(appModule));
    return instance;
  }

  /**
   * Module fields are assigned before the three init calls, so any create* helper or provider
   * reached during initialization reads non-null modules. The init calls run in the order shown.
   */
  private AppComponentImpl(ServiceModule networkModuleParam,
      AppModule appModuleParam,
      OfflineDataModule dataModuleParam,
      RequestModule networkModule2Param) {
    this.appModule = appModuleParam;
    this.networkModule = networkModuleParam;
    this.networkModule2 = networkModule2Param;
    this.dataModule = dataModuleParam;
    this.requestModule = networkModule2Param;
    this.serviceModule = networkModuleParam;
    this.offlineDataModule = dataModuleParam;
    initialize(networkModuleParam, appModuleParam, dataModuleParam, networkModule2Param);
    initCartModules(networkModuleParam, appModuleParam, dataModuleParam, networkModule2Param);
    initAppProviders(networkModuleParam, appModuleParam, dataModuleParam, networkModule2Param);
  }

  // Offline variants are built from the data module on top of the manager registry.
  private OfflineProductManager createOfflineProductManager() {
    return PresenterProvider.providePresenter(dataModule,
        DataSourceFactory.provideDataSource(appModule));
  }

  private OfflineOrderManager createOfflineProductStore() {
    return ModuleProvidesOrderServiceFactory.proxyProvidesOrderService(dataModule,
        DataSourceFactory.provideDataSource(appModule));
  }

  private OfflineCorpManager createOfflineCustomerStore() {
    return LocalDataStoreFactory.provideLocalDataStore(dataModule,
        DataSourceFactory.provideDataSource(appModule));
  }

  // Online variants are built from the service module on top of the data manager.
  private OrderManager createOrderManager() {
    return OrderManagerFactory.provideOrderManager(networkModule,
        DataManagerProvider.provideDataManager(appModule));
  }

  private ProductManager createProductManager() {
    return ProductManagerFactory.provideProductManager(networkModule,
        DataManagerProvider.provideDataManager(appModule));
  }

  /**
   * Despite its name, this builds the StockManager that the stock screens and their presenters
   * receive.
   */
  private StockManager createPrintConfigFactory() {
    return OfflineServiceFactory.provideOfflineService(networkModule,
        DataManagerProvider.provideDataManager(appModule));
  }

  /**
   * Builds the PrintManager that the print screens and their presenters receive.
   */
  private PrintManager createFundStore() {
    return PrintManagerFactory.providePrintManager(networkModule,
        DataManagerProvider.provideDataManager(appModule));
  }

  /**
   * Builds the TransferManager that the transfer screens and their presenters receive.
   */
  private TransferManager createProductStore() {
    return OfflineCartServiceFactory.provideOfflineCartService(networkModule,
        DataManagerProvider.provideDataManager(appModule));
  }

  @Override
  public KpOperatorApiManager getApiManager() {
    // Goes through the factory's static proxy with appModule, and nothing is cached on this
    // component.
    return AppModule_ProvideApiManagerFactory.proxyProvideApiManager(appModule);
  }

  @Override
  public DataManager getDataManager() {
    // Each call asks DataManagerProvider again, and this component keeps no reference to the
    // result.
    return DataManagerProvider.provideDataManager(appModule);
  }

  @Override
  public void injectApp(KpApp app) {
    injectKpApp(app);
  }

  @Override
  public SessionManager getSessionManager() {
    // Uses the same SessionFactory call that HomeFragment receives as its shopping cart manager.
    return SessionFactory.provideSession(appModule);
  }

  @Override
  public ManagerRegistry getManagerRegistry() {
    // Returns the same kind of data source that the offline create* helpers build their stores on.
    return DataSourceFactory.provideDataSource(appModule);
  }

  @Override
  public ViewInjectorSubcomponent getViewInjector() {
    // A new injector is returned on each call. As an inner class it reads this component's modules
    // and Providers, so all copies resolve dependencies the same way.
    return new AdapterMembersInjector();
  }

  @Override
  public BulletinManager getBulletinManager() {
    // Resolved through apiProvider on every call, so whether callers share one BulletinManager
    // depends on how that Provider was built.
    return apiProvider.get();
  }

  @Override
  public ModuleChecker getModuleChecker() {
    // Resolved through appUtilsProvider each time, and that Provider also feeds the adapters and
    // HomeFragment.
    return appUtilsProvider.get();
  }

  @Override
  public CorporationManager getCorporationManager() {
    return createCommonFactory();
  }

  @Override
  public FinanceManager getFinanceManager() {
    return getUserStore();
  }

  @Override
  public StatisticManager summaryManager() {
    return getDataManager().getStatisticManager();
  }

  @Override
  public void inject(ProductSKUStockAdapter productSKUStockAdapter) {
    getViewInjector().injectProductSkuStockAdapter(productSKUStockAdapter);
  }

  @Override
  public void inject(OfflineProductListAdapter offlineProductListAdapter) {
    getViewInjector().injectOfflineProductListAdapter(offlineProductListAdapter);
  }

  @Override
  public void inject(DeliveryOperationAdapter deliveryOperationAdapter) {
    getViewInjector().injectDeliveryOperationAdapter(deliveryOperationAdapter);
  }

  /**
   * Member injection for adapters, views and dialogs that are not built by this component. Each
   * inject* method sets fields on an object that already exists.
   */
  private final class AdapterMembersInjector implements ViewInjectorSubcomponent {
    @Override
    public void injectStockOrderDetailProductAdapter(
        StockOrderDetailProductAdapter stockOrderDetailProductAdapter) {
      bindStockOrderDetailAdapter(stockOrderDetailProductAdapter);
    }

    @Override
    public void injectProductDetailView(ProductDetailView productDetailView) {
      bindProductDetailView(productDetailView);
    }

    @Override
    public void injectComboChildProductListAdapter(
        ComboChildProductListAdapter comboChildProductListAdapter) {
      bindComboChildAdapter(comboChildProductListAdapter);
    }

    @Override
    public void injectFastOrderProductSpecAdapter(
        FastOrderProductSpecAdapter fastOrderProductSpecAdapter) {
      bindFastOrderSpecAdapter(fastOrderProductSpecAdapter);
    }

    @Override
    public void injectOrderListAdapter(OrderListAdapter orderListAdapter) {
      bindOrderListAdapter(orderListAdapter);
    }

    @Override
    public void injectSpecDeliveryOperationAdapter(
        SpecDeliveryOperationAdapter specDeliveryOperationAdapter) {
      bindSpecDeliveryAdapter(specDeliveryOperationAdapter);
    }

    @Override
    public void injectDeliveryOperationAdapter(
        DeliveryOperationAdapter deliveryOperationAdapter) {
      bindDeliveryOperationAdapter(deliveryOperationAdapter);
    }

    @Override
    public void injectProductWarehouseStockAdapter(
        ProductWarehouseStockAdapter productWarehouseStockAdapter) {
      bindProductWarehouseStockAdapter(productWarehouseStockAdapter);
    }

    @Override
    public void injectWarehouseStockAdapter(WarehouseStockAdapter warehouseStockAdapter) {
    }

    @Override
    public void injectDeliveryOrderListAdapter(
        DeliveryOrderListAdapter deliveryOrderListAdapter) {
      bindDeliveryOrderListAdapter(deliveryOrderListAdapter);
    }

    @Override
    public void injectStockProductDetailDialog(
        StockProductDetailDialog stockProductDetailDialog) {
      bindStockProductDetailDialog(stockProductDetailDialog);
    }

    @Override
    public void injectOfflineProductListAdapter(
        OfflineProductListAdapter offlineProductListAdapter) {
      bindOfflineProductAdapter(offlineProductListAdapter);
    }

    @Override
    public void injectProductSkuStockAdapter(ProductSKUStockAdapter productSKUStockAdapter) {
      bindProductSkuStockAdapter(productSKUStockAdapter);
    }

    @Override
    public void injectStockCommonAdapter(StockCommonAdapter stockCommonAdapter) {
      bindStockCommonAdapter(stockCommonAdapter);
    }

    // The same injections under the one name the adapters, views and dialogs call.
    @Override
    public void inject(DeliveryOrderListAdapter deliveryOrderListAdapter) {
      bindDeliveryOrderListAdapter(deliveryOrderListAdapter);
    }

    @Override
    public void inject(OrderListAdapter orderListAdapter) {
      bindOrderListAdapter(orderListAdapter);
    }

    @Override
    public void inject(SpecDeliveryOperationAdapter specDeliveryOperationAdapter) {
      bindSpecDeliveryAdapter(specDeliveryOperationAdapter);
    }

    @Override
    public void inject(ComboChildProductListAdapter comboChildProductListAdapter) {
      bindComboChildAdapter(comboChildProductListAdapter);
    }

    @Override
    public void inject(ProductDetailView productDetailView) {
      bindProductDetailView(productDetailView);
    }

    @Override
    public void inject(StockCommonAdapter stockCommonAdapter) {
      bindStockCommonAdapter(stockCommonAdapter);
    }

    @Override
    public void inject(WarehouseStockAdapter warehouseStockAdapter) {
      injectWarehouseStockAdapter(warehouseStockAdapter);
    }

    @Override
    public void inject(ProductWarehouseStockAdapter productWarehouseStockAdapter) {
      bindProductWarehouseStockAdapter(productWarehouseStockAdapter);
    }

    @Override
    public void inject(StockProductDetailDialog stockProductDetailDialog) {
      bindStockProductDetailDialog(stockProductDetailDialog);
    }

    @Override
    public void inject(StockOrderDetailProductAdapter stockOrderDetailProductAdapter) {
      bindStockOrderDetailAdapter(stockOrderDetailProductAdapter);
    }

    @Override
    public void inject(FastOrderProductSpecAdapter fastOrderProductSpecAdapter) {
      bindFastOrderSpecAdapter(fastOrderProductSpecAdapter);
    }

    @Override
    public SessionManager getAccountManager() {
      return getSessionManager();
    }

    /**
     * Both members are set before the instance is returned. The returned value is the same object
     * that was passed in.
     */
    private DeliveryOrderListAdapter bindDeliveryOrderListAdapter(
        DeliveryOrderListAdapter instance) {
      DeliveryOrderListAdapterInjector.injectShopComponent(instance,
          DataManagerProvider.provideDataManager(appModule));
      DeliveryOrderListAdapterInjector.injectExpressSwitch(instance, appUtilsProvider.get());
      return instance;
    }

    private SpecDeliveryOperationAdapter bindSpecDeliveryAdapter(
        SpecDeliveryOperationAdapter instance) {
      SpecDeliveryOperationAdapter_MembersInjector.injectServices(instance,
          DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    private DeliveryOperationAdapter bindDeliveryOperationAdapter(DeliveryOperationAdapter instance) {
      DeliveryOperationAdapter_MembersInjector.injectServices(instance,
          DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    private StockCommonAdapter bindStockCommonAdapter(StockCommonAdapter instance) {
      // The cart settings come from a fresh createCommonFactory() call per adapter.
      StockCommonAdapter_MembersInjector.injectShopSettings(instance, createCommonFactory());
      StockCommonAdapter_MembersInjector.injectPermissionChecker(instance, appUtilsProvider.get());
      return instance;
    }

    private ProductWarehouseStockAdapter bindProductWarehouseStockAdapter(
        ProductWarehouseStockAdapter instance) {
      ProductWarehouseStockAdapterMembersInjector.injectAppConfig(instance,
          DataManagerProvider.provideDataManager(appModule));
      ProductWarehouseStockAdapterMembersInjector.injectScreenUtils(instance, appUtilsProvider.get());
      return instance;
    }

    private ProductSKUStockAdapter bindProductSkuStockAdapter(ProductSKUStockAdapter instance) {
      ProductSKUStockAdapterMembersInjector.injectDataManager(instance,
          DataManagerProvider.provideDataManager(appModule));
      ProductSKUStockAdapterMembersInjector.injectHelper(instance, appUtilsProvider.get());
      return instance;
    }

    private OrderListAdapter bindOrderListAdapter(OrderListAdapter orderListAdapter) {
      OrderListAdapterInjector.injectFeatureConfig(orderListAdapter, appUtilsProvider.get());
      return orderListAdapter;
    }

    private StockProductDetailDialog bindStockProductDetailDialog(
        StockProductDetailDialog instance) {
      // The dialog gets its own fully injected presenter.
      StockProductDetailDialogMembersInjector.injectPresenter(instance, createStockCountPresenter());
      return instance;
    }

    /**
     * A new presenter is built for every dialog injected, so dialogs do not share presenter state.
     */
    private StockCountProductPresenter createStockCountPresenter() {
      // The presenter has all its members injected before it is returned, so the dialog never
      // holds a presenter with unset data managers.
      StockCountProductPresenter newInstance = StockCountProductPresenterFactory.create();
      injectStockCountPresenter(newInstance);
      return newInstance;
    }

    private StockCountProductPresenter injectStockCountPresenter(
        StockCountProductPresenter instance) {
      StockCountProductPresenter_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      // The local data manager is a newly built ProductManager, separate from productManagerProvider.
      StockCountProductPresenter_MembersInjector.injectLocalDataManager(instance, createProductManager());
      return instance;
    }

    private OfflineProductListAdapter bindOfflineProductAdapter(
        OfflineProductListAdapter instance) {
      // Each offline product adapter gets an OfflineProductStore newly built from the data module.
      OfflineProductListAdapter_MembersInjector.injectRepository(instance,createOfflineProductStore());
      return instance;
    }

    private FastOrderProductSpecAdapter bindFastOrderSpecAdapter(FastOrderProductSpecAdapter instance) {
      FastOrderProductSpecAdapter_MembersInjector.injectOrderRepository(instance,createCommonFactory());
      return instance;
    }

    private ComboChildProductListAdapter bindComboChildAdapter(
        ComboChildProductListAdapter instance) {
      // The adapter receives the Provider itself rather than a ProductManager, so it can defer the
      // lookup and call get() whenever it needs one.
      ComboChildAdapterMembersInjector.injectManagerProvider(instance, productManagerProvider);
      return instance;
    }

    private ProductDetailView bindProductDetailView(ProductDetailView instance) {
      ProductDetailViewMembersInjector.injectDependency(instance, appUtilsProvider.get());
      return instance;
    }

    private StockOrderDetailProductAdapter bindStockOrderDetailAdapter(StockOrderDetailProductAdapter instance) {
      StockOrderDetailProductAdapterMembersInjector.injectProductImageLoader(instance,appUtilsProvider.get());
      return instance;
    }
  }

  private final class IncomeFlowFragmentSubcomponentImpl implements IncomeFlowFragmentSubcomponent {
    /**
     * The presenter is fully injected before the fragment receives it.
     */
    private IncomeFlowPresenter createIncomeFlowPresenter() {
      IncomeFlowPresenter newInstance = IncomeFlowPresenterFactory.create();
      injectIncomeFlowPresenter(newInstance);
      return newInstance;
    }

    /**
     * The fragment and its presenter each call createCommonFactory() separately, so each gets its
     * own result from that call.
     */
    private IncomeFlowFragment injectIncomeFlowFragment(IncomeFlowFragment instance) {
      IncomeFlowFragment_MembersInjector.injectPresenter(instance, createIncomeFlowPresenter());
      IncomeFlowFragment_MembersInjector.injectDataService(instance, createCommonFactory());
      // The fragment gets the PayType Provider, not a resolved value, so each get() it makes is
      // answered by payTypeProvider at that moment.
      IncomeFlowFragment_MembersInjector.injectCashPayTypeProvider(instance, payTypeProvider);
      return instance;
    }

    private IncomeFlowPresenter injectIncomeFlowPresenter(IncomeFlowPresenter instance) {
      IncomeFlowPresenterInjector.injectFinanceRepository(instance, getUserStore());
      IncomeFlowPresenterInjector.injectPayTypeService(instance, createCommonFactory());
      return instance;
    }

    @Override
    public void inject(IncomeFlowFragment incomeFlowFragment) {
      injectIncomeFlowFragment(incomeFlowFragment);
    }

    /**
     * The fragment argument is accepted and not kept, because all injection happens in inject().
     */
    private IncomeFlowFragmentSubcomponentImpl(IncomeFlowFragment fragment) {
    }
  }

  /**
   * Rejects a null fragment with NullPointerException before building the subcomponent.
   */
  private final class IncomeFlowFragmentSubcomponentBuilder
      implements IncomeFlowFragmentSubcomponent.Factory {
    @Override
    public IncomeFlowFragmentSubcomponent create(IncomeFlowFragment instance) {
      Preconditions.checkNotNull(instance);
      return new IncomeFlowFragmentSubcomponentImpl(instance);
    }
  }

  private final class AllFlowFragmentSubcomponentImpl implements AllFlowSubcomponent {
    private AllFlowPresenter2 createAllFlowPresenter() {
      AllFlowPresenter2 newInstance = AllFlowPresenterFactory.newInstance();
      injectAllFlowPresenter(newInstance);
      return newInstance;
    }

    /**
     * Members are injected one by one in the order shown, corporation manager first. Each call
     * only sets its own member on the fragment.
     */
    private AllFlowFragment injectAllFlowFragment(AllFlowFragment instance) {
      AllFlowFragmentInjector.injectRepository(instance, createCommonFactory());
      AllFlowFragmentInjector.injectPresenter(instance, createAllFlowPresenter());
      AllFlowFragmentInjector.injectPayTypeProvider(instance, payTypeProvider);
      return instance;
    }

    /**
     * Like the income flow presenter, this gets a newly created finance manager on every
     * injection.
     */
    private AllFlowPresenter2 injectAllFlowPresenter(AllFlowPresenter2 instance) {
      AllFlowPresenterInjector.injectFinanceService(instance, getUserStore());
      AllFlowPresenterInjector.injectPayTypeService(instance, createCommonFactory());
      return instance;
    }

    @Override
    public void inject(AllFlowFragment allFlowFragment) {
      injectAllFlowFragment(allFlowFragment);
    }

    private AllFlowFragmentSubcomponentImpl(AllFlowFragment fragment) {
    }
  }

  /**
   * Same contract as the income flow builder: a null fragment throws NullPointerException.
   */
  private final class AllFlowFragmentSubcomponentBuilder
      implements AllFlowSubcomponent.Factory {
    @Override
    public AllFlowSubcomponent create(AllFlowFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AllFlowFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Each PayStatusActivity gets its own QRCodePayPresenter with a newly created finance manager.
   */
  private final class PayStatusSubcomponentImpl implements PayStatusSubcomponent {
    private PayStatusActivity injectPayStatusActivity(PayStatusActivity instance) {
      PayStatusActivity_MembersInjector.injectPresenter(instance, createQRCodePayPresenter());
      return instance;
    }

    /**
     * Built by constructor injection, so no separate members step follows.
     */
    private QRCodePayPresenter createQRCodePayPresenter() {
      return new QRCodePayPresenter(getUserStore());
    }

    @Override
    public void inject(PayStatusActivity payStatusActivity) {
      injectPayStatusActivity(payStatusActivity);
    }

    private PayStatusSubcomponentImpl(PayStatusActivity activity) {
    }
  }

  /**
   * A null activity throws NullPointerException before any subcomponent is built.
   */
  private final class PayStatusSubcomponentBuilder implements PayStatusSubcomponent.Factory {
    @Override
    public PayStatusSubcomponent create(PayStatusActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PayStatusSubcomponentImpl(instance);
    }
  }

  /**
   * Mirrors PayStatusSubcomponentImpl, but also injects the corporation manager and builds its own
   * presenter copy.
   */
  private final class QRCodePayActivitySubcomponentImpl implements QRCodePayActivitySubcomponent {
    private QRCodePayActivity injectQRCodePayActivity(QRCodePayActivity instance) {
      QRCodePayActivity_MembersInjector.injectCorporationManager(instance, createCommonFactory());
      QRCodePayActivity_MembersInjector.injectQRCodePayPresenter(instance, createQRCodePayPresenter());
      return instance;
    }

    private QRCodePayPresenter createQRCodePayPresenter() {
      return new QRCodePayPresenter(getUserStore());
    }

    @Override
    public void inject(QRCodePayActivity qrCodePayActivity) {
      injectQRCodePayActivity(qrCodePayActivity);
    }

    private QRCodePayActivitySubcomponentImpl(QRCodePayActivity activity) {
    }
  }

  /**
   * A null activity throws NullPointerException before any subcomponent is built.
   */
  private final class QRCodePayActivitySubcomponentBuilder
      implements QRCodePayActivitySubcomponent.Factory {
    @Override
    public QRCodePayActivitySubcomponent create(QRCodePayActivity instance) {
      Preconditions.checkNotNull(instance);
      return new QRCodePayActivitySubcomponentImpl(instance);
    }
  }

  private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
    /**
     * Some members come from the shared Providers (bulletin manager, module checker) and the rest
     * are built directly from appModule on each injection.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectSession(instance, apiProvider.get());
      HomeFragment_MembersInjector.injectShopManager(instance,
          DataManagerProvider.provideDataManager(appModule));
      HomeFragment_MembersInjector.injectTransferManager(instance,
          SessionFactory.provideSession(appModule));
      HomeFragment_MembersInjector.injectApiManager(instance,
          AppModule_ProvideApiManagerFactory.proxyProvideApiManager(appModule));
      HomeFragment_MembersInjector.injectUserManager(instance, createCommonFactory());
      HomeFragment_MembersInjector.injectAccountManager(instance, appUtilsProvider.get());
      return instance;
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    private HomeFragmentSubcomponentImpl(HomeFragment fragment) {
    }
  }

  /**
   * A null fragment throws NullPointerException before any subcomponent is built.
   */
  private final class HomeFragmentSubcomponentBuilder implements HomeFragmentSubcomponent.Factory {
    @Override
    public HomeFragmentSubcomponent create(HomeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HomeFragmentSubcomponentImpl(instance);
    }
  }

    /**
     * Hosts the fragment subcomponents used under the shopping-cart activity. It is a non-static
     * inner class, so each instance belongs to one AppComponentImpl and reaches that component's
     * modules and providers through AppComponentImpl.this.
     */
    private final class ShoppingCartActivitySubcomponentImpl implements ShoppingCartActivitySubcomponent {
        private Provider<ShoppingCartSubcomponent.Factory> shoppingCartFragmentSubcomponentFactoryProvider;
        private Provider<CustomerSubcomponent.Factory> customerFragmentSubcomponentFactoryProvider;
        private Provider<CloudOrderSubcomponent.Factory> cloudOrderFragmentSubcomponentFactoryProvider;

        @Override
        public void inject(ShoppingCartActivity activity) {
            injectCartActivity(activity);
        }

        /**
         * The constructor finishes initialize before returning, so whatever initialize assigns is
         * in place before inject can be called on this instance.
         */
        private ShoppingCartActivitySubcomponentImpl(ShoppingCartActivity activity) {
            injectCart(activity);
        }

        /**
         * Nested inside the activity subcomponent, so it can read both activity-level state and
         * the outer component.
         */
        private final class CloudOrderFragmentSubcomponentImpl implements CloudOrderSubcomponent {
            private CloudOrderFragment injectCloudOrderFragment(CloudOrderFragment fragment) {
                // The presenter comes straight from its factory and no members are injected into
                // it here. Each inject call hands the fragment a new presenter.
                CloudOrderFragmentInjector.injectPresenter(fragment,
                        CloudOrderPresenterProvider.newInstance());
                return fragment;
            }

            @Override
            public void inject(CloudOrderFragment fragment) {
                injectCloudOrderFragment(fragment);
            }

            private CloudOrderFragmentSubcomponentImpl(CloudOrderFragment fragment) {}
        }

        private final class CloudOrderFragmentSubcomponentFactory implements CloudOrderSubcomponent.Factory {
            @Override
            public CloudOrderSubcomponent create(CloudOrderFragment fragment) {
                // A null fragment fails here with a NullPointerException, before any subcomponent
                // object is built.
                Preconditions.checkNotNull(fragment);
                return new CloudOrderFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * inject sets no members on an OrderFragment. The only check on this path is the factory's
         * non-null test.
         */
        private final class OrderFragmentSubcomponentImpl implements OrderSubcomponent {
            private OrderFragmentSubcomponentImpl(OrderFragment fragment) {}

            @Override
            public void inject(OrderFragment fragment) {}
        }

        private final class OrderFragmentSubcomponentFactory implements OrderSubcomponent.Factory {
            @Override
            public OrderSubcomponent create(OrderFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new OrderFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * inject sets no members on a CustomerFragment. The only check on this path is the
         * factory's non-null test.
         */
        private final class CustomerFragmentSubcomponentImpl implements CustomerSubcomponent {
            private CustomerFragmentSubcomponentImpl(CustomerFragment fragment) {}

            @Override
            public void inject(CustomerFragment fragment) {}
        }

        private final class CustomerFragmentSubcomponentFactory implements CustomerSubcomponent.Factory {
            @Override
            public CustomerSubcomponent create(CustomerFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new CustomerFragmentSubcomponentImpl(fragment);
            }
        }

        private final class ShoppingCartFragmentSubcomponentImpl implements ShoppingCartSubcomponent {
            /**
             * The fragment gets four members: a data manager and a session from AppModule, a
             * presenter built just before assignment, and a Config from the outer provider.
             */
            private ShoppingCartFragment injectShoppingCartFragment(ShoppingCartFragment fragment) {
                ShoppingCartFragment_MembersInjector.injectDataManager(fragment,
                        DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
                ShoppingCartFragment_MembersInjector.injectConfig(fragment,
                        SessionFactory.provideSession(AppComponentImpl.this.appModule));
                // getShoppingCartPresenter returns a presenter whose data manager and corporation
                // manager are already set, so the fragment never receives a half-filled presenter.
                ShoppingCartFragment_MembersInjector.injectSService(fragment, getShoppingCartPresenter());
                // Unlike the session, this value does not come from appModule directly. It is
                // whatever the outer provider yields on this get() call.
                ShoppingCartFragment_MembersInjector.injectRepository(fragment,
                        AppComponentImpl.this.bulletinManagerProvider.get());
                return fragment;
            }

            /**
             * Members arrive after construction. Between newInstance and this method the presenter
             * has no managers, so its constructor must not rely on them.
             */
            private ShoppingCartPresenter injectShoppingCartPresenter(ShoppingCartPresenter presenter) {
                ShoppingCartPresenterMembersInjector.injectDataSource(presenter, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
                ShoppingCartPresenterMembersInjector.injectSettingCache(presenter, AppComponentImpl.this.createCommonFactory());
                return presenter;
            }

            /**
             * Builds and fills a new presenter on every call. Two fragments injected through this
             * subcomponent never share a presenter.
             */
            private ShoppingCartPresenter getShoppingCartPresenter() {
                ShoppingCartPresenter presenter = ShoppingCartPresenterFactory.provideInstance();
                injectShoppingCartPresenter(presenter);
                return presenter;
            }

            @Override
            public void inject(ShoppingCartFragment fragment) {
                injectShoppingCartFragment(fragment);
            }

            private ShoppingCartFragmentSubcomponentImpl(ShoppingCartFragment fragment) {}
        }

        private final class ShoppingCartFragmentSubcomponentFactory implements ShoppingCartSubcomponent.Factory {
            @Override
            public ShoppingCartSubcomponent create(ShoppingCartFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ShoppingCartFragmentSubcomponentImpl(fragment);
            }
        }
    private Provider<ShoppingCartSubcomponent.Factory> shoppingCartFragmentBuilder;

    private Provider<CustomerSubcomponent.Factory> customerFragmentBuilder;

    private Provider<OrderSubcomponent.Factory> orderFragmentBuilder;

    private Provider<CloudOrderSubcomponent.Factory> cloudOrderFragmentBuilder;

    // Only class-keyed injector factories are bound; the string-keyed map stays empty.
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
    }

    /**
     * Assigns the fragment factory Providers. Until this runs, all four fields are null.
     */
    private void injectCart(ShoppingCartActivity shoppingCartActivity) {
      // Each Provider hands out a fresh builder on every get(), so no fragment factory is shared
      // between fragment injections.
      this.shoppingCartFragmentBuilder =
          new Provider<ShoppingCartSubcomponent.Factory>() {
            @Override
            public ShoppingCartSubcomponent.Factory get() {
              return new ShoppingCartFragmentSubcomponentFactory();
            }
          };
      this.customerFragmentBuilder = new Provider<CustomerSubcomponent.Factory>() {
        @Override
        public CustomerSubcomponent.Factory get() {
          return new CustomerFragmentSubcomponentFactory();
        }
      };
      this.orderFragmentBuilder = new Provider<OrderSubcomponent.Factory>() {
        @Override
        public OrderSubcomponent.Factory get() {
          return new OrderFragmentSubcomponentFactory();
        }
      };
      this.cloudOrderFragmentBuilder = new Provider<CloudOrderSubcomponent.Factory>() {
        @Override
        public CloudOrderSubcomponent.Factory get() {
          return new CloudOrderFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * The activity receives a newly built DispatchingAndroidInjector, which its fragments can
     * later be injected through.
     */
    private ShoppingCartActivity injectCartActivity(ShoppingCartActivity instance) {
      ShoppingCartActivity_MembersInjector.injectAndroidInjector(instance,
          dispatchingAndroidInjectorOfObject());
      return instance;
    }

      // The base screens plus the fragments this host creates.
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(210);
        builder.putAll(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf());
        builder.put(ShoppingCartFragment.class, shoppingCartFragmentBuilder);
        builder.put(CustomerFragment.class, customerFragmentBuilder);
        builder.put(OrderFragment.class, orderFragmentBuilder);
        builder.put(CloudOrderFragment.class, cloudOrderFragmentBuilder);
        return builder.build();
      }
    }

    /**
     * Rejects a null activity, then builds a subcomponent tied to this outer component instance.
     */
    private final class ShoppingCartActivitySubcomponentFactory implements ShoppingCartActivitySubcomponent.Factory {
        @Override
        public ShoppingCartActivitySubcomponent create(ShoppingCartActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ShoppingCartActivitySubcomponentImpl(activity);
        }
    }

    private final class StockOrderWarehousingActivitySubcomponentImpl implements StockOrderWarehousingSubcomponent {
        /**
         * The activity receives a presenter that already holds its data manager, plus a
         * corporation manager from the outer component.
         */
        private StockOrderWarehousingActivity injectStockOrderWarehousingActivity(StockOrderWarehousingActivity activity) {
            StockOrderWarehousingActivity_MembersInjector.injectPresenter(activity, getStockOrderWarehousingPresenter());
            StockOrderWarehousingActivity_MembersInjector.injectUserManager(activity, AppComponentImpl.this.createCommonFactory());
            return activity;
        }

        /**
         * Only the data manager is set. Anything else the presenter needs has to come through
         * other means.
         */
        private StockOrderWarehousingPresenterImpl injectStockOrderWarehousingPresenter(StockOrderWarehousingPresenterImpl presenter) {
            StockOrderWarehousingPresenterImpl_MembersInjector.injectRepository(presenter, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return presenter;
        }

        /**
         * A new presenter per call, so each injected activity gets its own.
         */
        private StockOrderWarehousingPresenterImpl getStockOrderWarehousingPresenter() {
            StockOrderWarehousingPresenterImpl presenter = StockOrderWarehousingPresenterImpl_Factory.newInstance();
            injectStockOrderWarehousingPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(StockOrderWarehousingActivity activity) {
            injectStockOrderWarehousingActivity(activity);
        }

        private StockOrderWarehousingActivitySubcomponentImpl(StockOrderWarehousingActivity activity) {}
    }

    private final class StockOrderWarehousingActivitySubcomponentFactory implements StockOrderWarehousingSubcomponent.Factory {
        @Override
        public StockOrderWarehousingSubcomponent create(StockOrderWarehousingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StockOrderWarehousingActivitySubcomponentImpl(activity);
        }
    }

    private final class StockOrderWarehousingFragmentSubcomponentImpl implements StockOrderWarehousingSubcomponent2 {
        private StockOrderWarehousingFragment injectStockOrderWarehousingFragment(StockOrderWarehousingFragment fragment) {
            // The log presenter is created and given its data manager before the fragment sees it.
            StockOrderWarehousingFragment_MembersInjector.injectPresenter(fragment, getStockOrderWarehousingLogPresenter());
            return fragment;
        }

        private com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingPresenter injectStockOrderWarehousingLogPresenter(com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingPresenter presenter) {
            com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingPresenter_MembersInjector.injectDataManager(presenter, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return presenter;
        }

        /**
         * A new presenter per call. Fragments injected through the same subcomponent do not share
         * it.
         */
        private com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingPresenter getStockOrderWarehousingLogPresenter() {
            com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingPresenter presenter = com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingPresenter_Factory.newPresenter();
            injectStockOrderWarehousingLogPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(StockOrderWarehousingFragment fragment) {
            injectStockOrderWarehousingFragment(fragment);
        }

        private StockOrderWarehousingFragmentSubcomponentImpl(StockOrderWarehousingFragment fragment) {}
    }

    private final class StockOrderWarehousingFragmentSubcomponentFactory implements StockOrderWarehousingSubcomponent2.Factory {
        @Override
        public StockOrderWarehousingSubcomponent2 create(StockOrderWarehousingFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new StockOrderWarehousingFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * inject sets no members on the activity. Only the factory's non-null check takes effect.
     */
    private final class CopyProductDetailMultiSpecActivitySubcomponentImpl implements CopyProductDetailMultiSpecSubcomponent {
        private CopyProductDetailMultiSpecActivitySubcomponentImpl(CopyProductDetailMultiSpecActivity activity) {}

        @Override
        public void inject(CopyProductDetailMultiSpecActivity activity) {}
    }

    private final class CopyProductDetailMultiSpecActivitySubcomponentFactory implements CopyProductDetailMultiSpecSubcomponent.Factory {
        @Override
        public CopyProductDetailMultiSpecSubcomponent create(CopyProductDetailMultiSpecActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CopyProductDetailMultiSpecActivitySubcomponentImpl(activity);
        }
    }

    private final class CopyProductDetailFragmentSubcomponentImpl implements CopyProductDetailFragmentSubcomponent {
        /**
         * The fragment and its presenter each obtain a data manager through a separate
         * provideDataManager call on the same appModule. Whether the two are one object depends on
         * that module.
         */
        private CopyProductDetailFragment injectCopyProductDetailFragment(CopyProductDetailFragment fragment) {
            CopyProductDetailFragment_MembersInjector.injectDetailPresenter(fragment, getProductDetailPresenter());
            CopyProductDetailFragment_MembersInjector.injectDataManager(fragment, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            // The module checker is read from the outer provider at injection time, once per
            // fragment.
            CopyProductDetailFragment_MembersInjector.injectHelper(fragment, AppComponentImpl.this.moduleCheckerProvider.get());
            return fragment;
        }

        private ProductDetailPresenter injectProductDetailPresenter(ProductDetailPresenter presenter) {
            com.cytatix.operator.biz.product.productDetail.PresenterMembersInjector.injectCorpManager(presenter, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return presenter;
        }

        /**
         * A new presenter per call, filled before it is returned.
         */
        private ProductDetailPresenter getProductDetailPresenter() {
            ProductDetailPresenter presenter = StockDetailPresenterFactory.create();
            injectProductDetailPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(CopyProductDetailFragment fragment) {
            injectCopyProductDetailFragment(fragment);
        }

        private CopyProductDetailFragmentSubcomponentImpl(CopyProductDetailFragment fragment) {}
    }

    private final class CopyProductDetailFragmentSubcomponentFactory implements CopyProductDetailFragmentSubcomponent.Factory {
        @Override
        public CopyProductDetailFragmentSubcomponent create(CopyProductDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CopyProductDetailFragmentSubcomponentImpl(fragment);
        }
    }

    private final class TransferOrderPlacingFragmentSubcomponentImpl implements TransferOrderPlacingFragmentSubcomponent {
        private TransferOrderPlacingFragment injectTransferOrderPlacingFragment(TransferOrderPlacingFragment fragment) {
            // The transfer manager comes from the outer component at the moment of injection.
            TransferOrderPlacingFragment_MembersInjector.injectTransferRepository(fragment, AppComponentImpl.this.createProductStore());
            return fragment;
        }

        @Override
        public void inject(TransferOrderPlacingFragment fragment) {
            injectTransferOrderPlacingFragment(fragment);
        }

        private TransferOrderPlacingFragmentSubcomponentImpl(TransferOrderPlacingFragment fragment) {}
    }

    private final class TransferOrderPlacingFragmentSubcomponentFactory implements TransferOrderPlacingFragmentSubcomponent.Factory {
        @Override
        public TransferOrderPlacingFragmentSubcomponent create(TransferOrderPlacingFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new TransferOrderPlacingFragmentSubcomponentImpl(fragment);
        }
    }

    private final class TransferProductDetailActivitySubcomponentImpl implements TransferProductDetailSubcomponent {
        private TransferProductDetailActivity injectTransferProductDetailActivity(TransferProductDetailActivity activity) {
            // The activity and its presenter each receive a transfer manager from their own
            // createProductStore call. Whether the two are the same object depends on that method.
            TransferProductDetailActivity_MembersInjector.injectTransferRepository(activity, AppComponentImpl.this.createProductStore());
            // The presenter passed in already has its transfer manager, because
            // getTransferProductDetailPresenter fills it before returning.
            TransferProductDetailActivity_MembersInjector.injectPresenter(activity, getTransferProductDetailPresenter());
            return activity;
        }

        private TransferProductPresenter injectTransferProductDetailPresenter(TransferProductPresenter presenter) {
            TransferProductPresenter_MembersInjector.injectWarehouseStore(presenter, AppComponentImpl.this.createProductStore());
            return presenter;
        }

        /**
         * A new presenter per call, so each activity instance gets its own.
         */
        private TransferProductPresenter getTransferProductDetailPresenter() {
            TransferProductPresenter presenter = TransferProductPresenter_Factory.newInstance();
            injectTransferProductDetailPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(TransferProductDetailActivity activity) {
            injectTransferProductDetailActivity(activity);
        }

        private TransferProductDetailActivitySubcomponentImpl(TransferProductDetailActivity activity) {}
    }

    private final class TransferProductDetailActivitySubcomponentFactory implements TransferProductDetailSubcomponent.Factory {
        @Override
        public TransferProductDetailSubcomponent create(TransferProductDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TransferProductDetailActivitySubcomponentImpl(activity);
        }
    }

    private final class StockOrderPrintLabelActivitySubcomponentImpl implements StockOrderPrintLabelSubcomponent {
        private StockOrderPrintLabelActivity injectStockOrderPrintLabelActivity(StockOrderPrintLabelActivity activity) {
            // The product manager goes straight to the activity. The presenter receives the
            // stock-order and print managers instead.
            StockOrderPrintLabelActivityMembersInjector.injectRepository(activity, AppComponentImpl.this.createProductManager());
            StockOrderPrintLabelActivityMembersInjector.injectPresenter(activity, getStockOrderPrintPresenter());
            return activity;
        }

        private StockOrderPrintPresenter injectStockOrderPrintPresenter(StockOrderPrintPresenter presenter) {
            // Both managers are set before the presenter reaches the activity. A presenter made by
            // newInstance alone has neither.
            StockOrderPrintPresenterMembersInjector.injectCartManager(presenter, AppComponentImpl.this.createPrintConfigFactory());
            StockOrderPrintPresenterMembersInjector.injectPrintRepository(presenter, AppComponentImpl.this.createFundStore());
            return presenter;
        }

        /**
         * A new presenter per call, filled before it is returned.
         */
        private StockOrderPrintPresenter getStockOrderPrintPresenter() {
            StockOrderPrintPresenter presenter = StockOrderPrintPresenterFactory.newInstance();
            injectStockOrderPrintPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(StockOrderPrintLabelActivity activity) {
            injectStockOrderPrintLabelActivity(activity);
        }

        private StockOrderPrintLabelActivitySubcomponentImpl(StockOrderPrintLabelActivity activity) {}
    }

    private final class StockOrderPrintLabelActivitySubcomponentFactory implements StockOrderPrintLabelSubcomponent.Factory {
        @Override
        public StockOrderPrintLabelSubcomponent create(StockOrderPrintLabelActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StockOrderPrintLabelActivitySubcomponentImpl(activity);
        }
    }

    private final class BatchPrintLabelActivitySubcomponentImpl implements BatchPrintLabelActivitySubcomponent {
        /**
         * Methods are declared in a different order from the other subcomponents, but the calls
         * still run newInstance, then member injection, then assignment to the activity.
         */
        private BatchPrintLabelPresenterImpl getBatchPrintLabelPresenter() {
            BatchPrintLabelPresenterImpl presenter = BatchPrintLabelPresenterProvider.create();
            injectBatchPrintLabelPresenter(presenter);
            return presenter;
        }

        /**
         * The activity's presenter is separate from the one built for BatchPrintLabelFragment. An
         * activity and its fragment do not share a presenter through injection.
         */
        private BatchPrintLabelActivity injectBatchPrintLabelActivity(BatchPrintLabelActivity activity) {
            BatchPrintLabelActivityMembersInjector.injectPresenter(activity, getBatchPrintLabelPresenter());
            return activity;
        }

        /**
         * The print manager and product manager are both set here. The activity itself gets no
         * manager directly.
         */
        private BatchPrintLabelPresenterImpl injectBatchPrintLabelPresenter(BatchPrintLabelPresenterImpl presenter) {
            BatchPrintLabelPresenterMembersInjector.injectPrintApi(presenter, AppComponentImpl.this.createFundStore());
            BatchPrintLabelPresenterMembersInjector.injectProductApi(presenter, AppComponentImpl.this.createProductManager());
            return presenter;
        }

        @Override
        public void inject(BatchPrintLabelActivity activity) {
            injectBatchPrintLabelActivity(activity);
        }

        private BatchPrintLabelActivitySubcomponentImpl(BatchPrintLabelActivity activity) {}
    }

    private final class BatchPrintLabelActivitySubcomponentFactory implements BatchPrintLabelActivitySubcomponent.Factory {
        @Override
        public BatchPrintLabelActivitySubcomponent create(BatchPrintLabelActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BatchPrintLabelActivitySubcomponentImpl(activity);
        }
    }

    private final class BatchPrintLabelFragmentSubcomponentImpl implements BatchPrintLabelFragmentSubcomponent {
        /**
         * Same wiring as the batch-print activity subcomponent, but the presenter is a separate
         * instance.
         */
        private BatchPrintLabelPresenterImpl getBatchPrintLabelPresenter() {
            BatchPrintLabelPresenterImpl presenter = BatchPrintLabelPresenterProvider.create();
            injectBatchPrintLabelPresenter(presenter);
            return presenter;
        }

        private BatchPrintLabelFragment injectBatchPrintLabelFragment(BatchPrintLabelFragment fragment) {
            // The fragment receives a presenter that already holds its print and product managers.
            BatchPrintLabelFragmentMembersInjector.injectPresenter(fragment, getBatchPrintLabelPresenter());
            return fragment;
        }

        private BatchPrintLabelPresenterImpl injectBatchPrintLabelPresenter(BatchPrintLabelPresenterImpl presenter) {
            BatchPrintLabelPresenterMembersInjector.injectPrintApi(presenter, AppComponentImpl.this.createFundStore());
            BatchPrintLabelPresenterMembersInjector.injectProductApi(presenter, AppComponentImpl.this.createProductManager());
            return presenter;
        }

        @Override
        public void inject(BatchPrintLabelFragment fragment) {
            injectBatchPrintLabelFragment(fragment);
        }

        private BatchPrintLabelFragmentSubcomponentImpl(BatchPrintLabelFragment fragment) {}
    }

    private final class BatchPrintLabelFragmentSubcomponentFactory implements BatchPrintLabelFragmentSubcomponent.Factory {
        @Override
        public BatchPrintLabelFragmentSubcomponent create(BatchPrintLabelFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BatchPrintLabelFragmentSubcomponentImpl(fragment);
        }
    }

    private final class PrintTemplateListActivitySubcomponentImpl implements PrintTemplateListActivitySubcomponent {
        private PrintTemplateListActivity injectPrintTemplateListActivity(PrintTemplateListActivity activity) {
            // The corporation manager is the only member set on this activity.
            PrintTemplateListActivity_MembersInjector.injectSpecRepository(activity, AppComponentImpl.this.createCommonFactory());
            return activity;
        }

        @Override
        public void inject(PrintTemplateListActivity activity) {
            injectPrintTemplateListActivity(activity);
        }

        private PrintTemplateListActivitySubcomponentImpl(PrintTemplateListActivity activity) {}
    }

    private final class PrintTemplateListActivitySubcomponentFactory implements PrintTemplateListActivitySubcomponent.Factory {
        @Override
        public PrintTemplateListActivitySubcomponent create(PrintTemplateListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PrintTemplateListActivitySubcomponentImpl(activity);
        }
    }

    private final class CopyProductEntranceActivitySubcomponentImpl implements CopyProductEntranceSubcomponent {
        private CopyProductEntranceActivity injectCopyProductEntranceActivity(CopyProductEntranceActivity activity) {
            // The presenter comes from its factory with no members injected, a new one per inject
            // call.
            CopyProductEntranceActivity_MembersInjector.injectPresenter(activity, CopyProductEntrancePresenterImpl_Factory.newInstance());
            return activity;
        }

        @Override
        public void inject(CopyProductEntranceActivity activity) {
            injectCopyProductEntranceActivity(activity);
        }

        private CopyProductEntranceActivitySubcomponentImpl(CopyProductEntranceActivity activity) {}
    }

    private final class CopyProductEntranceActivitySubcomponentFactory implements CopyProductEntranceSubcomponent.Factory {
        @Override
        public CopyProductEntranceSubcomponent create(CopyProductEntranceActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CopyProductEntranceActivitySubcomponentImpl(activity);
        }
    }

    private final class StockOrderListFragmentSubcomponentImpl implements StockOrderListFragmentSubcomponent {
        /**
         * The presenter is built and filled first, then the corporation manager is set. Neither
         * assignment reads the other.
         */
        private StockOrderListFragment injectStockOrderListFragment(StockOrderListFragment fragment) {
            StockOrderListFragmentInjector.injectPresenter(fragment, getStockOrderListPresenter());
            StockOrderListFragmentInjector.injectManager(fragment, AppComponentImpl.this.createCommonFactory());
            return fragment;
        }

        private StockOrderListPresenter injectStockOrderListPresenter(StockOrderListPresenter presenter) {
            StockOrderListPresenterMembersInjector.injectStockOrderModel(presenter, AppComponentImpl.this.createPrintConfigFactory());
            // The fragment and its presenter each receive a corporation manager from their own
            // createCommonFactory call.
            StockOrderListPresenterMembersInjector.injectCorporationModel(presenter, AppComponentImpl.this.createCommonFactory());
            // The module checker is read from the outer provider each time a presenter is built.
            StockOrderListPresenterMembersInjector.injectPermissionHelper(presenter, AppComponentImpl.this.moduleCheckerProvider.get());
            return presenter;
        }

        /**
         * A new presenter per call, filled before it is returned.
         */
        private StockOrderListPresenter getStockOrderListPresenter() {
            StockOrderListPresenter presenter = StockOrderListPresenterFactory.newInstance();
            injectStockOrderListPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(StockOrderListFragment fragment) {
            injectStockOrderListFragment(fragment);
        }

        private StockOrderListFragmentSubcomponentImpl(StockOrderListFragment fragment) {}
    }

    private final class StockOrderListFragmentSubcomponentFactory implements StockOrderListFragmentSubcomponent.Factory {
        @Override
        public StockOrderListFragmentSubcomponent create(StockOrderListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new StockOrderListFragmentSubcomponentImpl(fragment);
        }
    }

    private final class NewEditStockActivitySubcomponentImpl implements NewEditStockSubcomponent {
        private NewEditStockActivity injectNewEditStockActivity(NewEditStockActivity activity) {
            // The module checker is the only member set on this activity. It is read from the
            // outer provider at injection time.
            NewEditStockActivityMembersInjector.injectUtils(activity, AppComponentImpl.this.moduleCheckerProvider.get());
            return activity;
        }

        @Override
        public void inject(NewEditStockActivity activity) {
            injectNewEditStockActivity(activity);
        }

        private NewEditStockActivitySubcomponentImpl(NewEditStockActivity activity) {}
    }

    private final class NewEditStockActivitySubcomponentFactory implements NewEditStockSubcomponent.Factory {
        @Override
        public NewEditStockSubcomponent create(NewEditStockActivity activity) {
            Preconditions.checkNotNull(activity);
            return new NewEditStockActivitySubcomponentImpl(activity);
        }
    }

    private final class StockCountSearchProductListFragmentSubcomponentImpl implements StockCountSearchProductListFragmentSubcomponent {
        private StockCountSearchProductListFragment injectStockCountSearchProductListFragment(StockCountSearchProductListFragment fragment) {
            // The presenter already holds its data manager when it is assigned to the fragment.
            StockCountSearchFragmentInjector.injectPresenter(fragment, getStockCountSearchProductListPresenter());
            return fragment;
        }

        private ProductListPresenter2 injectStockCountSearchProductListPresenter(ProductListPresenter2 presenter) {
            com.cytatix.operator.biz.product.list.ProductListPresenterMembersInjector.injectProductModel(presenter, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return presenter;
        }

        /**
         * A new presenter per call. Fragments injected through this subcomponent do not share one.
         */
        private ProductListPresenter2 getStockCountSearchProductListPresenter() {
            ProductListPresenter2 presenter = ProductListPresenterFactory2.newProductListPresenter();
            injectStockCountSearchProductListPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(StockCountSearchProductListFragment fragment) {
            injectStockCountSearchProductListFragment(fragment);
        }

        private StockCountSearchProductListFragmentSubcomponentImpl(StockCountSearchProductListFragment fragment) {}
    }

    /**
     * Rejects a null fragment before any subcomponent is built.
     */
    private final class StockCountSearchProductListFragmentSubcomponentFactory implements StockCountSearchProductListFragmentSubcomponent.Factory {
        @Override
        public StockCountSearchProductListFragmentSubcomponent create(StockCountSearchProductListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new StockCountSearchProductListFragmentSubcomponentImpl(fragment);
        }
    }

    private final class StockCountOrderDetailActivitySubcomponentImpl implements StockCountOrderDetailActivitySubcomponent {
        private StockCountOrderDetailActivity injectStockCountOrderDetailActivity(StockCountOrderDetailActivity activity) {
            StockCountOrderDetailActivity_MembersInjector.injectPresenter(activity, createPresenter());
            return activity;
        }
        @Override
        public void inject(StockCountOrderDetailActivity activity){
            injectStockCountOrderDetailActivity(activity);
        }
        /**
         * Sets the data manager only after the factory has built the presenter, so the presenter's
         * constructor cannot use it yet.
         */
        private StockCountSheetPresenter injectPresenterDependencies(StockCountSheetPresenter instance){
            StockCountSheetPresenter_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return instance;
        }
        /**
         * Builds the presenter through its factory and then fills in its fields. Creating and
         * injecting must stay in this order, or the presenter would be handed out without its data
         * manager.
         */
        private StockCountSheetPresenter createPresenter(){
            StockCountSheetPresenter result0 = com.cytatix.operator.biz.warehouse.stockCount.StockCountSheetPresenterFactory.create();
            injectPresenterDependencies(result0);
            return result0;
        }
        /**
         * The activity argument is not stored. The subcomponent keeps no per-screen state, so it
         * would behave the same for any activity of this type.
         */
        private StockCountOrderDetailActivitySubcomponentImpl(StockCountOrderDetailActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each StockCountOrderDetailActivity. A null activity
     * fails here with NullPointerException before any subcomponent is built.
     */
    private final class StockCountOrderDetailSubcomponentBuilder implements StockCountOrderDetailActivitySubcomponent.Factory{
        @Override
        public StockCountOrderDetailActivitySubcomponent create(StockCountOrderDetailActivity activity){
            Preconditions.checkNotNull(activity);
            return new StockCountOrderDetailActivitySubcomponentImpl(activity);
        }
    }
    /**
     * Injects StockCountFragment: first the fragment's own data manager, then a freshly assembled
     * list presenter.
     */
    private final class StockCountSubcomponentImpl implements StockCountFragmentSubcomponent{
        @Override
        public void inject(StockCountFragment fragment){
            injectFragment(fragment);
        }
        /**
         * The data manager goes into the fragment before the presenter is built. Each comes from
         * its own provideDataManager(appModule) call.
         */
        private StockCountFragment injectFragment(StockCountFragment instance){
            com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            StockCountFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
        /**
         * The presenter's dependency is set after construction, so it is not yet available while
         * StockCountListPresenter is being created.
         */
        private StockCountListPresenter injectPresenterDependencies(StockCountListPresenter instance){
            com.cytatix.operator.biz.warehouse.stockCount.PresenterMembersInjector.injectDependency(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return instance;
        }
        /**
         * The factory's return value is typed StockCountListPresenter. Any change to that factory
         * has to keep this type, or this method no longer compiles.
         */
        private StockCountListPresenter createPresenter(){
            StockCountListPresenter result0 = com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenterFactory.create();
            injectPresenterDependencies(result0);
            return result0;
        }
        /**
         * The fragment passed in is dropped, so this injector carries no per-fragment state.
         */
        private StockCountSubcomponentImpl(StockCountFragment fragment){
            
        }
    }
    /**
     * Factory that makes the injector for each StockCountFragment. A null fragment fails here with
     * NullPointerException.
     */
    private final class StockCountSubcomponentBuilder implements StockCountFragmentSubcomponent.Factory{
        @Override
        public StockCountFragmentSubcomponent create(StockCountFragment fragment){
            Preconditions.checkNotNull(fragment);
            return new StockCountSubcomponentImpl(fragment);
        }
    }
    /**
     * Injects CopyProductDetailActivity with a presenter from its factory alone. No data manager
     * is injected into it at this level.
     */
    private final class CopyProductDetailSubcomponentImpl implements CopyProductDetailSubcomponent{
        @Override
        public void inject(CopyProductDetailActivity activity){
            injectActivity(activity);
        }
        /**
         * Unlike the other copy-product screens, no member injection follows create(), so the
         * presenter receives nothing further here.
         */
        private CopyProductDetailActivity injectActivity(CopyProductDetailActivity instance){
            CopyProductDetailActivityMembersInjector.injectPresenter(instance, CopyProductDetailPresenterImpl_Factory.newInstance());
            return instance;
        }
        private CopyProductDetailSubcomponentImpl(CopyProductDetailActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each CopyProductDetailActivity. A null activity is
     * rejected with NullPointerException.
     */
    private final class CopyProductDetailSubcomponentBuilder implements CopyProductDetailSubcomponent.Factory{
        @Override
        public CopyProductDetailSubcomponent create(CopyProductDetailActivity activity){
            Preconditions.checkNotNull(activity);
            return new CopyProductDetailSubcomponentImpl(activity);
        }
    }
    /**
     * Injects two fields: the CorporationManager under the name settingsManager, and a batch
     * presenter.
     */
    private final class CopyProductPriceSettingSubcomponentImpl implements CopyProductPriceSettingActivitySubcomponent{
        @Override
        public void inject(CopyProductPriceSettingActivity activity){
            injectActivity(activity);
        }
        private CopyProductPriceSettingActivity injectActivity(CopyProductPriceSettingActivity instance){
            // createCommonFactory() returns a CorporationManager, which fills the settingsManager
            // slot.
            CopyProductPriceSettingActivityMembersInjector.injectSettingsManager(instance, AppComponentImpl.this.createCommonFactory());
            // The batch presenter is used as the factory returns it, with no member injection
            // after it.
            CopyProductPriceSettingActivityMembersInjector.injectBatchPresenter(instance, com.cytatix.operator.biz.product.copyArchive.CopyProductBatchPresenterFactory.provideInstance());
            return instance;
        }
        private CopyProductPriceSettingSubcomponentImpl(CopyProductPriceSettingActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each CopyProductPriceSettingActivity. A null activity is
     * rejected with NullPointerException.
     */
    private final class CopyProductPriceSettingSubcomponentBuilder implements CopyProductPriceSettingActivitySubcomponent.Factory{
        @Override
        public CopyProductPriceSettingActivitySubcomponent create(CopyProductPriceSettingActivity activity){
            Preconditions.checkNotNull(activity);
            return new CopyProductPriceSettingSubcomponentImpl(activity);
        }
    }
    /**
     * Injects CopyProductSettingActivity with a settings presenter that receives its data manager
     * after construction.
     */
    private final class CopyProductSettingSubcomponentImpl implements CopyProductSettingActivitySubcomponent{
        @Override
        public void inject(CopyProductSettingActivity activity){
            injectActivity(activity);
        }
        private CopyProductSettingActivity injectActivity(CopyProductSettingActivity instance){
            CopyProductSettingActivityMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
        /**
         * The data manager arrives only after CopyProductSettingPresenterImpl_Factory.newInstance()
         * returns, so it must not be used from the presenter's constructor.
         */
        private CopyProductSettingPresenterImpl injectPresenterDependencies(CopyProductSettingPresenterImpl instance){
            CopyProductSettingPresenterImpl_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return instance;
        }
        private CopyProductSettingPresenterImpl createPresenter(){
            CopyProductSettingPresenterImpl result0 = CopyProductSettingPresenterImpl_Factory.newInstance();
            injectPresenterDependencies(result0);
            return result0;
        }
        private CopyProductSettingSubcomponentImpl(CopyProductSettingActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each CopyProductSettingActivity. A null activity is
     * rejected with NullPointerException.
     */
    private final class CopyProductSettingSubcomponentBuilder implements CopyProductSettingActivitySubcomponent.Factory{
        @Override
        public CopyProductSettingActivitySubcomponent create(CopyProductSettingActivity activity){
            Preconditions.checkNotNull(activity);
            return new CopyProductSettingSubcomponentImpl(activity);
        }
    }
    /**
     * Injects CopyProductListFragment with a list presenter whose repository is the data manager.
     */
    private final class CopyProductListSubcomponentImpl implements CopyProductListFragmentSubcomponent{
        @Override
        public void inject(CopyProductListFragment fragment){
            injectFragment(fragment);
        }
        private CopyProductListFragment injectFragment(CopyProductListFragment instance){
            CopyProductListFragmentMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
        /**
         * The data manager fills the presenter's repository field, not a field named dataManager.
         */
        private CopyProductListPresenter injectPresenterDependencies(CopyProductListPresenter instance){
            CopyProductListPresenterMembersInjector.injectRepository(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return instance;
        }
        private CopyProductListPresenter createPresenter(){
            CopyProductListPresenter result0 = com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenterFactory.provideInstance();
            injectPresenterDependencies(result0);
            return result0;
        }
        private CopyProductListSubcomponentImpl(CopyProductListFragment fragment){
            
        }
    }
    /**
     * Factory that makes the injector for each CopyProductListFragment. A null fragment is
     * rejected with NullPointerException.
     */
    private final class CopyProductListSubcomponentBuilder implements CopyProductListFragmentSubcomponent.Factory{
        @Override
        public CopyProductListFragmentSubcomponent create(CopyProductListFragment fragment){
            Preconditions.checkNotNull(fragment);
            return new CopyProductListSubcomponentImpl(fragment);
        }
    }
    /**
     * Injects CopyProductActivity with a presenter whose repository is the data manager, set after
     * construction.
     */
    private final class CopyProductSubcomponentImpl implements CopyProductActivitySubcomponent{
        @Override
        public void inject(CopyProductActivity activity){
            injectActivity(activity);
        }
        private CopyProductActivity injectActivity(CopyProductActivity instance){
            CopyProductActivityMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
        private CopyProductPresenter injectPresenterDependencies(CopyProductPresenter instance){
            CopyProductPresenterMembersInjector.injectRepository(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return instance;
        }
        private CopyProductPresenter createPresenter(){
            CopyProductPresenter result0 = com.cytatix.operator.biz.product.copyArchive.CopyProductPresenterFactory.provideInstance();
            injectPresenterDependencies(result0);
            return result0;
        }
        private CopyProductSubcomponentImpl(CopyProductActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each CopyProductActivity. A null activity is rejected
     * with NullPointerException.
     */
    private final class CopyProductSubcomponentBuilder implements CopyProductActivitySubcomponent.Factory{
        @Override
        public CopyProductActivitySubcomponent create(CopyProductActivity activity){
            Preconditions.checkNotNull(activity);
            return new CopyProductSubcomponentImpl(activity);
        }
    }
    /**
     * Injects StockProductDetailActivity with a StockCountProductPresenter that has both a
     * remote-side and a local-side manager.
     */
    private final class StockProductDetailActivitySubcomponentImpl implements StockProductDetailActivitySubcomponent{
        @Override
        public void inject(StockProductDetailActivity activity){
            injectActivity(activity);
        }
        private StockProductDetailActivity injectActivity(StockProductDetailActivity instance){
            com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailActivityMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
        /**
         * Two fields are set. dataManager comes from provideDataManager(appModule).
         * localDataManager is the ProductManager that createProductManager() returns.
         */
        private StockCountProductPresenter injectPresenterDependencies(StockCountProductPresenter instance){
            StockCountProductPresenter_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            StockCountProductPresenter_MembersInjector.injectLocalDataManager(instance, AppComponentImpl.this.createProductManager());
            return instance;
        }
        private StockCountProductPresenter createPresenter(){
            StockCountProductPresenter result0 = com.cytatix.operator.biz.warehouse.stockCount.StockCountProductPresenterFactory.create();
            injectPresenterDependencies(result0);
            return result0;
        }
        private StockProductDetailActivitySubcomponentImpl(StockProductDetailActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each StockProductDetailActivity. A null activity is
     * rejected with NullPointerException.
     */
    private final class StockProductDetailActivitySubcomponentBuilder implements StockProductDetailActivitySubcomponent.Factory{
        @Override
        public StockProductDetailActivitySubcomponent create(StockProductDetailActivity activity){
            Preconditions.checkNotNull(activity);
            return new StockProductDetailActivitySubcomponentImpl(activity);
        }
    }
    /**
     * Injects WatermarkActivity with a presenter built by its constructor and with a
     * CorporationManager.
     */
    private final class WatermarkSubcomponentImpl implements WatermarkActivitySubcomponent{
        @Override
        public void inject(WatermarkActivity activity){
            injectActivity(activity);
        }
        /**
         * The presenter is injected before the manager. The activity's manager and the presenter's
         * manager come from two separate createCommonFactory() calls.
         */
        private WatermarkActivity injectActivity(WatermarkActivity instance){
            WatermarkActivity_MembersInjector.injectPresenter(instance, createPresenter());
            WatermarkActivity_MembersInjector.injectCorporationManager(instance, AppComponentImpl.this.createCommonFactory());
            return instance;
        }
        /**
         * Constructor injection: the CorporationManager is present from construction on, unlike
         * the presenters that are member-injected above.
         */
        private WatermarkPresenterImpl createPresenter(){
            WatermarkPresenterImpl result0 = new WatermarkPresenterImpl(AppComponentImpl.this.createCommonFactory());
            return result0;
        }
        private WatermarkSubcomponentImpl(WatermarkActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each WatermarkActivity. A null activity is rejected with
     * NullPointerException.
     */
    private final class WatermarkSubcomponentBuilder implements WatermarkActivitySubcomponent.Factory{
        @Override
        public WatermarkActivitySubcomponent create(WatermarkActivity activity){
            Preconditions.checkNotNull(activity);
            return new WatermarkSubcomponentImpl(activity);
        }
    }
    /**
     * Injects StockOrderDetailNewActivity with four fields: presenter, module checker,
     * CorporationManager and StockManager.
     */
    private final class StockOrderDetailNewActivitySubcomponentImpl implements StockOrderDetailNewActivitySubcomponent{
        @Override
        public void inject(StockOrderDetailNewActivity activity){
            injectActivity(activity);
        }
        private StockOrderDetailNewActivity injectActivity(StockOrderDetailNewActivity instance){
            StockOrderDetailNewActivity_MembersInjector.injectPresenter(instance, createPresenter());
            // The ModuleChecker is fetched from appUtilsProvider on every injection. Whether that
            // yields a shared instance depends on that provider.
            StockOrderDetailNewActivity_MembersInjector.injectPermissionHelper(instance, AppComponentImpl.this.appUtilsProvider.get());
            StockOrderDetailNewActivity_MembersInjector.injectSettingManager(instance, AppComponentImpl.this.createCommonFactory());
            // createPrintConfigFactory() returns a StockManager. The presenter below receives another
            // StockManager from a separate call.
            StockOrderDetailNewActivity_MembersInjector.injectCartManager(instance, AppComponentImpl.this.createPrintConfigFactory());
            return instance;
        }
        /**
         * The StockManager fills the presenter's repository field after the factory has built it.
         */
        private StockOrderDetailPresenter2 injectPresenterDependencies(StockOrderDetailPresenter2 instance){
            StockOrderDetailPresenterMembersInjector.injectRepository(instance, AppComponentImpl.this.createPrintConfigFactory());
            return instance;
        }
        private StockOrderDetailPresenter2 createPresenter(){
            StockOrderDetailPresenter2 result0 = com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenterFactory.newInstance();
            injectPresenterDependencies(result0);
            return result0;
        }
        private StockOrderDetailNewActivitySubcomponentImpl(StockOrderDetailNewActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each StockOrderDetailNewActivity. A null activity is
     * rejected with NullPointerException.
     */
    private final class StockOrderDetailSubcomponentBuilder implements StockOrderDetailNewActivitySubcomponent.Factory{
        @Override
        public StockOrderDetailNewActivitySubcomponent create(StockOrderDetailNewActivity activity){
            Preconditions.checkNotNull(activity);
            return new StockOrderDetailNewActivitySubcomponentImpl(activity);
        }
    }
    /**
     * Injects CustomTypeDialogFragment with a FlowTypePresenter, the same presenter type used by
     * the fund flow type list.
     */
    private final class CustomTypeDialogSubcomponentImpl implements CustomTypeDialogSubcomponent{
        @Override
        public void inject(CustomTypeDialogFragment fragment){
            injectFragment(fragment);
        }
        private CustomTypeDialogFragment injectFragment(CustomTypeDialogFragment instance){
            CustomTypeDialogFragmentMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
        /**
         * Argument order is FinanceManager (getUserStore()) first, then CorporationManager
         * (createCommonFactory()), matching the constructor's parameter order.
         */
        private FlowTypePresenter createPresenter(){
            FlowTypePresenter result0 = new FlowTypePresenter(AppComponentImpl.this.getUserStore(), AppComponentImpl.this.createCommonFactory());
            return result0;
        }
        private CustomTypeDialogSubcomponentImpl(CustomTypeDialogFragment fragment){
            
        }
    }
    /**
     * Factory that makes the injector for each CustomTypeDialogFragment. A null fragment is
     * rejected with NullPointerException.
     */
    private final class CustomTypeDialogSubcomponentBuilder implements CustomTypeDialogSubcomponent.Factory{
        @Override
        public CustomTypeDialogSubcomponent create(CustomTypeDialogFragment fragment){
            Preconditions.checkNotNull(fragment);
            return new CustomTypeDialogSubcomponentImpl(fragment);
        }
    }
    /**
     * Injects CheckOutSettingActivity without a presenter, only two collaborators.
     */
    private final class CheckOutSettingSubcomponentImpl implements CheckOutSettingActivitySubcomponent{
        @Override
        public void inject(CheckOutSettingActivity activity){
            injectActivity(activity);
        }
        private CheckOutSettingActivity injectActivity(CheckOutSettingActivity instance){
            // The CorporationManager fills the printerSettings slot, and the ModuleChecker from
            // appUtilsProvider fills the printHelper slot.
            CheckOutSettingActivityMembersInjector.injectPrinterSettings(instance, AppComponentImpl.this.createCommonFactory());
            CheckOutSettingActivityMembersInjector.injectPrintHelper(instance, AppComponentImpl.this.appUtilsProvider.get());
            return instance;
        }
        private CheckOutSettingSubcomponentImpl(CheckOutSettingActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each CheckOutSettingActivity. A null activity is
     * rejected with NullPointerException.
     */
    private final class CheckOutSettingSubcomponentBuilder implements CheckOutSettingActivitySubcomponent.Factory{
        @Override
        public CheckOutSettingActivitySubcomponent create(CheckOutSettingActivity activity){
            Preconditions.checkNotNull(activity);
            return new CheckOutSettingSubcomponentImpl(activity);
        }
    }
    /**
     * Injects ProductAttrSettingActivity with a presenter and a CorporationManager, each taken
     * from its own createCommonFactory() call.
     */
    private final class ProductAttrSettingSubcomponentImpl implements ProductAttrSettingActivitySubcomponent{
        @Override
        public void inject(ProductAttrSettingActivity activity){
            injectActivity(activity);
        }
        private ProductAttrSettingActivity injectActivity(ProductAttrSettingActivity instance){
            ProductAttrSettingActivityInjector.injectPresenter(instance, createPresenter());
            ProductAttrSettingActivityInjector.injectCorporationManager(instance, AppComponentImpl.this.createCommonFactory());
            return instance;
        }
        private ProductAttrSettingPresenter createPresenter(){
            ProductAttrSettingPresenter result0 = new ProductAttrSettingPresenter(AppComponentImpl.this.createCommonFactory());
            return result0;
        }
        private ProductAttrSettingSubcomponentImpl(ProductAttrSettingActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each ProductAttrSettingActivity. A null activity is
     * rejected with NullPointerException.
     */
    private final class ProductAttrSettingSubcomponentBuilder implements ProductAttrSettingActivitySubcomponent.Factory{
        @Override
        public ProductAttrSettingActivitySubcomponent create(ProductAttrSettingActivity activity){
            Preconditions.checkNotNull(activity);
            return new ProductAttrSettingSubcomponentImpl(activity);
        }
    }
    /**
     * Injects ReplenishmentActivity with a presenter holding three managers, plus the activity's
     * own StockManager.
     */
    private final class ReplenishmentSubcomponentImpl implements ReplenishmentActivitySubcomponent{
        @Override
        public void inject(ReplenishmentActivity activity){
            injectActivity(activity);
        }
        private ReplenishmentActivity injectActivity(ReplenishmentActivity instance){
            ReplenishmentActivityMembersInjector.injectPresenter(instance, createPresenter());
            ReplenishmentActivityMembersInjector.injectStockManager(instance, AppComponentImpl.this.createPrintConfigFactory());
            return instance;
        }
        /**
         * Constructor order is ProductManager, CorporationManager, StockManager (from
         * createProductManager, createCommonFactory and createPrintConfigFactory). Swapping these
         * calls breaks compilation only if the parameter types differ.
         */
        private ReplenishmentPresenter createPresenter(){
            ReplenishmentPresenter result0 = new ReplenishmentPresenter(AppComponentImpl.this.createProductManager(), AppComponentImpl.this.createCommonFactory(), AppComponentImpl.this.createPrintConfigFactory());
            return result0;
        }
        private ReplenishmentSubcomponentImpl(ReplenishmentActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each ReplenishmentActivity. A null activity is rejected
     * with NullPointerException.
     */
    private final class ReplenishmentSubcomponentBuilder implements ReplenishmentActivitySubcomponent.Factory{
        @Override
        public ReplenishmentActivitySubcomponent create(ReplenishmentActivity activity){
            Preconditions.checkNotNull(activity);
            return new ReplenishmentSubcomponentImpl(activity);
        }
    }
    /**
     * Injects TargetClientFragment with a presenter that receives a CorporationManager through its
     * constructor.
     */
    private final class TargetClientSubcomponentImpl implements TargetClientFragmentSubcomponent{
        @Override
        public void inject(TargetClientFragment fragment){
            injectFragment(fragment);
        }
        private TargetClientFragment injectFragment(TargetClientFragment instance){
            TargetClientFragmentInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
        private TargetClientPresenter createPresenter(){
            TargetClientPresenter result0 = new TargetClientPresenter(AppComponentImpl.this.createCommonFactory());
            return result0;
        }
        private TargetClientSubcomponentImpl(TargetClientFragment fragment){
            
        }
    }
    /**
     * Factory that makes the injector for each TargetClientFragment. A null fragment is rejected
     * with NullPointerException.
     */
    private final class TargetClientSubcomponentBuilder implements TargetClientFragmentSubcomponent.Factory{
        @Override
        public TargetClientFragmentSubcomponent create(TargetClientFragment fragment){
            Preconditions.checkNotNull(fragment);
            return new TargetClientSubcomponentImpl(fragment);
        }
    }
    /**
     * Injects StockProductDetailFragment directly with two managers and no presenter.
     */
    private final class StockProductDetailFragmentSubcomponentImpl implements StockProductDetailFragmentSubcomponent{
        @Override
        public void inject(StockProductDetailFragment fragment){
            injectFragment(fragment);
        }
        private StockProductDetailFragment injectFragment(StockProductDetailFragment instance){
            // The CorporationManager comes from createCommonFactory(), and the ProductManager from
            // createProductManager().
            StockProductDetailFragmentMembersInjector.injectWarehouseManager(instance, AppComponentImpl.this.createCommonFactory());
            StockProductDetailFragmentMembersInjector.injectStockRepository(instance, AppComponentImpl.this.createProductManager());
            return instance;
        }
        private StockProductDetailFragmentSubcomponentImpl(StockProductDetailFragment fragment){
            
        }
    }
    /**
     * Factory that makes the injector for each StockProductDetailFragment. A null fragment is
     * rejected with NullPointerException.
     */
    private final class StockProductDetailFragmentSubcomponentBuilder implements StockProductDetailFragmentSubcomponent.Factory{
        @Override
        public StockProductDetailFragmentSubcomponent create(StockProductDetailFragment fragment){
            Preconditions.checkNotNull(fragment);
            return new StockProductDetailFragmentSubcomponentImpl(fragment);
        }
    }
    /**
     * Injects VipWebViewActivity with only an API manager.
     */
    private final class VipWebViewSubcomponentImpl implements VipWebViewSubcomponent{
        @Override
        public void inject(VipWebViewActivity activity){
            injectActivity(activity);
        }
        private VipWebViewActivity injectActivity(VipWebViewActivity instance){
            // The API manager is derived from appModule, the same module the data manager calls
            // use.
            VipWebViewActivityMembersInjector.injectApiManager(instance, AppModule_ProvideApiManagerFactory.proxyProvideApiManager(AppComponentImpl.this.appModule));
            return instance;
        }
        private VipWebViewSubcomponentImpl(VipWebViewActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each VipWebViewActivity. A null activity is rejected
     * with NullPointerException.
     */
    private final class VipWebViewSubcomponentBuilder implements VipWebViewSubcomponent.Factory{
        @Override
        public VipWebViewSubcomponent create(VipWebViewActivity activity){
            Preconditions.checkNotNull(activity);
            return new VipWebViewSubcomponentImpl(activity);
        }
    }
    /**
     * Injects DeliveryPrintEntryActivity with the PrintManager only.
     */
    private final class DeliveryPrintEntrySubcomponentImpl implements DeliveryPrintEntrySubcomponent{
        @Override
        public void inject(DeliveryPrintEntryActivity activity){
            injectActivity(activity);
        }
        private DeliveryPrintEntryActivity injectActivity(DeliveryPrintEntryActivity instance){
            // The unqualified createFundStore() resolves to the outer class's method and returns a
            // PrintManager.
            DeliveryPrintEntryActivityInjector.injectPrintManager(instance, createFundStore());
            return instance;
        }
        private DeliveryPrintEntrySubcomponentImpl(DeliveryPrintEntryActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each DeliveryPrintEntryActivity. A null activity is
     * rejected with NullPointerException.
     */
    private final class DeliveryPrintEntrySubcomponentBuilder implements DeliveryPrintEntrySubcomponent.Factory{
        @Override
        public DeliveryPrintEntrySubcomponent create(DeliveryPrintEntryActivity activity){
            Preconditions.checkNotNull(activity);
            return new DeliveryPrintEntrySubcomponentImpl(activity);
        }
    }
    /**
     * Injects DeliverPrintTemplateActivity with a presenter and a PrintManager. The presenter
     * receives its own PrintManager from a separate createFundStore() call.
     */
    private final class DeliverPrintTemplateSubcomponentImpl implements DeliverPrintTemplateActivitySubcomponent{
        @Override
        public void inject(DeliverPrintTemplateActivity activity){
            injectActivity(activity);
        }
        private DeliverPrintTemplateActivity injectActivity(DeliverPrintTemplateActivity instance){
            DeliverPrintTemplateActivityInjector.injectPresenter(instance, createPresenter());
            DeliverPrintTemplateActivityInjector.injectPrintManager(instance, createFundStore());
            return instance;
        }
        private DeliverPrintTemplatePresenterImpl createPresenter(){
            DeliverPrintTemplatePresenterImpl result0 = new DeliverPrintTemplatePresenterImpl(AppComponentImpl.this.createFundStore());
            return result0;
        }
        private DeliverPrintTemplateSubcomponentImpl(DeliverPrintTemplateActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each DeliverPrintTemplateActivity. A null activity is
     * rejected with NullPointerException.
     */
    private final class DeliverPrintTemplateSubcomponentBuilder implements DeliverPrintTemplateActivitySubcomponent.Factory{
        @Override
        public DeliverPrintTemplateActivitySubcomponent create(DeliverPrintTemplateActivity activity){
            Preconditions.checkNotNull(activity);
            return new DeliverPrintTemplateSubcomponentImpl(activity);
        }
    }
    private final class DeliverPrintSettingSubcomponentImpl implements DeliverPrintSettingActivitySubcomponent{
        private DeliverPrintSettingActivity injectActivity(DeliverPrintSettingActivity instance){
            DeliverPrintSettingActivityMembersInjector.injectPrintManager(instance, createFundStore());
            DeliverPrintSettingActivityMembersInjector.injectDeliverPrintSettingPresenter(instance, new DeliverPrintSettingPresenter());
            return instance;
        }
        /**
         * The activity passed in is not kept. inject receives the activity again and fills that
         * one, so nothing ties this subcomponent to the instance it was created for.
         */
        private DeliverPrintSettingSubcomponentImpl(DeliverPrintSettingActivity activity) {

        }

        @Override
        public void inject(DeliverPrintSettingActivity activity) {
            injectActivity(activity);
        }
    }

    private final class DeliverPrintSettingSubcomponentBuilder implements DeliverPrintSettingActivitySubcomponent.Factory {
        @Override
        public DeliverPrintSettingActivitySubcomponent create(DeliverPrintSettingActivity activity) {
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
        public SkuPriceEditActivitySubcomponent create(SkuPriceEditActivity activity) {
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
            com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivityMembersInjector.injectMembers(activity, AppComponentImpl.this.createFundStore());
            return activity;
        }

        @Override
        public void inject(LanguageSettingActivity activity) {
            injectActivity(activity);
        }
    }

    private final class LanguageSettingSubcomponentBuilder implements LanguageSettingActivitySubcomponent.Factory {
        @Override
        public LanguageSettingActivitySubcomponent create(LanguageSettingActivity activity) {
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
        public ElectronicBillActivitySubcomponent create(ElectronicBillActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ElectronicBillSubcomponentImpl(activity);
        }
    }

    private final class AddCustomerSubcomponentImpl implements AddCustomerSubcomponent {
        private AddCustomerSubcomponentImpl(AddCustomerActivity activity) {

        }

        private AddCustomerActivity injectActivity(AddCustomerActivity activity) {
            com.cytatix.operator.biz.customer.edit.AddCustomerActivityMembersInjector.injectCustomerService(activity, AppComponentImpl.this.createCommonFactory());
            // The corporation manager is set before the session. Neither value is derived from the
            // other, so the order only matters if the injector methods themselves have side
            // effects.
            com.cytatix.operator.biz.customer.edit.AddCustomerActivityMembersInjector.injectSession(activity, SessionFactory.provideSession(AppComponentImpl.this.appModule));
            return activity;
        }

        @Override
        public void inject(AddCustomerActivity activity) {
            injectActivity(activity);
        }
    }

    private final class AddCustomerSubcomponentBuilder implements AddCustomerSubcomponent.Factory {
        @Override
        public AddCustomerSubcomponent create(AddCustomerActivity activity) {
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
        public AutoPrintTemplateActivitySubcomponent create(AutoPrintTemplateActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AutoPrintTemplateSubcomponentImpl(activity);
        }
    }

    private final class AddDistributionSubcomponentImpl implements AddDistributionSubcomponent {
        private AddDistributionSubcomponentImpl(AddDistributionActivity activity) {

        }

        private com.cytatix.operator.biz.delivery.express.distribution.DistributionPresenterImpl createDistributionPresenter() {
            // The order manager is handed straight to the presenter constructor.
            return new com.cytatix.operator.biz.delivery.express.distribution.DistributionPresenterImpl(AppComponentImpl.this.createOrderManager());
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

    private final class AddDistributionSubcomponentBuilder implements AddDistributionSubcomponent.Factory {
        @Override
        public AddDistributionSubcomponent create(AddDistributionActivity activity) {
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
        public CloudCustomSubcomponent create(CloudCustomActivity activity) {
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
        public ComboDeliveryOperationActivitySubcomponent create(ComboDeliveryOperationActivity activity) {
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
        private com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenterImpl createPresenter() {
            com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenterImpl presenter = com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenterImpl_Factory.create();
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
            // The product manager slot is filled from createProductManager().
            com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyActivity_MembersInjector.injectProductManager(activity, AppComponentImpl.this.createProductManager());
            com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyActivity_MembersInjector.injectPresenter(activity, createPresenter());
            return activity;
        }

        private com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenterImpl injectPresenter(com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenterImpl presenter) {
            com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenterImpl_MembersInjector.injectDataManager(presenter, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            // appUtilsProvider is read at injection time. If it has not been assigned by then,
            // this call throws NullPointerException; if it is reassigned later, only later
            // injections see the new provider.
            com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyPresenterImpl_MembersInjector.injectWarehouseUtil(presenter, AppComponentImpl.this.appUtilsProvider.get());
            return presenter;
        }

        @Override
        public void inject(ComboProductQtyActivity activity) {
            injectActivity(activity);
        }
    }

    private final class ComboProductQtySubcomponentBuilder implements ComboProductQtyActivitySubcomponent.Factory {
        @Override
        public ComboProductQtyActivitySubcomponent create(ComboProductQtyActivity activity) {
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
        public OtherExpensesSubcomponent create(OtherExpensesActivity activity) {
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
        public CostSettingActivitySubcomponent create(CostSettingActivity activity) {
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
        public SupplyShelvesActivitySubcomponent create(SupplyShelvesActivity activity) {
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
        public CompanyMembersActivitySubcomponent create(CompanyMembersActivity activity) {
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
            com.cytatix.operator.biz.stock.product.BatchUpdateStockActivityInjector.injectStockRepository(activity, AppComponentImpl.this.createProductManager());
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
        public BatchUpdateStockSubcomponent create(BatchUpdateStockActivity activity) {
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
        public CloudLabelTemplateDetailSubcomponent create(CloudLabelTemplateDetailActivity activity) {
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
        public CloudLabelTemplateListSubcomponent create(CloudLabelTemplateListActivity activity) {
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
        public CustomerCompanyDetailSubcomponent create(CustomerCompanyDetailActivity activity) {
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
        public EditCustomerCompanySubcomponent create(EditCustomerCompanyActivity activity) {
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
        public InvalidBindWeChatSubcomponent create(InvalidBindWeChatActivity activity) {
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
            com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity_MembersInjector.injectLabelTemplatePresenter(activity, createLabelPresenter());
            com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity_MembersInjector.injectCorporationManager(activity, AppComponentImpl.this.createCommonFactory());
            com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity_MembersInjector.injectPrintManager(activity, AppComponentImpl.this.createFundStore());
            return activity;
        }

        private com.cytatix.operator.biz.print.label.LabelPrintPresenter createLabelPresenter() {
            // The constructor takes the common object first and the print-side object second.
            // Swapping the two helpers here is only caught if their types differ.
            return new com.cytatix.operator.biz.print.label.LabelPrintPresenter(AppComponentImpl.this.createCommonFactory(), AppComponentImpl.this.createFundStore());
        }

        @Override
        public void inject(LabelTemplateSettingActivity activity) {
            injectActivity(activity);
        }
    }

    private final class LabelTemplateSettingSubcomponentBuilder implements LabelTemplateSettingSubcomponent.Factory {
        @Override
        public LabelTemplateSettingSubcomponent create(LabelTemplateSettingActivity activity) {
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
        public FeiEPrintSettingActivitySubcomponent create(FeiEPrintSettingActivity activity) {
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
        public StockScanSettingSubcomponent create(StockScanSettingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StockScanSettingSubcomponentImpl(activity);
        }
    }

    /**
     * The shape here repeats for every activity below. The constructor receives the activity and
     * discards it. inject() then writes fields on whichever instance it is given, so the object
     * passed to create() and the one passed to inject() are not required to be the same.
     */
    private final class FinanceTemplateActivitySubcomponentImpl implements FinanceTemplateSubcomponent {
        private FinanceTemplateActivity injectFinanceTemplateActivity(FinanceTemplateActivity activity) {
            FinanceTemplateActivityInjector.injectTemplateRepository(activity, AppComponentImpl.this.createFundStore());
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

    private final class FinanceTemplateActivitySubcomponentFactory implements FinanceTemplateSubcomponent.Factory {
        @Override
        public FinanceTemplateSubcomponent create(FinanceTemplateActivity activity) {
            // A null activity fails here with NullPointerException, before a subcomponent exists.
            // That keeps the failure at the creation call and not inside a later inject(). Every
            // factory below does the same check.
            Preconditions.checkNotNull(activity);
            return new FinanceTemplateActivitySubcomponentImpl(activity);
        }
    }

    private final class FinanceTemplateListActivitySubcomponentImpl implements FinanceTemplateListSubcomponent {
        private FinanceTemplateListActivity injectFinanceTemplateListActivity(FinanceTemplateListActivity activity) {
            FinanceTemplateListActivity_MembersInjector.injectTemplateRepository(activity, AppComponentImpl.this.createFundStore());
            return activity;
        }

        @Override
        public void inject(FinanceTemplateListActivity activity) {
            injectFinanceTemplateListActivity(activity);
        }

        private FinanceTemplateListActivitySubcomponentImpl(FinanceTemplateListActivity activity) {}
    }

    private final class FinanceTemplateListActivitySubcomponentFactory implements FinanceTemplateListSubcomponent.Factory {
        @Override
        public FinanceTemplateListSubcomponent create(FinanceTemplateListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FinanceTemplateListActivitySubcomponentImpl(activity);
        }
    }

    private final class FinancePreviewTemplateActivitySubcomponentImpl implements FinancePreviewTemplateSubcomponent {
        private FinancePreviewTemplateActivity injectFinancePreviewTemplateActivity(FinancePreviewTemplateActivity activity) {
            FinancePreviewTemplateActivity_MembersInjector.injectTemplateRepository(activity, AppComponentImpl.this.createFundStore());
            FinancePreviewTemplateActivity_MembersInjector.injectFinanceRepository(activity, AppComponentImpl.this.getUserStore());
            return activity;
        }

        @Override
        public void inject(FinancePreviewTemplateActivity activity) {
            injectFinancePreviewTemplateActivity(activity);
        }

        private FinancePreviewTemplateActivitySubcomponentImpl(FinancePreviewTemplateActivity activity) {}
    }

    private final class FinancePreviewTemplateActivitySubcomponentFactory implements FinancePreviewTemplateSubcomponent.Factory {
        @Override
        public FinancePreviewTemplateSubcomponent create(FinancePreviewTemplateActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FinancePreviewTemplateActivitySubcomponentImpl(activity);
        }
    }

    private final class FinanceFlowActivitySubcomponentImpl implements FinanceFlowSubcomponent {
        private FinanceFlowActivity injectFinanceFlowActivity(FinanceFlowActivity activity) {
            // The session is fetched from SessionFactory.provideSession on every injection, and
            // nothing here caches it. Two FinanceFlowActivity instances each trigger their own
            // call.
            FinanceFlowActivity_MembersInjector.injectPrintHelper(activity, SessionFactory.provideSession(AppComponentImpl.this.appModule));
            FinanceFlowActivity_MembersInjector.injectPrinterManager(activity, AppComponentImpl.this.createFundStore());
            return activity;
        }

        @Override
        public void inject(FinanceFlowActivity activity) {
            injectFinanceFlowActivity(activity);
        }

        private FinanceFlowActivitySubcomponentImpl(FinanceFlowActivity activity) {}
    }

    private final class FinanceFlowActivitySubcomponentFactory implements FinanceFlowSubcomponent.Factory {
        @Override
        public FinanceFlowSubcomponent create(FinanceFlowActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FinanceFlowActivitySubcomponentImpl(activity);
        }
    }

    private final class CloudWarehouseActivitySubcomponentImpl implements CloudWarehouseSubcomponent {
        /**
         * Returns a new presenter on every call. Calling it twice within one injection would give
         * the activity two different presenters.
         */
        private CloudWarehousePresenter cloudWarehousePresenter() {
            return new CloudWarehousePresenter(AppComponentImpl.this.createCommonFactory());
        }

        private CloudWarehouseActivity injectCloudWarehouseActivity(CloudWarehouseActivity activity) {
            // The presenter and the activity each get the result of their own createCommonFactory()
            // call. They share one CorporationManager only if that accessor returns the same
            // instance each time.
            CloudWarehouseActivity_MembersInjector.injectPresenter(activity, cloudWarehousePresenter());
            CloudWarehouseActivity_MembersInjector.injectCorporationManager(activity, AppComponentImpl.this.createCommonFactory());
            return activity;
        }

        @Override
        public void inject(CloudWarehouseActivity activity) {
            injectCloudWarehouseActivity(activity);
        }

        private CloudWarehouseActivitySubcomponentImpl(CloudWarehouseActivity activity) {}
    }

    private final class CloudWarehouseActivitySubcomponentFactory implements CloudWarehouseSubcomponent.Factory {
        @Override
        public CloudWarehouseSubcomponent create(CloudWarehouseActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CloudWarehouseActivitySubcomponentImpl(activity);
        }
    }

    private final class CustomerAddressActivitySubcomponentImpl implements CustomerAddressSubcomponent {
        private CustomerAddressPresenterImpl customerAddressPresenter() {
            return CustomerAddressPresenterProvider.providePresenter(AppComponentImpl.this.createCommonFactory());
        }

        private CustomerAddressActivity injectCustomerAddressActivity(CustomerAddressActivity activity) {
            CustomerAddressActivityMembersInjector.injectPresenter(activity, customerAddressPresenter());
            return activity;
        }

        @Override
        public void inject(CustomerAddressActivity activity) {
            injectCustomerAddressActivity(activity);
        }

        private CustomerAddressActivitySubcomponentImpl(CustomerAddressActivity activity) {}
    }

    private final class CustomerAddressActivitySubcomponentFactory implements CustomerAddressSubcomponent.Factory {
        @Override
        public CustomerAddressSubcomponent create(CustomerAddressActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CustomerAddressActivitySubcomponentImpl(activity);
        }
    }

    private final class UnitRuleActivitySubcomponentImpl implements UnitRuleSubcomponent {
        private UnitRuleActivity injectUnitRuleActivity(UnitRuleActivity activity) {
            UnitRuleActivityInjector.injectPresenter(activity, unitRulePresenter());
            return activity;
        }

        private UnitRulePresenterImpl unitRulePresenter() {
            return new UnitRulePresenterImpl(AppComponentImpl.this.createCommonFactory());
        }

        @Override
        public void inject(UnitRuleActivity activity) {
            injectUnitRuleActivity(activity);
        }

        private UnitRuleActivitySubcomponentImpl(UnitRuleActivity activity) {}
    }

    private final class UnitRuleActivitySubcomponentFactory implements UnitRuleSubcomponent.Factory {
        @Override
        public UnitRuleSubcomponent create(UnitRuleActivity activity) {
            Preconditions.checkNotNull(activity);
            return new UnitRuleActivitySubcomponentImpl(activity);
        }
    }

    private final class CustomerSettingActivitySubcomponentImpl implements CustomerSettingSubcomponent {
        private CustomerSettingActivity injectCustomerSettingActivity(CustomerSettingActivity activity) {
            CustomerSettingActivityMembersInjector.injectPresenter(activity, AppComponentImpl.this.createOrderManager());
            return activity;
        }

        @Override
        public void inject(CustomerSettingActivity activity) {
            injectCustomerSettingActivity(activity);
        }

        private CustomerSettingActivitySubcomponentImpl(CustomerSettingActivity activity) {}
    }

    private final class CustomerSettingActivitySubcomponentFactory implements CustomerSettingSubcomponent.Factory {
        @Override
        public CustomerSettingSubcomponent create(CustomerSettingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CustomerSettingActivitySubcomponentImpl(activity);
        }
    }

    private final class CloudStockTypeActivitySubcomponentImpl implements CloudStockTypeSubcomponent {
        private CloudStockTypePresenter cloudStockTypePresenter() {
            return new CloudStockTypePresenter(AppComponentImpl.this.createCommonFactory());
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

    private final class CloudStockTypeActivitySubcomponentFactory implements CloudStockTypeSubcomponent.Factory {
        @Override
        public CloudStockTypeSubcomponent create(CloudStockTypeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CloudStockTypeActivitySubcomponentImpl(activity);
        }
    }

    private final class SpecificationTemplateListActivitySubcomponentImpl implements SpecificationTemplateListSubcomponent {
        private SpecificationTemplateListActivity injectSpecificationTemplateListActivity(SpecificationTemplateListActivity activity) {
            SpecificationTemplateListActivity_MembersInjector.injectSpecRepository(activity, AppComponentImpl.this.createCommonFactory());
            return activity;
        }

        @Override
        public void inject(SpecificationTemplateListActivity activity) {
            injectSpecificationTemplateListActivity(activity);
        }

        private SpecificationTemplateListActivitySubcomponentImpl(SpecificationTemplateListActivity activity) {}
    }

    private final class SpecificationTemplateListActivitySubcomponentFactory implements SpecificationTemplateListSubcomponent.Factory {
        @Override
        public SpecificationTemplateListSubcomponent create(SpecificationTemplateListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SpecificationTemplateListActivitySubcomponentImpl(activity);
        }
    }

    private final class CustomerTagActivitySubcomponentImpl implements CustomerTagSubcomponent {
        private CustomerTagPresenterImpl customerTagPresenter() {
            return CustomerTagPresenterImpl_Factory.newInstance(AppComponentImpl.this.createCommonFactory());
        }

        private CustomerTagActivity injectCustomerTagActivity(CustomerTagActivity activity) {
            CustomerTagActivityMembersInjector.injectPresenter(activity, customerTagPresenter());
            return activity;
        }

        @Override
        public void inject(CustomerTagActivity activity) {
            injectCustomerTagActivity(activity);
        }

        private CustomerTagActivitySubcomponentImpl(CustomerTagActivity activity) {}
    }

    private final class CustomerTagActivitySubcomponentFactory implements CustomerTagSubcomponent.Factory {
        @Override
        public CustomerTagSubcomponent create(CustomerTagActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CustomerTagActivitySubcomponentImpl(activity);
        }
    }

    private final class StockOrderRefundActivitySubcomponentImpl implements StockOrderRefundSubcomponent {
        private StockOrderRefundActivity injectStockOrderRefundActivity(StockOrderRefundActivity activity) {
            StockOrderRefundActivityMembersInjector.injectPresenter(activity, stockOrderRefundPresenter());
            return activity;
        }

        private StockOrderRefundPresenterImpl stockOrderRefundPresenter() {
            // The argument order must match the presenter constructor: corporation manager first,
            // stock manager second. Swapping them only compiles if both parameters accept both
            // types.
            return new StockOrderRefundPresenterImpl(AppComponentImpl.this.createCommonFactory(), AppComponentImpl.this.createPrintConfigFactory());
        }

        @Override
        public void inject(StockOrderRefundActivity activity) {
            injectStockOrderRefundActivity(activity);
        }

        private StockOrderRefundActivitySubcomponentImpl(StockOrderRefundActivity activity) {}
    }

    private final class StockOrderRefundActivitySubcomponentFactory implements StockOrderRefundSubcomponent.Factory {
        @Override
        public StockOrderRefundSubcomponent create(StockOrderRefundActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StockOrderRefundActivitySubcomponentImpl(activity);
        }
    }

    private final class PreviewTemplateNewActivitySubcomponentImpl implements PreviewTemplateNewActivitySubcomponent {
        private PreviewTemplateNewActivity injectPreviewTemplateNewActivity(PreviewTemplateNewActivity activity) {
            PreviewTemplateNewActivity_MembersInjector.injectTemplateRepository(activity, AppComponentImpl.this.createFundStore());
            PreviewTemplateNewActivity_MembersInjector.injectSettingRepository(activity, SessionFactory.provideSession(AppComponentImpl.this.appModule));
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
    private final class FundActivitySubcomponentImpl implements FundSubcomponent {
        private FundActivitySubcomponentImpl(FundActivity activity) {}

        /**
         * Does nothing: FundActivity gets no fields from this component, and calling inject()
         * leaves the instance unchanged.
         */
        @Override
        public void inject(FundActivity activity) {}
    }

    private final class FundActivitySubcomponentFactory implements FundSubcomponent.Factory {
        @Override
        public FundSubcomponent create(FundActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FundActivitySubcomponentImpl(activity);
        }
    }

    private final class FlowDetailActivitySubcomponentImpl implements FlowDetailSubcomponent {
        /**
         * This presenter is built in two steps: a no-argument instance first, then field
         * injection. Its constructor therefore runs before financeService and payTypeService
         * are set and cannot use them.
         */
        private FlowDetailPresenterImpl flowDetailPresenter() {
            FlowDetailPresenterImpl presenter = FlowDetailPresenter_Factory.create();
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
        private FlowDetailPresenterImpl injectFlowDetailPresenter(FlowDetailPresenterImpl presenter) {
            FlowDetailPresenter_MembersInjector.injectFinanceService(presenter, AppComponentImpl.this.getUserStore());
            FlowDetailPresenter_MembersInjector.injectPayTypeService(presenter, AppComponentImpl.this.createCommonFactory());
            return presenter;
        }

        @Override
        public void inject(FlowDetailActivity activity) {
            injectFlowDetailActivity(activity);
        }

        private FlowDetailActivitySubcomponentImpl(FlowDetailActivity activity) {}
    }

    private final class FlowDetailActivitySubcomponentFactory implements FlowDetailSubcomponent.Factory {
        @Override
        public FlowDetailSubcomponent create(FlowDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FlowDetailActivitySubcomponentImpl(activity);
        }
    }

    private final class FlowTypeListActivitySubcomponentImpl implements FlowTypeListSubcomponent {
        private FlowTypePresenter flowTypeListPresenter() {
            // Unlike the FlowDetail presenter, this one takes its managers through the
            // constructor. The order is finance manager, then corporation manager.
            return new FlowTypePresenter(AppComponentImpl.this.getUserStore(), AppComponentImpl.this.createCommonFactory());
        }

        private FlowTypeListActivity injectFlowTypeListActivity(FlowTypeListActivity activity) {
            FlowTypeListActivityMembersInjector.injectPresenter(activity, flowTypeListPresenter());
            return activity;
        }

        @Override
        public void inject(FlowTypeListActivity activity) {
            injectFlowTypeListActivity(activity);
        }

        private FlowTypeListActivitySubcomponentImpl(FlowTypeListActivity activity) {}
    }

    private final class FlowTypeListActivitySubcomponentFactory implements FlowTypeListSubcomponent.Factory {
        @Override
        public FlowTypeListSubcomponent create(FlowTypeListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FlowTypeListActivitySubcomponentImpl(activity);
        }
    }

    private final class CorpRenewActivitySubcomponentImpl implements CorpRenewActivitySubcomponent {
        private CorpRenewPresenter corpRenewPresenter() {
            // The presenter comes from the factory's newInstance with the corporation manager as
            // its only argument. It is rebuilt on every injection.
            return CorpRenewPresenterFactory.newCorpRenewPresenter(AppComponentImpl.this.createCommonFactory());
        }

        private CorpRenewActivity injectCorpRenewActivity(CorpRenewActivity activity) {
            CorpRenewActivityMembersInjector.injectPresenter(activity, corpRenewPresenter());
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

    private final class SupplierFinanceFlowActivitySubcomponentImpl implements SupplierFinanceFlowSubcomponent {
        private SupplierFinanceFlowActivity injectSupplierFinanceFlowActivity(SupplierFinanceFlowActivity activity) {
            SupplierFinanceFlowActivityMembersInjector.injectPresenter(activity, supplierFinanceFlowPresenter());
            return activity;
        }

        private SupplierFinanceFlowPresenterImpl supplierFinanceFlowPresenter() {
            return new SupplierFinanceFlowPresenterImpl(AppComponentImpl.this.getUserStore());
        }

        @Override
        public void inject(SupplierFinanceFlowActivity activity) {
            injectSupplierFinanceFlowActivity(activity);
        }

        private SupplierFinanceFlowActivitySubcomponentImpl(SupplierFinanceFlowActivity activity) {}
    }

    private final class SupplierFinanceFlowActivitySubcomponentFactory implements SupplierFinanceFlowSubcomponent.Factory {
        @Override
        public SupplierFinanceFlowSubcomponent create(SupplierFinanceFlowActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SupplierFinanceFlowActivitySubcomponentImpl(activity);
        }
    }

    private final class AddFlowActivitySubcomponentImpl implements AddFlowSubcomponent {
        private AddFlowPresenterImpl addFlowPresenter() {
            // Same argument order as the flow-type presenter: finance manager first, corporation
            // manager second.
            return new AddFlowPresenterImpl(AppComponentImpl.this.getUserStore(), AppComponentImpl.this.createCommonFactory());
        }

        private AddFlowActivity injectAddFlowActivity(AddFlowActivity activity) {
            AddFlowActivityMembersInjector.injectPresenter(activity, addFlowPresenter());
            return activity;
        }

        @Override
        public void inject(AddFlowActivity activity) {
            injectAddFlowActivity(activity);
        }

        private AddFlowActivitySubcomponentImpl(AddFlowActivity activity) {}
    }

    private final class AddFlowActivitySubcomponentFactory implements AddFlowSubcomponent.Factory {
        @Override
        public AddFlowSubcomponent create(AddFlowActivity activity) {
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
            OrderDetailActivity_MembersInjector.injectResourceHelper(activity, AppComponentImpl.this.appUtilsProvider.get());
            OrderDetailActivity_MembersInjector.injectDataService(activity, AppComponentImpl.this.createCommonFactory());
            // The presenter handed over here has already had its order manager, corporation
            // manager and session set.
            OrderDetailActivity_MembersInjector.injectOrderHelper(activity, orderDetailPresenter());
            OrderDetailActivity_MembersInjector.injectPrintService(activity, AppComponentImpl.this.createFundStore());
            return activity;
        }

        /**
         * Field injection for a presenter created without constructor arguments. The session comes
         * from a fresh provideSession call, separate from any session given to another object.
         */
        private OrderDetailPresenter injectOrderDetailPresenter(OrderDetailPresenter presenter) {
            OrderDetailPresenterMembersInjector.injectOrderService(presenter, AppComponentImpl.this.createOrderManager());
            OrderDetailPresenterMembersInjector.injectCompanyService(presenter, AppComponentImpl.this.createCommonFactory());
            OrderDetailPresenterMembersInjector.injectStaffService(presenter, SessionFactory.provideSession(AppComponentImpl.this.appModule));
            return presenter;
        }

        /**
         * Build-then-inject, as for the FlowDetail presenter. The presenter's constructor cannot
         * use the injected managers or session, because they are set only after newInstance
         * returns.
         */
        private OrderDetailPresenter orderDetailPresenter() {
            OrderDetailPresenter presenter = OrderDetailPresenterFactory.create();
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
            ResultExpressListActivityInjector.injectPresenter(activity,
                    ResultExpressListPresenterFactory.newInstance());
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
        private ExpressListPresenterImpl expressListPresenter() {
            // Build-then-inject again. The order manager is set on the presenter only after
            // construction.
            ExpressListPresenterImpl presenter = ExpressListPresenterImpl_Factory.newInstance();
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
        private ExpressListPresenterImpl injectExpressListPresenter(ExpressListPresenterImpl presenter) {
            ExpressListPresenterImpl_MembersInjector.injectOrderManager(presenter, AppComponentImpl.this.createOrderManager());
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
        private ExpressCompanyListPresenterImpl expressCompanyListPresenter() {
            // Unlike ExpressListPresenter, this presenter receives the order manager through its
            // factory method and needs no separate field injection.
            return ExpressCompanyListPresenterFactory.newInstance(AppComponentImpl.this.createOrderManager());
        }

        private ExpressCompanyListActivity injectExpressCompanyListActivity(ExpressCompanyListActivity activity) {
            ExpressCompanyListActivityInjector.injectPresenter(activity, expressCompanyListPresenter());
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
        private com.cytatix.operator.biz.delivery.express.InputExpressPresenterImpl injectInputExpressPresenter(
                com.cytatix.operator.biz.delivery.express.InputExpressPresenterImpl presenter) {
            com.cytatix.operator.biz.delivery.express.InputExpressPresenterImpl_MembersInjector.injectOrderManager(presenter,
                    AppComponentImpl.this.createOrderManager());
            com.cytatix.operator.biz.delivery.express.InputExpressPresenterImpl_MembersInjector.injectExpressManager(presenter,
                    AppComponentImpl.this.newDeliveryManager());
            com.cytatix.operator.biz.delivery.express.InputExpressPresenterImpl_MembersInjector.injectUserManager(presenter,
                    SessionFactory.provideSession(AppComponentImpl.this.appModule));
            return presenter;
        }

        /**
         * A new presenter is made on each call: newInstance first, then member injection. The
         * presenter must not escape before injection finishes, or it would be seen with null
         * managers.
         */
        private com.cytatix.operator.biz.delivery.express.InputExpressPresenterImpl inputExpressPresenter() {
            com.cytatix.operator.biz.delivery.express.InputExpressPresenterImpl presenter =
                    com.cytatix.operator.biz.delivery.express.InputExpressPresenterImpl_Factory.newInstance();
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
        private InputExpressActivity injectInputExpressActivity(InputExpressActivity activity) {
            InputExpressActivity_MembersInjector.injectPresenter(activity, inputExpressPresenter());
            return activity;
        }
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
            com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivityMembersInjector.injectPresenter(activity,
                    moreSettingPresenter());
            com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivityMembersInjector.injectSettingRepository(activity,
                    AppComponentImpl.this.createCommonFactory());
            com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivityMembersInjector.injectProductRepository(activity,
                    SettingManagerProvider.provideSettingManager(AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivityMembersInjector.injectWarehouseRepository(activity,
                    SessionFactory.provideSession(AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivityMembersInjector.injectTaxRepository(activity,
                    DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivityMembersInjector.injectCurrencyRepository(activity,
                    CacheManagerProvider.provideCacheManager(AppComponentImpl.this.appModule));
            return activity;
        }

        /**
         * The presenter needs only the corporation manager. It uses the same route as the
         * activity's own field, so whether both hold one object is decided by
         * createCommonFactory(), not here.
         */
        private com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter injectMoreSettingPresenter(
                com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter presenter) {
            com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenterMembersInjector.injectRepository(presenter,
                    AppComponentImpl.this.createCommonFactory());
            return presenter;
        }

        private com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter moreSettingPresenter() {
            com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter presenter =
                    com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenterFactory.providePresenter();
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
     * The receipt activity and its presenter each call createOfflineCustomerStore() separately.
     * They share one instance only if that method returns one.
     */
    private final class OfflineOrderReceiptSubcomponentImpl implements OfflineOrderReceiptActivitySubcomponent {
        private OfflineOrderReceiptActivity injectOfflineOrderReceiptActivity(OfflineOrderReceiptActivity activity) {
            // offlineOrderReceiptPresenter() runs in full, including its own two manager
            // injections, before the activity field is set.
            com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivityMembersInjector.injectPresenter(activity,
                    offlineOrderReceiptPresenter());
            com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivityMembersInjector.injectDataRepository(activity,
                    AppComponentImpl.this.createOfflineCustomerStore());
            return activity;
        }

        private com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptPresenterImpl injectOfflineOrderReceiptPresenter(
                com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptPresenterImpl presenter) {
            com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptPresenterImpl_MembersInjector.injectDataRepository(presenter,
                    AppComponentImpl.this.createOfflineCustomerStore());
            com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptPresenterImpl_MembersInjector.injectOrderService(presenter,
                    AppComponentImpl.this.createOfflineProductStore());
            return presenter;
        }

        private com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptPresenterImpl offlineOrderReceiptPresenter() {
            com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptPresenterImpl presenter =
                    com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptPresenterImpl_Factory.newInstance();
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
            com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivityInjector.injectOrderManager(activity,
                    AppComponentImpl.this.createOfflineProductStore());
            com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivityInjector.injectPresenter(activity,
                    offlineOrderDetailPresenter());
            return activity;
        }

        private com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenterImpl injectOfflineOrderDetailPresenter(
                com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenterImpl presenter) {
            com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenterInjector.injectCustomerManager(presenter,
                    AppComponentImpl.this.createOfflineCustomerStore());
            com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenterInjector.injectOrderManager(presenter,
                    AppComponentImpl.this.createOfflineProductStore());
            return presenter;
        }

        private com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenterImpl offlineOrderDetailPresenter() {
            com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenterImpl presenter =
                    com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenterFactory.newOfflineOrderDetailPresenterImpl();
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
            com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment_MembersInjector.injectShoppingCartManager(fragment,
                    AppComponentImpl.this.createOfflineProductStore());
            com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment_MembersInjector.injectProductRepository(fragment,
                    AppComponentImpl.this.createOfflineProductManager());
            com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment_MembersInjector.injectPresenter(fragment,
                    com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectPresenterImpl_Factory.createPresenter());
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
     * The print entry screen pairs the offline print manager, taken from the manager registry,
     * with the offline order manager.
     */
    private final class OfflinePrintEntrySubcomponentImpl implements OfflinePrintEntryActivitySubcomponent {
        private OfflinePrintEntryActivity injectOfflinePrintEntryActivity(OfflinePrintEntryActivity activity) {
            com.cytatix.operator.biz.print.OfflinePrintEntryActivityInjector.injectOfflinePrintManager(activity,
                    ModuleProvidesShopRepositoryFactory.proxyProvidesShopRepository(AppComponentImpl.this.offlineDataModule,
                            DataSourceFactory.provideDataSource(AppComponentImpl.this.appModule)));
            com.cytatix.operator.biz.print.OfflinePrintEntryActivityInjector.injectPrintDevice(activity,
                    AppComponentImpl.this.createOfflineProductStore());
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
            com.cytatix.operator.common.scan.OfflineQRCodeActivity_MembersInjector.injectOfflineRepository(activity,
                    AppComponentImpl.this.createOfflineProductStore());
            com.cytatix.operator.common.scan.OfflineQRCodeActivity_MembersInjector.injectSyncManager(activity,
                    AppComponentImpl.this.createOfflineProductManager());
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
            com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivity_MembersInjector.injectProductRepository(activity,
                    AppComponentImpl.this.createOfflineProductManager());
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
            com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment_MembersInjector.injectProductRepository(fragment,
                    AppComponentImpl.this.createOfflineProductManager());
            com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment_MembersInjector.injectPresenter(fragment,
                    offlineShoppingCartMultipleSelectPresenter());
            return fragment;
        }

        private com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.MultipleSelectPresenterImpl injectOfflineShoppingCartMultipleSelectPresenter(
                com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.MultipleSelectPresenterImpl presenter) {
            com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.MultipleSelectPresenterImpl_MembersInjector.injectCartService(presenter,
                    AppComponentImpl.this.createOfflineProductStore());
            return presenter;
        }

        private com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.MultipleSelectPresenterImpl offlineShoppingCartMultipleSelectPresenter() {
            com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.MultipleSelectPresenterImpl presenter =
                    com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.MultipleSelectPresenterImpl_Factory.create();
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
            com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragmentInjector.injectOrderStore(fragment,
                    AppComponentImpl.this.createOfflineProductStore());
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

        private com.cytatix.operator.biz.offline.shoppingCart.common.CommonShoppingCartPresenter injectOfflineCommonShoppingCartPresenter(
                com.cytatix.operator.biz.offline.shoppingCart.common.CommonShoppingCartPresenter presenter) {
            com.cytatix.operator.biz.offline.shoppingCart.common.CommonShoppingCartPresenter_MembersInjector.injectCartManager(presenter,
                    AppComponentImpl.this.createOfflineProductStore());
            return presenter;
        }

        private com.cytatix.operator.biz.offline.shoppingCart.common.CommonShoppingCartPresenter offlineCommonShoppingCartPresenter() {
            com.cytatix.operator.biz.offline.shoppingCart.common.CommonShoppingCartPresenter presenter =
                    com.cytatix.operator.biz.offline.shoppingCart.common.CommonShoppingCartPresenter_Factory.newInstance();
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
            com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity_MembersInjector.injectDataLoader(activity,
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
            com.cytatix.operator.biz.offline.OfflineSaleActivityMembersInjector.injectCartManager(activity,
                    AppComponentImpl.this.createOfflineProductStore());
            // The dispatching injector lets the activity route injection of the objects it hosts
            // through this component's subcomponent factories. Without it, objects hosted by this
            // activity could not be injected through it.
            com.cytatix.operator.biz.offline.OfflineSaleActivityMembersInjector.injectAndroidInjector(activity,
                    AppComponentImpl.this.androidInjector());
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
            com.cytatix.operator.biz.offline.order.OfflineOrderListFragment_MembersInjector.injectOrderService(fragment,
                    AppComponentImpl.this.createOfflineProductStore());
            com.cytatix.operator.biz.offline.order.OfflineOrderListFragment_MembersInjector.injectPresenter(fragment,
                    offlineOrderListPresenter());
            return fragment;
        }

        private com.cytatix.operator.biz.offline.order.OfflineOrderPresenter injectOfflineOrderListPresenter(
                com.cytatix.operator.biz.offline.order.OfflineOrderPresenter presenter) {
            com.cytatix.operator.biz.offline.order.OfflineOrderPresenter_MembersInjector.injectOrderService(presenter,
                    AppComponentImpl.this.createOfflineProductStore());
            // The module checker is read straight from its provider at injection time, not through
            // a component method like the other managers. The presenter keeps whatever get()
            // returned at that moment.
            com.cytatix.operator.biz.offline.order.OfflineOrderPresenter_MembersInjector.injectPermissionChecker(presenter,
                    AppComponentImpl.this.moduleCheckerProvider.get());
            com.cytatix.operator.biz.offline.order.OfflineOrderPresenter_MembersInjector.injectCustomerService(presenter,
                    AppComponentImpl.this.createOfflineCustomerStore());
            return presenter;
        }

        private com.cytatix.operator.biz.offline.order.OfflineOrderPresenter offlineOrderListPresenter() {
            com.cytatix.operator.biz.offline.order.OfflineOrderPresenter presenter =
                    com.cytatix.operator.biz.offline.order.OfflineOrderPresenterFactory.create();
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
            com.cytatix.operator.biz.offline.product.OfflineProductListFragment_MembersInjector.injectOfflineProductRepository(fragment,
                    AppComponentImpl.this.createOfflineProductStore());
            com.cytatix.operator.biz.offline.product.OfflineProductListFragment_MembersInjector.injectPresenter(fragment,
                    offlineProductListPresenter());
            return fragment;
        }

        /**
         * All three managers are set before offlineProductListPresenter() returns, so the fragment
         * never sees this presenter with any of them unset.
         */
        private com.cytatix.operator.biz.offline.product.OfflineProductPresenter2 injectOfflineProductListPresenter(
                com.cytatix.operator.biz.offline.product.OfflineProductPresenter2 presenter) {
            com.cytatix.operator.biz.offline.product.OfflineProductPresenter_MembersInjector.injectShoppingCartManager(presenter,
                    AppComponentImpl.this.createOfflineProductStore());
            com.cytatix.operator.biz.offline.product.OfflineProductPresenter_MembersInjector.injectProductRepository(presenter,
                    AppComponentImpl.this.createOfflineProductManager());
            com.cytatix.operator.biz.offline.product.OfflineProductPresenter_MembersInjector.injectOfflineDataManager(presenter,
                    AppComponentImpl.this.createOfflineCustomerStore());
            return presenter;
        }

        private com.cytatix.operator.biz.offline.product.OfflineProductPresenter2 offlineProductListPresenter() {
            com.cytatix.operator.biz.offline.product.OfflineProductPresenter2 presenter =
                    com.cytatix.operator.biz.offline.product.OfflineProductPresenter_Factory.createPresenter();
            injectOfflineProductListPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(OfflineProductListFragment fragment) {
            injectOfflineProductListFragment(fragment);
        }

        private OfflineProductListFragmentSubcomponentImpl(OfflineProductListFragment fragment) {}
    }

    /**
     * Factory for the offline product list fragment. A null fragment fails in checkNotNull with a
     * NullPointerException before any subcomponent exists.
     */
    private final class ProductListFragmentSubcomponentBuilder implements OfflineProductListFragmentSubcomponent.Factory {
        @Override
        public OfflineProductListFragmentSubcomponent create(OfflineProductListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OfflineProductListFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for the offline shopping cart fragment. The constructor ignores its fragment
     * argument and keeps no state, so one instance could inject several fragments. Each inject
     * call still builds a fresh presenter.
     */
    private final class ShoppingCartFragmentSubcomponentImpl2 implements OfflineShoppingCartFragmentSubcomponent {
        private ShoppingCartFragmentSubcomponentImpl2(OfflineShoppingCartFragment fragment) {
        }

        /**
         * The fragment and its presenter each get the result of a separate
         * createOfflineProductStore() call. Whether both share one product manager is decided by
         * that method, not here.
         */
        private OfflineShoppingCartFragment injectShoppingCartFragment(OfflineShoppingCartFragment fragment) {
            OfflineShoppingCartFragment_MembersInjector.injectCartManager(fragment, createOfflineProductStore());
            // The presenter is fully injected before it is handed over, so the fragment never sees
            // a presenter with unset manager fields.
            OfflineShoppingCartFragment_MembersInjector.injectPresenter(fragment, createShoppingCartPresenter());
            return fragment;
        }

        /**
         * Fills the presenter with three stores. The stock-count store is injected into the field
         * of type OfflineCorpManager, so that setter expects whatever createOfflineCustomerStore()
         * returns.
         */
        private OfflineShoppingCartPresenter2 injectShoppingCartPresenter(OfflineShoppingCartPresenter2 presenter) {
            OfflineShoppingCartPresenter_MembersInjector.injectCartManager(presenter, createOfflineProductStore());
            OfflineShoppingCartPresenter_MembersInjector.injectProductManager(presenter, createOfflineProductManager());
            OfflineShoppingCartPresenter_MembersInjector.injectCustomerManager(presenter, createOfflineCustomerStore());
            return presenter;
        }

        /**
         * newInstance only constructs the presenter. Field injection must follow, or the
         * presenter's manager fields stay unset.
         */
        private OfflineShoppingCartPresenter2 createShoppingCartPresenter() {
            OfflineShoppingCartPresenter2 presenter = OfflineShoppingCartPresenter_Factory.newInstance();
            injectShoppingCartPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(OfflineShoppingCartFragment fragment) {
            injectShoppingCartFragment(fragment);
        }
    }

    /**
     * A null fragment throws NullPointerException here, before any injection runs.
     */
    private final class ShoppingCartFragmentSubcomponentBuilder2 implements OfflineShoppingCartFragmentSubcomponent.Factory {
        @Override
        public OfflineShoppingCartFragmentSubcomponent create(OfflineShoppingCartFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ShoppingCartFragmentSubcomponentImpl2(fragment);
        }
    }

    /**
     * Subcomponent for the offline customer list fragment. Like the shopping cart, it keeps no
     * reference to the fragment it was created for.
     */
    private final class CustomerListFragmentSubcomponentImpl implements OfflineCustomerListSubcomponent {
        private CustomerListFragmentSubcomponentImpl(OfflineCustomerListFragment fragment) {
        }

        /**
         * The fragment gets its own product store call, and its presenter makes another inside
         * createCustomerListPresenter.
         */
        private OfflineCustomerListFragment injectCustomerListFragment(OfflineCustomerListFragment fragment) {
            OfflineCustomerListFragment_MembersInjector.injectCartManager(fragment, createOfflineProductStore());
            OfflineCustomerListFragment_MembersInjector.injectOfflineCustomerPresenter(fragment, createCustomerListPresenter());
            return fragment;
        }

        /**
         * Unlike the shopping cart presenter, this presenter gets no stock store, only the product
         * store and the stock-count store.
         */
        private OfflineCustomerPresenter injectCustomerListPresenter(OfflineCustomerPresenter presenter) {
            OfflineCustomerPresenter_MembersInjector.injectOrderService(presenter, createOfflineProductStore());
            OfflineCustomerPresenter_MembersInjector.injectCustomerService(presenter, createOfflineCustomerStore());
            return presenter;
        }

        /**
         * The presenter is constructed, then field-injected, then returned. Callers only ever
         * receive it after injection.
         */
        private OfflineCustomerPresenter createCustomerListPresenter() {
            OfflineCustomerPresenter presenter = OfflineCustomerPresenterFactory.create();
            injectCustomerListPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(OfflineCustomerListFragment fragment) {
            injectCustomerListFragment(fragment);
        }
    }

    /**
     * Null check first, then a new subcomponent for every call to create.
     */
    private final class CustomerListFragmentSubcomponentBuilder implements OfflineCustomerListSubcomponent.Factory {
        @Override
        public OfflineCustomerListSubcomponent create(OfflineCustomerListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CustomerListFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for the offline check-out activity. The activity itself is not stored.
     */
    private final class CheckOutActivitySubcomponentImpl implements OfflineCheckOutSubcomponent {
        private CheckOutActivitySubcomponentImpl(OfflineCheckOutActivity activity) {
        }

        /**
         * Four fields are set in this order: module checker, stock-count store, product store,
         * presenter. The presenter goes in last, and it is already injected by then. The module
         * checker comes from appUtilsProvider.get() at this moment.
         */
        private OfflineCheckOutActivity injectCheckOutActivity(OfflineCheckOutActivity activity) {
            OfflineCheckOutActivity_MembersInjector.injectAppSettings(activity, appUtilsProvider.get());
            OfflineCheckOutActivity_MembersInjector.injectDataSource(activity, createOfflineCustomerStore());
            OfflineCheckOutActivity_MembersInjector.injectOrderRepository(activity, createOfflineProductStore());
            OfflineCheckOutActivity_MembersInjector.injectPresenter(activity, createCheckOutPresenter());
            return activity;
        }

        /**
         * The check-out presenter needs only the stock-count and product stores. It gets no module
         * checker, even though the activity does.
         */
        private OfflineCheckOutPresenterImpl injectCheckOutPresenter(OfflineCheckOutPresenterImpl presenter) {
            OfflineCheckOutPresenterImpl_MembersInjector.injectDataSource(presenter, createOfflineCustomerStore());
            OfflineCheckOutPresenterImpl_MembersInjector.injectOrderRepository(presenter, createOfflineProductStore());
            return presenter;
        }

        /**
         * Construction and injection are kept together, so no un-injected check-out presenter
         * leaves this method.
         */
        private OfflineCheckOutPresenterImpl createCheckOutPresenter() {
            OfflineCheckOutPresenterImpl presenter = OfflineCheckOutPresenterImpl_Factory.newInstance();
            injectCheckOutPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(OfflineCheckOutActivity activity) {
            injectCheckOutActivity(activity);
        }
    }

    /**
     * A null activity throws NullPointerException from checkNotNull.
     */
    private final class CheckOutActivitySubcomponentBuilder implements OfflineCheckOutSubcomponent.Factory {
        @Override
        public OfflineCheckOutSubcomponent create(OfflineCheckOutActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CheckOutActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for offline order placing. It holds no per-activity state, so every inject call
     * yields a new presenter.
     */
    private final class OrderPlacingActivitySubcomponentImpl2 implements OfflineOrderPlacingActivitySubcomponent {
        private OrderPlacingActivitySubcomponentImpl2(OfflineOrderPlacingActivity activity) {
        }

        /**
         * Activity and presenter each call createOfflineProductStore() on their own. Sharing
         * between them depends only on that method.
         */
        private OfflineOrderPlacingActivity injectOrderPlacingActivity(OfflineOrderPlacingActivity activity) {
            OfflineOrderPlacingActivityInjector.injectOrderStore(activity, createOfflineProductStore());
            OfflineOrderPlacingActivityInjector.injectPresenter(activity, createOrderPlacingPresenter());
            return activity;
        }

        /**
         * Product store first, then stock store. Neither setter depends on the other within this
         * method.
         */
        private OfflineOrderPlacingPresenterImpl injectOrderPlacingPresenter(OfflineOrderPlacingPresenterImpl presenter) {
            OfflineOrderPlacingPresenterInjector.injectOrderStore(presenter, createOfflineProductStore());
            OfflineOrderPlacingPresenterInjector.injectProductRepository(presenter, createOfflineProductManager());
            return presenter;
        }

        /**
         * Presenter is created with no constructor arguments. All of its dependencies arrive
         * through the field injection in the next step.
         */
        private OfflineOrderPlacingPresenterImpl createOrderPlacingPresenter() {
            OfflineOrderPlacingPresenterImpl presenter = OfflineOrderPlacingPresenterFactory.create();
            injectOrderPlacingPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(OfflineOrderPlacingActivity activity) {
            injectOrderPlacingActivity(activity);
        }
    }

    /**
     * Rejects a null activity before building the subcomponent.
     */
    private final class OrderPlacingActivitySubcomponentBuilder2 implements OfflineOrderPlacingActivitySubcomponent.Factory {
        @Override
        public OfflineOrderPlacingActivitySubcomponent create(OfflineOrderPlacingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OrderPlacingActivitySubcomponentImpl2(activity);
        }
    }

    /**
     * Subcomponent for adding staff. It sets only the corporation manager, which comes from
     * createCommonFactory().
     */
    private final class AddStaffActivitySubcomponentImpl implements AddStaffSubcomponent {
        private AddStaffActivitySubcomponentImpl(AddStaffActivity activity) {
        }

        /**
         * The value from createCommonFactory() is injected into a field named CorporationManager,
         * so that field's type must accept what the method returns.
         */
        private AddStaffActivity injectAddStaffActivity(AddStaffActivity activity) {
            AddStaffActivity_MembersInjector.injectPresenter(activity, createCommonFactory());
            return activity;
        }

        @Override
        public void inject(AddStaffActivity activity) {
            injectAddStaffActivity(activity);
        }
    }

    /**
     * Null check, then a stateless subcomponent.
     */
    private final class AddStaffActivitySubcomponentBuilder implements AddStaffSubcomponent.Factory {
        @Override
        public AddStaffSubcomponent create(AddStaffActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AddStaffActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for the live-open screen. Its presenter gets its dependency through the
     * constructor instead of through fields.
     */
    private final class LiveOpenActivitySubcomponentImpl implements LiveOpenActivitySubcomponent {
        private LiveOpenActivitySubcomponentImpl(LiveOpenActivity activity) {
        }

        private LiveOpenActivity injectLiveOpenActivity(LiveOpenActivity activity) {
            LiveOpenActivityMembersInjector.injectPresenter(activity, createLiveOpenPresenter());
            return activity;
        }

        /**
         * newInstance receives the createCommonFactory() result as its constructor argument. No
         * field injection follows, so the presenter is complete when constructed.
         */
        private LiveOpenPresenter createLiveOpenPresenter() {
            return LiveOpenPresenterFactory.newLiveOpenPresenter(createCommonFactory());
        }

        @Override
        public void inject(LiveOpenActivity activity) {
            injectLiveOpenActivity(activity);
        }
    }

    /**
     * A null activity fails here with NullPointerException.
     */
    private final class LiveOpenActivitySubcomponentBuilder implements LiveOpenActivitySubcomponent.Factory {
        @Override
        public LiveOpenActivitySubcomponent create(LiveOpenActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LiveOpenActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for buying a PC. The presenter is constructor-injected from
     * createCommonFactory().
     */
    private final class BuyPCActivitySubcomponentImpl implements BuyPCActivitySubcomponent {
        private BuyPCActivitySubcomponentImpl(BuyPCActivity activity) {
        }

        /**
         * A new presenter on every call. Two inject calls on one subcomponent give two separate
         * presenters.
         */
        private BuyPCPresenter createBuyPCPresenter() {
            return BuyPCPresenterFactory.newBuyPCPresenter(createCommonFactory());
        }

        private BuyPCActivity injectBuyPCActivity(BuyPCActivity activity) {
            BuyPCActivityMembersInjector.injectPresenter(activity, createBuyPCPresenter());
            return activity;
        }

        @Override
        public void inject(BuyPCActivity activity) {
            injectBuyPCActivity(activity);
        }
    }

    /**
     * Null-checks the activity, then creates the subcomponent.
     */
    private final class BuyPCActivitySubcomponentBuilder implements BuyPCActivitySubcomponent.Factory {
        @Override
        public BuyPCActivitySubcomponent create(BuyPCActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BuyPCActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for corp upgrade. It follows the same constructor-injected presenter pattern as
     * the live-open screen.
     */
    private final class CorpUpgradeActivitySubcomponentImpl implements CorpUpgradeActivitySubcomponent {
        private CorpUpgradeActivitySubcomponentImpl(CorpUpgradeActivity activity) {
        }

        private CorpUpgradeActivity injectCorpUpgradeActivity(CorpUpgradeActivity activity) {
            CorpUpgradeActivityMembersInjector.injectPresenter(activity, createCorpUpgradePresenter());
            return activity;
        }

        /**
         * createCommonFactory() runs once per presenter built.
         */
        private CorpUpgradePresenter createCorpUpgradePresenter() {
            return CorpUpgradePresenterFactory.newCorpUpgradePresenter(createCommonFactory());
        }

        @Override
        public void inject(CorpUpgradeActivity activity) {
            injectCorpUpgradeActivity(activity);
        }
    }

    /**
     * Null check, then a new subcomponent.
     */
    private final class CorpUpgradeActivitySubcomponentBuilder implements CorpUpgradeActivitySubcomponent.Factory {
        @Override
        public CorpUpgradeActivitySubcomponent create(CorpUpgradeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CorpUpgradeActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for the corp open-official screen. It uses the same single-argument presenter
     * pattern.
     */
    private final class CorpOpenOfficialActivitySubcomponentImpl implements CorpOpenOfficialActivitySubcomponent {
        private CorpOpenOfficialActivitySubcomponentImpl(CorpOpenOfficialActivity activity) {
        }

        private CorpOpenOfficialActivity injectCorpOpenOfficialActivity(CorpOpenOfficialActivity activity) {
            CorpOpenOfficialActivityMembersInjector.injectPresenter(activity, createCorpOpenOfficialPresenter());
            return activity;
        }

        /**
         * The presenter's only dependency is passed in at construction.
         */
        private CorpOpenOfficialPresenter createCorpOpenOfficialPresenter() {
            return CorpOpenOfficialPresenterFactory.newCorpOpenOfficialPresenter(createCommonFactory());
        }

        @Override
        public void inject(CorpOpenOfficialActivity activity) {
            injectCorpOpenOfficialActivity(activity);
        }
    }

    /**
     * A null activity throws before the subcomponent exists.
     */
    private final class CorpOpenOfficialActivitySubcomponentBuilder implements CorpOpenOfficialActivitySubcomponent.Factory {
        @Override
        public CorpOpenOfficialActivitySubcomponent create(CorpOpenOfficialActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CorpOpenOfficialActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for the corp service screen. Both the activity and its presenter need the
     * common-factory result.
     */
    private final class CorpServiceActivitySubcomponentImpl implements CorpServiceSubcomponent {
        private CorpServiceActivitySubcomponentImpl(CorpServiceActivity activity) {
        }

        /**
         * The presenter is injected before the corporation manager. Each gets its own
         * createCommonFactory() call: one inside the presenter's constructor and one for the
         * activity field.
         */
        private CorpServiceActivity injectCorpServiceActivity(CorpServiceActivity activity) {
            CorpServiceActivityMembersInjector.injectPresenter(activity, createCorpServicePresenter());
            CorpServiceActivityMembersInjector.injectRepository(activity, createCommonFactory());
            return activity;
        }

        private CorpServicePresenter createCorpServicePresenter() {
            return CorpServicePresenterFactory.newCorpServicePresenter(createCommonFactory());
        }

        @Override
        public void inject(CorpServiceActivity activity) {
            injectCorpServiceActivity(activity);
        }
    }

    /**
     * Null check, then a fresh subcomponent.
     */
    private final class CorpServiceActivitySubcomponentBuilder implements CorpServiceSubcomponent.Factory {
        @Override
        public CorpServiceSubcomponent create(CorpServiceActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CorpServiceActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for buying ports. The presenter is constructor-injected from
     * createCommonFactory().
     */
    private final class BuyPortActivitySubcomponentImpl implements BuyPortActivitySubcomponent {
        private BuyPortActivitySubcomponentImpl(BuyPortActivity activity) {
        }

        /**
         * Built anew each time the activity is injected.
         */
        private BuyPortPresenter createBuyPortPresenter() {
            return BuyPortPresenter_Factory.newInstance(createCommonFactory());
        }

        private BuyPortActivity injectBuyPortActivity(BuyPortActivity activity) {
            BuyPortMembersInjector.injectPresenter(activity, createBuyPortPresenter());
            return activity;
        }

        @Override
        public void inject(BuyPortActivity activity) {
            injectBuyPortActivity(activity);
        }
    }

    /**
     * Rejects null before creating the subcomponent.
     */
    private final class BuyPortActivitySubcomponentBuilder implements BuyPortActivitySubcomponent.Factory {
        @Override
        public BuyPortActivitySubcomponent create(BuyPortActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BuyPortActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for binding a cloud printer. The presenter here takes a request object, a print
     * manager and a session.
     */
    private final class BindCloudPrinterActivitySubcomponentImpl implements BindCloudPrinterSubcomponent {
        private BindCloudPrinterActivitySubcomponentImpl(BindCloudPrinterActivity activity) {
        }

        /**
         * The presenter is constructed with no arguments, then field-injected. Only after that
         * does it reach the activity.
         */
        private BindPresenterImpl createBindCloudPrinterPresenter() {
            BindPresenterImpl presenter = BindPresenterImplFactory.newInstance();
            injectBindCloudPrinterPresenter(presenter);
            return presenter;
        }

        /**
         * The print manager is set on the activity before the presenter. Each of the two comes
         * from its own createFundStore() call.
         */
        private BindCloudPrinterActivity injectBindCloudPrinterActivity(BindCloudPrinterActivity activity) {
            BindCloudPrinterActivityMembersInjector.injectPrinterRepository(activity, createFundStore());
            BindCloudPrinterActivityMembersInjector.injectPresenter(activity, createBindCloudPrinterPresenter());
            return activity;
        }

        /**
         * The session comes from SessionFactory.provideSession(appModule) on each call, so every
         * presenter asks for a session when it is injected.
         */
        private BindPresenterImpl injectBindCloudPrinterPresenter(BindPresenterImpl presenter) {
            BindPresenterImplMembersInjector.injectBindReq(presenter, bindCloudPrinterReq());
            BindPresenterImplMembersInjector.injectPrinterRepository(presenter, createFundStore());
            BindPresenterImplMembersInjector.injectSessionManager(presenter, SessionFactory.provideSession(appModule));
            return presenter;
        }

        @Override
        public void inject(BindCloudPrinterActivity activity) {
            injectBindCloudPrinterActivity(activity);
        }
    }

    /**
     * A null activity throws NullPointerException from checkNotNull.
     */
    private final class BindCloudPrinterActivitySubcomponentBuilder implements BindCloudPrinterSubcomponent.Factory {
        @Override
        public BindCloudPrinterSubcomponent create(BindCloudPrinterActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BindCloudPrinterActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for the cloud printer screen. Here the activity, not the presenter, receives
     * the session.
     */
    private final class CloudPrinterActivitySubcomponentImpl implements CloudPrinterSubcomponent {
        private CloudPrinterActivitySubcomponentImpl(CloudPrinterActivity activity) {
        }

        private CloudPrinterPresenter createCloudPrinterPresenter() {
            CloudPrinterPresenter presenter = CloudPrinterPresenterFactory.newInstance();
            injectCloudPrinterPresenter(presenter);
            return presenter;
        }

        /**
         * Order is print manager, session, then the already-injected presenter. The presenter is
         * the last field filled on the activity.
         */
        private CloudPrinterActivity injectCloudPrinterActivity(CloudPrinterActivity activity) {
            CloudPrinterActivityMembersInjector.injectCloudPrinterSelector(activity, createFundStore());
            CloudPrinterActivityMembersInjector.injectUserRoleProvider(activity, SessionFactory.provideSession(appModule));
            CloudPrinterActivityMembersInjector.injectPresenter(activity, createCloudPrinterPresenter());
            return activity;
        }

        /**
         * The presenter gets a print manager and the common-factory result, but no session.
         */
        private CloudPrinterPresenter injectCloudPrinterPresenter(CloudPrinterPresenter presenter) {
            CloudPrinterPresenterMembersInjector.injectPrinterRepository(presenter, createFundStore());
            CloudPrinterPresenterMembersInjector.injectSettingRepository(presenter, createCommonFactory());
            return presenter;
        }

        @Override
        public void inject(CloudPrinterActivity activity) {
            injectCloudPrinterActivity(activity);
        }
    }

    /**
     * Null check, then a new subcomponent.
     */
    private final class CloudPrinterActivitySubcomponentBuilder implements CloudPrinterSubcomponent.Factory {
        @Override
        public CloudPrinterSubcomponent create(CloudPrinterActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CloudPrinterActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for stock detail. The presenter is constructor-injected from
     * createProductManager(), not from createCommonFactory().
     */
    private final class StockDetailActivitySubcomponentImpl implements StockDetailActivitySubcomponent {
        private StockDetailActivitySubcomponentImpl(StockDetailActivity activity) {
        }

        /**
         * The presenter goes in before the module checker. The checker is read from
         * appUtilsProvider.get() at injection time.
         */
        private StockDetailActivity injectStockDetailActivity(StockDetailActivity activity) {
            StockDetailActivityMembersInjector.injectPresenter(activity, createStockDetailPresenter());
            StockDetailActivityMembersInjector.injectPermissionHelper(activity, appUtilsProvider.get());
            return activity;
        }

        private ProductBatchStockPresenter createStockDetailPresenter() {
            return ProductBatchStockPresenterFactory.newInstance(createProductManager());
        }

        @Override
        public void inject(StockDetailActivity activity) {
            injectStockDetailActivity(activity);
        }
    }

    /**
     * A null activity throws before construction.
     */
    private final class StockDetailActivitySubcomponentBuilder implements StockDetailActivitySubcomponent.Factory {
        @Override
        public StockDetailActivitySubcomponent create(StockDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StockDetailActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for product selection. It sets only the data manager, asked from
     * DataManagerProvider with appModule on every injection.
     */
    private final class SelectProductActivitySubcomponentImpl implements SelectProductSubcomponent {
        private SelectProductActivitySubcomponentImpl(SelectProductActivity activity) {
        }

        private SelectProductActivity injectSelectProductActivity(SelectProductActivity activity) {
            SelectProductActivity_MembersInjector.injectSessionManager(activity, DataManagerProvider.provideDataManager(appModule));
            return activity;
        }

        @Override
        public void inject(SelectProductActivity activity) {
            injectSelectProductActivity(activity);
        }
    }

    /**
     * Null-checks the activity, then creates the subcomponent.
     */
    private final class SelectProductActivitySubcomponentBuilder implements SelectProductSubcomponent.Factory {
        @Override
        public SelectProductSubcomponent create(SelectProductActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SelectProductActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for renew records. The presenter is built with its public constructor instead
     * of a _Factory class.
     */
    private final class RenewRecordActivitySubcomponentImpl implements RenewRecordActivitySubcomponent {
        private RenewRecordActivitySubcomponentImpl(RenewRecordActivity activity) {
        }

        private RenewRecordActivity injectRenewRecordActivity(RenewRecordActivity activity) {
            RenewRecordMembersInjector.injectPresenter(activity, createRenewRecordPresenter());
            return activity;
        }

        /**
         * RenewRecordPresenter is in another package, so this constructor must stay public for
         * this line to compile.
         */
        private RenewRecordPresenter createRenewRecordPresenter() {
            return new RenewRecordPresenter(createCommonFactory());
        }

        @Override
        public void inject(RenewRecordActivity activity) {
            injectRenewRecordActivity(activity);
        }
    }

    /**
     * A null activity fails with NullPointerException here.
     */
    private final class RenewRecordActivitySubcomponentBuilder implements RenewRecordActivitySubcomponent.Factory {
        @Override
        public RenewRecordActivitySubcomponent create(RenewRecordActivity activity) {
            Preconditions.checkNotNull(activity);
            return new RenewRecordActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for paying an order. The presenter is built directly with new.
     */
    private final class PayOrderActivitySubcomponentImpl implements PayOrderSubcomponent {
        private PayOrderActivitySubcomponentImpl(PayOrderActivity activity) {
        }

        private PayOrderActivity injectPayOrderActivity(PayOrderActivity activity) {
            PayOrderMembersInjector.injectPresenter(activity, createPayOrderPresenter());
            return activity;
        }

        /**
         * PayOrderPresenter lives in another package. Its constructor taking the common-factory
         * result must remain public.
         */
        private PayOrderPresenter createPayOrderPresenter() {
            return new PayOrderPresenter(createCommonFactory());
        }

        @Override
        public void inject(PayOrderActivity activity) {
            injectPayOrderActivity(activity);
        }
    }

    /**
     * Null check, then a fresh subcomponent.
     */
    private final class PayOrderActivitySubcomponentBuilder implements PayOrderSubcomponent.Factory {
        @Override
        public PayOrderSubcomponent create(PayOrderActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PayOrderActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for port detail. The presenter is constructed directly with the common-factory
     * result.
     */
    private final class PortDetailActivitySubcomponentImpl implements PortDetailSubcomponent {
        private PortDetailActivitySubcomponentImpl(PortDetailActivity activity) {
        }

        private PortDetailActivity injectPortDetailActivity(PortDetailActivity activity) {
            PortDetailMembersInjector.injectPresenter(activity, createPortDetailPresenter());
            return activity;
        }

        /**
         * Requires a public PortDetailPresenter constructor, because that class is in a different
         * package from this component.
         */
        private PortDetailPresenter createPortDetailPresenter() {
            return new PortDetailPresenter(createCommonFactory());
        }

        @Override
        public void inject(PortDetailActivity activity) {
            injectPortDetailActivity(activity);
        }
    }

    /**
     * Rejects a null activity before building.
     */
    private final class PortDetailActivitySubcomponentBuilder implements PortDetailSubcomponent.Factory {
        @Override
        public PortDetailSubcomponent create(PortDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PortDetailActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for choosing a port. The presenter is constructed directly with new.
     */
    private final class ChoosePortActivitySubcomponentImpl implements ChoosePortSubcomponent {
        private ChoosePortActivitySubcomponentImpl(ChoosePortActivity activity) {
        }

        /**
         * ChoosePortPresenter sits in another package, so its constructor must be public for this
         * call to compile.
         */
        private ChoosePortPresenter createChoosePortPresenter() {
            return new ChoosePortPresenter(createCommonFactory());
        }

        private ChoosePortActivity injectChoosePortActivity(ChoosePortActivity activity) {
            ChoosePortMembersInjector.injectPresenter(activity, createChoosePortPresenter());
            return activity;
        }

        @Override
        public void inject(ChoosePortActivity activity) {
            injectChoosePortActivity(activity);
        }
    }

    /**
     * A null activity throws NullPointerException. Otherwise each call returns a new, stateless
     * subcomponent.
     */
    private final class ChoosePortActivitySubcomponentBuilder implements ChoosePortSubcomponent.Factory {
        @Override
        public ChoosePortSubcomponent create(ChoosePortActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ChoosePortActivitySubcomponentImpl(activity);
        }
    }

  /**
   * Non-static so it can reach the enclosing component's providers and modules. Each call returns
   * a new subcomponent, and nothing is cached between calls.
   */
  private final class PortManagerSubcomponentBuilder implements PortManagerSubcomponent.Factory {
    @Override
    public PortManagerSubcomponent create(PortManagerActivity instance) {
      // A null instance is rejected here, when the subcomponent is created, with the
      // NullPointerException from checkNotNull. Without this check it would surface later inside
      // inject. Every factory below applies the same check.
      Preconditions.checkNotNull(instance);
      return new PortManagerSubcomponentImpl(instance);
    }
  }

  /**
   * The constructor ignores the activity it receives. inject works on whatever instance is passed
   * to it, which need not be the one given to create. The same holds for every
   * subcomponent below.
   */
  private final class PortManagerSubcomponentImpl implements PortManagerSubcomponent {
    private PortManagerSubcomponentImpl(PortManagerActivity activity) {
    }

    @Override
    public void inject(PortManagerActivity activity) {
      // The returned instance is unused; the activity's fields are set in place.
      injectPortManager(activity);
    }

    private PortManagerActivity injectPortManager(PortManagerActivity instance) {
      PortManagerMembersInjector.injectPresenter(instance, portManagerPresenter());
      return instance;
    }

    private PortManagerPresenter portManagerPresenter() {
      // Each inject call builds a new PortManagerPresenter; this subcomponent keeps no presenter
      // between calls.
      return new PortManagerPresenter(createCommonFactory());
    }
  }

  private final class MessageSubcomponentBuilder implements MessageActivitySubcomponent.Factory {
    @Override
    public MessageActivitySubcomponent create(MessageActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MessageSubcomponentImpl(instance);
    }
  }

  private final class MessageSubcomponentImpl implements MessageActivitySubcomponent {
    private MessageSubcomponentImpl(MessageActivity activity) {
    }

    @Override
    public void inject(MessageActivity activity) {
      injectMessage(activity);
    }

    /**
     * Four members are set, each from a separate call. The corporation manager and the presenter
     * are built fresh per injection.
     */
    private MessageActivity injectMessage(MessageActivity instance) {
      MessageActivity_MembersInjector.injectCorporationManager(instance, createCommonFactory());
      MessageActivity_MembersInjector.injectPresenter(instance, messagePresenter());
      // provideSession and provideApplication are called again on each injection with the same
      // appModule. Whether repeated calls yield the same object is decided by those methods, not
      // here.
      MessageActivity_MembersInjector.injectSession(instance, SessionFactory.provideSession(appModule));
      MessageActivity_MembersInjector.injectApplication(instance, ApplicationProvider.provideApplication(appModule));
      return instance;
    }

    private MessagePresenter injectMessagePresenter(MessagePresenter instance) {
      MessagePresenter_MembersInjector.injectBulletinManager(instance, newBulletinManager());
      return instance;
    }

    /**
     * The presenter is created and its bulletin manager injected before it is returned. This way
     * injectMessage never hands the activity a presenter whose members are still unset.
     */
    private MessagePresenter messagePresenter() {
      MessagePresenter instance = MessagePresenter_Factory.newInstance();

      injectMessagePresenter(instance);
      return instance;

    }
  }

  private final class ProductSettingSubcomponentBuilder implements ProductSettingActivitySubcomponent.Factory {
    @Override
    public ProductSettingActivitySubcomponent create(ProductSettingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ProductSettingSubcomponentImpl(instance);
    }
  }

  private final class ProductSettingSubcomponentImpl implements ProductSettingActivitySubcomponent {
    private ProductSettingSubcomponentImpl(ProductSettingActivity activity) {
    }

    @Override
    public void inject(ProductSettingActivity activity) {
      injectProductSetting(activity);
    }

    private ProductSettingActivity injectProductSetting(ProductSettingActivity instance) {
      // createCommonFactory() is called once for the activity and again for its presenter's own
      // manager. The two share one object only if that method returns the same instance each time.
      ProductSettingActivity_MembersInjector.injectCorporationManager(instance, createCommonFactory());
      ProductSettingActivity_MembersInjector.injectPresenter(instance, productSettingPresenter());
      return instance;
    }

    /**
     * Built through the factory and then member-injected before it is returned, so the activity's
     * presenter already holds its corporation manager.
     */
    private ProductSettingPresenter productSettingPresenter() {
      ProductSettingPresenter instance = ProductSettingPresenter_Factory.newInstance();

      injectProductSettingPresenter(instance);
      return instance;

    }

    private ProductSettingPresenter injectProductSettingPresenter(ProductSettingPresenter instance) {
      ProductSettingPresenter_MembersInjector.injectCorporationManager(instance, createCommonFactory());
      return instance;
    }
  }

  private final class DeliveryOrderDetailSubcomponentBuilder2 implements DeliDeliveryOrderDetailSubcomponent.Factory {
    @Override
    public DeliDeliveryOrderDetailSubcomponent create(DeliDeliveryOrderDetailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DeliveryOrderDetailSubcomponentImpl2(instance);
    }
  }

  private final class DeliveryOrderDetailSubcomponentImpl2 implements DeliDeliveryOrderDetailSubcomponent {
    private DeliveryOrderDetailSubcomponentImpl2(DeliDeliveryOrderDetailActivity activity) {
    }

    @Override
    public void inject(DeliDeliveryOrderDetailActivity activity) {
      injectDeliveryOrderDetail(activity);
    }

    /**
     * Both the presenter and the data manager are set before inject returns, so the activity can
     * rely on them only after inject has run.
     */
    private DeliDeliveryOrderDetailActivity injectDeliveryOrderDetail(DeliDeliveryOrderDetailActivity instance) {
      DeliDeliveryOrderDetailActivity_MembersInjector.injectPresenter(instance, deliveryOrderDetailPresenter());
      DeliDeliveryOrderDetailActivity_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    /**
     * The presenter's repository and request provider are injected before the activity receives
     * it.
     */
    private DeliDeliveryOrderDetailPresenter deliveryOrderDetailPresenter() {
      DeliDeliveryOrderDetailPresenter instance = DeliDeliveryOrderDetailPresenter_Factory.newInstance();

      injectDeliveryOrderDetailPresenter(instance);
      return instance;

    }

    private DeliDeliveryOrderDetailPresenter injectDeliveryOrderDetailPresenter(DeliDeliveryOrderDetailPresenter instance) {
      DeliDeliveryOrderDetailPresenter_MembersInjector.injectRepository(instance, createPrintConfigFactory());
      // The provider itself is handed over rather than a single value from get(). The presenter
      // therefore chooses when and how often to obtain a DeliSaveOrderReq, instead of holding one
      // fixed at injection time.
      DeliDeliveryOrderDetailPresenter_MembersInjector.injectReqProvider(instance, deliSaveOrderReqProvider);
      return instance;
    }
  }

  private final class StockFindOrderSubcomponentBuilder implements StockFindOrderActivitySubcomponent.Factory {
    @Override
    public StockFindOrderActivitySubcomponent create(StockFindOrderActivity instance) {
      Preconditions.checkNotNull(instance);
      return new StockFindOrderSubcomponentImpl(instance);
    }
  }

  private final class StockFindOrderSubcomponentImpl implements StockFindOrderActivitySubcomponent {
    private StockFindOrderSubcomponentImpl(StockFindOrderActivity activity) {
    }

    @Override
    public void inject(StockFindOrderActivity activity) {
      injectStockFindOrder(activity);
    }

    private StockFindOrderActivity injectStockFindOrder(StockFindOrderActivity instance) {
      StockFindOrderActivity_MembersInjector.injectPresenter(instance, stockFindOrderPresenter());
      return instance;
    }

    private StockFindOrderPresenter stockFindOrderPresenter() {
      StockFindOrderPresenter instance = StockFindOrderPresenter_Factory.newInstance();

      injectStockFindOrderPresenter(instance);
      return instance;

    }

    /**
     * Uses the same createPrintConfigFactory() source as the delivery-order detail presenter. Each presenter
     * gets its own call's result.
     */
    private StockFindOrderPresenter injectStockFindOrderPresenter(StockFindOrderPresenter instance) {
      StockFindOrderPresenter_MembersInjector.injectRepository(instance, createPrintConfigFactory());
      return instance;
    }
  }

  private final class OrderListSubcomponentBuilder implements OrderListFragmentSubcomponent.Factory {
    @Override
    public OrderListFragmentSubcomponent create(OrderListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OrderListSubcomponentImpl(instance);
    }
  }

  private final class OrderListSubcomponentImpl implements OrderListFragmentSubcomponent {
    private OrderListSubcomponentImpl(OrderListFragment fragment) {
    }

    @Override
    public void inject(OrderListFragment fragment) {
      injectOrderList(fragment);
    }

    /**
     * The presenter is fully built, with its four members set, before it is assigned to the
     * fragment.
     */
    private OrderListFragment injectOrderList(OrderListFragment instance) {
      OrderListFragmentInjector.injectPresenter(instance, orderListPresenter());
      OrderListFragmentInjector.injectFeatureConfig(instance, appUtilsProvider.get());
      return instance;
    }

    /**
     * Created through OrderListPresenterProvider.create() rather than a newInstance factory, then
     * member-injected like the others.
     */
    private OrderListPresenter orderListPresenter() {
      OrderListPresenter instance = OrderListPresenterProvider.create();

      injectOrderListPresenter(instance);
      return instance;

    }

    /**
     * Feature config, delivery API, order repository and company manager are each obtained by a
     * separate call during this injection.
     */
    private OrderListPresenter injectOrderListPresenter(OrderListPresenter instance) {
      // appUtilsProvider.get() runs once for this presenter and once more for the fragment in
      // injectOrderList. The two receive the same object only if the provider hands one out.
      OrderListPresenterInjector.injectFeatureConfig(instance, appUtilsProvider.get());
      OrderListPresenterInjector.injectDeliveryApi(instance, newDeliveryManager());
      OrderListPresenterInjector.injectOrderRepository(instance, createOrderManager());
      OrderListPresenterInjector.injectCompanyManager(instance, createCommonFactory());
      return instance;
    }
  }

  private final class HistoryOrderSubcomponentBuilder implements HistoryOrderSubcomponent.Factory {
    @Override
    public HistoryOrderSubcomponent create(HistoryOrderActivity instance) {
      Preconditions.checkNotNull(instance);
      return new HistoryOrderSubcomponentImpl(instance);
    }
  }

  private final class HistoryOrderSubcomponentImpl implements HistoryOrderSubcomponent {
    private HistoryOrderSubcomponentImpl(HistoryOrderActivity activity) {
    }

    @Override
    public void inject(HistoryOrderActivity activity) {
    }
  }

  private final class EditStoreSubcomponentBuilder implements EditStoreSubcomponent.Factory {
    @Override
    public EditStoreSubcomponent create(EditStoreActivity instance) {
      Preconditions.checkNotNull(instance);
      return new EditStoreSubcomponentImpl(instance);
    }
  }

  private final class EditStoreSubcomponentImpl implements EditStoreSubcomponent {
    private EditStoreSubcomponentImpl(EditStoreActivity activity) {
    }

    @Override
    public void inject(EditStoreActivity activity) {
      injectEditStore(activity);
    }

    /**
     * The presenter, permissions and module config are set in this order. The presenter and
     * permissions each call createCommonFactory() separately.
     */
    private EditStoreActivity injectEditStore(EditStoreActivity instance) {
      EditStoreActivityMembersInjector.injectPresenter(instance, editStorePresenterProvider());
      EditStoreActivityMembersInjector.injectPermissions(instance, createCommonFactory());
      EditStoreActivityMembersInjector.injectModuleConfig(instance, appUtilsProvider.get());
      return instance;
    }

    private EditStorePresenter editStorePresenterProvider() {
      // This presenter gets its dependency as a newInstance argument rather than by member
      // injection. It is therefore complete when constructed, and no injector step follows, unlike
      // the other presenters here.
      return EditStorePresenter_Factory.newInstance(createCommonFactory());
    }
  }

  private final class LabelPrintTemplateListSubcomponentBuilder implements LabelPrintTemplateListSubcomponent.Factory {
    @Override
    public LabelPrintTemplateListSubcomponent create(LabelPrintTemplateListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LabelPrintTemplateListSubcomponentImpl(instance);
    }
  }

  private final class LabelPrintTemplateListSubcomponentImpl implements LabelPrintTemplateListSubcomponent {
    private LabelPrintTemplateListSubcomponentImpl(LabelPrintTemplateListActivity activity) {
    }

    @Override
    public void inject(LabelPrintTemplateListActivity activity) {
      injectLabelPrintTemplateList(activity);
    }

    private LabelPrintTemplateListActivity injectLabelPrintTemplateList(LabelPrintTemplateListActivity instance) {
      LabelPrintTemplateListActivity_MembersInjector.injectPresenter(instance, labelPrintTemplateListPresenter());
      return instance;
    }

    /**
     * Created with newInstance(), then its members are set before it is returned.
     */
    private LabelPrintTemplateListPresenter labelPrintTemplateListPresenter() {
      LabelPrintTemplateListPresenter instance = LabelPrintTemplateListPresenter_Factory.newInstance();

      injectLabelPrintTemplateListPresenter(instance);
      return instance;

    }

    private LabelPrintTemplateListPresenter injectLabelPrintTemplateListPresenter(LabelPrintTemplateListPresenter instance) {
      // The data manager and session are both derived from appModule on every call, not held by
      // this subcomponent.
      LabelPrintTemplateListPresenter_MembersInjector.injectManagerProvider(instance, DataManagerProvider.provideDataManager(appModule));
      LabelPrintTemplateListPresenter_MembersInjector.injectProductManager(instance, SessionFactory.provideSession(appModule));
      return instance;
    }
  }

  private final class LabelPrintSettingSubcomponentBuilder implements LabelPrintSettingSubcomponent.Factory {
    @Override
    public LabelPrintSettingSubcomponent create(LabelPrintSettingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LabelPrintSettingSubcomponentImpl(instance);
    }
  }

  private final class LabelPrintSettingSubcomponentImpl implements LabelPrintSettingSubcomponent {
    private LabelPrintSettingSubcomponentImpl(LabelPrintSettingActivity activity) {
    }

    @Override
    public void inject(LabelPrintSettingActivity activity) {
      injectLabelPrintSetting(activity);
    }

    /**
     * The print manager here comes from createFundStore(), the same source used by the
     * print-setting and cloud-setting activities.
     */
    private LabelPrintSettingActivity injectLabelPrintSetting(LabelPrintSettingActivity instance) {
      LabelPrintSettingActivity_MembersInjector.injectPrintManager(instance, createFundStore());
      return instance;
    }
  }

  private final class OrderLogSubcomponentBuilder implements OrderLogActivitySubcomponent.Factory {
    @Override
    public OrderLogActivitySubcomponent create(OrderLogActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OrderLogSubcomponentImpl(instance);
    }
  }

  private final class OrderLogSubcomponentImpl implements OrderLogActivitySubcomponent {
    private OrderLogSubcomponentImpl(OrderLogActivity activity) {
    }

    @Override
    public void inject(OrderLogActivity activity) {
      injectOrderLog(activity);
    }

    private OrderLogActivity injectOrderLog(OrderLogActivity instance) {
      OrderLogActivity_MembersInjector.injectService(instance, appUtilsProvider.get());
      return instance;
    }
  }

  private final class CorpManagerSubcomponentBuilder implements CorpMangerActivitySubcomponent.Factory {
    @Override
    public CorpMangerActivitySubcomponent create(CorpMangerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CorpManagerSubcomponentImpl(instance);
    }
  }

  private final class CorpManagerSubcomponentImpl implements CorpMangerActivitySubcomponent {
    private CorpManagerSubcomponentImpl(CorpMangerActivity activity) {
    }

    @Override
    public void inject(CorpMangerActivity activity) {
      injectCorpManager(activity);
    }

    /**
     * The repository, helper and session are drawn from three different sources: a factory method,
     * a shared provider and the app module.
     */
    private CorpMangerActivity injectCorpManager(CorpMangerActivity instance) {
      CorpMangerActivityMembersInjector.injectRepository(instance, createCommonFactory());
      CorpMangerActivityMembersInjector.injectHelper(instance, appUtilsProvider.get());
      CorpMangerActivityMembersInjector.injectSession(instance, SessionFactory.provideSession(appModule));
      return instance;
    }
  }

  private final class CurrencySettingSubcomponentBuilder implements CurrencySettingActivitySubcomponent.Factory {
    @Override
    public CurrencySettingActivitySubcomponent create(CurrencySettingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CurrencySettingSubcomponentImpl(instance);
    }
  }

  private final class CurrencySettingSubcomponentImpl implements CurrencySettingActivitySubcomponent {
    private CurrencySettingSubcomponentImpl(CurrencySettingActivity activity) {
    }

    @Override
    public void inject(CurrencySettingActivity activity) {
      injectCurrencySetting(activity);
    }

    /**
     * A single call sets this activity's members from createCommonFactory().
     */
    private CurrencySettingActivity injectCurrencySetting(CurrencySettingActivity instance) {
      CurrencySettingActivityMembersInjector.injectMembers(instance, createCommonFactory());
      return instance;
    }
  }

  private final class VoiceBroadcastSubcomponentBuilder implements VoiceBroadcastSubcomponent.Factory {
    @Override
    public VoiceBroadcastSubcomponent create(VoiceBroadcastActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VoiceBroadcastSubcomponentImpl(instance);
    }
  }

  private final class VoiceBroadcastSubcomponentImpl implements VoiceBroadcastSubcomponent {
    private VoiceBroadcastSubcomponentImpl(VoiceBroadcastActivity activity) {
    }

    @Override
    public void inject(VoiceBroadcastActivity activity) {
      injectVoiceBroadcast(activity);
    }

    /**
     * The setting manager comes from appModule on each call, while the permission helper comes
     * from the shared appUtilsProvider.
     */
    private VoiceBroadcastActivity injectVoiceBroadcast(VoiceBroadcastActivity instance) {
      VoiceBroadcastActivity_MembersInjector.injectConfigRepository(instance, SettingManagerProvider.provideSettingManager(appModule));
      VoiceBroadcastActivity_MembersInjector.injectShopRepository(instance, createCommonFactory());
      VoiceBroadcastActivity_MembersInjector.injectPermissionHelper(instance, appUtilsProvider.get());
      return instance;
    }
  }

  private final class OrderPlacingSubcomponentBuilder implements OrderPlacingFragmentSubcomponent.Factory {
    @Override
    public OrderPlacingFragmentSubcomponent create(OrderPlacingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OrderPlacingSubcomponentImpl(instance);
    }
  }

  private final class OrderPlacingSubcomponentImpl implements OrderPlacingFragmentSubcomponent {
    private OrderPlacingSubcomponentImpl(OrderPlacingFragment fragment) {
    }

    @Override
    public void inject(OrderPlacingFragment fragment) {
      injectOrderPlacing(fragment);
    }

    /**
     * Fragment members are set from the shared provider, the app module and createCommonFactory(),
     * in that order.
     */
    private OrderPlacingFragment injectOrderPlacing(OrderPlacingFragment instance) {
      OrderPlacingFragmentMembersInjector.injectStockHelper(instance, appUtilsProvider.get());
      OrderPlacingFragmentMembersInjector.injectCartManager(instance, DataManagerProvider.provideDataManager(appModule));
      OrderPlacingFragmentMembersInjector.injectSettingsManager(instance, createCommonFactory());
      return instance;
    }
  }

  private final class PrintSettingSubcomponentBuilder implements PrintSettingActivitySubcomponent.Factory {
    @Override
    public PrintSettingActivitySubcomponent create(PrintSettingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PrintSettingSubcomponentImpl(instance);
    }
  }

  private final class PrintSettingSubcomponentImpl implements PrintSettingActivitySubcomponent {
    private PrintSettingSubcomponentImpl(PrintSettingActivity activity) {
    }

    @Override
    public void inject(PrintSettingActivity activity) {
      injectPrintSetting(activity);
    }

    /**
     * Four members are set. createFundStore() and createCommonFactory() each run once for this
     * activity.
     */
    private PrintSettingActivity injectPrintSetting(PrintSettingActivity instance) {
      PrintSettingActivityInjector.injectPrintManager(instance, createFundStore());
      PrintSettingActivityInjector.injectMessageHelper(instance, appUtilsProvider.get());
      PrintSettingActivityInjector.injectPrintHelper(instance, createCommonFactory());
      PrintSettingActivityInjector.injectPrinterService(instance, SessionFactory.provideSession(appModule));
      return instance;
    }
  }

  private final class CloudSettingSubcomponentBuilder implements CloudSettingSubcomponent.Factory {
    @Override
    public CloudSettingSubcomponent create(CloudSettingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CloudSettingSubcomponentImpl(instance);
    }
  }

  private final class CloudSettingSubcomponentImpl implements CloudSettingSubcomponent {
    private CloudSettingSubcomponentImpl(CloudSettingActivity activity) {
    }

    @Override
    public void inject(CloudSettingActivity activity) {
      injectCloudSetting(activity);
    }

    /**
     * Shop settings, cloud products, local config and resource helper each come from a separate
     * source call made during this injection.
     */
    private CloudSettingActivity injectCloudSetting(CloudSettingActivity instance) {
      CloudSettingActivityMembersInjector.injectShopSettingManager(instance, createCommonFactory());
      CloudSettingActivityMembersInjector.injectCloudProductManager(instance, SessionFactory.provideSession(appModule));
      CloudSettingActivityMembersInjector.injectLocalConfigManager(instance, createFundStore());
      CloudSettingActivityMembersInjector.injectResourceHelper(instance, appUtilsProvider.get());
      return instance;
    }
  }

  private final class SaleSettingSubcomponentBuilder implements SaleSettingSubcomponent.Factory {
    @Override
    public SaleSettingSubcomponent create(SaleSettingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SaleSettingSubcomponentImpl(instance);
    }
  }

  private final class SaleSettingSubcomponentImpl implements SaleSettingSubcomponent {
    private SaleSettingSubcomponentImpl(SaleSettingActivity activity) {
    }

    @Override
    public void inject(SaleSettingActivity activity) {
      injectSaleSetting(activity);
    }

    /**
     * The corporation manager is created per injection, while the module checker comes from the
     * shared provider.
     */
    private SaleSettingActivity injectSaleSetting(SaleSettingActivity instance) {
      SaleSettingActivity_MembersInjector.injectSettingManager(instance, createCommonFactory());
      SaleSettingActivity_MembersInjector.injectPermissionChecker(instance, appUtilsProvider.get());
      return instance;
    }
  }

  private final class WarehouseSettingSubcomponentImpl implements WarehouseSettingActivitySubcomponent {
    private WarehouseSettingActivity injectWarehouseSetting(WarehouseSettingActivity instance) {
      WarehouseSettingActivityMembersInjector.injectPresenter(instance, createWarehouseSettingPresenter());
      WarehouseSettingActivityMembersInjector.injectSettingHelper(instance, DataManagerProvider.provideDataManager(appModule));
      WarehouseSettingActivityMembersInjector.injectActivityHelper(instance, appUtilsProvider.get());
      return instance;
    }

    private WarehouseSettingPresenter injectWarehouseSettingPresenter(WarehouseSettingPresenter instance) {
      WarehouseSettingPresenterMembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }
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

// com.cytatix.operator.injection.AppComponentImpl.WarehouseSettingSubcomponentBuilder
    private final class WarehouseSettingSubcomponentBuilder implements WarehouseSettingActivitySubcomponent.Factory {
        @Override
        public WarehouseSettingActivitySubcomponent create(WarehouseSettingActivity instance) {
            // Every factory in this class follows this pattern: the screen instance goes to
            // Preconditions.b and then to a subcomponent constructor that does not store it. This
            // call is the only use the instance gets.
            Preconditions.checkNotNull(instance);
            // A new subcomponent on every call; nothing is kept per activity.
            return new WarehouseSettingSubcomponentImpl(instance);
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.VisitorRecordSubcomponentBuilder
    private final class VisitorRecordSubcomponentBuilder implements VisitorRecordFragmentSubcomponent.Factory {
        @Override
        public VisitorRecordFragmentSubcomponent create(VisitorRecordFragment instance) {
            Preconditions.checkNotNull(instance);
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
        public ContractListActivitySubcomponent create(ContractListActivity instance) {
            Preconditions.checkNotNull(instance);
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
            return new ContractListPresenter(AppComponentImpl.this.apiProvider.get(), AppComponentImpl.this.newBulletinManager());
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.MessageDetailSubcomponentBuilder
    private final class MessageDetailSubcomponentBuilder implements MessageDetailActivitySubcomponent.Factory {
        @Override
        public MessageDetailActivitySubcomponent create(MessageDetailActivity instance) {
            Preconditions.checkNotNull(instance);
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
        public MessageListActivitySubcomponent create(MessageListActivity instance) {
            Preconditions.checkNotNull(instance);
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
            return new MessageListPresenter(AppComponentImpl.this.apiProvider.get(), AppComponentImpl.this.newBulletinManager());
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.CustomerListSubcomponentBuilder
    private final class CustomerListSubcomponentBuilder implements CustomerListSubcomponent.Factory {
        @Override
        public CustomerListSubcomponent create(CustomerListFragment instance) {
            Preconditions.checkNotNull(instance);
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
            // CustomerListPresenterProvider.provideInstance() and then member-injected, so its
            // customer manager is set after construction.
            return injectCustomerListPresenter(CustomerListPresenterProvider.provideInstance());
        }

        private CustomerListPresenter injectCustomerListPresenter(CustomerListPresenter instance) {
            CustomerListPresenterMembersInjector.injectCustomerManager(instance, AppComponentImpl.this.createCommonFactory());
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.AddMultiWarehouseStockSubcomponentBuilder
    private final class AddMultiWarehouseStockSubcomponentBuilder implements AddMultiWarehouseStockSubcomponent.Factory {
        @Override
        public AddMultiWarehouseStockSubcomponent create(AddMultiWarehouseStockActivity instance) {
            Preconditions.checkNotNull(instance);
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
            AddMultiWarehouseStockActivity_MembersInjector.injectAccountService(instance, AppComponentImpl.this.createCommonFactory());
            AddMultiWarehouseStockActivity_MembersInjector.injectStockService(instance, AppComponentImpl.this.createProductManager());
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.BatchInventoryWarningSubcomponentBuilder
    private final class BatchInventoryWarningSubcomponentBuilder implements BatchInventoryWarningActivitySubcomponent.Factory {
        @Override
        public BatchInventoryWarningActivitySubcomponent create(BatchInventoryWarningActivity instance) {
            Preconditions.checkNotNull(instance);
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
            return injectBatchInventoryWarningPresenter(BatchInventoryWarningPresenter_Factory.newInstance());
        }

        private BatchInventoryWarningPresenter injectBatchInventoryWarningPresenter(BatchInventoryWarningPresenter instance) {
            // The product api comes from createProductManager, the same source used for the
            // api service of the batch price presenters below.
            BatchInventoryWarningPresenter_MembersInjector.injectProductApi(instance, AppComponentImpl.this.createProductManager());
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.BatchModifyPriceSubcomponentBuilder
    private final class BatchModifyPriceSubcomponentBuilder implements BatchModifyPriceActivitySubcomponent.Factory {
        @Override
        public BatchModifyPriceActivitySubcomponent create(BatchModifyPriceActivity instance) {
            Preconditions.checkNotNull(instance);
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
            return injectBatchModifyPricePresenter(BatchModifyPricePresenterFactory.newInstance());
        }

        private BatchModifyPricePresenter injectBatchModifyPricePresenter(BatchModifyPricePresenter instance) {
            // Both fields are set before createBatchModifyPricePresenter returns, so the activity
            // only ever receives a presenter with its api service and data manager in place.
            BatchModifyPricePresenterInjector.injectApiService(instance, AppComponentImpl.this.createProductManager());
            BatchModifyPricePresenterInjector.injectDataManager(instance, AppComponentImpl.this.createCommonFactory());
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.BatchPriceLimitSubcomponentBuilder
    private final class BatchPriceLimitSubcomponentBuilder implements BatchPriceLimitSubcomponent.Factory {
        @Override
        public BatchPriceLimitSubcomponent create(BatchPriceLimitActivity instance) {
            Preconditions.checkNotNull(instance);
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
            return injectBatchPriceLimitPresenter(BatchPriceLimitPresenterFactory.newInstance());
        }

        private BatchPriceLimitPresenter injectBatchPriceLimitPresenter(BatchPriceLimitPresenter instance) {
            // Only the api service is set here; unlike the modify-price presenter, this one gets
            // no data manager.
            BatchPriceLimitPresenterInjector.injectApiService(instance, AppComponentImpl.this.createProductManager());
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.BulkOrderSubcomponentBuilder
    private final class BulkOrderSubcomponentBuilder implements BulkOrderActivitySubcomponent.Factory {
        @Override
        public BulkOrderActivitySubcomponent create(BulkOrderActivity instance) {
            Preconditions.checkNotNull(instance);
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
            return injectBulkOrderPresenter(BulkOrderPresenter_Factory.newInstance());
        }

        private BulkOrderPresenter injectBulkOrderPresenter(BulkOrderPresenter instance) {
            // These two fields receive DoubleCheck.a applied to the provider itself, not the
            // result of get() as on other screens. The presenter's fields must accept whatever
            // DoubleCheck.a returns for a Provider. A fresh DoubleCheck.a call is made on every
            // injection, so presenters do not share the wrapped value through this method.
            BulkOrderPresenter_MembersInjector.injectCommonService(instance, DoubleCheck.lazy(AppComponentImpl.this.orderManagerProvider));
            BulkOrderPresenter_MembersInjector.injectOfflineService(instance, DoubleCheck.lazy(AppComponentImpl.this.offlineOrderManagerProvider));
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.DeliveryOrderListSubcomponentBuilder
    private final class DeliveryOrderListSubcomponentBuilder implements DeliveryOrderListFragmentSubcomponent.Factory {
        @Override
        public DeliveryOrderListFragmentSubcomponent create(DeliveryOrderListFragment instance) {
            Preconditions.checkNotNull(instance);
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
            DeliveryOrderListFragmentInjector.injectShopComponent(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            DeliveryOrderListFragmentInjector.injectPresenter21(instance, createDeliveryOrderListPresenter());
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
        public ProductDetailStockFragmentSubcomponent create(ProductDetailStockFragment instance) {
            Preconditions.checkNotNull(instance);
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
        public ProductDetailFragmentSubcomponent create(ProductDetailFragment instance) {
            Preconditions.checkNotNull(instance);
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
            com.cytatix.operator.biz.product.productDetail.PresenterMembersInjector.injectCorpManager(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return instance;
        }
    }

// com.cytatix.operator.injection.AppComponentImpl.ProductMultipleChoiceSubcomponentBuilder
    private final class ProductMultipleChoiceSubcomponentBuilder implements ProductMultipleChoiceFragmentSubcomponent.Factory {
        @Override
        public ProductMultipleChoiceFragmentSubcomponent create(ProductMultipleChoiceFragment instance) {
            Preconditions.checkNotNull(instance);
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
            ProductMultipleChoiceFragment_MembersInjector.injectDataCenter(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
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
        public SwitchStaffActivitySubcomponent create(SwitchStaffActivity instance) {
            Preconditions.checkNotNull(instance);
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
        public BindCorporationActivitySubcomponent create(BindCorporationActivity instance) {
            Preconditions.checkNotNull(instance);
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
        public HaveCorporationLoginSubcomponent create(HaveCorporationLoginActivity instance) {
            Preconditions.checkNotNull(instance);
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
            // The presenter comes from PhoneLoginPresenter_Factory.newInstance() and receives no
            // member injection here.
            PhoneLoginActivity_MembersInjector.injectPresenter(instance, PhoneLoginPresenter_Factory.newInstance());
            return instance;
        }
    }

  /**
   * A null activity fails here with NullPointerException. The failure happens at create time, not
   * later when the subcomponent is used.
   */
  private final class PhoneLoginSubcomponentBuilder implements PhoneLoginSubcomponent.Factory {
    @Override
    public PhoneLoginSubcomponent create(PhoneLoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PhoneLoginSubcomponentImpl(activity);
    }
  }

  /**
   * The login presenter comes from a no-argument factory and receives no further members.
   */
  private final class ChooseLoginSubcomponentImpl implements ChooseLoginActivitySubcomponent {
    private ChooseLoginActivity injectChooseLoginActivity(ChooseLoginActivity instance) {
      ChooseLoginActivity_MembersInjector.injectPresenter(instance, ChooseLoginPresenter_Factory.newInstance());
      return instance;
    }

    @Override
    public void inject(ChooseLoginActivity activity) {
      injectChooseLoginActivity(activity);
    }

    /**
     * The activity is taken only to satisfy the factory signature. Nothing is kept, so one
     * subcomponent can inject any ChooseLoginActivity passed to inject.
     */
    private ChooseLoginSubcomponentImpl(ChooseLoginActivity activity) {
    }
  }

  private final class ChooseLoginSubcomponentBuilder implements ChooseLoginActivitySubcomponent.Factory {
    @Override
    public ChooseLoginActivitySubcomponent create(ChooseLoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChooseLoginSubcomponentImpl(activity);
    }
  }

  /**
   * Builds one StockCommonPresenter per inject call and gives it to the fragment together with the
   * AppUtils instance.
   */
  private final class StockCommonFragmentSubcomponentImpl implements StockCommonFragmentSubcomponent {
    @Override
    public void inject(StockCommonFragment fragment) {
      injectStockCommonFragment(fragment);
    }

    private StockCommonFragmentSubcomponentImpl(StockCommonFragment fragment) {
    }

    /**
     * The presenter is fully injected by getStockCommonPresenter before it is handed over, so the
     * fragment never sees a presenter whose data manager is unset.
     */
    private StockCommonFragment injectStockCommonFragment(StockCommonFragment instance) {
      StockCommonFragment_MembersInjector.injectPresenter(instance, getStockCommonPresenter());
      StockCommonFragment_MembersInjector.injectContextHelper(instance, appUtilsProvider.get());
      return instance;
    }

    private StockCommonPresenter injectStockCommonPresenter(StockCommonPresenter instance) {
      StockCommonPresenter_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    /**
     * Not cached: every call creates and injects a new presenter, so fragments never share
     * presenter state.
     */
    private StockCommonPresenter getStockCommonPresenter() {
      return injectStockCommonPresenter(StockCommonPresenter_Factory.newInstance());
    }
  }

  private final class StockCommonFragmentSubcomponentBuilder implements StockCommonFragmentSubcomponent.Factory {
    @Override
    public StockCommonFragmentSubcomponent create(StockCommonFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StockCommonFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The fragment and its presenter each receive a data manager from a separate provideDataManager
   * call. Whether both get one shared object depends on DataManagerProvider.
   */
  private final class MainProductListFragmentSubcomponentImpl implements MainProductListFragmentSubcomponent {
    private MainProductListFragment injectMainProductListFragment(MainProductListFragment instance) {
      // The data manager is set before the presenter. Both are plain field writes, so neither step
      // reads the other.
      MainProductListFragmentInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      MainProductListFragmentInjector.injectPresenter(instance, getMainProductPresenter());
      return instance;
    }

    private MainProductListPresenterImpl injectMainProductPresenter(
        MainProductListPresenterImpl instance) {
      MainProductListPresenterInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    /**
     * Each fragment injection creates a new MainProductListPresenterImpl through
     * MainProductListPresenterFactory.provideInstance().
     */
    private MainProductListPresenterImpl getMainProductPresenter() {
      return injectMainProductPresenter(MainProductListPresenterFactory.provideInstance());
    }

    @Override
    public void inject(MainProductListFragment fragment) {
      injectMainProductListFragment(fragment);
    }

    private MainProductListFragmentSubcomponentImpl(MainProductListFragment fragment) {
    }
  }

  private final class MainProductListFragmentSubcomponentBuilder implements MainProductListFragmentSubcomponent.Factory {
    @Override
    public MainProductListFragmentSubcomponent create(MainProductListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MainProductListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects five members into ProductListFragment2. The presenter is passed in as the fragment's
   * navigator.
   */
  private final class ProductListFragment2SubcomponentImpl implements ProductListFragment2Subcomponent {
    private ProductListFragment2 injectProductListFragment2(ProductListFragment2 instance) {
      ProductListFragment2MembersInjector.injectUserManager(instance, DataManagerProvider.provideDataManager(appModule));
      ProductListFragment2MembersInjector.injectPresenter(instance, getProductListPresenter());
      ProductListFragment2MembersInjector.injectPermissionManager(instance, appUtilsProvider.get());
      // The session comes from SessionFactory at injection time and is stored in the fragment's
      // staff manager field.
      ProductListFragment2MembersInjector.injectStaffManager(instance, SessionFactory.provideSession(appModule));
      // createFundStore() is called once here and once more for the presenter below. The fragment
      // and presenter each get the result of a separate call.
      ProductListFragment2MembersInjector.injectConfigManager(instance, createFundStore());
      return instance;
    }

    private ProductListPresenter injectProductListPresenter(ProductListPresenter instance) {
      ProductListPresenterMembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      // Second createFundStore() call, separate from the one used for the fragment's adapter.
      ProductListPresenterMembersInjector.injectPrintManager(instance, createFundStore());
      return instance;
    }

    private ProductListPresenter getProductListPresenter() {
      return injectProductListPresenter(ProductListPresenterFactory.create());
    }

    @Override
    public void inject(ProductListFragment2 fragment) {
      injectProductListFragment2(fragment);
    }

    private ProductListFragment2SubcomponentImpl(ProductListFragment2 fragment) {
    }
  }

  private final class ProductListFragment2SubcomponentBuilder implements ProductListFragment2Subcomponent.Factory {
    @Override
    public ProductListFragment2Subcomponent create(ProductListFragment2 fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProductListFragment2SubcomponentImpl(fragment);
    }
  }

  /**
   * Only the data manager is injected. This fragment receives no presenter.
   */
  private final class SearchProductListFragmentSubcomponentImpl implements SearchProductListSubcomponent {
    private SearchProductListFragment injectSearchProductListFragment(
        SearchProductListFragment instance) {
      SearchProductListFragmentInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    @Override
    public void inject(SearchProductListFragment fragment) {
      injectSearchProductListFragment(fragment);
    }

    private SearchProductListFragmentSubcomponentImpl(SearchProductListFragment fragment) {
    }
  }

  private final class SearchProductListFragmentSubcomponentBuilder implements SearchProductListSubcomponent.Factory {
    @Override
    public SearchProductListSubcomponent create(SearchProductListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchProductListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same pattern as the other fragment subcomponents: a new presenter per inject call, injected
   * before the fragment receives it.
   */
  private final class DeliveryListFragmentSubcomponentImpl implements DeliveryListFragmentSubcomponent {
    private DeliveryListPresenter getDeliveryListPresenter() {
      return injectDeliveryListPresenter(DeliveryListPresenterFactory.create());
    }

    private DeliveryListFragment injectDeliveryListFragment(DeliveryListFragment instance) {
      DeliveryListFragment_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      // getDeliveryListPresenter() runs before the helper is fetched, so the presenter is complete
      // when stored. Reordering these writes does not change which objects are injected.
      DeliveryListFragment_MembersInjector.injectPresenter(instance, getDeliveryListPresenter());
      DeliveryListFragment_MembersInjector.injectLimitChecker(instance, appUtilsProvider.get());
      return instance;
    }

    private DeliveryListPresenter injectDeliveryListPresenter(DeliveryListPresenter instance) {
      DeliveryListPresenter_MembersInjector.injectDeliveryModel(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    @Override
    public void inject(DeliveryListFragment fragment) {
      injectDeliveryListFragment(fragment);
    }

    private DeliveryListFragmentSubcomponentImpl(DeliveryListFragment fragment) {
    }
  }

  private final class DeliveryListFragmentSubcomponentBuilder implements DeliveryListFragmentSubcomponent.Factory {
    @Override
    public DeliveryListFragmentSubcomponent create(DeliveryListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DeliveryListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The presenter needs two values, createPrintConfigFactory() and createCommonFactory(). Both are created
   * anew for every FastOrderDetailActivity injection.
   */
  private final class FastOrderDetailSubcomponentImpl implements FastOrderDetailActivitySubcomponent {
    private FastOrderDetailPresenter getFastOrderDetailPresenter() {
      return injectFastOrderDetailPresenter(FastOrderDetailPresenter_Factory.newInstance());
    }

    private FastOrderDetailActivity injectFastOrderDetailActivity(FastOrderDetailActivity instance) {
      // The data manager goes into the activity's helper field.
      FastOrderDetailActivity_MembersInjector.injectHelper(instance, DataManagerProvider.provideDataManager(appModule));
      FastOrderDetailActivity_MembersInjector.injectPresenter(instance, getFastOrderDetailPresenter());
      return instance;
    }

    private FastOrderDetailPresenter injectFastOrderDetailPresenter(
        FastOrderDetailPresenter instance) {
      // The common factory fills the order-repository slot and the stock manager fills the
      // fast-order-repository slot. Swapping the two calls would put the wrong objects in those
      // fields.
      FastOrderDetailPresenter_MembersInjector.injectOrderRepository(instance, createCommonFactory());
      FastOrderDetailPresenter_MembersInjector.injectFastOrderRepository(instance, createPrintConfigFactory());
      return instance;
    }

    @Override
    public void inject(FastOrderDetailActivity activity) {
      injectFastOrderDetailActivity(activity);
    }

    private FastOrderDetailSubcomponentImpl(FastOrderDetailActivity activity) {
    }
  }

  private final class FastOrderDetailSubcomponentBuilder implements FastOrderDetailActivitySubcomponent.Factory {
    @Override
    public FastOrderDetailActivitySubcomponent create(FastOrderDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FastOrderDetailSubcomponentImpl(activity);
    }
  }

  /**
   * Only the presenter is injected into the activity. The data manager reaches the activity only
   * through the presenter.
   */
  private final class FastOrderSubcomponentImpl implements FastOrderActivitySubcomponent {
    private FastOrderPresenter getFastOrderPresenter() {
      return injectFastOrderPresenter(FastOrderPresenterFactory.newInstance());
    }

    private FastOrderActivity injectFastOrderActivity(FastOrderActivity instance) {
      FastOrderActivityInjector.injectPresenter(instance, getFastOrderPresenter());
      return instance;
    }

    private FastOrderPresenter injectFastOrderPresenter(FastOrderPresenter instance) {
      FastOrderPresenter_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    @Override
    public void inject(FastOrderActivity activity) {
      injectFastOrderActivity(activity);
    }

    private FastOrderSubcomponentImpl(FastOrderActivity activity) {
    }
  }

  private final class FastOrderSubcomponentBuilder implements FastOrderActivitySubcomponent.Factory {
    @Override
    public FastOrderActivitySubcomponent create(FastOrderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FastOrderSubcomponentImpl(activity);
    }
  }

  /**
   * The activity gets four members, including a session and a presenter. The presenter separately
   * gets its own data manager.
   */
  private final class DeliveryOrderDetailSubcomponentImpl implements DeliveryOrderDetailActivitySubcomponent {
    private DeliveryOrderDetailPresenter getDeliveryOrderDetailPresenter() {
      return injectDeliveryOrderDetailPresenter(DeliveryOrderDetailPresenter_Factory.newInstance());
    }

    private DeliveryOrderDetailActivity injectDeliveryOrderDetailActivity(
        DeliveryOrderDetailActivity instance) {
      DeliveryOrderDetailActivity_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      DeliveryOrderDetailActivity_MembersInjector.injectAccountManager(instance, SessionFactory.provideSession(appModule));
      DeliveryOrderDetailActivity_MembersInjector.injectAppHelper(instance, appUtilsProvider.get());
      // The presenter is injected last, but it is built and fully injected inside
      // getDeliveryOrderDetailPresenter before this write.
      DeliveryOrderDetailActivity_MembersInjector.injectPresenter(instance, getDeliveryOrderDetailPresenter());
      return instance;
    }

    private DeliveryOrderDetailPresenter injectDeliveryOrderDetailPresenter(
        DeliveryOrderDetailPresenter instance) {
      DeliveryOrderDetailPresenter_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    @Override
    public void inject(DeliveryOrderDetailActivity activity) {
      injectDeliveryOrderDetailActivity(activity);
    }

    private DeliveryOrderDetailSubcomponentImpl(DeliveryOrderDetailActivity activity) {
    }
  }

  private final class DeliveryOrderDetailSubcomponentBuilder implements DeliveryOrderDetailActivitySubcomponent.Factory {
    @Override
    public DeliveryOrderDetailActivitySubcomponent create(DeliveryOrderDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DeliveryOrderDetailSubcomponentImpl(activity);
    }
  }

  /**
   * Only the data manager is injected. There is no presenter for this activity.
   */
  private final class MergeDeliveryTaskSubcomponentImpl implements MergeDeliveryTaskActivitySubcomponent {
    private MergeDeliveryTaskActivity injectMergeDeliveryTaskActivity(
        MergeDeliveryTaskActivity instance) {
      MergeDeliveryTaskActivityInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    @Override
    public void inject(MergeDeliveryTaskActivity activity) {
      injectMergeDeliveryTaskActivity(activity);
    }

    private MergeDeliveryTaskSubcomponentImpl(MergeDeliveryTaskActivity activity) {
    }
  }

  private final class MergeDeliveryTaskSubcomponentBuilder implements MergeDeliveryTaskActivitySubcomponent.Factory {
    @Override
    public MergeDeliveryTaskActivitySubcomponent create(MergeDeliveryTaskActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MergeDeliveryTaskSubcomponentImpl(activity);
    }
  }

  private final class SpecDeliveryOperationSubcomponentImpl implements SpecDeliveryOperationActivitySubcomponent {
    /**
     * Sets no members. Calling inject leaves the activity unchanged.
     */
    @Override
    public void inject(SpecDeliveryOperationActivity activity) {
    }

    private SpecDeliveryOperationSubcomponentImpl(SpecDeliveryOperationActivity activity) {
    }
  }

  private final class SpecDeliveryOperationSubcomponentBuilder implements SpecDeliveryOperationActivitySubcomponent.Factory {
    @Override
    public SpecDeliveryOperationActivitySubcomponent create(SpecDeliveryOperationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SpecDeliveryOperationSubcomponentImpl(activity);
    }
  }

  /**
   * The activity and its presenter both receive a data manager. Only the presenter also gets the
   * user session.
   */
  private final class DeliveryOperationSubcomponentImpl implements DeliveryOperationActivitySubcomponent {
    private DeliveryOperationPresenter getDeliveryOperationPresenter() {
      return injectDeliveryOperationPresenter(DeliveryOperationPresenter_Factory.newInstance());
    }

    private DeliveryOperationActivity injectDeliveryOperationActivity(
        DeliveryOperationActivity instance) {
      DeliveryOperationActivity_MembersInjector.injectServices(instance, DataManagerProvider.provideDataManager(appModule));
      DeliveryOperationActivity_MembersInjector.injectPresenter(instance, getDeliveryOperationPresenter());
      DeliveryOperationActivity_MembersInjector.injectHelper(instance, appUtilsProvider.get());
      return instance;
    }

    private DeliveryOperationPresenter injectDeliveryOperationPresenter(
        DeliveryOperationPresenter instance) {
      DeliveryOperationPresenter_MembersInjector.injectServices(instance, DataManagerProvider.provideDataManager(appModule));
      // The session is resolved per presenter, at the moment the activity is injected.
      DeliveryOperationPresenter_MembersInjector.injectUserSession(instance, SessionFactory.provideSession(appModule));
      return instance;
    }

    @Override
    public void inject(DeliveryOperationActivity activity) {
      injectDeliveryOperationActivity(activity);
    }

    private DeliveryOperationSubcomponentImpl(DeliveryOperationActivity activity) {
    }
  }

  private final class DeliveryOperationSubcomponentBuilder implements DeliveryOperationActivitySubcomponent.Factory {
    @Override
    public DeliveryOperationActivitySubcomponent create(DeliveryOperationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DeliveryOperationSubcomponentImpl(activity);
    }
  }

  /**
   * The presenter type is spelled StockCheckoutPresenter while its factory and injector use
   * "CheckOut". All three names must stay in step with the classes they refer to.
   */
  private final class StockCheckOutSubcomponentImpl implements StockCheckOutSubcomponent {
    private StockCheckOutActivity injectStockCheckOutActivity(StockCheckOutActivity instance) {
      StockCheckOutActivityMembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      StockCheckOutActivityMembersInjector.injectPresenter(instance, getStockCheckOutPresenter());
      StockCheckOutActivityMembersInjector.injectSettingsManager(instance, appUtilsProvider.get());
      return instance;
    }

    private StockCheckoutPresenter injectStockCheckOutPresenter(StockCheckoutPresenter instance) {
      StockCheckOutPresenterMembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    private StockCheckoutPresenter getStockCheckOutPresenter() {
      return injectStockCheckOutPresenter(StockCheckOutPresenterFactory.create());
    }

    @Override
    public void inject(StockCheckOutActivity activity) {
      injectStockCheckOutActivity(activity);
    }

    private StockCheckOutSubcomponentImpl(StockCheckOutActivity activity) {
    }
  }

  private final class StockCheckOutSubcomponentBuilder implements StockCheckOutSubcomponent.Factory {
    @Override
    public StockCheckOutSubcomponent create(StockCheckOutActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StockCheckOutSubcomponentImpl(activity);
    }
  }

  /**
   * Injects five members. Two come from per-call creation (createCommonFactory() and the
   * presenter), one from the app-wide AppUtils provider, and one is the PayType provider itself.
   */
  private final class CheckOutSubcomponentImpl implements CheckOutActivitySubcomponent {
    private CheckOutPresenter getCheckOutPresenter() {
      return injectCheckOutPresenter(CheckOutPresenterFactory.create());
    }

    private CheckOutActivity injectCheckOutActivity(CheckOutActivity instance) {
      CheckOutActivityMembersInjector.injectOrderManager(instance, DataManagerProvider.provideDataManager(appModule));
      // createCommonFactory() is called here for the activity's setting manager. Each
      // CheckOutActivity injection therefore gets the result of its own call.
      CheckOutActivityMembersInjector.injectSettingManager(instance, createCommonFactory());
      CheckOutActivityMembersInjector.injectPresenter(instance, getCheckOutPresenter());
      CheckOutActivityMembersInjector.injectUserManager(instance, appUtilsProvider.get());
      // The provider is passed, not a PayType. The activity decides when, and how often, to call
      // get(), and each call is resolved at that moment rather than at injection time.
      CheckOutActivityMembersInjector.injectPayTypeProvider(instance, payTypeProvider);
      return instance;
    }

    private CheckOutPresenter injectCheckOutPresenter(CheckOutPresenter instance) {
      CheckOutPresenterMembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      CheckOutPresenterMembersInjector.injectUserManager(instance, SessionFactory.provideSession(appModule));
      return instance;
    }

    @Override
    public void inject(CheckOutActivity activity) {
      injectCheckOutActivity(activity);
    }

    private CheckOutSubcomponentImpl(CheckOutActivity activity) {
    }
  }

  private final class CheckOutSubcomponentBuilder implements CheckOutActivitySubcomponent.Factory {
    @Override
    public CheckOutActivitySubcomponent create(CheckOutActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CheckOutSubcomponentImpl(activity);
    }
  }

    private final class StockOrderPlacingActivitySubcomponentImpl implements StockOrderPlacingSubcomponent {
        private Provider<StockOrderPlacingSubcomponent2.Factory>
                fragmentSubcomponentFactoryProvider;

        /**
         * The presenter is created and fully member-injected before it is returned, so a caller
         * never receives a half-populated presenter.
         */
        private com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter stockOrderPlacingPresenter() {
            com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter presenter =
                    com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter_Factory.newInstance();
            injectStockOrderPlacingPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(StockOrderPlacingActivity activity) {
            injectStockOrderPlacingActivity(activity);
        }

        private StockOrderPlacingActivitySubcomponentImpl(StockOrderPlacingActivity activity) {
            initialize(activity);
        }

        /**
         * This fragment subcomponent is nested in the activity subcomponent, so it can only be
         * created through an instance of that activity subcomponent. It still resolves both of its
         * dependencies from the root component.
         */
        private final class StockOrderPlacingFragmentSubcomponentImpl
                implements StockOrderPlacingSubcomponent2 {
            private StockOrderPlacingFragment injectStockOrderPlacingFragment(StockOrderPlacingFragment fragment) {
                com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragment_MembersInjector.injectPermissionHelper(fragment,
                        AppComponentImpl.this.appUtilsProvider.get());
                com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragment_MembersInjector.injectSettingManager(fragment,
                        AppComponentImpl.this.createCommonFactory());
                return fragment;
            }

            @Override
            public void inject(StockOrderPlacingFragment fragment) {
                injectStockOrderPlacingFragment(fragment);
            }

            /**
             * The fragment argument is not stored; it is only needed to match the Factory
             * signature.
             */
            private StockOrderPlacingFragmentSubcomponentImpl(StockOrderPlacingFragment fragment) {}
        }

        private final class StockOrderPlacingFragmentSubcomponentBuilder
                implements StockOrderPlacingSubcomponent2.Factory {
            @Override
            public StockOrderPlacingSubcomponent2 create(StockOrderPlacingFragment fragment) {
                // A null fragment fails here with NullPointerException, before any subcomponent
                // object exists.
                dagger.internal.Preconditions.checkNotNull(fragment);
                return new StockOrderPlacingFragmentSubcomponentImpl(fragment);
            }
        }
    /**
     * Null until initialize runs. Each get() afterwards returns a new builder, not a shared one.
     */
    private Provider<StockOrderPlacingSubcomponent2.Factory> stockOrderPlacingBuilderProvider;

    /**
     * Each call builds a new DispatchingAndroidInjector. Activity-level factories come from
     * activityInjectorMap(), and the empty map means no factories are looked up by class-name
     * string.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
    }

    /**
     * The activity argument is not read. Only the provider field is set here.
     */
    private void initialize(StockOrderPlacingActivity activity) {
      // An anonymous Provider defers creating the builder until someone asks for it, so merely
      // initializing this subcomponent creates no fragment builder.
      this.stockOrderPlacingBuilderProvider = new Provider<StockOrderPlacingSubcomponent2.Factory>() {
        @Override
        public StockOrderPlacingSubcomponent2.Factory get() {
          return new StockOrderPlacingFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Fills the activity's fields and returns the same instance. Every argument is evaluated at
     * call time, so two activities injected one after another each get a fresh dispatching
     * injector and fresh values from stockOrderPlacingPresenter() and createCommonFactory().
     */
    private StockOrderPlacingActivity injectStockOrderPlacingActivity(
        StockOrderPlacingActivity instance) {
      // The dispatching injector is stored on the activity so child fragments can be injected
      // through it later.
      com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity_MembersInjector.injectDispatchingInjector(instance, getDispatchingAndroidInjector());
      com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity_MembersInjector.injectPresenter(instance, stockOrderPlacingPresenter());
      com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity_MembersInjector.injectConfigHelper(instance, appUtilsProvider.get());
      com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity_MembersInjector.injectShopInfoManager(instance, createCommonFactory());
      return instance;
    }

    /**
     * Sets only the data manager. Callers must construct the presenter themselves and pass it in.
     */
    private com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter injectStockOrderPlacingPresenter(
        com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter instance) {
      com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

      // The base screens plus the fragments this host creates.
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(207);
        builder.putAll(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf());
        builder.put(StockOrderPlacingFragment.class, stockOrderPlacingBuilderProvider);
        return builder.build();
      }
    }

    private final class StockOrderPlacingActivitySubcomponentBuilder implements StockOrderPlacingSubcomponent.Factory {
        @Override
        public StockOrderPlacingSubcomponent create(StockOrderPlacingActivity activity) {
            // Every Builder below follows the same rule: a null screen argument throws
            // NullPointerException, and each call returns a new subcomponent.
            dagger.internal.Preconditions.checkNotNull(activity);
            return new StockOrderPlacingActivitySubcomponentImpl(activity);
        }
    }

    private final class OrderPlacingActivitySubcomponentImpl implements OrderPlacingActivitySubcomponent {
        /**
         * The presenter is built and injected inside this method, so each activity injection gets
         * its own presenter instance.
         */
        private OrderPlacingActivity injectOrderPlacingActivity(OrderPlacingActivity activity) {
            // The activity and its presenter each make their own calls to createCommonFactory()
            // and createOrderManager(). Whether they end up with the same object depends on those
            // create methods.
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivityMembersInjector.injectCorporationManager(activity,
                    AppComponentImpl.this.createCommonFactory());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivityMembersInjector.injectOrderManager(activity,
                    AppComponentImpl.this.createOrderManager());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivityMembersInjector.injectPresenter(activity,
                    orderPlacingPresenter());
            return activity;
        }

        /**
         * Every presenter dependency is set by a separate call into the root component.
         * appUtilsProvider.get() runs once per injected object, not once per component.
         */
        private com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter injectOrderPlacingPresenter(
                com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter presenter) {
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_MembersInjector.injectProductManager(presenter,
                    AppComponentImpl.this.createProductManager());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_MembersInjector.injectOrderManager(presenter,
                    AppComponentImpl.this.createOrderManager());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_MembersInjector.injectCorporationManager(presenter,
                    AppComponentImpl.this.createCommonFactory());
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_MembersInjector.injectModuleChecker(presenter,
                    AppComponentImpl.this.appUtilsProvider.get());
            return presenter;
        }

        /**
         * The presenter is created through its Factory with no arguments and then gets all of its
         * state through the member injection above.
         */
        private com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter orderPlacingPresenter() {
            com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter presenter =
                    com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_Factory.newInstance();
            injectOrderPlacingPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(OrderPlacingActivity activity) {
            injectOrderPlacingActivity(activity);
        }

        /**
         * The activity argument is dropped. This subcomponent keeps no reference to the screen it
         * injects, so holding the subcomponent does not keep the activity alive.
         */
        private OrderPlacingActivitySubcomponentImpl(OrderPlacingActivity activity) {}
    }

    private final class OrderPlacingActivitySubcomponentBuilder implements OrderPlacingActivitySubcomponent.Factory {
        @Override
        public OrderPlacingActivitySubcomponent create(OrderPlacingActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new OrderPlacingActivitySubcomponentImpl(activity);
        }
    }

    /**
     * This subcomponent only sets the presenter. The activity itself receives no other injected
     * fields here.
     */
    private final class SearchActivitySubcomponentImpl implements SearchSubcomponent {
        private SearchActivity injectSearchActivity(SearchActivity activity) {
            com.cytatix.operator.biz.search.SearchActivity_MembersInjector.injectPresenter(activity, searchPresenter());
            return activity;
        }

        private com.cytatix.operator.biz.search.SearchPresenter injectSearchPresenter(
                com.cytatix.operator.biz.search.SearchPresenter presenter) {
            // DoubleCheck.lazy wraps the provider in a Lazy that calls get() only on the first
            // access and returns that same value afterwards. The DataManager is therefore not
            // resolved while the presenter is being built. Each presenter gets its own Lazy, so
            // whether two presenters share one DataManager depends on dataManagerProvider's own
            // scoping.
            com.cytatix.operator.biz.search.SearchPresenter_MembersInjector.injectProductDataSource(presenter,
                    dagger.internal.DoubleCheck.lazy(AppComponentImpl.this.dataManagerProvider));
            // This works like the data manager above: the offline product manager is resolved on
            // first use, not at injection time.
            com.cytatix.operator.biz.search.SearchPresenter_MembersInjector.injectCategoryRepository(presenter,
                    dagger.internal.DoubleCheck.lazy(AppComponentImpl.this.offlineProductManagerProvider));
            return presenter;
        }

        /**
         * A new presenter is built on each call. Its two dependencies are Lazy wrappers, so
         * constructing it triggers no provider lookups.
         */
        private com.cytatix.operator.biz.search.SearchPresenter searchPresenter() {
            com.cytatix.operator.biz.search.SearchPresenter presenter =
                    com.cytatix.operator.biz.search.SearchPresenter_Factory.newInstance();
            injectSearchPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(SearchActivity activity) {
            injectSearchActivity(activity);
        }

        private SearchActivitySubcomponentImpl(SearchActivity activity) {}
    }

    private final class SearchActivitySubcomponentBuilder implements SearchSubcomponent.Factory {
        @Override
        public SearchSubcomponent create(SearchActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new SearchActivitySubcomponentImpl(activity);
        }
    }

    private final class ShareProductImageActivitySubcomponentImpl implements ShareProductImageActivitySubcomponent {
        private ShareProductImageActivity injectShareProductImageActivity(ShareProductImageActivity activity) {
            com.cytatix.operator.biz.product.ShareProductImageActivityInjector.injectCorpService(activity,
                    AppComponentImpl.this.createCommonFactory());
            // provideSession is called directly on appModule at each injection, with no
            // Provider in between.
            com.cytatix.operator.biz.product.ShareProductImageActivityInjector.injectStaffManager(activity,
                    SessionFactory.provideSession(
                            AppComponentImpl.this.appModule));
            return activity;
        }

        @Override
        public void inject(ShareProductImageActivity activity) {
            injectShareProductImageActivity(activity);
        }

        private ShareProductImageActivitySubcomponentImpl(ShareProductImageActivity activity) {}
    }

    private final class ShareProductImageActivitySubcomponentBuilder implements ShareProductImageActivitySubcomponent.Factory {
        @Override
        public ShareProductImageActivitySubcomponent create(ShareProductImageActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new ShareProductImageActivitySubcomponentImpl(activity);
        }
    }

    private final class AddGraphicDetailsActivitySubcomponentImpl
            implements AddGraphicDetailsSubcomponent {
        /**
         * The shop manager comes straight from the module method, called once for each activity
         * injected.
         */
        private AddGraphicDetailsActivity injectAddGraphicDetailsActivity(AddGraphicDetailsActivity activity) {
            com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity_MembersInjector.injectComponent(activity,
                    DataManagerProvider.provideDataManager(
                            AppComponentImpl.this.appModule));
            return activity;
        }

        @Override
        public void inject(AddGraphicDetailsActivity activity) {
            injectAddGraphicDetailsActivity(activity);
        }

        private AddGraphicDetailsActivitySubcomponentImpl(AddGraphicDetailsActivity activity) {}
    }

    private final class AddGraphicDetailsActivitySubcomponentBuilder
            implements AddGraphicDetailsSubcomponent.Factory {
        @Override
        public AddGraphicDetailsSubcomponent create(AddGraphicDetailsActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new AddGraphicDetailsActivitySubcomponentImpl(activity);
        }
    }

    private final class AddProductActivitySubcomponentImpl
            implements AddProductSubcomponent {
        /**
         * This builds a new presenter for each activity injection and fully injects it before the
         * activity sees it.
         */
        private com.cytatix.operator.biz.product.add.AddProductPresenter addProductPresenter() {
            com.cytatix.operator.biz.product.add.AddProductPresenter presenter =
                    com.cytatix.operator.biz.product.add.ProductAddFactory.newInstance();
            injectAddProductPresenter(presenter);
            return presenter;
        }

        /**
         * The presenter is set first, and building it already calls provideDataManager and
         * createCommonFactory once. The activity then makes its own calls for the same types, so
         * the activity and the presenter do not necessarily share those objects.
         */
        private AddProductActivity injectAddProductActivity(AddProductActivity activity) {
            com.cytatix.operator.biz.product.add.AddProductActivityInjector.injectPresenter(activity, addProductPresenter());
            com.cytatix.operator.biz.product.add.AddProductActivityInjector.injectProductCache(activity,
                    DataManagerProvider.provideDataManager(
                            AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.product.add.AddProductActivityInjector.injectPermissionChecker(activity,
                    AppComponentImpl.this.appUtilsProvider.get());
            com.cytatix.operator.biz.product.add.AddProductActivityInjector.injectSettingManager(activity,
                    AppComponentImpl.this.createCommonFactory());
            return activity;
        }

        private com.cytatix.operator.biz.product.add.AddProductPresenter injectAddProductPresenter(
                com.cytatix.operator.biz.product.add.AddProductPresenter presenter) {
            com.cytatix.operator.biz.product.add.ProductAddMembersInjector.injectRepository(presenter,
                    DataManagerProvider.provideDataManager(
                            AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.product.add.ProductAddMembersInjector.injectUserSession(presenter,
                    AppComponentImpl.this.createCommonFactory());
            return presenter;
        }

        @Override
        public void inject(AddProductActivity activity) {
            injectAddProductActivity(activity);
        }

        private AddProductActivitySubcomponentImpl(AddProductActivity activity) {}
    }

    private final class AddProductActivitySubcomponentBuilder
            implements AddProductSubcomponent.Factory {
        @Override
        public AddProductSubcomponent create(AddProductActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new AddProductActivitySubcomponentImpl(activity);
        }
    }

    private final class CommonShoppingCartFragmentSubcomponentImpl implements CommonShoppingCartFragmentSubcomponent {
        private com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenter commonShoppingCartPresenter() {
            com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenter presenter =
                    com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenter_Factory.providePresenter();
            injectCommonShoppingCartPresenter(presenter);
            return presenter;
        }

        /**
         * The shop manager is fetched once for the fragment here and again for its presenter
         * inside commonShoppingCartPresenter().
         */
        private CommonShoppingCartFragment injectCommonShoppingCartFragment(CommonShoppingCartFragment fragment) {
            com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment_MembersInjector.injectDataManager(fragment,
                    DataManagerProvider.provideDataManager(
                            AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment_MembersInjector.injectPresenter(fragment,
                    commonShoppingCartPresenter());
            return fragment;
        }

        private com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenter injectCommonShoppingCartPresenter(
                com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenter presenter) {
            com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenter_MembersInjector.injectDataManager(presenter,
                    DataManagerProvider.provideDataManager(
                            AppComponentImpl.this.appModule));
            return presenter;
        }

        @Override
        public void inject(CommonShoppingCartFragment fragment) {
            injectCommonShoppingCartFragment(fragment);
        }

        private CommonShoppingCartFragmentSubcomponentImpl(CommonShoppingCartFragment fragment) {}
    }

    private final class CommonShoppingCartFragmentSubcomponentBuilder implements CommonShoppingCartFragmentSubcomponent.Factory {
        @Override
        public CommonShoppingCartFragmentSubcomponent create(CommonShoppingCartFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new CommonShoppingCartFragmentSubcomponentImpl(fragment);
        }
    }

    private final class InStockOrderPlacingFragmentSubcomponentImpl implements InStockOrderPlacingFragmentSubcomponent {
        /**
         * This fragment subcomponent sits at the top level, not inside its activity subcomponent,
         * so it can be created without an InStockOrderPlacingActivity subcomponent.
         */
        private InStockOrderPlacingFragment injectInStockOrderPlacingFragment(InStockOrderPlacingFragment fragment) {
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragmentMembersInjector.injectHelper(fragment,
                    AppComponentImpl.this.appUtilsProvider.get());
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragmentMembersInjector.injectDataManager(fragment,
                    AppComponentImpl.this.createCommonFactory());
            return fragment;
        }

        @Override
        public void inject(InStockOrderPlacingFragment fragment) {
            injectInStockOrderPlacingFragment(fragment);
        }

        private InStockOrderPlacingFragmentSubcomponentImpl(InStockOrderPlacingFragment fragment) {}
    }

    private final class InStockOrderPlacingFragmentSubcomponentBuilder implements InStockOrderPlacingFragmentSubcomponent.Factory {
        @Override
        public InStockOrderPlacingFragmentSubcomponent create(InStockOrderPlacingFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new InStockOrderPlacingFragmentSubcomponentImpl(fragment);
        }
    }

    private final class QRCodeActivitySubcomponentImpl implements QRCodeActivitySubcomponent {
        /**
         * The activity and its presenter each receive their own provideDataManager result.
         */
        private QRCodeActivity injectQRCodeActivity(QRCodeActivity activity) {
            com.cytatix.operator.common.scan.QRCodeActivity_MembersInjector.injectDataManager(activity,
                    DataManagerProvider.provideDataManager(
                            AppComponentImpl.this.appModule));
            com.cytatix.operator.common.scan.QRCodeActivity_MembersInjector.injectPresenter(activity, qrCodePresenter());
            return activity;
        }

        private com.cytatix.operator.common.scan.QRCodePresenter injectQRCodePresenter(
                com.cytatix.operator.common.scan.QRCodePresenter presenter) {
            com.cytatix.operator.common.scan.QRCodePresenter_MembersInjector.injectDataManager(presenter,
                    DataManagerProvider.provideDataManager(
                            AppComponentImpl.this.appModule));
            return presenter;
        }

        /**
         * A new presenter is built for each QR screen injection.
         */
        private com.cytatix.operator.common.scan.QRCodePresenter qrCodePresenter() {
            com.cytatix.operator.common.scan.QRCodePresenter presenter =
                    com.cytatix.operator.common.scan.QRCodePresenter_Factory.newQRCodePresenter();
            injectQRCodePresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(QRCodeActivity activity) {
            injectQRCodeActivity(activity);
        }

        private QRCodeActivitySubcomponentImpl(QRCodeActivity activity) {}
    }

    private final class QRCodeActivitySubcomponentBuilder implements QRCodeActivitySubcomponent.Factory {
        @Override
        public QRCodeActivitySubcomponent create(QRCodeActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new QRCodeActivitySubcomponentImpl(activity);
        }
    }

    private final class ProductListActivitySubcomponentImpl implements ProductListActivitySubcomponent {
        /**
         * The common factory is set on the activity before the presenter is built. The presenter
         * itself only receives the shop manager.
         */
        private ProductListActivity injectProductListActivity(ProductListActivity activity) {
            com.cytatix.operator.biz.product.list.ProductListActivityInjector.injectAppSettings(activity,
                    AppComponentImpl.this.createCommonFactory());
            com.cytatix.operator.biz.product.list.ProductListActivityInjector.injectPresenter(activity, productListPresenter());
            return activity;
        }

        private com.cytatix.operator.biz.product.list.ProductListPresenterImpl injectProductListPresenter(
                com.cytatix.operator.biz.product.list.ProductListPresenterImpl presenter) {
            com.cytatix.operator.biz.product.list.ProductListPresenterInjector.injectDataManager(presenter,
                    DataManagerProvider.provideDataManager(
                            AppComponentImpl.this.appModule));
            return presenter;
        }

        private com.cytatix.operator.biz.product.list.ProductListPresenterImpl productListPresenter() {
            com.cytatix.operator.biz.product.list.ProductListPresenterImpl presenter =
                    com.cytatix.operator.biz.product.list.ProductListPresenterFactory.provideInstance();
            injectProductListPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(ProductListActivity activity) {
            injectProductListActivity(activity);
        }

        private ProductListActivitySubcomponentImpl(ProductListActivity activity) {}
    }

    private final class ProductListActivitySubcomponentBuilder implements ProductListActivitySubcomponent.Factory {
        @Override
        public ProductListActivitySubcomponent create(ProductListActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new ProductListActivitySubcomponentImpl(activity);
        }
    }

    private final class ShareBenefitManagerActivitySubcomponentImpl implements ShareBenefitManagerSubcomponent {
        private ShareBenefitManagerActivitySubcomponentImpl(ShareBenefitManagerActivity activity) {}

        @Override
        public void inject(ShareBenefitManagerActivity activity) {}
    }

    private final class ShareBenefitManagerActivitySubcomponentBuilder implements ShareBenefitManagerSubcomponent.Factory {
        @Override
        public ShareBenefitManagerSubcomponent create(ShareBenefitManagerActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new ShareBenefitManagerActivitySubcomponentImpl(activity);
        }
    }

    private final class InStockOrderPlacingActivitySubcomponentImpl implements InStockOrderPlacingActivitySubcomponent {
        private com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenter inStockOrderPlacingPresenter() {
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenter presenter =
                    com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenterFactory.provideInstance();
            injectInStockOrderPlacingPresenter(presenter);
            return presenter;
        }

        /**
         * The presenter is built and injected before the utils and manager fields are set on the
         * activity.
         */
        private InStockOrderPlacingActivity injectInStockOrderPlacingActivity(InStockOrderPlacingActivity activity) {
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivityMembersInjector.injectPresenter(activity,
                    inStockOrderPlacingPresenter());
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivityMembersInjector.injectHelper(activity,
                    AppComponentImpl.this.appUtilsProvider.get());
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivityMembersInjector.injectDataManager(activity,
                    AppComponentImpl.this.createCommonFactory());
            return activity;
        }

        private com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenter injectInStockOrderPlacingPresenter(
                com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenter presenter) {
            com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingPresenterMembersInjector.injectDataManager(presenter,
                    DataManagerProvider.provideDataManager(
                            AppComponentImpl.this.appModule));
            return presenter;
        }

        @Override
        public void inject(InStockOrderPlacingActivity activity) {
            injectInStockOrderPlacingActivity(activity);
        }

        private InStockOrderPlacingActivitySubcomponentImpl(InStockOrderPlacingActivity activity) {}
    }

    private final class InStockOrderPlacingActivitySubcomponentBuilder implements InStockOrderPlacingActivitySubcomponent.Factory {
        @Override
        public InStockOrderPlacingActivitySubcomponent create(InStockOrderPlacingActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new InStockOrderPlacingActivitySubcomponentImpl(activity);
        }
    }

    private final class StatisticActivitySubcomponentImpl implements StatisticActivitySubcomponent {
        /**
         * The activity class is StatisticActivity2, but its members injector method keeps the name
         * injectStatisticActivity.
         */
        private StatisticActivity2 injectStatisticActivity(StatisticActivity2 activity) {
            com.cytatix.operator.biz.statistic.StatisticActivity2Injector.injectApiManager(activity,
                    AppModule_ProvideApiManagerFactory.proxyProvideApiManager(
                            AppComponentImpl.this.appModule));
            return activity;
        }

        @Override
        public void inject(StatisticActivity2 activity) {
            injectStatisticActivity(activity);
        }

        private StatisticActivitySubcomponentImpl(StatisticActivity2 activity) {}
    }

    private final class StatisticActivitySubcomponentBuilder implements StatisticActivitySubcomponent.Factory {
        @Override
        public StatisticActivitySubcomponent create(StatisticActivity2 activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new StatisticActivitySubcomponentImpl(activity);
        }
    }

    private final class SaleActivitySubcomponentImpl implements SaleSubcomponent {
        private Provider<com.cytatix.operator.injection2.ShoppingCartSubcomponent.Factory> shoppingCartFragmentBuilder;

        private Provider<com.cytatix.operator.injection2.CustomerSubcomponent.Factory> customerFragmentBuilder;

        private Provider<com.cytatix.operator.injection2.OrderSubcomponent.Factory> orderFragmentBuilder;

        private Provider<com.cytatix.operator.injection2.CloudOrderSubcomponent.Factory> cloudOrderFragmentBuilder;

        /**
         * A new dispatcher is built on each call, so SaleActivity gets a fresh one per injection.
         * The dispatcher picks a subcomponent factory by the runtime class of the object it is
         * asked to inject. An object with no entry in the map makes its inject() throw
         * IllegalArgumentException.
         */
        private dagger.android.DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            // The factory map and the second argument are passed as they are. The dispatcher uses
            // only the map to route inject() calls.
            return dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesMap(), ImmutableMap.of());
        }

        /**
         * The four fragment-builder fields stay null until this method runs, so it has to run
         * before anything calls get() on them. Each anonymous Provider returns a new builder on
         * every get() and caches nothing. The builders are inner classes of this subcomponent, so
         * the fragment subcomponents they create belong to this SaleActivity's subcomponent.
         */
        private void initializeProviders(SaleActivity activity) {
            shoppingCartFragmentBuilder =
                    new Provider<com.cytatix.operator.injection2.ShoppingCartSubcomponent.Factory>() {
                        @Override
                        public com.cytatix.operator.injection2.ShoppingCartSubcomponent.Factory get() {
                            return new ShoppingCartFragmentSubcomponentFactory();
                        }
                    };
            customerFragmentBuilder =
                    new Provider<com.cytatix.operator.injection2.CustomerSubcomponent.Factory>() {
                        @Override
                        public com.cytatix.operator.injection2.CustomerSubcomponent.Factory get() {
                            return new CustomerFragmentSubcomponentFactory();
                        }
                    };
            orderFragmentBuilder =
                    new Provider<com.cytatix.operator.injection2.OrderSubcomponent.Factory>() {
                        @Override
                        public com.cytatix.operator.injection2.OrderSubcomponent.Factory get() {
                            return new OrderFragmentSubcomponentFactory();
                        }
                    };
            cloudOrderFragmentBuilder =
                    new Provider<com.cytatix.operator.injection2.CloudOrderSubcomponent.Factory>() {
                        @Override
                        public com.cytatix.operator.injection2.CloudOrderSubcomponent.Factory get() {
                            return new CloudOrderFragmentSubcomponentFactory();
                        }
                    };
        }

        /**
         * The bulletin manager is stored as the activity's session. The injector stored
         * here is the dispatcher built above, so anything that injects through it is routed by
         * class to the four fragment builders.
         */
        private SaleActivity injectSaleActivity(SaleActivity activity) {
            com.cytatix.operator.biz.SaleActivity_MembersInjector.injectSession(activity, AppComponentImpl.this.bulletinManagerProvider.get());
            com.cytatix.operator.biz.SaleActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjectorOfObject());
            com.cytatix.operator.biz.SaleActivity_MembersInjector.injectShopManager(activity,
                    DataManagerProvider.provideDataManager(
                            AppComponentImpl.this.appModule));
            return activity;
        }
        private Provider<ShoppingCartSubcomponent.Factory> shoppingCartFragmentSubcomponentFactoryProvider;
        private Provider<CustomerSubcomponent.Factory> customerFragmentSubcomponentFactoryProvider;
        private Provider<CloudOrderSubcomponent.Factory> cloudOrderFragmentSubcomponentFactoryProvider;

        @Override
        public void inject(SaleActivity activity) {
            injectSaleActivity(activity);
        }

        private SaleActivitySubcomponentImpl(SaleActivity activity) {
            initializeProviders(activity);
        }

        private final class CloudOrderFragmentSubcomponentImpl implements CloudOrderSubcomponent {
            private CloudOrderFragment injectCloudOrderFragment(CloudOrderFragment fragment) {
                // This presenter comes straight from its factory with no members injected, so it
                // receives nothing from the graph; a new one is built on every injection.
                com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragmentInjector.injectPresenter(fragment,
                        com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenterProvider.newInstance());
                return fragment;
            }

            @Override
            public void inject(CloudOrderFragment fragment) {
                injectCloudOrderFragment(fragment);
            }

            /**
             * The fragment argument is dropped; the subcomponent keeps no per-instance state, so
             * inject() works on whatever fragment it is given.
             */
            private CloudOrderFragmentSubcomponentImpl(CloudOrderFragment fragment) {}
        }

        private final class CloudOrderFragmentSubcomponentFactory implements CloudOrderSubcomponent.Factory {
            @Override
            public CloudOrderSubcomponent create(CloudOrderFragment fragment) {
                // checkNotNull throws NullPointerException for a null fragment, so no subcomponent
                // is ever created without an instance. Every factory in this class follows the
                // same rule.
                Preconditions.checkNotNull(fragment);
                return new CloudOrderFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injects nothing: both the constructor and inject() ignore the fragment.
         */
        private final class OrderFragmentSubcomponentImpl implements OrderSubcomponent {
            private OrderFragmentSubcomponentImpl(OrderFragment fragment) {}

            @Override
            public void inject(OrderFragment fragment) {}
        }

        private final class OrderFragmentSubcomponentFactory implements OrderSubcomponent.Factory {
            @Override
            public OrderSubcomponent create(OrderFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new OrderFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injects nothing: both the constructor and inject() ignore the fragment.
         */
        private final class CustomerFragmentSubcomponentImpl implements CustomerSubcomponent {
            private CustomerFragmentSubcomponentImpl(CustomerFragment fragment) {}

            @Override
            public void inject(CustomerFragment fragment) {}
        }

        private final class CustomerFragmentSubcomponentFactory implements CustomerSubcomponent.Factory {
            @Override
            public CustomerSubcomponent create(CustomerFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new CustomerFragmentSubcomponentImpl(fragment);
            }
        }

        private final class ShoppingCartFragmentSubcomponentImpl implements ShoppingCartSubcomponent {
            private ShoppingCartFragment injectShoppingCartFragment(ShoppingCartFragment fragment) {
                com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment_MembersInjector.injectDataManager(fragment,
                        DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
                com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment_MembersInjector.injectConfig(fragment,
                        SessionFactory.provideSession(AppComponentImpl.this.appModule));
                com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment_MembersInjector.injectSService(fragment, shoppingCartPresenter());
                com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment_MembersInjector.injectRepository(fragment,
                        AppComponentImpl.this.bulletinManagerProvider.get());
                return fragment;
            }

            private com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter injectShoppingCartPresenter(com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter presenter) {
                // The presenter and the fragment each call provideDataManager separately; they
                // share one object only if the module returns the same one.
                com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenterMembersInjector.injectDataSource(presenter, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
                // The presenter takes createCommonFactory() here, separately from anything the fragment
                // gets.
                com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenterMembersInjector.injectSettingCache(presenter, AppComponentImpl.this.createCommonFactory());
                return presenter;
            }

            /**
             * Each fragment injection creates a fresh presenter and fills its fields before
             * returning it. The fragment therefore never holds a half-injected presenter, and two
             * fragments never share one.
             */
            private com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter shoppingCartPresenter() {
                com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter presenter = com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenterFactory.provideInstance();
                // The return value of the inject helper is ignored; the local reference is already
                // the injected object.
                injectShoppingCartPresenter(presenter);
                return presenter;
            }

            @Override
            public void inject(ShoppingCartFragment fragment) {
                injectShoppingCartFragment(fragment);
            }

            private ShoppingCartFragmentSubcomponentImpl(ShoppingCartFragment fragment) {}
        }

        private final class ShoppingCartFragmentSubcomponentFactory implements ShoppingCartSubcomponent.Factory {
            @Override
            public ShoppingCartSubcomponent create(ShoppingCartFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ShoppingCartFragmentSubcomponentImpl(fragment);
            }
        }

      // The base screens plus the fragments this host creates.
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoriesMap() {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(210);
        builder.putAll(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf());
        builder.put(ShoppingCartFragment.class, shoppingCartFragmentBuilder);
        builder.put(CustomerFragment.class, customerFragmentBuilder);
        builder.put(OrderFragment.class, orderFragmentBuilder);
        builder.put(CloudOrderFragment.class, cloudOrderFragmentBuilder);
        return builder.build();
      }
    }

    private final class SaleActivitySubcomponentFactory implements SaleSubcomponent.Factory {
        @Override
        public SaleSubcomponent create(SaleActivity activity) {
            // A null activity fails here with NullPointerException before any subcomponent or
            // child factory exists.
            Preconditions.checkNotNull(activity);
            return new SaleActivitySubcomponentImpl(activity);
        }
    }

    /**
     * This fragment receives six members from the app graph, the same set HomeFragment receives.
     */
    private final class DrawerMenuFragmentSubcomponentImpl implements DrawerMenuFragmentSubcomponent {
        private DrawerMenuFragment injectDrawerMenuFragment(DrawerMenuFragment fragment) {
            // The bulletin manager and module checker are taken with get() on every injection, so
            // a recreated fragment asks the providers again.
            com.cytatix.operator.biz.DrawerMenuFragment_MembersInjector.injectSession(fragment, AppComponentImpl.this.bulletinManagerProvider.get());
            com.cytatix.operator.biz.DrawerMenuFragment_MembersInjector.injectShopManager(fragment, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.DrawerMenuFragment_MembersInjector.injectTransferManager(fragment, SessionFactory.provideSession(AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.DrawerMenuFragment_MembersInjector.injectApiManager(fragment, AppModule_ProvideApiManagerFactory.proxyProvideApiManager(AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.DrawerMenuFragment_MembersInjector.injectUserManager(fragment, AppComponentImpl.this.createCommonFactory());
            com.cytatix.operator.biz.DrawerMenuFragment_MembersInjector.injectAccountManager(fragment, AppComponentImpl.this.moduleCheckerProvider.get());
            return fragment;
        }

        @Override
        public void inject(DrawerMenuFragment fragment) {
            injectDrawerMenuFragment(fragment);
        }

        private DrawerMenuFragmentSubcomponentImpl(DrawerMenuFragment fragment) {}
    }

    private final class DrawerMenuFragmentSubcomponentFactory implements DrawerMenuFragmentSubcomponent.Factory {
        @Override
        public DrawerMenuFragmentSubcomponent create(DrawerMenuFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DrawerMenuFragmentSubcomponentImpl(fragment);
        }
    }

    private final class TransferCheckOutActivitySubcomponentImpl implements TransferCheckOutActivitySubcomponent {
        private TransferCheckOutActivity injectTransferCheckOutActivity(TransferCheckOutActivity activity) {
            // A new TransferCheckoutPresenter is created per injection, and its data manager is set
            // before the activity receives it. The warehouse dialog comes from the app-level
            // provider.
            com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity_MembersInjector.injectPresenter(activity, transferCheckOutPresenter());
            com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity_MembersInjector.injectWarehouseDialog(activity, AppComponentImpl.this.warehouseDialogProvider.get());
            com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity_MembersInjector.injectDataManager(activity,
                    DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return activity;
        }

        private com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckoutPresenter injectTransferCheckOutPresenter(com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckoutPresenter presenter) {
            // The presenter's data manager is fetched apart from the activity's, so the two match
            // only if provideDataManager returns the same object.
            com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckoutMembersInjector.injectDependency(presenter, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return presenter;
        }

        private com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckoutPresenter transferCheckOutPresenter() {
            com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckoutPresenter presenter = com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckoutFactory.provideInstance();
            injectTransferCheckOutPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(TransferCheckOutActivity activity) {
            injectTransferCheckOutActivity(activity);
        }

        private TransferCheckOutActivitySubcomponentImpl(TransferCheckOutActivity activity) {}
    }

    private final class TransferCheckOutActivitySubcomponentFactory implements TransferCheckOutActivitySubcomponent.Factory {
        @Override
        public TransferCheckOutActivitySubcomponent create(TransferCheckOutActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TransferCheckOutActivitySubcomponentImpl(activity);
        }
    }

    private final class BaseMainActivitySubcomponentImpl implements BaseMainActivitySubcomponent {
        private BaseMainActivity injectBaseMainActivity(BaseMainActivity activity) {
            // The activity's only injected member is the bulletin manager, taken with get() on
            // each injection.
            com.cytatix.operator.biz.BaseMainActivity_MembersInjector.injectSession(activity, AppComponentImpl.this.bulletinManagerProvider.get());
            return activity;
        }

        @Override
        public void inject(BaseMainActivity activity) {
            injectBaseMainActivity(activity);
        }

        private BaseMainActivitySubcomponentImpl(BaseMainActivity activity) {}
    }

    private final class BaseMainActivitySubcomponentFactory implements BaseMainActivitySubcomponent.Factory {
        @Override
        public BaseMainActivitySubcomponent create(BaseMainActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BaseMainActivitySubcomponentImpl(activity);
        }
    }

    private final class DataLoadingActivitySubcomponentImpl implements DataLoadingSubcomponent {
        private DataLoadingActivity injectDataLoadingActivity(DataLoadingActivity activity) {
            // The data manager and session are fetched from appModule at this point, so they are
            // whatever the module returns at injection time.
            com.cytatix.operator.biz.login.DataLoadingActivity_MembersInjector.injectSyncManager(activity, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            com.cytatix.operator.biz.login.DataLoadingActivity_MembersInjector.injectDataLoader(activity, AppComponentImpl.this.bulletinManagerProvider.get());
            com.cytatix.operator.biz.login.DataLoadingActivity_MembersInjector.injectStartupPresenter(activity, SessionFactory.provideSession(AppComponentImpl.this.appModule));
            return activity;
        }

        @Override
        public void inject(DataLoadingActivity activity) {
            injectDataLoadingActivity(activity);
        }

        private DataLoadingActivitySubcomponentImpl(DataLoadingActivity activity) {}
    }

    private final class DataLoadingActivitySubcomponentFactory implements DataLoadingSubcomponent.Factory {
        @Override
        public DataLoadingSubcomponent create(DataLoadingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DataLoadingActivitySubcomponentImpl(activity);
        }
    }

    private final class CustomerDetailActivitySubcomponentImpl implements CustomerDetailSubcomponent {
        private CustomerDetailActivity injectCustomerDetailActivity(CustomerDetailActivity activity) {
            // Both members come from the app component at injection time; nothing is kept on the
            // subcomponent.
            com.cytatix.operator.biz.customer.detail.CustomerDetailActivityMembersInjector.injectManager(activity, AppComponentImpl.this.createCommonFactory());
            com.cytatix.operator.biz.customer.detail.CustomerDetailActivityMembersInjector.injectHelper(activity, SessionFactory.provideSession(AppComponentImpl.this.appModule));
            return activity;
        }

        @Override
        public void inject(CustomerDetailActivity activity) {
            injectCustomerDetailActivity(activity);
        }

        private CustomerDetailActivitySubcomponentImpl(CustomerDetailActivity activity) {}
    }

    private final class CustomerDetailActivitySubcomponentFactory implements CustomerDetailSubcomponent.Factory {
        @Override
        public CustomerDetailSubcomponent create(CustomerDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CustomerDetailActivitySubcomponentImpl(activity);
        }
    }

    private final class StockFlowActivitySubcomponentImpl implements StockFlowActivitySubcomponent {
        private StockFlowActivity injectStockFlowActivity(StockFlowActivity activity) {
            // The common manager is the only member injected here.
            com.cytatix.operator.biz.stock.stockflow.StockFlowMembersInjector.injectShopManager(activity, AppComponentImpl.this.createCommonFactory());
            return activity;
        }

        @Override
        public void inject(StockFlowActivity activity) {
            injectStockFlowActivity(activity);
        }

        private StockFlowActivitySubcomponentImpl(StockFlowActivity activity) {}
    }

    private final class StockFlowActivitySubcomponentFactory implements StockFlowActivitySubcomponent.Factory {
        @Override
        public StockFlowActivitySubcomponent create(StockFlowActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StockFlowActivitySubcomponentImpl(activity);
        }
    }

    private final class InStockTaskActivitySubcomponentImpl implements InStockTaskActivitySubcomponent {
        /**
         * A new InStockTaskPresenter is created per activity injection. Its stock-order and common
         * managers are set before it is returned.
         */
        private com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter inStockTaskPresenter() {
            com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter presenter = com.cytatix.operator.biz.stockorder.instock.InStockFactory.newInstInStockTaskPresenter();
            injectInStockTaskPresenter(presenter);
            return presenter;
        }

        /**
         * The activity and its presenter each call createCommonFactory(); they share an instance only if
         * that method returns the same one.
         */
        private InStockTaskActivity injectInStockTaskActivity(InStockTaskActivity activity) {
            com.cytatix.operator.biz.stockorder.instock.InStockTaskActivityMembersInjector.injectPresenter(activity, inStockTaskPresenter());
            // The product manager goes to the activity only; the presenter is given the
            // stock-order manager instead.
            com.cytatix.operator.biz.stockorder.instock.InStockTaskActivityMembersInjector.injectStockHelper(activity, AppComponentImpl.this.createProductManager());
            com.cytatix.operator.biz.stockorder.instock.InStockTaskActivityMembersInjector.injectDataManager(activity, AppComponentImpl.this.createCommonFactory());
            return activity;
        }

        private com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter injectInStockTaskPresenter(com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter presenter) {
            com.cytatix.operator.biz.stockorder.instock.InStockMembersInjector.injectTaskRepository(presenter, AppComponentImpl.this.createPrintConfigFactory());
            com.cytatix.operator.biz.stockorder.instock.InStockMembersInjector.injectStockDataManager(presenter, AppComponentImpl.this.createCommonFactory());
            return presenter;
        }

        @Override
        public void inject(InStockTaskActivity activity) {
            injectInStockTaskActivity(activity);
        }

        private InStockTaskActivitySubcomponentImpl(InStockTaskActivity activity) {}
    }

    private final class InStockTaskActivitySubcomponentFactory implements InStockTaskActivitySubcomponent.Factory {
        @Override
        public InStockTaskActivitySubcomponent create(InStockTaskActivity activity) {
            Preconditions.checkNotNull(activity);
            return new InStockTaskActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Injects nothing: both the constructor and inject() ignore the activity.
     */
    private final class AboutActivitySubcomponentImpl implements AboutSubcomponent {
        private AboutActivitySubcomponentImpl(AboutActivity activity) {}

        @Override
        public void inject(AboutActivity activity) {}
    }

    private final class AboutActivitySubcomponentFactory implements AboutSubcomponent.Factory {
        @Override
        public AboutSubcomponent create(AboutActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AboutActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Injects nothing: both the constructor and inject() ignore the activity.
     */
    private final class ClearCustomerDebtActivitySubcomponentImpl implements ClearCustomerDebtSubcomponent {
        private ClearCustomerDebtActivitySubcomponentImpl(ClearCustomerDebtActivity activity) {}

        @Override
        public void inject(ClearCustomerDebtActivity activity) {}
    }

    private final class ClearCustomerDebtActivitySubcomponentFactory implements ClearCustomerDebtSubcomponent.Factory {
        @Override
        public ClearCustomerDebtSubcomponent create(ClearCustomerDebtActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ClearCustomerDebtActivitySubcomponentImpl(activity);
        }
    }

    private final class ProductMultipleShareActivitySubcomponentImpl implements ProductMultipleShareSubcomponent {
        private ProductMultipleShareActivity injectProductMultipleShareActivity(ProductMultipleShareActivity activity) {
            // The activity takes createCommonFactory() directly and again through its presenter, which
            // also gets createProductManager().
            com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareActivityInjector.injectShopService(activity, AppComponentImpl.this.createCommonFactory());
            com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareActivityInjector.injectPresenter(activity, productMultipleSharePresenter());
            return activity;
        }

        private com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleSharePresenter injectProductMultipleSharePresenter(com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleSharePresenter presenter) {
            com.cytatix.operator.biz.product.list.multipleSelect.share.PresenterMembersInjector.injectShopService(presenter, AppComponentImpl.this.createCommonFactory());
            com.cytatix.operator.biz.product.list.multipleSelect.share.PresenterMembersInjector.injectProductRepository(presenter, AppComponentImpl.this.createProductManager());
            return presenter;
        }

        private com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleSharePresenter productMultipleSharePresenter() {
            com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleSharePresenter presenter = com.cytatix.operator.biz.product.list.multipleSelect.share.PresenterProvider.newPresenter();
            injectProductMultipleSharePresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(ProductMultipleShareActivity activity) {
            injectProductMultipleShareActivity(activity);
        }

        private ProductMultipleShareActivitySubcomponentImpl(ProductMultipleShareActivity activity) {}
    }

    private final class ProductMultipleShareActivitySubcomponentFactory implements ProductMultipleShareSubcomponent.Factory {
        @Override
        public ProductMultipleShareSubcomponent create(ProductMultipleShareActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ProductMultipleShareActivitySubcomponentImpl(activity);
        }
    }

    private final class OrderReceiptActivitySubcomponentImpl implements OrderReceiptSubcomponent {
        private OrderReceiptActivity injectOrderReceiptActivity(OrderReceiptActivity activity) {
            com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity_MembersInjector.injectAppConfig(activity, AppComponentImpl.this.createCommonFactory());
            // The activity receives the Provider itself rather than a single PayType, so it
            // decides when to call get() and may call it more than once. Whether each call yields
            // a new object depends on how the provider was bound.
            com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity_MembersInjector.injectPayTypeProvider(activity, AppComponentImpl.this.payTypeProvider);
            return activity;
        }

        @Override
        public void inject(OrderReceiptActivity activity) {
            injectOrderReceiptActivity(activity);
        }

        private OrderReceiptActivitySubcomponentImpl(OrderReceiptActivity activity) {}
    }

    private final class OrderReceiptActivitySubcomponentFactory implements OrderReceiptSubcomponent.Factory {
        @Override
        public OrderReceiptSubcomponent create(OrderReceiptActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OrderReceiptActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Injects nothing: both the constructor and inject() ignore the activity.
     */
    private final class ClearSupplierDebtActivitySubcomponentImpl implements ClearSupplierDebtSubcomponent {
        private ClearSupplierDebtActivitySubcomponentImpl(ClearSupplierDebtActivity activity) {}

        @Override
        public void inject(ClearSupplierDebtActivity activity) {}
    }

    private final class ClearSupplierDebtActivitySubcomponentFactory implements ClearSupplierDebtSubcomponent.Factory {
        @Override
        public ClearSupplierDebtSubcomponent create(ClearSupplierDebtActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ClearSupplierDebtActivitySubcomponentImpl(activity);
        }
    }

    private final class SettleDetailActivitySubcomponentImpl implements SettleDetailSubcomponent {
        private SettleDetailActivity injectSettleDetailActivity(SettleDetailActivity activity) {
            // A fresh SettleDetailPresenter is built for each activity injection. It carries only
            // the settle manager.
            com.cytatix.operator.biz.customer.settle.SettleDetailActivityMembersInjector.injectPresenter(activity, settleDetailPresenter());
            return activity;
        }

        private com.cytatix.operator.biz.customer.settle.SettleDetailPresenter injectSettleDetailPresenter(com.cytatix.operator.biz.customer.settle.SettleDetailPresenter presenter) {
            com.cytatix.operator.biz.customer.settle.SettleDetailPresenterMembersInjector.injectSettleRepository(presenter, AppComponentImpl.this.getUserStore());
            return presenter;
        }

        private com.cytatix.operator.biz.customer.settle.SettleDetailPresenter settleDetailPresenter() {
            com.cytatix.operator.biz.customer.settle.SettleDetailPresenter presenter = com.cytatix.operator.biz.customer.settle.SettleDetailPresenterProvider.newInstance();
            injectSettleDetailPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(SettleDetailActivity activity) {
            injectSettleDetailActivity(activity);
        }

        private SettleDetailActivitySubcomponentImpl(SettleDetailActivity activity) {}
    }

    private final class SettleDetailActivitySubcomponentFactory implements SettleDetailSubcomponent.Factory {
        @Override
        public SettleDetailSubcomponent create(SettleDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SettleDetailActivitySubcomponentImpl(activity);
        }
    }

    private final class SettleRecordActivitySubcomponentImpl implements SettleRecordSubcomponent {
        private SettleRecordActivity injectSettleRecordActivity(SettleRecordActivity activity) {
            // A fresh SettleRecordPresenter is built for each activity injection. It carries the
            // settle and common managers.
            com.cytatix.operator.biz.customer.settle.SettleRecordActivityMembersInjector.injectPresenter(activity, settleRecordPresenter());
            return activity;
        }

        private com.cytatix.operator.biz.customer.settle.SettleRecordPresenter injectSettleRecordPresenter(com.cytatix.operator.biz.customer.settle.SettleRecordPresenter presenter) {
            com.cytatix.operator.biz.customer.settle.SettleRecordPresenterMembersInjector.injectSettleRepository(presenter, AppComponentImpl.this.getUserStore());
            com.cytatix.operator.biz.customer.settle.SettleRecordPresenterMembersInjector.injectStaffRepository(presenter, AppComponentImpl.this.createCommonFactory());
            return presenter;
        }

        private com.cytatix.operator.biz.customer.settle.SettleRecordPresenter settleRecordPresenter() {
            com.cytatix.operator.biz.customer.settle.SettleRecordPresenter presenter = com.cytatix.operator.biz.customer.settle.SettleRecordPresenterProvider.newInstance();
            injectSettleRecordPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(SettleRecordActivity activity) {
            injectSettleRecordActivity(activity);
        }

        private SettleRecordActivitySubcomponentImpl(SettleRecordActivity activity) {}
    }

    private final class SettleRecordActivitySubcomponentFactory implements SettleRecordSubcomponent.Factory {
        @Override
        public SettleRecordSubcomponent create(SettleRecordActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SettleRecordActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Injects nothing: both the constructor and inject() ignore the activity.
     */
    private final class StockOrderPayActivitySubcomponentImpl implements StockOrderPaySubcomponent {
        private StockOrderPayActivitySubcomponentImpl(StockOrderPayActivity activity) {}

        @Override
        public void inject(StockOrderPayActivity activity) {}
    }

    private final class StockOrderPayActivitySubcomponentFactory implements StockOrderPaySubcomponent.Factory {
        @Override
        public StockOrderPaySubcomponent create(StockOrderPayActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StockOrderPayActivitySubcomponentImpl(activity);
        }
    }

    private final class TransferOrderDetailActivitySubcomponentImpl implements TransferOrderDetailSubcomponent {
        /**
         * The presenter receives the transfer and common managers before
         * transferOrderDetailPresenter() hands it to the activity.
         */
        private com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter injectTransferOrderDetailPresenter(com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter presenter) {
            com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenterMembersInjector.injectTransferRepository(presenter, AppComponentImpl.this.createProductStore());
            com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenterMembersInjector.injectWarehouseRepository(presenter, AppComponentImpl.this.createCommonFactory());
            return presenter;
        }

        private TransferOrderDetailActivity injectTransferOrderDetailActivity(TransferOrderDetailActivity activity) {
            // The activity's only injected member is this presenter, which is new on every
            // injection.
            com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivityMembersInjector.injectPresenter(activity, transferOrderDetailPresenter());
            return activity;
        }

        private com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter transferOrderDetailPresenter() {
            com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter presenter = com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenterFactory.newInstance();
            injectTransferOrderDetailPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(TransferOrderDetailActivity activity) {
            injectTransferOrderDetailActivity(activity);
        }

        private TransferOrderDetailActivitySubcomponentImpl(TransferOrderDetailActivity activity) {}
    }

    private final class TransferOrderDetailActivitySubcomponentFactory implements TransferOrderDetailSubcomponent.Factory {
        @Override
        public TransferOrderDetailSubcomponent create(TransferOrderDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TransferOrderDetailActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Holds factory providers for the stock shopping cart, transfer shopping cart and transfer
     * order list fragment subcomponents.
     */
    private final class WarehouseActivitySubcomponentImpl implements WarehouseActivitySubcomponent {
        private Provider<StockShoppingCartFragmentSubcomponent.Factory> stockShoppingCartFragmentSubcomponentFactoryProvider;
        private Provider<TransferShoppingCartFragmentSubcomponent.Factory> transferShoppingCartFragmentSubcomponentFactoryProvider;
        private Provider<TransferOrderListFragmentSubcomponent.Factory> transferOrderListFragmentSubcomponentFactoryProvider;

        /**
         * A new DispatchingAndroidInjector is assembled on every call. The second map, keyed by
         * class name, is empty, so a child is injected only when its class has an entry in
         * injectorFactoriesByClass(); any other class makes the injector throw.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesByClass(), ImmutableMap.of());
        }

    /**
     * The three provider fields are non-final and set only here, so this must run before any of
     * them is read.
     */
    private void initialize(WarehouseActivity activity) {
      // Each get() builds a new factory and nothing is cached, so every request for a fragment
      // subcomponent gets its own builder instance.
      this.stockShoppingCartFragmentSubcomponentFactoryProvider = new Provider<StockShoppingCartFragmentSubcomponent.Factory>(){
        @Override
        public StockShoppingCartFragmentSubcomponent.Factory get() {
          return new StockShoppingCartFragmentSubcomponentBuilder();
        }
      };
      this.transferShoppingCartFragmentSubcomponentFactoryProvider = new Provider<TransferShoppingCartFragmentSubcomponent.Factory>(){
        @Override
        public TransferShoppingCartFragmentSubcomponent.Factory get() {
          return new TransferShoppingCartFragmentSubcomponentBuilder();
        }
      };
      this.transferOrderListFragmentSubcomponentFactoryProvider = new Provider<TransferOrderListFragmentSubcomponent.Factory>(){
        @Override
        public TransferOrderListFragmentSubcomponent.Factory get() {
          return new TransferOrderListFragmentSubcomponentBuilder();
        }
      };
    }

    // Fills the activity's injected members.
    private WarehouseActivity injectWarehouseActivity(WarehouseActivity instance) {
      WarehouseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      WarehouseActivity_MembersInjector.injectShoppingCartManager(instance, AppComponentImpl.this.createPrintConfigFactory());
      // The data manager and, below, the session come straight from appModule through static
      // factory calls with no provider in between, so nothing in this class scopes them.
      WarehouseActivity_MembersInjector.injectShopManager(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
      WarehouseActivity_MembersInjector.injectUserManager(instance, AppComponentImpl.this.createCommonFactory());
      WarehouseActivity_MembersInjector.injectTransferManager(instance, SessionFactory.provideSession(AppComponentImpl.this.appModule));
      // The dialog comes from the component-level provider, which is resolved at injection time.
      WarehouseActivity_MembersInjector.injectWarehouseDialog(instance, AppComponentImpl.this.warehouseDialogProvider.get());
      // Returns the same instance it was given.
      return instance;
    }

        private WarehouseActivitySubcomponentImpl(WarehouseActivity activity) {
            initialize(activity);
        }

        @Override
        public void inject(WarehouseActivity activity) {
            injectWarehouseActivity(activity);
        }

        /**
         * These are inner, non-static classes so they can reach appModule and the providers held
         * by the enclosing component.
         */
        private final class TransferShoppingCartFragmentSubcomponentBuilder implements TransferShoppingCartFragmentSubcomponent.Factory {
            @Override
            public TransferShoppingCartFragmentSubcomponent create(TransferShoppingCartFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new TransferShoppingCartFragmentSubcomponentImpl(fragment);
            }
        }

        private final class TransferShoppingCartFragmentSubcomponentImpl implements TransferShoppingCartFragmentSubcomponent {
            private TransferShoppingCartFragmentSubcomponentImpl(TransferShoppingCartFragment fragment) {
            }

            @Override
            public void inject(TransferShoppingCartFragment fragment) {
                injectTransferShoppingCartFragment(fragment);
            }

            /**
             * Each inject call builds a new presenter. createProductStore() is called once for the
             * fragment and again inside injectPresenter, so the two receive the results of
             * separate calls.
             */
            private TransferShoppingCartFragment injectTransferShoppingCartFragment(
                    TransferShoppingCartFragment instance) {
                // createPresenter() has already member-injected the presenter before the fragment
                // receives it, so the fragment never holds a presenter with unset dependencies.
                TransferFragmentMembersInjector.injectPresenter(instance, createPresenter());
                TransferFragmentMembersInjector.injectCartManager(instance, createProductStore());
                TransferFragmentMembersInjector.injectWarehouseDialog(instance, warehouseDialogProvider.get());
                return instance;
            }

            private TransferShoppingCartPresenter createPresenter() {
                TransferShoppingCartPresenter instance = TransferPresenterFactory.newPresenter();
                injectPresenter(instance);
                return instance;
            }

            /**
             * The presenter is made by a no-argument newPresenter() and then filled field by field. A
             * new page request is created for every presenter.
             */
            private TransferShoppingCartPresenter injectPresenter(TransferShoppingCartPresenter instance) {
                PresenterMembersInjector.injectRequest(instance, TransferShoppingCartPageRequest_Factory.newInstance());
                PresenterMembersInjector.injectCartRepository(instance, DataManagerProvider.provideDataManager(appModule));
                PresenterMembersInjector.injectTransferRepository(instance, createProductStore());
                PresenterMembersInjector.injectProductRepository(instance, createProductManager());
                PresenterMembersInjector.injectDataBus(instance, createCommonFactory());
                return instance;
            }
        }

        /**
         * Like the other factories, this rejects a null fragment and creates a new subcomponent on
         * every call.
         */
        private final class StockShoppingCartFragmentSubcomponentBuilder implements StockShoppingCartFragmentSubcomponent.Factory {
            @Override
            public StockShoppingCartFragmentSubcomponent create(StockShoppingCartFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StockShoppingCartFragmentSubcomponentImpl(fragment);
            }
        }

        private final class StockShoppingCartFragmentSubcomponentImpl implements StockShoppingCartFragmentSubcomponent {
            private StockShoppingCartFragmentSubcomponentImpl(StockShoppingCartFragment fragment) {
            }

            @Override
            public void inject(StockShoppingCartFragment fragment) {
                injectStockShoppingCartFragment(fragment);
            }

            /**
             * The fragment and its presenter each get the data manager from a separate
             * provideDataManager(appModule) call.
             */
            private StockShoppingCartFragment injectStockShoppingCartFragment(StockShoppingCartFragment instance) {
                StockShoppingCartFragmentInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
                StockShoppingCartFragmentInjector.injectStockShoppingCartPresenter(instance, createPresenter());
                StockShoppingCartFragmentInjector.injectPermissionManager(instance, appUtilsProvider.get());
                return instance;
            }

            private StockShoppingCartPresenter createPresenter() {
                StockShoppingCartPresenter instance = StockShoppingCartPresenterFactory.provideInstance();
                injectPresenter(instance);
                return instance;
            }

            private StockShoppingCartPresenter injectPresenter(StockShoppingCartPresenter instance) {
                // The stock presenter receives only the data manager.
                StockShoppingCartPresenterInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
                return instance;
            }
        }

        private final class TransferOrderListFragmentSubcomponentBuilder implements TransferOrderListFragmentSubcomponent.Factory {
            @Override
            public TransferOrderListFragmentSubcomponent create(TransferOrderListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new TransferOrderListFragmentSubcomponentImpl(fragment);
            }
        }

        private final class TransferOrderListFragmentSubcomponentImpl implements TransferOrderListFragmentSubcomponent {
            private TransferOrderListFragmentSubcomponentImpl(TransferOrderListFragment fragment) {
            }

            @Override
            public void inject(TransferOrderListFragment fragment) {
                injectTransferOrderListFragment(fragment);
            }

            /**
             * The dialog comes from the component-level provider, while the presenter is built
             * fresh on every injection.
             */
            private TransferOrderListFragment injectTransferOrderListFragment(TransferOrderListFragment instance) {
                TransferOrderListFragmentMembersInjector.injectWarehouseDialog(instance, warehouseDialogProvider.get());
                TransferOrderListFragmentMembersInjector.injectPresenter(instance, createPresenter());
                return instance;
            }

            private TransferOrderPresenter createPresenter() {
                TransferOrderPresenter instance = TransferOrderPresenterFactory.provideInstance();
                injectPresenter(instance);
                return instance;
            }

            private TransferOrderPresenter injectPresenter(TransferOrderPresenter instance) {
                TransferOrderPresenterMembersInjector.injectTransferOrderManager(instance, createProductStore());
                TransferOrderPresenterMembersInjector.injectStaffWarehouseManager(instance, createCommonFactory());
                return instance;
            }
        }

      // The base screens plus the fragments this host creates.
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoriesByClass() {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(209);
        builder.putAll(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf());
        builder.put(StockShoppingCartFragment.class, stockShoppingCartFragmentSubcomponentFactoryProvider);
        builder.put(TransferShoppingCartFragment.class, transferShoppingCartFragmentSubcomponentFactoryProvider);
        builder.put(TransferOrderListFragment.class, transferOrderListFragmentSubcomponentFactoryProvider);
        return builder.build();
      }
    }

    private final class WarehouseActivitySubcomponentBuilder implements WarehouseActivitySubcomponent.Factory {
        @Override
        public WarehouseActivitySubcomponent create(WarehouseActivity activity) {
            Preconditions.checkNotNull(activity);
            return new WarehouseActivitySubcomponentImpl(activity);
        }
    }

    private final class SplashActivitySubcomponentBuilder implements SplashSubcomponent.Factory {
        @Override
        public SplashSubcomponent create(SplashActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SplashActivitySubcomponentImpl(activity);
        }
    }

    private final class SplashActivitySubcomponentImpl implements SplashSubcomponent {
        private SplashActivitySubcomponentImpl(SplashActivity activity) {
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        /**
         * The preferences come from appConfigProvider, while the cache and API managers are
         * requested from appModule on every injection.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            SplashActivity_MembersInjector.injectPreferences(instance, hotfixManagerProvider.get());
            SplashActivity_MembersInjector.injectConfigManager(instance, CacheManagerProvider.provideCacheManager(appModule));
            SplashActivity_MembersInjector.injectApiManager(instance, AppModule_ProvideApiManagerFactory.proxyProvideApiManager(appModule));
            // This hands over the provider itself rather than a value, so the activity decides
            // when and how often get() is called.
            SplashActivity_MembersInjector.injectStartupPresenterProvider(instance, sessionManagerProvider);
            return instance;
        }
    }

    /**
     * Each create() call returns a new subcomponent, and a null activity fails fast with
     * NullPointerException.
     */
    private final class BaseBizActivitySubcomponentBuilder implements BaseBizActivitySubcomponent.Factory {
        @Override
        public BaseBizActivitySubcomponent create(BaseBizActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BaseBizActivitySubcomponentImpl(activity);
        }
    }

    private final class BaseBizActivitySubcomponentImpl implements BaseBizActivitySubcomponent {
        private BaseBizActivitySubcomponentImpl(BaseBizActivity activity) {
        }

        @Override
        public void inject(BaseBizActivity activity) {
        }
    }


}
