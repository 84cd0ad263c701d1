/*
 * Shows and edits a company's product settings: rows and switches are shown or hidden by authority
 * checks and corporation or product-setting flags, then filled from a ProductSetting whose
 * productFlag bit mask holds most options. renderSettings is the one place that stores the current
 * setting and syncs every control to it; it runs first with the cached copy from
 * CorporationManager and again whenever a fresh or updated setting arrives. Each toggle builds a
 * deep copy with one bit changed and hands it to the presenter, so the stored setting is untouched
 * until a result comes back. The public methods onSettingUpdated, onSaveRequested, checkCloseFlag,
 * onServerError and refreshSettings form the result side of that round trip, each re-rendering,
 * showing a dialog or forwarding a save.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.OnClick;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.more.setting.category.ProductCategoryActivity;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecificationListActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.databinding.ActivityGoodsConfigBinding;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.SettingFlagUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.branovo.operator.R;

import javax.inject.Inject;

public class ProductSettingActivity extends BaseMvpBindingActivity<ActivityGoodsConfigBinding, ProductSettingPresenter> {
    /**
     * Injected; createPresenter hands this same instance to the base class instead of constructing
     * a new one.
     */
    @Inject
    ProductSettingPresenter presenter;
    @Inject
    CorporationManager corpInfoProvider;
    /**
     * Last setting accepted by renderSettings and null until the first successful render; toggle
     * handlers compare against it and copy it rather than changing it in place.
     */
    private ProductSetting productSetting;

    @Override
    protected ActivityGoodsConfigBinding createBinding() {
        return ActivityGoodsConfigBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean shouldBindButterKnife() {
        return true;
    }

    /**
     * Visibility is decided once here, then the cached setting is rendered at once and a fresh one
     * requested, so controls show stored values while the load runs.
     */
    @Override
    protected void initViews() {
        //商品分类  商品权限
        AuthorityUtils.updateVisibilityByAuthority(4, 2L, binding.sjiProductCategory);
        // The spec row needs both product authority 2L and bit 4 of departmentFlag; failing either
        // hides it.
        if (!AuthorityUtils.canProduct(2L)
                || (corpInfoProvider.getCorporationSetting().departmentFlag & 4L) == 0) {
            binding.sjiProductSpec.setVisibility(View.GONE);
        } else {
            binding.sjiProductSpec.setVisibility(View.VISIBLE);
        }
        binding.scCombo.setVisibility((corpInfoProvider.getCorpSettingRead().getDepartmentFlag() &
                0x4000L) != 0 ? View.VISIBLE : View.GONE);
        binding.llAutoSync.setVisibility(corpInfoProvider.getCorporation().corpTag == 2 ?
                View.VISIBLE : View.GONE);
        // These rows depend on product-setting switches checked through SettingFlagUtils, separate
        // from the productFlag bits the toggles below change.
        binding.llBatchManager.setVisibility(SettingFlagUtils.isProductSettingEnabled(
                524288) ? View.VISIBLE : View.GONE);
        binding.llSalesCommissions.setVisibility(SettingFlagUtils.isProductSettingEnabled(
                8388608) ? View.VISIBLE : View.GONE);
        binding.scExpirationDate.setVisibility(SettingFlagUtils.isProductSettingEnabled(
                262144) ? View.VISIBLE : View.GONE);
        binding.llAuxiliaryUnit.setVisibility(SettingFlagUtils.isProductSettingEnabled(
                8) ?
                View.VISIBLE : View.GONE);

        // If the cache holds no setting or an empty attrList, renderSettings toasts and backs out;
        // the load request below is still issued.
        renderSettings(corpInfoProvider.getProductSetting());
        presenter.loadProductSetting();
    }

    /**
     * Requires productSetting to be set, which only renderSettings does.
     */
    private boolean isProductFlagSet(int flag) {
        return SettingFlagUtils.hasFlag(productSetting.productFlag, flag);
    }

    private void onAttrStatusChanged(CompoundButton buttonView, boolean isChecked) {
        // renderSettings calls setChecked, which fires this listener; returning when the switch
        // already matches the stored attribute stops a re-render from triggering a save.
        if (isChecked == productSetting.attrList.get(0).attrStatus) {
            return;
        }

        // Only attrList.get(0) is edited, and on a deep copy, so the stored setting stays as the
        // last confirmed state if the save does not succeed.
        ProductSetting temp = SerializeUtil.deepCopy(productSetting);
        temp.attrList.get(0).attrStatus = isChecked;

        presenter.saveAttrListAndCopy(temp, "Set_ProductManagement_ID");
    }

    private void onStockToggled(CompoundButton buttonView, boolean isChecked) {
        saveProductFlag(isChecked, 524288, null);
    }

    private void onUnitToggled(CompoundButton buttonView, boolean isChecked) {
        saveProductFlag(isChecked, 4, "Set_ProductManagement_UnitSubmit");
    }

    private void onAuxiliaryUnitToggled(CompoundButton buttonView, boolean isChecked) {
        saveProductFlag(isChecked, 512, "Set_ProductManagement_UnitSubmit");
    }

    /**
     * scAutoSync uses a click listener, so its state is read after the click has already flipped
     * it, and setChecked calls in renderSettings never reach here.
     */
    private void onFlagItemClick(View flagItem) {
        boolean isChecked = binding.scAutoSync.isChecked();
        saveProductFlag(isChecked, 1024, null);
    }

    private void onOptionToggled(CompoundButton buttonView, boolean isChecked) {
        saveProductFlag(isChecked, 4096, null);
    }

    /**
     * Unlike the plain bit toggles, this and the batch toggles below pass a request type (2 here,
     * then 1, 3 and 4) matching the codes onSaveRequested and checkCloseFlag switch on.
     */
    private void onAssistToggled(CompoundButton buttonView, boolean isChecked) {
        ProductSetting temp = buildFlagSetting(8192, isChecked);
        if (temp != null) {
            presenter.checkProductFlag(temp, 2);
        }
    }

    private void onPriceTypeToggled(CompoundButton buttonView, boolean isChecked) {
        saveProductFlag(isChecked, 16384, null);
    }

    private void onBatchInfoToggled(CompoundButton buttonView, boolean isChecked) {
        ProductSetting temp = buildFlagSetting(32768, isChecked);
        if (temp != null) {
            presenter.updateProductFlag(temp, 1, isChecked);
        }
    }

    private void onBatchNumberToggled(CompoundButton buttonView, boolean isChecked) {
        ProductSetting temp = buildFlagSetting(65536, isChecked);
        if (temp != null) {
            presenter.updateProductFlag(temp, 3, isChecked);
        }
    }

    private void onBatchDateToggled(CompoundButton buttonView, boolean isChecked) {
        ProductSetting temp = buildFlagSetting(131072, isChecked);
        if (temp != null) {
            presenter.updateProductFlag(temp, 4, isChecked);
        }
    }


    private void onTagToggled(CompoundButton buttonView, boolean isChecked) {
        saveProductFlag(isChecked, 262144, null);
    }

    /**
     * Every checked-change listener here also fires when renderSettings sets a switch; the
     * handlers stay quiet then because buildFlagSetting returns null, or onAttrStatusChanged
     * returns early, when the state already matches productSetting.
     */
    @Override
    protected void initListeners() {
        binding.scGoodsNumber.setOnCheckedChangeListener((buttonView, isChecked) -> onAttrStatusChanged(buttonView, isChecked));
        binding.topBar.setOnClickListener(v -> onBackClick(v));
        binding.scMultipleUnit.setOnCheckedChangeListener((buttonView, isChecked) -> onUnitToggled(buttonView, isChecked));
        binding.scCheckProductName.setOnCheckedChangeListener((buttonView, isChecked) -> onAuxiliaryUnitToggled(buttonView, isChecked));
        binding.scAutoSync.setOnClickListener(v -> onFlagItemClick(v));
        binding.scCombo.setOnCheckedChangeListener((buttonView, isChecked) -> onOptionToggled(buttonView, isChecked));
        binding.scAuxiliaryUnit.setOnCheckedChangeListener((buttonView, isChecked) -> onAssistToggled(buttonView, isChecked));
        binding.scExpirationDate.setOnCheckedChangeListener((buttonView, isChecked) -> onPriceTypeToggled(buttonView, isChecked));
        binding.scBatchManagement.setOnCheckedChangeListener((buttonView, isChecked) -> onBatchInfoToggled(buttonView, isChecked));
        binding.scSameNo.setOnCheckedChangeListener((buttonView, isChecked) -> onTagToggled(buttonView, isChecked));
        binding.scSalesCommissions.setOnCheckedChangeListener((buttonView, isChecked) -> onStockToggled(buttonView, isChecked));
        binding.cbBatchNumber.setOnCheckedChangeListener((buttonView, isChecked) -> onBatchNumberToggled(buttonView, isChecked));
        binding.cbBatchDate.setOnCheckedChangeListener((buttonView, isChecked) -> onBatchDateToggled(buttonView, isChecked));
    }

    /**
     * Returns null when the requested state equals the stored bit, otherwise a deep copy with only
     * that bit changed. Example: productFlag 4 with flag 512 checked gives 4 | 512 = 516;
     * unchecking 512 from 516 gives 516 & ~512 = 4.
     */
    private ProductSetting buildFlagSetting(int flag, boolean isChecked) {
        boolean currentValue = isProductFlagSet(flag);
        if (isChecked == currentValue) {
            return null;
        }

        ProductSetting temp = SerializeUtil.deepCopy(productSetting);
        if (isChecked) {
            temp.productFlag = temp.productFlag | flag;
        } else {
            temp.productFlag = temp.productFlag & (~flag);
        }


        return temp;
    }

    /**
     * hook is a statistics event name passed along with the copy; several toggles pass null.
     */
    private void saveProductFlag(boolean isChecked, int flag, String hook) {
        ProductSetting temp = buildFlagSetting(flag, isChecked);

        if (temp != null) {
            presenter.saveProductSetting(temp, hook);
        }
    }

    private void showAuxiliaryUnitTip() {
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setSingleButton();
        builder.setTitleRes(R.string.auxiliary_unit_tip_title);
        builder.setMessageRes(R.string.auxiliary_unit_tip_content);
        builder.show();
    }

    /**
     * Also reached through ProductSettingActivity_ViewBinding, which routes the same seven ids
     * here.
     */
    @OnClick({R.id.sji_product_category, R.id.iv_question, R.id.sji_user_defined_attribute, R.id.sji_product_spec,
            R.id.ll_batch_number, R.id.ll_batch_date, R.id.sji_default_unit_rule})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.sji_product_category:
                StatisticsUtils.reserveHook("Set_ProductManagement_ClassifyClick");
                startActivity(new Intent(this, ProductCategoryActivity.class));
                break;
            case R.id.iv_question:
                showAuxiliaryUnitTip();
                break;
            case R.id.sji_user_defined_attribute:
                // The result code is ignored; any return from the attribute screen reloads the
                // setting.
                ActivityLauncher.withFragmentActivity(this).startForResult(ProductAttrSettingActivity.newIntent(this), this::onAttrResult);
                break;
            case R.id.sji_product_spec:
                StatisticsUtils.reserveHook("Set_ProductManagement_MultiSpeClick");
                startActivity(new Intent(ProductSettingActivity.this, SpecificationListActivity.class).putExtra("spec", 30));
                break;
            case R.id.ll_batch_number:
                // Flipping the checkbox fires its checked-change listener, so a row click follows
                // the same save path as tapping the box itself.
                binding.cbBatchNumber.setChecked(!binding.cbBatchNumber.isChecked());
                break;
            case R.id.ll_batch_date:
                binding.cbBatchDate.setChecked(!binding.cbBatchDate.isChecked());
                break;
            case R.id.sji_default_unit_rule:
                UnitRuleActivity.start(this);
                break;
        }
    }

    private void onAttrResult(int resultCode, Intent data) {
        presenter.loadProductSetting();
    }

    private void onBackClick(View v) {
        finish();
        StatisticsUtils.reserveHook("Set_ProductManagement_Return");
    }

    @Override
    protected ProductSettingPresenter createPresenter() {
        return presenter;
    }

    /**
     * Stores the setting before any setChecked call, so listeners fired by these calls compare
     * against the new values and see no change. Null or an empty attrList counts as a load failure
     * because attrList.get(0) drives the first switch.
     */
    private void renderSettings(ProductSetting productSetting) {
        if (productSetting == null || productSetting.attrList.size() == 0) {
            showToastRes(R.string.product_config_loid_failed);
            goBack();
            return;
        }

        this.productSetting = productSetting;
        binding.scGoodsNumber.setChecked(productSetting.attrList.get(0).attrStatus);

        binding.scMultipleUnit.setChecked(isProductFlagSet(4));
        binding.scCheckProductName.setChecked(isProductFlagSet(512));
        binding.sjiDefaultUnitRule.setVisibility(
                isProductFlagSet(4) ? View.VISIBLE : View.GONE);
        binding.scAutoSync.setChecked(isProductFlagSet(1024));
        binding.scCombo.setChecked(isProductFlagSet(4096));
        binding.scAuxiliaryUnit.setChecked(isProductFlagSet(8192));
        binding.scExpirationDate.setChecked(isProductFlagSet(16384));
        binding.scBatchManagement.setChecked(isProductFlagSet(32768));
        binding.scSameNo.setChecked(isProductFlagSet(262144));
        binding.cbBatchNumber.setChecked(isProductFlagSet(65536));
        binding.cbBatchDate.setChecked(isProductFlagSet(131072));
        // The batch detail area follows bit 32768, while its two rows each also need their own
        // product-setting switch.
        binding.llBatchDetail.setVisibility(isProductFlagSet(32768) ? View.VISIBLE : View.GONE);
        binding.llBatchNumber.setVisibility(
                SettingFlagUtils.isProductSettingEnabled(1048576) ? View.VISIBLE : View.GONE);
        binding.llBatchDate.setVisibility(
                SettingFlagUtils.isProductSettingEnabled(2097152) ? View.VISIBLE : View.GONE);
        binding.scSalesCommissions.setChecked(isProductFlagSet(524288));
    }

    public void goBack() {
        onBackPressed();
    }

    public void onSettingUpdated(ProductSetting productSetting) {
        renderSettings(productSetting);
    }

    private void showHintDialog(String message) {
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setTitle(message);
        builder.setSingleButton();
        builder.show();
    }

    private void showCloseHintDialog(String message) {
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setCancelable(false);
        builder.setSingleButton();
        // The dialog cannot be cancelled and its only button calls
        // DataLoadingActivity.startMainActivity, so acknowledging it always leads there.
        builder.setRightListener(dialog -> onSyncConfirmed(dialog));
        builder.setTitle(message);
        builder.show();
    }

    private void onSyncConfirmed(Dialog dialog) {
        DataLoadingActivity.startMainActivity(this);
    }

    /**
     * requestType 1 picks the batch-info strings; any other value picks the auxiliary-unit ones.
     */
    private void showCloseFlagDialog(int requestType, ProductSetting temp) {
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setTitle(String.format(getString(R.string.close_product_flag_hint_format),
                getString(requestType == 1 ?
                        R.string.batch_info : R.string.auxiliary_unit_info)));
        builder.setMessage(getString(
                requestType == 1 ?
                        R.string.close_batch_info_hint_content : R.string.close_auxiliary_unit_info_hint_content));
        builder.setRightListener(dialog -> onCloseConfirmed(temp, requestType, dialog));
        builder.setLeftListener(dialog -> onCloseCancelled(dialog));
        builder.show();
    }

    /**
     * temp was never stored, so re-rendering the kept productSetting moves the switch back to its
     * saved position.
     */
    private void onCloseCancelled(Dialog dialog) {
        renderSettings(productSetting);
    }

    private void onCloseConfirmed(ProductSetting temp, int requestType, Dialog dialog) {
        // Request type 1 is passed on as 1 and any other value as 2.
        presenter.saveProductSettingWithCopy(temp, null,
                requestType == 1 ?
                        1 : 2);
    }

    public void refreshSettings() {
        renderSettings(productSetting);
    }

    /**
     * 按错误码提示
     */
    public void onServerError(int requestType, int errorCode, String msg) {
        // Reverts the controls to the stored setting first, since the rejected copy never replaced
        // it. Codes 160039 and 160038 get fixed hints; 160041 and 160042 re-render and show the
        // server's own message.
        renderSettings(productSetting);
        if (errorCode == 160039) {
            showHintDialog(getString(R.string.have_batch_date_product_hint));
        } else if (errorCode == 160038) {
            showHintDialog(getString(R.string.have_batch_product_hint));
        }
        if (errorCode == 160041 ||
                errorCode == 160042) {
            refreshAndShowHint(msg);
        }
    }

    private void refreshAndShowHint(String msg) {
        renderSettings(productSetting);
        showHintDialog(msg);
    }

    public void checkCloseFlag(int requestType, ProductSetting temp) {
        // Only a copy whose relevant bit ended up cleared (32768 for type 1, 8192 for type 2) gets
        // the restart dialog; in every case temp is then rendered and becomes the stored setting.
        if (requestType == 1) {
            if (!SettingFlagUtils.hasFlag(temp.productFlag, 32768)) {
                showCloseHintDialog(getString(R.string.close_batch_hint));
            }
        } else if (requestType == 2) {
            if (!SettingFlagUtils.hasFlag(temp.productFlag, 8192)) {
                showCloseHintDialog(getString(R.string.close_assist_hint));
            }
        }
        renderSettings(temp);
    }

    /**
     * 弹窗确认保存的UI操作
     */
    public void onSaveRequested(ProductSetting temp, int requestType) {
        // Clearing bit 32768 (type 1) or bit 8192 (type 2) needs confirmation first; setting them,
        // and types 3 and 4, save at once. Example: type 1 with bit 32768 absent opens
        // showCloseFlagDialog, whose confirm saves this same temp. Other types do nothing.
        switch (requestType) {
            case 1:
                if (!SettingFlagUtils.hasFlag(temp.productFlag, 32768)) {
                    // 关闭批次效期
                    showCloseFlagDialog(requestType, temp);
                } else {
                    presenter.saveProductSettingWithCopy(temp, null, requestType);
                }
                break;

            case 2:
                if (!SettingFlagUtils.hasFlag(temp.productFlag, 8192)) {
                    // 关闭辅助单位
                    showCloseFlagDialog(requestType, temp);
                } else {
                    presenter.saveProductSettingWithCopy(temp, null, requestType);
                }
                break;

            case 3:
            case 4:
                presenter.saveProductSettingWithCopy(temp, null, requestType);
                break;
        }
    }
}
