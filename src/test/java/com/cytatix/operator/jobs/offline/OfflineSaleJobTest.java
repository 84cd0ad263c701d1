package com.cytatix.operator.jobs.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branovo.operator.R;
import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.f.g.Address;
import com.cytatix.operator.host.AppHost;
import com.cytatix.operator.k.presenter.ManagerRegistry;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.k.presenter.OfflineSyncManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.request.OrderPageRequest;
import com.cytatix.operator.utils.ActivityStackManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * The offline sales mode: the device syncs the corporation's data, goes offline (as the
 * more-settings switch's confirm does: the trial corporation of the stand-in cannot pass the
 * switch's own check), sells from the synced stock, and uploads the sale when the server is back:
 * the sale is then a paid sale order on the server and its stock has left the warehouse. On the way
 * it checks two rules: the switch refuses a trial corporation, and a walk-in customer cannot pay
 * more than the order's debt.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class OfflineSaleJobTest extends AppHost {

    @Test
    @Config(qualifiers = "w320dp-h470dp") // a small phone: the pad covers half the screen
    public void sellOfflineAndUpload() throws Exception {
        signIn();
        DataManager dm = KpApp.getAppComponent().getDataManager();
        // the sync that the login starts has run: a new one picks up the product added now
        await("the first sync", () -> Boolean.parseBoolean(LocalManager.getInstance()
                .getStringOrDefault("local.offline.sync.success2", "false")));
        long productId = addProduct(dm, "Green tea", 10, 4, 50);
        OfflineSyncManager.getInstance().start();
        await("the corporation's data on the device", () -> Boolean.parseBoolean(LocalManager.getInstance()
                .getStringOrDefault("local.offline.sync.success2", "false"))
                && RealmSessionManager.getInstance().queryFirst(2, Address.class, "id", productId) != null);
        // synced, the more-settings switch still refuses the stand-in's trial corporation
        Activity settings = launch(MoreSettingActivity.class, new Intent(app, MoreSettingActivity.class));
        CompoundButton offline = settings.findViewById(R.id.sc_off_line);
        click(settings, R.id.sc_off_line);
        assertFalse(offline.isChecked());
        assertEquals(settings.getString(R.string.off_line_trial_corp_hint), ShadowToast.getTextOfLatestToast());

        // what the switch's confirm does, behind the trial check
        LocalManager.getInstance().saveObject("local.offline.model", Boolean.TRUE);
        dm.destroy();
        EventBus.getDefault().removeStickyEvent(OfflineCorpManager.FlagHolder.class);
        AppConfig.setDebug(true);
        Activity loading = launch(OfflineDataLoadingActivity.class, new Intent(app, OfflineDataLoadingActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        Activity sale = follow(loading);
        assertEquals(OfflineSaleActivity.class, sale.getClass());
        // the empty cart offers its add button below the bar
        await("the empty cart", () -> sale.findViewById(R.id.ll_add_product_to_shopping).isShown());
        assertFalse(overlap(sale.findViewById(R.id.selectCustomerActionBar), sale.findViewById(R.id.ll_add_product_to_shopping)));
        screenshot(sale, "offline-01-cart");
        click(sale, R.id.product_radio_button);
        await("the product in the offline list", () -> shows(sale.getWindow().getDecorView(), "Green tea"));
        screenshot(sale, "offline-02-products");
        clickItem(sale, "Green tea");
        Activity placing = follow(sale);
        // the pad up, the quantity field in sight above it (the header collapsed), then 3 typed on the pad
        View qty = placing.findViewById(R.id.et_qty);
        await("the quantity field above the pad", () -> qty.hasFocus() && qty.getWidth() > 0 && fullyShown(qty)
                && placing.findViewById(R.id.keyboard_view).isShown());
        pressKeys(placing, "3");
        assertEquals("3", text(placing, R.id.et_qty));
        screenshot(placing, "offline-03-placing");
        click(placing, R.id.tv_save);
        OfflineOrderManager orders = ManagerRegistry.getInstance().getOfflineOrderManager();
        await("the product in the offline cart", () -> orders.getCart().productExtends.size() == 1);
        assertEquals(3, orders.getCart().productExtends.get(0).quantity, 0.001);
        click(sale, R.id.shoppingcart_radio_button);
        // the cart shows its line, its customer, and its total beside Confirm, which is tapped
        await("the line in the cart", () -> shows(sale.findViewById(R.id.common_shopping_cart_fragment), "Green tea"));
        assertTrue(withText(sale.getWindow().getDecorView(), "Default customer").getWidth() > 0);
        View confirm = withText(sale.getWindow().getDecorView(), sale.getString(R.string.confirm));
        assertFalse(overlap(withText(sale.getWindow().getDecorView(), "30"), confirm));
        screenshot(sale, "offline-04-cart");
        tap(confirm);
        Activity checkout = follow(sale);
        await("the checkout's pay type", () -> !text(checkout, R.id.tv_pay_type).isEmpty());
        // a walk-in customer pays no more than the order's debt: the field is set back to it, nothing saved
        type(checkout, R.id.et_received, "40");
        click(checkout, R.id.tv_save);
        assertFalse(checkout.isFinishing());
        assertEquals(30, Double.parseDouble(((TextView) checkout.findViewById(R.id.et_received)).getText().toString()), 0.001);
        screenshot(checkout, "offline-05-checkout");
        click(checkout, R.id.tv_save);
        await("the sale saved on the device", checkout::isFinishing);
        click(sale, R.id.order_radio_button);
        await("the sale in the offline order list", () -> shows(sale.getWindow().getDecorView(), "Walk-in customer"));
        // a pull reloads the list under the refresh header, which goes back up once the orders are in
        View orderList = sale.findViewById(R.id.rv_order);
        assertTrue(((SmartRefreshLayout) orderList.getParent()).autoRefresh());
        await("the refresh started", () -> orderList.getTranslationY() > 0);
        await("the refresh ended", () -> orderList.getTranslationY() == 0);
        screenshot(sale, "offline-06-orders");

        // the server is back: the banner says so, and a tap on it offers to go online
        destroyFinished();
        if (!shows(sale.getWindow().getDecorView(), sale.getString(R.string.service_on_line_hint))) {
            click(sale, R.id.ll_offline);
        }
        await("the server online", () -> shows(sale.getWindow().getDecorView(), sale.getString(R.string.service_on_line_hint)));
        click(sale, R.id.ll_offline);
        dialogButton(R.id.tv_right).performClick();
        Activity upload = follow(sale);
        screenshot(upload, "offline-07-upload");
        Activity loadingOnline = follow(upload);
        assertEquals(DataLoadingActivity.class, loadingOnline.getClass());
        Activity online = follow(loadingOnline);
        screenshot(online, "offline-08-online");

        // the sale is a sale order on the server now, paid, and its stock has left the warehouse
        DataManager onlineData = KpApp.getAppComponent().getDataManager();
        await("the corporation's data online", () -> onlineData.getCorporationManager().isReady()
                && onlineData.getOrderManager().isReady());
        PageLoader<Order> pager = onlineData.getOrderManager().getSaleOrderPager();
        OrderPageRequest request = new OrderPageRequest();
        request.queryType = 7;
        PageState<Order> state = AppHost.<PageState<Order>>call("the order list", cb -> pager.refreshFrom(pager.addViewOption(request, cb)));
        pager.removeViewOption(state);
        assertEquals(1, state.items.size());
        assertEquals("Walk-in customer", state.items.get(0).customerName);
        assertEquals(30, state.items.get(0).receivable, 0.001);
        assertEquals(30, state.items.get(0).received, 0.001);
        Product product = call("the product", cb -> onlineData.getProductManager().getProduct(productId, cb));
        assertEquals(47, product.productStock, 0.001);
    }

    /**
     * Destroys the screens on top of the app's screen stack that have finished, as the framework
     * does; the host leaves them created.
     */
    static void destroyFinished() {
        Activity top;
        while ((top = ActivityStackManager.getInstance().getLastActivity()) != null && top.isFinishing()) {
            new Instrumentation().callActivityOnDestroy(top);
        }
    }

    /** Whether the whole view lies in sight, not cut by the screen parts around it. */
    static boolean fullyShown(View view) {
        Rect r = new Rect();
        return view.getGlobalVisibleRect(r) && r.width() == view.getWidth() && r.height() == view.getHeight();
    }

    /** Whether the two views overlap on screen. */
    static boolean overlap(View a, View b) {
        Rect ra = new Rect(), rb = new Rect();
        return a.getGlobalVisibleRect(ra) && b.getGlobalVisibleRect(rb) && Rect.intersects(ra, rb);
    }

    /** Presses the keys of the number pad as a finger does, on each key's place. */
    static void pressKeys(Activity activity, String keys) {
        KeyboardView pad = activity.findViewById(R.id.keyboard_view);
        for (char c : keys.toCharArray()) {
            Keyboard.Key key = pad.getKeyboard().getKeys().stream().filter(k -> k.codes[0] == c).findFirst().get();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, key.x + key.width / 2f, key.y + key.height / 2f, 0));
            }
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The button of the dialog on screen. */
    static View dialogButton(int id) {
        View[] button = new View[1];
        await("a dialog", () -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) button[0] = dialog.findViewById(id);
            }
            return button[0] != null;
        });
        return button[0];
    }

    /** Clicks the list row that shows the text. */
    static void clickItem(Activity activity, String text) {
        View row = showing(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
