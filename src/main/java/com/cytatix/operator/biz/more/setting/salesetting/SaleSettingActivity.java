/*
 * Screen for sale-order settings, made of switches and rows that read from and write back to the
 * corporation setting and product setting held by CorporationManager. initPage applies the locally
 * held product setting, then loads the corporation setting. On success, refreshSaleSettingViews
 * draws every switch from the sale-order config, and the product setting is reloaded. Each switch
 * handler builds a new saleOrderFlag with one bit set or cleared and sends it through
 * saveSaleOrderSetting, whose callbacks redraw the whole page. Other rows open sub-pages, and on
 * return the scan-type label or the product setting is refreshed.
 */
package com.cytatix.operator.biz.more.setting.salesetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.more.setting.paytype.PayTypeActivity;
import com.cytatix.operator.biz.more.setting.productsetting.UserDefineActivity;
import com.cytatix.operator.biz.more.setting.specplaceorder.SpecPlaceOrderSettingActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import javax.inject.Inject;

public class SaleSettingActivity extends BaseBizActivity {

    /**
     * Injected because needsInjection returns true; it supplies the corporation and product
     * settings and the load and save calls.
     */
    @Inject CorporationManager settingManager;
    @Inject ModuleChecker permissionChecker;

    @BindView(R.id.simple_text_action_bar) SimpleActionBar simpleTextActionBar;
    @BindView(R.id.tb_last_price) SwitchCompat tbLastPrice;
    @BindView(R.id.tb_eq_receivable) SwitchCompat tbEqReceivable;
    @BindView(R.id.tv_eq_receivable) TextView tvEqReceivable;
    @BindView(R.id.tv_other) TextView tvOther;
    @BindView(R.id.sc_stock_warning) SwitchCompat scStockWarning;
    @BindView(R.id.tv_default_qty) TextView tvDefaultQty;
    @BindView(R.id.ll_last_price_unit) LinearLayout llLastPriceUnit;
    @BindView(R.id.ll_last_price_over_cost) LinearLayout llLastPriceOverCost;
    @BindView(R.id.ll_default_qty) LinearLayout llDefaultQty;
    @BindView(R.id.tb_last_price_unit) SwitchCompat tbLastPriceUnit;
    @BindView(R.id.tb_last_price_over_cost) SwitchCompat tbLastPriceOverCost;
    @BindView(R.id.ll_eq_receivable) LinearLayout llEqReceivable;
    @BindView(R.id.ll_limited_price) LinearLayout llLimitedPrice;
    @BindView(R.id.tb_limited_price) SwitchCompat tbLimitedPrice;
    @BindView(R.id.sj_scan_type) SettingJumpItem sjScanType;
    @BindView(R.id.tb_open_scan_code_payment) SwitchCompat tbOpenScanCodePayment;
    @BindView(R.id.ll_open_scan_code_payment) LinearLayout llOpenScanCodePayment;
    @BindView(R.id.cb_scan_customer_payment_code) CheckBox cbScanCustomerPaymentCode;
    @BindView(R.id.cb_generate_payment_code) CheckBox cbGeneratePaymentCode;
    @BindView(R.id.ll_scan_customer_payment_code) LinearLayout llScanCustomerPaymentCode;
    @BindView(R.id.ll_generate_payment_code) LinearLayout llGeneratePaymentCode;

    /**
     * Points to this activity and serves as the Context for intents and dialogs and as the target
     * of finish.
     */
    private Activity activity;
    /**
     * Last product setting accepted by applyProductSetting. The stock-warning handler copies it,
     * and a failed product save redraws from it.
     */
    private ProductSetting productSetting;

    /**
     * Shows the label for the stored scan mode: 0 is shopping cart, 1 is open order placing and 2
     * is add up. Any other value shows an empty label.
     */
    private void refreshScanTypeText() {
        int saleScanType = CorporationManager.getSaleOrderConfig().saleOrderScan;
        String scanText;
        switch (saleScanType) {
            case 0:
                scanText = getString(R.string.add_shopping_cart);
                break;
            case 2:
                scanText = getString(R.string.add_up);
                break;
            case 1:
                scanText = getString(R.string.open_order_placing);
                break;
            default:
                scanText = "";
        }
        sjScanType.setSettingText(scanText);
    }

