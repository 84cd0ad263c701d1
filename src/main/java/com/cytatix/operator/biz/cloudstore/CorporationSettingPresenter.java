/*
 * Contract for a presenter that loads and updates the corporation setting and also follows view
 * attach and detach.
 */
package com.cytatix.operator.biz.cloudstore;

import com.cytatix.operator.base.ViewAttachListener;
import com.cytatix.operator.pojo.CorporationSetting;

interface CorporationSettingPresenter extends ViewAttachListener {

  void loadCorporationSetting();

  void updateCorporationSetting(CorporationSetting inCorporationSetting);
}
