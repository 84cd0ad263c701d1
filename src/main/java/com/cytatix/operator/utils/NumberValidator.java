/*
 * Checks that a string holds only the ASCII digits 0 to 9; the empty string passes, and signs or
 * decimal points fail.
 */
package com.cytatix.operator.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberValidator {
    /**
     * 正则验证是否为纯数字
     */
    public static boolean isDigitsOnly(String strNumber) {
        String regex = "^[0-9]*$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(strNumber);
        return m.matches();
    }
}