    /**
     * Redraws all sale settings from the current SaleOrderConfig. It runs after the corporation
     * setting loads and after every save, whether the save succeeds or fails.
     */
    private void refreshSaleSettingViews() {
        // Listeners are cleared first because the setChecked calls below would otherwise fire the
        // handlers and start a new save, and each save ends by calling this method again.
        tbLastPrice.setOnCheckedChangeListener(null);
        tbEqReceivable.setOnCheckedChangeListener(null);
        tbLimitedPrice.setOnCheckedChangeListener(null);
        tbLastPriceUnit.setOnCheckedChangeListener(null);
        tbLastPriceOverCost.setOnCheckedChangeListener(null);
        tbOpenScanCodePayment.setOnCheckedChangeListener(null);
        SaleOrderConfig saleOrderConfig = CorporationManager.getSaleOrderConfig();
        //限价开关是否显示
        AuthorityUtils.updateVisibilityByAuthority(4, 64L, llLimitedPrice);
        //现结开关是否显示
        llEqReceivable.setVisibility(AuthorityUtils.canFullReceive() || AuthorityUtils.canPlaceReceive() ? View.VISIBLE : View.GONE);
        if (!AuthorityUtils.hasCashierAuthority()) {
            //没有开销售单权限，隐藏掉所有和销售单相关的设置
            saleOrderConfig.productNum = 0;//清空默认商品数量
            llEqReceivable.setVisibility(View.GONE);
            llDefaultQty.setVisibility(View.GONE);
            sjScanType.setVisibility(View.GONE);
        }
        // The stock-warning label and switch are shown only when both the module check and
        // isUltimate pass.
        boolean visible = permissionChecker.isModule1Enabled() && settingManager.getCorporation().isUltimate();
        AuthorityUtils.setViewsVisible(visible, tvOther, scStockWarning);
        //商品数量
        tvDefaultQty.setText(saleOrderConfig.productNum == 0 ? "" : saleOrderConfig.productNum + "");
        //赋值tb_eq_receivable
        tbEqReceivable.setChecked(saleOrderConfig.flagBit8);
        //显示限价开关
        tbLimitedPrice.setChecked(saleOrderConfig.flagBit64);
        //显示上次价格开关
        tbLastPrice.setChecked(saleOrderConfig.flagBit1);
        tbLastPriceUnit.setChecked(saleOrderConfig.flagBit256);
        tbLastPriceOverCost.setChecked(saleOrderConfig.flagBit128);
        // The sub-option rows are shown only while flagBit1 is set; turning the last-price switch
        // off also clears bits 0x80 and 0x100 in onLastPriceChanged.
        llLastPriceUnit.setVisibility(saleOrderConfig.flagBit1 ? View.VISIBLE : View.GONE);
        llLastPriceOverCost.setVisibility(saleOrderConfig.flagBit1 ? View.VISIBLE : View.GONE);

        //start 乐刷支持 如果公司未开通乐刷则隐藏设置项
        if (settingManager.getCorpSettingRead().isOpenLePay()) {
            llOpenScanCodePayment.setVisibility(View.VISIBLE);
            // Any nonzero appScanPay turns the main switch on and shows both option rows. A value
            // of 1 checks the scan-customer-code box and 2 checks the generate-code box, so at
            // most one box is checked.
            int scanPay = settingManager.getCorpSettingRead().getAppScanPay();
            boolean isOpenScanCode = scanPay != 0;
            showPaymentCodeViews(isOpenScanCode);
            tbOpenScanCodePayment.setChecked(isOpenScanCode);
            cbScanCustomerPaymentCode.setChecked(scanPay == 1);
            cbGeneratePaymentCode.setChecked(scanPay == 2);
        } else {
            llOpenScanCodePayment.setVisibility(View.GONE);
        }
        //end 乐刷支持
        refreshScanTypeText();
        // Rebinding last means the listeners only see changes the user makes.
        bindSwitchListeners();
    }

    /**
     * Sets or clears bit 1 of saleOrderFlag, and when clearing it also clears 0x80 and 0x100. The
     * product number is passed through unchanged.
     */
    private void onLastPriceChanged(CompoundButton buttonView, boolean isChecked) {
        llLastPriceOverCost.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        long flag = isChecked ? (settingManager.getCorporationSetting().saleOrderFlag | 1L) : (settingManager.getCorporationSetting().saleOrderFlag & (~1L));
        // Example: a flag of 0x189 with the switch turned off becomes 0x188 after the first step
        // and 0x008 after this one.
        flag = !isChecked ? (flag & ~(0x80L) & ~(0x100L)) : flag;
        CorporationSetting corpSetting = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting();
        saveSaleOrderSetting(corpSetting, flag, corpSetting.orProductNum, "Set_Sale_LastpriceFirstMod");
    }

