package com.cytatix.operator.pojo;

/**
 * 工作台-公司货币类型
 */
public class Currency {

    /**
     * 货币币种名称
     */
    public String currencyAbbreviation;

    /**
     * 货币符号
     */
    public String currencySymbol = "";

    /**
     * 中文繁体
     */
    public String currencyCountryNameZhTw;

    /**
     * 中文简体
     */
    public String currencyCountryNameZhCn;

    /**
     * 英文
     */
    public String currencyCountryNameEnUs;
}
