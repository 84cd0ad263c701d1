/*
 * Lets the detail presenter tell the screen that a template save succeeded.
 */
package com.cytatix.operator.biz.print.label.cloud.detail;

import com.cytatix.operator.base.BaseView;

public interface CloudLabelTemplateDetailView extends BaseView {
    void onSaveSuccess();
}
