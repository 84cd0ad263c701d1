/*
 * Runs one print job per launch and then finishes. The static start methods put a print type, ids
 * and serialized requests into the intent, and initPage chooses cloud or local printing from the
 * is_cloud extra. The local path checks media size, template and printer in loadPrintConfig. It
 * then either hands the job straight to PrintService for web printing, or loads the document
 * through callbacks that fill the package-private fields and post renderRunnable. Rendering builds
 * a JSON string on a background HandlerThread, and the main-thread handler then starts
 * PrintService. The cloud path checks the cloud printer and template, sends one server request and
 * finishes when the server answers.
 */
package com.cytatix.operator.biz.print;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.NetworkManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PickOrder;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.print.PrintService;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.CloudPrintOrderReq;
import com.cytatix.operator.remote.model.request.FinanceCloudPrintReq;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.remote.model.request.MergeDeliveryPageRequest;
import com.cytatix.operator.remote.model.request.RemotePrintReq;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.json.NullStringToEmptyAdapterFactory;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.QrCodeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.floatwindow.permission.FloatWindowManager;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintEntryActivity extends BaseBizActivity {

    /**
     * Receipt that startReceiptPrint passes in serialized form; only print type 2 renders it,
     * without any network load.
     */
    private PrintReceipt receipt;
    /**
     * The package-private fields (order, stockOrder, transferOrder, products, receiveFlows,
     * orderId, followerId, autoPrint, handler, printData) are written or read by the loader
     * callback classes in this package, so making them private or renaming them breaks those
     * classes.
     */
    Order order;
    StockOrder stockOrder;
    private DeliveryOrder deliveryOrder;
    private PickOrder pickOrder;
    TransferOrder transferOrder;
    List<ProductExtend> products;
    private List<DvyProductExtend> deliveryProducts;
    private List<FinanceFlow> financeFlows;
    List<SaleOrderExt.ReceiveFlow> receiveFlows;
    /**
     * View option registered on financePageLoader or deliveryPageLoader in printByType, kept so
     * that the callbacks can remove it once the single load has finished.
     */
    private PageState pageState;
    private PageLoader<FinanceFlow> financePageLoader;
    private PageLoader<DvyProductExtend> deliveryPageLoader;
    private Customer customer;
    /**
     * Debt strings copied from the finance page state when a customer finance flow request exists,
     * then passed into buildCustomerFinanceData.
     */
    private String beginDebt;
    private String endDebt;
    private String timeDebt;
    /**
     * Income and expense totals, filled only when fundRequest is present.
     */
    private String incomeAmount;
    private String expendAmount;
    /**
     * Chooses the pager for print type 7: 0 fund flows, 1 income flows, 2 pay flows; it is -1 when
     * the extra is absent.
     */
    private int corpFinanceType;
    private FundPageRequest fundRequest;
    private FinancePageRequest financeRequest;
    private FinanceFlowPageRequest financeFlowRequest;
    private String htmlTemplateName;
    private PrintTemplate template;
    private Printer printer;
    /**
     * Mini barcode type from PrintManager. 3 disables QR codes, 0 and 2 draw the code on the
     * device, 1 uses a downloaded code cached per follower, and 2 also links the code to the
     * order.
     */
    private int printMode;
    private boolean useQrCode;
    /**
     * Set in loadPrintConfig; it is true only for printers in mode 0 with non-table specs on API
     * 21 or later.
     */
    private boolean textMode;
    boolean autoPrint;
    private boolean isRemote;
    /**
     * Set in loadPrintConfig. When true, PrintService receives the job without locally built JSON.
     */
    private boolean isWebPrint;
    long orderId;
    /**
     * Staff id whose store QR code is printed. OrderLoadCallback or deliveryOrderCallback sets it
     * before loadQrCodeAndPrint runs.
     */
    long followerId;
    private long taskId;
    private int printType;
    /**
     * Background thread whose handler runs renderRunnable, so that JSON building stays off the
     * main thread; releaseResources quits it.
     */
    private HandlerThread handlerThread;
    Handler handler;
    private Gson gson;
    /**
     * JSON produced by prepareData; startPrintService writes it to the print_json file for
     * rendered prints.
     */
    String printData;
    private PrintManager printManager = KpApp.getAppComponent().getDataManager().getPrintManager();
    private CorporationManager corporationManager = KpApp.getAppComponent().getDataManager().getCorporationManager();
    /**
     * Base64 JPEG of the QR code. It stays empty when no code is loaded, which makes print_qrcode
     * false in the output.
     */
    private String qrCode = "";

    public static void startOrderPrint(Context context, Order order, boolean autoPrint) {
        // Delegates with taskId 0, so is_remote is never set and failures are never reported for
        // this launch.
        Logger.logInfoFormat("PrintManager", "--> orderId: %s , orderNum: %s", order.orderId, order.orderNum);
        start(context, order.orderId, autoPrint, 0);
    }

    /**
     * 打印收款单
     */
    public static void startReceiptPrint(Context context, PrintReceipt receipt) {
        // No order_id is sent; the whole receipt travels in the intent and is rendered without a
        // load step.
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("receipt", SerializeUtil.serialize(receipt));
        intent.putExtra("print_type", 2);
        context.startActivity(intent);
    }

    /**
     * 出库单打印
     */
    public static void startDeliveryPrint(Context context, long orderId) {
        // Local delivery print; auto_print is absent, so loadPrintConfig defaults it to true.
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("print_type", 5);
        context.startActivity(intent);
    }

    /**
     * 出库单云打印
     */
    public static void startCloudType5(Context context, long orderId, boolean isFromCheckout) {
        // Same extras as the local delivery print plus is_cloud, which makes initPage take the
        // cloud path.
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("print_type", 5);
        intent.putExtra("is_cloud", true);
        intent.putExtra(" is_from_checkout", isFromCheckout);
        context.startActivity(intent);
    }

    /**
     * Labels shared by the order-style documents; each builder adds its own keys afterwards. The
     * QR caption follows printMode: 2 says scan to view the order and any other value says scan to
     * purchase, which matches buildQrCodeBase64 linking to the order only in mode 2.
     */
    private Map buildLabelMap() {
        Map maps = new HashMap();
        maps.put("product_attr", getString(R.string.prod_attr));
        maps.put("draft_order", getString(R.string.order_draft));
        maps.put("powered_by_kp", getString(R.string.powered_by_kp));
        maps.put("scan_qrcode", getString(printMode == 2
                ? R.string.scan_to_view_order : R.string.scan_to_purchase));
        maps.put("total_qty", getString(R.string.total_qty));
        maps.put("total_amount", getString(R.string.total_amount));
        return maps;
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        // The render thread must exist before either path starts, because the load callbacks post
        // renderRunnable to handler.
        handlerThread = new HandlerThread(getClass().getSimpleName());
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper());

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_print_entry);

        Logger.logInfo("PrintManager", "PrintEntryActivity onCreate");
        // The print service bind is requested up front on both the cloud path and the local path.
        printManager.ensureServiceBound();
        Intent startIntent = getIntent();
        if (startIntent.getBooleanExtra("is_cloud", false)) {
            startCloudPrinting();
        } else {  //直接打印
            startLocalPrinting();
        }

        Logger.logInfo("PrintManager", "PrintEntryActivity onCreate end");
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        // Quitting the looper drops any render still queued, so an unfinished job produces no
        // print.
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    private void startLocalPrinting() {
        // Gson is built only on the local path. It writes null fields out and serializes longs as
        // JSON strings, so an id of 1234567890123 is emitted as "1234567890123".
        gson = new GsonBuilder().serializeNulls().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        if (loadPrintConfig()) {
            // Web printing skips loading and rendering here: PrintService gets only ids and
            // requests, and printData stays null.
            if (!isWebPrint) {
                printByType();
            } else {
                startPrintService();
            }
        } else {
            // loadPrintConfig has already shown a toast or dialog for the failed check; this line
            // only logs what printer and template were configured.
            Logger.logInfoFormat("PrintManager", "printer %s template %s",
                    printer == null ? "null" : printer.name + "/" + printer.type,
                    template != null ? template.getName() + "/" + template.getType() : "null"
            );
        }
    }

    /**
     * 打印配置检查
     */
    private boolean loadPrintConfig() {
        // All extras are read before any check. isRemote in particular must be set before the
        // checks, because the failure branches call reportPrintFailure, which reads it. order_id
        // defaults to -1 and auto_print defaults to true.
        taskId = getIntent().getLongExtra("task_id", 0);
        autoPrint = getIntent().getBooleanExtra("auto_print", true);
        printType = getIntent().getIntExtra("print_type", 0);
        orderId = getIntent().getLongExtra("order_id", -1);
        customer = (Customer) SerializeUtil.deserialize(getIntent().getByteArrayExtra("customer"));
        corpFinanceType = getIntent().getIntExtra("corpFinanceType", -1);
        fundRequest = (FundPageRequest) SerializeUtil
                .deserialize(getIntent().getByteArrayExtra("CORP_FUND_REQUEST"));
        financeRequest = (FinancePageRequest) SerializeUtil
                .deserialize(getIntent().getByteArrayExtra("CORP_FINANCE_REQUEST"));
        financeFlowRequest = (FinanceFlowPageRequest) SerializeUtil
                .deserialize(getIntent().getByteArrayExtra("print_finance_request"));
        receipt = (PrintReceipt) SerializeUtil.deserialize(getIntent().getByteArrayExtra("receipt"));

        isRemote = getIntent().getBooleanExtra("is_remote", false);
        int mediaSize = printManager.getDefaultMediaSize();
        printMode = printManager.getMiniBarcodeType();
        printer = printManager.getDefaultPrinter();

        // Print type 17 uses the template of type 3, and every other type looks up its own number.
        // For example, type 17 on media size 4 fetches getTemplate(3, 4).
        int templateType = printType == 17 ? 3 : printType;
        template = printManager.getTemplate(templateType, mediaSize);
        // The media size checks come first and end the activity with a toast. Types 10 and 11 pass
        // only on sizes 3 and 4; types 9, 6, 18, 2 and 7 pass only on size 4; type 4 fails on
        // sizes 0 and 2.
        if ((printType == 10 || printType == 11) && mediaSize != 4 && mediaSize != 3) {
            showToastRes(R.string.print_size_not_support2);
            finish();
            return false;
        } else if ((printType == 9 || printType == 6 || printType == 18 || printType == 2 || printType == 7) && mediaSize != 4) {
            showToastRes(R.string.print_size_not_support);
            finish();
            return false;
        } else if (printType == 4 && (mediaSize == 0 || mediaSize == 2)) {
            showToastRes(R.string.print_size_not_support1);
            finish();
            return false;
        } else if (template == null || template.mediaSize != mediaSize) {
            showConfigDialog(R.string.config_template_first);
            reportPrintFailure(1);
            return false;
        } else if (printer == null) {
            showConfigDialog(R.string.config_printer_first);
            reportPrintFailure(2);
            return false;
        } else if (printer.type == 1 && !PrintManager.BluetoothHelper.getInstance().isEnabled()) {
            PrintManager.BluetoothHelper.getInstance().requestEnable(this);
            reportPrintFailure(3);
            finish();
            return false;
        } else {
            // Table specs (style 3) on a mode 0 printer only produce a warning toast. The job
            // continues in graphic mode, because textMode below comes out false.
            if (template.body.specsStyle == 3 && printer.mode == 0) {
                showToast(getString(R.string.table_print_not_support_text));
            }
            // Example: specsStyle 1, printer mode 0 on API 28 gives text mode; specsStyle 3, or
            // printer mode 1, gives graphic mode.
            textMode = template.body.specsStyle != 3 && printer.mode == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
            // Text mode is refused on media size 3.
            if (textMode && mediaSize == 3) {
                showToastRes(R.string.change_print_mode_error);
                finish();
                return false;
            }

            // QR codes apply only to templates of type 0 or 5, and never when printMode is 3. In
            // text mode only a toast warns, and useQrCode stays true, so the code is still loaded.
            useQrCode = printMode != 3 && (template.getType() == 0 || template.getType() == 5);

            if (useQrCode && textMode) {
                showToastRes(R.string.text_mode_not_supoort_qrcode);
            }

            // Web printing is considered only in graphic mode and depends on a session function
            // flag specific to each print type. Types not listed, such as 2, 6 and 7, keep
            // isWebPrint false.
            if (!textMode) {
                switch (printType) {
                    case 0:
                        isWebPrint = SessionManager.getInstance().hasFunction(2);
                        break;
                    case 3:
                        isWebPrint = SessionManager.getInstance().hasFunction(256);
                        break;
                    case 4:
                        isWebPrint = SessionManager.getInstance().hasFunction(2048);
                        break;
                    case 5:
                        isWebPrint = SessionManager.getInstance().hasFunction(1024);
                        break;
                    case 10:
                    case 11:
                        isWebPrint = SessionManager.getInstance().hasFunction(64);
                        break;
                }
            }
            // Types 17 and 18 always use web printing, even in text mode, so printByType never
            // handles them.
            if (printType == 17 || printType == 18) {
                isWebPrint = true;
            }
            // Media size 3 works only with web printing. For example, type 10 in graphic mode on
            // size 3 passes the size check above but ends here when the session lacks its function
            // flag.
            if (!isWebPrint && mediaSize == 3) {
                showToastRes(R.string.change_print_mode_error1);
                finish();
                return false;
            }

            return true;
        }
    }

    /**
     * Reports a failed remote print task. It does nothing for ordinary prints or when task_id is
     * 0. It reads task_id from the intent rather than the taskId field, so the result does not
     * depend on loadPrintConfig having run. On the cloud path isRemote is never set, so nothing is
     * reported there.
     */
    final void reportPrintFailure(int reason) {
        if (isRemote) {
            long taskId = getIntent().getLongExtra("task_id", 0);

            if (taskId == 0) {
                return;
            }

            KpApp.getAppComponent().getDataManager().getPrintManager().reportRemotePrint(false, taskId, reason, null);
        }
    }

    private void startPrintService() {
        FloatWindowManager fm = FloatWindowManager.getInstance();
        // When checkAndRequestOverlay does not return true, the service is not started.
        // onOverlayResult later finishes the activity whatever the result, so the job has to be
        // launched again.
        if (fm.checkAndRequestOverlay(this, granted -> onOverlayResult(granted))) {
            Intent intent = new Intent(this, PrintService.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isWebPrint", isWebPrint);
            bundle.putByteArray("printer", SerializeUtil.serialize(printer));
            bundle.putByteArray("template", SerializeUtil.serialize(template));
            bundle.putInt("printType", printType);
            bundle.putLong("orderId", orderId);
            bundle.putLong("staffId", SessionManager.getInstance().getStaffId());
            bundle.putLong("corpId", SessionManager.getInstance().getSession().getCorpId());
            bundle.putCharSequence("language", LocaleUtils.getLocaleCode());
            bundle.putCharSequence("uuid", SessionManager.getInstance().getDevice().uuid);
            bundle.putCharSequence("token", SessionManager.getInstance().getSession().getToken());
            bundle.putCharSequence("baseUrl", KpOperatorApiManager.getInstance().getBaseApiUrl());
            bundle.putCharSequence("staffName", SessionManager.getInstance().getStaffRead().getStaffName());
            // The Wi-Fi SSID is sent only when the default printer type is 2; otherwise the value
            // is an empty string.
            bundle.putCharSequence("ssid", printManager.getDefaultPrinterType() == 2 ? NetworkManager.getInstance().getStatus().ssid : "");
            bundle.putBoolean("isRemote", isRemote);
            if (isRemote) {
                bundle.putLong("taskId", taskId);
            }

            // For rendered prints the JSON is written to the print_json file in the data directory
            // instead of the bundle. The loaded document is serialized as orderData. Each print
            // type sets at most one of the document fields checked below, so at most one of them
            // is sent.
            if (!isWebPrint) {
                MediaFileUtil.writeFileText(MediaFileUtil.getDataDirPath() + "/print_json", printData);
                bundle.putBoolean("isTextMode", textMode);
                byte[] orderDataBytes = null;
                if (order != null) {
                    orderDataBytes = SerializeUtil.serialize(order);
                }
                if (stockOrder != null) {
                    orderDataBytes = SerializeUtil.serialize(stockOrder);
                }
                if (deliveryOrder != null) {
                    orderDataBytes = SerializeUtil.serialize(deliveryOrder);
                }
                if (pickOrder != null) {
                    orderDataBytes = SerializeUtil.serialize(pickOrder);
                }
                if (transferOrder != null) {
                    orderDataBytes = SerializeUtil.serialize(transferOrder);
                }
                if (orderDataBytes != null) {
                    bundle.putByteArray("orderData", orderDataBytes);
                }
                bundle.putCharSequence("htmlTemplateName", htmlTemplateName);
            } else {
                // Web prints add only the finance flow request, when one exists, to the ids and
                // type already in the bundle.
                if (financeFlowRequest != null) {
                    bundle.putByteArray("customerFinancePageRequest", SerializeUtil.serialize(financeFlowRequest));
                }
            }

            intent.putExtras(bundle);
            startService(intent);
            // The activity ends right after startService; no later step in this class touches the
            // job.
            finish();
        }
    }

    private void onOverlayResult(boolean isGranted) {
        finish();
    }

    /**
     * Starts the asynchronous load for the print type. Each load ends, directly or through the
     * callbacks, by posting renderRunnable to the background handler, and a failed load finishes
     * the activity. Type 2 needs no load, because the receipt arrived in the intent. Types 17 and
     * 18 never reach this method.
     */
    private void printByType() {
        Logger.logInfoFormat("PrintManager", "printer %s template %s", printer.name, template.getName());
        if (printType == 0) {
            // Type 0 loads the order. OrderLoadCallback then loads the products, and
            // OrderProductCallback goes on to the QR step.
            addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().getOrderWithFlags(this.orderId,
                    taskId,
                    true, isRemote, true, true,
                    orderLoadCallback));
        } else if (printType == 3) {
            addDisposable(KpApp.getAppComponent().getDataManager().getStockManager().getStockOrder(this.orderId,
                    true, true,
                    stockOrderLoadCallback));
        } else if (printType == 10 || printType == 11) {
            // Types 10 and 11 page the customer's finance flows with the request from the intent;
            // startFinanceFlowPrint set its page size to 200.
            financePageLoader = KpApp.getAppComponent().getDataManager().getFinanceManager()
                    .getFinanceFlows();
            pageState = financePageLoader.addViewOption(financeFlowRequest, financeFlowCallback);
            addDisposable(financePageLoader.refreshTop());
        } else if (printType == 5) {
            // Type 5 loads the delivery header; deliveryOrderCallback then loads its product
            // lines.
            addDisposable(KpApp.getAppComponent().getDataManager().getDeliveryManager().getDeliveryOrder(this.orderId, deliveryOrderCallback));
        } else if (printType == 6) {
            // Type 6 builds the merge request here from the task_ids and sortKey extras, for the
            // current staff member, with printStatus 1.
            MergeDeliveryPageRequest pageRequest = new MergeDeliveryPageRequest();
            pageRequest.printStatus = 1;
            pageRequest.staffId = KpApp.getAppComponent().getSessionManager().getStaffId();
            pageRequest.sortKey = getIntent().getStringExtra("sortKey");
            pageRequest.taskIds = (List<Long>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("task_ids"));
            pageRequest.viewAll = true;
            deliveryPageLoader = KpApp.getAppComponent().getDataManager().getDeliveryManager().getMergeTaskPager();
            pageState = deliveryPageLoader.addViewOption(pageRequest, mergeDeliveryCallback);
            addDisposable(deliveryPageLoader.refreshTop());
        } else if (printType == 4) {
            addDisposable(KpApp.getAppComponent().getDataManager().getTransferManager()
                    .queryOrder(this.orderId, transferOrderLoadCallback));
        } else if (printType == 7) {
            // Type 7 pairs a pager with its request: fundRequest for fund flows (0), and
            // financeRequest for income flows (1) and pay flows (2).
            switch (corpFinanceType) {
                case 0:
                    financePageLoader = KpApp.getAppComponent().getDataManager().getFinanceManager()
                            .getFundFlows();
                    pageState = financePageLoader.addViewOption(fundRequest, financeFlowCallback);
                    break;
                case 1:
                    financePageLoader = KpApp.getAppComponent().getDataManager().getFinanceManager()
                            .getIncomeFlows();
                    pageState = financePageLoader.addViewOption(financeRequest, financeFlowCallback);
                    break;
                case 2:
                    financePageLoader = KpApp.getAppComponent().getDataManager().getFinanceManager()
                            .getPayFlows();
                    pageState = financePageLoader.addViewOption(financeRequest, financeFlowCallback);
                    break;
            }
            addDisposable(financePageLoader.refreshTop());
        } else if (printType == 2) {
            handler.post(renderRunnable);
        }
    }

    /**
     * Runs on the render thread. It records the HTML template name and builds printData with the
     * builder for the print type. Any exception in a builder shows its message, finishes the
     * activity and returns false, so generateAndPrint does not start the service.
     */
    private boolean prepareData() {
        try {
            htmlTemplateName = printManager.getTemplateHtmlName(template);
            switch (printType) {
                case 0:
                    printData = buildOrderData();
                    break;
                case 3:
                    printData = buildStockOrderData();
                    break;
                case 5:
                    printData = buildDeliveryOrderData();
                    break;
                case 6:
                    printData = buildPickOrderData();
                    break;
                case 4:
                    printData = buildTransferOrderData();
                    break;
                case 7:
                    printData = buildFinanceData();
                    break;
                case 10:
                case 11:
                    printData = buildCustomerFinanceData(financeFlowRequest, beginDebt, endDebt, timeDebt,
                            financeFlows, customer, template, gson, textMode);
                    break;
                case 2:
                    printData = buildReceiptData();
                    break;
                default:
                    break;
            }

            // 转义%字符
            printData = printData.replace("%", "%25");
            return true;
        } catch (Exception e) {
            showToast(e.getMessage());
            finish();
            Logger.logInfo("PrintManager", "generate print data error");
            Logger.logThrowable(e);
        }
        return false;
    }

    /**
     * Produces JSON with the keys order, products, template, dict and extra. extra holds the
     * locale and scale settings plus the QR data.
     */
    private String buildOrderData() {
        Logger.logInfo("PrintManager", "getRawOrderData start");

        if (!TextUtils.isEmpty(order.customerName)) {
            // The newline replacement is written back onto the order object itself, so the change
            // stays on order for anything that reads it later.
            order.customerName = order.customerName.replace("\n", " ");
        }

        Map baseMap = buildParams();
        baseMap.put("qrcode", qrCode);
        // print_qrcode needs both useQrCode and a loaded code. For example, useQrCode true with
        // qrCode still empty gives false.
        baseMap.put("print_qrcode", useQrCode && !TextUtils.isEmpty(qrCode));
        // qrcode_list comes from the template foot fields and is separate from the follower's QR
        // code.
        baseMap.put("qrcode_list", PrintTemplateManager.getImageBase64List(template.foot.field));
        baseMap.put("receive_flows", receiveFlows);

        Map labelMap = buildLabelMap();
        labelMap.put("freight", getString(R.string.freight));
        labelMap.put("product_money", getString(R.string.product_money));
        labelMap.put("order_preferential", getString(R.string.order_preferential));

        Map dataMap = new HashMap();
        dataMap.put("order", order);
        dataMap.put("products", products);
        dataMap.put("template", template);
        dataMap.put("dict", labelMap);
        dataMap.put("extra", baseMap);

        String rawData = gson.toJson(dataMap);

        Logger.logInfo("PrintManager", "getRawOrderData end");

        return rawData;
    }

    /**
     * Same layout as buildOrderData under the key stockOrder. print_qrcode is always false and no
     * QR data is added.
     */
    private String buildStockOrderData() {
        Logger.logInfo("PrintManager", "getRawStockOrderData start");

        if (!TextUtils.isEmpty(stockOrder.supplierCompany)) {
            stockOrder.supplierCompany = stockOrder.supplierCompany.replace("\n", " ");
        }

        Map baseMap = buildParams();
        baseMap.put("print_qrcode", false);
        baseMap.put("receive_flows", receiveFlows);

        Map labelMap = buildLabelMap();
        labelMap.put("in_stock", getString(R.string.in_stocked));
        labelMap.put("product_money", getString(R.string.product_money));
        labelMap.put("order_preferential", getString(R.string.order_preferential));

        Map dataMap = new HashMap();
        dataMap.put("stockOrder", stockOrder);
        dataMap.put("products", products);
        dataMap.put("template", template);
        dataMap.put("dict", labelMap);
        dataMap.put("extra", baseMap);

        String rawData = gson.toJson(dataMap);

        Logger.logInfo("PrintManager", "getRawStockOrderData end");

        return rawData;
    }

    /**
     * Static, so the finance builders can use it without an activity. The currency symbol is added
     * only in graphic mode, so text-mode output has no currency key.
     */
    public static Map<String, String> buildBaseParams(boolean isTextMode) {
        Map baseMap = new HashMap();
        baseMap.put("language", LocaleUtils.getLocaleCode());
        baseMap.put("money_scale", CorpDataUtils.getDataVersion());
        baseMap.put("qty_scale", CorpDataUtils.getDecimalPlaces());
        baseMap.put("is_text_mode", isTextMode);
        baseMap.put("os_version", Build.VERSION.SDK_INT);
        if (!isTextMode) {
            baseMap.put("currency", LocaleUtils.getCurrencySymbol());
        }
        return baseMap;
    }

    public Map<String, String> buildParams() {
        return buildBaseParams(textMode);
    }

    /**
     * products here are the delivery lines from deliveryOrderCallback, and the QR was built for
     * the linked sale order.
     */
    private String buildDeliveryOrderData() {
        Logger.logInfo("PrintManager", "getRawDeliveryOrderData start");

        Map baseMap = buildParams();
        baseMap.put("qrcode", qrCode);
        baseMap.put("print_qrcode", useQrCode && !TextUtils.isEmpty(qrCode));
        baseMap.put("qrcode_list", PrintTemplateManager.getImageBase64List(template.foot.field));

        Map labelMap = buildLabelMap();

        Map dataMap = new HashMap();
        dataMap.put("deliveryOrder", deliveryOrder);
        dataMap.put("products", deliveryProducts);
        dataMap.put("template", template);
        dataMap.put("dict", labelMap);
        dataMap.put("extra", baseMap);

        String rawData = gson.toJson(dataMap);

        Logger.logInfo("PrintManager", "getRawDeliveryOrderData end");

        return rawData;
    }

    /**
     * Pick lists carry no QR keys at all; pickOrder was assembled in mergeDeliveryCallback.
     */
    private String buildPickOrderData() {
        Logger.logInfo("PrintManager", "getRawPickOrderData start");

        Map baseMap = buildParams();

        Map labelMap = buildLabelMap();

        Map dataMap = new HashMap();
        dataMap.put("pickOrder", pickOrder);
        dataMap.put("products", deliveryProducts);
        dataMap.put("template", template);
        dataMap.put("dict", labelMap);
        dataMap.put("extra", baseMap);

        String rawData = gson.toJson(dataMap);

        Logger.logInfo("PrintManager", "getRawPickOrderData end");

        return rawData;
    }

    /**
     * Transfer prints force print_qrcode false and add the source and target warehouse labels.
     */
    private String buildTransferOrderData() {
        Logger.logInfo("PrintManager", "getRawTransferOrderData start");

        Map baseMap = buildParams();
        baseMap.put("print_qrcode", false);

        Map labelMap = buildLabelMap();
        labelMap.put("from_warehouse", getString(R.string.print_from_warehouse));
        labelMap.put("to_warehouse", getString(R.string.print_in_warehouse));

        Map dataMap = new HashMap();
        dataMap.put("transferOrder", transferOrder);
        dataMap.put("products", products);
        dataMap.put("template", template);
        dataMap.put("dict", labelMap);
        dataMap.put("extra", baseMap);

        String rawData = gson.toJson(dataMap);

        Logger.logInfo("PrintManager", "getRawTransferOrderData end");

        return rawData;
    }

    /**
     * The receipt comes straight from the intent, and the output has no products list.
     */
    private String buildReceiptData() {
        Logger.logInfo("PrintManager", "getRawTransferOrderData start");

        Map baseMap = buildParams();
        baseMap.put("print_qrcode", false);

        Map labelMap = buildLabelMap();
        labelMap.put("receipt_type_name", getString(R.string.receipt_type_name));
        labelMap.put("customer_info", getString(R.string.customer_info));
        labelMap.put("pay_time", getString(R.string.receive_date));
        labelMap.put("pay_amount", getString(R.string.receive_amount));
        labelMap.put("chinese_amount", getString(R.string.chinese_amount));
        labelMap.put("pay_type", getString(R.string.receive_money_way));
        labelMap.put("remark", getString(R.string.remark));
        labelMap.put("corporation_sign", getString(R.string.print_corp_sign));
        labelMap.put("creator", getString(R.string.print_creator));

        Map dataMap = new HashMap();
        dataMap.put("receipt", receipt);
        dataMap.put("template", template);
        dataMap.put("dict", labelMap);
        dataMap.put("extra", baseMap);

        String rawData = gson.toJson(dataMap);

        Logger.logInfo("PrintManager", "getRawTransferOrderData end");

        return rawData;
    }

    /**
     * Builds its own label map instead of using buildLabelMap. incomeAmount and expendAmount are
     * filled only for fund flows, so for income or pay flows they are written as JSON null.
     */
    private String buildFinanceData() {
        Map baseMap = buildParams();
        baseMap.put("incomeAmount", incomeAmount);
        baseMap.put("expendAmount", expendAmount);
        baseMap.put("corpFinanceType", corpFinanceType);

        Map labelMap = new HashMap();
        labelMap.put("date", getString(R.string.time));
        labelMap.put("creator", getString(R.string.handler_person));
        labelMap.put("amount", getString(R.string.amount));
        labelMap.put("pay_type", getString(R.string.pay_type));
        labelMap.put("other_info", getString(R.string.other_info));
        labelMap.put("customer", getString(R.string.print_customer_name));
        labelMap.put("supplier", getString(R.string.print_provider_name));
        labelMap.put("detail", getString(R.string.print_detail));
        labelMap.put("remark", getString(R.string.print_remark));
        labelMap.put("obsolete_order", getString(R.string.invalid_order));
        labelMap.put("customer_balance", getString(R.string.customer_balance));
        labelMap.put("my_balance", getString(R.string.my_balance));
        labelMap.put("store", getString(R.string.print_store));
        labelMap.put("warehouse", getString(R.string.print_warehouse));
        labelMap.put("type", getString(R.string.type));
        labelMap.put("customer_receipt", getString(R.string.customer_receipt));
        labelMap.put("customer_refund", getString(R.string.customer_refund));
        labelMap.put("supplier_pay", getString(R.string.supplier_receipt));
        labelMap.put("supplier_refund", getString(R.string.supplier_refund));
        labelMap.put("share_benefit", getString(R.string.share_benefit));
        labelMap.put("no_know_type", getString(R.string.no_know_type));
        labelMap.put("total_revenue", getString(R.string.total_revenue));
        labelMap.put("total_expend", getString(R.string.total_expenditure));
        labelMap.put("totalReceive", getString(R.string.total_received));
        labelMap.put("totalPay", getString(R.string.total_paid));

        Map dataMap = new HashMap();
        dataMap.put("finance_list", financeFlows);
        dataMap.put("template", template);
        dataMap.put("dict", labelMap);
        dataMap.put("extra", baseMap);

        String rawData = gson.toJson(dataMap);

        return rawData;
    }

    /**
     * Static, and takes every input including gson, so it reads no activity fields; the labels
     * come from the app resources. The dict entry detail carries the request's includeDetail flag
     * as a boolean, not a label.
     */
    public static String buildCustomerFinanceData(FinanceFlowPageRequest pageRequest, String beginDebt,
                                                  String endDebt, String timeDebt,
                                                  List<FinanceFlow> financeFlows, Customer customer,
                                                  PrintTemplate template, Gson gson, boolean textMode) {
        Resources resources = KpApp.getAppResources();
        Map baseMap = buildBaseParams(textMode);
        baseMap.put("start_time", pageRequest.startTime);
        baseMap.put("end_time", pageRequest.endTime);
        baseMap.put("qrcode_list", PrintTemplateManager.getImageBase64List(template.foot.field));
        baseMap.put("start_finance", beginDebt);
        baseMap.put("end_finance", endDebt);
        baseMap.put("total_debt", timeDebt);
        baseMap.put("flow_type", pageRequest.flowType);

        Map labelMap = new HashMap();
        labelMap.put("date_range", resources.getString(R.string.bill_date));
        labelMap.put("print_time", resources.getString(R.string.print_time1));
        labelMap.put("serial", resources.getString(R.string.serial_no));
        labelMap.put("date", resources.getString(R.string.date));
        labelMap.put("default_customer", resources.getString(R.string.default_customer));
        labelMap.put("finance_detail", resources.getString(R.string.period_bill_detail));
        labelMap.put("creator", resources.getString(R.string.handler_person));
        labelMap.put("receivable", resources.getString(R.string.should_receive1));
        labelMap.put("received", resources.getString(R.string.received1));
        labelMap.put("payable", resources.getString(R.string.payable_money));
        labelMap.put("paid", resources.getString(R.string.paid_money));
        labelMap.put("return_product", resources.getString(R.string.sales_return));
        labelMap.put("modify_order", resources.getString(R.string.change_order));
        labelMap.put("obsolete_order", resources.getString(R.string.invalid));
        labelMap.put("init_debt", resources.getString(R.string.init_debt));
        labelMap.put("customer_balance", resources.getString(R.string.customer_balance));
        labelMap.put("balance_income", resources.getString(R.string.balance_income));
        labelMap.put("balance_expense", resources.getString(R.string.balance_expense));
        labelMap.put("init_balance", resources.getString(R.string.init_balance));
        labelMap.put("customer_receipt", resources.getString(R.string.customer_receipt));
        labelMap.put("customer_refund", resources.getString(R.string.customer_refund));
        labelMap.put("init", resources.getString(R.string.init));
        labelMap.put("total", resources.getString(R.string.print_total));
        labelMap.put("start_own", resources.getString(R.string.date_start_debt));
        labelMap.put("end_own", resources.getString(R.string.date_end_debt));
        labelMap.put("address", resources.getString(R.string.print_address));
        labelMap.put("powered_by_kp", resources.getString(R.string.powered_by_kp));
        labelMap.put("order", resources.getString(R.string.order));
        labelMap.put("period_start", resources.getString(R.string.period_start));
        labelMap.put("period_end", resources.getString(R.string.period_end));
        labelMap.put("current_period", resources.getString(R.string.current_period));
        labelMap.put("total_debt", resources.getString(R.string.total_debt));
        labelMap.put("order_debt", resources.getString(R.string.order_debt));
        labelMap.put("clear_debt", resources.getString(R.string.clear_debt));
        labelMap.put("receive_discount", resources.getString(R.string.receive_discount));
        labelMap.put("clear_discount", resources.getString(R.string.clear_discount));
        labelMap.put("this_order_debt", resources.getString(R.string.simple_this_order_debt));
        labelMap.put("total_order", resources.getString(R.string.total_order));
        labelMap.put("order_num", resources.getString(R.string.order_num));
        labelMap.put("order_total", resources.getString(R.string.order_total));
        labelMap.put("flow_detail", resources.getString(R.string.flow_detail));
        labelMap.put("product_name", resources.getString(R.string.product_name));
        labelMap.put("detail", pageRequest.includeDetail);

        Map dataMap = new HashMap();
        dataMap.put("finance_list", financeFlows);
        dataMap.put("customer", customer);
        dataMap.put("template", template);
        dataMap.put("dict", labelMap);
        dataMap.put("extra", baseMap);

        String rawData = gson.toJson(dataMap);

        return rawData;

    }

    /**
     * Same structure as the customer version, with supplier labels, the key supplier instead of
     * customer, and dict isSupplier set to true.
     */
    public static String buildSupplierFinanceData(FinanceFlowPageRequest pageRequest, String beginDebt,
                                                  String endDebt, String timeDebt,
                                                  List<FinanceFlow> financeFlows, Supplier supplier,
                                                  PrintTemplate template, Gson gson, boolean textMode) {
        Resources resources = KpApp.getAppResources();
        Map baseMap = buildBaseParams(textMode);
        baseMap.put("start_time", pageRequest.startTime);
        baseMap.put("end_time", pageRequest.endTime);
        baseMap.put("qrcode_list", PrintTemplateManager.getImageBase64List(template.foot.field));
        baseMap.put("start_finance", beginDebt);
        baseMap.put("end_finance", endDebt);
        baseMap.put("total_debt", timeDebt);
        baseMap.put("flow_type", pageRequest.flowType);


        Map labelMap = new HashMap();
        labelMap.put("date_range", resources.getString(R.string.bill_date));
        labelMap.put("print_time", resources.getString(R.string.print_time1));
        labelMap.put("serial", resources.getString(R.string.serial_no));
        labelMap.put("date", resources.getString(R.string.date));
        labelMap.put("default_supplier", resources.getString(R.string.no_supplier));
        labelMap.put("finance_detail", resources.getString(R.string.period_bill_detail));
        labelMap.put("creator", resources.getString(R.string.handler_person));
        labelMap.put("receivable", resources.getString(R.string.should_pay));
        labelMap.put("received", resources.getString(R.string.pay2));
        labelMap.put("payable", resources.getString(R.string.payable_money));
        labelMap.put("paid", resources.getString(R.string.paid_money));
        labelMap.put("return_product", resources.getString(R.string.sales_return));
        labelMap.put("modify_order", resources.getString(R.string.change_order));
        labelMap.put("obsolete_order", resources.getString(R.string.invalid));
        labelMap.put("init_debt", resources.getString(R.string.init_debt));
        labelMap.put("balance_expense", resources.getString(R.string.balance_expense));
        labelMap.put("supplier_receipt", resources.getString(R.string.supplier_receipt));
        labelMap.put("supplier_refund", resources.getString(R.string.supplier_refund));
        labelMap.put("balance_income", resources.getString(R.string.balance_income));
        labelMap.put("init_balance", resources.getString(R.string.init_balance));
        labelMap.put("init", resources.getString(R.string.init));
        labelMap.put("total", resources.getString(R.string.print_total));
        labelMap.put("start_own", resources.getString(R.string.date_start_debt));
        labelMap.put("end_own", resources.getString(R.string.date_end_debt));
        labelMap.put("address", resources.getString(R.string.print_address));
        labelMap.put("powered_by_kp", resources.getString(R.string.powered_by_kp));
        labelMap.put("order", resources.getString(R.string.order));
        labelMap.put("period_start", resources.getString(R.string.period_start));
        labelMap.put("period_end", resources.getString(R.string.period_end));
        labelMap.put("current_period", resources.getString(R.string.current_period));
        labelMap.put("total_debt", resources.getString(R.string.total_debt));
        labelMap.put("order_debt", resources.getString(R.string.order_debt));
        labelMap.put("clear_debt", resources.getString(R.string.clear_debt));
        labelMap.put("receive_discount", resources.getString(R.string.receive_discount));
        labelMap.put("clear_discount", resources.getString(R.string.clear_discount));
        labelMap.put("this_order_debt", resources.getString(R.string.simple_this_order_debt));
        labelMap.put("total_order", resources.getString(R.string.total_order));
        labelMap.put("order_num", resources.getString(R.string.order_num));
        labelMap.put("order_total", resources.getString(R.string.order_total));
        labelMap.put("flow_detail", resources.getString(R.string.flow_detail));
        labelMap.put("product_name", resources.getString(R.string.product_name));
        labelMap.put("detail", pageRequest.includeDetail);
        labelMap.put("isSupplier", true);

        Map dataMap = new HashMap();
        dataMap.put("finance_list", financeFlows);
        dataMap.put("supplier", supplier);
        dataMap.put("template", template);
        dataMap.put("dict", labelMap);
        dataMap.put("extra", baseMap);

        String rawData = gson.toJson(dataMap);

        return rawData;

    }

    /**
     * Created while the activity is constructed on the main thread, so it posts startPrintService
     * to the main looper; onStop clears it.
     */
    private Handler mainHandler = new Handler();
    /**
     * Posted to the background handler by every load path; it is package-private so the sibling
     * callbacks can post it.
     */
    Runnable renderRunnable = () -> {
        generateAndPrint();
    };

    /**
     * Renders on the background thread, then moves back to the main thread to start the service.
     * If onStop runs before the posted call executes, the call is removed and the service is not
     * started.
     */
    private void generateAndPrint() {
        if (prepareData()) {
            mainHandler.post(() -> {
                startPrintService();
            });
        }
    }

    /**
     * Fills qrCode when the template uses one, then posts the render. The mode 1 fetch path
     * returns early, and its callbacks post the render later, so the render is posted only once.
     * When useQrCode is false, qrCode stays empty.
     */
    final void loadQrCodeAndPrint(long orderId) {
        if (useQrCode) {
            // Modes 0 and 2 draw the code on the device synchronously.
            if (printMode == 0 || printMode == 2) {
                qrCode = buildQrCodeBase64(orderId);
            } else if (printMode == 1) {
                // Mode 1 first uses the image cached for this follower; only when nothing is
                // cached does it fetch one.
                qrCode = LocalManager.getInstance().getStringForUser("local.store.wxa.blackwhite.image2", true, followerId);
                if (TextUtils.isEmpty(qrCode)) {
                    // The custom cloud path takes two requests: a code id, then the image for that
                    // id. Both this and the fallback end in qrCodeCallback.
                    if (corporationManager.getCorpRead().isOpenCustomCloud()) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", 1);
                        map.put("corpId", corporationManager.getCorpRead().getCorpId());
                        map.put("staffId", followerId);
                        addDisposable(corporationManager.loadCustomCodeId(map, new Callback<FlowerCodeIdResp>() {
                            @Override
                            public void onError(Throwable t) {
                                // Without a code id the document still prints, just with no QR.
                                Logger.logThrowable(t);
                                handler.post(renderRunnable);
                                showToastRes(R.string.get_flowercode_failed);
                            }

                            @Override
                            public void onSuccess(FlowerCodeIdResp flowerCodeIdResp) {
                                addDisposable(corporationManager.loadQrCode(flowerCodeIdResp.codeId, "", 0, qrCodeCallback));
                            }
                        }));
                    } else {
                        addDisposable(corporationManager.loadWxQrCode(followerId, 0,
                                20000001L,
                                "",
                                qrCodeCallback));
                    }
                    // The render is left to qrCodeCallback or the error handler above.
                    return;
                }
            }
        }
        // Reached when no QR is needed, in modes 0 and 2, or on a cache hit in mode 1.
        handler.post(renderRunnable);
    }

    /**
     * Builds the store URL for the follower, with the order id only in mode 2 and 0 otherwise, and
     * draws a QR code with the app logo. The image is thresholded at 200, cropped and scaled to
     * 230×230, compressed to JPEG with 50 and encoded as Base64. Example: mode 0 with orderId 77
     * still links with order id 0.
     */
    private String buildQrCodeBase64(long orderId) {
        String url = WxApiManager.buildStoreUrl(followerId, printMode != 2 ? 0 : orderId);
        Bitmap qrLogo = BitmapFactory.decodeResource(getResources(), R.mipmap.kp_logo);
        Bitmap qrCodeBitmap = QrCodeUtils.createQrCodeWithDefaultLogo(url, qrLogo);
        qrCodeBitmap = BitmapUtils.thresholdBitmap(qrCodeBitmap, 200);
        qrCodeBitmap = ThumbnailUtils.extractThumbnail(qrCodeBitmap, 230, 230);
        byte[] codeBytes = BitmapUtils.compressToJpeg(qrCodeBitmap, 50);
        return HashUtils.encodeBytesBase64(codeBytes);
    }

    /**
     * Also runs again after a cloud printer is bound, repeating every check. Print types without a
     * branch here send nothing.
     */
    private void startCloudPrinting() {
        if (checkCloudPrintAvailable()) {
            // A touch outside the window does not finish the activity while the request is
            // pending.
            setFinishOnTouchOutside(false);
            if (printType == 0) {
                pushRemotePrint();
            } else if (printType == 10 || printType == 11) {
                printFinanceCloud();
            } else if (printType == 3) {
                printStockOrderCloud();
            } else if (printType == 17) {
                printPartOrderCloud();
            } else if (printType == 4) {
                printTransferCloud();
            } else if (printType == 5) {
                printDeliveryCloud();
            } else if (printType == 18) {
                printStockInventoryCloud();
            }
        } else {
            Logger.logInfoFormat("PrintManager", "cloudPrinter %s template %s",
                    printManager.getServicePrinter() == null ? "null" : printManager.getServicePrinter().deviceNo,
                    template != null ? template.getName() + "/" + template.getType() : "null"
            );
        }
    }

    /**
     * The callbacks are created with the activity so they can fill its package-private fields and
     * post its render.
     */
    private Callback<ApiRespExt<Order, SaleOrderExt>> orderLoadCallback = new OrderLoadCallback(this);

    private Callback<ApiRespExt<StockOrder, SaleOrderExt>> stockOrderLoadCallback = new StockOrderLoadCallback(this);

    private Callback<TransferOrder> transferOrderLoadCallback = new TransferOrderLoadCallback(this);

    /**
     * Shared by every cloud request. Success shows a hint and finishes. Failure finishes too; only
     * error code 290014 also shows the server message and clears the saved service printer.
     */
    public Callback<ApiVoidResp> createPrintCallback() {
        return new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable t) {
                ApiException apiException = ApiException.wrap(t);
                if (apiException.getCode() == 290014) {
                    showToast(apiException.getToastMsg());
                    printManager.setServicePrinter(null);
                }
                finish();
            }

            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {
                showToastRes(R.string.cloud_printer_start_hint);
                finish();
            }
        };
    }

    /**
     * Handles the finance flow pages for types 7, 10 and 11.
     */
    private Callback<PageState<FinanceFlow>> financeFlowCallback = new Callback<PageState<FinanceFlow>>() {
        @Override
        public void onError(Throwable t) {
            financePageLoader.removeViewOption(pageState);
            // onError has no parameter shadowing the field, so pageState here is the option
            // registered in printByType.
            PrintEntryActivity.this.finish();
        }

        @Override
        public void onSuccess(PageState<FinanceFlow> pageState) {
            financeFlows = pageState.items;
            // The parameter pageState shadows the field, so removal names
            // PrintEntryActivity.this.pageState, the option that printByType registered.
            financePageLoader.removeViewOption(PrintEntryActivity.this.pageState);
            // Types 10 and 11 take the three debt strings, and type 7 with fund flows takes income
            // and expense. Type 7 with income or pay flows takes neither.
            if (financeFlowRequest != null) {
                beginDebt = pageState.getString("beginDebt");
                endDebt = pageState.getString("endDebt");
                timeDebt = pageState.getString("timeDebt");
            } else if (fundRequest != null) {
                incomeAmount = pageState.getString("incomeAmount");
                expendAmount = pageState.getString("expendAmount");
            }
            handler.post(renderRunnable);
        }
    };

    /**
     * Shared by both remote QR loads. On success it processes the image like buildQrCodeBase64 and
     * caches the Base64 under the per-follower key that loadQrCodeAndPrint reads, so the next
     * print for this follower skips the network. A decode error only shows a toast. Both outcomes
     * still post the render, with qrCode left as it was.
     */
    private Callback<byte[]> qrCodeCallback = new Callback<byte[]>() {
        @Override
        public void onError(Throwable t) {
            Logger.logThrowable(t);
            handler.post(renderRunnable);
        }

        @Override
        public void onSuccess(byte[] bytes) {
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                byte[] codeBytes = BitmapUtils.compressToJpeg(
                        ThumbnailUtils.extractThumbnail(
                                BitmapUtils.thresholdBitmap(bitmap, 200), 230, 230
                        ), 50
                );
                qrCode = HashUtils.encodeBytesBase64(codeBytes);

                LocalManager.getInstance().saveStringForUser("local.store.wxa.blackwhite.image2", qrCode, true, followerId);
            } catch (Exception e) {
                showToastRes(R.string.get_flowercode_failed);
            }
            handler.post(renderRunnable);
        }
    };

    private void onBindCloudPrinterResult(int resultCode, Intent data) {
        // RESULT_OK restarts the cloud flow with the newly bound printer; any other result ends
        // the activity.
        if (resultCode == Activity.RESULT_OK) {
            startCloudPrinting();
        } else {
            finish();
        }
    }

    /**
     * hasFunction(8) chooses between the two cloud printer screens. Both get 2 and the inverse of
     * the checkout flag read from the intent.
     */
    private void goBindCloudPrinter(Dialog dialog) {
        boolean isFromCheckout = getIntent().getBooleanExtra(" is_from_checkout", false);
        Intent intent = SessionManager.getInstance().hasFunction(8)
                ? CloudPrinterActivity.createIntent(PrintEntryActivity.this, 2, !isFromCheckout)
                : BindCloudPrinterActivity.createIntent(PrintEntryActivity.this, 2, !isFromCheckout);
        ActivityLauncher.withActivity(PrintEntryActivity.this)
                .startForResult(
                        intent, PrintEntryActivity.this::onBindCloudPrinterResult
                );
    }

    private void onCloudDialogCancel(Dialog dialog) {
        finish();
    }

    /**
     * The dialog cannot be cancelled, so the user must pick: cancel finishes, and go to settings
     * opens the binding screen.
     */
    private void showCloudPrinterDialog() {
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setTitleRes(R.string.set_cloud_printer_hint);
        builder.setCancelable(false);
        builder.setRightText(getString(R.string.goto_setting));
        builder.setLeftText(getString(com.jxccp.ui.R.string.cancel));
        builder.setLeftListener(dialog -> onCloudDialogCancel(dialog));
        builder.setRightListener(dialog -> goBindCloudPrinter(dialog));
        builder.show();
    }

    /**
     * Without authority 2 the confirm button only shows a toast. With it, a missing printer opens
     * the printer device screen and any other title opens print settings. The dismiss listener
     * finishes the activity whenever the dialog goes away.
     */
    private void showConfigDialog(int titleRes) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(titleRes));
        builder.setConfirmText(getString(R.string.goto_setting));
        builder.setCancelText(getString(com.jxccp.ui.R.string.cancel));
        TwoButtonDialog twoButtonDialog = builder.build(this);
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                if (AuthorityUtils.hasCommonAuthority(2L)) {
                    if (titleRes == R.string.config_printer_first) {
                        startActivity(new Intent(PrintEntryActivity.this, PrintDeviceActivity.class));
                    } else {
                        startActivity(new Intent(PrintEntryActivity.this, PrintSettingActivity.class));
                    }
                    finish();
                } else {
                    showToastRes(R.string.no_print_setting_authority);
                }
            }

            @Override
            public void onCancel(View view) {
                finish();
            }
        });

        twoButtonDialog.setOnDismissListener(di -> onPrintDialogDismissed(di));
        twoButtonDialog.show();
    }

    private void onPrintDialogDismissed(DialogInterface dialogInterface) {
        finish();
        dialogInterface.dismiss();
    }

    /**
     * Builds a PickOrder from the merged page: task ids from the request, merge number and sale
     * order numbers from the page state, and the follower name from the current staff member. Pick
     * lists skip the QR step.
     */
    private Callback<PageState<DvyProductExtend>> mergeDeliveryCallback = new Callback<PageState<DvyProductExtend>>() {
        @Override
        public void onError(Throwable t) {
            deliveryPageLoader.removeViewOption(pageState);
            finish();
        }

        @Override
        public void onSuccess(PageState<DvyProductExtend> pageState) {
            deliveryProducts = pageState.items;
            pickOrder = new PickOrder();
            pickOrder.taskIds = ((MergeDeliveryPageRequest) pageState.request).taskIds;
            pickOrder.orderNo = pageState.getString("mergeNo");
            pickOrder.saleOrderNos = pageState.getString("saleOrderNos");
            pickOrder.followerName = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffName;
            handler.post(renderRunnable);
        }
    };

    /**
     * Loads in two steps: the delivery header, then its product lines by dvyOrderId. The QR
     * follows the linked sale order, with followerId taken from saleOrderFollowId and the code
     * built for saleOrderId.
     */
    private Callback<DeliveryOrder> deliveryOrderCallback = new Callback<DeliveryOrder>() {
        @Override
        public void onError(Throwable t) {
            finish();
        }

        @Override
        public void onSuccess(DeliveryOrder apiVoidResp) {
            deliveryOrder = apiVoidResp;
            addDisposable(KpApp.getAppComponent().getDataManager().getDeliveryManager().getDeliveryOrderDetail(deliveryOrder.dvyOrderId,
                    new Callback<List<DvyProductExtend>>() {
                        @Override
                        public void onError(Throwable t) {
                            finish();
                        }

                        @Override
                        public void onSuccess(List<DvyProductExtend> dvyProductExtends) {
                            deliveryProducts = dvyProductExtends;
                            followerId = deliveryOrder.saleOrderFollowId;
                            loadQrCodeAndPrint(deliveryOrder.saleOrderId);
                        }
                    }));
        }
    };

    private void printDeliveryCloud() {
        // Each cloud print of this kind sends one request from buildCloudOrderRequest and ends
        // through createPrintCallback.
        addDisposable(printManager.printDeliveryOrder(buildCloudOrderRequest(orderId), createPrintCallback()));
    }

    private void printStockOrderCloud() {
        addDisposable(printManager.printStockOrder(buildCloudOrderRequest(orderId), createPrintCallback()));
    }

    private void printPartOrderCloud() {
        // Part orders use the stock order endpoint with orderId 0 and the real id in partOrderId.
        CloudPrintOrderReq cloudPrintOrderReq = buildCloudOrderRequest(0);
        cloudPrintOrderReq.partOrderId = orderId;
        addDisposable(printManager.printStockOrder(cloudPrintOrderReq, createPrintCallback()));
    }

    private void printTransferCloud() {
        addDisposable(printManager.printTransferOrder(buildCloudOrderRequest(orderId), createPrintCallback()));
    }

    private void pushRemotePrint() {
        // Sale orders go out as a remote print request with printModel 1 and the print type as
        // orderType.
        RemotePrintReq printReq = new RemotePrintReq();
        printReq.printModel = 1;
        printReq.templateId = template.templateId;
        printReq.deviceId = printManager.getServicePrinter().deviceId;
        printReq.orderType = printType;
        printReq.orderId = orderId;
        addDisposable(printManager.pushRemotePrintRequest(printReq, createPrintCallback()));
    }

    private void printStockInventoryCloud() {
        addDisposable(printManager.printStockInventory(buildCloudOrderRequest(orderId), createPrintCallback()));
    }

    /**
     * Needs template and the service printer to be non-null, which checkCloudPrintAvailable
     * ensures before any caller runs.
     */
    private CloudPrintOrderReq buildCloudOrderRequest(long orderId) {
        CloudPrintOrderReq cloudPrintOrderReq = new CloudPrintOrderReq();
        cloudPrintOrderReq.corpId = SessionManager.getInstance().getSession().getCorpId();
        cloudPrintOrderReq.orderId = orderId;
        cloudPrintOrderReq.templateId = template.templateId;
        cloudPrintOrderReq.deviceId = printManager.getServicePrinter().deviceId;
        cloudPrintOrderReq.staffId = KpApp.getAppComponent().getSessionManager().getStaffId();
        return cloudPrintOrderReq;
    }

    /**
     * Repeats the media size checks and template choice of loadPrintConfig, so type 17 again uses
     * the type 3 template. It skips the printer, Bluetooth and text-mode checks. The cloud printer
     * is checked before the template, and no failure here is reported to a remote task.
     */
    private boolean checkCloudPrintAvailable() {
        Intent startIntent = getIntent();
        orderId = startIntent.getLongExtra("order_id", -1);
        printType = startIntent.getIntExtra("print_type", 0);
        int mediaSize = printManager.getDefaultMediaSize();
        int templateType = printType == 17 ? 3 : printType;
        template = printManager.getTemplate(templateType, mediaSize);
        if ((printType == 10 || printType == 11) && mediaSize != 4 && mediaSize != 3) {
            showToastRes(R.string.print_size_not_support2);
            finish();
            return false;
        } else if ((printType == 9
                || printType == 6
                || printType == 2
                || printType == 18
                || printType == 7)
                && mediaSize != 4) {
            showToastRes(R.string.print_size_not_support);
            finish();
            return false;
        } else if (printType == 4 && (mediaSize == 0 || mediaSize == 2)) {
            showToastRes(R.string.print_size_not_support1);
            finish();
            return false;
        } else {
            if (printManager.getServicePrinter() == null) {
                showCloudPrinterDialog();
                return false;
            }
            if (template == null || template.mediaSize != mediaSize) {
                showConfigDialog(R.string.config_template_first);
                return false;
            } else {
                return true;
            }
        }
    }

    private void printFinanceCloud() {
        financeFlowRequest = (FinanceFlowPageRequest) SerializeUtil.deserialize(getIntent().
                getByteArrayExtra("print_finance_request"));
        customer = (Customer) SerializeUtil.deserialize(getIntent().getByteArrayExtra("customer"));
        FinanceCloudPrintReq financeReq = new FinanceCloudPrintReq();
        financeReq.customerId = financeFlowRequest.customerId;
        financeReq.templateId = template.templateId;
        financeReq.deviceId = printManager.getServicePrinter().deviceId;
        financeReq.startTime = financeFlowRequest.startTime;
        financeReq.endTime = financeFlowRequest.endTime;
        financeReq.sortDirection = financeFlowRequest.sortDirection;
        // Type 10 sends 2 with counteractDetail and 1 without; type 11 sends 4 with includeDetail
        // and 3 without. Example: type 11 with includeDetail false sends 3.
        if (printType == 10) {
            financeReq.type = financeFlowRequest.counteractDetail ? 2 : 1;
        } else {
            financeReq.type = financeFlowRequest.includeDetail ? 4 : 3;
        }
        addDisposable(printManager.pushFinancePrint(financeReq, createPrintCallback()));
    }

    public static void startFinancePrint(Context context, FinancePageRequest pageRequest, int corpFinanceType) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        // Changes the caller's request object before serializing it: fresh time, all rows, no
        // excluded ids, maxTime 0 and page size 200.
        pageRequest.refreshTime();
        pageRequest.viewAll = true;
        pageRequest.excludeIds = null;
        pageRequest.maxTime = 0L;
        pageRequest.pageSize = 200;
        intent.putExtra("CORP_FINANCE_REQUEST", SerializeUtil.serialize(pageRequest));
        intent.putExtra("print_type", 7);
        intent.putExtra("corpFinanceType", corpFinanceType);
        context.startActivity(intent);
    }

    public static void startFundPrint(Context context, FundPageRequest pageRequest, int corpFinanceType) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        // Same changes as startFinancePrint, applied to a fund request stored under its own key.
        pageRequest.refreshTime();
        pageRequest.viewAll = true;
        pageRequest.excludeIds = null;
        pageRequest.maxTime = 0L;
        pageRequest.pageSize = 200;
        intent.putExtra("CORP_FUND_REQUEST", SerializeUtil.serialize(pageRequest));
        intent.putExtra("print_type", 7);
        intent.putExtra("corpFinanceType", corpFinanceType);
        context.startActivity(intent);
    }

    public static void startFinanceFlowPrint(Context context, FinanceFlowPageRequest pageRequest,
                                             Customer customer, int printType, boolean isCloud) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        pageRequest.refreshTime();
        pageRequest.viewAll = true;
        // The customer id is copied from customer.customerEntity, so both must be non-null here.
        pageRequest.customerId = customer.customerEntity.customerId;
        pageRequest.pageSize = 200;
        intent.putExtra("is_cloud", isCloud);
        intent.putExtra("print_type", printType);
        intent.putExtra("print_finance_request", SerializeUtil.serialize(pageRequest));
        intent.putExtra("customer", SerializeUtil.serialize(customer));
        context.startActivity(intent);
    }

    public static void startCloudType0(Context context, long orderId, boolean isFromCheckout) {
        // Cloud sale order print; checkCloudPrintAvailable reads order_id and print_type again.
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_cloud", true);
        intent.putExtra("print_type", 0);
        intent.putExtra(" is_from_checkout", isFromCheckout);
        context.startActivity(intent);
    }

    public static void startCloudType3(Context context, long orderId, boolean isFromCheckout) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_cloud", true);
        intent.putExtra("print_type", 3);
        intent.putExtra(" is_from_checkout", isFromCheckout);
        context.startActivity(intent);
    }

    public static void startCloudType17(Context context, long orderId, boolean isFromCheckout) {
        // Type 17 carries the part order id as order_id; printPartOrderCloud moves it into
        // partOrderId.
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_cloud", true);
        intent.putExtra("print_type", 17);
        intent.putExtra(" is_from_checkout", isFromCheckout);
        context.startActivity(intent);
    }

    public static void startCloudType18(Context context, long orderId, boolean isFromCheckout) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("print_type", 18);
        intent.putExtra("is_cloud", true);
        intent.putExtra(" is_from_checkout", isFromCheckout);
        context.startActivity(intent);
    }

    public static void startCloudType4(Context context, long orderId, boolean isFromCheckout) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_cloud", true);
        intent.putExtra("print_type", 4);
        intent.putExtra(" is_from_checkout", isFromCheckout);
        context.startActivity(intent);
    }

    /**
     * 打印合并出库单
     *
     * @param context context
     */
    public static void startMergeDeliveryPrint(Context context, List<Long> taskIds, String sortKey) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        // The task ids travel serialized and become the merge request's taskIds in printByType.
        intent.putExtra("task_ids", SerializeUtil.serialize(taskIds));
        intent.putExtra("sortKey", sortKey);
        intent.putExtra("print_type", 6);
        context.startActivity(intent);
    }

    public static void startPrintType18(Context context, long orderId, boolean autoPrint) {
        // Type 18 always ends in web printing, so locally it must pass the media size 4 check and
        // then goes straight to PrintService.
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("print_type", 18);
        intent.putExtra("auto_print", autoPrint);
        context.startActivity(intent);
    }

    public static void startPrintType17(Context context, long orderId, boolean autoPrint) {
        // Type 17 also ends in web printing, using the type 3 template.
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("print_type", 17);
        intent.putExtra("auto_print", autoPrint);
        context.startActivity(intent);
    }

    public static void startStockOrderPrint(Context context, StockOrder stockOrder, boolean autoPrint) {
        // Only the id is sent; the stock order itself is loaded again by printByType.
        Logger.logInfoFormat("PrintManager", "--> orderId: %s , orderNum: %s", stockOrder.orderId, stockOrder.orderNo);
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", stockOrder.orderId);
        intent.putExtra("print_type", 3);
        intent.putExtra("auto_print", autoPrint);
        context.startActivity(intent);
    }

    public static void start(Context context, long orderId, boolean autoPrint, long taskId) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("print_type", 0);
        intent.putExtra("auto_print", autoPrint);
        // is_remote is set only for a non-zero task id. reportPrintFailure and the remote flag of
        // the order load depend on it.
        if (taskId != 0) {
            intent.putExtra("is_remote", true);
        }
        intent.putExtra("task_id", taskId);
        context.startActivity(intent);
    }

    public static void startTransferOrderPrint(Context context, long transferOrderId, boolean autoPrint) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        // The transfer order id travels as order_id, like every other document id.
        intent.putExtra("order_id", transferOrderId);
        intent.putExtra("print_type", 4);
        intent.putExtra("auto_print", autoPrint);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops a pending startPrintService post so the service is not started after the activity
        // has stopped; the background render queue is not cleared here.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
