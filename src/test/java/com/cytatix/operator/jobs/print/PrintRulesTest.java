/*
 * Robolectric tests for printing: what the print entry refuses, which template becomes the
 * default, how body column widths are saved, and the status each print job ends with for each kind
 * of printer. Most tests sign in first, then work through the PrintManager held by the app
 * component or through activities launched from the intents the app starts. Job statuses come over
 * the default EventBus to a JobEnds listener. The listener must be registered before any job
 * starts and unregistered afterwards, because the bus outlives the test. Small helpers build
 * templates, start print jobs and look for a text anywhere in a dialog.
 */
package com.cytatix.operator.jobs.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.branovo.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.print.PaperSizeActivity;
import com.cytatix.operator.biz.print.PrintConfig;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.common.scan.ExpressQRCodeActivity;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.PrintManager2;
import com.cytatix.operator.host.AppHost;
import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.TemplateSetting;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The rules printing rests on: what the print entry refuses before it prints, which template
 * prints when none was picked, and how a print job ends for each kind of printer.
 */
public class PrintRulesTest extends AppHost {

    @Test
    public void printEntryRefusesWhatThePaperOrTheSettingsCannotPrint() throws Exception {
        signIn();
        PrintManager printManager = KpApp.getAppComponent().getDataManager().getPrintManager();
        // 80 mm paper, picked on the paper width screen
        Activity paper = launch(PaperSizeActivity.class, new Intent(app, PaperSizeActivity.class));
        ListView sizes = paper.findViewById(R.id.listview);
        await("the paper sizes", () -> sizes.getChildCount() > 1);
        // Child 1 is the second row of the list, and the assertion ties it to media size 1, the 80
        // mm width. The later template is stored under that size.
        sizes.getChildAt(1).performClick();
        assertEquals(1, printManager.getDefaultMediaSize());

        // a receipt prints on 241 mm paper only
        PrintEntryActivity.startReceiptPrint(app, new PrintReceipt());
        // The intent is taken from the application's queue of started activities, so the start
        // call must come before it.
        Activity receipt = launch(PrintEntryActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.print_size_not_support), ShadowToast.getTextOfLatestToast());
        assertTrue(receipt.isFinishing());

