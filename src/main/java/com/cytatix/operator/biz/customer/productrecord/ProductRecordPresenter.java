/*
 * Loads product records a page at a time for ProductRecordFragment, sends cart-line edits to the
 * sale or stock cart, and keeps visible rows in step with cart changes posted on the EventBus. One
 * PageLoader and its registered view option are created on the first load and reused for every
 * refresh or next page. attach registers with the bus; onDestroy removes the view option and
 * unregisters. Results go back through showProductList, and row changes through updateSaleProduct,
 * updateStockProduct, refreshItemAt and showErrorDialog.
 */
package com.cytatix.operator.biz.customer.productrecord;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.common.date.DateRange;
import com.cytatix.operator.common.date.DateRangeFactory;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.ProductRecordPageRequest;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProductRecordPresenter extends BasePresenter<ProductRecordFragment> {

    /**
     * Created on the first load call with pager type 1 for sales or 2 for stock; whichever load
     * method runs first fixes the type for this presenter.
     */
    private PageLoader<ProductExtend> pageLoader;
    /**
     * Handle of the registered view option. The bus handlers search its items by index and use
     * that index as the adapter position.
     */
    private PageState<ProductExtend> pageResult;

    /**
     * On success only the progress is hidden; on failure the row is redrawn so it goes back to
     * what the item holds.
     */
    public void updateOrderProduct(final int position, final ProductExtend productExtend) {
        addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().updateCartProduct(productExtend,
                new Callback<UpdateOrderProductResp>() {
                    @Override
                    public void onSuccess(UpdateOrderProductResp orderProductResp) {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.refreshItemAt(position, false);
                    }
                }));
    }

    public void updateStockOrderProduct(final int position, ProductExtend productExtend) {
        addDisposable(KpApp.getAppComponent().getDataManager().getStockManager().updateCartProduct(productExtend,
                new Callback<UpdateStockOrderProductResp>() {
                    @Override
                    public void onSuccess(UpdateStockOrderProductResp orderProductResp) {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        ApiException apiException = ApiException.wrap(e);
                        // Codes 380004 and 380005 show the server message in a dialog; 380004
                        // first posts a stock cart operation with action 1 and id 0. Any other
                        // code only redraws the row.
                        switch (apiException.getCode()) {
                            case 380004:
                                EventDispatcher.getInstance().postEvent(new StockManager.CartProductOperation(1, 0L));
                                // falls through to show the error message
                            case 380005:
                                view.showErrorDialog(apiException.getMsg());
                                break;
                            default:
                                view.refreshItemAt(position, false);
                                break;
                        }
                    }
                }));
    }

    /**
     * Preset ranges for the date picker; the fragment uses the one whose type is 11 as its
     * default.
     */
    public List<DateRange> getDateRanges() {
        return DateRangeFactory.createPresetRanges(9, 14, 15, 11, 16, 17);
    }

    /**
     * The request argument is only read when the loader is first created, and later calls ignore
     * it. The fragment always passes the same instance with its fields updated in place. With
     * reset true the loader refreshes from the first page; otherwise it fetches the next page.
     */
    public void loadSaleProducts(ProductRecordPageRequest request, boolean reset) {
        if (pageLoader == null) {
            pageLoader = KpApp.getAppComponent().getDataManager().getProductManager().getProductRecordPager(1);
            pageResult = pageLoader.addViewOption(request, new Callback<PageState<ProductExtend>>() {
                @Override
                public void onSuccess(PageState<ProductExtend> pageState) {
                    // Summary figures are read from named values on the page state and passed on
                    // in the argument order of showProductList.
                    double totalCount = pageState.getDouble("totalCount");
                    double totalSaleAmount = pageState.getDouble("totalSaleAmount");
                    double totalSaleCount = pageState.getDouble("totalSaleCount");
                    double totalBulkQuantity = pageState.getDouble("totalBulkQuantity");
                    double totalAssembleQuantity = pageState.getDouble("totalAssembleQuantity");
                    view.showProductList(pageState.items, pageState.total, totalCount, totalSaleAmount, totalSaleCount, totalBulkQuantity, totalAssembleQuantity, pageState.hasMore());
                }

                @Override
                public void onError(Throwable e) {
                    // The view may already be detached by the time the error arrives.
                    if (view != null) {
                        view.refreshComplete();
                    }
                }
            });
        }
        if (reset) {
            addDisposable(pageLoader.refreshFrom(pageResult));
        } else {
            addDisposable(pageLoader.loadNextPage());
        }
    }

    /**
     * Follows the same flow as loadSaleProducts, with pager type 2 and recent purchase totals
     * instead of sale totals.
     */
    public void loadStockProducts(ProductRecordPageRequest request, boolean reset) {
        if (pageLoader == null) {
            pageLoader = KpApp.getAppComponent().getDataManager().getProductManager().getProductRecordPager(2);
            pageResult = pageLoader.addViewOption(request, new Callback<PageState<ProductExtend>>() {
                @Override
                public void onSuccess(PageState<ProductExtend> pageState) {
                    double totalCount = pageState.getDouble("totalCount");
                    double totalRecentPurchaseAmount = pageState.getDouble("totalRecentPurchaseAmount");
                    double totalRecentPurchaseQuantity = pageState.getDouble("totalRecentPurchaseQuantity");
                    double totalBulkQuantity = pageState.getDouble("totalBulkQuantity");
                    double totalAssembleQuantity = pageState.getDouble("totalAssembleQuantity");
                    view.showProductList(pageState.items, pageState.total, totalCount, totalRecentPurchaseAmount, totalRecentPurchaseQuantity, totalBulkQuantity, totalAssembleQuantity, pageState.hasMore());
                }

                @Override
                public void onError(Throwable e) {
                    view.refreshComplete();
                }
            });
        }
        if (reset) {
            addDisposable(pageLoader.refreshFrom(pageResult));
        } else {
            addDisposable(pageLoader.loadNextPage());
        }
    }

    @Override
    public void attach(ProductRecordFragment view) {
        super.attach(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pageResult is null if no load ever ran, and then there is no view option to remove.
        if (pageResult != null) {
            pageLoader.removeViewOption(pageResult);
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onShoppingCartProductUpdate(OrderManager.ProductUpdateEvent event) {
        SaleOrderData saleProduct;
        if (pageResult == null) {
            return;
        }
        for (int i = 0; i < pageResult.items.size(); i++) {
            ProductExtend item = pageResult.items.get(i);
            // action 3 removes the product from the cart
            if (event.action != 3) {
                if (item.product.productId != event.saleProduct.productId) {
                    continue;
                }
                view.updateSaleProduct(event.saleProduct, i, false);
                return;
            } else if (item.saleProduct != null && (saleProduct = item.saleProduct) != null && saleProduct.saleProductId == event.saleProductId) {
                view.updateSaleProduct(event.saleProduct, i, true);
                return;
            }
        }
    }

    @Subscribe
    public void onStockShoppingCartProductUpdate(StockManager.CartProductOperation event) {
        if (pageResult == null) {
            return;
        }
        for (int i = 0; i < pageResult.items.size(); i++) {
            ProductExtend item = pageResult.items.get(i);
            // action 3 removes the product from the cart
            if (event.action != 3) {
                if (event.orderProduct == null || item.product.productId != event.orderProduct.productId) {
                    continue;
                }
                view.updateStockProduct(event.orderProduct, i, false);
                return;
            } else if (item.stockOrderProduct != null && item.stockOrderProduct.stockOrderProductId == event.stockOrderProductId) {
                view.updateStockProduct(event.orderProduct, i, true);
                return;
            }
        }
    }
}
