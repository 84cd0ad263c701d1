/*
 * Prints a product label from the product list and checks the bytes the label printer would get.
 * The test saves a label template through the print manager, enables the shadowed Bluetooth
 * adapter with one bonded device, and stores that device as the label printer. It checks that both
 * show in the label print settings, taps the first row's label button and enters a count of 2. The
 * started label print service intent is then run by hand while a background thread reads what the
 * printer queue writes to the device's socket. The TSPL commands in those bytes are checked for
 * the product's fields and the count.
 */
package com.cytatix.operator.jobs.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branovo.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.print.label.LabelPrintService;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.host.AppHost;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.remote.model.ApiVoidResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.printer.QueuedPrinterManager;
import printer.bluetooth.BluetoothChannel;
import printer.model.PrinterAddress;
import printer.storage.PrinterInfoStore;

/**
 * A product's label is printed from the product list on the Bluetooth label printer
 * (Robolectric's Bluetooth shadows stand in for it): a label template and the printer in the label
 * print settings, the row's label button, the count, the server's label commands (the API
 * stand-in writes TSPL), the label print service and its queue to the printer's socket.
 */
public class LabelPrintTest extends AppHost {

    /**
     * One address serves both as the bonded device on the adapter and as the stored printer, so
     * the queue's connection goes to the device the shadow reports as bonded.
     */
    private static final String MAC = "00:11:22:AA:BB:CC";

    @Test
    public void productLabelPrintsOnTheBluetoothPrinter() throws Exception {
        signIn();
        // The name, number and barcode given here are the ones the asserted label commands must
        // contain.
        ReceiptPrintTest.product("Green tea", "GT-01", "6901234567892");
        PrintManager printManager = KpApp.getAppComponent().getDataManager().getPrintManager();
        AppHost.<ApiVoidResp>call("the label template", cb -> printManager.saveCloudLabelTemplate(template("Shelf label"), cb));

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getRemoteDevice(MAC)).setBondState(BluetoothDevice.BOND_BONDED);
        // as the device list of the printer settings stores the picked label printer
        PrinterInfoStore.savePrinter(app, new PrinterAddress("LP", MAC, PrinterAddress.AddressType.SPP));

        Activity settings = launch(LabelPrintSettingActivity.class, new Intent(app, LabelPrintSettingActivity.class));
        // The template name arrives after the settings screen loads, so it is awaited. The printer
        // name is asserted at once.
        await("the label template in the settings", () -> "Shelf label".equals(settingText(settings, R.id.rl_label_template)));
        assertEquals("LP", settingText(settings, R.id.rl_printer));

