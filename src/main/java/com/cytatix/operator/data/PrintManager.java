/*
 * Coordinates printing for the app: it keeps template choices, printer choices and label template
 * selections in LocalManager under fixed string keys, and it calls KpOperatorApi through RxJava
 * for templates, cloud printers, cloud prints and print-count reports. It also binds to a print
 * service over Messengers and scans the local subnet for a printer that accepts TCP connections on
 * a port. load() binds the service and fetches the template list, which fills empty default slots
 * and refreshes cached copies before the result reaches the main thread; non-debug builds also
 * refresh label templates and the cloud printer list. The service answers through
 * PrintMessageHandler, which sends the print outcome back to the server through this manager's
 * report methods. TemplateSetting objects map each media size to a chosen template id for an order
 * type, and getTemplate reads the cached template stored for that type and size pair.
 */
package com.cytatix.operator.data;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.k.presenter.ManagerRegistry;
import com.cytatix.operator.data.ui.BasePresenter;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.TransformCallback;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Kp6PrintSetting;
import com.cytatix.operator.pojo.LabelPrintData;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.OldLabelPrintTemplate;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.TemplateSetting;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.BatchGenerateProductLabelReq;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.remote.model.request.CloudPrintOrderReq;
import com.cytatix.operator.remote.model.request.FinanceCloudPrintReq;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.GenPrintLabelRequest;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.remote.model.request.RemotePrintReq;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import printer.model.PrinterAddress;
import printer.storage.PrinterInfoStore;
import printer.image.StringMatcher;
import com.branovo.operator.R;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 打印核心管理器
 */
public class PrintManager extends BasePresenter {

    /**
     * Sorts newest first because o2 is compared before o1; createTime 300 comes ahead of
     * createTime 100. filterTemplates relies on this, so index 0 of its result is the most recent
     * template.
     */
    public static final Comparator<PrintTemplate> createTimeComparator =
            (PrintTemplate o1, PrintTemplate o2) -> Long.compare(o2.createTime, o1.createTime);

    /**
     * Only the subnet scan in probeLocalPrinters reads this field. The first probe there passes
     * the literal 10019, so changing this value affects the scan but not that first probe.
     */
    public static int defaultPort = 10019;

    /**
     * handleStoreTemplates fills these two fields from the store template list. A template with
     * mediaSize 4 goes to largeTemplate and any other size goes to smallTemplate, and the last
     * match in the list wins.
     */
    public PrintTemplate smallTemplate;
    public PrintTemplate largeTemplate;
    /**
     * These are the order types whose TemplateSetting is persisted, and getTemplateSetting and
     * storeTemplateSetting both have a key for each of the eight. applyTemplates and
     * setupDefaultTemplates walk them in this order; a type missing from this array never gets a
     * default slot assigned.
     */
    private int[] templateTypes = new int[]{0, 3, 5, 6, 10, 11, 9, 4};

