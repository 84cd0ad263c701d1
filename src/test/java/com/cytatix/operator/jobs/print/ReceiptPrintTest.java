package com.cytatix.operator.jobs.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.branovo.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity;
import com.cytatix.operator.biz.print.template.AddTemplateActivity;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.host.AppHost;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.print.PrintService;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.response.AddOrderResp;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A sale order is printed on the Wi-Fi receipt printer, as after checkout: a sale order
 * template made in the template editor, the printer on this machine (a socket stands in for it),
 * the print entry hands the order to the print service, which prints the server's picture of the
 * order (the API stand-in draws one bar per product line) as an ESC/POS raster. The printer is
 * chosen on the printer screen, whose Wi-Fi scan finds it; the order's detail prints it again.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptPrintTest extends AppHost {

    @Test
    public void saleOrderPrintsOnTheWifiPrinter() throws Exception {
        signIn();
        Order order = placeOrder("Jasmine tea", "Oolong tea");

        Activity editor = launch(AddTemplateActivity.class, new Intent(app, AddTemplateActivity.class).putExtra("template_type", 0));
        String name = editor.getString(R.string.new_order_template);
        await("the editor's fields", () -> withText(editor.getWindow().getDecorView(), name) != null);
        // Table header: swiped up until its last row, the return mark, shows whole; ticked, it is saved shown
        RecyclerView header = editor.findViewById(R.id.recycler_view);
        View mark = header.getChildAt(header.getChildCount() - 1);
        assertTrue(shows(mark, editor.getString(R.string.return_and_exchange_mark)));
        for (int i = 0; i < 10 && !within(mark, (View) header.getParent()); i++) {
            swipeUp(editor, (View) header.getParent(), 300);
        }
        assertTrue("the return mark shows whole", within(mark, (View) header.getParent()));
        tap(mark.findViewById(R.id.cb_check));
        // Table body → Choose columns: dragged down to the Discount row, which reads its default, 0%
        tap(withText(editor.getWindow().getDecorView(), editor.getString(R.string.table_list)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screenshot(editor, "print-00-template-columns");   // (the frame drawn moves the pager to the page)
        RecyclerView columns = editor.findViewById(R.id.rv_set_column);
        for (int i = 0; i < 10 && !within(withText(columns, "0%"), columns); i++) {
            swipeUp(editor, columns, 100);
        }
        assertTrue("the Discount row shows whole", within(withText(columns, "0%"), columns));
        // Column width: the group switch says what it does
        tap(withText(editor.getWindow().getDecorView(), editor.getString(R.string.set_column_width)));
        assertNotNull(withText(editor.findViewById(R.id.rv_set_width), editor.getString(R.string.merge_attr_columns)));
        ((SubTitleActionBar) editor.findViewById(R.id.action_bar)).getRightRelativeLayout().performClick();
        PrintManager printManager = KpApp.getAppComponent().getDataManager().getPrintManager();
        await("the saved template", () -> printManager.getTemplate(0, printManager.getDefaultMediaSize()) != null);
        // Settings → Order template: the saved template is in the list of its paper, and picked there
        Activity orderSettings = launch(PrintSettingActivity.class, new Intent(app, PrintSettingActivity.class));
        tap(withText(orderSettings.getWindow().getDecorView(), orderSettings.getString(R.string.order_template)));
        Activity templates = follow(orderSettings);
        await("the template in the list", () -> withText(templates.getWindow().getDecorView(), name) != null);
        tap(withText(templates.getWindow().getDecorView(), name));
        assertTrue(templates.isFinishing());
        assertEquals(name, printManager.getTemplate(0, printManager.getDefaultMediaSize()).name);
        assertTrue(printManager.getTemplate(0, printManager.getDefaultMediaSize()).head.field.stream().anyMatch(f -> f.type == 56 && f.show));

        // the printer listens on the raw port of the Wi-Fi network's own address (a loopback one here)
        InetAddress address = InetAddress.getByName("127.0." + (1 + (int) (Math.random() * 250)) + "."
                + (1 + (int) (Math.random() * 250)));
        joinWifi(address);
        try (ServerSocket printer = new ServerSocket(10019, 2, address)) {
            List<byte[]> jobs = new CopyOnWriteArrayList<>();
            Thread device = new Thread(() -> {
                while (!printer.isClosed()) {
                    byte[] job = readAll(printer);
                    if (job.length > 0) jobs.add(job);   // the screen's scan only connects
                }
            });
            device.start();
            // Settings → Bill printer → the printer row: its Wi-Fi scan finds the printer, which is chosen
            Activity settings = launch(PrintSettingActivity.class, new Intent(app, PrintSettingActivity.class));
            tap(withText(settings.getWindow().getDecorView(), settings.getString(R.string.printer)));
            Activity devices = follow(settings);
            assertEquals(PrintDeviceActivity.class, devices.getClass());
            // the bar names the screen; its Rescan searches the network again
            assertNotNull(withText(devices.getWindow().getDecorView(), devices.getString(R.string.select_printer)));
            tap(withText(devices.getWindow().getDecorView(), devices.getString(R.string.rescan)));
            ListView found = devices.findViewById(R.id.lv_printers);
            await("the printer found", () -> found.getCount() == 1 && ((Printer) found.getItemAtPosition(0)).port == 10019);
            found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
            screenshot(devices, "print-01-printer-device");
            assertEquals(address.getHostAddress(), printManager.getDefaultPrinter().addr);
            ShadowSettings.setCanDrawOverlays(true);

            shadowOf(app).clearStartedServices();
            PrintEntryActivity.startOrderPrint(app, order, true);
            launch(PrintEntryActivity.class, shadowOf(app).getNextStartedActivity());
            Intent job = shadowOf(app).getNextStartedService();
            assertEquals(PrintService.class.getName(), job.getComponent().getClassName());
            printService.withIntent(job).startCommand(0, 1);

            await("the print on the printer", () -> jobs.size() == 1, 30000);
            byte[] raster = jobs.get(0);
            // ESC * 1 bands of the page (8 dots each): 576 dots wide, 2 bands of margin above and
            // below, a black band for each product line and 2 blank ones between
            int bars = 0;
            int bands = 0;
            for (int i = 0; i + 5 < raster.length; i++) {
                if (raster[i] == 0x1b && raster[i + 1] == 0x2a && raster[i + 2] == 0x01) {
                    int width = (raster[i + 3] & 0xff) | (raster[i + 4] & 0xff) << 8;
                    assertEquals(576, width);
                    bands++;
                    if (raster[i + 5 + width / 2] == (byte) 0xff) {
                        bars++;
                    }
                    i += 5 + width;
                }
            }
            assertEquals(8, bands);
            assertEquals(2, bars);

            // printed again from the order's detail: a new job for the print service
            Activity detail = launch(OrderDetailActivity.class,
                    new Intent(app, OrderDetailActivity.class).putExtra("order_id", order.orderId));
            await("the order's options", () -> withText(detail.findViewById(R.id.ll_bottom), "Local print") != null);
            tap(withText(detail.findViewById(R.id.ll_bottom), "Local print"));
            // (the service takes no new job while the last one's status still shows, 2 s after it)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            launch(PrintEntryActivity.class, shadowOf(detail).getNextStartedActivity());
            printService.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
            await("the second print on the printer", () -> jobs.size() == 2, 30000);
        }
    }

    /** The device joins a Wi-Fi network with the address, as the system tells the app. */
    private void joinWifi(InetAddress address) {
        byte[] ip = address.getAddress();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = (ip[0] & 0xff) | (ip[1] & 0xff) << 8 | (ip[2] & 0xff) << 16 | (ip[3] & 0xff) << 24;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the view lies whole within the part of the area on the screen. */
    private static boolean within(View view, View area) {
        int[] at = new int[2];
        Rect in = new Rect();
        if (view == null || !area.getGlobalVisibleRect(in)) return false;
        view.getLocationInWindow(at);
        return at[1] >= in.top && at[1] + view.getHeight() <= in.bottom;
    }

    /** A finger drags up by the px from the bottom of the area's part on the screen, as a user scrolls it. */
    private static void swipeUp(Activity activity, View area, int by) {
        Rect at = new Rect();
        area.getGlobalVisibleRect(at);
        float x = at.centerX();
        float y = at.bottom - 2;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, y - step * by / 10f, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, x, y - by, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static byte[] readAll(ServerSocket printer) {
        try (Socket socket = printer.accept(); InputStream in = socket.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /** A product of one unit with a price of each price type and the barcodes, added as the product screen does. */
    static Product product(String name, String number, String... barcodes) {
        Product product = LocalManager.getInstance().createProduct();
        product.productName = name;
        product.productNo = number;
        Product.Unit unit = product.unitList.get(0);
        unit.unitName = "pcs";
        unit.barcodeList = new ArrayList<>();
        for (String code : barcodes) {
            Barcode barcode = new Barcode();
            barcode.barcodeValue = code;
            unit.barcodeList.add(barcode);
        }
        for (int i = 0; i < 2; i++) {
            Product.Unit.Price price = new Product.Unit.Price();
            price.price = 5;
            unit.priceList.add(price);
        }
        product.productId = AppHost.<Long>call("the product " + name,
                cb -> KpApp.getAppComponent().getDataManager().getProductManager().addProduct(product, cb));
        return product;
    }

    /** A sale order of one piece of each product, placed as the cart does it. */
    static Order placeOrder(String... names) {
        DataManager data = KpApp.getAppComponent().getDataManager();
        OrderManager orders = data.getOrderManager();
        for (String name : names) {
            Product product = product(name, "");
            ProductExtend line = new ProductExtend();
            line.product = product;
            line.saleProduct = new SaleOrderData();
            line.saleProduct.productId = product.productId;
            SaleOrderData.Detail detail = new SaleOrderData.Detail();
            detail.quantity = 1;
            detail.price = 5;
            detail.unitRatio = 1;
            detail.priceUnitRatio = 1;
            line.saleProduct.details.add(detail);
            AppHost.<UpdateOrderProductResp>call("the cart line " + name, cb -> orders.updateCartProduct(line, cb));
        }
        ShoppingCart cart = orders.getShoppingCart();
        AddSaleOrderReq request = new AddSaleOrderReq();
        request.cartId = cart.cartId;
        request.warehouseId = cart.warehouseId;
        request.corpId = cart.corpId;
        AddOrderResp placed = call("the order", cb -> orders.addOrder(cart, request, cb));
        return placed.saleOrder;
    }
}
