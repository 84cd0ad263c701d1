package com.cytatix.operator.jobs.print;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.branovo.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.print.template.AddTemplateActivity;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.host.AppHost;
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
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Job 23: a sale order is printed on the Wi-Fi receipt printer, as after checkout: a sale order
 * template made in the template editor, the printer on this machine (a socket stands in for it),
 * the print entry hands the order to the print service, which prints the server's picture of the
 * order (the API stand-in draws one bar per product line) as an ESC/POS raster.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptPrintTest extends AppHost {

    @Test
    public void saleOrderPrintsOnTheWifiPrinter() throws Exception {
        // the print service the app binds to is the one that is started to print
        ServiceController<PrintService> service = Robolectric.buildService(PrintService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PrintService.class),
                service.get().onBind(new Intent(app, PrintService.class)));
        signIn();
        Order order = placeOrder("Jasmine tea", "Oolong tea");

        Activity editor = launch(AddTemplateActivity.class, new Intent(app, AddTemplateActivity.class).putExtra("template_type", 0));
        ((SubTitleActionBar) editor.findViewById(R.id.action_bar)).getRightRelativeLayout().performClick();
        PrintManager printManager = KpApp.getAppComponent().getDataManager().getPrintManager();
        await("the saved template", () -> printManager.getTemplate2(0, printManager.getDefaultMediaSize()) != null);

        try (ServerSocket printer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            AtomicReference<byte[]> received = new AtomicReference<>();
            Thread device = new Thread(() -> received.set(readAll(printer)));
            device.start();
            printManager.setDefaultPrinter(new Printer(2, "127.0.0.1", 1, "127.0.0.1", printer.getLocalPort()));
            ShadowSettings.setCanDrawOverlays(true);

            shadowOf(app).clearStartedServices();
            PrintEntryActivity.startOrderPrint(app, order, true);
            launch(PrintEntryActivity.class, shadowOf(app).getNextStartedActivity());
            Intent job = shadowOf(app).getNextStartedService();
            assertEquals(PrintService.class.getName(), job.getComponent().getClassName());
            service.withIntent(job).startCommand(0, 1);

            await("the print on the printer", () -> received.get() != null, 30000);
            byte[] raster = received.get();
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
        }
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

    /** A product of one unit with a price of each price type, added as the product screen does. */
    static Product product(String name, String number) {
        Product product = LocalManager.getInstance().createProduct();
        product.productName = name;
        product.productNo = number;
        Product.Unit unit = product.unitList.get(0);
        unit.unitName = "pcs";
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
        AddOrderResp placed = call("the order", cb -> orders.addOrder2(cart, request, cb));
        return placed.saleOrder;
    }
}
