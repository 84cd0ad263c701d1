package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import com.cytatix.operator.remote.model.request.ProductPageRequest;

import java.util.List;

/**
 * 批量
 */

public class BatchProductRequest {
    /**
     * 公司ID
     */
    public long corpId;
    /**
     * 更新操作: 1 上架 2 下架 3 加推荐 4 去除推荐 5 设置起订量, 6 设置低库存预警, 7 去除低库存预警, 8 更新分类, 9 更新价格,10 删除商品,
     * 11 更新售价上下限,
     * {@link UpdateType}
     */
    public int updateType;
    /**
     * 组合类型
     */
    public int combineType;
    /**
     * 批发环节状态
     */
    public int batchStatus;
    /**
     * 选中的商品id
     */
    public List<Long> productIds;
    /**
     * 低库存预警数量
     */
    public double alarmStockCount;
    /**
     * 起订量
     */
    public double productMoqQty;
    /**
     * 售价限制
     */
    public double limitPrice;
    /**
     * 查询框的查询数据
     */
    public ProductPageRequest searchProductRequest;
    /**
     *  查询区域
     */
    public int region;
    /**
     * 排除商品ids
     */
    public List<Long> excludeProductIds;
    /**
     * 批量设置售价
     */
    public PriceReq priceReq;
    /**
     * 推荐类型
     */
    public int recommendType;
    /**
     * 更新的分类
     */
    public List<ProductCategoryLevelModel> categoryLevelIds;


    /**
     * 类名称：批量设置售价
     */
    public static class PriceReq {
        /**
         * 价格计算方式 1 定比, 2 固定比加, 3 固定比减, 4 平价
         */
        public int changePriceWay;
        /**
         * 进位方式
         */
        public int preciseDigits;
        /**
         * These are seven fixed slots, changePrice0 to changePrice6, not a list. Any slot that is
         * never assigned stays null.
         */
        public ChangePrice changePrice0;
        public ChangePrice changePrice1;
        public ChangePrice changePrice2;
        public ChangePrice changePrice3;
        public ChangePrice changePrice4;
        public ChangePrice changePrice5;
        public ChangePrice changePrice6;

    }

    /**
     * The five @JSONField-marked fields carry serialize and deserialize set to false. These are
     * the base type, index, the two names and the raw inputValue text. Only priceType and the
     * computed double price are unmarked. inputValue is kept as typed text, so it must be turned
     * into a number before price is set.
     */
    public static class ChangePrice {
        /**
         * 定比，固定比加，固定比减时，以哪种价格类型为基准
         */
        @JSONField(serialize = false, deserialize = false)
        public int originalPriceTypeCode;

        /**
         * 以哪个价格比例为基准
         */
        @JSONField(serialize = false, deserialize = false)
        public int priceIndex;
        /**
         * 以该价格比例为基准的比例名称
         */
        @JSONField(serialize = false, deserialize = false)
        public String priceTypeName;

        /**
         * 以该价格比例为基准的输入框的名称
         */
        @JSONField(serialize = false, deserialize = false)
        public String basePriceName;

        /**
         * 以该价格比例为基准的输入框的值
         */
        @JSONField(serialize = false, deserialize = false)
        public String inputValue;

        /**
         * 计算出来的价格类型
         */
        public int priceType;

        /**
         * 计算出来的价格类型所设置的值
         */
        public double price;

    }

    /**
     * 批量更新操作类型
     */
    public interface UpdateType {
        /**
         * 上架
         */
        int ONLINE = 1;
        /**
         * 下架
         */
        int OFFLINE = 2;
        /**
         * 加推荐
         */
        int RECOMMEND = 3;
        /**
         * 去除推荐
         */
        int UNRECOMMEND = 4;
        /**
         * 设置起订量
         */
        int MINIMUM = 5;
        /**
         * 设置低库存预警
         */
        int WARNING = 6;
        /**
         * 去除低库存预警
         */
        int NOT_WARNING = 7;
        /**
         * 更新分类
         */
        int CATEGORY = 8;
        /**
         * 更新价格
         */
        int PRICE = 9;
        /**
         * 删除
         */
        int DELETE = 10;
        /**
         * 更新售价上下限
         */
        int PRICE_LIMIT = 11;
        /**
         * 整体设置售价上下限比例
         */
        int PRICE_PERCENT = 12;
        /**
         * 开启批发环节
         */
        int OPEN_BATCH = 13;
        /**
         * 关闭批发环节
         */
        int CLOSE_BATCH = 14;
        /**
         * 同步商品
         */
        int SYNC_PRODUCT = 15;
        /**
         * 取消同步
         */
        int CANCEL_SYNC_PRODUCT = 16;
    }

    /**
     * 价格计算方式 1 定比, 2 固定比加, 3 固定比减, 4 平价
     */
    public interface changePriceWayType {
        //按照比例改变价格
        int FIXED_PROPORTION = 1;
        //按照固定比加
        int FIXED_PRICE_ADD = 2;
        //按照固定比减
        int FIXED_PRICE_SUB = 3;
        //平价
        int FLAT_PRICE = 4;
    }

    /**
     * 类名称：更新产品的分类
     */
    public static class ProductCategoryLevelModel {
        /**
         * 	一级id
         */
        public long categoryId1;
        /**
         * 	二级id
         */
        public long categoryId2;
        /**
         * 	三级id
         */
        public long categoryId3;
        /**
         * 	分类等级
         */
        public long categoryLevel;
    }
}
