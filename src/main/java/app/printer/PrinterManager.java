/*
 * Queues print jobs for a saved printer and runs them one at a time. addJob wraps each PrintData
 * in a PrintTask on a SerialExecutor. Each task connects, renders the item's base64 image into a
 * driver job, sends it and reports each step to the registered JobListener. A singleton holds the
 * application Context, the driver and the queue, and the driver's own events are forwarded to the
 * same listener. A failed send cancels every task still waiting, and remove() clears the queue,
 * closes the driver and drops the listener.
 */
package app.printer;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import printer.bluetooth.PrinterDriver;
import printer.bluetooth.PrinterDriverSingleton;
import printer.image.ImageUtils;
import printer.image.StringMatcher;
import printer.model.PrintData;
import printer.model.PrinterAddress;
import printer.queue.JobListener;
import printer.queue.JobQueue;
import printer.storage.PrinterInfoStore;

public class PrinterManager implements JobQueue {


    private PrinterDriver printer; //连接打印机的类
    private final SerialExecutor taskQueue;

    private static volatile PrinterManager instance;

    private Context context;
    /**
     * Volatile because worker threads read it while callers set it. Each notify method copies it
     * to a local first, so a concurrent remove() cannot null it between the check and the call.
     */
    private volatile JobListener callback;

    /**
     * Receives events from the driver itself. Page, start, finish and error events are relayed,
     * and status codes are ignored.
     */
    private PrinterDriver.DriverCallback printerListener = new PrinterDriver.DriverCallback() {

        @Override
        public void onPageDone(PrintData item, int error) {
            notifyStatus(item, error);
        }

        @Override
        public void onStart() {
            notifyPrinting();
        }

        @Override
        public void onFinish() {
            notifyDisconnected(null);
        }

        @Override
        public void onError() {
            // 生成错误状态
            notifyPrintError();
        }

        @Override
        public void onStatus(int status) {

        }

    };

    /**
     * Passed to every printData call; all of its hooks are empty.
     */
    private PrinterDriver.PrintCallback connectionListener =
            new PrinterDriver.PrintCallback() {

                @Override
                public void onProgress(int percents) {
                }

                @Override
                public void onFail() {
                }

                @Override
                public void onComplete() {

                }

            };

    private class ConnectTask implements Runnable {

        @Override
        public final void run() {
            connectPrinter();
        }

    }

    /**
     * Calls print from inside the thread
     */
    private class PrintTask implements Runnable {

        private PrintData image;

        public PrintTask(PrintData image) {
            this.image = image;
        }

        public void run() {

            // connectPrinter also returns true when the driver is busy or no printer is saved. So
            // a task stops here only for an unsupported name or a failed connect.
            if (!connectPrinter())
                return;

            // A highlighted job is a batch: its children are printed in order and the parent is
            // not. Only jobs with a copy count of 0 are printed; any other count goes straight to
            // the finish notification.
            if (image.isHighlighted()) {
                if (image.getCopies() == 0) {
                    List<PrintData> list = image.getChildren();
                    if (!(list == null || list.isEmpty())) {
                        PrintData item;
                        for (int i = 0; i < list.size(); i++) {
                            item = list.get(i);

                            notifyItemStart(item);
                            // 检查图片是否可打印
                            if (printImage(item)) {
                                // One failed send drops the tasks still queued, but the loop keeps
                                // going through the remaining children of this batch.
                                if (printer.printData(item, connectionListener)) {
                                    notifyItemPrinted(item);
                                } else {
                                    notifyStatus(item, -1);
                                    taskQueue.cancelAll();
                                }
                            }
                        }
                    }
                }
            } else {
                if (image.getCopies() == 0) {
                    notifyItemStart(image);
                    // 检查图片是否可打印
                    if (printImage(image)) {
                        if (printer.printData(image, connectionListener)) {
                            notifyItemPrinted(image);
                        } else {
                            notifyStatus(image, -1);
                            taskQueue.cancelAll();
                        }
                        printer.isReady();
                    }
                }
            }

            // Reached by every job that got past the connection check, whether or not anything was
            // printed.
            notifyItemFinished(image);
        }

    }

    private PrinterManager(Context context) {
        // Only the application context is kept, so the long-lived singleton holds no Activity.
        this.context = context.getApplicationContext();
        // Gets the printer connection
        printer = PrinterDriverSingleton.getInstance(this.context, printerListener);
        taskQueue = new SerialExecutor();
    }

