/*
 * City record with one name per language.
 */
package com.cytatix.operator.pojo;

public class CityEntity {
    public long cityId;
    public String cityNameZhCn;
    public String cityNameZhTw;
    public String cityNameEn;
    public String cityNameIdId;
    public long provinceId;
    public long countryCode;

    /**
     * The locale must match exactly: "zh_CN" and "zh_TW" select those names, and any other value,
     * such as "zh-CN", returns cityNameEn. A null locale throws NullPointerException from the
     * switch.
     */
    public String getLanguageName(String locale) {
        switch (locale) {
            case "zh_CN":
                return cityNameZhCn;
            case "zh_TW":
                return cityNameZhTw;
            default:
                return cityNameEn;
        }
    }
}
