/*
 * Drives the offline product list: it chooses a price index, queries products through the product
 * manager and passes them to the view, and saves edited product extensions into the cart. It
 * listens on the default EventBus for cart save and cart load events, and refreshes or reloads the
 * list when one arrives. Registration happens in the constructor and unregistration in onDestroy,
 * so the presenter gets events for its whole life. The last request given to loadProducts is kept
 * so a cart event can run the same query again.
 */
package com.cytatix.operator.biz.offline.product;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.StringCache;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineProductRequest;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OfflineProductPresenter2 extends BasePresenter<OfflineProductView> implements OfflineProductPresenter {

    @Inject
    OfflineOrderManager shoppingCartManager;

    @Inject
    OfflineProductManager productRepository;

    @Inject
    OfflineCorpManager offlineDataManager;
    /**
     * Last request passed to loadProducts, reused when a CartLoadTask arrives; it stays null until
     * the first load.
     */
    private OfflineProductRequest request;

    @Inject
    OfflineProductPresenter2() {
        // Registering here means events can arrive before a view is attached; onDestroy must run
        // so the bus drops its reference to this presenter.
        EventBus.getDefault().register(this);
    }

    /**
     * Starts from the cart's customer default index, and a non-empty cached
     * "shoppingCartPriceIndex" overrides it. The index is kept only if an enabled price type
     * carries it; otherwise the first enabled type's index is returned. If no type is enabled, the
     * start index is returned unchanged. Example: enabled types with indices 2 and 3 and a cached
     * "5" find no match, so 2 is returned.
     */
    public int getDefaultPriceIndex() {
        int currentIndex = shoppingCartManager.getCart().offlineSaleEntity.customerDefaultPriceIndex;
        List<ProductSetting.PriceType> priceTypeList = CorpDataUtils.getProductSetting().priceTypeList;
        //需要从缓存中获取默认的
        String shoppingCartPriceIndex = StringCache.getInstance().get("shoppingCartPriceIndex", false);
        if (!TextUtils.isEmpty(shoppingCartPriceIndex)) {
            currentIndex = NumberUtils.parseInt(shoppingCartPriceIndex);
        }
        boolean hasBelongIndex = false;
        ProductSetting.PriceType firstPriceType = null;
        for (int i = 0; i < priceTypeList.size(); i++) {
            if (priceTypeList.get(i).priceTypeStatus) {
                if (firstPriceType == null) {
                    firstPriceType = priceTypeList.get(i);
                }
                // Reassigned for every enabled entry, so only the entry that breaks the loop
                // leaves it true.
                hasBelongIndex = priceTypeList.get(i).index == currentIndex;
                if (hasBelongIndex) {
                    break;
                }
            }
        }

        if (!hasBelongIndex && firstPriceType != null) {
            return firstPriceType.index;
        }
        return currentIndex;
    }

    @Override
    public void showToast(String error) {
        // The string is used as a barcode; the matching products and the code itself go to the
        // view's selection dialog.
        List<Product> productList = productRepository.getProductsByBarcode(error);
        view.showProductSelectDialog(productList, error);
    }

    @Override
    public void loadProducts(OfflineProductRequest request) {
        this.request = request;
        // Overwritten on every call, including reloads from the cart event, so a changed cached
        // index takes effect on reload.
        request.priceIndex = getDefaultPriceIndex();
        addDisposable(productRepository.queryProducts(request, new Callback<List<Product>>() {
            @Override
            public void onSuccess(List<Product> products) {
                view.onProductsLoaded(products);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }



    @Override
    public void saveProductExtend(OfflineProductExtend extend, final int position) {
        addDisposable(shoppingCartManager.addOrUpdateProductAsync(extend, new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart orderToMerge) {
            }

            @Override
            public void onError(Throwable e) {
                // On a failed save the view is told that the row at position changed, so it can
                // redraw that row.
                view.onItemChanged(position);
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any saved cart change makes the view redraw its current rows without a new query.
     */
    @Subscribe
    public void onShoppingCartUpdate(OfflineOrderManager.CartSaveTask cartMerge) {
        //订单变更后要重新刷新当前页面的列表
        view.refreshList();
    }

    /**
     * A price sort may change order when prices change, so the query runs again; otherwise a
     * redraw is enough. sortKey is dereferenced, so it must be non-null once a request is stored.
     */
    @Subscribe
    public void onShoppingCartUpdate(OfflineOrderManager.CartLoadTask cartLoadTask) {
        //当前列表是按照价格排序，单价修改了就要重新刷新页面
        if (request != null && request.sortKey.equals("price")) {
            loadProducts(request);
        } else {
            view.refreshList();
        }
    }
}
