/*
 * Keeps a ProductSetting.Attr's selected state in step with its switch. When the switch turns on,
 * it also opens the keyboard on the paired title field with all of its text selected.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final EditText editText;
    final ProductSetting.Attr attr;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ViewUtils.showKeyboard(editText);
            editText.selectAll();
            editText.setSelectAllOnFocus(true);
        }
        ProductSetting.Attr attr2 = attr;
        // Throws if attr is null, before the state is written.
        Intrinsics.checkExpressionValueIsNotNull(attr2, "attr");
        attr2.setSelected(isChecked);
    }

    CheckedChangeListener(EditText editText, ProductSetting.Attr attr) {
        this.editText = editText;
        this.attr = attr;
    }
}
