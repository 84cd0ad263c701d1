/*
 * Runs on the service's handler thread and turns one start intent into a deliver-label print. It
 * looks up the deliver printer and template type from PrintManager and builds a PENDING PrintJob
 * stamped with the current time. It then decodes the Base64 strings in the intent's serialized
 * print_info list into byte arrays and runs the job with the executor that
 * PrintManager2.PrinterFactory creates for that printer.
 */
package com.cytatix.operator.biz.print.deliver;

import android.content.Intent;
import android.util.Base64;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.PrintManager2;
import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.utils.SerializeUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

final class PrintJobRunnable implements Runnable {
    final Intent intent;

    PrintJobRunnable(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void run() {
        KpApp kpApp = KpApp.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(kpApp, "KpApp.get()");
        // The DataManager is looked up from the app component on every run, not injected.
        DataManager dataManager = kpApp.buildAppComponent().getDataManager();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "KpApp.get().injectComponent.dataManager()");
        PrintManager printManager = dataManager.getPrintManager();
        Intrinsics.checkExpressionValueIsNotNull(printManager, "printManager");
        Printer printer = printManager.getDeliverPrinter();
        long currentTimeMillis = System.currentTimeMillis();
        PrintJob printJob = new PrintJob(currentTimeMillis, printManager.getDeliverTemplateType(), printer, PrintJob.JobStatus.PENDING, null, false, 0L);
        printJob.jobType = PrintJob.JobType.DELIVER_SURFACE;
        // print_info must deserialize to a list of Base64 strings. If the result is null, no job
        // is executed.
        List list = (List) SerializeUtil.deserialize(this.intent.getByteArrayExtra("print_info"));
        if(list!=null){
            // One slot per string, in list order. For example, a two-entry list fills dataArray[0]
            // and dataArray[1] with the decoded bytes of each entry.
            byte[][] dataArray = new byte[list.size()][];
            int i = 0;
            // Slots start as empty arrays. The loop below overwrites each of them because it walks
            // the same list.
            for (int j = 0; j < dataArray.length; j++) {
                dataArray[j] = new byte[0];
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Flag 0 is Base64.DEFAULT.
                byte[] encode = Base64.decode((String) it.next(), 0);
                Intrinsics.checkExpressionValueIsNotNull(encode, "Base64.decode(info, Base64.DEFAULT)");
                dataArray[i] = encode;
                i++;
            }
            PrintManager2.PrintJobContext jobContext = new PrintManager2.PrintJobContext("null");
            jobContext.setData(dataArray);
            // The job and its context are built new for each intent, so separate runs share no job
            // state.
            PrintManager2.PrinterFactory.create(printer).execute(printJob, jobContext);
        }
    }
}
