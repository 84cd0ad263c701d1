/*
 * Callbacks the presenter uses to update the tag screen: the list contents, the switch state, and
 * the dialogs for adding, deleting and closing the feature.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerTagUseRes;

import java.util.List;

public interface CustomerTagView extends BaseView {
    /**
     * Resets the switch from the saved setting after a refused or failed change.
     */
    void refreshCustomerFlag();

    void showTags(List<CustomerTag> tags);

    void showDeleteTagConfirm(CustomerTag tag, CustomerTagUseRes tagUse);

    // 更新客户分类总开关成功
    void onCorporationSettingUpdated(CorporationSetting corporation);

    /**
     * 显示关闭设置确认
     */
    void showCloseCustomerTagConfirm(CorporationSetting corporation);

    void showAddTagDialog();
}
