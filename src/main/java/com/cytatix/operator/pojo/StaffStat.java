/*
 * Sales totals for one handler, shown with the handler's name and picture.
 */
package com.cytatix.operator.pojo;

public class StaffStat {
    public String handlerStaffName;
    public String handlerStaffPic;
    public int orderCount;
    public double quantity;
    public double profit;
    public double receivable;
}
