/*
 * Declares the app's backend calls as Retrofit endpoints, grouped by path prefix: auth, corp,
 * product, crm, flow, order, stockorder, transfer, dvy, prt, stats, marketing, basic, notify,
 * task, file, third, library and the offline sync paths. A caller gets an implementation from a
 * Retrofit instance. With Retrofit's RxJava adapter, nothing is sent until the returned Observable
 * is subscribed, and each subscription sends its own request. Methods keep no state and the
 * interface enforces no call order, though several flows are split across endpoints paired by
 * path: a check or validate call before its write, start_edit before update, lock before unlock or
 * release. Some methods add headers for the HTTP client to act on.
 */
package com.cytatix.operator.remote;

import com.cytatix.operator.pojo.AgentStaff;
import com.cytatix.operator.pojo.AppRelease;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.BatchProductPageReq;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.BatchStockProductRequest;
import com.cytatix.operator.pojo.BatchUpdateSaleProductListReq;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.pojo.BulletinConfig;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CheckBatchUpdateProduct;
import com.cytatix.operator.pojo.CheckProductNameAndNumber;
import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.CityEntity;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.CombineSkuRes;
import com.cytatix.operator.pojo.CopyProduct;
import com.cytatix.operator.pojo.CorpPromotion;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.CountryEntity;
import com.cytatix.operator.pojo.Currency;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.CustomerStat;
import com.cytatix.operator.pojo.CustomerSum;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerTagUseRes;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.pojo.DeliOrderDetail;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.DestroyDataCheckRes;
import com.cytatix.operator.pojo.DistributionInfo;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.DistrictEntity;
import com.cytatix.operator.pojo.DvyProductBatchWarehouse;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.ExhibitionPlay;
import com.cytatix.operator.pojo.ExpressDetail;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.pojo.FastOrderResponse;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowPrintInfo;
import com.cytatix.operator.pojo.InStockSummary;
import com.cytatix.operator.pojo.InStockTaskBean;
import com.cytatix.operator.pojo.Industry;
import com.cytatix.operator.pojo.IndustryConfig;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.KPMiniToken;
import com.cytatix.operator.pojo.Kp6PrintSetting;
import com.cytatix.operator.pojo.LabelPrintData;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.pojo.OfflineCustomerTag;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.OldLabelPrintTemplate;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PayTypeSummary;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.pojo.ProAttrEntity;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductRecycle;
import com.cytatix.operator.pojo.ProductSKuStockReq;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuStock;
import com.cytatix.operator.pojo.ProductStat;
import com.cytatix.operator.pojo.ProductSum;
import com.cytatix.operator.pojo.Province;
import com.cytatix.operator.pojo.ProvinceEntity;
import com.cytatix.operator.pojo.PushMsg;
import com.cytatix.operator.pojo.QrCode;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.pojo.RankProductCategory;
import com.cytatix.operator.pojo.ReStock;
import com.cytatix.operator.pojo.RebateOrder;
import com.cytatix.operator.pojo.SaleFlow;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.SaleParticular;
import com.cytatix.operator.pojo.SaleSummary;
import com.cytatix.operator.pojo.SalesmanRankUrlReq;
import com.cytatix.operator.pojo.SendRecord;
import com.cytatix.operator.pojo.ServerOrderScanResult;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.SortEntity;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.StaffStat;
import com.cytatix.operator.pojo.StockFlow;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockOrderOperateRecord;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.pojo.SubPriceEntity;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierExtend;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.TempStaff;
import com.cytatix.operator.pojo.TodaySummaryStatistic;
import com.cytatix.operator.pojo.TradersAndProductsResp;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.UnitRule;
import com.cytatix.operator.pojo.UpperCorpEntity;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.pojo.Visitor;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.pojo.WarehousingSheetPageReq;
import com.cytatix.operator.pojo.WarningSummary;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiRespExtPageList;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.SetCopySettingModel;
import com.cytatix.operator.remote.model.request.AddCustomFlow;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.remote.model.request.AddOrderExpressReq;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.remote.model.request.AddStockOrderFinanceRequest;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
import com.cytatix.operator.remote.model.request.AddTransferOrderReq;
import com.cytatix.operator.remote.model.request.AddWarehouse;
import com.cytatix.operator.remote.model.request.BalanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.BatchDeleteSupplier;
import com.cytatix.operator.remote.model.request.BatchGenerateProductLabelReq;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.remote.model.request.BulletinListReq;
import com.cytatix.operator.remote.model.request.BulletinRecord;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.request.CloudPrintOrderReq;
import com.cytatix.operator.remote.model.request.CorpCloudProductAttrReq;
import com.cytatix.operator.remote.model.request.CreateDvyOrderReq;
import com.cytatix.operator.remote.model.request.CreateInStockTaskReq;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.DebtFlowPageRequest;
import com.cytatix.operator.remote.model.request.DebtOrderPageRequest;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;
import com.cytatix.operator.remote.model.request.DeliveryOrderDetailPageRequest;
import com.cytatix.operator.remote.model.request.DeliveryOrderPageRequest;
import com.cytatix.operator.remote.model.request.DeliveryTaskPageRequest;
import com.cytatix.operator.remote.model.request.DlBatchUpdateBasePriceReq;
import com.cytatix.operator.remote.model.request.DownFromRequest;
import com.cytatix.operator.remote.model.request.EditBatchStockRequest;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.request.ExpressListRequest;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;
import com.cytatix.operator.remote.model.request.FastCpProductRequest;
import com.cytatix.operator.remote.model.request.FastOrderDetailRequest;
import com.cytatix.operator.remote.model.request.FinanceCloudPrintReq;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.remote.model.request.FlowerCodeIdReq;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.remote.model.request.GenPrintLabelRequest;
import com.cytatix.operator.remote.model.request.InventoryProductPageRequest;
import com.cytatix.operator.remote.model.request.InventorySheetPageRequest;
import com.cytatix.operator.remote.model.request.MergeDeliveryPageRequest;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.remote.model.request.NearLiveRequest;
import com.cytatix.operator.remote.model.request.OfflineReq;
import com.cytatix.operator.remote.model.request.OrderDeliveryAll;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;
import com.cytatix.operator.remote.model.request.OrderPageRequest;
import com.cytatix.operator.remote.model.request.OrderRefundReq;
import com.cytatix.operator.remote.model.request.PageTransferOrderProductReq;
import com.cytatix.operator.remote.model.request.PageTransferOrderReq;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage2;
import com.cytatix.operator.remote.model.request.ProductFlagSettingReq;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.request.ProductRecordPageRequest;
import com.cytatix.operator.remote.model.request.PropertiesRequest;
import com.cytatix.operator.remote.model.request.RankPageRequest;
import com.cytatix.operator.remote.model.request.RebateCustomersReq;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;
import com.cytatix.operator.remote.model.request.RefundStockOrderReq;
import com.cytatix.operator.remote.model.request.RemotePrintReq;
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest;
import com.cytatix.operator.remote.model.request.SaleFlowPageRequest;
import com.cytatix.operator.remote.model.request.SearchProductForInventoryPage;
import com.cytatix.operator.remote.model.request.SettleRecordPageReq;
import com.cytatix.operator.remote.model.request.ShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.StartClearDebtRequest;
import com.cytatix.operator.remote.model.request.StockFlowPageRequest;
import com.cytatix.operator.remote.model.request.StockOrderPageRequest;
import com.cytatix.operator.remote.model.request.StockShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;
import com.cytatix.operator.remote.model.request.SwitchLoginRequest;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.UpdateFinanceReq;
import com.cytatix.operator.remote.model.request.UpdateInventoryProductReq;
import com.cytatix.operator.remote.model.request.UpdateWarehouse;
import com.cytatix.operator.remote.model.request.VisitorPageRequest;
import com.cytatix.operator.remote.model.response.AccountResp;
import com.cytatix.operator.remote.model.response.AddOrderResp;
import com.cytatix.operator.remote.model.response.AddStockOrderResp;
import com.cytatix.operator.remote.model.response.AddTransferOrderResp;
import com.cytatix.operator.remote.model.response.ApiMsgResp;
import com.cytatix.operator.remote.model.response.BatchOutOfStockResp;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.BindWxResp;
import com.cytatix.operator.remote.model.response.BulletinSummaryResp;
import com.cytatix.operator.remote.model.response.CheckAddUnitRuleResp;
import com.cytatix.operator.remote.model.response.CheckCreateTaskRes;
import com.cytatix.operator.remote.model.response.CheckMergeDeliveryTaskResp;
import com.cytatix.operator.remote.model.response.CheckProductFlagResp;
import com.cytatix.operator.remote.model.response.CheckRechargeScanResp;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.CloseWarehouseResp;
import com.cytatix.operator.remote.model.response.ClusterConfigResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.CompanyMembersStatistics;
import com.cytatix.operator.remote.model.response.ContractRebateSumResp;
import com.cytatix.operator.remote.model.response.CopyProductExt;
import com.cytatix.operator.remote.model.response.CorpSyncResp;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.CustomerFinanceEntity;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.ExchangeResp;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.remote.model.response.IndustryImage;
import com.cytatix.operator.remote.model.response.InventoryProductExt;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.remote.model.response.LoginResp;
import com.cytatix.operator.remote.model.response.MinProgramStatistResp;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.remote.model.response.OrderScanPayResp;
import com.cytatix.operator.remote.model.response.OrderStatisticsResp;
import com.cytatix.operator.remote.model.response.Properties;
import com.cytatix.operator.remote.model.response.SpecialValidateResp;
import com.cytatix.operator.remote.model.response.StockOrderStatisticsResp;
import com.cytatix.operator.remote.model.response.SyncCategory;
import com.cytatix.operator.remote.model.response.SyncCustomer;
import com.cytatix.operator.remote.model.response.SyncProduct;
import com.cytatix.operator.remote.model.response.SyncStaff;
import com.cytatix.operator.remote.model.response.SyncStore;
import com.cytatix.operator.remote.model.response.SyncWarehouse;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateTransferOrderProductResp;
import com.cytatix.operator.remote.model.response.ValidatePwdResp;
import com.cytatix.operator.remote.model.response.ValidateResp;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.List;

/**
 * Every endpoint is a POST. Bodies are either a RequestBody the caller builds or a typed object
 * handed to the configured converter, so renaming a field on such a type changes what is sent.
 * Each call returns its reply wrapped in Observable. The wrapper named here (ApiResp, ApiRespList,
 * ApiRespPageList, ApiRespExt and the rest) is what gets parsed, so it must match the shape the
 * server returns for that path.
 */
public interface KpOperatorApi {
    /**
     * Opens the auth/qrcode group together with checkScan (auth/qrcode/check_scan) and
     * getLoginData (auth/qrcode/query/login_data). The caller serialises the body itself, and no
     * payload type is declared, so the whole reply is read into ApiVoidResp.
     */
    @POST("auth/qrcode/scan_wait_auth")
    Observable<ApiVoidResp> notifyScan(@Body RequestBody requestBody);

    /**
     * The payload is BindResp. getLoginData parses the same BindResp type from the qrcode
     * login-data path, so a field change on BindResp alters how both replies are read.
     */
    @POST("auth/app/bind")
    Observable<ApiResp<BindResp>> bind(@Body RequestBody requestBody);

    /**
     * Pairs with unbindWx below under auth/account. Only the bind side returns data, a BindWxResp
     * payload; unbinding declares none.
     */
    @POST("auth/account/bind_wx")
    Observable<ApiResp<BindWxResp>> bindWx(@Body RequestBody requestBody);

    /**
     * The caller builds the RequestBody, and the reply is parsed only as ApiVoidResp, so success
     * or failure is all it tells.
     */
    @POST("auth/account/unbind_wx")
    Observable<ApiVoidResp> unbindWx(@Body RequestBody requestBody);

    /**
     * 发送短信验证码接口
     *
     * @param requestBody body
     */
    @POST("auth/notify/sms")
    Observable<ApiVoidResp> sendSms(@Body RequestBody requestBody);

    /**
     * 验证码登陆接口
     *
     * @param requestBody body
     */
    @POST("auth/app/login")
    Observable<ApiResp<LoginResp>> login(@Body RequestBody requestBody);

    /**
     * 校验accessToken合法性接口
     *
     * @param requestBody body
     */
    @POST("auth/app/validate")
    Observable<ApiResp<ValidateResp>> validate(@Body RequestBody requestBody);

    /**
     * 注销登录返回到上个账号
     */
    @POST("auth/app/logout_corp")
    Observable<ApiVoidResp> logoutCorp(@Body RequestBody requestBody);

    /**
     * 推出登陆
     */
    @POST("auth/app/logout")
    Observable<ApiVoidResp> logoutStaff(@Body RequestBody requestBody);

    /**
     * Token接口
     */
    @POST("auth/app/exchange")
    Observable<ApiResp<ExchangeResp>> exchangeToken(@Body RequestBody requestBody);

    /**
     * Reads the same ValidateResp payload type as validate on auth/app/validate, so both endpoints
     * must answer in one shape. By path it belongs with notifyScan, not with the auth/app calls
     * around it.
     */
    @POST("auth/qrcode/check_scan")
    Observable<ApiResp<ValidateResp>> checkScan(@Body RequestBody requestBody);

    /**
     * 发送电子邮件接口
     *
     * @param requestBody body
     */
    @POST("auth/notify/email")
    Observable<ApiVoidResp> sendEmail(@Body RequestBody requestBody);

    /**
     * 用户注册或验证账号是否存在接口
     *
     * @param requestBody body
     */
    @POST("corp/staff/validate")
    Observable<ApiResp<AccountResp>> validateAccount(@Body RequestBody requestBody);

    /**
     * 修改手机号/邮箱
     *
     * @param requestBody body
     */
    @POST("auth/account/phone_email/update")
    Observable<ApiResp<AccountResp>> updateAccount(@Body RequestBody requestBody);

    /**
     * 获取员工详情
     *
     * @param requestBody body
     */
    @POST("corp/staff/query_detail/id")
    Observable<ApiResp<Staff>> getStaff(@Body RequestBody requestBody);


    /**
     * Reads StaffConfig. updateStaffConfig returns the same type from the voice-broadcast upsert
     * path, so a caller can replace its copy with that reply instead of calling this again.
     */
    @POST("corp/staff_conf/get")
    Observable<ApiResp<StaffConfig>> getStaffConfig(@Body RequestBody requestBody);

    /**
     * 开单配置
     */
    @POST("corp/staff_conf/staff_generic/get")
    Observable<ApiResp<StaffGenericEntity>> getStaffGenericConfig(@Body RequestBody requestBody);

    /**
     * 修改集团
     */
    @POST("corp/corporation/edit")
    Observable<ApiVoidResp> updateCorporation(@Body Corporation requestBody);

    /**
     * 开单配置修改
     */
    @POST("corp/staff_conf/staff_generic/update")
    Observable<ApiVoidResp> updateCheckOutConfig(@Body StaffGenericEntity requestBody);

    /**
     * 更新员工
     *
     * @param requestBody body
     */
    @POST("corp/staff/update")
    Observable<ApiVoidResp> updateStaff(@Body Staff requestBody);

    /**
     * 修改员工个人信息
     *
     * @param requestBody body
     */
    @POST("corp/staff/profile/update")
    Observable<ApiVoidResp> updateStaff(@Body RequestBody requestBody);

    /**
     * 修改员工语音播报
     *
     * @param requestBody body
     */
    @POST("corp/staff_conf/upsert_voice_broadcast")
    Observable<ApiResp<StaffConfig>> updateStaffConfig(@Body RequestBody requestBody);

    /**
     * The payload is CommonResponse, the same type returned by the cart batch updates, the
     * delivery creators and several count checks. Any change to that class changes how every one
     * of those replies is read.
     */
    @POST("corp/corporation/setting/update_remote_print")
    Observable<ApiResp<CommonResponse>> updateRemotePrint(@Body RequestBody requestBody);

    /**
     * 批量查询进货价
     *
     * @param requestBody body
     */
    @POST("product/product_combine/batch_query_price")
    Observable<ApiResp<List<SubPriceEntity>>> batchQueryPrice(@Body RequestBody requestBody);

    /**
     * 新增SKU组合销售款
     *
     * @param product 组合销售信息
     */
    @POST("product/product_combine/add")
    Observable<ApiResp<Long>> addComboProduct(@Body Product product);

    /**
     * 修改SKU组合销售款
     *
     * @param product 组合销售信息
     */
    @POST("product/product_combine/update")
    Observable<ApiVoidResp> updateComboProduct(@Body Product product);

    /**
     * 商品条码检索
     *
     * @param requestBody body
     */
    @POST("product/sale_product/search_barcode")
    Observable<ApiResp<ProductExtend>> searchProductByBarcode(@Body RequestBody requestBody);

    /**
     * 进货条码检索
     *
     * @param requestBody body
     */
    @POST("product/stock_product/search_barcode")
    Observable<ApiResp<ProductExtend>> searchStockProductByBarcode(@Body RequestBody requestBody);

    /**
     * 调货条码检索
     *
     * @param requestBody body
     */
    @POST("product/transfer_product/search_barcode")
    Observable<ApiResp<ProductExtend>> searchTransferProductByBarcode(@Body RequestBody requestBody);

    /**
     * 获限品类列表
     *
     * @param requestBody body
     */
    @POST("product/category/list")
    Observable<ApiRespList<Category>> getCategoryList(@Body RequestBody requestBody);

