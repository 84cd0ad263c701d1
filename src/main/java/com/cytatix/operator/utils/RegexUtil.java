/*
 * Holds regular expression strings and tests a whole string against one of them. Null or empty
 * input returns false before any matching.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

/**
 * @describe 正则工具
 */
public class RegexUtil {
    public static String numberPattern = "^[0-9]*$";
    public static String letterPattern = "^[a-zA-Z]+$";
    public static String phonePattern = "^1[0-9]{10}$";
    public static String emailPattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";


    public static boolean matches(String target, String patternStr) {
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        // String.matches must cover the entire target, so even the unanchored emailPattern has to
        // match the whole string.
        return target.matches(patternStr);
    }

}
