package com.cytatix.operator.pojo;

public class PhoneLocation {

    /**
     * locationId : 1
     * countryId : 1
     * countryName : 中国
     * provinceId : 1
     * provinceName : 广东
     * cityId : 1
     * cityName : 深圳
     * prePhone : 号码前缀
     */

    public long locationId;
    public long countryId;
    public String countryName;
    public long provinceId;
    public String provinceName;
    public long cityId;
    public String cityName;
    /**
     * Stored as a number, so any leading zeros in a prefix are lost.
     */
    public long prePhone;
}
