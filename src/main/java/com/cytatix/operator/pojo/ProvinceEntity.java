/*
 * Province record with names in several languages; getLanguageName picks one by locale code.
 */
package com.cytatix.operator.pojo;

/**
 * 省
 */
public class ProvinceEntity {
    //省/州 id
    public long provinceId;
    //国家id
    public long countryId;
    //英文名称
    public String provinceNameEn;
    //中文简体名称
    public String provinceNameZhCn;
    //中文台湾名称
    public String provinceNameZhTw;
    //印尼语名称
    public String provinceNameIdId;

    /**
     * Only "zh_CN" and "zh_TW" match; every other code, including "id_ID", returns the English
     * name, so provinceNameIdId is never returned here. A null language throws
     * NullPointerException from the string switch.
     */
    public String getLanguageName(String language) {
        switch (language) {
            case "zh_CN":
                return provinceNameZhCn;
            case "zh_TW":
                return provinceNameZhTw;
            default:
                return provinceNameEn;
        }
    }
}
