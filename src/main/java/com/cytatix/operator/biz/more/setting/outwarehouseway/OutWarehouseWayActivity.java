/*
 * Lets the user choose between two stock-out modes, kept as bits 0x0040 and 0x0080 of
 * ProductSetting.productFlag. Each mode is shown as an icon whose drawable level 1 marks it
 * active. A click flips the icons at once, builds a modified deep copy of the loaded setting and
 * hands it to the presenter. The presenter then asks for confirmation, saves, or calls
 * resetStockIcons to redraw from the unchanged setting. A successful save reloads the setting, and
 * onBackPressed reports RESULT_OK when the flag differs from the one first loaded.
 */
package com.cytatix.operator.biz.more.setting.outwarehouseway;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.branovo.operator.R;

/**
 * @description 出仓方式
 */
public class OutWarehouseWayActivity extends BasePerfectActivity<OutWarehouseWayPresenter> {

    @BindView(R.id.iv_fast_manger_stock)
    ImageView ivFastMangerStock;
    @BindView(R.id.iv_detail_manger_stock)
    ImageView ivDetailMangerStock;
    /**
     * Holds productFlag as first loaded. The value -1 means nothing has loaded yet, so the reload
     * after a save does not overwrite it.
     */
    private long originFlag = -1;
    private ProductSetting setting;

    @Override
    protected OutWarehouseWayPresenter createPresenter() {
        return new OutWarehouseWayPresenter();
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_out_warehouse_way);
        presenter.loadSetting();
    }

    @OnClick({R.id.rl_fast_manger_stock, R.id.rl_detail_manger_stock})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_fast_manger_stock:
                // A non-zero level means this mode is already active, so the click does nothing.
                if (ivFastMangerStock.getDrawable().getLevel() == 0) {

                    ivFastMangerStock.getDrawable().setLevel(1);
                    ivDetailMangerStock.getDrawable().setLevel(0);

                    // The loaded setting stays untouched until the server accepts the change, so
                    // cancel and error paths can restore the icons from it. Example: productFlag
                    // 0x0080 becomes 0x00C0 after the OR and 0x0040 after clearing 0x0080.
                    ProductSetting deepCopy = SerializeUtil.deepCopy(setting);
                    deepCopy.productFlag = deepCopy.productFlag | 0x0040;
                    deepCopy.productFlag = deepCopy.productFlag & (~0x0080);
                    // The fast mode goes through a server check first. The confirmation dialog
                    // appears only if that check passes.
                    presenter.validateStockMode(deepCopy);
                }
                break;
            case R.id.rl_detail_manger_stock:
                if (ivDetailMangerStock.getDrawable().getLevel() == 0) {
                    // The detailed mode asks for confirmation before touching the icons and saves
                    // without the server check. Cancelling leaves icons and setting as they were.
                    TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
                    builder.setTitle(getString(R.string.use_detail_stock_manger_hint));
                    TwoButtonDialog dialog = builder.build(activity);
                    dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirm(View view) {
                            ivFastMangerStock.getDrawable().setLevel(0);
                            ivDetailMangerStock.getDrawable().setLevel(1);

                            ProductSetting deepCopy = SerializeUtil.deepCopy(setting);
                            deepCopy.productFlag = deepCopy.productFlag | 0x0080;
                            deepCopy.productFlag = deepCopy.productFlag & (~0x0040);
                            presenter.saveSetting(deepCopy);
                        }

                        @Override
                        public void onCancel(View view) {
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }

    public void onSettingLoaded(ProductSetting productSetting) {
        if (productSetting == null) {
            showToastRes(R.string.product_setting_load_error);
            onBackPressed();
            return;
        }
        this.setting = productSetting;
        if (originFlag == -1) originFlag = setting.productFlag;
        updateStockIcons();
    }

    @Override
    public void onBackPressed() {
        // A result is set only when a setting was loaded and its flag has changed since the first
        // load.
        if (setting != null && originFlag != setting.productFlag) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    public void finishOnLoadError() {
        onBackPressed();
    }

    private void updateStockIcons() {
        // Each icon follows its own bit. A flag with both bits set shows both icons on, and a flag
        // with neither shows both off.
        ivFastMangerStock.getDrawable().setLevel((setting.productFlag & 0x0040) != 0 ? 1 : 0);
        ivDetailMangerStock.getDrawable().setLevel((setting.productFlag & 0x0080) == 0 ? 0 : 1);
    }

    public void showFastStockConfirm(ProductSetting deepCopy) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.use_fast_stock_manger_hint));
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                presenter.saveSetting(deepCopy);
            }

            @Override
            public void onCancel(View view) {
                updateStockIcons();
            }
        });
        // Dismissing the dialog without pressing a button restores the icons, the same as the
        // cancel button.
        dialog.setOnCancelListener(dialog1 -> onDialogCancel(dialog1));
        dialog.show();
    }

    private void onDialogCancel(DialogInterface dialog1) {
        updateStockIcons();
    }

    public void showMessage2(String msg) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(msg);
        builder.build(activity).show();
    }

    public void resetStockIcons() {
        updateStockIcons();
    }
}
