/*
 * Runs as a started background service that turns intents into label print jobs and reports their
 * progress to the user. onStartCommand passes each intent to handleIntent, which first picks a
 * JobQueue from the stored printer's shown name in ensurePrinter. Then, by the "handle_type"
 * extra, it connects, queues one cached PrintData, or wraps cached ProductLabel lists into a
 * single parent job. The queue calls back through the JobListener methods, which post toasts and
 * float-view status changes to the main-thread handler and refresh one foreground notification.
 * The printer field is shared state: it is replaced only when getPrinter returns a different
 * instance, and the old one is removed first.
 */
package com.cytatix.operator.biz.print.label;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.jxccp.ui.R;
import com.cytatix.operator.AppConfig;
import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.widget.floatwindow.PrintFloatView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.printer.PrinterManager;
import app.printer.QueuedPrinterManager;
import printer.image.StringMatcher;
import printer.model.PrintData;
import printer.model.PrinterAddress;
import printer.queue.JobListener;
import printer.queue.JobQueue;
import printer.storage.PrinterInfoStore;

/**
 * 标签打印后台打印服务类
 */
public class LabelPrintService extends Service implements JobListener {

    /**
     * Current job queue, with this service registered as its listener; null until ensurePrinter
     * succeeds.
     */
    private JobQueue printer;
    /**
     * Main-looper handler created in onCreate; every listener callback posts its UI work through
     * it, so it must exist before any callback arrives.
     */
    private Handler handler;
    /**
     * Floating status window, created on the first status update and then reused.
     */
    private PrintFloatView floatView;

    /**
     * Builds one PrintData per label off the main thread, then sends them all as children of one
     * job. A stored printer must exist, since its shownName is read inside the map step.
     */
    private void printProductLabels(List<ProductLabel> productLabels) {
        // 得到打印机信息
        final PrinterAddress printerInfo = PrinterInfoStore.loadPrinter(this);

        // 每个标签的等待时长取决于上一个标签的打印份数
        long timeout = 0;
        // Each label waits according to the previous label's copy count: for times 2, 3, 1 the
        // sleepTime values become 0, 1000 and 1500 ms, and the last label's count is not used.
        for (int i = 0; i < productLabels.size(); i++) {
            productLabels.get(i).sleepTime = timeout;
            timeout = productLabels.get(i).times * 500;
        }

        // Mapping runs on the io scheduler, toList gathers the results, and the whole list is sent
        // on the main thread; an error ends the chain with an empty handler, so no job is sent.
        Observable.fromIterable(productLabels).subscribeOn(Schedulers.io()).map(productLabel -> {
            PrintData data = new PrintData(String.valueOf(productLabel.productId), productLabel.labelImage,
                    productLabel.instructions, productLabel.times);
            data.setTimeout(productLabel.sleepTime);
            data.setLabel(printerInfo.shownName);
            data.setPrinted(true);

            return data;
        }).observeOn(AndroidSchedulers.mainThread()).toList().subscribe(printDatas -> sendPrintJob(printerInfo, printDatas), throwable -> {
        });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns no interface; work arrives only through started intents.
        return null;
    }

    /**
     * 得到打印机
     *
     * @return 打印机
     */
    private JobQueue getPrinter() {
        // A name containing the marker gets PrinterManager; otherwise a keyword match or a leading
        // marker gets QueuedPrinterManager. The marker test runs first, so a name matching both
        // gets PrinterManager. Returns null when no printer is stored or no test matches.
        PrinterAddress printerInfo = PrinterInfoStore.loadPrinter(this);
        if (printerInfo != null) {
            if (StringMatcher.containsMarker(printerInfo.shownName)) {
                return PrinterManager.getInstance(this);
            } else if (StringMatcher.containsKeyword(printerInfo.shownName) || StringMatcher.startsWithMarker(printerInfo.shownName)) {
                return QueuedPrinterManager.getInstance(this);
            }
        }
        return null;
    }

    /**
     * 处理intent意义
     *
     * @param intent intent
     */
    private void handleIntent(Intent intent) {
        // handle_type stays 0 when there are no extras, so such an intent only connects.
        Bundle extras = intent.getExtras();
        int handleType = 0;
        if (intent.getExtras() != null) {
            handleType = extras.getInt("handle_type", 0);
        }
        // Every branch needs a printer; on failure ensurePrinter has already reported the
        // disconnect.
        if (!ensurePrinter()) {
            return;
        }
        if (handleType == 0) {
            //连接打印机
            printer.connect();
            return;
        }
        if (handleType == 2) {
            //连接打印
            PrintData printData = LabelPrintCache.getInstance().takeCallback(extras.getLong("print_info_key"));
            if (printData == null) {
                return;
            }
            // The stored printer is reloaded here; getPrinter just found it non-null, so shownName
            // can be read.
            PrinterAddress printerInfo = PrinterInfoStore.loadPrinter(this);
            printData.setLabel(printerInfo.shownName);
            printer.addJob(printData);
            return;
        }
        // 打印
        if (handleType == 1) {
            // Type 1 prints only a non-empty cached list; any handle_type other than 0, 1 or 2
            // does nothing.
            List<ProductLabel> productLabels = LabelPrintCache.getInstance().takeLabels(extras.getLong("print_info_key"));
            if (productLabels != null && !productLabels.isEmpty()) {
                printProductLabels(productLabels);
            }
            return;
        }
    }

