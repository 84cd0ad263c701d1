/*
 * Screen for warehouse-related corporation settings, made of switches, lock checkboxes and jump
 * items. initViews caches the ultimate flag; initData sets the layout and visibility, then asks
 * the presenter for the corporation setting, which arrives through showSetting and is cached in
 * corpSetting. Each switch handler flips one bit of the cached moduleFlag or availableStockFlag,
 * wraps the result in a ModuleSettingReq, and passes it to the presenter with a numeric tag.
 * Dialog buttons and results from sub-screens either submit a request or reload the setting, and a
 * reload re-renders the switches.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.more.setting.outwarehouseway.OutWarehouseWayActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity;
import com.cytatix.operator.image.TitledItem;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.SettingFlagUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WarehouseSettingActivity extends BasePerfectActivity<WarehouseSettingPresenter> {

    @BindView(R.id.top_bar)
    SimpleActionBar topBar;

    @BindView(R.id.sc_master)
    SwitchCompat scMaster;
    @BindView(R.id.sc_supplier_management)
    SwitchCompat scSupplierManagement;
    @BindView(R.id.sc_entering_logistics)
    SwitchCompat scEnteringLogistics;

    @BindView(R.id.sc_fast_in_stock)
    SwitchCompat scFastInStock;
    @BindView(R.id.sc_available_stock)
    SwitchCompat scAvailableStock;
    @BindView(R.id.ll_lock_un_shipped)
    LinearLayout llLockUnShipped;
    @BindView(R.id.cb_lock_un_shipped)
    CheckBox cbLockUnShipped;
    @BindView(R.id.ll_lock_draft)
    LinearLayout llLockDraft;
    @BindView(com.jxccp.ui.R.id.line)
    View line;
    @BindView(R.id.cb_lock_draft)
    CheckBox cbLockDraft;
    @BindView(R.id.sji_calculate_cost_way)
    SettingJumpItem sjiCalculateCostWay;
    @BindView(R.id.sc_cannot_send)
    SwitchCompat scCannotSend;
    @BindView(R.id.sc_exclude_stock)
    SwitchCompat scExcludeStock;
    @BindView(R.id.sj_scan_type)
    SettingJumpItem sjScanType;
    @BindView(R.id.sc_remind_replenishment)
    SwitchCompat scRemindReplenishment;
    @BindView(R.id.sc_replenishment_reference)
    SwitchCompat scReplenishment;
    @BindView(R.id.ll_remind_replenishment)
    LinearLayout llRemindReplenishment;
    @BindView(R.id.ll_replenishment_reference)
    LinearLayout llReplenishment;
    @BindView(R.id.ll_master)
    LinearLayout llMaster;
    @BindView(R.id.sc_freebie)
    SwitchCompat scFreebie;
    @BindView(R.id.ll_freebie)
    LinearLayout llFreebie;
    @BindView(R.id.tv_stock_hint)
    TextView tvStockHint;
    @BindView(R.id.sji_out_warehouse_way)
    SettingJumpItem sjiOutWarehouseWay;
    @BindView(com.jxccp.ui.R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_supplier_management_hint)
    TextView tvSupplierHint;
    @BindView(R.id.ll_other)
    LinearLayout llOther;

    /**
     * Injected presenter, returned from createPresenter so the base class uses this same instance.
     */
    @Inject
    WarehouseSettingPresenter presenter;
    /**
     * Source of the cached corporation, corporation setting and product setting read in initViews,
     * initData and showSetting.
     */
    @Inject
    DataManager settingHelper;
    /**
     * Decides from corpSetting (or its own state for the available-stock flags) whether each
     * module or flag is on, which sets the switches' initial checked states.
     */
    @Inject
    ModuleChecker activityHelper;

    /**
     * Set to this in initViews; used to finish the screen and as the context for launchers and the
     * bottom dialog.
     */
    private Activity activity;
    /**
     * Last setting passed to showSetting. Every switch handler and the scan-type dialog read it,
     * so it must be loaded before any of them fire.
     */
    private CorporationSetting corpSetting;
    /**
     * Titles of the three cost methods, in an order that matches costCalculationType minus one.
     */
    private List<TitledItem> costWays;
    /**
     * Read once in initViews. initData and showSetting hide several options when it is false, so
     * initViews must run first.
     */
    private boolean ultimate;

    @Override
    protected WarehouseSettingPresenter createPresenter() {
        return presenter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public void initViews() {
        activity = this;
        costWays = new ArrayList<>();
        // Cached here because both initData and the later showSetting branch on it.
        ultimate = settingHelper.getCorporationManager().getCorporation().isUltimate();
    }

    @Override
    public void initListeners() {
        topBar.setOnClickListener(this::onTopBarBack);
        llLockDraft.setOnClickListener(this::onLockDraftClick);
        llLockUnShipped.setOnClickListener(this::onLockUnShippedClick);
    }

    @Override
    public void initData() {
        setContentView(R.layout.activity_in_stock_setting);
        //非旗舰版隐藏成本与出库方式选项
        if (!ultimate) {
            sjiCalculateCostWay.setVisibility(View.GONE);
            sjiOutWarehouseWay.setVisibility(View.GONE);
            tvStockHint.setText(getString(R.string.cloud_warehouse_master_switch_tip));
            llContent.setVisibility(View.GONE);
        } else {
            sjiCalculateCostWay.setVisibility(View.VISIBLE);
            // The out-warehouse option appears only when bit 8 of departmentFlag is set. For
            // example, 12 & 8 = 8 shows it, while 4 & 8 = 0 hides it.
            if ((settingHelper.getCorporationManager().getCorporationSetting().departmentFlag & 8L) != 0L) {
                sjiOutWarehouseWay.setVisibility(View.VISIBLE);
            } else {
                sjiOutWarehouseWay.setVisibility(View.GONE);
            }
        }

        // The out-warehouse label comes from the product setting, so it is filled in before the
        // corporation setting request returns.
        showOutWarehouseWay(settingHelper.getCorporationManager().getProductSetting());
        presenter.loadCorporationSetting();
    }

    public void showOutWarehouseWay(ProductSetting productSetting) {
        // Bit 0x40 of productFlag selects the fast-stock label; without it the detailed label is
        // shown.
        if ((productSetting.productFlag & 0x40L) != 0L) {
            sjiOutWarehouseWay.setSettingText(R.string.fast_manger_stock);
        } else {
            sjiOutWarehouseWay.setSettingText(R.string.detail_manger_stock);
        }
    }

    /**
     * Single-button, non-cancelable dialog; pressing it reloads the corporation setting so the
     * switches return to the server's state.
     */
    public void showWarningDialog(String errorMessage) {
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setTitle(errorMessage);
        builder.setSingleButton();
        builder.setRightListener(this::onKnowClick);
        builder.setRightText(getString(R.string.iknow));
        builder.setCancelable(false);
        builder.show();
    }

    public void showCloseConfirm(ModuleSettingReq request, int statisticsType) {
        ChooseDialog.Builder dialog = ChooseDialog.builder(this);
        // statisticsType 2 selects the supplier-management hint. Any other value picks the
        // warehouse or cloud-warehouse hint depending on ultimate.
        dialog.setTitleRes(statisticsType == 2 ? R.string.supplier_management_close_hint : ultimate ? R.string.warehouse_close_hint : R.string.cloud_warehouse_close_hint);
        // Confirming submits the pending request; cancelling reloads instead, which undoes the
        // switch the user just flipped.
        dialog.setRightListener(w -> onConfirmClose(request, w));
        dialog.setLeftListener(this::onCancelClose);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void showSetting(CorporationSetting corpSetting) {
        this.corpSetting = corpSetting;
        // A null setting is still stored in corpSetting before the screen closes with an error
        // toast.
        if (corpSetting == null) {
            onBackPressed();
            showToastRes(R.string.corp_setting_load_error);
            return;
        }
        llContent.setVisibility(View.VISIBLE);
        // Listeners are detached while checked states are set in code, so these setChecked calls
        // do not trigger the handlers and resubmit. They are attached again at the end of this
        // method.
        bindSwitchListeners(true);
        boolean module1Enabled = activityHelper.isModule1EnabledFor(this.corpSetting);
        boolean module2Enabled = activityHelper.isModule2EnabledFor(this.corpSetting);
        scMaster.setChecked(module1Enabled);
        llMaster.setVisibility(module1Enabled ? View.VISIBLE : View.GONE);
        scSupplierManagement.setChecked(module2Enabled);
        scEnteringLogistics.setChecked(activityHelper.isModule4EnabledFor(this.corpSetting));
        sjiCalculateCostWay.setVisibility(module2Enabled ? View.VISIBLE : View.GONE);
        scFastInStock.setChecked(activityHelper.isStockOrderEnabled(this.corpSetting));

        // The available-stock flags are read from the checker without passing corpSetting.
        boolean availableStockFlag1Set = activityHelper.isAvailableStockFlag1Set();
        scAvailableStock.setChecked(availableStockFlag1Set);
        // The lock rows and their divider appear only when available stock is on.
        llLockUnShipped.setVisibility(availableStockFlag1Set ? View.VISIBLE : View.GONE);
        llLockDraft.setVisibility(availableStockFlag1Set ? View.VISIBLE : View.GONE);
        line.setVisibility(availableStockFlag1Set ? View.VISIBLE : View.GONE);
        cbLockUnShipped.setChecked(activityHelper.isAvailableStockFlag2Set());
        cbLockDraft.setChecked(activityHelper.isAvailableStockFlag4Set());

        // Cleared first so that repeated refreshes do not append more titles and shift the
        // indexes.
        costWays.clear();
        costWays.add(new TitledItem(getString(R.string.cost_product_fixed), false));
        costWays.add(new TitledItem(getString(R.string.cost_moving_weighted_average), false));
        costWays.add(new TitledItem(getString(R.string.cost_new_put_in_storage), false));
        // costCalculationType runs from 1 to 3 and maps to index 0 to 2. For example, 2 shows the
        // moving weighted average title.
        sjiCalculateCostWay.setSettingText(costWays.get(corpSetting.costCalculationType - 1).getTitle());
        boolean module8Enabled = activityHelper.isModule8EnabledFor(this.corpSetting);
        scCannotSend.setVisibility(module1Enabled ? View.VISIBLE : View.GONE);
        scCannotSend.setChecked(module8Enabled);
        scExcludeStock.setChecked(activityHelper.isModule16EnabledFor(this.corpSetting));
        scExcludeStock.setVisibility(module1Enabled ? View.VISIBLE : View.GONE);
        sjScanType.setVisibility(module1Enabled ? View.VISIBLE : View.GONE);
        // stockOrderScan 0 shows the stock-cart label and 1 the open-order label; any other value
        // shows add-up.
        sjScanType.setSettingText(this.corpSetting.stockOrderScan == 0 ? R.string.add_to_stock_cart : this.corpSetting.stockOrderScan == 1 ? R.string.open_order_placing : R.string.add_up);

        scRemindReplenishment.setChecked(activityHelper.isModule64Enabled());
        scFreebie.setChecked(activityHelper.isModule128EnabledFor(this.corpSetting));
        scReplenishment.setChecked(activityHelper.isModule256EnabledFor(this.corpSetting));

        // The remind row needs the master switch on, the cannot-send switch unchecked (it was just
        // set from module 8), and warehouse setting flag 131072.
        llRemindReplenishment.setVisibility(module1Enabled && !scCannotSend.isChecked() && SettingFlagUtils.isWarehouseSettingEnabled(131072) ? View.VISIBLE : View.GONE);
        llReplenishment.setVisibility(module1Enabled && SettingFlagUtils.isWarehouseSettingEnabled(524288) ? View.VISIBLE : View.GONE);
        llFreebie.setVisibility(module1Enabled && SettingFlagUtils.isWarehouseSettingEnabled(1048576) ? View.VISIBLE : View.GONE);

        // Runs after the visibility logic above, so for non-ultimate corporations these views are
        // hidden whatever was decided earlier.
        if (!ultimate) {
            scFastInStock.setVisibility(View.GONE);
            sjiOutWarehouseWay.setVisibility(View.GONE);

            scSupplierManagement.setVisibility(View.GONE);
            llOther.setVisibility(View.GONE);
            tvSupplierHint.setVisibility(View.GONE);
            sjiCalculateCostWay.setVisibility(View.GONE);
        }
        bindSwitchListeners(false);
    }

    /**
     * Records the statistics hook and passes the new one-key storage choice to the presenter.
     */
    public void onOneKeyStorageChanged(boolean isOneKeyStorage) {
        StatisticsUtils.reserveHook("Set_Warehouse_OnekeystorageMod");
        presenter.fetchCorporationSetting(isOneKeyStorage);
    }

    /**
     * Renders the cached setting again without a request, which puts any switches the user moved
     * back to their stored states.
     */
    public void refreshSetting() {
        showSetting(corpSetting);
    }

    public void onSaveSucceed() {
        showToastRes(R.string.save_succeed);
        // After a successful save the app goes back through DataLoadingActivity into the main
        // screen.
        DataLoadingActivity.startMainActivity(this);
    }

    public void finishPage() {
        onBackPressed();
    }

    /**
     * unBind true installs null listeners and false installs the handlers. It is called as a pair
     * around programmatic updates.
     */
    private void bindSwitchListeners(boolean unBind) {
        scFastInStock.setOnCheckedChangeListener(unBind ? null : (buttonView, isChecked) -> onFastInStockChanged(buttonView, isChecked));
        scMaster.setOnCheckedChangeListener(unBind ? null : (buttonView, isChecked) -> onMasterChanged(buttonView, isChecked));
        scSupplierManagement.setOnCheckedChangeListener(unBind ? null : (buttonView, isChecked) -> onSupplierManagementChanged(buttonView, isChecked));
        scEnteringLogistics.setOnCheckedChangeListener(unBind ? null : (buttonView, isChecked) -> onLogisticsChanged(buttonView, isChecked));
        scAvailableStock.setOnCheckedChangeListener(unBind ? null : (buttonView, isChecked) -> onAvailableStockChanged(buttonView, isChecked));
        scCannotSend.setOnCheckedChangeListener(unBind ? null : (buttonView, isChecked) -> onCannotSendChanged(buttonView, isChecked));
        scExcludeStock.setOnCheckedChangeListener(unBind ? null : (buttonView, isChecked) -> onExcludeStockChanged(buttonView, isChecked));
        scReplenishment.setOnCheckedChangeListener(unBind ? null : (buttonView, isChecked) -> onReplenishmentChanged(buttonView, isChecked));
        scRemindReplenishment.setOnCheckedChangeListener(unBind ? null : (buttonView, isChecked) -> onRemindReplenishmentChanged(buttonView, isChecked));
        scFreebie.setOnCheckedChangeListener(unBind ? null : (buttonView, isChecked) -> onFreebieChanged(buttonView, isChecked));
    }

    private void onKnowClick(Dialog dialog) {
        presenter.loadCorporationSetting();
    }

    private void onConfirmClose(ModuleSettingReq request, Dialog dialog) {
        presenter.submitModuleSetting(request, true);
    }

    private void onCancelClose(Dialog dialog) {
        presenter.loadCorporationSetting();
    }


    private void onTopBarBack(View view) {
        StatisticsUtils.reserveHook("Set_Warehouse_Return");
        activity.finish();
    }

    @OnClick({R.id.sji_out_warehouse_way, R.id.sji_calculate_cost_way, R.id.sj_scan_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sji_out_warehouse_way:
                StatisticsUtils.reserveHook("Set_Warehouse_OutboundwayClick");
                // The out-warehouse screen's result arrives in this callback and is passed to
                // onOutWarehouseWayResult.
                ActivityLauncher.withActivity(activity).startForResult(new Intent(activity, OutWarehouseWayActivity.class),
                        (resultCode, data) -> {
                            onOutWarehouseWayResult(resultCode, data);
                        });
                break;
            case R.id.sji_calculate_cost_way:
                StatisticsUtils.reserveHook("Set_Warehouse_CostcalClick");
                ActivityLauncher.withFragmentActivity(this).startForResult(CostSettingActivity.newIntent(this), (resultCode, data) -> {
                    onCostSettingResult(resultCode, data);
                });
                break;
            case R.id.sj_scan_type:
                // Option positions 0 to 2 match the stockOrderScan values decoded in showSetting,
                // and the current value is preselected.
                List<SelectableItem> items = new ArrayList<>();
                items.add(new SortableOptionItem(getString(R.string.add_to_stock_cart), corpSetting.stockOrderScan == 0));
                items.add(new SortableOptionItem(getString(R.string.open_order_placing), corpSetting.stockOrderScan == 1));
                items.add(new SortableOptionItem(getString(R.string.add_up), corpSetting.stockOrderScan == 2));
                BottomListDialog<SelectableItem> dialog = new BottomListDialog<>(activity, items, getString(R.string.stock_scan_effect), R.style.BottomDialog);
                dialog.setOnSelectListener((position, item) -> {
                    onScanTypeSelected(position, item);
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    private void onCostSettingResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadCorporationSetting();
        }
    }

    private void onScanTypeSelected(int position, SelectableItem item) {
        // The chosen position is sent as the new stockOrderScan value, along with the cached
        // setting.
        presenter.saveStockOrderScan(corpSetting, position);
    }

    private void onOutWarehouseWayResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only the out-warehouse mode changed, so only the product setting is reloaded.
            presenter.loadProductSetting();
        }
    }

    /**
     * Each switch handler below flips one moduleFlag bit in a copy built from corpSetting and
     * passes it with its own tag: 256 with tag 8 here, then 64 with 9, 128 with 10, 16 with 7, 8
     * with 6, 4 with 5, 2 with 2 and 1 with 1.
     */
    private void onReplenishmentChanged(CompoundButton buttonView, boolean isChecked) {
        ModuleSettingReq request = buildModuleRequest(256, isChecked);
        presenter.onOptionSelected(request, corpSetting, 8);
    }

    private void onRemindReplenishmentChanged(CompoundButton buttonView, boolean isChecked) {
        ModuleSettingReq request = buildModuleRequest(64, isChecked);
        presenter.onOptionSelected(request, corpSetting, 9);
    }

    private void onFreebieChanged(CompoundButton buttonView, boolean isChecked) {
        ModuleSettingReq request = buildModuleRequest(128, isChecked);
        presenter.onOptionSelected(request, corpSetting, 10);
    }

    private void onExcludeStockChanged(CompoundButton buttonView, boolean isChecked) {
        ModuleSettingReq request = buildModuleRequest(16, isChecked);
        presenter.onOptionSelected(request, corpSetting, 7);
    }

    private void onCannotSendChanged(CompoundButton buttonView, boolean isChecked) {
        ModuleSettingReq request = buildModuleRequest(8, isChecked);
        presenter.onOptionSelected(request, corpSetting, 6);
    }

    /**
     * This switch uses availableStockFlag bit 1 and the presenter's onStockFlagChanged with tag 3;
     * the two lock rows use tag 4.
     */
    private void onAvailableStockChanged(CompoundButton buttonView, boolean isChecked) {
        ModuleSettingReq request = buildAvailableStockRequest(1, isChecked);
        presenter.onStockFlagChanged(request, 3);
    }

    private void onLogisticsChanged(CompoundButton buttonView, boolean isChecked) {
        ModuleSettingReq request = buildModuleRequest(4, isChecked);
        presenter.onOptionSelected(request, corpSetting, 5);
    }

    private void onSupplierManagementChanged(CompoundButton buttonView, boolean isChecked) {
        ModuleSettingReq request = buildModuleRequest(2, isChecked);
        presenter.onOptionSelected(request, corpSetting, 2);
    }

    private void onMasterChanged(CompoundButton buttonView, boolean isChecked) {
        ModuleSettingReq request = buildModuleRequest(1, isChecked);
        presenter.onOptionSelected(request, corpSetting, 1);
    }

    private void onFastInStockChanged(CompoundButton buttonView, boolean isChecked) {
        // Works on a deep copy, so editing the bit does not change the cached corpSetting; the
        // cache changes only when showSetting is called again.
        CorporationSetting oldSetting = SerializeUtil.deepCopy(corpSetting);
        //老的flag状态和新的不一致才提交
        if (isChecked == ((oldSetting.stockOrderFlag & 0x40L) == 0L)) {
            ModuleSettingReq request = new ModuleSettingReq();
            if (isChecked) {
                oldSetting.stockOrderFlag |= 0x40L;
                request.stockOrderFlag = oldSetting.stockOrderFlag;
            } else {
                oldSetting.stockOrderFlag &= ~0x40L;
                request.stockOrderFlag = oldSetting.stockOrderFlag;
            }
            // Sent with false, unlike the confirm-dialog path, which passes true.
            presenter.submitModuleSetting(request, false);
        }
    }

    /**
     * Starts from the cached availableStockFlag and sets or clears the given bits. For example, 3
     * with bits 2 unchecked gives 3 & ~2 = 1. Only availableStockFlag is filled on the request.
     */
    private ModuleSettingReq buildAvailableStockRequest(int activityFlags, boolean isChecked) {
        ModuleSettingReq request;
        int availableStockFlag;
        availableStockFlag = corpSetting.availableStockFlag;
        if (isChecked) {
            availableStockFlag |= activityFlags;
        } else {
            availableStockFlag &= ~activityFlags;
        }
        request = new ModuleSettingReq();
        request.availableStockFlag = availableStockFlag;
        return request;
    }

    /**
     * Starts from the cached moduleFlag, so the other module bits are kept. For example, 5 with
     * bits 2 checked gives 7. Only moduleFlag is filled on the request.
     */
    private ModuleSettingReq buildModuleRequest(int activityFlags, boolean isChecked) {
        int moduleFlag;
        ModuleSettingReq request;
        moduleFlag = corpSetting.moduleFlag;
        if (isChecked) {
            moduleFlag |= activityFlags;
        } else {
            moduleFlag &= ~activityFlags;
        }
        request = new ModuleSettingReq();
        request.moduleFlag = moduleFlag;
        return request;
    }

    private void onLockUnShippedClick(View view) {
        // A row click asks for the opposite of the checkbox's current state; the checkbox itself
        // is not changed here.
        ModuleSettingReq availableStockRequest = buildAvailableStockRequest(2, !cbLockUnShipped.isChecked());
        presenter.onStockFlagChanged(availableStockRequest, 4);
    }

    private void onLockDraftClick(View view) {
        // Same as the unshipped row, but for bit 4, with the same tag 4.
        ModuleSettingReq availableStockRequest = buildAvailableStockRequest(4, !cbLockDraft.isChecked());
        presenter.onStockFlagChanged(availableStockRequest, 4);
    }
}
