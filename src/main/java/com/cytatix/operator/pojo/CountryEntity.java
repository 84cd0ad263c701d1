/*
 * Stores one region's id together with its name and keyword strings in four locales, and picks a
 * display name for a locale key. Only getLanguageName has logic; the keyword fields are simply
 * held.
 */
package com.cytatix.operator.pojo;

public class CountryEntity {

    /**
     * 地区id
     */
    public long countryId;

    /**
     * 地区名 zh_CN
     */
    public String countryNameZhCn;

    /**
     * 地区名 en_US
     */
    public String countryNameEn;

    /**
     * 地区名 zh_TW    台湾繁体
     */
    public String countryNameZhTw;

    /**
     * 地区名 in_ID    印尼
     */
    public String countryNameIdId;

    /**
     * 关键字格式为:"zh_CN|中文|zhongwen;en_US|英文|yingwen"
     *
     * 中文关键字
     */
    public String keywordZhCn;

    /**
     * 关键字格式为:"zh_CN|中文|zhongwen;en_US|英文|yingwen"
     *
     * 英文关键字
     */
    public String keywordEn;

    /**
     * 关键字格式为:"zh_CN|中文|zhongwen;en_US|英文|yingwen"
     * <p>
     * 台湾繁体关键字
     */
    public String keywordZhTw;

    /**
     * 关键字格式为:"zh_CN|中文|zhongwen;en_US|英文|yingwen"
     * <p>
     * 印尼地区关键关键字
     */
    public String keywordIdId;

    /**
     * 根据语言当前key获取对应地区名
     */
    public String getLanguageName(String language) {
        // Matches the exact strings "zh_CN" and "zh_TW". Every other key, including "in_ID",
        // returns countryNameEn. A null language throws NullPointerException, because a switch on
        // a String calls hashCode.
        switch (language) {
            case "zh_CN":
                return countryNameZhCn;

            case "zh_TW":
                return countryNameZhTw;

            default:
                return countryNameEn;
        }
    }
}