    /**
     * 获限品类商品个数列表
     *
     * @param requestBody body
     */
    @POST("product/search/category/count")
    Observable<ApiRespList<Category>> getCategoryProductCount(@Body RequestBody requestBody);

    /**
     * 上级企业的品类列表（用于快速复制）
     */
    @POST("product/cp/product/get_upper_corp_category_list")
    Observable<ApiRespList<Category>> getUpperCorpCategoryList(@Body RequestBody requestBody);

    /**
     * 上架状态推送
     *
     * @param requestBody body
     */
    @POST("product/product_v2/update/on_and_off_shelves")
    Observable<ApiVoidResp> updateProductOnLine(@Body RequestBody requestBody);

    /**
     * 追销获取最后一次售出及进货信息
     *
     * @param requestBody body
     */
    @POST("product/buy/list")
    Observable<ApiRespPageList<ProductExtend>> getLastBuyProductPageList(@Body ProductPageRequest requestBody);

    /**
     * 获取品类列表
     */
    @POST("product/query/category_name")
    Observable<ApiRespList<Category>> queryCategoryName(@Body RequestBody requestBody);

    /**
     * 查询商品是否存在
     *
     * @param requestBody body
     */
    @POST("product/product_v2/query/product_info_exists")
    Observable<ApiResp<Boolean>> checkProductNameExists(@Body CheckProductNameAndNumber requestBody);

    /**
     * 商品库列表
     *
     * @param requestBody body
     */
    @POST("product/default/or/search/list")
    Observable<ApiRespPageList<ProductExtend>> getProductPageList(@Body ProductPageRequest requestBody);

    /**
     * Takes the same ProductPageRequest as the paged product library list, but expects one
     * ProductExtend inside ApiResp rather than a page wrapper, so the server must send a single
     * object here.
     */
    @POST("product/query_modify_product")
    Observable<ApiResp<ProductExtend>> queryModifyProduct(@Body ProductPageRequest requestBody);

    /**
     * 搜索条件初始化
     *
     * @param requestBody body
     */
    @POST("product/filter/init")
    Observable<ApiResp<ProductSearchCategoryList>> initProductFilter(@Body RequestBody requestBody);

    /**
     * 商品库统计
     *
     * @param requestBody body
     */
    @POST("product/default/or/search/list/sum")
    Observable<ApiResp<ProductSum>> getProductPageSum(@Body ProductPageRequest requestBody);

    /**
     * 添加品类
     *
     * @param requestBody body
     */
    @POST("product/category/add")
    Observable<ApiVoidResp> addCategory(@Body Category requestBody);

    /**
     * 更新分类
     */
    @POST("product/category/update")
    Observable<ApiResp<Category>> updateCategory(@Body Category requestBody);


    /**
     * 递归添加品类
     *
     * @param requestBody body
     */
    @POST("product/category/recursive_add")
    Observable<ApiResp<Category>> recursiveAddCategory(@Body RecursiveAddCategoryRequest requestBody);

    /**
     * 删除商品分类
     *
     * @param requestBody body
     */
    @POST("product/category/delete")
    Observable<ApiVoidResp> delCategory(@Body RequestBody requestBody);

    /**
     * 根据品类id批量更新商品
     */
    @POST("product/category/update/list")
    Observable<ApiVoidResp> updateCategoryList(@Body RequestBody requestBody);

    /**
     * 删除商品
     *
     * @param requestBody body
     */
    @POST("product/delete")
    Observable<ApiVoidResp> deleteProduct(@Body RequestBody requestBody);

    /**
     * 查询商品详情
     *
     * @param requestBody body
     */
    @POST("product/get_product_detail")
    Observable<ApiResp<Product>> getProduct(@Body RequestBody requestBody);

    /**
     * 查询商品规格
     *
     * @param spec spec
     */
    @POST("product/specification/corporation")
    Observable<ApiRespList<Spec>> getSpecList(@Body RequestBody spec);


    /**
     * 根据ID查询商品规格
     *
     */
    @POST("product/spec/corporation/spec_id")
    Observable<ApiResp<List<Spec>>> getSpecForId(@Body RequestBody requestBody);

    /**
     * 编辑商品规格
     *
     * @param spec 商品规格
     */
    @POST("product/spec_info_edit")
    Observable<ApiVoidResp> addOrUpdateSpec(@Body Spec spec);

    /**
     * 删除商品规格
     *
     * @param requestBody id
     */
    @POST("product/spec_info_delete")
    Observable<ApiVoidResp> delSpec(@Body RequestBody requestBody);

    /**
     * 根据客户ID获得客户信息
     */
    @POST("crm/customer/customer/query")
    Observable<ApiResp<Customer>> getCustomer(@Body RequestBody requestBody);

    /**
     * 通过分页参数查询所有客户
     *
     * @param request 提交参数
     */
    @POST("crm/customer/customer/query_by_page_v2")
    Observable<ApiRespPageList<Customer>> getCustomerPageList(@Body CustomerPageRequest request);

    /**
     * 通过分页参数查询所有客户统计
     *
     * @param request 提交参数
     */
    @POST("crm/customer/customer/query_sum")
    Observable<ApiResp<CustomerSum>> getCustomerPageSum(@Body CustomerPageRequest request);

    /**
     * 增加客户
     *
     * @param customer 客户信息
     */
    @POST("crm/customer/customer/register")
    Observable<ApiResp<Customer>> addCustomer(@Body Customer customer);

    /**
     * 更新客户
     */
    @POST("crm/customer/customer/update")
    Observable<ApiVoidResp> updateCustomer(@Body Customer customer);

    /**
     * The body is caller-built and the payload is a Boolean. It sits under crm/customer next to
     * register and update, which send a typed Customer instead.
     */
    @POST("crm/customer/match_customer_no")
    Observable<ApiResp<Boolean>> checkCustomerNoExit(@Body RequestBody requestBody);

    /**
     * 批量交易数据查询
     */
    @POST("crm/customer/customer/finance")
    Observable<ApiResp<CustomerTradeCollect>> getCustomerTrade(@Body RequestBody requestBody);

    /**
     * 批量交易数据查询
     */
    @POST("crm/supplier/finance")
    Observable<ApiResp<SupplierTradeCollect>> getSupplierTrade(@Body RequestBody requestBody);

    /**
     * 根据手机号查询归属地
     */
    @POST("basic/phone_location/query_location")
    Observable<ApiResp<PhoneLocation>> getPhoneLocation(@Body RequestBody requestBody);

    /**
     * First of the basic region lookups (province, country, city, district). Each returns an
     * ApiRespList of its own type; of these, only getCountryList declares no body parameter.
     */
    @POST("basic/province/list")
    Observable<ApiRespList<Province>> getProvinceList(@Body RequestBody requestBody);

    /**
     * 获取国籍列表
     */
    @POST("basic/country/list")
    Observable<ApiRespList<Country>> getCountryList();

    /**
     * 获取城市区域
     */
    @POST("basic/city/list")
    Observable<ApiRespList<City>> getCityList(@Body RequestBody requestBody);

    /**
     * 获取县级区域
     */
    @POST("basic/district/list")
    Observable<ApiRespList<District>> getDistrictList(@Body RequestBody requestBody);

    /**
     * 选择共享供应商
     */
    @POST("crm/supplier/add/associated_supplier")
    Observable<ApiResp<Long>> addAssociatedSupplier(@Body RequestBody requestBody);

    /**
     * 共享供应商检查
     */
    @POST("crm/supplier/validate_associated_supplier")
    Observable<ApiResp<CommonResponse>> validateAssociatedSupplier(@Body RequestBody requestBody);

    /**
     * 选择共享供应商
     */
    @POST("crm/supplier/set/associated_supplier")
    Observable<ApiVoidResp> setAssociatedSupplier(@Body RequestBody requestBody);


    /**
     * Sends the same typed Product body as addProduct and addComboProduct, and like them returns
     * the new record's Long inside ApiResp. updateProduct and updateComboProduct return no
     * payload.
     */
    @POST("product/product_v2/add_spec_product")
    Observable<ApiResp<Long>> addSpecProduct(@Body Product product);


    /**
     * 增加供应商
     *
     * @param supplier 供应商信息
     */
    @POST("crm/supplier/add")
    Observable<ApiVoidResp> addSupplier(@Body Supplier supplier);

    /**
     * 更新供应商
     */
    @POST("crm/supplier/update")
    Observable<ApiVoidResp> updateSupplier(@Body Supplier supplier);

    /**
     * 根据供应商ID获得供应商信息
     */
    @POST("crm/supplier/query_supplier_detail")
    Observable<ApiResp<SupplierExtend>> getSupplier(@Body RequestBody requestBody);

    /**
     * 通过分页参数查询所有供应商
     *
     * @param request 提交参数
     */
    @POST("crm/supplier/query_list")
    Observable<ApiRespPageList<SupplierListBean>> getSupplierList(@Body SupplierPageRequest request);

    /**
     * 客户往来款
     *
     * @param request 提交参数
     */
    @POST("flow/financeflow/customer_finance")
    Observable<ApiRespPageList<FinanceFlow>> getCustomerFinanceFlowPageList(@Body FinanceFlowPageRequest request);

    /**
     * 客户往来款
     *
     * @param request 提交参数
     */
    @POST("flow/financeflow/customer_finance_order_v1")
    Observable<ApiRespPageList<CustomerFinanceEntity>> getCustomerFinanceFlowOrderPageList(@Body FinanceFlowPageRequest request);

    /**
     * A check with no payload. A refusal can come back only through the ApiVoidResp wrapper or as
     * an error on the Observable. checkDeleteSupplier on crm/supplier/validate_del_supplier has
     * the same shape for suppliers.
     */
    @POST("crm/customer/validate_del_customer")
    Observable<ApiVoidResp> checkDeleteCustomer(@Body RequestBody requestBody);

    /**
     * 客户往来款订单明细
     *
     * @param request 提交参数
     */
    @POST("flow/financeflow/customer_finance_order_detail_v1")
    Observable<ApiRespPageList<CustomerFinanceEntity>> getCustomerFinanceFlowOrderDetailPageList(@Body FinanceFlowPageRequest request);

    /**
     * 客户欠款明细
     *
     * @param request 提交参数
     */
    @POST("order/sale_order/debt_detail")
    Observable<ApiRespPageList<FinanceFlow>> getCustomerDebtFlowPageList(@Body DebtFlowPageRequest request);

    /**
     * 供应商往来款
     *
     * @param request 提交参数
     */
    @POST("flow/stockfinanceflow/supplier_balance_finance")
    Observable<ApiRespPageList<FinanceFlow>> getSupplierFinanceFlowPageList(@Body FinanceFlowPageRequest request);

    /**
     * 批量同步进货价
     */
    @POST("corp/rela/sync_product_entry")
    Observable<ApiResp<Boolean>> syncProductEntry(@Body RequestBody requestBody);

    /**
     * 供应商往来款订单明细
     *
     * @param request 提交参数
     */
    @POST("flow/stockfinanceflow/supplier_finance_order_detail")
    Observable<ApiRespPageList<FinanceFlow>> getSupplierFinanceFlowOrderDetailList(@Body FinanceFlowPageRequest request);

    /**
     * 供应商往来款订单列表
     *
     * @param request 提交参数
     */
    @POST("flow/stockfinanceflow/supplier_finance_order")
    Observable<ApiRespPageList<FinanceFlow>> getSupplierFinanceFlowOrderList(@Body FinanceFlowPageRequest request);

    /**
     * 供应商欠款明细
     *
     * @param request 提交参数
     */
    @POST("stockorder/stockorder/debt_detail")
    Observable<ApiRespPageList<FinanceFlow>> getSupplierDebtFlowPageList(@Body DebtFlowPageRequest request);

    /**
     * 供应商往来款查看流水分享
     *
     * @param request 提交参数
     */
    @POST("flow/stockfinanceflow/share_supplier_check")
    Observable<ApiResp<String>> getSupplierFinanceFlowShareUrl(@Body FinanceFlowPageRequest request);

    /**
     * 客户资金账户明细
     *
     * @param request 提交参数
     */
    @POST("flow/financeflow/customer_balance_detail")
    Observable<ApiRespPageList<FinanceFlow>> getCustomerBalanceFlowPageList(@Body BalanceFlowPageRequest request);

    /**
     * 供应商余额账户明细
     *
     * @param request 提交参数
     */
    @POST("flow/stockfinanceflow/supplier_balance_detail")
    Observable<ApiRespPageList<FinanceFlow>> getSupplierBalanceFlowPageList(@Body BalanceFlowPageRequest request);

    /**
     * 客户往来款查看流水分享
     *
     * @param request 提交参数
     */
    @POST("flow/financeflow/share_customer_check")
    Observable<ApiResp<String>> getFinanceFlowShareUrl(@Body FinanceFlowPageRequest request);

    /**
     * 客户往来款收款收预付款
     *
     * @param request 提交参数
     */
    @POST("crm/customer/customer/gathering_or_refund_v2")
    Observable<ApiVoidResp> addCustomerFinance(@Body AddCustomerFinanceRequest request);

    /**
     * 根据订单ID获得订单信息
     */
    @POST("order/sale_order/query")
    Observable<ApiRespExt<Order, SaleOrderExt>> getOrder(@Body RequestBody requestBody);


    /**
     * 快速开单提交
     */
    @POST("stockorder/fast_order/submit")
    Observable<ApiVoidResp> submitFastOrder(@Body RequestBody requestBody);

    /**
     * 获取快速开单商品明细
     */
    @POST("stockorder/fast_order/page_fast_order_product")
    Observable<ApiRespPageList<ProductExtend>> getFastOrderDetailProducts(@Body FastOrderDetailRequest request);

    /**
     * 查看快速开单列表
     */
    @POST("stockorder/fast_order/page_fast_order")
    Observable<ApiRespPageList<Order>> getFastOrders(@Body PageRequest request);

    /**
     * 快速开单详情
     */
    @POST("stockorder/fast_order/fast_order_detail")
    Observable<ApiResp<Order>> getFastOrderDetail(@Body RequestBody requestBody);

    /**
     * 查看快速开单订单是否处理完
     */
    @POST("stockorder/fast_order/status")
    Observable<ApiResp<FastOrderResponse>> checkFastOrderStatus(@Body RequestBody requestBody);

    /**
     * 删除快速开单订单
     */
    @POST("stockorder/fast_order/delete_fast_order")
    Observable<ApiVoidResp> delFastOrder(@Body RequestBody requestBody);

    /**
     * 第三方订单详情查询接口
     */
    @POST("third/dl/query_delivery")
    Observable<ApiResp<DeliOrderDetail>> dlStockFindOrder(@Body RequestBody requestBody);

    /**
     * 订单提交接口
     */
    @POST("third/dl/submit_fast_order")
    Observable<ApiVoidResp> deliSubmitFastOrder(@Body DeliSaveOrderReq requestBody);

    /**
     * 根据销售订单、进货订单单据号查询流水
     *
     * @param request 提交参数
     */
    @POST("flow/financeflow/query/order")
    Observable<ApiRespList<FinanceFlow>> getOrderFinanceList(@Body RequestBody request);

    /**
     * 根据流水ID查询收支流水详情
     *
     * @param request 提交参数
     */
    @POST("flow/financeflow/query/id")
    Observable<ApiResp<FinanceFlow>> getIncomeFlowDetail(@Body RequestBody request);


    /**
     * UpdateFinanceReq is also the body of updatePayFlow on flow/stockfinanceflow/update. The two
     * differ only in path prefix, so any field added to that type goes to both endpoints.
     */
    @POST("flow/financeflow/update")
    Observable<ApiVoidResp> updateIncomeFlow(@Body UpdateFinanceReq request);

    /**
     * Returns a PayTypeSummary list under flow/financeflow/summary. The pay types themselves are
     * read and edited through the corp/pay_type endpoints further down.
     */
    @POST("flow/financeflow/summary/pay_type")
    Observable<ApiRespList<PayTypeSummary>> getPayTypeSummary(@Body RequestBody request);

    /**
     * 搜索收支流水
     *
     * @param request 提交参数
     */
    @POST("flow/financeflow/search/param")
    Observable<ApiRespPageList<FinanceFlow>> getIncomeFlowPageList(@Body FinancePageRequest request);

    /**
     * 获取订单流水详情
     */
    @POST("order/sale_order/query_base")
    Observable<ApiResp<Order>> queryBaseOrder(@Body RequestBody request);

    /**
     * 流水详情打印
     */
    @POST("flow/financeflow/print_detail/query")
    Observable<ApiResp<FlowPrintInfo>> getFlowPrintInfo(@Body RequestBody request);

    /**
     * 挂账流水
     */
    @POST("flow/financeflow/search/merge/param")
    Observable<ApiRespPageList<FinanceFlow>> getFundPageList(@Body FundPageRequest request);

    /**
     * 根据流水ID查询进货流水详情
     *
     * @param request 提交参数
     */
    @POST("flow/stockfinanceflow/query/id")
    Observable<ApiResp<FinanceFlow>> getPayFlowDetail(@Body RequestBody request);

    /**
     * 根据进货订单ID查询流水
     *
     * @param request 提交参数
     */
    @POST("flow/stockfinanceflow/query/order")
    Observable<ApiRespList<FinanceFlow>> getStockOrderPayRecord(@Body RequestBody request);

    /**
     * Stock-side twin of updateIncomeFlow. getPayFlowDetail reads the record by ID from the same
     * flow/stockfinanceflow prefix, so a caller can fetch, edit and send it back.
     */
    @POST("flow/stockfinanceflow/update")
    Observable<ApiVoidResp> updatePayFlow(@Body UpdateFinanceReq request);

