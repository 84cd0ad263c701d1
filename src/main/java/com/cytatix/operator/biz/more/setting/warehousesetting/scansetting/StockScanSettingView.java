/*
 * Screen contract for the scan mode setting; the presenter calls onSettingSaved after a successful
 * save.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting;

import com.cytatix.operator.base.BaseView;

public interface StockScanSettingView extends BaseView {
    void onSettingSaved();
}
