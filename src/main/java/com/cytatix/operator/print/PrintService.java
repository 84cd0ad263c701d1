/*
 * Runs one print job per start: onStartCommand reads the job from intent extras, then either
 * fetches a server-rendered Base64 image (web print) or renders a bundled HTML template in a
 * WebView placed inside a floating window, and passes the resulting text or bitmap to
 * PrintManager2.printDocument. Progress arrives as PrintStatusEvent posts on EventBus, which
 * onPrintEvent mirrors into the float view and reports to the bound client. The client talks over
 * Messengers: message 1 registers its reply Messenger, and replies go out as type 2 results or
 * type 4 status messages carrying an error code. Per-job fields are overwritten by each start, and
 * a start is refused while the float view is still attached in any state but CONNECT_FAILED.
 * Unbinding, destruction and message 3 each end the whole process.
 */
package com.cytatix.operator.print;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.R;
import com.cytatix.operator.data.PrintManager2;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.model.OrderInfo;
import com.cytatix.operator.pojo.PickOrder;
import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.floatwindow.PrintFloatView;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Renders print templates (local HTML or server-side images) and hands the result to the print manager,
 * reporting the outcome back to the bound client.
 */
public class PrintService extends Service {

    //Messenger for communicating with service.
    private final Messenger messenger = new Messenger(new IncomingHandler(this));
    /**
     * Read only for non-web jobs; in printHtml it chooses between printing the rendered text and
     * loading it back into the WebView as HTML.
     */
    private boolean textMode;
    /**
     * Holds the text read from the print_json file, not a path; renderTemplate inlines it as the
     * argument of the page's render call.
     */
    private String jsonDir;
    private String templateName;
    private WebView webView;
    /**
     * Set by message 1 from the client; while it is null, sendReply drops every reply without
     * notice.
     */
    private Messenger replyMessenger;
    /**
     * Bound to the looper of the thread that creates the service, the main thread, so work posted
     * from the JavaScript bridge runs where the WebView may be touched.
     */
    private Handler handler = new Handler();
    private PowerManager.WakeLock wakeLock;
    /**
     * Created once and reused by later jobs; whether it is still attached is how parseIntentExtras
     * detects a job in progress.
     */
    private PrintFloatView floatView;

    private PrintManager2 printManager = PrintManager2.getInstance();
    /**
     * Taken from the ssid extra; recordPrintLog replaces it with the printer name when it is
     * empty.
     */
    private String printerSsid;

