/*
 * Identifies one SKU of a product by three productSpecElementId values, plus corp, timestamps,
 * sysVersion and sysStatus.
 */
package com.cytatix.operator.pojo;

public class CombineSkuRes {
    public long corpId;
    public long productId;
    public long skuId;
    public long productSpecElementId1;
    public long productSpecElementId2;
    public long productSpecElementId3;
    public long createTime;
    public long modifyTime;
    public long sysVersion;
    public long sysStatus;
}