    /**
     * Same FinancePageRequest body and FinanceFlow page as getIncomeFlowPageList, but under the
     * stockfinanceflow prefix, so one request object can query either side.
     */
    @POST("flow/stockfinanceflow/search/param")
    Observable<ApiRespPageList<FinanceFlow>> getPayFlowPageList(@Body FinancePageRequest request);

    /**
     * The parameter is named customer but typed RequestBody, so the caller serialises it. The path
     * sits under crm/customer/corp/store next to getVisitorPageList on visit_list.
     */
    @POST("crm/customer/corp/store/del_visit_list")
    Observable<ApiVoidResp> deleteTourist(@Body RequestBody customer);

    /**
     * 查询游客信息
     *
     * @param request
     */
    @POST("crm/customer/query_tourist_info")
    Observable<ApiResp<Customer>> getTourist(@Body RequestBody request);

    /**
     * 批量查询进货记录
     *
     * @param requestBody body
     */
    @POST("product/product_v2/query/place_an_order/batch_stock")
    Observable<ApiRespPageList<ProBatchStockEntity>> getProductBatchStockPageList(@Body ProductBatchStockPage requestBody);

    /**
     * 获取库存详情
     */
    @POST("product/query/product_sku_stock")
    Observable<ApiRespList<ProductSkuStock>> getProductSkuStock(@Body ProductSKuStockReq request);

    /**
     * Returns no payload. Its path is under product/repair; the stock it acts on is read through
     * getProductSkuStock just above, which returns ProductSkuStock rows for a ProductSKuStockReq.
     */
    @POST("product/repair/product_stock")
    Observable<ApiVoidResp> repairProductStock(@Body RequestBody request);

    /**
     * 批量查询进货记录-老接口
     *
     * @param requestBody body
     */
    @POST("product/product_v2/query/pro_batch_stock")
    Observable<ApiRespPageList<ProBatchStockEntity>> getProductBatchStockPageListNotSku(@Body ProductBatchStockPage2 requestBody);

    /**
     * 查询商品详情
     */
    @POST("product/info/extend")
    Observable<ApiResp<ProductExtend>> getProductExtend(@Body RequestBody request);


    /**
     * 查询商品拓展详情
     */
    @POST("stockorder/stockorder_cart/single_prodcut")
    Observable<ApiResp<ProductExtend>> getStockProductExtend(@Body RequestBody request);

    /**
     * 添加收款选单的收入流水
     *
     * @param requestBody body
     */
    @POST("order/sale_order/cash")
    Observable<ApiResp<Order>> addOrderFinance(@Body RequestBody requestBody);

    /**
     * 添加商品
     *
     * @param requestBody body
     */
    @POST("product/product_v2/add")
    Observable<ApiResp<Long>> addProduct(@Body Product requestBody);

    /**
     * 批量操作购物车中的商品，包括修改售价折扣加价等
     *
     * @param requestBody body
     */
    @POST("order/shopping_cart/product/start_batch_update")
    Observable<ApiResp<CommonResponse>> startBatchUpdate(@Body BatchUpdateSaleProductListReq requestBody);

    /**
     * 批量操作购物车中的商品，包括修改售价折扣加价等
     *
     * @param requestBody body
     */
    @POST("order/shopping_cart/product/batch_update")
    Observable<ApiResp<CommonResponse>> batchUpdateShoppingCartProduct(@Body BatchUpdateSaleProductListReq requestBody);

    /**
     * 追销到购物车
     *
     * @param requestBody body
     */
    @POST("order/shopping_cart/product/batch_add")
    Observable<CommonResponse> batchAdd(@Body BatchOrderReq requestBody);

    /**
     * 追销库存预校验
     *
     * @param requestBody body
     */
    @POST("order/shopping_cart/product/check_batch_add")
    Observable<CommonResponse> batchAddCheck(@Body BatchOrderReq requestBody);

    /**
     * 修改商品
     *
     * @param requestBody body
     */
    @POST("product/product_v2/update")
    Observable<ApiVoidResp> updateProduct(@Body Product requestBody);

    /**
     * 修改收货地址
     *
     * @param requestBody body
     */
    @POST("order/sale_order/update_address")
    Observable<ApiVoidResp> changeOrderAddress(@Body RequestBody requestBody);

    /**
     * 条件查看订单提交的商品 折扣 加价 和库存
     *
     * @param request 提交参数
     */
    @POST("order/sale_order/product/query_list")
    Observable<ApiRespPageList<ProductExtend>> getOrderDetailProducts(@Body OrderDetailPageRequest request);

    /**
     * 新增快速复制编码
     *
     * @param requestBody body
     */
    @POST("product/cp/product/batch_cp_product")
    Observable<ApiResp<String>> batchCpProduct(@Body FastCpBatchCpProductRequest requestBody);

    /**
     * ApiRespExtPageList carries paged CopyProduct rows plus one CopyProductExt, so the reply must
     * hold both parts. This call takes FastCpProductRequest, while batchCpProduct and
     * getMultiPriceMessage take FastCpBatchCpProductRequest.
     */
    @POST("product/cp/product/fast_cp_product_list")
    Observable<ApiRespExtPageList<CopyProduct, CopyProductExt>> fastCpProductList(@Body FastCpProductRequest requestBody);

    /**
     * 获取快速复制编码的价格信息
     *
     * @param requestBody body
     */
    @POST("product/cp/product/get_multi_price_message")
    Observable<ApiResp<String>> getMultiPriceMessage(@Body FastCpBatchCpProductRequest requestBody);

    /**
     * Reads CpProductSettingEntity, but the write side setCopySetting takes SetCopySettingModel,
     * so reading and saving use different classes and a field must be mapped between them.
     */
    @POST("product/cp/product/get_copy_setting")
    Observable<ApiResp<CpProductSettingEntity>> getCopySetting(@Body RequestBody requestBody);

    /**
     * Under the library prefix, like getProductByBarcode. The caller builds the body and gets back
     * a Boolean payload.
     */
    @POST("library/copy_product_by_id")
    Observable<ApiResp<Boolean>> copyProductById(@Body RequestBody requestBody);

    /**
     * 修改复制商品的设置
     *
     * @param requestBody body
     */
    @POST("product/cp/product/set_copy_setting")
    Observable<ApiVoidResp> setCopySetting(@Body SetCopySettingModel requestBody);

    /**
     * 获取打印模版列表
     *
     * @param requestBody body
     */
    @POST("corp/print/template/list")
    Observable<ApiRespList<PrintTemplate>> getTemplateList(@Body RequestBody requestBody);

    /**
     * 获取打印模版列表
     *
     * @param requestBody body
     */
    @POST("corp/print/template/cloud_store/list")
    Observable<ApiRespList<PrintTemplate>> getCloudStoreTemplateList(@Body RequestBody requestBody);

    /**
     * 获取打印模版详情
     *
     * @param requestBody body
     */
    @POST("corp/print/template/query")
    Observable<ApiResp<PrintTemplate>> getTemplate(@Body RequestBody requestBody);

    /**
     * 保存打印模版
     *
     * @param requestBody body
     */
    @POST("corp/print/template/save")
    Observable<ApiResp<PrintTemplate>> saveTemplate(@Body PrintTemplate requestBody);

    /**
     * 保存预览打印模版
     *
     * @param requestBody body
     */
    @POST("corp/print/template/save_preview")
    Observable<ApiResp<Long>> savePreviewTemplate(@Body PrintTemplate requestBody);

    /**
     * 删除打印模版
     *
     * @param requestBody body
     */
    @POST("corp/print/template/del")
    Observable<ApiVoidResp> delTemplate(@Body RequestBody requestBody);

    /**
     * 获取标签打印模版列表
     *
     * @param requestBody body
     */
    @POST("prt/product_label/print_label_template")
    Observable<ApiRespList<OldLabelPrintTemplate>> labelPrintTemplateList(@Body RequestBody requestBody);

    /**
     * 获取标签打印模版列表
     *
     * @param requestBody body
     */
    @POST("corp/print/label_template/local_list")
    Observable<ApiRespList<LabelPrintTemplate>> getLocalLabelTemplateList(@Body RequestBody requestBody);

    /**
     * 获取标签打印模版列表
     *
     * @param requestBody body
     */
    @POST("corp/print/label_template/list")
    Observable<ApiRespList<LabelPrintTemplate>> getCloudTemplateList(@Body RequestBody requestBody);

    /**
     * Both create and update go through this one path with a typed LabelPrintTemplate. Detail and
     * delete on the same label_template prefix take a caller-built RequestBody instead.
     */
    @POST("corp/print/label_template/add_or_update")
    Observable<ApiVoidResp> addOrUpdateCloudTemplate(@Body LabelPrintTemplate requestBody);

    /**
     * 获取标签打印模版详情
     *
     * @param requestBody body
     */
    @POST("corp/print/label_template/query")
    Observable<ApiResp<LabelPrintTemplate>> getCloudTemplateDetail(@Body RequestBody requestBody);

    /**
     * Delete counterpart of addOrUpdateCloudTemplate. It returns no payload, so a caller that
     * shows a template list must reload it through getCloudTemplateList.
     */
    @POST("corp/print/label_template/delete")
    Observable<ApiVoidResp> deleteCloudTemplate(@Body RequestBody requestBody);

    /**
     * 生成标签打印的列表
     */
    @POST("prt/product_label/generate")
    Observable<ApiRespList<LabelPrintData>> genProductLabel(@Body GenPrintLabelRequest requestBody);

    /**
     * Under corp/print_upload together with saveOrderPrintEvent. Both take a caller-built body and
     * return nothing beyond ApiVoidResp.
     */
    @POST("corp/print_upload/save_device_print_setting")
    Observable<ApiVoidResp> saveDevicePrintSetting(@Body RequestBody requestBody);

    /**
     * 批量生成标签打印的列表
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/product_label/batch_generate")
    Observable<ApiRespList<ProductLabel>> batchLabelGenerate(@Body BatchGenerateProductLabelReq requestBody);

    /**
     * 云打印标签打印的列表
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/product_label/batch_generate_by_yun")
    Observable<ApiResp<Boolean>> batchCloudLabelPrint(@Body BatchGenerateProductLabelReq requestBody);

    /**
     * 生成标签打印的列表
     */
    @POST("prt/product_label/generate_v2")
    Observable<ApiRespList<LabelPrintData>> genProductLabelV2(@Body GenPrintLabelRequest requestBody);


    /**
     * 批量生成标签打印的列表
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/product_label/batch_generate_v2")
    Observable<ApiRespList<ProductLabel>> batchLabelGenerateV2(@Body BatchGenerateProductLabelReq requestBody);

    /**
     * 单品标签云打印
     *
     * @param requestBody body
     */
    @POST("prt/product_label/generate_by_yun")
    Observable<ApiResp<Boolean>> cloudPrintLabel(@Body GenPrintLabelRequest requestBody);

    /**
     * 配货标签云打印
     *
     * @param requestBody body
     */
    @POST("prt/product_label/delivery_label_yun_print")
    Observable<ApiVoidResp> deliverCloudPrint(@Body RequestBody requestBody);

    /**
     * 配货标签打印
     *
     * @param requestBody body
     */
    @POST("prt/product_label/delivery_label_print")
    Observable<ApiResp<List<String>>> getDeliverPrintInfo(@Body RequestBody requestBody);

    /**
     * 开单业务云打印
     *
     * @param requestBody body
     */
    @POST("prt/remote_print/save")
    Observable<ApiVoidResp> pushRemotePrint(@Body RemotePrintReq requestBody);

    /**
     * 开单对客户更新信息
     *
     * @param requestBody body
     */
    @POST("order/sale_order/update_customer")
    Observable<ApiVoidResp> updateOrderCustomer(@Body RequestBody requestBody);


    /**
     * 开单对客户更新信息
     *
     * @param requestBody body
     */
    @POST("order/sale_order/update_customer/verify")
    Observable<ApiResp<ValidateResult>> verifyUpdateOrderCustomer(@Body RequestBody requestBody);

    /**
     * 获取客户地址列表
     */
    @POST("crm/customer/query_customer_address_info")
    Observable<ApiRespList<CustomerAddressBean>> getCustomerAddressList(@Body RequestBody requestBody);

    /**
     * 添加或者更新客户地址
     */
    @POST("crm/customer/address/add_or_update")
    Observable<ApiVoidResp> addOrUpdateCustomerAddress(@Body Customer.Address requestBody);

    /**
     * 根据客户ID删除地址
     */
    @POST("crm/customer/delete_address")
    Observable<ApiVoidResp> deleteCustomerAddress(@Body RequestBody requestBody);

    /**
     * Returns CombineSkuRes rows. It sits under product/product_combine with batchQueryPrice,
     * addComboProduct, updateComboProduct and getCombineAssemblyStock, which cover price, save and
     * stock for the same records.
     */
    @POST("product/product_combine/query_combine_sku")
    Observable<ApiRespList<CombineSkuRes>> queryComboSku(@Body RequestBody requestBody);

    /**
     * 订单运费信息详测
     *
     * @param requestBody body
     */
    @POST("order/express/query_express")
    Observable<ApiResp<ExpressDetail>> getSaleOrderExpressDetail(@Body RequestBody requestBody);

    /**
     * 订单配送信息
     *
     * @param requestBody body
     */
    @POST("order/express/query_order_express")
    Observable<ApiRespList<OrderExpressInfo>> getSaleOrderExpressList(@Body ExpressListRequest requestBody);

    /**
     * 订单配送信息
     *
     * @param requestBody body
     */
    @POST("order/express/add_order_express")
    Observable<OrderExpressInfo> addOrderExpress(@Body AddOrderExpressReq requestBody);

    /**
     * 订单配送信息
     *
     * @param requestBody body
     */
    @POST("dvy/delivery/express/add_order_express")
    Observable<OrderExpressInfo> addDeliveryOrderExpress(@Body AddOrderExpressReq requestBody);

    /**
     * 删除常用配送信息
     *
     * @param requestBody body
     */
    @POST("order/express/delete_order_express")
    Observable<ApiVoidResp> deleteOrderExpress(@Body RequestBody requestBody);

    /**
     * Lists the OrderExpressInfo rows that addOrderExpress creates and deleteOrderExpress removes.
     * The reply is an unpaged list, so the whole set arrives at once.
     */
    @POST("order/express/query_common_express")
    Observable<ApiRespList<OrderExpressInfo>> queryCommonExpress(@Body RequestBody requestBody);


    /**
     * Plain ExpressInfo list. getExpressCorpList on third/express/list_express_corp returns the
     * same type paged through a PageRequest body.
     */
    @POST("order/express/query_express_corp")
    Observable<ApiRespList<ExpressInfo>> getExpressCorp(@Body RequestBody requestBody);

    /**
     * 订单分配
     *
     * @param requestBody body
     */
    @POST("order/order_extend/add_distribute")
    Observable<ApiVoidResp> addDistribute(@Body DistributionInfo requestBody);

    /**
     * Removal takes a caller-built RequestBody, whereas addDistribute and updateDistribute send a
     * typed DistributionInfo through the converter.
     */
    @POST("order/order_extend/delete_distribute")
    Observable<ApiVoidResp> deleteDistribute(@Body RequestBody requestBody);

    /**
     * 订单分配修改
     * @param requestBody body
     */
    @POST("order/order_extend/update_distribute")
    Observable<ApiVoidResp> updateDistribute(@Body DistributionInfo requestBody);

    /**
     * 开单时更新修改业务员跟进
     *
     * @param requestBody body
     */
    @POST("order/sale_order/update_follow")
    Observable<ApiVoidResp> updateOrderFollow(@Body RequestBody requestBody);


    /**
     * 开单时更新修改业务员跟进
     *
     * @param requestBody body
     */
    @POST("order/sale_order/update_follow/verify")
    Observable<ApiResp<ValidateResult>> verifyUpdateOrderFollow(@Body RequestBody requestBody);

    /**
     * Reads the sale cart. updateShoppingCart, resetShoppingCart, editOrder, copyOrder and
     * chargeBackOrder all return the same ShoppingCart type, so a caller can replace its cart copy
     * from any of those replies.
     */
    @POST("order/shopping_cart/query")
    Observable<ApiResp<ShoppingCart>> getShoppingCart(@Body RequestBody requestBody);

    /**
     * 更新指定购物车，供批量导入操作使用
     *
     * @param requestBody body
     */
    @POST("order/shopping_cart/update")
    Observable<ApiResp<ShoppingCart>> updateShoppingCart(@Body ShoppingCart requestBody);

    /**
     * Deletes the cart and returns no payload, unlike resetShoppingCart, which hands back the cart
     * in its new state.
     */
    @POST("order/shopping_cart/delete")
    Observable<ApiVoidResp> deleteShoppingCart(@Body RequestBody requestBody);

    /**
     * Updates the cart's product price index and returns nothing. A caller that needs the repriced
     * rows must read them again through getShoppingCartProducts.
     */
    @POST("order/shopping_cart/update/product_price_index")
    Observable<ApiVoidResp> updateShoppingCartProductPriceIndex(@Body RequestBody requestBody);

    /**
     * Returns the cart after reset as ShoppingCart, the same type as getShoppingCart, so no second
     * read is needed.
     */
    @POST("order/shopping_cart/reset")
    Observable<ApiResp<ShoppingCart>> resetShoppingCart(@Body RequestBody requestBody);

