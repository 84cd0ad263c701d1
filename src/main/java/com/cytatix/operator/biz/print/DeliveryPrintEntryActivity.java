/*
 * Starts a delivery print job for one order without a screen of its own, then finishes. start
 * reads the saved print setting type and passes it as an extra, along with the order id, the
 * delivery type and the loading flag. initPage checks these values and looks up the matching
 * template and printer in PrintManager. It then sends either a cloud print request or a local one
 * with a copy count. If the printer or template is missing, a dialog offers to open the delivery
 * print settings.
 */
package com.cytatix.operator.biz.print;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.annotation.Nullable;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.print.deliver.DeliverPrintApi;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.widget.ChooseDialog;
import com.branovo.operator.R;

import javax.inject.Inject;

public class DeliveryPrintEntryActivity extends BaseBizActivity {
    // 0: 云打印机，其他: 本地打印机
    int printType = 0;
    @Inject
    PrintManager printConfig;
    /**
     * Used only when showLoading is true. Both outcomes end the activity, and on success a cloud
     * job also shows a start hint.
     */
    private Callback<ApiVoidResp> callback = new Callback<ApiVoidResp>() {
        @Override
        public void onError(Throwable e) {
            hideProgress();
            finish();
        }

        @Override
        public void onSuccess(ApiVoidResp response) {
            if (printType == 0) {
                showToastRes(R.string.cloud_printer_start_hint);
            }
            hideProgress();
            finish();
        }
    };

    @Override
    protected void initPage(@Nullable Bundle savedInstance) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_print_entry);
        // Keeps a touch outside the window from ending the activity while the job or dialog is
        // pending.
        setFinishOnTouchOutside(false);

        printType = getIntent().getIntExtra("local.deliver.print.setting.type", 0);
        long orderId = getIntent().getLongExtra("order_id", 0L);
        // The delivery type travels under the key "number".
        int deliverType = getIntent().getIntExtra("number", 0);
        boolean showLoading = getIntent().getBooleanExtra("show_loading", false);

        // If either value is missing (read as 0), there is nothing to print, so the page closes at
        // once.
        if (orderId == 0 || deliverType == 0) {
            finish();
            return;
        }

        if (printType == 0) {
            PrintTemplate printTemplate = printConfig.getDeliverPrintTemplate();
            CloudPrinter cloudPrinter = printConfig.getDeliverCloudPrinter();
            if (cloudPrinter == null || printTemplate == null) {
                showPrinterDialog();
                return;
            }

            showError("");

            // The callback goes along only when the caller waits for the result. With showLoading
            // false it gets null, and the page finishes just below without waiting.
            DeliverPrintApi.requestPrintJob(orderId, deliverType, printTemplate.templateId, cloudPrinter.deviceId, showLoading ? callback : null);
            if (!showLoading) {
                hideProgress();
                finish();
            }
        } else {
            PrintTemplate printTemplate = printConfig.getDeliverTemplateType();
            Printer printer = printConfig.getDeliverPrinter();
            if (printer == null || printTemplate == null) {
                showPrinterDialog();
                return;
            }

            // Local print type 2 always prints one copy. Otherwise, a printer with a non-empty
            // name that does not contain the model string gets two copies, and an unnamed printer
            // or that model gets one. For example, a type other than 2 with the name "P58" gives
            // 2.
            int printCount = printConfig.getDeliverLocalPrintType() == 2 ? 1 :
                    (!TextUtils.isEmpty(printer.name) && !printer.name.contains("XP-420B"))
                            ? 2 : 1;

            showError("");
            DeliverPrintApi.requestPrintJobWithCount(orderId, deliverType, printTemplate.templateId, printCount, showLoading ? callback : null);
            if (!showLoading) {
                hideProgress();
                finish();
            }
        }
    }

    private void showPrinterDialog() {
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setTitle(getString(R.string.config_delivery_printer_first));
        builder.setLeftText(getString(R.string.dialog_cancel));
        builder.setRightText(getString(R.string.goto_setting));
        // Both the settings and cancel buttons finish this activity, and the dialog can't be
        // dismissed any other way.
        builder.setRightListener(this::openDeliverSetting);
        builder.setLeftListener(this::closeDialog);
        builder.setCancelable(false);
        builder.show();
    }

    private void closeDialog(Dialog dialog) {
        finish();
    }

    private void openDeliverSetting(Dialog dialog) {
        DeliverPrintSettingActivity.start(this);
        finish();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    public static void start(Context context, long id, int type, boolean showLoading) {
        // The print type is read from the app-wide PrintManager when the page is launched, so a
        // later settings change doesn't affect a job already started.
        Intent intent = buildIntent(context, id, type,
                KpApp.getInstance().getAppComponent().getDataManager().getPrintManager().getPrintSettingType(),
                showLoading);
        context.startActivity(intent);
    }

    private static Intent buildIntent(Context context, long id, int type, int printType, boolean showLoading) {
        Intent intent = new Intent(context, DeliveryPrintEntryActivity.class);
        intent.putExtra("local.deliver.print.setting.type", printType);
        intent.putExtra("order_id", id);
        intent.putExtra("number", type);
        intent.putExtra("show_loading", showLoading);
        return intent;
    }
}