    private OrderInfo orderData;
    private PrintTemplate template;
    private Printer printer;
    private String uuid;
    private String token;
    private String language;
    private String baseUrl;
    private long corpId;
    private long staffId;
    private long orderId;
    /**
     * When true, failures are also sent as type 4 status replies carrying taskId.
     */
    private boolean remote;
    private long taskId;
    private int printType;
    private String staffName;
    /**
     * Offline jobs keep the current API config and logs and upload no print log.
     */
    private boolean offline; // 是否离线打印
    /**
     * Deserialized only for web print and used only for template types 10 and 11.
     */
    private FinanceFlowPageRequest financeRequest;
    /**
     * Selects the server-image path instead of the WebView path, and makes notifyFailure send
     * nothing.
     */
    private boolean webPrint;
    /**
     * Set by JsBridge.callback from size strings the page supplies.
     */
    int pageWidth;
    int pageHeight;

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate() {
        super.onCreate();
        Logger.logInfo("PrintManager", "PrintService onCreate");
        EventBus.getDefault().register(this);
        PowerManager powerManager = (PowerManager) AppConfig.getInstance().getContext().getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "PrintService");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources fetched through this service, such as the notification title, then follow the
        // app locale.
        Context context = LocaleUtils.applyLocale(newBase);
        super.attachBaseContext(context);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every message from the bound client goes through this binder to IncomingHandler.
        return messenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.logInfo("PrintManager", "PrintService onUnbind");
        // Ending the client's binding ends the whole process, along with any job still in
        // progress.
        System.exit(0);
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.logInfo("PrintManager", "PrintService onStartCommand");
        if (parseIntentExtras(intent)) {
            try {
                // startPrinting runs first, so if it throws, the foreground notification is never
                // posted; the catch treats any exception as a missing floating-window permission,
                // replies failure and, for text-mode jobs, sends status error 6.
                startPrinting();
                startForegroundNotice();
            } catch (Exception e) {
                notifyFailure();
                ToastUtils.showShortToastRes(R.string.need_float_window_authority);
                reportTextModeFailure(intent, 6);
                Logger.logThrowable(e);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logInfo("PrintManager", "PrintService onDestroy");
        System.exit(0);
    }

    /**
     * Used as both the success and error consumer in printBitmap, so the WebView is torn down
     * after a bitmap print either way; the argument is ignored.
     */
    private void releaseOnError(Object o) throws Exception {
        releaseWebView();
    }

    @SuppressLint("CheckResult")
    private void printBitmap(int pageWidth, int pageHeight) {
        Logger.logInfo("PrintManager", "printBitmap start");
        // The WebView is null once releaseWebView has run, for instance after a previous capture,
        // and then nothing is printed.
        if (webView == null) {
            return;
        }
        // ARGB_4444 takes 2 bytes per pixel, so a 576 by 2000 page needs 576 × 2000 × 2 =
        // 2,304,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);
        io.reactivex.Observable.just(bitmap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(this::renderBitmap)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::releaseOnError, this::releaseOnError);
    }

    /**
     * Adapts printDocument to the Rx map step; its return value is passed to releaseOnError and
     * not used otherwise.
     */
    private Object renderBitmap(Bitmap bitmap) throws Exception {
        return printManager.printDocument(orderData, template, bitmap, printer, remote, taskId);
    }

    /**
     * Sends a type 2 failure result for non-web jobs only; needs template to be set, and falls
     * back to the orderId extra when no order data is loaded.
     */
    private void notifyFailure() {
        if (!webPrint) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_succeed", false);
            bundle.putBoolean("isWebPrint", webPrint);
            bundle.putInt("template_type", template.type);
            bundle.putLong("order_id", orderData != null ? orderData.getOrderId() : orderId);
            sendReply(bundle, 2);
        }
    }

    /**
     * Takes order and template from the event's job rather than from the service fields, so the
     * reply describes the job that finished; events with no job send nothing, and remote jobs also
     * get a type 4 status with the job's own taskId.
     */
    private void reportPrintResult(PrintManager2.PrintStatusEvent event, boolean result, int errorType) {
        PrintJob printJob = event.job;
        if (printJob == null) {
            return;
        }
        if (printJob.isRemote) {
            sendStatus(result, errorType, printJob.taskId, 4);
        }
        sendResult(printJob.printObject, printJob.template, 2, result);
    }

    /**
     * Uses the service's current taskId and sends only for remote jobs.
     */
    private void reportRemoteFailure(int type) {
        if (!remote) {
            return;
        }
        sendStatus(false, type, taskId, 4);
    }

