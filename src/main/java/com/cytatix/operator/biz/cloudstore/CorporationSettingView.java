/*
 * Callbacks that a corporation setting screen implements to show the loaded setting, a load or
 * update failure, or a finished update.
 */
package com.cytatix.operator.biz.cloudstore;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CorporationSetting;

interface CorporationSettingView extends BaseView {
  void showCorporationSetting(CorporationSetting inCorporationSetting);

  void showLoadError();

  void showUpdateError();

  void showSettingUpdated();
}
