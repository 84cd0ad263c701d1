/*
 * Wraps the product API calls used by the operator screens. Each public request method builds its
 * parameters, subscribes through transformer(), and returns the Disposable; results go to a
 * Callback and errors to SimpleErrorConsumer. Paged lists are served by PageLoader instances. Some
 * are shared fields, picked by a flag, and some are created new on each call. A combo working set
 * is kept in two structures, the subProducts list and the comboSkuMap index keyed by skuId.
 * setSubProducts and mergeComboDetails fill it, other methods edit or read it, and each change
 * posts ProductChangedEvent. Successful writes post ProductActionEvent or ProductIdEvent through
 * postEvent.
 */
package com.cytatix.operator.data;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.cytatix.operator.data.ui.BasePresenter;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.BatchProductPageReq;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CheckBatchUpdateProduct;
import com.cytatix.operator.pojo.CheckProductNameAndNumber;
import com.cytatix.operator.pojo.CombineSkuRes;
import com.cytatix.operator.pojo.ComboProductData;
import com.cytatix.operator.pojo.CopyProduct;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductRecycle;
import com.cytatix.operator.pojo.ProductSKuStockReq;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductSkuStock;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.ProductSum;
import com.cytatix.operator.pojo.ReStock;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.SubPriceEntity;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiRespExtPageList;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.SetCopySettingModel;
import com.cytatix.operator.remote.model.request.EditBatchStockRequest;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;
import com.cytatix.operator.remote.model.request.FastCpProductRequest;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage2;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.request.ProductRecordPageRequest;
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest;
import com.cytatix.operator.remote.model.request.SearchProductForInventoryPage;
import com.cytatix.operator.remote.model.response.CopyProductExt;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.SerializeUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import retrofit2.http.Body;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * apiProvider, paramsProvider, corpProvider, transformer(), notifyCallback and postEvent all come
 * from BasePresenter. No lock guards the two combo fields below, so a caller that touches them
 * from more than one thread has to order those calls itself.
 */
public class ProductManager extends BasePresenter {

    /**
     * Combo sub products currently held. setSubProducts stores the caller's list by reference, so
     * edits made here also change that list. It stays null until setSubProducts, mergeComboDetails
     * or getSubProducts assigns it.
     */
    private List<SubProduct> subProducts = null;
    /**
     * Index over subProducts by skuId, used for direct lookup. setSubProducts creates it only when
     * its list has at least one element, and mergeComboDetails creates it when it or subProducts
     * is null. Any method that dereferences it without a null check relies on one of those having
     * run first.
     */
    private LongSparseArray<SubProduct> comboSkuMap = null;

    /**
     * One shared loader, returned by getProductPager for every flag other than 2 and 3, so all
     * users of that flag share its paging state.
     */
    private final PageLoader<ProductExtend> productPager = new PageLoader<ProductExtend>("ProductManager") {
        @Override
        public Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest pageRequest) {
            // The cast requires the caller to hand the loader a ProductPageRequest. Any other
            // PageRequest subtype throws ClassCastException here, before any network call.
            ProductPageRequest request = (ProductPageRequest) pageRequest;
            // Overwritten on every page request, so the warehouse ids always come from the
            // corporation manager at request time, even if the caller reuses the request object
            // across pages.
            request.sumStockWarehouseIds = DataManager.getInstance().getCorporationManager().getSumStockWarehouseIds();
            return apiProvider.get().getProductPageList(request);
        }