        Activity list = launch(ProductListActivity.class, new Intent(app, ProductListActivity.class));
        RecyclerView rows = ((androidx.fragment.app.FragmentActivity) list).getSupportFragmentManager()
                .findFragmentById(R.id.product_list_fragment).getView().findViewById(R.id.recycler_view);
        AtomicReference<View> labelButton = new AtomicReference<>();
        // A row may not hold the button, in which case findViewById gives null. compareAndSet
        // keeps the first button found and ignores nulls, so the wait ends once any laid-out row
        // offers one.
        await("the product in the list", () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                labelButton.compareAndSet(null, rows.getChildAt(i).findViewById(R.id.tv_label_print));
            }
            return labelButton.get() != null;
        });
        labelButton.get().performClick();
        await("the label count dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog count = ShadowDialog.getLatestDialog();
        assertTrue(shows(count.getWindow().getDecorView(), app.getString(R.string.input_print_count_title)));
        ((EditText) count.findViewById(R.id.et_num)).setText("2");
        // Clearing the recorded services first makes the next started service the one this confirm
        // tap starts.
        shadowOf(app).clearStartedServices();
        count.findViewById(R.id.tv_right).performClick();

        await("the label print job", () -> shadowOf(app).peekNextStartedService() != null);
        Intent job = shadowOf(app).getNextStartedService();
        assertEquals(LabelPrintService.class.getName(), job.getComponent().getClassName());
        AtomicReference<byte[]> received = new AtomicReference<>();
        QueuedPrinterManager queue = QueuedPrinterManager.getInstance(app);
        // The reader starts before the service runs, so it is already polling when the queue opens
        // the socket.
        Thread printer = new Thread(() -> received.set(readPrinter(queue)));
        printer.start();
        // Robolectric records a started service but does not run it, so the captured intent is
        // handed to a service built here.
        Robolectric.buildService(LabelPrintService.class, job).create().startCommand(0, 1);
        // The wait matches the reader's own 30 second limit. An empty array from a failed read
        // also ends it, leaving the command assertions to fail.
        await("the label on the printer", () -> received.get() != null, 30000);

        String commands = new String(received.get(), StandardCharsets.UTF_8);
        assertTrue(commands, commands.contains("TEXT 8,8,\"3\",0,1,1,\"Green tea\""));
        assertTrue(commands, commands.contains("\"GT-01\""));
        // the price and barcode, of the product's unit
        assertTrue(commands, commands.contains("TEXT 8,88,\"3\",0,1,1,\"5.00\""));
        assertTrue(commands, commands.contains("BARCODE 8,128,\"128\",48,1,0,2,2,\"6901234567892\""));
        // In TSPL, PRINT takes the number of sets and then the copies per set, so 1,2 carries the
        // count of 2 typed in the dialog.
        assertTrue(commands, commands.contains("PRINT 1,2"));
    }

    private static String settingText(Activity activity, int id) {
        return ((TextView) activity.findViewById(id).findViewById(R.id.tv_setting_text)).getText().toString();
    }

    /** A 40 x 30 mm label template of the product name, number, price and barcode, for local printers. */
    private static LabelPrintTemplate template(String name) {
        LabelPrintTemplate template = new LabelPrintTemplate();
        template.name = name;
        template.paperSpecType = LabelPrintTemplate.PaperSize.SIZE_40_30;
        template.initPaperSpec();
        template.printWay = LabelPrintTemplate.PrintWay.LOCAL;
        template.items = new ArrayList<>();
        String[] keys = {LabelPrintTemplate.ItemKey.PRODUCT_NAME, LabelPrintTemplate.ItemKey.PRODUCT_NO,
                LabelPrintTemplate.ItemKey.PRICE, LabelPrintTemplate.ItemKey.ATTR, LabelPrintTemplate.ItemKey.BARCODE};
        for (int i = 0; i < keys.length; i++) {
            LabelPrintTemplate.ItemsBean item = new LabelPrintTemplate.ItemsBean();
            item.itemKey = keys[i];
            item.itemName = keys[i];
            item.line = i + 1;
            item.sortNum = i;
            item.select = !LabelPrintTemplate.ItemKey.ATTR.equals(keys[i]);
            template.items.add(item);
        }
        return template;
    }

    /** What the label queue writes to the printer's Bluetooth socket, read as the printer would. */
    private static byte[] readPrinter(QueuedPrinterManager queue) {
        try {
            // Reflection reaches the queue's printer channel and then that channel's socket. The
            // socket is polled every millisecond until the queue has connected.
            Field channel = QueuedPrinterManager.class.getDeclaredField("printer");
            channel.setAccessible(true);
            Field socket = BluetoothChannel.class.getDeclaredField("socket");
            socket.setAccessible(true);
            long end = System.currentTimeMillis() + 30000;
            BluetoothSocket connected = null;
            while (connected == null && System.currentTimeMillis() < end) {
                connected = (BluetoothSocket) socket.get(channel.get(queue));
                Thread.sleep(1);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The shadow's sink returns what the app wrote to the socket's output stream. It is
            // read until it reports its end, and every chunk is kept in order.
            try (InputStream in = shadowOf(connected).getOutputStreamSink()) {
                byte[] buffer = new byte[256];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return out.toByteArray();
        } catch (Exception e) {
            // Any failure, including no connection within the limit, returns an empty array rather
            // than null, so the caller's wait still ends.
            return new byte[0];
        }
    }
}
