/*
 * Holds one customer address from a given source type and formats it as a single string.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.HashUtils;

public class CustomerAddressBean {
    public long customerId;
    public String countryName;
    public long countryId;
    public String provinceName;
    public long provinceId;
    public String cityName;
    public long cityId;
    public String districtName;
    public long districtId;
    public String address;
    /**
     * 地址类型 1：档案地址 2：微信地址
     */
    public int addressType;
    public long corpId;

    /**
     * Follows the same country rule as Customer.Address, dropping the country name for countryId
     * 17230. Unlike that class, it calls HashUtils.concat with no separator argument, so compare
     * the two helpers before assuming they produce the same text.
     */
    public String getAddress() {
        // 该国家的地址不带国家名
        if (countryId == 17230L) {
            return HashUtils.concat(provinceName, cityName, districtName, address);
        } else {
            return HashUtils.concat(countryName, provinceName, cityName, districtName, address);
        }
    }

    public interface AddressType {
        int ARCHIVES_ADDRESS = 1; //档案地址
        int WECHAT_ADDRESS = 2; //微信地址
    }
}
