/*
 * Presenter contract for the label template settings screen; the activity calls
 * saveCorporationSetting after changing tagPrintPrice.
 */
package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CorporationSetting;

public interface LabelTemplateSettingPresenter extends Presenter<LabelTemplateSettingView> {
    void saveCorporationSetting(CorporationSetting corporationSetting);
}
