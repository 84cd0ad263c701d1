/*
 * Edits the online store's minimum order amount in the corporation setting.
 * CorporationSettingPresenter loads the setting, and showCorporationSetting shows the amount
 * formatted to the price precision. The action bar's save button parses the typed number into the
 * same setting object and asks the presenter to update it. Presenter callbacks hide the progress
 * and either close the screen or keep it open; after a successful update the screen closes with
 * RESULT_OK.
 */
package com.cytatix.operator.biz.cloudstore;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

/**
 * desc: 配送起送价
 */
public class EditItemActivity extends BaseBizActivity implements CorporationSettingView {

    @BindView(R.id.simpleTextActionBar)
    SimpleActionBar simpleTextActionBar;
    @BindView(R.id.et_text)
    EditText etText;
    private boolean changed = false;
    private CorporationSetting corporationSetting;

    private CorporationSettingPresenter presenter;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_item);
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
        // A number-class input limited to 8 characters, so the field accepts plain digits only.
        etText.setInputType(InputType.TYPE_CLASS_NUMBER);
        ViewUtils.limitInputLength(etText, 8);
        simpleTextActionBar.setRightOnClickListener(o -> saveMinimumMoney(o));
        presenter = new CorporationSettingPresenterImpl();
        presenter.onViewDetached(this);
        setStatus(R.string.loading);
        presenter.loadCorporationSetting();
    }

    /**
     * No empty check here: the trimmed text goes to NumberUtils.parseDouble and the result
     * replaces the stored amount, which relies on a setting having been loaded.
     */
    private void saveMinimumMoney(Object o) throws Exception {
        String value = etText.getText().toString().trim();
        corporationSetting.cloudStoreOrderMinMoney = NumberUtils.parseDouble(value);
        setStatus(R.string.saving);
        presenter.updateCorporationSetting(corporationSetting);
    }

    @Override
    public void showLoadError() {
        // Hides the progress before leaving; the screen closes without a result unless an earlier
        // save succeeded.
        hideProgress();
        onBackPressed();
    }

    @Override
    public void showCorporationSetting(CorporationSetting corporationSetting) {
        hideProgress();
        this.corporationSetting = corporationSetting;
        if (this.corporationSetting == null) {
            showLoadError();
            return;
        }
        // Formatted with half-up rounding to the precision from getPricePrecision, then the cursor
        // is placed at the end so the user can type straight on.
        etText.setText(NumberFormatUtil.formatHalfUp(corporationSetting.cloudStoreOrderMinMoney, getPricePrecision()));
        ViewUtils.focusAndMoveCursorToEnd(etText);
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
        StatisticsUtils.reserveHook("Set_OnlineStore_MinimumcostMod");
        hideProgress();
        // Set before onBackPressed so the close returns RESULT_OK.
        changed = true;
        showToastRes(R.string.save_succeed);
        onBackPressed();
    }

    @Override
    public void showUpdateError() {
        // Keeps the screen open with the typed value for another try.
        hideProgress();
    }
}
