/*
 * Pairs a staff id with a time value and has no behaviour.
 */
package com.cytatix.operator.pojo;

public class StaffLoginTime {
    public long staffId;
    public long time;
}
