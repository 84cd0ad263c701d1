/*
 * Shows the two stock choices with a tick on the current one, read once from the presenter, and
 * hands the tapped choice back to the caller without saving it. createPresenter returns the
 * injected field, so injection has to have run before the base class asks for the presenter.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.stocktype;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityCloudStockTypeBinding;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.ModuleChecker;

import javax.inject.Inject;

/**
 * Picks the stock the online store shows. A tap returns RESULT_OK with the chosen type in
 * "stock_type"; the available-stock row shows only while available stock is turned on.
 */
public class CloudStockTypeActivity extends BaseMvpBindingActivity<ActivityCloudStockTypeBinding, CloudStockTypePresenter> {

    @Inject
    CloudStockTypePresenter presenter;
    @Inject
    ModuleChecker appUtils;

    public static Intent createIntent2(Context context) {
        return new Intent(context, CloudStockTypeActivity.class);
    }

    @Override
    protected ActivityCloudStockTypeBinding createBinding() {
        return ActivityCloudStockTypeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CloudStockTypePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void initViews() {
        // Any value other than AVAILABLE_STOCK, including an unknown one, ticks the physical-stock
        // row; INVISIBLE keeps the tick's space in the layout.
        int stockType = presenter.getStockType();
        binding.ivPhysicalStock.setVisibility(stockType != CorporationSetting.CloudStoreStockType.AVAILABLE_STOCK ? View.VISIBLE : View.INVISIBLE);
        binding.ivAvailableStock.setVisibility(stockType == CorporationSetting.CloudStoreStockType.AVAILABLE_STOCK ? View.VISIBLE : View.INVISIBLE);
        // GONE removes the whole available-stock row when the module flag is off, which also takes
        // away its click target, so AVAILABLE_STOCK cannot be chosen.
        binding.llAvailableStock.setVisibility(appUtils.isAvailableStockFlag1Set() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListeners() {
        binding.llPhysicalStock.setOnClickListener(v -> choose(CorporationSetting.CloudStoreStockType.REAL_STOCK));
        binding.llAvailableStock.setOnClickListener(v -> choose(CorporationSetting.CloudStoreStockType.AVAILABLE_STOCK));
    }

    /**
     * Nothing is written to the corporation setting here; the choice travels only in the result
     * intent, and finish() follows at once.
     */
    private void choose(int stockType) {
        setResult(RESULT_OK, new Intent().putExtra("stock_type", stockType));
        finish();
    }
}
