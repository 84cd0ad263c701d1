package com.cytatix.operator.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.response.AddOrderResp;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.utils.ProductOrderUtils;
import java.util.ArrayList;
import java.util.Collections;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.utils.SharedPrefsUtil;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.PushManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.print.PrintService;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.remote.base.BaseApiManager;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stub.apiserver.ApiServer;

/**
 * The host the app runs in here: Robolectric stands in for the device and its framework, the API
 * server stand-in for the backend. Each test gets a fresh server on this machine, pointed at by
 * the app's own setting (kp.api.base), and the application that the manifest names. Where the
 * framework hands activities the application that Sophix put in place, Robolectric hands them
 * the one it created, so the host hands them the real one, as the framework would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    protected ApiServer server;
    protected Application app;
    /** The print service the app binds to; a test hands it the print jobs the app starts on it. */
    protected ServiceController<PrintService> printService;

    @Before
    public void startHost() throws IOException {
        if (Boolean.getBoolean("host.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
            com.tencent.mars.xlog.Xlog.setConsoleLogOpen(true);
        }
        server = ApiServer.start(0);
        System.setProperty(BaseApiManager.LOCAL_BASE_URL, server.baseUrl());
        app = (Application) RuntimeEnvironment.getApplication().getApplicationContext();
        RuntimeEnvironment.application = app;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the print service the app binds to (its own process on a device)
        printService = Robolectric.buildService(PrintService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PrintService.class),
                printService.get().onBind(new Intent(app, PrintService.class)));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA);
    }

    @After
    public void stopHost() {
        System.clearProperty(BaseApiManager.LOCAL_BASE_URL);
        server.stop();
    }

    /** Restarts the API stand-in with its account file changed (before signIn). */
    protected void useAccount(Change change) throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(ApiServer.DEFAULT_ACCOUNT_FILE)),
                StandardCharsets.UTF_8));
        change.apply(data);
        Path file = Files.createTempFile("account", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = ApiServer.start(0, file);
        System.setProperty(BaseApiManager.LOCAL_BASE_URL, server.baseUrl());
    }

    protected interface Change {
        void apply(JSONObject data) throws Exception;
    }

    /**
     * Starts the app from its launcher (terms already agreed to) up to the login screen, signs in
     * with the API stand-in's account as the login screens do (the code, the corporation, the
     * corporation login), then waits, as the data loading screen does, until the corporation's
     * data and the carts are loaded.
     */
    protected void signIn() throws Exception {
        SharedPrefsUtil.getDefaultPreferences().edit().putBoolean("terms_service", true).commit();
        follow(launch(SplashActivity.class, new Intent(app, SplashActivity.class)));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(ApiServer.DEFAULT_ACCOUNT_FILE)),
                StandardCharsets.UTF_8));
        SessionManager session = KpApp.getAppComponent().getSessionManager();
        JSONObject account = data.optJSONObject("account");
        AppHost.<String>call("the code", cb -> session.validate(1, account.optString("phone"), account.optString("verifyCode"), cb));
        List<LoginCorpResp> corps = call("the corporations", session::getLoginCorporations);
        AppHost.<BindResp>call("the corporation", cb -> session.bindCorp(corps.get(0), cb));
        AppHost.<String>call("the corporation login", cb -> session.loginAuto(0, cb));
        awaitCorporationData();
    }

    /** Waits, as the data loading screen does, for the corporation's data and the carts, and for the reload the push ticker starts. */
    protected static void awaitCorporationData() throws Exception {
        SessionManager session = KpApp.getAppComponent().getSessionManager();
        DataManager dataManager = KpApp.getAppComponent().getDataManager();
        BooleanSupplier ready = () -> dataManager.isSupported()
                && dataManager.getCorporationManager().isReady() && session.isCurrentStaffValid()
                && dataManager.getOrderManager().isReady() && dataManager.getStockManager().isReady()
                && dataManager.getTransferManager().isReady();
        await("the corporation's data", ready);
        // The push ticker's first tick (3 s after its start) reloads the corporation in store login,
        // and each readiness poll that found it not ready queued a reload on its thread: wait for
        // the tick, then for a call queued behind those reloads, so that a job's screens find the
        // staff's warehouses and its calls do not wait behind them.
        Field ticks = PushManager.class.getDeclaredField("tickCount");
        ticks.setAccessible(true);
        await("the push ticker's first tick", () -> {
            try {
                return ticks.getInt(PushManager.getInstance()) > 0;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        await("the corporation's data after the tick", ready);
        AppHost.<List<Warehouse>>call("the corporation's reloads", cb -> dataManager.getCorporationManager().loadWarehouses(cb), 60000);
        await("the corporation's data again", ready);
    }

    /** A product of one unit with a retail price and opening stock, as the add-product screen saves it. */
    protected static long addProduct(DataManager dm, String name, double price, double cost, double stock) {
        Warehouse warehouse = dm.getCorporationManager().getWarehousesFiltered(true).get(0);
        ProductSetting.PriceType priceType = dm.getCorporationManager().getProductSetting().priceTypeList.get(0);
        Product product = new Product();
        product.productName = name;
        product.productCostPrice = cost;
        Product.Unit unit = product.unitList.get(0);
        unit.unitName = "box";
        unit.unitRatio = 1;
        unit.barcodeList = new ArrayList<>();
        Product.Unit.Price unitPrice = new Product.Unit.Price();
        unitPrice.name = priceType.priceTypeName;
        unitPrice.priceTypeId = priceType.priceTypeId;
        unitPrice.price = price;
        unit.priceList = new ArrayList<>(Collections.singletonList(unitPrice));
        ProductSkuModel sku = new ProductSkuModel();
        sku.stocks = new ArrayList<>(Collections.singletonList(new ProductSkuModel.Stocks(stock, 0, warehouse.warehouseId)));
        product.productSkuModels.add(sku);
        return AppHost.<Long>call("the product", cb -> dm.getProductManager().addProduct(product, cb));
    }

    /**
     * An unpaid sale of qty of the product to the cart's customer, as the product list's + button
     * and the checkout screen place it.
     */
    protected static Order sell(long productId, double qty) {
        DataManager dm = KpApp.getAppComponent().getDataManager();
        addToCart(dm, productId, qty);
        return checkOut(dm, 0);
    }

    /** qty of the product into the cart, as the product list's + button puts it there. */
    protected static void addToCart(DataManager dm, long productId, double qty) {
        ProductExtend extend = AppHost.<ProductExtend>call("the product", cb -> dm.getProductManager().getProductExtend(productId, cb));
        ProductExtend[] line = new ProductExtend[1];
        ProductOrderUtils.addSaleProductWithoutBarcode(extend, CorporationManager.getCorpFlagConfig(), qty, false,
                (error, aux, quantity, result) -> line[0] = result);
        AppHost.<UpdateOrderProductResp>call("the cart line", cb -> dm.getOrderManager().updateCartProduct(line[0], cb));
    }

    /** The cart placed as an order, as the checkout screen places it, with received paid in the first pay type. */
    protected static Order checkOut(DataManager dm, double received) {
        ShoppingCart cart = AppHost.<ShoppingCart>call("the cart", cb -> dm.getOrderManager().fetchCart(cb));
        PayType cash = AppHost.<List<PayType>>call("the pay types", cb -> dm.getCorporationManager().loadPayTypes(true, cb)).get(0);
        AddSaleOrderReq request = new AddSaleOrderReq();
        request.corpId = cart.corpId;
        request.cartId = cart.cartId;
        request.financeFlow = LocalManager.getInstance().createOrderFinanceReq();
        request.financeFlow.amount = received;
        request.financeFlow.payTypeId = cash.payTypeId;
        request.financeFlow.payTypeName = cash.payTypeName;
        return AppHost.<AddOrderResp>call("the order", cb -> dm.getOrderManager().addOrder(cart, request, cb)).saleOrder;
    }

    /** The first page of one of the app's lists, as its screen loads it. */
    protected static <T> List<T> page(PageLoader<T> loader, PageRequest request) {
        PageState<T>[] state = new PageState[1];
        List<T> items = call("the list", cb -> {
            state[0] = loader.addViewOption(request, new Callback<PageState<T>>() {
                @Override
                public void onSuccess(PageState<T> value) {
                    cb.onSuccess(new ArrayList<>(value.items));
                }

                @Override
                public void onError(Throwable throwable) {
                    cb.onError(throwable);
                }
            });
            loader.refreshTop();
        });
        loader.removeViewOption(state[0]);
        return items;
    }

    /** Runs one of the app's Callback calls and waits for its result; an error fails the test. */
    protected static <T> T call(String what, Consumer<Callback<T>> start) {
        return call(what, start, 15000);
    }

    protected static <T> T call(String what, Consumer<Callback<T>> start, long timeoutMs) {
        Object[] result = new Object[1];
        Throwable[] error = new Throwable[1];
        boolean[] done = new boolean[1];
        start.accept(new Callback<T>() {
            @Override
            public void onSuccess(T value) {
                result[0] = value;
                done[0] = true;
            }

            @Override
            public void onError(Throwable throwable) {
                error[0] = throwable;
                done[0] = true;
            }
        });
        await(what, () -> done[0], timeoutMs);
        if (error[0] != null) throw new AssertionError(what + " failed", error[0]);
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    /** Runs the main looper until the condition holds, while background threads do their work. */
    protected static void await(String what, BooleanSupplier condition) {
        await(what, condition, 15000);
    }

    protected static void await(String what, BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // the looper's clock moves on too, so that delayed posts run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** Starts an activity as the framework would, up to resumed and visible. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        T activity = controller.get();
        controllers.put(activity, controller);
        return controller.setup().visible().get();
    }

    /** Waits for the activity to start the next screen, and starts it. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        await("a screen after " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            // as on a device, the screen that starts another is paused before the new one is created
            ActivityController<?> previous = controllers.get(from);
            if (previous != null) previous.pause();
            Activity activity = launch(type, next[0]);
            if (previous != null) previous.stop();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, or the nearest view around it that takes taps, as a user's tap lands. */
    protected static void tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the text on the right of a SimpleActionBar (save, submit, add). */
    protected static void clickBarRight(Activity activity, int barId) {
        ((SimpleActionBar) activity.findViewById(barId)).getRightRelativeLayout().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result that a finished screen set back to the screen that started it for one, as the framework does. */
    protected static void returnResult(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown text view under the view holds the text. */
    protected static boolean shows(View view, String text) {
        return showing(view, text) != null;
    }

    /** The first shown text view under the view that holds the text, or null. */
    protected static View showing(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = showing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown text view under the view whose text is the text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Leaves a picture of the activity's window under the build folder's screens/. */
    protected static void screenshot(Activity activity, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && (dialog.getOwnerActivity() == activity || dialog.getContext() instanceof android.content.ContextWrapper
                    && ((android.content.ContextWrapper) dialog.getContext()).getBaseContext() == activity)) {
                View window = dialog.getWindow().getDecorView();
                Canvas canvas = new Canvas(bitmap);
                canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
                window.draw(canvas);
            }
        }
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
