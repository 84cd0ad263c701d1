/*
 * Shows the shopping cart screen and the controls around it: customer and debt header, price type
 * picker, totals bar, add-product button, bulletin, banner ad and live-stream entry.
 * ShoppingCartPresenter loads and saves data and calls back into the public update methods
 * (updateCart, showCart, showNearLives and others), which store the latest ShoppingCart and redraw
 * the views. Cart rows live in a child CommonShoppingCartFragment whose listener routes taps to
 * handleCartItemAction. The paused flag and SharedPreferences flags decide when the ad runs and
 * when one-time guides and animations play. EventBus subscriptions, registered in initListeners
 * and dropped in onDestroy, refresh the bulletin, live entry and drawer guide from outside events.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.util.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branovo.operator.R;
import com.cytatix.operator.base.ScanPerfectFragment;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartMultipleSelectActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.LocaleManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.pojo.BulletinConfig;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ExhibitionPlay;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.SharedPrefsUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.GoodSourceMiniDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.LiveMiniDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.ad.ADContentView;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.cytatix.operator.wxapi.WxApiManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class ShoppingCartFragment extends ScanPerfectFragment<ShoppingCartPresenter>
        implements KeyEventHandler.ScanDataListener {

    /**
     * ButterKnife binds these views to the layout from getLayoutId; event handlers test some of
     * them for null before use.
     */
    @BindView(R.id.ll_change_price_type)
    LinearLayout llChangePriceType;

    @BindView(R.id.ll_change_customer)
    LinearLayout llChangeCustomer;

    @BindView(R.id.ll_add_product_to_shopping)
    LinearLayout llAddProductToShopping;

    @BindView(R.id.tv_add_product_to_shopping)
    TextView tvAddProductToShopping;

    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;

    @BindView(R.id.ll_customer_info)
    LinearLayout llCustomerInfo;

    @BindView(R.id.tv_lastDebt)
    TextView tvLastDebt;

    @BindView(R.id.tv_lastDebt_title)
    TextView tvLastDebtTitle;

    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;

    @BindView(R.id.tv_total_quantity)
    TextView tvTotalQty;

    @BindView(R.id.tv_product_unit_category)
    TextView tvProductUnitCategory;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.tv_priceType)
    TextView tvPriceType;

    /**
     * Injected and handed back from createPresenter, so presenter and this field refer to the same
     * object.
     */
    @Inject
    ShoppingCartPresenter shoppingCartPresenter;

    @Inject
    DataManager accountManager;

    @Inject
    SessionManager functionFlagManager;

    @BindView(R.id.ll_customer_debt)
    LinearLayout llCustomerDebt;

    /**
     * Supplies the cart bulletin text and the banner bulletin that the ad view opens.
     */
    @Inject
    BulletinManager cartNavigator;

    @BindView(R.id.subTitle_actionBar)
    SimpleActionBar subTitleActionBar;

    @BindView(R.id.tv_customer_product_record)
    TextView tvCustomerProductRecord;

    @BindView(R.id.iv_priceType_drop)
    ImageView ivPriceTypeDrop;

    @BindView(R.id.tv_msgContent)
    TextView tvMsgContent;

    @BindView(R.id.ad_view)
    ADContentView adView;

    @BindView(R.id.scrollView_msg)
    NestedScrollView scrollViewMsg;

    @BindView(R.id.ll_order_state)
    LinearLayout llOrderState;

    @BindView(R.id.iv_near_live_pack)
    ImageView ivNearLivePack;

    @BindView(R.id.rl_near_live)
    RelativeLayout rlNearLive;

    @BindView(R.id.rv_near_live)
    RecyclerView rvNearLive;

    @BindView(R.id.iv_live_red_circle)
    ImageView ivLiveRedCircle;

    @BindView(R.id.ll_live)
    LinearLayout llLive;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * Child fragment that draws the cart rows, found in initListeners; initData and the guide
     * logic rely on it being set by then.
     */
    private CommonShoppingCartFragment commonCartFragment;

    /**
     * 直播相关
     */
    private List<ExhibitionPlay> exhibitionPlays = new ArrayList<>();
    private NearLiveAdapter nearLiveAdapter;

    /**
     * Latest cart the presenter passed to updateCart or showCart; null until the first load, and
     * most refresh methods return early while it is null.
     */
    private ShoppingCart shoppingCart;
    private Bulletin bulletin;

    /**
     * Set when the drawer guide has not been shown yet, so drawerClosedEvent can try the
     * customer-info guide again once the drawer closes.
     */
    private boolean pendingDrawerGuide;    // drawer 还没有关闭，暂缓提示


    /**
     * True between onPause and onResume; keeps the ad from starting and the add-product animation
     * from running while the screen is not in front.
     */
    private boolean paused;

    /**
     * Slides the add-product button left by half the screen width plus dp_20. On a 1080 px screen
     * with dp_20 equal to 60 px the offset is 540 + 60 = 600 px.
     */
    private void startAddProductAnimation() {
        int width = (ScreenUtil.getScreenWidth(Objects.requireNonNull(getActivity())) / 2) + getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_20);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -width, 0, 0);
        translateAnimation.setDuration(800);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Drops the finished animation before moving the button through its layout params;
                // otherwise the last translated frame would stay drawn on top of the new position.
                llAddProductToShopping.clearAnimation();
                updateAddProductButton(false);
                // Sets the flag that showCartGuide checks, so later visits skip the slide and go
                // straight to the side layout.
                SharedPrefsUtil.getDefaultPreferences().edit().putBoolean("first_open_shopping_cart", true).apply();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llAddProductToShopping.startAnimation(translateAnimation);
    }

    private void openProductRecord() {
        Intent intent = new Intent(activity, ProductRecordActivity.class);
        // The module and show_add_qty_view extras are the same values that the add-product button
        // sends to SelectProductActivity.
        intent.putExtra("module", 1);
        intent.putExtra("show_add_qty_view", true);
        // The record screen receives the cart's customerId, so callers must only reach this with a
        // non-visitor cart.
        intent.putExtra("productRecordId", shoppingCart.customerId);
        startActivity(intent);
    }

    private void openOrderPlacing(ProductExtend product, boolean replaceCartItem, boolean appendBarcode) {
        openOrderPlacingWithBarcode(product, null, replaceCartItem, appendBarcode);
    }

    /**
     * Does nothing for a null product. sameProduct is 1 when the edit should replace a cart item.
     * force is 0 when appendBarcode is true and 1 otherwise, so openOrderPlacing(p, false, true)
     * sends sameProduct 0 and force 0. The barcode extra is set only for a non-empty string.
     */
    private void openOrderPlacingWithBarcode(ProductExtend product, String barcode, boolean replaceCartItem, boolean appendBarcode) {
        if (product != null) {
            Intent intent = new Intent(getActivity(), OrderPlacingActivity.class);
            intent.putExtra("productExtend", SerializeUtil.serialize(product));
            intent.putExtra("sameProduct", replaceCartItem ? 1 : 0);
            intent.putExtra("force", appendBarcode ? 0 : 1);
            if (!TextUtils.isEmpty(barcode)) {
                intent.putExtra("barcode", barcode);
            }
            startActivity(intent);
        }
    }

    /**
     * Visitor carts hide the debt row. Other carts show customerDebt rounded half-up, with
     * screenWidth passed as the second argument of formatHalfUp, the same one used for the total
     * amount.
     */
    private void updateCustomerDebt() {
        if (shoppingCart == null) {
            return;
        }

        if (!shoppingCart.isVisitor()) {
            llCustomerDebt.setVisibility(View.VISIBLE);
            tvLastDebt.setText(NumberFormatUtil.formatHalfUp(shoppingCart.customerDebt, screenWidth));
        } else {
            llCustomerDebt.setVisibility(View.GONE);
        }
    }

    /**
     * For a cart with no orderId the message offers to use the new product info and shows two
     * buttons. For an order being edited (orderId not 0) it says the item can't be edited and
     * shows one button. The right button goes to onProductInfoChangeConfirmed, which also opens
     * the editor only when orderId is 0.
     */
    private void showProductInfoChangeDialog(final ProductExtend product) {
        ChooseDialog.Builder builder = ChooseDialog.builder(getContext());
        builder.setMessage(getString(shoppingCart.orderId == 0 ? R.string.product_info_change_use_new_info : R.string.product_info_change_cant_edit));
        builder.setRightListener(dialog -> onProductInfoChangeConfirmed(product, dialog));
        ChooseDialog dialog = builder.build();
        dialog.setSingleButton(shoppingCart.orderId != 0);
        dialog.show();
    }

    /**
     * Arguments are passed crosswise: key becomes showGuide's label and tag becomes the preference
     * key it stores. With showProductRecordGuide's values the label is "product_guide" and
     * "guide_product_record" is stored, the same key that method checks. The 500 ms delay is
     * registered with addSubscription.
     */
    private void showGuideDelayed(final String tag, final String key, final int hintResId, final int layoutId, final View anchor) {
        addSubscription(EventDispatcher.getInstance().scheduleMainDelayed(() -> showGuide(layoutId, hintResId, key, anchor, tag), 500));
    }

    /**
     * Without order authority 512 the user gets a toast and nothing opens. A null, empty or
     * single-entry choice list returns with no message; refreshPriceType hides the drop arrow in
     * exactly those cases, so the row doesn't look like it can be tapped.
     */
    private void showPriceTypeDialog() {
        if (!AuthorityUtils.canOrder(512L)) {
            showToast(R.string.sale_update_price_error);
            return;
        }

        final List<SelectableItem> choices = presenter.buildPriceTypeList();
        if (choices == null || choices.isEmpty() || choices.size() == 1) {
            return;
        }

        SelectListPopup<SelectableItem> selectTypePopup = new SelectListPopup<>(
                getContext(),
                choices,
                getString(R.string.change_price_type_title),
                getString(R.string.change_price_type_title_hint)
        );
        selectTypePopup.setSelectListener((position, item) -> applyPriceType(position, item));
        // The popup is anchored to the customer info row and passes the chosen item to
        // applyPriceType.
        selectTypePopup.show(getActivity(), llCustomerInfo);
    }

    /**
     * cached is true when called from onResume and false when the cart data changes. An empty cart
     * (or no child fragment yet) centers the add-product button only on data change, so a resume
     * keeps the current layout. A non-empty cart runs the slide-away animation 500 ms later until
     * the first-open flag is set, then uses the side layout.
     */
    private void showCartGuide(boolean cached) {
        if (commonCartFragment == null || commonCartFragment.getProductCount() <= 0) {
            if (!cached) {
                updateAddProductButton(true);
            }
            return;
        }

        if (!SharedPrefsUtil.getDefaultPreferences().getBoolean("first_open_shopping_cart", false)) {
            // While paused the animation is not posted, so the next onResume call runs it instead.
            if (!paused) {
                llAddProductToShopping.postDelayed(() -> startAddProductAnimation(), 500);
            }
        } else {
            updateAddProductButton(false);
        }
    }

    /**
     * The banner only runs on an empty cart: startAnim starts it and false stops it. A cart with
     * products, or no cart yet, gets setAD(null), which clears the banner.
     */
    private void controlAdView(boolean startAnim) {
        if (adView == null) {
            return;
        }
        if (shoppingCart != null && shoppingCart.productCount <= 0) {
            if (startAnim) {
                adView.start();
            } else {
                adView.stop();
            }
        } else {
            adView.setAD(null);
        }
    }

    /**
     * Reads the current cart bulletin and shows its HTML content only while the cart has no
     * products; any other case hides the message area. Returns early before the views are bound or
     * the first cart arrives.
     */
    private void refreshBulletin() {
        if (scrollViewMsg == null || shoppingCart == null) {
            return;
        }
        bulletin = cartNavigator.getCartBulletin();
        if (bulletin != null && shoppingCart.productCount <= 0) {
            // The click listener has an empty body, so taps on the message area do nothing.
            scrollViewMsg.setOnClickListener(view -> {

            });
            scrollViewMsg.setVisibility(View.VISIBLE);
            tvMsgContent.setText(Html.fromHtml(bulletin.getContent()));
        } else {
            scrollViewMsg.setVisibility(View.GONE);
        }

    }

    /**
     * 直播入口
     */
    private void refreshNearLive() {
        if (ivNearLivePack == null || rlNearLive == null) {
            return;
        }
        // A missing cart hides the entry until one loads. The entry is hidden if the cart has
        // items, there are no plays, function 1 is off, or department flag bit 0x2000 is clear.
        if (shoppingCart == null || shoppingCart.productCount > 0
                || exhibitionPlays.size() == 0
                || !functionFlagManager.hasFunction(1)
                || (accountManager.getCorporationManager().getCorpSettingRead().getDepartmentFlag() & 0x2000L) == 0) {
            ivNearLivePack.setVisibility(View.GONE);
            rlNearLive.setVisibility(View.GONE);
        } else {
            // local.live.near_time holds milliseconds as a string, written by the iv_near_live
            // click. With no value, or once the current time has passed it, the full list shows.
            // Before that time only the collapsed pack icon shows, so the user's collapse lasts
            // until the stored time.
            String nearLiveTime = LocalManager.getInstance().getStringOrDefault("local.live.near_time", "");
            if (TextUtils.isEmpty(nearLiveTime) || LocaleManager.getInstance().getCurrentCalendar().getTime().getTime() > Long.parseLong(nearLiveTime)) {
                ivNearLivePack.setVisibility(View.GONE);
                rlNearLive.setVisibility(View.VISIBLE);
            } else {
                ivNearLivePack.setVisibility(View.VISIBLE);
                rlNearLive.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requires the drawer guide to have run first. Until its flag is set, the method only records
     * pendingDrawerGuide. Once it is set, it schedules the customer-info guide 500 ms later, and
     * only if that guide was never shown.
     */
    private void showDrawerMenuGuide() {
        if (!SharedPrefsUtil.getDefaultPreferences().getBoolean("guide_drawer_menu", false)) {
            pendingDrawerGuide = true;
            return;
        }

        if (!SharedPrefsUtil.getDefaultPreferences().getBoolean("guide_customer_info", false)) {
            addSubscription(EventDispatcher.getInstance().scheduleMainDelayed(() -> showCustomerInfoGuide(), 500));
        }
    }

    /**
     * A draft cart asks to confirm cancelling the order; a non-draft cart (an order being edited)
     * shows the cancel-edit hint. Confirming calls saveOrderSetting(false), and cancelling does
     * nothing.
     */
    private void showCancelOrderDialog() {
        final StringBuilder msg = new StringBuilder();
        if (shoppingCart.isDraft()) {
            msg.append(getString(R.string.sure));
            msg.append(getString(R.string.cancel_order));
        } else {
            msg.append(getString(R.string.cancel_edit_order_hint));
        }
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(msg.toString());
        TwoButtonDialog dialog = builder.build(getActivity());
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                presenter.saveOrderSetting(false);
            }

            @Override
            public void onCancel(View view) {

            }
        });
        dialog.show();
    }

    /**
     * showCenter=true gives the centered, fully rounded "add product to shopping" button used for
     * an empty cart. false gives the shorter label with the right-rounded shape, tighter left
     * padding and no horizontal centering. setLayoutParams at the end applies the changed rule.
     */
    private void updateAddProductButton(boolean showCenter) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llAddProductToShopping.getLayoutParams();
        if (!showCenter) {
            tvAddProductToShopping.setText(getString(R.string.add_product_));
            llAddProductToShopping.setBackgroundResource(R.drawable.shape_kporange_right_40dp);
            llAddProductToShopping.setPadding(getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_4), 0,
                    getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_10), 0);
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            tvAddProductToShopping.setText(R.string.add_product_to_shopping);
            llAddProductToShopping.setBackgroundResource(R.drawable.shape_kporange_round_40dp);
            llAddProductToShopping.setPadding(getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_20), 0,
                    getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_20), 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        llAddProductToShopping.setLayoutParams(params);
    }

    /**
     * Checks run in order. An order being edited (orderId not 0) can't lose its last product. A
     * product with any delivered quantity (realDeliverQuantity not 0) can't be removed. Only after
     * both checks does the confirm dialog appear. Confirming shows the saving status and passes
     * the product to presenter.addProductToCart.
     */
    private void deleteProduct(final ProductExtend product) {
        if (shoppingCart.orderId != 0 && shoppingCart.productCount == 1) {
            showToast(R.string.del_shopping_cart_product_hint);
            return;
        }
        if (product.saleProduct.realDeliverQuantity != 0) {
            ToastUtils.showShortToastRes(R.string.del_shopping_cart_product_hint2);
            return;
        }
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.del_shopping_cart_product_hint1));
        TwoButtonDialog dialog = builder.build(getActivity());
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                setStatus(R.string.saving);
                presenter.addProductToCart(product);
            }

            @Override
            public void onCancel(View view) {

            }
        });
        dialog.show();
    }

    /**
     * Dispatch is by the tapped view's id. "Same product" opens the editor on a deep copy whose
     * saleProduct is cleared, in replace mode, so the cart row is untouched until that screen
     * saves. Delete and multiple-choice have their own paths. Any other tap edits the row.
     * conflictStatus 1 only shows a toast, an info conflict asks first through the dialog, and
     * otherwise the editor opens directly.
     */
    private void handleCartItemAction(View view, int position, ProductExtend product) {
        int id = view.getId();
        if (id == R.id.ll_same_product_order) {
            ProductExtend temp = SerializeUtil.deepCopy(product);
            temp.saleProduct = null;
            openOrderPlacing(temp, true, true);
        } else if (id == R.id.ll_del) {
            deleteProduct(product);
        } else if (id == R.id.ll_multiple_choice) {
            startActivity(new Intent(getContext(), ShoppingCartMultipleSelectActivity.class));
        } else {
            if (product.saleProduct.conflictStatus == 1) {
                showToast(R.string.edit_shopping_cart_product_error);
            } else if (product.saleProduct.isInfoConflict()) {
                showProductInfoChangeDialog(product);
            } else {
                openOrderPlacing(product, false, true);
            }
        }
    }

    /**
     * A visitor cart, or no cart yet, has no customer whose record could be shown. In that case
     * the customer editor opens for a result and onCustomerSelected handles the choice. Otherwise
     * the product record opens.
     */
    private void onCustomerProductRecordClick() {
        if (shoppingCart == null || shoppingCart.isVisitor()) {
            ActivityLauncher.withFragmentActivity(getActivity())
                    .startForResult(new Intent(getActivity(), EditCustomerActivity.class), (resultCode, data) -> onCustomerSelected(resultCode, data));
        } else {
            openProductRecord();
        }
    }

    private void openSearch() {
        openSearchWithNumber(null);
    }

    /**
     * Opens product search with the add-quantity view. A non-empty number, such as a key typed on
     * the device, is passed so the search starts pre-filled.
     */
    private void openSearchWithNumber(String number) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("show_add_qty_view", true);
        if (!TextUtils.isEmpty(number)) {
            intent.putExtra("number", number);
        }
        SearchActivity.start(intent, getActivity(), SearchActivity.SearchType.SEARCH_PRODUCT, 1);
    }

    /**
     * Runs when the blocking error dialog from a failed reset is confirmed, and calls
     * saveOrderSetting(true).
     */
    private void onGuideDismissed(View view) {
        presenter.saveOrderSetting(true);
    }

    /**
     * Builds a two-page guide: the first page highlights the change-customer row, and the second
     * highlights the price type row with the hint panel laid out by the custom offsets.
     * alwaysShow(true) leaves the once-only decision to the guide_customer_info preference, which
     * is written as soon as the guide is shown rather than when it is dismissed.
     */
    private void showCustomerInfoGuide() {
        HighlightOptions.Builder builder = new HighlightOptions.Builder();
        builder.setRelativeGuide(new RelativeGuide(R.layout.layout_of_main_product_list_guide, Gravity.BOTTOM, -getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_4)) {
            @Override
            protected void offsetMargin(RelativeGuide.MarginInfo offsets, ViewGroup viewGroup, View container) {
                super.offsetMargin(offsets, viewGroup, container);

                // Places the hint panel just below the highlighted view, plus the guide's padding,
                // and dp_240 in from the right edge of the screen.
                offsets.topMargin = (int) (highLight.getRectF(viewGroup).bottom + padding);
                offsets.leftMargin = ScreenUtils.getScreenWidth(Objects.requireNonNull(getActivity())) - getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_240);
            }

            @Override
            protected void onLayoutInflated(View container) {
                TextView tvHint = container.findViewById(R.id.tv_hint);
                tvHint.setText(getString(R.string.customer_Info_hint));
            }
        });
        HighlightOptions config = builder.build();

        Builder guideBuilder = NewbieGuide.with(getActivity());
        guideBuilder.setLabel("customerInfoGuide");
        guideBuilder.alwaysShow(true);
        guideBuilder.anchor(Objects.requireNonNull(getActivity()).getWindow().getDecorView());

        GuidePage options = GuidePage.newInstance();
        options.addHighLight(llChangeCustomer, HighLight.Shape.ROUND_RECTANGLE, new RelativeGuide(R.layout.layout_of_customer_info_guide, Gravity.BOTTOM, -getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_4)));
        options.setEverywhereCancelable(true);
        guideBuilder.addGuidePage(options);

        options = GuidePage.newInstance();
        options.addHighLightWithOptions(llChangePriceType, HighLight.Shape.ROUND_RECTANGLE,
                -getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_4), 0, config);

        guideBuilder.addGuidePage(options);

        guideBuilder.show();

        SharedPrefsUtil.getDefaultPreferences().edit().putBoolean("guide_customer_info", true).apply();
    }

    /**
     * Only a RESULT_OK result with data is used. The customer arrives as serialized bytes under
     * "customer", and a null result after deserializing is ignored.
     */
    private void onCustomerSelected(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            Customer customer = (Customer) SerializeUtil.deserialize(data.getByteArrayExtra("customer"));
            if (customer != null) {
                presenter.selectCustomer(customer);
            }
        }
    }

    /**
     * Uses the position to pick the play from the same list the adapter shows. When WxApiManager
     * reports it is installed, the stream opens directly with the play's corpId and playId;
     * otherwise the presenter is asked for that play's flower code.
     */
    private void onNearLiveItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (WxApiManager.getInstance().isInstalled()) {
            WxApiManager.getInstance().launchLiveStream(exhibitionPlays.get(position).corpId, exhibitionPlays.get(position).playId);
        } else {
            presenter.requestFlowerCode(exhibitionPlays.get(position));
        }
    }

    private void onScanClicked(Object o) throws Exception {
        // The scan button in the action bar starts the QR scanner with type 35.
        QRCodeNavigator.launchWithType(getActivity(), 35);
    }

    /**
     * Callback from ProductHelper.handleSaleScan. Only the non-register case saves the product to
     * the cart, with -1 as the first argument; success and originPieceCount are not used.
     */
    private void onProductEdited(boolean isRegister, boolean success, double originPieceCount, ProductExtend product) {
        if (!isRegister) {
            presenter.saveCartProduct(-1, product, false, true);
        }
    }

    private void onProductInfoChangeConfirmed(ProductExtend product, Dialog dialog) {
        if (shoppingCart.orderId == 0) {
            openOrderPlacing(product, false, true);
        }
    }

    /**
     * Single-page guide around highlightTarget, with the hint panel offset the same way as the
     * customer-info guide. guideTag is the guide's label and guideKey is the preference flag
     * stored as true right after showing.
     */
    private void showGuide(int layout, int hint, String guideTag, View highlightTarget, String guideKey) {
        HighlightOptions.Builder builder1 = new HighlightOptions.Builder();
        builder1.setRelativeGuide(new RelativeGuide(layout, Gravity.BOTTOM, -getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_4)) {
            @Override
            protected void offsetMargin(RelativeGuide.MarginInfo offsets, ViewGroup parent, View anchor) {
                super.offsetMargin(offsets, parent, anchor);

                offsets.topMargin = (int) (highLight.getRectF(parent).bottom + padding);
                offsets.leftMargin = ScreenUtils.getScreenWidth(Objects.requireNonNull(getActivity())) - getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_240);
            }

            @Override
            protected void onLayoutInflated(View container) {
                TextView tvHint = container.findViewById(R.id.tv_hint);
                tvHint.setText(hint);
            }
        });
        HighlightOptions config = builder1.build();

        Builder guideBuilder = NewbieGuide.with(getActivity());
        guideBuilder.setLabel(guideTag);
        guideBuilder.alwaysShow(true);
        guideBuilder.anchor(Objects.requireNonNull(getActivity()).getWindow().getDecorView());

        GuidePage options = GuidePage.newInstance();
        options.addHighLightWithOptions(highlightTarget, HighLight.Shape.ROUND_RECTANGLE, 0, 0, config);
        options.setEverywhereCancelable(true);
        guideBuilder.addGuidePage(options);

        guideBuilder.show();

        SharedPrefsUtil.getDefaultPreferences().edit().putBoolean(guideKey, true).apply();
    }

    /**
     * A PriceType entry sets that price index with ratio 1.0 and tag 0. Any other entry is cast to
     * CustomerTag and supplies its own index, ratio and tag id; an item of another type would make
     * the cast throw ClassCastException.
     */
    private void applyPriceType(int position, SelectableItem item) {
        if (item instanceof ProductSetting.PriceType) {
            ProductSetting.PriceType priceType = (ProductSetting.PriceType) item;
            presenter.saveCustomerPriceType(priceType.index, 1.0, 0L);
        } else {
            CustomerTag tag = (CustomerTag) item;
            presenter.saveCustomerPriceType(tag.priceIndex, tag.priceRatio, tag.tagId);
        }
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public KeyEventHandler.ScanDataListener createScanCallback() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    /**
     * Dereferences commonCartFragment and nearLiveAdapter, which initListeners assigns, so it
     * depends on initListeners having run first.
     */
    @Override
    protected void initData() {
        commonCartFragment.setItemListener(new CommonShoppingCartFragment.CartItemListener() {
            @Override
            public void onItemAction(View view, int position, ProductExtend product) {
                handleCartItemAction(view, position, product);
            }

            // Info conflicts take the same route as ordinary taps; handleCartItemAction checks the
            // conflict state itself.
            @Override
            public void onInfoConflict(View view, int position, ProductExtend product) {
                handleCartItemAction(view, position, product);
            }

            // The totals bar is shown only when the child reports at least one product. The guide
            // check runs with cached=false, so an emptied cart re-centers the add-product button.
            @Override
            public void onDataChanged(List<ProductExtend> data, int self) {
                if (data != null && data.size() > 0) {
                    rlBottom.setVisibility(View.VISIBLE);
                } else {
                    rlBottom.setVisibility(View.GONE);
                }
                showCartGuide(false);
            }

            // Always true, so the child fragment reports info conflicts for this screen.
            @Override
            public boolean isInfoConflictEnabled() {
                return true;
            }
        });

        nearLiveAdapter.setOnItemClickListener((adapter, view, position) -> onNearLiveItemClick(adapter, view, position));
    }

    @Override
    protected ShoppingCartPresenter createPresenter() {
        return shoppingCartPresenter;
    }

    /**
     * Sets screenWidth to 2 before any totals are formatted. It then wires the child cart fragment
     * to the presenter, sets the red live dot from local.live.enter_live the same way
     * refreshNearLive uses near_time, registers for EventBus, and builds the near-live list. It
     * ends by asking the presenter for the cart, whose answer arrives through updateCart and
     * showCart.
     */
    @Override
    protected void initListeners() {
        screenWidth = 2;
        commonCartFragment = (CommonShoppingCartFragment) getChildFragmentManager().findFragmentById(R.id.common_shopping_cart_fragment);
        commonCartFragment.onCartChanged(presenter);

        subTitleActionBar.setRightOnClickListener(o -> onScanClicked(o));

        String EnterLiveTime = LocalManager.getInstance().getStringOrDefault("local.live.enter_live", "");
        if (TextUtils.isEmpty(EnterLiveTime) || LocaleManager.getInstance().getCurrentCalendar().getTime().getTime() > Long.parseLong(EnterLiveTime)) {
            ivLiveRedCircle.setVisibility(View.VISIBLE);
        } else {
            ivLiveRedCircle.setVisibility(View.GONE);
        }

        showDrawerMenuGuide();
        EventBus.getDefault().register(this);
        controlAdView(true);

        nearLiveAdapter = new NearLiveAdapter(exhibitionPlays);
        rvNearLive.setLayoutManager(new LinearLayoutManager(activity));
        rvNearLive.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_10dp, true));
        rvNearLive.setItemAnimator(new DefaultItemAnimator());
        rvNearLive.setHasFixedSize(true);
        rvNearLive.setAdapter(nearLiveAdapter);
        presenter.refreshCart();
    }

    /**********************
     * update methods
     *************************/

    public void updateCart(ShoppingCart cart) {
        shoppingCart = cart;

        if (tvTotalMoney != null && cart != null) {
            tvTotalQty.setText(NumberFormatUtil.formatHalfUp(cart.quantity, screenHeight));
            tvTotalMoney.setText(NumberFormatUtil.formatHalfUp(cart.amount, screenWidth));
            tvProductUnitCategory.setText(String.format("(%s)", cart.unitAggregate));
            llOrderState.setVisibility(cart.orderId == 0 ? View.GONE : View.VISIBLE);
        }
        refreshNearLive();
        refreshBulletin();
        // The ad starts only while the screen is in front; when paused it is stopped instead.
        controlAdView(!paused);
    }

    /**
     * -1 means no row changed, so nothing is redrawn.
     */
    public void onCartPositionChanged(int position) {
        if (position != -1 && commonCartFragment != null) {
            commonCartFragment.notifyProductChanged(position);
        }
    }

    /**
     * decimalTypePrice is not used: screenWidth stays 2 and only screenHeight takes
     * decimalTypeCount. Re-running updateCart reformats the totals with the new value.
     */
    public void onDecimalPlacesChanged(int decimalTypePrice, int decimalTypeCount) {
        screenHeight = decimalTypeCount;
        screenWidth = 2;
        updateCart(shoppingCart);
    }

    /**
     * An empty message shows nothing. With beforeGuide set, back and outside taps can't dismiss
     * the dialog, so the user must press the button that triggers onGuideDismissed.
     */
    public void showErrorDialog(String errorMsg, boolean beforeGuide) {
        if (!TextUtils.isEmpty(errorMsg)) {
            //失败提示
            OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
            builder.setContentText(errorMsg);
            builder.setBottomText(getString(R.string.sure));
            builder.setContentGravity(Gravity.START);
            OneButtonDialog dialog = builder.build(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            if (beforeGuide) {
                dialog.setCancelable(false);
                dialog.setClickListener(o -> onGuideDismissed(o));
            }
            dialog.show();
        }
    }

    /**
     * Shows the drop arrow and narrows the right padding from dp_14 to dp_3 only when more than
     * one price type can be chosen, matching the early return in showPriceTypeDialog.
     */
    public void refreshPriceType() {
        final List<SelectableItem> choices = presenter.buildPriceTypeList();
        if (choices == null || choices.isEmpty() || choices.size() == 1) {
            ivPriceTypeDrop.setVisibility(View.GONE);
            tvPriceType.setPadding(getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_14), 0, getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_14), 0);
        } else {
            ivPriceTypeDrop.setVisibility(View.VISIBLE);
            tvPriceType.setPadding(getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_14), 0, getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_3), 0);
        }
    }

    /**
     * A failure shows the blocking reset-failure dialog; a success refreshes the child list. A
     * non-empty message then gets its own dialog, so a failure with a message shows two dialogs.
     */
    public void onResetResult(boolean failed, String message) {
        if (failed) {
            showErrorDialog(getString(R.string.reset_shopping_failure), true);
        } else {
            if (commonCartFragment != null) {
                commonCartFragment.notifyDataChanged();
            }
        }

        if (!TextUtils.isEmpty(message)) {
            //失败提示
            OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
            builder.setContentText(message);
            builder.setBottomText(getString(R.string.sure));
            OneButtonDialog dialog = builder.build(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * A null cart only clears the price type label. Otherwise the header is redrawn and ResetEvent
     * is posted on the default EventBus each time.
     */
    public void showCart(ShoppingCart cart) {
        shoppingCart = cart;

        if (cart != null) {
            EventBus.getDefault().post(new OrderManager.ResetEvent());

            if (cart.isVisitor()) {
                tvCustomerName.setText(R.string.default_customer);//未选择客户
                tvCustomerProductRecord.setVisibility(View.GONE);
            } else {
                String customerName = cart.customerName;
                // A customer with a company is shown through the customer_name_format string,
                // using the name and then the company.
                if (!TextUtils.isEmpty(cart.customerCompany)) {
                    customerName = String.format(getString(R.string.customer_name_format), customerName, cart.customerCompany);
                }
                tvCustomerName.setText(customerName);//显示购物车客户姓名
                tvCustomerProductRecord.setVisibility(View.VISIBLE);
            }

            updateCustomerDebt();

            // The label uses the first selected choice and falls back to the first entry when none
            // is selected. This assumes buildPriceTypeList returns at least one item for a loaded
            // cart.
            List<SelectableItem> choices = presenter.buildPriceTypeList();
            boolean valid = false;
            for (SelectableItem item : choices) {
                if (item.getSelected()) {
                    tvPriceType.setText(item.getTitle());
                    valid = true;
                    break;
                }
            }
            if (!valid) {
                tvPriceType.setText(choices.get(0).getTitle());
            }
            refreshPriceType();
        } else {
            tvPriceType.setText("");
        }
    }

    /**
     * Posts the updated cart through EventDispatcher as a CartUpdateEvent after the success toast.
     */
    public void onPriceIndexUpdated(ShoppingCart cart) {
        showToast(R.string.update_shopping_cart_price_index_succeed);
        EventDispatcher.getInstance().postEvent(new OrderManager.CartUpdateEvent(cart));
    }

    public void goToCheckOut() {
        startActivity(new Intent(getActivity(), CheckOutActivity.class));
    }

    /**
     * The dialog takes the bitmap, and it is recycled when the dialog is dismissed. Callers must
     * not reuse it after that.
     */
    public void showGoodSourceDialog(Bitmap flowerCode) {
        GoodSourceMiniDialog dialog = new GoodSourceMiniDialog(activity, R.style.BottomDialog, flowerCode);
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> {
            if (flowerCode != null) {
                flowerCode.recycle();
            }
        });
    }

    public void showLiveDialog(Bitmap flowerCode, ExhibitionPlay exhibitionPlay) {
        LiveMiniDialog dialog = new LiveMiniDialog(activity, R.style.BottomDialog, flowerCode, exhibitionPlay);
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> {
            if (flowerCode != null) {
                flowerCode.recycle();
            }
        });
    }

    /**
     * Scanner callback. A barcode that arrives before the presenter exists is dropped.
     */
    @Override
    public void onData(String barcode) {
        if (presenter != null) {
            presenter.loadProductExtend(barcode);
        }
    }

    /**
     * Uses the same gate as refreshNearLive, function 1 plus department flag bit 0x2000. When both
     * hold it loads the plays (results come back through showNearLives) and shows the live entry;
     * otherwise it hides the entry.
     */
    public void refreshLiveEntry() {
        if (presenter != null && functionFlagManager.hasFunction(1) && (accountManager.getCorporationManager().getCorpSettingRead().getDepartmentFlag() & 0x2000L) != 0) {
            presenter.loadExhibitionPlays();
            llLive.setVisibility(View.VISIBLE);
        } else {
            llLive.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty result keeps the plays already shown. When the first play has status 1, its
     * type is set to 0 before display. The shared list is refilled in place because the adapter
     * holds the same instance. refreshNearLive always runs afterwards.
     */
    public void showNearLives(List<ExhibitionPlay> exhibitionPlays) {
        if (exhibitionPlays != null && !exhibitionPlays.isEmpty()) {
            if (exhibitionPlays.get(0).status == 1) {
                exhibitionPlays.get(0).type = 0;
            }
            this.exhibitionPlays.clear();
            this.exhibitionPlays.addAll(exhibitionPlays);
            nearLiveAdapter.notifyDataSetChanged();
        }
        refreshNearLive();
    }

    public void onSaveSucceed() {
        showToast(R.string.save_succeed);
    }

    /**
     * Returns once the guide_product_record flag is set; showGuide writes that flag when the guide
     * is shown.
     */
    public void showProductRecordGuide() {
        if (SharedPrefsUtil.getDefaultPreferences().getBoolean("guide_product_record", false)) {
            return;
        }

        showGuideDelayed("guide_product_record", "product_guide", R.string.product_record_guide, R.layout.layout_of_customer_info_guide, tvCustomerProductRecord);
    }

    /**
     * Shows "--" for money and quantity while the views are bound.
     */
    public void clearTotals() {
        if (tvTotalMoney != null) {
            tvTotalMoney.setText("--");
            tvTotalQty.setText("--");
        }
    }

    /**
     * Consumes the pending flag before retrying, so each closing of the drawer retries at most
     * once.
     */
    @Subscribe
    public void drawerClosedEvent(DrawerMenuFragment.DrawerClosedEvent event) {
        if (pendingDrawerGuide) {
            pendingDrawerGuide = false;
            showDrawerMenuGuide();
        }
    }

    /**
     * A key that KeyUtils maps to text opens search pre-filled with it and is consumed. Other keys
     * go to the base handler.
     */
    @Override
    public boolean onDispatchKey(int keyCode, KeyEvent event) {
        String keyInput = KeyUtils.getKeyText(keyCode);
        if (!TextUtils.isEmpty(keyInput)) {
            openSearchWithNumber(keyInput);
            return true;
        }

        return super.onDispatchKey(keyCode, event);
    }

    /**
     * Sticky delivery means the latest BulletinConfig already posted reaches this method on
     * register, not only new ones. The ad restarts only when not paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBulletinChange(BulletinConfig bulletinConfig) {
        refreshBulletin();
        if (!paused) {
            controlAdView(true);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A session change can switch function 1 on or off, so both live views are re-evaluated.
     */
    @Subscribe
    public void onFunctionFlagUpdateEvent(SessionManager.SessionChangedEvent event) {
        refreshNearLive();
        refreshLiveEntry();
    }

    /**
     * Showing the fragment again refreshes the bulletin and starts the ad; hiding it stops the ad
     * so it does not run off screen.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            refreshBulletin();
            controlAdView(true);
        } else {
            controlAdView(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        controlAdView(false);
    }

    /**
     * The order matters: paused must be cleared before showCartGuide, or the add-product animation
     * would be skipped. showCartGuide runs with cached=true, so the button layout is not reset.
     */
    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        showCartGuide(true);
        refreshLiveEntry();
        refreshBulletin();
        controlAdView(true);
    }

    /**
     * One handler for every bound button; each branch is chosen by the clicked view's id.
     */
    @OnClick({R.id.iv_search, R.id.tv_customer_product_record, R.id.tv_cancel_order, R.id.ll_add_product_to_shopping, R.id.ll_change_price_type, R.id.tv_customer_name, R.id.iv_customer_next, R.id.tv_save, R.id.ad_view, R.id.iv_near_live, R.id.iv_near_live_pack, R.id.ll_live, R.id.ll_near_live, R.id.rl_bottom})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_search) {
            openSearch();
        } else if (id == R.id.tv_customer_product_record) {
            onCustomerProductRecordClick();
        } else if (id == R.id.tv_cancel_order) {
            showCancelOrderDialog();
        } else if (id == R.id.ll_add_product_to_shopping) {
            Intent intent = new Intent(getActivity(), SelectProductActivity.class);
            intent.putExtra("module", 1);
            intent.putExtra("select_Product", true);
            intent.putExtra("show_add_qty_view", true);
            startActivity(intent);
        } else if (id == R.id.ll_change_price_type) {
            showPriceTypeDialog();
        } else if (id == R.id.tv_customer_name || id == R.id.iv_customer_next) {
            Objects.requireNonNull(getActivity()).setResult(10010);
            getActivity().onBackPressed();
        } else if (id == R.id.tv_save) {
            presenter.validateCart();
        } else if (id == R.id.ad_view) {
            // Opens the cart banner bulletin in the message detail screen at position 8.
            MessageDetailActivity.startAtPosition(getActivity(), cartNavigator.getCartBannerBulletin(), 8);
        } else if (id == R.id.iv_near_live) {
            // Collapses the live list until the end of the current day, as DateUtil.endOfDay gives
            // it, plus 9 hours (32,400,000 ms). refreshNearLive compares that stored time with the
            // current time.
            LocalManager.getInstance().saveString("local.live.near_time", String.valueOf(DateUtil.endOfDay(LocaleManager.getInstance().getCurrentCalendar().getTime()).getTime() + (9 * 60 * 60 * 1000)));
            rlNearLive.setVisibility(View.GONE);
            ivNearLivePack.setVisibility(shoppingCart.productCount != 0 && exhibitionPlays.size() != 0 ? View.GONE : View.VISIBLE);
        } else if (id == R.id.iv_near_live_pack) {
            // Storing an empty string makes refreshNearLive treat the list as expanded again.
            LocalManager.getInstance().saveString("local.live.near_time", "");
            rlNearLive.setVisibility(shoppingCart.productCount != 0 && exhibitionPlays.size() != 0 ? View.GONE : View.VISIBLE);
            ivNearLivePack.setVisibility(View.GONE);
        } else if (id == R.id.ll_live || id == R.id.ll_near_live) {
            // Hides the red dot until the end of the day plus 9 hours, using the same timestamp
            // form that initListeners reads.
            LocalManager.getInstance().saveString("local.live.enter_live", String.valueOf(DateUtil.endOfDay(LocaleManager.getInstance().getCurrentCalendar().getTime()).getTime() + (9 * 60 * 60 * 1000)));
            ivLiveRedCircle.setVisibility(View.GONE);
            if (WxApiManager.getInstance().isInstalled()) {
                WxApiManager.getInstance().launchStoreMiniProgram();
            } else {
                presenter.showCachedFlowerCode();
            }
        } else if (id == R.id.rl_bottom) {
            // Tapping the totals bar toggles the unit summary on and off.
            tvProductUnitCategory.setVisibility(tvProductUnitCategory.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Passes a scanned product and its barcode to ProductHelper.handleSaleScan; its callback lands
     * in onProductEdited.
     */
    public void showChangeProductDialog(ProductExtend productExtend, String barcode) {
        ProductHelper.handleSaleScan(getActivity(), productExtend, barcode, (isRegister, success, originPieceCount, product) ->
                onProductEdited(isRegister, success, originPieceCount, product));
    }
}
