/*
 * Dialog button handler that marks the bean's attribute as not selected; EditAttrAdapter sets it
 * as the right-hand button of the stop-allocation dialog.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr;

import android.app.Dialog;

import com.cytatix.operator.pojo.AttrItemBean;
import com.cytatix.operator.widget.ChooseDialog;

final class DeselectOnDismissListener implements ChooseDialog.DialogListener {

    final AttrItemBean bean;

    @Override
    public final void onClick(Dialog dialog) {
        bean.attr.setSelected(false);
    }

    DeselectOnDismissListener(AttrItemBean attrItemBean) {
        bean = attrItemBean;
    }
}
