/*
 * Hosts the offline sale screen: a radio group of tabs whose check changes swap the fragment in
 * content_layout, plus a shopping cart count badge. Every tab switch goes through switchFragment,
 * which takes the fragment for a tab name from FragmentCache, records it as currentFragment and
 * shows it. Back presses, tab re-taps and activity results all act on currentFragment. The badge
 * refreshes asynchronously whenever an EventBus cart load or save event arrives. As
 * HasAndroidInjector, it hands its injected DispatchingAndroidInjector to fragments.
 */
package com.cytatix.operator.biz.offline;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.ScanActivity;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.biz.order.OrderFragment;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.fragment.FragmentCache;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.utils.ActivityStackManager;
import com.branovo.operator.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class OfflineSaleActivity extends ScanActivity implements RadioGroup.OnCheckedChangeListener, HasAndroidInjector {
    @Inject
    DispatchingAndroidInjector<Object> injector;

    @BindView(R.id.rg_main)
    RadioGroup mRgMain;
    @BindView(R.id.product_radio_button)
    RadioButton rbGoods;
    @BindView(R.id.order_radio_button)
    RadioButton rbOrder;
    @BindView(R.id.tv_shop_count)
    TextView tvShopCount;
    @BindView(R.id.shoppingcart_radio_button)
    RadioButton shoppingCartRadioButton;
    @BindView(R.id.rl_order_count)
    RelativeLayout rlOrderCount;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;

    @Inject
    OfflineOrderManager cartManager;
    private FragmentCache fragmentFactory;

    private BaseFragment currentFragment;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        super.initPage(savedInstanceState);
        setContentView(R.layout.activity_offline_sale);

        fragmentFactory = new FragmentCache(getSupportFragmentManager());
        // savedInstanceState is null on a first launch and carries earlier state after recreation.
        fragmentFactory.restoreState(savedInstanceState);

        rlOrderCount.setVisibility(View.INVISIBLE);
        mRgMain.setOnCheckedChangeListener(this);
        rbGoods.setOnTouchListener((view, event) -> onGoodsTouch(view, event));
        // The first fragment is shown directly without checking a radio button, so
        // onCheckedChanged does not run here.
        switchFragment("OfflineShoppingCartFragment");
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10005 returning RESULT_OK while an OrderFragment is current checks the first
        // button in the group; any other result only goes to super.
        if (requestCode == 10005) {
            if (resultCode == Activity.RESULT_OK) {
                if (currentFragment instanceof OrderFragment) {
                    checkGoodsTab();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // On the cart fragment, back exits the app through KpApp. On any other fragment it checks
        // the cart button, and that check change switches the content back to the cart.
        if (currentFragment instanceof OfflineShoppingCartFragment) {
            KpApp.getInstance().exitApp();
        } else {
            shoppingCartRadioButton.setChecked(true);
        }
    }

    /**
     * True only while the product tab is the checked one; onGoodsTouch reads it to tell a repeat
     * tap from the tap that selects the tab.
     */
    boolean productTabSelected = false;

    // Tapping the product tab again while it is selected scrolls the product list to the top.
    private boolean onGoodsTouch(View view, MotionEvent event) {
        // The touch listener runs before the button's own touch handling, so at ACTION_UP the flag
        // still holds the state from before this tap. The first tap finds false and just selects
        // the tab; a later tap finds true and scrolls. Returning false lets the button still
        // handle the touch.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (productTabSelected && currentFragment instanceof OfflineProductListFragment) {
                ((OfflineProductListFragment) currentFragment).scrollToTop();
            }
        }
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each case switches the fragment by tab name and sets productTabSelected; ids outside the
        // four tabs are ignored.
        switch (i) {
            case R.id.order_radio_button:
                productTabSelected = false;
                switchFragment("OfflineOrderListFragment");
                break;
            case R.id.customer_radio_button:
                switchFragment("OfflineCustomerFragment");
                productTabSelected = false;
                break;
            case R.id.product_radio_button:
                switchFragment("OfflineProductListFragment");
                productTabSelected = true;
                break;
            case R.id.shoppingcart_radio_button:
                switchFragment("OfflineShoppingCartFragment");
                productTabSelected = false;
                break;
            default:
                break;
        }
    }

    /**
     * Checking a button fires onCheckedChanged, which switches the fragment; checking a button
     * that is already checked fires nothing. An index with no child gives null and a
     * NullPointerException.
     */
    public void checkTab(int index) {
        ((RadioButton) mRgMain.getChildAt(index)).setChecked(true);
    }

    public void checkGoodsTab() {
        ((RadioButton) mRgMain.getChildAt(0)).setChecked(true);
    }

    public void switchFragment(String tab) {
        currentFragment = (BaseFragment) fragmentFactory.getFragment(tab);
        ActivityStackManager.showFragment(getSupportFragmentManager(), currentFragment, R.id.content_layout);
    }

    private void refreshCartCount() {
        // Errors are ignored, so the badge keeps its last count.
        cartManager.getCartAsync(new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart result) {
                updateCartCount(result);
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    @Subscribe
    public void onShoppingCartUpdate(OfflineOrderManager.CartLoadTask ev) {
        refreshCartCount();
    }

    @Subscribe
    public void onShoppingCartUpdate(OfflineOrderManager.CartSaveTask ev) {
        refreshCartCount();
    }

    private void updateCartCount(OfflineShoppingCart shoppingCart) {
        if (shoppingCart != null) {
            // Hidden when the cart has no productExtends entries, otherwise shows their count
            // (three entries show "3"). The text is set even while the badge is hidden, and a null
            // cart just hides it.
            tvShopCount.setVisibility(shoppingCart.productExtends.isEmpty() ? View.GONE : View.VISIBLE);
            tvShopCount.setText(String.valueOf(shoppingCart.productExtends.size()));
        } else {
            tvShopCount.setVisibility(View.GONE);
        }
    }
}
