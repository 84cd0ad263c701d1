/*
 * Caches one corporation's data for the operator app and wraps the remote calls that read or
 * change it. The cached data covers currencies, the corporation and its settings, product
 * settings, warehouses, stores, staff configuration, customer tags, unit rules, service fees and
 * industry data. Most methods build a parameter map or request object, send it through
 * apiProvider, apply transformer(), then hand the response data to a Callback, with failures going
 * to a SimpleErrorConsumer. load() starts every cache request at once, and isReady() checks twelve
 * cached fields, calling load() again when any is null. The on...Loaded handlers store results in
 * fields and post events so screens can react. CorporationSettingProvider feeds those fields back
 * to the CorpRead, CorpSettingRead and ProductSettingRead wrappers, while the static
 * SaleOrderConfig is rebuilt lazily after each settings reload or clear() drops it.
 */
package com.cytatix.operator.data;

import android.text.TextUtils;

import com.branovo.operator.R;

import com.annimon.stream.Collectors;
import com.google.gson.Gson;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.k.presenter.OfflineSyncManager;
import com.cytatix.operator.data.ui.BasePresenter;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.k.ui.session.SessionProvider;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Currency;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.CustomerSum;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerTagUseRes;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.DestroyDataCheckRes;
import com.cytatix.operator.pojo.ExhibitionPlay;
import com.cytatix.operator.pojo.IndustryConfig;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.pojo.ProAttrEntity;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.ServerOrderScanResult;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierExtend;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.TradersAndProductsResp;
import com.cytatix.operator.pojo.UnitRule;
import com.cytatix.operator.pojo.UpperCorpEntity;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.remote.model.request.AddWarehouse;
import com.cytatix.operator.remote.model.request.BatchDeleteSupplier;
import com.cytatix.operator.remote.model.request.CorpCloudProductAttrReq;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.FlowerCodeIdReq;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.remote.model.request.NearLiveRequest;
import com.cytatix.operator.remote.model.request.ProductFlagSettingReq;
import com.cytatix.operator.remote.model.request.PropertiesRequest;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;
import com.cytatix.operator.remote.model.request.UpdateWarehouse;
import com.cytatix.operator.remote.model.request.VisitorPageRequest;
import com.cytatix.operator.remote.model.response.CheckAddUnitRuleResp;
import com.cytatix.operator.remote.model.response.CheckProductFlagResp;
import com.cytatix.operator.remote.model.response.CloseWarehouseResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.CompanyMembersStatistics;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.remote.model.response.IndustryImage;
import com.cytatix.operator.remote.model.response.Properties;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.SerializeUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Each cached field holds the last server response for its item, and null means it was never
 * loaded or was dropped by clear(). apiProvider, corpProvider, staffProvider, paramsProvider,
 * scheduler, transformer(), notifyCallback and postEvent all come from BasePresenter.
 */
public class CorporationManager extends BasePresenter {
    /**
     * One provider instance is shared by the three read wrappers built in the constructor. It
     * reads the fields of the manager that DataManager returns, not necessarily this instance.
     */
    private CorporationSettingProvider settingProvider = new CorporationSettingProvider();
    private Corporation corporation;
    private CorpRead corpRead;
    private ProductSettingRead productSettingRead;
    private CorpSettingRead corpSettingRead;
    /**
     * Both precisions start at 2 and are overwritten from corporationSetting each time
     * onCorporationSettingLoaded runs.
     */
    private int pricePrecision = 2;
    private int qualityPrecision = 2;
    private ProductSetting productSetting;
    private CorporationSetting corporationSetting;
    /**
     * Holds the full warehouse list with every entry whose warehouseStatus has bit 2 set removed.
     * onWarehouseListLoaded fills it and hasMultipleWarehouses and getFirstWarehouse read it.
     */
    private List<Warehouse> warehouses;
    /**
     * Holds the list from loadStartWarehouses. Warehouse counts, warehouse id lists and the
     * filtered getters read it, using bit 4 of warehouseStatus as the stopped marker.
     */
    private List<Warehouse> staffWarehouses;
    /**
     * Holds the unfiltered warehouse list exactly as the last loadWarehouses response returned it.
     */
    private List<Warehouse> allWarehouses;
    /**
     * Holds the subset of stores whose storeStatus is not 2. It is rebuilt together with stores
     * whenever the list loads without a staff filter.
     */
    private List<Store> enabledStores;
    private List<Store> stores;
    private List<CustomerTag> customerTags;
    /**
     * Maps each priceUnitName to every unit rule that uses it. It is rebuilt whole on each
     * loadUnitRules.
     */
    private Map<String, List<UnitRule>> unitRuleMap;
    private MerchantInfo merchantInfo;
    private StaffConfig staffConfig;
    private StaffGenericEntity staffGenericEntity;
    private IndustryConfig industryConfig;
    private List<ServiceFee> serviceFees;
    /**
     * Kept weak so the loader can be collected once no screen holds it.
     * getVisitAndCustomerPresenter builds a new loader when the reference is missing or cleared.
     */
    private WeakReference<PageLoader<Customer>> visitAndCustomerPresenter;
    private List<IndustryImage> industryImages;
    /**
     * Set as a side effect of customerPresenter parsing the "tourist" entry of a page response.
     * Otherwise it keeps the value from the last page that had that entry.
     */
    private Customer.CustomerInfo customerInfo;
    /**
     * Static and shared by every instance. null means getCorpFlagConfig must build a fresh config,
     * and clearCorporationSettingCache sets it back to null.
     */
    private static SaleOrderConfig corpFlagConfig;
    /**
     * Set as a side effect of supplierPresenter parsing the "tourist" entry of a supplier page
     * response.
     */
    private Supplier supplier;
    /**
     * Holds the stores loaded with doUse=true for the session staff. containsAssignedStore scans
     * it to decide whether a saved store needs a reload.
     */
    private List<Store> assignedStores;

    public CorporationManager() {
        // All three wrappers receive the same settingProvider, so they all read through
        // DataManager's manager.
        corpRead = new CorpRead(settingProvider);
        corpSettingRead = new CorpSettingRead(settingProvider);
        productSettingRead = new ProductSettingRead(settingProvider);
    }

    /**
     * 加载币种信息.
     */
    public io.reactivex.disposables.Disposable loadCurrencies(final Callback<List<Currency>> callback) {
        // Sends an empty parameter map; the corporation scope is whatever
        // KpOperatorApiManager.create adds.
        return apiProvider.get().getCurrencyList(KpOperatorApiManager.create(new HashMap<>()))
                .compose(transformer())
                .subscribe(currencyList -> {
                    List<Currency> currencies = currencyList.data;
                    // Only a non-empty list replaces the stored "local.currency" list and drops
                    // LocaleUtils' currency cache. A null or empty response leaves the earlier
                    // saved list in place.
                    if (currencies != null && !currencies.isEmpty()) {
                        LocalManager.getInstance().saveList("local.currency", currencyList.data);
                        LocaleUtils.clearCurrencyCache();
                    }
                    // The callback is optional because load() passes null. When given, it receives
                    // the raw data, which may be null or empty.
                    if (callback != null) {
                        callback.onSuccess(currencyList.data);
                    }

                }, new SimpleErrorConsumer(callback, false));
    }