    /**
     * 条件查看购物车提交的商品 折扣 加价 和库存
     *
     * @param request 提交参数
     */
    @POST("order/shopping_cart/product/query_list")
    Observable<ApiRespPageList<ProductExtend>> getShoppingCartProducts(@Body ShoppingCartPageRequest request);

    /**
     * 刷新购物车的商品
     *
     * @param requestBody req
     */
    @POST("order/shopping_cart/product/refresh")
    Observable<ApiResp<ProductExtend>> refreshShoppingCartProduct(@Body RequestBody requestBody);

    /**
     * 新增或修改位于指定购物车的商品
     */
    @POST("order/shopping_cart/product/add_update")
    Observable<ApiResp<UpdateOrderProductResp>> updateShoppingCartProduct(@Body ProductExtend productExtend);

    /**
     * 新增商品库存
     */
    @POST("product/stock/batch_update")
    Observable<ApiVoidResp> batchUpdateStock(@Body RequestBody editStockRequest);

    /**
     * Sale-order history as OperationRecord rows. Stock orders use getStockOrderOperateRecord,
     * which returns StockOrderOperateRecord rows instead.
     */
    @POST("order/sale_order/operation/query/list")
    Observable<ApiRespList<OperationRecord>> getOperationRecords(@Body RequestBody requestBody);

    /**
     * 更新商品流水的备注
     */
    @POST("order/sale_order/update_remark")
    Observable<ApiVoidResp> updateOrderRemark(@Body RequestBody requestBody);

    /**
     * Deletes a draft sale order and returns no payload.
     */
    @POST("order/sale_order/delete_draft")
    Observable<ApiVoidResp> deleteDraft(@Body RequestBody requestBody);

    /**
     * 订货完成
     */
    @POST("order/sale_order/confirm")
    Observable<ApiVoidResp> confirmCloudOrder(@Body RequestBody requestBody);

    /**
     * Obsoletes a sale order. The stockorder, transfer, dvy, stock_part and settle_record prefixes
     * each have their own obsolete path; only obsoleteSettleRecord returns data.
     */
    @POST("order/sale_order/obsolete")
    Observable<ApiVoidResp> obsoleteOrder(@Body RequestBody requestBody);

    /**
     * The method name carries no domain, but the path is stockorder/stockorder/obsolete, so it
     * acts on stock orders, not on the sale orders that obsoleteOrder above handles.
     */
    @POST("stockorder/stockorder/obsolete")
    Observable<ApiVoidResp> obsolete(@Body RequestBody requestBody);

    /**
     * start_edit returns the saved order loaded into a ShoppingCart, which is later saved through
     * updateOrder. checkLock on validate_can_edit is the matching check on the same prefix.
     */
    @POST("order/sale_order/start_edit")
    Observable<ApiResp<ShoppingCart>> editOrder(@Body RequestBody requestBody);

    /**
     * Books a stock order into the warehouse and returns no payload. The stock_part endpoints
     * further down cover entry in parts.
     */
    @POST("stockorder/stockorder/entry_warehouse")
    Observable<ApiVoidResp> inStock(@Body RequestBody requestBody);

    /**
     * ClearDebtOrderRequest is also the body of clearDebtStockOrder, patClearDebtStockOrder and
     * receiveClearDebtOrder, so a change to its fields reaches four debt-clearing paths.
     */
    @POST("order/sale_order/clear_arrears_sale_order")
    Observable<ApiVoidResp> clearDebtSaleOrder(@Body ClearDebtOrderRequest requestBody);

    /**
     * Returns ValidateShoppingCartRes like validateWholeCart and
     * validateWholeCartForBatchWarehouse, but under sale_order, so it checks a saved order rather
     * than a cart.
     */
    @POST("order/sale_order/validate_whole_order")
    Observable<ApiResp<ValidateShoppingCartRes>> validateWholeOrderBatchWarehouse(@Body RequestBody requestBody);

    /**
     * Takes BatchProductRequest, the same body batchUpdateProducts later sends, so one object can
     * be checked and then submitted. The check's answer is a CheckBatchUpdateProduct.
     */
    @POST("product/check/batch/update_product")
    Observable<ApiResp<CheckBatchUpdateProduct>> checkProductForBatch(@Body BatchProductRequest requestBody);

    /**
     * Returns a ValidateResult telling whether the sale order may be edited. Transfer orders use
     * checkOrderCanEdit and stock orders use checkCanEditStockOrder.
     */
    @POST("order/sale_order/validate_can_edit")
    Observable<ApiResp<ValidateResult>> checkLock(@Body RequestBody requestBody);

    /**
     * 结账前指定仓库库存验证
     */
    @POST("order/shopping_cart/validate_whole_cart_v2")
    Observable<ApiResp<ValidateShoppingCartRes>> validateWholeCartForBatchWarehouse(@Body RequestBody requestBody);

    /**
     * The name is generic, but the path is the transfer cart. Sale and stock carts refresh through
     * refreshShoppingCartProduct and refreshStockShoppingCartProduct.
     */
    @POST("transfer/transfer_order_cart/refresh_product")
    Observable<ApiResp<ProductExtend>> refreshProduct(@Body RequestBody requestBody);

    /**
     * 结算时查看指定商品所选仓库
     */
    @POST("dvy/delivery/sale_order/check_product_warehouse")
    Observable<ApiRespList<DvyProductBatchWarehouse>> checkProductWarehouse(@Body RequestBody requestBody);

    /**
     * 开单头部详情
     *
     * @param request 提交参数
     */
    @POST("stockorder/stockorder/query")
    Observable<ApiRespExt<StockOrder, SaleOrderExt>> getStockOrder(@Body RequestBody request);

    /**
     * 调货开单流水
     *
     * @param request 提交参数
     */
    @POST("transfer/transfer_order/query")
    Observable<ApiResp<TransferOrder>> queryTransferOrder(@Body RequestBody request);

    /**
     * 调货开单商品
     *
     * @param request 提交参数
     */
    @POST("transfer/transfer_order/page_product")
    Observable<ApiRespPageList<ProductExtend>> getTransferOrderProduct(@Body PageTransferOrderProductReq request);

    /**
     * Paged TransferOrder list for a PageTransferOrderReq. A single order comes from
     * queryTransferOrder, and its products from getTransferOrderProduct.
     */
    @POST("transfer/transfer_order/page_list")
    Observable<ApiRespPageList<TransferOrder>> getTransferOrderLisst(@Body PageTransferOrderReq request);

    /**
     * The path is corp/product/setting/check_change_model. The payload is ValidateResult, the same
     * type the validate_can_edit checks return, so callers can read it the same way.
     */
    @POST("corp/product/setting/check_change_model")
    Observable<ApiResp<ValidateResult>> checkCanUseFastStockManger(@Body RequestBody requestBody);

    /**
     * 调货前置校验
     *
     * @param requestBody body
     */
    @POST("transfer/transfer_order_cart/confirm_order_pre_post_validate")
    Observable<ApiVoidResp> checkTransferCart(@Body RequestBody requestBody);

    /**
     * 调货单菜单操作判断是否加锁
     *
     * @param requestBody body
     */
    @POST("transfer/transfer_order/validate_can_edit")
    Observable<ApiResp<ApiMsgResp>> checkOrderCanEdit(@Body RequestBody requestBody);

    /**
     * 进货单操作判断是否加锁
     *
     * @param requestBody body
     */
    @POST("stockorder/stockorder/validate_can_edit")
    Observable<ApiResp<ValidateResult>> checkCanEditStockOrder(@Body RequestBody requestBody);

    /**
     * 调货开单完成
     *
     * @param request 提交参数
     */
    @POST("transfer/transfer_order/confirm")
    Observable<ApiVoidResp> confirmTransferOrder(@Body RequestBody request);

    /**
     * 撤回调货订单
     *
     * @param request 提交参数
     */
    @POST("transfer/transfer_order/obsolete")
    Observable<ApiVoidResp> obsoleteTransferOrder(@Body RequestBody request);

    /**
     * 调货开单购物车列表
     *
     * @param request 提交参数
     */
    @POST("transfer/transfer_order_cart/query")
    Observable<ApiResp<TransferCart>> getTransferShoppingCart(@Body RequestBody request);

    /**
     * 更新调货单购物车
     *
     * @param request 提交参数
     */
    @POST("transfer/transfer_order_cart/update")
    Observable<ApiResp<TransferCart>> updateTransferCart(@Body TransferCart request);

    /**
     * Returns ApiMsgResp, like checkOrderCanEdit, whereas validateTransferWholeCart just below
     * nests ApiVoidResp inside ApiResp.
     */
    @POST("transfer/transfer_order_cart/validate_cart_product_stock")
    Observable<ApiResp<ApiMsgResp>> validateTransferStock(@Body RequestBody requestBody);

    /**
     * ApiVoidResp is the type argument of ApiResp here, not the outer wrapper, so it is parsed
     * from the payload position. stockValidateWholeCart and checkStockCart use the same nesting.
     */
    @POST("transfer/transfer_order_cart/validate_whole_cart")
    Observable<ApiResp<ApiVoidResp>> validateTransferWholeCart(@Body RequestBody requestBody);

    /**
     * 创建配送订单
     *
     * @param request 提交参数
     */
    @POST("dvy/delivery/create_delivery_order")
    Observable<ApiResp<CommonResponse>> createDeliveryOrder(@Body CreateDvyOrderReq request);

    /**
     * 创建配送草稿
     *
     * @param request 提交参数
     */
    @POST("dvy/delivery/create_delivery_draft")
    Observable<ApiResp<CommonResponse>> createDeliveryDraft(@Body CreateDvyOrderReq request);

    /**
     * 设置或取消仓库为拣货仓
     */
    @POST("corp/warehouse/update")
    Observable<ApiVoidResp> updateWarehouseStatus(@Body UpdateWarehouse updateWarehouse);

    /**
     * Same path and body type as updateWarehouseStatus above. The two differ only in which
     * UpdateWarehouse fields the caller fills, so the server receives whatever fields are set.
     */
    @POST("corp/warehouse/update")
    Observable<ApiVoidResp> updateWarehouseName(@Body UpdateWarehouse updateWarehouse);

    /**
     * 转入仓库权限
     */
    @POST("corp/warehouse/get_warehouses_by_staff")
    Observable<ApiRespList<Warehouse>> getStaffWarehouseOnlyStart(@Body RequestBody updateWarehouse);

    /**
     * Changes the supplier on a stock order. The caller builds the body and no payload comes back.
     */
    @POST("stockorder/stockorder/update_stock_order_supplier")
    Observable<ApiVoidResp> updateOrderSupplier(@Body RequestBody request);

    /**
     * 进货单清账
     *
     * @param request 提交参数
     */
    @POST("stockorder/stockorder/clear_account")
    Observable<ApiVoidResp> clearDebtStockOrder(@Body ClearDebtOrderRequest request);

    /**
     * Stock counterpart of receiveClearDebtOrder; both use clear_arrears_by_pay.
     * clearDebtStockOrder above uses clear_account with the same ClearDebtOrderRequest body.
     */
    @POST("stockorder/stockorder/clear_arrears_by_pay")
    Observable<ApiVoidResp> patClearDebtStockOrder(@Body ClearDebtOrderRequest requestBody);

    /**
     * 开启进货单清账
     *
     * @param request 提交参数
     */
    @POST("stockorder/stockorder/start_arrears_order")
    Observable<ApiVoidResp> startClearStockOrderDebt(@Body StartClearDebtRequest request);

    /**
     * Paged Delivery tasks. A single task comes from getDeliveryTask on one_delivery_task, and its
     * rows from getDeliveryTaskDetail.
     */
    @POST("dvy/delivery/page_delivery_task")
    Observable<ApiRespPageList<Delivery>> getPageDeliveryTask(@Body DeliveryTaskPageRequest request);

    /**
     * Reads Properties rows for a PropertiesRequest from basic/get_basic_application_properties.
     * The reply is a list, not a page.
     */
    @POST("basic/get_basic_application_properties")
    Observable<ApiRespList<Properties>> getAppProperties(@Body PropertiesRequest request);

    /**
     * Paged DeliveryOrder list. getDeliveryOrder below reads one order, and the two detail calls
     * read its DvyProductExtend rows.
     */
    @POST("dvy/delivery/page_delivery_order")
    Observable<ApiRespPageList<DeliveryOrder>> getPageDeliveryOrder(@Body DeliveryOrderPageRequest request);

    /**
     * Returns one DeliveryOrder in ApiResp, the same type as the rows in getPageDeliveryOrder.
     */
    @POST("dvy/delivery/one_delivery_order")
    Observable<ApiResp<DeliveryOrder>> getDeliveryOrder(@Body RequestBody request);

    /**
     * Unpaged DvyProductExtend rows. getDeliveryOrderDetailPage returns the same rows paged
     * through DeliveryOrderDetailPageRequest.
     */
    @POST("dvy/delivery/delivery_order_detail")
    Observable<ApiRespList<DvyProductExtend>> getDeliveryOrderDetail(@Body RequestBody request);

    /**
     * Paged form of getDeliveryOrderDetail. Use it when the row count may be large, since the
     * unpaged call returns every row at once.
     */
    @POST("dvy/delivery/delivery_order_detail_page")
    Observable<ApiRespPageList<DvyProductExtend>> getDeliveryOrderDetailPage(@Body DeliveryOrderDetailPageRequest request);

    /**
     * 校验配送流水否有效
     *
     * @param request 提交参数
     */
    @POST("dvy/delivery/check_task_lock")
    Observable<ApiResp<CommonResponse>> checkTaskLock(@Body RequestBody request);

    /**
     * Returns SendRecord rows from dvy/delivery/delivery_operation, as an unpaged list.
     */
    @POST("dvy/delivery/delivery_operation")
    Observable<ApiRespList<SendRecord>> getSendRecords(@Body RequestBody request);

    /**
     * 取消配送订单删除配送锁
     *
     * @param requestBody 提交参数
     */
    @POST("dvy/delivery/del_delivery_lock")
    Observable<ApiVoidResp> delDeliveryLock(@Body RequestBody requestBody);

    /**
     * 取消配送订单
     *
     * @param requestBody 提交参数
     */
    @POST("dvy/delivery/obsolete_delivery_order")
    Observable<ApiVoidResp> obsoleteDeliveryOrder(@Body RequestBody requestBody);

    /**
     * 配送订单备注
     *
     * @param requestBody 提交参数
     */
    @POST("dvy/delivery/remark_delivery_order")
    Observable<ApiVoidResp> remarkDeliveryOrder(@Body RequestBody requestBody);

    /**
     * The three timeout headers go out as ordinary request headers. Retrofit applies no timeout
     * from them itself, so any effect depends on the HTTP client that reads them. The same set
     * appears on the label batch, electronic bill and picture endpoints.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/get_pdf_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getPdfBase64Json(@Body WebPrinter requestBody);

    /**
     * ApiRespExt carries a List of DvyProductExtend as its main part and a SortEntity as its extra
     * part. getDeliveryTaskDetailPage returns the rows alone as ApiRespList.
     */
    @POST("dvy/delivery/delivery_task_detail")
    Observable<ApiRespExt<List<DvyProductExtend>, SortEntity>> getDeliveryTaskDetail(@Body RequestBody requestBody);

    /**
     * Despite the page suffix in its path, the reply is parsed as ApiRespList, not
     * ApiRespPageList, so no page metadata is read.
     */
    @POST("dvy/delivery/delivery_task_detail_page")
    Observable<ApiRespList<DvyProductExtend>> getDeliveryTaskDetailPage(@Body RequestBody requestBody);

    /**
     * 检查合并配送
     *
     * @param requestBody 提交参数
     */
    @POST("dvy/delivery/check_merge_delivery")
    Observable<ApiResp<CheckMergeDeliveryTaskResp>> checkMergeDelivery(@Body RequestBody requestBody);

    /**
     * By path it sits between checkMergeDelivery and completeMergeDelivery, returning the merged
     * task rows as a page for a MergeDeliveryPageRequest.
     */
    @POST("dvy/delivery/merge_delivery_task")
    Observable<ApiRespPageList<DvyProductExtend>> getPageMergeDeliveryTask(@Body MergeDeliveryPageRequest requestBody);

    /**
     * 合并配送
     *
     * @param requestBody 提交参数
     */
    @POST("dvy/delivery/complete_merge_delivery")
    Observable<ApiVoidResp> completeMergeDelivery(@Body RequestBody requestBody);

    /**
     * Posts OrderDeliveryAll to dvy/delivery/sale_order/create_delivery_order and reads
     * CommonResponse, as createDeliveryOrder does.
     */
    @POST("dvy/delivery/sale_order/create_delivery_order")
    Observable<ApiResp<CommonResponse>> orderDeliveyAll(@Body OrderDeliveryAll requestBody);

    /**
     * Reports a delivery print and returns nothing. Sale orders report through
     * reportOrderPrintCount and transfers through reportTransferPrintCount.
     */
    @POST("dvy/delivery/report_print")
    Observable<ApiVoidResp> reportDeliveryPrintCount(@Body RequestBody requestBody);

    /**
     * 获取快递详情列表
     *
     * @param requestBody 提交参数
     */
    @POST("third/express/list_express_corp")
    Observable<ApiRespPageList<ExpressInfo>> getExpressCorpList(@Body PageRequest requestBody);

    /**
     * 获取配送任务
     *
     * @param requestBody 提交参数
     */
    @POST("dvy/delivery/one_delivery_task")
    Observable<ApiResp<Delivery>> getDeliveryTask(@Body RequestBody requestBody);

