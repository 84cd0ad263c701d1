/*
 * View contract for the copy-settings screen: display the loaded settings and react after a
 * successful save.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;

public interface CopyProductSettingView extends BaseView {
    void showProductSetting(CpProductSettingEntity product);

    void onSaveSuccess();
}
