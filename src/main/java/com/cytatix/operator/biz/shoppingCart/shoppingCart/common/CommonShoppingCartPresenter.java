/*
 * Loads the cart's products page by page for the fragment and keeps the list in step with cart
 * events. loadProducts stores the filter, registers one page request with the cart pager on its
 * first call, and then either reloads from the first page or fetches the next one; results go to
 * view.showProducts. EventBus handlers, registered in attach and removed in onDestroy, patch a
 * single row, reload with the last filter, or refresh sort options and precision. buildSortOptions
 * and applySortOption read and write the sort key and direction stored on the cart.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import android.text.TextUtils;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SortableItem;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.model.request.ShoppingCartPageRequest;
import com.cytatix.operator.utils.CorpDataUtils;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommonShoppingCartPresenter extends BasePresenter<CommonShoppingCartFragment> {
    @Inject
    DataManager dataManager;

    /**
     * Created on the first loadProducts call together with pageRequest and pageResult. All three
     * stay null until then, and the event handlers check pageResult for that.
     */
    private PageLoader<ProductExtend> pageLoader;
    private ShoppingCartPageRequest pageRequest;
    private PageState<ProductExtend> pageResult;
    private SortableOptionItem sortOption;
    private String searchText;
    private Category category;

    @Inject
    public CommonShoppingCartPresenter() {
    }

    /**
     * Repeats the last filter passed to loadProducts. It is used when an event names a product
     * that is not in the loaded page.
     */
    private void reloadWithCurrentFilter() {
        loadProducts(true, searchText, sortOption, category);
    }

    public void applySortOption(final SortableOptionItem item) {
        view.setStatus(R.string.loading);

        ShoppingCart cart = dataManager.getOrderManager().getCart();
        cart.sortKey = item.getSubtitle();
        // The cart stores direction 1 for sort type 2 and 0 for any other type. buildSortOptions
        // maps it back, turning 1 into sort type 2 and 0 into type 1.
        cart.sortDirection = item.getSortType() == 2 ? 1 : 0;

        addDisposable(dataManager.getOrderManager().updateShoppingCart(cart, new Callback<ShoppingCart>() {
            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(ShoppingCart data) {
                view.hideProgress();
                // The fragment's own sortOption changes only on success, and no products are
                // reloaded here.
                view.setSortOption(item);
            }
        }));
    }

    public void loadProducts(boolean reset, String searchText, SortableOptionItem sortOption, Category category) {
        this.sortOption = sortOption;
        this.searchText = searchText;
        this.category = category;
        if (null == pageLoader) {
            pageLoader = dataManager.getOrderManager().getCartProductPager();
            pageRequest = new ShoppingCartPageRequest();
            // The callback is registered once and serves every later refresh and next-page load of
            // this request.
            pageResult = pageLoader.addViewOption(pageRequest, new Callback<PageState<ProductExtend>>() {
                @Override
                public void onError(Throwable t) {
                    // An error only stops the indicators, and only while a view is attached; the
                    // list already shown is kept.
                    if (null != view) {
                        view.finishRefreshing();
                    }
                }

                @Override
                public void onSuccess(PageState<ProductExtend> data) {
                    view.showProducts(data.items, data.total, data.hasMore());
                }
            });
        }

        // The request object is shared, so each field is overwritten on every call: an empty or
        // null search becomes "", no category becomes id 0, and a null sort leaves the previous
        // key.
        pageRequest.searchText = TextUtils.isEmpty(searchText) ? "" : searchText;
        if (null != sortOption) {
            pageRequest.sortKey = sortOption.getSubtitle();
        }
        pageRequest.categoryId = 0L;
        if (null != category) {
            pageRequest.categoryId = category.categoryId;
        }

        if (reset) {
            // Resets the count of rows removed since the last full load, which
            // onShoppingCartProductUpdate raises.
            pageRequest.correctNum = 0;
            addDisposable(pageLoader.refreshFrom(pageResult));
        } else {
            // Continues from the pages already loaded, using the request fields just set.
            addDisposable(pageLoader.loadNextPage());
        }
    }

    @Override
    public void attach(CommonShoppingCartFragment mvpView) {
        super.attach(mvpView);
        // Registers after the view is attached, since every handler calls the view.
        EventBus.getDefault().register(this);
    }

    /**
     * 构建购物车商品的排序选项
     */
    public List<SortableItem> buildSortOptions() {
        List<SortableItem> list = new ArrayList<>();
        // The first option, sort by time, has an empty key. It matches a cart whose sort key is
        // empty and is the fallback when nothing matches.
        SortableOptionItem item = new SortableOptionItem(KpApp.getAppResources().getString(R.string.select_product_time), "", false);
        item.setFlag(true);
        list.add(item);

        item = new SortableOptionItem(KpApp.getAppResources().getString(R.string.order_product_qty), "totalQty", false);
        item.setFlag(true);
        list.add(item);

        // The auxiliary quantity option is added only when the company uses an auxiliary unit.
        if (CorpDataUtils.needsAuxiliaryUnit(null)) {
            item = new SortableOptionItem(KpApp.getAppResources().getString(R.string.order_product_aux_qty), "totalAuxQty", false);
            item.setFlag(true);
            list.add(item);
        }

        item = new SortableOptionItem(KpApp.getAppResources().getString(R.string.order_price), "selectPrice", false);
        item.setFlag(true);
        list.add(item);

        item = new SortableOptionItem(KpApp.getAppResources().getString(R.string.order_price_discount), "discountRatio", false);
        item.setFlag(true);
        list.add(item);

        item = new SortableOptionItem(KpApp.getAppResources().getString(R.string.product_name_), "productName", false);
        list.add(item);
        item = new SortableOptionItem(KpApp.getAppResources().getString(R.string.classify), "categorySort", false);
        list.add(item);
        List<ProductSetting.Attr> attrList = dataManager.getCorporationManager().getProductSetting().attrList;
        // Each enabled product attribute except volume and weight becomes an option keyed by its
        // attribute key. The product number gets a fixed label instead of its configured name.
        for (ProductSetting.Attr attr : attrList) {
            if (attr.attrStatus) {
                if (attr.attrKey.equals("productVolume") || attr.attrKey.equals("productWeight")) {
                    continue;
                }
                String attrValue = attr.attrKeyValue;
                if (attr.attrKey.equals("productNo")) {
                    attrValue = AppConfig.getInstance().getResources().getString(R.string.product_number);
                }
                item = new SortableOptionItem(attrValue, attr.attrKey, false);
                list.add(item);
            }
        }
        boolean found = false;
        // 查找购物车当前的排序方式
        ShoppingCart cart = dataManager.getOrderManager().getCart();
        for (SortableItem sortableItem : list) {
            SortableOptionItem option = (SortableOptionItem) sortableItem;
            // Example: cart key "selectPrice" with direction 1 selects the price option and, if it
            // is sortable, gives it sort type 2. Only the first match is selected.
            if (option.getSubtitle().equals(cart.sortKey)) {
                found = true;
                option.setSelected(true);
                if (option.isSortable()) {
                    option.setSortType(cart.sortDirection == 1 ? 2 : 1);
                }
                break;
            }
        }

        if (!found) {
            // 默认选中第一项
            SortableOptionItem sortableItem = (SortableOptionItem) list.get(0);
            sortableItem.setSortType(1);
            sortableItem.setSelected(true);
        }

        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != pageResult) {
            // Removes the page request registered in loadProducts, then stops receiving events.
            pageLoader.removeViewOption(pageResult);
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onProductSettingUpdate(CorporationManager.ProductSettingUpdatedEvent event) {
        view.refreshSortOptions();
        view.notifyDataChanged();
    }

    /**
     * 购物车商品更新
     */
    @Subscribe
    public void onShoppingCartProductUpdate(OrderManager.ProductUpdateEvent event) {
        boolean found = false;
        // Action 1, a zero id or no loaded page skips the search, so such events always lead to a
        // full reload.
        if (event.action != 1 && event.saleProductId != 0L && null != pageResult) {
            for (int i = 0; i < pageResult.items.size(); i++) {
                ProductExtend item = pageResult.items.get(i);
                if (item != null && item.saleProduct != null) {
                    if (item.saleProduct.saleProductId == event.saleProductId) {
                        found = true;
                        // Action 3 removes the row from the loaded page and counts it in
                        // correctNum. Any other action updates the row in place at the same index.
                        if (event.action != 3) {
                            view.onProductUpdated(event.saleProduct, i, false);
                        } else {
                            if (null != pageRequest) {
                                pageRequest.correctNum++;
                            }
                            pageResult.items.remove(i);
                            view.onProductUpdated(event.saleProduct, i, true);
                        }
                        break;
                    }
                }
            }
        }

        if (!found) {
            // When no loaded row matched, the list reloads from the first page with the last
            // filter through the event dispatcher.
            EventDispatcher.getInstance().postMain(this::reloadWithCurrentFilter);
        }
    }

    @Subscribe
    public void onShoppingCartUpdate(OrderManager.CartUpdateEvent event) {
        // A cart change reloads from the first page with the last filter, then rebuilds the sort
        // options, which read the cart's sort key.
        loadProducts(true, searchText, sortOption, category);
        view.refreshSortOptions();
    }

    @Subscribe
    public void onUpdateCorporationSetting(CorporationManager.CorporationSettingLoadedEvent event) {
        // Hands the company's current price and quality precision to the view's adapter.
        view.updateCartItem(dataManager.getCorporationManager().getPricePrecision(), dataManager.getCorporationManager().getQualityPrecision());
    }
}
