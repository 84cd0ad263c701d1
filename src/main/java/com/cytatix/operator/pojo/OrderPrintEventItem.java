package com.cytatix.operator.pojo;

/**
 * One print event entry. The log text changes from event to event.
 */
public class OrderPrintEventItem {

    /**
     * eventType : 1
     * log : 日志内容（动态）
     * eventTime : xxx
     */

    public int eventType;
    public String log;
    public long eventTime;
}