    /**
     * Reads the Warehouse list. getStaffWarehouseOnlyStart reads the same type through
     * get_warehouses_by_staff.
     */
    @POST("corp/warehouse/get_warehouses")
    Observable<ApiRespList<Warehouse>> getWarehouseList(@Body RequestBody requestBody);

    /**
     * Returns a CloseWarehouseResp from corp/warehouse/check_close.
     */
    @POST("corp/warehouse/check_close")
    Observable<ApiResp<CloseWarehouseResp>> checkStopWarehouse(@Body RequestBody requestBody);

    /**
     * Returns Staff rows for a warehouse; the rows use the same Staff type as getStaffList and
     * queryStoreStaff.
     */
    @POST("corp/warehouse/query_warehouse_staff")
    Observable<ApiRespList<Staff>> getWarehouseStaffList(@Body RequestBody requestBody);

    /**
     * 订单清账判断是否需要扫码支付
     *
     * @param requestBody 提交参数
     */
    @POST("order/sale_order/order_scan_pay")
    Observable<ApiResp<OrderScanPayResp>> getOrderMicroPay(@Body RequestBody requestBody);

    /**
     * The path checks that the warehouse is usable and that the staff may act on the order. No
     * payload is declared, so the answer arrives only through ApiVoidResp or an Observable error.
     */
    @POST("stockorder/stockorder/check_warehouse_is_usable_and_is_have_auth_of_order")
    Observable<ApiVoidResp> checkCopy(@Body RequestBody requestBody);

    /**
     * Sends to order_micro_pay, while getOrderMicroPay above sends to order_scan_pay, so choose by
     * path rather than by name. The reply is OrderPayStatusResp, as from getPayOrderStatus.
     */
    @POST("order/sale_order/order_micro_pay")
    Observable<ApiResp<OrderPayStatusResp>> getOrderScanPayInfo(@Body RequestBody requestBody);

    /**
     * 查看清账支付状态
     *
     * @param requestBody 提交参数
     */
    @POST("order/sale_order/query_pay_order")
    Observable<ApiResp<OrderPayStatusResp>> getPayOrderStatus(@Body RequestBody requestBody);

    /**
     * Totals for the same StockOrderPageRequest that getStockOrderPageList takes, so one filter
     * object can feed both the list and its sums.
     */
    @POST("stockorder/stockorder/query_sum")
    Observable<ApiResp<StockOrderStatisticsResp>> getStockOrderStatistics(@Body StockOrderPageRequest requestBody);

    /**
     * Totals for the OrderPageRequest that getOrderPageList takes. The payload is
     * OrderStatisticsResp.
     */
    @POST("order/sale_order/query_sum")
    Observable<ApiResp<OrderStatisticsResp>> getOrderStatistics(@Body OrderPageRequest requestBody);

    /**
     * Out-of-stock products paged with a bare PageRequest, so only that class's fields can filter
     * the list.
     */
    @POST("product/outofstock/search_list")
    Observable<ApiRespPageList<ProductExtend>> getOutOfStockPageList(@Body PageRequest requestBody);

    /**
     * Overstock counterpart of getOutOfStockPageList, with the same body and row types.
     */
    @POST("product/overstock/search_list")
    Observable<ApiRespPageList<ProductExtend>> getOverStockPageList(@Body PageRequest requestBody);

    /**
     * ReplenishmentProductRequest is also the body of batchAddForOutOfStock and checkOutOfStock,
     * so one request can be listed, checked and then added to the stock cart.
     */
    @POST("product/outofstock/list")
    Observable<ApiRespPageList<ReStock>> getReplenishmentList(@Body ReplenishmentProductRequest requestBody);

    /**
     * Boolean payload from product/outofstock/status.
     */
    @POST("product/outofstock/status")
    Observable<ApiResp<Boolean>> getReplenishmentStatus(@Body RequestBody requestBody);

    /**
     * 录入缺货到购物车
     *
     * @param requestBody 提交参数
     */
    @POST("stockorder/stockorder_cart/batch_add_for_outofstock")
    Observable<BatchOutOfStockResp> batchAddForOutOfStock(@Body ReplenishmentProductRequest requestBody);

    /**
     * 录入缺货到购物车
     *
     * @param requestBody 提交参数
     */
    @POST("stockorder/stockorder_cart/check_batch_add_for_outofstock")
    Observable<ApiResp<CommonResponse>> checkOutOfStock(@Body ReplenishmentProductRequest requestBody);

    /**
     * 销售开单删除购物车商品
     *
     * @param requestBody 提交参数
     */
    @POST("order/shopping_cart/product/delete")
    Observable<ApiResp<UpdateOrderProductResp>> deleteShoppingCartProduct(@Body RequestBody requestBody);

    /**
     * 销售开单购物车变动校验库存
     *
     * @param requestBody 提交参数
     */
    @POST("order/shopping_cart/validate_whole_cart")
    Observable<ApiResp<ValidateShoppingCartRes>> validateWholeCart(@Body RequestBody requestBody);

    /**
     * 进货单开单校验库存
     *
     * @param requestBody 提交参数
     */
    @POST("stockorder/stockorder_cart/validate_whole_cart")
    Observable<ApiResp<ApiVoidResp>> stockValidateWholeCart(@Body RequestBody requestBody);

    /**
     * 查找公告
     *
     * @param request 提交参数
     */
    @POST("basic/bulletin/query_one")
    Observable<ApiResp<Bulletin>> queryOneBulletin(@Body RequestBody request);

    /**
     * Returns MerchantInfo from basic/pay/merchant_info. The caller builds the body.
     */
    @POST("basic/pay/merchant_info")
    Observable<ApiResp<MerchantInfo>> getMerchantInfo(@Body RequestBody request);

    /**
     * Returns a ValidateResult about a category's references, under the same product/category
     * prefix as delCategory.
     */
    @POST("product/category/check_reference")
    Observable<ApiResp<ValidateResult>> checkCategoryReference(@Body RequestBody requestBody);

    /**
     * 进货单1步骤打印记录
     */
    @POST("stockorder/stockorder/report_print")
    Observable<ApiVoidResp> reportStockPrint(@Body RequestBody requestBody);

    /**
     * Returns a Long in ApiResp from basic/kp_log/add.
     */
    @POST("basic/kp_log/add")
    Observable<ApiResp<Long>> addLogRecord(@Body RequestBody requestBody);

    /**
     * Returns AddStockOrderResp, the same payload as addStockOrder and updateStockOrder, so
     * callers read all three replies alike.
     */
    @POST("stockorder/stockorder/pay")
    Observable<ApiResp<AddStockOrderResp>> addStockOrderFinance(@Body AddStockOrderFinanceRequest requestBody);

    /**
     * Sends the whole ProductSetting that getProductSetting reads. The narrower updates below
     * (updateProductAttr, updateProductFlag, updateProductPrice) take caller-built bodies instead.
     */
    @POST("corp/product/setting/update")
    Observable<ApiVoidResp> updateProductSetting(@Body ProductSetting productSetting);

    /**
     * 订货单保存
     */
    @POST("stockorder/stockorder/add")
    Observable<ApiResp<AddStockOrderResp>> addStockOrder(@Body AddOrUpdateStockOrderRequest requestBody);

    /**
     * 订货单保存
     */
    @POST("stockorder/stockorder/update")
    Observable<ApiResp<AddStockOrderResp>> updateStockOrder(@Body AddOrUpdateStockOrderRequest requestBody);

    /**
     * Paged Order list from query/unconfirm_cloud; confirmCloudOrder on order/sale_order/confirm
     * acts on these orders.
     */
    @POST("order/sale_order/query/unconfirm_cloud")
    Observable<ApiRespPageList<Order>> getCloudOrderPageList(@Body PageRequest requestBody);

    /**
     * 打开单修改
     */
    @POST("order/sale_order/update")
    Observable<ApiResp<AddOrderResp>> updateOrder(@Body AddSaleOrderReq requestBody);

    /**
     * 最后一步保存
     */
    @POST("order/sale_order/add")
    Observable<ApiResp<AddOrderResp>> addOrder(@Body AddSaleOrderReq requestBody);


    /**
     * Read side of updateCorporation, which sends a typed Corporation back to
     * corp/corporation/edit.
     */
    @POST("corp/corporation/info")
    Observable<ApiResp<Corporation>> getCorporation(@Body RequestBody requestBody);

    /**
     * 添加进货单商品
     */
    @POST("stockorder/stockorder_cart/add_or_update_product")
    Observable<ApiResp<UpdateStockOrderProductResp>> updateStockShoppingCartProduct(@Body StockOrderProduct requestBody);

    /**
     * Returns the whole StockShoppingCart after removal, whereas the sale-cart deletion returns
     * UpdateOrderProductResp.
     */
    @POST("stockorder/stockorder_cart/delete_product")
    Observable<ApiResp<StockShoppingCart>> deleteStockShoppingCartProduct(@Body RequestBody requestBody);


    /**
     * Returns one ProductExtend from the stock cart, like the sale and transfer refresh calls.
     */
    @POST("stockorder/stockorder_cart/refresh_product")
    Observable<ApiResp<ProductExtend>> refreshStockShoppingCartProduct(@Body RequestBody requestBody);

    /**
     * Takes a caller-built body and returns the updated StockShoppingCart; the sale cart's
     * updateShoppingCart sends a typed ShoppingCart instead.
     */
    @POST("stockorder/stockorder_cart/update")
    Observable<ApiResp<StockShoppingCart>> updateStockShoppingCart(@Body RequestBody requestBody);

    /**
     * Reuses ProductPageRequest for the recycle list. The rows are ProductRecycle, not
     * ProductExtend.
     */
    @POST("product/query/recycle_product")
    Observable<ApiRespPageList<ProductRecycle>> getProductRecyclePageList(@Body ProductPageRequest requestBody);

    /**
     * The payload is a List inside ApiResp rather than an ApiRespList, so the list is read from
     * ApiResp's payload field.
     */
    @POST("product/product_v2/query/pro_attr_const")
    Observable<ApiResp<List<ProAttrConstEntity>>> getProAttrConst(@Body RequestBody requestBody);

    /**
     * Typed AddWarehouse body. Later changes go through the two corp/warehouse/update methods with
     * UpdateWarehouse.
     */
    @POST("corp/warehouse/add")
    Observable<ApiVoidResp> addWarehouse(@Body AddWarehouse request);

    /**
     * 扫描二维码跳转地址
     */
    @POST("minimain/qrcode/encode")
    @Headers({"BASE_URL_TYPE: kpmini", "PATH: minimain/qrcode/encode"})
    Observable<ApiResp<String>> getKPMiniScene(@Body RequestBody request);

    /**
     * 微信二维码跳转
     */
    @POST("minimain/qrcode/generate_qr_code")
    @Headers({"BASE_URL_TYPE: kpmini", "PATH: minimain/qrcode/generate_qr_code"})
    Observable<ApiResp<String>> getKPMiniFlowCode(@Body RequestBody request);

    /**
     * Under auth/base and carries no extra headers, unlike getKPMiniScene and getKPMiniFlowCode
     * above, which send BASE_URL_TYPE and PATH values.
     */
    @POST("auth/base/kp_mini_token")
    Observable<ApiResp<KPMiniToken>> getKPMiniToken(@Body RequestBody request);

    /**
     * Saves an AddCustomFlow. Removal is deleteCustomFlow just below, which takes a caller-built
     * body.
     */
    @POST("flow/financeflow/save_custom_flow")
    Observable<ApiVoidResp> saveCustomFlow(@Body AddCustomFlow request);

    /**
     * Returns no payload. A caller showing flows must reload them after this call.
     */
    @POST("flow/financeflow/delete_custom_flow")
    Observable<ApiVoidResp> deleteCustomFlow(@Body RequestBody request);

    /**
     * Adds a flow type from a caller-built body, while updateFlowType takes a typed CustomFlowType
     * and getFlowTypeList reads the same type.
     */
    @POST("corp/finance_flow_type/add")
    Observable<ApiVoidResp> addFlowType(@Body RequestBody request);

    /**
     * Deletes a flow type and returns nothing.
     */
    @POST("corp/finance_flow_type/delete")
    Observable<ApiVoidResp> deleteFlowType(@Body RequestBody request);

    /**
     * Adds a typed PayType, the same type getPayTypeList and getPayTypeListAll read back.
     */
    @POST("corp/pay_type/add")
    Observable<ApiVoidResp> addPayType(@Body PayType request);

    /**
     * Deletes a pay type; the body is caller-built.
     */
    @POST("corp/pay_type/delete")
    Observable<ApiVoidResp> delPayType(@Body RequestBody request);

    /**
     * Unlike addPayType, the update sends a caller-built body, so PayType's field names are not
     * used here.
     */
    @POST("corp/pay_type/update")
    Observable<ApiVoidResp> updatePayType(@Body RequestBody request);

    /**
     * Stock-order remark; sale orders use updateOrderRemark and transfers use
     * updateTransferOrderRemark.
     */
    @POST("stockorder/stockorder/update_remark")
    Observable<ApiVoidResp> updateStockRemark(@Body RequestBody request);

    /**
     * Returns the stock cart after reset, as resetShoppingCart and resetTransferCart do for their
     * carts.
     */
    @POST("stockorder/stockorder_cart/reset")
    Observable<ApiResp<StockShoppingCart>> resetStockShoppingCart(@Body RequestBody request);

    /**
     * 启/停用模块
     */
    @POST("corp/corporation/setting/check_for_module")
    Observable<ApiVoidResp> checkForModule(@Body ModuleSettingReq module);


    /**
     * 打开模块
     */
    @POST("corp/corporation/setting/update_for_module")
    Observable<ApiVoidResp> updateForModule(@Body ModuleSettingReq module);

    /**
     * Typed CustomFlowType body on corp/finance_flow_type/update.
     */
    @POST("corp/finance_flow_type/update")
    Observable<ApiVoidResp> updateFlowType(@Body CustomFlowType flowType);

    /**
     * Returns a StoreCode from marketing/marketing/app_scan_code; bindStoreCode and
     * getStoreCodeList cover the same codes.
     */
    @POST("marketing/marketing/app_scan_code")
    Observable<ApiResp<StoreCode>> getStoreCode(@Body RequestBody request);

    /**
     * 更新客户设置
     */
    @POST("corp/corporation/guest_price/update")
    Observable<ApiVoidResp> updateGuestPrice(@Body RequestBody request);

    /**
     * CloudPrintOrderReq is the body for four prt/remote_print saves: stock inventory, delivery,
     * transfer and stock orders. Finance prints use FinanceCloudPrintReq instead.
     */
    @POST("prt/remote_print/stockInventory/save")
    Observable<ApiVoidResp> cloudPrintStockInventoryOrder(@Body CloudPrintOrderReq request);

    /**
     * 配送
     */
    @POST("prt/remote_print/delivery/save")
    Observable<ApiVoidResp> cloudPrintDeliveryOrder(@Body CloudPrintOrderReq request);

    /**
     * Transfer-order remote print with the shared CloudPrintOrderReq body; no payload.
     */
    @POST("prt/remote_print/transfer/save")
    Observable<ApiVoidResp> cloudPrintTransferOrder(@Body CloudPrintOrderReq request);

    /**
     * 进货单
     */
    @POST("prt/remote_print/stock/save")
    Observable<ApiVoidResp> cloudPrintStockOrder(@Body CloudPrintOrderReq request);

    /**
     * 盘点确认
     */
    @POST("stockorder/stock_inventory/inventory_profit_deal")
    Observable<ApiVoidResp> inventoryProfitDeal(@Body InventorySheet request);

    /**
     * 盘点保存
     */
    @POST("stockorder/stock_inventory/update_inventory_order")
    Observable<ApiResp<InventorySheet>> updateInventoryOrder(@Body InventorySheet request);

    /**
     * 盘点添加商品
     */
    @POST("stockorder/stock_inventory/add_inventory_product")
    Observable<ApiResp<InventoryProduct>> addInventoryProduct(@Body RequestBody request);

    /**
     * No body parameter, so Retrofit sends the POST with an empty body. The reply is the new
     * InventorySheet.
     */
    @POST("stockorder/stock_inventory/create_inventory_order")
    Observable<ApiResp<InventorySheet>> createInventoryOrder();

    /**
     * Returns the whole InventorySheet after deleting a product, so a caller can refresh the sheet
     * from the reply.
     */
    @POST("stockorder/stock_inventory/del_inventory_product")
    Observable<ApiResp<InventorySheet>> delInventoryProduct(@Body RequestBody request);

    /**
     * ApiRespExtendList carries InventoryProduct rows plus an InventoryProductExt, so the reply
     * must hold both parts.
     */
    @POST("stockorder/stock_inventory/inventory_product_page_list")
    Observable<ApiRespExtendList<InventoryProduct, InventoryProductExt>> inventoryProductPageList(@Body InventoryProductPageRequest request);

    /**
     * Returns one InventoryProduct, the same type addInventoryProduct returns.
     */
    @POST("stockorder/stock_inventory/inventory_product_detail")
    Observable<ApiResp<InventoryProduct>> inventoryProductDetail(@Body RequestBody request);

    /**
     * Counts an inventory print and returns nothing.
     */
    @POST("stockorder/stock_inventory/add_print_count")
    Observable<ApiVoidResp> stockInventoryAddPrintCount(@Body RequestBody request);

    /**
     * Returns one InventorySheet, the same type createInventoryOrder, updateInventoryOrder and
     * delInventoryProduct return.
     */
    @POST("stockorder/stock_inventory/inventory_sheet_detail")
    Observable<ApiResp<InventorySheet>> inventorySheetDetail(@Body RequestBody request);

