/*
 * Lets the user create a warehouse or rename an existing one, and choose which staff belong to it.
 * A serialized warehouse in the launching intent means edit mode; without one the screen is in add
 * mode. The mode sets the title, the cancel prompt, the default staff ticks and which presenter
 * save call is made. The staff list is filled by the presenter through onStaffLoaded, toggled in
 * place by row taps, and read in saveWarehouse to collect the chosen ids. A successful save ends
 * in a presenter callback that sets RESULT_OK and leaves the screen.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class EditWarehouseActivity extends BasePerfectActivity<EditWarehousePresenter> {

    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.et_warehouse_name)
    EditText etWarehouseName;
    @BindView(R.id.rv_staff)
    RecyclerView rvStaff;

    /**
     * Null means add mode; it is set once in initViews and read by every mode check.
     */
    protected Warehouse warehouse;
    private EditWarehouseStaffAdapter staffAdapter;
    /**
     * This is the adapter's backing list, so changes to it appear only after a notify call.
     */
    private List<Staff> staffList;

    @Override
    protected EditWarehousePresenter createPresenter() {
        return new EditWarehousePresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // WarehouseMangerActivity puts this extra only when editing; the add path sends none.
        warehouse = (Warehouse) SerializeUtil.deserialize(getIntent().getByteArrayExtra("warehouse"));
        staffList = new ArrayList<>();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        staffAdapter.setOnItemChildClickListener(this::onStaffItemChildClick);

        topBar.getRightRelativeLayout().setOnClickListener(this::saveWarehouse);
        topBar.getLeftRelativeLayout().setOnClickListener(this::showCancelDialog);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_edit_warehouse);

        if (warehouse == null) {
            topBar.setTitle(R.string.add_warehouse);
        } else {
            topBar.setTitle(R.string.edit_warehouse);
            etWarehouseName.setText(warehouse.warehouseName);
        }

        staffAdapter = new EditWarehouseStaffAdapter(R.layout.item_of_warehouse_staff, staffList);

        rvStaff.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        rvStaff.setHasFixedSize(true);
        rvStaff.setItemAnimator(new DefaultItemAnimator());
        rvStaff.setLayoutManager(new LinearLayoutManager(activity));
        rvStaff.setAdapter(staffAdapter);

        // The staff come back through onStaffLoaded, which appends them to the list the adapter
        // already holds.
        presenter.loadStaffList();
    }

    /**
     * A blank name such as "   " trims to empty and only shows a toast. Otherwise the ids of
     * ticked staff are collected and the save call is chosen by mode.
     */
    private void saveWarehouse(View view) {
        String name = etWarehouseName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.input_ware_name));
        } else {
            List<Long> staffIds = new ArrayList<>();
            for (Staff staff : staffList) {
                if (staff.choose) {
                    staffIds.add(staff.staffId);
                }
            }

            // In add mode the name is passed with a newly generated id from LocalManager. In edit
            // mode only the name changes.
            if (warehouse == null) {
                // 新增
                presenter.saveWarehouseStaff(name, LocalManager.getInstance().generateId(ModelType.DEPARTMENT), staffIds);
            } else {
                // The name goes onto a deep copy, so the held warehouse is left unchanged if the
                // save does not go through.
                Warehouse tempWarehouse = SerializeUtil.deepCopy(warehouse);
                tempWarehouse.warehouseName = name;
                presenter.saveWarehouseDetail(tempWarehouse, staffIds);
            }


        }
    }

    /**
     * Setting RESULT_OK makes WarehouseMangerActivity reload its list.
     */
    public void onWarehouseSaved() {
        showToastRes(R.string.save_succeed);
        StatisticsUtils.reserveHook("Set_EnterpriseManagement_WarehouseSubmit");
        setResult(RESULT_OK);
        onBackPressed();
    }

    public void onWarehouseSubmitted() {
        showToastRes(R.string.save_succeed);
        StatisticsUtils.reserveHook("Set_EnterpriseManagement_WarehouseSubmit");
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Confirming finishes the screen without a result, so the list does not reload. Cancel only
     * closes the dialog.
     */
    private void showCancelDialog(View view) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(warehouse == null ? R.string.cancel_add_warehouse : R.string.cancel_edit_warehouse));
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                activity.finish();
            }

            @Override
            public void onCancel(View view) {

            }
        });
        dialog.show();
    }

    /**
     * Appends rather than replaces. In add mode every staff member is re-ticked by role and the
     * whole list is redrawn. In edit mode the choose flags are kept as delivered.
     */
    public void onStaffLoaded(List<Staff> staffList) {
        this.staffList.addAll(staffList);

        if (warehouse == null) {
            for (Staff staff : this.staffList) {
                // 新增仓库时，默认选中角色为 2 的员工
                staff.choose = staff.role == 2;
            }
            staffAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The "select" payload makes the adapter redraw only the tick. That partial bind reads choose,
     * so setSelected must keep choose in step.
     */
    private void onStaffItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        staffList.get(position).setSelected(!staffList.get(position).choose);
        staffAdapter.notifyItemChanged(position, "select");
    }

    /**
     * Ticks only the staff whose id is in selectedStaff. For ids 1, 2, 3 against {2}, only 2 ends
     * ticked. If selectedStaff is empty, the inner loop never runs and the existing ticks stay.
     */
    public void setSelectedStaff(List<Staff> selectedStaff) {
        for (Staff staff : staffList) {
            for (Staff sStaff : selectedStaff) {
                staff.choose = false;
                if (staff.staffId == sStaff.staffId) {
                    staff.choose = true;
                    break;
                }
            }
        }
        staffAdapter.notifyDataSetChanged();
    }

    public void showMessageDialog(String message) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(message);
        builder.build(activity).show();
    }


}
