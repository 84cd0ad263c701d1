package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.request.ProductPageRequest;

import java.util.List;

/**
 * 批量
 */

public class BatchOrderReq {
    /**
     * 公司ID
     */
    public long corpId;
    /**
     * 客户ID
     */
    public long customerId;
    /**
     * 购物车ID
     */
    public long cartId;
    /**
     * 批量id用于是否在该批量id中
     */
    public List<Long> ids;
    /**
     * 数量
     */
    public double quantity;
    /**
     * 金额
     */
    public double price;
    /**
     * 价格类型{@link PriceType}
     */
    public int priceType;
    /**
     * 价格类型id
     */
    public long priceTypeId;
    /**
     * 百分比
     */
    public double percent;
    /**
     * 是否忽略多规格商品
     */
    public boolean ignoreMoreSpecProduct;
    /**
     * 查询数据的方式
     */
    public int region;
    /**
     * 查询条件
     */
    public ProductPageRequest searchProductEsReq;
    /**
     * 清空数量，更新数量的方式，{@link QuantityType}
     */
    public int quantityType;
    /**
     * 价格类型
     */
    public interface PriceType {
        /**
         * 更新价格类型
         */
        int UPDATE_PRICE_TYPE = 1;

        /**
         * 修改价格
         */
        int UPDATE_PRICE = 2;
    }
    /**
     * 数量类型
     */
    public interface QuantityType {
        /**
         * 清零数量
         */
        int CLEAR_QTY = 2;

        /**
         * 更新数量
         */
        int UPDATE_QTY = 1;
    }
}