    /**
     * The request class is named for paging, yet the reply is a List inside ApiResp, so no page
     * metadata is parsed.
     */
    @POST("stockorder/stock_inventory/inventory_sheet_page_list")
    Observable<ApiResp<List<InventorySheet>>> inventorySheetPageList(@Body InventorySheetPageRequest request);

    /**
     * 首页
     */
    @POST("stats/stats/stock/query_day_stats")
    Observable<ApiResp<TodaySummaryStatistic>> getTodaySummaryStat(@Body RequestBody request);

    /**
     * 首页
     */
    @POST("stats/stats/stock/query_product_stock_alarm_stats")
    Observable<ApiRespList<WarningSummary>> getWarningSummary(@Body RequestBody request);

    /**
     * 报表
     */
    @POST("stats/stats/get_month_sale_stats")
    Observable<ApiResp<SaleParticular>> getSaleParticular(@Body RequestBody request);

    /**
     * 报表
     */
    @POST("stats/stats/query_sale_stats_app")
    Observable<ApiResp<SaleSummary>> getSaleSummary(@Body RequestBody request);

    /**
     * 人员排行
     */
    @POST("stats/stats/query_by_salesman")
    Observable<ApiRespPageList<StaffStat>> getStaffStatPageList(@Body RankPageRequest request);

    /**
     * 客户排行
     */
    @POST("stats/stats/query_by_customer")
    Observable<ApiRespPageList<CustomerStat>> getCustStatPageList(@Body RankPageRequest request);

    /**
     * 商品排行
     */
    @POST("stats/stats/query_by_product")
    Observable<ApiRespPageList<ProductStat>> getProdStatPageList(@Body RankPageRequest request);

    /**
     * 进货单流水
     */
    @POST("stats/stats/stock/query_stock_order_stats")
    Observable<ApiResp<InStockSummary>> getInStockSummary(@Body RequestBody request);

    /**
     * 进货单流水
     */
    @POST("stats/stats/stock/query_stock_order_detail")
    Observable<ApiRespList<InStockSummary.InStockSummaryEntity>> getInStockParticular(@Body RequestBody request);

    /**
     * Returns an InStockTaskBean from stock_part/task/query. Its rows come from
     * getInStockTaskProduct just below.
     */
    @POST("stockorder/stock_part/task/query")
    Observable<ApiResp<InStockTaskBean>> getInStockTaskBean(@Body RequestBody request);

    /**
     * StockPartTaskProductExtend rows as ApiRespList, while stockPartProductPageList returns the
     * same type as a List inside ApiResp.
     */
    @POST("stockorder/stock_part/task_product/query")
    Observable<ApiRespList<StockPartTaskProductExtend>> getInStockTaskProduct(@Body RequestBody request);

    /**
     * Boolean payload, unlike the other remark updates, which return no data.
     */
    @POST("stockorder/stock_part/order/update_remark")
    Observable<ApiResp<Boolean>> stockPartOrderUpdateRemark(@Body RequestBody request);

    /**
     * 注销账号
     */
    @POST("corp/corporation/destroy_data")
    Observable<ApiResp<CommonResponse>> destroyData(@Body RequestBody request);

    /**
     * 注销账号
     */
    @POST("corp/corporation/destroy_data_check")
    Observable<ApiResp<DestroyDataCheckRes>> destroyDataCheck(@Body RequestBody request);

    /**
     * Returns a CorpPromotion from corp/corporation/show/corp_no_annual_fee.
     */
    @POST("corp/corporation/show/corp_no_annual_fee")
    Observable<ApiResp<CorpPromotion>> checkPromotionStatus(@Body RequestBody request);

