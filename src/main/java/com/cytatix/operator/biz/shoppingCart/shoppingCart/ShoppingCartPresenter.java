/*
 * Presenter behind the shopping cart screen. It renders the cart held by the order manager, reacts
 * to EventBus events about settings, customers and cart changes, and turns user actions into
 * order-manager calls whose callbacks update the fragment. Every async call goes through
 * addDisposable so the base presenter owns its lifetime. Events arrive only between attach, which
 * registers with the default EventBus after the first render, and onDestroy, which unregisters and
 * detaches the near-live page option. The price type picker and the flower code images are built
 * here from corporation settings and a local string cache.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.StringCache;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ExhibitionPlay;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.FlowerCodeIdReq;
import com.cytatix.operator.remote.model.request.NearLiveRequest;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartFragment> {

    /**
     * Set by ShoppingCartPresenterMembersInjector after construction, so it is not usable in the
     * constructor. Methods reach the order, product and corporation managers through it.
     */
    @Inject
    DataManager dataSource;

    /**
     * Injected separately from dataSource. buildPriceTypeList reads product settings, corporation
     * flags and customer tags from it, while other methods go through
     * dataSource.getCorporationManager().
     */
    @Inject
    CorporationManager settingCache;

    /**
     * The shared near-live loader and the view option registered on it are set together on the
     * first loadExhibitionPlays call. A non-null exhibitionTask marks that registration, and
     * onDestroy removes it.
     */
    private PageLoader<ExhibitionPlay> exhibitionLoader;
    private PageState<ExhibitionPlay> exhibitionTask;

    @Inject
    public ShoppingCartPresenter() {
    }

    /**
     * The cached cart is rendered both ways, with showCart and updateCart, before event
     * registration, so the screen is filled even if no event follows.
     */
    @Override
    public void attach(ShoppingCartFragment mView) {
        super.attach(mView);
        ShoppingCart cart = dataSource.getOrderManager().getCart();
        view.showCart(cart);
        view.updateCart(cart);
        EventBus.getDefault().register(this);
    }

    /**
     * Customer tags are part of the list buildPriceTypeList returns, so only the price type
     * display is redrawn.
     */
    @Subscribe
    public void onCustomerTagListUpdateEvent(CorporationManager.CustomerTagsLoadedEvent event) {
        view.refreshPriceType();
    }

    /**
     * 商品分类等设置发生变化时
     */
    @Subscribe
    public void onProductSettingUpdate(CorporationManager.ProductSettingUpdatedEvent event) {
        // Shows the local cart at once. refreshCart then fetches the server copy and passes it to
        // updateCart.
        view.showCart(dataSource.getOrderManager().getCart());
        view.refreshPriceType();
        refreshCart();
    }

    @Subscribe
    public void onUpdateCorporationSetting(CorporationManager.CorporationSettingLoadedEvent event) {
        view.onDecimalPlacesChanged(
                dataSource.getCorporationManager().getPricePrecision(),
                dataSource.getCorporationManager().getQualityPrecision());
    }

    @Subscribe
    public void onShoppingCartProductUpdate(OrderManager.ProductUpdateEvent event) {
        // Passing null sends onShoppingCartUpdate down its refreshCart branch, so any product
        // change leads to a full fetch.
        onShoppingCartUpdate(null);
    }

    @Subscribe
    public void onOrderSettingUpdate(OrderManager.SyncEvent event) {
        view.updateCart(dataSource.getOrderManager().getCart());
    }

    @Subscribe
    public void onShoppingCartUpdate(OrderManager.CartUpdateEvent event) {
        // A null event, or an event without a cart such as the one handleCartError posts, means
        // fetch from the server. Otherwise the carried cart is rendered directly without a
        // request.
        if (event == null || event.cart == null) {
            refreshCart();
        } else {
            view.updateCart(event.cart);
            view.showCart(event.cart);
            // The product record guide shows only when the event asks for it and the cart does not
            // belong to a visitor.
            if (event.notifyCustomer && !event.cart.isVisitor()) {
                view.showProductRecordGuide();
            }
        }
    }

    @Subscribe
    public void onCustomerUpdate(CorporationManager.CustomerChangedEvent event) {
        // Refetches only when the event's action code is 2 and the changed customer is the cart's
        // customer. A failed fetch is ignored, which leaves the old cart on screen.
        if (event.action == 2 && event.customerId == dataSource.getOrderManager().getCart().customerId) {
            addDisposable(dataSource.getOrderManager().fetchCart(new Callback<ShoppingCart>() {
                @Override
                public void onSuccess(ShoppingCart data) {
                    view.showCart(data);
                }

                @Override
                public void onError(Throwable e) {

                }
            }));
        }
    }

    /**
     * Resets the cart through the order manager while a saving status is shown. isReset matters
     * only on failure, where it goes to onResetResult with no message.
     */
    public void saveOrderSetting(final boolean isReset) {
        view.setStatus(R.string.saving);
        addDisposable(dataSource.getOrderManager().resetCart(new Callback<ShoppingCart>() {
            @Override
            public void onSuccess(ShoppingCart data) {
                view.hideProgress();
                view.onSaveSucceed();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.onResetResult(isReset, null);
            }
        }));
    }

    /**
     * Fetches the cart and pushes it to updateCart. On failure the totals are cleared.
     */
    public void refreshCart() {
        addDisposable(dataSource.getOrderManager().fetchCart(new Callback<ShoppingCart>() {
            @Override
            public void onSuccess(ShoppingCart shoppingCart) {
                view.updateCart(shoppingCart);
            }

            @Override
            public void onError(Throwable e) {
                view.clearTotals();
            }
        }));
    }

    public void addProductToCart(final ProductExtend productExtend) {
        addDisposable(dataSource.getOrderManager().deleteCartProduct(productExtend.saleProduct.saleProductId,
                new Callback<UpdateOrderProductResp>() {
                    @Override
                    public void onSuccess(UpdateOrderProductResp data) {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        ApiException err = ApiException.wrap(e);
                        String msg = null;
                        if (err.getCode() == 210111) {
                            msg = err.getMsg();
                        }
                        view.onResetResult(false, msg);
                    }
                }));
    }

    /**
     * isMultiSku routes to addProductToCart, while single-SKU items are updated in place. On
     * failure, the row at position is reported through onCartPositionChanged. hideProgress runs on
     * both outcomes, even when showProgress was false.
     */
    public void saveCartProduct(final int position, ProductExtend productExtend, boolean isMultiSku, boolean showProgress) {
        if (showProgress) {
            view.setStatus(R.string.saving);
        }

        if (isMultiSku) {
            addProductToCart(productExtend);
        } else {
            addDisposable(dataSource.getOrderManager().updateCartProduct(productExtend,
                    new Callback<UpdateOrderProductResp>() {
                        @Override
                        public void onSuccess(UpdateOrderProductResp data) {
                            view.hideProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgress();
                            view.onCartPositionChanged(position);
                        }
                    }));
        }
    }

    /**
     * Looks up a product by barcode, passing 1 as the second argument. The change-product dialog
     * receives both the result and the scanned barcode. On error, the progress is only hidden.
     */
    public void loadProductExtend(String barcode) {
        view.setStatus(R.string.loading);

        addDisposable(dataSource.getProductManager().searchByBarcode(barcode, 1,
                new Callback<ProductExtend>() {
                    @Override
                    public void onSuccess(ProductExtend result) {
                        view.showChangeProductDialog(result, barcode);
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                    }
                })
        );
    }

    /**
     * Sets the cart's customer from customer.customerEntity. The returned cart is not rendered
     * here; both outcomes only hide progress.
     */
    public void selectCustomer(Customer customer) {
        addDisposable(dataSource.getOrderManager().updateCartCustomer(customer.customerEntity,
                new Callback<ShoppingCart>() {
                    @Override
                    public void onSuccess(ShoppingCart data) {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                    }
                }));
    }

    /**
     * Builds the price picker list: enabled price types come first, followed by customer tags when
     * the corporation flag allows them. Selection flags are set on the item objects themselves,
     * taken from the cached choice, with a fallback to the first item.
     */
    public List<SelectableItem> buildPriceTypeList() {
        List<SelectableItem> items = new ArrayList<>();
        List<ProductSetting.PriceType> priceTypeList = settingCache.getProductSettingRead().getPriceTypeList();
        ShoppingCart cart = dataSource.getOrderManager().getCart();
        // The cart's own values are the defaults. Non-empty entries in the string cache, written
        // by saveCustomerPriceType, override them.
        int indexSelected = (int) cart.customerDefaultPriceIndex;
        String shoppingCartIndex = StringCache.getInstance().get("shoppingCartPriceIndex", false);
        if (!TextUtils.isEmpty(shoppingCartIndex)) {
            indexSelected = NumberUtils.parseInt(shoppingCartIndex);
        }

        long tagIdSelected = cart.customerTagId;
        String cartTagIds = StringCache.getInstance().get("shoppingCartPriceTagId", false);
        // A cached tag id wins. If only an index was cached, the tag is forced to 0 so that a
        // plain price type is selected. Example: cached index "2" with cached tag "" gives
        // indexSelected 2 and tagIdSelected 0.
        if (!TextUtils.isEmpty(cartTagIds)) {
            tagIdSelected = NumberUtils.parseLong(cartTagIds);
        } else if (!TextUtils.isEmpty(shoppingCartIndex)) {
            tagIdSelected = 0;
        }

        // Records whether a price type matched, so the tag search and the final fallback are
        // skipped when one did.
        boolean selected = false;
        for (int i = 0, size = priceTypeList.size(); i < size; i++) {
            ProductSetting.PriceType priceType = priceTypeList.get(i);
            // Disabled price types are left out of the list, and their selection flag is not
            // touched.
            if (priceType.priceTypeStatus) {
                // tagId是0时, 返回普通价格. 否则是客户标签价格
                if (tagIdSelected == 0) {
                    if (!selected && priceType.index == indexSelected) {
                        selected = true;
                    }
                    priceType.setSelected(priceType.index == indexSelected);
                } else {
                    // Once a tag is chosen, every enabled price type is cleared so that only the
                    // tag can end up selected.
                    priceType.setSelected(false);
                }
                items.add(priceType);
            }
        }

        if ((settingCache.getCorporationSetting().customerFlag & 8L) != 0) {
            //具有客户标签权限的组织,处理客户标签
            List<CustomerTag> tagList = settingCache.getCustomerTags();
            if (tagList != null && !tagList.isEmpty()) {
                for (CustomerTag tag : tagList) {
                    // The tag objects from the manager are changed in place, so flags left from an
                    // earlier call are cleared first.
                    tag.setSelected(false);
                }
                if (!selected) {
                    for (CustomerTag tag : tagList) {
                        if (tagIdSelected == tag.tagId) {
                            tag.setSelected(true);
                            selected = true;
                            break;
                        }
                    }
                }

                items.addAll(tagList);
            }
        }

        // When nothing matched, the first item is selected. This needs at least one enabled price
        // type or tag, because get(0) on an empty list throws.
        if (!selected) {
            items.get(0).setSelected(true);
        }

        return items;
    }

    /**
     * Stores the choice in the string cache and in the in-memory cart. A tagId of 0 is stored as
     * an empty string, which buildPriceTypeList reads as "use the price index". Only the view is
     * notified; no request is made here.
     */
    public void saveCustomerPriceType(int priceIndex, double priceRatio, long tagId) {
        ShoppingCart cart = dataSource.getOrderManager().getCart();
        StringCache.getInstance().put("shoppingCartPriceIndex", "" + priceIndex, false);
        StringCache.getInstance().put("shoppingCartPriceTagId", tagId != 0 ? "" + tagId : "", false);
        StringCache.getInstance().put("shoppingCartPriceTagRatio", "" + priceRatio, false);
        cart.customerDefaultPriceIndex = priceIndex;
        cart.customerTagId = tagId;
        cart.customerTagPriceRatio = priceRatio;
        view.onPriceIndexUpdated(cart);
    }

    public void validateCart() {
        view.showError("");
        // Validation is called with argument 2. Checkout opens only on success.
        addDisposable(dataSource.getOrderManager().validateCart(2,
                new Callback<ValidateShoppingCartRes>() {
                    @Override
                    public void onSuccess(ValidateShoppingCartRes data) {
                        view.hideProgress();
                        view.goToCheckOut();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        handleCartError(e);
                    }
                }));
    }

    /**
     * Only codes 210060, 210074 and 210131 show the server message in a dialog. Every error,
     * listed or not, then posts a CartUpdateEvent without a cart; if that reaches
     * onShoppingCartUpdate, the cart is refetched.
     */
    private void handleCartError(Throwable e) {
        view.hideProgress();
        ApiException err = ApiException.wrap(e);
        int code = err.getCode();
        if (code == 210060 ||
                code == 210074 ||
                code == 210131) {
            view.showErrorDialog(err.getMsg(), false);
        }

        EventDispatcher.getInstance().postEvent(new OrderManager.CartUpdateEvent(null));
    }

    /**
     * Unregisters from EventBus. If loadExhibitionPlays has run, its view option is also removed
     * from the shared loader, so the loader's callback no longer reaches this view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (exhibitionTask != null) {
            exhibitionLoader.removeViewOption(exhibitionTask);
        }
    }

    /**
     * If a home flower code is stored under the corporation-manager key, its Base64 text is
     * decoded directly. Otherwise it is downloaded with id "0" and a null play, and
     * fetchFlowerCode passes that same key to loadQrCodeBytes.
     */
    public void showCachedFlowerCode() {
        view.showError("");
        String oldCode = "0";
        String faceCode = dataSource.getCorporationManager().getLocalString("local.good_source.home_flower");
        if (TextUtils.isEmpty(faceCode)) {
            fetchFlowerCode(oldCode, null);
        } else {
            showFlowerCodeBitmap(HashUtils.toBase64Bytes(faceCode), null);
        }
    }

    /**
     * Loading a live play's code takes two steps. First a code id is requested for a name built
     * from corpId and playId; for example, corpId 12 and playId 345 give "12_345". Then
     * fetchFlowerCode downloads the image with the play attached, so it shows in the live dialog.
     */
    public void requestFlowerCode(ExhibitionPlay play) {
        view.showError("");
        FlowerCodeIdReq req = new FlowerCodeIdReq();
        req.exhibitionName = String.valueOf(play.corpId) + "_" + play.playId;
        req.type = 4;
        req.exhibitionId = 1L;

        addDisposable(dataSource.getCorporationManager().loadFlowerCodeId(req, new Callback<FlowerCodeIdResp>() {
            @Override
            public void onSuccess(FlowerCodeIdResp data) {
                fetchFlowerCode(data.codeId, play);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showToast(R.string.load_sore_flower_code_error);
            }
        }));
    }

    /**
     * play decides both the key passed to loadQrCodeBytes and, later, which dialog shows the
     * image. The returned Base64 text is turned into bytes before decoding.
     */
    private void fetchFlowerCode(String id, final ExhibitionPlay play) {
        addDisposable(dataSource.getCorporationManager().loadQrCodeBytes(
                play == null ? "local.good_source.home_flower" : "", id,
                new Callback<String>() {
                    @Override
                    public void onSuccess(String faceCode) {
                        byte[] bytes = HashUtils.toBase64Bytes(faceCode);
                        showFlowerCodeBitmap(bytes, play);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideProgress();
                        view.showToast(R.string.load_sore_flower_code_error);
                    }
                }
        ));
    }

    /**
     * Progress is hidden first. An exception while decoding or showing ends in an error toast. A
     * null play selects the goods-source dialog; otherwise the live dialog is used.
     */
    private void showFlowerCodeBitmap(byte[] bytes, ExhibitionPlay play) {
        view.hideProgress();
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (play == null) {
                view.showGoodSourceDialog(bitmap);
            } else {
                view.showLiveDialog(bitmap, play);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showToast(R.string.load_sore_flower_code_error);
        }
    }

    /**
     * Registers a near-live view option with page size 3 only once, and every call then refreshes
     * from the top. Results go to showNearLives, or null on error.
     */
    public void loadExhibitionPlays() {
        // 获取现场直播
        if (exhibitionTask == null) {
            exhibitionLoader = dataSource.getCorporationManager().getNearLivePresenter();

            PageRequest req = new NearLiveRequest();
            req.pageSize = 3;
            exhibitionTask = exhibitionLoader.addViewOption(req, new Callback<PageState<ExhibitionPlay>>() {
                @Override
                public void onSuccess(PageState<ExhibitionPlay> result) {
                    view.showNearLives(result.items);
                }

                @Override
                public void onError(Throwable t) {
                    view.showNearLives(null);
                }
            });
        }

        addDisposable(exhibitionLoader.refreshTop());
    }
}
