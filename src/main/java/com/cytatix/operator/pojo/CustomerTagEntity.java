/*
 * Same tag fields as CustomerTag, without the selection state or the list interface.
 */
package com.cytatix.operator.pojo;

public class CustomerTagEntity {
    public long tagId;
    public String tagName;
    public long priceTypeId;
    public String priceTypeName;
    public long corpId;

    /**
     * 售价索引
     */
    public int priceIndex;

    /**
     * 价格系数
     */
    public double priceRatio;

}
