/*
 * Shows and edits the label print settings: printer type, chosen printer and chosen template. Each
 * onResume reads the stored type from PrintManager, and refreshSettings fills the three rows for
 * that type, fetching templates when none is selected. Tapping a row opens the type dialog, a
 * printer screen or the template list. Choosing a type in the dialog stores it and refreshes the
 * rows at once.
 */
package com.cytatix.operator.biz.print.label;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity;
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import printer.model.PrinterAddress;

/**
 * 标签打印设置
 */
public class LabelPrintSettingActivity extends BaseBizActivity {

    /**
     * Injected because needsInjection returns true; it holds the stored settings and fetches
     * template lists.
     */
    @Inject PrintManager settingManager;
    @BindView(R.id.rl_printer) SettingJumpItem rlPrinter;
    @BindView(R.id.rl_label_template) SettingJumpItem rlLabelTemplate;
    @BindView(R.id.rl_type) SettingJumpItem rlType;

    /**
     * Built on the first tap and then reused, so its items keep the selection flags they had when
     * it was built.
     */
    private BottomListDialog<PrinterTypeItem> printerTypeDialog;
    // 0: 云打印机, 1: 本地打印机
    private int printerType;

    /**
     * Shows the template name, or the no-setting text when null; the local variant below works the
     * same way.
     */
    private void showCloudTemplate(LabelPrintTemplate selectedTemplate) {
        rlLabelTemplate.setSettingText(selectedTemplate == null ? getString(R.string.no_setting) : selectedTemplate.name);
    }

    private void showLocalTemplate(LabelPrintTemplate selectedTemplate) {
        rlLabelTemplate.setSettingText(selectedTemplate == null ? getString(R.string.no_setting) : selectedTemplate.name);
    }

    private void showPrinterTypeDialog() {
        if (printerTypeDialog == null) {
            // Selection flags follow printerType only at creation; later type changes do not
            // rebuild these items.
            final PrinterTypeItem cloudItem = new PrinterTypeItem(getString(R.string.cloud_printer), 0, printerType == 0);
            final PrinterTypeItem localItem = new PrinterTypeItem(getString(R.string.local_printer), 1, printerType == 1);

            printerTypeDialog = new BottomListDialog<>(LabelPrintSettingActivity.this, Arrays.asList(cloudItem,
                    localItem), getString(R.string.select_printer_type), R.style.BottomDialog);
            // The chosen item's type field, not the list position, decides the new printer type.
            printerTypeDialog.setOnSelectListener((int position, PrinterTypeItem data) -> onPrinterTypeSelected(position, data));
        }
        printerTypeDialog.show();
    }

    private void refreshSettings() {
        // Type 0 reads the cloud printer and cloud template; any other value takes the local
        // branch. When no template is stored, the template row is filled by the fetch callback
        // instead.
        if (printerType == 0) {
            rlType.setSettingText(R.string.cloud_printer);
            CloudPrinter cloudPrinter = settingManager.getLabelServicePrinter();
            rlPrinter.setSettingText(cloudPrinter == null ? getString(R.string.no_setting) : cloudPrinter.deviceNo);
            LabelPrintTemplate selectedTemplate = settingManager.getCloudLabelTemplate();
            if (selectedTemplate != null) {
                showCloudTemplate(selectedTemplate);
            } else {
                loadCloudTemplates();
            }
        } else {
            rlType.setSettingText(R.string.local_printer);
            PrinterAddress printerInfo = settingManager.getBluetoothPrinterInfo();
            rlPrinter.setSettingText(printerInfo == null ? getString(R.string.no_setting) : printerInfo.shownName);
            LabelPrintTemplate selectedTemplate = settingManager.getLocalLabelTemplate();
            if (selectedTemplate != null) {
                showLocalTemplate(selectedTemplate);
            } else {
                loadLocalTemplates();
            }
        }
    }

    private void loadPrinterType() {
        printerType = settingManager.getLabelPrintSettingType();

        refreshSettings();
    }

    private void onPrinterTypeSelected(int position, PrinterTypeItem data) {
        // Stored at once, so the onResume after returning from another screen restores this type.
        this.printerType = data.type;
        settingManager.setLabelPrintSettingType(printerType);
        refreshSettings();
    }

    private void loadCloudTemplates() {
        // Paired with hideProgress in both callbacks below.
        showError("");
        // The subscription is handed to addDisposable so the page can manage it.
        addDisposable(settingManager.fetchCloudTemplates(true, new Callback<List<LabelPrintTemplate>>() {
            @Override
            public void onError(Throwable e) {
                hideProgress();
                // A failed fetch leaves the row showing the no-setting text.
                rlLabelTemplate.setSettingText(R.string.no_setting);
            }

            @Override
            public void onSuccess(List<LabelPrintTemplate> result) {
                hideProgress();
                // Rereads the stored selection rather than using result, so the row shows the
                // no-setting text if none was stored.
                showCloudTemplate(settingManager.getCloudLabelTemplate());
            }
        }));
    }

    private void loadLocalTemplates() {
        showError("");
        addDisposable(settingManager.fetchLocalLabelTemplates(true, new Callback<List<LabelPrintTemplate>>() {
            @Override
            public void onError(Throwable e) {
                hideProgress();
                rlLabelTemplate.setSettingText(R.string.no_setting);
            }

            @Override
            public void onSuccess(List<LabelPrintTemplate> result) {
                hideProgress();
                showLocalTemplate(settingManager.getLocalLabelTemplate());
            }
        }));
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_label_print_setting);
    }

    @Override
    public void releaseResources() {
        // Resets the template manager's media type when the page releases its resources.
        PrintTemplateManager.getInstance().resetMediaType();
        super.releaseResources();
    }

    @Override
    public void onBackPressed() {
        // Records a statistics hook before the default back handling.
        StatisticsUtils.reserveHook("Set_Print_Return");
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume, so changes made on the printer or template screens show on
        // return.
        loadPrinterType();
    }

    @OnClick({R.id.rl_type, R.id.rl_printer, R.id.rl_label_template}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_type:
                showPrinterTypeDialog();
                break;
            case R.id.rl_printer:
                // The local type opens PrintDeviceActivity with both extras set to 1; the cloud
                // type opens CloudPrinterActivity instead.
                if (printerType == 1) {
                    Intent intent = new Intent(LabelPrintSettingActivity.this, PrintDeviceActivity.class);
                    intent.putExtra("setting_printer_type", 1);
                    intent.putExtra(PrintDeviceActivity.SELECT_PRINTER_TYPE_KEY, 1);
                    startActivity(intent);
                } else {
                    CloudPrinterActivity.start(this, 1, true);
                }
                break;
            case R.id.rl_label_template:
                // The template list uses its own codes: printer type 0 maps to 1 and anything else
                // to 2.
                int selectedType = printerType == 0 ? 1 : 2;
                CloudLabelTemplateListActivity.launch(this, selectedType);
                break;
        }
    }

    /**
     * Dialog row that pairs a title with a printer type code; setTitle does nothing, so the title
     * stays as constructed.
     */
    private static class PrinterTypeItem implements SelectableItem {
        String title;
        int type;
        boolean selected;

        PrinterTypeItem(String title, int type, boolean selected) {
            this.title = title;
            this.type = type;
            this.selected = selected;
        }

        @Override
        public boolean getSelected() {
            return selected;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public void setTitle(String title) {

        }
    }
}
