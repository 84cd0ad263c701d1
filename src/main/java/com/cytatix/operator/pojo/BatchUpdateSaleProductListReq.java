package com.cytatix.operator.pojo;

import java.util.List;

/**
 * 批量操作售卖商品
 */

public class BatchUpdateSaleProductListReq {
    /**
     * 企业id
     */
    public long corpId;
    /**
     * 要操作的款的id
     */
    public List<Long> ids;
    /**
     * 操作类型 请参见 Type 内的值
     */
    public int type;
    /**
     * 修改数量 数量
     */
    public double quantity;
    /**
     * 价格
     */
    public double price;
    /**
     * 价格类型id
     */
    public long priceTypeId;
    /**
     * 修改价格 百分比
     */
    public double percent;
    /**
     * 分类id
     */
    public long categoryId;
    /**
     * 0-部分、1-全部、2-全部搜索
     */
    public int region;
    /**
     * 忽略多规格商品
     */
    public boolean ignoreMoreSpecProduct;
    /**
     * 排除的id
     */
    public List<Long> excludeIds;
    /**
     * 搜索内容
     */
    public String searchContent;

    /**
     * 购物车id
     */
    public long cartId;

    /**
     * 批量操作在售商品的类型
     */
    public interface Type {
        /**
         * 删除
         */
        int DEL = 1;

        /**
         * 批量修改数量
         */
        int UPDATE_QTY = 2;
        /**
         * 批量清零
         */
        int CLEAR_QTY = 3;

        /**
         * 批量更新售价
         */
        int UPDATE_PRICE = 4;

        /**
         * 批量更新价格类型
         */
        int UPDATE_PRICE_TYPE = 5;
    }
}
