/*
 * Holds delivery distribution settings for an order: mode, address parts with their ids, expected
 * time and extra amounts. getDetailAddress turns the five address text fields into one string.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.HashUtils;

public class DistributionInfo {
    public long extendId;
    public long orderId;
    public String distributeImage;
    public String distributeRemark;
    /**
     * The text address parts default to empty strings, so they start non-null when the object is
     * built through the no-argument constructor.
     */
    public String distributeAddress = "";
    public long distributeCityId;
    public long distributeProvinceId;
    public long distributeDistrictId;
    public long distributeCountryId;
    public String distributeCountry = "";
    public String distributeProvince = "";
    public String distributeCity = "";
    public String distributeDistrict = "";
    public long corpId;
    public double auxiliaryQuantity;//辅助数量
    public double otherReceivable;//其他费用
    public int distributeType;// 1, 无, 2，配送地址
    public long expectedDeliveryTime;//预计配送时间
    public int batchDeliveryType;// 配送方式

    public interface Mode {
        int NOUTOASIAKAS = 1;
        int ADDRESS = 2;
    }

    /**
     * Passes country, province, city, district and street address, in that order, to
     * HashUtils.joinNonEmpty with an empty separator.
     */
    public String getDetailAddress() {
        return HashUtils.joinNonEmpty("", distributeCountry, distributeProvince, distributeCity, distributeDistrict, distributeAddress);
    }
}
