/*
 * Drives the delivery-operation screen. It loads a delivery task and its product lines, saves the
 * delivery either as an order or as a print draft, attaches express info, and filters or sorts
 * product lines away from the main thread. Network calls go through the DataManager's delivery
 * manager with callbacks, and most of the returned handles are passed to addDisposable. Search and
 * sort run on a worker thread through EventDispatcher.postWork and return their lists through
 * postMain before the view is updated. Loading is chained: a successful task fetch starts the
 * detail fetch.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.text.TextUtils;

import org.apache.commons.lang3.ObjectUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SortEntity;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.AddOrderExpressReq;
import com.cytatix.operator.remote.model.request.CreateDvyOrderReq;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.utils.DoubleUtil;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class DeliveryOperationPresenter extends BasePresenter<DeliveryOperationActivity> {
    /**
     * Set by the members injector after construction, not by the constructor, so it is null until
     * injection has run; every load, save and settings lookup here goes through it.
     */
    @Inject
    DataManager services;
    /**
     * Read only when an express request is built, to supply the session's corp id.
     */
    @Inject
    SessionManager userSession;

    @Inject
    public DeliveryOperationPresenter() {
    }


    /**
     * Shows the loading status and fetches the task by id. On success the returned Delivery goes
     * on to loadDeliveryDetail. On failure progress is hidden and the screen closes, so no detail
     * request is made.
     */
    public void loadDelivery(long dvyTaskId) {
        view.setStatus(R.string.loading);
        addDisposable(services.getDeliveryManager().getDeliveryTask(dvyTaskId, new Callback<Delivery>() {
            @Override
            public void onSuccess(final Delivery delivery) {
                loadDeliveryDetail(delivery);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                view.finishActivity();
            }
        }));
    }

    /**
     * Requests the product lines for the delivery's dvyTaskId, then gives the view the delivery
     * together with the response's extend (the SortEntity) and data (the product list); on failure
     * the screen closes through handleError.
     */
    private void loadDeliveryDetail(final Delivery delivery) {
        addDisposable(services.getDeliveryManager().getDeliveryTaskDetail(delivery.dvyTaskId, new Callback<ApiRespExt<List<DvyProductExtend>, SortEntity>>() {
            @Override
            public void onSuccess(ApiRespExt<List<DvyProductExtend>, SortEntity> resp) {
                view.setDeliveryData(delivery, resp.extend, resp.data);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                handleError(throwable);
            }
        }));
    }

    /**
     * Chooses the message the closing screen shows. The throwable is wrapped in ApiException to
     * read its code, and only code 400022 passes on the throwable's own message; any other code
     * closes the screen with a null message.
     */
    private void handleError(Throwable throwable) {
        String errorMsg = null;
        ApiException apiException = ApiException.wrap(throwable);
        int code = apiException.getCode();
        if (code == 400022) {
            errorMsg = throwable.getMessage();
        }

        view.finishWithMessage(errorMsg);
    }

    /**
     * Releases the lock held on the task. Success and failure both hide progress and finish with
     * print false and id 0, so the screen closes even when the unlock call fails.
     */
    public void cancelDelivery(Delivery dvyOrder) {
        view.showError("");
        addDisposable(services.getDeliveryManager().delDeliveryLock(dvyOrder.dvyTaskId, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp resp) {
                view.hideProgress();
                view.finishWithPrint(false, 0);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                view.finishWithPrint(false, 0);
            }
        }));
    }

    /**
     * With isPrint false the request creates a delivery order; with true it creates a draft
     * instead. In both cases the id returned by the server goes to finishWithPrint together with
     * the isPrint value.
     */
    public void saveDeliveryOrder(CreateDvyOrderReq req, boolean isPrint) {
        view.setStatus(R.string.saving);

        if (!isPrint) {
            addDisposable(services.getDeliveryManager().createDeliveryOrder(req, new Callback<CommonResponse>() {
                @Override
                public void onSuccess(CommonResponse commonResponse) {
                    view.hideProgress();
                    view.finishWithPrint(false, commonResponse.id);
                }

                @Override
                public void onError(Throwable throwable) {
                    view.hideProgress();
                    // Only code 400024 opens the cannot-ship dialog with the server's message; any
                    // other failure just hides progress and leaves the screen open.
                    ApiException apiException = ApiException.wrap(throwable);
                    if (apiException.getCode() == 400024) {
                        view.showCannotShipDialog(apiException.getMsg());
                    }
                }
            }));
        } else {
            addDisposable(services.getDeliveryManager().createDeliveryDraft(req, new Callback<CommonResponse>() {
                @Override
                public void onSuccess(CommonResponse commonResponse) {
                    view.hideProgress();
                    view.finishWithPrint(true, commonResponse.id);
                }

                @Override
                public void onError(Throwable throwable) {
                    // A failed draft save only hides progress; no message reaches the view and the
                    // screen stays open.
                    view.hideProgress();
                }
            }));
        }
    }

    /**
     * Returns its list directly instead of through a callback, so the result is ready as soon as
     * the call returns, unlike search and sort.
     */
    public List<Warehouse> loadWarehouses() {
        List<Warehouse> warehouses = services.getCorporationManager().getWarehouses(true);
        // The result of getWarehouses(true) is passed through filterWarehousesByStatus with the
        // argument 4 before it is returned.
        warehouses = services.getCorporationManager().filterWarehousesByStatus(warehouses, 4);
        return warehouses;
    }

    /**
     * Wraps one OrderExpressInfo in a request for the session's corp with order type 2; the same
     * billId is written to both deliveryOrderId and saleOrderId.
     */
    private AddOrderExpressReq buildExpressRequest(OrderExpressInfo expressInfo, long billId) {
        AddOrderExpressReq req = new AddOrderExpressReq();
        req.addOrderExpressEntities = new ArrayList<>();
        req.addOrderExpressEntities.add(expressInfo);
        req.corpId = userSession.getSession().getCorpId();
        req.orderType = 2;
        req.deliveryOrderId = billId;
        req.saleOrderId = billId;
        return req;
    }

    /**
     * Sends the request with a null callback and without addDisposable, so the outcome of the call
     * is never reported to the view.
     */
    public void addExpressInfo(long billId, OrderExpressInfo expressInfo) {
        AddOrderExpressReq req = buildExpressRequest(expressInfo, billId);
        services.getDeliveryManager().addDeliveryOrderExpress(req, null);
    }

    /**
     * 搜索商品
     *
     * @param allProducts 商品列表
     * @param keyword     关键字
     */
    public void searchProducts(List<DvyProductExtend> allProducts, final String keyword) {
        // Filtering runs on a worker thread; the view gets the result later through
        // filterProducts' postMain call, so this method returns before the list changes.
        EventDispatcher.getInstance().postWork(() -> filterProducts(keyword, allProducts));
    }

    /**
     * 过滤商品
     *
     * @param keyword     关键词
     * @param allProducts 所有商品
     */
    private void filterProducts(final String keyword, List<DvyProductExtend> allProducts) {
        List<DvyProductExtend> filterSkuList = new ArrayList<>();
        // 没有关键词，显示全部商品
        if (TextUtils.isEmpty(keyword)) {
            // An empty or null keyword hands back allProducts itself, not a new list, so the view
            // receives the same list object it passed in.
            filterSkuList = allProducts;
        } else {
            // Matching is a case-insensitive substring test: the keyword and each field are
            // lowercased, so the keyword "AB" matches a productNo of "xab1".
            String lowerKeyword = keyword.toLowerCase();
            for (DvyProductExtend orderSku : allProducts) {
                Product product = orderSku.productDetail;
                // A line is kept if its productDetail's name, number or any of the eight attribute
                // fields contains the keyword; a null field is skipped and never counts as a
                // match.
                if ((product.productName != null && product.productName.toLowerCase().contains(lowerKeyword))
                        || (product.productNo != null && product.productNo.toLowerCase().contains(lowerKeyword))
                        || (product.productAttr1 != null && product.productAttr1.toLowerCase().contains(lowerKeyword))
                        || (product.productAttr2 != null && product.productAttr2.toLowerCase().contains(lowerKeyword))
                        || (product.productAttr3 != null && product.productAttr3.toLowerCase().contains(lowerKeyword))
                        || (product.productAttr4 != null && product.productAttr4.toLowerCase().contains(lowerKeyword))
                        || (product.productAttr5 != null && product.productAttr5.toLowerCase().contains(lowerKeyword))
                        || (product.productAttr6 != null && product.productAttr6.toLowerCase().contains(lowerKeyword))
                        || (product.productAttr7 != null && product.productAttr7.toLowerCase().contains(lowerKeyword))
                        || (product.productAttr8 != null && product.productAttr8.toLowerCase().contains(lowerKeyword))
                        || ObjectUtils.defaultIfNull(product.productName, "").toLowerCase().contains(lowerKeyword)
                        || (product.productNo != null && ObjectUtils.defaultIfNull(product.productNo, "").toLowerCase().contains(lowerKeyword))
                        || (product.productAttr1 != null && ObjectUtils.defaultIfNull(product.productAttr1, "").toLowerCase().contains(lowerKeyword))
                        || (product.productAttr2 != null && ObjectUtils.defaultIfNull(product.productAttr2, "").toLowerCase().contains(lowerKeyword))
                        || (product.productAttr3 != null && ObjectUtils.defaultIfNull(product.productAttr3, "").toLowerCase().contains(lowerKeyword))
                        || (product.productAttr4 != null && ObjectUtils.defaultIfNull(product.productAttr4, "").toLowerCase().contains(lowerKeyword))
                        || (product.productAttr5 != null && ObjectUtils.defaultIfNull(product.productAttr5, "").toLowerCase().contains(lowerKeyword))
                        || (product.productAttr6 != null && ObjectUtils.defaultIfNull(product.productAttr6, "").toLowerCase().contains(lowerKeyword))
                        || (product.productAttr7 != null && ObjectUtils.defaultIfNull(product.productAttr7, "").toLowerCase().contains(lowerKeyword))
                        || (product.productAttr8 != null && ObjectUtils.defaultIfNull(product.productAttr8, "").toLowerCase().contains(lowerKeyword))) {
                    filterSkuList.add(orderSku);
                }
            }
        }

        List<DvyProductExtend> finalList = filterSkuList;
        // The list is copied into a final local because filterSkuList is reassigned and a lambda
        // can only capture an effectively final variable; postMain then runs onProductListLoaded
        // on the main thread.
        EventDispatcher.getInstance().postMain(() -> onProductListLoaded(finalList));
    }

    /**
     * Reached only through postMain from filterProducts; hides progress and passes the filtered
     * list to the view.
     */
    private void onProductListLoaded(List<DvyProductExtend> skuList) {
        view.hideProgress();
        view.refreshFilteredList(skuList);
    }

    /**
     * 排序，默认按照orderIndex排序
     *
     * @param allProducts 所有商品
     * @param tag         排序依据
     * @param warehouseId 仓库id 当排序依据为查询库存时使用
     */
    public void sortDeliverProducts(List<DvyProductExtend> allProducts, String tag, long warehouseId) {
        // Used for sorts the user asks for: refreshData is true, so view.showError("") runs before
        // sorting and hideProgress runs once the sorted list arrives.
        sortDeliverProductsAsync(allProducts, tag, warehouseId, true);
    }

    /**
     * @param refreshData 是否显示加载进度
     * @see #sortDeliverProducts(List, String, long)
     */
    public void sortDeliverProductsAsync(List<DvyProductExtend> allProducts, String tag, long warehouseId, boolean refreshData) {
        // With refreshData false neither showError nor hideProgress is called. The flag is passed
        // to sortProducts as reCalculate and from there to onOrderListLoaded.
        if (refreshData) {
            view.showError("");
        }
        EventDispatcher.getInstance().postWork(() -> sortProducts(allProducts, tag, warehouseId, refreshData));
    }

    /**
     * 异步排序，应发数量不小于已发数量的商品靠前，其余商品靠后
     *
     * @param allProducts 所有商品
     * @param tag         排序依据
     * @param warehouseId 仓库id
     */
    private void sortProducts(List<DvyProductExtend> allProducts, String tag, long warehouseId, boolean reCalculate) {
        List<DvyProductExtend> matchingList = new ArrayList<>();
        List<DvyProductExtend> notMatchingList = new ArrayList<>();
        for (DvyProductExtend orderSku : allProducts) {
            // A line goes to the first group when shouldDeliverQuantity minus realDeliverQuantity
            // is zero or more. For example, should 5 and real 3 give 2, so the line goes to
            // matchingList; should 2 and real 3 give -1, so it goes to notMatchingList.
            if (DoubleUtil.subtract(orderSku.dvyProduct.shouldDeliverQuantity, orderSku.dvyProduct.realDeliverQuantity) >= 0) {
                matchingList.add(orderSku);
            } else {
                notMatchingList.add(orderSku);
            }
        }

        Comparator<DvyProductExtend> comparator = null;
        // tag selects the comparator. A null tag makes the switch throw a NullPointerException.
        // Any tag not listed here, including "sort_by_sales_order" from buildSortOptions, falls to
        // the default orderIndex order.
        switch (tag) {
            case "productName":
                // Text keys compare with String.compareTo on the raw values, so the order is
                // case-sensitive and a null field counts as an empty string, which sorts before
                // any non-empty value.
                comparator = (o1, o2) -> {
                    String name1 = ObjectUtils.defaultIfNull(o1.productDetail.productName, "");
                    String name2 = ObjectUtils.defaultIfNull(o2.productDetail.productName, "");
                    return name1.compareTo(name2);
                };
                break;
            case "productNo":
                comparator = (o1, o2) -> {
                    String name1 = ObjectUtils.defaultIfNull(o1.productDetail.productNo, "");
                    String name2 = ObjectUtils.defaultIfNull(o2.productDetail.productNo, "");
                    return name1.compareTo(name2);
                };
                break;
            case "productAttr1":
                comparator = (o1, o2) -> {
                    String name1 = ObjectUtils.defaultIfNull(o1.productDetail.productAttr1, "");
                    String name2 = ObjectUtils.defaultIfNull(o2.productDetail.productAttr1, "");
                    return name1.compareTo(name2);
                };
                break;
            case "productAttr2":
                comparator = (o1, o2) -> {
                    String name1 = ObjectUtils.defaultIfNull(o1.productDetail.productAttr2, "");
                    String name2 = ObjectUtils.defaultIfNull(o2.productDetail.productAttr2, "");
                    return name1.compareTo(name2);
                };
                break;
            case "productAttr3":
                comparator = (o1, o2) -> {
                    String name1 = ObjectUtils.defaultIfNull(o1.productDetail.productAttr3, "");
                    String name2 = ObjectUtils.defaultIfNull(o2.productDetail.productAttr3, "");
                    return name1.compareTo(name2);
                };
                break;
            case "productAttr4":
                comparator = (o1, o2) -> {
                    String name1 = ObjectUtils.defaultIfNull(o1.productDetail.productAttr4, "");
                    String name2 = ObjectUtils.defaultIfNull(o2.productDetail.productAttr4, "");
                    return name1.compareTo(name2);
                };
                break;
            case "productAttr5":
                comparator = (o1, o2) -> {
                    String name1 = ObjectUtils.defaultIfNull(o1.productDetail.productAttr5, "");
                    String name2 = ObjectUtils.defaultIfNull(o2.productDetail.productAttr5, "");
                    return name1.compareTo(name2);
                };
                break;
            case "productAttr6":
                comparator = (o1, o2) -> {
                    String name1 = ObjectUtils.defaultIfNull(o1.productDetail.productAttr6, "");
                    String name2 = ObjectUtils.defaultIfNull(o2.productDetail.productAttr6, "");
                    return name1.compareTo(name2);
                };
                break;
            case "productAttr7":
                comparator = (o1, o2) -> {
                    String name1 = ObjectUtils.defaultIfNull(o1.productDetail.productAttr7, "");
                    String name2 = ObjectUtils.defaultIfNull(o2.productDetail.productAttr7, "");
                    return name1.compareTo(name2);
                };
                break;
            case "productAttr8":
                comparator = (o1, o2) -> {
                    String name1 = ObjectUtils.defaultIfNull(o1.productDetail.productAttr8, "");
                    String name2 = ObjectUtils.defaultIfNull(o2.productDetail.productAttr8, "");
                    return name1.compareTo(name2);
                };
                break;
            case "selectDeliverQuantity":
                // Descending order: o2 is compared with o1, so the line with the larger selected
                // quantity comes first.
                comparator = (o1, o2) -> Double.compare(o2.dvyProduct.selectDeliverQuantity, o1.dvyProduct.selectDeliverQuantity);
                break;
            case "realDeliverQuantity":
                // Sorts by the amount still left to select (should minus real minus selected),
                // largest first. For example, should 10, real 2 and selected 3 give 5, so that
                // line sorts ahead of a line whose result is 1.
                comparator = (o1, o2) -> {
                    double num1 = DoubleUtil.subtract(DoubleUtil.subtract(
                            o1.dvyProduct.shouldDeliverQuantity, o1.dvyProduct.realDeliverQuantity), o1.dvyProduct.selectDeliverQuantity);
                    double num2 = DoubleUtil.subtract(DoubleUtil.subtract(
                            o2.dvyProduct.shouldDeliverQuantity, o2.dvyProduct.realDeliverQuantity), o2.dvyProduct.selectDeliverQuantity);
                    return Double.compare(num2, num1);
                };
                break;
            case "quantity":
                // Sorts in ascending order of stock held in warehouseId. For each SKU only the
                // first stock entry for that warehouse is added before the inner loop breaks, so
                // two SKUs holding 4 and 6 there sum to 10. A product with no such entry counts as
                // 0, and the sums are recomputed on every comparison.
                comparator = (o1, o2) -> {
                    double count1 = 0;
                    for (ProductSkuModel pSku : o1.productDetail.productSkuModels) {
                        for (ProductSkuModel.Stocks stock : pSku.stocks) {
                            if (stock.warehouseId == warehouseId) {
                                count1 = DoubleUtil.add(count1, stock.stock);
                                break;
                            }
                        }
                    }

                    double count2 = 0;
                    for (ProductSkuModel pSku : o2.productDetail.productSkuModels) {
                        for (ProductSkuModel.Stocks stock : pSku.stocks) {
                            if (stock.warehouseId == warehouseId) {
                                count2 = DoubleUtil.add(count2, stock.stock);
                                break;
                            }
                        }
                    }

                    return Double.compare(count1, count2);
                };
                break;
            default:
                // orderIndex in ascending order, the default order named in the method's javadoc.
                comparator = (o1, o2) -> Integer.compare(o1.orderIndex, o2.orderIndex);
                break;
        }

        if (comparator != null) {
            // Each group is sorted on its own and notMatchingList is appended after matchingList,
            // so whatever the key, no non-matching line sorts ahead of a matching one.
            Collections.sort(matchingList, comparator);
            if (notMatchingList.size() > 0) {
                Collections.sort(notMatchingList, comparator);
                matchingList.addAll(notMatchingList);
            }
        }
        List<DvyProductExtend> finalList = matchingList;
        // The sorted list goes back to the main thread, where reCalculate decides whether progress
        // is hidden.
        EventDispatcher.getInstance().postMain(() -> onOrderListLoaded(reCalculate, finalList));
    }

    /**
     * Progress is hidden only for sorts started with refreshData true, the case in which showError
     * was called at the start; the ordered list is shown in both cases.
     */
    private void onOrderListLoaded(boolean reCalculate, List<DvyProductExtend> orders) {
        if (reCalculate) {
            view.hideProgress();
        }

        view.showSearchResults(orders);
    }

    /**
     * 构建排序项
     */
    public List<SortableOptionItem> buildSortOptions() {
        // Builds the sort menu in a fixed order: product name, then each enabled attribute, then
        // the two quantity keys, the sales-order entry and stock quantity. Each item is created
        // with false as its third argument.
        List<SortableOptionItem> items = new ArrayList<>();
        items.add(new SortableOptionItem(KpApp.getInstance().getString(R.string.product_name_), "productName", false));

        List<ProductSetting.Attr> attrList = services.getCorporationManager().getProductSetting().attrList;
        // attrKey becomes the tag that sortProducts later receives, so only a key equal to one of
        // its case labels, such as "productAttr3", sorts by that attribute; any other key falls
        // back to orderIndex.
        for (ProductSetting.Attr attr : attrList) {
            if (attr.attrStatus) {
                items.add(new SortableOptionItem(attr.attrKeyValue, attr.attrKey, false));
            }
        }

        items.add(new SortableOptionItem(KpApp.getInstance().getString(R.string.counted), "realDeliverQuantity", false));
        items.add(new SortableOptionItem(KpApp.getInstance().getString(R.string.has_counted), "selectDeliverQuantity", false));
        // "sort_by_sales_order" has no case in sortProducts, so choosing it sorts by orderIndex.
        items.add(new SortableOptionItem(KpApp.getInstance().getString(R.string.sort_by_sales_order), "sort_by_sales_order", false));

        items.add(new SortableOptionItem(KpApp.getInstance().getString(R.string.stock_quantity_sort), "quantity", false));
        return items;
    }

}
