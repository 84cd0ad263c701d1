/*
 * Lets the user edit the online store notice text. On start, CorporationSettingPresenter loads the
 * corporation setting and showCorporationSetting puts its notice into the editor. The action bar's
 * right button writes the text back into that same CorporationSetting object and asks the
 * presenter to update it. The presenter answers through the CorporationSettingView callbacks,
 * which hide the progress status and then either close the screen or leave it open. The changed
 * flag ties a successful save to the result code returned when the screen closes.
 */
package com.cytatix.operator.biz.cloudstore;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

/**
 * desc: ShopNotice
 * 公告
 */
public class EditCloudStoreNoticeActivity extends BaseBizActivity implements CorporationSettingView {

    @BindView(R.id.simpleTextActionBar)
    SimpleActionBar simpleActionBar;
    @BindView(R.id.et_notice)
    MultiLineEditTextView etNotice;

    private CorporationSetting corporationSetting;
    /**
     * Set only after a successful update; onBackPressed turns it into RESULT_OK for the caller.
     */
    private boolean changed = false;
    private CorporationSettingPresenter presenter;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_shop_notice);
        initViews();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        if (presenter != null) {
            presenter.onViewAttached(this);
        }
    }

    private void initViews() {
        simpleActionBar.setRightOnClickListener(o -> saveNotice(o));
        presenter = new CorporationSettingPresenterImpl();
        presenter.onViewDetached(this);
        setStatus(R.string.loading);
        presenter.loadCorporationSetting();
    }

    /**
     * Writes into the loaded setting object, so it relies on showCorporationSetting having stored
     * a non-null setting first.
     */
    private void saveNotice(Object o) throws Exception {
        String content = etNotice.getText();
        // An empty text, or checkLength returning true, ends the save silently with no status
        // shown.
        if (TextUtils.isEmpty(content) || etNotice.checkLength()) {
            return;
        }
        corporationSetting.cloudStoreNotice = content;
        setStatus(R.string.saving);
        presenter.updateCorporationSetting(corporationSetting);
    }

    @Override
    public void showLoadError() {
        onBackPressed();
    }

    @Override
    public void showCorporationSetting(CorporationSetting corporationSetting) {
        hideProgress();
        this.corporationSetting = corporationSetting;
        // A null setting leaves nothing to edit, so the screen closes the same way as on a load
        // error.
        if (this.corporationSetting == null) {
            showLoadError();
            return;
        }
        etNotice.setText(corporationSetting.cloudStoreNotice);
    }

    @Override
    public void onBackPressed() {
        if (changed) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void showSettingUpdated() {
        StatisticsUtils.reserveHook("Set_OnlineStore_NoticeMod");
        hideProgress();
        // Set before onBackPressed so that call already returns RESULT_OK.
        changed = true;
        showToastRes(R.string.save_succeed);
        onBackPressed();
    }

    @Override
    public void showUpdateError() {
        // Only the progress is hidden; the screen stays open with the typed text so the user can
        // try saving again.
        hideProgress();
    }
}
