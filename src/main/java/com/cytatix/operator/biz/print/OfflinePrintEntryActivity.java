/*
 * Builds the print payload for a stored offline order or a payment receipt, then hands it to
 * PrintService. Launch extras are read and checked against the configured printer and template
 * first. Order prints then load the order asynchronously. In both cases a worker thread serialises
 * the order or receipt, the template, localized labels and display settings into one JSON string.
 * Control then returns to the main thread, which checks overlay permission, writes the JSON to a
 * file and starts the service with the template, printer and order. Every exit path ends by
 * finishing the activity, which also stops the worker thread.
 */
package com.cytatix.operator.biz.print;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.print.PrintService;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.json.NullStringToEmptyAdapterFactory;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.floatwindow.permission.FloatWindowManager;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class OfflinePrintEntryActivity extends BaseBizActivity {

    /**
     * Offline-scoped print manager. It supplies the default printer, media size, template and
     * template HTML name, and binds the print service.
     */
    @Inject
    @Named("offline")
    PrintManager printManager;
    /**
     * Loads the stored offline order and records that it was printed.
     */
    @Inject
    OfflineOrderManager offlineOrderService;

    /**
     * 0 prints an order and 2 prints a receipt. It is read from the launch intent in
     * checkPrintConditions and chooses both the load path and the payload builder.
     */
    private int printType;
    private Order order;
    private PrintReceipt receipt;
    private PrintTemplate template;
    private Printer printer;
    private long orderId;
    private String htmlTemplateName;
    private int shopMode;
    private boolean qrcodeEnabled;
    private boolean textMode;
    private List<ProductExtend> products = new ArrayList<>();
    private List<SaleOrderExt.ReceiveFlow> receiveFlows = new ArrayList<>();
    private long salesmanId;
    /**
     * Created during field initialisation on the main thread, so posts to it run on the main
     * looper. It is how the worker hands control back to start the service.
     */
    private Handler mainHandler = new Handler();
    /**
     * Background thread that builds and serialises the print data. It is created in initPage and
     * quit in releaseResources.
     */
    private HandlerThread workerThread;
    private Handler workerHandler;
    private Gson jsonSerializer;
    /**
     * JSON payload with percent signs escaped, built on the worker thread and read later on the
     * main thread in startPrintService.
     */
    private String printData;

    /**
     * Order print entry. is_remote is added only for a non-zero taskId, while task_id is always
     * sent, so startForOrder sends task_id 0 and no is_remote.
     */
    public static void startForOrderTask(Context context, long orderId, long taskId) {
        Intent intent = new Intent(context, OfflinePrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("print_type", 0);
        if (taskId != 0) {
            intent.putExtra("is_remote", true);
        }
        intent.putExtra("task_id", taskId);
        context.startActivity(intent);
    }

    public static void startForOrder(Context context, long orderId) {
        startForOrderTask(context, orderId, 0);
    }


    /**
     * The receipt travels as a serialized byte array under "receipt" and is deserialized in
     * checkPrintConditions.
     */
    public static void startForReceipt(Context context, PrintReceipt receipt) {
        Intent intent = new Intent(context, OfflinePrintEntryActivity.class);
        intent.putExtra("receipt", SerializeUtil.serialize(receipt));
        intent.putExtra("print_type", 2);
        context.startActivity(intent);
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_print_entry);

        Logger.logInfo("PrintManager", "PrintEntryActivity onCreate");
        // The worker must be running before initPrintData, because dispatchPrint can post to
        // workerHandler at once for receipts.
        workerThread = new HandlerThread(getClass().getSimpleName());
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());

        printManager.ensureServiceBound();
        initPrintData();
    }

    /**
     * Runs on the worker thread. It fills htmlTemplateName and printData and returns true. On any
     * exception it shows the message, finishes the activity and returns false, so no service is
     * started.
     */
    private boolean buildPrintData() {
        try {
            htmlTemplateName = printManager.getTemplateHtmlName(template);
            switch (printType) {
                case 0:
                    printData = buildRawOrderData();
                    break;
                case 2:
                    printData = buildRawTransferOrderData();
                    break;
            }
            // Escapes every literal percent sign in the JSON, for example "50%" becomes "50%25".
            printData = printData.replace("%", "%25");
            return true;
        } catch (Exception e) {
            showToast(e.getMessage());
            finish();
            Logger.logInfo("PrintManager", "generate print data error");
            Logger.logThrowable(e);
            return false;
        }
    }

    /**
     * Packs the loaded order, converted products, template, labels and extras under the keys
     * order, products, template, dict and extra.
     */
    private String buildRawOrderData() {
        Logger.logInfo("PrintManager", "getRawOrderData start");
        // Newlines in the customer name become spaces, for example "Acme\nLtd" becomes "Acme Ltd".
        if (!TextUtils.isEmpty(order.customerName)) {
            order.customerName = order.customerName.replace("\n", " ");
        }
        // The extras map is declared Map<String, String>, but it holds booleans, numbers and
        // lists, so raw casts are used to add the QR code flag, the template foot's image list and
        // the filtered receive flows.
        Map<String, String> extra = buildExtraParams();
        ((Map) extra).put("print_qrcode", Boolean.FALSE);
        ((Map) extra).put("qrcode_list", PrintTemplateManager.getImageBase64List(template.foot.field));
        ((Map) extra).put("receive_flows", receiveFlows);

        Map dictionary = buildDictionary();
        dictionary.put("freight", getString(R.string.freight));
        dictionary.put("product_money", getString(R.string.product_money));
        dictionary.put("order_preferential", getString(R.string.order_preferential));

        Map map = new HashMap();
        map.put("order", order);
        map.put("products", products);
        map.put("template", template);
        map.put("dict", dictionary);
        map.put("extra", extra);
        String printBody = jsonSerializer.toJson(map);

        Logger.logInfo("PrintManager", "getRawOrderData end");
        return printBody;
    }

    /**
     * Receipt variant. It uses the receipt under "receipt" in place of an order and products, and
     * adds the receipt-specific labels.
     */
    private String buildRawTransferOrderData() {
        Logger.logInfo("PrintManager", "getRawTransferOrderData start");
        // Unlike order prints, this adds only the QR code flag and no QR code list or receive
        // flows.
        Map<String, String> extra = buildExtraParams();
        ((Map) extra).put("print_qrcode", Boolean.FALSE);
        Map dictionary = buildDictionary();
        dictionary.put("receipt_type_name", getString(R.string.receipt_type_name));
        dictionary.put("customer_info", getString(R.string.customer_info));
        dictionary.put("pay_time", getString(R.string.receive_date));
        dictionary.put("pay_amount", getString(R.string.receive_amount));
        dictionary.put("chinese_amount", getString(R.string.chinese_amount));
        dictionary.put("pay_type", getString(R.string.receive_money_way));
        dictionary.put("remark", getString(R.string.remark));
        dictionary.put("corporation_sign", getString(R.string.print_corp_sign));
        dictionary.put("creator", getString(R.string.print_creator));
        Map map = new HashMap();
        map.put("receipt", receipt);
        map.put("template", template);
        map.put("dict", dictionary);
        map.put("extra", extra);
        String printBody = jsonSerializer.toJson(map);
        Logger.logInfo("PrintManager", "getRawTransferOrderData end");
        return printBody;

    }

    /**
     * The serializer must exist before dispatchPrint, because the payload builders use it. If any
     * check fails, only the printer and template are logged, as "null" when absent.
     */
    private void initPrintData() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Null fields are written as JSON null instead of being omitted.
        gsonBuilder.serializeNulls();
        gsonBuilder.registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory());
        // Long values are written as JSON strings, for example 9007199254740993 becomes
        // "9007199254740993", so readers that parse numbers as doubles keep every digit.
        gsonBuilder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
        jsonSerializer = gsonBuilder.create();

        if (checkPrintConditions()) {
            dispatchPrint();
        } else {
            String printerDesc = printer == null ? "null" : printer.name + "/" + printer.type;
            String templateDesc = template == null ? "null" : template.getName() + "/" + template.getType();
            Logger.logInfoFormat("PrintManager", "printer %s template %s", printerDesc, templateDesc);
        }
    }

    /**
     * Runs on the worker. On success it posts startPrintService to the main thread, because that
     * method shows UI and starts a service.
     */
    private void generateAndPrint() {
        if (buildPrintData()) {
            mainHandler.post(this::startPrintService);
        }
    }

    /**
     * Any dismissal of the config dialog, including after the confirm or cancel buttons, ends the
     * activity.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        finish();
        dialog.dismiss();
    }

    /**
     * The grant result is ignored. The activity finishes either way, and no print starts from this
     * path.
     */
    private void onPermissionResult(boolean granted) {
        finish();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * Quitting the worker looper drops any generateTask still queued.
     */
    @Override
    protected void releaseResources() {
        super.releaseResources();
        if (workerThread != null) {
            workerThread.quit();
        }
    }

    /**
     * Order prints must load the order first, while receipts already came in the intent and go
     * straight to the worker.
     */
    private void dispatchPrint() {
        switch (printType) {
            case 0:
                loadOfflineOrder();
                break;
            case 2:
                workerHandler.post(generateTask);
                break;
        }
    }

    /**
     * The Callback is registered through addDisposable. On success it converts the stored order
     * into the order, product and receive flow fields used by buildRawOrderData, then queues
     * generation.
     */
    private void loadOfflineOrder() {
        addDisposable(offlineOrderService.loadOfflineOrderAsync(orderId, new Callback<OfflineOrder>() {
            @Override
            public void onSuccess(OfflineOrder offlineOrder) {
                order = offlineOrder.saleEntity;
                // The follower is used as salesman when set, otherwise the creator. For example,
                // followId 0 with creatorId 12 gives 12.
                salesmanId = order.followId != 0 ? order.followId : order.creatorId;
                // Each stored product is wrapped in a new ProductExtend that carries only its
                // product and sale product.
                for (OfflineProductExtend product : offlineOrder.products) {
                    ProductExtend extend = new ProductExtend();
                    extend.product = product.product;
                    extend.saleProduct = product.saleProduct;
                    products.add(extend);
                }
                for (FinanceFlow payFlow : offlineOrder.financeFlows) {
                    // flows of type 0 are not printed
                    if (payFlow.flowType == 0) {
                        continue;
                    }
                    SaleOrderExt.ReceiveFlow receiveFlow = new SaleOrderExt.ReceiveFlow();
                    receiveFlow.amount = payFlow.amount;
                    receiveFlow.flowType = payFlow.flowType;
                    receiveFlow.payTypeId = String.valueOf(payFlow.payTypeId);
                    receiveFlow.payTypeName = payFlow.payTypeName;
                    receiveFlow.followId = String.valueOf(payFlow.amount);
                    receiveFlow.followName = payFlow.followName;
                    receiveFlow.remark = payFlow.remark;
                    receiveFlow.orderMark = payFlow.orderMark;
                    receiveFlows.add(receiveFlow);
                }
                // Generation is queued only after products and receiveFlows are fully filled.
                workerHandler.post(generateTask);
            }

            @Override
            public void onError(Throwable e) {
                Logger.logInfo("PrintManager", "load offline order error");
                Logger.logThrowable(e);
                showToast(e.getMessage());
                finish();
            }
        }));
    }

    /**
     * Reads the launch extras, then checks in order: template, printer, receipt media size,
     * Bluetooth. The first failure returns false. After that it derives textMode and qrcodeEnabled
     * and trims the template foot.
     */
    private boolean checkPrintConditions() {
        // A missing print_type means an order print, and a missing order_id becomes -1.
        printType = getIntent().getIntExtra("print_type", 0);
        orderId = getIntent().getLongExtra("order_id", -1);

        receipt = (PrintReceipt) SerializeUtil.deserialize(getIntent().getByteArrayExtra("receipt"));
        int mediaSize = printManager.getDefaultMediaSize();
        shopMode = printManager.getMiniBarcodeType();
        printer = printManager.getDefaultPrinter();
        template = printManager.getTemplate(printType, mediaSize);
        // The template must exist and match the default media size. For example, a template with
        // media size 2 under a default of 4 is rejected.
        if (template == null || template.mediaSize != mediaSize) {
            ToastUtils.showShortToastRes(R.string.config_template_first);
            return false;
        }
        // A missing printer opens a dialog that can lead to printer settings, and the dialog
        // finishes the activity when dismissed.
        if (printer == null) {
            showConfigDialog(R.string.config_printer_first);
            return false;
        }
        // Receipts print only when the media size is 4. Anything else shows a toast and finishes.
        if (printType == 2 && mediaSize != 4) {
            showToastRes(R.string.print_size_not_support);
            finish();
            return false;
        }
        // Printer type 1 needs Bluetooth. If it is off, the code asks to enable it and finishes,
        // so the user must start the print again.
        if (printer.type == 1 && !PrintManager.BluetoothHelper.getInstance().isEnabled()) {
            PrintManager.BluetoothHelper.getInstance().requestEnable(this);
            finish();
            return false;
        }
        // Table spec style 3 on a printer in mode 0, the mode PrintModeActivity sets for text,
        // only gets a warning. Printing goes on in image mode, because textMode below comes out
        // false.
        if (template.body.specsStyle == 3 && this.printer.mode == 0) {
            showToast(getString(R.string.table_print_not_support_text));
        }
        // Text mode needs all three: spec style other than 3, printer mode 0, and Android 5.0 or
        // later. For example, style 1 and mode 0 on API 19 gives false.
        textMode = template.body.specsStyle != 3 && printer.mode == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        // QR code printing counts as wanted for template types 0 and 5 unless shopMode is 3. Here
        // it only triggers a warning when combined with text mode.
        qrcodeEnabled = shopMode != 3 && (template.getType() == 0
                || template.getType() == 5);
        if (qrcodeEnabled && textMode) {
            showToastRes(R.string.text_mode_not_supoort_qrcode);
        }
        // remove foot fields of types 1065, 1066 and 1070
        Iterator<PrintTemplate.Field> iterator = template.foot.field.iterator();
        while (iterator.hasNext()) {
            PrintTemplate.Field field = iterator.next();
            if (field.type == 1065
                    || field.type == 1066
                    || field.type == 1070) {
                iterator.remove();
            }
        }
        return true;
    }

    /**
     * The confirm button opens printer settings when messageRes is the printer message, and print
     * settings otherwise. It needs common authority 2, and without it shows a toast and leaves the
     * dialog open.
     */
    private void showConfigDialog(int messageRes) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(messageRes));
        builder.setConfirmText(getString(R.string.goto_setting));
        builder.setCancelText(getString(com.jxccp.ui.R.string.cancel));
        TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                if (AuthorityUtils.hasCommonAuthority(2L)) {
                    if (messageRes == R.string.config_printer_first) {
                        startActivity(new Intent(OfflinePrintEntryActivity.this, PrintDeviceActivity.class));
                    } else {
                        startActivity(new Intent(OfflinePrintEntryActivity.this, PrintSettingActivity.class));
                    }
                    finish();
                } else {
                    showToastRes(R.string.no_print_setting_authority);
                }
            }

            @Override
            public void onCancel(View v) {
                finish();
            }
        });
        dialog.setOnDismissListener(dialogInterface -> onDialogDismissed(dialogInterface));
        dialog.show();
    }

    /**
     * Posted to workerHandler from both dispatch paths, so generateAndPrint always runs off the
     * main thread.
     */
    private Runnable generateTask = new Runnable() {
        @Override
        public void run() {
            generateAndPrint();
        }
    };

    /**
     * Main thread. It starts the service only when overlay permission is already granted.
     * Otherwise it requests the permission, and onPermissionResult finishes the activity.
     */
    private void startPrintService() {
        if (FloatWindowManager.getInstance().checkAndRequestOverlay(this, granted -> onPermissionResult(granted))) {
            Intent intent = new Intent(this, PrintService.class);
            Bundle bundle = new Bundle();
            //这里是保存云打印的打印数据到本地
            MediaFileUtil.writeFileText(MediaFileUtil.getDataDirPath() + "/" + "print_json", printData);

            bundle.putBoolean("isTextMode", textMode);
            bundle.putBoolean("offline", true);
            bundle.putInt("printType", printType);
            bundle.putByteArray("template", SerializeUtil.serialize(template));
            bundle.putByteArray("printer", SerializeUtil.serialize(printer));
            // Only order prints carry "orderData". Receipt prints leave it out, and their content
            // reaches the service only through the JSON file.
            byte[] orderData = null;
            if (order != null) {
                orderData = SerializeUtil.serialize(order);
            }
            if (orderData != null) {
                bundle.putByteArray("orderData", orderData);
            }
            bundle.putCharSequence("htmlTemplateName", htmlTemplateName);
            intent.putExtras(bundle);
            startService(intent);
            finish();
            // Runs after finish(), and for receipt prints it gets the default orderId of -1.
            offlineOrderService.updatePrintCount(orderId, true);
        }
    }

    /**
     * Labels shared by both payload types, keyed for lookup by the template. Each builder adds its
     * own labels on top.
     */
    private Map buildDictionary() {
        Map dictionary = new HashMap();
        dictionary.put("product_attr", getString(R.string.prod_attr));
        dictionary.put("draft_order", getString(R.string.order_draft));
        dictionary.put("powered_by_kp", getString(R.string.powered_by_kp));
        // shopMode 2 gets the "view order" wording, and any other mode gets the "purchase"
        // wording.
        dictionary.put("scan_qrcode", getString(shopMode == 2 ? R.string.scan_to_view_order : R.string.scan_to_purchase));
        dictionary.put("total_qty", getString(R.string.total_qty));
        dictionary.put("total_amount", getString(R.string.total_amount));
        return dictionary;
    }

    /**
     * Display settings for the renderer: locale code, money and quantity precision, text mode and
     * SDK level. It must run after checkPrintConditions so textMode is already set.
     */
    public Map<String, String> buildExtraParams() {
        Map map = new HashMap<>();
        map.put("language", LocaleUtils.getLocaleCode());
        map.put("money_scale", getPricePrecision());
        map.put("qty_scale", getQuantityPrecision());
        map.put("is_text_mode", textMode);
        map.put("os_version", Build.VERSION.SDK_INT);
        return map;
    }
}
