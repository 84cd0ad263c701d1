/*
 * Lets the settings screen be told to redraw its price and template rows.
 */
package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.base.BaseView;

public interface LabelTemplateSettingView extends BaseView {
    void refreshPriceText();

    void refreshLocalTemplate();

    void refreshCloudTemplate();
}
