/*
 * Lets the user pick one of three sales display modes, blank, sales or times, stored as bits 0x20,
 * 0x40 and 0x80 of cloudStoreFlag. A presenter loads the corporation setting, and the results come
 * back through the CorporationSettingView callbacks this activity implements.
 * showCorporationSetting turns the flag into a selected mode and row taps change saleMode. Save
 * rewrites the three bits from saleMode and asks the presenter to update.
 */
package com.cytatix.operator.biz.cloudstore;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class ShowSaleActivity extends BaseBizActivity implements CorporationSettingView
{
    @BindView(R.id.top_bar) SimpleActionBar topBar;
    @BindView(R.id.iv_blank) ImageView ivBlank;
    @BindView(R.id.iv_display_sales) ImageView ivDisplaySales;
    @BindView(R.id.iv_display_times) ImageView ivDisplayTimes;

    private CorporationSettingPresenter presenter;
    /**
     * Defaults to 0, so a setting with none of the three bits set still saves with bit 0x20 unless
     * the user taps a row.
     */
    private int saleMode = 0;
    /**
     * Set only by showCorporationSetting; saveDisplayFlags reads it directly, so Save depends on a
     * completed load.
     */
    private CorporationSetting corporationSetting;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_show_sale);
        initPresenterAndLoad();
    }

    @Override
    public void releaseResources()
    {
        super.releaseResources();
        if (presenter != null)
        {
            presenter.onViewAttached(this);
        }
    }

    private void initPresenterAndLoad()
    {
        topBar.setRightOnClickListener(this::onSaveClicked);
        presenter = new CorporationSettingPresenterImpl();
        presenter.onViewDetached(this);
        showError("");
        presenter.loadCorporationSetting();
    }

    private void onSaveClicked(Object o) throws Exception
    {
        saveDisplayFlags();
    }

    private void saveDisplayFlags()
    {
        // At most one of bits 32, 64 and 128 ends up set, the one matching saleMode, and all other
        // bits are kept; a mode outside 0 to 2 clears all three. For example, 0xE1 with saleMode 1
        // becomes 0xC1, stays 0xC1, then becomes 0x41.
        corporationSetting.cloudStoreFlag = saleMode == 0 ? (corporationSetting.cloudStoreFlag | 32)
                : (corporationSetting.cloudStoreFlag & ~32);
        corporationSetting.cloudStoreFlag = saleMode == 1 ? (corporationSetting.cloudStoreFlag | 64)
                : (corporationSetting.cloudStoreFlag & ~64);
        corporationSetting.cloudStoreFlag = saleMode == 2 ? (corporationSetting.cloudStoreFlag | 128)
                : (corporationSetting.cloudStoreFlag & ~128);
        setStatus(R.string.saving);
        presenter.updateCorporationSetting(corporationSetting);
    }

    private void selectDisplayMode(int mode)
    {
        saleMode = mode;
        // All three check icons are hidden first so that exactly one is visible afterwards; a mode
        // outside 0 to 2 leaves none visible while still being stored in saleMode.
        ivBlank.setVisibility(View.GONE);
        ivDisplaySales.setVisibility(View.GONE);
        ivDisplayTimes.setVisibility(View.GONE);
        switch (mode)
        {
            case 0:
                ivBlank.setVisibility(View.VISIBLE);
                break;
            case 1:
                ivDisplaySales.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivDisplayTimes.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showCorporationSetting(CorporationSetting setting)
    {
        hideProgress();
        // A null setting is handled as a load failure, which closes the page.
        if (setting == null)
        {
            showLoadError();
            return;
        }
        this.corporationSetting = setting;
        // The bits are tested in the order 0x20, 0x40, 0x80, so the lowest set bit wins; with none
        // set, the icons keep their layout state and saleMode stays at its current value.
        if ((corporationSetting.cloudStoreFlag & 0x20) != 0)
        {
            selectDisplayMode(0);
        }
        else if ((corporationSetting.cloudStoreFlag & 0x40) != 0)
        {
            selectDisplayMode(1);
        }
        else if ((corporationSetting.cloudStoreFlag & 0x80) != 0)
        {
            selectDisplayMode(2);
        }
    }

    @Override
    public void showLoadError()
    {
        hideProgress();
        onBackPressed();
    }

    @Override
    public void showUpdateError()
    {
        // An update failure only hides progress, leaving the page open with the chosen mode so
        // Save can be tried again.
        hideProgress();
    }

    @Override
    public void showSettingUpdated()
    {
        // Success records a statistics event, confirms with a toast, returns RESULT_OK and closes
        // the page.
        StatisticsUtils.reserveHook("Set_OnlineStore_ShowvolumeMod");
        hideProgress();
        showToastRes(R.string.save_succeed);
        setResult(RESULT_OK);
        onBackPressed();
    }

    @OnClick({R.id.ll_blank, R.id.ll_display_sales, R.id.ll_display_times})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_blank:
                selectDisplayMode(0);
                break;
            case R.id.ll_display_sales:
                selectDisplayMode(1);

                break;
            case R.id.ll_display_times:
                selectDisplayMode(2);
                break;
        }
    }
}
