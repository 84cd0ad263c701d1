package com.cytatix.operator.pojo;

/**
 * traders and products hold raw JSON array text, not parsed lists.
 */
public class TradersAndProductsResp {
    /**
     * 0:客户，1：供货商，2：商品
     */
    public int type;
    /**
     * type：0:客户，1：供货商： 类型为json array：存储客户数据，供货商数据
     */
    public String traders;

    /**
     * Type:  0无；1无；2:商品有数据
     * 类型为json array：存储客户数据，供货商数据; 商品数据
     */
    public String products;
}
