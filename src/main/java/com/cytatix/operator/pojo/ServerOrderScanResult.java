/*
 * Carries the scan and payment state of an order as one of the Result codes in result.
 */
package com.cytatix.operator.pojo;

public class ServerOrderScanResult {
    public interface Result {
        int NO_SCAN = 1;
        int SCANED = 2;
        int NO_PAY_RESULT = 3;
        int PAID = 4;
        int CLOSED = 5;
    }

    public long orderId;
    public long corpId;
    public int result;

    /**
     * Starts as false and is set only by callers.
     */
    public boolean lastTry = false;
}
