/*
 * Builds one-element InputFilter arrays for text fields that reject a typed space, or a typed
 * space or newline.
 */
package com.cytatix.operator.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterUtil {

    /**
     * 生成一个禁止输入空格或换行的filter
     */
    public static InputFilter[] createNoSpaceOrNewlineFilters() {
        return new InputFilter[]{
            new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // source is the text being inserted; only an insertion exactly equal to " " or
                    // "\n" is replaced by "", so pasted text that contains spaces still goes
                    // through, and null keeps the input unchanged.
                    return (source.equals(" ") || source.equals("\n")) ? "" : null;
                }
            }};
    }

    /**
     * 输入的文字不能含有空格
     */
    public static InputFilter[] createNoSpaceFilters() {
        return new InputFilter[]{
            new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    return (source.equals(" ")) ? "" : null;
                }
            }};
    }
}
