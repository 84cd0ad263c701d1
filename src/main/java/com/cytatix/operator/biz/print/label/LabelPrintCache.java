/*
 * Process-wide singleton with two jobs. It parks label lists and PrintData objects under long ids,
 * so one component can hand them to another and the receiver takes each out once. It also checks
 * printer and template configuration before printing. Both maps are created lazily under the class
 * lock on first use. The checks branch on the print manager's label print setting type: type 0
 * uses the print manager's service printer and cloud template, and any other type uses the printer
 * saved in PrinterInfoStore and the local template. Both checks return true when something
 * required is missing.
 */
package com.cytatix.operator.biz.print.label;

import android.content.Context;
import android.content.Intent;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.branovo.operator.R;

import printer.image.StringMatcher;
import printer.model.PrintData;
import printer.model.PrinterAddress;
import printer.storage.PrinterInfoStore;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 标签打印缓存单例，用于缓存待打印的标签数据
 */
public class LabelPrintCache {

    /**
     * Label lists waiting to be taken, keyed by the id that cacheLabels returns.
     */
    private ConcurrentHashMap<Long, List<ProductLabel>> pendingLabels;
    /**
     * PrintData objects waiting to be taken, keyed by the id that cacheCallback returns.
     */
    private ConcurrentHashMap<Long, PrintData> pendingCallbacks;

    private static LabelPrintCache instance;

    private LabelPrintCache() {

    }

    public static LabelPrintCache getInstance() {
        if (instance == null) {
            synchronized (LabelPrintCache.class) {
                if (instance == null) {
                    instance = new LabelPrintCache();
                }
            }
        }
        return instance;
    }

    /**
     * Uses the same double-checked pattern as getInstance and shares its class lock. Every public
     * map method calls this first so the map exists.
     */
    private void ensurePendingLabels() {
        if (pendingLabels == null) {
            synchronized (LabelPrintCache.class) {
                if (pendingLabels == null) {
                    pendingLabels = new ConcurrentHashMap<>();
                }
            }
        }
    }

    private void ensurePendingCallbacks() {
        if (pendingCallbacks == null) {
            synchronized (LabelPrintCache.class) {
                if (pendingCallbacks == null) {
                    pendingCallbacks = new ConcurrentHashMap<>();
                }
            }
        }
    }

    public long cacheLabels(List<ProductLabel> labels) {
        ensurePendingLabels();
        // The id is the current time in milliseconds. ConcurrentHashMap rejects null values, so
        // passing a null list throws NullPointerException.
        Long id = System.currentTimeMillis();
        pendingLabels.put(id, labels);
        return id;
    }

    public List<ProductLabel> takeLabels(long cacheId) {
        ensurePendingLabels();
        // remove makes the hand-off one-shot: a second take with the same id, or any unknown id,
        // returns null.
        return pendingLabels.remove(cacheId);
    }

    public long cacheCallback(PrintData callback) {
        ensurePendingCallbacks();
        Long id = System.currentTimeMillis();
        pendingCallbacks.put(id, callback);
        return id;
    }

    public PrintData takeCallback(long cacheId) {
        ensurePendingCallbacks();
        return pendingCallbacks.remove(cacheId);
    }

    public int getPrintInterval() {
        DataManager dataManager = KpApp.getAppComponent().getDataManager();
        // Setting type 0 gives 500; any other type gives 100.
        return dataManager.getPrintManager().getLabelPrintSettingType() == 0 ? 500 : 100;
    }

    private void showPrinterSetupDialog(Context context) {
        ChooseDialog.Builder builder = ChooseDialog.builder(context);
        builder.setTitle(context.getString(R.string.config_label_printer_first));
        builder.setLeftText(context.getString(R.string.dialog_cancel));
        builder.setRightText(context.getString(R.string.goto_setting));
        // The setup screen opens only for users with common authority 2L; other users get a toast
        // instead.
        builder.setRightListener(dialog -> {
            if (AuthorityUtils.hasCommonAuthority(2L)) {
                context.startActivity(new Intent(context, LabelPrintSettingActivity.class));
            } else {
                ToastUtils.showShortToastText(context.getString(R.string.no_print_setting_authority));
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Returns true and shows the setup dialog when no usable printer is configured. Type 0 needs a
     * service printer. Other types need a saved printer whose shownName passes
     * StringMatcher.matchesAnyMarker.
     */
    public boolean checkPrinterSetup(Context context) {
        PrintManager printManager = KpApp.getAppComponent().getDataManager().getPrintManager();
        if (printManager.getLabelPrintSettingType() == 0) {
            if (printManager.getLabelServicePrinter() == null) {
                showPrinterSetupDialog(context);
                return true;
            }
            return false;
        }
        PrinterAddress printer = PrinterInfoStore.loadPrinter(context);
        if (printer == null || !StringMatcher.matchesAnyMarker(printer.shownName)) {
            showPrinterSetupDialog(context);
            return true;
        }
        return false;
    }

    public boolean checkTemplateSetup(Context context) {
        PrintManager printManager = KpApp.getAppComponent().getDataManager().getPrintManager();
        if (printManager.getLabelPrintSettingType() == 0) {
            if (printManager.getCloudLabelTemplate() == null) {
                ToastUtils.showShortToastRes(R.string.setting_label_template);
                return true;
            }
            return false;
        }
        // Without a usable saved printer this returns true with no toast, unlike the
        // missing-template cases.
        PrinterAddress printer = PrinterInfoStore.loadPrinter(context);
        if (printer == null || !StringMatcher.matchesAnyMarker(printer.shownName)) {
            return true;
        }
        if (printManager.getLocalLabelTemplate() == null) {
            ToastUtils.showShortToastRes(R.string.setting_label_template);
            return true;
        }
        return false;
    }
}
