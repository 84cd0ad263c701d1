/*
 * Plain data for a store code, covering its status, bundle and batch numbers, bound staff, default
 * handler and show page, with constant sets for status and showPage.
 */
package com.cytatix.operator.pojo;

public class StoreCode {

    public String code;
    public int status;
    public long corpId;
    public long bundleId;
    public long bundleNo;
    public long bundleNum;
    public long batchNo;
    public long showPage;
    public long bindTime;
    public long staffId;
    public String staffName;
    public long defaultHandleStaff;
    public String defaultHandleStaffName;
    public String unit;
    public String formatter;


    /**
     * Values for status: 0 means unused and 1 means bound to a corp.
     */
    public interface StoreCodeStatus {
        int NO_USE = 0;
        int BIND_CORP = 1;
    }

    /**
     * showPage is a long, so these constants are declared long as well.
     */
    public interface ShowPageType {
        long HOME = 0;
        long CORPORATION_INTRODUCE = 1;
    }
}
