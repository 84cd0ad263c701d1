/*
 * Links a customer to a tag id and a default price type, with the tag details embedded.
 */
package com.cytatix.operator.pojo;

public class CustomerPriceAndTagEntity {
    public long customerId;
    public long customerTagId;
    public int defaultPriceTpye;

    public CustomerTagEntity customerTagEntity;
}