    /**
     * Same pattern for bit 0x100: OR to set, AND with the complement to clear, keeping the other
     * bits and orProductNum. For example, 0x001 becomes 0x101 when checked.
     */
    private void onLastPriceUnitChanged(CompoundButton buttonView, boolean isChecked) {
        long flag = isChecked ? (settingManager.getCorporationSetting().saleOrderFlag | 0x100L) : (settingManager.getCorporationSetting().saleOrderFlag & (~0x100L));
        CorporationSetting corpSetting = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting();
        saveSaleOrderSetting(corpSetting, flag, corpSetting.orProductNum, "Set_Sale_LastpriceFirstMod");
    }

    /**
     * Same pattern for bit 0x80.
     */
    private void onLastPriceOverCostChanged(CompoundButton buttonView, boolean isChecked) {
        long flag = isChecked ? (settingManager.getCorporationSetting().saleOrderFlag | 0x80L) : (settingManager.getCorporationSetting().saleOrderFlag & (~0x80L));
        CorporationSetting corpSetting = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting();
        saveSaleOrderSetting(corpSetting, flag, corpSetting.orProductNum, "Set_Sale_LastpriceFirstMod");
    }

    /**
     * Same pattern for bit 8.
     */
    private void onEqReceivableChanged(CompoundButton buttonView, boolean isChecked) {
        long flag = isChecked ? (settingManager.getCorporationSetting().saleOrderFlag | 8L) : (settingManager.getCorporationSetting().saleOrderFlag & (~8L));
        CorporationSetting corpSetting = settingManager.getCorporationSetting();
        saveSaleOrderSetting(corpSetting, flag, corpSetting.orProductNum, "Set_Sale_AutopayallMod");
    }

    /**
     * Same pattern for bit 0x40; the empty statistics tag is passed to saveCorporationSetting as
     * is.
     */
    private void onLimitedPriceChanged(CompoundButton buttonView, boolean isChecked) {
        long flag = isChecked ? (settingManager.getCorporationSetting().saleOrderFlag | 0x40L) : (settingManager.getCorporationSetting().saleOrderFlag & (~0x40L));
        CorporationSetting corpSetting = settingManager.getCorporationSetting();
        saveSaleOrderSetting(corpSetting, flag, corpSetting.orProductNum, "");
    }

    /**
     * Works on a deep copy so productSetting stays unchanged if the save fails. The save runs only
     * when the switch disagrees with bit 0x10: with productFlag 0x11, unchecking gives 0x01 and
     * saves, while checking does nothing. This guard also stops the redraw in saveProductSetting's
     * error path from starting another save.
     */
    private void onStockWarningChanged(CompoundButton buttonView, boolean isChecked) {
        ProductSetting copyProductSetting = SerializeUtil.deepCopy(productSetting);
        if ((isChecked && (copyProductSetting.productFlag & 0x10L) == 0)
                || (!isChecked && (copyProductSetting.productFlag & 0x10L) != 0)) {
            if (isChecked) {
                copyProductSetting.productFlag = (copyProductSetting.productFlag | 0x10L);
            } else {
                copyProductSetting.productFlag = (copyProductSetting.productFlag & ~(0x10L));
            }
            saveProductSetting(copyProductSetting);
        }
    }

    /**
     * Turning the switch on saves mode 1 and checks the scan-customer-code box; turning it off
     * saves 0. The redraw after the save sets the boxes from the stored value.
     */
    private void onScanCodePaymentChanged(CompoundButton buttonView, boolean isChecked) {
        showPaymentCodeViews(isChecked);
        cbScanCustomerPaymentCode.setChecked(isChecked);
        saveScanPayMode(isChecked ? 1 : 0);
    }

    /**
     * Runs for any result code and reloads the product setting, which the price page may have
     * changed.
     */
    private void onUserDefinePriceResult(int resultCode, Intent result) {
        loadProductSetting();
    }

    /**
     * Saves the parsed number as orProductNum with the current flag unchanged. The label shows the
     * typed text before the save completes.
     */
    private void onDefaultQtyEntered(EditDialog editDialog, String text) {
        tvDefaultQty.setText(text);
        editDialog.dismiss();
        CorporationSetting corpSetting = settingManager.getCorporationSetting();
        saveSaleOrderSetting(corpSetting, corpSetting.saleOrderFlag, NumberUtils.parseInt(text), "Set_Sale_OrdernumMod");
    }