        // For each entry in state.items that has a saleProduct, getTotalQty is invoked. Its return
        // value is dropped, so whatever this pass achieves happens inside saleProduct. Entries
        // whose saleProduct is null are skipped.
        @Override protected void onDataLoaded(PageState<ProductExtend> state, ApiRespPageList<ProductExtend> resp) {
            for (ProductExtend extend : state.items) {
                if (extend.saleProduct != null) {
                    extend.saleProduct.getTotalQty();
                }
            }
        }
    };

    /**
     * Loader chosen by getProductPager for flag 2. It injects the same warehouse ids but does not
     * override onDataLoaded, so getTotalQty is not invoked on its items.
     */
    private final PageLoader<ProductExtend> stockProductPager = new PageLoader<ProductExtend>("ProductManager") {
        @Override
        public Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest pageRequest) {
            ProductPageRequest request = (ProductPageRequest) pageRequest;
            request.sumStockWarehouseIds = DataManager.getInstance().getCorporationManager().getSumStockWarehouseIds();
            return apiProvider.get().getStockProductPageList(request);
        }
    };

    /**
     * Loader chosen by getProductPager for flag 3. Apart from the API endpoint it matches
     * stockProductPager.
     */
    private final PageLoader<ProductExtend> transferProductPager = new PageLoader<ProductExtend>("ProductManager") {
        @Override
        public Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest pageRequest) {
            ProductPageRequest request = (ProductPageRequest) pageRequest;
            request.sumStockWarehouseIds = DataManager.getInstance().getCorporationManager().getSumStockWarehouseIds();
            return apiProvider.get().getTransferProductPageList(request);
        }
    };

    /**
     * Loader returned by getProductRecordPager for flag 1. It expects a ProductRecordPageRequest
     * and, unlike the product pagers, sets no warehouse ids.
     */
    private final PageLoader<ProductExtend> productRecordPager = new PageLoader<ProductExtend>("ProductManager") {
        @Override
        public Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest pageRequest) {
            ProductRecordPageRequest request = (ProductRecordPageRequest) pageRequest;
            return apiProvider.get().getProductRecordPageList(request);
        }

        @Override protected void onDataLoaded(PageState<ProductExtend> state, ApiRespPageList<ProductExtend> resp) {
            for (ProductExtend extend : state.items) {
                if (extend.saleProduct != null) {
                    extend.saleProduct.getTotalQty();
                }
            }
        }
    };

    /**
     * Loader returned by getProductRecordPager for every flag except 1. Its onDataLoaded override
     * is empty, so no per-item pass runs after a page loads.
     */
    private final PageLoader<ProductExtend> stockProductRecordPager = new PageLoader<ProductExtend>("ProductManager") {
        @Override
        public Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest pageRequest) {
            ProductRecordPageRequest request = (ProductRecordPageRequest) pageRequest;
            return apiProvider.get().getStockProductRecordPageList(request);
        }

        @Override protected void onDataLoaded(PageState<ProductExtend> state, ApiRespPageList<ProductExtend> resp) {
        }
    };

    /**
     * Shared recycle-bin loader. The request is cast inline, so it must be a ProductPageRequest.
     */
    private final PageLoader<ProductRecycle> recycleProductPager = new PageLoader<ProductRecycle>("ProductManager") {
        @Override public Observable<ApiRespPageList<ProductRecycle>> requestPage(PageRequest pageRequest) {
            return apiProvider.get().getProductRecyclePageList((ProductPageRequest) pageRequest);
        }
    };

    /**
     * Same request preparation and per-item getTotalQty pass as productPager, but it reads the
     * last-bought product list.
     */
    private final PageLoader<ProductExtend> lastBuyProductPager = new PageLoader<ProductExtend>("ProductManager") {
        @Override
        public Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest pageRequest) {
            ProductPageRequest request = (ProductPageRequest) pageRequest;
            request.sumStockWarehouseIds = DataManager.getInstance().getCorporationManager().getSumStockWarehouseIds();
            return apiProvider.get().getLastBuyProductPageList(request);
        }

        @Override protected void onDataLoaded(PageState<ProductExtend> state, ApiRespPageList<ProductExtend> resp) {
            for (ProductExtend extend : state.items) {
                if (extend.saleProduct != null) {
                    extend.saleProduct.getTotalQty();
                }
            }
        }
    };

    /**
     * Returns the shared instance, so every caller pages through the same state.
     * getReplenishmentPager and the stock pagers further down instead build a fresh loader on each
     * call.
     */
    public PageLoader<ProductExtend> getLastBuyProductPager() {
        return lastBuyProductPager;
    }

    /**
     * Only flag 1 selects productRecordPager. For example 0, 2 or -1 all give
     * stockProductRecordPager.
     */
    public PageLoader<ProductExtend> getProductRecordPager(int flag) {
        return flag == 1 ? productRecordPager : stockProductRecordPager;
    }

    /**
     * Flag 2 gives stockProductPager and flag 3 gives transferProductPager. Every other value, for
     * example 0 or 1, falls through to productPager.
     */
    public PageLoader<ProductExtend> getProductPager(int flag) {
        PageLoader<ProductExtend> pager = productPager;
        if (flag == 2) {
            pager = stockProductPager;
        } else if (flag == 3) {
            pager = transferProductPager;
        }
        return pager;
    }

    /**
     * Uses the same flag mapping as getProductPager, so a list and its sum hit matching endpoints.
     * Each branch returns at once, and any flag other than 2 or 3 uses getProductPageSum. callback
     * must be non-null, since onSuccess is called on it directly.
     */
    public Disposable getProductPageSum(int flag, ProductPageRequest request, final Callback<ProductSum> callback) {
        if (flag == 2) {
            return apiProvider.get().getProductPageSumForStock(request).compose(transformer())
                    .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
        }
        if (flag == 3) {
            return apiProvider.get().getProductPageSumForTransfer(request).compose(transformer())
                    .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
        }
        return apiProvider.get().getProductPageSum(request).compose(transformer())
                .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * Builds a new loader on every call, so paging state does not carry over between callers.
     * Requests must be ReplenishmentProductRequest or the cast in requestPage throws.
     */
    public PageLoader<ReStock> getReplenishmentPager() {
        return new PageLoader<ReStock>("ProductManager") {
            @Override
            public Observable<ApiRespPageList<ReStock>> requestPage(PageRequest pageRequest) {
                return apiProvider.get().getReplenishmentList((ReplenishmentProductRequest) pageRequest);
            }
        };
    }

    /**
     * Both parameters are read from category, so category must be non-null. The callback receives
     * only the list in the response's data.
     */
    public Disposable getCategoryProductCount(Category category, final Callback<List<Category>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", category.categoryId);
        params.put("categoryLevel", category.categoryLevel);
        return apiProvider.get().getCategoryProductCount(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe(list -> callback.onSuccess(list.data), new SimpleErrorConsumer(callback));
    }

    /**
     * On success onCategoryNameLoaded handles the list, which also posts an event. Errors go only
     * to SimpleErrorConsumer.
     */
    public Disposable queryCategoryName(String categoryName, final Callback<List<Category>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("categoryName", categoryName);
        return apiProvider.get().queryCategoryName(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe(list -> onCategoryNameLoaded(callback, list), new SimpleErrorConsumer(callback));
    }

    /**
     * Posts ProductActionEvent type 2 after delivery, whether or not a callback was supplied.
     */
    private void onCategoryNameLoaded(Callback<List<Category>> callback, ApiRespList<Category> listResp) {
        if (callback != null) {
            callback.onSuccess(listResp.data);
        }
        postEvent(new ProductActionEvent(2));
    }

    /**
     * Delegates with a null corporation id, which is sent as the corpId parameter.
     */
    public Disposable initProductFilter(Callback<ProductSearchCategoryList> callback) {
        return initProductFilter(null, callback);
    }

    /**
     * upperCorpId may be null. It is put into the map as is, under the key corpId.
     */
    public Disposable initProductFilter(Long upperCorpId, Callback<ProductSearchCategoryList> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("corpId", upperCorpId);
        return apiProvider.get().initProductFilter(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * containSaleStaff is sent under the key sysBarCodeFilter. The map step runs
     * initSkuUnitPriceMap on the returned product before transformer(), so the callback receives
     * the whole ApiRespExt with its product already prepared. A null data in the response would
     * fail inside map and reach the error consumer.
     */
    public Disposable getCpProduct(long upperCorpId, long productId, boolean containSaleStaff, final Callback<ApiRespExt<Product, List<ProductSetting.Attr>>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("upperCorpId", upperCorpId);
        map.put("productId", productId);
        map.put("sysBarCodeFilter", containSaleStaff);
        map.put("interfaceVersion", 1);
        return apiProvider.get().getCpProduct(KpOperatorApiManager.create(map)).map(resp -> {
            resp.data.initSkuUnitPriceMap();
            return resp;
        }).compose(transformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * On success the callback gets VoidResp.DEFAULT first. After that, ProductActionEvent type 2
     * carrying productId is posted (see onUpdateOnLineSuccess).
     */
    public Disposable updateProductOnLine(long productId, boolean shelves, final Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("shelves", shelves);
        params.put("productId", productId);
        return apiProvider.get().updateProductOnLine(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(resp -> onUpdateOnLineSuccess(callback, productId, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * The server's response body is dropped, and the callback always receives VoidResp.DEFAULT on
     * success.
     */
    public Disposable setCopySetting(@Body SetCopySettingModel request, final Callback<VoidResp> callback) {
        return apiProvider.get().setCopySetting(request).compose(transformer())
                .subscribe(resp -> callback.onSuccess(VoidResp.DEFAULT), new SimpleErrorConsumer(callback));

    }

    /**
     * Starts from the map given by paramsProvider.get(), not an empty HashMap, and adds the staff
     * id from corpProvider. A null callback is allowed and simply skipped.
     */
    public Disposable getMultiProductShareImage(List<Long> productIds, final Callback<WebPrintBase64Res> callback) {
        Map<String, Object> map = paramsProvider.get();
        map.put("staffId", corpProvider.get().getStaffId());
        map.put("productIds", productIds);
        return apiProvider.get().getMultiProductShareImage(KpOperatorApiManager.create(map))
                .compose(transformer()).subscribe(response -> {
                    if (callback != null) {
                        callback.onSuccess(response.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Wraps the single productId in a one-element list, because the endpoint takes productIds as a
     * list.
     */
    public Disposable batchQueryPrice(long productId, final Callback<List<SubPriceEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        List<Long> productIds = new ArrayList<>();
        productIds.add(productId);
        params.put("productIds", productIds);
        return apiProvider.get().batchQueryPrice(KpOperatorApiManager.create(params))
                .compose(transformer()).subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * parentId is sent under the key categoryId.
     */
    public Disposable getUpperCorpCategoryList(long upperCorpId, long parentId, final Callback<List<Category>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("upperCorpId", upperCorpId);
        params.put("categoryId", parentId);
        return apiProvider.get().getUpperCorpCategoryList(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe(list -> callback.onSuccess(list.data), new SimpleErrorConsumer(callback));
    }

    /**
     * Like getMultiProductShareImage, it builds on paramsProvider's base map instead of a new
     * HashMap.
     */
    public Disposable getCopySetting(long corpId, final Callback<CpProductSettingEntity> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("corpId", corpId);
        return apiProvider.get().getCopySetting(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe(listResp -> callback.onSuccess(listResp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * Passes the request through unchanged, and the callback receives the entire paged response,
     * including its extension part, not just data.
     */
    public Disposable fastCpProductList(@Body FastCpProductRequest request, Callback<ApiRespExtPageList<CopyProduct, CopyProductExt>> callback) {
        return apiProvider.get().fastCpProductList(request).compose(transformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * Delivers the string carried in the response's data. getMultiPriceMessage below takes the
     * same request type but calls a different endpoint.
     */
    public Disposable batchCpProduct(@Body FastCpBatchCpProductRequest request, Callback<String> callback) {
        return apiProvider.get().batchCpProduct(request).compose(transformer())
                .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    public Disposable getMultiPriceMessage(@Body FastCpBatchCpProductRequest request, Callback<String> callback) {
        return apiProvider.get().getMultiPriceMessage(request).compose(transformer())
                .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * Same as getProductWithFilter with sysBarCodeFilter false.
     */
    public Disposable getProduct(long productId, Callback<Product> callback) {
        return getProductWithFilter(productId, false, callback);
    }

    /**
     * Like getCpProduct, it runs initSkuUnitPriceMap in the map step. Unlike getCpProduct, it
     * passes on only the Product from data, not the wrapper.
     */
    public Disposable getProductWithFilter(long productId, boolean sysBarCodeFilter, Callback<Product> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("sysBarCodeFilter", sysBarCodeFilter);
        params.put("interfaceVersion", 1);
        return apiProvider.get().getProduct(KpOperatorApiManager.create(params)).map(product -> {
            product.data.initSkuUnitPriceMap();
            return product.data;
        }).compose(transformer()).subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * Reads the sales shopping cart at call time for cartId and customerId, so a cart must already
     * exist, or the field reads throw before the request is built.
     */
    public Disposable getProductExtend(long productId, Callback<ProductExtend> callback) {
        Map<String, Object> params = new HashMap<>();
        ShoppingCart cart = DataManager.getInstance().getOrderManager().getShoppingCart();
        params.put("cartId", cart.cartId);
        params.put("customerId", cart.customerId);
        params.put("productId", productId);
        params.put("interfaceVersion", 1);

        return apiProvider.get().getProductExtend(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * copyStock true sends clear as 1, and false sends 0. upperCorpId travels under the key
     * corpProductId. The base map comes from paramsProvider.
     */
    public Disposable copyProductById(long productId, long upperCorpId, boolean copyStock, Callback<Boolean> callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("productId", productId);
        params.put("corpProductId", upperCorpId);
        params.put("clear", copyStock ? 1 : 0);
        return apiProvider.get().copyProductById(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    public Disposable getProductByBarcode(String barcode, Callback<ProductEntityVo> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("barcode", barcode);
        return apiProvider.get().getProductByBarcode(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * Sends an empty parameter map and delivers the Boolean from data.
     */
    public Disposable getReplenishmentStatus(final Callback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().getReplenishmentStatus(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * Success goes through onProductSkuStockLoaded, which requires a non-null callback.
     */
    public Disposable getProductSkuStock(ProductSKuStockReq request, final Callback<List<ProductSkuStock>> callback) {
        return apiProvider.get().getProductSkuStock(request).compose(transformer())
                .subscribe(listResp -> onProductSkuStockLoaded(callback, listResp),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Calls onSuccess without a null check, then posts ProductActionEvent type 2.
     */
    private void onProductSkuStockLoaded(Callback<List<ProductSkuStock>> callback, ApiRespList<ProductSkuStock> listResp) {
        callback.onSuccess(listResp.data);
        postEvent(new ProductActionEvent(2));
    }

    /**
     * Success goes through onCombineStockLoaded, which posts type 1, not the type 2 used for SKU
     * stock.
     */
    public Disposable getCombineAssemblyStock(long productId, final Callback<List<ProductSkuStock>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        return apiProvider.get().getCombineAssemblyStock(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe(listResp -> onCombineStockLoaded(callback, listResp), new SimpleErrorConsumer(callback));
    }

    /**
     * A null callback is tolerated, and the type 1 event is posted in either case.
     */
    private void onCombineStockLoaded(Callback<List<ProductSkuStock>> callback, ApiRespList<ProductSkuStock> listResp) {
        if (callback != null) {
            callback.onSuccess(listResp.data);
        }
        postEvent(new ProductActionEvent(1));
    }

    /**
     * A null callback is skipped. Only the Boolean from data is delivered.
     */
    public Disposable checkProductNameExists(CheckProductNameAndNumber searchInfo, final Callback<Boolean> callback) {
        return apiProvider.get().checkProductNameExists(searchInfo).compose(transformer())
                .subscribe(resp -> {
                    if (callback != null) {
                        callback.onSuccess(resp.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public Disposable checkProductForBatch(BatchProductRequest request, Callback<CheckBatchUpdateProduct> callback) {
        return apiProvider.get().checkProductForBatch(request).compose(transformer())
                .subscribe(resp -> callback.onSuccess(resp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * Reads the stored list for scope and then saves an empty list under the same scope. The
     * models are therefore handed out once, and a second call yields whatever getListWithScope
     * returns for that empty list.
     */
    public Disposable loadSkuModels(String scope, Callback<List<ProductSkuModel>> callback) {
        return Observable.fromCallable(() -> {
            List<ProductSkuModel> skuModels = LocalManager.getInstance().getListWithScope(scope, ProductSkuModel.class, false);
            LocalManager.getInstance().saveListWithScope(scope, new ArrayList(), false);
            return skuModels;
        }).compose(transformer()).subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * Replaces whatever was stored under scope with skuModels, and reports VoidResp.DEFAULT once
     * the write returns.
     */
    public Disposable saveSkuModels(String scope, List<ProductSkuModel> skuModels, Callback<VoidResp> callback) {
        return Observable.fromCallable(() -> {
            LocalManager.getInstance().saveListWithScope(scope, skuModels, false);
            return VoidResp.DEFAULT;
        }).compose(transformer()).subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * Returns a plain list, not a page. The request type carries its own paging fields.
     */
    public Disposable searchProductForInventory(SearchProductForInventoryPage inventoryPageRequest, Callback<List<ProductExtend>> callback) {
        return apiProvider.get().searchProductForInventory(inventoryPageRequest).compose(transformer())
                .subscribe(listResp -> callback.onSuccess(listResp.data), new SimpleErrorConsumer(callback));
    }

    /**
     * Requires comboSkuMap and subProducts to be non-null, which means setSubProducts with at
     * least one element or mergeComboDetails must have run first. The map entry is removed, and
     * then every list entry with that skuId, not just the first. For example, two list entries
     * with skuId 5 both go.
     */
    public void removeSubProduct(long skuId) {
        comboSkuMap.remove(skuId);
        Iterator<SubProduct> iterator = subProducts.iterator();
        while (iterator.hasNext()) {
            SubProduct orderDetailSku = iterator.next();
            if (orderDetailSku.skuId == skuId) {
                iterator.remove();
            }
        }

        postEvent(new ProductChangedEvent());
    }

    /**
     * The map entry and the first list entry with a matching skuId both get the new quantity.
     * After setSubProducts they are usually the same object, so the second write repeats the
     * first. The loop stops at the first match, and subProducts must be non-null.
     */
    public void updateSubProductQuantity(long skuId, double quantity) {
        SubProduct orderDetailSku = comboSkuMap.get(skuId);
        if (orderDetailSku != null) {
            orderDetailSku.quantity = quantity;
        }

        Iterator<SubProduct> iterator = subProducts.iterator();
        while (iterator.hasNext()) {
            SubProduct orderDetail = iterator.next();
            if (orderDetail.skuId == skuId) {
                orderDetail.quantity = quantity;
                break;
            }
        }

        postEvent(new ProductChangedEvent());
    }

    /**
     * Calls the queryComboSku endpoint. Success goes through onComboSkuLoaded.
     */
    public Disposable getCombineProduct(long productId, final Callback<List<CombineSkuRes>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);

        return apiProvider.get().queryComboSku(KpOperatorApiManager.create(map)).
                compose(transformer()).subscribe(listRsp -> onComboSkuLoaded(callback, listRsp), new SimpleErrorConsumer(callback));
    }

    /**
     * A null callback is tolerated. ProductActionEvent type 1 is posted afterwards.
     */
    private void onComboSkuLoaded(Callback<List<CombineSkuRes>> callback, ApiRespList<CombineSkuRes> listRsp) {
        if (callback != null) {
            callback.onSuccess(listRsp.data);
        }
        postEvent(new ProductActionEvent(1));
    }

    /**
     * The callback receives the Long from data. onAddComboSuccess then posts type 1.
     */
    public Disposable addComboProduct(Product product, final Callback<Long> callback) {
        return apiProvider.get().addComboProduct(product).compose(transformer())
                .subscribe(resp -> onAddComboSuccess(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Same pattern as onAddProductSuccess: optional callback, then a type 1 event.
     */
    private void onAddComboSuccess(Callback<Long> callback, ApiResp<Long> resp) {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
        postEvent(new ProductActionEvent(1));
    }

    /**
     * Success reuses onDeleteSuccessBatch, so it posts ProductActionEvent type 2 with productId 0,
     * not the product's id as updateProduct does.
     */
    public Disposable updateComboProduct(Product product, final Callback<VoidResp> callback) {
        return apiProvider.get().updateComboProduct(product).compose(transformer())
                .subscribe(resp -> onDeleteSuccessBatch(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable queryModifyProduct(ProductPageRequest request, final Callback<ProductExtend> callback) {
        // This is the only request here that chains subscribeOn and observeOn instead of
        // transformer().
        return apiProvider.get().queryModifyProduct(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resp -> onModifyProductLoaded(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Hands data to BasePresenter.notifyCallback instead of calling onSuccess directly as the
     * other handlers do.
     */
    private void onModifyProductLoaded(Callback<ProductExtend> callback, ApiResp<ProductExtend> resp) {
        notifyCallback(callback, resp.data);
    }

    /**
     * The product is captured so that onUpdateProductSuccess can put its productId on the type 2
     * event.
     */
    public Disposable updateProduct(Product product, final Callback<VoidResp> callback) {
        return apiProvider.get().updateProduct(product).compose(transformer())
                .subscribe(resp -> onUpdateProductSuccess(callback, product, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Success goes through onDeleteSuccess, which posts ProductActionEvent type 3.
     */
    public Disposable deleteProduct(long productId, final Callback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        return apiProvider.get().deleteProduct(KpOperatorApiManager.create(map)).compose(transformer())
                .subscribe(resp -> onDeleteSuccess(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * The request is captured so that the success handler can post a ProductIdEvent for
     * request.productId.
     */
    public Disposable editBatchStock(EditBatchStockRequest request, final Callback<VoidResp> callback) {
        return apiProvider.get().editBatchStock(request).compose(transformer())
                .subscribe(resp -> onEditBatchStockSuccess(request, callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * The callback receives the raw ApiVoidResp, not VoidResp.DEFAULT, and no event is posted.
     */
    public Disposable repairProductStock(long productId, final Callback<ApiVoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        return apiProvider.get().repairProductStock(KpOperatorApiManager.create(map)).compose(transformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * Handled like editBatchStock: a ProductIdEvent for request.productId is posted before the
     * callback runs.
     */
    public Disposable updateStock(EditStockRequest request, final Callback<VoidResp> callback) {
        return apiProvider.get().updateStock(request).compose(transformer())
                .subscribe(resp -> onUpdateStockSuccess(request, callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * type selects the endpoint and cart: 1 and 7 use the sales cart, 2 the stock cart, 3 the
     * transfer cart, and 6 no cart. Any other value leaves observable null, so callers must pass
     * one of these five.
     */
    public Disposable searchByBarcode(String barcode, int type, final Callback<ProductExtend> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("barcode", barcode);
        map.put("interfaceVersion", 1);
        Observable<ApiResp<ProductExtend>> observable = null;
        if (type == 1 || type == 7) {
            ShoppingCart cart = DataManager.getInstance().getOrderManager().getShoppingCart();
            // Type 1 sends combineType 0 and type 7 sends 1. Both otherwise share the sales-cart
            // search.
            map.put("combineType", type == 1 ? 0 : 1);
            map.put("cartId", cart.cartId);
            map.put("customerId", cart.customerId);
            observable = apiProvider.get().searchProductByBarcode(KpOperatorApiManager.create(map));
        } else if (type == 2) {
            StockShoppingCart cart = DataManager.getInstance().getStockManager().getStockShoppingCart();
            map.put("cartId", cart.cartId);
            map.put("supplierId", cart.supplierId);

            observable = apiProvider.get().searchStockProductByBarcode(KpOperatorApiManager.create(map));
        } else if (type == 6) {
            observable = apiProvider.get().searchProductByBarcode(KpOperatorApiManager.create(map));
        } else if (type == 3) {
            map.put("cartId", DataManager.getInstance().getTransferManager().getTransferCart().cartId);
            observable = apiProvider.get().searchTransferProductByBarcode(KpOperatorApiManager.create(map));
        }
        // Before delivery, getTotalQty runs on saleProduct when it is present, matching the
        // pagers' onDataLoaded pass. callback must be non-null.
        return observable.compose(transformer()).subscribe(resp -> {
            if (resp.data.saleProduct != null) {
                resp.data.saleProduct.getTotalQty();
            }
            callback.onSuccess(resp.data);
        }, new SimpleErrorConsumer(callback));
    }

    /**
     * An empty or null condition returns the input list unchanged through the callback right away,
     * together with an already disposed Disposable. Otherwise the condition is lowercased once, so
     * each matcher compares against lowercase text.
     */
    public Disposable filterProductExtendList(String condition, boolean byBarcode, List<ProductExtend> productExtends,
                                       Callback<List<ProductExtend>> callback) {
        if (!TextUtils.isEmpty(condition)) {
            condition = condition.toLowerCase();
        } else {
            callback.onSuccess(productExtends);
            return Disposables.disposed();
        }
        String finalCondition = condition;
        // The filtering runs inside the Observable chain, so transformer() governs where it
        // executes and where the callback fires. The input list itself is not modified.
        return Observable.just(productExtends).map(extendList ->
                filterProductExtends(finalCondition, byBarcode, extendList)).compose(transformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * Keeps every element that matchesProductExtend accepts, in the original order. The raw List
     * types are cast back to ProductExtend.
     */
    private List filterProductExtends(String condition, boolean byBarcode, List productExtends) {
        List<ProductExtend> matchList = (List<ProductExtend>) productExtends.stream()
                .filter((Object productExtend) -> matchesProductExtend(condition, byBarcode, (ProductExtend) productExtend))
                .collect(Collectors.toList());

        return matchList;
    }

    /**
     * Same flow as filterProductExtendList, applied to stock part task entries.
     */
    public Disposable filterStockPartTaskList(String condition, boolean byBarcode, List<StockPartTaskProductExtend> productExtends,
                                       Callback<List<StockPartTaskProductExtend>> callback) {
        if (!TextUtils.isEmpty(condition)) {
            condition = condition.toLowerCase();
        } else {
            callback.onSuccess(productExtends);
            return Disposables.disposed();
        }
        String finalCondition = condition;
        return Observable.just(productExtends).map(extendList ->
                filterStockPartTaskProducts(finalCondition, byBarcode, extendList))
                .compose(transformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * Same stream filter as filterProductExtends, with elements cast to
     * StockPartTaskProductExtend.
     */
    private List filterStockPartTaskProducts(String condition, boolean byBarcode, List productExtends) {
        List<StockPartTaskProductExtend> matchList = (List<StockPartTaskProductExtend>) productExtends.stream()
                .filter((productExtend) -> matchesStockPartExtend(condition, byBarcode, (StockPartTaskProductExtend) productExtend))
                .collect(Collectors.toList());

        return matchList;
    }

    /**
     * Both wrappers only unwrap product, so the two list types share a single matcher.
     */
    private boolean matchesProductExtend(String condition, boolean byBarcode, ProductExtend productExtend) {
        return matchesProduct(productExtend.product, condition, byBarcode);
    }

    private boolean matchesStockPartExtend(String condition, boolean byBarcode, StockPartTaskProductExtend productExtend) {
        return matchesProduct(productExtend.product, condition, byBarcode);
    }

    /**
     * With byBarcode only barcodes are checked. Otherwise the checks go in order: name, number,
     * attributes 1 to 8, brand, manufacturer, then barcodes, stopping at the first hit. Null
     * fields count as no match. For example, condition "ab" matches the name "Tabletop", because
     * lowercasing gives "tabletop", which contains "ab".
     */
    private boolean matchesProduct(Product product, String condition, boolean byBarcode) {
        if (byBarcode) {
            return containsBarcode(product, condition);
        }

        boolean match = product.productName != null && product.productName.toLowerCase().contains(condition);
        if (!match) {
            match = product.productNo != null && product.productNo.toLowerCase().contains(condition);
        }

        if (!match) {
            match = product.productAttr1 != null && product.productAttr1.toLowerCase().contains(condition);
        }

        if (!match) {
            match = product.productAttr2 != null && product.productAttr2.toLowerCase().contains(condition);
        }

        if (!match) {
            match = product.productAttr3 != null && product.productAttr3.toLowerCase().contains(condition);
        }

        if (!match) {
            match = product.productAttr4 != null && product.productAttr4.toLowerCase().contains(condition);
        }

        if (!match) {
            match = product.productAttr5 != null && product.productAttr5.toLowerCase().contains(condition);
        }

        if (!match) {
            match = product.productAttr6 != null && product.productAttr6.toLowerCase().contains(condition);
        }

        if (!match) {
            match = product.productAttr7 != null && product.productAttr7.toLowerCase().contains(condition);
        }

        if (!match) {
            match = product.productAttr8 != null && product.productAttr8.toLowerCase().contains(condition);
        }

        if (!match) {
            match = product.productBrand != null && product.productBrand.toLowerCase().contains(condition);
        }

        if (!match) {
            match = product.productManufacturer != null && product.productManufacturer.toLowerCase().contains(condition);
        }

        if (!match) {
            match = containsBarcode(product, condition);
        }

        return match;
    }

    /**
     * The break leaves only the inner barcode loop. The outer loop keeps running, but
     * containsBarcode cannot turn back to false. Every barcodeValue is lowercased, so each must be
     * non-null. condition arrives already lowercased.
     */
    private boolean containsBarcode(Product product, String condition) {
        boolean containsBarcode = false;
        // status bit 0x100: barcodes are kept on the SKU models instead of the units
        if ((product.productStatus & 0x100L) != 0) {
            for (ProductSkuModel model : product.productSkuModels) {
                for (Barcode barcode : model.skuBarcodes) {
                    if (barcode.barcodeValue.toLowerCase().contains(condition)) {
                        containsBarcode = true;
                        break;
                    }
                }
            }
        } else {
            for (Product.Unit unit : product.unitList) {
                for (Barcode barcode : unit.barcodeList) {
                    if (barcode.barcodeValue.toLowerCase().contains(condition)) {
                        containsBarcode = true;
                        break;
                    }
                }
            }
        }

        return containsBarcode;
    }

    /**
     * Callback first, then ProductActionEvent type 2 with productId, so listeners can tell which
     * product changed.
     */
    private void onUpdateOnLineSuccess(Callback<VoidResp> callback, long productId, ApiVoidResp resp) {
        callback.onSuccess(VoidResp.DEFAULT);
        postEvent(new ProductActionEvent(2, productId));
    }

    /**
     * remark is sent only when it is non-empty. The stocks are sent as the list object under the
     * key stocks.
     */
    public Disposable batchUpdateStock(List<ProductStock> productStockList, long productId, String remark, final Callback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        map.put("productId", productId);
        map.put("stocks", productStockList);
        return apiProvider.get().batchUpdateStock(KpOperatorApiManager.create(map)).compose(transformer())
                .subscribe(resp -> onStockUpdated(productId, callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Unlike most handlers, this one posts the ProductIdEvent before invoking the optional
     * callback.
     */
    private void onStockUpdated(long productId, Callback<VoidResp> callback, ApiVoidResp resp) {
        postEvent(new ProductIdEvent(productId));
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * Overwrites any corpId already on the request with the current corporation's id before
     * sending.
     */
    public Disposable batchUpdateProducts(BatchProductRequest updateRequest, final Callback<VoidResp> callback) {
        updateRequest.corpId = corpProvider.get().getCorpId();
        return apiProvider.get().batchUpdateProducts(updateRequest).compose(transformer())
                .subscribe(resp -> onBatchUpdateSuccess(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Success delivers the product list from data, then posts type 2.
     */
    public Disposable batchRecycleProduct(BatchProductPageReq updateRequest, final Callback<List<Product>> callback) {
        return apiProvider.get().batchRecycleProduct(updateRequest).compose(transformer())
                .subscribe(resp -> onBatchRecycled(callback, resp), new SimpleErrorConsumer(callback));
    }

    private void onBatchRecycled(Callback<List<Product>> callback, ApiResp<List<Product>> resp) {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }
        postEvent(new ProductActionEvent(2));
    }

    /**
     * Calls onSuccess without a null check, then posts type 2 with no product id.
     */
    private void onBatchUpdateSuccess(Callback<VoidResp> callback, ApiVoidResp resp) {
        callback.onSuccess(VoidResp.DEFAULT);
        postEvent(new ProductActionEvent(2));
    }

    /**
     * Creates a product with specs. On success the new id goes to the callback and a type 1 event
     * is posted.
     */
    public Disposable addSpecProduct(Product product, final Callback<Long> callback) {
        return apiProvider.get().addSpecProduct(product).compose(transformer())
                .subscribe(resp -> onAddSpecSuccess(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Unlike onAddProductSuccess, this does not check the callback for null.
     */
    private void onAddSpecSuccess(Callback<Long> callback, ApiResp<Long> resp) {
        callback.onSuccess(resp.data);
        postEvent(new ProductActionEvent(1));
    }

    /**
     * On success the Long from data goes to the callback, and onAddProductSuccess posts type 1.
     */
    public Disposable addProduct(Product product, final Callback<Long> callback) {
        return apiProvider.get().addProduct(product).compose(transformer())
                .subscribe(resp -> onAddProductSuccess(callback, resp), new SimpleErrorConsumer(callback));
    }

    private void onAddProductSuccess(Callback<Long> callback, ApiResp<Long> resp) {
        if (callback != null) {
            callback.onSuccess(resp.data);
        }

        postEvent(new ProductActionEvent(1));
    }

    /**
     * Shared instance, like getLastBuyProductPager.
     */
    public PageLoader<ProductRecycle> getRecycleProductPager() {
        return recycleProductPager;
    }

    /**
     * Empties both structures in place. Because setSubProducts keeps the caller's list by
     * reference, that list is emptied too. Null fields are left null.
     */
    public void clearSubProducts() {
        if (comboSkuMap != null) {
            comboSkuMap.clear();
        }
        if (subProducts != null) {
            subProducts.clear();
        }
    }

    /**
     * Keeps the list reference itself. The map is created on the first element and is not cleared,
     * so entries from an earlier list stay in it unless clearSubProducts ran. A null argument sets
     * subProducts to null, leaves the map as it was, and posts nothing.
     */
    public void setSubProducts(List<SubProduct> subProducts) {
        this.subProducts = subProducts;
        if (subProducts != null) {
            for (SubProduct subProduct : subProducts) {
                if (comboSkuMap == null) {
                    comboSkuMap = new LongSparseArray<>();
                }
                comboSkuMap.put(subProduct.skuId, subProduct);
            }

            postEvent(new ProductChangedEvent());
        }
    }

    /**
     * Marker event with no fields. It is posted whenever the combo working set changes.
     */
    public static class ProductChangedEvent {

    }

    /**
     * A null list is first replaced with an empty one. The caller gets the result of
     * SerializeUtil.deepCopy, not the held list, so editing the returned list does not touch
     * subProducts.
     */
    public List<SubProduct> getSubProducts() {
        if (subProducts == null) {
            subProducts = new ArrayList<>();
        }
        return SerializeUtil.deepCopy(this.subProducts);
    }

    /**
     * Gathers the held sub products that belong to product. Products with SKU models are matched
     * through comboSkuMap by skuId. Products without SKU models are matched in subProducts by
     * productId, but only when comboSkuMap also exists. With isAdd the result is never null and
     * may be empty. Without isAdd it stays null until something matches. totalQty is accumulated
     * with DoubleUtil.add over the quantity of each match.
     */
    public ComboProductData getComboProductData(Product product, boolean isAdd) {
        // With isAdd a new ComboProductData exists from the start. Without it, the lazy creations
        // below make null the signal for no match.
        ComboProductData comboProductData = isAdd ? new ComboProductData() : null;
        // A null map means nothing has been loaded, so the method returns at once: null, or the
        // empty instance when isAdd is set.
        if (comboSkuMap != null) {
            // product.productSkuModels must be non-null. An empty list takes the productId branch
            // instead.
            if (!product.productSkuModels.isEmpty()) {
                for (ProductSkuModel skuModel : product.productSkuModels) {
                    // Each SKU model is looked up by skuId. For example, matches with quantities
                    // 1.5 and 2 add 3.5 to totalQty through DoubleUtil.add.
                    SubProduct comboSku = comboSkuMap.get(skuModel.skuId);
                    if (comboSku != null) {
                        if (comboProductData == null) {
                            comboProductData = new ComboProductData();
                        }
                        comboProductData.details.add(comboSku);
                        comboProductData.totalQty = DoubleUtil.add(comboProductData.totalQty, comboSku.quantity);
                    }
                }
            } else if (subProducts != null) {
                for (SubProduct subProduct : subProducts) {
                    if (product.productId == subProduct.productId) {
                        if (comboProductData == null) {
                            comboProductData = new ComboProductData();
                        }

                        comboProductData.details.add(subProduct);
                        comboProductData.totalQty = DoubleUtil.add(comboProductData.totalQty, subProduct.quantity);
                    }
                }
            }
        }

        return comboProductData;
    }

    /**
     * Merges the combo details carried by productExtend into the working set.
     * productExtend.comboProductData must be non-null.
     */
    public void mergeComboDetails(ProductExtend productExtend) {
        // If either structure is null, both are replaced with empty ones. A non-null list whose
        // map is null is therefore dropped, not kept.
        if (comboSkuMap == null || subProducts == null) {
            comboSkuMap = new LongSparseArray<>();
            subProducts = new ArrayList<>();
        }

        // A skuId not yet in the map is appended to the list. A known skuId replaces every list
        // entry with that id. In both cases the map then points at the incoming object.
        for (SubProduct subProduct : productExtend.comboProductData.details) {
            SubProduct comboSku = comboSkuMap.get(subProduct.skuId);
            if (comboSku == null) {
                subProducts.add(subProduct);
            } else {
                // The loop does not break, so duplicates of the same skuId in the list are all
                // replaced by the incoming object.
                for (int i = 0; i < subProducts.size(); i++) {
                    if (subProducts.get(i).skuId == subProduct.skuId) {
                        subProducts.set(i, subProduct);
                    }
                }
            }

            comboSkuMap.put(subProduct.skuId, subProduct);
        }

        // Posted once after the whole merge, not once per detail.
        postEvent(new ProductChangedEvent());
    }

    /**
     * Posted after product actions. Type 1 follows adds and combo SKU or combo stock loads. Type 2
     * follows updates, online changes, batch operations, recycling, SKU stock loads and category
     * name loads. Type 3 follows deletes.
     */
    public static class ProductActionEvent {

        public int type;

        public long productId;

        /**
         * Leaves productId at 0, which is what all the type 1 and type 3 posts here carry.
         */
        public ProductActionEvent(int type) {
            this(type, 0);
        }

        public ProductActionEvent(int type, long productId) {
            this.type = type;
            this.productId = productId;
        }
    }

    /**
     * Posted after stock edits with the affected product's id. The no-argument constructor leaves
     * it at 0.
     */
    public static class ProductIdEvent {

        public long productId;

        public ProductIdEvent() {
        }

        public ProductIdEvent(long productId) {
            this.productId = productId;
        }
    }

    /**
     * Calls onSuccess without a null check, then posts type 3 without a product id.
     */
    private void onDeleteSuccess(Callback<VoidResp> callback, ApiVoidResp resp) {
        callback.onSuccess(VoidResp.DEFAULT);
        postEvent(new ProductActionEvent(3));
    }

    /**
     * Event first, then the optional callback, the same order as onEditBatchStockSuccess and
     * onStockUpdated.
     */
    private void onUpdateStockSuccess(EditStockRequest request, Callback<VoidResp> callback, ApiVoidResp resp) {
        postEvent(new ProductIdEvent(request.productId));
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    private void onEditBatchStockSuccess(EditBatchStockRequest request, Callback<VoidResp> callback, ApiVoidResp resp) {
        postEvent(new ProductIdEvent(request.productId));
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * Reads productId from the product object that was sent, not from the response.
     */
    private void onUpdateProductSuccess(Callback<VoidResp> callback, Product product, ApiVoidResp resp) {
        callback.onSuccess(VoidResp.DEFAULT);
        postEvent(new ProductActionEvent(2, product.productId));
    }

    /**
     * Used by updateComboProduct. It posts type 2 with productId 0.
     */
    private void onDeleteSuccessBatch(Callback<VoidResp> callback, ApiVoidResp resp) {
        callback.onSuccess(VoidResp.DEFAULT);
        postEvent(new ProductActionEvent(2));
    }

    /**
     * Builds a new loader on each call. The PageRequest is passed uncast, and onDataLoaded is left
     * empty.
     */
    public PageLoader<ProductExtend> getOverStockPager() {
        return new PageLoader<ProductExtend>("ProductManager") {
            @Override
            public Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest pageRequest) {
                return apiProvider.get().getOverStockPageList(pageRequest);
            }

            @Override
            protected void onDataLoaded(PageState<ProductExtend> state, ApiRespPageList<ProductExtend> resp) {
            }
        };
    }

    /**
     * Same shape as getOverStockPager, but uses the out-of-stock endpoint.
     */
    public PageLoader<ProductExtend> getOutOfStockPager() {
        return new PageLoader<ProductExtend>("ProductManager") {
            @Override
            public Observable<ApiRespPageList<ProductExtend>> requestPage(PageRequest pageRequest) {
                return apiProvider.get().getOutOfStockPageList(pageRequest);
            }

            @Override
            protected void onDataLoaded(PageState<ProductExtend> state, ApiRespPageList<ProductExtend> resp) {
            }
        };
    }

    /**
     * New loader per call. Requests must be ProductBatchStockPage, or the cast in requestPage
     * throws.
     */
    public PageLoader<ProBatchStockEntity> getBatchStockPager() {
        return new PageLoader<ProBatchStockEntity>("ProductManager") {
            @Override
            public Observable<ApiRespPageList<ProBatchStockEntity>> requestPage(PageRequest pageRequest) {
                return apiProvider.get().getProductBatchStockPageList((ProductBatchStockPage) pageRequest);
            }

            @Override
            protected void onDataLoaded(PageState<ProBatchStockEntity> state, ApiRespPageList<ProBatchStockEntity> resp) {
            }
        };
    }

    /**
     * Like getBatchStockPager, but requests must be ProductBatchStockPage2 and the NotSku batch
     * endpoint is called.
     */
    public PageLoader<ProBatchStockEntity> getBatchStockPagerNotSku() {
        return new PageLoader<ProBatchStockEntity>("ProductManager") {
            @Override
            public Observable<ApiRespPageList<ProBatchStockEntity>> requestPage(PageRequest pageRequest) {
                return apiProvider.get().getProductBatchStockPageListNotSku(((ProductBatchStockPage2) pageRequest));
            }

            @Override
            protected void onDataLoaded(PageState<ProBatchStockEntity> state, ApiRespPageList<ProBatchStockEntity> resp) {
            }
        };
    }

}
