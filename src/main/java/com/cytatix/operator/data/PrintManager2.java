/*
 * Runs print jobs on two background looper threads and fetches server-rendered document images.
 * printDocument builds a PrintJob and a PrintJobContext and posts a PrintJobRunnable to the print
 * thread. printBody then encodes the body into ESC/P byte blocks through ESCPBuilder and passes
 * the send step to the callback thread. There, PrinterFactory picks a PrintDriver that connects,
 * sends and closes, reporting each status along the way. The volatile printing flag is shared
 * between that send step and printDocument. The fetch methods call the API on the callback-thread
 * scheduler and deliver results on the main thread, while statusLogs and printEvents collect
 * status history for reportOrderPrintEvent.
 */
package com.cytatix.operator.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.model.OrderInfo;
import com.cytatix.operator.pojo.OrderPrintEventItem;
import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.print.BluetoothPrinter;
import com.cytatix.operator.print.ESCPBuilder;
import com.cytatix.operator.print.LprPrinter;
import com.cytatix.operator.print.RawPrinter;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.base.BaseApiManager;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.utils.SharedPrefsUtil;

import io.reactivex.Scheduler;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unused")
public class PrintManager2 {

    private static final String TAG = "PrintManager";

    /**
     * Created lazily by getInstance; the constructor starts both threads, so the first call pays
     * that cost.
     */
    private static PrintManager2 instance;

    /**
     * Runs doPrint for each job and supplies the looper behind rxScheduler, so network
     * subscriptions and sending share this one thread.
     */
    private Handler callbackHandler;
    /**
     * Runs the PrintJobRunnable posted by printDocument, where the body is encoded before sending
     * moves to callbackHandler.
     */
    private Handler printHandler;
    private HandlerThread callbackThread;
    private HandlerThread printThread;
    private Scheduler rxScheduler;


    /**
     * Keyed by JobStatus ordinal; holds the latest log string given to putStatusLog for that
     * status until clearLogs.
     */
    private final LongSparseArray<String> statusLogs;
    /**
     * Grows with each recordStatus call and is emptied only by clearLogs; reportOrderPrintEvent
     * sends it without clearing.
     */
    private final List<OrderPrintEventItem> printEvents;
    /**
     * True only while doPrint runs on the callback thread; printDocument reads it on the caller's
     * thread, hence volatile.
     */
    volatile boolean printing;

    private PrintManager2() {
        statusLogs = new LongSparseArray<>();
        printEvents = new ArrayList<>();
        printing = false;
        init();
        // Both threads are started under the same simple class name; the callback thread must
        // exist before rxScheduler is built from its looper.
        callbackThread = BackgroundThreads.getInstance().startThread(getClass().getSimpleName());
        callbackHandler = new Handler(callbackThread.getLooper());
        printThread = BackgroundThreads.getInstance().startThread(getClass().getSimpleName());
        printHandler = new Handler(printThread.getLooper());
        rxScheduler = io.reactivex.android.schedulers.AndroidSchedulers.from(callbackThread.getLooper());
    }