    /**
     * Reads isTextMode and taskId straight from the intent, so it works on the busy and
     * startup-failure paths, where the service fields may not hold this job's values.
     */
    private void reportTextModeFailure(Intent intent, int type) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle.getBoolean("isTextMode", false)) {
            sendStatus(false, type, bundle.getLong("taskId", 0), 4);
        }
    }

    /**
     * The reply type goes in what and the payload in data; a RemoteException from a vanished
     * client is only printed.
     */
    private void sendReply(Bundle bundle, int type) {
        if (replyMessenger == null) {
            return;
        }
        Message msg = Message.obtain(null, type);
        msg.setData(bundle);
        try {
            replyMessenger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void sendResult(OrderInfo orderInfo, PrintTemplate printTemplate, int type, boolean succeed) {
        Bundle bundle = buildResultBundle(orderInfo, printTemplate, succeed);
        sendReply(bundle, type);
    }

    /**
     * Error types used in this service are 0 on completion, 6 when starting throws, 7 when sending
     * fails, 8 on connect failure, 9 when the printer is not found, 10 on render failure, 11 when
     * a start is refused as busy and 12 when raw data cannot be generated.
     */
    private void sendStatus(boolean succeed, int errorType, long taskId, int type) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_succeed", succeed);
        bundle.putInt("error_type", errorType);
        bundle.putLong("task_id", taskId);
        bundle.putBoolean("isWebPrint", webPrint);
        sendReply(bundle, type);
    }


    private void updateFloatStatus(PrintJob.JobStatus status) {
        // The status is recorded in the print manager even when the float view is detached; only
        // the on-screen update depends on attachment.
        printManager.recordStatus(status);
        if (floatView != null && floatView.isAttachedToWindow()) {
            floatView.setStatus(status);
        }
    }

    /**
     * 记录打印日志
     */
    private void recordPrintLog() {
        // Reports from the service fields, orderId, staffId and template type, so it describes the
        // most recently started job; template and printer must be set.
        if (offline) {
            return;  //离线打印不上传服务器
        }
        if (TextUtils.isEmpty(printerSsid)) {
            // This fallback stays in printerSsid until the next start reads the ssid extra again.
            printerSsid = printer.name;
        }
        printManager.reportOrderPrintEvent(
                orderId,
                staffId,
                template.type,
                printerSsid,
                staffName);
    }

    private Bundle buildResultBundle(OrderInfo orderInfo, PrintTemplate printTemplate,
                                     boolean succeed) {
        Bundle bundle = new Bundle();
        // task_id is always the service's taskId, while order_id prefers the order object's id.
        bundle.putLong("order_id", orderInfo != null ? orderInfo.getOrderId()
                : orderId);
        bundle.putInt("template_type", printTemplate.type);
        bundle.putBoolean("is_succeed", succeed);
        bundle.putBoolean("isWebPrint", webPrint);
        bundle.putLong("task_id", taskId);
        // Template type 6 requires orderInfo to be a PickOrder, since it is cast to read taskIds
        // for the serialized task_ids entry.
        if (printTemplate.type == 6 && orderInfo != null) {
            bundle.putByteArray("task_ids", SerializeUtil.serialize(((PickOrder) orderInfo).taskIds));
        }
        return bundle;
    }

    private boolean parseIntentExtras(Intent intent) {
        // Returns false, leaving the job unstarted, when extras are missing, a job is on screen or
        // deserialization throws; fields assigned before a throw stay overwritten.
        if (intent == null || intent.getExtras() == null) {
            return false;
        }
        Bundle bundle = intent.getExtras();
        // An attached float view means an earlier job is showing, and only CONNECT_FAILED lets a
        // new job replace it; notifyFailure here still sees the earlier job's fields, since none
        // have been overwritten yet.
        if (floatView != null && floatView.isAttachedToWindow()) {
            if (floatView.getStatus() != PrintJob.JobStatus.CONNECT_FAILED) {
                notifyFailure();
                ToastUtils.showShortToastRes(R.string.wait_until_last_order_finish);
                reportTextModeFailure(intent, 11);
                return false;
            }
        }
        // Missing extras leave strings null and numbers and flags at the defaults passed in.
        printerSsid = bundle.getString("ssid");
        uuid = bundle.getString("uuid");
        token = bundle.getString("token");
        staffName = bundle.getString("staffName");
        language = bundle.getString("language");
        baseUrl = bundle.getString("baseUrl");
        corpId = bundle.getLong("corpId", 0);
        staffId = bundle.getLong("staffId", 0);
        orderId = bundle.getLong("orderId", 0);
        offline = bundle.getBoolean("offline", false);
        webPrint = bundle.getBoolean("isWebPrint", false);
        taskId = bundle.getLong("taskId", 0);
        remote = bundle.getBoolean("isRemote", false);
        printType = bundle.getInt("printType", 0);
        // The web path does not read orderData, so that field keeps its previous value, or null on
        // the first job.
        if (webPrint) {
            try {
                financeRequest = (FinanceFlowPageRequest) SerializeUtil.deserialize(bundle.getByteArray("customerFinancePageRequest"));
                printer = (Printer) SerializeUtil.deserialize(bundle.getByteArray("printer"));
                template = (PrintTemplate) SerializeUtil.deserialize(bundle.getByteArray("template"));
            } catch (Exception e) {
                Logger.logThrowable(e);
                return false;
            }
        } else {
            textMode = bundle.getBoolean("isTextMode", false);
            templateName = bundle.getString("htmlTemplateName");
            // Read again on every non-web start; the file's text is later passed verbatim to the
            // page's render call.
            jsonDir = MediaFileUtil.readFileText(MediaFileUtil.getDataDirPath() + "/print_json");
            try {
                printer = (Printer) SerializeUtil.deserialize(bundle.getByteArray("printer"));
                template = (PrintTemplate) SerializeUtil.deserialize(bundle.getByteArray("template"));
                orderData = (OrderInfo) SerializeUtil.deserialize(bundle.getByteArray("orderData"));
            } catch (Exception e) {
                Logger.logThrowable(e);
                return false;
            }
        }

        return true;
    }

    /*
     * Handles messages from the bound client: 1 registers the client's reply messenger,
     * 3 stops the service and exits the process.
     */
    static class IncomingHandler extends Handler {
        /**
         * The weak reference keeps this static handler from holding the service alive.
         */
        private final WeakReference<PrintService> serviceRef;

        IncomingHandler(PrintService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // This is how we get a reference to the client's reply messenger
                    serviceRef.get().replyMessenger = msg.replyTo;
                    break;
                case 3:
                    // stopSelf is followed by an immediate process exit, so nothing after this
                    // runs.
                    serviceRef.get().stopSelf();
                    System.exit(0);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    public void startForegroundNotice() {
        // Shows the order number when orderData is set, otherwise empty text; id 1122 names the
        // notification that stopForeground(true) removes in onPrintEvent.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        String orderNo = orderData == null ? "" : orderData.getOrderNo();
        Notification notification = new NotificationCompat.Builder(AppConfig.getInstance().getContext(), "default_channel_id")
                .setLargeIcon(icon)
                .setContentTitle(getString(R.string.printing))
                .setSmallIcon(R.mipmap.t)
                .setContentText(orderNo)
                .setSound(null)
                .build();
        startForeground(1122, notification);
    }


    private void startPrinting() {
        // The lock is held for at most 1000 × 60 = 60,000 ms, so any part of a job that runs past
        // one minute runs without it.
        wakeLock.acquire(1000 * 60);
        if (floatView == null) {
            floatView = new PrintFloatView(this);
        }
        if (!offline) { // 如果是离线打印，不更新api配置，和清空记录
            printManager.clearLogs();
            printManager.updateApiConfig(baseUrl, language, token, uuid, corpId);
        }
        if (webPrint) {
            loadWebPrintJson();
        } else {
            initWebView();
        }
        // The float view is shown last, after initWebView has set the WebView as its content on
        // the HTML path.
        floatView.show();
    }

    /**
     * 网页截图打印
     */
    private void loadWebPrintJson() {
        Logger.logInfo("PrintManager", "load PicJson start");
        updateFloatStatus(PrintJob.JobStatus.RENDERING_WEB);
        // Template types 10 and 11 request a finance image built from financeRequest; every other
        // type sends a WebPrinter to fetchPicByType together with printType.
        if (template.getType() == 10 || template.getType() == 11) { // web fina
            printManager.fetchFinancePic(language, corpId, template.templateId, financeRequest, new Callback<WebPrintBase64Res>() {
                @Override
                public void onSuccess(WebPrintBase64Res result) {
                    // Logs only the length of the Base64 payload, 0 when it is empty.
                    Logger.logInfoFormat("PrintManager", "load PicJson end  response: %s", !TextUtils.isEmpty(result.data) ? result.data.length() : 0);
                    Bitmap bitmap = MediaFileUtil.decodeBase64Bitmap(result.data);
                    // Web jobs have no order object, so null is passed as the order.
                    printManager.printDocument(null, template, bitmap, printer, remote, taskId);
                }

                @Override
                public void onError(Throwable e) {
                    Logger.logInfo("PrintManager", "load PicJson failed");
                    updateFloatStatus(PrintJob.JobStatus.RENDER_FAILED);
                    recordPrintLog();
                }
            });
            return;
        }
        WebPrinter webPrinter = new WebPrinter();
        webPrinter.corpId = corpId;
        webPrinter.staffId = staffId;
        webPrinter.orderId = orderId;
        webPrinter.language = language;
        webPrinter.templateId = template.templateId;
        // taskId stays 0 in the request unless the job is remote.
        if (remote) {
            webPrinter.taskId = taskId;
        }
        printManager.fetchPicByType(printType, webPrinter, new Callback<WebPrintBase64Res>() {
            @Override
            public void onSuccess(WebPrintBase64Res result) {
                Logger.logInfo("PrintManager", "load PicJson end");
                Bitmap bitmap = MediaFileUtil.decodeBase64Bitmap(result.data);
                printManager.printDocument(null, template, bitmap, printer, remote, taskId);
            }

            @Override
            public void onError(Throwable e) {
                Logger.logInfo("PrintManager", "load PicJson failed");
                updateFloatStatus(PrintJob.JobStatus.RENDER_FAILED);
                if (remote) {
                    // Remote jobs get status error 10 when the image cannot be loaded.
                    sendStatus(false, 10, taskId, 4);
                }
                recordPrintLog();
            }
        });
    }

    private void initWebView() {
        // A fresh WebView is built for each job; JsBridge is exposed to the page as window.wx, and
        // the page is kept at a fixed 100 percent scale and text zoom for the bitmap captured
        // later.
        webView = new WebView(this);
        Logger.logInfo("PrintManager", "initWebView");
        webView.setInitialScale(100);
        webView.setHorizontalScrollBarEnabled(false);
        webView.addJavascriptInterface(new JsBridge(), "wx");
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setTextZoom(100);
        floatView.setContentView(webView);
        // Loading is posted to the main handler with a 20 ms delay instead of running inline.
        handler.postDelayed(this::loadTemplatePage, 20);
    }

    private void loadTemplatePage() {
        Logger.logInfoFormat("PrintManager", "load template start isTextMode: %s", textMode);
        webView.loadUrl("file:///android_asset/" + templateName);
    }

    public void releaseWebView() {
        // Requires a non-null webView; afterwards the null field makes printBitmap, renderTemplate
        // and the HTML branch of printHtml stop early.
        floatView.clearContent();
        webView.destroy();
        webView = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrintEvent(PrintManager2.PrintStatusEvent event) {
        Logger.logInfoFormat("PrintManager", "onPrintEvent status: %s  orderId: %s", event.status.ordinal(), orderId);
        updateFloatStatus(event.status);
        switch (event.status) {
            case PENDING:
                ToastUtils.showShortToastRes(R.string.enqueue_print_task);
                break;
            case SENDING:
                ToastUtils.showShortToastRes(R.string.start_print);
                break;
            case COMPLETED:
                stopForeground(true);
                reportPrintResult(event, true, 0);
                recordPrintLog();
                break;
            case SEND_FAILED:
                ToastUtils.showShortToastRes(R.string.print_data_send_failed);
                stopForeground(true);
                reportPrintResult(event, false, 7);
                recordPrintLog();
                break;
            case RENDER_FAILED:
                stopForeground(true);
                reportPrintResult(event, false, 10);
                recordPrintLog();
                break;
            case PRINTER_NOTFOUND:
                ToastUtils.showShortToastRes(R.string.need_reconfig_printer);
                stopForeground(true);
                reportPrintResult(event, false, 9);
                recordPrintLog();
                break;
            case CONNECT_FAILED:
                ToastUtils.showShortToastRes(R.string.connect_printer_failed);
                stopForeground(true);
                reportPrintResult(event, false, 8);
                recordPrintLog();
                break;
        }
    }

    /**
     * The page drives the rest of the job through these methods: loadEnd leads to renderTemplate,
     * renderEnd to printHtml and callback to printBitmap. Bridge methods run on a WebView
     * background thread, so work that touches the WebView is posted to handler.
     */
    public class JsBridge {
        @JavascriptInterface
        public void callback(String width, String height, Object template) {
            // A non-numeric size string makes parseInt throw inside the bridge call, and no
            // capture is scheduled.
            pageWidth = Integer.parseInt(width);
            pageHeight = Integer.parseInt(height);
            // Capture waits 2000 ms, or 4000 ms for tall pages: a height of 25000 waits 4000 ms,
            // while a height of exactly 20000 still waits 2000 ms.
            int renderTime = 2000;
            if (pageHeight > 20000) {
                renderTime = 4000;
            }
            handler.postDelayed(() -> printBitmap(pageWidth, pageHeight), renderTime);
        }

        @JavascriptInterface
        public void printLog(String log) {
            Logger.logInfo("PrintManager", log);
        }

        @JavascriptInterface
        public void renderEnd(String htmlText) {
            Logger.logInfo("PrintManager", "render template end");
            handler.post(() -> printHtml(htmlText));
        }

        @JavascriptInterface
        public void onJsError(String msg) {
            Log.e("PrintManager", msg);
            ToastUtils.showShortToastText(msg);
            // The event has no job, so onPrintEvent leaves the foreground and records the log, but
            // reportPrintResult sends no reply.
            handler.post(() -> onPrintEvent(new PrintManager2.PrintStatusEvent(null, PrintJob.JobStatus.RENDER_FAILED)));
        }

        @JavascriptInterface
        public void loadEnd() {
            Logger.logInfo("PrintManager", "load template End");
            handler.post(() -> renderTemplate());
        }

        private void renderTemplate() {
            // Returns early when the WebView has already been released.
            if (webView == null) {
                ToastUtils.showShortToastRes(R.string.generate_raw_data_failed);
                reportRemoteFailure(12);
                return;
            }
            Logger.logInfo("PrintManager", "render template start");
            // jsonDir is spliced into the script unquoted, so the file must hold a valid
            // JavaScript expression such as a JSON object.
            webView.evaluateJavascript("javascript:render(" + jsonDir + ")", null);
        }

        private void printHtml(String htmlText) {
            try {
                if (textMode) {
                    // Below Android 10 (API 29) the rendered text goes straight to printDocument;
                    // from that version on it is first sent to fetchW3mPicByText, and the returned
                    // string is printed instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        printManager.printDocument(orderData, template, htmlText, printer, remote, taskId);
                    } else {//需要web截图安卓打印
                        printManager.getApiManager();
                        printManager.fetchW3mPicByText(htmlText, new Callback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                printManager.printDocument(orderData, template, result, printer, remote, taskId);
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showShortToastRes(R.string.generate_raw_data_failed);
                                // A failure here sends three things: the RENDER_FAILED handling, a
                                // type 2 failure result for non-web jobs, and status error 12 for
                                // remote jobs.
                                onPrintEvent(new PrintManager2.PrintStatusEvent(null, PrintJob.JobStatus.RENDER_FAILED));
                                notifyFailure();
                                reportRemoteFailure(12);
                            }
                        });
                    }
                } else {
                    // Strips the title, center and page marker tags, which text mode passes
                    // through unchanged, before loading the result as HTML.
                    String htmlContent = htmlText.replace("@title@", "")
                            .replace("@/title@", "")
                            .replace("@center@", "")
                            .replace("@/center@", "")
                            .replace("@page@", "");
                    if (webView == null) {
                        ToastUtils.showShortToastRes(R.string.generate_raw_data_failed);
                        reportRemoteFailure(12);
                        return;
                    }
                    Logger.logInfo("PrintManager", "load html start");
                    // Loading with the asset base URL lets relative resources in the generated
                    // HTML resolve against bundled assets.
                    webView.loadDataWithBaseURL("file:///android_asset/", htmlContent,
                            "text/html", "utf-8", null);
                }
            } catch (Exception e) {
                // Any exception while handing off the rendered output counts as a raw data
                // failure, error 12 for remote jobs.
                Logger.logThrowable(e);
                reportRemoteFailure(12);
                ToastUtils.showShortToastRes(R.string.generate_raw_data_failed);
            }
        }
    }
}
