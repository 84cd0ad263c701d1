/*
 * Per-staff display settings whose contentDisplayFlag combines ContentDisplayStatus bits.
 */
package com.cytatix.operator.pojo;

public class StaffGenericEntity {
    private long staffId;
    private long corpId;
    public int contentDisplayFlag;
    private int pcGenericFlag;

    /**
     * Each value is its own bit; HANDLER (16) is listed out of numeric order.
     */
    public interface ContentDisplayStatus {
        int FREIGHT = 1;
        int REMARK = 2;
        int WAREHOUSE = 4;
        int STORE = 8;
        int ORDER_DATE = 32;
        int DELIVERY_DATE = 64;
        int HANDLER = 16;
        int RECEIVE_ADDRESS = 128;
    }
}
