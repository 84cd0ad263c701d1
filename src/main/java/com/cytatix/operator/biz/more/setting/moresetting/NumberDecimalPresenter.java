/*
 * Presenter behind NumberDecimalActivity that fetches the CorporationManager from the app
 * component on every call. Each of the three requests first calls view.showError("") and calls
 * view.hideProgress() in both callbacks. Saves end in onSaveSuccess or refreshItems, and the load
 * ends in onCorporationSettingLoaded or onLoadFailed. Every subscription goes through
 * addDisposable, and each successful save records a statistics event.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.StatisticsUtils;

public class NumberDecimalPresenter extends BasePresenter<NumberDecimalActivity> {

  /**
   * 保存小数设置
   */
  public void savePrecisionSetting(CorporationSetting corporationSetting, final boolean isPrice) {
    // Precision changes use updateCorporationNumberDim, while the cost method uses
    // updateCorporationSetting below.
    view.showError("");
    this.addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager()
        .updateCorporationNumberDim(corporationSetting, new Callback<VoidResp>() {
          @Override
          public void onSuccess(VoidResp paramsVoid) {
            view.hideProgress();
            // isPrice selects the event name: true comes from the price-decimal mode, false from
            // the quantity mode.
            if (isPrice) {
              StatisticsUtils.reserveHook("Set_More_PricedecimalplaceMod");
            } else {
              StatisticsUtils.reserveHook("Set_More_QuantitydecimalplaceMod");
            }
            view.onSaveSuccess();
          }

          @Override
          public void onError(Throwable t) {
            view.hideProgress();
            // Redraws from the view's loaded setting, which the copy-based edit left unchanged, so
            // the checkmark returns to the stored value.
            view.refreshItems();
          }
        }));
  }

  /**
   * 加载公司配置信息
   */
  public void loadCorporationSetting() {
    view.showError("");
    this.addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager()
        .loadCorporationSetting(new Callback<CorporationSetting>() {
          @Override
          public void onSuccess(CorporationSetting corporationSetting) {
            view.hideProgress();
            // Passes the setting to the view, which stores it and builds the rows.
            view.onCorporationSettingLoaded(corporationSetting);
          }

          @Override
          public void onError(Throwable t) {
            view.hideProgress();
            // The view closes, because without the setting it cannot build the rows.
            view.onLoadFailed();
          }
        }));
  }

  /**
   * 更新公司配置信息
   */
  public void updateCorporationSetting(CorporationSetting corporationSetting) {
    view.showError("");
    this.addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager()
        .updateCorporationSetting(corporationSetting, new Callback<CorporationSetting>() {
          @Override
          public void onSuccess(CorporationSetting paramsVoid) {
            view.hideProgress();
            // Cost-method saves have a single event name, whichever row was chosen.
            StatisticsUtils.reserveHook("Set_Warehouse_CostcalMod");
            view.onSaveSuccess();
          }

          @Override
          public void onError(Throwable t) {
            view.hideProgress();
            // Same rollback as a failed precision save: the unchanged loaded setting decides which
            // row is checked.
            view.refreshItems();
          }
        }));
  }
}
