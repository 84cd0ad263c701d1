/*
 * Describes a deleted product entry: identity, up to three barcodes, eight attributes, a remark,
 * stock, status and picture. Category ids are kept as strings for five levels. It also records
 * when the entry was deleted and which staff member did it.
 */
package com.cytatix.operator.pojo;

public class ProductRecycle {
    public long corpId;
    public long productId;
    public String productName;//商品名称
    public String productNo;//商品编号
    public String barcode1;
    public String barcode2;
    public String barcode3;
    public String productAttr1;//属性
    public String productAttr2;
    public String productAttr3;
    public String productAttr4;
    public String productAttr5;
    public String productAttr6;
    public String productAttr7;
    public String productAttr8;
    public String productRemark;//备注
    public double productStock;//商品库存
    public String category1Ids;//所属类别，1-5级
    public String category2Ids;
    public String category3Ids;
    public String category4Ids;
    public String category5Ids;
    public int productStatus;//商品状态，0离线，1上线，2推荐
    public String productPic;//商品图片
    public long deleteTime;//删除时间
    public String staffName;//删除人姓名
    public long staffId;//删除人Id

}
