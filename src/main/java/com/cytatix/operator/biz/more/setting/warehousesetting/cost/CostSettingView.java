/*
 * Screen contract that the presenter calls after a successful save, on top of BaseView.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.cost;

import com.cytatix.operator.base.BaseView;

public interface CostSettingView extends BaseView {

    /**
     * 保存设置成功
     */
    void onSaveSuccess();
}
