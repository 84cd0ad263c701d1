/*
 * Both ids are boxed Long, so either one may be null, unlike primitive ids.
 */
package com.cytatix.operator.pojo;

/**
 * 校验商品是否存在入参
 */
public class CheckProductNameAndNumber {
    public Long corpId;
    public Long productId;
    public String productNo;
    public String productName;

}
