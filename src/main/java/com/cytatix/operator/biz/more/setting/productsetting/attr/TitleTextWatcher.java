/*
 * Copies each change to an EditText's text into the attribute's title as it happens, so the
 * attribute holds the field's current text.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr;

import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.widget.SimpleTextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class TitleTextWatcher extends SimpleTextWatcher {

    final ProductSetting.Attr attr;

    TitleTextWatcher(ProductSetting.Attr attr) {
        this.attr = attr;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ProductSetting.Attr attr2 = this.attr;
        // Fails on a null attr before anything is written.
        Intrinsics.checkExpressionValueIsNotNull(attr2, "attr");
        attr2.setTitle(String.valueOf(s));
    }
}