    /**
     * Its timeout headers carry 60000, twice the 30000 on the print and label endpoints.
     * Annotation order does not matter to Retrofit here.
     */
    @POST("task/order_task/export_saleorder_table_app")
    @Headers({"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    Observable<ApiResp<String>> getDownFormUrl(@Body DownFromRequest request);

    /**
     * The payload is a String in ApiResp, like getDownFormUrl above. No timeout headers are sent
     * on this export.
     */
    @POST("task/stats_task/export_all_follow_sale_order_sku_flow_list")
    Observable<ApiResp<String>> getSalesmanRankExcelUrl(@Body SalesmanRankUrlReq request);

    /**
     * Lists RebateOrder rows. getRebateLock and unlockRebate below lock and unlock rebate orders
     * on paired paths.
     */
    @POST("marketing/marketing/rebate_orders")
    Observable<ApiRespList<RebateOrder>> getRebateOrders(@Body RequestBody request);

    /**
     * Despite the get prefix, the path locks rebate orders and returns no payload.
     */
    @POST("marketing/marketing/rebate_orders_lock")
    Observable<ApiVoidResp> getRebateLock(@Body RequestBody request);

    /**
     * Unlock counterpart of getRebateLock. No payload.
     */
    @POST("marketing/marketing/rebate_orders_unlock")
    Observable<ApiVoidResp> unlockRebate(@Body RequestBody request);

    /**
     * Paged QrcodeRebateCustomer rows for a RebateCustomersReq.
     */
    @POST("marketing/marketing/qrcode_rebate_customers")
    Observable<ApiRespPageList<QrcodeRebateCustomer>> getRebateCustomers(@Body RebateCustomersReq request);

    /**
     * Returns a ContractRebateSumResp total.
     */
    @POST("marketing/marketing/contract_rebate_sum")
    Observable<ApiResp<ContractRebateSumResp>> contractRebateSum(@Body RequestBody request);

    /**
     * Sends a typed PayUpRebateReq to pay_up_rebate. No payload.
     */
    @POST("marketing/marketing/pay_up_rebate")
    Observable<ApiVoidResp> clearRebateDebt(@Body PayUpRebateReq request);

    /**
     * 绑定云打印设备
     */
    @POST("prt/remote_device/bind")
    Observable<ApiVoidResp> bindRemoteDevice(@Body BindCloudPrinterReq request);

    /**
     * Path segment setUsing is camel case, unlike most paths here, and must be kept exactly as
     * written.
     */
    @POST("prt/remote_device/setUsing")
    Observable<ApiVoidResp> setCloudPrinter(@Body RequestBody request);

    /**
     * Returns CloudPrinter rows. findCloudPrinter reads one of them by device number.
     */
    @POST("prt/remote_device/list")
    Observable<ApiRespList<CloudPrinter>> getCloudPrinterList(@Body RequestBody request);

    /**
     * Deletes a remote device and returns nothing; bindRemoteDevice above adds one.
     */
    @POST("prt/remote_device/app_delete")
    Observable<ApiVoidResp> deleteRemoteDevice(@Body RequestBody request);

    /**
     * 查询公告摘要
     */
    @POST("basic/bulletin/msg/query_summary")
    Observable<ApiResp<BulletinSummaryResp>> queryBulletinSummary(@Body RequestBody request);

    /**
     * 反结账
     */
    @POST("order/sale_order/charge_back")
    Observable<ApiResp<ShoppingCart>> chargeBackOrder(@Body RequestBody request);

    /**
     * 反进货
     */
    @POST("stockorder/stockorder/charge_back")
    Observable<ApiResp<StockShoppingCart>> returnProduct(@Body RequestBody request);
    /**
     * 信息采集
     */
    @POST("basic/bulletin/record/report")
    Observable<ApiVoidResp> reportBulletin(@Body BulletinRecord request);

    /**
     * Obsoletes a stock_part order and returns no payload.
     */
    @POST("stockorder/stock_part/order/obsolete")
    Observable<ApiVoidResp> stockPartOrderObsolete(@Body RequestBody request);

    /**
     * CreateInStockTaskReq is also the body of checkCreateTask, so the same object can be
     * validated and then created.
     */
    @POST("stockorder/stock_part/order/create")
    Observable<ApiResp<CommonResponse>> createInStockTask(@Body CreateInStockTaskReq request);

    /**
     * 打印记录
     */
    @POST("stockorder/stock_part/order/report_print")
    Observable<ApiVoidResp> reportInStockPrint(@Body RequestBody request);

    /**
     * 获取公告配置
     */
    @POST("basic/bulletin/config")
    Observable<ApiResp<BulletinConfig>> bulletinConfig(@Body RequestBody request);

    /**
     * 创建配货单锁校验
     */
    @POST("stockorder/stock_part/task_lock/check")
    Observable<ApiResp<ValidateResult>> checkCanBatchInStock(@Body RequestBody request);

    /**
     * 解除批量库存锁
     */
    @POST("stockorder/stock_part/task_lock/release")
    Observable<ApiVoidResp> releaseTaskLock(@Body RequestBody request);

    /**
     * 创建进货单前创建校验
     */
    @POST("stockorder/stock_part/order/create_pre_valid")
    Observable<ApiResp<CheckCreateTaskRes>> checkCreateTask(@Body CreateInStockTaskReq request);

    /**
     * 进货单拣货单
     */
    @POST("stockorder/stock_part/order_product/query_by_page")
    Observable<ApiResp<List<StockPartTaskProductExtend>>> stockPartProductPageList(@Body WarehousingSheetPageReq request);

    /**
     * 进货单拣货单详情
     */
    @POST("stockorder/stock_part/order/query")
    Observable<ApiResp<WarehousingSheetBean>> stockPartOrderQuery(@Body RequestBody request);

    /**
     * 进货单拣货单
     */
    @POST("stockorder/stock_part/order/query_by_page")
    Observable<ApiResp<List<WarehousingSheetBean>>> stockPartOrderPageList(@Body WarehousingSheetPageReq request);

    /**
     * 打印进货拣货单
     */
    @POST("stockorder/stock_part/order_electronic/query")
    Observable<ApiResp<ElectronicBillResp>> stockPartOrderElectronic(@Body RequestBody request);

    /**
     * Same path and body type as reportInStockPrint above, so either method sends the identical
     * request.
     */
    @POST("stockorder/stock_part/order/report_print")
    Observable<ApiVoidResp> stockPartOrderReportPrint(@Body RequestBody request);

    /**
     * Reads a List of Product inside ApiResp for a BatchProductPageReq.
     */
    @POST("product/batch/recycle_product")
    Observable<ApiResp<List<Product>>> batchRecycleProduct(@Body BatchProductPageReq request);

    /**
     * 并发上传
     */
    @Multipart
    @POST("file/oss/corp/upload")
    Observable<ApiVoidResp> uploadFiles(@Part List<MultipartBody.Part> list);

    /**
     * Sends the same BatchProductRequest that checkProductForBatch validates.
     */
    @POST("product/batch/update_product")
    Observable<ApiVoidResp> batchUpdateProducts(@Body BatchProductRequest request);

    /**
     * Returns a ServiceFeeTemplate from marketing/elec_template/query.
     */
    @POST("marketing/elec_template/query")
    Observable<ApiResp<ServiceFeeTemplate>> getServeFeeTemplate(@Body RequestBody request);

    /**
     * Paged ServiceOrder rows; getServiceOrderDetail reads one order.
     */
    @POST("marketing/self_service_order/query_by_page")
    Observable<ApiRespPageList<ServiceOrder>> getRenewRecord(@Body PageRequest request);

    /**
     * Returns one ServiceOrder, the same type as getRenewRecord's rows.
     */
    @POST("marketing/self_service_order/query")
    Observable<ApiResp<ServiceOrder>> getServiceOrderDetail(@Body RequestBody request);

    /**
     * Returns a MinProgramStatistResp from the gather_redpack path.
     */
    @POST("marketing/min_program_bom/gather_redpack")
    Observable<ApiResp<MinProgramStatistResp>> getMiniProgramStatisticInfo(@Body RequestBody request);

    /**
     * 公告列表页
     */
    @POST("basic/bulletin/msg/page_list")
    Observable<ApiRespPageList<BulletinStaffMsg>> getBulletinList(@Body BulletinListReq listReq);

    /**
     * Marks a bulletin message; the messages come from getBulletinList above.
     */
    @POST("basic/bulletin/msg/mark")
    Observable<ApiVoidResp> markBulletin(@Body RequestBody request);

    /**
     * Paged Customer rows for a VisitorPageRequest; deleteTourist removes them on the
     * del_visit_list path.
     */
    @POST("crm/customer/corp/store/visit_list")
    Observable<ApiRespPageList<Customer>> getVisitorPageList(@Body VisitorPageRequest listReq);

    /**
     * String payload from corp/rela/upper_lower_share_url.
     */
    @POST("corp/rela/upper_lower_share_url")
    Observable<ApiResp<String>> upperLowerShareUrl(@Body RequestBody requestBody);

    /**
     * 扫描盘点品
     */
    @POST("product/search_product_for_inventory")
    Observable<ApiRespPageList<ProductExtend>> searchProductForInventory(@Body SearchProductForInventoryPage listReq);

    /**
     * 调入查看
     */
    @POST("corp/rela/upper_corp_list")
    Observable<ApiRespList<UpperCorpEntity>> upperCorpList(@Body RequestBody requestBody);

    /**
     * Returns a TradersAndProductsResp count under corp/rela, next to upperCorpList.
     */
    @POST("corp/rela/count_traders_and_products")
    Observable<ApiResp<TradersAndProductsResp>> countTradersAndProducts(@Body RequestBody requestBody);

    /**
     * 打印按钮
     */
    @POST("order/sale_order/add_up_print_count")
    Observable<ApiVoidResp> reportOrderPrintCount(@Body RequestBody requestBody);

    /**
     * 结账云打印
     */
    @POST("prt/remote_print/report")
    Observable<ApiVoidResp> reportRemotePrint(@Body RequestBody requestBody);

    /**
     * 调货打印按钮
     */
    @POST("transfer/transfer_order/add_up_print_count")
    Observable<ApiVoidResp> reportTransferPrintCount(@Body RequestBody requestBody);

    /**
     * 修改密码
     */
    @POST("corp/staff/password/update")
    Observable<ApiVoidResp> updatePwd(@Body RequestBody requestBody);

    /**
     * 忘记密码
     */
    @POST("corp/staff/password/reset")
    Observable<ApiVoidResp> resetPwd(@Body RequestBody requestBody);

    /**
     * Returns ValidatePwdResp; updatePwd, resetPwd and delPwd on the same prefix return nothing.
     */
    @POST("corp/staff/password/auth")
    Observable<ApiResp<ValidatePwdResp>> validatePwd(@Body RequestBody requestBody);

    /**
     * Deletes a password and returns no payload.
     */
    @POST("corp/staff/password/delete")
    Observable<ApiVoidResp> delPwd(@Body RequestBody requestBody);

    /**
     * 账号切换
     */
    @POST("auth/app/belong_corporations")
    Observable<ApiRespList<LoginCorpResp>> getLoginCorporations(@Body RequestBody requestBody);

    /**
     * 登陆账号切换
     */
    @POST("auth/app/admin_login")
    Observable<ApiResp<LoginResp>> switchLogin(@Body SwitchLoginRequest requestBody);

    /**
     * Reads IndustryImage rows from corp/meta_data/industry_image.
     */
    @POST("corp/meta_data/industry_image")
    Observable<ApiRespList<IndustryImage>> getIndustryImage(@Body RequestBody requestBody);

    /**
     * Port rows for renewal. getPortList pages ports with a PageRequest and getPortDetail reads
     * one.
     */
    @POST("corp/port/query_renewal_port")
    Observable<ApiRespList<Port>> getRenewPortList(@Body RequestBody requestBody);

    /**
     * 自助服务订单查询
     */
    @POST("marketing/self_service_order/polling")
    Observable<ApiResp<ServerOrderScanResult>> getServerOrderScanResult(@Body RequestBody requestBody);

    /**
     * 自助服务取消订单
     */
    @POST("marketing/self_service_order/cancel")
    Observable<ApiVoidResp> cancelServiceOrder(@Body RequestBody requestBody);

    /**
     * Changes the QR code handler and returns no payload.
     */
    @POST("marketing/marketing/update_qrcode_handler")
    Observable<ApiVoidResp> changeBindHandPerson(@Body RequestBody request);

    /**
     * kp6 获取云打印配置
     */
    @POST("corp/staff/print_settings")
    Observable<ApiResp<Kp6PrintSetting>> getKp6PrintSetting(@Body RequestBody request);

    /**
     * Sends a typed WebPrinter and reads a WebPrintBase64Res, like the PDF variant, and carries
     * the same three timeout headers.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getOrderPicJson(@Body WebPrinter requestBody);

    /**
     * Unlike its neighbours, this picture call takes a caller-built body and sends no timeout
     * headers.
     */
    @POST("prt/jolimark_print/product/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getMultiProductShareImage(@Body RequestBody requestBody);

    /**
     * Stock-order picture, same WebPrinter body and timeout headers as the sale-order call.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/stock/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getStockOrderPicJson(@Body WebPrinter requestBody);

    /**
     * Stock inventory picture with the shared WebPrinter body.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/stockInventory/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getStockInventoryPicJson(@Body WebPrinter requestBody);

    /**
     * The finance picture takes a caller-built RequestBody rather than WebPrinter, though the
     * reply type is the same.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/finance/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getFinancePicJson(@Body RequestBody requestBody);

    /**
     * Delivery-order picture with WebPrinter and the same timeout headers.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/delivery/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getDeliveryOrderPicJson(@Body WebPrinter requestBody);

    /**
     * Transfer-order picture, the last of the per-type picture calls.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/jolimark_print/transfer/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getTransferOrderPicJson(@Body WebPrinter requestBody);

    /**
     * Returns a String payload for text the caller puts in the body.
     */
    @POST("prt/jolimark_print/get_w3m_res_by_text")
    Observable<ApiResp<String>> getW3mResByText(@Body RequestBody requestBody);

    /**
     * Paged ExhibitionPlay rows for a NearLiveRequest.
     */
    @POST("marketing/exhibition/get_recommend_live_list")
    Observable<ApiRespPageList<ExhibitionPlay>> getNearLive(@Body NearLiveRequest requestBody);

    /**
     * Returns one Visitor from crm/customer/cloud/store/visitor.
     */
    @POST("crm/customer/cloud/store/visitor")
    Observable<ApiResp<Visitor>> getNewVisitor(@Body RequestBody requestBody);

    /**
     * 快速复制
     */
    @POST("product/cp/product/cp_product_detail")
    Observable<ApiRespExt<Product, List<ProductSetting.Attr>>> getCpProduct(@Body RequestBody requestBody);

    /**
     * 获取商品操作记录详情
     */
    @POST("product/recently/list")
    Observable<ApiRespPageList<ProductExtend>> getProductRecordPageList(@Body ProductRecordPageRequest requestBody);

    /**
     * Stock-side twin of getProductRecordPageList, with the same request and row types.
     */
    @POST("product/recently/stock_list")
    Observable<ApiRespPageList<ProductExtend>> getStockProductRecordPageList(@Body ProductRecordPageRequest requestBody);

    /**
     * Adds or updates a customer tag from a caller-built body.
     */
    @POST("crm/customer_tag/add_or_update")
    Observable<ApiVoidResp> addOrUpdateCustomerTag(@Body RequestBody requestBody);

    /**
     * Integer payload from count_used_by_id; getCustomerTagUse reads a CustomerTagUseRes instead.
     */
    @POST("crm/customer_tag/count_used_by_id")
    Observable<ApiResp<Integer>> checkCloseCustomerTag(@Body RequestBody requestBody);

    /**
     * 删除供应商
     */
    @POST("crm/supplier/batch_delete")
    Observable<ApiVoidResp> batchDeleteSupplier(@Body BatchDeleteSupplier requestBody);

    /**
     * Returns TempStaff rows from corp/staff/query/param.
     */
    @POST("corp/staff/query/param")
    Observable<ApiRespList<TempStaff>> getTempStaffInfo(@Body RequestBody requestBody);

    /**
     * Creates a stock order from a stock-out body. No payload.
     */
    @POST("stockorder/stockorder/add_by_stockout")
    Observable<ApiVoidResp> addByStockOut(@Body RequestBody requestBody);

    /**
     * Adds a member to a customer company; removeCompanyMember undoes it.
     */
    @POST("crm/customer_company/add_member")
    Observable<ApiVoidResp> addCompanyMember(@Body RequestBody requestBody);

    /**
     * Sends a typed CustomerCompany; getCustomerCompany reads the same type back.
     */
    @POST("crm/customer_company/create_or_update")
    Observable<ApiVoidResp> addOrUpdateCustomerCompany(@Body CustomerCompany requestBody);

    /**
     * Caller-built body for a unit rule; checkUnitRuleCount is the matching count check.
     */
    @POST("corp/default_unit_rule/add_or_update")
    Observable<ApiVoidResp> addOrUpdateUnitRule(@Body RequestBody requestBody);

    /**
     * Returns the new service order's Long ID.
     */
    @POST("marketing/self_service_order/create")
    Observable<ApiResp<Long>> addServiceOrder(@Body AddServiceOrderReq request);

    /**
     * Typed Staff body, the same type updateStaff sends.
     */
    @POST("corp/staff/add")
    Observable<ApiVoidResp> addStaff(@Body Staff requestBody);

    /**
     * Supplier counterpart of addCustomerFinance, with AddSupplierFinanceRequest.
     */
    @POST("crm/supplier/gathering_or_refund")
    Observable<ApiVoidResp> addSupplierFinance(@Body AddSupplierFinanceRequest request);

    /**
     * Shares AddTransferOrderReq and AddTransferOrderResp with updateTransferOrder.
     */
    @POST("transfer/transfer_order/add")
    Observable<ApiResp<AddTransferOrderResp>> addTransferOrder(@Body AddTransferOrderReq request);

    /**
     * Batch form of createDeliveryOrder with a caller-built body; same CommonResponse payload.
     */
    @POST("dvy/delivery/batch_create_delivery_order")
    Observable<ApiResp<CommonResponse>> batchCreateDeliveryOrder(@Body RequestBody requestBody);

    /**
     * Binds a store code and returns nothing.
     */
    @POST("marketing/marketing/bind_corp")
    Observable<ApiVoidResp> bindStoreCode(@Body RequestBody requestBody);

    /**
     * CommonResponse from address_count_check, next to addOrUpdateCustomerAddress.
     */
    @POST("crm/customer/address_count_check")
    Observable<ApiResp<CommonResponse>> checkAddCustomerAddress(@Body RequestBody requestBody);

    /**
     * CommonResponse count check before adding a customer tag.
     */
    @POST("crm/customer_tag/count_check")
    Observable<ApiResp<CommonResponse>> checkAddCustomerTag(@Body RequestBody requestBody);

    /**
     * Reads AppRelease from basic/app_release/query/force_upgrade.
     */
    @POST("basic/app_release/query/force_upgrade")
    Observable<ApiResp<AppRelease>> checkAppUpdate(@Body RequestBody requestBody);

    /**
     * No payload; the answer comes only through ApiVoidResp or an Observable error.
     */
    @POST("crm/supplier/validate_del_supplier")
    Observable<ApiVoidResp> checkDeleteSupplier(@Body RequestBody requestBody);

    /**
     * Boolean payload from flow/financeflow/exist.
     */
    @POST("flow/financeflow/exist")
    Observable<ApiResp<Boolean>> checkFlowExist(@Body RequestBody requestBody);

    /**
     * ProductFlagSettingReq is shared with checkForBatch, and both return CheckProductFlagResp.
     */
    @POST("corp/corporation/setting/check_for_auxiliary_unit")
    Observable<ApiResp<CheckProductFlagResp>> checkForAuxiliary(@Body ProductFlagSettingReq requestBody);

    /**
     * Batch flag check with the same body and reply types as checkForAuxiliary.
     */
    @POST("corp/corporation/setting/check_for_batch")
    Observable<ApiResp<CheckProductFlagResp>> checkForBatch(@Body ProductFlagSettingReq requestBody);

    /**
     * Returns CheckStockOrderResp for unpriced products on a stock order.
     */
    @POST("stockorder/stockorder/check_unpriced_product")
    Observable<ApiResp<CheckStockOrderResp>> checkHavePurchasePrice(@Body RequestBody requestBody);

    /**
     * No payload from corp/service/check.
     */
    @POST("corp/service/check")
    Observable<ApiVoidResp> checkRecharge(@Body RequestBody requestBody);

    /**
     * Returns CheckRechargeScanResp from corp/service/check_scan.
     */
    @POST("corp/service/check_scan")
    Observable<ApiResp<CheckRechargeScanResp>> checkRechargeScan(@Body RequestBody requestBody);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segment in the base URL, unlike every other path here.
     */
    @POST("/corp/server/ping")
    Observable<ApiVoidResp> checkServerError(@Body RequestBody requestBody);

    /**
     * ApiVoidResp nested in ApiResp, like stockValidateWholeCart, on the v1 path.
     */
    @POST("stockorder/stockorder_cart/validate_whole_cart_v1")
    Observable<ApiResp<ApiVoidResp>> checkStockCart(@Body RequestBody requestBody);

    /**
     * Returns CheckAddUnitRuleResp before a unit rule is added.
     */
    @POST("corp/default_unit_rule/count_check")
    Observable<ApiResp<CheckAddUnitRuleResp>> checkUnitRuleCount(@Body RequestBody requestBody);

    /**
     * Returns the TransferCart after clearing batch quantities.
     */
    @POST("transfer/transfer_order_cart/clear_batch_product_quantity")
    Observable<ApiResp<TransferCart>> clearBatchInfo(@Body RequestBody requestBody);

    /**
     * Closes a pay order and returns nothing.
     */
    @POST("order/sale_order/close_pay_order")
    Observable<ApiVoidResp> closePayOrder(@Body RequestBody requestBody);

    /**
     * Typed CorpCloudProductAttrReq; getCloudAttrList reads ProAttrEntity rows.
     */
    @POST("corp/product/cloud/attr/update")
    Observable<ApiVoidResp> cloudAttrUpdate(@Body CorpCloudProductAttrReq request);

    /**
     * Returns the copied order as a ShoppingCart, ready for editing.
     */
    @POST("order/sale_order/copy_order")
    Observable<ApiResp<ShoppingCart>> copyOrder(@Body RequestBody requestBody);

    /**
     * Stock counterpart of copyOrder, returning StockShoppingCart.
     */
    @POST("stockorder/stockorder/copy_stock_order")
    Observable<ApiResp<StockShoppingCart>> copyStockOrder(@Body RequestBody requestBody);

    /**
     * Transfer counterpart, returning TransferCart.
     */
    @POST("transfer/transfer_order/copy_order")
    Observable<ApiResp<TransferCart>> copyTransferOrder(@Body RequestBody requestBody);

    /**
     * Deletes a customer company. No payload.
     */
    @POST("crm/customer_company/delete")
    Observable<ApiVoidResp> deleteCustomerCompany(@Body RequestBody requestBody);

    /**
     * Deletes a customer tag; checkCloseCustomerTag reads its use count.
     */
    @POST("crm/customer_tag/delete")
    Observable<ApiVoidResp> deleteCustomerTag(@Body RequestBody requestBody);

    /**
     * Deletes a list of products, against deleteProduct on product/delete.
     */
    @POST("product/delete/list")
    Observable<ApiVoidResp> deleteProducts(@Body RequestBody requestBody);

    /**
     * Deletes a staff member and returns nothing.
     */
    @POST("corp/staff/delete")
    Observable<ApiVoidResp> deleteStaff(@Body RequestBody requestBody);

    /**
     * Returns the TransferCart after removal.
     */
    @POST("transfer/transfer_order_cart/delete_product")
    Observable<ApiResp<TransferCart>> deleteTransferOrderProduct(@Body RequestBody requestBody);

    /**
     * Deletes a unit rule. No payload.
     */
    @POST("corp/default_unit_rule/delete")
    Observable<ApiVoidResp> deleteUnitRule(@Body RequestBody requestBody);

    /**
     * Typed DlBatchUpdateBasePriceReq body. No payload.
     */
    @POST("product/dl_batch/update_price")
    Observable<ApiVoidResp> dlBatchUpdatePrice(@Body DlBatchUpdateBasePriceReq request);

    /**
     * Typed EditBatchStockRequest; updateStock takes EditStockRequest instead.
     */
    @POST("product/update/sku_batch_no_stock")
    Observable<ApiVoidResp> editBatchStock(@Body EditBatchStockRequest request);

    /**
     * Transfer start_edit returns a TransferCart, later saved through updateTransferOrder.
     */
    @POST("transfer/transfer_order/start_edit")
    Observable<ApiResp<TransferCart>> editTransferOrder(@Body RequestBody requestBody);

    /**
     * Exchanges the admin and returns nothing.
     */
    @POST("corp/staff/exchange_admin")
    Observable<ApiVoidResp> exchangeAdmin(@Body RequestBody requestBody);

    /**
     * Returns one CloudPrinter found by device number.
     */
    @POST("prt/remote_device/get_device_by_no")
    Observable<ApiResp<CloudPrinter>> findCloudPrinter(@Body RequestBody requestBody);

    /**
     * Returns an AgentStaff by ID.
     */
    @POST("basic/agent/staff/query_by_id")
    Observable<ApiResp<AgentStaff>> getAgentStaff(@Body RequestBody requestBody);

    /**
     * ProAttrEntity rows, written back through cloudAttrUpdate.
     */
    @POST("corp/product/cloud/attr/list")
    Observable<ApiRespList<ProAttrEntity>> getCloudAttrList(@Body RequestBody requestBody);

    @Headers({"BASE_URL_TYPE: clusterConfig", "PATH: config/cluster/config", "CONNECT_TIMEOUT: 3000", "READ_TIMEOUT: 3000",
            "WRITE_TIMEOUT: 3000"})
    @POST("config/cluster/config")
    Observable<ApiResp<ClusterConfigResp>> getClusterConfig(@Body RequestBody requestBody);

    /**
     * ProductSkuStock rows, the same type as getProductSkuStock.
     */
    @POST("product/product_combine/query/combine_assembly_stock")
    Observable<ApiRespList<ProductSkuStock>> getCombineAssemblyStock(@Body RequestBody requestBody);

    /**
     * ApiRespExtendList with Customer rows plus CompanyMembersStatistics.
     */
    @POST("crm/customer_company/query_members")
    Observable<ApiRespExtendList<Customer, CompanyMembersStatistics>> getCompanyMembers(@Body RequestBody requestBody);

    /**
     * Returns an IndustryConfig template.
     */
    @POST("corp/industry_config/get_corp_template_app")
    Observable<ApiResp<IndustryConfig>> getCorpTemplate(@Body RequestBody requestBody);

    /**
     * Reads CorporationSetting, which three update paths below send back.
     */
    @POST("corp/corporation/setting/list")
    Observable<ApiResp<CorporationSetting>> getCorporationSetting(@Body RequestBody requestBody);

    /**
     * Currency rows from the list_v2 path.
     */
    @POST("basic/currency/list_v2")
    Observable<ApiRespList<Currency>> getCurrencyList(@Body RequestBody requestBody);

    /**
     * Returns a CustomCloudInfo.
     */
    @POST("corp/mini_custom/litter_info")
    Observable<ApiResp<CustomCloudInfo>> getCustomCloudInfo(@Body RequestBody requestBody);

    /**
     * FlowerCodeIdResp, the same payload as getFlowCodeId.
     */
    @POST("corp/wx_code/encode_custom")
    Observable<ApiResp<FlowerCodeIdResp>> getCustomCodeId(@Body RequestBody requestBody);

    /**
     * One CustomerCompany by caller-built body.
     */
    @POST("crm/customer_company/query")
    Observable<ApiResp<CustomerCompany>> getCustomerCompany(@Body RequestBody requestBody);

    /**
     * CustomerTag rows.
     */
    @POST("crm/customer_tag/list")
    Observable<ApiRespList<CustomerTag>> getCustomerTagList(@Body RequestBody requestBody);

    /**
     * Returns a CustomerTagUseRes.
     */
    @POST("crm/customer_tag/used_customer_count")
    Observable<ApiResp<CustomerTagUseRes>> getCustomerTagUse(@Body RequestBody requestBody);

    /**
     * DebtOrderPageRequest is shared with getDebtStockOrder.
     */
    @POST("order/sale_order/query_arrears")
    Observable<ApiRespPageList<DebtOrder>> getDebtSaleOrder(@Body DebtOrderPageRequest request);

    /**
     * Stock-order arrears paged as DebtOrder.
     */
    @POST("stockorder/stockorder/query_arrears")
    Observable<ApiRespPageList<DebtOrder>> getDebtStockOrder(@Body DebtOrderPageRequest request);

    /**
     * Sale-order electronic bill with the 30000 timeout headers; getStockElectronicBill mirrors
     * it.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("order/sale_order/query/electronic_bill")
    Observable<ApiResp<ElectronicBillResp>> getElectronicBill(@Body RequestBody requestBody);

    /**
     * Typed FlowerCodeIdReq body.
     */
    @POST("corp/wx_code/encode")
    Observable<ApiResp<FlowerCodeIdResp>> getFlowCodeId(@Body FlowerCodeIdReq request);

    /**
     * CustomFlowType rows, the same type updateFlowType sends.
     */
    @POST("corp/finance_flow_type/list")
    Observable<ApiRespList<CustomFlowType>> getFlowTypeList(@Body RequestBody requestBody);

    /**
     * No body parameter, so an empty POST body is sent.
     */
    @POST("basic/sys_industry/list")
    Observable<ApiRespList<Industry>> getIndustryList();

    /**
     * Reads BindResp, the same type bind returns.
     */
    @POST("auth/qrcode/query/login_data")
    Observable<ApiResp<BindResp>> getLoginData(@Body RequestBody requestBody);

    /**
     * Paged Order rows; getOrderStatistics sums the same filter.
     */
    @POST("order/sale_order/query_list")
    Observable<ApiRespPageList<Order>> getOrderPageList(@Body OrderPageRequest request);

    /**
     * PayType rows; getPayTypeListAll uses query/all.
     */
    @POST("corp/pay_type/query/list")
    Observable<ApiRespList<PayType>> getPayTypeList(@Body RequestBody requestBody);

    /**
     * Unfiltered counterpart of getPayTypeList.
     */
    @POST("corp/pay_type/query/all")
    Observable<ApiRespList<PayType>> getPayTypeListAll(@Body RequestBody requestBody);

    /**
     * Returns one Port.
     */
    @POST("corp/port/query")
    Observable<ApiResp<Port>> getPortDetail(@Body RequestBody requestBody);

    /**
     * Paged Port rows for a PageRequest.
     */
    @POST("corp/port/list_by_page")
    Observable<ApiRespPageList<Port>> getPortList(@Body PageRequest request);

    /**
     * ProductEntityVo from the library prefix.
     */
    @POST("library/get_product_by_barcode")
    Observable<ApiResp<ProductEntityVo>> getProductByBarcode(@Body RequestBody requestBody);

    /**
     * ProductSum for the stock product list.
     */
    @POST("product/stock_product/search_or_list/sum")
    Observable<ApiResp<ProductSum>> getProductPageSumForStock(@Body ProductPageRequest requestBody);

    /**
     * ProductSum for the transfer product list.
     */
    @POST("product/transfer_product/search_or_list/sum")
    Observable<ApiResp<ProductSum>> getProductPageSumForTransfer(@Body ProductPageRequest requestBody);

    /**
     * Reads ProductSetting.
     */
    @POST("corp/product/setting/get")
    Observable<ApiResp<ProductSetting>> getProductSetting(@Body RequestBody requestBody);

    /**
     * PushMsg rows from notify/push/msg_list.
     */
    @POST("notify/push/msg_list")
    Observable<ApiRespList<PushMsg>> getPushMessageList(@Body RequestBody requestBody);

    /**
     * Returns a QrCode.
     */
    @POST("corp/corporation/wx/qr_code")
    Observable<ApiResp<QrCode>> getQrCode(@Body RequestBody requestBody);

    /**
     * Returns a RankProductCategory.
     */
    @POST("product/sale/ranking/category")
    Observable<ApiResp<RankProductCategory>> getRankCategoryList(@Body RequestBody requestBody);

    /**
     * Customer rows matched as company members.
     */
    @POST("crm/customer_company/match_members")
    Observable<ApiRespList<Customer>> getRecommendCompanyMember(@Body RequestBody requestBody);

    /**
     * Paged SaleFlow rows for a SaleFlowPageRequest.
     */
    @POST("flow/saleorderflow/search/param")
    Observable<ApiRespPageList<SaleFlow>> getSaleFlowPageList(@Body SaleFlowPageRequest request);

    /**
     * ServiceFee rows from corp_exec/check.
     */
    @POST("corp/corporation/corp_exec/check")
    Observable<ApiRespList<ServiceFee>> getServiceFeeList(@Body RequestBody requestBody);

    /**
     * One SettleRecord.
     */
    @POST("flow/settle_record/detail")
    Observable<ApiResp<SettleRecord>> getSettleRecord(@Body RequestBody requestBody);

    /**
     * Paged SettleRecord rows.
     */
    @POST("flow/settle_record/list")
    Observable<ApiRespPageList<SettleRecord>> getSettleRecordList(@Body SettleRecordPageReq request);

    /**
     * Staff rows.
     */
    @POST("corp/staff/query_list")
    Observable<ApiRespList<Staff>> getStaffList(@Body RequestBody requestBody);

    /**
     * Stock-order electronic bill, same headers as getElectronicBill.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("stockorder/stockorder/query/electronic_bill")
    Observable<ApiResp<ElectronicBillResp>> getStockElectronicBill(@Body RequestBody requestBody);

    /**
     * Paged StockFlow rows.
     */
    @POST("flow/skustockflow/page_list")
    Observable<ApiRespPageList<StockFlow>> getStockFlowPageList(@Body StockFlowPageRequest request);

    /**
     * Reuses OrderDetailPageRequest from the sale-order detail query.
     */
    @POST("stockorder/stockorder/page_product")
    Observable<ApiRespPageList<ProductExtend>> getStockOrderDetailProducts(@Body OrderDetailPageRequest request);

    /**
     * StockOrderOperateRecord rows.
     */
    @POST("stockorder/stockorder/operation_list")
    Observable<ApiRespList<StockOrderOperateRecord>> getStockOrderOperateRecord(@Body RequestBody requestBody);

    /**
     * Paged StockOrder rows.
     */
    @POST("stockorder/stockorder/page_list")
    Observable<ApiRespPageList<StockOrder>> getStockOrderPageList(@Body StockOrderPageRequest request);

    /**
     * Shares ProductPageRequest with getProductPageSumForStock.
     */
    @POST("product/stock_product/search_or_list")
    Observable<ApiRespPageList<ProductExtend>> getStockProductPageList(@Body ProductPageRequest requestBody);

    /**
     * Reads the StockShoppingCart.
     */
    @POST("stockorder/stockorder_cart/query")
    Observable<ApiResp<StockShoppingCart>> getStockShoppingCart(@Body RequestBody requestBody);

    /**
     * Paged stock cart rows.
     */
    @POST("stockorder/stockorder_cart/page_product")
    Observable<ApiRespPageList<ProductExtend>> getStockShoppingCartProducts(@Body StockShoppingCartPageRequest request);

    /**
     * Paged StoreCode rows.
     */
    @POST("marketing/marketing/corp_bind_recode_list")
    Observable<ApiRespPageList<StoreCode>> getStoreCodeList(@Body PageRequest request);

    /**
     * One Store by ID.
     */
    @POST("corp/store/get_store_by_id")
    Observable<ApiResp<Store>> getStoreDetail(@Body RequestBody requestBody);

    /**
     * Store rows.
     */
    @POST("corp/store/get_stores")
    Observable<ApiRespList<Store>> getStoreList(@Body RequestBody requestBody);

    /**
     * Transfer product page; its totals come from getProductPageSumForTransfer.
     */
    @POST("product/transfer_product/search_or_list")
    Observable<ApiRespPageList<ProductExtend>> getTransferProductPageList(@Body ProductPageRequest requestBody);

    /**
     * Paged transfer cart rows.
     */
    @POST("transfer/transfer_order_cart/page_product")
    Observable<ApiRespPageList<ProductExtend>> getTransferShoppingCartProducts(@Body TransferShoppingCartPageRequest request);

    /**
     * UnitRule rows.
     */
    @POST("corp/default_unit_rule/list")
    Observable<ApiRespList<UnitRule>> getUnitRuleList(@Body RequestBody requestBody);

    /**
     * Uses CustomerPageRequest like getCustomerPageList.
     */
    @POST("crm/customer/visit_customer_list")
    Observable<ApiRespPageList<Customer>> getVisitAndCustomerList(@Body CustomerPageRequest request);

    /**
     * Starts a live trial. No payload.
     */
    @POST("corp/corporation/trial_live")
    Observable<ApiVoidResp> liveTrial(@Body RequestBody requestBody);

    /**
     * Merges customers and returns nothing.
     */
    @POST("crm/customer_modify/merge")
    Observable<ApiVoidResp> mergeCustomer(@Body RequestBody requestBody);

    /**
     * Unlike the other obsolete calls, this one returns a SettleRecord list.
     */
    @POST("flow/settle_record/obsolete")
    Observable<ApiRespList<SettleRecord>> obsoleteSettleRecord(@Body RequestBody requestBody);

    /**
     * Moves a sale order out of the warehouse. No payload.
     */
    @POST("order/sale_order/ex_warehouse_sale_order")
    Observable<ApiVoidResp> outStockOrder(@Body RequestBody requestBody);

    /**
     * FinanceCloudPrintReq with the 30000 timeout headers.
     */
    @Headers({"CONNECT_TIMEOUT: 30000", "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("prt/remote_print/finance/save")
    Observable<ApiVoidResp> pushRemoteFinancePrint(@Body FinanceCloudPrintReq request);

    /**
     * Boolean payload from query_used_by_product_id_only_order.
     */
    @POST("order/sale_order/query_used_by_product_id_only_order")
    Observable<ApiResp<Boolean>> queryHasAddOrder(@Body RequestBody requestBody);

    /**
     * Staff rows for a store.
     */
    @POST("corp/store/query_store_staff")
    Observable<ApiRespList<Staff>> queryStoreStaff(@Body RequestBody requestBody);

    /**
     * Store rows for store staff and warehouses.
     */
    @POST("corp/store/query_store_staff_warehouse")
    Observable<ApiRespList<Store>> queryStoreStaffWarehouse(@Body RequestBody requestBody);

    /**
     * Shares ClearDebtOrderRequest with the other debt-clearing calls.
     */
    @POST("order/sale_order/clear_arrears_by_pay")
    Observable<ApiVoidResp> receiveClearDebtOrder(@Body ClearDebtOrderRequest request);

    /**
     * Refreshes order cost and returns nothing.
     */
    @POST("order/sale_order/refresh_cost")
    Observable<ApiVoidResp> refreshOrderCost(@Body RequestBody requestBody);

    /**
     * Typed OrderRefundReq. No payload.
     */
    @POST("order/sale_order/refund_sale_order")
    Observable<ApiVoidResp> refundSaleOrder(@Body OrderRefundReq request);

    /**
     * Typed RefundStockOrderReq. No payload.
     */
    @POST("stockorder/stockorder/refund_stock_order")
    Observable<ApiVoidResp> refundStockOrder(@Body RefundStockOrderReq request);

    /**
     * Registers for push and returns nothing.
     */
    @POST("notify/push/register")
    Observable<ApiVoidResp> registerPush(@Body RequestBody requestBody);

    /**
     * Counterpart of addCompanyMember.
     */
    @POST("crm/customer_company/remove_member")
    Observable<ApiVoidResp> removeCompanyMember(@Body RequestBody requestBody);

    /**
     * Reports a position and returns nothing.
     */
    @POST("notify/deviceLogin/position/report")
    Observable<ApiVoidResp> reportLocation(@Body RequestBody requestBody);

    /**
     * Returns the TransferCart after reset.
     */
    @POST("transfer/transfer_order_cart/reset")
    Observable<ApiResp<TransferCart>> resetTransferCart(@Body RequestBody requestBody);

    /**
     * Under corp/print_upload, next to saveDevicePrintSetting.
     */
    @POST("corp/print_upload/save_order_print_event")
    Observable<ApiVoidResp> saveOrderPrintEvent(@Body RequestBody requestBody);

    /**
     * Sends a typed Store that getStoreDetail reads.
     */
    @POST("corp/store/save")
    Observable<ApiVoidResp> saveStore(@Body Store request);

    /**
     * Sets the visit cloud switch. No payload.
     */
    @POST("crm/customer/customer/update_visit_cloud_switch")
    Observable<ApiVoidResp> setVisitCloud(@Body RequestBody requestBody);

    /**
     * Returns SpecialValidateResp from auth/app/show_port_manage.
     */
    @POST("auth/app/show_port_manage")
    Observable<ApiResp<SpecialValidateResp>> specialValidate(@Body RequestBody requestBody);

    /**
     * StartClearDebtRequest is shared with startClearStockOrderDebt.
     */
    @POST("order/sale_order/start_clear_arrears_order")
    Observable<ApiVoidResp> startClearSaleOrderDebt(@Body StartClearDebtRequest request);

    /**
     * Stock start_edit returns a StockShoppingCart for editing.
     */
    @POST("stockorder/stockorder/start_edit")
    Observable<ApiResp<StockShoppingCart>> startEditStockOrder(@Body RequestBody requestBody);

    /**
     * Typed BatchStockProductRequest; returns the StockShoppingCart.
     */
    @POST("stockorder/stockorder_cart/batch/list")
    Observable<ApiResp<StockShoppingCart>> stockBatchOperation(@Body BatchStockProductRequest request);

    /**
     * Switches customer rebate and returns nothing.
     */
    @POST("crm/customer/customer/update_customer_switch")
    Observable<ApiVoidResp> switchCustomerRebate(@Body RequestBody requestBody);

    /**
     * Every sync below takes OfflineReq and returns ApiRespExt with the data plus an
     * OfflineExtend; syncOrder alone is the reverse direction.
     */
    @POST("product/offline/categories/sync")
    Observable<ApiRespExt<List<SyncCategory>, OfflineExtend>> syncCategory(@Body OfflineReq request);

    /**
     * City sync, as CityEntity rows.
     */
    @POST("basic/offline/city/sync")
    Observable<ApiRespExt<List<CityEntity>, OfflineExtend>> syncCity(@Body OfflineReq request);

    /**
     * The main part is a single CorpSyncResp rather than a List.
     */
    @POST("corp/offline/corp_and_setting/sync")
    Observable<ApiRespExt<CorpSyncResp, OfflineExtend>> syncCorp(@Body OfflineReq request);

    /**
     * Country sync, as CountryEntity rows.
     */
    @POST("basic/offline/country/sync")
    Observable<ApiRespExt<List<CountryEntity>, OfflineExtend>> syncCountry(@Body OfflineReq request);

    /**
     * Flow type sync, reusing CustomFlowType.
     */
    @POST("corp/offline/finance_flow_type/sync")
    Observable<ApiRespExt<List<CustomFlowType>, OfflineExtend>> syncCustomFlowType(@Body OfflineReq request);

    /**
     * Customer sync, as SyncCustomer rows.
     */
    @POST("crm/offline/customers/sync")
    Observable<ApiRespExt<List<SyncCustomer>, OfflineExtend>> syncCustomer(@Body OfflineReq request);

    /**
     * Customer tag sync, as OfflineCustomerTag rows.
     */
    @POST("crm/offline/customer_tag/sync")
    Observable<ApiRespExt<List<OfflineCustomerTag>, OfflineExtend>> syncCustomerTag(@Body OfflineReq request);

    /**
     * District sync, as DistrictEntity rows.
     */
    @POST("basic/offline/district/sync")
    Observable<ApiRespExt<List<DistrictEntity>, OfflineExtend>> syncDistrict(@Body OfflineReq request);

    /**
     * Uploads an OfflineOrder and returns nothing.
     */
    @POST("order/offline/sale_order/sync")
    Observable<ApiVoidResp> syncOrder(@Body OfflineOrder request);

    /**
     * Product sync, as SyncProduct rows.
     */
    @POST("product/offline/products/sync")
    Observable<ApiRespExt<List<SyncProduct>, OfflineExtend>> syncProduct(@Body OfflineReq request);

    /**
     * Province sync, as ProvinceEntity rows.
     */
    @POST("basic/offline/province/sync")
    Observable<ApiRespExt<List<ProvinceEntity>, OfflineExtend>> syncProvince(@Body OfflineReq request);

    /**
     * Staff sync, as SyncStaff rows.
     */
    @POST("corp/offline/staffs/sync")
    Observable<ApiRespExt<List<SyncStaff>, OfflineExtend>> syncStaff(@Body OfflineReq request);

    /**
     * Store sync, as SyncStore rows.
     */
    @POST("corp/offline/stores/sync")
    Observable<ApiRespExt<List<SyncStore>, OfflineExtend>> syncStore(@Body OfflineReq request);

    /**
     * Warehouse sync, as SyncWarehouse rows.
     */
    @POST("corp/offline/warehouses/sync")
    Observable<ApiRespExt<List<SyncWarehouse>, OfflineExtend>> syncWarehouse(@Body OfflineReq request);

    /**
     * Releases a port binding. No payload.
     */
    @POST("corp/port/release_bind")
    Observable<ApiVoidResp> unBindPort(@Body RequestBody requestBody);

    /**
     * CorporationSetting is also sent by updateCorporationSetting and updateSaleStock.
     */
    @POST("corp/corporation/setting/system/update")
    Observable<ApiVoidResp> updateCorporationNumberDim(@Body CorporationSetting request);

    /**
     * The general settings path for the same type.
     */
    @POST("corp/corporation/setting/update")
    Observable<ApiVoidResp> updateCorporationSetting(@Body CorporationSetting request);

    /**
     * Typed UpdateInventoryProductReq. No payload.
     */
    @POST("stockorder/stock_inventory/update_inventory_product")
    Observable<ApiVoidResp> updateInventoryProduct(@Body UpdateInventoryProductReq request);

    /**
     * Caller-built attribute update.
     */
    @POST("corp/product/setting/update_attr")
    Observable<ApiVoidResp> updateProductAttr(@Body RequestBody requestBody);

    /**
     * Caller-built product flag update.
     */
    @POST("corp/product/setting/update_product_flag")
    Observable<ApiVoidResp> updateProductFlag(@Body RequestBody requestBody);

    /**
     * Caller-built price setting update.
     */
    @POST("corp/product/setting/update_price")
    Observable<ApiVoidResp> updateProductPrice(@Body RequestBody requestBody);

    /**
     * Batch counterpart of updateProduct, with a caller-built body.
     */
    @POST("product/update/list")
    Observable<ApiVoidResp> updateProducts(@Body RequestBody requestBody);

    /**
     * Sale stock setting, sent as CorporationSetting.
     */
    @POST("corp/corporation/setting/update_sale_stock")
    Observable<ApiVoidResp> updateSaleStock(@Body CorporationSetting request);

    /**
     * Typed EditStockRequest. No payload.
     */
    @POST("product/stock/update")
    Observable<ApiVoidResp> updateStock(@Body EditStockRequest request);

    /**
     * Shares its request and reply types with addTransferOrder.
     */
    @POST("transfer/transfer_order/update")
    Observable<ApiResp<AddTransferOrderResp>> updateTransferOrder(@Body AddTransferOrderReq request);

    /**
     * Typed TransferOrderProduct; returns UpdateTransferOrderProductResp.
     */
    @POST("transfer/transfer_order_cart/add_or_update_product")
    Observable<ApiResp<UpdateTransferOrderProductResp>> updateTransferOrderProduct(@Body TransferOrderProduct request);

    /**
     * Transfer remark update. No payload.
     */
    @POST("transfer/transfer_order/update_remark")
    Observable<ApiVoidResp> updateTransferOrderRemark(@Body RequestBody requestBody);

    /**
     * Store count check with no payload; the answer comes only through ApiVoidResp or an
     * Observable error.
     */
    @POST("corp/store/validate_store_count")
    Observable<ApiVoidResp> validateStoreCount(@Body RequestBody requestBody);

}
