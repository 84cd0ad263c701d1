/*
 * Click handler for a row's edit icon: it opens the keyboard on the given EditText and selects its
 * whole text, now and on later focus.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr;

import android.view.View;
import android.widget.EditText;

import com.cytatix.operator.utils.ViewUtils;

final class EditClickListener implements View.OnClickListener {

    final EditText editText;

    @Override
    public final void onClick(View view) {
        ViewUtils.showKeyboard(editText);
        editText.selectAll();
        editText.setSelectAllOnFocus(true);
    }

    EditClickListener(EditText editText) {
        this.editText = editText;
    }
}
