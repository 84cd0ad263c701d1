/*
 * Presenter behind the common shopping cart list: it loads cart products filtered by keyword and
 * category, and it builds and applies the sort options. The last keyword and category passed to
 * loadProducts are kept, so that CartLoadTask and CartSaveTask events from the default EventBus
 * reload the same filter. A sort choice goes to OfflineOrderManager.setSortOrder. getSortItems
 * then marks the option that matches the cart's stored sort key and direction.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SortableItem;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.CorpDataUtils;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommonShoppingCartPresenter extends BasePresenter<CommonShoppingCartViewContract>
        implements CommonShoppingCartPresenterContract {
    @Inject
    OfflineOrderManager cartManager;

    /**
     * Last filter passed to loadProducts; null until the first load.
     */
    private String keyword;
    private Category category;

    @Override
    public void updateSortOption(SortableOptionItem item) {
        if (item != null) {
            String key = item.getSubtitle();
            // Item sort type 1 is sent as direction 0 and any other type as 1; getSortItems maps
            // direction 1 back to type 2 and anything else to type 1, so types 1 and 2 round-trip.
            int sortType = item.getSortType() == 1 ? 0 : 1;
            cartManager.setSortOrder(key, sortType);
        }
    }

    @Override
    public List<SortableItem> getSortItems() {
        List<SortableItem> sortableItems = new ArrayList<>();
        // Flagged options come first: time with an empty key, quantity, auxiliary quantity when
        // the unit setting needs it, price and discount. Product name and the enabled attributes
        // follow unflagged.
        SortableOptionItem timeItem = new SortableOptionItem(KpApp.getAppResources().getString(R.string.select_product_time), "", false);
        timeItem.setFlag(true);
        sortableItems.add(timeItem);

        SortableOptionItem qtyItem = new SortableOptionItem(KpApp.getAppResources().getString(R.string.order_product_qty), "totalQty", false);
        qtyItem.setFlag(true);
        sortableItems.add(qtyItem);

        if (CorpDataUtils.needsAuxiliaryUnit(null)) {
            SortableOptionItem auxQtyItem = new SortableOptionItem(KpApp.getAppResources().getString(R.string.order_product_aux_qty), "totalAuxQty", false);
            auxQtyItem.setFlag(true);
            sortableItems.add(auxQtyItem);
        }

        SortableOptionItem priceItem = new SortableOptionItem(KpApp.getAppResources().getString(R.string.order_price), "selectPrice", false);
        priceItem.setFlag(true);
        sortableItems.add(priceItem);

        SortableOptionItem disItem = new SortableOptionItem(KpApp.getAppResources().getString(R.string.order_price_discount), "discountRatio", false);
        disItem.setFlag(true);
        sortableItems.add(disItem);

        sortableItems.add(new SortableOptionItem(KpApp.getAppResources().getString(R.string.product_name_), "productName", false));

        List<ProductSetting.Attr> attrList = CorpDataUtils.getProductSetting().attrList;
        for (ProductSetting.Attr attr : attrList) {
            if (attr.attrStatus) {
                String attrValue = attr.attrKeyValue;
                // The productNo attribute takes its title from the product number string instead
                // of its attrKeyValue.
                if (attr.attrKey.equals("productNo")) {
                    attrValue = AppConfig.getInstance().getContext().getString(R.string.product_number);
                }
                sortableItems.add(new SortableOptionItem(attrValue, attr.attrKey, false));
            }
        }

        boolean selected = false;
        OfflineShoppingCart cart = cartManager.getCart();
        // The first option whose key equals the cart's sortKey is marked; for example sortKey
        // "totalQty" with direction 1 selects the quantity item with sort type 2 when it is
        // sortable.
        for (SortableItem item : sortableItems) {
            SortableOptionItem sortOption = (SortableOptionItem) item;
            if (sortOption.getSubtitle().equals(cart.offlineSaleEntity.sortKey)) {
                sortOption.setSelected(true);
                if (sortOption.isSortable()) // 有升降序
                    sortOption.setSortType(cart.offlineSaleEntity.sortDirection == 1 ? 2 : 1);
                selected = true;
                break;
            }
        }

        // With no match, the first (time) option is selected with sort type 1.
        if (!selected) {
            SortableOptionItem item = (SortableOptionItem) sortableItems.get(0);
            item.setSortType(1);
            item.setSelected(true);
        }

        return sortableItems;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onShoppingCartUpdate(OfflineOrderManager.CartLoadTask task) {
        loadProducts(keyword, category);
        view.refreshFilterText();
    }

    @Subscribe
    public void onShoppingCartUpdate(OfflineOrderManager.CartSaveTask task) {
        loadProducts(keyword, category);
    }

    @Override
    public void loadProducts(String keyword, Category category) {
        this.keyword = keyword;
        this.category = category;

        // A null category is sent as category id 0.
        addDisposable(cartManager.filterByCategoryAsync(keyword, category != null ? category.categoryId : 0,
                new Callback<List<OfflineProductExtend>>() {
            @Override
            public void onSuccess(List<OfflineProductExtend> result) {
                view.showProducts(result);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    @Inject
    CommonShoppingCartPresenter() {
        EventBus.getDefault().register(this);
    }
}
