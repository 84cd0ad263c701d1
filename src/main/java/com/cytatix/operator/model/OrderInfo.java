/*
 * Minimal order identity: a numeric id and an order number string.
 */
package com.cytatix.operator.model;

public  interface OrderInfo {

    long getOrderId();

    String getOrderNo();

}
