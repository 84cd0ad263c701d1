/*
 * Adds or edits one staff member: name and login account, role, enabled state, assigned stores and
 * warehouses, and permission bitmasks grouped by authority group code. Intent extras pick the mode
 * and staff id, and the presenter is asked for the staff. onStaffLoaded stores it and resolves its
 * store and warehouse selections; onCorporationLoaded then fills the form, lays it out by role,
 * and either applies role defaults (add mode) or decodes the saved bits (edit mode). Listeners,
 * row clicks and chooser results keep dependent options consistent during editing. saveStaff
 * validates, rewrites every authority value from the widgets and hands the staff to the presenter.
 * The staff object, the selection lists, isOn and needSave are shared by nearly every method, so
 * staff must be loaded before any role, authority or save code runs.
 */
package com.cytatix.operator.biz.staff.add;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.pojo.Authority;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddStaffActivity extends BasePerfectActivity<AddStaffPresenter> {

    //基础信息布局
    @BindView(R.id.simple_text_action_bar) SimpleActionBar simpleTextActionBar;
    /**
     * Given the admin hint text and made visible only in the role 1 branch of applyRoleLayout;
     * other roles leave it as the layout defines it.
     */
    @BindView(R.id.tv_hint) TextView tvHint;
    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.et_account) SettingEditItem etAccount;
    @BindView(R.id.et_phone) SettingEditItem etPhone;
    @BindView(R.id.et_email) SettingEditItem etEmail;
    /**
     * Made visible by bindStaffInfo when the staff has a verified phone (status bit 2) or email
     * (status bit 4), in the same branches that lock those fields.
     */
    @BindView(R.id.tv_verified) TextView tvVerified;
    /**
     * Row that opens the role chooser. Its text is the role label, or the disabled label when isOn
     * is false. It is disabled for admins, and when the signed-in boss edits another boss.
     */
    @BindView(R.id.sj_role) SettingJumpItem sjRole;
    /**
     * Wraps the staff store and staff warehouse rows; refreshStoreAndWarehouseVisibility hides it
     * when both rows are GONE.
     */
    @BindView(R.id.ll_store_and_warehouse) LinearLayout llStoreAndWarehouse;
    //工作台
    @BindView(R.id.ll_sum) LinearLayout llSum;
    @BindView(R.id.cb_sum) CheckBox cbSum;
    @BindView(R.id.ll_flow) LinearLayout llFlow;
    @BindView(R.id.cb_flow) CheckBox cbFlow;
    @BindView(R.id.ll_monitor) LinearLayout llMonitor;
    @BindView(R.id.cb_monitor) CheckBox cbMonitor;
    @BindView(R.id.ll_rank) LinearLayout llRank;
    /**
     * Bound to the iv_cb_rank id. Checking it reveals llRankDetail with four rank sub-options,
     * whose bits are saved only while this box and the statistics switch are both on.
     */
    @BindView(R.id.iv_cb_rank) CheckBox cbRank;
    @BindView(R.id.ll_rank_detail) LinearLayout llRankDetail;
    @BindView(R.id.ll_rank_store) LinearLayout llRankStore;
    @BindView(R.id.cb_rank_store) CheckBox cbRankStore;
    @BindView(R.id.ll_rank_product) LinearLayout llRankProduct;
    @BindView(R.id.cb_rank_product) CheckBox cbRankProduct;
    @BindView(R.id.ll_rank_customer) LinearLayout llRankCustomer;
    @BindView(R.id.cb_rank_customer) CheckBox cbRankCustomer;
    @BindView(R.id.ll_rank_achievement) LinearLayout llRankAchievement;
    @BindView(R.id.cb_rank_achievement) CheckBox cbRankAchievement;
    @BindView(R.id.ll_monitor_detail) LinearLayout llMonitorDetail;
    @BindView(R.id.ll_monitor_customer_remind) LinearLayout llMonitorCustomerRemind;
    @BindView(R.id.cb_monitor_customer_remind) CheckBox cbMonitorCustomerRemind;
    @BindView(R.id.ll_inventory_profit_and_loss) LinearLayout llInventoryProfitAndLoss;
    @BindView(R.id.cb_inventory_profit_and_loss) CheckBox cbInventoryProfitAndLoss;
    @BindView(R.id.ll_order_loss) LinearLayout llOrderLoss;
    @BindView(R.id.cb_order_loss) CheckBox cbOrderLoss;
    @BindView(R.id.ll_order_discount) LinearLayout llOrderDiscount;
    @BindView(R.id.cb_order_discount) CheckBox cbOrderDiscount;
    @BindView(R.id.ll_product_out_of_stock) LinearLayout llProductOutOfStock;
    @BindView(R.id.cb_product_out_of_stock) CheckBox cbProductOutOfStock;
    @BindView(R.id.ll_product_backlog) LinearLayout llProductBacklog;
    @BindView(R.id.cb_product_backlog) CheckBox cbProductBacklog;
    @BindView(R.id.ll_product_expire) LinearLayout llProductExpire;
    @BindView(R.id.cb_product_expire) CheckBox cbProductExpire;
    //营销
    @BindView(R.id.ll_sale) LinearLayout llSale;
    /**
     * Sales module switch, saved as bit 0x100 of authority group 5. Most group 3 sales bits and
     * the group 7 customer bits are saved only while it is on.
     */
    @BindView(R.id.sc_sale) SwitchCompat scSale;
    @BindView(R.id.cb_view_other_order) CheckBox cbLookOtherOrder;
    @BindView(R.id.cb_view_customer) CheckBox cbViewCustomer;
    @BindView(R.id.cb_edit_customer) CheckBox cbEditCustomer;
    @BindView(R.id.cb_delete_customer) CheckBox cbDeleteCustomer;
    @BindView(R.id.cb_edit_order) CheckBox cbEditOrder;
    @BindView(R.id.cb_invalid_order) CheckBox cbInvalidOrder;
    @BindView(R.id.cb_order_receive) CheckBox cbOrderReceive;
    /**
     * Its selected state chooses between the two receive permissions: selected means the small
     * receive bit 0x8000, unselected means the full receive bit 0x8 of group 3. It counts only
     * while cbOrderReceive is checked.
     */
    @BindView(R.id.iv_small_receive_authority) ImageView ivSmallReceiveAuthority;
    @BindView(R.id.tv_small_receive_authority) TextView tvSmallReceiveAuthority;
    @BindView(R.id.cb_profit) CheckBox cbProfit;
    @BindView(R.id.cb_update_price) CheckBox cbUpdatePrice;
    @BindView(R.id.ll_minus_stock) LinearLayout llMinusStock;
    @BindView(R.id.cb_minus_stock) CheckBox cbMinusStock;
    @BindView(R.id.ll_create_order) LinearLayout llCreateOrder;
    @BindView(R.id.cb_create_order) CheckBox cbCreateOrder;
    //仓库
    @BindView(R.id.ll_warehouse) LinearLayout llWarehouse;
    /**
     * Warehouse module switch, saved as bit 0x800 of group 5. The in-stock, delivery, transfer,
     * confirm-stock and pay-money bits are kept only while it is on.
     */
    @BindView(R.id.sc_warehouse) SwitchCompat scWarehouse;
    @BindView(R.id.ll_warehouse_detail) LinearLayout llWarehouseDetail;
    @BindView(R.id.cb_in_stock) CheckBox cbInStock;
    @BindView(R.id.ll_in_stock_detail) LinearLayout llInStockDetail;
    @BindView(R.id.cb_confirm_stock) CheckBox cbConfirmStock;
    @BindView(R.id.ll_pay_money) LinearLayout llPayMoney;
    @BindView(R.id.cb_pay_money) CheckBox cbPayMoney;
    @BindView(R.id.ll_delivery) LinearLayout llDelivery;
    @BindView(R.id.cb_delivery) CheckBox cbDelivery;
    @BindView(R.id.ll_delivery_detail) LinearLayout llDeliveryDetail;
    @BindView(R.id.cb_view_other_delivery_order) CheckBox cbViewOtherDeliveryOrder;
    @BindView(R.id.cb_transfer) CheckBox cbTransfer;
    @BindView(R.id.ll_edit_stock) LinearLayout llEditStock;
    @BindView(R.id.cb_edit_stock) CheckBox cbEditStock;
    //产品
    @BindView(R.id.ll_product_and_comm) LinearLayout llProductAndComm;
    @BindView(R.id.cb_add_product) CheckBox cbAddProduct;
    @BindView(R.id.cb_edit_product) CheckBox cbEditProduct;
    @BindView(R.id.cb_del_product) CheckBox cbDelProduct;
    @BindView(R.id.ll_cloud_show) LinearLayout llCloudShow;
    @BindView(R.id.cb_cloud_show) CheckBox cbCloudShow;
    @BindView(R.id.cb_cost) CheckBox cbCost;
    @BindView(R.id.cb_price) CheckBox cbPrice;
    @BindView(R.id.cb_remark) CheckBox cbRemark;
    @BindView(R.id.ll_sales_commissions) LinearLayout llSalesCommissions;
    @BindView(R.id.cb_sales_commissions) CheckBox cbSalesCommissions;
    //资金
    @BindView(R.id.ll_fund) LinearLayout llFund;
    /**
     * Fund module switch, saved as bit 0x1000 of group 5. The pay, income and all-flow bits of
     * group 3 are kept only while it is on, and saving needs at least one of them when it is on.
     */
    @BindView(R.id.sc_fund) SwitchCompat scFund;
    @BindView(R.id.ll_fund_detail) LinearLayout llFundDetail;
    @BindView(R.id.ll_pay_flow) LinearLayout llPayFlow;
    @BindView(R.id.cb_pay_flow) CheckBox cbPayFlow;
    @BindView(R.id.cb_income_flow) CheckBox cbIncomeFlow;
    @BindView(R.id.cb_all_flow) CheckBox cbAllFlow;
    @BindView(R.id.ll_all_flow_detail) LinearLayout llAllFlowDetail;
    @BindView(R.id.cb_edit_flow) CheckBox cbEditFlow;
    @BindView(R.id.cb_invalid_flow) CheckBox cbInvalidFlow;
    //统计
    @BindView(R.id.sc_statistics) SwitchCompat scStatistics;
    /**
     * Detail rows under the statistics switch. Every workbench bit (group 8) is saved only while
     * scStatistics is checked.
     */
    @BindView(R.id.ll_statistics_detail) LinearLayout llStatisticsDetail;
    @BindView(R.id.cb_print_setting) CheckBox cbPrintSetting;
    @BindView(R.id.cb_order_statistics) CheckBox cbOrderStatistics;
    @BindView(R.id.ll_pc_import_and_export) LinearLayout llPCImportAndExport;
    @BindView(R.id.cb_pc_import_and_export) CheckBox cbPCImportAndExport;
    //老板权限
    @BindView(R.id.ll_boss_permission) LinearLayout llBossPermission;
    /**
     * Grid of boss permissions, built once by setupBossPermissionList and shown only in the role 2
     * branch of applyRoleLayout.
     */
    @BindView(R.id.rv_boss_permission) RecyclerView rvBossPermission;

    // im
    @BindView(R.id.iv_view_customer_phone) ImageView ivViewCustomerPhone;
    /**
     * Label paired with ivViewCustomerPhone. That icon's selected state is saved as bit 0x8 of
     * group 7; when selected, this label shows the encrypted-phone text.
     */
    @BindView(R.id.tv_view_customer_phone) TextView tvViewCustomerPhone;

    // 员工门店
    @BindView(R.id.ll_staff_store) LinearLayout llStaffStore;
    /**
     * Shows the comma-joined names of the selected stores, taken from staff.storeNames.
     */
    @BindView(R.id.tv_staff_store) TextView tvStaffStore;

    // 分红权限
    @BindView(R.id.sc_rebate) SwitchCompat scRebate;

    // 直播权限
    @BindView(R.id.sc_live) SwitchCompat scLive;

    // 员工仓库
    @BindView(R.id.ll_staff_warehouse) LinearLayout llStaffWarehouse;
    /**
     * Shows staff.warehourseNames. It is updated by the warehouse chooser and by the automatic
     * warehouse pick for roles 2 and 3.
     */
    @BindView(R.id.tv_staff_warehouse) TextView tvStaffWarehouse;

    // 查看其他人开单提示符
    @BindView(R.id.tv_view_order_hint) TextView tvViewOrderHint;

    // 查看其他人配送单提示符
    @BindView(R.id.tv_view_other_delivery_order_hint) TextView tvViewOtherDeliveryOrderHint;
    /**
     * Injected source of stores, warehouses, corporation and product settings, and the two
     * department flags. Every method that reads it needs injection to have happened first.
     */
    @Inject CorporationManager shopManager;

    /**
     * Loaded staff, edited in place. Chooser results, the role chooser and saveStaff write its
     * fields before the same object goes to the presenter. It is null until onStaffLoaded stores
     * it.
     */
    private Staff staff;
    /**
     * Stores assigned to the staff. hasActiveStore scans it, and the store chooser receives it and
     * replaces its contents.
     */
    private List<Store> selectedStores;
    /**
     * Warehouses assigned to the staff. hasActiveWarehouse scans it, and the warehouse chooser
     * receives it and replaces its contents.
     */
    private List<Warehouse> selectedWarehouses;

    /**
     * Id from the staff_id extra, or -1 when the extra is absent. It is passed unchanged to
     * presenter.loadStaff.
     */
    private long staffId;
    // 是否是首次加载
    protected boolean isFirstStart = true;
    // onStart 是否需要 reload
    private boolean needReload = false;
    // 是不是 添加模式。是：true
    private boolean isAddMode = true;
    // 是不是 启用状态。是：true
    private boolean isOn = true;
    // 退出前是否需要确认
    private boolean needSave = true;

    /**
     * Bit 1 of the corporation moduleFlag. It controls the warehouse section, the edit-stock,
     * minus-stock and staff-warehouse rows, and which boss permissions the presenter lists.
     */
    private boolean whSwitchOPEN = false;
    /**
     * Bit 2 of moduleFlag. It controls only the pay-flow and pay-money rows.
     */
    private boolean fundSwitchOPEN = false;
    // 公司
    private Corporation corporation;

    /**
     * Reads launch extras and corporation module bits before any view logic. Missing extras mean
     * add mode with staff id -1. shopManager is dereferenced here, so injection must already be
     * complete.
     */
    @Override
    protected void initViews() {
        // Created here so that onStaffLoaded, the has-active checks and the choosers never see a
        // null list.
        selectedStores = new ArrayList<>();
        selectedWarehouses = new ArrayList<>();

        isAddMode = getIntent().getBooleanExtra("addStaff", true);
        staffId = getIntent().getLongExtra("staff_id", -1L);

        // Each AND isolates one bit. Example: moduleFlag 5 gives 5 & 1 = 1, so whSwitchOPEN is
        // true, and 5 & 2 = 0, so fundSwitchOPEN is false.
        whSwitchOPEN = (shopManager.getCorporationSetting().moduleFlag & 1) != 0;
        fundSwitchOPEN = (shopManager.getCorporationSetting().moduleFlag & 2) != 0;
    }

    @Override
    protected AddStaffPresenter createPresenter() {
        return new AddStaffPresenter();
    }

    /**
     * Wires the save action and the rules between modules and their dependent boxes. These
     * listeners also fire on programmatic setChecked calls from bindAuthorities,
     * applyAuthorityDefaults and the chooser results, so those calls obey the same rules.
     */
    @Override
    protected void initListeners() {
        simpleTextActionBar.setRightOnClickListener(v -> saveStaff());

        // At least one of sale, warehouse and statistics must stay on. If the other two are off,
        // unchecking a visible sale switch is undone with a toast. The undo calls
        // setChecked(true), which re-enters this listener with isChecked true and runs the enable
        // branch. If another module is on, the sale detail simply follows the switch.
        scSale.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (!scStatistics.isChecked() && !scWarehouse.isChecked()) {
                if (!isChecked) {
                    if (scSale.getVisibility() == View.VISIBLE) {
                        showToastRes(R.string.must_open_a_big_model_hint1);
                        scSale.setChecked(true);
                    }
                } else {
                    // corporation must already be set here. The first programmatic toggles come
                    // from onCorporationLoaded, after it has stored corporation. The create-order
                    // row appears only for ultimate corporations.
                    llCreateOrder.setVisibility(corporation.isUltimate() ? View.VISIBLE : View.GONE);
                    llSale.setVisibility(View.VISIBLE);
                    // Turning sale on also checks the price permission. The ll_price row refuses
                    // to change price while sale is on, so price stays on until sale is turned
                    // off.
                    cbPrice.setChecked(true);
                }
            } else {
                if (isChecked) {
                    llCreateOrder.setVisibility(corporation.isUltimate() ? View.VISIBLE : View.GONE);
                    llSale.setVisibility(View.VISIBLE);
                    cbPrice.setChecked(true);
                } else {
                    llCreateOrder.setVisibility(View.GONE);
                    llSale.setVisibility(View.GONE);
                }
            }
        });

        // Same last-module guard as the sale switch, applied to the warehouse switch. When another
        // module is on, only the warehouse detail follows the switch.
        scWarehouse.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (!scSale.isChecked() && !scStatistics.isChecked()) {
                if (!isChecked) {
                    if (scStatistics.getVisibility() == View.VISIBLE) {
                        showToastRes(R.string.must_open_a_big_model_hint1);
                        scWarehouse.setChecked(true);
                    }
                } else {
                    llWarehouseDetail.setVisibility(View.VISIBLE);
                }
            } else {
                if (isChecked) {
                    llWarehouseDetail.setVisibility(View.VISIBLE);
                } else {
                    llWarehouseDetail.setVisibility(View.GONE);
                }
            }
        });

        // Shares the last-module guard. After the guard, the statistics detail is shown or hidden
        // from isChecked of this call.
        scStatistics.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (!scSale.isChecked() && !scWarehouse.isChecked()) {
                if (!isChecked) {
                    if (scStatistics.getVisibility() == View.VISIBLE) {
                        showToastRes(R.string.must_open_a_big_model_hint1);
                        scStatistics.setChecked(true);
                    }
                }
            }

            if (isChecked) {
                llStatisticsDetail.setVisibility(View.VISIBLE);
            } else {
                llStatisticsDetail.setVisibility(View.GONE);
            }
        });

        // The fund switch has no guard; it only shows or hides the flow options.
        scFund.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (isChecked) {
                llFundDetail.setVisibility(View.VISIBLE);
            } else {
                llFundDetail.setVisibility(View.GONE);
            }
        });

        // Inventory profit and loss depends on cost permission. Checking it while cbCost is off
        // undoes the check and shows a hint.
        cbInventoryProfitAndLoss.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!cbCost.isChecked()) {
                    cbInventoryProfitAndLoss.setChecked(false);
                    showToastRes(R.string.inventory_profit_and_loss_hint);
                }
            }
        });
        // Order loss has the same dependency on cost permission as inventory profit and loss.
        cbOrderLoss.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!cbCost.isChecked()) {
                    cbOrderLoss.setChecked(false);
                    showToastRes(R.string.order_loss_hint);
                }
            }
        });
        // Blocks removing cost while a dependent box is checked, and picks the toast by which is
        // checked: both, order loss only, or inventory only. Unchecking cost with neither checked
        // goes through.
        cbCost.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                if (cbOrderLoss.isChecked() && cbInventoryProfitAndLoss.isChecked()) {
                    cbCost.setChecked(true);
                    showToastRes(R.string.chose_cost_hint);
                } else if (cbOrderLoss.isChecked()) {
                    cbCost.setChecked(true);
                    showToastRes(R.string.chose_cost_hint1);
                } else if (cbInventoryProfitAndLoss.isChecked()) {
                    cbCost.setChecked(true);
                    showToastRes(R.string.chose_cost_hint2);
                }
            }
        });
    }

    /**
     * Inflates the layout and sets up everything that does not need the staff: title, hint rows,
     * input limits, feature-dependent rows and the boss grid. Then it asks the presenter for the
     * staff.
     */
    @Override
    protected void initData() {
        setContentView(R.layout.activity_add_staff);

        // keyboardEnable lets the immersion bar resize the content when the soft keyboard opens,
        // so the inputs stay reachable.
        immersionBar.keyboardEnable(true).init();

        // Title follows the mode; applyRoleLayout later replaces it with the admin title for role
        // 1.
        simpleTextActionBar.setTitle(isAddMode ? R.string.add_staff : R.string.edit_staff);
        simpleTextActionBar.showRightTextRes(R.string.save, R.color.black);

        // 查看其他人开单，门店开启才显示。 查看其他人配送单，仓库开启就显示
        tvViewOrderHint.setVisibility(shopManager.isDepartmentFlag1Set() ? View.VISIBLE : View.GONE);
        // The delivery-order hint follows department flag 2, just as the order hint above follows
        // flag 1.
        tvViewOtherDeliveryOrderHint.setVisibility(shopManager.isDepartmentFlag2Set() ? View.VISIBLE : View.GONE);

        // PC import/export is shown when corpVersion1 is 1 and pcStatus is 1 or 2.
        // onCorporationLoaded repeats this test against the loaded Corporation.
        if (shopManager.getCorpRead().getCorpVersion1() == 1 && (shopManager.getCorpRead().getPcStatus() == 1 || shopManager.getCorpRead().getPcStatus() == 2)) {
            llPCImportAndExport.setVisibility(View.VISIBLE);
        } else {
            llPCImportAndExport.setVisibility(View.GONE);
        }
        // Each of the four text inputs is capped at 40 characters.
        ViewUtils.limitInputLength(etName, 40);
        ViewUtils.limitInputLength(etEmail.getEditText(), 40);
        ViewUtils.limitInputLength(etPhone.getEditText(), 40);
        ViewUtils.limitInputLength(etAccount.getEditText(), 40);

        // 管理员直接开启布局
        if (getIntent().getIntExtra("staff_role", 4) == 1) {
            // staff is still null here, so applyRoleLayout treats the role as 1 and skips the
            // staff-dependent refreshes. An admin opened with staff_role 1 therefore gets the
            // admin layout before data arrives. The default of 4 keeps this off when the extra is
            // missing.
            applyRoleLayout();
        }
        // Pay flow and pay money exist only when the fund module bit is set.
        llPayFlow.setVisibility(fundSwitchOPEN ? View.VISIBLE : View.GONE);
        llPayMoney.setVisibility(fundSwitchOPEN ? View.VISIBLE : View.GONE);
        // 门店权排行
        llRankStore.setVisibility(shopManager.isDepartmentFlag1Set() ? View.VISIBLE : View.GONE);
        // 销售提成
        llSalesCommissions.setVisibility((shopManager.getProductSettingRead().getProductFlag() & 0x80000L) != 0 ? View.VISIBLE : View.GONE);
        // Built before loading so it is ready when the boss layout reveals it.
        setupBossPermissionList();
        // In add mode staffId is -1 here. The staff that onStaffLoaded later receives is whatever
        // the presenter produces for this id.
        presenter.loadStaff(staffId);
    }

    /**
     * Fills the form once corporation data is available; it needs a non-null staff from
     * onStaffLoaded. The order matters: bindStaffInfo sets isOn, which applyRoleLayout reads. The
     * authority step sets scSale, which refreshCreateOrderVisibility reads last, so its result
     * overrides any create-order visibility set along the way.
     */
    public void onCorporationLoaded(Corporation corporation) {
        this.corporation = corporation;
        // Same PC import/export rule as in initData, now using the loaded Corporation's fields.
        if (corporation.corpVersion1 == 1 && (corporation.pcStatus == 1 || corporation.pcStatus == 2)) {
            llPCImportAndExport.setVisibility(View.VISIBLE);
        } else {
            llPCImportAndExport.setVisibility(View.GONE);
        }

        bindStaffInfo();  // 新增还是编辑信息
        applyRoleLayout();  // 根据角色调整布局
        // 权限
        if (isAddMode) {
            applyAuthorityDefaults();  // 新增
        } else {
            bindAuthorities();  // 编辑
        }
        refreshCreateOrderVisibility();

    }

    /**
     * Only stores the corporation; unlike onCorporationLoaded, nothing is rebound.
     */
    public void setCorporation(Corporation corporation) {
        this.corporation = corporation;
    }

    // ////////////////////////////////// 基础信息 start //////////////////////////////////

    public void onStaffLoaded(Staff staff) {
        // A null staff closes the screen through confirmExit, which skips the unsaved-changes
        // dialog.
        if (staff == null) {
            confirmExit();
            return;
        }

        // Both lists come from shopManager and are used only to resolve the selections below.
        List<Warehouse> warehouseList = shopManager.getWarehouses();
        List<Store> storeList = shopManager.getStores();

        this.staff = staff;
        // Add mode preselects one warehouse and one store, but only when the matching department
        // flag is not set: flag 2 for warehouses, flag 1 for stores. staff then holds that single
        // id and name, so its id strings have one element, for example "5".
        if (isAddMode) {
            if (!shopManager.isDepartmentFlag2Set()) {
                for (Warehouse warehouse : warehouseList) {
                    // A warehouse qualifies only with status bits 2 and 4 both clear. Example:
                    // statuses 2, 4, 0 in list order skip the first two and pick the third. If
                    // none qualifies, nothing is preselected.
                    if ((warehouse.warehouseStatus & 2) == 0 && (warehouse.warehouseStatus & 4) == 0) {
                        selectedWarehouses.add(warehouse);
                        this.staff.warehourseIds = String.valueOf(warehouse.warehouseId);
                        this.staff.warehourseNames = warehouse.warehouseName;
                        break;
                    }
                }
            }
            // In add mode without per-staff stores, the first store with status 0 or 1 is
            // preselected.
            if (!shopManager.isDepartmentFlag1Set()) {
                for (Store store : storeList) {
                    if (store.storeStatus == 0 || store.storeStatus == 1) {
                        selectedStores.add(store);
                        this.staff.storeIds = String.valueOf(store.storeId);
                        this.staff.storeNames = store.storeName;
                        break;
                    }
                }
            }
        } else {
            // Edit mode resolves the saved comma-separated ids against the current lists. Example:
            // "3,7" with only warehouse 3 listed selects just warehouse 3. Two list entries with
            // one id are both added. A non-numeric part makes Long.parseLong throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(staff.warehourseIds)) {
                String[] wIds = this.staff.warehourseIds.split(",");
                for (String wId : wIds) {
                    long id = Long.parseLong(wId);
                    for (Warehouse warehouse : warehouseList) {
                        if (id == warehouse.warehouseId) {
                            selectedWarehouses.add(warehouse);
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(this.staff.storeIds)) {
                String[] sIds = this.staff.storeIds.split(",");
                for (String sId : sIds) {
                    long id = Long.parseLong(sId);
                    for (Store store : storeList) {
                        // storeId is a boxed Long, unboxed here for the comparison.
                        if (id == store.storeId.longValue()) {
                            selectedStores.add(store);
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears needSave first so that onBackPressed leaves at once instead of asking whether to
     * discard changes.
     */
    public void confirmExit() {
        needSave = false;
        onBackPressed();
    }

    /**
     * 加载员工 - 基础信息展示
     */
    private void bindStaffInfo() {
        // Writes the basic fields from staff and needs a non-null staff. The two name fields fall
        // back to an empty string when empty.
        etName.setText(staff.staffName);
        // Status bit 1 set means disabled. Example: status 1 gives isOn false, and status 6 gives
        // isOn true. saveStaff writes isOn back into this bit.
        isOn = (staff.staffStatus & 1) == 0;
        tvStaffWarehouse.setText(TextUtils.isEmpty(staff.warehourseNames) ? "" : staff.warehourseNames);
        tvStaffStore.setText(TextUtils.isEmpty(staff.storeNames) ? "" : staff.storeNames);

        // 新增或未通过手机号、邮箱激活时显示账号输入框
        if (isAddMode || (staff.staffStatus & 2) == 0 && (staff.staffStatus & 4) == 0) {
            etAccount.setVisibility(View.VISIBLE);
            etPhone.setVisibility(View.GONE);
            etEmail.setVisibility(View.GONE);
            etAccount.setText(TextUtils.isEmpty(staff.staffPhone) ? staff.staffEmail : staff.staffPhone);
        } else if ((staff.staffStatus & 2) != 0 && (staff.staffStatus & 4) != 0) {
            etAccount.setVisibility(View.GONE);
            etPhone.setVisibility(View.VISIBLE);
            etEmail.setVisibility(View.VISIBLE);
            etPhone.setText(staff.staffPhone);
            etEmail.setText(staff.staffEmail);

            etName.setEnabled(false);
            etEmail.getEditText().setEnabled(false);
            etPhone.getEditText().setEnabled(false);
            tvVerified.setVisibility(View.VISIBLE);
        } else if ((staff.staffStatus & 2) != 0) {
            etAccount.setVisibility(View.GONE);
            etPhone.setVisibility(View.VISIBLE);
            etEmail.setVisibility(View.GONE);
            etPhone.setText(staff.staffPhone);

            etName.setEnabled(false);
            etPhone.getEditText().setEnabled(false);
            tvVerified.setVisibility(View.VISIBLE);
        } else if ((staff.staffStatus & 4) != 0) {
            etAccount.setVisibility(View.GONE);
            etPhone.setVisibility(View.GONE);
            etEmail.setVisibility(View.VISIBLE);
            etEmail.setText(staff.staffEmail);

            etName.setEnabled(false);
            etEmail.getEditText().setEnabled(false);
            tvVerified.setVisibility(View.VISIBLE);
        }
        // Moves the cursor to the end of the name, even when the field was just disabled.
        ViewUtils.focusAndMoveCursorToEnd(etName);
    }

    /**
     * 加载员工 - 角色展示 进一步调整布局
     */
    private void applyRoleLayout() {
        // A null staff counts as role 1. hasShowStore controls the sale and statistics sections.
        // isOpenStore hides the warehouse section when department flag 2 is set and no selected
        // warehouse is active.
        int role = staff == null ? 1 : staff.role;
        boolean hasShowStore = hasActiveStore();
        boolean isOpenStore = shopManager.isDepartmentFlag2Set() && staff != null && !hasActiveWarehouse();
        // Role 4 and unknown roles keep this employee label.
        int roleNameRes = com.jxccp.ui.R.string.employee;
        switch (role) {
            case 1:     // 管理员
                roleNameRes = com.jxccp.ui.R.string.admin;
                llProductAndComm.setVisibility(View.GONE);
                scSale.setVisibility(View.GONE);
                llSale.setVisibility(View.GONE);
                llWarehouse.setVisibility(View.GONE);
                scStatistics.setVisibility(View.GONE);
                llStatisticsDetail.setVisibility(View.GONE);
                scRebate.setVisibility(View.GONE);
                scLive.setVisibility(View.GONE);
                llFund.setVisibility(View.GONE);
                llBossPermission.setVisibility(View.GONE);

                // Admins keep the save action visible. needSave is cleared so that leaving does
                // not prompt.
                simpleTextActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
                simpleTextActionBar.setTitle(R.string.admin_info);

                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(R.string.admin_hint);

                etName.setEnabled(false);
                etAccount.getEditText().setEnabled(false);
                etPhone.getEditText().setEnabled(false);
                etEmail.getEditText().setEnabled(false);
                sjRole.setEnabled(false);
                sjRole.setRightIconVisibility(View.GONE);

                needSave = false;
                break;
            case 2:      // 老板
                roleNameRes = com.jxccp.ui.R.string.boss;
                llProductAndComm.setVisibility(View.VISIBLE);
                scSale.setVisibility(hasShowStore ? View.VISIBLE : View.GONE);
                llSale.setVisibility(hasShowStore ? View.VISIBLE : View.GONE);
                // Minus stock is offered only for an ultimate corporation with the warehouse
                // module on; roles 3 to 5 repeat the same test.
                llMinusStock.setVisibility(corporation.isUltimate() && whSwitchOPEN ? View.VISIBLE : View.GONE);
                if (isOpenStore) {
                    llWarehouse.setVisibility(View.GONE);
                    llEditStock.setVisibility(View.GONE);
                } else {
                    llWarehouse.setVisibility(whSwitchOPEN ? View.VISIBLE : View.GONE);
                    llEditStock.setVisibility(whSwitchOPEN ? View.VISIBLE : View.GONE);
                }
                // Delivery needs an ultimate corporation and product flag bit 0x80, the same test
                // applyAuthorityDefaults uses for cbDelivery.
                llDelivery.setVisibility(corporation.isUltimate() && (shopManager.getProductSetting().productFlag & 0x80L) != 0 ? View.VISIBLE : View.GONE);
                scStatistics.setVisibility(hasShowStore ? View.VISIBLE : View.GONE);
                llStatisticsDetail.setVisibility(hasShowStore ? View.VISIBLE : View.GONE);
                // Rebate needs a cloud corporation and department flag bit 0x20. Live, two lines
                // below, needs cloud and a non-zero liveFlag.
                scRebate.setVisibility(shopManager.getCorpRead().isHasCloud() && (shopManager.getCorporationSetting().departmentFlag & 0x20L) != 0 ? View.VISIBLE : View.GONE);
                llFund.setVisibility(View.VISIBLE);
                scLive.setVisibility(shopManager.getCorpRead().isHasCloud() && shopManager.getCorporationSetting().liveFlag != 0 ? View.VISIBLE : View.GONE);
                llBossPermission.setVisibility(View.VISIBLE);
                // When the signed-in staff is a boss and is editing another boss, the role row is
                // locked.
                if (!isAddMode && staff != null && KpApp.getAppComponent().getSessionManager().getCurrentStaff().role == 2 && staff.role == 2) {
                    sjRole.setEnabled(false);
                    sjRole.setRightIconVisibility(View.GONE);
                }
                break;
            case 3:   // 经理
                roleNameRes = com.jxccp.ui.R.string.manager;
                llProductAndComm.setVisibility(View.VISIBLE);
                scSale.setVisibility(hasShowStore ? View.VISIBLE : View.GONE);
                llSale.setVisibility(hasShowStore ? View.VISIBLE : View.GONE);
                llMinusStock.setVisibility(corporation.isUltimate() && whSwitchOPEN ? View.VISIBLE : View.GONE);
                if (isOpenStore) {
                    llWarehouse.setVisibility(View.GONE);
                    llEditStock.setVisibility(View.GONE);
                } else {
                    llWarehouse.setVisibility(whSwitchOPEN ? View.VISIBLE : View.GONE);
                    llEditStock.setVisibility(whSwitchOPEN ? View.VISIBLE : View.GONE);
                }
                llDelivery.setVisibility(corporation.isUltimate() && (shopManager.getProductSetting().productFlag & 0x80L) != 0 ? View.VISIBLE : View.GONE);
                scStatistics.setVisibility(hasShowStore ? View.VISIBLE : View.GONE);
                llStatisticsDetail.setVisibility(hasShowStore ? View.VISIBLE : View.GONE);
                scRebate.setVisibility(shopManager.getCorpRead().isHasCloud() && (shopManager.getCorporationSetting().departmentFlag & 0x20L) != 0 ? View.VISIBLE : View.GONE);
                llFund.setVisibility(View.VISIBLE);
                scLive.setVisibility(shopManager.getCorpRead().isHasCloud() && shopManager.getCorporationSetting().liveFlag != 0 ? View.VISIBLE : View.GONE);
                // Only the boss branch shows the boss permission grid.
                llBossPermission.setVisibility(View.GONE);
                break;
            case 4:   // 业务员
                llProductAndComm.setVisibility(View.VISIBLE);
                scSale.setVisibility(hasShowStore ? View.VISIBLE : View.GONE);
                llSale.setVisibility(hasShowStore ? View.VISIBLE : View.GONE);
                llMinusStock.setVisibility(corporation.isUltimate() && whSwitchOPEN ? View.VISIBLE : View.GONE);
                if (isOpenStore) {
                    llWarehouse.setVisibility(View.GONE);
                    llEditStock.setVisibility(View.GONE);
                } else {
                    llWarehouse.setVisibility(whSwitchOPEN ? View.VISIBLE : View.GONE);
                    llEditStock.setVisibility(whSwitchOPEN ? View.VISIBLE : View.GONE);
                }
                llDelivery.setVisibility(corporation.isUltimate() && (shopManager.getProductSetting().productFlag & 0x80L) != 0 ? View.VISIBLE : View.GONE);
                scStatistics.setVisibility(hasShowStore ? View.VISIBLE : View.GONE);
                // For roles 4 and 5 the statistics switch can be visible while its detail stays
                // hidden until the switch is turned on.
                llStatisticsDetail.setVisibility(View.GONE);
                scRebate.setVisibility(shopManager.getCorpRead().isHasCloud() && (shopManager.getCorporationSetting().departmentFlag & 0x20L) != 0 ? View.VISIBLE : View.GONE);
                llFund.setVisibility(View.VISIBLE);
                scLive.setVisibility(shopManager.getCorpRead().isHasCloud() && shopManager.getCorporationSetting().liveFlag != 0 ? View.VISIBLE : View.GONE);
                llBossPermission.setVisibility(View.GONE);
                break;
            case 5: // 仓库管理员
                roleNameRes = com.jxccp.ui.R.string.warehouse;
                llProductAndComm.setVisibility(View.VISIBLE);
                scSale.setVisibility(hasShowStore ? View.VISIBLE : View.GONE);
                llSale.setVisibility(hasShowStore ? View.VISIBLE : View.GONE);
                llMinusStock.setVisibility(corporation.isUltimate() && whSwitchOPEN ? View.VISIBLE : View.GONE);
                if (isOpenStore) {
                    llWarehouse.setVisibility(View.GONE);
                    llEditStock.setVisibility(View.GONE);
                } else {
                    llWarehouse.setVisibility(whSwitchOPEN ? View.VISIBLE : View.GONE);
                    llEditStock.setVisibility(whSwitchOPEN ? View.VISIBLE : View.GONE);
                }
                llDelivery.setVisibility(corporation.isUltimate() && (shopManager.getProductSetting().productFlag & 0x80L) != 0 ? View.VISIBLE : View.GONE);
                scStatistics.setVisibility(hasShowStore ? View.VISIBLE : View.GONE);
                llStatisticsDetail.setVisibility(View.GONE);
                scRebate.setVisibility(shopManager.getCorpRead().isHasCloud() && (shopManager.getCorporationSetting().departmentFlag & 0x20L) != 0 ? View.VISIBLE : View.GONE);
                llFund.setVisibility(View.VISIBLE);
                scLive.setVisibility(shopManager.getCorpRead().isHasCloud() && shopManager.getCorporationSetting().liveFlag != 0 ? View.VISIBLE : View.GONE);
                llBossPermission.setVisibility(View.GONE);
                break;
            // Unknown roles change no section; only the disabled override, the refreshes and the
            // label below apply.
            default:
                break;
        }

        // A disabled staff hides every permission section whatever the role, which is why this
        // runs after the role switch.
        if (!isOn) {
            llProductAndComm.setVisibility(View.GONE);
            scSale.setVisibility(View.GONE);
            llCreateOrder.setVisibility(View.GONE);
            llSale.setVisibility(View.GONE);
            llWarehouse.setVisibility(View.GONE);
            scStatistics.setVisibility(View.GONE);
            llStatisticsDetail.setVisibility(View.GONE);
            scRebate.setVisibility(View.GONE);
            scLive.setVisibility(View.GONE);
            llStaffWarehouse.setVisibility(View.GONE);
            llBossPermission.setVisibility(View.GONE);
            llFund.setVisibility(View.GONE);
        }

        // The two row refreshes must run before refreshStoreAndWarehouseVisibility, because it
        // reads their visibility. All three need a non-null staff.
        if (staff != null) {
            refreshStaffWarehouseVisibility();
            refreshStaffStoreVisibility();
            refreshStoreAndWarehouseVisibility();
        }
        llCloudShow.setVisibility(shopManager.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);

        // Shows the role name, or the disabled text when isOn is false.
        sjRole.setSettingText(isOn ? roleNameRes : R.string.disable);
    }

    /**
     * 刷新创建订单权限的显隐与选中状态
     */
    private void refreshCreateOrderVisibility() {
        // The create-order row is shown only with an active store, an enabled staff, an ultimate
        // corporation, and either sale on or role 1. The box is checked only with an active store
        // and, in add mode, when staff.notBoss() is false; in edit mode, when the staff holds
        // order authority 0x20, the group 3 bit that saveStaff writes from cbCreateOrder.
        boolean openStore = this.hasActiveStore();
        llCreateOrder.setVisibility(openStore && isOn && (scSale.isChecked() || staff.role == 1) && corporation.isUltimate()
                ? View.VISIBLE : View.GONE);
        cbCreateOrder.setChecked(openStore && ((this.isAddMode && !staff.notBoss() || !isAddMode && staff.hasOrderAuthority(0x20L))));
    }

    /**
     * 加载员工 - 权限展示
     */
    private void bindAuthorities() {
        // Decodes saved values for roles 2 to 5; role 1 and other roles leave the widgets as they
        // are. Each group code has its own bit layout, matching the encoding in saveStaff, and
        // group codes not listed are ignored. The switch toggles here run the listeners from
        // initListeners.
        if (staff.role == 3 || staff.role == 5
                || staff.role == 4
                || staff.role == 2) {
            for (Authority authority : staff.authorities) {
                switch (authority.authorityGroupCode) {
                    case 3:     // 营销
                        cbLookOtherOrder.setChecked((authority.authorityValue & 0x1L) != 0);
                        cbViewCustomer.setChecked((authority.authorityValue & 0x2L) != 0);
                        cbEditCustomer.setChecked((authority.authorityValue & 0x800L) != 0);
                        cbEditOrder.setChecked((authority.authorityValue & 0x4L) != 0);

                        cbUpdatePrice.setChecked((authority.authorityValue & 0x200L) != 0);
                        cbMinusStock.setChecked((authority.authorityValue & 0x400L) != 0);

                        // 设置两个收款权限
                        if ((authority.authorityValue & 0x8L) != 0) {
                            cbOrderReceive.setChecked(true);
                            ivSmallReceiveAuthority.setSelected(false);
                            tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                        } else if ((authority.authorityValue & 0x8000L) != 0) {
                            cbOrderReceive.setChecked(true);
                            ivSmallReceiveAuthority.setSelected(true);
                            tvSmallReceiveAuthority.setText(R.string.small_receive_authority);
                        } else {
                            cbOrderReceive.setChecked(false);
                            ivSmallReceiveAuthority.setSelected(false);
                            tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                        }

                        cbConfirmStock.setChecked((authority.authorityValue & 0x40L) != 0);
                        cbPayMoney.setChecked((authority.authorityValue & 0x100L) != 0);
                        cbPayFlow.setChecked((authority.authorityValue & 0x1000L) != 0);
                        cbIncomeFlow.setChecked((authority.authorityValue & 0x2000L) != 0);
                        cbProfit.setChecked((authority.authorityValue & 0x4000L) != 0);
                        // cbAllFlow has no listener, so its detail visibility is set directly from
                        // the same bit.
                        llAllFlowDetail.setVisibility((authority.authorityValue & 0x10000L) != 0 ? View.VISIBLE : View.GONE);
                        cbAllFlow.setChecked((authority.authorityValue & 0x10000L) != 0);
                        cbEditFlow.setChecked((authority.authorityValue & 0x20000L) != 0);
                        cbInvalidFlow.setChecked((authority.authorityValue & 0x40000L) != 0);
                        break;
                    case 4:      // 产品
                        cbAddProduct.setChecked((authority.authorityValue & 0x1L) != 0);
                        cbEditProduct.setChecked((authority.authorityValue & 0x2L) != 0);
                        cbDelProduct.setChecked((authority.authorityValue & 0x4L) != 0);
                        cbCloudShow.setChecked((authority.authorityValue & 0x8L) != 0);
                        cbEditStock.setChecked((authority.authorityValue & 0x10L) != 0);
                        cbCost.setChecked((authority.authorityValue & 0x20L) != 0);
                        cbPrice.setChecked((authority.authorityValue & 0x40L) != 0);
                        cbRemark.setChecked((authority.authorityValue & 0x200L) != 0);
                        cbSalesCommissions.setChecked((authority.authorityValue & 0x400L) != 0);
                        break;
                    case 5:      // 统计
                        cbPrintSetting.setChecked((authority.authorityValue & 0x2L) != 0);
                        cbOrderStatistics.setChecked((authority.authorityValue & 0x2000L) != 0);
                        // Group 5 holds the module switches: 0x40 statistics, 0x800 warehouse,
                        // 0x100 sale, 0x1000 fund, 0x4000 rebate and 0x10000 live. Each detail
                        // panel's visibility is also set explicitly from its bit.
                        scStatistics.setChecked((authority.authorityValue & 0x40L) != 0);
                        llStatisticsDetail.setVisibility(scStatistics.isChecked() ? View.VISIBLE : View.GONE);
                        scWarehouse.setChecked((authority.authorityValue & 0x800L) != 0);
                        llWarehouseDetail.setVisibility((authority.authorityValue & 0x800L) != 0 ? View.VISIBLE : View.GONE);
                        cbInStock.setChecked((authority.authorityValue & 0x80L) != 0);
                        llInStockDetail.setVisibility((authority.authorityValue & 0x80L) != 0 ? View.VISIBLE : View.GONE);
                        cbDelivery.setChecked((authority.authorityValue & 0x200L) != 0);
                        llDeliveryDetail.setVisibility((authority.authorityValue & 0x200L) != 0 ? View.VISIBLE : View.GONE);
                        cbTransfer.setChecked((authority.authorityValue & 0x400L) != 0);
                        scSale.setChecked((authority.authorityValue & 0x100L) != 0);
                        // Provisional: refreshCreateOrderVisibility, at the end of
                        // onCorporationLoaded, recomputes this row.
                        if (isOn && corporation.isUltimate() && (authority.authorityValue & 0x100L) != 0) {
                            llCreateOrder.setVisibility(View.VISIBLE);
                        } else {
                            llCreateOrder.setVisibility(View.GONE);
                        }
                        // The sale detail also needs an active selected store and an enabled
                        // staff.
                        llSale.setVisibility(hasActiveStore() && isOn && (authority.authorityValue & 0x100L) != 0 ? View.VISIBLE : View.GONE);
                        scFund.setChecked((authority.authorityValue & 0x1000L) != 0);
                        llFundDetail.setVisibility((authority.authorityValue & 0x1000L) != 0 ? View.VISIBLE : View.GONE);
                        scRebate.setChecked((authority.authorityValue & 0x4000L) != 0);
                        cbPCImportAndExport.setChecked((authority.authorityValue & 0x8000L) != 0);
                        scLive.setChecked((authority.authorityValue & 0x10000L) != 0);
                        break;
                    case 8:     // 工作台
                        cbSum.setChecked((authority.authorityValue & 0x1L) != 0);
                        cbFlow.setChecked((authority.authorityValue & 0x2L) != 0);
                        cbRank.setChecked((authority.authorityValue & 0x4L) != 0);
                        // The rank and monitor boxes have no listeners, so their panels are set
                        // here from the decoded state.
                        llRankDetail.setVisibility(cbRank.isChecked() ? View.VISIBLE : View.GONE);
                        cbRankStore.setChecked((authority.authorityValue & 0x8L) != 0);
                        cbRankProduct.setChecked((authority.authorityValue & 0x10L) != 0);
                        cbRankCustomer.setChecked((authority.authorityValue & 0x20L) != 0);
                        cbRankAchievement.setChecked((authority.authorityValue & 0x40L) != 0);
                        cbMonitor.setChecked((authority.authorityValue & 0x80L) != 0);
                        llMonitorDetail.setVisibility(cbMonitor.isChecked() ? View.VISIBLE : View.GONE);
                        cbMonitorCustomerRemind.setChecked((authority.authorityValue & 0x100L) != 0);
                        cbInventoryProfitAndLoss.setChecked((authority.authorityValue & 0x200L) != 0);
                        cbOrderLoss.setChecked((authority.authorityValue & 0x400L) != 0);
                        cbOrderDiscount.setChecked((authority.authorityValue & 0x800L) != 0);
                        cbProductOutOfStock.setChecked((authority.authorityValue & 0x1000L) != 0);
                        cbProductBacklog.setChecked((authority.authorityValue & 0x2000L) != 0);
                        cbProductExpire.setChecked((authority.authorityValue & 0x4000L) != 0);
                        break;
                    case 7: // 客户
                        cbDeleteCustomer.setChecked((authority.authorityValue & 0x1L) != 0);
                        cbInvalidOrder.setChecked((authority.authorityValue & 0x2L) != 0);
                        cbViewOtherDeliveryOrder.setChecked((authority.authorityValue & 0x4L) != 0);
                        // Bit 0x8 clear shows the plain customer-phone label; set shows the
                        // encrypted label. saveStaff writes ivViewCustomerPhone's selection back
                        // into this bit.
                        if ((authority.authorityValue & 0x8L) == 0) {
                            ivViewCustomerPhone.setSelected(false);
                            tvViewCustomerPhone.setText(R.string.view_other_customer_phone);
                        } else {
                            ivViewCustomerPhone.setSelected(true);
                            tvViewCustomerPhone.setText(R.string.view_other_customer_phone_encryption);
                        }
                        break;
                }
            }
        }
    }

    /**
     * 刷新员工门店
     */
    private void refreshStaffStoreVisibility() {
        // The store row is offered to enabled non-admin staff, and only when department flag 1 is
        // set.
        if (isOn && staff.role != 1 && shopManager.isDepartmentFlag1Set()) {
            llStaffStore.setVisibility(View.VISIBLE);
        } else {
            llStaffStore.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新员工仓库
     */
    private void refreshStaffWarehouseVisibility() {
        // The warehouse row also needs department flag 2, an ultimate corporation and the
        // warehouse module.
        if (isOn
                && staff.role != 1
                && shopManager.isDepartmentFlag2Set()
                && shopManager.getCorporation().isUltimate()
                && whSwitchOPEN) {
            llStaffWarehouse.setVisibility(View.VISIBLE);
        } else {
            llStaffWarehouse.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新【员工门店】、【员工仓库】总容器
     */
    private void refreshStoreAndWarehouseVisibility() {
        // The container hides only when both rows are GONE; a row that is INVISIBLE counts as
        // shown.
        if (llStaffWarehouse.getVisibility() == View.GONE && llStaffStore.getVisibility() == View.GONE) {
            llStoreAndWarehouse.setVisibility(View.GONE);
        } else {
            llStoreAndWarehouse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A warehouse counts as active when status bit 2 is clear; other bits are ignored, unlike the
     * add-mode preselection, which also needs bit 4 clear. Example: statuses 2 and 6 give false; 2
     * and 4 give true. An empty selection gives false.
     */
    private boolean hasActiveWarehouse() {
        for (Warehouse wh : this.selectedWarehouses) {
            if ((wh.warehouseStatus & 2) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A store counts as active when its status is anything but 2. Example: statuses 2 and 2 give
     * false; 2 and 0 give true; an empty selection gives false.
     */
    private boolean hasActiveStore() {
        for (Store store : this.selectedStores) {
            if (store.storeStatus != 2) {
                return true;
            }
        }
        return false;
    }


    // ////////////////////////////////// 基础信息 end //////////////////////////////////

    @Override
    public void onBackPressed() {
        // When unsaved state may exist, the first back press shows a confirm dialog. Confirming
        // clears needSave and calls onBackPressed again, which takes the else branch; cancelling
        // keeps the screen open.
        if (needSave) {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(isAddMode ? getString(R.string.cancel_add_staff) : getString(R.string.exit_hint));

            TwoButtonDialog partnerQuitDialog = builder.build(this);
            partnerQuitDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View v) {
                    needSave = false;
                    onBackPressed();
                }

                @Override
                public void onCancel(View v) {
                }
            });
            partnerQuitDialog.show();
        } else {
            // Refreshes the session's current staff before leaving, so the rest of the app can see
            // any changes saved here.
            KpApp.getAppComponent().getDataManager().getSessionManager().refreshStaff();
            super.onBackPressed();
        }
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isFirstStart) {
            if (needReload) {
                presenter.loadCorporation();
            }
        }
        needReload = false;
    }

    @OnClick({R.id.ll_view_order, R.id.ll_view_customer, R.id.ll_delete_customer, R.id.ll_edit_order,
            R.id.ll_invalid_order, R.id.ll_small_receive_authority, R.id.ll_add_product, R.id.ll_edit_product,
            R.id.ll_profit, R.id.ll_pay_money, R.id.ll_pay_flow, R.id.ll_income_flow,
            R.id.ll_all_flow, R.id.ll_del_product, R.id.ll_cloud_show, R.id.ll_cost, R.id.ll_flow, R.id.ll_monitor, R.id.ll_monitor_customer_remind,
            R.id.ll_price, R.id.ll_in_stock, R.id.ll_delivery, R.id.ll_transfer, R.id.ll_edit_stock, R.id.ll_sum,
            R.id.ll_rank, R.id.ll_rank_store, R.id.ll_rank_product, R.id.ll_rank_customer, R.id.ll_rank_achievement, R.id.ll_confirm_stock,
            R.id.ll_inventory_profit_and_loss, R.id.ll_order_loss, R.id.ll_order_discount, R.id.ll_product_out_of_stock, R.id.ll_product_backlog,
            R.id.ll_product_expire, R.id.iv_cost_hint, R.id.iv_remark_hint, R.id.ll_remark, R.id.sj_role, R.id.ll_print_setting,
            R.id.ll_edit_customer, R.id.ll_update_price, R.id.ll_minus_stock, R.id.ll_order_receive, R.id.ll_pc_import_and_export, R.id.iv_notice,
            R.id.ll_view_customer_phone, R.id.ll_staff_store, R.id.ll_create_order, R.id.ll_staff_warehouse, R.id.ll_invalid_flow, R.id.ll_edit_flow,
            R.id.ll_view_other_delivery_order, R.id.iv_staff_store, R.id.iv_staff_warehouse, R.id.ll_sales_commissions, R.id.ll_order_statistics})
    public void onViewClicked(View view) {
        // Most cases flip one checkbox. The rest enforce a dependency, open a chooser with a
        // result callback, or show a hint dialog.
        switch (view.getId()) {
            case R.id.ll_view_order: {
                cbLookOtherOrder.setChecked(!cbLookOtherOrder.isChecked());
            }
            break;
            case R.id.ll_view_customer: {
                cbViewCustomer.setChecked(!cbViewCustomer.isChecked());
            }
            break;
            case R.id.ll_edit_customer: {
                cbEditCustomer.setChecked(!cbEditCustomer.isChecked());
            }
            break;
            case R.id.ll_delete_customer: {
                cbDeleteCustomer.setChecked(!cbDeleteCustomer.isChecked());
            }
            break;
            case R.id.ll_edit_order: {
                cbEditOrder.setChecked(!cbEditOrder.isChecked());
            }
            break;
            case R.id.ll_invalid_order: {
                cbInvalidOrder.setChecked(!cbInvalidOrder.isChecked());
            }
            break;
            case R.id.ll_order_receive: {
                cbOrderReceive.setChecked(!cbOrderReceive.isChecked());
            }
            break;
            case R.id.ll_small_receive_authority: {
                showReceiveAuthorityDialog();
            }
            break;
            case R.id.ll_update_price: {
                cbUpdatePrice.setChecked(!cbUpdatePrice.isChecked());
            }
            break;
            case R.id.ll_minus_stock: {
                cbMinusStock.setChecked(!cbMinusStock.isChecked());
            }
            break;
            case R.id.ll_profit: {
                cbProfit.setChecked(!cbProfit.isChecked());
            }
            break;
            case R.id.ll_edit_flow: {
                cbEditFlow.setChecked(!cbEditFlow.isChecked());
            }
            break;
            case R.id.ll_invalid_flow: {
                cbInvalidFlow.setChecked(!cbInvalidFlow.isChecked());
            }
            break;
            case R.id.ll_add_product: {
                cbAddProduct.setChecked(!cbAddProduct.isChecked());
            }
            break;
            case R.id.ll_edit_product: {
                cbEditProduct.setChecked(!cbEditProduct.isChecked());
            }
            break;
            case R.id.ll_del_product: {
                cbDelProduct.setChecked(!cbDelProduct.isChecked());
            }
            break;
            case R.id.ll_cloud_show: {
                cbCloudShow.setChecked(!cbCloudShow.isChecked());
            }
            break;
            // Unchecking cost also clears pay money, because ll_pay_money refuses to turn on
            // without cost.
            case R.id.ll_cost: {
                if (cbCost.isChecked()) {
                    cbCost.setChecked(false);
                    cbPayMoney.setChecked(false);
                } else {
                    cbCost.setChecked(true);
                }
            }
            break;
            // Price cannot change while sale is on, because the sale switch forces it on when it
            // is enabled.
            case R.id.ll_price: {
                if (scSale.isChecked()) {
                    showToastRes(R.string.please_close_sale_before_close_price);
                    return;
                }
                cbPrice.setChecked(!cbPrice.isChecked());
            }
            break;
            case R.id.ll_remark: {
                cbRemark.setChecked(!cbRemark.isChecked());
            }
            break;
            // Turning in-stock off hides its detail and clears its two dependants, confirm stock
            // and pay money. saveStaff also masks those bits when in-stock is off.
            case R.id.ll_in_stock: {
                if (cbInStock.isChecked()) {
                    cbInStock.setChecked(false);
                    llInStockDetail.setVisibility(View.GONE);
                    cbPayMoney.setChecked(false);
                    cbConfirmStock.setChecked(false);
                } else {
                    cbInStock.setChecked(true);
                    llInStockDetail.setVisibility(View.VISIBLE);
                }
            }
            break;
            case R.id.ll_confirm_stock: {
                cbConfirmStock.setChecked(!cbConfirmStock.isChecked());
            }
            break;
            // Turning delivery off clears view-other-delivery-order, whose bit saveStaff keeps
            // only while delivery is on.
            case R.id.ll_delivery: {
                if (cbDelivery.isChecked()) {
                    cbDelivery.setChecked(false);
                    cbViewOtherDeliveryOrder.setChecked(false);
                    llDeliveryDetail.setVisibility(View.GONE);
                } else {
                    cbDelivery.setChecked(true);
                    llDeliveryDetail.setVisibility(View.VISIBLE);
                }
            }
            break;
            case R.id.ll_transfer: {
                cbTransfer.setChecked(!cbTransfer.isChecked());
            }
            break;
            case R.id.ll_edit_stock: {
                cbEditStock.setChecked(!cbEditStock.isChecked());
            }
            break;
            // Pay money can change only while cost is checked; otherwise a hint is shown and
            // nothing is toggled.
            case R.id.ll_pay_money: {
                if (!cbCost.isChecked()) {
                    showToastRes(R.string.pay_permission_need_cost_permission_hint);
                    return;
                }
                cbPayMoney.setChecked(!cbPayMoney.isChecked());
            }
            break;
            case R.id.ll_pay_flow: {
                cbPayFlow.setChecked(!cbPayFlow.isChecked());
            }
            break;
            case R.id.ll_income_flow: {
                cbIncomeFlow.setChecked(!cbIncomeFlow.isChecked());
            }
            break;
            // Turning all flow off hides and clears edit flow and invalid flow, which saveStaff
            // saves only under all flow.
            case R.id.ll_all_flow: {
                cbAllFlow.setChecked(!cbAllFlow.isChecked());

                llAllFlowDetail.setVisibility(cbAllFlow.isChecked() ? View.VISIBLE : View.GONE);

                if (!cbAllFlow.isChecked()) {
                    cbEditFlow.setChecked(false);
                    cbInvalidFlow.setChecked(false);
                }
            }
            break;
            case R.id.ll_sum: {
                cbSum.setChecked(!cbSum.isChecked());
            }
            break;
            case R.id.ll_flow: {
                cbFlow.setChecked(!cbFlow.isChecked());
            }
            break;
            // Visibility is decided from the state before the toggle: a box that is checked now is
            // about to be unchecked, so its detail hides. The rank row below works the same way.
            case R.id.ll_monitor: {
                llMonitorDetail.setVisibility(cbMonitor.isChecked() ? View.GONE : View.VISIBLE);
                cbMonitor.setChecked(!cbMonitor.isChecked());
            }
            break;
            case R.id.ll_monitor_customer_remind: {
                cbMonitorCustomerRemind.setChecked(!cbMonitorCustomerRemind.isChecked());
            }
            break;
            case R.id.ll_rank: {
                llRankDetail.setVisibility(cbRank.isChecked() ? View.GONE : View.VISIBLE);
                cbRank.setChecked(!cbRank.isChecked());
            }
            break;
            case R.id.ll_rank_store: {
                cbRankStore.setChecked(!cbRankStore.isChecked());
            }
            break;
            case R.id.ll_rank_product: {
                cbRankProduct.setChecked(!cbRankProduct.isChecked());
            }
            break;
            case R.id.ll_rank_customer: {
                cbRankCustomer.setChecked(!cbRankCustomer.isChecked());
            }
            break;
            case R.id.ll_rank_achievement: {
                cbRankAchievement.setChecked(!cbRankAchievement.isChecked());
            }
            break;
            case R.id.ll_inventory_profit_and_loss: {
                cbInventoryProfitAndLoss.setChecked(!cbInventoryProfitAndLoss.isChecked());
            }
            break;
            case R.id.ll_order_loss: {
                cbOrderLoss.setChecked(!cbOrderLoss.isChecked());
            }
            break;
            case R.id.ll_order_discount: {
                cbOrderDiscount.setChecked(!cbOrderDiscount.isChecked());
            }
            break;
            case R.id.ll_product_out_of_stock: {
                cbProductOutOfStock.setChecked(!cbProductOutOfStock.isChecked());
            }
            break;
            case R.id.ll_product_backlog: {
                cbProductBacklog.setChecked(!cbProductBacklog.isChecked());
            }
            break;
            case R.id.ll_product_expire: {
                cbProductExpire.setChecked(!cbProductExpire.isChecked());
            }
            break;
            case R.id.ll_print_setting: {
                cbPrintSetting.setChecked(!cbPrintSetting.isChecked());
            }
            break;
            case R.id.ll_order_statistics: {
                cbOrderStatistics.setChecked(!cbOrderStatistics.isChecked());
            }
            break;
            case R.id.ll_pc_import_and_export: {
                cbPCImportAndExport.setChecked(!cbPCImportAndExport.isChecked());
            }
            break;
            // Passes the current role, or 6 when the staff is disabled, and the serialized
            // corporation. The result arrives in onRoleChooserResult.
            case R.id.sj_role: {
                final Intent intent = new Intent(activity, SelectStaffTypeActivity.class);
                intent.putExtra("selected_position", isOn ? staff.role : 6);
                intent.putExtra("corporation", SerializeUtil.serialize(corporation));
                ActivityLauncher.withActivity(activity).startForResult(intent, (resultCode, data) -> onRoleChooserResult(resultCode, data));
            }
            break;
            case R.id.iv_cost_hint: {
                OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
                builder.setTitleText(getString(R.string.cost_hint));
                OneButtonDialog partnerQuitDialog = builder.build(activity);
                partnerQuitDialog.show();
            }
            break;
            case R.id.iv_notice: {
                OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
                builder.setTitleText(getString(R.string.create_order_auth_hint));
                builder.setTitleGravity(Gravity.START);
                OneButtonDialog partnerQuitDialog = builder.build(activity);
                partnerQuitDialog.show();
            }
            break;
            case R.id.iv_remark_hint: {
                OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
                builder.setTitleText(getString(R.string.product_remark_authority_hint));
                OneButtonDialog remarkHintDialog = builder.build(activity);
                remarkHintDialog.show();
            }
            break;
            case R.id.ll_view_customer_phone:
                showCustomerPhoneAuthorityDialog();
                break;
            // The store ids from before the chooser are captured so onStoreChooserResult can tell
            // a first assignment from a change.
            case R.id.ll_staff_store: {
                String oldStoreIds = staff.storeIds;
                final Intent intent = new Intent(activity, ChooseStoreActivity.class);
                intent.putExtra("storeList", SerializeUtil.serialize(this.selectedStores));
                ActivityLauncher.withActivity(activity).startForResult(intent, (resultCode, data) -> onStoreChooserResult(oldStoreIds, resultCode, data));
            }
            break;
            case R.id.ll_create_order: {
                // Ignored for a disabled staff; saveStaff also clears the create-order bit when
                // the staff is disabled.
                if (!isOn)
                    return;
                cbCreateOrder.setChecked(!cbCreateOrder.isChecked());
            }
            break;
            case R.id.ll_staff_warehouse: {
                String oldWarehouseIds = staff.warehourseIds;
                final Intent intent = new Intent(activity, ChooseWarehouseActivity.class);
                intent.putExtra("warehouseList", SerializeUtil.serialize(this.selectedWarehouses));
                ActivityLauncher.withActivity(activity).startForResult(intent, (resultCode, data) -> onWarehouseChooserResult(oldWarehouseIds, resultCode, data));
            }
            break;
            // builder and partnerQuitDialog are declared in this case without braces, so they stay
            // in scope for the next case, which reassigns them.
            case R.id.iv_staff_store:
                OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
                builder.setTitleText(getString(R.string.staff_store_hint));
                OneButtonDialog partnerQuitDialog = builder.build(activity);
                partnerQuitDialog.show();
                break;
            case R.id.iv_staff_warehouse:
                builder = new OneButtonDialog.ButtonDialogBuilder();
                builder.setTitleText(getString(R.string.staff_warehouse_hint));
                partnerQuitDialog = builder.build(activity);
                partnerQuitDialog.show();
                break;
            case R.id.ll_view_other_delivery_order:
                cbViewOtherDeliveryOrder.setChecked(!cbViewOtherDeliveryOrder.isChecked());
                break;
            case R.id.ll_sales_commissions: // 销售提成
                cbSalesCommissions.setChecked(!cbSalesCommissions.isChecked());
                break;
        }
    }

    /**
     * Replaces the selection with the chooser's list and rebuilds the names. With no active store,
     * the sale and statistics sections are hidden and all their permissions cleared. Otherwise
     * they are shown again, statistics is checked for roles 2 and 3, and a first assignment
     * applies role defaults.
     */
    private void onStoreChooserResult(String oldStoreIds, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            List<Store> returnedStore = (List<Store>) SerializeUtil.deserialize(data.getByteArrayExtra("storeList"));
            this.selectedStores.clear();
            this.selectedStores.addAll(returnedStore);
            StringBuilder storeIdsStr = new StringBuilder();
            // Names are joined with commas, with none after the last: stores A and B give "A,B".
            // An empty list gives "".
            for (int i = 0, length = this.selectedStores.size(); i < length; i++) {
                storeIdsStr.append(this.selectedStores.get(i).storeName);
                if (i != this.selectedStores.size() - 1) {
                    storeIdsStr.append(",");
                }
            }
            this.staff.storeNames = storeIdsStr.toString();
            // TextUtils.join builds storeIds from each Store's toString(), separated by commas.
            this.staff.storeIds = TextUtils.join(",", this.selectedStores);
            tvStaffStore.setText(this.staff.storeNames);

            if (!hasActiveStore()) {
                this.scSale.setVisibility(View.GONE);
                this.llCreateOrder.setVisibility(View.GONE);
                this.llSale.setVisibility(View.GONE);
                this.scStatistics.setVisibility(View.GONE);
                this.llStatisticsDetail.setVisibility(View.GONE);
                this.scSale.setChecked(false);
                this.scStatistics.setChecked(false);
                this.cbCreateOrder.setChecked(false);
                this.cbLookOtherOrder.setChecked(false);
                this.cbViewCustomer.setChecked(false);
                this.cbEditCustomer.setChecked(false);
                this.cbDeleteCustomer.setChecked(false);
                this.cbEditOrder.setChecked(false);
                this.cbInvalidOrder.setChecked(false);
                this.cbOrderReceive.setChecked(false);
                this.ivSmallReceiveAuthority.setSelected(false);
                this.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                this.cbProfit.setChecked(false);
                this.cbUpdatePrice.setChecked(false);
                this.cbMinusStock.setChecked(false);
            } else {
                this.scSale.setVisibility(View.VISIBLE);
                this.llSale.setVisibility(View.VISIBLE);
                this.scStatistics.setVisibility(View.VISIBLE);
                this.scStatistics.setChecked(this.staff.role == 2 || this.staff.role == 3);

                // Defaults apply only when the staff had no store ids before and has some now, so
                // the first store unlocks the role's usual permissions, while changing an existing
                // selection keeps the user's choices.
                if (TextUtils.isEmpty(oldStoreIds) && !TextUtils.isEmpty(staff.storeIds)) {
                    applyAuthorityDefaults();
                    refreshCreateOrderVisibility(); // 恢复创建订单权限的显隐
                }
            }
        }
    }

    /**
     * Acts only on result code 10006 with data; other codes are ignored. Position 6 disables the
     * staff without changing staff.role or applying defaults. Any other position becomes the role
     * and reapplies its defaults. Layout and create-order visibility refresh in both cases.
     */
    private void onRoleChooserResult(int resultCode, Intent data) {
        if (resultCode == 10006 && data != null) {
            int selectedRole = data.getIntExtra("selected_position", 4);
            if (selectedRole == 6) { // 禁用
                isOn = false;
                cbCreateOrder.setChecked(false);
            } else {  // 选中角色、启用
                isOn = true;
                staff.role = selectedRole;
                // For boss and manager with nothing selected, the first warehouse with status bit
                // 1 set and the first store with status 1 are picked. These picks run before
                // applyAuthorityDefaults, which reads hasActiveStore and hasActiveWarehouse.
                if (selectedRole == 2 || selectedRole == 3) {
                    if (selectedWarehouses.size() == 0) {
                        for (Warehouse warehouse : shopManager.getWarehousesCached()) {
                            if ((warehouse.warehouseStatus & 1) != 0) {
                                this.staff.warehourseNames = warehouse.warehouseName;
                                this.staff.warehourseIds = String.valueOf(warehouse.warehouseId);
                                selectedWarehouses.add(warehouse);
                                tvStaffWarehouse.setText(warehouse.warehouseName);
                                break;
                            }
                        }
                    }
                    if (selectedStores.size() == 0) {
                        for (Store store : shopManager.getStores()) {
                            if (store.storeStatus == 1) {
                                this.staff.storeNames = store.storeName;
                                this.staff.storeIds = String.valueOf(store.storeId);
                                selectedStores.add(store);
                                tvStaffStore.setText(store.storeName);
                                break;
                            }
                        }
                    }
                }
                applyAuthorityDefaults();
            }
            applyRoleLayout();  // 根据角色调整布局
            refreshCreateOrderVisibility(); // 恢复创建订单权限的显隐
        }
    }

    /**
     * Same replace-and-rebuild as the store result, but ids and names are built in one loop, so
     * both strings keep the same count and order. Example: warehouses 3 "A" and 7 "B" give "3,7"
     * and "A,B".
     */
    private void onWarehouseChooserResult(String oldWarehouseIds, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            List<Warehouse> returnedWarehouse = (List<Warehouse>) SerializeUtil.deserialize(data.getByteArrayExtra("warehouseList"));
            this.selectedWarehouses.clear();
            this.selectedWarehouses.addAll(returnedWarehouse);
            StringBuilder warehouseIdsStr = new StringBuilder();
            StringBuilder warehouseNamesStr = new StringBuilder();
            for (int i = 0, length = this.selectedWarehouses.size(); i < length; i++) {
                Warehouse wh = this.selectedWarehouses.get(i);
                warehouseNamesStr.append(wh.warehouseName);
                warehouseIdsStr.append(wh.warehouseId);
                if (i != this.selectedWarehouses.size() - 1) {
                    warehouseNamesStr.append(",");
                    warehouseIdsStr.append(",");
                }
            }
            this.staff.warehourseIds = warehouseIdsStr.toString();
            this.staff.warehourseNames = warehouseNamesStr.toString();
            tvStaffWarehouse.setText(this.staff.warehourseNames);

            // With no active warehouse, the warehouse section hides and its permissions are
            // cleared, including pay money and edit stock.
            if (!hasActiveWarehouse()) {
                this.llWarehouse.setVisibility(View.GONE);
                this.llEditStock.setVisibility(View.GONE);
                this.scWarehouse.setChecked(false);
                this.cbInStock.setChecked(false);
                this.cbConfirmStock.setChecked(false);
                this.cbPayMoney.setChecked(false);
                this.cbDelivery.setChecked(false);
                this.cbTransfer.setChecked(false);
                this.cbEditStock.setChecked(false);
            } else {
                // Showing the section again still depends on the warehouse module bit.
                this.llWarehouse.setVisibility(whSwitchOPEN ? View.VISIBLE : View.GONE);
                this.llEditStock.setVisibility(whSwitchOPEN ? View.VISIBLE : View.GONE);

                // A first warehouse assignment applies role defaults, just as a first store
                // assignment does.
                if (TextUtils.isEmpty(oldWarehouseIds) && !TextUtils.isEmpty(staff.warehourseIds)) {
                    applyAuthorityDefaults();
                }
            }
        }
    }

    // ///////////////////////////// 账号资质 start /////////////////////////////////

    /**
     * 显示选择收款权限弹窗
     */
    private void showReceiveAuthorityDialog() {
        // The two items carry 8 and 32768, the values of the 0x8 and 0x8000 receive bits. The
        // current choice is marked from ivSmallReceiveAuthority.
        List<SimpleSelectBean> itemList = new ArrayList<>();
        itemList.add(new SimpleSelectBean(getString(R.string.full_receive_authority), Long.valueOf(8L), !ivSmallReceiveAuthority.isSelected()));
        itemList.add(new SimpleSelectBean(getString(R.string.small_receive_authority), Long.valueOf(32768L), ivSmallReceiveAuthority.isSelected()));
        BottomListDialog<SimpleSelectBean> dialog = new BottomListDialog<>(activity, itemList,
                getString(R.string.choose_receive_authority), R.style.BottomDialog);
        dialog.setOnSelectListener((position, item) -> onReceiveAuthorityPicked(position, item));
        dialog.show();
    }

    /**
     * Only the position matters: 0 selects full receive, any other position small receive.
     * cbOrderReceive is left unchanged.
     */
    private void onReceiveAuthorityPicked(int position, SimpleSelectBean item) {
        if (position == 0) {
            ivSmallReceiveAuthority.setSelected(false);
            tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
        } else {
            ivSmallReceiveAuthority.setSelected(true);
            tvSmallReceiveAuthority.setText(R.string.small_receive_authority);
        }
    }

    /**
     * 显示查看其他人客户电话权限弹窗
     */
    private void showCustomerPhoneAuthorityDialog() {
        List<SimpleSelectBean> itemList = new ArrayList<>();
        // Both items carry the same value 8, so the choice is recorded by position alone.
        Long phoneAuthority = Long.valueOf(8L);
        itemList.add(new SimpleSelectBean(getString(R.string.view_other_customer_phone), phoneAuthority,
                !ivViewCustomerPhone.isSelected()));
        itemList.add(new SimpleSelectBean(getString(R.string.view_other_customer_phone_encryption), phoneAuthority,
                ivViewCustomerPhone.isSelected()));
        BottomListDialog<SimpleSelectBean> dialog = new BottomListDialog<>(activity,
                itemList, getString(R.string.choose_customer_phone_authority), R.style.BottomDialog);
        dialog.setOnSelectListener((position, item) ->
                onCustomerPhoneAuthorityPicked(position, item));
        dialog.show();
    }

    private void onCustomerPhoneAuthorityPicked(int position, SimpleSelectBean item) {
        // Position 0 is the plain phone view. The label is copied from the picked item's title.
        ivViewCustomerPhone.setSelected(position != 0);
        tvViewCustomerPhone.setText(item.getTitle());
    }

    // ///////////////////////////// 账号资质 end /////////////////////////////////

    private long applyAuthorityBit(boolean enabled, long authorityValue, long bit) {
        // Sets or clears one bit. Example: true, 0x5, 0x2 gives 0x7; false, 0x7, 0x2 gives 0x5.
        return enabled ? authorityValue | bit : authorityValue & ~bit;
    }

    /**
     * 按角色设置默认权限
     */
    private void applyAuthorityDefaults() {
        // A department flag that is not set counts as having a store or warehouse, so defaults are
        // narrowed only when per-staff assignment is on. Role 1 and unknown roles change nothing.
        // The listeners run on these calls, so order matters: cbCost is set before the monitor
        // boxes, and inventory and order loss stay checked only when cost is.
        boolean hasWarehouse = !shopManager.isDepartmentFlag2Set() || hasActiveWarehouse();
        boolean hasStore = !shopManager.isDepartmentFlag1Set() || hasActiveStore();
        switch (staff.role) {
            // Manager: sale and workbench options follow hasStore, and product editing is on.
            // Warehouse and cost are off; fund is on with pay and income flow.
            case 3:   // 经理
                scStatistics.setChecked(hasStore);
                scSale.setChecked(hasStore);
                scWarehouse.setChecked(false);
                scFund.setChecked(true);
                scRebate.setChecked(false);
                scLive.setChecked(false);

                cbLookOtherOrder.setChecked(hasStore);
                cbViewCustomer.setChecked(hasStore);
                cbEditCustomer.setChecked(hasStore);
                cbDeleteCustomer.setChecked(hasStore);
                cbEditOrder.setChecked(false);
                cbInvalidOrder.setChecked(false);
                cbUpdatePrice.setChecked(hasStore);
                cbMinusStock.setChecked(hasStore);
                cbOrderReceive.setChecked(hasStore);
                ivSmallReceiveAuthority.setSelected(false);
                tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                cbProfit.setChecked(false);
                llWarehouseDetail.setVisibility(View.GONE);
                cbInStock.setChecked(false);
                llInStockDetail.setVisibility(View.GONE);
                cbConfirmStock.setChecked(false);
                cbPayMoney.setChecked(false);
                cbDelivery.setChecked(false);
                cbViewOtherDeliveryOrder.setChecked(false);
                llDeliveryDetail.setVisibility(View.GONE);
                cbTransfer.setChecked(false);
                cbAddProduct.setChecked(true);
                cbEditProduct.setChecked(true);
                cbDelProduct.setChecked(true);
                cbCloudShow.setChecked(true);
                cbEditStock.setChecked(false);
                cbCost.setChecked(false);
                cbPrice.setChecked(true);
                cbSalesCommissions.setChecked(false);
                cbRemark.setChecked(false);
                llFundDetail.setVisibility(View.VISIBLE);
                cbPayFlow.setChecked(true);
                cbIncomeFlow.setChecked(true);
                cbAllFlow.setChecked(false);
                llAllFlowDetail.setVisibility(View.GONE);
                cbEditFlow.setChecked(false);
                cbInvalidFlow.setChecked(false);
                cbPrintSetting.setChecked(true);
                cbOrderStatistics.setChecked(true);
                cbPCImportAndExport.setChecked(true);
                cbSum.setChecked(hasStore);
                cbFlow.setChecked(hasStore);
                cbRank.setChecked(hasStore);
                cbRankStore.setChecked(hasStore);
                cbRankProduct.setChecked(hasStore);
                cbRankCustomer.setChecked(hasStore);
                cbRankAchievement.setChecked(hasStore);
                cbMonitor.setChecked(hasStore);
                cbMonitorCustomerRemind.setChecked(hasStore);
                cbInventoryProfitAndLoss.setChecked(hasStore);
                cbOrderLoss.setChecked(hasStore);
                cbOrderDiscount.setChecked(hasStore);
                cbProductOutOfStock.setChecked(hasStore);
                cbProductBacklog.setChecked(hasStore);
                cbProductExpire.setChecked(hasStore);
                llRankDetail.setVisibility(hasStore ? View.VISIBLE : View.GONE);
                llMonitorDetail.setVisibility(hasStore ? View.VISIBLE : View.GONE);
                break;
            // Salesperson: only sale, update price and minus stock follow hasStore. Add product
            // and price are on; everything else is off.
            case 4:   // 业务员
                scStatistics.setChecked(false);
                scSale.setChecked(hasStore);
                scWarehouse.setChecked(false);
                scFund.setChecked(false);
                scRebate.setChecked(false);
                scLive.setChecked(false);

                cbLookOtherOrder.setChecked(false);
                cbViewCustomer.setChecked(false);
                cbEditCustomer.setChecked(false);
                cbDeleteCustomer.setChecked(false);
                cbEditOrder.setChecked(false);
                cbInvalidOrder.setChecked(false);
                cbOrderReceive.setChecked(false);
                ivSmallReceiveAuthority.setSelected(false);
                tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                cbProfit.setChecked(false);
                cbUpdatePrice.setChecked(hasStore);
                cbMinusStock.setChecked(hasStore);
                llWarehouseDetail.setVisibility(View.GONE);
                cbInStock.setChecked(false);
                llInStockDetail.setVisibility(View.GONE);
                cbConfirmStock.setChecked(false);
                cbPayMoney.setChecked(false);
                cbDelivery.setChecked(false);
                cbViewOtherDeliveryOrder.setChecked(false);
                llDeliveryDetail.setVisibility(View.GONE);
                cbTransfer.setChecked(false);
                cbAddProduct.setChecked(true);
                cbEditProduct.setChecked(false);
                cbDelProduct.setChecked(false);
                cbCloudShow.setChecked(false);
                cbEditStock.setChecked(false);
                cbCost.setChecked(false);
                cbPrice.setChecked(true);
                cbSalesCommissions.setChecked(false);
                cbRemark.setChecked(false);
                llFundDetail.setVisibility(View.GONE);
                cbPayFlow.setChecked(false);
                cbIncomeFlow.setChecked(false);
                cbAllFlow.setChecked(false);
                llAllFlowDetail.setVisibility(View.GONE);
                cbEditFlow.setChecked(false);
                cbInvalidFlow.setChecked(false);
                cbPrintSetting.setChecked(false);
                cbOrderStatistics.setChecked(false);
                cbPCImportAndExport.setChecked(false);
                cbSum.setChecked(false);
                cbFlow.setChecked(false);
                cbRank.setChecked(false);
                cbRankStore.setChecked(false);
                cbRankProduct.setChecked(false);
                cbRankCustomer.setChecked(false);
                cbRankAchievement.setChecked(false);
                cbMonitor.setChecked(false);
                cbMonitorCustomerRemind.setChecked(false);
                cbInventoryProfitAndLoss.setChecked(false);
                cbOrderLoss.setChecked(false);
                cbOrderDiscount.setChecked(false);
                cbProductOutOfStock.setChecked(false);
                cbProductBacklog.setChecked(false);
                cbProductExpire.setChecked(false);
                llRankDetail.setVisibility(View.GONE);
                llMonitorDetail.setVisibility(View.GONE);
                break;
            // Warehouse manager: warehouse permissions follow hasWarehouse and cost is on. Sale
            // options follow hasStore; statistics and fund are off.
            case 5: // 仓管
                scStatistics.setChecked(false);
                scSale.setChecked(hasStore);
                scWarehouse.setChecked(hasWarehouse);
                scFund.setChecked(false);
                scRebate.setChecked(false);
                scLive.setChecked(false);

                cbLookOtherOrder.setChecked(false);
                cbViewCustomer.setChecked(false);
                cbEditCustomer.setChecked(false);
                cbDeleteCustomer.setChecked(false);
                cbEditOrder.setChecked(false);
                cbInvalidOrder.setChecked(false);
                cbOrderReceive.setChecked(false);
                ivSmallReceiveAuthority.setSelected(false);
                tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                cbProfit.setChecked(false);
                cbUpdatePrice.setChecked(hasStore);
                cbMinusStock.setChecked(hasStore);
                llWarehouseDetail.setVisibility(hasWarehouse ? View.VISIBLE : View.GONE);
                cbInStock.setChecked(hasWarehouse);
                llInStockDetail.setVisibility(hasWarehouse ? View.VISIBLE : View.GONE);
                cbConfirmStock.setChecked(hasWarehouse);
                cbPayMoney.setChecked(false);
                // Delivery defaults on only with a warehouse, an ultimate corporation and product
                // flag 0x80. View-other-delivery copies the result.
                cbDelivery.setChecked(hasWarehouse && corporation.isUltimate() && (shopManager.getProductSetting().productFlag & 0x80L) != 0L);
                cbViewOtherDeliveryOrder.setChecked(cbDelivery.isChecked());
                llDeliveryDetail.setVisibility(hasWarehouse && cbDelivery.isChecked() ? View.VISIBLE : View.GONE);
                cbTransfer.setChecked(hasWarehouse);
                cbAddProduct.setChecked(true);
                cbEditProduct.setChecked(true);
                cbDelProduct.setChecked(true);
                cbCloudShow.setChecked(false);
                cbEditStock.setChecked(hasWarehouse);
                cbCost.setChecked(true);
                cbPrice.setChecked(hasStore);
                cbSalesCommissions.setChecked(false);
                cbRemark.setChecked(false);
                llFundDetail.setVisibility(View.GONE);
                cbPayFlow.setChecked(false);
                cbIncomeFlow.setChecked(false);
                cbAllFlow.setChecked(false);
                llAllFlowDetail.setVisibility(View.GONE);
                cbEditFlow.setChecked(false);
                cbInvalidFlow.setChecked(false);
                cbPrintSetting.setChecked(false);
                cbOrderStatistics.setChecked(false);
                cbPCImportAndExport.setChecked(false);
                cbSum.setChecked(false);
                cbFlow.setChecked(false);
                cbRank.setChecked(false);
                cbRankStore.setChecked(false);
                cbRankProduct.setChecked(false);
                cbRankCustomer.setChecked(false);
                cbRankAchievement.setChecked(false);
                cbMonitor.setChecked(false);
                cbMonitorCustomerRemind.setChecked(false);
                cbInventoryProfitAndLoss.setChecked(false);
                cbOrderLoss.setChecked(false);
                cbOrderDiscount.setChecked(false);
                cbProductOutOfStock.setChecked(false);
                cbProductBacklog.setChecked(false);
                cbProductExpire.setChecked(false);
                llRankDetail.setVisibility(View.GONE);
                llMonitorDetail.setVisibility(View.GONE);
                break;
            // Boss: store options follow hasStore and warehouse options follow hasWarehouse.
            // Product, fund and all-flow options are on; rebate and live follow the corporation
            // settings.
            case 2:
                scStatistics.setChecked(hasStore);
                scSale.setChecked(hasStore);
                scWarehouse.setChecked(hasWarehouse);
                scFund.setChecked(true);
                scRebate.setChecked((shopManager.getCorporationSetting().departmentFlag & 0x20L) != 0);
                scLive.setChecked(shopManager.getCorporationSetting().liveFlag != 0);

                cbLookOtherOrder.setChecked(hasStore);
                cbViewCustomer.setChecked(hasStore);
                cbEditCustomer.setChecked(hasStore);
                cbDeleteCustomer.setChecked(hasStore);
                cbEditOrder.setChecked(hasStore);
                cbInvalidOrder.setChecked(hasStore);
                cbOrderReceive.setChecked(hasStore);
                ivSmallReceiveAuthority.setSelected(false);
                tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                cbProfit.setChecked(hasStore);
                cbUpdatePrice.setChecked(hasStore);
                cbMinusStock.setChecked(hasStore);
                llWarehouseDetail.setVisibility(hasWarehouse ? View.VISIBLE : View.GONE);
                cbInStock.setChecked(hasWarehouse);
                llInStockDetail.setVisibility(hasWarehouse ? View.VISIBLE : View.GONE);
                cbConfirmStock.setChecked(hasWarehouse);
                cbPayMoney.setChecked(hasWarehouse);
                cbDelivery.setChecked(hasWarehouse && corporation.isUltimate() && (shopManager.getProductSetting().productFlag & 0x80L) != 0);
                cbViewOtherDeliveryOrder.setChecked(cbDelivery.isChecked());
                llDeliveryDetail.setVisibility(hasWarehouse && cbDelivery.isChecked() ? View.VISIBLE : View.GONE);
                cbTransfer.setChecked(hasWarehouse);
                cbAddProduct.setChecked(true);
                cbEditProduct.setChecked(true);
                cbDelProduct.setChecked(true);
                cbCloudShow.setChecked(true);
                cbEditStock.setChecked(hasWarehouse);
                cbCost.setChecked(true);
                cbPrice.setChecked(true);
                cbSalesCommissions.setChecked(true);
                cbRemark.setChecked(true);
                llFundDetail.setVisibility(View.VISIBLE);
                cbPayFlow.setChecked(true);
                cbIncomeFlow.setChecked(true);
                cbAllFlow.setChecked(true);
                llAllFlowDetail.setVisibility(View.VISIBLE);
                cbEditFlow.setChecked(true);
                cbInvalidFlow.setChecked(true);
                cbPrintSetting.setChecked(true);
                cbOrderStatistics.setChecked(true);
                cbPCImportAndExport.setChecked(true);
                cbSum.setChecked(hasStore);
                cbFlow.setChecked(hasStore);
                cbRank.setChecked(hasStore);
                cbRankStore.setChecked(hasStore);
                cbRankProduct.setChecked(hasStore);
                cbRankCustomer.setChecked(hasStore);
                cbRankAchievement.setChecked(hasStore);
                cbMonitor.setChecked(hasStore);
                cbMonitorCustomerRemind.setChecked(hasStore);
                cbInventoryProfitAndLoss.setChecked(hasStore);
                cbOrderLoss.setChecked(hasStore);
                cbOrderDiscount.setChecked(hasStore);
                cbProductOutOfStock.setChecked(hasStore);
                cbProductBacklog.setChecked(hasStore);
                cbProductExpire.setChecked(hasStore);
                llRankDetail.setVisibility(hasStore ? View.VISIBLE : View.GONE);
                llMonitorDetail.setVisibility(hasStore ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Checks name, then account, then the module and sub-option rules, returning with a toast at
     * the first failure. Account, name and status are written to staff before the permission
     * checks, so a later failure leaves them updated. On success every authority is re-encoded and
     * sent.
     */
    private void saveStaff() {
        String name = etName.getText().toString().trim();
        String account = etAccount.getText();
        String phone = etPhone.getText();
        String email = etEmail.getText();
        // 1.名称
        if (TextUtils.isEmpty(name)) {
            showToastRes(R.string.input_name_hint);
            return;
        }
        // 2.是否需要校验并保存 账号方式（手机号、邮箱）
        if (isAddMode || (staff.staffStatus & 2) == 0 && (staff.staffStatus & 4) == 0) {
            if (!TextUtils.isEmpty(account) && NumberUtils.isDigitsOnly(account) && (account.length() != 11)) {
                showToastRes(R.string.please_input_right_phone);
                return;
            } else if (!TextUtils.isEmpty(account) && NumberUtils.isDigitsOnly(account) && (account.length() == 11)) {
                this.staff.staffPhone = account;
            } else if (!TextUtils.isEmpty(account) && !account.contains("@")) {
                showToastRes(R.string.please_input_right_account);
                return;
            } else if (!TextUtils.isEmpty(account) && account.contains("@")) {
                this.staff.staffEmail = account;
            }
        } else if ((staff.staffStatus & 2) != 0
                || (staff.staffStatus & 4) != 0) {
            // Verified staff keep whatever the locked phone and email fields hold.
            this.staff.staffPhone = phone;
            this.staff.staffEmail = email;
        }

        this.staff.staffName = name;
        // Clears bit 1 when enabled and sets it when disabled, keeping the other bits. Example:
        // status 7 saved as enabled becomes 6.
        this.staff.staffStatus = isOn ? this.staff.staffStatus & ~1L : this.staff.staffStatus | 1L;

        // 3.权限信息校验
        if (staff.role != 1) {
            // Non-admins need at least one of sale, statistics and warehouse on, the same rule the
            // switch listeners enforce.
            if (!scSale.isChecked() && !scStatistics.isChecked() && !scWarehouse.isChecked()) {
                showToastRes(R.string.must_open_a_big_model_hint1);
                return;
            }
        }
        // With fund on, at least one of pay, income and all flow must be checked.
        if (scFund.isChecked()) {
            if (!cbPayFlow.isChecked() && !cbIncomeFlow.isChecked() && !cbAllFlow.isChecked()) {
                showToastRes(R.string.fund_open_hint);
                return;
            }
        }
        // With both department flags set, the staff needs an active store or an active warehouse.
        if (shopManager.isDepartmentFlag1Set() && shopManager.isDepartmentFlag2Set() && !hasActiveStore() && !hasActiveWarehouse()) {
            showToastRes(R.string.warehouse_and_store_open_hint);
            return;
        }
        // With warehouse on, at least one of in-stock, delivery and transfer must be checked.
        if (scWarehouse.isChecked()) {
            if (!cbInStock.isChecked() && !cbDelivery.isChecked() && !cbTransfer.isChecked()) {
                showToastRes(R.string.warehouse_open_hint);
                return;
            }
        }
        // Rank and monitor need at least one sub-option when checked; this is checked only while
        // statistics is on, since the workbench bits are dropped otherwise.
        if (scStatistics.isChecked()) {
            if (cbRank.isChecked()) {
                if (!cbRankStore.isChecked() && !cbRankProduct.isChecked() && !cbRankCustomer.isChecked() && !cbRankAchievement.isChecked()) {
                    showToastRes(R.string.rank_open_hint);
                    return;
                }
            }
            if (cbMonitor.isChecked()) {
                if (!cbMonitorCustomerRemind.isChecked() && !cbInventoryProfitAndLoss.isChecked() && !cbOrderLoss.isChecked() && !cbOrderDiscount.isChecked()
                        && !cbProductOutOfStock.isChecked() && !cbProductBacklog.isChecked() && !cbProductExpire.isChecked()) {
                    showToastRes(R.string.monitor_open_hint);
                    return;
                }
            }
        }

        // 4.保存权限
        for (Authority authority : this.staff.authorities) {
            // Each value starts at 0, so its bits come only from the current widgets. A group code
            // with no case below is saved as 0, and a retry encodes the same result.
            authority.authorityValue = 0;
            switch (authority.authorityGroupCode) {
                case 3:     // 营销
                    if (staff.role == 1) {
                        // Admins get a fixed value for this group instead of widget bits; the
                        // create-order and ultimate masks below still apply.
                        authority.authorityValue = 491471L;  // 管理员权限
                    } else {
                        // Each sales bit needs both its own box and the sale switch. Example:
                        // cbViewCustomer checked with scSale off leaves 0x2 clear.
                        authority.authorityValue = applyAuthorityBit(cbLookOtherOrder.isChecked() && scSale.isChecked(), authority.authorityValue, 0x1L);
                        authority.authorityValue = applyAuthorityBit(cbViewCustomer.isChecked() && scSale.isChecked(), authority.authorityValue, 0x2L);
                        authority.authorityValue = applyAuthorityBit(cbEditCustomer.isChecked() && scSale.isChecked(), authority.authorityValue, 0x800L);
                        authority.authorityValue = applyAuthorityBit(cbEditOrder.isChecked() && scSale.isChecked(), authority.authorityValue, 0x4L);

                        authority.authorityValue = applyAuthorityBit(cbUpdatePrice.isChecked() && scSale.isChecked(), authority.authorityValue, 0x200L);
                        authority.authorityValue = applyAuthorityBit(cbMinusStock.isChecked() && scSale.isChecked(), authority.authorityValue, 0x400L);
                        // 收款权限
                        if (cbOrderReceive.isChecked()) {
                            // 满收款权限与 小额收款权限互斥， 选中其中一个，另一个必定未选中
                            if (ivSmallReceiveAuthority.isSelected()) { // 小额收款权限
                                // With receiving checked and sale on, exactly one receive bit is
                                // set. With sale off or receiving unchecked, both are clear.
                                authority.authorityValue = applyAuthorityBit(false, authority.authorityValue, 0x8L);
                                authority.authorityValue = applyAuthorityBit(scSale.isChecked(), authority.authorityValue, 0x8000L);
                            } else { // 满收款权限
                                authority.authorityValue = applyAuthorityBit(scSale.isChecked(), authority.authorityValue, 0x8L);
                                authority.authorityValue = applyAuthorityBit(false, authority.authorityValue, 0x8000L);
                            }
                        } else {
                            authority.authorityValue = applyAuthorityBit(false, authority.authorityValue, 0x8L);
                            authority.authorityValue = applyAuthorityBit(false, authority.authorityValue, 0x8000L);
                        }

                        // Confirm stock and pay money need the warehouse switch and in-stock as
                        // well as their own box.
                        authority.authorityValue = applyAuthorityBit(cbConfirmStock.isChecked() && scWarehouse.isChecked() && cbInStock.isChecked(), authority.authorityValue, 0x40L);
                        authority.authorityValue = applyAuthorityBit(cbPayMoney.isChecked() && scWarehouse.isChecked() && cbInStock.isChecked(), authority.authorityValue, 0x100L);
                        authority.authorityValue = applyAuthorityBit(cbPayFlow.isChecked() && scFund.isChecked(), authority.authorityValue, 0x1000L);
                        authority.authorityValue = applyAuthorityBit(cbIncomeFlow.isChecked() && scFund.isChecked(), authority.authorityValue, 0x2000L);
                        authority.authorityValue = applyAuthorityBit(cbProfit.isChecked() && scSale.isChecked(), authority.authorityValue, 0x4000L);
                        authority.authorityValue = applyAuthorityBit(cbAllFlow.isChecked() && scFund.isChecked(), authority.authorityValue, 0x10000L);
                        // Edit flow and invalid flow need fund and all flow as well as their own
                        // box.
                        authority.authorityValue = applyAuthorityBit(cbEditFlow.isChecked() && scFund.isChecked() && cbAllFlow.isChecked(), authority.authorityValue, 0x20000L);
                        authority.authorityValue = applyAuthorityBit(cbInvalidFlow.isChecked() && scFund.isChecked() && cbAllFlow.isChecked(), authority.authorityValue, 0x40000L);
                    }
                    if (isOn) {
                        // Create order is bit 0x20. Admins need only the box; others also need
                        // sale on. A disabled staff loses the bit.
                        authority.authorityValue = applyAuthorityBit(this.staff.role == 1 ? cbCreateOrder.isChecked() : cbCreateOrder.isChecked() && scSale.isChecked(), authority.authorityValue, 0x20L);
                    } else {
                        authority.authorityValue &= ~0x20L;
                    }
                    // 非旗舰版本去掉确认入库、付款权限
                    if (!corporation.isUltimate()) {
                        // Non-ultimate corporations lose the confirm-stock and pay-money bits,
                        // including from the admin value.
                        authority.authorityValue &= ~0x40L;
                        authority.authorityValue &= ~0x100L;
                    }
                    break;
                case 4:     // 产品
                    if (staff.role == 1) {
                        // Fixed admin value for the product group; staff of other roles get one
                        // bit per product box.
                        authority.authorityValue = 1663L; // 管理员权限
                    } else {
                        authority.authorityValue = applyAuthorityBit(cbAddProduct.isChecked(), authority.authorityValue, 0x1L);
                        authority.authorityValue = applyAuthorityBit(cbEditProduct.isChecked(), authority.authorityValue, 0x2L);
                        authority.authorityValue = applyAuthorityBit(cbDelProduct.isChecked(), authority.authorityValue, 0x4L);
                        authority.authorityValue = applyAuthorityBit(cbCloudShow.isChecked(), authority.authorityValue, 0x8L);
                        authority.authorityValue = applyAuthorityBit(cbEditStock.isChecked(), authority.authorityValue, 0x10L);
                        authority.authorityValue = applyAuthorityBit(cbCost.isChecked(), authority.authorityValue, 0x20L);
                        authority.authorityValue = applyAuthorityBit(cbPrice.isChecked(), authority.authorityValue, 0x40L);
                        authority.authorityValue = applyAuthorityBit(cbRemark.isChecked(), authority.authorityValue, 0x200L);
                        authority.authorityValue = applyAuthorityBit(cbSalesCommissions.isChecked(), authority.authorityValue, 0x400L);
                    }
                    break;
                case 8:     // 工作台
                    if (staff.role == 1) {
                        authority.authorityValue = 32767L;            // 管理员权限
                    } else {
                        // Every workbench bit needs statistics on, and rank or monitor sub-bits
                        // also need their parent. Example: statistics, rank and rank store
                        // checked, the rest off, gives 0x4 | 0x8 = 0xC.
                        boolean openStatistics = scStatistics.isChecked();

                        authority.authorityValue = applyAuthorityBit(openStatistics && cbSum.isChecked(), authority.authorityValue, 0x1L);
                        authority.authorityValue = applyAuthorityBit(openStatistics && cbFlow.isChecked(), authority.authorityValue, 0x2L);
                        authority.authorityValue = applyAuthorityBit(openStatistics && cbRank.isChecked(), authority.authorityValue, 0x4L);
                        authority.authorityValue = applyAuthorityBit(openStatistics && cbRank.isChecked() && cbRankStore.isChecked(), authority.authorityValue, 0x8L);
                        authority.authorityValue = applyAuthorityBit(openStatistics && cbRank.isChecked() && cbRankProduct.isChecked(), authority.authorityValue, 0x10L);
                        authority.authorityValue = applyAuthorityBit(openStatistics && cbRank.isChecked() && cbRankCustomer.isChecked(), authority.authorityValue, 0x20L);
                        authority.authorityValue = applyAuthorityBit(openStatistics && cbRank.isChecked() && cbRankAchievement.isChecked(), authority.authorityValue, 0x40L);
                        authority.authorityValue = applyAuthorityBit(openStatistics && cbMonitor.isChecked(), authority.authorityValue, 0x80L);
                        authority.authorityValue = applyAuthorityBit(openStatistics && cbMonitor.isChecked() && cbMonitorCustomerRemind.isChecked(), authority.authorityValue, 0x100L);
                        authority.authorityValue = applyAuthorityBit(openStatistics && cbMonitor.isChecked() && cbInventoryProfitAndLoss.isChecked(), authority.authorityValue, 0x200L);
                        authority.authorityValue = applyAuthorityBit(openStatistics && cbMonitor.isChecked() && cbOrderLoss.isChecked(), authority.authorityValue, 0x400L);
                        authority.authorityValue = applyAuthorityBit(openStatistics && cbMonitor.isChecked() && cbOrderDiscount.isChecked(), authority.authorityValue, 0x800L);
                        authority.authorityValue = applyAuthorityBit(openStatistics && cbMonitor.isChecked() && cbProductOutOfStock.isChecked(), authority.authorityValue, 0x1000L);
                        authority.authorityValue = applyAuthorityBit(openStatistics && cbMonitor.isChecked() && cbProductBacklog.isChecked(), authority.authorityValue, 0x2000L);
                        authority.authorityValue = applyAuthorityBit(openStatistics && cbMonitor.isChecked() && cbProductExpire.isChecked(), authority.authorityValue, 0x4000L);
                    }
                    break;
                case 7:     // IM
                    if (staff.role == 1) {
                        authority.authorityValue = 7L;  // 管理员权限
                    } else {
                        // Delete customer and invalid order need sale. View other delivery orders
                        // needs warehouse and delivery. The phone-display bit comes from
                        // ivViewCustomerPhone with no switch.
                        authority.authorityValue = applyAuthorityBit(cbDeleteCustomer.isChecked() && scSale.isChecked(), authority.authorityValue, 0x1L);
                        authority.authorityValue = applyAuthorityBit(cbInvalidOrder.isChecked() && scSale.isChecked(), authority.authorityValue, 0x2L);
                        authority.authorityValue = applyAuthorityBit(cbViewOtherDeliveryOrder.isChecked() && scWarehouse.isChecked() && cbDelivery.isChecked(), authority.authorityValue, 0x4L);
                        authority.authorityValue = applyAuthorityBit(ivViewCustomerPhone.isSelected(), authority.authorityValue, 0x8L);
                    }
                    break;
                case 5:        // 统计
                    if (staff.role == 1) {
                        // Fixed admin value, plus rebate bit 0x4000 when department flag 0x20 is
                        // set.
                        authority.authorityValue = 114626L;   // 管理员权限
                        if ((shopManager.getCorporationSetting().departmentFlag & 0x20L) != 0)
                            authority.authorityValue |= 0x4000L;
                    } else {
                        authority.authorityValue = applyAuthorityBit(cbPrintSetting.isChecked(), authority.authorityValue, 0x2L);
                        // The module bits are saved straight from the switches; the in-stock,
                        // delivery and transfer bits also need the warehouse switch.
                        authority.authorityValue = applyAuthorityBit(scStatistics.isChecked(), authority.authorityValue, 0x40L);
                        authority.authorityValue = applyAuthorityBit(cbInStock.isChecked() && scWarehouse.isChecked(), authority.authorityValue, 0x80L);
                        authority.authorityValue = applyAuthorityBit(scSale.isChecked(), authority.authorityValue, 0x100L);
                        authority.authorityValue = applyAuthorityBit(cbDelivery.isChecked() && scWarehouse.isChecked(), authority.authorityValue, 0x200L);
                        authority.authorityValue = applyAuthorityBit(cbTransfer.isChecked() && scWarehouse.isChecked(), authority.authorityValue, 0x400L);
                        authority.authorityValue = applyAuthorityBit(scWarehouse.isChecked(), authority.authorityValue, 0x800L);
                        authority.authorityValue = applyAuthorityBit(scFund.isChecked(), authority.authorityValue, 0x1000L);
                        authority.authorityValue = applyAuthorityBit(cbOrderStatistics.isChecked(), authority.authorityValue, 0x2000L);
                        authority.authorityValue = applyAuthorityBit(scRebate.isChecked(), authority.authorityValue, 0x4000L);
                        authority.authorityValue = applyAuthorityBit(cbPCImportAndExport.isChecked(), authority.authorityValue, 0x8000L);
                        authority.authorityValue = applyAuthorityBit(scLive.isChecked(), authority.authorityValue, 0x10000L);
                    }
                    // 非旗舰版本去掉仓库相关权限
                    if (!corporation.isUltimate()) {
                        // Non-ultimate corporations lose the in-stock, delivery, transfer and
                        // warehouse bits, including from the admin value.
                        authority.authorityValue &= ~0x80L;
                        authority.authorityValue &= ~0x200L;
                        authority.authorityValue &= ~0x400L;
                        authority.authorityValue &= ~0x800L;
                    }
                    // 未开通直播时去掉直播权限
                    if (shopManager.getCorporationSetting().liveFlag == 0) {
                        // A corporation with liveFlag 0 loses the live bit whatever the switch
                        // shows.
                        authority.authorityValue &= ~0x10000L;
                    }
                    break;
            }
        }
        // The saving status stays until hideProgress is called in onSaveSucceeded or
        // onRequestFailed. Add mode goes to addStaff, edit mode to updateStaff, both with this
        // staff object.
        setStatus(R.string.saving);
        if (isAddMode) {
            presenter.addStaff(this.staff);
        } else {
            presenter.updateStaff(this.staff);
        }
    }

    /**
     * 老板权限列表展示
     */
    private void setupBossPermissionList() {
        // The presenter supplies the permission ids based on the warehouse module; they are shown
        // in a three-column grid.
        List<Integer> disPlayPermissionIds = presenter.getPermissionList(whSwitchOPEN);
        BossPermissionAdapter adapter = new BossPermissionAdapter(R.layout.item_of_boss_permission, disPlayPermissionIds);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        rvBossPermission.setLayoutManager(layoutManager);
        rvBossPermission.setHasFixedSize(true);
        rvBossPermission.setItemAnimator(new DefaultItemAnimator());
        rvBossPermission.addItemDecoration(new SpaceItemDecoration(0, 0, 3));
        rvBossPermission.setAdapter(adapter);
    }


    /**
     * Sets RESULT_OK and clears needSave, so onBackPressed refreshes the session staff and leaves
     * without a dialog.
     */
    public void onSaveSucceeded() {
        hideProgress();
        showToastRes(R.string.save_succeed);
        setResult(Activity.RESULT_OK);
        needSave = false;
        onBackPressed();
    }

    /**
     * Only hides progress. The screen and its edits stay, and a retry re-encodes every authority
     * from zero.
     */
    public void onRequestFailed() {
        hideProgress();
    }
}
