/*
 * Converts text to pinyin with the Pinyin library. decode joins syllables with no separator, while
 * getInitials splits on commas and keeps the first letter of each non-empty syllable.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

public class NameAbbrUtils {

    public static String decode(String nameAbbr) {
        return Pinyin.toPinyin(nameAbbr, "");
    }

    public static String getInitials(String text) {
        StringBuilder builder = new StringBuilder();
        final String[] parts = Pinyin.toPinyin(text, ",").split(",");
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                builder.append(part.substring(0, 1));
            }
        }
        return builder.toString();
    }
}
