/*
 * Runs print jobs one at a time on a single-thread executor over a Bluetooth channel. Each job
 * checks the saved printer's name and sets its address, then connects. It may send a stop and
 * start first, then sends one item or each child of a batch, and closes the channel. Results go to
 * the volatile JobListener, which is copied to a local before each call.
 */
package app.printer;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import printer.bluetooth.BluetoothChannel;
import printer.bluetooth.PrinterChannel;
import printer.image.StringMatcher;
import printer.model.PrintData;
import printer.model.PrinterAddress;
import printer.queue.JobListener;
import printer.queue.JobQueue;
import printer.storage.PrinterInfoStore;

public class QueuedPrinterManager implements JobQueue {

    private PrinterChannel printer; //连接打印机的类
    private ExecutorService executor;

    private static volatile QueuedPrinterManager instance;

    private Context context;
    private volatile JobListener callback;

    /**
     * Sends each child in turn; a failed send is reported and skipped without ending the batch.
     * After each success the thread sleeps getWidth() seconds before the next child; a width of 2
     * gives 2000 ms. A null or empty child list returns before closePrinter is reached.
     */
    private void printBatch(PrintData item) {

        List<PrintData> list = item.getChildren();

        if (list == null || list.isEmpty())
            return;

        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);

            notifyItemStart(item);

            if (!printer.sendData(item)) {
                notifyItemError(item, -1);
                continue;
            }

            notifyItemDone(item);
            notifyItemSuccess(item);

            try {

                // Any interruption or error from sleep is swallowed, and the loop moves on to the
                // next child.
                Thread.sleep(item.getWidth() * 1_000);
            } catch (Throwable ignore) {
            }
        }

        closePrinter();
    }

    private void printSingle(PrintData item) {

        notifyItemStart(item);

        if (printer.sendData(item)) {
            notifyItemDone(item);
            notifyItemSuccess(item);
        } else
            notifyItemError(item, -1);

        closePrinter();
    }

    /**
     * Calls print from inside the thread
     */
    private class PrintJob2 implements Runnable {

        private PrintData job;

        PrintJob2(PrintData job) {
            this.job = job;
        }

        public void run() {

            // Returns false only when a saved printer's name fails both keyword checks. With no
            // saved printer, the job goes on with whatever address the channel already holds.
            if(!checkAndConnect())
                return;

            notifyPrintingStart();

            // Connect to the printer
            if (!printer.connect()) {
                // A failed connect is reported and ends the job without calling closePrinter.
                notifyConnectFailed();
                return;
            }

            // When the label contains a keyword, a stop then a start is sent before any data.
            if(StringMatcher.containsKeyword(job.getLabel())) {
                printer.sendStop();
                printer.sendStart();
            }

            if (job.isHighlighted()) {
                printBatch(job);
            } else
                printSingle(job);

        }

    }

    private QueuedPrinterManager(Context context) {
        this.context = context.getApplicationContext();
        // Gets the printer connection
        printer = new BluetoothChannel();
        // A single worker thread keeps jobs in the order they were submitted.
        executor = Executors.newSingleThreadExecutor();
    }

    public static QueuedPrinterManager getInstance(Context context) {

        if (instance == null) {
            synchronized (QueuedPrinterManager.class) {

                if (instance == null)
                    instance = new QueuedPrinterManager(context);
            }
        }

        return instance;
    }


    @Override
    public void addJob(PrintData data) {

        executor.execute(new PrintJob2(data));
    }

    @Override
    public void setListener(JobListener callback) {
        this.callback = callback;
    }

    @Override
    public void connect() {
        // Does not open the channel; each PrintJob2 connects for itself.
        isReady();
    }

    public void closePrinter() {
        printer.close();
    }

    public boolean isReady() {
        return true;
    }

    public boolean checkAndConnect() {

        // Get the saved printer
        PrinterAddress savedDevice = PrinterInfoStore.loadPrinter(context);

        if (savedDevice != null) {

            // Check if the saved printer is supported
            if (!StringMatcher.containsKeyword(savedDevice.shownName)
                    && !StringMatcher.startsWithMarker(savedDevice.shownName)) {

                JobListener cb = callback;
                if (cb != null)
                    cb.onMessage(context.getString(PrinterStringIds.unsupported_bluetooth));

                return false;
            }

            // The address is reloaded before every job, so a newly saved printer takes effect from
            // the next job.
            printer.setAddress(savedDevice);
        }

        return true;
    }



    public void notifyItemError(PrintData job, int status) {
        JobListener cb = callback;
        if (cb != null)
            cb.onProgress(job, status);
    }

    public void notifyItemSuccess(PrintData job) {
        JobListener cb = callback;
        if (cb != null)
            cb.onJobFailed(job);
    }

    public void notifyItemStart(PrintData job) {
        JobListener cb = callback;
        if (cb != null)
            cb.onJobDone(job);
    }

    public void notifyItemDone(PrintData job) {
        JobListener cb = callback;
        if (cb != null)
            cb.onJobQueued(job);
    }

    public void notifyConnectFailed() {
        JobListener cb = callback;
        if (cb != null)
            cb.onDisconnect();
    }

    public void notifyPrintingStart() {
        JobListener cb = callback;
        if (cb != null)
            cb.onStart();
    }

    @Override
    public void remove() {

        // Queued jobs are not cancelled here. They still run, but their notifications are dropped
        // because callback is null.
        printer.close();
        callback = null;
    }

}