        // a sale order needs a template of the paper, then a printer
        Activity order = print(1060);
        // No template is stored yet for type 0 at size 1, so the entry asks for a template first.
        // The activity is finished so the next print opens a fresh one.
        assertTrue(shows(ShadowDialog.getLatestDialog(), app.getString(R.string.config_template_first)));
        order.finish();
        PrintTemplate template = new PrintTemplate();
        template.type = 0;
        template.mediaSize = 1;
        template.body = new PrintTemplate.Body();
        // The template is stored under type 0 and the paper size picked above. The next print gets
        // past the template check and stops at the missing printer.
        printManager.storeTemplate(0, 1, template);
        print(1060);
        assertTrue(shows(ShadowDialog.getLatestDialog(), app.getString(R.string.config_printer_first)));
    }

    @Test
    public void defaultTemplatesArePresetsElseTheNewest() throws Exception {
        signIn();
        PrintManager printManager = KpApp.getAppComponent().getDataManager().getPrintManager();
        // a 80 mm sale order template picked before stays picked
        TemplateSetting picked = printManager.getTemplateSetting(0);
        // Template 31 is picked for size 1 before the templates are set up, to show that a picked
        // template survives setup.
        picked.setTemplateId(1, 31);
        printManager.storeTemplateSetting(0, picked);

        // The expected results, traced: for type 0 at size 4, preset 11 (time 100) wins over the
        // newer 12 (time 300). For size 1, the picked 31 stays even though 32 is newer. Type 3 at
        // size 4 has no preset, so the newest, 42 (time 400), wins over 41 (time 100).
        printManager.setupTemplates(Arrays.asList(template(11, 0, 4, 100, true), template(12, 0, 4, 300, false),
                template(31, 0, 1, 200, false), template(32, 0, 1, 500, false), template(41, 3, 4, 100, false),
                template(42, 3, 4, 400, false)));

        assertEquals(11, printManager.getTemplate(0, 4).templateId);
        assertEquals(31, printManager.getTemplateSetting(0).getTemplateId(1));
        assertEquals(42, printManager.getTemplate(3, 4).templateId);
    }

    @Test
    public void bodyColumnsShareWhatTheGroupColumnLeaves() throws Exception {
        signIn();
        // a cloud printer template: the group column 20 wide, price and quantity without a width
        PrintTemplate template = new PrintTemplate();
        template.type = 13;
        template.mediaSize = 4;
        // With the group column at 20 and the other two columns given no width, the saved shown
        // widths can only total 100 if those columns share the 80 that is left.
        template.body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(201).setWidth(20).build());
        template.body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(310).build());
        template.body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305).build());
        PrintTemplateManager manager = PrintTemplateManager.getInstance();
        // Both are set on the shared singleton before resolveSection, so the section is built from
        // this template and type.
        manager.setType2(13);
        manager.setTemplate2(template);
        // saved as the editor's body page saves the ticked columns
        List<PrintConfig> columns = manager.resolveSection(PrintTemplateManager.SectionType.Body);
        columns.removeIf(column -> !column.isSelected());
        manager.putSectionFields(columns, PrintTemplateManager.SectionType.Body);

        PrintTemplate saved = manager.copyTemplate(template.name);
        assertEquals(100, saved.body.field.stream().filter(f -> f.show).mapToInt(f -> f.width).sum());
    }

    @Test
    public void printJobsEndByThePrinterKind() throws Exception {
        // The Bluetooth shadow is enabled and this address is bonded and listed, so the Bluetooth
        // job can reach its printer and end COMPLETED.
        String mac = "00:11:22:33:44:55";
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getRemoteDevice(mac)).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(new java.util.HashSet<>(Arrays.asList(adapter.getRemoteDevice(mac))));
        int closedPort;
        // Port 0 gets a free loopback port, which closes when the try block ends. Connecting to it
        // then fails, so that job ends CONNECT_FAILED.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = free.getLocalPort();
        }
        JobEnds listener = new JobEnds();
        Map<Long, PrintJob.JobStatus> ends = listener.ends;
        // The listener is registered before the first job, so no status is missed. It is
        // unregistered in finally, so a failed assertion does not leave it on the default bus.
        EventBus.getDefault().register(listener);
        try {
            // as the print service hands the server's picture to the printer
            long bluetooth = print(new Printer(1, "BT printer", 1, mac, 0, 2));
            long wifi = print(new Printer(2, "127.0.0.1", 1, "127.0.0.1", closedPort));
            // The printer with an empty address is expected to end PRINTER_NOTFOUND.
            long none = print(new Printer(0, "none", 1, "", 0));
            // The wait ends once each of the three job ids has a final status.
            await("the three jobs", () -> ends.size() == 3, 30000);
            assertEquals(PrintJob.JobStatus.COMPLETED, ends.get(bluetooth));
            assertEquals(PrintJob.JobStatus.CONNECT_FAILED, ends.get(wifi));
            assertEquals(PrintJob.JobStatus.PRINTER_NOTFOUND, ends.get(none));
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    /** A receipt for a supplier prints the supplier's name as the name and its company as the company. */
    @Test
    public void supplierReceiptNamesTheSupplierAndItsCompany() throws Exception {
        signIn();
        Supplier supplier = new Supplier();
        supplier.supplierName = "Li Wei";
        supplier.companyName = "Li Tea Trading";
        // The supplier's fields are expected to map onto the receipt's customer name and company.
        PrintReceipt receipt = PrintReceipt.create(supplier, 30, "Cash", "", app.getString(R.string.clear_debt_pay));
        assertEquals("Li Wei", receipt.customerName);
        assertEquals("Li Tea Trading", receipt.customerCompany);
    }

    /** The express scanner (a cloud printer's code is scanned on it) switches the torch on and off by its torch button. */
    @Test
    public void expressScannerTorchButtonSwitchesTheTorch() throws Exception {
        signIn();
        Activity scan = launch(ExpressQRCodeActivity.class, new Intent(app, ExpressQRCodeActivity.class).putExtra("from_type", false));
        // The callbacks are recorded in order, so the final assertion checks both what happened
        // and its order.
        List<Boolean> torch = new ArrayList<>();
        ((DecoratedBarcodeView) scan.findViewById(R.id.viewfinder_view)).setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
                torch.add(true);
            }

            @Override
            public void onTorchOff() {
                torch.add(false);
            }
        });
        // The first click should turn the torch on, and the label then offers to turn it off. The
        // second click reverses this, giving the recorded sequence true, false.
        click(scan, R.id.tv_torch);
        assertEquals(scan.getString(R.string.btn_torch_off), text(scan, R.id.tv_torch));
        click(scan, R.id.tv_torch);
        assertEquals(scan.getString(R.string.btn_torch_on), text(scan, R.id.tv_torch));
        assertEquals(Arrays.asList(true, false), torch);
    }

    /** The last status of each print job, as the print service hears them. */
    public static class JobEnds {
        final Map<Long, PrintJob.JobStatus> ends = new ConcurrentHashMap<>();

        @Subscribe
        public void onPrintEvent(PrintManager2.PrintStatusEvent event) {
            // CONNECTING and SENDING come before a job ends, so only other statuses are kept, each
            // overwriting the last for its job id. The map is concurrent because the test thread
            // reads it while the subscriber writes, possibly on the thread that posted the event.
            if (event.status != PrintJob.JobStatus.CONNECTING && event.status != PrintJob.JobStatus.SENDING) {
                ends.put(event.job.jobId, event.status);
            }
        }
    }

    /**
     * Prints a 16 by 16 bitmap with a size 4 template and returns the job id. The short sleep
     * keeps ids from calls made back to back distinct, so jobs do not share a key in ends.
     */
    private static long print(Printer printer) throws InterruptedException {
        PrintTemplate template = new PrintTemplate();
        template.mediaSize = 4;
        Bitmap page = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        long job = PrintManager2.getInstance().printDocument(null, template, page, printer, false, 0);
        // job ids are the time in milliseconds
        Thread.sleep(2);
        return job;
    }

    /**
     * Starts the print entry for the order, then launches the activity from the intent it queued.
     */
    private Activity print(long orderId) {
        PrintEntryActivity.start(app, orderId, true, 0);
        return launch(PrintEntryActivity.class, shadowOf(app).getNextStartedActivity());
    }

    private static PrintTemplate template(long id, int type, int size, long createTime, boolean preset) {
        PrintTemplate template = new PrintTemplate();
        template.templateId = id;
        template.type = type;
        template.mediaSize = size;
        template.createTime = createTime;
        // industryOption carries the preset flag that the default template choice prefers over
        // creation time.
        template.industryOption = preset;
        return template;
    }

    private static boolean shows(Dialog dialog, String text) {
        // A null or hidden dialog never counts. Otherwise the whole view tree of its window is
        // searched.
        return dialog != null && dialog.isShowing() && says(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Searches depth first and returns at the first match. contentEquals compares the text's
     * characters, so styled text with the same characters also matches.
     */
    private static boolean says(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (says(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
