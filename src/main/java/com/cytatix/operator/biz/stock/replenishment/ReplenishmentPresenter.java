/*
 * Presenter for the replenishment screen: it loads categories, stores and sort options for the
 * filters, pages ReStock products into the view, and turns a selection into a
 * ReplenishmentProductRequest. Submitting starts with checkOutOfStock, which either reports the
 * check as passed or falls through to batchAddProducts, whose success calls onProductsAdded. Each
 * network call's Disposable is added to the presenter's disposables. The pager's view callback is
 * registered on the first load and removed in onDestroy.
 */
package com.cytatix.operator.biz.stock.replenishment;

import android.util.LongSparseArray;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.common.date.DateRangeFactory;
import com.cytatix.operator.common.date.DateRange;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SortableItem;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.ReStock;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.view.RxDisposableKt;
import com.branovo.operator.R;

import kotlin.collections.CollectionsKt;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class ReplenishmentPresenter extends BasePresenter<ReplenishmentView> implements Presenter<ReplenishmentView> {

    /**
     * Created lazily by the first loadProducts call. pageSubscription is the handle returned when
     * the view callback is registered, and it is needed to unregister that callback.
     */
    private PageLoader<ReStock> productPage;
    private PageState<ReStock> pageSubscription;

    private final ProductManager productManager;
    private final CorporationManager corporationManager;
    private final StockManager stockManager;

    @Inject
    public ReplenishmentPresenter(ProductManager productManager, CorporationManager corporationManager, StockManager stockManager) {
        this.productManager = productManager;
        this.corporationManager = corporationManager;
        this.stockManager = stockManager;
    }

    /**
     * On error this only hides progress; nothing further is reported to the view.
     */
    public void batchAddProducts(ReplenishmentProductRequest productRequest) {
        view.showError("");

        Disposable s = stockManager.batchAddForOutOfStock(productRequest, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp response) {
                view.hideProgress();
                view.onProductsAdded();
            }

            @Override
            public void onError(Throwable error) {
                view.hideProgress();
            }

        });
        RxDisposableKt.addTo(s, getDisposables());
    }

    public void checkOutOfStock(ReplenishmentProductRequest productRequest) {
        view.showError("");
        Disposable s = stockManager.checkOutOfStock(productRequest, new Callback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse response) {
                // A true result hands the same request back to the view. A false result skips the
                // view and submits the batch add directly, and that path then hides progress
                // itself.
                if (response.result) {
                    view.hideProgress();
                    view.onCheckPassed(productRequest);
                } else {
                    batchAddProducts(productRequest);
                }
            }

            @Override
            public void onError(Throwable error) {
                view.hideProgress();
            }

        });
        RxDisposableKt.addTo(s, getDisposables());
    }

    /**
     * showAll only decides whether showError("") is called first, and it is passed on to
     * showCategories. An "all" entry with only its name set is inserted at index 0 of the returned
     * list before display.
     */
    public void loadCategories(boolean showAll) {
        if (showAll) {
            view.showError("");
        }
        Disposable s = productManager.initProductFilter(new Callback<ProductSearchCategoryList>() {
            @Override
            public void onSuccess(ProductSearchCategoryList response) {
                view.hideProgress();
                Category all = new Category();
                all.categoryName = view.getViewContext().getString(R.string.all);
                response.categoryList.add(0, all);
                view.showCategories(showAll, response.categoryList);
            }

            @Override
            public void onError(Throwable error) {
                view.hideProgress();
            }
        });
        RxDisposableKt.addTo(s, getDisposables());
    }

    public List<DateRange> getDateRanges() {
        return DateRangeFactory.createPresetRanges(2, 4, 6, 8);
    }

    /**
     * Fills the object returned by SerializeUtil.deepCopy with the cart and supplier ids from
     * stockManager.copyCart(), then lists the selected products' ids. In exclude mode region is 1
     * and the ids go to excludeIds; otherwise region is 0 and they go to includeIds. For example,
     * with products 10 and 20 selected and excludeMode false, the result has region 0 and
     * includeIds [10, 20]. Ids are read from each value's productId, in the map's ascending key
     * order.
     */
    public ReplenishmentProductRequest buildRequest(ReplenishmentProductRequest productRequest, LongSparseArray<ReStock> selectProducts, boolean excludeMode) {

        ReplenishmentProductRequest request = SerializeUtil.deepCopy(productRequest);

        StockShoppingCart cart = stockManager.copyCart();
        request.cartId = cart.cartId;
        request.supplierId = cart.supplierId;

        if (excludeMode) {
            request.region = 1;
            request.excludeIds = new ArrayList<>();
            for (int i = 0, size = selectProducts.size(); i < size; i++) {
                request.excludeIds.add(selectProducts.valueAt(i).productId);
            }
        } else {
            request.region = 0;
            request.includeIds = new ArrayList<>();
            for (int i = 0, size = selectProducts.size(); i < size; i++) {
                request.includeIds.add(selectProducts.valueAt(i).productId);
            }
        }
        return request;
    }

    /**
     * The request argument reaches the pager only on the first call, when the pager and its
     * callback are created. Later calls only move the pager: it loads the next page when loadMore
     * is true and reloads from the top otherwise.
     */
    public void loadProducts(ReplenishmentProductRequest request, boolean loadMore) {
        if (productPage == null) {
            productPage = productManager.getReplenishmentPager();
            pageSubscription = productPage.addViewOption(request, new Callback<PageState<ReStock>>() {
                @Override
                public void onSuccess(PageState<ReStock> response) {
                    view.showProducts(response.items, response.hasMore(), response.total);
                }

                @Override
                public void onError(Throwable error) {

                }
            });
        }
        Disposable s;
        if (loadMore) {
            s = productPage.loadNextPage();
        } else {
            s = productPage.refreshTop();
        }
        addDisposable(s);
    }

    /**
     * The "all" store has storeId -1 and is inserted at index 0 of the list returned by
     * getEnabledStores, so that list itself gains the entry.
     */
    public List<Store> getStoreList() {
        List<Store> storeList = corporationManager.getEnabledStores();
        Store all = new Store();
        all.storeName = view.getViewContext().getString(R.string.all);
        all.storeId = -1L;
        storeList.add(0, all);
        return storeList;
    }

    /**
     * Builds five sort options whose values are "0" to "4". Only the out-of-stock option is built
     * with 1 and true and given badge 1, and all five have their flag set.
     */
    public List<SortableItem> getFilterItems() {
        SortableOptionItem outOfStockItem = new SortableOptionItem(view.getViewContext().getString(R.string.out_of_stock_quantity), null, String.valueOf(0), 1, true);
        SortableOptionItem stockItem = new SortableOptionItem(view.getViewContext().getString(R.string.stock_num), null, String.valueOf(1), 0, false);
        SortableOptionItem saleNumberItem = new SortableOptionItem(view.getViewContext().getString(R.string.sale_number), null, String.valueOf(2), 0, false);
        SortableOptionItem orderCountItem = new SortableOptionItem(view.getViewContext().getString(R.string.order_count), null, String.valueOf(3), 0, false);
        SortableOptionItem saleAmountItem = new SortableOptionItem(view.getViewContext().getString(R.string.sale_amount), null, String.valueOf(4), 0, false);

        outOfStockItem.setFlag(true);
        outOfStockItem.setBadge(1);
        stockItem.setFlag(true);
        saleNumberItem.setFlag(true);
        orderCountItem.setFlag(true);
        saleAmountItem.setFlag(true);

        return CollectionsKt.listOf(outOfStockItem, stockItem, saleNumberItem, orderCountItem, saleAmountItem);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除列表分页监听
        if (pageSubscription != null && productPage != null) {
            productPage.removeViewOption(pageSubscription);
        }
    }
}
