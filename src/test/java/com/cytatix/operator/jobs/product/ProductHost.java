package com.cytatix.operator.jobs.product;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.branovo.operator.R;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.host.AppHost;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DeviceModelUtils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the product screens need beyond AppHost: screens that the test comes back to (as the
 * framework restarts one when the screen above it closes), a scanner device, products to start
 * from, the app's list queries, and views found by id or text.
 */
abstract class ProductHost extends AppHost {

    private static final List<ActivityController<?>> kept = new ArrayList<>();

    /** Starts a screen as the framework would and keeps it, so that the test can come back to it. */
    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        kept.add(controller);
        return controller.setup().visible();
    }

    /** The screen that the kept screen starts: the kept one is paused, the new one started, the kept one stopped. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> next(ActivityController<?> from) {
        Intent[] next = new Intent[1];
        await("a screen after " + from.get().getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from.get()).getNextStartedActivity()) != null);
        from.pause();
        try {
            ActivityController<Activity> started = open((Class<Activity>) Class.forName(next[0].getComponent().getClassName()), next[0]);
            from.stop();
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Once the screen above has closed itself, it ends and the kept screen below comes back. */
    static void back(ActivityController<?> to, ActivityController<?> closed) {
        await(closed.get().getClass().getSimpleName() + " to close", closed.get()::isFinishing);
        closed.pause();
        to.restart().resume();
        closed.stop().destroy();
    }

    /**
     * The kept screens end with the test, so that their presenters and receivers are let go, and
     * the device is no scanner again.
     */
    @After
    public void closeKept() throws ReflectiveOperationException {
        scannerBrand("unknown");
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        for (ActivityController<?> controller : kept) {
            Stage stage = monitor.getLifecycleStageOf(controller.get());
            if (stage == Stage.RESUMED) {
                controller.pause();
            }
            if (stage == Stage.RESUMED || stage == Stage.PAUSED) {
                controller.stop();
            }
            if (stage != Stage.DESTROYED) {
                controller.destroy();
            }
        }
        kept.clear();
    }

    /**
     * The device the app runs on, as the scanner checks read it (the build's brand, read once at
     * start): "SUNMI" is a Sunmi PDA with its scanner broadcast.
     */
    @SuppressWarnings("unchecked")
    static void scannerBrand(String brand) throws ReflectiveOperationException {
        Field properties = DeviceModelUtils.class.getDeclaredField("systemProperties");
        properties.setAccessible(true);
        ((Map<String, String>) properties.get(null)).put("ro.product.brand", brand);
    }

    /** The Sunmi scanner's broadcast of a scanned code. */
    static void scan(String code) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED").putExtra("data", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of a list that shows the text. */
    static void clickRow(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        await("\"" + text + "\" in the list", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) return true;
            }
            return false;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    /**
     * Adds a product as the add screen saves it: one unit ("bag") with a price of each price
     * type (retail 2.5, the others 15.5), a barcode if one is given, and an opening stock in the
     * first warehouse.
     */
    static long addProduct(String name, String barcode, double stock) {
        Product product = new Product();
        product.productName = name;
        product.unitList.get(0).unitName = "bag";
        for (ProductSetting.PriceType type : DataManager.getInstance().getCorporationManager().getProductSetting().priceTypeList) {
            product.unitList.get(0).priceList.add(LocalManager.getInstance().createPrice(0, type.priceTypeName,
                    product.unitList.get(0).priceList.isEmpty() ? 2.5 : 15.5, type.priceTypeId));
        }
        if (!barcode.isEmpty()) {
            Barcode code = new Barcode();
            code.barcodeValue = barcode;
            product.unitList.get(0).barcodeList.add(code);
        }
        ProductSkuModel sku = new ProductSkuModel();
        sku.stocks = new ArrayList<>();
        sku.stocks.add(new ProductSkuModel.Stocks(stock, 0, firstWarehouse().warehouseId));
        product.productSkuModels.add(sku);
        return ProductHost.<Long>call("the product " + name,
                cb -> DataManager.getInstance().getProductManager().addProduct(product, cb));
    }

    static Warehouse firstWarehouse() {
        return DataManager.getInstance().getCorporationManager().getWarehousesCached().get(0);
    }

    static List<View> viewsWithId(View view, int id) {
        List<View> found = new ArrayList<>();
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(viewsWithId(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }

    /** Waits for the add screen's price table, which its product setting fills. */
    static void awaitPrices(Activity add) {
        await("the price cells", () -> !viewsWithId(add.getWindow().getDecorView(), R.id.item_text).isEmpty());
    }

    static void awaitShown(Activity activity, String text) {
        await("\"" + text + "\" on " + activity.getClass().getSimpleName(),
                () -> shows(activity.getWindow().getDecorView(), text));
    }
}