    /**
     * On failure the page closes. On success the views are drawn first, then the product setting
     * is fetched.
     */
    private void loadCorporationSetting() {
        showError("");
        addDisposable(settingManager.loadCorporationSetting(new Callback<CorporationSetting>() {

            @Override
            public void onError(Throwable e) {
                hideProgress();
                finish();
            }

            @Override
            public void onSuccess(CorporationSetting data) {
                refreshSaleSettingViews();
                loadProductSetting();
            }
        }));
    }

    private void showPaymentCodeViews(boolean isOpenScanCode) {
        llScanCustomerPaymentCode.setVisibility(isOpenScanCode ? View.VISIBLE : View.GONE);
        llGeneratePaymentCode.setVisibility(isOpenScanCode ? View.VISIBLE : View.GONE);
    }

    /**
     * Writes both fields into the passed object before sending it. Every sale-order switch uses
     * this method, so each save carries the current orProductNum.
     */
    private void saveSaleOrderSetting(CorporationSetting corpSetting, long flag, int productNum, String bury) {
        corpSetting.saleOrderFlag = flag;
        corpSetting.orProductNum = productNum;
        saveCorporationSetting(corpSetting, bury);
    }

    /**
     * bury is the statistics hook name, recorded only after a successful update; both outcomes
     * redraw the page from the config.
     */
    private void saveCorporationSetting(CorporationSetting corpSetting, String bury) {
        showError("");
        addDisposable(settingManager.updateCorporationSetting(corpSetting, new Callback<CorporationSetting>() {

            @Override
            public void onError(Throwable e) {
                hideProgress();
                refreshSaleSettingViews();
            }

            @Override
            public void onSuccess(CorporationSetting data) {
                StatisticsUtils.reserveHook(bury);
                hideProgress();
                refreshSaleSettingViews();
            }
        }));
    }

    /**
     * Called by the main switch with 0 or 1 and by the two option rows with 1 or 2.
     */
    private void saveScanPayMode(int mode) {
        CorporationSetting corpSetting = settingManager.getCorporationSetting();
        corpSetting.appScanPay = mode;
        saveCorporationSetting(corpSetting, "");
    }

    /**
     * On failure the switch is redrawn from the unchanged productSetting. On success the setting
     * is loaded again, which redraws the switch through onProductSettingLoaded.
     */
    private void saveProductSetting(ProductSetting productSettingCopy) {
        showError("");
        addDisposable(settingManager.updateProductFlag(productSettingCopy, new Callback<VoidResp>() {

            @Override
            public void onError(Throwable e) {
                hideProgress();
                applyProductSetting(productSetting);
            }

            @Override
            public void onSuccess(VoidResp data) {
                StatisticsUtils.reserveHook("Set_Sale_ShortagewarnMod");
                loadProductSetting();
            }
        }));
    }

    /**
     * A null setting, or one with an empty attrList, shows a toast and closes the page. Otherwise
     * it becomes the current setting, and bit 0x10 drives the stock-warning switch.
     */
    private void applyProductSetting(ProductSetting productSetting) {
        if (productSetting == null || productSetting.attrList.size() == 0) {
            showToastRes(R.string.product_config_loid_failed);
            activity.finish();
            return;
        }
        this.productSetting = productSetting;
        scStockWarning.setChecked((productSetting.productFlag & 0x10L) != 0);
    }

    private void onProductSettingLoaded(ProductSetting productSetting) {
        applyProductSetting(productSetting);
    }

