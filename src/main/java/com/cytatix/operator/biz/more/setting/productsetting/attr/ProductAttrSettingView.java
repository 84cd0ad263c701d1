/*
 * View callback for the attribute editor, run after a successful save.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr;

import com.cytatix.operator.base.BaseView;

public interface ProductAttrSettingView extends BaseView {
    void onSaveSuccess();
}
