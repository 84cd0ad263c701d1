/*
 * Presenter for MoreSettingActivity. It asks the injected CorporationManager for the company
 * setting and, on success, hands the result to the view's showDecimalSettings. The returned
 * disposable is registered through addDisposable.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CorporationSetting;

import javax.inject.Inject;

public class MoreSettingPresenter extends BasePresenter<MoreSettingActivity> {

  @Inject
  CorporationManager repository;

  @Inject
  MoreSettingPresenter() {

  }

  /**
   * 加载公司配置信息
   */
  public void loadCorporationSetting() {
    // repository must already be injected; a presenter made by the bare constructor has it null
    // until MoreSettingPresenterMembersInjector runs.
    addDisposable(repository.loadCorporationSetting(new Callback<CorporationSetting>() {
      @Override
      public void onSuccess(CorporationSetting setting) {
        view.showDecimalSettings(setting);
      }

      // Empty handler: on failure the view is left as it was and no message is shown.
      @Override
      public void onError(Throwable t) {
      }
    }));

  }
}
