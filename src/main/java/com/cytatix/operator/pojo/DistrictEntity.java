/*
 * Holds a district's ids and its names in several languages.
 */
package com.cytatix.operator.pojo;

public class DistrictEntity {
    public long provinceId;
    public long cityId;
    public long districtId;
    public String districtNameZhCn;
    public String districtNameZhTw;
    public String districtNameEn;
    public String districtNameIdId;
    public long countryCode;

    /**
     * Matches only the exact, case-sensitive codes "zh_CN" and "zh_TW"; any other code gets the
     * English name, and a null code throws NullPointerException from the switch.
     */
    public String getLanguageName(String language) {
        switch (language) {
            case "zh_CN":
                return districtNameZhCn;
            case "zh_TW":
                return districtNameZhTw;
            default:
                return districtNameEn;
        }
    }
}
