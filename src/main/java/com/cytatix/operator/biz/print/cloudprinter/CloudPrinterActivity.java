/*
 * Lists the cloud printers of one printer type and, in auto-print mode, edits the auto-print part
 * of a CorporationSetting. Printer rows come from the presenter through onPrintersLoaded and
 * removePrinterAt, templates come through onTemplatesLoaded, and the setting comes through
 * bindSetting. The activity keeps that setting object and changes its flag bits, device id and
 * template id as the user acts. On back press it hands the setting back to the presenter to save.
 * Auto-print mode needs printer type 2, a true from_type extra, and a staff record for which
 * notBoss() is false; most auto-print handlers need setting to have been bound first.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.CloudAutoPrintTipDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CloudPrinterActivity extends BasePerfectActivity<CloudPrinterPresenter> implements BaseView {

    @Inject
    PrintManager cloudPrinterSelector;

    @Inject
    CloudPrinterPresenter presenter;

    @Inject
    SessionManager userRoleProvider;

    @BindView(R.id.tv_printer)
    TextView tvPrinter;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sc_auto_print)
    SwitchCompat scAutoPrint;
    @BindView(R.id.cb_print_prepaid_cloud_order)
    CheckBox cbPrintPrepaidCloudOrder;
    @BindView(R.id.cb_print_unpaid_cloud_order)
    CheckBox cbPrintUnpaidCloudOrder;
    @BindView(R.id.sji_template)
    SettingJumpItem sjiTemplate;
    @BindView(R.id.ll_auto_print)
    LinearLayout llAutoPrint;
    @BindView(R.id.sji_cloud_printer)
    SettingJumpItem sjiCloudPrinter;
    @BindView(R.id.cl_header)
    ConstraintLayout clHeader;

    /**
     * The adapter is built over this same list instance in initData, so the list is only ever
     * cleared, refilled or trimmed in place, never reassigned.
     */
    private List<CloudPrinter> printers = new ArrayList<>();
    private List<PrintTemplate> templates = new ArrayList<>();
    private CloudPrinterAdapter printerAdapter;
    /**
     * Working setting object: null until bindSetting runs; the switch, checkboxes and pickers
     * write into it, and onBackPressed saves it.
     */
    private CorporationSetting setting;
    /**
     * Value of the from_type extra: true is one condition for auto-print mode, and false together
     * with type 2 makes choosing a row finish the screen.
     */
    private boolean fromType;
    /**
     * 2 means the service printer, 1 the label printer, and any other value the delivery printer
     * wherever the code chooses three ways.
     */
    private int printerType;
    private boolean canAutoPrint;
    /**
     * Holds the first setting passed to bindSetting; later calls leave it unchanged.
     */
    private CorporationSetting originalSetting;


    public static void start(Context context, int printerType, boolean fromType) {
        context.startActivity(createIntent(context, printerType, fromType));
    }

    /**
     * initViews reads these two extras back, with defaults of false and 2 when they are absent.
     */
    public static Intent createIntent(Context context, int printerType, boolean fromType) {
        Intent intent = new Intent(context, CloudPrinterActivity.class);
        intent.putExtra("from_type", fromType);
        intent.putExtra("printer_type", printerType);
        return intent;
    }

    @OnClick({R.id.cb_print_prepaid_cloud_order, R.id.cb_print_unpaid_cloud_order, R.id.sji_template,
            R.id.sji_cloud_printer, R.id.tv_bind, R.id.ll_print_unpaid_cloud_order,
            R.id.ll_print_prepaid_cloud_order})
    public void onClick(View v) {
        // Direct taps on the checkboxes also arrive here and fall to default, because a checkbox
        // toggles itself; the surrounding rows flip their checkbox by hand, so the whole row acts
        // as the control.
        switch (v.getId()) {
            case R.id.tv_bind:
                goBindPrinter();
                break;
            case R.id.sji_cloud_printer:
                showPrinterDialog();
                break;
            case R.id.sji_template:
                goSelectTemplate();
                break;
            case R.id.ll_print_unpaid_cloud_order:
                cbPrintUnpaidCloudOrder.setChecked(!cbPrintUnpaidCloudOrder.isChecked());
                break;
            case R.id.ll_print_prepaid_cloud_order:
                cbPrintPrepaidCloudOrder.setChecked(!cbPrintPrepaidCloudOrder.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * The adapter's child click hooks deliver these clicks; position indexes printers, which is
     * the adapter's own list.
     */
    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_delete:
                presenter.deletePrinter(printers.get(position).deviceId, position);
                break;
            case R.id.cl_content:
                // Choosing a row makes that printer current through the presenter, and the screen
                // may then close at once.
                presenter.updatePrinter(printers.get(position));
                finishIfFromCloudOrder();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the bind or template screens; here type
        // 2 shows the service printer and any other type shows the label printer.
        showPrinter(printerType == 2 ? cloudPrinterSelector.getServicePrinter()
                : cloudPrinterSelector.getLabelServicePrinter());
        // In auto-print mode, with no setting bound yet, the setting is requested instead of the
        // printer list; once setting exists, each resume reloads only the printers.
        if (canAutoPrint && setting == null) {
            presenter.loadCorporationSetting(true);
        } else {
            presenter.loadPrinters();
        }
    }

    @Override
    protected void initViews() {
        // Must run before initData, which reads canAutoPrint and printerType to choose views and
        // the selected printer.
        fromType = getIntent().getBooleanExtra("from_type", false);
        printerType = getIntent().getIntExtra("printer_type", 2);
        // All three conditions must hold, e.g. type 1 never allows auto print whatever the role
        // is.
        canAutoPrint = printerType == 2 && fromType
                && !userRoleProvider.getStaffRead().notBoss();
        presenter.setPrinterType(printerType);
    }

    @Override
    protected void initListeners() {
        // printerAdapter is created in initData, so this needs initData to have run first;
        // load-more is turned off because each load replaces the whole list.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setEnableLoadMore(false);
        printerAdapter.setOnItemChildClickListener(this::onItemChildClicked);
    }

    private void onRefresh(RefreshLayout layout) {
        presenter.loadPrinters();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected CloudPrinterPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_cloud_printer);

        printerAdapter = new CloudPrinterAdapter(printers);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        printerAdapter.bindToRecyclerView(listView);
        // Three-way choice: type 2 gives the service printer, type 1 the label printer, and
        // anything else the delivery printer.
        printerAdapter.setSelectedPrinter(printerType == 2 ? cloudPrinterSelector.getServicePrinter() :
                printerType == 1 ? cloudPrinterSelector.getLabelServicePrinter()
                        : cloudPrinterSelector.getDeliverCloudPrinter());
        // When auto print is not allowed, both the switch and the options panel are hidden; when
        // it is allowed the panel starts visible until bindSetting sets it from the flag.
        scAutoPrint.setVisibility(canAutoPrint ? View.VISIBLE : View.GONE);
        llAutoPrint.setVisibility(!canAutoPrint ? View.GONE : View.VISIBLE);
        clHeader.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void onPrintersLoaded(List<CloudPrinter> printers) {
        this.printers.clear();
        this.printers.addAll(printers);
        printerAdapter.notifyDataSetChanged();
        // Ends both spinner states, whether pull-to-refresh or onResume started the load.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        showPrinter(printerType == 2 ? cloudPrinterSelector.getServicePrinter() :
                printerType == 1 ? cloudPrinterSelector.getLabelServicePrinter()
                        : cloudPrinterSelector.getDeliverCloudPrinter());
        // Runs only after the list is in place, because it may default the auto-print device to
        // the first printer.
        updateSelectedPrinter();
    }

    public void onTemplatesLoaded(List<PrintTemplate> templates) {
        this.templates.clear();
        this.templates.addAll(templates);
        updateSelectedTemplate();
    }

    public void bindSetting(CorporationSetting setting) {
        // The listener is detached so that setting the switch from stored data does not run
        // onAutoPrintChecked, which would show tips and rewrite the flag.
        scAutoPrint.setOnCheckedChangeListener(null);
        // Bit 0x4000 of cloudStoreFlag drives the switch, e.g. a flag of 0x4001 shows it on and
        // 0x0001 shows it off.
        scAutoPrint.setChecked((setting.cloudStoreFlag & 0x4000) != 0);
        scAutoPrint.setOnCheckedChangeListener((button, checked) -> onAutoPrintChecked(button, checked));
        this.setting = setting;
        llAutoPrint.setVisibility((setting.cloudStoreFlag & 0x4000) != 0 ? View.VISIBLE : View.GONE);
        clHeader.requestLayout();
        // soAutoPrintType: bit 1 = prepaid orders, bit 2 = unpaid orders
        cbPrintUnpaidCloudOrder.setChecked((this.setting.soAutoPrintType & 2) != 0);
        cbPrintPrepaidCloudOrder.setChecked((this.setting.soAutoPrintType & 1) != 0);
        this.setting = setting;
        if (originalSetting == null) {
            originalSetting = setting;
        }
    }

    public void removePrinterAt(int position) {
        // position must be a valid index into printers; the auto-print device is matched again
        // afterwards, so deleting that printer moves the choice to the new first row, or to none.
        printers.remove(position);
        printerAdapter.notifyDataSetChanged();
        updateSelectedPrinter();
    }

    public void stopRefresh() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    public void finishActivity() {
        finish();
    }

    public void onRequestFinish() {
        finish();
    }

    public void showPrinter(CloudPrinter printer) {
        // A null printer shows the no_setting text and clears the adapter's check mark.
        tvPrinter.setText(printer == null ? getString(R.string.no_setting) : printer.deviceNo);
        printerAdapter.setSelectedPrinter(printer);
        printerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // RESULT_CANCELED is set first, so any path that finishes from here reports a cancel.
        setResult(RESULT_CANCELED);
        if (canAutoPrint && setting != null) {
            boolean isAutoPrint = (setting.cloudStoreFlag & 0x4000) != 0;
            if (isAutoPrint) {
                // Checks run in this order, and the first failure shows its dialog and keeps the
                // screen open: no order type chosen, then template id 0, then device id 0.
                if (!cbPrintUnpaidCloudOrder.isChecked() && !cbPrintPrepaidCloudOrder.isChecked()) {
                    showChooseDialog(getString(R.string.to_set_cloud_order_type), getString(R.string.set_cloud_order_type_tip), false);
                    return;
                } else if (setting.aoAutoPrintTemplate == 0) {
                    showChooseDialog(getString(R.string.select_print_template), getString(R.string.select_print_template_tip), true);
                    return;
                } else if (setting.aoAutoPrintDeviceId == 0) {
                    showChooseDialog(getString(R.string.select_printer), getString(R.string.select_printer_tip), false);
                    return;
                }
            } else {
                // With auto print off, the prepaid choice is cleared while the unpaid box keeps
                // its state, and both boxes are then written into the bits below.
                cbPrintPrepaidCloudOrder.setChecked(false);
            }
            // E.g. soAutoPrintType 3 with prepaid checked and unpaid unchecked: 3 | 1 = 3, then
            // the next line gives 3 & ~2 = 1.
            setting.soAutoPrintType = cbPrintPrepaidCloudOrder.isChecked() ? setting.soAutoPrintType | 1 : setting.soAutoPrintType & ~1;
            setting.soAutoPrintType = cbPrintUnpaidCloudOrder.isChecked() ? setting.soAutoPrintType | 2 : setting.soAutoPrintType & ~2;
            // This branch does not call super.onBackPressed, so the screen closes only if
            // something else finishes it after the save.
            presenter.saveCorporationSetting(setting);
        } else {
            super.onBackPressed();
        }
    }

    private void onAutoPrintChecked(CompoundButton button, boolean checked) {
        llAutoPrint.setVisibility(checked ? View.VISIBLE : View.GONE);
        // Without printers the switch is put back: bindSetting re-reads cloudStoreFlag, which has
        // not been changed yet, so the switch and panel return to the stored state, and the tip
        // offers to bind a printer.
        if (checked && (printers == null || printers.isEmpty())) {
            bindSetting(setting);
            showAutoPrintTip(true);
            return;
        }
        if (checked) {
            // Turning auto print on resets the choice to prepaid orders only.
            showAutoPrintTip(false);
            cbPrintPrepaidCloudOrder.setChecked(true);
            cbPrintUnpaidCloudOrder.setChecked(false);
        }

        // 0x4000 in cloudStoreFlag enables auto printing of cloud orders
        setting.cloudStoreFlag = checked ? setting.cloudStoreFlag | 0x4000 : setting.cloudStoreFlag & ~0x4000;
    }

    /**
     * rightText labels the right button; isTemplate decides whether that button opens the template
     * picker.
     */
    private void showChooseDialog(String rightText, String title, boolean isTemplate) {
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setLeftText(getString(R.string.give_up_set));
        builder.setRightText(rightText);
        builder.setTitle(title);
        // Only the template case gets an action here; for the other cases the right button runs
        // nothing from this class.
        builder.setRightListener(d -> {
            onTemplateTipConfirmed(isTemplate, d);
        });
        // Giving up turns auto print off entirely and saves right away, without the checks in
        // onBackPressed.
        builder.setLeftListener(d -> {
            clearAutoPrintSettings(d);
        });
        builder.show();
    }

    private void clearAutoPrintSettings(Dialog dialog) {
        // Clears the auto-print bit and both order-type bits, e.g. flag 0x4001 becomes 0x0001 and
        // type 3 becomes 0.
        setting.cloudStoreFlag &= ~0x4000;
        setting.soAutoPrintType &= ~1;
        setting.soAutoPrintType &= ~2;
        presenter.saveCorporationSetting(setting);
    }

    private void showAutoPrintTip(boolean isToBindPrinter) {
        CloudAutoPrintTipDialog.Builder builder = CloudAutoPrintTipDialog.builder(this);
        builder.setRightText(getString(isToBindPrinter ? R.string.to_bind_cloud_printer : R.string.guide_know));
        builder.setRightListener(d -> {
            // Only the bind variant navigates; the other tip's button runs no action here.
            onTipConfirmed(isToBindPrinter, d);
        });
        builder.show();
    }

    private void showPrinterDialog() {
        // With no printers there is nothing to offer, so no dialog opens.
        if (printers.isEmpty()) {
            return;
        }

        // The dialog gets the list returned by deepCopy, and the entry whose deviceId equals
        // aoAutoPrintDeviceId is flagged isSelect there; this needs setting to be bound, since the
        // match reads it.
        List<CloudPrinter> newPrinters = SerializeUtil.deepCopy(printers);
        CloudPrinter selectedPrinter = (CloudPrinter) Stream.of(newPrinters)
                .filter(p -> isSelectedPrinter(p))
                .findFirst()
                .orElse(null);

        if (selectedPrinter != null) {
            selectedPrinter.isSelect = true;
        }

        BottomListDialog<CloudPrinter> dialog = new BottomListDialog<>(this, newPrinters, getString(
                R.string.cloud_order_printer),
                R.style.BottomDialog);
        dialog.setOnSelectListener((position, item) -> onPrinterSelected(position, item));
        dialog.show();
    }

    private void updateSelectedPrinter() {
        // Does nothing outside auto-print mode or before the setting is bound.
        if (canAutoPrint && setting != null) {
            CloudPrinter selectedPrinter = (CloudPrinter) Stream.of(printers)
                    .filter(p -> isAutoPrintPrinter(p))
                    .findFirst()
                    .orElse(null);

            // If the saved device is not in the list, the first printer becomes the auto-print
            // device, e.g. a saved id 7 with printers [3, 5] becomes 3.
            if (selectedPrinter == null && !printers.isEmpty()) {
                setting.aoAutoPrintDeviceId = printers.get(0).deviceId;
                selectedPrinter = printers.get(0);
            }

            // An empty list, or a first printer whose deviceId is 0, lands in the else branch and
            // resets the id to 0.
            if (setting.aoAutoPrintDeviceId != 0 && selectedPrinter != null) {
                sjiCloudPrinter.setSettingText(selectedPrinter.deviceNo);
            } else {
                setting.aoAutoPrintDeviceId = 0;
                sjiCloudPrinter.setSettingText(R.string.no_setting);
            }
        }
    }

    private void updateSelectedTemplate() {
        // This relies on setting being bound before templates arrive, since the match and the id
        // both read setting.
        if (canAutoPrint) {
            PrintTemplate selectedTemplate = (PrintTemplate) Stream.of(templates)
                    .filter(t -> isAutoPrintTemplate(t))
                    .findFirst()
                    .orElse(null);

            // A template id of 0, or one that matches no loaded template, is reset to 0 and shown
            // as not set.
            if (setting.aoAutoPrintTemplate != 0 && selectedTemplate != null) {
                sjiTemplate.setSettingText(selectedTemplate.name);
            } else {
                setting.aoAutoPrintTemplate = 0;
                sjiTemplate.setSettingText(R.string.no_setting);
            }
        }
    }

    private void onPrinterSelected(int position, CloudPrinter printer) {
        // The id is written first, then updateSelectedPrinter matches it against printers to
        // refresh the label.
        setting.aoAutoPrintDeviceId = printer.deviceId;
        updateSelectedPrinter();
    }

    private void goSelectTemplate() {
        // The current template id goes to the picker, and the picker's result comes back through
        // onTemplateSelected.
        ActivityLauncher.withFragmentActivity(this).startForResult(AutoPrintTemplateActivity.createIntent(this, setting
                        .aoAutoPrintTemplate),
                (resultCode, data) -> onTemplateSelected(resultCode, data));
    }

    private void onTemplateSelected(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK with a template that deserializes to non-null changes the setting; a
            // cancel or a null result leaves it as it was.
            PrintTemplate selectedTemplate = (PrintTemplate) SerializeUtil.deserialize(data.getByteArrayExtra("template"));
            if (selectedTemplate == null) {
                return;
            }
            setting.aoAutoPrintTemplate = selectedTemplate.templateId;
            // A chosen template with id 0 counts as not set.
            if (setting.aoAutoPrintTemplate == 0) {
                sjiTemplate.setSettingText(R.string.no_setting);
            } else {
                sjiTemplate.setSettingText(selectedTemplate.name);
            }
        }
    }

    private void goBindPrinter() {
        BindCloudPrinterActivity.start(activity, printerType, fromType);
    }

    private void onTipConfirmed(boolean bind, Dialog dialog) {
        if (bind) {
            goBindPrinter();
        }
    }

    private void onTemplateTipConfirmed(boolean template, Dialog dialog) {
        if (template) {
            goSelectTemplate();
        }
    }

    private boolean isAutoPrintTemplate(PrintTemplate template) {
        return template.templateId == setting.aoAutoPrintTemplate;
    }

    private boolean isAutoPrintPrinter(CloudPrinter printer) {
        return printer.deviceId == setting.aoAutoPrintDeviceId;
    }

    private boolean isSelectedPrinter(CloudPrinter printer) {
        return printer.deviceId == setting.aoAutoPrintDeviceId;
    }

    private void finishIfFromCloudOrder() {
        // Only when fromType is false and the type is 2 does picking a row end the screen, with
        // RESULT_OK.
        if (!fromType && printerType == 2) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
