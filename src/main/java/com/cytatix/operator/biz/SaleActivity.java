/*
 * Hosts the main screen: a bottom radio group switches among home, order, customer and product
 * fragments held by a FragmentCache, starting on home. On start it registers an order pager query
 * whose success posts the order total as an IntEvent, which onCloudCountEvent turns into the
 * order-count badge when the corporation has cloud. The bottom bar and shopping-cart entry follow
 * the sale permission, checked at start and again on staff change. Key events, activity results
 * and several EventBus events either reach the current fragment or change tabs, badges and the
 * cart.
 */
package com.cytatix.operator.biz;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.ScanActivity;
import com.cytatix.operator.biz.customer.CustomerFragment;
import com.cytatix.operator.biz.order.OrderFragment;
import com.cytatix.operator.biz.product.list.MainProductListFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartActivity;
import com.cytatix.operator.fragment.FragmentCache;
import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.AppUpdater;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.branovo.operator.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Home activity.
 */

public class SaleActivity extends ScanActivity implements RadioGroup.OnCheckedChangeListener, HasAndroidInjector {

    @BindView(R.id.home_radio_button)
    RadioButton homeRadioButton;
    @BindView(R.id.order_radio_button)
    RadioButton orderRadioButton;
    @BindView(R.id.customer_radio_button)
    RadioButton customerRadioButton;
    @BindView(R.id.product_radio_button)
    RadioButton rbGoods;
    /**
     * Red dot on the customer tab, shown by a warehouse-change event and cleared the next time the
     * customer tab is selected.
     */
    @BindView(R.id.tv_red_dot)
    TextView tvRedDot;
    @BindView(R.id.rb_main_btn)
    RadioGroup mRgMain;
    @BindView(R.id.ll_shopping_car)
    LinearLayout llShoppingCar;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.view_empty)
    View viewEmpty;

    /**
     * Container of the order-count badge; hidden until an IntEvent arrives with a positive count
     * and the corporation has cloud.
     */
    @BindView(R.id.rl_order_count)
    RelativeLayout rlOrderCount;

    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;

    /**
     * True only while the product tab is selected; read on touch-up to tell a repeat tap from the
     * tap that switches to that tab.
     */
    boolean goodsTouched = false;

    /**
     * Last order total received, kept so onCorpChangeEvent can re-evaluate the badge without a new
     * count.
     */
    public int cloudOrderCount = 0;

    /**
     * Despite its name this is the bulletin manager; it is only asked to show a pending bulletin
     * at start.
     */
    @Inject
    BulletinManager sessionManager;

    /**
     * Returned from androidInjector so fragments hosted here can be injected through this
     * activity.
     */
    @Inject
    DispatchingAndroidInjector<Object> injector;
    @Inject
    DataManager dataManager;

    private FragmentCache fragmentFactory;
    private BaseFragment currentFragment;
    /**
     * Kept together with orderRequest so releaseResources can detach the same view option it
     * registered.
     */
    private PageLoader<Order> orderPager;
    private PageState orderRequest;

    /**
     * Update the display of the bottom navigation bar.
     */
    private void updateBottomBarVisibility() {
        // Only the order and customer buttons and the cart area are toggled; the home and product
        // buttons stay visible either way.
        boolean bottomVisible = AuthorityUtils.canSale();
        if (bottomVisible) {
            viewBg.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            llShoppingCar.setVisibility(View.VISIBLE);
            orderRadioButton.setVisibility(View.VISIBLE);
            customerRadioButton.setVisibility(View.VISIBLE);
        } else {
            viewBg.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            llShoppingCar.setVisibility(View.GONE);
            orderRadioButton.setVisibility(View.GONE);
            customerRadioButton.setVisibility(View.GONE);
        }
    }

    /**
     * 异步拉取信息
     */
    private void loadInitialData() {
        // Check app update.
        addDisposable(AppUpdater.checkForUpdate());

        sessionManager.showIfAvailable(2);
    }

    private void onEditOrderDismiss(View view) {
        // Runs when the button of the offline-order dialog is pressed, reloading the cart.
        loadCartData();
    }

    /**
     * Fool proof processing.
     */
    private boolean onGoodsTouch(View view, MotionEvent event) {
        // The touch listener sees ACTION_UP before the button performs its click, so goodsTouched
        // still reflects the tab selected before this tap: the first tap just switches tabs and a
        // later tap refreshes the list.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (goodsTouched && currentFragment instanceof MainProductListFragment) {
                ((MainProductListFragment) currentFragment).refreshProductList();
            }
        }
        // Returning false lets the RadioButton handle the touch and check itself as usual.
        return false;
    }

    /**
     * Open a shopping cart.
     */
    private void openCart(View view) {
        // Request code 0 has no branch of its own in onActivityResult; only a 10010 result code
        // from here has an effect.
        startActivityForResult(new Intent(this, ShoppingCartActivity.class), 0);
    }

    /**
     * Load the order list.
     */
    private void loadOrderList() {
        orderPager = dataManager.getOrderManager().getOrderPager();

        PageRequest pageRequest = new PageRequest();
        // The returned state is kept for removal in releaseResources; only the total of each
        // successful page is used, posted as an IntEvent that onCloudCountEvent consumes.
        orderRequest = orderPager.addViewOption(pageRequest, new Callback<PageState<Order>>() {
            @Override
            public void onSuccess(PageState<Order> orderPageState) {
                EventDispatcher.getInstance().postEvent(new OrderManager.IntEvent(orderPageState.total));
            }

            @Override
            public void onError(Throwable e) {
            }
        });

        // Starts the first load; the subscription is tied to this activity's disposables.
        addDisposable(orderPager.refreshTop());

    }

    /**
     * Validate the shopping cart.
     */
    private void validateCart() {
        // Called only when the staff can sell; both outcomes are ignored here.
        addDisposable(dataManager.getOrderManager().validateCart(1, new Callback<ValidateShoppingCartRes>() {
            @Override
            public void onSuccess(ValidateShoppingCartRes response) {
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    public void selectTab(int index) {
        // The index counts children of the radio group in layout order and the child is cast to
        // RadioButton; checking it fires onCheckedChanged, which performs the switch.
        RadioButton button = (RadioButton) mRgMain.getChildAt(index);
        button.setChecked(true);
    }

    public void openShoppingCart() {
        Intent intent = new Intent(this, ShoppingCartActivity.class);
        startActivity(intent);
    }

    @Override
    protected void setupStatusBar(ImmersionBar immersionBar, boolean needTransparentStatusBar, int topPadding) {
        // Keeps content under a transparent status bar with light icons; initPage adds top padding
        // equal to the status-bar height to compensate.
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(false, 0f).statusBarColor(R.color.transparent).init();
    }

    public void loadCartData() {
        // hideProgress runs on both success and error, so the loading indicator clears whichever
        // way the reset ends.
        setStatus(R.string.loading);
        addDisposable(dataManager.getOrderManager().resetCart(new Callback<ShoppingCart>() {
            @Override
            public void onSuccess(ShoppingCart shoppingCart) {
                hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
            }
        }));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        super.initPage(savedInstanceState);
        setContentView(R.layout.activity_sale);


        // Restoring from saved state lets the cache reuse fragments the system re-created instead
        // of adding duplicates.
        fragmentFactory = new FragmentCache(getSupportFragmentManager());
        fragmentFactory.restoreState(savedInstanceState);

        // Hidden before loading so the badge only appears once a count arrives.
        rlOrderCount.setVisibility(View.INVISIBLE);
        loadOrderList();

        mRgMain.setOnCheckedChangeListener(this);
        rbGoods.setOnTouchListener((v, event) -> SaleActivity.this.onGoodsTouch(v, event));
        llShoppingCar.setOnClickListener(this::openCart);
        if (AuthorityUtils.canSale()) {
            validateCart();
        }
        // Shows home directly without checking a radio button, so no onCheckedChanged call happens
        // here.
        switchFragment("HomeFragment");
        loadInitialData();
        updateBottomBarVisibility();
        setTopPadding(ViewUtils.getStatusBarHeight(this));
    }

    public void switchFragment(String fragmentName) {
        // Unlike onCheckedChanged this does not touch the tab buttons, goodsTouched or the
        // status-bar colors.
        currentFragment = (BaseFragment) fragmentFactory.getFragment(fragmentName);
        ActivityStackManager.showFragment(getSupportFragmentManager(), currentFragment, R.id.content_layout);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // orderRequest stays null if loadOrderList never ran, in which case there is nothing to
        // detach.
        if (orderRequest != null) {
            orderPager.removeViewOption(orderRequest);
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 10010 selects tab index 3 for any request code; a 10005 request
        // re-opens the cart only when it returns OK while the order tab is showing.
        if (requestCode == 10005 && resultCode == RESULT_OK && currentFragment instanceof OrderFragment) {
            openShoppingCart();
        } else if (resultCode == 10010) {
            selectTab(3);
        }
    }

    @Override
    public void onBackPressed() {
        // Back on home exits the app; on any other tab it checks the home button, and
        // onCheckedChanged then switches back to home.
        if (currentFragment instanceof HomeFragment) {
            KpApp.getInstance().exitApp();
        } else {
            homeRadioButton.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch fetches a fragment from the cache and sets goodsTouched; every non-home
        // fragment is told its status bar is already adapted.
        switch (checkedId) {
            case R.id.home_radio_button:
                currentFragment = (HomeFragment) fragmentFactory.getFragment("HomeFragment");
                goodsTouched = false;
                break;
            case R.id.order_radio_button:
                OrderFragment orderFragment = (OrderFragment) fragmentFactory.getFragment("OrderFragment");
                orderFragment.setStatusBarAdapted(true);
                currentFragment = orderFragment;
                goodsTouched = false;
                break;
            case R.id.customer_radio_button:
                CustomerFragment customerFragment = (CustomerFragment) fragmentFactory.getFragment("CustomerFragment");
                customerFragment.setStatusBarAdapted(true);
                currentFragment = customerFragment;
                // A visible red dot means a pending warehouse change, so the customer fragment is
                // opened on its tab 1 before the dot is cleared.
                if (tvRedDot.getVisibility() == View.VISIBLE && customerFragment != null) {
                    customerFragment.selectTab(1);
                }
                tvRedDot.setVisibility(View.GONE);
                goodsTouched = false;
                break;
            case R.id.product_radio_button:
                MainProductListFragment fragment = (MainProductListFragment) fragmentFactory.getFragment("ProductListFragment");
                fragment.setStatusBarAdapted(true);
                currentFragment = fragment;

                goodsTouched = true;
                break;
        }

        //切换fragment
        ActivityStackManager.showFragment(getSupportFragmentManager(), currentFragment, R.id.content_layout);

        // Tabs other than home use a white banner with dark status-bar icons; home uses the red
        // banner with light icons.
        if (checkedId != R.id.home_radio_button) {
            setBannerBackgroundColor(com.jxccp.ui.R.color.white);
            getImmersionBar().statusBarDarkFont(true, 0f).init();
        } else {
            setBannerBackgroundColor(R.color.lepiRed);
            getImmersionBar().statusBarDarkFont(false, 0f).init();
        }

    }

    @Subscribe
    public void onCloudCountEvent(OrderManager.IntEvent event) {
        // A null event hides the badge; otherwise the count is stored and the text set even when
        // the badge stays hidden, e.g. 3 orders without cloud leaves text 3 but invisible.
        if (event != null) {
            cloudOrderCount = event.value;
            rlOrderCount.setVisibility(cloudOrderCount > 0 && CorpDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.INVISIBLE);
            tvOrderCount.setText(String.valueOf(cloudOrderCount));
        } else {
            rlOrderCount.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe
    public void onCorpChangeEvent(CorporationManager.CorporationUpdatedEvent event) {
        // Reuses the stored count, so turning cloud on after a positive count shows the badge
        // without a new query.
        rlOrderCount.setVisibility(cloudOrderCount > 0 && CorpDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.INVISIBLE);
    }

    @Subscribe
    public void onEditOrderOffLine(OrderManager.TextEvent event) {
        // Blocks both back-cancel and outside taps, so the button is the only way out and always
        // triggers the cart reload.
        OneButtonDialog.ButtonDialogBuilder buttonDialogBuilder = new OneButtonDialog.ButtonDialogBuilder();
        buttonDialogBuilder.setTitleText(event.text);
        OneButtonDialog oneButtonDialog = buttonDialogBuilder.build(this);
        oneButtonDialog.setCancelable(false);
        oneButtonDialog.setCanceledOnTouchOutside(false);
        oneButtonDialog.setClickListener(this::onEditOrderDismiss);
        oneButtonDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On POS devices the current fragment gets key-down first and a true return consumes the
        // key; elsewhere key-down goes straight to the superclass.
        if (DeviceModelUtils.DeviceChecker.isPosDevice() && currentFragment != null && currentFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key-up is offered to the current fragment on every device type.
        if (currentFragment != null && currentFragment.onDispatchKey(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Subscribe
    public void onStaffUpdate(SessionManager.StaffChangedEvent event) {
        // Re-applies the sale permission to the bottom bar when the signed-in staff changes.
        updateBottomBarVisibility();
    }

    @Subscribe
    public void onVisitorUpdate(CorporationManager.WarehouseChangedEvent event) {
        // The null check covers events that arrive before the view is bound.
        if (tvRedDot != null) {
            tvRedDot.setVisibility(View.VISIBLE);
        }
    }
}
