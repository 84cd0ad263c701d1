/*
 * Screen for creating a new supplier or editing an existing one; the mode is chosen by whether
 * `supplierId` is 0. `initViews` takes a serialized `Supplier` from the intent extra "supplier",
 * or a fresh one from `LocalManager`. `initData` inflates the layout and calls `refreshViews`,
 * which reads that supplier, so the field must be set first. Save, from the action bar or a POS
 * confirm key, checks the company name and passes a `Supplier` to `EditSupplierPresenter`, which
 * later calls back into the public `on*Success` and dialog methods here. The area picker writes
 * its result straight into the held supplier.
 */
package com.cytatix.operator.biz.supplier.edit;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

/**
 * 额外状态：新增、编辑
 */
public class EditSupplierActivity extends BasePerfectActivity<EditSupplierPresenter> {
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.sei_company_name)
    SettingEditItem seiCompanyName;
    @BindView(R.id.sei_name)
    SettingEditItem seiName;
    @BindView(R.id.sei_phone)
    SettingEditItem seiPhone;
    @BindView(R.id.sei_address)
    SettingEditItem seiAddress;
    @BindView(R.id.sei_remark)
    SettingEditItem seiRemark;
    @BindView(R.id.sei_init_debt)
    SettingEditItem seiInitDebt;
    @BindView(R.id.sei_init_balance)
    SettingEditItem seiInitBalance;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Shared by all handlers. Add mode fills and sends this object itself. Update mode sends a
     * deep copy. The area listener writes into it in both modes.
     */
    private Supplier supplier;
    /**
     * Fixed at 2 in `initViews` and used only as the scale argument of the decimal filters on the
     * initial debt and balance fields.
     */
    private int decimalPlaces;

    @Override
    protected EditSupplierPresenter createPresenter() {
        return new EditSupplierPresenter();
    }

    @Override
    protected void initViews() {
        decimalPlaces = 2;
        // If the extra is absent or deserializes to null, a new supplier is created instead, and
        // its `supplierId` decides the mode in `refreshViews`.
        supplier = (Supplier) SerializeUtil.deserialize(getIntent().getByteArrayExtra("supplier"));
        if (supplier == null) {
            supplier = LocalManager.getInstance().createSupplier();
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The right action-bar button saves through `onSaveClick`, which ignores the click
        // argument.
        topBar.setRightOnClickListener(this::onSaveClick);
    }

    @Override
    protected void initData() {
        // The layout is set here, before the length filters are attached. Caps: 40 characters for
        // company and contact name, 30 for phone, 200 for address and remark.
        setContentView(R.layout.activity_edit_supplier);
        immersionBar.keyboardEnable(true).init();
        seiCompanyName.addFilter(new InputFilter.LengthFilter(40));
        seiName.addFilter(new InputFilter.LengthFilter(40));
        seiPhone.addFilter(new InputFilter.LengthFilter(30));
        seiAddress.addFilter(new InputFilter.LengthFilter(200));
        seiRemark.addFilter(new InputFilter.LengthFilter(200));
        refreshViews();
    }

    private void refreshViews() {
        // `supplierId` 0 marks a supplier not yet stored, so delete is hidden and the initial debt
        // and balance inputs stay visible with decimal filters.
        if (supplier.supplierId == 0) {
            tvDelete.setVisibility(View.GONE);
            topBar.setTitle(R.string.add_supplier);
            ViewUtils.setDecimalInputFilter(seiInitDebt.getEditText(), 10, decimalPlaces);
            ViewUtils.setDecimalInputFilter(seiInitBalance.getEditText(), 10, decimalPlaces);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
            topBar.setTitle(R.string.edit_supplier);
            // Edit mode copies the stored values into each field and runs the cursor helper on
            // each one in turn.
            seiCompanyName.getEditText().setText(supplier.companyName);
            ViewUtils.focusAndMoveCursorToEnd(seiCompanyName.getEditText());

            seiName.getEditText().setText(supplier.supplierName);
            ViewUtils.focusAndMoveCursorToEnd(seiName.getEditText());

            seiPhone.getEditText().setText(supplier.supplierPhone);
            ViewUtils.focusAndMoveCursorToEnd(seiPhone.getEditText());

            tvArea.setText(HashUtils.joinNonEmpty(" ", supplier.countryName, supplier.provinceName, supplier.cityName, supplier.districtName));

            seiAddress.getEditText().setText(supplier.address);
            ViewUtils.focusAndMoveCursorToEnd(seiAddress.getEditText());

            seiRemark.getEditText().setText(supplier.remark);
            ViewUtils.focusAndMoveCursorToEnd(seiRemark.getEditText());

            // Initial debt and balance are hidden when editing because `updateSupplier` never
            // reads them.
            seiInitDebt.setVisibility(View.GONE);
            seiInitBalance.setVisibility(View.GONE);
        }
    }

    //=============点击事件
    @OnClick({R.id.rl_area, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Delete is reachable only in edit mode, since `tvDelete` is GONE when the id is
                // 0. It first asks the presenter to check, and the actual delete waits for
                // `showDeleteConfirm`.
                presenter.deleteSupplier(supplier.supplierId);
                break;
            case R.id.rl_area:
                SelectAreaDialogFragment dialogFragment = new SelectAreaDialogFragment();

                // The supplier's current area ids and names are copied into a `Customer.Address`,
                // so the dialog opens on the present selection. The result comes back through
                // `areaSelectListener`.
                Customer.Address initialAddress = new Customer.Address();
                initialAddress.countryId = supplier.countryId;
                initialAddress.country = supplier.countryName;
                initialAddress.provinceId = supplier.provinceId;
                initialAddress.province = supplier.provinceName;
                initialAddress.cityId = supplier.cityId;
                initialAddress.city = supplier.cityName;
                initialAddress.districtId = supplier.districtId;
                initialAddress.district = supplier.districtName;
                dialogFragment.setInitialAddress(initialAddress);
                dialogFragment.setAreaSelectListener(areaSelectListener);
                dialogFragment.show(getSupportFragmentManager(), "address");
                break;
        }
    }

    /**
     * The unused parameter and the throws clause exist only so this fits as the right-button
     * listener reference.
     */
    private void onSaveClick(Object o) throws Exception {
        save();
    }

    /**
     * Shared by the action-bar button and the POS confirm key. A zero `supplierId` means create,
     * anything else means update.
     */
    private void save() {
        if (supplier.supplierId == 0) {
            addSupplier();
        } else {
            updateSupplier();
        }
    }

    private void updateSupplier() {
        // Field edits go into a deep copy, so the held supplier keeps its loaded texts if the
        // request fails. Area changes were already written into the held supplier, so they carry
        // over into the copy.
        Supplier supplier = SerializeUtil.deepCopy(this.supplier);
        String companyName = seiCompanyName.getEditText().getText().toString().trim();
        // Trimming comes first, so a name of only spaces, e.g. "  " → "", is rejected with a
        // message and no request is sent.
        if (TextUtils.isEmpty(companyName)) {
            showMessage(getString(R.string.please_input_company_name));
            return;
        }
        supplier.companyName = companyName;
        supplier.supplierName = seiName.getEditText().getText().toString().trim();
        supplier.supplierPhone = seiPhone.getEditText().getText().toString().trim();
        supplier.address = seiAddress.getEditText().getText().toString().trim();
        supplier.remark = seiRemark.getEditText().getText().toString().trim();

        presenter.updateSupplier(supplier);
    }

    private void addSupplier() {
        // Unlike update, add writes into the held supplier directly. A failed request leaves the
        // typed values there, and the next attempt overwrites them.
        String companyName = seiCompanyName.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            showMessage(getString(R.string.please_input_company_name));
            return;
        }
        supplier.companyName = companyName;
        supplier.supplierName = seiName.getEditText().getText().toString().trim();
        supplier.supplierPhone = seiPhone.getEditText().getText().toString().trim();
        supplier.address = seiAddress.getEditText().getText().toString().trim();
        supplier.remark = seiRemark.getEditText().getText().toString().trim();
        // The debt and balance text is not trimmed. Conversion, including of an empty field, is
        // left to `NumberUtils.parseDouble`.
        supplier.initialDebt = NumberUtils.parseDouble(seiInitDebt.getEditText().getText().toString());
        supplier.initialBalance = NumberUtils.parseDouble(seiInitBalance.getEditText().getText().toString());

        presenter.addSupplier(supplier);
    }

    //=============监听
    private SelectAreaDialogFragment.AreaSelectListener areaSelectListener = new SelectAreaDialogFragment.AreaSelectListener() {
        @Override
        public void onAreaSelected(Customer.Address address, String addressText) {
            // A null address leaves the supplier and the area label unchanged.
            if (address != null) {
                supplier.countryId = address.countryId;
                supplier.countryName = address.country;
                supplier.provinceId = address.provinceId;
                supplier.provinceName = address.province;
                supplier.cityId = address.cityId;
                supplier.cityName = address.city;
                supplier.districtId = address.districtId;
                supplier.districtName = address.district;

                tvArea.setText(HashUtils.joinNonEmpty(" ", supplier.countryName, supplier.provinceName, supplier.cityName, supplier.districtName));
            }
        }
    };

    //=============请求回调

    public void onAddSuccess() {
        // Add, update and delete success all show a message and then leave the screen through
        // `onBackPressed`.
        showMessage(getString(R.string.save_success));
        onBackPressed();
    }

    public void onUpdateSuccess() {
        showMessage(getString(R.string.save_success));
        onBackPressed();
    }

    /**
     * The message goes into the dialog title. The presenter calls this only for error code 230028.
     */
    public void showErrorDialog(String content) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(content);
        OneButtonDialog dialog = builder.build(activity);
        dialog.show();
    }

    public void showDeleteConfirm(String content) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(content);
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                // Confirming sends the same id to the forced delete. Cancel does nothing and
                // leaves the supplier in place.
                presenter.forceDeleteSupplier(supplier.supplierId);
            }

            @Override
            public void onCancel(View v) {

            }
        });
        dialog.show();
    }

    public void onDeleteSuccess() {
        showMessage(getString(R.string.delete_success));
        onBackPressed();
    }

    //=============key监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Off POS devices every key keeps default handling. On POS devices only a confirm key is
        // taken over: it runs `save` and returns true, so the event is consumed.
        if (!DeviceModelUtils.DeviceChecker.isPosDevice()) {
            // 不是 pos 设备走系统默认逻辑
            return super.onKeyDown(keyCode, event);
        } else {
            // 是 pos 设备时按键触发保存
            if (KeyUtils.isConfirmKey(keyCode)) {
                save();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
    }
}