    /**
     * Applies the server's KP6 print setting to local state: default printer, default media size,
     * and the sale and stock templates. It ends by writing the local.kp6.print.setting flag, which
     * makes fetchTemplatesAndSetup stop asking for it. Because onError does nothing, a failed
     * request leaves the flag unset and the next load tries again.
     */
    Callback<Kp6PrintSetting> printSettingCallback = new Callback<Kp6PrintSetting>() {
        @Override
        public void onSuccess(Kp6PrintSetting kp6PrintSetting) {
            if (kp6PrintSetting != null) {
                // A non-zero port means a network printer, which is saved as type 2 with that
                // port. Otherwise a type 1 printer is built with port 0. setDefaultPrinter also
                // makes that type the default type, so getDefaultPrinter then returns this
                // printer.
                if (kp6PrintSetting.port != 0) {
                    setDefaultPrinter(new Printer(2, kp6PrintSetting.name,
                            kp6PrintSetting.mode, kp6PrintSetting.uuid, kp6PrintSetting.port));
                } else {
                    setDefaultPrinter(new Printer(1, kp6PrintSetting.name,
                            kp6PrintSetting.mode, kp6PrintSetting.uuid, 0, 4));
                }
                setDefaultMediaSize(kp6PrintSetting.printMediaSize);
                if (kp6PrintSetting.printCodeStyle == 2) {
                    kp6PrintSetting.printCodeStyle = 3;
                }
                if (kp6PrintSetting.printCodeStyle == 3) {
                    kp6PrintSetting.printCodeStyle = 2;
                }
                // Both ids are fetched independently, and their replies can arrive in either
                // order. Each result is cached under its own type and size and written into that
                // type's setting; for example, a type 0 template with size 4 and id 55 lands under
                // Template_0_4, and slot 4 of the type 0 setting becomes 55.
                for (Long templateId : Arrays.asList(kp6PrintSetting.saleTemplateId, kp6PrintSetting.stockTemplateId)) {
                    fetchTemplate(templateId, new Callback<PrintTemplate>() {
                        @Override
                        public void onSuccess(PrintTemplate printTemplate) {
                            if (printTemplate != null) {
                                storeTemplate(printTemplate.type, printTemplate.mediaSize, printTemplate);
                                TemplateSetting setting = getTemplateSetting(printTemplate.type);
                                setting.setTemplateId(printTemplate.mediaSize, printTemplate.templateId);
                                storeTemplateSetting(printTemplate.type, setting);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                }
            }
            // The flag is written as soon as the setting has been applied, and this happens even
            // when the server returned no setting. It does not wait for the two template fetches
            // above to finish.
            LocalManager.getInstance().saveString("local.kp6.print.setting", true + "");
        }

        @Override
        public void onError(Throwable e) {

        }
    };

    /**
     * stopSearching writes this field and the scan loop in probeLocalPrinters reads it. It is
     * volatile so the loop sees the write even when the two run on different threads. The loop
     * checks it once per address, so a stop takes effect only after the probe already running,
     * which can last up to 300 ms.
     */
    private volatile boolean searchStopped = false;
    /**
     * serviceBound is set true in onServiceConnected and cleared by onServiceDisconnected or
     * unbindPrintService. serviceMessenger stays null until the first connection. sendToService
     * puts replyMessenger on every outgoing message so the service's answers reach
     * PrintMessageHandler.
     */
    private boolean serviceBound = false;
    private Messenger serviceMessenger = null;
    private Messenger replyMessenger = new Messenger(new PrintMessageHandler());

    /**
     * Counterpart of getTemplate for every type other than 7, 2 and 18, because getTemplate never
     * reads those three from storage.
     */
    public void storeTemplate(int type, int size, PrintTemplate template) {
        // Key format shared with getTemplate; for example, type 0 with size 4 gives
        // "Template_0_4". A null template removes the entry instead of storing null.
        String key = "Template_" + type + "_" + size;
        if (template != null) {
            LocalManager.getInstance().saveObject(key, template);
        } else {
            LocalManager.getInstance().removeValue(key);
        }
    }

    /**
     * Splits the server list on type 15. Type 15 templates are only used to refresh the two
     * delivery template selections. All other types refresh cached templates whose ids are already
     * chosen in a TemplateSetting. fetchTemplatesAndSetup calls this after setupTemplates, so
     * slots filled there are refreshed here as well.
     */
    public void dispatchTemplates(List<PrintTemplate> allList) {
        List<PrintTemplate> promoteList = com.annimon.stream.Stream.of(allList).filter(it -> it.type == 15).toList();
        saveDefaultTemplates(promoteList);
        List<PrintTemplate> noPromoteList = com.annimon.stream.Stream.of(allList).filter(it -> it.type != 15).toList();
        applyTemplates(noPromoteList);
    }

    /**
     * Replaces each stored delivery template with the server copy that has the same id. If nothing
     * was stored, or that id is no longer in the type 15 list, null is stored instead; for
     * example, a stored id 12 with no id 12 in the list ends up as null.
     */
    private void saveDefaultTemplates(List<PrintTemplate> promoteList) {
        PrintTemplate cloudTemplate = getDeliverPrintTemplate();
        PrintTemplate template = getDeliverTemplateType();
        setDeliverCloudTemplate(findTemplateById(cloudTemplate, promoteList));
        setDeliverTemplateType(findTemplateById(template, promoteList));
    }

    /**
     * Overwrites the cached template whenever the setting's id for the template's media size
     * equals the template's id. The stored template keeps its server content. Cached templates
     * with no match in the list are left as they were.
     */
    private void applyTemplates(List<PrintTemplate> noPromoteList) {
        for (int type : templateTypes) {
            TemplateSetting setting = getTemplateSetting(type);
            for (PrintTemplate template : noPromoteList) {
                if (setting.getTemplateId(template.mediaSize) == template.templateId) {
                    storeTemplate(template.type, template.mediaSize, template);
                }
            }
        }
    }

    /**
     * Returns null when the stored template is null or its id is absent from the list. Otherwise
     * it returns the first list entry with that id.
     */
    private PrintTemplate findTemplateById(PrintTemplate template,
                                           List<PrintTemplate> list) {
        PrintTemplate result = null;
        if (template != null) {
            long templateId = template.templateId;
            result = com.annimon.stream.Stream.of(list).filter(it -> it.templateId == templateId).findFirst().orElse(null);
        }
        return result;
    }

    /**
     * First removes local cloud printer selections that the server no longer lists, within the
     * type filter, and only then hands the list to the callback. This way the callback already
     * sees the cleaned-up selections.
     */
    private void handleCloudPrinters(Integer type, Callback<List<CloudPrinter>> callback, ApiRespList<CloudPrinter> data) throws Exception {
        unbindMissingCloudPrinters(type, data.data);
        notifyCallback(callback, data.data);
    }

    /**
     * The server reports through extend.delCount how many products changed and were left out of
     * printing. If that key is missing, String.valueOf yields "null", which showDeletedCount fails
     * to parse, so no toast appears.
     */
    private void handleLabelList(Callback<List<ProductLabel>> callback, ApiRespList<ProductLabel> data) throws Exception {
        if (data != null) {
            Map extend = data.extend;
            if (extend != null) {
                showDeletedCount(String.valueOf(extend.get("delCount")));
            }
        }
        notifyCallback(callback, data.data);
    }

    /**
     * This wrapper and the two after it forward the response to notifyCallback unchanged. The
     * different names only mark which request produced the response.
     */
    private void notifyTransferPrintDone(Callback<ApiVoidResp> callback, ApiVoidResp response) throws Exception {
        notifyCallback(callback, response);
    }

    private void notifyStockInventoryPrintDone(Callback<ApiVoidResp> callback, ApiVoidResp response) throws Exception {
        notifyCallback(callback, response);
    }

    private void notifyCloudPrintDone(Callback<ApiVoidResp> callback, ApiVoidResp response) throws Exception {
        notifyCallback(callback, response);
    }

    /**
     * printerType 0 works on the cloud label template selection and 1 on the local one. With
     * storeAndSelect, the previous choice is kept (as the fresh server copy) if its id still
     * exists. Otherwise the first template flagged industryOption is chosen, or failing that the
     * first template. Without storeAndSelect, the list only goes to the callback.
     */
    private void handleLabelTemplates(int printerType, boolean storeAndSelect, ApiRespList<LabelPrintTemplate> data, Callback<List<LabelPrintTemplate>> callback) {
        if (storeAndSelect) {
            LabelPrintTemplate oldTemplate;
            if (printerType == 0) {
                oldTemplate = getCloudLabelTemplate();
            } else {
                oldTemplate = getLocalLabelTemplate();
            }
            // An empty or null list clears the current selection, and the callback is called
            // directly with that empty or null list. The method then returns early, so
            // notifyCallback at the end is skipped.
            if (data.data == null || data.data.isEmpty()) {
                if (oldTemplate != null) {
                    if (printerType == 0) {
                        setCloudLabelTemplate(null);
                    } else if (printerType == 1) {
                        setLocalLabelTemplate(null);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(data.data);
                }
                return;
            }
            LabelPrintTemplate selectedTemplate = null;
            // With nothing selected before, preference goes to the first industryOption template
            // in server order. Example: for a list [A, B(industry), C(industry)], B is chosen; for
            // [A, C] with no industry flags, A is chosen.
            if (oldTemplate == null) {
                List<LabelPrintTemplate> industryList = com.annimon.stream.Stream.of(data.data).filter(it -> it.industryOption)
                        .toList();
                if (industryList.isEmpty()) {
                    industryList = data.data;
                }
                selectedTemplate = industryList.get(0);
            } else {
                // Re-selecting by id stores the server's current copy, so any edits made on the
                // server reach the local selection.
                long templateId = oldTemplate.templateId;
                LabelPrintTemplate existTemplate = com.annimon.stream.Stream.of(data.data).filter(it -> it.templateId == templateId)
                        .findFirst().orElse(null);
                if (existTemplate != null) {
                    selectedTemplate = existTemplate;
                } else {
                    List<LabelPrintTemplate> industryList = com.annimon.stream.Stream.of(data.data).filter(it -> it.industryOption)
                            .toList();
                    if (industryList.isEmpty()) {
                        industryList = data.data;
                    }
                    selectedTemplate = industryList.get(0);
                }
            }
            if (printerType == 0) {
                setCloudLabelTemplate(selectedTemplate);
            } else if (printerType == 1) {
                setLocalLabelTemplate(selectedTemplate);
            }
        }
        notifyCallback(callback, data.data);
    }

    /**
     * Element of the printerTypeItems list sent by savePrintSetting. The caller sets printerType:
     * 1 for the default printer and 3 for the delivery printer.
     */
    class PrinterInfo {
        public int printerType;
    }

    /**
     * Starts three independent requests with storeAndSelect set and no callback. Each one writes
     * only its own selection key, so the order in which they finish does not matter.
     */
    private void refreshAllTemplates() {
        fetchOldLabelTemplates(true, null);
        fetchCloudTemplates(true, null);
        fetchLocalLabelTemplates(true, null);
    }

    /**
     * Precondition: serviceMessenger must already be set by onServiceConnected. The only callers
     * are onServiceConnected, with code 1, and unbindPrintService, with code 3, which runs only
     * while serviceBound is true. A RemoteException is logged and dropped, so the caller is never
     * told the send failed.
     */
    private void sendToService(int what) {
        Message msg = Message.obtain(null, what);
        try {
            msg.replyTo = replyMessenger;
            serviceMessenger.send(msg);
        } catch (RemoteException e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * Fills only slots whose template id is 0 and never replaces an existing choice. For each type
     * in templateTypes and sizes 0 to 4, it takes the newest preset (industryOption) template, or
     * the newest template if none is a preset. Example: for type 0, size 1, with id 7 (createTime
     * 300, not preset) and id 5 (createTime 100, preset), pos becomes 1 and id 5 is chosen.
     */
    public void setupDefaultTemplates(List<PrintTemplate> allList) {
        if (needsTemplateSetup() == false) {
            return;
        }

        int[] size = {0, 1, 2, 3, 4};
        for (int type : templateTypes) {
            TemplateSetting setting = getTemplateSetting(type);
            for (int currentSize : size) {
                if (setting.getTemplateId(currentSize) == 0) { // 没有设置默认模板，进行分配
                    List<PrintTemplate> currentList = filterTemplates(allList, type, currentSize); // 按照时间降序排列
                    if (currentList != null && currentList.size() > 0) {
                        int pos = 0;
                        for (int i = 0; i < currentList.size(); i++) { // 寻找预制模板
                            if (currentList.get(i).industryOption) {
                                pos = i;
                                break;
                            }
                        }

                        PrintTemplate newTemplate = currentList.get(pos);
                        setting.setTemplateId(currentSize, newTemplate.templateId);
                        storeTemplate(type, currentSize, newTemplate);
                    }
                }
            }
            // The setting is saved once per type after all five sizes have been checked, including
            // types where nothing changed.
            storeTemplateSetting(type, setting);
        }
    }

    /**
     * Answers false only when every required slot is filled. Types 0 and 3 must pass allSet; types
     * 5, 6, 4, 9, 10 and 11 need size 4 set; and 10 and 11 also need size 3 set. Any one of these
     * slots at 0 makes it return true, and setupDefaultTemplates then runs.
     */
    private boolean needsTemplateSetup() {
        TemplateSetting orderSetting = getTemplateSetting(0);
        TemplateSetting stockSetting = getTemplateSetting(3);
        TemplateSetting transferOrderSetting = getTemplateSetting(4);
        TemplateSetting deliverSetting = getTemplateSetting(5);
        TemplateSetting pickSetting = getTemplateSetting(6);
        TemplateSetting customerFinance = getTemplateSetting(10);
        TemplateSetting customerTradeFlow = getTemplateSetting(11);
        TemplateSetting supplierTradeFlow = getTemplateSetting(9);
        return !(orderSetting.allSet() && stockSetting.allSet()
                && deliverSetting.getTemplateId(4) != 0
                && pickSetting.getTemplateId(4) != 0
                && transferOrderSetting.getTemplateId(4) != 0
                && supplierTradeFlow.getTemplateId(4) != 0
                && customerFinance.getTemplateId(4) != 0
                && customerTradeFlow.getTemplateId(4) != 0
                && customerFinance.getTemplateId(3) != 0
                && customerTradeFlow.getTemplateId(3) != 0);
    }

    /**
     * An empty or non-numeric text counts as 0, and no toast is shown for 0. Example: "3" shows
     * the product_info_change_not_print message with 3. The text "null", which comes from a
     * missing key, fails to parse and shows nothing.
     */
    public void showDeletedCount(String delCount) {
        int count = 0;
        if (!TextUtils.isEmpty(delCount)) {
            try {
                count = Integer.parseInt(delCount);
            } catch (Exception e) {

            }
        }
        if (count != 0) {
            ToastUtils.showShortToastText(AppConfig.getInstance().getContext().getString(R.string.product_info_change_not_print, count));
        }
    }

    /**
     * Type 15 templates are removed before assigning defaults. They are handled only by the
     * delivery selections in dispatchTemplates.
     */
    public void setupTemplates(List<PrintTemplate> allList) {
        List<PrintTemplate> noPromoteList = com.annimon.stream.Stream.of(allList).filter(it -> it.type != 15).toList();
        setupDefaultTemplates(noPromoteList);
    }

    /**
     * Runs only after the server deletion succeeded. The template id is passed to the setting's
     * delete, the cached copy for this template's type and media size is removed, and the updated
     * setting is saved. The callback is called without a null check, so it must be non-null.
     */
    private void removeTemplate(PrintTemplate template, Callback<VoidResp> callback, ApiVoidResp response) throws Exception {
        TemplateSetting setting = getTemplateSetting(template.type);
        setting.delete(template.templateId);
        storeTemplate(template.type, template.mediaSize, null);
        storeTemplateSetting(template.type, setting);

        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * Shows the delCount toast in the same way as handleLabelList, then passes the label data on.
     * Unlike several sibling handlers, it calls onSuccess directly and skips notifyCallback.
     */
    private void handleLabelPrintData(Callback<List<LabelPrintData>> callback, ApiRespList<LabelPrintData> response) throws Exception {
        if (response != null) {
            Map extend = response.extend;
            if (extend != null) {
                showDeletedCount(String.valueOf(extend.get("delCount")));
            }
        }
        if (callback != null) {
            callback.onSuccess(response.data);
        }
    }

    /**
     * The request is keyed by the current staff id. A null callback is allowed; only the error
     * path still goes through SimpleErrorConsumer.
     */
    private Disposable fetchKp6PrintSetting(Callback<Kp6PrintSetting> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getInstance().getStaffId());
        KpOperatorApi api = apiProvider.get();
        return api.getKp6PrintSetting(KpOperatorApiManager.create(params)).compose(transformer()).subscribe(response -> {
            if (callback != null) {
                callback.onSuccess(response.data);
            }
        }, new SimpleErrorConsumer(callback));
    }

    /**
     * Types 7, 2 and 18 are never cached. getTemplate builds them fresh on every call, starting
     * from LocalManager's base template with the current default media size, and ignores its size
     * argument.
     */
    private PrintTemplate createReceiptListTemplate() {
        Corporation corporation = CorpDataUtils.getCorporation();
        PrintTemplate.Head head = new PrintTemplate.Head();
        // The head holds a single visible field of type 5 whose name is the corporation's name,
        // read when the template is built.
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(5).setName(corporation.corpName).build());
        // The base template from LocalManager supplies everything this method does not set. The
        // head, body and foot built here replace whatever the base had in those parts.
        PrintTemplate template = LocalManager.getInstance().createPrintTemplate();
        template.head = head;
        template.body = new PrintTemplate.Body();
        template.foot = new PrintTemplate.Foot();
        template.type = 7;
        template.mediaSize = getDefaultMediaSize();
        return template;
    }

    private PrintTemplate createReceiptTemplate() {
        PrintTemplate.Head head = new PrintTemplate.Head();
        // Two visible head fields, of types 5 and 15, without names; the rest mirrors
        // createReceiptListTemplate.
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(5).build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(15).build());
        PrintTemplate template = LocalManager.getInstance().createPrintTemplate();
        template.head = head;
        template.body = new PrintTemplate.Body();
        template.foot = new PrintTemplate.Foot();
        template.type = 2;
        template.mediaSize = getDefaultMediaSize();
        return template;
    }

    /**
     * Unlike the two receipt builders, this one leaves the base template's head in place and sets
     * the fixed template id 998.
     */
    private PrintTemplate createFixedTemplate() {
        PrintTemplate template = LocalManager.getInstance().createPrintTemplate();
        template.templateId = 998L;
        template.body = new PrintTemplate.Body();
        template.foot = new PrintTemplate.Foot();
        template.type = 18;
        template.mediaSize = getDefaultMediaSize();
        return template;
    }

    /**
     * Process-wide helper around the default BluetoothAdapter. It forwards Bluetooth broadcasts to
     * one listener at a time and remembers the devices found during the current discovery to
     * report each one only once. The adapter is null on hardware without Bluetooth, so callers
     * check isAvailable before using the other methods.
     */
    public static class BluetoothHelper {
        private static BluetoothHelper INSTANCE = new BluetoothHelper();
        private BluetoothAdapter adapter = null;
        /**
         * foundDevices is cleared by startDiscovery. getBondedDevices refills and returns the same
         * bondedDevices list every time, so a list returned earlier changes on the next call.
         */
        private ArrayList<BluetoothDevice> foundDevices = new ArrayList<>();
        private ArrayList<BluetoothDevice> bondedDevices = new ArrayList<>();
        private BluetoothScanListener listener;
        /**
         * All broadcasts are ignored while no listener is registered.
         */
        private BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (listener == null) {
                    return;
                }
                String action = intent.getAction();
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                switch (action) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        int newState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                        // Reports true only for STATE_ON; intermediate states such as turning on
                        // or turning off are reported as false.
                        listener.onAdapterEnabled(newState == BluetoothAdapter.STATE_ON);
                        break;
                    case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                        listener.onDiscoveryStarted();
                        break;
                    case BluetoothDevice.ACTION_FOUND:
                        // BluetoothDevice equality is based on its hardware address, so repeated
                        // ACTION_FOUND broadcasts for the same address during one discovery reach
                        // the listener only once.
                        if (!foundDevices.contains(device)) {
                            listener.onDeviceFound(device);
                            foundDevices.add(device);
                        }
                        break;
                    case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                        listener.onBondStateChanged(device);
                        break;
                    case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                        listener.onDiscoveryFinished();
                        break;
                    case BluetoothDevice.ACTION_PAIRING_REQUEST:
                        // The listener decides first. abortBroadcast affects only ordered
                        // broadcasts, and the filter priority of 1000 places this receiver early
                        // in that order. onPairingRequest is still called whether or not the
                        // broadcast was aborted.
                        if (listener.shouldAbortPairing()) {
                            abortBroadcast();
                        }
                        listener.onPairingRequest();
                        break;
                }
            }
        };

        public BluetoothHelper() {
            this.adapter = BluetoothAdapter.getDefaultAdapter();
        }

        public static BluetoothHelper getInstance() {
            return INSTANCE;
        }

        /**
         * Always returns true, even when the request was started and the user then declines. The
         * outcome arrives in the host's onActivityResult under request code 6666.
         */
        public boolean requestEnable(Activity host) {
            if (!isEnabled()) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                host.startActivityForResult(intent, 6666);
            }
            return true;
        }

        public List<BluetoothDevice> getBondedDevices() {
            bondedDevices.clear();
            bondedDevices.addAll(this.adapter.getBondedDevices());
            return bondedDevices;
        }

        public boolean isAvailable() {
            return this.adapter != null;
        }

        public boolean isEnabled() {
            return isAvailable() && this.adapter.isEnabled();
        }

        /**
         * Discovery is cancelled first because a running discovery slows down bonding and
         * connections. The return value is that of createBond, which only reports whether bonding
         * started; the result comes later through ACTION_BOND_STATE_CHANGED.
         */
        public boolean createBond(BluetoothDevice device) {
            adapter.cancelDiscovery();
            return device.createBond();
        }

        /**
         * Replaces any earlier listener and registers the receiver with the given context. It
         * should be paired with unregisterListener on the same context. The high priority only
         * matters for ordered broadcasts such as pairing requests.
         */
        public void registerListener(Context context, BluetoothScanListener listener) {
            this.listener = listener;
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
            filter.setPriority(1000);
            context.registerReceiver(this.receiver, filter);
        }

        /**
         * Clearing foundDevices first lets devices seen in an earlier pass be reported again.
         */
        public boolean startDiscovery() {
            foundDevices.clear();
            return this.adapter.startDiscovery();
        }

        public void cancelDiscovery() {
            this.adapter.cancelDiscovery();
        }

        /**
         * Does nothing when no listener is set, so repeated calls unregister the receiver only
         * once.
         */
        public void unregisterListener(Context context) {
            if (listener != null) {
                this.listener = null;
                context.unregisterReceiver(this.receiver);
            }
        }

    }

    /**
     * Callbacks arrive from the receiver's onReceive. shouldAbortPairing is asked before
     * onPairingRequest for each pairing request.
     */
    public interface BluetoothScanListener {
        void onAdapterEnabled(boolean isEnable);

        void onDeviceFound(BluetoothDevice device);

        void onBondStateChanged(BluetoothDevice device);

        void onDiscoveryStarted();

        void onDiscoveryFinished();

        void onPairingRequest();

        boolean shouldAbortPairing();
    }

    /**
     * No-op implementation that never aborts pairing; subclasses override only the callbacks they
     * need.
     */
    public static class EmptyBluetoothListener implements BluetoothScanListener {
        @Override
        public void onAdapterEnabled(boolean isEnable) {

        }

        @Override
        public void onDeviceFound(BluetoothDevice device) {

        }

        @Override
        public void onBondStateChanged(BluetoothDevice device) {

        }

        @Override
        public void onDiscoveryStarted() {

        }

        @Override
        public void onDiscoveryFinished() {

        }

        @Override
        public void onPairingRequest() {

        }

        @Override
        public boolean shouldAbortPairing() {
            return false;
        }
    }

    /**
     * Opens a plain TCP connection and closes it again. It blocks the calling thread for up to
     * timeout milliseconds. Any failure, such as refusal, timeout or a bad address, returns null.
     * On success the address serves as both name and uuid of a type 2 printer with mode 1.
     */
    private Printer probeWifiPrinter(String address, int defaultPort, int timeout) {
        Socket testSocket = new Socket();
        try {
            Logger.logInfoFormat("PrintManager", "connect %s:%s start", address, defaultPort);
            testSocket.connect(new InetSocketAddress(address, defaultPort), timeout);
            testSocket.close();
            Logger.logInfoFormat("PrintManager", "close %s:%s end", address, defaultPort);
            return new Printer(2, address, 1, address, defaultPort);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The printer list holds at most one printer. Every outcome is posted to the main thread
     * through EventDispatcher, so the callback never runs on the thread that probes. A finished or
     * stopped scan with no hit reports success with an empty list.
     */
    private void probeLocalPrinters(Callback<List<Printer>> callback, boolean stopIfNotFound) {
        List<Printer> printers = new ArrayList<>();
        // The device's own reported IP address is tried first, with a 1000 ms timeout.
        Printer wifiPrinter = probeWifiPrinter(NetworkManager.getInstance().getStatus().ipAddress, 10019, 1000);
        if (wifiPrinter != null) {
            printers.add(wifiPrinter);
            EventDispatcher.getInstance().postMain(() -> callback.onSuccess(printers));
            return;
        }

        // The error is reported with a null Throwable, so the callback's onError must accept null.
        if (wifiPrinter == null && stopIfNotFound) {
            EventDispatcher.getInstance().postMain(() -> callback.onError(null));
            return;
        }

        // 扫描同网段地址：先 188，再 2~187，最后 189~254
        String[] ipSegments = NetworkManager.getInstance().getStatus().ipAddress.split("\\.");
        // Trace of the last octet: 188 is probed first; on a miss count becomes 1 and the loop
        // increment gives 2; 2 to 187 follow; a miss at 187 sets 188, which the increment turns
        // into 189; the scan then runs to 254. That is 253 addresses, up to about 76 seconds at
        // 300 ms each.
        for (int count = 188; count < 255 && searchStopped == false; count++) {
            ipSegments[3] = count + "";
            String address = TextUtils.join(".", ipSegments);
            Printer probedPrinter = probeWifiPrinter(address, PrintManager.defaultPort, 300);
            if (probedPrinter != null) {
                printers.add(probedPrinter);
                break;
            } else {
                if (count == 188) {
                    count = 1;
                }
                if (count == 187) {
                    count = count + 1;
                }
            }
        }
        EventDispatcher.getInstance().postMain(() -> callback.onSuccess(printers));
    }

    /**
     * Order matters: the service bind and the template fetch start first. Debug builds skip the
     * label template refresh and the cloud printer check.
     */
    @Override
    public void load() {
        bindPrintService();
        fetchTemplatesAndSetup();

        if (!AppConfig.isDebug()) {
            refreshAllTemplates();
            fetchCloudPrinters(null, null, null);
        }
    }

    /**
     * The target component is the class returned by AppConfig.getMainActivity(). The bind
     * completes asynchronously through serviceConnection, and BIND_AUTO_CREATE starts the service
     * if it is not running.
     */
    public void bindPrintService() {
        Intent serviceIntent = new Intent(AppConfig.getInstance().getContext(), AppConfig.getInstance().getMainActivity());
        AppConfig.getInstance().getContext().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Resets the stop flag so an earlier stopSearching does not cancel this new scan. The blocking
     * probes run through handler.post, not on the caller's stack.
     */
    public void loadPrinters(boolean stopIfNotFound, final Callback<List<Printer>> callback) {
        searchStopped = false;
        handler.post(() -> probeLocalPrinters(callback, stopIfNotFound));
    }

    /**
     * Only the subnet loop checks this flag. The first probe and a scan that has already finished
     * are not affected.
     */
    public void stopSearching() {
        searchStopped = true;
    }

    /**
     * Static, so it holds no reference to this PrintManager and reaches the manager through
     * DataManager instead. It is bound to the main looper, so service replies are handled on the
     * main thread. Only codes 2 and 4 are handled; other codes go to the default Handler handling.
     */
    static class PrintMessageHandler extends Handler {
        PrintMessageHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // What gets reported depends on build and result. In non-debug builds, a successful
            // non-web print of any order type except 0 and 3 goes to reportDeliveryCount. A
            // failure is reported through reportPrintCount only for web prints or types 0 and 3.
            // Every other combination sends nothing. Debug builds only mark failed prints through
            // updatePrintCount.
            switch (msg.what) {
                case 2: {
                    int orderType = msg.getData().getInt("template_type");
                    long orderId = msg.getData().getLong("order_id");
                    long taskId = msg.getData().getLong("task_id");
                    boolean isSucceed = msg.getData().getBoolean("is_succeed");
                    boolean isWebPrint = msg.getData().getBoolean("isWebPrint");
                    Logger.logInfoFormat("PrintManager", "PrintEnd:: isSucceed: %s; isWebPrint: %s; orderId: %s; type： %s",
                            isSucceed, isWebPrint, orderId, orderType);
                    if (!AppConfig.isDebug()) {
                        if (isSucceed) {
                            if (!isWebPrint) {
                                if (orderType != 0 && orderType != 3) {
                                    // The task id list arrives as serialized bytes.
                                    // reportDeliveryCount uses it only for orderType 6, where it
                                    // becomes the ids parameter. Since types 0 and 3 are filtered
                                    // out just above, only its cases 4, 5 and 6 can send anything
                                    // from here.
                                    byte[] data = msg.getData().getByteArray("task_ids");
                                    List<Long> taskIds = (List<Long>) SerializeUtil.deserialize(data);
                                    // A null callback means the report's result and errors are not
                                    // passed back to anyone here.
                                    DataManager.getInstance().getPrintManager().reportDeliveryCount(orderId, taskId, orderType, taskIds, null);
                                }
                            }
                        } else {
                            if (isWebPrint || orderType == 0 || orderType == 3) {
                                DataManager.getInstance().getPrintManager().reportPrintCount(orderId, taskId, orderType, null);
                            }
                        }
                    } else {
                        if (!isSucceed) {
                            ManagerRegistry.getInstance().getOfflineOrderManager().updatePrintCount(orderId, false);
                        }
                    }
                    break;
                }
                case 4: {
                    boolean isSucceed = msg.getData().getBoolean("is_succeed");
                    long taskId = msg.getData().getLong("task_id");
                    int errorType = msg.getData().getInt("error_type");
                    // reportRemotePrint turns isSucceed into taskStatus 2 or 3.
                    DataManager.getInstance().getPrintManager().reportRemotePrint(isSucceed, taskId, errorType, null);
                    break;
                }
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    /**
     * On connect, the binder is wrapped as the outgoing Messenger and code 1 is sent at once with
     * replyTo set, so the service knows where to answer. On disconnect, both fields are cleared;
     * ensureServiceBound binds again when asked.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Logger.logInfo("PrintManager", "onServiceConnected");
            serviceMessenger = new Messenger(service);
            serviceBound = true;
            sendToService(1);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            Logger.logInfo("PrintManager", "onServiceDisconnected");
            serviceMessenger = null;
            serviceBound = false;
        }
    };

    /**
     * Binds again only when the flag is false, which happens after a disconnect or after
     * unbindPrintService.
     */
    public void ensureServiceBound() {
        if (!serviceBound) {
            bindPrintService();
        }
    }

    /**
     * Sends code 3 to the service and clears the flag so the next ensureServiceBound binds again.
     * serviceMessenger is left as it is.
     */
    public void unbindPrintService() {
        if (serviceBound) {
            sendToService(3);
            serviceBound = false;
        }
    }

    /**
     * The callback is called without a null check, so it must be non-null. The data it receives is
     * whatever the response carries and may be null; printSettingCallback checks for that.
     */
    public Disposable fetchTemplate(long templateId, final Callback<PrintTemplate> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("templateId", templateId);
        return apiProvider.get().getTemplate(KpOperatorApiManager.create(params))
                .compose(this.transformer())
                .subscribe(templateApiResp -> callback.onSuccess(templateApiResp.data),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * 按照设置仅仅保存当前尺寸的打印机
     */
    public Disposable savePrintSetting(Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        // Each template id is sent only when a cached template exists for it. A type with no
        // cached template is left out of the map, not sent as 0.
        params.put("deviceUuid", SessionManager.getInstance().getDevice().uuid);
        //用户喜好尺寸
        final int defaultTemplateSize = getDefaultMediaSize();
        // Types 0, 3, 4, 5 and 6 use the user's default media size. Example: with default size 1,
        // the sale order id comes from Template_0_1.
        PrintTemplate orderTemplate = getTemplate(0, defaultTemplateSize);
        if (orderTemplate != null) {
            params.put("saleOrderTempId", orderTemplate.templateId);
        }
        PrintTemplate stockOrderTemplate = getTemplate(3, defaultTemplateSize);
        if (stockOrderTemplate != null) {
            params.put("stockOrderTempId", stockOrderTemplate.templateId);
        }
        PrintTemplate transferTemplate = getTemplate(4, defaultTemplateSize);
        if (transferTemplate != null) {
            params.put("transferOrderTempId", transferTemplate.templateId);
        }
        PrintTemplate deliverOrder = getTemplate(5, defaultTemplateSize);
        if (deliverOrder != null) {
            params.put("deliveryOrderTempId", deliverOrder.templateId);
        }
        PrintTemplate pickOrder = getTemplate(6, defaultTemplateSize);
        if (pickOrder != null) {
            params.put("pickOrderTempId", pickOrder.templateId);
        }
        //云打印固定4
        PrintTemplate customerTemplate = getTemplate(10, 4);
        if (customerTemplate != null) {
            params.put("customerFinanceFlowTempId", customerTemplate.templateId);
        }
        PrintTemplate customerTradeTemplate = getTemplate(11, 4);
        if (customerTradeTemplate != null) {
            params.put("customerTradeOrderTempId", customerTradeTemplate.templateId);
        }
        PrintTemplate supplierTradeTemplate = getTemplate(9, 4);
        if (supplierTradeTemplate != null) {
            params.put("supplierFinanceOrderTempId", supplierTradeTemplate.templateId);
        }
        List<PrinterInfo> settings = new ArrayList<>();

        // printModel is sent as 1 when the printer's mode is 0, and as 0 for any other mode.
        Printer kpPrinter = this.getDefaultPrinter();
        if (kpPrinter != null) {
            params.put("printModel", kpPrinter.mode == 0 ? 1 : 0);
            PrinterInfo info = buildPrinterInfo(kpPrinter);
            info.printerType = 1;
            settings.add(info);
        }
        Printer cloudPrinter = this.getDeliverPrinter();
        if (cloudPrinter != null) {
            PrinterInfo info = buildPrinterInfo(cloudPrinter);
            info.printerType = 3;
            settings.add(info);
        }
        PrinterAddress bluetoothPrinterAddress = this.getBluetoothPrinterInfo();
        if (bluetoothPrinterAddress != null) {
            PrinterInfo info = new PrinterInfo();
            String shownName = bluetoothPrinterAddress.shownName;
            settings.add(info);
        }
        params.put("printerTypeItems", settings);

        // Uses subscribeOn and observeOn directly instead of transformer(). A null callback is
        // allowed on success.
        return apiProvider.get().saveDevicePrintSetting(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(voidResp -> {
                    if (callback != null) {
                        callback.onSuccess(voidResp);
                    }
                }, new SimpleErrorConsumer(callback, null));
    }

    private void notifyPrintSettingDone(Callback<ApiVoidResp> callback, ApiVoidResp response) throws Exception {
        notifyCallback(callback, response);
    }

    /**
     * The returned PrinterInfo still has printerType 0; savePrintSetting sets the real type right
     * after this call.
     */
    public PrinterInfo buildPrinterInfo(Printer printer) {
        PrinterInfo info = new PrinterInfo();
        if (getDefaultPrinterType() == 2) {
            String printerName = printer.addr + ":" + printer.port;
        } else {
            String printerName = printer.name;
        }
        return info;
    }

    /**
     * The stored default type picks the key: 1 is the Bluetooth printer, 2 the Wi-Fi printer, and
     * any other type gives null. With no stored type the default is 2.
     */
    public Printer getDefaultPrinter() {
        return getPrinterByType(getDefaultPrinterType());
    }

    /**
     * A setting type of 0 returns the delivery cloud template and any other value returns the
     * delivery template type, matching the 0 and 1 meanings documented on getPrintSettingType.
     */
    public PrintTemplate getCurrentPrintTemplate() {
        if (this.getPrintSettingType() == 0) {
            return getDeliverPrintTemplate();
        } else {
            return getDeliverTemplateType();
        }
    }

    /**
     * 根据尺寸筛选
     */
    public List<PrintTemplate> filterTemplates(List<PrintTemplate> originalList, int type, int size) {
        // Builds a new list, so the input list is never reordered. When nothing matches, the
        // result is an empty list, never null, sorted newest first.
        List<PrintTemplate> currentList = new ArrayList<>();
        Iterator<PrintTemplate> iterator = originalList.iterator();
        while (iterator.hasNext()) {
            PrintTemplate template = iterator.next();
            if (template.mediaSize == size && template.type == type) {
                currentList.add(template);
            }
        }
        Collections.sort(currentList, createTimeComparator);
        return currentList;
    }

    /**
     * Never returns null. A missing stored value and any type without a key, for example 15, both
     * give a fresh TemplateSetting. Because storeTemplateSetting ignores those same types, changes
     * made to such a fresh object are not persisted.
     */
    public TemplateSetting getTemplateSetting(int type) {
        TemplateSetting setting = new TemplateSetting();
        switch (type) {
            case 0:
                setting = LocalManager.getInstance().getObject("local.order.template.setting", TemplateSetting.class);
                break;
            case 3:
                setting = LocalManager.getInstance().getObject("local.stockorder.template.setting", TemplateSetting.class);
                break;
            case 10:
                setting = LocalManager.getInstance().getObject("local.finance.new.template.setting", TemplateSetting.class);
                break;

            case 11:
                setting = LocalManager.getInstance().getObject("local.finance.order.template.setting", TemplateSetting.class);
                break;
            case 9:
                setting = LocalManager.getInstance().getObject("local.supplier.finance.template.setting", TemplateSetting.class);
                break;
            case 4:
                setting = LocalManager.getInstance().getObject("local.transfer.template.setting", TemplateSetting.class);
                break;
            case 5:
                setting = LocalManager.getInstance().getObject("local.delivery.template.setting", TemplateSetting.class);
                break;
            case 6:
                setting = LocalManager.getInstance().getObject("local.pickorder.template.setting", TemplateSetting.class);
                break;
            default:
                break;
        }
        setting = (setting == null) ? new TemplateSetting() : setting;
        return setting;
    }

    /**
     * Only the server copy is saved. The locally selected cloud label template is not updated
     * here.
     */
    public Disposable saveCloudLabelTemplate(LabelPrintTemplate cloudLabelTemplate, Callback<ApiVoidResp> callback) {
        KpOperatorApi kpApi = apiProvider.get();
        return kpApi.addOrUpdateCloudTemplate(cloudLabelTemplate)
                .compose(this.transformer())
                .subscribe(response -> {
                            notifyPrintSettingDone(callback, response);
                        },
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Uses the same eight keys as getTemplateSetting. A setting for any other type is silently not
     * saved.
     */
    public void storeTemplateSetting(int type, TemplateSetting setting) {
        switch (type) {
            case 0:
                LocalManager.getInstance().saveObject("local.order.template.setting", setting);
                break;
            case 3:
                LocalManager.getInstance().saveObject("local.stockorder.template.setting", setting);
                break;

            case 10:
                LocalManager.getInstance().saveObject("local.finance.new.template.setting", setting);
                break;
            case 11:
                LocalManager.getInstance().saveObject("local.finance.order.template.setting", setting);
                break;
            case 9:
                LocalManager.getInstance().saveObject("local.supplier.finance.template.setting", setting);
                break;
            case 4:
                LocalManager.getInstance().saveObject("local.transfer.template.setting", setting);
                break;
            case 5:
                LocalManager.getInstance().saveObject("local.delivery.template.setting", setting);
                break;
            case 6:
                LocalManager.getInstance().saveObject("local.pickorder.template.setting", setting);
                break;
            default:
                break;
        }
    }

    private void notifyDeliveryPrintDone(Callback<ApiVoidResp> callback, ApiVoidResp response) throws Exception {
        notifyCallback(callback, response);
    }

    /**
     * On success the response goes unchanged to the callback; errors go through
     * SimpleErrorConsumer.
     */
    public Disposable printTransferOrder(CloudPrintOrderReq printReq, Callback<ApiVoidResp> callback) {
        KpOperatorApi kpApi = apiProvider.get();
        return kpApi.cloudPrintTransferOrder(printReq)
                .compose(this.transformer())
                .subscribe(response -> {
                            notifyCloudPrintDone(callback, response);
                        },
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Local cleanup happens only after the server deletion succeeds. On error, the cached template
     * and the setting remain unchanged.
     */
    public Disposable deleteTemplate(PrintTemplate template, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("templateId", template.templateId);
        KpOperatorApi api = apiProvider.get();
        return api.delTemplate(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe(response -> {
                    removeTemplate(template, callback, response);
                }, new SimpleErrorConsumer(callback));
    }

    private void handleDeliverInfo(Callback<List<String>> callback, ApiResp<List<String>> data) throws Exception {
        notifyCallback(callback, data.data);
    }

    /**
     * The print count is sent as printNumber and the delivery id as orderId. The callback receives
     * the list of strings from the response.
     */
    public Disposable getDeliverPrintInfo(long deliverId, int printCount, long templateId, int printType, Callback<List<String>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("printNumber", printCount);
        params.put("orderId", deliverId);
        params.put("templateId", templateId);
        params.put("type", printType);

        KpOperatorApi kpApi = apiProvider.get();
        return kpApi.getDeliverPrintInfo(KpOperatorApiManager.create(params)).compose(transformer()).subscribe(response -> {
            handleDeliverInfo(callback, response);
        }, new SimpleErrorConsumer(callback));
    }

    private void notifyCloudTemplateDeleted(Callback<ApiVoidResp> callback, ApiVoidResp response) throws Exception {
        notifyCallback(callback, response);
    }

    /**
     * Only the server template is deleted; the local cloud label selection keeps the deleted
     * template until fetchCloudTemplates with storeAndSelect chooses another one.
     */
    public Disposable deleteCloudTemplate(LabelPrintTemplate template, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("templateId", template.templateId);
        KpOperatorApi api = apiProvider.get();
        return api.deleteCloudTemplate(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe(response -> {
                    notifyCloudTemplateDeleted(callback, response);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Stored as text with a default of "4". Sizes 0 to 4 are used throughout; getTemplateHtmlName
     * maps 0, 1, 2 and 4 to page widths.
     */
    public int getDefaultMediaSize() {
        return Integer.parseInt(LocalManager.getInstance().getStringOrDefault("local.default.template.size", "4"));
    }

    public void setDefaultMediaSize(int size) {
        LocalManager.getInstance().saveString("local.default.template.size", "" + size);
    }

    public Printer getPrinterByType(int type) {
        Printer printer = null;
        switch (type) {
            case 1:
                printer = LocalManager.getInstance().getObject("local.default.bt.printer", Printer.class);
                break;
            case 2:
                printer = LocalManager.getInstance().getObject("local.default.wifi.printer", Printer.class);
                break;
            default:
                break;
        }
        return printer;
    }

    /**
     * Saves the printer under the key for its type, then makes that type the default. A printer of
     * any type other than 1 or 2 is not saved, yet its type still becomes the default, and
     * getDefaultPrinter then returns null.
     */
    public void setDefaultPrinter(Printer printer) {
        switch (printer.type) {
            case 1:
                LocalManager.getInstance().saveObject("local.default.bt.printer", printer);
                break;
            case 2:
                LocalManager.getInstance().saveObject("local.default.wifi.printer", printer);
                break;
        }
        setDefaultPrinterType(printer.type);
    }

    public int getDefaultPrinterType() {
        return Integer.parseInt(LocalManager.getInstance().getStringOrDefault("local.default.printer.type", "2"));
    }

    /**
     * Delivery printing keeps its own type and printer keys, separate from the default printer.
     */
    public Printer getDeliverPrinter() {
        return getLocalDeliverPrinter(getDeliverLocalPrintType());
    }

    /**
     * Any type other than 7, 2 and 18 reads the key written by storeTemplate and gives null when
     * nothing is cached. savePrintSetting depends on that null to leave a parameter out.
     */
    public PrintTemplate getTemplate(int type, int size) {
        if (type == 7) {
            return createReceiptListTemplate();
        }
        if (type == 2) {
            return createReceiptTemplate();
        }
        if (type == 18) {
            return createFixedTemplate();
        }
        return LocalManager.getInstance().getObject("Template_" + type + "_" + size, PrintTemplate.class);
    }

    /**
     * Trace: types 0, 3, 4, 5 and 6 use the media size, so type 5 with size 1 gives
     * "template_w80mm_v2.html", and size 3 gives "_v2.html". Types 10, 11 and 9 give
     * "template_finance_list.html", type 7 gives "template_receipt_list.html", type 2 gives
     * "template_receipt.html", and every other type gives ".html".
     */
    public String getTemplateHtmlName(PrintTemplate template) {
        int type = template.getType();
        String name = "template_finance_list";
        String sizeName = "";
        if (type != 0 && template.getType() != 3 && template.getType() != 4 && template.getType() != 5
                && template.getType() != 6) {
            if (template.getType() != 10 && template.getType() != 11 && template.getType() != 9) {
                name = template.getType() == 7 ? "template_receipt_list"
                        : template.getType() == 2 ? "template_receipt" : "";
            }
        } else {
            switch (template.getMediaSize()) {
                case 0:
                    sizeName = "template_w58mm";
                    break;
                case 1:
                    sizeName = "template_w80mm";
                    break;
                case 2:
                    sizeName = "template_w120mm";
                    break;
                case 4:
                    sizeName = "template_w241mm";
                    break;
                default:
                    break;
            }
            name = sizeName + "_v2";
        }
        return String.format("%s.html", name);
    }

    public Disposable pushRemotePrintRequest(RemotePrintReq request, Callback<ApiVoidResp> callback) {
        // corpId and taskSenderId are always overwritten with the current corporation and staff,
        // whatever the caller set.
        request.corpId = corpProvider.get().getCorpId();
        request.taskSenderId = SessionManager.getInstance().getStaffId();
        return apiProvider.get().pushRemotePrint(request)
                .compose(this.transformer())
                .subscribe(response -> {
                    // The confirmation toast appears only for printModel 0 and only when no
                    // callback takes over the success handling.
                    if (request.printModel == 0 && callback == null) {
                        ToastUtils.showShortToastRes(R.string.remote_printer_has_received_the_print_signal);
                    }
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }, new SimpleErrorConsumer(callback));

    }

    /**
     * May return null when no Bluetooth printer is stored; savePrintSetting checks for that.
     */
    public PrinterAddress getBluetoothPrinterInfo() {
        return PrinterInfoStore.loadPrinter(AppConfig.getInstance().getContext());
    }

    public int getDeliverLocalPrintType() {
        return Integer.parseInt(LocalManager.getInstance().getStringOrDefault("local.deliver.local.print.type", "2"));
    }

    /**
     * 1 reads the delivery Bluetooth printer and 2 the delivery Wi-Fi printer; any other type
     * returns null.
     */
    public Printer getLocalDeliverPrinter(int type) {
        switch (type) {
            case 1:
                return LocalManager.getInstance().getObject("local.deliver.local.bt.printer", Printer.class);
            case 2:
                return LocalManager.getInstance().getObject("local.deliver.local.wifi.printer", Printer.class);
            default:
                break;
        }
        return null;
    }

    /**
     * 获取当前选中的业务云打印机
     *
     * @return CloudPrinter
     */
    public CloudPrinter getServicePrinter() {
        return LocalManager.getInstance().getObjectWithScope("local.service.printer", CloudPrinter.class, false);
    }

    /**
     * 设置当前选中的业务云打印机
     *
     * @param cloudPrinter CloudPrinter
     */
    public void setServicePrinter(CloudPrinter cloudPrinter) {
        // Passing null is how onRemoteDeviceDeleted and unbindMissingCloudPrinters drop this
        // selection.
        LocalManager.getInstance().saveObjectWithScope("local.service.printer", cloudPrinter, false);
    }

    /**
     * 获取当前选中的云打印机
     *
     * @return CloudPrinter
     */
    public CloudPrinter getDeliverCloudPrinter() {
        return LocalManager.getInstance().getObjectWithScope("local.deliver.cloud.printer", CloudPrinter.class, false);
    }

    /**
     * 设置当前选中的云打印机
     *
     * @param cloudPrinter CloudPrinter
     */
    public void setDeliverCloudPrinter(CloudPrinter cloudPrinter) {
        LocalManager.getInstance().saveObjectWithScope("local.deliver.cloud.printer", cloudPrinter, false);
    }

    /**
     * 获取当前选中的云标签打印机
     *
     * @return CloudPrinter
     */
    public CloudPrinter getLabelServicePrinter() {
        return LocalManager.getInstance().getObjectWithScope("local.label.service.printer", CloudPrinter.class, false);
    }

    /**
     * 设置当前选中的云标签打印机
     *
     * @param cloudPrinter CloudPrinter
     */
    public void setLabelServicePrinter(CloudPrinter cloudPrinter) {
        LocalManager.getInstance().saveObjectWithScope("local.label.service.printer", cloudPrinter, false);
    }

    /**
     * 获取配送单配送信息云托管单据
     */
    public PrintTemplate getDeliverPrintTemplate() {
        return LocalManager.getInstance().getObjectWithScope("local.deliver.print.cloud.template", PrintTemplate.class, false);
    }

    /**
     * 获取配送单配送信息打印模板
     */
    public PrintTemplate getDeliverTemplateType() {
        return LocalManager.getInstance().getObjectWithScope("local.deliver.print.template.type", PrintTemplate.class, false);
    }

    /**
     * 设置配送单配送信息打印模板
     */
    public void setDeliverCloudTemplate(PrintTemplate cloudTemplate) {
        LocalManager.getInstance().saveObjectWithScope("local.deliver.print.cloud.template",
                cloudTemplate, false);
    }

    /**
     * 设置配送单配送信息打印模板
     */
    public void setDeliverTemplateType(PrintTemplate template) {
        LocalManager.getInstance().saveObjectWithScope("local.deliver.print.template.type",
                template, false);
    }

    /**
     * 设置配送单本地打印机类型
     *
     * @param printType 1 蓝牙，2 WiFi
     */
    public void setDeliverLocalPrintType(int printType) {
        LocalManager.getInstance().saveObject("local.deliver.local.print.type", printType);
    }

    /**
     * Mirrors setDefaultPrinter but with the delivery keys, so the default choice and the delivery
     * choice can point to different printers.
     */
    public void setDeliverLocalPrinter(Printer printer) {
        switch (printer.type) {
            case 1:
                LocalManager.getInstance().saveObject("local.deliver.local.bt.printer", printer);
                break;
            case 2:
                LocalManager.getInstance().saveObject("local.deliver.local.wifi.printer", printer);
                break;
        }
        setDeliverLocalPrintType(printer.type);
    }

    /**
     * 获取获取配送单配送信息打印类型
     *
     * @return 0 云打印机，1 本地打印机
     */
    public int getPrintSettingType() {
        // With nothing stored the type reads as 0, the cloud printer.
        String result = LocalManager.getInstance().getStringOrDefaultWithScope("local.deliver.print.setting.type", false, String.valueOf(0));
        return Integer.parseInt(result);
    }

    /**
     * 设置配送单配送信息打印类型
     *
     * @param printType 0 云打印机，1 本地打印机
     */
    public void setDeliverPrintSettingType(int printType) {
        LocalManager.getInstance().saveObjectWithScope("local.deliver.print.setting.type", printType, false);
    }

    public void setDefaultPrinterType(int defaultPrinterType) {
        LocalManager.getInstance().saveObject("local.default.printer.type", defaultPrinterType);
    }


    /**
     * 绑定云打印机
     *
     * @param bindCloudPrinterReq
     * @param callback
     */
    public Disposable bindCloudPrinter(BindCloudPrinterReq bindCloudPrinterReq, Callback<ApiVoidResp> callback) {
        // The callback must be non-null, because the method reference callback::onSuccess is
        // evaluated when this line runs and a null callback throws at once.
        return apiProvider.get().bindRemoteDevice(bindCloudPrinterReq)
                .compose(transformer()).subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    /**
     * 解除(删除)云打印机
     *
     * @param deviceId long
     * @param callback
     */
    public Disposable deleteRemoteDevice(long deviceId, Callback<ApiVoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        KpOperatorApi kpApi = apiProvider.get();
        return kpApi.deleteRemoteDevice(KpOperatorApiManager.create(params))
                .compose(this.transformer())
                .subscribe(response -> {
                    onRemoteDeviceDeleted(deviceId, callback, response);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * One device can be selected in several roles at once, so each of the three selections is
     * checked and cleared on its own. The callback is called without a null check.
     */
    private void onRemoteDeviceDeleted(long deviceId, Callback<ApiVoidResp> callback, ApiVoidResp response) throws Exception {
        //解绑成功，检查当前选中的云打印机设备是否存在，存在则删除
        CloudPrinter servicePrinter = getServicePrinter();
        if (servicePrinter != null && servicePrinter.deviceId == deviceId) {
            //把业务的云打印机删除
            setServicePrinter(null);
        }

        CloudPrinter labelServicePrinter = getLabelServicePrinter();
        if (labelServicePrinter != null && labelServicePrinter.deviceId == deviceId) {
            //把标签的云打印机删除
            setLabelServicePrinter(null);
        }
        CloudPrinter deliverCloudPrinter = getDeliverCloudPrinter();
        if (deliverCloudPrinter != null && deliverCloudPrinter.deviceId == deviceId) {
            //把其他的云打印机删除
            setDeliverCloudPrinter(null);
        }
        callback.onSuccess(response);
    }

    /**
     * 根据设备号查询云打印机
     *
     * @param deviceNo 设备号
     * @param callback
     * @return
     */
    public Disposable findCloudPrinter(String deviceNo, Callback<CloudPrinter> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceNo", deviceNo);
        KpOperatorApi api = apiProvider.get();
        return api.findCloudPrinter(KpOperatorApiManager.create(params))
                .compose(this.transformer())
                .subscribe(response -> {
                    if (callback != null) {
                        callback.onSuccess(response.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * 获取云打印机列表
     *
     * @param devicePrintType 为空则获取所有的(1.业务打印, 2.标签打印, 3.送货单打印)
     * @param printerType     1.业务打印机, 2.标签打印机, 3.送货单打印机，为空则都获取,再按照printerType过滤
     * @param callback
     * @return
     */
    public Disposable fetchCloudPrinters(Integer devicePrintType, Integer printerType, Callback<List<CloudPrinter>> callback) {
        // devicePrintType filters on the server side. printerType is used only locally, to decide
        // which of the selections unbindMissingCloudPrinters may clear.
        HashMap<String, Object> params = new HashMap<>();
        params.put("devicePrintType", devicePrintType);
        KpOperatorApi kpApi = apiProvider.get();
        return kpApi.getCloudPrinterList(KpOperatorApiManager.create(params))
                .compose(this.transformer())
                .subscribe(response -> {
                    handleCloudPrinters(printerType, callback, response);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Clears a selected printer whose deviceId is missing from the list, but only when deviceType
     * is null or matches that role: 1 service, 2 label, 3 delivery. Example: a service printer
     * with id 7, a list holding 3 and 9, and deviceType 2 keep the service printer; with
     * deviceType null it is cleared. An empty list clears every selection in scope.
     */
    private void unbindMissingCloudPrinters(Integer deviceType, List<CloudPrinter> printers) {
        CloudPrinter servicePrinter = getServicePrinter();
        CloudPrinter labelServicePrinter = getLabelServicePrinter();
        CloudPrinter deliverCloudPrinter = getDeliverCloudPrinter();
        if (servicePrinter == null && labelServicePrinter == null && deliverCloudPrinter == null) {
            return;
        }
        boolean findServiceDevice = false, findLabelServiceDevice = false, findDeliverCloudPrinter = false;
        for (int i = 0; i < printers.size(); i++) {
            if (servicePrinter != null && servicePrinter.deviceId == printers.get(i).deviceId) {
                findServiceDevice = true;
            }
            if (labelServicePrinter != null && labelServicePrinter.deviceId == printers.get(i).deviceId) {
                findLabelServiceDevice = true;
            }
            if (deliverCloudPrinter != null && deliverCloudPrinter.deviceId == printers.get(i).deviceId) {
                findDeliverCloudPrinter = true;
            }
        }
        if (!findServiceDevice && servicePrinter != null) {
            if (deviceType == null || deviceType == 1) {
                setServicePrinter(null);
            }
        }
        if (!findLabelServiceDevice && labelServicePrinter != null) {
            if (deviceType == null || deviceType == 2) {
                setLabelServicePrinter(null);
            }
        }
        if (!findDeliverCloudPrinter && deliverCloudPrinter != null) {
            if (deviceType == null || deviceType == 3) {
                setDeliverCloudPrinter(null);
            }
        }
    }

    private Disposable getTransferOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        return apiProvider.get().getTransferOrderPicJson(webPrinter)
                .subscribeOn(scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // The callback is called without a null check; the same holds for the other
                    // picture requests below.
                    callback.onSuccess(v.data);
                }, new SimpleErrorConsumer(callback));
    }

    public Disposable genProductLabel(GenPrintLabelRequest request, Callback<List<LabelPrintData>> callback) {
        // printerType 2 selects the V2 label endpoint; every other value uses the original one.
        return (request.printerType == 2 ? apiProvider.get().genProductLabelV2(request)
                : apiProvider.get().genProductLabel(request))
                .subscribeOn(scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(labelPrintDataApiRespList -> {
                    handleLabelPrintData(callback, labelPrintDataApiRespList);
                }, new SimpleErrorConsumer(callback));
    }

    private Disposable getStockOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        return apiProvider.get().getStockOrderPicJson(webPrinter)
                .subscribeOn(scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    callback.onSuccess(v.data);
                }, new SimpleErrorConsumer(callback));
    }

    public Disposable getOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        return apiProvider.get().getOrderPicJson(webPrinter)
                .subscribeOn(scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    callback.onSuccess(v.data);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Bill types 0 and 13 share the order picture endpoint. Any unlisted type returns null without
     * starting a request, so the callback is never called.
     */
    public Disposable getPicByType(int billType, WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        switch (billType) {
            case 0:
            case 13:
                return getOrderPic(webPrinter, callback);
            case 3:
                return getStockOrderPic(webPrinter, callback);
            case 4:
                return getTransferOrderPic(webPrinter, callback);
            case 5:
                return getDeliveryOrderPic(webPrinter, callback);
        }
        return null;
    }

    /**
     * Uses KpOperatorApiManager directly instead of apiProvider.
     */
    public Disposable getFinancePic(long templateId, FinanceFlowPageRequest request, Callback<WebPrintBase64Res> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", request.customerId);
        params.put("endTime", request.endTime);
        params.put("startTime", request.startTime);
        params.put("sortDirection", request.sortDirection);
        params.put("templateId", templateId);
        params.put("printer", "app_screenshots");
        params.put("language", LocaleUtils.getLocaleCode());
        // flowType 0 gives 2 with counteractDetail and 1 without it; any other flowType gives 4
        // with includeDetail and 3 without it. Example: flowType 1 with includeDetail true sends
        // type 4.
        params.put("type", request.flowType == 0 ? (request.counteractDetail ? 2 : 1) : (request.includeDetail ? 4 : 3));
        return ((KpOperatorApi) KpOperatorApiManager.getInstance().getKpApi())
                .getFinancePicJson(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    callback.onSuccess(v.data);
                }, new SimpleErrorConsumer(callback));
    }

    private void notifyDeliverDone(Callback<ApiVoidResp> callback, ApiVoidResp voidResp) throws Exception {
        notifyCallback(callback, voidResp);
    }

    /**
     * 交货单单据打印
     *
     * @param orderId     单据Id
     * @param printNumber 打印次数
     * @param deviceId    打印机ID
     * @param templateId  模板id
     * @param callback    回调
     */
    public Disposable deliverCloudPrint(long orderId, int printNumber, long deviceId,
                                  long templateId, Callback<ApiVoidResp> callback) {
        // Starts from the base map supplied by paramsProvider and adds the order, count, template
        // and device. systemType is always 0.
        Map<String, Object> params = paramsProvider.get();
        params.put("printNumber", printNumber);
        params.put("orderId", orderId);
        params.put("templateId", templateId);
        params.put("deviceId", deviceId);
        params.put("systemType", 0);
        KpOperatorApi api = apiProvider.get();
        return api.deliverCloudPrint(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe(response -> {
                    notifyDeliverDone(callback, response);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Success report for a finished print. Example: orderType 5 with deliverId 42 sends orderId
     * 42, type 2, printCountType 0 and ids [42]. Type 6 sends the task id list as ids instead.
     * Types 0 and 3 use type 0, and 0 also sends taskId. Any other type returns null and sends
     * nothing.
     */
    public Disposable reportDeliveryCount(long deliverId, long taskId, int orderType, List<Long> taskIds, final Callback<VoidResp> callback) {
        KpOperatorApi api = apiProvider.get();
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", deliverId);
        io.reactivex.Observable observable = null;
        switch (orderType) {
            case 0:
                params.put("type", 0);
                params.put("taskId", taskId);
                observable = api.reportOrderPrintCount(KpOperatorApiManager.create(params));
                break;
            case 3:
                params.put("type", 0);
                observable = api.reportStockPrint(KpOperatorApiManager.create(params));
                break;
            case 4:
                params.put("type", 0);
                observable = api.reportTransferPrintCount(KpOperatorApiManager.create(params));
                break;
            case 5:
                params.put("type", 2);
                params.put("printCountType", 0);
                params.put("ids", Collections.singletonList(deliverId));
                observable = api.reportDeliveryPrintCount(KpOperatorApiManager.create(params));
                break;
            case 6:
                params.put("type", 1);
                params.put("ids", taskIds);
                params.put("printCountType", 0);
                observable = api.reportDeliveryPrintCount(KpOperatorApiManager.create(params));
                break;
            default:
                break;
        }

        Disposable subscription = null;
        if (observable != null) {
            subscription = observable.subscribeOn(scheduler)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> {
                        if (callback != null) {
                            // The callback always gets VoidResp.DEFAULT, not the server response.
                            callback.onSuccess(VoidResp.DEFAULT);
                        }
                    }, new SimpleErrorConsumer(callback));
        }
        return subscription;
    }

    /**
     * Failure counterpart of reportDeliveryCount: cases 0, 3 and 4 send type 1, and case 5 sends
     * printCountType 1. Only here, type 17 goes to the in-stock report, and type 18 sends the
     * order id as stockInventorySheetId along with the session's staff id. Types 6 and any other
     * type send nothing and return null.
     */
    private Disposable reportPrintCount(long orderId, long taskId, int orderType, Callback<VoidResp> callback) {
        KpOperatorApi api = apiProvider.get();
        Disposable subscription = null;
        io.reactivex.Observable observable = null;
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        switch (orderType) {
            case 0:
                params.put("type", 1);
                params.put("taskId", taskId);
                observable = api.reportOrderPrintCount(KpOperatorApiManager.create(params));
                break;
            case 3:
                params.put("type", 1);
                observable = api.reportStockPrint(KpOperatorApiManager.create(params));
                break;
            case 4:
                params.put("type", 1);
                observable = api.reportTransferPrintCount(KpOperatorApiManager.create(params));
                break;

            case 5:
                params.put("type", 2);
                params.put("printCountType", 1);
                params.put("ids", Collections.singletonList(orderId));
                observable = api.reportDeliveryPrintCount(KpOperatorApiManager.create(params));
                break;
            case 17:
                params.put("type", 1);
                observable = api.reportInStockPrint(KpOperatorApiManager.create(params));
                break;
            case 18:
                params.put("staffId", SessionManager.getInstance().getSession().getStaffId());
                params.put("stockInventorySheetId", orderId);
                params.put("type", 1);
                observable = api.stockInventoryAddPrintCount(KpOperatorApiManager.create(params));
                break;
        }

        if (observable != null) {
            subscription = observable.subscribeOn(scheduler)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> {
                        if (callback != null) {
                            callback.onSuccess(VoidResp.DEFAULT);
                        }
                    }, new SimpleErrorConsumer(callback));
        }

        return subscription;
    }

    /**
     * 远程打印结果上报
     *
     * @param isSucceed
     * @param taskId
     * @param errorType
     * @param callback
     * @return
     */
    public Disposable reportRemotePrint(boolean isSucceed, long taskId, int errorType, Callback<ApiVoidResp> callback) {
        Logger.logInfoFormat("PrintManager", "RemotePrint:isSucceed: %b; taskId: %d; errorType: %d", isSucceed, taskId, errorType);
        Map<String, Object> params = new HashMap<>();
        // errorType is sent unchanged with the task id.
        params.put("taskStatus", isSucceed ? 2 : 3);
        params.put("taskId", taskId);
        params.put("failType ", errorType);
        KpOperatorApi api = apiProvider.get();
        return api.reportRemotePrint(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Slot 0 selects the cloud label template in handleLabelTemplates.
     */
    private void handleCloudTemplates(boolean storeAndSelect, Callback<List<LabelPrintTemplate>> callback, ApiRespList<LabelPrintTemplate> data) throws Exception {
        handleLabelTemplates(0, storeAndSelect, data, callback);
    }

    public Disposable fetchCloudTemplates(boolean storeAndSelect, Callback<List<LabelPrintTemplate>> callback) {
        return apiProvider.get().getCloudTemplateList(KpOperatorApiManager.create(new HashMap<>()))
                .compose(this.transformer())
                .subscribe(response -> {
                    handleCloudTemplates(storeAndSelect, callback, response);
                }, new SimpleErrorConsumer(callback));
    }

    private Disposable getDeliveryOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        return apiProvider.get().getDeliveryOrderPicJson(webPrinter)
                .subscribeOn(scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    callback.onSuccess(v.data);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Only corpId is filled in here. Unlike pushRemotePrintRequest, taskSenderId is not set.
     */
    public Disposable pushFinancePrint(FinanceCloudPrintReq request, Callback<ApiVoidResp> callback) {
        request.corpId = corpProvider.get().getCorpId();
        return apiProvider.get().pushRemoteFinancePrint(request)
                .compose(this.transformer())
                .subscribe(response -> {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }, new SimpleErrorConsumer(callback));

    }

    /**
     * Delegates so that corpId and taskSenderId are filled in by pushRemotePrintRequest. All other
     * request fields keep their defaults.
     */
    public Disposable pushRemotePrint(long orderId, int orderType, Callback<ApiVoidResp> callback) {
        RemotePrintReq request = new RemotePrintReq();
        request.orderId = orderId;
        request.orderType = orderType;
        return pushRemotePrintRequest(request, callback);
    }


    /**
     * transform runs in the map stage of fetchTemplateList, after subscribeOn(scheduler) and
     * before observeOn(main), so the default slots are assigned and the cached copies refreshed
     * before onSuccess runs. onSuccess fetches the KP6 setting only while its flag is not yet
     * "true". Errors are ignored.
     */
    void fetchTemplatesAndSetup() {
        fetchTemplateList(new TransformCallback<List<PrintTemplate>>() {
            @Override
            public List<PrintTemplate> transform(List<PrintTemplate> printTemplateList) {
                 setupTemplates(printTemplateList);
                 dispatchTemplates(printTemplateList);
                 return printTemplateList;
            }

            @Override
            public void onSuccess(List<PrintTemplate> printTemplateList) {
                //代表初始化信息没有获取成功
                if (Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault("local.kp6.print.setting", false + "")) == false) {
                    fetchKp6PrintSetting(printSettingCallback);
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * 标签打印设置
     */
    public void setLabelPrintSettingType(int printType) {
        LocalManager.getInstance().saveObjectWithScope("local.label.print.setting.type", printType, false);
    }

    /**
     * 获取标签打印设置
     *
     * @return
     */
    public int getLabelPrintSettingType() {
        // When no value is stored, it picks 0 if a cloud label printer is selected and 1
        // otherwise, then saves that choice. Later changes to the label printer do not alter the
        // saved value.
        String result = LocalManager.getInstance().getStoredString("local.label.print.setting.type", false);
        if (TextUtils.isEmpty(result)) {
            int defaultType;
            if (this.getLabelServicePrinter() == null) {
                defaultType = 1;
            } else {
                defaultType = 0;
            }
            this.setLabelPrintSettingType(defaultType);
            return defaultType;
        }
        return Integer.parseInt(result);
    }

    /**
     * Debug builds read the corporation setting through ManagerRegistry; other builds read it
     * through DataManager.
     */
    public int getMiniBarcodeType() {
        if (AppConfig.isDebug()) {
            return ManagerRegistry.getInstance().getCorpManager().getCorpSetting().getMiniBarcodeType();
        }
        return DataManager.getInstance().getCorporationManager().getCorpSetting().getMiniBarcodeType();
    }

    public Disposable fetchStoreTemplates(Callback<List<PrintTemplate>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        KpOperatorApi api = apiProvider.get();
        return api.getCloudStoreTemplateList(KpOperatorApiManager.create(params)).compose(transformer())
                .subscribe(response -> {
                    handleStoreTemplates(callback, response);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * The two fields are only overwritten, never reset. A response with no size 4 template keeps
     * the previous largeTemplate, and the same holds for smallTemplate.
     */
    private void handleStoreTemplates(Callback<List<PrintTemplate>> callback, ApiRespList<PrintTemplate> response) throws Exception {
        Iterator<PrintTemplate> iterator = response.data.iterator();
        while (iterator.hasNext()) {
            PrintTemplate template = iterator.next();
            if (template.mediaSize == 4) {
                largeTemplate = template;
            } else {
                smallTemplate = template;
            }
        }
        if (callback != null) {
            callback.onSuccess(response.data);
        }
    }

    /**
     * The callback receives the Long carried in the response data and must be non-null.
     */
    public Disposable savePreview(PrintTemplate template, Callback<Long> callback) {
        return apiProvider.get().savePreviewTemplate(template)
                .compose(this.transformer())
                .subscribe(response -> {
                    callback.onSuccess(response.data);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Only the server copy is saved; the local cache and the TemplateSetting are not updated with
     * the returned template.
     */
    public Disposable saveTemplate(PrintTemplate template, Callback<PrintTemplate> callback) {
        return apiProvider.get().saveTemplate(template)
                .compose(this.transformer())
                .subscribe(response -> {
                    callback.onSuccess((PrintTemplate) response.data);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Slot 1 selects the local label template in handleLabelTemplates.
     */
    private void handleLocalLabelTemplates(boolean storeAndSelect, Callback<List<LabelPrintTemplate>> callback, ApiRespList<LabelPrintTemplate> data) throws Exception {
        handleLabelTemplates(1, storeAndSelect, data, callback);
    }

    public LabelPrintTemplate getCloudLabelTemplate() {
        return LocalManager.getInstance().getObject("local.label.print.cloud.template",
                LabelPrintTemplate.class);
    }

    public LabelPrintTemplate getLocalLabelTemplate() {
        return LocalManager.getInstance().getObject("local.label.print.local.template",
                LabelPrintTemplate.class);
    }

    public Disposable fetchLocalLabelTemplates(boolean storeAndSelect, Callback<List<LabelPrintTemplate>> callback) {
        return apiProvider.get().getLocalLabelTemplateList(KpOperatorApiManager.create(new HashMap<>()))
                .compose(this.transformer())
                .subscribe(response -> {
                    handleLocalLabelTemplates(storeAndSelect, callback, response);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Legacy label template selection, stored under its own key and maintained only by
     * handleOldLabelTemplates.
     */
    public OldLabelPrintTemplate getOldLabelTemplate() {
        return LocalManager.getInstance().getObject("local.label.print.template.type",
                OldLabelPrintTemplate.class);
    }

    /**
     * 回调为 TransformCallback 时，在后台线程先转换列表数据
     */
    static ApiRespList applyTransform(Callback callback, ApiRespList response) throws Exception {
        // Only a TransformCallback replaces the list, and it does so in place on the response
        // object. Other callbacks get the response unchanged.
        if (callback instanceof TransformCallback) {
            response.data = (List) ((TransformCallback) callback).transform(response.data);
        }
        return response;
    }

    public Disposable fetchTemplateList(Callback<List<PrintTemplate>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        KpOperatorApi api = apiProvider.get();
        // Operator order sets the threads: subscribeOn(scheduler) runs the request and the map
        // step there, and observeOn(main) moves only the final delivery to the main thread.
        return api.getTemplateList(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .map(response -> applyTransform(callback, response))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (callback != null) {
                        callback.onSuccess(response.data);
                    }
                }, new SimpleErrorConsumer(callback, !AppConfig.isDebug()));
    }

    /**
     * On success the response goes unchanged to the callback; errors go through
     * SimpleErrorConsumer.
     */
    public Disposable printDeliveryOrder(CloudPrintOrderReq printReq, Callback<ApiVoidResp> callback) {
        KpOperatorApi kpApi = apiProvider.get();
        return kpApi.cloudPrintDeliveryOrder(printReq)
                .compose(this.transformer())
                .subscribe(response -> {
                            notifyDeliveryPrintDone(callback, response);
                        },
                        new SimpleErrorConsumer(callback));
    }

    public void setCloudLabelTemplate(LabelPrintTemplate template) {
        LocalManager.getInstance().saveObject("local.label.print.cloud.template", template);
    }

    public void setLocalLabelTemplate(LabelPrintTemplate template) {
        LocalManager.getInstance().saveObject("local.label.print.local.template", template);
    }

    public void setOldLabelTemplate(OldLabelPrintTemplate template) {
        LocalManager.getInstance().saveObject("local.label.print.template.type", template);
    }

    /**
     * Differs from handleLabelTemplates in two ways. An empty list keeps the existing selection
     * instead of clearing it. When the stored id is missing, the first template is taken without
     * preferring industryOption ones.
     */
    private void handleOldLabelTemplates(boolean storeAndSelect, Callback<List<OldLabelPrintTemplate>> callback, ApiRespList<OldLabelPrintTemplate> data) throws Exception {
        if (storeAndSelect) {
            if (data.data == null || data.data.isEmpty()) {
                if (callback != null) {
                    callback.onSuccess(data.data);
                }
                return;
            }

            OldLabelPrintTemplate oldTemplate = this.getOldLabelTemplate();
            if (oldTemplate != null) {
                boolean notFound = true;
                for (Iterator<OldLabelPrintTemplate> iterator = data.data.iterator(); iterator.hasNext(); ) {
                    OldLabelPrintTemplate item = iterator.next();
                    if (oldTemplate.templateId == item.templateId) {
                        notFound = false;
                        this.setOldLabelTemplate(item);
                        break;
                    }
                }
                if (notFound) {
                    this.setOldLabelTemplate(data.data.get(0));
                }
            } else {
                this.setOldLabelTemplate(data.data.get(0));
            }
        }
        notifyCallback(callback, data.data);
    }

    public Disposable fetchOldLabelTemplates(boolean storeAndSelect, Callback<List<OldLabelPrintTemplate>> callback) {
        return apiProvider.get().labelPrintTemplateList(KpOperatorApiManager.create(new HashMap<>()))
                .subscribeOn(scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    handleOldLabelTemplates(storeAndSelect, callback, response);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Same flow as printStockOrder; only the endpoint differs.
     */
    public Disposable printStockInventory(CloudPrintOrderReq printReq, Callback<ApiVoidResp> callback) {
        KpOperatorApi kpApi = apiProvider.get();
        return kpApi.cloudPrintStockInventoryOrder(printReq)
                .compose(this.transformer())
                .subscribe(response -> {
                            notifyStockInventoryPrintDone(callback, response);
                        },
                        new SimpleErrorConsumer(callback));
    }

    public Disposable printStockOrder(CloudPrintOrderReq printReq, Callback<ApiVoidResp> callback) {
        KpOperatorApi kpApi = apiProvider.get();
        return kpApi.cloudPrintStockOrder(printReq)
                .compose(this.transformer())
                .subscribe(response -> {
                            notifyTransferPrintDone(callback, response);
                        },
                        new SimpleErrorConsumer(callback));
    }

    /**
     * After the delCount toast, the callback gets a new empty ApiVoidResp instead of the server
     * response.
     */
    private void handleBatchLabelDone(Callback<ApiVoidResp> callback, ApiResp response) throws Exception {
        if (response != null) {
            Map extend = response.extend;
            if (extend != null) {
                showDeletedCount(String.valueOf(extend.get("delCount")));
            }
        }
        notifyCallback(callback, new ApiVoidResp());
    }

    /**
     * Requires a selected cloud label template and a selected label service printer. Their
     * template id and device number are read at call time, before the request is sent.
     */
    public Disposable printProductLabels(List<ProductLabel> labels, Callback<ApiVoidResp> callback) {
        BatchGenerateProductLabelReq request = new BatchGenerateProductLabelReq();
        request.productLabels = labels;
        request.corpId = corpProvider.get().getCorpId();
        CloudPrinter labelServicePrinter = getLabelServicePrinter();
        request.templateId = getCloudLabelTemplate().templateId;
        request.deviceSn = labelServicePrinter.deviceNo;
        return apiProvider.get().batchCloudLabelPrint(request)
                .compose(this.transformer())
                .subscribe(response -> {
                    handleBatchLabelDone(callback, response);
                }, new SimpleErrorConsumer(callback));
    }

    private void handleCloudLabelDone(Callback<ApiVoidResp> callback, ApiResp response) throws Exception {
        if (response != null) {
            Map extend = response.extend;
            if (extend != null) {
                showDeletedCount(String.valueOf(extend.get("delCount")));
            }
        }
        notifyCallback(callback, new ApiVoidResp());
    }

    /**
     * Shows the delCount toast through handleCloudLabelDone like the batch print does, but takes
     * its printer and template from the caller's request.
     */
    public Disposable printCloudLabel(GenPrintLabelRequest request, Callback<ApiVoidResp> callback) {
        return apiProvider.get().cloudPrintLabel(request)
                .subscribeOn(scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    handleCloudLabelDone(callback, response);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Requires a stored Bluetooth printer and a selected local label template. The printer's
     * shownName decides both the request fields and the endpoint.
     */
    public Disposable generateProductLabels(List<ProductLabel> labels, Callback<List<ProductLabel>> callback) {
        BatchGenerateProductLabelReq request = new BatchGenerateProductLabelReq();
        request.productLabels = labels;
        request.corpId = corpProvider.get().getCorpId();
        PrinterAddress curPrinter = getBluetoothPrinterInfo();
        boolean isBluetooth = StringMatcher.containsKeyword(curPrinter.shownName);
        boolean isWifi = StringMatcher.containsMarker(curPrinter.shownName);
        request.templateId = getLocalLabelTemplate().templateId;
        if (isBluetooth) {
            request.deviceSn = StringMatcher.extractAfterMarker(curPrinter.shownName);
            request.mixture = true;
        }
        boolean isDefineMarker = StringMatcher.startsWithMarker(curPrinter.shownName);
        if (isDefineMarker) {
            request.deviceSn = curPrinter.shownName;
        }
        // Trace: a keyword match gives printerType 1, otherwise a name starting with the marker
        // gives 2, otherwise 0. If a name matches both checks, printerType is 1 while deviceSn
        // holds the full name, because the marker check overwrote it. A name with neither the
        // keyword nor the marker uses the V2 endpoint.
        request.printerType = isBluetooth ? 1 : (isDefineMarker ? 2 : 0);
        request.bluetoothName = curPrinter.shownName;
        return (isBluetooth == false && isWifi == false
                ? apiProvider.get().batchLabelGenerateV2(request)
                : apiProvider.get().batchLabelGenerate(request))
                .compose(this.transformer())
                .subscribe(response -> {
                    handleLabelList(callback, response);
                }, new SimpleErrorConsumer(callback));
    }

}
