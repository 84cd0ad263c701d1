/*
 * Carries a fast order's id, entry status, balance, progress, count and error text.
 */
package com.cytatix.operator.pojo;

public class FastOrderResponse {
    public long fastOrderId;
    public int enterStatus;
    public double balance;
    public int progress;
    public int count;
    public String errorInfo;
}
