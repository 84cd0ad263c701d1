/*
 * Holds three integer counts about customer tag and guest tag use.
 */
package com.cytatix.operator.pojo;

public class CustomerTagUseRes {
    public int customerTagIdUsed;
    public int guestTagIdUsed;
    public int tagCustomerCount;
}
