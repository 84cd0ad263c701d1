/*
 * Hosts the warehouse screen: a row of radio-button tabs that swap fragments into content_layout,
 * plus a badge showing the stock cart's product count. initPage shows only the tabs that the
 * user's authority and the corporation flags allow. It then opens the first allowed tab among
 * stock cart, delivery and transfer. Later tab switches go through onCheckedChanged to
 * showFragment, which records currentFragment so that key events and allot-button clicks can be
 * routed to it. EventBus subscribers refresh the badge, reset the tab, and show blocking dialogs
 * whose buttons reload the stock or transfer cart.
 */
package com.cytatix.operator.biz;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.ScanActivity;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.TransferManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.fragment.FragmentCache;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.branovo.operator.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WarehouseActivity extends ScanActivity
        implements RadioGroup.OnCheckedChangeListener, HasAndroidInjector {

    @BindView(R.id.rg_main)
    RadioGroup mRgMain;
    @BindView(R.id.order_radio_button)
    AppCompatRadioButton rbOrder;

    @BindView(R.id.tv_shop_count)
    TextView tvShopCount;
    @BindView(R.id.shoppingcart_radio_button)
    AppCompatRadioButton shoppingCartRadioButton;
    @BindView(R.id.overhang_radio_button)
    AppCompatRadioButton overhangRadioButton;
    @BindView(R.id.allot_button)
    AppCompatRadioButton allotButton;
    @BindView(R.id.stock_count_button)
    AppCompatRadioButton stockCountButton;
    @BindView(R.id.rl_order_count)
    LinearLayout rlOrderCount;
    @BindView(R.id.rl_in_stock)
    LinearLayout rlInStock;
    @BindView(R.id.delivery_view)
    View deliveryView;
    @BindView(R.id.group_bottom)
    Group groupBottom;
    @BindView(R.id.transfer_view)
    View transferView;

    /**
     * Returned by androidInjector() so that fragments hosted here can be injected.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    @Inject
    StockManager shoppingCartManager;
    @Inject
    CorporationManager userManager;
    @Inject
    DataManager shopManager;
    @Inject
    SessionManager transferManager;
    @Inject
    WarehouseDialog warehouseDialog;

    /**
     * The fragment last shown by showFragment. It is null until a tab is first shown.
     */
    private BaseFragment currentFragment;

    /**
     * Holds the enabled tabs among stock cart, delivery and transfer, in that order. Its size
     * tells whether a tab is the first one enabled.
     */
    private List<RadioButton> radioButtons;

    private FragmentCache fragmentFactory;

    /**
     * Takes child 0 of the group in layout order, which must be a RadioButton. Checking it fires
     * onCheckedChanged only if the listener is set and the child was not already checked.
     */
    public void checkFirstRadioButton() {
        RadioButton firstChild = (RadioButton) mRgMain.getChildAt(0);
        firstChild.setChecked(true);
    }

    public void checkAllotButton() {
        allotButton.setChecked(true);
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        super.initPage(savedInstanceState);
        setContentView(R.layout.activity_warehouse);

        // The cache is restored right after it is created, before any tab can ask it for a
        // fragment.
        fragmentFactory = new FragmentCache(getSupportFragmentManager());

        fragmentFactory.restoreState(savedInstanceState);

        radioButtons = new ArrayList<>();

        // Each enabled tab is appended to radioButtons. A tab that finds the size at 1 after
        // adding itself is the first one enabled, and becomes the default.
        if (AuthorityUtils.canInStock()) {
            shoppingCartRadioButton.setVisibility(View.VISIBLE);
            rlInStock.setVisibility(View.VISIBLE);
            radioButtons.add(shoppingCartRadioButton);
            // The listener is attached only later in this method, so the fragment is shown by a
            // posted call rather than through onCheckedChanged.
            EventDispatcher.getInstance().postMain(() -> showStockOrderCart());
            syncShoppingCart();
        } else {
            shoppingCartRadioButton.setVisibility(View.GONE);
            rlInStock.setVisibility(View.GONE);
        }

        // Delivery also needs bit 0x80 of productFlag. For example, with stock-in allowed the list
        // already holds one entry; adding this tab makes the size 2, so it is neither checked nor
        // shown.
        if (AuthorityUtils.canDeliver() &&
                (userManager.getProductSetting().productFlag & 0x80L) != 0L) {
            overhangRadioButton.setVisibility(View.VISIBLE);
            deliveryView.setVisibility(View.VISIBLE);
            radioButtons.add(overhangRadioButton);
            if (radioButtons.size() == 1) {
                overhangRadioButton.setChecked(true);
                EventDispatcher.getInstance().postMain(() -> showDeliveryList());
            }
        } else {
            overhangRadioButton.setVisibility(View.GONE);
            deliveryView.setVisibility(View.GONE);
        }

        // Transfer needs the authority, isDepartmentFlag2Set() and hasMultipleWarehouses(). It
        // becomes the default only when neither earlier tab was added.
        if (AuthorityUtils.canTransfer() && userManager.isDepartmentFlag2Set()
                && userManager.hasMultipleWarehouses()) {
            allotButton.setVisibility(View.VISIBLE);
            radioButtons.add(allotButton);
            transferView.setVisibility(View.VISIBLE);
            if (radioButtons.size() == 1) {
                allotButton.setChecked(true);
                EventDispatcher.getInstance().postMain(() -> showAllotCart());
            }
        } else {
            allotButton.setVisibility(View.GONE);
            transferView.setVisibility(View.GONE);
        }

        //盘点权限
        if ((userManager.getCorporationSetting().departmentFlag & 0x20000L) != 0L &&
                AuthorityUtils.canProduct(16L)) {
            // Needs bit 0x20000 of departmentFlag and canProduct(16L). This tab is never added to
            // radioButtons, so it is never the default.
            stockCountButton.setVisibility(View.VISIBLE);
        } else {
            stockCountButton.setVisibility(View.GONE);
        }

        // Attached after the defaults are set, so those setChecked calls above do not change
        // fragments; later checks, including checkFirstRadioButton, do.
        mRgMain.setOnCheckedChangeListener(this);


        // The argument is ignored, so null just fills the badge from the current cart once at
        // start.
        onShoppingCartProductUpdate(null);

        // INVISIBLE hides the view but keeps its space in the layout, unlike GONE.
        rlOrderCount.setVisibility(View.INVISIBLE);

        warehouseDialog.observeLifecycle(this);

        // A click listener fires even when the already checked allot tab is tapped again, which
        // onCheckedChanged would not report.
        allotButton.setOnClickListener(this::onAllotClick);
    }

    /**
     * 加载可操作进货单
     */
    public void loadStockCart() {
        // hideProgress clears the loading status on success and on error alike; the returned cart
        // is not used here.
        setStatus(R.string.loading);
        addDisposable(
                shopManager.getStockManager().resetShoppingCart(new Callback<StockShoppingCart>() {
                    @Override
                    public void onSuccess(StockShoppingCart result) {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                    }
                })
        );
    }

    /**
     * 加载可编辑的调拨单
     */
    public void loadTransferCart() {
        // Same pattern as loadStockCart, for the transfer cart.
        setStatus(R.string.loading);
        addDisposable(
                shopManager.getTransferManager().resetCart(new Callback<TransferCart>() {
                    @Override
                    public void onSuccess(TransferCart result) {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                    }
                })
        );
    }

    public void setBottomVisibility(int visibility) {
        groupBottom.setVisibility(visibility);
    }

    private void onStockCartClick(View v) {
        loadStockCart();
    }

    public void showFragment(String tag) {
        // The cast throws ClassCastException if the fragment returned for the tag has another
        // type.
        currentFragment = (BaseFragment) fragmentFactory.getFragment(tag);
        ActivityStackManager.showFragment(getSupportFragmentManager(), currentFragment, R.id.content_layout);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab id maps to a fragment tag. Any other id, such as -1 from a cleared group,
        // changes nothing.
        if (checkedId == R.id.shoppingcart_radio_button) {
            showStockOrderCart();
        } else if (checkedId == R.id.order_radio_button) {
            showFragment("WarehouseOrderFragment");
        } else if (checkedId == R.id.overhang_radio_button) {
            showDeliveryList();
        } else if (checkedId == R.id.allot_button) {
            showAllotCart();
        } else if (checkedId == R.id.stock_count_button) {
            showFragment("StockCountFragment");
        }
    }

    private void showStockOrderCart() {
        showFragment("StockOrderShoppingCartFragment");
    }

    private void showDeliveryList() {
        showFragment("DeliveryListFragment");
    }

    private void showAllotCart() {
        showFragment("AllotShoppingCartFragment");
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Subscribe
    public void onEditOrderOffLine(StockManager.TextHolder textHolder) {
        // Under EventBus's default thread mode this runs on the posting thread, and it shows a
        // dialog, so the event must be posted from the main thread. Neither back nor an outside
        // touch dismisses the dialog; its button reloads the stock cart.
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(textHolder.text);
        OneButtonDialog dialog = builder.build(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClickListener(this::onStockCartClick);
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on POS devices does the current fragment see key-down events first. A true result
        // consumes the event; every other path ends in the activity's default handling.
        if (DeviceModelUtils.DeviceChecker.isPosDevice()) {
            if (currentFragment != null) {
                boolean handle = currentFragment.onKeyDown(keyCode, event);
                if (handle) {
                    return true;
                }
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Unlike key-down, key-up reaches the fragment's onDispatchKey on every device.
        if (currentFragment != null) {
            boolean handle = currentFragment.onDispatchKey(keyCode, event);
            if (handle) return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Subscribe
    public void onShoppingCartProductUpdate(StockManager.CartProductOperation operation) {
        // The event's contents are not read; the badge always comes from copyCart().
        StockShoppingCart cart = shoppingCartManager.copyCart();
        updateShoppingCartCount(cart);
    }

    private void updateShoppingCartCount(StockShoppingCart cart) {
        // A null cart hides the badge. For example, productCount 3 shows "3"; productCount 0 hides
        // the badge, though its text is still set to "0".
        if (cart != null) {
            tvShopCount.setVisibility(cart.productCount > 0 ?
                    View.VISIBLE : View.GONE);
            tvShopCount.setText(String.valueOf(cart.productCount));
        } else {
            tvShopCount.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onShoppingCartUpdate(StockManager.CartUpdateEvent event) {
        updateShoppingCartCount(shoppingCartManager.copyCart());
        // Checking the first child switches back to the first tab if another one was selected.
        checkFirstRadioButton();
    }

    /**
     * 验证当前购物车的有效性（库存）
     */
    private void syncShoppingCart() {
        // Both callbacks are empty, so the result leaves this screen unchanged.
        addDisposable(shopManager.getStockManager().validateWholeCart(new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    // 检测到调拨单冲突dialog
    @Subscribe
    public void onTransferOrderConflict(TransferManager.StringHolder name) {
        // A single-button dialog titled with name.name that cannot be cancelled; confirming it
        // reloads the transfer cart.
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setTitle(name.name);
        builder.setSingleButton();
        builder.setCancelable(false);
        builder.setRightListener(dialog1 -> onConflictDialogConfirm(dialog1));
        builder.show();
    }

    private void onConflictDialogConfirm(Dialog dialog1) {
        loadTransferCart();
    }

    private void onAllotClick(View view) {
        // Only a TransferShoppingCartFragment is scrolled; any other current fragment, or none, is
        // left alone.
        if (currentFragment instanceof TransferShoppingCartFragment) {
            ((TransferShoppingCartFragment) currentFragment).scrollToTop();
        }
    }
}
