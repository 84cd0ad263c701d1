/*
 * Lists the company's warehouses and handles editing, adding, starting and stopping them. Row
 * buttons reach onItemChildClick, which either opens EditWarehouseActivity or asks the presenter
 * to change the status bits. Stopping goes through checkAndStopWarehouse, which may ask for
 * confirmation first, then opens a transfer dialog. The transfer target is picked from a bottom
 * list and held in selectedWarehouse until that dialog is dismissed. Add and edit screens that
 * return RESULT_OK trigger a reload.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class WarehouseMangerActivity extends BasePerfectActivity<WarehouseMangerPresenter> {

    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.rv_warehouse)
    RecyclerView rvWarehouse;

    /**
     * This list is shared with warehouseAdapter and refilled in place, so the adapter keeps the
     * same reference.
     */
    private List<Warehouse> warehouseList;
    private WarehouseMangerAdapter warehouseAdapter;
    private UsingWarehouseTransferDialog transferDialog;

    /**
     * Null until a pick is made, and reset each time the transfer dialog is dismissed.
     */
    private Warehouse selectedWarehouse;
    /**
     * Built only in showTransferWarehouseList, so it is null before the first stop flow.
     */
    private BottomListDialog<Warehouse> warehouseListDialog;

    @Override
    protected WarehouseMangerPresenter createPresenter() {
        return new WarehouseMangerPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        warehouseList = new ArrayList<>();

        transferDialog = new UsingWarehouseTransferDialog(activity);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        warehouseAdapter.setListener(this::onItemChildClick);

        topBar.getRightRelativeLayout().setOnClickListener(this::onAddClick);
        transferDialog.setActionListener(this::onTransferDialogAction);
        transferDialog.setOnDismissListener(this::onTransferDialogDismiss);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_warehouse_manger);

        warehouseAdapter = new WarehouseMangerAdapter(activity, warehouseList);

        rvWarehouse.setLayoutManager(new LinearLayoutManager(activity));
        rvWarehouse.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        rvWarehouse.setItemAnimator(new DefaultItemAnimator());
        rvWarehouse.setHasFixedSize(true);
        rvWarehouse.setAdapter(warehouseAdapter);

        presenter.loadWarehouseList();
    }

    public void onWarehouseListLoaded(List<Warehouse> warehouseList) {
        this.warehouseList.clear();
        this.warehouseList.addAll(warehouseList);
        warehouseAdapter.notifyDataSetChanged();
    }

    private void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            case R.id.tv_edit:
                Intent intent = new Intent(activity, EditWarehouseActivity.class);
                // EditWarehouseActivity treats the presence of this extra as edit mode.
                intent.putExtra("warehouse", SerializeUtil.serialize(warehouseList.get(position)));
                ActivityLauncher.withActivity(activity)
                        .startForResult(intent, this::onEditResult);
                break;
            case R.id.tv_start_use:
                long warehouseStatus = warehouseList.get(position).warehouseStatus;
                // 去掉停用标记
                warehouseStatus &= ~2L;
                warehouseStatus &= ~4L;
                // Both stop bits are cleared and the other bits kept: status 6 becomes 0, and 5
                // becomes 1. The 0 sits where the confirm path passes the chosen transfer
                // warehouse's id.
                presenter.saveWarehouseSettings(0, warehouseList.get(position).warehouseId, warehouseStatus,
                        warehouseList.get(position).warehouseName);
                break;
            case R.id.tv_stop_use:
                long warehouseStatus2 = warehouseList.get(position).warehouseStatus;
                // Only bit 4 is added: 0 becomes 4, and 2 becomes 6.
                warehouseStatus2 |= 4L;
                presenter.stopWarehouse(warehouseList.get(position).warehouseName,
                        warehouseList.get(position).warehouseId, warehouseStatus2);
                break;
            default:
                break;
        }
    }

    /**
     * Reloads only on RESULT_OK, which the editor sets after a save. Cancelling leaves the list as
     * it is.
     */
    private void onEditResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadWarehouseList();
        }
    }

    /**
     * Starts the editor with no "warehouse" extra, which puts it in add mode.
     */
    private void onAddClick(View view) {
        Intent intent = new Intent(activity, EditWarehouseActivity.class);
        ActivityLauncher.withActivity(activity)
                .startForResult(intent, this::onAddResult);
    }

    private void onAddResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadWarehouseList();
        }
    }

    /**
     * The dialog hands back the id, status and name it was given in setIdsAndTitle. CONFIRM with
     * no pick shows a message and keeps the dialog open. With a pick it closes the dialog and
     * saves with the target's id. PRICE_TYPE opens the list built in showTransferWarehouseList.
     */
    private void onTransferDialogAction(UsingWarehouseTransferDialog.Action action,
                                        long warehouseId,
                                        long warehouseStatus,
                                        String warehouseName) {
        switch (action) {
            case CONFIRM:
                if (selectedWarehouse == null) {
                    showMessage(getString(R.string.please_choose_tran_warehouse));
                    return;
                }
                transferDialog.dismiss();
                presenter.saveWarehouseSettings(selectedWarehouse.warehouseId, warehouseId, warehouseStatus,
                        warehouseName);

                break;
            case PRICE_TYPE:
                warehouseListDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * A null or 0 type stops at once. Any other value first shows a confirm dialog, with one hint
     * for 1 and another for the rest; its right button continues the stop.
     */
    public void checkAndStopWarehouse(long warehouseId, long warehouseStatus, String warehouseName, Integer type) {
        if (type == null || type == 0) {
            stopWarehouse(warehouseId, warehouseStatus, warehouseName);
        } else {
            // 仓库在云店中使用，先确认是否继续停用
            ChooseDialog.Builder builder = ChooseDialog.builder(this);
            builder.setTitle(warehouseName);
            builder.setMessage(type == 1 ? getString(R.string.the_warehouse_is_use_in_cloud_store_hint) :
                    getString(R.string.the_warehouse_is_the_only_use_in_cloud_store_hint));
            builder.setRightText(getString(R.string.continue_to_stop_warehosue));
            builder.setRightListener(dialog1 -> onStopConfirmed(warehouseId, warehouseStatus, warehouseName, dialog1));
            builder.show();
        }
    }

    private void onStopConfirmed(long warehouseId, long warehouseStatus, String warehouseName, Dialog dialog) {
        stopWarehouse(warehouseId, warehouseStatus, warehouseName);
    }

    /**
     * Loads the warehouse being stopped into the dialog, clears the shown target name, then
     * rebuilds the list of possible targets.
     */
    private void stopWarehouse(long warehouseId, long warehouseStatus, String warehouseName) {
        transferDialog.setIdsAndTitle(warehouseId, warehouseStatus, warehouseName);
        transferDialog.setPriceType("");
        transferDialog.show();
        showTransferWarehouseList(warehouseId);
    }

    /**
     * Candidates are the corporation's warehouses except the one being stopped and any with bit 4
     * set. The selection flag is written onto those shared Warehouse objects to match
     * selectedWarehouse. Each call replaces the bottom dialog with a new one.
     */
    private void showTransferWarehouseList(long warehouseId) {
        List<Warehouse> pwlst = new ArrayList<>();

        List<Warehouse> lwlst = KpApp.getAppComponent().getDataManager().getCorporationManager().getWarehouses();
        for (int i = 0; i < lwlst.size(); i++) {
            Warehouse warehouse = lwlst.get(i);
            if (warehouseId == warehouse.warehouseId || (warehouse.warehouseStatus & 4L) != 0L) {
                continue;
            }

            if (selectedWarehouse != null && selectedWarehouse.warehouseId == warehouse.warehouseId) {
                warehouse.setSelected(true);
            } else {
                warehouse.setSelected(false);
            }

            pwlst.add(warehouse);
        }

        warehouseListDialog = new BottomListDialog<>(activity, pwlst, getString(R.string.please_choose_warehouse),
                R.style.BottomDialog);
        warehouseListDialog.setOnSelectListener(this::onTransferWarehouseSelected);
    }

    /**
     * Keeps the pick for CONFIRM and shows its name in the transfer dialog.
     */
    private void onTransferWarehouseSelected(int position, Warehouse warehouse) {
        selectedWarehouse = warehouse;
        transferDialog.setPriceType(warehouse.warehouseName);
    }

    public void showMessageDialog(String title, String content) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(title);
        builder.setContentText(content);
        builder.build(activity).show();
    }

    /**
     * Clearing here makes each stop flow start with no target chosen.
     */
    private void onTransferDialogDismiss(DialogInterface dialogInterface) {
        selectedWarehouse = null;
    }

    public void goBack() {
        onBackPressed();
    }
}