    /**
     * Called only at the end of refreshSaleSettingViews, after all switches have been set.
     */
    private void bindSwitchListeners() {
        tbLastPrice.setOnCheckedChangeListener((buttonView, isChecked) -> onLastPriceChanged(buttonView, isChecked));
        tbLastPriceUnit.setOnCheckedChangeListener((buttonView, isChecked) -> onLastPriceUnitChanged(buttonView, isChecked));
        tbLastPriceOverCost.setOnCheckedChangeListener((buttonView, isChecked) -> onLastPriceOverCostChanged(buttonView, isChecked));
        tbEqReceivable.setOnCheckedChangeListener((buttonView, isChecked) -> onEqReceivableChanged(buttonView, isChecked));
        tbLimitedPrice.setOnCheckedChangeListener((buttonView, isChecked) -> onLimitedPriceChanged(buttonView, isChecked));
        scStockWarning.setOnCheckedChangeListener((buttonView, isChecked) -> onStockWarningChanged(buttonView, isChecked));
        tbOpenScanCodePayment.setOnCheckedChangeListener((buttonView, isChecked) -> onScanCodePaymentChanged(buttonView, isChecked));
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_sale_settings);
        activity = this;
        // The local copy is applied before any network load; if it is null or has no attributes,
        // the page closes at once.
        ProductSetting localProductSetting = settingManager.getProductSetting();
        onProductSettingLoaded(localProductSetting);
        loadCorporationSetting();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request returning RESULT_OK refreshes the label; the scan-type page returns it only
        // after a successful save.
        if (resultCode == RESULT_OK) {
            refreshScanTypeText();
        }
    }

    @Override
    public void onBackPressed() {
        // Posted on every exit, together with RESULT_OK, whether or not anything changed.
        EventDispatcher.getInstance().postEvent(new OrderManager.SyncEvent());
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @OnClick({R.id.sji_receive_money_way, R.id.sji_spec_place_order, R.id.iv_default_qty, R.id.tv_default_qty, R.id.sji_user_defined_price, R.id.sj_scan_type, R.id.ll_scan_customer_payment_code, R.id.ll_generate_payment_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sji_receive_money_way:
                StatisticsUtils.reserveHook("Set_Sale_PaymenttermClick");
                Intent intent = new Intent(activity, PayTypeActivity.class);
                startActivity(intent);
                break;
            case R.id.sji_spec_place_order:
                StatisticsUtils.reserveHook("Set_Sale_MultiSpecClick");
                Intent specIntent = new Intent(activity, SpecPlaceOrderSettingActivity.class);
                startActivity(specIntent);
                break;
            case R.id.iv_default_qty:
            case R.id.tv_default_qty:
                StatisticsUtils.reserveHook("Set_Sale_OrdernumClick");
                // The dialog starts with the current label text, and selectAll below means typing
                // replaces it.
                EditDialog editDialog = new EditDialog(activity, 0, getString(R.string.default_order_qty), "", tvDefaultQty.getText().toString().trim(), !DeviceModelUtils.DeviceChecker.isLegacyIDataDevice(), false);
                editDialog.setOnConfirmListener((text) -> onDefaultQtyEntered(editDialog, text));
                editDialog.show();
                editDialog.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                editDialog.getContentEdit().selectAll();
                ViewUtils.setDecimalInputFilter(editDialog.getContentEdit(), 10, getQuantityPrecision());
                // On devices matched by isLegacyIDataDevice, focusing the field does not open the
                // soft keyboard.
                if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) ViewUtils.disableSoftInputOnFocus(editDialog.getContentEdit());
                break;
            case R.id.sji_user_defined_price:
                StatisticsUtils.reserveHook("Set_Sale_PriceClick");
                Intent defIntent = new Intent(activity, UserDefineActivity.class);
                // The product setting is passed serialized; the result handler reloads it from the
                // manager rather than reading it back from the result.
                defIntent.putExtra("user_define_type", 22);
                defIntent.putExtra("product_setting", SerializeUtil.serialize(productSetting));
                ActivityLauncher.withFragmentActivity(this).startForResult(defIntent, (rs, result) -> onUserDefinePriceResult(rs, result));
                break;
            case R.id.sj_scan_type:
                StatisticsUtils.reserveHook("Set_Sale_ScanQRClick");
                // Uses request code 0, which onActivityResult does not check.
                startActivityForResult(new Intent(this, SaleOrderScanTypeActivity.class), 0);
                break;
            case R.id.ll_scan_customer_payment_code:
                // Clicking the row saves the mode directly; the checkbox state comes from the
                // redraw after the save.
                saveScanPayMode(1);
                break;
            case R.id.ll_generate_payment_code:
                saveScanPayMode(2);
                break;
            default:
                break;
        }
    }

    /**
     * Called after the corporation setting loads, after a successful stock-warning save and when
     * the price page returns. On failure the page closes.
     */
    public void loadProductSetting() {
        showError("");
        addDisposable(settingManager.loadProductSetting(new Callback<ProductSetting>() {

            @Override
            public void onError(Throwable e) {
                hideProgress();
                activity.finish();
            }

            @Override
            public void onSuccess(ProductSetting data) {
                hideProgress();
                onProductSettingLoaded(data);
            }
        }));
    }
}