    public io.reactivex.disposables.Disposable loadCloudAttrList(final Callback<List<ProAttrEntity>> callback) {
        // The request carries no filters.
        HashMap<String, Object> map = new HashMap<>();
        return apiProvider.get().getCloudAttrList(KpOperatorApiManager.create(map))
                .compose(transformer())
                .subscribe(proAttrEntities -> {
                    // Null callbacks are skipped, so callers may fire this request just for its
                    // side effects.
                    if (callback != null) {
                        callback.onSuccess(proAttrEntities.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }


    /**
     * 加载租户信息.
     */
    public io.reactivex.disposables.Disposable loadCorporation(final Callback<Corporation> callback) {
        final HashMap<String, Object> map = new HashMap<>();
        // The response goes to onCorporationLoaded, which caches it, updates the session and then
        // calls the callback.
        return apiProvider.get().getCorporation(KpOperatorApiManager.create(map))
                .compose(transformer())
                .subscribe(corporation -> onCorporationLoaded(callback, corporation), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadCorpTemplate() {
        // No callback is taken. The result becomes industryConfig, one of the fields isReady
        // requires, and failures are reported to a SimpleErrorConsumer without a callback.
        final HashMap<String, Object> map = new HashMap<>();
        return apiProvider.get().getCorpTemplate(KpOperatorApiManager.create(map))
                .compose(transformer())
                .subscribe(this::onIndustryConfigFetched, new SimpleErrorConsumer(null));
    }

    public io.reactivex.disposables.Disposable loadCustomCloudInfo(Callback<CustomCloudInfo> callback) {
        // Passes the response data through unchanged without caching it.
        return apiProvider.get().getCustomCloudInfo(KpOperatorApiManager.create(new HashMap<>()))
                .compose(transformer())
                .subscribe(customCloudInfoApiResp -> {
                    if (callback != null) {
                        callback.onSuccess(customCloudInfoApiResp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable recursiveAddCategory(RecursiveAddCategoryRequest req, Callback<Category> callback) {
        // Sends the caller's request object itself rather than a parameter map.
        return apiProvider.get().recursiveAddCategory(req)
                .compose(transformer())
                .subscribe(categoryApiResp -> {
                    if (callback != null) {
                        callback.onSuccess(categoryApiResp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadCustomCodeId(Map<String, Object> params, Callback<FlowerCodeIdResp> callback) {
        // The caller's map is passed to KpOperatorApiManager.create as given, so the caller
        // decides every key.
        return apiProvider.get().getCustomCodeId(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(flowerCodeIdRespApiResp -> {
                    if (callback != null) {
                        callback.onSuccess(flowerCodeIdRespApiResp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * 加载产品设置.
     */
    public io.reactivex.disposables.Disposable loadProductSetting(final Callback<ProductSetting> callback) {
        final HashMap<String, Object> map = new HashMap<>();
        // onProductSettingLoaded caches the result, numbers the price types, and posts the change
        // events.
        return apiProvider.get().getProductSetting(KpOperatorApiManager.create(map))
                .compose(transformer())
                .subscribe(productSettingResp -> onProductSettingLoaded(callback, productSettingResp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * 获取产品常量列表
     */
    public io.reactivex.disposables.Disposable loadProAttrConst() {
        // No callback is taken. Success is announced by ProAttrLoadedEvent, and the results are
        // read back from LocalManager.
        return apiProvider.get().getProAttrConst(KpOperatorApiManager.create(new HashMap<>()))
                .compose(transformer())
                .subscribe((listApiResp) -> {
                    List<ProAttrConstEntity> list = listApiResp.data;
                    // A null data list leaves both stored lists untouched and posts no event.
                    if (listApiResp.data != null) {
                        List<ProAttrConstEntity> brandList = new ArrayList<>();
                        List<ProAttrConstEntity> manufacturerList = new ArrayList<>();
                        for (ProAttrConstEntity constEntity : list) {
                            // Type 1 goes to manufacturers and type 2 to brands, and any other
                            // type is dropped. For example types [1, 2, 3, 2] give one
                            // manufacturer and two brands, and the type 3 entry is lost.
                            switch (constEntity.attrConstType) {
                                case 1:
                                    manufacturerList.add(constEntity);
                                    break;
                                case 2:
                                    brandList.add(constEntity);
                                    break;
                            }
                        }
                        // Both saves replace the earlier lists whole, so a response with no type 2
                        // entries stores an empty brand list.
                        LocalManager.getInstance().saveList("local.pro.brand", brandList);
                        LocalManager.getInstance().saveList("local.pro.manufacturer", manufacturerList);

                        // Posted on EventBus's default bus rather than through EventDispatcher, so
                        // a listener must be registered with EventBus to see it.
                        EventBus.getDefault().post(new ProAttrLoadedEvent());
                    }
                }, new SimpleErrorConsumer(null));
    }

    public io.reactivex.disposables.Disposable loadAppProperties() {
        // Asks only for the "kp.url" property of the current corporation.
        PropertiesRequest request = new PropertiesRequest();
        List<String> keys = new ArrayList<>();
        keys.add("kp.url");
        request.keys = keys;
        request.corpId = corpProvider.get().getCorpId();
        return apiProvider.get().getAppProperties(request)
                .compose(transformer())
                .subscribe(propertiesResp -> {
                    if (propertiesResp != null && propertiesResp.data != null) {
                        // Picks the first entry whose key equals "kp.url". A null response, no
                        // match or a null value leaves KpOperatorApiManager's extra URL list as it
                        // was.
                        Properties properties = com.annimon.stream.Stream.of(propertiesResp.data).filter(propertiesItem -> {
                            return "kp.url".equals(propertiesItem.key);
                        }).findFirst().orElse(null);
                        if (properties != null && properties.value != null) {
                            // The property value is handed over as a single string.
                            KpOperatorApiManager.getInstance().setOtherWhiteUrlList(properties.value);
                        }
                    }
                }, new SimpleErrorConsumer(null));
    }

    public io.reactivex.disposables.Disposable loadCategoryList(long categoryId, Callback<List<Category>> callback) {
        final Map<String, Object> params = new HashMap<>();
        // A categoryId is always sent, so a caller cannot omit the key.
        params.put("categoryId", categoryId);
        return apiProvider.get().getCategoryList(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(listResp -> {
                    // The callback is called without a null check, so a caller must pass one.
                    callback.onSuccess(listResp.data);
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable addCategory(Category category, Callback<VoidResp> callback) {
        // The server response is dropped and VoidResp.DEFAULT reported, so the caller does not get
        // the created category back.
        return apiProvider.get().addCategory(category)
                .compose(transformer())
                .subscribe(addCategoryResp -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable checkCategoryReference(Category category, Callback<ValidateResult> callback) {
        final Map<String, Object> params = new HashMap<>();
        // Both the id and the name are sent, so the caller's Category must have both filled in.
        params.put("categoryId", category.categoryId);
        params.put("categoryName", category.categoryName);
        return apiProvider.get().checkCategoryReference(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable deleteCategory(long categoryId, long sysVersion, Callback<VoidResp> callback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        // The caller's sysVersion travels with the id. The caller must pass the version it last
        // read.
        params.put("sysVersion", sysVersion);
        return apiProvider.get().delCategory(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(delResp -> callback.onSuccess(VoidResp.DEFAULT), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable updateCategory(Category category, Callback<Category> callback) {
        // The callback receives the category as the server returns it, and it must not be null.
        return apiProvider.get().updateCategory(category)
                .compose(transformer())
                .subscribe(updateResp -> callback.onSuccess(updateResp.data), new SimpleErrorConsumer(callback));
    }
    public io.reactivex.disposables.Disposable updateCategoryList(List<Category> categoryList, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        // The whole list goes under "list" as one value.
        params.put("list", categoryList);
        // Only the first item's parentId is sent, so the list must not be empty; get(0) throws
        // IndexOutOfBoundsException when it is.
        params.put("parentId", categoryList.get(0).parentId);
        return apiProvider.get().updateCategoryList(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(listResp -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadSpecList(Callback<List<Spec>> callback) {
        final Map<String, Object> params = new HashMap<>();
        // Sends no filter and returns every spec. The callback must not be null.
        return apiProvider.get().getSpecList(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(listResp -> {
                    callback.onSuccess(listResp.data);
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadSpec(long specId, Callback<List<Spec>> callback) {
        final Map<String, Object> params = new HashMap<>();
        // One id is sent, but the callback still receives a list.
        params.put("specId", specId);
        return apiProvider.get().getSpecForId(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(listResp -> {
                    if (callback != null) {
                        callback.onSuccess(listResp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable deleteSpec(Spec spec, Callback<VoidResp> callback) {
        final Map<String, Object> params = new HashMap<>();
        // Only specId is read from the Spec.
        params.put("specId", spec.specId);
        return apiProvider.get().delSpec(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(delResp -> callback.onSuccess(VoidResp.DEFAULT), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable addOrUpdateSpec(Spec spec, Callback<VoidResp> callback) {
        // One endpoint serves both add and update, and the Spec is sent whole.
        return apiProvider.get().addOrUpdateSpec(spec)
                .compose(transformer())
                .subscribe(addResp -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadUnitRules(final Callback<List<UnitRule>> callback) {
        // onUnitRuleListLoaded regroups the rules into unitRuleMap before the callback sees the
        // flat list.
        return apiProvider.get().getUnitRuleList(KpOperatorApiManager.create(new HashMap<>()))
                .compose(transformer())
                .subscribe(listResp -> onUnitRuleListLoaded(callback, listResp), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable deleteUnitRule(long ruleId, Callback<ApiVoidResp> callback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("ruleId", ruleId);
        // The raw ApiVoidResp is passed on through notifyCallback rather than VoidResp.DEFAULT.
        return apiProvider.get().deleteUnitRule(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(delResp -> notifyCallback(callback, delResp), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable addOrUpdateUnitRule(String pkgName, String unit, long ruleId,
                                         Callback<ApiVoidResp> callback) {
        final Map<String, Object> params = new HashMap<>();
        // pkgName is sent as priceUnitName and unit as quantityUnitName. The same two fields key
        // unitRuleMap and its rule entries.
        params.put("priceUnitName", pkgName);
        params.put("quantityUnitName", unit);
        params.put("ruleId", ruleId);
        return apiProvider.get().addOrUpdateUnitRule(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(addOrUpdateResp -> notifyCallback(callback, addOrUpdateResp),
                        new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable checkAddUnitRuleCount(Callback<CheckAddUnitRuleResp> callback) {
        // Only the data part of the response reaches the callback.
        return apiProvider.get().checkUnitRuleCount(KpOperatorApiManager.create(new HashMap<>()))
                .compose(transformer())
                .subscribe(addResp -> notifyCallback(callback, addResp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * 取出产品设置.
     *
     * @return 产品设置
     */
    public ProductSetting getProductSetting() {
        // Returns SerializeUtil.deepCopy of the cached setting rather than the field itself. The
        // field stays null until loadProductSetting succeeds.
        return SerializeUtil.deepCopy(productSetting);
    }

    public ProductSettingRead getProductSettingRead() {
        // Returns the same wrapper built in the constructor on every call.
        return productSettingRead;
    }

    /**
     * 取出租户.
     *
     * @return 租户
     */
    public Corporation getCorporation() {
        // Returns SerializeUtil.deepCopy of the cached corporation rather than the field.
        return SerializeUtil.deepCopy(corporation);
    }

    public CorpRead getCorpRead() {
        return corpRead;
    }

    public CorpSettingRead getCorpSettingRead() {
        return corpSettingRead;
    }

    public CorpSettingRead getCorpSetting() {
        // Returns the same wrapper as getCorpSettingRead and only exists under a second name.
        return getCorpSettingRead();
    }

    public int getPricePrecision() {
        // Returns 2 until the first corporation setting load, then the server's pricePrecision.
        return pricePrecision;
    }

    public int getQualityPrecision() {
        // Returns 2 until the first corporation setting load, then the server's qualityPrecision.
        return qualityPrecision;
    }

    /**
     * 加载租户设置.
     *
     * @param callback 回调
     */
    public io.reactivex.disposables.Disposable loadCorporationSetting(final Callback<CorporationSetting> callback) {
        final Map<String, Object> params = new HashMap<>();
        // onCorporationSettingLoaded replaces the cached setting and both precisions, then posts
        // CorporationSettingLoadedEvent.
        return apiProvider.get().getCorporationSetting(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(t -> onCorporationSettingLoaded(callback, t), new SimpleErrorConsumer(callback));
    }

    /**
     * 取出租户设置.
     *
     * @return 租户设置
     */
    public CorporationSetting getCorporationSetting() {
        // Returns SerializeUtil.deepCopy of the cached setting; the field is null until loaded.
        return SerializeUtil.deepCopy(corporationSetting);
    }

    /**
     * True while no corporation setting is held: none was loaded yet, or its load failed.
     */
    public boolean isSettingExpired() {
        return corporationSetting == null;
    }

    public io.reactivex.disposables.Disposable refreshSetting() {
        // Reloads with no callback; completion is seen only through CorporationSettingLoadedEvent.
        return loadCorporationSetting(null);
    }

    /**
     * 加载门店列表.
     */
    public io.reactivex.disposables.Disposable loadStores(final Callback<List<Store>> callback) {
        // Both filters are null, so onStoreListLoaded files the result under stores and
        // enabledStores.
        return loadStoresByUse(null, null, callback);
    }

    /**
     * 使用或未使用的门店
     *
     * @param doUse    使用门店
     * @param staffId  员工id
     * @param callback 回调
     */
    public io.reactivex.disposables.Disposable loadStoresByUse(Boolean doUse, Long staffId, final Callback<List<Store>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Each filter is added only when non-null, so a null argument leaves that key out of the
        // request.
        if (doUse != null) {
            params.put("doUse", doUse);
        }
        if (staffId != null) {
            params.put("staffId", staffId);
        }
        return apiProvider.get().getStoreList(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(listResp -> onStoreListLoaded(staffId, callback, listResp), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadStoreDetail(Long storeId, final Callback<Store> callback) {
        Map<String, Object> params = new HashMap<>();
        // The boxed storeId is put in as given, including null.
        params.put("storeId", storeId);
        return apiProvider.get().getStoreDetail(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(listResp -> {
                    if (callback != null) {
                        callback.onSuccess(listResp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * 加载仓库列表.
     */
    public io.reactivex.disposables.Disposable loadWarehouses(Callback<List<Warehouse>> callback) {
        // With no corporation id the method logs and returns null without calling the callback.
        // Callers must allow for a null Disposable.
        if (corpProvider.get().getCorpId() == 0L) {
            Logger.logInfo("CorporationManager", "getCorpWarehouseList corpId == 0");
            return null;
        }
        HashMap<String, Object> map = new HashMap<>();
        return apiProvider.get().getWarehouseList(KpOperatorApiManager.create(map))
                .compose(transformer())
                .subscribe(listResp -> onWarehouseListLoaded(callback, listResp), new SimpleErrorConsumer(callback));
    }

    /**
     * 启用仓库列表.
     */
    public io.reactivex.disposables.Disposable loadStartWarehouses(final Callback<List<Warehouse>> callback) {
        // Starts from paramsProvider's base map, and onStaffWarehousesLoaded stores the result as
        // staffWarehouses.
        return apiProvider.get().getStaffWarehouseOnlyStart(KpOperatorApiManager.create(paramsProvider.get()))
                .compose(transformer())
                .subscribe(listResp -> onStaffWarehousesLoaded(callback, listResp), new SimpleErrorConsumer(callback));
    }

    public StaffConfig getStaffConfig() {
        // Null until loadStaffConfig or updateStaffConfig succeeds.
        return staffConfig;
    }

    public String getSendProductVoiceFlag() {
        // Returns "true" only when the staff can deliver, bit 0x80 of the product flag is set and
        // the staff role is 5. For example productFlag 0x81 with role 5 gives "true", and the same
        // flag with role 4 gives "false".
        if (AuthorityUtils.canDeliver() && (getProductSettingRead().getProductFlag() & 0x80L)
                != 0L && staffProvider.get().role == 5) {
            // Returned as a string because onStaffConfigFetched uses it as the default for a
            // stored string flag.
            return "true";
        } else {
            return "false";
        }

    }

    private io.reactivex.disposables.Disposable loadStaffConfig() {
        Map<String, Object> params = new HashMap<>();
        // Asks for the configuration of the staff that corpProvider holds.
        params.put("staffId", corpProvider.get().getStaffId());
        return apiProvider.get().getStaffConfig(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(this::onStaffConfigFetched, new SimpleErrorConsumer(null));
    }

    private io.reactivex.disposables.Disposable loadStaffGenericConfig() {
        Map<String, Object> params = new HashMap<>();
        // The result is cached and also saved locally under "local.staff.generic.config".
        params.put("staffId", corpProvider.get().getStaffId());
        return apiProvider.get().getStaffGenericConfig(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(this::onStaffGenericLoaded, new SimpleErrorConsumer(null));
    }

    public StaffGenericEntity getStaffGenericEntity() {
        // Returns the field itself, not a copy. It is null until loaded.
        return staffGenericEntity;
    }

    public io.reactivex.disposables.Disposable updateWarehouseName(Warehouse warehouse, List<Long> staffIdList, Callback<VoidResp> callback) {
        UpdateWarehouse updateWarehouse = new UpdateWarehouse();
        // This request sets type 0, while updateWarehouseStatus sets type 1 on the same request
        // class. The push type here is always 1.
        updateWarehouse.type = 0L;
        updateWarehouse.corpId = corpProvider.get().getCorpId();
        updateWarehouse.warehouseId = warehouse.warehouseId;
        updateWarehouse.warehouseName = warehouse.warehouseName;
        updateWarehouse.warehousePushType = 1L;
        // The given staff id list is sent with the name change.
        updateWarehouse.staffIds = staffIdList;

        return apiProvider.get().updateWarehouseName(updateWarehouse)
                .compose(transformer())
                .subscribe(updateNameResp -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable updateWarehouseStatus(long toWarehouseId, long warehouseId, long status, Callback<VoidResp> callback) {
        UpdateWarehouse updateWarehouse = new UpdateWarehouse();
        // Sends type 1 with the new status for the given warehouse.
        updateWarehouse.type = 1L;
        updateWarehouse.corpId = corpProvider.get().getCorpId();
        updateWarehouse.warehouseId = warehouseId;
        updateWarehouse.warehouseStatus = status;
        // A target warehouse is sent only when its id is positive, so 0 leaves toWarehouseId
        // unset.
        if (toWarehouseId > 0L) {
            updateWarehouse.toWarehouseId = toWarehouseId;
        }

        return apiProvider.get().updateWarehouseStatus(updateWarehouse)
                .compose(transformer())
                .subscribe(resp -> onWarehouseStatusUpdated(callback, resp), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable addWarehouse(String name, long sysSequence, List<Long> staffId, Callback<VoidResp> callback) {
        AddWarehouse addWarehouse = new AddWarehouse();
        addWarehouse.corpId = corpProvider.get().getCorpId();
        addWarehouse.warehouseName = name;
        addWarehouse.sysSequence = sysSequence;
        // Sends the new warehouse with its sequence and staff ids. Neither warehouse cache is
        // reloaded afterwards.
        addWarehouse.staffIds = staffId;

        return apiProvider.get().addWarehouse(addWarehouse)
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public List<ServiceFee> getServiceFees() {
        // Returns a new empty list when fees were never loaded. Otherwise it returns the cached
        // list itself, so changes made by a caller reach the cache.
        return serviceFees == null ? new ArrayList<>() : serviceFees;
    }

    public io.reactivex.disposables.Disposable loadServiceFees(final Callback<List<ServiceFee>> callback) {
        // onServiceFeesLoaded caches the list before the callback runs.
        return apiProvider.get().getServiceFeeList(KpOperatorApiManager.create(new HashMap<>()))
                .compose(transformer())
                .subscribe(listResp -> onServiceFeesLoaded(callback, listResp), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadServiceFeeTemplate(long feeTemplateId, Callback<ServiceFeeTemplate> callback) {
        final Map<String, Object> params = new HashMap<>();
        // The id is sent under the key "templateId".
        params.put("templateId", feeTemplateId);
        return apiProvider.get().getServeFeeTemplate(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(listResp -> {
                    if (callback != null) {
                        callback.onSuccess(listResp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * 获取店铺装修信息
     */
    public MerchantInfo getMerchantInfo() {
        // Returns the field itself; it is null until loadMerchantInfo succeeds.
        return merchantInfo;
    }

    private io.reactivex.disposables.Disposable loadMerchantInfo(List<Integer> ignoreErrorCodes) {
        Map<String, Object> params = new HashMap<>();
        // The error codes listed by the caller are passed to SimpleErrorConsumer. load() passes
        // one such code.
        return apiProvider.get().getMerchantInfo(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(this::saveMerchantInfo, new SimpleErrorConsumer(null, ignoreErrorCodes));
    }

    public PageLoader<Port> getPortPresenter() {
        return portPresenter;
    }

    /**
     * A loader whose each page request has the current corporation id filled in before it is sent.
     */
    private PageLoader<Port> portPresenter = new PageLoader<Port>("CorporationManager") {

        @Override
        public Observable<ApiRespPageList<Port>> requestPage(PageRequest req) {
            // Writes into the caller's PageRequest, so the same request object carries the id
            // afterwards.
            req.corpId = corpProvider.get().getCorpId();

            return apiProvider.get().getPortList(req);
        }
    };

    public PageLoader<ExhibitionPlay> getNearLivePresenter() {
        return nearLivePresenter;
    }

    private PageLoader<ExhibitionPlay> nearLivePresenter = new PageLoader<ExhibitionPlay>("CorporationManager") {
        @Override
        public Observable<ApiRespPageList<ExhibitionPlay>> requestPage(PageRequest req) {
            // The cast requires callers to pass a NearLiveRequest; any other PageRequest throws
            // ClassCastException.
            NearLiveRequest nearLiveRequest = (NearLiveRequest) req;
            nearLiveRequest.corpId = corpProvider.get().getCorpId();
            return apiProvider.get().getNearLive(nearLiveRequest);
        }
    };

    public io.reactivex.disposables.Disposable loadPortDetail(long portId, Callback<Port> callback) {
        Map<String, Object> params = new HashMap<>();
        // Asks for one port by id.
        params.put("portId", portId);

        return apiProvider.get().getPortDetail(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(portResp -> {
                    if (callback != null) {
                        callback.onSuccess(portResp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }


    public PageLoader<Customer> getVisitAndCustomerPresenter() {
        // Builds a new loader when none exists or the old one was collected. A caller must keep
        // its own strong reference, or the loader and its paging state can vanish between calls.
        if (visitAndCustomerPresenter == null || visitAndCustomerPresenter.get() == null) {
            visitAndCustomerPresenter = new WeakReference<>(new PageLoader<Customer>("CorporationManager") {
                @Override
                public Observable<ApiRespPageList<Customer>> requestPage(PageRequest req) {
                    // The cast requires a CustomerPageRequest.
                    return apiProvider.get().getVisitAndCustomerList((CustomerPageRequest) req);
                }
            });
        }

        return visitAndCustomerPresenter.get();
    }

    public io.reactivex.disposables.Disposable loadRenewPorts(Callback<List<Port>> callback) {
        // Sends no filters and passes the renewable ports through unchanged.
        return apiProvider.get().getRenewPortList(KpOperatorApiManager.create(new HashMap<>()))
                .compose(transformer())
                .subscribe(renewResp -> {
                    if (callback != null) {
                        callback.onSuccess(renewResp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable updateRemotePrint(boolean isRemotePrint, int printUrl, Callback<CommonResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // The boolean goes out as 1 or 0, the int as printFlag, and the session staff id as
        // remotePrints.
        params.put("force", isRemotePrint ? 1 : 0);
        params.put("printFlag", printUrl);
        params.put("remotePrints", staffProvider.get().staffId);
        return apiProvider.get().updateRemotePrint(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(systemNotificationResp -> {
                    if (callback != null) {
                        callback.onSuccess(systemNotificationResp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable unbindPort(long portId, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        // Sends the port id with the session staff id and name as the operator.
        params.put("portId", portId);
        params.put("operatorId", staffProvider.get().staffId);
        params.put("operatorName", staffProvider.get().staffName);

        return apiProvider.get().unBindPort(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(portId1 -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }

                    // The event is posted after the callback and built with the empty constructor,
                    // so its portId is 0 and operatorName is null.
                    EventDispatcher.getInstance().postEvent(new PortUnboundEvent());
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadStoreCode(String code, List<Integer> ignoreErrorCodes, Callback<StoreCode> callback) {
        Map<String, Object> params = new HashMap<>();
        // The caller's ignoreErrorCodes are handed to SimpleErrorConsumer, so listed server codes
        // do not reach the usual error path.
        params.put("code", code);

        return apiProvider.get().getStoreCode(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(storeCodeResp -> {
                    if (callback != null) {
                        callback.onSuccess(storeCodeResp.data);
                    }
                }, new SimpleErrorConsumer(callback, ignoreErrorCodes));
    }

    public io.reactivex.disposables.Disposable bindStoreCode(String code, long handleStaffID, long bindChoice, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        // handleStaffID is sent as defaultHandleStaff and bindChoice as showPage.
        params.put("defaultHandleStaff", handleStaffID);
        params.put("showPage", bindChoice);
        params.put("corpName ", corpProvider.get().getCorpName());
        return apiProvider.get().bindStoreCode(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(bindResp -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable changeBindHandPerson(long productStaffId, long staffID, long showTabIndex, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        // productStaffId is sent as qrcodeBundleId, staffID as defaultHandleStaff and showTabIndex
        // as showPage.
        params.put("qrcodeBundleId", productStaffId);
        params.put("defaultHandleStaff", staffID);
        params.put("showPage", showTabIndex);
        return apiProvider.get().changeBindHandPerson(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public PageLoader<StoreCode> getStoreCodePresenter() {
        // Returns the same loader on every call.
        return storeCodePresenter;
    }

    public io.reactivex.disposables.Disposable loadStoreStaffWarehouse(final Callback<List<Store>> callback) {
        // Uses paramsProvider's base map and passes the stores through without caching them.
        return apiProvider.get().queryStoreStaffWarehouse(KpOperatorApiManager.create(paramsProvider.get()))
                .compose(transformer())
                .subscribe(listResp -> {
                    if (callback != null) {
                        callback.onSuccess(listResp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadWxQrCode(long salesStaffId, long customerId, long supplierId, String token, Callback<byte[]> callback) {
        // The scene always starts with the corporation id and salesStaffId. customerId and
        // supplierId are added only when non-zero, so ids 10, 20, 0, 30 give [10, 20, 30].
        List<Long> idList = new ArrayList<>();
        idList.add(corpProvider.get().getCorpId());
        idList.add(salesStaffId);
        if (customerId != 0L) {
            idList.add(customerId);
        }
        if (supplierId != 0L) {
            idList.add(supplierId);
        }
        // Three ids become 24 bytes in encodeLongList, and that encoded text is sent as the scene.
        String encodedScene = encodeLongList(idList);
        Map<String, Object> params = new HashMap<>();
        params.put("appId", "YOUR_WECHAT_APP_ID");
        // The page and width are fixed for every code this method fetches.
        params.put("page", "src/tabbar/route");
        params.put("scene", encodedScene);
        params.put("width", 0);
        return apiProvider.get().getQrCode(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(qrCode -> {
                    // The text is cached under token only when it is non-empty and belongs to the
                    // logged-in staff, so codes fetched for other staff are never stored.
                    if (!TextUtils.isEmpty(qrCode.data.bytes) && salesStaffId == SessionManager.getInstance().getStaffId()) {
                        LocalManager.getInstance().saveStringWithScope(token, qrCode.data.bytes,
                                false);
                    }

                    // The callback receives the bytes decoded from the response text and must not
                    // be null.
                    callback.onSuccess(HashUtils.toBase64Bytes(qrCode.data.bytes));
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * The code image of a code id from loadCustomCodeId, as loadQrCode fetches and caches it.
     */
    public io.reactivex.disposables.Disposable loadFlowerCode(String codeId, String localKey, long staffId, Callback<byte[]> callback) {
        return loadQrCode(codeId, localKey, staffId, callback);
    }

    public String encodeLongList(List<Long> input) {
        // Each value takes 8 bytes in ByteBuffer's default big-endian order. For example [1, 2]
        // becomes sixteen bytes ending in 01 and 02 at offsets 7 and 15. An empty list encodes
        // zero bytes, and a null element throws NullPointerException when unboxed.
        ByteBuffer buffer = ByteBuffer.allocate(input.size() * 8);
        for (Long value : input) {
            buffer.putLong(value);
        }
        // Returns HashUtils' base64url encoding of the whole backing array.
        return HashUtils.encodeBytesBase64Url(buffer.array());
    }

    public io.reactivex.disposables.Disposable addStaff(Staff staff, final Callback<VoidResp> callback) {
        // The callback must not be null, and no cache is touched.
        return apiProvider.get().addStaff(staff)
                .compose(transformer())
                .subscribe(listResp -> {
                    callback.onSuccess(VoidResp.DEFAULT);
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable updateStaffInfo(Staff staff, final Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        // Only six fields are sent in a map, unlike updateStaff, which sends the whole Staff
        // object.
        params.put("staffAvatar", staff.staffAvatar);
        params.put("staffId", staff.staffId);
        params.put("staffName", staff.staffName);
        params.put("staffSex", staff.staffSex);
        params.put("sysStatus", staff.sysStatus);
        params.put("sysVersion", staff.sysVersion);
        return apiProvider.get().updateStaff(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    // The callback runs before the session refresh and must not be null.
                    callback.onSuccess(VoidResp.DEFAULT);
                    // Only the session is refreshed here; the warehouse and store caches are not
                    // reloaded, unlike updateStaff.
                    if (staff.staffId == SessionManager.getInstance().getStaffId()) {
                        SessionManager.getInstance().refreshStaff();
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable updateStaff(Staff staff, final Callback<VoidResp> callback) {
        // onStaffUpdated calls the callback, then refreshes the session, staff warehouses and
        // staff stores if the edited staff is the current one.
        return apiProvider.get().updateStaff(staff)
                .compose(transformer())
                .subscribe(resp -> onStaffUpdated(callback, staff, resp), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable deleteStaff(Staff staff, Staff toStaff, final Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        // The acting staff id comes from the session. toStaff must not be null, because its id is
        // sent as takeOverStaffId.
        params.put("operateStaffId", SessionManager.getInstance().getStaffId());
        params.put("staffId", staff.staffId);
        params.put("takeOverStaffId", toStaff.staffId);

        return apiProvider.get().deleteStaff(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(deleteResp -> {
                    callback.onSuccess(VoidResp.DEFAULT);
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable updateGuestPrice(long guestPriceId, long guestTagId, double customerTagPriceRatio, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        // With tag id 0 the price type id is sent together with tag id 0. Otherwise only the tag
        // id is sent, and customerTagPriceRatio is never sent. It is used locally on success
        // instead.
        if (guestTagId == 0L) {
            params.put("guestPriceId", guestPriceId);
            params.put("guestTagId", 0);
        } else {
            params.put("guestTagId", guestTagId);
        }

        return apiProvider.get().updateGuestPrice(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(updateResp -> onGuestPriceUpdated(guestTagId, guestPriceId, customerTagPriceRatio, callback, updateResp),
                        new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable syncProductEntry(Callback<Boolean> callback) {
        return apiProvider.get().syncProductEntry(KpOperatorApiManager.create(new HashMap<>()))
                .compose(transformer())
                .subscribe(resp -> notifyCallback(callback, resp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * Builds its own scheduler chain instead of transformer(), so it can flatten the list, filter
     * it and collect it again.
     */
    public io.reactivex.disposables.Disposable loadStaffs(final boolean activeOnly, long filterFlag, Callback<List<Staff>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("filterFlag", filterFlag);
        return apiProvider.get().getStaffList(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .flatMapIterable(listApiResp -> listApiResp.data)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(staff -> {
                    if (!activeOnly) {
                        return true;
                    }

                    // Keeps only staff with bit 1 of staffStatus clear. For example staffStatus 2
                    // is kept and 3 is dropped, while activeOnly false keeps all.
                    return (staff.staffStatus & 1L) == 0L;
                }).toList().subscribe((io.reactivex.functions.Consumer<List<Staff>>) callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadActiveStaffs(boolean activeOnly, final Callback<List<Staff>> callback) {
        // Sends filterFlag 0 to the server.
        return loadStaffs(activeOnly, 0L, callback);
    }


    public io.reactivex.disposables.Disposable loadTradersAndProducts(long corpId, Callback<TradersAndProductsResp> callback) {
        Map<String, Object> params = new HashMap<>();
        // The corporation id comes from the caller rather than corpProvider.
        params.put("corpId", corpId);

        return apiProvider.get().countTradersAndProducts(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> notifyCallback(callback, resp.data), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable startLiveTrial(Callback<VoidResp> callback) {
        // Sends an empty map and reports VoidResp.DEFAULT on success.
        return apiProvider.get().liveTrial(KpOperatorApiManager.create(new HashMap<>()))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * A loader that passes the caller's page request on without changes.
     */
    private PageLoader<StoreCode> storeCodePresenter = new PageLoader<StoreCode>("CorporationManager") {
        @Override
        public Observable<ApiRespPageList<StoreCode>> requestPage(PageRequest req) {
            return apiProvider.get().getStoreCodeList(req);
        }
    };

    /**
     * A customer page loader that also lifts the "tourist" entry of each page's extend map into
     * customerInfo.
     */
    private PageLoader<Customer> customerPresenter = new PageLoader<Customer>("CorporationManager") {

        @Override
        public Observable<ApiRespPageList<Customer>> requestPage(PageRequest req) {
            return apiProvider.get().getCustomerPageList((CustomerPageRequest) req);
        }

        @Override
        protected ApiRespPageList<Customer> transformList(PageState state, ApiRespPageList<Customer> respList) {
            // Expects respList.extend to be present, since get is called on it without a check.
            Object tourisitJson = respList.extend.get("tourist");
            String json = null;
            if (tourisitJson != null) {
                // The entry is an untyped object, so it is written back out as JSON and then
                // parsed with Gson into Customer.CustomerInfo.
                json = JsonHelper.getInstance().toJson(tourisitJson);
            }
            // A missing or empty entry leaves customerInfo at its earlier value.
            if (!TextUtils.isEmpty(json)) {
                Gson parser = new Gson();
                customerInfo = parser.fromJson(json, Customer.CustomerInfo.class);
            }
            // The page itself is returned unchanged.
            return respList;
        }
    };

    public PageLoader<Customer> getCustomerPresenter() {
        return customerPresenter;
    }

    /**
     * A visitor page loader that fills each customer's dateStr and customerCount from the page's
     * extend map.
     */
    private PageLoader<Customer> visitorPresenter = new PageLoader<Customer>("CorporationManager") {
        @Override
        public Observable<ApiRespPageList<Customer>> requestPage(PageRequest req) {
            return apiProvider.get().getVisitorPageList((VisitorPageRequest) req);
        }

        @Override
        protected ApiRespPageList<Customer> transformList(PageState state, ApiRespPageList<Customer> respList) {
            // The extend keys are epoch timestamps in text form and the values are counts in text
            // form. They are re-keyed by "MM-dd", so two timestamps on the same day collapse and
            // the later key wins.
            Map<String, String> dates = new HashMap<>();
            if (respList.extend != null) {
                for (String key : respList.extend.keySet()) {
                    try {
                        // A key that is not a number throws inside the try and is skipped.
                        dates.put(DateUtil.formatTime(Long.parseLong(key), "MM-dd"), (String) respList.extend.get(key));
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
            // Each customer gets its visit day as "MM-dd" and the count for that day. For example
            // a key on 03-05 with value "7" gives 7 to every customer visited on 03-05, and 0 to a
            // customer whose day is missing.
            for (Customer customer : respList.data) {
                customer.dateStr = DateUtil.formatTime(customer.visitTime, "MM-dd");
                customer.customerCount = dates.get(customer.dateStr) == null ? 0 :
                        Integer.parseInt(dates.get(customer.dateStr));
            }
            // The same page object is returned with its customers changed in place.
            return respList;
        }
    };

    public PageLoader<Customer> getVisitorPresenter() {
        return visitorPresenter;
    }

    public io.reactivex.disposables.Disposable addCustomer(Customer customer, List<Integer> ignoreErrorCodes, boolean showAddVisitor,
                                  Callback<Customer> callback) {
        // A zero sysSequence is replaced by a new local id, and the address gets the same value,
        // so addressEntity must not be null in that case.
        if (customer.customerEntity.sysSequence == 0L) {
            customer.customerEntity.sysSequence = LocalManager.getInstance().generateId(ModelType.CUSTOMER);
            customer.addressEntity.sysSequence = customer.customerEntity.sysSequence;
        }
        return apiProvider.get().addCustomer(customer)
                .compose(transformer())
                .subscribe(listResp -> {
                    // Posts action 1 with showAddVisitor as flag and the customer id from the
                    // server response. The callback is required.
                    CustomerChangedEvent event = new CustomerChangedEvent(1);
                    event.flag = showAddVisitor;
                    event.customerId = listResp.data.customerEntity.customerId;
                    EventDispatcher.getInstance().postEvent(event);
                    callback.onSuccess(listResp.data);
                }, new SimpleErrorConsumer(callback, ignoreErrorCodes));
    }

    public io.reactivex.disposables.Disposable checkDeleteCustomer(Customer customer, List<Integer> ignoreErrorCodes, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        // Only the customer id is sent, and success reports VoidResp.DEFAULT.
        params.put("customerId", customer.customerEntity.customerId);
        return apiProvider.get().checkDeleteCustomer(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(listResp -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }

                }, new SimpleErrorConsumer(callback, ignoreErrorCodes));
    }

    public io.reactivex.disposables.Disposable checkCustomerNoExit(long customerId, String customerNo, Callback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        // The callback receives the server's Boolean for this pair of id and number.
        params.put("customerNo", customerNo);
        return apiProvider.get().checkCustomerNoExit(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadCustomerPageSum(CustomerPageRequest request, Callback<CustomerSum> callback) {
        // Sends the caller's page request to get totals for the same filter.
        return apiProvider.get().getCustomerPageSum(request)
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadCustomer(long customerId, final Callback<Customer> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);

        return apiProvider.get().getCustomer(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(custResp -> {
                    // A customer without an address gets one from
                    // LocalManager.createCustomerAddress, so screens always receive a non-null
                    // addressEntity.
                    if (custResp.data != null && custResp.data.addressEntity == null) {
                        custResp.data.addressEntity = LocalManager.getInstance().createCustomerAddress();
                    }
                    // The callback must not be null, and it may still receive null data.
                    callback.onSuccess(custResp.data);
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadCustomerAddresses(long customerId, final Callback<List<CustomerAddressBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);

        // The callback receives the address list unchanged.
        return apiProvider.get().getCustomerAddressList(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(custResp -> {
                    if (callback != null) {
                        callback.onSuccess(custResp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable updateCustomer(Customer customer,
                                     boolean showAddVisitor,
                                     List<Integer> ignoreErrorCodes,
                                     Callback<VoidResp> callback) {
        return apiProvider.get().updateCustomer(customer)
                .compose(transformer())
                .subscribe(listResp -> {
                    // The event is built with 2, then its action becomes 3 when showAddVisitor is
                    // true and stays 2 otherwise.
                    CustomerChangedEvent event = new CustomerChangedEvent(2);
                    if (showAddVisitor) {
                        event.action = 3;
                    } else {
                        event.action = 2;
                    }
                    // The id comes from the caller's Customer, not the response.
                    event.customerId = customer.customerEntity.customerId;
                    EventDispatcher.getInstance().postEvent(event);
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback, ignoreErrorCodes));
    }

    public io.reactivex.disposables.Disposable mergeCustomer(long fromCustomerId, long toCustomerId, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("fromCustomerId", fromCustomerId);
        params.put("toCustomerId", toCustomerId);
        return apiProvider.get().mergeCustomer(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(listResp -> {
                    // Reports action 3 for the customer that was merged away, fromCustomerId, not
                    // the surviving one.
                    CustomerChangedEvent event = new CustomerChangedEvent(2);
                    event.action = 3;
                    event.customerId = fromCustomerId;
                    EventDispatcher.getInstance().postEvent(event);
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable setVisitCloud(long customerId, int scatter, final Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        // customerId is sent as accountId and scatter as visitCloudSwitchType. The callback must
        // not be null.
        params.put("accountId", customerId);
        params.put("visitCloudSwitchType", scatter);
        return apiProvider.get().setVisitCloud(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(listResp -> callback.onSuccess(VoidResp.DEFAULT), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable deleteCustomerAddress(long customerId, long addressId, Callback<VoidResp> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        // Both ids are sent, and nothing local is updated.
        map.put("addressId", addressId);
        return apiProvider.get().deleteCustomerAddress(KpOperatorApiManager.create(map))
                .compose(transformer())
                .subscribe(listResp -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable checkAddCustomerAddress(long customerId, final Callback<CommonResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // The callback receives the server's CommonResponse unchanged.
        params.put("customerId", customerId);

        return apiProvider.get().checkAddCustomerAddress(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(custResp -> {
                    if (callback != null) {
                        callback.onSuccess(custResp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable addOrUpdateCustomerAddress(Customer.Address address, Callback<VoidResp> callback) {
        // One endpoint serves add and update, and the address is sent whole.
        return apiProvider.get().addOrUpdateCustomerAddress(address)
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadPhoneLocation(String phoneNumber, List<Integer> ignoreErrorCodes, Callback<PhoneLocation> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        // The ignore list is passed to SimpleErrorConsumer for this lookup.
        return apiProvider.get().getPhoneLocation(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback, ignoreErrorCodes));
    }

    public io.reactivex.disposables.Disposable loadCustomerCompany(long companyId, Callback<CustomerCompany> callback) {
        Map<String, Object> params = new HashMap<>();
        // Asks for one company by id.
        params.put("companyId", companyId);
        return apiProvider.get().getCustomerCompany(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(company -> {
                    if (callback != null) {
                        callback.onSuccess(company.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable addOrUpdateCustomerCompany(CustomerCompany company, long corpId, Callback<VoidResp> callback) {
        return apiProvider.get().addOrUpdateCustomerCompany(company)
                .compose(transformer())
                .subscribe(resp -> {
                    // A positive companyId counts as an edit (action 2) and anything else as a new
                    // company (action 1). A new company's event carries the request's id, not one
                    // from the server.
                    CompanyMemberChangedEvent event = new CompanyMemberChangedEvent(
                            company.companyId > 0L ? 2 : 1,
                            corpId,
                            company.companyId);
                    EventDispatcher.getInstance().postEvent(event);
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable deleteCustomerCompany(long companyId, long corpId, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        return apiProvider.get().deleteCustomerCompany(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    // Posts action 3 with the deleted company's id.
                    CompanyMemberChangedEvent event = new CompanyMemberChangedEvent(3, corpId, companyId);
                    EventDispatcher.getInstance().postEvent(event);
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadCompanyMembers(long companyId, long customerId,
                                        Callback<ApiRespExtendList<Customer, CompanyMembersStatistics>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        // The caller's customer id goes out as currentCustomerId, and the callback receives the
        // whole extended list response.
        params.put("currentCustomerId", customerId);
        return apiProvider.get().getCompanyMembers(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(list -> {
                    if (callback != null) {
                        callback.onSuccess(list);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadRecommendCompanyMembers(long companyId, Callback<List<Customer>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        // Only the data list reaches the callback.
        return apiProvider.get().getRecommendCompanyMember(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(list -> {
                    if (callback != null) {
                        callback.onSuccess(list.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable addCompanyMember(long companyId, long customerId, long corpId, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("customerId", customerId);
        return apiProvider.get().addCompanyMember(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    // Adding a member posts action 2, the same action as editing a company.
                    CompanyMemberChangedEvent event = new CompanyMemberChangedEvent(2, corpId, companyId);
                    EventDispatcher.getInstance().postEvent(event);
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable removeCompanyMember(long companyId, long customerId, long corpId, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("customerId", customerId);
        return apiProvider.get().removeCompanyMember(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    // Removing a member also posts action 2, so listeners cannot tell it apart
                    // from an add by action alone.
                    CompanyMemberChangedEvent event = new CompanyMemberChangedEvent(2, corpId, companyId);
                    EventDispatcher.getInstance().postEvent(event);
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable setAssociatedSupplier(long supplierId, long corpId, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("supplierId", supplierId);
        // The corporation id is sent as upperCorpId, and the raw response reaches the callback.
        params.put("upperCorpId", corpId);
        return apiProvider.get().setAssociatedSupplier(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable addAssociatedSupplier(long corpId, Callback<Long> callback) {
        Map<String, Object> params = new HashMap<>();
        // The callback receives the Long the server returns.
        params.put("upperCorpId", corpId);
        return apiProvider.get().addAssociatedSupplier(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable checkAddCustomerTag(Callback<CommonResponse> callback) {
        // Sends an empty map and passes the response data through.
        return apiProvider.get().checkAddCustomerTag(KpOperatorApiManager.create(new HashMap<>()))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable checkCanUseFastStockManger(Callback<ValidateResult> callback) {
        // The callback receives the server's ValidateResult.
        return apiProvider.get().checkCanUseFastStockManger(KpOperatorApiManager.create(new HashMap<>()))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable checkCloseCustomerTag(Callback<Integer> callback) {
        // The callback receives an Integer from the server.
        return apiProvider.get().checkCloseCustomerTag(KpOperatorApiManager.create(new HashMap<>()))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable checkForModule(ModuleSettingReq req, Callback<ApiVoidResp> callback) {
        // Writes the corporation id into the caller's request object before sending it.
        req.corpId = corpProvider.get().getCorpId();
        return apiProvider.get().checkForModule(req)
                .compose(transformer())
                .subscribe(resp -> notifyCallback(callback, resp), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable updateForModule(ModuleSettingReq req, Callback<ApiVoidResp> callback) {
        // Also writes the corporation id into the caller's request object.
        req.corpId = corpProvider.get().getCorpId();
        return apiProvider.get().updateForModule(req)
                .compose(transformer())
                .subscribe(resp -> notifyCallback(callback, resp), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable checkForBatch(long batchFlag, List<Integer> ignoreErrorCodes, final Callback<ApiResp<CheckProductFlagResp>> callback) {
        // The flag to check is wrapped in a new request with the current corporation id.
        ProductFlagSettingReq req = new ProductFlagSettingReq();
        req.productFlag = batchFlag;
        req.corpId = corpProvider.get().getCorpId();
        return apiProvider.get().checkForBatch(req)
                .compose(transformer())
                .subscribe(resp -> notifyCallback(callback, resp), new SimpleErrorConsumer(callback, ignoreErrorCodes));
    }

    public io.reactivex.disposables.Disposable checkForAuxiliary(long auxiliaryFlag, List<Integer> ignoreErrorCodes,
                                        final Callback<ApiResp<CheckProductFlagResp>> callback) {
        // Builds the same kind of request as checkForBatch, but sends it to the auxiliary check.
        ProductFlagSettingReq req = new ProductFlagSettingReq();
        req.productFlag = auxiliaryFlag;
        req.corpId = corpProvider.get().getCorpId();
        return apiProvider.get().checkForAuxiliary(req)
                .compose(transformer())
                .subscribe(resp -> notifyCallback(callback, resp), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable cancelServiceOrder(long orderId, long sysVersion, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("sysVersion", sysVersion);
        // Both staff values come from SessionManager.getCurrentStaff, which must not be null here.
        params.put("staffId", SessionManager.getInstance().getCurrentStaff().staffId);
        params.put("staffName", SessionManager.getInstance().getCurrentStaff().staffName);
        return apiProvider.get().cancelServiceOrder(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable addServiceOrder(AddServiceOrderReq req, Callback<Long> callback) {
        // The callback receives the Long the server returns for the new order.
        return apiProvider.get().addServiceOrder(req)
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadServiceOrderDetail(long orderId, boolean returnPort, Callback<ApiResp<ServiceOrder>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        // mini is always false, and returnPort is sent as clearScanFlag.
        params.put("mini", false);
        params.put("clearScanFlag", returnPort);
        return apiProvider.get().getServiceOrderDetail(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * 每3秒轮询一次扫码结果，直到结束或超过超时时间对应的次数.
     */
    public io.reactivex.disposables.Disposable loadServerOrderScanResult(long orderId, long type, long timeout,
                                               Callback<ServerOrderScanResult> callback) {
        // The counter is a field shared with isScanOrderDone and onScanResultLoaded, and each call
        // resets it to 0.
        scanRetryCount = 0;
        long interval = 3;
        // maxRetry is the ceiling of timeout over 3. Timeout 10 gives quotient 3 and remainder 1,
        // so 4 polls, while 9 gives 3 and 2 gives 1. Timeout 0 gives 0, and the first check
        // already meets it.
        long remainder = timeout % interval;
        long quotient = timeout / interval;
        long maxRetry = remainder > 0L ? quotient + 1L : quotient;
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("type", type);
        // repeatWhen resubscribes to the same request 3 seconds after each completion. takeUntil
        // ends the loop on the first response that isScanOrderDone accepts, after that response
        // has been passed on.
        return apiProvider.get().getServerOrderScanResult(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .repeatWhen(completed -> completed.delay(3, TimeUnit.SECONDS))
                .takeUntil((io.reactivex.functions.Predicate<ApiResp<ServerOrderScanResult>>) resp -> isScanOrderDone(maxRetry, resp))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resp -> onScanResultLoaded(callback, maxRetry, resp), new SimpleErrorConsumer(callback));
    }

    public PageLoader<ServiceOrder> getServiceOrderPresenter() {
        // Returns the same loader on every call.
        return serviceOrderPresenter;
    }

    private PageLoader<ServiceOrder> serviceOrderPresenter = new PageLoader<ServiceOrder>("CorporationManager") {
        @Override
        public Observable<ApiRespPageList<ServiceOrder>> requestPage(PageRequest req) {
            // Fills the corporation id into each renewal record page request.
            req.corpId = corpProvider.get().getCorpId();

            return apiProvider.get().getRenewRecord(req);
        }
    };

    public io.reactivex.disposables.Disposable addOrUpdateCustomerTag(CustomerTag customerTag, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("priceRatio", customerTag.priceRatio);
        params.put("priceTypeId", customerTag.priceTypeId);
        params.put("tagName", customerTag.tagName);
        // tagId is sent only when positive, so a tag with id 0 is sent without one.
        if (customerTag.tagId > 0L) {
            params.put("tagId", customerTag.tagId);
        }
        return apiProvider.get().addOrUpdateCustomerTag(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadCustomerTags(Callback<List<CustomerTag>> callback) {
        return apiProvider.get().getCustomerTagList(KpOperatorApiManager.create(new HashMap<>()))
                .compose(transformer())
                .subscribe(resp -> onCustomerTagsLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadCustomerTrade(long customerId, Callback<CustomerTradeCollect> callback) {
        Map<String, Object> params = new HashMap<>();
        // Asks for one customer's trade totals.
        params.put("customerId", customerId);
        return apiProvider.get().getCustomerTrade(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable deleteCustomerTag(long tagId, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        // Only the tag id is sent. The cached customerTags list is not reloaded.
        params.put("tagId", tagId);
        return apiProvider.get().deleteCustomerTag(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadCustomerTagUse(long tagId, Callback<CustomerTagUseRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("tagId", tagId);
        // Asks how a tag is used before it is deleted or changed.
        return apiProvider.get().getCustomerTagUse(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable switchCustomerRebate(long id, int check, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        // id is sent as customerId and check as the switch type.
        params.put("customerId", id);
        params.put("sitchType", check);
        return apiProvider.get().switchCustomerRebate(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable addSupplier(Supplier supplier, Callback<VoidResp> callback) {
        return apiProvider.get().addSupplier(supplier)
                .compose(transformer())
                .subscribe(resp -> {
                    // The new supplier's id is unknown here, so the event carries 0 with action 1.
                    // The callback receives null rather than VoidResp.DEFAULT.
                    EventDispatcher.getInstance().postEvent(new SupplierChangedEvent(0L, 1));
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadSupplier(long supplierId, Callback<SupplierExtend> callback) {
        Map<String, Object> params = new HashMap<>();
        // The callback receives a SupplierExtend.
        params.put("supplierId", supplierId);
        return apiProvider.get().getSupplier(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable updateSupplier(Supplier supplier, Callback<VoidResp> callback) {
        return apiProvider.get().updateSupplier(supplier)
                .compose(transformer())
                .subscribe(resp -> {
                    // Posts action 2 with the caller's supplierId.
                    EventDispatcher.getInstance().postEvent(new SupplierChangedEvent(supplier.supplierId, 2));
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadSupplierTrade(long supplierId, Callback<SupplierTradeCollect> callback) {
        Map<String, Object> params = new HashMap<>();
        // Asks for one supplier's trade totals.
        params.put("supplierId", supplierId);
        return apiProvider.get().getSupplierTrade(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable batchDeleteSupplier(long supplierId, List<Integer> ignoreErrorCodes, Callback<VoidResp> callback) {
        BatchDeleteSupplier batchDeleteSupplier = new BatchDeleteSupplier();
        // Wraps the single id, as a string, into the batch request's supplierIds list.
        batchDeleteSupplier.supplierIds.add(String.valueOf(supplierId));
        return apiProvider.get().batchDeleteSupplier(batchDeleteSupplier)
                .compose(transformer())
                .subscribe(resp -> {
                    // Posts action 3 with the deleted id, and the callback receives null.
                    EventDispatcher.getInstance().postEvent(new SupplierChangedEvent(supplierId, 3));
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }, new SimpleErrorConsumer(callback, ignoreErrorCodes));
    }

    public io.reactivex.disposables.Disposable checkDeleteSupplier(long supplierId, List<Integer> ignoreErrorCodes, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        // The ignore list lets the caller handle chosen server codes itself.
        params.put("supplierId", supplierId);
        return apiProvider.get().checkDeleteSupplier(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }, new SimpleErrorConsumer(callback, ignoreErrorCodes));
    }

    public PageLoader<SupplierListBean> getSupplierPresenter() {
        return supplierPresenter;
    }

    /**
     * A supplier page loader that, like customerPresenter, lifts the "tourist" entry of extend
     * into the supplier field.
     */
    private PageLoader<SupplierListBean> supplierPresenter = new PageLoader<SupplierListBean>("CorporationManager") {
        @Override
        public Observable<ApiRespPageList<SupplierListBean>> requestPage(PageRequest req) {
            return apiProvider.get().getSupplierList((SupplierPageRequest) req);
        }

        @Override
        protected ApiRespPageList<SupplierListBean> transformList(PageState state, ApiRespPageList<SupplierListBean> respList) {
            // Expects extend to be present, because get is called on it without a check.
            Object tourisitJson = respList.extend.get("tourist");
            String json = null;
            if (tourisitJson != null) {
                json = JsonHelper.getInstance().toJson(tourisitJson);
            }
            // A missing or empty entry leaves supplier at its earlier value.
            if (!TextUtils.isEmpty(json)) {
                Gson parser = new Gson();
                supplier = parser.fromJson(json, Supplier.class);
            }
            return respList;
        }
    };

    public Supplier getSupplier() {
        // Returns the Supplier parsed from the last supplier page that had the entry.
        return supplier;
    }

    public io.reactivex.disposables.Disposable addPayType(String payTypeName, Callback<VoidResp> callback) {
        // LocalManager.createPayType provides the new object, and only the name is set here.
        PayType payType = LocalManager.getInstance().createPayType();
        payType.payTypeName = payTypeName;
        return apiProvider.get().addPayType(payType)
                .compose(transformer())
                .subscribe(resp -> callback.onSuccess(VoidResp.DEFAULT), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable deletePayType(long payTypeId, Callback<VoidResp> callback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("payTypeId", payTypeId);
        // The callback is required.
        return apiProvider.get().delPayType(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(delResp -> callback.onSuccess(VoidResp.DEFAULT), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable updatePayType(PayType payType, Callback<VoidResp> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Sends id, status, name and the caller's sysVersion as a map.
        map.put("payTypeId", payType.payTypeId);
        map.put("payTypeStatus", payType.payTypeStatus);
        map.put("payTypeName", payType.payTypeName);
        map.put("sysVersion", payType.sysVersion);
        return apiProvider.get().updatePayType(KpOperatorApiManager.create(map))
                .compose(transformer())
                .subscribe(resp -> callback.onSuccess(VoidResp.DEFAULT), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadPayTypes(final boolean enabledOnly, final Callback<List<PayType>> callback) {
        final HashMap<String, Object> map = new HashMap<>();
        return apiProvider.get().getPayTypeList(KpOperatorApiManager.create(map))
                .subscribeOn(scheduler)
                .flatMapIterable(payTypeListApiResp -> payTypeListApiResp.data)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(payType -> !enabledOnly || (payType.payTypeStatus & 1L) != 0L).toList()
                .subscribe((io.reactivex.functions.Consumer<List<PayType>>) callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadAllPayTypes(final Callback<List<PayType>> callback) {
        final HashMap<String, Object> map = new HashMap<>();
        // Uses the full-list endpoint but always applies the enabled filter from loadPayTypes.
        return apiProvider.get().getPayTypeListAll(KpOperatorApiManager.create(map))
                .subscribeOn(scheduler)
                .flatMapIterable(payTypeListApiResp -> payTypeListApiResp.data)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(payType -> (payType.payTypeStatus & 1L) != 0L).toList()
                .subscribe((io.reactivex.functions.Consumer<List<PayType>>) callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadUpperCorps(final Callback<List<UpperCorpEntity>> callback) {
        // Only the data part reaches the callback.
        return apiProvider.get().upperCorpList(KpOperatorApiManager.create(new HashMap<>()))
                .compose(transformer())
                .subscribe(resp -> notifyCallback(callback, resp.data), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadUpperLowerShareUrl(long upperCorpId, Callback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        // The upper corporation's id is sent under "corpId".
        params.put("corpId", upperCorpId);
        return apiProvider.get().upperLowerShareUrl(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> notifyCallback(callback, resp.data), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable updateCorporation(Corporation corporation, Callback<VoidResp> callback) {
        // The cached corporation is not reloaded, so getCorporation keeps the old value until
        // loadCorporation runs again.
        return apiProvider.get().updateCorporation(corporation)
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable updateCorporationSetting(CorporationSetting setting, Callback<CorporationSetting> callback) {
        long cloudStoreFlag = setting.cloudStoreFlag;
        // With bit 2 of cloudStoreFlag set, cloudProductSort 2 or 3 is reset to 1. The caller's
        // object is changed in place.
        if ((cloudStoreFlag & 2L) != 0L
                && (setting.cloudProductSort == 3 || setting.cloudProductSort == 2)) {
            setting.cloudProductSort = 1;
        }
        // With bit 0x20 set, sort 4 or 5 is also reset to 1. For example flag 0x22 with sort 5
        // sends sort 1.
        if ((cloudStoreFlag & 0x20L) != 0L
                && (setting.cloudProductSort == 5 || setting.cloudProductSort == 4)) {
            setting.cloudProductSort = 1;
        }
        // After the update succeeds, flatMap fetches a fresh copy of the setting. The cache then
        // takes the server's version rather than the argument.
        return apiProvider.get().updateCorporationSetting(setting)
                .subscribeOn(scheduler)
                .flatMap(this::fetchCorporationSetting)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resp -> onCorporationSettingUpdated(callback, resp), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable updateCorporationNumberDim(CorporationSetting corporationSetting2,
                                                 Callback<VoidResp> callback) {
        // The callback must not be null, and the cached setting is not refreshed.
        return apiProvider.get().updateCorporationNumberDim(corporationSetting2)
                .compose(transformer())
                .subscribe(resp -> callback.onSuccess(VoidResp.DEFAULT), new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable updateCloudAttr(CorpCloudProductAttrReq req, Callback<ApiVoidResp> callback) {
        // Writes the corporation id into the caller's request.
        req.corpId = corpProvider.get().getCorpId();
        return apiProvider.get().cloudAttrUpdate(req)
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable updateProductAttr(List<ProductSetting.Attr> attrList, Callback<VoidResp> callback) {
        // Adds the attribute list to paramsProvider's base map.
        Map<String, Object> params = paramsProvider.get();
        params.put("attrList", attrList);
        return apiProvider.get().updateProductAttr(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    // The reload is only started here. The event right after it fires before fresh
                    // data arrives, and onProductSettingLoaded posts it again once the data is in.
                    loadProductSetting(null);
                    EventDispatcher.getInstance().postEvent(new ProductSettingUpdatedEvent());
                    callback.onSuccess(VoidResp.DEFAULT);
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable updateProductFlag(ProductSetting setting, Callback<VoidResp> callback) {
        // Sends the flag, the step and the caller's sysVersion with the setting id.
        Map<String, Object> params = paramsProvider.get();
        params.put("corpSettingId", setting.corpSettingId);
        params.put("productFlag", setting.productFlag);
        params.put("sysVersion", setting.sysVersion);
        params.put("minNumStep", setting.minNumStep);
        return apiProvider.get().updateProductFlag(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    // The caller's object becomes the cache itself, not a copy, so later edits to
                    // it by the caller reach productSetting.
                    productSetting = setting;
                    EventDispatcher.getInstance().postEvent(new ProductSettingUpdatedEvent());
                    callback.onSuccess(VoidResp.DEFAULT);
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable updateProductPrice(ProductSetting setting, Callback<VoidResp> callback) {
        Map<String, Object> params = paramsProvider.get();
        // Only the price type list is sent.
        params.put("priceTypeList", setting.priceTypeList);
        return apiProvider.get().updateProductPrice(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    // The caller's object becomes the cache itself, as in updateProductFlag.
                    productSetting = setting;
                    EventDispatcher.getInstance().postEvent(new ProductSettingUpdatedEvent());
                    callback.onSuccess(VoidResp.DEFAULT);
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadQrCode(String scene, String cacheKey, long staffId,
                                Callback<byte[]> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", "src/tabbar/route");
        // Sends version "7" and the fixed page with the caller's scene text.
        params.put("kpVersion", "7");
        params.put("scene", scene);
        params.put("width", 0);
        return apiProvider.get().getQrCode(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(qrCode -> {
                    // Caches only non-empty results for the logged-in staff, with scope flag
                    // false. The callback receives the decoded bytes and must not be null.
                    if (!TextUtils.isEmpty(qrCode.data.bytes) &&
                            staffId == SessionManager.getInstance().getStaffId()) {
                        LocalManager.getInstance().saveStringWithScope(cacheKey, qrCode.data.bytes, false);
                    }

                    callback.onSuccess(HashUtils.toBase64Bytes(qrCode.data.bytes));
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadQrCodeBytes(String cacheKey, String scene, Callback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        // With no cache key the tabbar page and version "7" are used. With a key the main page and
        // version "71" are used, and the result is later cached under that key.
        if (TextUtils.isEmpty(cacheKey)) {
            params.put("page", "src/tabbar/route");
            params.put("kpVersion", "7");
        } else {
            params.put("page", "pages/main/route");
            params.put("kpVersion", "71");
        }

        // scene is sent only when non-empty.
        if (!TextUtils.isEmpty(scene)) {
            params.put("scene", scene);
        }
        params.put("width", 0);
        return apiProvider.get().getQrCode(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(qrCode -> {
                    // Caches with scope flag true, and only when a key was given and the text is
                    // non-empty.
                    if (!TextUtils.isEmpty(qrCode.data.bytes) && !TextUtils.isEmpty(cacheKey)) {
                        LocalManager.getInstance().saveStringWithScope(cacheKey, qrCode.data.bytes, true);
                    }

                    if (callback != null) {
                        // The callback receives the text as returned, not decoded bytes.
                        callback.onSuccess(qrCode.data.bytes);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public String getScopedString(long id, String key) {
        // Reads the key for the given user id with scope flag false.
        return LocalManager.getInstance().getStringForUser(key, false, id);
    }

    public String getLocalString(String key) {
        // Reads the key from LocalManager without a user scope.
        return LocalManager.getInstance().getString(key);
    }

    public io.reactivex.disposables.Disposable loadFlowerCodeId(FlowerCodeIdReq req, Callback<FlowerCodeIdResp> callback) {
        // Sends the caller's request object and passes the data through.
        return apiProvider.get().getFlowCodeId(req)
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Used as a flatMap step after updateCorporationSetting. The update response is ignored and
     * only fresh settings are requested.
     */
    private io.reactivex.ObservableSource<ApiResp<CorporationSetting>> fetchCorporationSetting(ApiVoidResp resp) throws Exception {
        HashMap<String, Object> params = new HashMap<>();

        return apiProvider.get().getCorporationSetting(KpOperatorApiManager.create(params));
    }

    public io.reactivex.disposables.Disposable loadStaff(long providerId, Callback<Staff> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", providerId);
        return apiProvider.get().getStaff(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    // The session is updated only when the loaded staff is the current one, but
                    // StaffChangedEvent is posted for every loaded staff.
                    SessionManager.getInstance().updateStaffIfCurrent(resp.data);

                    EventDispatcher.getInstance().postEvent(new SessionManager.StaffChangedEvent());

                    if (callback != null) {
                        // preProcessAuthority runs only when a callback exists, and resp.data must
                        // not be null then.
                        resp.data.preProcessAuthority();
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadWarehouseStaffs(long warehouseId, Callback<List<Staff>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Asks for the staff assigned to one warehouse.
        params.put("warehouseId", warehouseId);
        return apiProvider.get().getWarehouseStaffList(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable loadStoreStaff(long providerId, Callback<List<Staff>> callback) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent as storeId.
        params.put("storeId", providerId);
        return apiProvider.get().queryStoreStaff(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable validateStoreCount(Callback<ApiVoidResp> callback) {
        // The raw response reaches the callback.
        return apiProvider.get().validateStoreCount(KpOperatorApiManager.create(new HashMap<>()))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable deleteTourist(long id, Callback<VoidResp> callback) {
        Map<String, Object> param = new HashMap<>();
        // The callback must not be null.
        param.put("id", id);
        return apiProvider.get().deleteTourist(KpOperatorApiManager.create(param))
                .compose(transformer())
                .subscribe(resp -> {
                    callback.onSuccess(VoidResp.DEFAULT);
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable destroyData(final String verifyCode,
                                  final String phone,
                                  final int destroyType,
                                  final long startTime,
                                  final long endTime,
                                  Callback<CommonResponse> callback) {

        Map<String, Object> params = paramsProvider.get();
        // An account containing "@" is sent as type 2, and any other account, such as a
        // digits-only one, as type 1.
        params.put("type", phone.contains("@") ? 2 : 1);
        params.put("code", verifyCode);
        params.put("account", phone);
        params.put("endTime", endTime);
        params.put("startTime", startTime);
        // Builds on paramsProvider's base map, so corporation-level keys come from there.
        params.put("destroyType", destroyType);

        return apiProvider.get().destroyData(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable checkDestroyData(long startTime, long endTime, Callback<DestroyDataCheckRes> callback) {
        // Sends the same time window that destroyData would use, so the caller can check first.
        Map<String, Object> params = paramsProvider.get();
        params.put("endTime", endTime);
        params.put("startTime", startTime);
        return apiProvider.get().destroyDataCheck(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable validateAssociatedSupplier(long corpId, Callback<CommonResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // The corporation id is sent as upperCorpId.
        params.put("upperCorpId", corpId);
        return apiProvider.get().validateAssociatedSupplier(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public io.reactivex.disposables.Disposable checkStopWarehouse(long warehouseId, Callback<CloseWarehouseResp> callback) {
        Map<String, Object> params = new HashMap<>();
        // The callback receives a CloseWarehouseResp for the warehouse.
        params.put("warehouseId", warehouseId);
        return apiProvider.get().checkStopWarehouse(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public boolean hasMultipleWarehouses() {
        // Counts only warehouses without bit 2, and needs loadWarehouses to have finished first.
        return warehouses.size() > 1;
    }

    /**
     * corporationSetting must be loaded. Bit 1 of departmentFlag enables departments and bit 2
     * is DepartmentFlag.MULTI_WAREHOUSE, the multi-warehouse mode isMultiWarehouse reads.
     */
    public boolean isDepartmentEnabled() {
        return (corporationSetting.departmentFlag & 1L) != 0L;
    }

    public boolean isDepartmentRestricted() {
        // Needs corporationSetting to be loaded, since departmentFlag is read directly.
        return (corporationSetting.departmentFlag & 2L) != 0L;
    }

    public boolean isDepartmentFlag1Set() {
        // Same value as isDepartmentEnabled under another name.
        return isDepartmentEnabled();
    }

    public boolean isDepartmentFlag2Set() {
        // Same value as isDepartmentRestricted under another name.
        return isDepartmentRestricted();
    }

    public io.reactivex.disposables.Disposable updateStaffConfig(int transcript, Callback<StaffConfig> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", corpProvider.get().getStaffId());
        // transcript is sent as the voiceBroadcast mask, in the form onStaffConfigFetched builds.
        params.put("voiceBroadcast", transcript);
        return apiProvider.get().updateStaffConfig(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> saveStaffConfig(callback, resp), new SimpleErrorConsumer(callback));
    }

    private void saveStaffConfig(Callback<StaffConfig> callback, ApiResp<StaffConfig> resp) throws Exception {
        // The response replaces staffConfig even when its data is null.
        staffConfig = resp.data;
        if (callback != null) {
            callback.onSuccess(staffConfig);
        }
    }

    public io.reactivex.disposables.Disposable updateCheckOutConfig(int contentDisplayFlag, Callback<ApiVoidResp> callback) {
        // Sends a copy holding the new flag, so the cached entity changes only after success.
        // staffGenericEntity must be loaded, since the copy is written to.
        StaffGenericEntity entity = SerializeUtil.deepCopy(staffGenericEntity);
        entity.contentDisplayFlag = contentDisplayFlag;
        return apiProvider.get().updateCheckOutConfig(entity)
                .compose(transformer())
                .subscribe(resp -> onCheckOutConfigUpdated(contentDisplayFlag, callback, resp), new SimpleErrorConsumer(callback));
    }

    public int getWarehouseCount() {
        // Counts every staff warehouse including stopped ones, and needs staffWarehouses to be
        // loaded.
        return staffWarehouses.size();
    }

    public int countStaffWarehouses(boolean excludeStopped) {
        List<Warehouse> list = staffWarehouses;
        // Unlike getWarehouseCount, this returns 0 while staffWarehouses is not loaded.
        if (list == null) {
            return 0;
        }
        if (excludeStopped) {
            // Drops warehouses with bit 4 of warehouseStatus set. For example statuses 0, 4 and 6
            // count as 1, because 6 also has bit 4.
            return (int) list.stream().filter(warehouse -> (warehouse.warehouseStatus & 4L) == 0L).count();
        }
        return list.size();
    }

    public List<Warehouse> getWarehousesCached() {
        // Returns a copy of the list that excludes bit 2.
        return SerializeUtil.deepCopy(warehouses);
    }

    public List<Warehouse> getAllWarehouses() {
        return SerializeUtil.deepCopy(allWarehouses);
    }

    public List<Warehouse> getWarehousesWithAll() {
        // Prepends the "all" entry with id 0 to a copy, so the cache keeps no such entry.
        List<Warehouse> warehouseList = SerializeUtil.deepCopy(warehouses);
        addAllWarehouseOption(warehouseList);
        return warehouseList;
    }

    public List<Warehouse> getWarehousesFiltered(boolean outOfStock) {
        if (outOfStock) {
            // outOfStock true filters out bit 4 before copying, and false copies every staff
            // warehouse.
            return SerializeUtil.deepCopy(filterWarehousesByStatus(staffWarehouses, 4));
        } else {
            return SerializeUtil.deepCopy(staffWarehouses);
        }
    }

    public Warehouse getFirstWarehouse() {
        // Returns the first warehouse without bit 2. An empty list throws
        // IndexOutOfBoundsException.
        return warehouses.get(0);
    }

    // 其他调用者使用的名字
    public long getCorpId() {
        // Reads the id from corpProvider each time rather than from the cached corporation.
        return corpProvider.get().getCorpId();
    }

    public List<Warehouse> getWarehouses() {
        // Returns a copy of every staff warehouse, stopped ones included.
        return getWarehousesFiltered(false);
    }

    public List<Warehouse> getWarehouses(boolean outOfStock) {
        // Returns a copy of the staff warehouses, filtered by bit 4 when outOfStock is true.
        return getWarehousesFiltered(outOfStock);
    }

    public List<Warehouse> getWarehouseList(boolean outOfStock) {
        // Same result as getWarehouses(boolean) under another name.
        return getWarehousesFiltered(outOfStock);
    }

    public Warehouse getDefaultWarehouse() {
        // Same as getFirstWarehouse, with the same need for a non-empty list.
        return getFirstWarehouse();
    }

    public boolean isMultiWarehouse() {
        // Reads bit 2 of departmentFlag through isDepartmentRestricted.
        return isDepartmentRestricted();
    }

    public boolean isMultiWarehouseEnabled() {
        // Same result as isMultiWarehouse under another name.
        return isDepartmentRestricted();
    }

    public int getQuantityScale() {
        // Every quantity alias returns qualityPrecision, which is filled from
        // corporationSetting.qualityPrecision.
        return getQualityPrecision();
    }

    public int getQuantityPrecision() {
        return getQualityPrecision();
    }

    public int getPriceScale() {
        // Returns pricePrecision, which is 2 until settings load.
        return getPricePrecision();
    }

    public io.reactivex.disposables.Disposable getPayTypes(boolean enabledOnly, Callback<List<PayType>> callback) {
        // Passes straight to loadPayTypes.
        return loadPayTypes(enabledOnly, callback);
    }

    public io.reactivex.disposables.Disposable getSupplierTradeCollect(long supplierId, Callback<SupplierTradeCollect> callback) {
        // Passes straight to loadSupplierTrade.
        return loadSupplierTrade(supplierId, callback);
    }

    public io.reactivex.disposables.Disposable saveCorporationSetting(CorporationSetting setting, Callback<CorporationSetting> callback) {
        // Goes through updateCorporationSetting, so the same sort normalization and reload apply.
        return updateCorporationSetting(setting, callback);
    }

    public io.reactivex.disposables.Disposable getStaff(long staffId, Callback<Staff> callback) {
        // Goes through loadStaff, so the session update and StaffChangedEvent happen here too.
        return loadStaff(staffId, callback);
    }

    public io.reactivex.disposables.Disposable getStaffList(boolean activeOnly, Callback<List<Staff>> callback) {
        // Uses filterFlag 0 through loadActiveStaffs.
        return loadActiveStaffs(activeOnly, callback);
    }

    public List<Long> getWarehouseIds() {
        // Collects the ids of staff warehouses without bit 4, and returns an empty list while they
        // are not loaded. For example statuses 0, 4 and 2 on ids 1, 2 and 3 give [1, 3].
        List<Long> warehouseIds = new ArrayList<>();
        if (staffWarehouses != null) {
            for (Warehouse warehouse : filterWarehousesByStatus(staffWarehouses, 4)) {
                warehouseIds.add(warehouse.warehouseId);
            }
        }
        return warehouseIds;
    }

    public List<Long> getSumStockWarehouseIds() {
        // Returns the same ids as getWarehouseIds.
        return getWarehouseIds();
    }

    public List<CustomerTag> getCustomerTags() {
        // Returns a copy so callers do not change the cached tag list.
        return SerializeUtil.deepCopy(customerTags);
    }

    public Map<String, List<UnitRule>> getUnitRuleMap() {
        // Returns the cached map itself, not a copy. It is null until rules load.
        return unitRuleMap;
    }

    public boolean hasBrandOrManufacturerAttr() {
        // Reads attributes through CorpDataUtils' ProductSettingRead, not the productSettingRead
        // field of this instance.
        for (ProductSettingRead.AttrRead attrItem : CorpDataUtils.getProductSettingRead().getAttrReadList()) {
            // True as soon as either the brand or the manufacturer attribute is switched on.
            if ((attrItem.getAttrKey().equals("productBrand") || attrItem.getAttrKey().equals("productManufacturer"))
                    && attrItem.getAttrStatus()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Posted only when an earlier product setting existed and bit 0x800 of productFlag changed.
     */
    public static class ProductSettingChangedEvent {
    }

    /**
     * Posted through postEvent each time unit rules are regrouped.
     */
    public static class UnitRulesChangedEvent {
    }

    /**
     * Posted after staffWarehouses load, and only while the session has a current staff.
     */
    public static class StaffWarehousesLoadedEvent {
    }

    public static class WarehouseChangedEvent {
    }

    /**
     * Posted after warehouses and allWarehouses are replaced.
     */
    public static class WarehousesLoadedEvent {
    }

    public static SaleOrderConfig getCorpFlagConfig() {
        // Built once and then kept until clearCorporationSettingCache sets it to null.
        if (corpFlagConfig == null) {
            corpFlagConfig = new SaleOrderConfig();
        }
        SaleOrderConfig corpFlagConfig1 = corpFlagConfig;
        // A mode of 0 is turned into 1 on every call.
        if (corpFlagConfig1.mode == 0) {
            corpFlagConfig1.mode = 1;
        }
        // Without stock-in rights both modes become 1 and both switches are turned off.
        if (!AuthorityUtils.canInStock()) {
            SaleOrderConfig corpFlagConfig2 = corpFlagConfig;
            corpFlagConfig2.primaryMode = 1;
            corpFlagConfig2.secondaryMode = 1;
            corpFlagConfig2.primaryEnabled = false;
            corpFlagConfig2.secondaryEnabled = false;
        }
        // Without either receive right, the primary switch is turned off.
        if (!AuthorityUtils.canFullReceive() && !AuthorityUtils.canPlaceReceive()) {
            corpFlagConfig.primaryEnabled = false;
        }
        // These changes are written into the shared object, so a switch turned off here stays off
        // until the cache is cleared, even if rights change.
        return corpFlagConfig;
    }

    public static SaleOrderConfig getSaleOrderConfig() {
        // Returns the same shared config as getCorpFlagConfig.
        return getCorpFlagConfig();
    }

    /**
     * Posted after every successful loadCorporationSetting.
     */
    public static class CorporationSettingLoadedEvent {
    }

    /**
     * Posted by onProductSettingLoaded, updateProductAttr, updateProductFlag and
     * updateProductPrice.
     */
    public static class ProductSettingUpdatedEvent {
    }

    /**
     * Posted after onCorporationLoaded updates the session values.
     */
    public static class CorporationUpdatedEvent {
    }

    public static class ShowStatusEvent {
        public boolean show;

        public ShowStatusEvent(boolean show) {
            this.show = show;
        }
    }

    /**
     * Posted when a staff-filtered store list replaces assignedStores.
     */
    public static class AssignedStoresEvent {
    }

    /**
     * Posted when an unfiltered store list replaces stores and enabledStores.
     */
    public static class AllStoresLoadedEvent {
    }

    public static class SettingResetEvent {

    }

    /**
     * Posted after customerTags is replaced and before the callback runs.
     */
    public static class CustomerTagsLoadedEvent {

    }

    /**
     * Posted on EventBus's default bus, not through EventDispatcher.
     */
    public static class ProAttrLoadedEvent {

    }


    /**
     * action is 1 from addCustomer, 2 or 3 from updateCustomer, and 3 from mergeCustomer. Only
     * addCustomer sets flag.
     */
    public static class CustomerChangedEvent {
        public int action;
        public boolean flag;
        public long customerId;

        public CustomerChangedEvent(int action) {
            this.action = action;
        }
    }

    /**
     * action is 1 for a new company, 2 for an edited company or a member added or removed, and 3
     * for a deleted company.
     */
    public static class CompanyMemberChangedEvent {
        public int action;
        public long corpId;
        public long companyId;

        public CompanyMemberChangedEvent(int action, long corpId, long companyId) {
            this.action = action;
            this.corpId = corpId;
            this.companyId = companyId;
        }
    }

    /**
     * The constructor is package-private, so only code in this package builds these events. action
     * is 1 for add (with id 0), 2 for update and 3 for delete.
     */
    public static class SupplierChangedEvent {
        public long supplierId;
        public int action;

        SupplierChangedEvent(long supplierId, int action) {
            this.supplierId = supplierId;
            this.action = action;
        }
    }

    public static class SearchKeywordEvent {
        public String keyword;

        public SearchKeywordEvent(String keyword) {
            this.keyword = keyword;
        }
    }

    public static class StaffConfigEvent {
    }

    /**
     * unbindPort uses the empty constructor, so events from this class carry no port id or
     * operator name.
     */
    public static class PortUnboundEvent {
        public long portId;
        public String operatorName;

        public PortUnboundEvent() {
        }

        public PortUnboundEvent(long portId, String operatorName) {
            this.portId = portId;
            this.operatorName = operatorName;
        }
    }

    /**
     * Returns the fields themselves, with no copy, from the manager DataManager holds, so the read
     * wrappers see each replacement as soon as it is stored.
     */
    public static class CorporationSettingProvider implements SessionProvider {

        @Override
        public ProductSetting getProductSetting() {
            return DataManager.getInstance().getCorporationManager().productSetting;
        }

        @Override
        public CorporationSetting getCorporationSetting() {
            return DataManager.getInstance().getCorporationManager().corporationSetting;
        }

        @Override
        public Corporation getCorporation() {
            return DataManager.getInstance().getCorporationManager().corporation;
        }
    }

    @Override
    public void load() {
        // 加载币种信息
        loadCurrencies(null);
        // 加载商家设置
        loadCorporation(null);
        // 加载商家配置
        loadCorporationSetting(null);
        // 加载产品配置
        loadProductSetting(null);
        // 加载仓库列表
        loadWarehouses(null);
        // 加载启动的仓库
        loadStartWarehouses(null);
        // 加载门店列表
        loadStores(null);
        // 加载员工具有的门店
        loadStoresForStaff(null);
        // 加载商家信息（商家装修）
        loadMerchantInfo(Collections.singletonList(220006));

        // When the server has no staff configuration, the handler writes one back built from
        // locally stored voice flags.
        loadStaffConfig();

        loadStaffGenericConfig();

        loadServiceFees(null);

        // Industry images are loaded here, although isReady does not wait for them.
        loadIndustryImages(null);

        loadCustomerTags(null);

        loadUnitRules(null);

        // Only starts the request, so the extra URL list is set whenever the response arrives.
        loadAppProperties();

        loadProAttrConst();

        // This result fills industryConfig, the last of the fields isReady checks.
        loadCorpTemplate();
    }

    @Override
    public boolean isReady() {
        // All twelve fields must be non-null. enabledStores, merchantInfo, serviceFees and
        // industryImages are not checked.
        boolean ready = productSetting != null && corporation != null && corporationSetting != null
                && warehouses != null && staffWarehouses != null && stores != null && assignedStores != null
                && customerTags != null && unitRuleMap != null && staffConfig != null
                && staffGenericEntity != null && industryConfig != null;
        if (!ready) {
            // Any missing field restarts every load, including ones already cached. Repeated calls
            // while loads are still running start the requests again.
            load();
        }
        return ready;
    }

    public io.reactivex.disposables.Disposable loadStoresForStaff(final Callback<List<Store>> callback) {
        // The session staff id is read when the call is made, so this must run after login.
        return loadStoresByUse(Boolean.TRUE, SessionManager.getInstance().getStaffId(), callback);
    }

    @Override
    public void clear() {
        // Only the staff-specific lists and the static flag config are dropped, so isReady reports
        // false and triggers a reload on its next check. The corporation-wide caches are kept.
        staffWarehouses = null;
        assignedStores = null;
        clearCorporationSettingCache();
    }

    private void onWarehouseListLoaded(Callback<List<Warehouse>> callback, ApiRespList<Warehouse> listResp)
            throws Exception {
        List<Warehouse> data = listResp.data;
        // A null list is replaced by an empty one and written back into the response, so the
        // callback and the caches never see null.
        if (data == null) {
            data = listResp.data = new ArrayList<>();
        }
        if (callback != null) {
            // The callback runs before the fields are replaced, so a getter called inside it still
            // returns the earlier warehouses.
            callback.onSuccess(data);
        }
        // Statuses 0, 2 and 3 keep only the 0 warehouse here, because 2 and 3 both have bit 2,
        // while allWarehouses keeps all three.
        warehouses = filterWarehousesByStatus(data, 2);
        allWarehouses = data;

        EventDispatcher.getInstance().postEvent(new WarehousesLoadedEvent());
    }

    private void onStaffWarehousesLoaded(Callback<List<Warehouse>> callback, ApiRespList<Warehouse> resp)
            throws Exception {
        List<Warehouse> data = resp.data;
        if (data == null) {
            // A null list becomes an empty one, which lets countStaffWarehouses tell "loaded but
            // empty" apart from "not loaded".
            data = resp.data = new ArrayList<>();
        }
        if (callback != null) {
            callback.onSuccess(data);
        }
        // Replaced after the callback runs, as in onWarehouseListLoaded.
        staffWarehouses = data;
        if (SessionManager.getInstance().getCurrentStaff() != null) {
            EventDispatcher.getInstance().postEvent(new StaffWarehousesLoadedEvent());
        }
    }

    private void onCorporationLoaded(Callback<Corporation> callback, ApiResp<Corporation> resp)
            throws Exception {
        // resp.data must not be null, since its logo and name are read at once.
        corporation = resp.data;
        corpProvider.get().setCorpLogo(corporation.corpLogo);
        corpProvider.get().setCorpName(corporation.corpName);

        EventDispatcher.getInstance().postEvent(new CorporationUpdatedEvent());

        // The session is saved after the name and logo are copied into corpProvider, so the stored
        // session holds the new values. The callback runs last.
        SessionManager.getInstance().saveSession();
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    private void onStoreListLoaded(Long staffId, Callback<List<Store>> callback, ApiRespList<Store> listResp)
            throws Exception {
        List<Store> items = listResp.data;
        // A null list becomes an empty list written back into the response.
        if (items == null) {
            items = listResp.data = new ArrayList<>();
        }
        // A null staffId marks the unfiltered list, and any other value marks the assigned stores
        // of a staff.
        if (staffId == null) {
            stores = items;
            // Drops stores whose status equals exactly 2. For example statuses 1, 2 and 3 keep the
            // 1 and 3 stores.
            enabledStores = filterStoresByStatus(stores, 2);
            EventDispatcher.getInstance().postEvent(new AllStoresLoadedEvent());
        } else {
            assignedStores = items;
            EventDispatcher.getInstance().postEvent(new AssignedStoresEvent());

        }
        if (callback != null) {
            // The callback receives the list after it has been cached.
            callback.onSuccess(listResp.data);
        }
    }

    private void onCorporationSettingLoaded(Callback<CorporationSetting> callback,
                                            ApiResp<CorporationSetting> resp) throws Exception {
        // Clears the static flag config first, so the next getCorpFlagConfig rebuilds it.
        clearCorporationSettingCache();

        // The currency check must run before the field is overwritten. The first load has no
        // earlier value, so it never clears the currency cache.
        boolean refreshPriceCache = corporationSetting != null && resp.data != null &&
                corporationSetting.currencyType != resp.data.currencyType;
        corporationSetting = resp.data;
        // resp.data must not be null, since both precisions are read from it.
        pricePrecision = corporationSetting.pricePrecision;
        qualityPrecision = corporationSetting.qualityPrecision;
        if (refreshPriceCache) {
            LocaleUtils.clearCurrencyCache();
        }
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
        // Posted after the callback, so a callback cannot rely on listeners having seen the new
        // setting yet.
        EventDispatcher.getInstance().postEvent(new CorporationSettingLoadedEvent());
    }

    private void onProductSettingLoaded(Callback<ProductSetting> callback, ApiResp<ProductSetting> resp)
            throws Exception {
        // The change event is sent only when an earlier setting exists and bit 0x800 differs. For
        // example 0x800 becoming 0 posts it, and a first load never does.
        if (productSetting != null && (productSetting.productFlag & 0x800L)
                != (resp.data.productFlag & 0x800L)) {
            postEvent(new ProductSettingChangedEvent());
        }
        productSetting = resp.data;
        // Each price type gets its list position as index, so three types get 0, 1 and 2.
        for (int i = 0; i < productSetting.priceTypeList.size(); ++i) {
            productSetting.priceTypeList.get(i).index = i;
        }
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
        // Posted after the callback, like the other load handlers.
        EventDispatcher.getInstance().postEvent(new ProductSettingUpdatedEvent());
    }

    private void onWarehouseStatusUpdated(Callback<VoidResp> callback, ApiVoidResp resp) throws Exception {
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
        // Only the staff warehouse list is reloaded after a status change.
        loadStartWarehouses(null);
    }

    private void onCustomerTagsLoaded(final Callback<List<CustomerTag>> callback, ApiRespList<CustomerTag> resp)
            throws Exception {
        // Stored as given, even when null, which keeps isReady false.
        customerTags = resp.data;

        EventDispatcher.getInstance().postEvent(new CustomerTagsLoadedEvent());

        if (callback != null) {
            callback.onSuccess(resp.data);
        }
    }

    private void onUnitRuleListLoaded(Callback<List<UnitRule>> callback,
                                      ApiRespList<UnitRule> ruleListResp) throws Exception {
        // Groups rules by priceUnitName. For example rules (box, pcs), (box, kg) and (bag, pcs)
        // give box with two rules and bag with one.
        unitRuleMap = com.annimon.stream.Stream.of(ruleListResp.data).collect(Collectors.groupingBy(unitRule -> unitRule.priceUnitName));
        postEvent(new UnitRulesChangedEvent());
        // notifyCallback receives the flat list, not the map.
        notifyCallback(callback, ruleListResp.data);
    }

    private void onIndustryConfigFetched(ApiResp<IndustryConfig> resp) throws Exception {
        // Stored as given; a null result keeps isReady false.
        industryConfig = resp.data;
    }

    private void onStaffGenericLoaded(ApiResp<StaffGenericEntity> resp) throws Exception {
        staffGenericEntity = resp.data;
        // Also saved locally under "local.staff.generic.config" with scope flag false.
        LocalManager.getInstance().saveObjectWithScope("local.staff.generic.config", staffGenericEntity, false);
    }

    private void onStaffConfigFetched(ApiResp<StaffConfig> resp) throws Exception {
        staffConfig = resp.data;
        // Only when the server returns no configuration is a mask built from stored string flags
        // and sent back through updateStaffConfig, whose response then fills staffConfig.
        if (staffConfig == null) {
            int mask = 0;
            // Boolean.parseBoolean is true only for the text "true" in any case. The stored
            // receive flag defaults to "true" and sets bit 1.
            if (Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefaultWithScope("local.order.receive.voice", false, "true"))) {
                mask |= 1;
            }
            // The pay flag defaults to "true" and sets bit 2, and the pay_money flag defaults to
            // "false" and sets bit 4.
            if (Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefaultWithScope("local.order.pay.voice", false, "true"))) {
                mask |= 2;
            }
            if (Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefaultWithScope("local.order.pay_money.voice", false, "false"))) {
                mask |= 4;
            }
            // The send_product default comes from getSendProductVoiceFlag and sets bit 8.
            if (Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefaultWithScope("local.order.send_product.voice", false, getSendProductVoiceFlag()))) {
                mask |= 8;
            }
            // The tourist flag defaults to "true" and sets bit 0x10. With nothing stored and a
            // "false" send default the mask is 1 | 2 | 0x10, which is 19.
            boolean touristVoice = Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefaultWithScope("local.tourist.voice", false, "true"));
            if (touristVoice) {
                mask |= 0x10;
            }
            // No callback is given, so the result only shows up in staffConfig through
            // saveStaffConfig.
            updateStaffConfig(mask, null);
        }
    }

    private void onServiceFeesLoaded(Callback<List<ServiceFee>> callback,
                                     ApiRespList<ServiceFee> resp) throws Exception {
        List<ServiceFee> items = resp.data;
        // Stored as given, so getServiceFees returns an empty new list while the data is null.
        serviceFees = items;
        if (callback != null) {
            callback.onSuccess(items);
        }
    }

    private void saveMerchantInfo(ApiResp<MerchantInfo> resp) throws Exception {
        // Stored as given; merchantInfo is not part of isReady.
        merchantInfo = resp.data;
    }

    private void onIndustryImagesLoaded(Callback<List<IndustryImage>> callback, ApiRespList<IndustryImage> resp)
            throws Exception {
        List<IndustryImage> images = resp.data;
        // Stored as given; getIndustryImages returns an empty new list while it is null.
        industryImages = images;
        if (callback != null) {
            callback.onSuccess(images);
        }
    }

    private void onGuestPriceUpdated(long customerTagId,
                                     long guestPriceId,
                                     double customerTagPriceRatio,
                                     Callback<VoidResp> callback,
                                     ApiVoidResp resp) throws Exception {
        // Needs corporationSetting to be loaded. Tag 0 stores the price id and clears the tag,
        // while a tag only replaces guestTagId.
        if (customerTagId == 0L) {
            corporationSetting.guestPriceId = guestPriceId;
            corporationSetting.guestTagId = 0L;
        } else {
            corporationSetting.guestTagId = customerTagId;
        }
        OrderManager orderManager = DataManager.getInstance().getOrderManager();
        ShoppingCart cart = orderManager.getCart();
        // The cart is reset only when it is a visitor cart with no products, so a cart holding
        // items keeps its prices.
        if (cart.isVisitor() && cart.productCount == 0) {
            orderManager.clearCartPriceCache();
            // Read again after the price cache is cleared, so the later edits act on the cart as
            // it is after the clear.
            cart = orderManager.getCart();
            List<ProductSettingRead.PriceTypeRead> list = getProductSettingRead().getPriceTypeReadList();
            int priceIndex = 0;
            // Finds the position of guestPriceId among the price types and falls back to 0. For
            // example ids 11, 12 and 13 with guestPriceId 13 give index 2.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getPriceTypeId() == guestPriceId) {
                    priceIndex = i;
                    break;
                }
            }
            // Tag and ratio are reset to 0 and 1.0 first, and the tag branch below sets them
            // again.
            cart.customerTagId = 0L;
            cart.customerTagPriceRatio = 1.0;
            cart.customerDefaultPriceIndex = priceIndex;
            if (customerTagId == 0L) {
                // Only the price index is kept in StringCache, so no tag key is written for this
                // case.
                StringCache.getInstance().put("shoppingCartPriceIndex", "" + priceIndex, false);
            } else {
                // The index, tag id and ratio are all written to StringCache as text and copied
                // onto the cart.
                StringCache.getInstance().
                        put("shoppingCartPriceIndex", "" + priceIndex, false);
                StringCache.getInstance().
                        put("shoppingCartPriceTagId", "" + customerTagId, false);
                StringCache.getInstance().
                        put("shoppingCartPriceTagRatio", "" + customerTagPriceRatio, false);
                cart.customerTagId = customerTagId;
                cart.customerTagPriceRatio = customerTagPriceRatio;
            }
            // The cart is stored before CartUpdateEvent is posted, so listeners read the new cart.
            orderManager.setCart(cart);
            OrderManager.CartUpdateEvent event = new OrderManager.CartUpdateEvent(cart);
            EventDispatcher.getInstance().postEvent(event);
        }
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private void onStaffUpdated(Callback<VoidResp> callback, Staff staff, ApiVoidResp resp) throws Exception {
        // The callback must not be null and runs before the session refresh.
        callback.onSuccess(VoidResp.DEFAULT);

        if (staff.staffId == SessionManager.getInstance().getStaffId()) {
            SessionManager.getInstance().refreshStaff();
            // Editing oneself can change assigned warehouses and stores, so both are reloaded.
            loadStartWarehouses(null);
            loadStoresForStaff(null);
        }
    }

    private void onCheckOutConfigUpdated(int contentDisplayFlag, Callback<ApiVoidResp> callback, ApiVoidResp resp) throws Exception {
        // The sent flag is copied into the cached entity only after success, then saved locally.
        staffGenericEntity.contentDisplayFlag = contentDisplayFlag;
        LocalManager.getInstance().saveObjectWithScope("local.staff.generic.config", staffGenericEntity, false);
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    private void onCorporationSettingUpdated(Callback<CorporationSetting> callback,
                                             ApiResp<CorporationSetting> resp) throws Exception {
        // Requests an offline sync first, then replaces the cached setting with the fresh server
        // copy and clears the static flag config.
        OfflineSyncManager.getInstance().requestSync();
        corporationSetting = resp.data;
        clearCorporationSettingCache();
        // The callback must not be null.
        callback.onSuccess(resp.data);
    }

    static void clearCorporationSettingCache() {
        // Drops the static config so the next getCorpFlagConfig builds a new one.
        corpFlagConfig = null;
    }

    public io.reactivex.disposables.Disposable saveStore(final Store store, Callback<ApiVoidResp> callback) {
        return apiProvider.get().saveStore(store)
                .compose(transformer())
                .subscribe(resp -> onStoreSaved(store, callback, resp), new SimpleErrorConsumer(callback));
    }

    private void onStoreSaved(Store store, Callback<ApiVoidResp> callback, ApiVoidResp resp) throws Exception {
        // A new store with no id is never treated as assigned, so it causes no reload.
        if (containsAssignedStore(store)) {
            loadStoresForStaff(null);
        }
        if (callback != null) {
            callback.onSuccess(resp);
        }
    }

    private boolean containsAssignedStore(Store store) {
        // storeId is boxed, so null is checked first and ids are compared with equals rather than
        // ==.
        if (store.storeId == null) {
            return false;
        }

        // Needs assignedStores to be loaded, since the loop reads it without a check.
        for (Store assignedStore : assignedStores) {
            if (store.storeId.equals(assignedStore.storeId)) {
                return true;
            }
        }

        return false;
    }

    // 超过重试次数或扫码已有结果时停止轮询
    private boolean isScanOrderDone(long count, ApiResp<ServerOrderScanResult> resp) throws Exception {
        // Every check counts as one attempt, whatever the response says. Polling stops once the
        // count reaches the limit or the result is 2, 4 or 5. Any other result keeps it going.
        // resp.data must be non-null here because its result is read.
        return ++scanRetryCount >= count || resp.data.result == 2 || resp.data.result == 4 || resp.data.result == 5;
    }

    private void onScanResultLoaded(Callback<ServerOrderScanResult> callback, long maxRetry,
                                    ApiResp<ServerOrderScanResult> resp) throws Exception {
        if (callback != null) {
            // lastTry is true when the shared counter has reached maxRetry at the time the
            // callback runs. A poll that stops early on result 2, 4 or 5 usually reports false.
            resp.data.lastTry = scanRetryCount == maxRetry;
            callback.onSuccess(resp.data);
        }
    }

    /**
     * One counter is shared by every scan poll that this instance runs.
     */
    private int scanRetryCount = 0;

    public static List<Store> addAllStoreOption(List<Store> stores) {
        // The "all" entry keeps Store's default id and takes its name from resources.
        Store store = new Store();
        store.storeName = AppConfig.getInstance().getResources().getString(R.string.all_store);
        // Inserted at the start of the caller's list, which must allow adds. The same list is
        // returned.
        stores.add(0, store);

        return stores;
    }

    public static List<Warehouse> addAllWarehouseOption(List<Warehouse> warehouses) {
        Warehouse warehouse = new Warehouse();
        warehouse.warehouseName = AppConfig.getInstance().getResources().getString(R.string.all_warehouse);
        // Id 0 marks the "all" entry, which the caller's list gets at position 0.
        warehouse.warehouseId = 0L;
        warehouses.add(0, warehouse);

        return warehouses;
    }

    public List<Store> getStores() {
        // Returns a copy of the unfiltered store list.
        return SerializeUtil.deepCopy(stores);
    }

    /**
     * The stores whose storeStatus is not 2, as filtered when the store list loads.
     */
    public List<Store> getEnabledStores() {
        return SerializeUtil.deepCopy(enabledStores);
    }

    public List<Store> getAssignedStores() {
        // Returns a copy of the stores assigned to the session staff.
        return SerializeUtil.deepCopy(assignedStores);
    }

    public List<Warehouse> filterWarehousesByStatus(List<Warehouse> input, int statusMask) {
        List<Warehouse> result = new ArrayList<>();
        for (Warehouse item : input) {
            // Keeps items that share no bit with the mask. With mask 4, status 5 is dropped and
            // status 2 is kept.
            if ((item.warehouseStatus & statusMask) == 0L) {
                result.add(item);
            }
        }
        return result;
    }

    public List<Store> filterStoresByStatus(List<Store> input, int status) {
        List<Store> result = new ArrayList<>();
        for (Store item : input) {
            // Compares exact values rather than bits, so with status 2 a store of status 3 is kept
            // even though it has bit 2.
            if (item.storeStatus != status) {
                result.add(item);
            }
        }
        return result;
    }

    public Store getEnabledStore() {
        // Returns the first store whose status is exactly 1, or null when none is. stores must be
        // loaded.
        for (Store store : stores) {
            if (store.storeStatus == 1) {
                return store;
            }
        }
        return null;
    }

    public List<IndustryImage> getIndustryImages() {
        // Returns an empty new list while images are not loaded, otherwise the cached list itself.
        return industryImages == null ? new ArrayList<>() : industryImages;
    }

    public Customer.CustomerInfo getCustomerInfo() {
        // Holds the tourist info parsed from the most recent customer page that carried it.
        return customerInfo;
    }

    public io.reactivex.disposables.Disposable loadIndustryImages(Callback<List<IndustryImage>> callback) {
        // The result is cached before the callback runs.
        return apiProvider.get().getIndustryImage(KpOperatorApiManager.create(new HashMap<>()))
                .compose(transformer())
                .subscribe(t -> onIndustryImagesLoaded(callback, t), new SimpleErrorConsumer(callback));
    }

    public IndustryConfig getIndustryConfig() {
        // Returns a copy; the field is null until loadCorpTemplate succeeds.
        return SerializeUtil.deepCopy(industryConfig);
    }
}
