/*
 * Holds one province's id, display name and the id of its country.
 */
package com.cytatix.operator.pojo;

/**
 * 省
 */
public class Province {

    public long provinceId;

    public String provinceName;

    public long countryId;
}
