/*
 * Wraps either a customer or a supplier list row, with type telling which one is filled.
 */
package com.cytatix.operator.pojo;

public class TargetClient {
    /**
     * 判断是客户还是供货商
     */
    public int type;
    /**
     * 客户
     */
    public Customer customer;
    /**
     * 供货商
     */
    public SupplierListBean supplier;

}
