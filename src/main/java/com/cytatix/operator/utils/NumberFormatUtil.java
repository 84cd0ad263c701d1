/*
 * Formats amounts as text through two shared NumberFormat instances built for Locale.CHINA, which
 * group thousands with commas and use a dot for decimals. Every method sets the rounding mode and
 * fraction digits on the shared instance right before formatting, because settings left by a
 * previous call stay on it. numberFormat gets only a maximum, so trailing zeros drop, while
 * decimalFormat gets the same minimum and maximum for a fixed number of decimals.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.log.Logger;

import com.branovo.operator.R;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * 金额格式化
 */
public class NumberFormatUtil {

    private static NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.CHINA);
    private static NumberFormat decimalFormat = NumberFormat.getNumberInstance(Locale.CHINA);


    /**
     * 四舍五入保留n位小数点
     */
    public static String formatHalfUp(Double src, int scale) {
        try {
            // Null counts as 0. For example 1234.5 at scale 0 gives "1,235", and -0.004 at scale 2
            // formats as "-0", which is turned into "0" below.
            double amount = src == null ? 0d : src;

            numberFormat.setRoundingMode(RoundingMode.HALF_UP);
            numberFormat.setMaximumFractionDigits(scale);
            String result = numberFormat.format(amount);
            if (result.equals("-0")) {
                result = "0";
            }
            return result;
        } catch (Exception e) {
            return String.valueOf(src);
        }
    }

    /**
     * 格式化成固定的小数位数
     */
    public static String formatStringFixed(String s) {
        // Text ending in a dot is returned as typed so input in progress keeps its point;
        // otherwise the number of typed decimals becomes the fixed scale, so "1234.50" gives
        // "1,234.50" and "12345" gives "12,345".
        if (TextUtils.isEmpty(s) || s.endsWith(".")) {
            return s;
        }
        try {
            String[] spit = s.split("\\.");
            int scale = spit.length > 1 ? spit[1].length() : 0;
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            decimalFormat.setMaximumFractionDigits(scale);
            decimalFormat.setMinimumFractionDigits(scale);
            double src = NumberUtils.parseDouble(s);
            return decimalFormat.format(src);
        } catch (Exception e) {
            Logger.logThrowable(e);
            return s;
        }
    }

    /**
     * 格式化成缩略（保留两位小数）
     */
    public static String formatAbbreviated(double src) {
        return formatShortNumber(src, 2);
    }


    /**
     * 转缩略数
     */
    private static String formatShortNumber(double src, int scale) {
        String result;
        String unit = "";

        // Chinese switches unit at 100,000 (dividing by 10,000) and at 100,000,000, with unit text
        // from string resources; other languages use k from 10,000, m from 1,000,000 and b from
        // 1,000,000,000.
        boolean isChinese = LocaleUtils.getCurrentLocale().getLanguage().equals("zh");
        try {
            if (isChinese) { //中文以万、亿为单位
                if (Math.abs(src) >= 100000 && Math.abs(src) < 100000000) {
                    src = src / 10000;
                    unit = AppConfig.getInstance().getResources().getString(R.string._10k);
                } else if (Math.abs(src) >= 100000000) {
                    src = src / 100000000;
                    unit = AppConfig.getInstance().getResources().getString(R.string._100million);
                }
            } else { //其他国家使用 1k, 1m, 1b
                if (Math.abs(src) >= 10000 && Math.abs(src) < 1000000) {
                    unit = "k";
                    src = src / 1000;
                } else if (Math.abs(src) >= 1000000 && Math.abs(src) < 1000000000) {
                    unit = "m";
                    src = src / 1000000;
                } else if (Math.abs(src) >= 1000000000) {
                    unit = "b";
                    src = src / 1000000000;
                }
            }

            if (unit.length() == 0) {
                result = formatHalfUp(src, scale);
            } else {
                // With a unit the digits are truncated to two places whatever scale was asked, so
                // 123456 in English becomes 123.456 and then "123.45k".
                numberFormat.setRoundingMode(RoundingMode.DOWN);
                numberFormat.setMaximumFractionDigits(2);
                result = numberFormat.format(src) + unit;
            }
        } catch (Exception e) {
            result = String.valueOf(src);
        }
        return result;
    }

    /**
     * * 舍尾保留n位小数点
     */
    public static String formatRoundDown(Double src, int scale) {
        try {
            // Truncates toward zero: 1.999 at scale 2 gives "1.99", and -0.001 gives "-0", which
            // is mapped to "0".
            double amount = src == null ? 0d : src;

            numberFormat.setRoundingMode(RoundingMode.DOWN);
            numberFormat.setMaximumFractionDigits(scale);
            String result = numberFormat.format(amount);
            if (result.equals("-0")) {
                result = "0";
            }
            return result;
        } catch (Exception e) {
            return String.valueOf(src);
        }
    }

    /**
     * 生成两位数的数字字符串
     */
    public static String padTwoDigits(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("value can't be a negative number");
        }

        // 5 gives "05"; numbers of two or more digits come back unchanged, so 123 stays "123".
        return value < 10 ? "0" + value : value + "";
    }

    /**
     * 四舍五入保留固定n位小数, e.g. 117.5 at scale 2 gives "117.50"
     */
    public static String formatAmount(double src, int scale) {
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        decimalFormat.setMaximumFractionDigits(scale);
        decimalFormat.setMinimumFractionDigits(scale);
        // Grouping applies as well: 12345.678 at scale 2 gives "12,345.68".
        return decimalFormat.format(src);
    }

    public static String formatWithSymbol(double add, int fractionDigits) {
        // The symbol is joined without a space and sits before any minus sign.
        return LocaleUtils.getCurrencySymbol() + formatHalfUp(add, fractionDigits);
    }
}
