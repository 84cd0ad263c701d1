package com.cytatix.operator.utils;

import com.tencent.mars.xlog.Log;

import java.math.BigDecimal;

public class DoubleUtil {
    /**
     * 相加
     */
    public static double add(double one, double other) {
        try {
            // String.valueOf gives the shortest decimal form, so add(0.1, 0.2) = 0.3 rather than
            // the binary sum 0.30000000000000004. NaN or infinity throws inside the try and yields
            // 0.
            BigDecimal bigOne = new BigDecimal(String.valueOf(one));
            BigDecimal bigOther = new BigDecimal(String.valueOf(other));
            return bigOne.add(bigOther).doubleValue();
        } catch (Exception ignore) {
        }
        return 0d;
    }


    /**
     * 相加并按需要保留的小数位数四舍五入
     *
     * @param scale    需要保留的小数位数
     * @param one      第一个数
     * @param other    第二个数
     */
    public static double addRound(int scale, double one, double other) {
        return BigDecimal.valueOf(add(one, other))
                .setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    public static double percentOf(double numerator, double denominator, int defaultDenominator) {
        double percent = multiply(divide(numerator, denominator), 100);
        // When isNearZero holds, 100 is returned regardless of the computed percent.
        if (!NumberUtils.isNearZero(denominator, defaultDenominator)) {
            return percent;
        } else {
            return 100;
        }
    }

    /**
     * 除法
     */
    public static double divide(double one, double other) {
        try {
            // A zero divisor is replaced by 1, so divide(5, 0) returns 5. Otherwise the quotient
            // is kept to 10 decimal places, rounded half up.
            if (other == 0) other = 1;
            BigDecimal bigOne = new BigDecimal(String.valueOf(one));
            BigDecimal bigOther = new BigDecimal(String.valueOf(other));
            return bigOne.divide(bigOther, 10, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception ignore) {
        }
        return 0d;
    }

    /**
     * 除法并按需要保留的小数位数四舍五入
     *
     * @param scale    需要保留的小数位数
     * @param one      第一个数
     * @param other    第二个数
     */
    public static double divideRound(int scale, double one, double other) {
        return BigDecimal.valueOf(divide(one, other))
                .setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }



    /**
     * 此方法将一个双精度数字保留scale位小数, 后续位小数使用四舍五入进行处理
     *
     * @param num   被处理的数字
     * @param scale 要保留的小数位数
     **/
    public static double round(final double num, int scale) {
        // Rounding uses the decimal string, so round(2.675, 2) = 2.68. NaN or infinity throws
        // NumberFormatException, which is not caught here.
        return new BigDecimal(String.valueOf(num)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 乘法
     */
    public static double multiply(double one, double other) {
        try {
            BigDecimal bigOne = new BigDecimal(String.valueOf(one));
            BigDecimal bigOther = new BigDecimal(String.valueOf(other));
            return bigOne.multiply(bigOther).doubleValue();
        } catch (Exception ignore) {
        }
        return 0d;
    }

    /**
     * 相反数
     *
     * @return 相反数
     */
    public static double negate(double one) {
        // Built from the exact binary value rather than the decimal string; negation gives the
        // same double either way. NaN throws NumberFormatException.
        return new BigDecimal(one).negate().doubleValue();
    }


    /**
     * 减法
     */
    public static double subtract(double one, double other) {
        try {
            BigDecimal bigOne = new BigDecimal(String.valueOf(one));
            BigDecimal bigOther = new BigDecimal(String.valueOf(other));
            return bigOne.subtract(bigOther).doubleValue();
        } catch (Exception ex) {
            Log.d("DoubleUtil", ex.toString());
        }
        return 0d;
    }


    /**
     * 相减并按需要保留的小数位数四舍五入
     *
     * @param scale 需要保留的小数位数
     * @param one   第一个数
     * @param other 第二个数
     */
    public static double subtractRound(int scale, double one, double other) {
        return BigDecimal.valueOf(subtract(one, other))
                .setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
