/*
 * Lets the user pick one of three sale-order scan modes (0, 1 or 2) and saves the choice to the
 * corporation setting when leaving the page. loadScanType reads the stored mode into both
 * savedScanType and selectedScanType. Row clicks go through onViewClicked to updateViews, which
 * changes only selectedScanType and the check marks. onBackPressed compares the two fields: if
 * they differ it saves first. The save's success handler copies the selection into savedScanType,
 * sets RESULT_OK and calls onBackPressed again, which then closes the page.
 */
package com.cytatix.operator.biz.more.setting.salesetting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.StatisticsUtils;
import com.branovo.operator.R;

/**
 * 销售--》设置--》扫描效果页面
 */

public class SaleOrderScanTypeActivity extends BaseBizActivity {
    @BindView(R.id.iv_open_order_placing)
    ImageView ivOpenOrderPlacing;
    @BindView(R.id.iv_add_up)
    ImageView ivAddUp;
    @BindView(R.id.iv_add_shopping_cart)
    ImageView ivAddShoppingCart;

    /**
     * Mode chosen on screen: 0 shows the shopping-cart check, 1 the open-order-placing check and 2
     * the add-up check, as updateViews maps them.
     */
    private int selectedScanType;
    /**
     * Last stored mode; onBackPressed leaves without saving only while this equals
     * selectedScanType.
     */
    private int savedScanType;

    /**
     * Called from initPage after setContentView, so the bound image views exist when updateViews
     * runs.
     */
    private void loadScanType() {
        SaleOrderConfig saleOrderConfig = CorporationManager.getSaleOrderConfig();
        savedScanType = saleOrderConfig.saleOrderScan;
        selectedScanType = saleOrderConfig.saleOrderScan;
        updateViews(selectedScanType);
    }

    private void saveScanType() {
        // The save is asynchronous, so the page stays open until one of the callbacks runs.
        setStatus(R.string.saving);
        CorporationSetting corpSetting = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting();
        // Writes into the setting object returned by the manager and sends it back, changing only
        // saleOrderScan here.
        corpSetting.saleOrderScan = selectedScanType;
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateCorporationSetting(corpSetting, new Callback<CorporationSetting>() {

            @Override
            public void onError(Throwable e) {
                // On failure the two fields still differ, so the user stays on the page and the
                // next back press tries the save again.
                hideProgress();
            }

            @Override
            public void onSuccess(CorporationSetting data) {
                hideProgress();
                //埋点储存
                StatisticsUtils.reserveHook("Set_Sale_ScanQRMod");
                // Must come before onBackPressed: with the fields equal, the second back press
                // takes the super branch instead of saving again.
                savedScanType = selectedScanType;
                // Lets SaleSettingActivity refresh its scan-type label, which it does only on
                // RESULT_OK.
                setResult(RESULT_OK);
                onBackPressed();
            }
        }));
    }

    /**
     * The parameter also overwrites the field, so every click records the new selection. All three
     * marks are hidden first, so at most one is visible, and any value other than 0, 1 or 2 leaves
     * all three hidden.
     */
    private void updateViews(int selectedScanType) {
        this.selectedScanType = selectedScanType;
        ivAddShoppingCart.setVisibility(View.GONE);
        ivOpenOrderPlacing.setVisibility(View.GONE);
        ivAddUp.setVisibility(View.GONE);
        switch (selectedScanType) {
            case 0:
                ivAddShoppingCart.setVisibility(View.VISIBLE);
                break;
            case 1:
                ivOpenOrderPlacing.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivAddUp.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan_effect);
        loadScanType();
    }

    @Override
    public void onBackPressed() {
        if (savedScanType != selectedScanType) {
            saveScanType();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.ll_add_shopping_cart, R.id.ll_open_order_placing, R.id.ll_add_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_shopping_cart:
                updateViews(0);
                break;
            case R.id.ll_open_order_placing:
                updateViews(1);
                break;
            case R.id.ll_add_up:
                updateViews(2);
                break;

            default:
                break;
        }
    }
}
