/*
 * Shows the stock scan mode setting as three check marks and saves a changed mode when the user
 * leaves. initData loads the stored mode into both originalScanMode and currentScanMode, inflates
 * the layout and marks that mode. onBackPressed compares the two fields and, if they differ,
 * passes the new mode to the presenter. The presenter calls onSettingSaved on success, which
 * returns RESULT_OK and finishes. The marks are found through findViewCached, which remembers each
 * view by its id.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting;

import android.view.View;
import android.widget.ImageView;

import com.cytatix.operator.ViewIds;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.data.CorporationManager;
import com.branovo.operator.R;

import java.util.HashMap;

import javax.inject.Inject;

public final class StockScanSettingActivity extends BasePerfectActivity<StockScanSettingPresenter> implements StockScanSettingView {
    private static final Companion Companion = new Companion();
    @Inject
    public CorporationManager corporationManager;
    @Inject
    public StockScanSettingPresenter stockScanSettingPresenter;
    private HashMap viewCache;

    /**
     * Mode read from the corporation setting at startup; a back press saves only when
     * currentScanMode differs from it.
     */
    private int originalScanMode;

    private int currentScanMode;

    /**
     * Hides all three marks, then shows the one that currentScanMode selects (0, 1 or 2), and
     * stores scanMode last; any other value leaves every mark hidden.
     */
    private final void updateScanModeView(int scanMode) {
        ImageView addCartMark = (ImageView) findViewCached(ViewIds.iv_add_cart);
        addCartMark.setVisibility(View.GONE);
        ImageView toOrderMark = (ImageView) findViewCached(ViewIds.iv_to_order);
        toOrderMark.setVisibility(View.GONE);
        ImageView toOrderAddMark = (ImageView) findViewCached(ViewIds.iv_to_order_add);
        toOrderAddMark.setVisibility(View.GONE);
        int shownScanMode = this.currentScanMode;
        if (shownScanMode == 0) {
            ImageView shownMark = (ImageView) findViewCached(ViewIds.iv_add_cart);
            shownMark.setVisibility(View.VISIBLE);
        } else if (shownScanMode == 1) {
            ImageView shownMark = (ImageView) findViewCached(ViewIds.iv_to_order);
            shownMark.setVisibility(View.VISIBLE);
        } else if (shownScanMode == 2) {
            ImageView shownMark = (ImageView) findViewCached(ViewIds.iv_to_order_add);
            shownMark.setVisibility(View.VISIBLE);
        }
        this.currentScanMode = scanMode;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public void onBackPressed() {
        int scanMode = this.currentScanMode;
        int originalMode = this.originalScanMode;
        // If the save fails, the presenter only hides progress, so the screen stays open and
        // another back press tries the save again. With no change, the screen closes without
        // saving.
        if (scanMode != originalMode) {
            stockScanSettingPresenter.saveScanMode(scanMode);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected StockScanSettingPresenter createPresenter() {
        // Gives the base class the injected presenter rather than a new one, so it is the same
        // instance that onBackPressed calls.
        return stockScanSettingPresenter;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    protected void initData() {
        // Read here, not in a constructor: corporationManager is injected only in onCreate.
        this.originalScanMode = corporationManager.getCorporationSetting().stockOrderScan;
        this.currentScanMode = this.originalScanMode;
        setContentView(R.layout.activity_stock_scan_setting);
        updateScanModeView(currentScanMode);
    }

    @Override
    public void onSettingSaved() {
        setResult(RESULT_OK);
        finish();
    }

    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The id is boxed as an Integer key. A null from findViewById is stored too but reads back
        // as a miss, so that id is looked up again on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
