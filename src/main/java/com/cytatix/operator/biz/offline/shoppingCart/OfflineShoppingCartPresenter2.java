/*
 * Presenter for the offline shopping cart screen: it loads the cart from OfflineOrderManager,
 * removes, adds or updates items, and passes results to the view. The price choice is kept in
 * StringCache under three keys; setPriceType writes them and getPriceOptions reads them back to
 * mark the selected price type or customer tag. The presenter registers on the default EventBus
 * when built and unregisters in onDestroy. CartLoadTask events redraw the cart with its header and
 * CartSaveTask events redraw it without. Async calls go through addDisposable, and only
 * addOrUpdateProduct reacts to an error.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.StringCache;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OfflineShoppingCartPresenter2 extends BasePresenter<OfflineShoppingCartView> implements OfflineShoppingCartPresenter {

    /**
     * These fields are set by field injection after the constructor runs, so the constructor
     * cannot use them.
     */
    @Inject OfflineOrderManager cartManager;
    @Inject OfflineProductManager productManager;
    @Inject OfflineCorpManager customerManager;

    /**
     * From construction until onDestroy unregisters it, each instance receives cart events from
     * the default EventBus.
     */
    @Inject
    OfflineShoppingCartPresenter2() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void setEditable(boolean editable) {
        addDisposable(cartManager.getCartAsync(new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart result) {
                view.showShoppingCart(result);
                if (editable) view.showCartHeader(result);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    @Override
    public void setPriceType(int priceTypeIndex, double tagPriceDiscount, long tagId) {
        // A tagId of 0 is stored as an empty string, which getPriceOptions reads as no tag; for
        // example setPriceType(2, 0.9, 0) stores "2", "" and "0.9".
        StringCache.getInstance().put("shoppingCartPriceIndex", priceTypeIndex + "", false);
        StringCache.getInstance().put("shoppingCartPriceTagId", tagId != 0 ? tagId + "" : "", false);
        StringCache.getInstance().put("shoppingCartPriceTagRatio", tagPriceDiscount + "", false);

        // The CartLoadTask is posted through EventDispatcher; onShoppingCartUpdate in this class
        // subscribes to that event type.
        OfflineOrderManager.CartLoadTask loadCart = new OfflineOrderManager.CartLoadTask();
        EventDispatcher.getInstance().postEvent(loadCart);
        ToastUtils.showShortToastRes(R.string.update_shopping_cart_price_index_succeed);
    }

    @Override
    public void saveOrder() {
        // The view moves to checkout only when checkAllPricesAsync reports success.
        addDisposable(cartManager.checkAllPricesAsync(new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp result) {
                view.goToCheckout();
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    @Override
    public List<SelectableItem> getPriceOptions(int priceIndex, long tagId) {
        List<SelectableItem> options = new ArrayList<>();
        List<ProductSetting.PriceType> priceTypes = CorpDataUtils.getProductSetting().priceTypeList;

        String strIndex = StringCache.getInstance().get("shoppingCartPriceIndex", false);
        if (!TextUtils.isEmpty(strIndex)) {
            priceIndex = NumberUtils.parseInt(strIndex);
        }

        String strTagId = StringCache.getInstance().get("shoppingCartPriceTagId", false);
        if (!TextUtils.isEmpty(strTagId)) {
            tagId = NumberUtils.parseLong(strTagId);
        } else {
            // With a cached index but no cached tag, the caller's tag is dropped so the cached
            // price type wins; for example cached "3" and "" with tagId 7 give priceIndex 3 and
            // tagId 0.
            if (!TextUtils.isEmpty(strIndex)) tagId = 0;
        }

        boolean selectedTag = false;
        // While a tag is chosen, every enabled price type is deselected; otherwise the one whose
        // index equals priceIndex is selected and selectedTag records the match.
        for (int i = 0, size = priceTypes.size(); i < size; i++) {
            ProductSetting.PriceType priceType = priceTypes.get(i);
            if (priceType.priceTypeStatus) {
                if (tagId == 0) {
                selectedTag = selectedTag || priceType.index == priceIndex;
                priceType.setSelected(priceType.index == priceIndex);
                } else {
                    priceType.setSelected(false);
                }
                options.add(priceType);
            }
        }

        long tagFlag = customerManager.getCorporationSetting().customerFlag;
        // Tags are offered only when customerFlag has the bit with value 8 set, and a tag is
        // selected only if no price type matched and its tagId equals tagId.
        if ((tagFlag & 8L) != 0) {
            List<CustomerTag> tags = customerManager.getCustomerTags();
            if (tags != null && !tags.isEmpty()) {
                if (!selectedTag) {
                    for (CustomerTag tag : tags) {
                        if (tagId == tag.tagId) {
                            tag.setSelected(true);
                            selectedTag = true;
                            break;
                        }
                    }
                }
                options.addAll(tags);
            }
        }

        // When nothing matched, the first option is selected; options must hold at least one entry
        // here, or get(0) throws IndexOutOfBoundsException.
        if (!selectedTag) {
            options.get(0).setSelected(true);
        }
        return options;
    }

    @Override
    public void searchByCode(String code) {
        List<Product> products = productManager.getProductsByBarcode(code);
        view.showSelectSku(products, code);
    }

    @Override
    public void cancelOrder() {
        addDisposable(cartManager.reloadCartAsync(new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart result) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    @Override
    public void deleteProduct(OfflineProductExtend extend) {
        addDisposable(cartManager.removeAndReturnCartAsync(extend, new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart result) {

            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    @Override
    public void addOrUpdateProduct(OfflineProductExtend extend, int position) {
        addDisposable(cartManager.addOrUpdateProductAsync(extend, new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart result) {
            }
            @Override
            public void onError(Throwable e) {
                view.refreshItem(position);
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onShoppingCartUpdate(OfflineOrderManager.CartLoadTask task) {
        setEditable(true);
    }

    @Subscribe
    public void onShoppingCartUpdate(OfflineOrderManager.CartSaveTask task) {
        setEditable(false);
    }
}
