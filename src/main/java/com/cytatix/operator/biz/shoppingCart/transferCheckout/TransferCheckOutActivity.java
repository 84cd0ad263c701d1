/*
 * Checkout screen for a stock transfer between two warehouses. The user picks source and target
 * warehouses through an injected warehouse dialog, picks a handling staff member from a popup,
 * adds a remark, and then saves or completes the order. User actions go to
 * TransferCheckoutPresenter, which loads staff, validates and submits, then calls back into
 * showStaffs, onSaveSuccess, showErrorDialog or finishPage. Choosing a source warehouse asks the
 * presenter for that warehouse's staff, and every warehouse change recomputes whether the complete
 * button is shown. The two print check boxes are stored locally and decide which print flows start
 * after a successful save.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TransferCheckOutActivity extends BasePerfectActivity<TransferCheckoutPresenter> implements BaseView {
    @BindView(com.jxccp.ui.R.id.action_bar)
    SimpleActionBar actionBar;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.cb_print)
    CheckBox cbPrint;
    @BindView(R.id.cb_cloud_print)
    CheckBox cbCloudPrint;


    /**
     * Label color used once a warehouse is chosen.
     */
    @BindColor(R.color.black)
    int black;

    /**
     * Label color for the placeholder shown while no warehouse is chosen.
     */
    @BindColor(R.color.color_A3A3A3)
    int gray;

    /**
     * Placeholder put back into the target label when the dialog reports a null warehouse.
     */
    @BindString(R.string.select_in_warehouse)
    String selectInWarehouse;

    /**
     * Placeholder put back into the source label when the dialog reports a null warehouse.
     */
    @BindString(R.string.select_out_warehouse)
    String selectOutWarehouse;

    /**
     * Bound to this activity twice in initListeners and unbound in releaseResources.
     */
    @Inject
    WarehouseDialog warehouseDialog;

    @Inject
    TransferCheckoutPresenter presenter;

    @Inject
    DataManager dataManager;

    /**
     * Built in initData before the staff load starts, because showStaffs calls its refresh.
     */
    private SelectListPopup<SelectableItem> operatorPopup;
    /**
     * Backing list handed to the popup; showStaffs clears and refills this same list, so the popup
     * shows the new items after refresh.
     */
    private List<SelectableItem> staffList = new ArrayList<>();


    /**
     * Null until the dialog reports a choice; saveOrder rejects a null source or target with a
     * message.
     */
    private Warehouse outWarehouse;
    private Warehouse inWarehouse;
    /**
     * Staff member sent as the order's follower; set from the presenter's default and replaced by
     * popup picks.
     */
    private Staff operator;

    /**
     * Field initializer, so the cart is fetched when the activity object is constructed; its
     * isEdit() decides the remark prefill, the action bar text and the reset dialog title.
     */
    private TransferCart transferCart = KpApp.getAppComponent().getDataManager().getTransferManager().getTransferCart();

    /**
     * Unbinds the warehouse dialog from this activity, mirroring the two bind calls in
     * initListeners.
     */
    @Override
    protected void releaseResources() {
        super.releaseResources();
        warehouseDialog.unbind(this);
    }

    /**
     * Returns the injected field, so member injection must have run before this is called.
     */
    @Override
    protected TransferCheckoutPresenter createPresenter() {
        return presenter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * Stores each check box on change under the same keys initData reads, and binds the dialog
     * under two separate keys so the target and source each get their own callback.
     */
    @Override
    protected void initListeners() {
        cbPrint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LocalManager.getInstance().saveObjectWithScope("local.transfer.checkout.print", isChecked, false);
        });
        cbCloudPrint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LocalManager.getInstance().saveObjectWithScope("local.transfer.checkout.cloud.print", isChecked, false);
        });

        warehouseDialog.bind(this, "local.allot.warehouse_in", this::onInWarehouseChanged);
        warehouseDialog.bind(this, "local.allot.warehouse_out", this::onOutWarehouseChanged);

        // The right action bar text, shown only in edit mode by initData, opens the reset/obsolete
        // confirmation.
        actionBar.setRightOnClickListener(this::showResetDialog);
    }

    /**
     * Boolean.parseBoolean gives false for a missing (null) value or anything other than "true",
     * so both boxes start unchecked on first use.
     */
    @Override
    protected void initData() {
        setContentView(R.layout.activity_transfer_checkout);
        cbPrint.setChecked(Boolean.parseBoolean(LocalManager.getInstance().getStoredString("local.transfer.checkout.print", false)));
        cbCloudPrint.setChecked(Boolean.parseBoolean(LocalManager.getInstance().getStoredString("local.transfer.checkout.cloud.print", false)));
        // Editing an existing order prefills its remark and shows the obsolete-order action; a new
        // cart leaves the remark view as laid out.
        if (transferCart.isEdit()) {
            if (!TextUtils.isEmpty(transferCart.remark)) {
                tvRemark.setText(transferCart.remark);
            }
            actionBar.showRightTextRes(R.string.obsolete_order, R.color.black);
        }
        // The popup must exist before loadStaffList, since its result path ends in showStaffs,
        // which refreshes the popup.
        initOperatorPopup();
        presenter.loadStaffList();
    }

    /**
     * defaultStaff must be non-null because its name is read at once; the presenter passes
     * selectedStaff or else currentStaff, so a popup pick is overwritten each time the list is
     * shown again.
     */
    public void showStaffs(List<Staff> staffs, Staff defaultStaff) {
        operator = defaultStaff;
        tvOperator.setText(operator.staffName);
        staffList.clear();
        staffList.addAll(staffs);
        operatorPopup.refresh();

    }

    /**
     * Closes through the normal back handling; used by the success, failure and error-dialog
     * paths.
     */
    public void finishPage() {
        onBackPressed();
    }

    /**
     * Shows the toast and closes the page first, then starts the print flows for the saved order
     * id.
     */
    public void onSaveSuccess(TransferOrder order) {
        showToastRes(R.string.save_succeed);
        finishPage();

        // Example: with both boxes checked and neither a default nor a Bluetooth printer set,
        // needPrint becomes false and only cloud printing starts; local printing checked alone
        // always starts, even with no printer set.
        boolean needPrint = cbPrint.isChecked();
        // with cloud printing on, local printing is skipped when neither printer is set
        if (cbPrint.isChecked() && cbCloudPrint.isChecked()) {
            if (dataManager.getPrintManager().getDefaultPrinter() == null && dataManager.getPrintManager().getBluetoothPrinterInfo() == null) {
                needPrint = false;
            }
        }

        if (needPrint) {
            PrintEntryActivity.startTransferOrderPrint(this, order.orderId, true);
        }

        // Cloud printing does not depend on needPrint and starts whenever its box is checked.
        if (cbCloudPrint.isChecked()) {
            PrintEntryActivity.startCloudType4(this, order.orderId, true);
        }

    }

    /**
     * The warehouse argument is ignored; any failure to load a warehouse's staff closes the page.
     */
    public void onLoadWarehouseFailed(Warehouse warehouse) {
        finishPage();
    }

    private void initOperatorPopup() {
        operatorPopup = new SelectListPopup<>(this.activity, staffList);

        operatorPopup.setSelectListener(this::onOperatorSelected);
    }

    /**
     * The cast holds because staffList is only filled with Staff objects in showStaffs.
     */
    private void onOperatorSelected(int position, SelectableItem selectableItem) {
        operator = (Staff) selectableItem;
        tvOperator.setText(operator.staffName);
    }

    /**
     * Called by the presenter's error handling after it resets the cart; confirming the single
     * button closes the page.
     */
    public void showErrorDialog(String msg) {
        OneButtonDialog.ButtonDialogBuilder buttonDialogBuilder = new OneButtonDialog.ButtonDialogBuilder();

        buttonDialogBuilder.setTitleText(msg);

        OneButtonDialog buttonDialog = buttonDialogBuilder.build(this);
        buttonDialog.setClickListener(this::onErrorDialogConfirmed);
        buttonDialog.show();
    }

    /**
     * tv_out, tv_in and both check boxes reach the default case, so clicking them does nothing
     * here beyond the check box's own toggle.
     */
    @OnClick({R.id.tv_out, R.id.tv_in, R.id.tv_operator, R.id.tv_remark, R.id.tv_complete, R.id.tv_save,
            R.id.cb_print, R.id.cb_cloud_print, R.id.tv_print, R.id.iv_remark, R.id.tv_cloud_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_operator:
                operatorPopup.show(this.activity, tvOperator);
                break;
            case R.id.tv_remark:
                startRemarkActivity();
                break;
            // Complete sends order status 1 and save sends 0; both pass the remark text and the
            // current selections and leave the null checks to the presenter.
            case R.id.tv_complete:
                presenter.saveOrder(outWarehouse, inWarehouse, tvRemark.getText().toString(), 1, operator);
                break;
            case R.id.tv_save:
                presenter.saveOrder(outWarehouse, inWarehouse, tvRemark.getText().toString(), 0, operator);
                break;
            // Tapping the text next to a box toggles it, which fires the listener that stores the
            // new state.
            case R.id.tv_print:
                cbPrint.setChecked(!cbPrint.isChecked());
                break;
            case R.id.iv_remark:
                showRemarkDialog();
                break;
            case R.id.tv_cloud_print:
                cbCloudPrint.setChecked(!cbCloudPrint.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * Opens the remark editor with type 26 and the current text; the result comes back through
     * onRemarkResult.
     */
    private void startRemarkActivity() {
        Intent intent = new Intent(this, AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 26);
        intent.putExtra("productRemark", tvRemark.getText().toString());
        ActivityLauncher.withFragmentActivity(this).startForResult(intent,
                (resultCode, data) -> onRemarkResult(resultCode, data));
    }

    /**
     * A cancelled editor or missing data leaves the current remark unchanged.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            tvRemark.setText(remark);
        }
    }

    /**
     * Offers recent remarks from the same history key that saveOrder adds to, so each non-empty
     * remark that is saved shows up here later.
     */
    private void showRemarkDialog() {
        HistoryBottomDialog dialog = new HistoryBottomDialog(this, getPricePrecision());
        dialog.setOnHistorySelectListener(this::onRemarkInput);
        dialog.showHistory(getString(R.string.remark), "local.order.transfer.orderRemark");
        dialog.showDialog();
    }

    /**
     * The history key is ignored; the chosen text replaces the remark.
     */
    private void onRemarkInput(String key, String text) {
        tvRemark.setText(text);
    }

    /**
     * In edit mode the dialog warns that the order will be invalidated, otherwise that the cart
     * will be reset; confirming calls saveCart. The argument is not used.
     */
    private void showResetDialog(Object ig) {
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setTitleRes(transferCart.isEdit() ? R.string.invalid_transfer_order_tip : R.string.reset_transfer_tip);
        builder.setRightListener(this::onObsoleteConfirmed);
        builder.show();
    }

    private void onObsoleteConfirmed(Dialog dialog) {
        presenter.saveCart();
    }

    /**
     * A null warehouse restores the gray placeholder; the complete button is recomputed after the
     * field is set, so canSubmit sees the new value.
     */
    private void onInWarehouseChanged(Warehouse warehouse, int position) {
        tvIn.setText(warehouse == null ? selectInWarehouse : warehouse.warehouseName);
        tvIn.setTextColor(warehouse == null ? gray : black);
        this.inWarehouse = warehouse;

        tvComplete.setVisibility(canSubmit() ? View.VISIBLE : View.GONE);
    }

    /**
     * Same as the target side, and a non-null source also asks the presenter for its staff;
     * clearing the source keeps the last staff list and operator.
     */
    private void onOutWarehouseChanged(Warehouse warehouse, int position) {
        tvOut.setText(warehouse == null ? selectOutWarehouse : warehouse.warehouseName);
        tvOut.setTextColor(warehouse == null ? gray : black);
        this.outWarehouse = warehouse;

        tvComplete.setVisibility(canSubmit() ? View.VISIBLE : View.GONE);

        if (warehouse != null) {
            presenter.selectWarehouse(warehouse);
        }
    }

    /**
     * True only when both warehouses are set and both ids appear in the presenter's warehouse
     * list; the save button is not affected, so saving still relies on saveOrder's null checks.
     */
    private boolean canSubmit() {
        return inWarehouse != null && outWarehouse != null
                && presenter.isWarehouseEnabled(inWarehouse.warehouseId)
                && presenter.isWarehouseEnabled(outWarehouse.warehouseId);
    }

    private void onErrorDialogConfirmed(View view) {
        finishPage();
    }

    /**
     * Starts the screen with no extras; the activity reads its cart from the app's transfer
     * manager.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TransferCheckOutActivity.class));
    }
}
