/*
 * A minimal city record with a single name, linked to its province by provinceId.
 */
package com.cytatix.operator.pojo;

public class City {
    public long cityId;
    public String cityName;
    public long provinceId;
}
