/*
 * Drives the transfer shopping cart screen. It pages cart products through a pager obtained from
 * TransferManager, runs cart and product requests whose outcomes go to the view, and keeps the
 * list in step with cart events from EventBus. attach registers it on the bus; onDestroy
 * unregisters it and detaches its page from the pager. reloadProducts must run before a product
 * update event arrives, because that handler reads the page state reloadProducts creates. Sort and
 * from-warehouse settings are written into the injected request object that is handed to the
 * pager.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.TransferManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SortableItem;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest;
import com.cytatix.operator.remote.model.response.UpdateTransferOrderProductResp;
import com.cytatix.operator.utils.CallbackUtils;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TransferShoppingCartPresenter extends BasePresenter<TransferShoppingCartView> {

    //region 成员变量
    @Inject
    TransferManager transferRepository;

    @Inject
    DataManager cartRepository;

    @Inject
    ProductManager productRepository;

    @Inject
    CorporationManager dataBus;

    @Inject
    TransferShoppingCartPageRequest request;

    /**
     * Last sort option chosen; while it is null, applySort leaves the request's sort fields
     * untouched.
     */
    private SortableOptionItem sortOption;
    /**
     * Page state returned when this presenter registers with the pager; it stays null until the
     * first reloadProducts.
     */
    private PageState<ProductExtend> cartData;
    private PageLoader<ProductExtend> productPager;

    @Inject
    TransferShoppingCartPresenter() {
    }

    //endregion

    //region 私有函数

    private void applySort(TransferShoppingCartPageRequest request) {
        // Example: an option with sort type 2 sets sortDirection 1, while sort type 1, as on the
        // preselected creation-time option, sets 0.
        if (sortOption != null) {
            request.sortKey = sortOption.getSubtitle();
            request.sortDirection = sortOption.getSortType() == 2 ? 1 : 0;
        }
    }

    private void handleError(Throwable e) {
        // Only two codes are acted on: 410003 shows the server message and reloads from the first
        // page, and 410022 shows the limit error; any other code is dropped here.
        ApiException ex = ApiException.wrap(e);
        switch (ex.getCode()) {
            case 410003:
                view.showSaveError(ex.getMsg());
                reloadProducts(true);
                break;
            case 410022:
                view.showLimitError();
                break;
        }
    }

    private void refreshProducts(List<ProductExtend> items) {
        // hasMore comes from the registered page state, not from the list passed in.
        view.showProducts(items, cartData.hasMore());
    }

    private void releasePage(PageState<ProductExtend> cartData) {
        // Undoes the addViewOption registration made in reloadProducts.
        productPager.removeViewOption(cartData);
    }
    //endregion

    //region 公共函数

    public List<SortableItem> buildSortOptions() {
        // Three fixed options come first, with creation time preselected at sort type 1. Then each
        // enabled product attribute except volume and weight is added in settings order, labelled
        // by its display name and keyed by attrKey.
        List<SortableItem> sortList = new ArrayList<>();
        SortableOptionItem item1 = new SortableOptionItem(KpApp.getAppResources().getString(R.string.select_product_time), "createTime", false);
        item1.setSortType(1);
        item1.setFlag(true);
        item1.setSelected(true);
        sortList.add(item1);
        sortList.add(new SortableOptionItem(KpApp.getAppResources().getString(R.string.product_name_), "productName", false));
        sortList.add(new SortableOptionItem(KpApp.getAppResources().getString(R.string.classify), "categorySort", false));
        List<ProductSetting.Attr> productSetting = dataBus.getProductSetting().attrList;
        for (ProductSetting.Attr attr : productSetting) {
            if (attr.attrKey.equals("productVolume")
                    || attr.attrKey.equals("productWeight")) {
                continue;
            }
            if (attr.attrStatus) {
                sortList.add(new SortableOptionItem(attr.attrKeyValue, attr.attrKey, false));
            }
        }

        return sortList;
    }

    public void clearDraft() {
        addDisposable(transferRepository.validateCart(null));
    }

    public void deleteTransferCart(long transferOrderId) {
        view.showError("");
        // Progress is hidden on both outcomes; errors go through handleError, so code 410003 also
        // reloads the list.
        addDisposable(transferRepository.checkCart(transferOrderId, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                handleError(t);
            }

            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {
                view.hideProgress();
                view.showDeleted();
            }
        }));
    }

    public void loadProduct(String productCode) {
        view.setStatus(R.string.loading);
        // On failure only the progress is hidden; the view gets no product and no message.
        addDisposable(productRepository.searchByBarcode(productCode, 3, new Callback<ProductExtend>() {
            @Override
            public void onSuccess(ProductExtend productExtend) {
                view.showProduct(productExtend, productCode);
                view.hideProgress();
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }
        }));
    }

    public void reloadProducts(boolean resetPager) {
        // The first call fetches the pager and registers the shared request with it once, so the
        // callback below serves every later page load.
        if (productPager == null) {
            productPager = transferRepository.getCartProductPager();
            cartData = productPager.addViewOption(request, new Callback<PageState<ProductExtend>>() {
                @Override
                public void onError(Throwable t) {
                    view.showEmpty();
                }

                @Override
                public void onSuccess(PageState<ProductExtend> state) {
                    view.showProducts(state.items, state.hasMore());
                }
            });
        }

        // true reloads from the top and false appends the next page; either subscription is
        // tracked through addDisposable.
        addDisposable(resetPager ? productPager.refreshTop() : productPager.loadNextPage());
    }

    public void saveCart(long id) {
        view.setStatus(R.string.saving);
        addDisposable(transferRepository.deleteOrderProduct(id, new Callback<TransferCart>() {
            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                view.showSaved();
            }

            @Override
            public void onSuccess(TransferCart transferCart) {
                view.hideProgress();
            }
        }));
    }

    public void setFromWarehouse(Warehouse warehouse) {
        // With no warehouse, 0 is stored as the id; only the request changes and nothing is
        // reloaded.
        if (warehouse == null) {
            request.fromWarehouseId = 0;
        } else {
            request.fromWarehouseId = warehouse.warehouseId;
        }
    }

    public void setSortOption(SortableOptionItem option, boolean resetPager) {
        // Without resetPager the new sort sits in the request and the current list stays as it is
        // until something reloads it.
        this.sortOption = option;
        applySort(request);
        if (resetPager) {
            reloadProducts(true);
        }
    }

    public void submitCart() {
        view.setStatus(R.string.saving);
        addDisposable(transferRepository.resetCart(new Callback<TransferCart>() {
            @Override
            public void onSuccess(TransferCart cart) {
                view.hideProgress();
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }
        }));
    }

    public void updateProduct(int pos, ProductExtend product) {
        // Nothing is done on success; on failure the row at pos is flagged and the error is passed
        // to handleError.
        addDisposable(transferRepository.updateOrderProduct(product, new Callback<UpdateTransferOrderProductResp>() {
            @Override
            public void onError(Throwable t) {
                view.showProductError(pos);
                handleError(t);
            }

            @Override
            public void onSuccess(UpdateTransferOrderProductResp updateTransferOrderProductResp) {

            }
        }));
    }

    public void verifyCart(ConfirmHandler.ConfirmCallback callback) {
        // Maps the request's outcome onto a ConfirmCallback: success runs execute and failure runs
        // cancel, with progress hidden either way.
        view.showError("");
        transferRepository.clearCartBatch(new Callback<TransferCart>() {
            @Override
            public void onSuccess(TransferCart cart) {
                view.hideProgress();
                callback.execute();
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                callback.cancel();
            }
        });
    }
    //endregion

    //region 事件总线

    @Subscribe
    public void onProductUpdate(TransferManager.ProductUpdateEvent event) {
        // The cart summary is refreshed for every event before the list is checked.
        view.showCart(transferRepository.getCart());
        int type = event.type;
        boolean found = false;
        // Type 1 skips the search and so ends in a reload. Other types look for the row whose
        // transferOrderProductId matches the event, skipping null rows and rows without an order
        // product.
        if (type != 1) {
            for (int i = 0; i < cartData.items.size(); i++) {
                ProductExtend extend = cartData.items.get(i);
                if (extend == null) {
                    continue;
                }
                TransferOrderProduct product = extend.transferOrderProductEntity;
                if (product == null) {
                    continue;
                }
                if (product.transferOrderProductId == event.orderProductId) {
                    // Type 3 removes the row and re-renders the list; any other type redraws that
                    // one row in place. Example: a type 2 event for id 42 found at index 5 calls
                    // updateProductItem(event.product, 5) and skips the reload.
                    if (event.type != 3) {
                        view.updateProductItem(event.product, i);
                    } else {
                        cartData.items.remove(i);
                        CallbackUtils.ifNotNull(cartData.items, item -> refreshProducts(item));
                    }
                    found = true;
                    break;
                }
            }
        }

        // Reached when no row matched, including when the page holds no items yet; reloading from
        // the first page brings the list back in line with the cart.
        if (!found) {
            reloadProducts(true);
        }
    }

    @Subscribe
    public void onTransferCartUpdate(TransferManager.CartUpdateEvent event) {
        // forceReload takes precedence: it shows the updated cart without reloading, and
        // notifyListeners reloads the first page only when forceReload is false.
        view.showCart(event.cart);
        if (event.forceReload) {
            view.showCartUpdated(event.cart);
        } else if (event.notifyListeners) {
            reloadProducts(true);
        }
    }

    //endregion

    //region 生命周期
    @Override
    public void attach(TransferShoppingCartView view) {
        super.attach(view);
        // Registration follows super.attach, so the bus can deliver events only after the base
        // attach has run.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Page state exists only if reloadProducts has run, hence the null check before releasing
        // it.
        CallbackUtils.ifNotNull(cartData, page -> releasePage(page));
        EventBus.getDefault().unregister(this);
    }
    //endregion
}
