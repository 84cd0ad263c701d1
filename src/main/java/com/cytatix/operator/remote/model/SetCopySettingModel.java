package com.cytatix.operator.remote.model;

public class SetCopySettingModel {

    /**
     * corpId : 3
     * productAttr1Name : 颜色
     * productAttr2Name : 尺寸
     * productAttr3Name : 保质期
     * productAttr4Name : 度数
     * productAttr5Name : 脚位
     * productAttr6Name : 胸罩款式
     * productAttr7Name : 新属性1
     * productAttr8Name : 新属性1
     * weight : 0
     * volume : 0
     * auxiliaryUnit : 0
     * productUnit : 0
     * productSpec : 0
     * productName : 1
     * productDetail : 0
     * productImg : 0
     * productAttr1 : 0
     * productAttr2 : 0
     * productAttr3 : 0
     * productAttr4 : 0
     * productAttr5 : 0
     * productAttr6 : 0
     * productAttr7 : 1
     * productAttr8 : 1
     * productCost : 0
     * exp : 0
     * barcodes : 0
     * oem : 0
     * brand : 0
     * productNo : 0
     * sysStatus : null
     * sysVersion : 0
     * createTime : 0
     * modifyTime : 0
     * cpProductSettingId : 4
     */

    public long corpId;
    /**
     * Names for the eight attribute slots, matched by number to productAttr1 to productAttr8
     * below.
     */
    public String productAttr1Name;
    public String productAttr2Name;
    public String productAttr3Name;
    public String productAttr4Name;
    public String productAttr5Name;
    public String productAttr6Name;
    public String productAttr7Name;
    public String productAttr8Name;
    /**
     * Per-field ints; the sample above gives only 0 or 1 for them.
     */
    public int weight;
    public int volume;
    public int auxiliaryUnit;
    public int productUnit;
    public int productSpec;
    public int productName;
    public int productDetail;
    public int productImg;
    public int productAttr1;
    public int productAttr2;
    public int productAttr3;
    public int productAttr4;
    public int productAttr5;
    public int productAttr6;
    public int productAttr7;
    public int productAttr8;
    public int productCost;
    public int exp;
    public int barcodes;
    public int oem;
    public int brand;
    public int productNo;
    /**
     * Primitive int, so it never holds null as the sample shows; unset means 0.
     */
    public int sysStatus;
    public int sysVersion;
    public long createTime;
    public long modifyTime;
    public long cpProductSettingId;
}
