package com.cytatix.operator.pojo;

import java.util.List;

/**
 * 仓库批量操作
 */

public class BatchStockProductRequest {
    /**
     * 企业id
     */
    public long corpId;
    /**
     * 商品ids
     */
    public List<Long> ids;
    /**
     * 操作类型 {@link Type}
     */
    public int type;
    /**
     * 排除的商品id
     */
    public List<Long> excludeIds;

    /**
     * 批量变更的数量
     */
    public Double quantity;

    /**
     * 搜索内容
     */
    public String searchContent;

    /**
     * 查询区域 {@link Region}
     */
    public int region;
    /**
     * 分类id
     */
    public long categoryId;

    /**
     * 购物车id
     */
    public long cartId;


    /**
     * 批量操作的类型
     */
    public interface Type {
        /**
         * 删除
         */
        int DELETE = 1;

        /**
         * 批量变更数量
         */
        int QUANTITY = 2;
    }

    /**
     * 查询区域 0-部分、1-全部
     */
    public interface Region {
        /**
         * Same values as BaseConst.Region: 0 partial, 1 all, 2 search all. A region left at its
         * int default is partial, so the excluded and selected ids then decide the scope.
         */
        int ALL = 1;
        int PARTIAL = 0;
        /**
         * 2-全部搜索
         */
        int SEARCH_ALL = 2;
    }
}