    /**
     * Double-checked locking on the volatile field. Only the context from the first call is used;
     * later callers get the same instance.
     */
    public static PrinterManager getInstance(Context context) {

        if (instance == null) {
            synchronized (PrinterManager.class) {

                if (instance == null)
                    instance = new PrinterManager(context);
            }
        }

        return instance;
    }

    private boolean printImage(PrintData data) {

        if (data == null || data.getContent() == null)
            return false;

        // When the content cannot be decoded, this returns false and the caller skips the send
        // without reporting an error.
        Bitmap bmp = ImageUtils.decodeBase64Bitmap(data.getContent());
        if (bmp == null)
            return false;

        printer.setPrintArea(15.0, 30.0, 0, 1);
        printer.startJob();
        // Add the bitmap
        printer.drawBitmap(bmp, 0.0, bmp.getHeight() >= 240 ? 0.0 : 1.5, bmp.getHeight() >= 240 ? 15.0 : 12.0, bmp.getHeight() >= 240 ? 30.0 : 27.0, 0);
        printer.finishJob();
        return true;
    }

    @Override
    public void addJob(PrintData data) {

        // 添加异步任务
        taskQueue.execute(new PrintTask(data));
    }

    @Override
    public void setListener(JobListener callback) {
        this.callback = callback;
    }

    public boolean connectToDevice(PrinterAddress device) {

        // The saved MAC address is sent as text, and the driver's boolean result is returned
        // unchanged.
        return printer.sendText(device.macAddress);
    }

    @Override
    public void connect() {

        // Runs on a fresh thread outside the serial queue, so it can overlap a queued print.
        new Thread(new ConnectTask()).start();
    }

    public boolean connectPrinter() {

        // A busy driver counts as connected, so success is returned without starting a new
        // connection.
        if (isPrinterBusy())
            // 检查打印机是否正在连接
            return true;

        PrinterAddress savedDevice = PrinterInfoStore.loadPrinter(context);

        if (savedDevice == null)
            return true;

        // 检查已保存的设备是否支持打印
        if (!StringMatcher.matchesAnyMarker(savedDevice.shownName)) {
            JobListener cb = callback;
            if (cb != null)
                cb.onMessage(context.getString(PrinterStringIds.unsupported_bluetooth));

            return false;
        }

        notifyConnecting();

        if (!connectToDevice(savedDevice)) {

            // 当已经保存的设备连接失败，停止
            notifyPrintError();
            return false;
        }

        return true;
    }

    public boolean isConnected() {
        return printer.isBusy();
    }

    /**
     * Each call made while the driver is busy also posts the wait message to the listener.
     */
    public boolean isPrinterBusy() {

        boolean isBusy = isConnected();
        JobListener cb = callback;
        if (isBusy && cb != null)
            cb.onMessage(context.getString(PrinterStringIds.wait_connecting_printer));

        return isBusy;
    }

    public void notifyStatus(PrintData job, int status) {
        JobListener cb = callback;
        if (cb != null)
            cb.onProgress(job, status);
    }

    public void notifyItemFinished(PrintData job) {
        JobListener cb = callback;
        if (cb != null)
            cb.onJobFailed(job);
    }

    public void notifyItemStart(PrintData job) {
        JobListener cb = callback;
        if (cb != null)
            cb.onJobDone(job);
    }

    public void notifyItemPrinted(PrintData job) {
        JobListener cb = callback;
        if (cb != null)
            cb.onJobQueued(job);
    }

    public void notifyPrintError() {
        JobListener cb = callback;
        if (cb != null)
            cb.onDisconnect();
    }

    public void notifyDisconnected(PrinterAddress savedDevice) {
        JobListener cb = callback;
        if (cb != null)
            cb.onCancel();
    }

    public void notifyConnecting() {
        JobListener cb = callback;
        if (cb != null)
            cb.onStart();
    }

    public void notifyPrinting() {
        JobListener cb = callback;
        if (cb != null)
            cb.onIdle();
    }

    @Override
    public void remove() {

        // Clear pending print tasks
        taskQueue.cancelAll();
        // Waiting tasks are dropped, but a task already running continues. With callback null, its
        // notifications reach no one.
        printer.close();
        // Destroy callback
        callback = null;
    }


}
