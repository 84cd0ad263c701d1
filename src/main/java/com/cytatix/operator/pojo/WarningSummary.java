/*
 * Reminder counts, with day giving how many days of data they cover.
 */
package com.cytatix.operator.pojo;

public class WarningSummary {
    public int pushCount;

    public int saleoutCount;

    /**
     * 本次提醒中有多少天数的数据
     */
    public int day;
}
