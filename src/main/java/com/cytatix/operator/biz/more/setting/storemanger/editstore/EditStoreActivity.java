/*
 * Edits one store or creates a new one. When the store_id extra is anything but -1,
 * presenter.loadStore is asked for that store and setStore binds whatever it receives; otherwise a
 * new Store is made locally. Both paths end in bindStore, which fills the form and hides rows by
 * status and module settings. Saving copies the form into the same Store object, asks for
 * confirmation when the enabled/disabled status changed, and passes the store to the presenter.
 * The area and warehouse pickers write their results straight into that Store.
 */
package com.cytatix.operator.biz.more.setting.storemanger.editstore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.ReplacementTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.biz.staff.add.ChooseWarehouseActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class EditStoreActivity extends BasePerfectActivity<EditStorePresenter> {

    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.se_store_name)
    SettingEditItem seStoreName;
    @BindView(R.id.et_acronym)
    EditText etAcronym;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.se_location)
    SettingEditItem seLocation;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.switch_compat_enable)
    SwitchCompat switchCompatEnable;
    @BindView(R.id.ll_enable)
    LinearLayout llEnable;
    @BindView(R.id.tv_warehouse_tip)
    TextView tvWarehouseTip;
    @BindView(R.id.rl_warehouse)
    RelativeLayout rlWarehouse;

    /**
     * createPresenter returns this field, so injection, requested by needsInjection, must run
     * before the base class asks for the presenter.
     */
    @Inject
    EditStorePresenter editStorePresenter;

    @Inject
    CorporationManager permissions;
    @Inject
    ModuleChecker moduleConfig;


    /**
     * -1 means no store was passed and a new one is created.
     */
    private long storeId;
    /**
     * 门店
     */
    private Store store;
    /** 原始门店状态（停用，启用） */
    private int originalStatus;

    @Override
    protected EditStorePresenter createPresenter() {
        return editStorePresenter;
    }

    @Override
    protected void initViews() {
        // Defaults to -1 when the extra is missing.
        storeId = getIntent().getLongExtra("store_id", -1L);
    }

    @Override
    protected void initListeners() {
        // The transform changes display only: the field shows capitals, but getText still returns
        // what was typed, so saveStore stores the abbreviation as entered.
        etAcronym.setTransformationMethod(upperCaseTransform);
        topBar.setRightOnClickListener(o -> onTopBarSave(o));
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_edit_store);
        immersionBar.keyboardEnable(true).init();
        // Only the store name gets the character filter; the abbreviation field gets none.
        restrictInputCharset(seStoreName.getEditText());

        // -1 is the "no store" value set in initViews.
        if (storeId != -1L) {
            presenter.loadStore(storeId);
        } else {
            this.store = LocalManager.getInstance().createStore();
            // Without multiple warehouses (isDepartmentFlag2Set), or when bindStore hides the
            // warehouse row (isDepartmentFlag1Set), a new store gets the first warehouse by default.
            if (!moduleConfig.isModule1Enabled() || !permissions.isDepartmentFlag1Set()
                    || !permissions.isDepartmentFlag2Set()) {
                Warehouse warehouse = permissions.getFirstWarehouse();
                store.warehourseName = warehouse.warehouseName;
                store.warehourseIds = String.valueOf(warehouse.warehouseId);
            }
            // A new store has no storeId, so bindStore takes the add branch.
            bindStore();
        }
    }

    private void onTopBarSave(Object o) throws Exception {
        saveStore();
    }

    @OnClick({R.id.rl_area, R.id.rl_warehouse})
    public void onViewClicked(View view) {
        // Both clicks arrive here through the view binding's debounced listeners.
        switch (view.getId()) {
            case R.id.rl_area:
                showAreaDialog();
                break;
            case R.id.rl_warehouse:
                openWarehouseChooser();
                break;
        }
    }

    /**
     * 受限制的字符集，只能是汉字、字母和阿拉伯数字
     */
    public void restrictInputCharset(EditText editText) {
        //使用正则表达式触发器过滤输入字符
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            // The filter sees each inserted chunk, and one bad character rejects the whole chunk:
            // pasting "ab-1" inserts nothing. Returning "" drops the insertion and null keeps it.
            // A deletion passes an empty source, which fails the + and also returns "", so the
            // text is still removed. setFilters replaces any filters already on the field.
            if (!Pattern.matches("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$", source)) {
                return "";
            }
            return null;
        };
        //设置EditText的字符过滤器
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * 显示异常提示弹窗
     */
    public void showErrorResId(int stringId) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(getString(stringId));
        // Unlike showError3, the title is aligned to the start.
        builder.setTitleGravity(Gravity.START);
        builder.build(this).show();
    }

    public void showError3(String error) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(error);
        builder.build(this).show();
    }

    public void setStore(Store store) {
        // Replaces the locally held Store before binding, so later edits and saves act on this
        // object.
        this.store = store;
        bindStore();
    }

    /**
     * 转成大写
     */
    private ReplacementTransformationMethod upperCaseTransform = new ReplacementTransformationMethod() {
        // Only a-z map to A-Z; other characters display unchanged.
        private String lowerCase = "abcdefghijklmnopqrstuvwxyz";
        private String upperCase = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        @Override
        protected char[] getOriginal() {
            return lowerCase.toCharArray();
        }

        @Override
        protected char[] getReplacement() {
            return upperCase.toCharArray();
        }
    };

    private void bindStore() {
        // 新增门店
        if (store.storeId == null) {
            // A new store has no enable row, and the switch is checked so that saveStore gives it
            // status 0.
            topBar.setTitle(R.string.add_store);
            llEnable.setVisibility(View.GONE);
            switchCompatEnable.setChecked(true);
        } else {
            // 编辑门店
            topBar.setTitle(R.string.edit_store);
            // Status 1 hides the enable row; saveStore also never changes status 1.
            llEnable.setVisibility(store.storeStatus == 1 ? View.GONE : View.VISIBLE);

            seStoreName.setText(store.storeName);
            etAcronym.setText(store.storeAbbr);
            seLocation.setText(store.storeAddr);
            tvWarehouse.setText(store.warehourseName);
            // Checked for any status but 2.
            switchCompatEnable.setChecked(store.storeStatus != 2);

            tvArea.setText(HashUtils.joinNonEmpty(" ", store.countryName, store.provinceName, store.cityName, store
                    .districtName));
            // Baseline for saveStore's status-change check; it is set only for existing stores, so
            // a new store keeps 0.
            originalStatus = store.storeStatus;
        }

        // Warehouse selection is shown only when module 1 is enabled and department flag 1 is set.
        if (!moduleConfig.isModule1Enabled() || !permissions.isDepartmentFlag1Set()) {
            rlWarehouse.setVisibility(View.GONE);
            tvWarehouseTip.setVisibility(View.GONE);
        }
    }

    public void onSaveSuccess() {
        StatisticsUtils.reserveHook("Set_EnterpriseManagement_StoreSubmit");
        // RESULT_OK makes the store list reload.
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * 保存
     */
    private void saveStore() {
        store.storeName = seStoreName.getText();
        store.storeAbbr = etAcronym.getText().toString();
        store.storeAddr = seLocation.getText();
        // Status 1 is kept as is; otherwise the switch picks 0 (checked) or 2.
        if (store.storeStatus != 1) {
            store.storeStatus = switchCompatEnable.isChecked() ? 0 : 2;
        }
        // Example: an existing store with status 0 that is switched off becomes 2, differs from
        // originalStatus and goes through the confirmation dialog first. A new store left checked,
        // if its status is not 1, gets 0 and saves directly.
        if (originalStatus != store.storeStatus) {
            confirmStatusChange();
        } else {
            presenter.saveStore(store);
        }
    }

    /**
     * 显示地址选择弹窗
     */
    private void showAreaDialog() {
        SelectAreaDialogFragment areaDialogFragment = new SelectAreaDialogFragment();
        // Pre-fills the picker with the store's current area.
        Customer.Address address = new Customer.Address();
        address.countryId = store.countryId;
        address.country = store.countryName;
        address.provinceId = store.provinceId;
        address.province = store.provinceName;
        address.cityId = store.cityId;
        address.city = store.cityName;
        address.districtId = store.districtId;
        address.district = store.districtName;
        areaDialogFragment.setInitialAddress(address);
        areaDialogFragment.setAreaSelectListener((selectAddress, selectAddressName) -> {
            onAreaSelected(selectAddress, selectAddressName);
        });
        areaDialogFragment.show(getSupportFragmentManager(), "address");
    }

    private void confirmStatusChange() {
        // New status 0 uses the enable text and 2 uses the stop text; the store name fills the
        // template.
        String text = String.format(getString(store.storeStatus == 0 ? R.string.confirm_enable_store : R
                .string.confirm_stop_store), store.storeName);
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setTitle(text);
        builder.setRightListener(dialog -> onConfirmStatusChange(dialog));
        builder.show();
    }

    private void onConfirmStatusChange(Dialog dialog) {
        // Saves only from the right-hand button; dismissing the dialog leaves the form values
        // already copied into store.
        presenter.saveStore(store);
    }

    private void onAreaSelected(Customer.Address selectAddress, String selectAddressName) {
        // A null selection leaves the stored area and its label unchanged.
        if (selectAddress != null) {
            store.countryId = selectAddress.countryId;
            store.countryName = selectAddress.country;
            store.provinceId = selectAddress.provinceId;
            store.provinceName = selectAddress.province;
            store.cityId = selectAddress.cityId;
            store.cityName = selectAddress.city;
            store.districtId = selectAddress.districtId;
            store.districtName = selectAddress.district;

            tvArea.setText(HashUtils.joinNonEmpty(" ", selectAddress.country, selectAddress.province,
                    selectAddress.city, selectAddress.district));
        }
    }

    public static void start(Activity activity, Long storeId, ActivityLauncher.ResultCallback callback) {
        Intent intent = new Intent(activity, EditStoreActivity.class);
        // Read back in initViews with -1 as the default.
        intent.putExtra("store_id", storeId);
        ActivityLauncher.withActivity(activity).startForResult(intent, callback);
    }

    private void openWarehouseChooser() {
        Intent intent = new Intent(activity, ChooseWarehouseActivity.class);
        // Passes the current selection serialized; the result is read back under the same key.
        intent.putExtra("warehouseList", SerializeUtil.serialize(store.warehouseList));
        intent.putExtra("is_hidden_stop_warehouse", true);
        intent.putExtra("selectWarehouseTitle", getString(R.string.select_delivery_warehouse));
        ActivityLauncher.withActivity(activity).startForResult(intent, (resultCode, data) -> onWarehouseResult
                (resultCode, data));
    }

    private void onWarehouseResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            List<Warehouse> list = (List<Warehouse>) SerializeUtil.deserialize(data.getByteArrayExtra
                    ("warehouseList"));
            // Replaces the contents in place, so store.warehouseList stays the same list object.
            store.warehouseList.clear();
            store.warehouseList.addAll(list);
            presenter.joinWarehouseIds(store);
            // Shows warehourseName as it stands after joinWarehouseIds, or blank when it is empty.
            tvWarehouse.setText(TextUtils.isEmpty(store.warehourseName) ? "" : store.warehourseName);
        }
    }

    public void finishPage() {
        onBackPressed();
    }

    @Override
    public boolean needsInjection() {
        // Turns on field injection for the presenter, permissions and module checker.
        return true;
    }
}
