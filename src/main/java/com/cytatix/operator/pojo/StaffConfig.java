/*
 * Per-staff settings record that holds print counters and a voice broadcast bit set.
 */
package com.cytatix.operator.pojo;

public class StaffConfig {

    public interface VoiceBroadcastStatus {

        /**
         * Distinct powers of two, so voiceBroadcast can combine them, e.g. 9 = 1 + 8.
         */
        int BROADCAST_NEW_CLOUD_ORDER = 1;
        int BROADCAST_CLOUD_ORDER_PAY = 2;
        int BROADCAST_DETAIL_MONEY = 4;
        int BROADCAST_NEW_SEND_TASK = 8;
        int BROADCAST_NEW_VISITOR = 16;
        int BROADCAST_SWEEP_PAYMENT_CODE = 32;
    }

    public long staffId;
    public long corpId;
    public int voiceBroadcast;
    public int totalPrintCount;
    public int usedPrintCount;
    public int printConfigStatus;
}
