/*
 * Lets the user choose how multi-spec products are shown when placing an order. The choice is
 * stored as specShowMode in the corporation setting: 0 for the general style, 1 for the table
 * style. initPage loads the setting and ticks the matching check box, and only then attaches the
 * change listeners. Tapping a row ticks one box and clears the other. Ticking a box writes its
 * mode into the shared corporationSetting, saves the whole object, and on success replaces the
 * local copy with the returned one.
 */
package com.cytatix.operator.biz.more.setting.specplaceorder;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.StatisticsUtils;
import com.branovo.operator.R;

public class SpecPlaceOrderSettingActivity extends BaseBizActivity {

  @BindView(R.id.cb_general_style)
  CheckBox cbGeneralStyle;
  @BindView(R.id.cb_table_style)
  CheckBox cbTableStyle;

  /**
   * Null until loadSetting succeeds. The check-box listeners read and write it, so they are
   * attached only after it is set.
   */
  private CorporationSetting corporationSetting;

  private void saveSetting() {
    showError("");
    addDisposable(
        KpApp.getAppComponent().getDataManager().getCorporationManager()
            .saveCorporationSetting(corporationSetting,
            new Callback<CorporationSetting>() {
              @Override
              public void onError(Throwable e) {
                hideProgress();
              }

              @Override
              public void onSuccess(CorporationSetting entity) {
                hideProgress();
                StatisticsUtils.reserveHook("Set_Sale_MultiSpecMod");
                corporationSetting = entity;
              }
            }));
  }

  private void bindListeners() {
    cbGeneralStyle.setOnCheckedChangeListener(this::onGeneralStyleChecked);
    cbTableStyle.setOnCheckedChangeListener(this::onTableStyleChecked);
  }

  private void onGeneralStyleChecked(CompoundButton buttonView, boolean isChecked) {
    // Unticking is ignored. For example, tapping the table row ticks cbTableStyle, which sets mode
    // 1 and saves, and unticks cbGeneralStyle, which does nothing here.
    if (isChecked) {
      corporationSetting.specShowMode = 0;
      saveSetting();
    }
  }

  private void onTableStyleChecked(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      corporationSetting.specShowMode = 1;
      saveSetting();
    }
  }

  public void loadSetting() {
    setStatus(R.string.loading);
    addDisposable(
        KpApp.getAppComponent().getDataManager().getCorporationManager()
            .loadCorporationSetting(new Callback<CorporationSetting>() {
          @Override
          public void onError(Throwable e) {
            hideProgress();
            // The page cannot work without a loaded setting, so a failed load closes it.
            finish();
          }

          @Override
          public void onSuccess(CorporationSetting entity) {
            hideProgress();
            corporationSetting = entity;
            cbGeneralStyle.setChecked(corporationSetting.specShowMode == 0);
            cbTableStyle.setChecked(corporationSetting.specShowMode == 1);
            // Attached after the setChecked calls above, so restoring the saved state does not
            // trigger a save.
            bindListeners();
          }
        }));
  }

  @Override
  protected void initPage(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.activity_spec_place_order_setting);
    loadSetting();
  }

  @OnClick({R.id.ll_general_style, R.id.ll_table_style})
  public void onViewClicked(View view) {
    // If the tapped row is already ticked, setChecked(true) changes nothing, so no listener fires
    // and nothing is saved.
    switch (view.getId()) {
      case R.id.ll_general_style:
        cbTableStyle.setChecked(false);
        cbGeneralStyle.setChecked(true);
        break;
      case R.id.ll_table_style:
        cbTableStyle.setChecked(true);
        cbGeneralStyle.setChecked(false);
        break;

      default:
        break;
    }
  }
}
