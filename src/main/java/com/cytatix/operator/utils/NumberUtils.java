/*
 * Validates and parses user-entered numeric text, and tests whether a double lies near zero.
 * Parsing tolerates surrounding spaces and thousands commas, except in the long variants. The
 * parse methods never throw for bad text: they log the exception through Logger and return a
 * fallback, which is 0 for the single-argument forms. The private constructor prevents
 * instantiation.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import com.cytatix.operator.log.Logger;

import java.math.BigDecimal;

public final class NumberUtils {

    /**
     * Chinese financial numerals indexed by digit value, so zeroToNine[3] is '叁'.
     */
    private static final char[] zeroToNine = {'零', '壹', '贰', '叁', '肆', '伍', '陆', '柒', '捌', '玖'};

    private NumberUtils() {
    }

    /**
     * 是否只由0-9的数字组成
     */
    public static boolean isDigitsOnly(String str) {
        // The `*` also matches the empty string, so "" returns true. A null argument throws.
        return str.matches("^[0-9]*$");
    }

    /**
     * 是否是数字
     */
    public static boolean isValidNumber(String money) {
        // Returns false for blank input, a trailing dot, a lone sign or anything other than an
        // optionally signed decimal, all checked after trimming and removing commas. A null argument throws.
        String str = money.trim().replace(",", "");
        if (TextUtils.isEmpty(str) || str.endsWith(".") || str.equals("+") || str.equals("-")
                || !str.matches("^[+-]?\\d*\\.?\\d+$")) {
            return false;
        }
        return true;
    }

    /**
     * 是否接近0：绝对值小于0.1的decimal次方时返回true
     */
    public static boolean isNearZero(double a, int decimal) {
        // BigDecimal raises the exact decimal 0.1 to the power, avoiding the drift of repeated
        // double multiplication. With decimal = 2 the bound is 0.01, so a = -0.005 returns true
        // and a = 0.01 returns false. With decimal = 0 the bound is 1, and a negative decimal
        // makes BigDecimal.pow throw ArithmeticException.
        double deciDouble = BigDecimal.valueOf(0.1).pow(decimal).doubleValue();
        return Math.abs(a) < deciDouble;
    }

    public static double parseDouble(String money) {
        return parseDoubleOrDefault(money, 0);
    }

    public static double parseDoubleOrDefault(String money, double defaultValue) {
        if (TextUtils.isEmpty(money)) {
            return defaultValue;
        }
        try {
            String str = money.trim().replace(",", "");
            // A trailing dot removes every dot in the string, not just the last one. "1,234."
            // becomes "1234" and parses to 1234.0. A string of only spaces trims to "", so
            // charAt(-1) throws, and the catch returns the default.
            if (str.charAt(str.length() - 1) == '.') {
                str = str.replace(".", "");
            }
            return Double.parseDouble(str);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }

        return defaultValue;
    }

    public static int parseInt(String money) {
        return parseIntOrDefault(money, 0);
    }

    public static int parseIntOrDefault(String money, int defaultValue) {
        try {
            // Trims and drops commas, so " 1,000 " gives 1000. A value past the int range, such as
            // "2147483648", throws NumberFormatException and yields the default.
            return TextUtils.isEmpty(money) ? defaultValue : Integer.parseInt(money.trim().replace(",", ""));
        } catch (Exception e) {
            Logger.logThrowable(e);
        }

        return defaultValue;
    }

    public static long parseLong(String longStr) {
        return parseLongOrDefault(longStr, 0);
    }

    public static long parseLongOrDefault(String longStr, int defaultValue) {
        long text;

        try {
            // Unlike the int and double parsers, this neither trims nor removes commas, so " 5" or
            // "1,000" fall to the default. The int default is widened to long.
            text = TextUtils.isEmpty(longStr) ? defaultValue : Long.parseLong(longStr);
        } catch (Exception e) {
            Logger.logThrowable(e);
            text = defaultValue;
        }
        return text;
    }
}
