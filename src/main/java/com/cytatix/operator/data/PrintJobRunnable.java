package com.cytatix.operator.data;

import android.os.PowerManager;

import com.cytatix.operator.model.OrderInfo;
import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;

/**
 * Captures every argument of printBody so the print can run later on whatever thread executes this
 * runnable. It only forwards the call. The wake lock and body are held here unchanged and used
 * only by printBody.
 */
public final class PrintJobRunnable implements Runnable {
    public final PrintManager2 manager;
    public final long jobId;
    public final PowerManager.WakeLock wakeLock;
    public final Object body;
    public final PrintJob job;
    public final Printer printer;
    public final PrintManager2.PrintJobContext context;
    public final OrderInfo orderInfo;
    public final PrintTemplate template;

    public PrintJobRunnable(PrintManager2 manager,
                            long jobId,
                            PowerManager.WakeLock wakeLock,
                            Object body,
                            PrintJob job,
                            Printer printer,
                            PrintManager2.PrintJobContext context,
                            OrderInfo orderInfo,
                            PrintTemplate template) {
        this.manager = manager;
        this.jobId = jobId;
        this.wakeLock = wakeLock;
        this.body = body;
        this.job = job;
        this.printer = printer;
        this.context = context;
        this.orderInfo = orderInfo;
        this.template = template;
    }

    @Override
    public final void run() {
        // Fields go through in the order printBody declares them.
        this.manager.printBody(this.jobId, this.wakeLock, this.body, this.job, this.printer, this.context, this.orderInfo, this.template);
    }
}
