/*
 * Lets the user choose how deliver notes are printed. On each resume it reads the stored print
 * type from PrintManager and shows the matching template and printer names, with a "not set" text
 * when either is missing. Tapping the type row opens a bottom list dialog; the choice is saved
 * through PrintManager and shown again. The template and printer rows open other screens for the
 * current type, and their results show up when this screen resumes. The presenter and PrintManager
 * fields are set by the members injector and must be filled before the presenter or the getter is
 * used.
 */
package com.cytatix.operator.biz.print.deliver;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity;
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.databinding.ActivityDeliverPrintSettingBinding;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.view.ViewClickKt;
import com.cytatix.operator.widget.BottomListDialog;
import com.branovo.operator.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

/**
 * 送货单打印设定.
 */
public final class DeliverPrintSettingActivity extends BaseMvpBindingActivity<ActivityDeliverPrintSettingBinding, DeliverPrintSettingPresenter>
        implements BaseView, View.OnClickListener {

    /**
     * Shared launcher used by the static start method.
     */
    public static final Launcher companion = new Launcher();
    @Inject
    public DeliverPrintSettingPresenter deliverPrintSettingPresenter;
    @Inject
    public PrintManager printManager;
    // 0: 云打印机，1: 本地打印机
    private int printType;
    /**
     * Built lazily on the first tap of the type row and kept for later taps.
     */
    private BottomListDialog<SortableOptionItem> typeDialog;

    /**
     * Opens this screen from any context through the shared launcher.
     */
    public static final void start(Context context) {
        companion.start(context);
    }

    /**
     * 每次显示界面时，刷新设置内容显示。
     */
    @Override
    protected void onResume() {
        // Refreshing here means changes made on the template or printer screens appear as soon as
        // the user comes back.
        super.onResume();
        refreshSettingTexts();
    }

    /**
     * 获取打印类型、模板及打印机，如果已设定则显示相应值，否则显示“未设置”.
     */
    private void refreshSettingTexts() {
        PrintTemplate template;
        String printerName;

        // The type is cached in the field because the click handler also uses it to decide which
        // screen the printer and template rows open.
        printType = printManager.getPrintSettingType();

        // Type 0 reads the cloud template and cloud printer, and labels the printer by device
        // number. Any other value reads the local template and printer, and labels the printer by
        // name.
        if (printType == 0) {
            template = printManager.getDeliverPrintTemplate();
            CloudPrinter printer = printManager.getDeliverCloudPrinter();

            printerName = printer == null ? getString(R.string.no_setting) : printer.deviceNo;
            binding.rlPrinter.setSettingText(printerName);
            binding.rlTemplate.setSettingText((template == null) ? getString(R.string.no_setting) : template.name);
            binding.rlType.setSettingText(R.string.cloud_printer);
        } else {
            template = printManager.getDeliverTemplateType();
            Printer printer = printManager.getDeliverPrinter();
            printerName = printer == null ? getString(R.string.no_setting) : printer.name;

            binding.rlPrinter.setSettingText(printerName);
            binding.rlTemplate.setSettingText((template == null) ? getString(R.string.no_setting) : template.name);
            binding.rlType.setSettingText(R.string.local_printer);
        }
    }

    /**
     * 显示打印类型设置对话框.
     */
    private void showTypeDialog() {
        // The dialog is built only once, so the initial selection of each item comes from
        // printType at the time the dialog is first opened.
        if (typeDialog == null) {

            SortableOptionItem cloudItem = new SortableOptionItem(getString(R.string.cloud_printer), printType == 0, 0);
            SortableOptionItem localItem = new SortableOptionItem(getString(R.string.local_printer), printType == 1, 1);

            typeDialog = new BottomListDialog<>(this, CollectionsKt.listOf(cloudItem, localItem),
                    getString(R.string.select_printer_type), R.style.BottomDialog);
            typeDialog.setOnSelectListener(new BottomListDialog.OnItemSelectListener<SortableOptionItem>() {
                @Override
                public final void onItemSelected(int i, SortableOptionItem entity) {
                    // The choice is saved before refreshing so that refreshSettingTexts reads the
                    // new type back from PrintManager.
                    printType = entity.getBadge();

                    getPrintManager().setDeliverPrintSettingType(printType);
                    refreshSettingTexts();
                }
            });
        }
        typeDialog.show();
    }

    @Override
    protected ActivityDeliverPrintSettingBinding createBinding() {
        ActivityDeliverPrintSettingBinding inflate = ActivityDeliverPrintSettingBinding.inflate(getLayoutInflater());
        Intrinsics.checkExpressionValueIsNotNull(inflate, "ActivityDeliverPrintSett\u2026g.inflate(layoutInflater)");
        return inflate;
    }

    /**
     * Throws an uninitialized-property exception if the injector has not set printManager yet.
     */
    public final PrintManager getPrintManager() {
        PrintManager printManager = this.printManager;
        if (printManager != null) {
            return printManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("printManager");
        throw null;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        // This activity's onClick serves all three rows and branches on the view id.
        ViewClickKt.setClickListeners(this, this.binding.rlType, this.binding.rlTemplate,
                this.binding.rlPrinter);
    }

    @Override
    protected DeliverPrintSettingPresenter createPresenter() {
        // The presenter must be injected before the base class asks for it; otherwise this throws
        // an uninitialized-property exception.
        DeliverPrintSettingPresenter deliverPrintSettingPresenter = this.deliverPrintSettingPresenter;
        if (deliverPrintSettingPresenter != null) {
            return deliverPrintSettingPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deliverPrintSettingPresenter");
        throw null;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_printer:
                // Only type 1 opens the local device list, passing setting_printer_type 2. Every
                // other type opens the cloud printer screen with 3 and true.
                if (printType == 1) {
                    Intent intent = new Intent(this, PrintDeviceActivity.class);
                    intent.putExtra("setting_printer_type", 2);
                    startActivity(intent);
                } else {
                    CloudPrinterActivity.start(this, 3, true);
                }
                break;
            case R.id.rl_template:

                // The current type is passed to the template screen, which may be cloud (0) or
                // local (1).
                DeliverPrintTemplateActivity.companion.start(DeliverPrintSettingActivity.this, printType);
                break;
            case R.id.rl_type:
                showTypeDialog();
                break;
            default:
                break;
        }
    }

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * A null context is rejected before the activity is started.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, DeliverPrintSettingActivity.class));
        }

    }
}