    /**
     * 初始化打印助手
     */
    private void initHandler() {
        // 如果原来绑定过打印机,先解绑
        if (printer != null) {
            // At onCreate printer is normally still null, so this removal matters only if the
            // method is called again.
            printer.remove();
        }
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 确保打印助手
     *
     * @return 是否确保成功
     */
    private boolean ensurePrinter() {
        // With no usable printer it reports a connection failure (toast, float status, broadcast)
        // and returns false. A new queue instance replaces the old one, which is removed first,
        // and registers this service as listener; the same instance is kept without
        // re-registering.
        JobQueue p = getPrinter();
        if (p == null) {
            onDisconnect();
            return false;
        }
        if (p != printer) {
            if (printer != null) {
                printer.remove();
            }
            printer = p;
            printer.setListener(this);
        }
        return true;
    }

    /**
     * 发打印作业
     *
     * @param printerInfo 打印机
     * @param printDatas  打印数据list
     * @throws Exception 发送异常
     */
    private void sendPrintJob(PrinterAddress printerInfo, List printDatas)
            throws Exception {
        // The parent job carries only the label and the highlight flag; the per-label PrintData
        // list goes in as its children.
        PrintData data = new PrintData();
        data.setLabel(printerInfo.shownName);
        data.setHighlighted(true);
        data.setChildren(printDatas);

        printer.addJob(data);
    }

    /**
     * 更新浮动View状态
     *
     * @param status 状态
     */
    private void updateFloatView(PrintJob.JobStatus status) {
        // Runs on the main thread through postFloatStatus; any exception from creating or showing
        // the window is printed, so a status update cannot crash the service.
        try {
            if (floatView == null) {
                floatView = new PrintFloatView(this);
            }
            floatView.show();
            floatView.setStatus(status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示提示信息
     *
     * @param message 提示信息
     */
    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 同步更新浮动框状态
     *
     * @param status 状态
     */
    private void postFloatStatus(PrintJob.JobStatus status) {
        // Posting keeps float-view changes on the main thread, whatever thread the queue calls
        // back from.
        handler.post(() -> updateFloatView(status));
    }

    // 打印助手各类监听方法

    @Override
    public void onStart() {
        postFloatStatus(PrintJob.JobStatus.CONNECTING);
    }

    @Override
    public void onMessage(final String s) {
        // Toasts are posted to the main looper because listener calls may come from other threads.
        handler.post(() -> showToast(s));
    }

    @Override
    public void onDisconnect() {
        // Besides the toast and the float status, it broadcasts action label_print_service_action
        // with print_opt_key 1, so receivers elsewhere can react to the failure.
        onMessage(getString(R.string.connect_printer_failed));
        postFloatStatus(PrintJob.JobStatus.CONNECT_FAILED);
        Intent intent = new Intent();//创建Intent对象
        intent.setAction("label_print_service_action");//设置Intent的action属性
        Bundle bundle = new Bundle();
        bundle.putInt("print_opt_key", 1);
        intent.putExtras(bundle);//把bundle对象assign给Intent
        sendBroadcast(intent);
    }

    @Override
    public void onJobQueued(final PrintData data) {
        // Shows the success text, posts COMPLETED, and updates the notification with this job's
        // name.
        onMessage(getString(R.string.print_success));
        PrintJob.JobStatus jobStatus = PrintJob.JobStatus.COMPLETED;
        postFloatStatus(jobStatus);
        showForegroundNotification(data, jobStatus);
    }

    @Override
    public void onIdle() {
        onMessage(getString(R.string.disconnect_printer));
        postFloatStatus(PrintJob.JobStatus.DISCONNECTED);
    }

    @Override
    public void onProgress(final PrintData data, int error) {
        // The numeric error code is appended directly to the failure text.
        onMessage(getString(R.string.print_failed) + error);
        PrintJob.JobStatus jobStatus = PrintJob.JobStatus.SEND_FAILED;
        postFloatStatus(jobStatus);
        showForegroundNotification(data, jobStatus);
    }

    @Override
    public void onJobDone(final PrintData data) {
        // Posts PRINTING and shows it in the foreground notification.
        PrintJob.JobStatus jobStatus = PrintJob.JobStatus.PRINTING;
        postFloatStatus(jobStatus);
        showForegroundNotification(data, jobStatus);
    }

    @Override
    public void onCancel() {
        onMessage(getString(R.string.connect_printer_success));
        postFloatStatus(PrintJob.JobStatus.CONNECTED);
    }

    @Override
    public void onJobFailed(PrintData data) {
        // Posts COMPLETED and updates the notification, with no toast.
        PrintJob.JobStatus jobStatus = PrintJob.JobStatus.COMPLETED;
        postFloatStatus(jobStatus);
        showForegroundNotification(data, jobStatus);
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public void onCreate() {
        // 初始化打印助手
        super.onCreate();
        // initHandler must run before any intent is handled, because callbacks rely on the
        // handler.
        initHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Service销毁时的工作
        if (printer != null) {
            printer.remove();
        }
        // After removing the current queue, System.exit ends the whole app process, not just this
        // service.
        System.exit(0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the service, so it is checked first.
        if (intent != null) {
            //处理打印intent意义
            handleIntent(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding also ends the whole process.
        System.exit(0);

        return super.onUnbind(intent);
    }

    public void showForegroundNotification(PrintData data, PrintJob.JobStatus status) {
        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);
        // A null job gives empty content text.
        String productName = data == null ? "" : data.getName();
        // The fixed id 1122 makes each call replace the same foreground notification rather than
        // add a new one; the title is the status text from PrintFloatView.
        startForeground(1122, new NotificationCompat.Builder(AppConfig.getInstance().getContext(), "default_channel_id")
                .setLargeIcon(icon)
                .setContentTitle(PrintFloatView.statusText(status))
                .setSmallIcon(R.mipmap.t)
                .setContentText(productName)
                .setSound(null)
                .build());
    }
}