    /**
     * Subscribes on the callback-thread scheduler and hands only the response's data field to cb
     * on the main thread; errors reach cb through SimpleErrorConsumer, and the Disposable lets the
     * caller cancel.
     */
    private io.reactivex.disposables.Disposable fetchDeliveryOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> cb) {
        return KpOperatorApiManager.getInstance().getKpApi().getDeliveryOrderPicJson(webPrinter)
                .subscribeOn(rxScheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(v -> cb.onSuccess(v.data), new SimpleErrorConsumer(cb));
    }

    public static PrintManager2 getInstance() {
        if (instance == null) {
            synchronized (PrintManager2.class) {
                if (instance == null) {
                    instance = new PrintManager2();
                }
            }
        }
        return instance;
    }


    /**
     * Same pattern for the order image endpoint; fetchPicByType picks it for type 0.
     */
    private io.reactivex.disposables.Disposable fetchOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> cb) {
        return KpOperatorApiManager.getInstance().getKpApi().getOrderPicJson(webPrinter)
                .subscribeOn(rxScheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(v -> cb.onSuccess(v.data), new SimpleErrorConsumer(cb));
    }

    /**
     * Same pattern for the stock inventory endpoint; fetchPicByType picks it for type 18.
     */
    private io.reactivex.disposables.Disposable fetchStockInventoryPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> cb) {
        return KpOperatorApiManager.getInstance().getKpApi().getStockInventoryPicJson(webPrinter)
                .subscribeOn(rxScheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(v -> cb.onSuccess(v.data), new SimpleErrorConsumer(cb));
    }

    /**
     * Same pattern for the stock order endpoint; fetchPicByType uses it for types 3 and 17.
     */
    private io.reactivex.disposables.Disposable fetchStockOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> cb) {
        return KpOperatorApiManager.getInstance().getKpApi().getStockOrderPicJson(webPrinter)
                .subscribeOn(rxScheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(v -> cb.onSuccess(v.data), new SimpleErrorConsumer(cb));
    }

    /**
     * Same pattern for the transfer order endpoint; fetchPicByType picks it for type 4.
     */
    private io.reactivex.disposables.Disposable fetchTransferOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> cb) {
        return KpOperatorApiManager.getInstance().getKpApi().getTransferOrderPicJson(webPrinter)
                .subscribeOn(rxScheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(v -> cb.onSuccess(v.data), new SimpleErrorConsumer(cb));
    }

    /**
     * Runs on the callback thread after printContent has filled ctx.data, so the driver only
     * transmits bytes that are already encoded.
     */
    private void doPrint(PowerManager.WakeLock wakeLock, Printer printer, PrintJob job, PrintJobContext ctx, long jobId) {

        printing = true;

        // The partial wake lock keeps the CPU awake through connecting and sending.
        wakeLock.acquire();
        PrintDriver printService = PrinterFactory.create(printer);

        if (printService != null) {
            // The boolean result is ignored; the outcome lives in ctx.status and in the events the
            // driver posts.
            printService.execute(job, ctx);
        } else {
            // Reached when PrinterFactory returns null for an unsupported printer type; this
            // status goes through EventDispatcher, while driver statuses go through the default
            // EventBus.
            ctx.status = PrintJob.JobStatus.PRINTER_NOTFOUND;
            EventDispatcher.getInstance().postEvent(new PrintStatusEvent(job, ctx.status));
        }

        wakeLock.release();
        printing = false;

        Logger.logInfoFormat(TAG, "print job %s end", jobId);
    }

    /**
     * 打印主体部分
     */
    private void printContent(long jobId, PowerManager.WakeLock wakeLock, Object body, PrintJob job,
                              Printer printer, PrintJobContext ctx, OrderInfo orderInfo, PrintTemplate printTemplate) {

        Logger.logInfoFormat(TAG, "print job %s start", jobId);
        // Holds the same wake lock during encoding, which can be slow for large bitmaps.
        wakeLock.acquire();
        boolean fromBitmap = body instanceof Bitmap;
        if (fromBitmap) {
            // ESCPBuilder is a shared singleton, so it is set to this job's printer before each
            // build in both branches.
            ESCPBuilder.getInstance().setPrinter(printer);
            ctx.setData(ESCPBuilder.getInstance().buildBitmap((Bitmap) body));
        } else {
            ESCPBuilder.getInstance().setPrinter(printer);
            // Any body that is not a Bitmap is cast to String, so other types throw
            // ClassCastException here.
            ctx.setData(ESCPBuilder.getInstance().buildText(orderInfo, printTemplate,
                    (String) body, jobId));
        }
        // The bitmap is recycled once encoded, so callers must not use it after passing it to
        // printDocument.
        if (fromBitmap) {
            ((Bitmap) body).recycle();
        }
        wakeLock.release();

        // Handing off to the callback thread frees the print thread to encode the next queued job
        // while this one sends.
        callbackHandler.post(() -> {
            doPrint(wakeLock, printer, job, ctx, jobId);
        });

    }


    public io.reactivex.disposables.Disposable fetchW3mPicByText(String text, Callback<String> cb) {
        // The raw text becomes the request body with BaseApiManager.sMediaType; cb receives the
        // response's data string on the main thread.
        RequestBody json = RequestBody.create(BaseApiManager.sMediaType, text);
        return KpOperatorApiManager.getInstance().getKpApi().getW3mResByText(json)
                .subscribeOn(rxScheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(v -> cb.onSuccess(v.data), new SimpleErrorConsumer(cb));

    }

    public void updateApiConfig(String url, String token, String appKey, String appSecret, long openId) {
        KpOperatorApiManager kpApiManager = getApiManager();

        // The token is always reconfigured, but the base URL is replaced only when it differs from
        // the current one.
        kpApiManager.configToken(token, appKey, appSecret, openId);
        String baseUrl = kpApiManager.getBaseApiUrl();
        if (!baseUrl.equals(url)) {
            kpApiManager.setBaseUrl(url);
        }
    }


    /**
     * 上报单据的打印事件
     */
    public io.reactivex.disposables.Disposable reportOrderPrintEvent(long orderId, long staffId, int orderType, String bssId, String staffName) {
        //上传打印事件
        Map<String, Object> params = new HashMap<>();
        params.put("operatorId", staffId);
        params.put("operatorName", staffName);
        params.put("orderId", orderId);
        if (!TextUtils.isEmpty(bssId)) {
            // The SSID key is sent only when bssId is non-empty.
            params.put("wifiSsid", bssId);
        }
        params.put("type", orderType);
        // The live printEvents list is put into the map; it is not cleared here, so events repeat
        // in later reports until clearLogs runs.
        params.put("events", printEvents);

        // The response is ignored, and errors go to a SimpleErrorConsumer with no callback.
        return KpOperatorApiManager.getInstance().getKpApi().saveOrderPrintEvent(KpOperatorApiManager.create(params))
                .subscribeOn(rxScheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(cb -> {
                }, new SimpleErrorConsumer(null, null));
    }

    /**
     * For example, after putStatusLog(SEND_FAILED, "timeout"), each recordStatus(SEND_FAILED) adds
     * an event with SEND_FAILED's ordinal, the current time in milliseconds and the log "timeout".
     */
    public void recordStatus(PrintJob.JobStatus status) {
        int statusId = status.ordinal();
        OrderPrintEventItem event = new OrderPrintEventItem();
        event.eventType = statusId;
        event.eventTime = System.currentTimeMillis();
        String log = statusLogs.get(statusId);
        if (!TextUtils.isEmpty(log)) {
            event.log = log;
        }
        printEvents.add(event);
    }

    /**
     * A later call for the same status replaces the earlier log.
     */
    public void putStatusLog(PrintJob.JobStatus status, String log) {
        int statusId = status.ordinal();
        statusLogs.put(statusId, log);
    }

    public void clearLogs() {
        statusLogs.clear();
        printEvents.clear();
    }

    public io.reactivex.disposables.Disposable fetchFinancePic(String lang, long id, long tplId, FinanceFlowPageRequest pageRequest, Callback<WebPrintBase64Res> cb) {
        Map<String, Object> map = new HashMap<>();

        map.put("corpId", id);
        map.put("customerId", pageRequest.customerId);
        map.put("endTime", pageRequest.endTime);
        map.put("startTime", pageRequest.startTime);
        map.put("sortDirection", pageRequest.sortDirection);
        map.put("templateId", tplId);
        // Fixed values mark this as a screenshot-style render request rather than a choice the
        // caller makes.
        map.put("printer", "app_screenshots");
        map.put("print", 1);
        map.put("language", lang);

        int nType;
        // flowType 0 gives 2 with counteractDetail and 1 without; any other flowType gives 4 with
        // includeDetail and 3 without.
        if (pageRequest.flowType == 0) {
            if (pageRequest.counteractDetail) {
                nType = 2;
            } else {
                nType = 1;
            }
        } else {
            if (pageRequest.includeDetail) {
                nType = 4;
            } else {
                nType = 3;
            }
        }
        map.put("type", nType);

        Logger.logInfoFormat(TAG, "--> %s", map.toString());

        return KpOperatorApiManager.getInstance().getKpApi().getFinancePicJson(KpOperatorApiManager.create(map))
                .subscribeOn(rxScheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(v -> cb.onSuccess(v.data), new SimpleErrorConsumer(cb));
    }

    /**
     * Initializes the API manager only when it has no API yet, using the stored "build_type"
     * preference, which defaults to "release".
     */
    public KpOperatorApiManager getApiManager() {
        KpOperatorApiManager kpApiManager = KpOperatorApiManager.getInstance();
        if (kpApiManager.getKpApi() == null) {
            kpApiManager.init(SharedPrefsUtil.getDefaultPreferences().getString("build_type", "release"));
        }
        return kpApiManager;
    }

    /**
     * Returns null and never calls cb for any type outside 0, 3, 4, 5, 17 and 18.
     */
    public io.reactivex.disposables.Disposable fetchPicByType(int type, WebPrinter webPrinter, Callback<WebPrintBase64Res> cb) {

        io.reactivex.disposables.Disposable sub = null;
        Logger.logInfoFormat(TAG, "--> %s", webPrinter.toString());

        switch (type) {
            case 4:
                sub = fetchTransferOrderPic(webPrinter, cb);
                break;
            case 5:
                sub = fetchDeliveryOrderPic(webPrinter, cb);
                break;

            case 3:
                sub = fetchStockOrderPic(webPrinter, cb);
                break;
            case 17:
                // This changes the caller's webPrinter: orderId 55 becomes partOrderId 55 with
                // orderId 0, and the stock order endpoint is then used.
                webPrinter.partOrderId = webPrinter.orderId;
                webPrinter.orderId = 0;
                sub = fetchStockOrderPic(webPrinter, cb);
                break;
            case 0:
                sub = fetchOrderPic(webPrinter, cb);
                break;
            case 18:
                sub = fetchStockInventoryPic(webPrinter, cb);
                break;
            default:
                break;
        }
        return sub;
    }

    public long printDocument(OrderInfo orderInfo, PrintTemplate template, Object body, Printer printer,
                              boolean enableLabel, long orderTypeFlag) {

        // The job id is the current time in milliseconds, so two calls in the same millisecond get
        // the same id.
        long jobId = System.currentTimeMillis();

        String key;
        if (orderInfo != null) {
            key = orderInfo.getOrderNo();
        } else {
            // Without an order, the literal string "null" serves as the context's order number and
            // the log key.
            key = "null";
        }

        // template is dereferenced here, so it must not be null.
        Logger.logInfoFormat(TAG, "printDocument %s %s %s", key, template.getName(), template.getTemplateId());

        PrintJob job = new PrintJob(jobId, template, printer, PrintJob.JobStatus.PENDING, orderInfo,
                enableLabel, orderTypeFlag);

        PrintJobContext context = new PrintJobContext(key);

        // When another job is still sending, a PENDING event is posted at once; this job is queued
        // either way.
        if (printing) {
            EventDispatcher.getInstance().postEvent(new PrintStatusEvent(job, PrintJob.JobStatus.PENDING));
        }

        PowerManager pm = (PowerManager) AppConfig.getInstance().getContext().getSystemService(Context.POWER_SERVICE);
        // A new partial wake lock is created per job and shared by the encode and send steps.
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "kp7operator:printServiceTag");
        printHandler.post(new PrintJobRunnable(this, jobId, wakeLock, body, job, printer, context, orderInfo, template));

        // Returns as soon as the job is queued, before any encoding or printing.
        return job.jobId;
    }

    public void init() {

    }

    /**
     * Public entry point to the private printContent, taking the same arguments in the same order.
     */
    public void printBody(long jobId, PowerManager.WakeLock wakeLock, Object body, PrintJob printJob, Printer printer, PrintJobContext printJobContext, OrderInfo orderInfo, PrintTemplate printTemplate) {
        printContent(jobId, wakeLock, body, printJob, printer, printJobContext, orderInfo, printTemplate);
    }

    public static class PrintStatusEvent {
        public PrintJob job;
        public PrintJob.JobStatus status;

        public PrintStatusEvent(PrintJob job, PrintJob.JobStatus status) {
            this.job = job;
            this.status = status;
        }
    }

    /**
     * Per job, the factory creates a new instance; execute stores the job and context in fields
     * that subclasses read in connect2, send and close.
     */
    public static abstract class PrintDriver {

        protected Printer printer;
        protected PrintJob job;
        protected PrintJobContext context;

        public PrintDriver(Printer p) {
            printer = p;
        }

        /**
         * Status goes CONNECTING, then SENDING, then COMPLETED or SEND_FAILED, or stops at
         * CONNECT_FAILED; only the COMPLETED path returns true.
         */
        public boolean execute(PrintJob j, PrintJobContext ctx) {
            job = j;
            context = ctx;
            updateStatus(PrintJob.JobStatus.CONNECTING);
            if (connect2()) {
                updateStatus(PrintJob.JobStatus.SENDING);
                if (send()) {
                    // close runs only after a successful connect, on both send outcomes, and its
                    // result is ignored.
                    close();
                    updateStatus(PrintJob.JobStatus.COMPLETED);
                    return true;
                } else {
                    close();
                    updateStatus(PrintJob.JobStatus.SEND_FAILED);
                }
            } else {
                updateStatus(PrintJob.JobStatus.CONNECT_FAILED);
            }
            return false;
        }

        protected void updateStatus(PrintJob.JobStatus newStatus) {
            // context.status is set before posting, so subscribers that read the context see the
            // same status.
            context.status = newStatus;
            EventBus.getDefault().post(new PrintStatusEvent(job, newStatus));
        }

        protected abstract boolean connect2();

        protected abstract boolean send();

        protected abstract boolean close();
    }

    /**
     * Carries the encoded blocks and byte counters for one job between the encode and send steps.
     */
    public static class PrintJobContext {

        public String orderNo;
        public PrintJob.JobStatus status;
        public byte[][] data;
        public int totalSize;
        public int sentCount;
        public int failCount;

        public PrintJobContext(String orderNo) {
            PrintJob.JobStatus status = PrintJob.JobStatus.PENDING;
            this.orderNo = orderNo;
        }

        /**
         * totalSize is the sum of all block lengths; for example, blocks of 100 and 48 bytes give
         * 148, and an empty array gives 0. The send counters restart at zero.
         */
        public void setData(byte[][] data) {
            this.data = data;
            totalSize = 0;
            for (byte[] block : data) {
                totalSize += block.length;
            }
            sentCount = 0;
            failCount = 0;
        }
    }

    public static class PrinterFactory {
        public static PrintDriver create(Printer printer) {
            PrintDriver printService = null;
            // Type 1 gives a Bluetooth driver and type 2 a network driver; any other type gives
            // null, which doPrint reports as PRINTER_NOTFOUND.
            switch (printer.type) {

                case 1:
                    printService = new BluetoothPrinter(printer);
                    break;
                case 2:
                    // Port 515, the LPD port, selects LprPrinter; every other port sends raw bytes
                    // through RawPrinter.
                    if (printer.port == 515) {
                        printService = new LprPrinter(printer);
                    } else {
                        printService = new RawPrinter(printer);
                    }
                    break;

                default:
                    break;
            }
            return printService;
        }

    }
}
