package com.cytatix.operator.data;

import android.os.PowerManager;

import com.cytatix.operator.model.OrderInfo;
import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;

/**
 * Captures every argument of printBody so the print can run later on whatever thread executes this
 * runnable. It only forwards the call. The wake lock and lock are held here unchanged and used
 * only by printBody.
 */
public final class PrintJobRunnable implements Runnable {
    public final PrintManager2 manager;
    public final long timestamp;
    public final PowerManager.WakeLock wakeLock;
    public final Object lock;
    public final PrintJob job;
    public final Printer printer;
    public final PrintManager2.PrintJobContext callback;
    public final OrderInfo options;
    public final PrintTemplate template;

    public PrintJobRunnable(PrintManager2 manager,
                            long timestamp,
                            PowerManager.WakeLock wakeLock,
                            Object lock,
                            PrintJob job,
                            Printer printer,
                            PrintManager2.PrintJobContext callback,
                            OrderInfo options,
                            PrintTemplate template) {
        this.manager = manager;
        this.timestamp = timestamp;
        this.wakeLock = wakeLock;
        this.lock = lock;
        this.job = job;
        this.printer = printer;
        this.callback = callback;
        this.options = options;
        this.template = template;
    }

    @Override
    public final void run() {
        // Fields go through in the order printBody declares them, and the timestamp is the one
        // taken when this runnable was built.
        this.manager.printBody(this.timestamp, this.wakeLock, this.lock, this.job, this.printer, this.callback, this.options, this.template);
    }
}
