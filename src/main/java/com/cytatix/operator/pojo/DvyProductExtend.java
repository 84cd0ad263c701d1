/*
 * Describes one product in a delivery: orderIndex for position, the product details, and a
 * DvyProduct carrying quantities, units and prices. DvyProduct nests one Detail per SKU, and each
 * Detail nests SkuBatchs entries per batch. Quantities therefore appear at three levels: product,
 * SKU and batch. Each level has should, real and select deliver quantities, each paired with an
 * auxiliary-unit twin.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;

import java.util.List;

public class DvyProductExtend {
    public int orderIndex; //顺序控制字段
    public Product productDetail;
    public DvyProduct dvyProduct;

    public static class DvyProduct {
        public long dvyProductId;
        public double shouldDeliverAuxiliaryQuantity;
        public long dvyTaskId;
        public double realDeliverAuxiliaryQuantity;
        public double realDeliverQuantity;
        /**
         * Up to five unit names; units 2 to 5 each have a ratio field, while unit1 has none.
         */
        public String unit1Name;
        public String unit2Name;
        public double unit2Ratio;
        public String unit3Name;
        public double unit3Ratio;
        public String unit4Name;
        public double unit4Ratio;
        public String unit5Name;
        public double unit5Ratio;
        public int freeProductFlag;
        public double shouldDeliverQuantity;
        public double selectPrice;
        public double minPrice;
        public double maxPrice;
        public long dvyOrderId;
        public long productId;
        public long corpId;
        public String auxiliaryUnitName;
        public int priceUnitIndex;
        public int unitIndex;
        public List<Detail> details;
        public long createTime;
        public long modifyTime;
        public long saleProductId;
        public double selectDeliverQuantity;
        public double selectDeliverAuxiliaryQuantity;
        public String productRemark;
        public int batchStatus;

        public int productType;

        @Expose(deserialize = false, serialize = false)
        public boolean notClick; // true 表示不可点击

        public static class Detail {
            public long dvyProductId;
            public double shouldDeliverAuxiliaryQuantity;
            public long dvyTaskId;
            public double realDeliverAuxiliaryQuantity;
            public double realDeliverQuantity;
            public double shouldDeliverQuantity;
            public double selectPrice;
            public long dvyOrderId;

            public long productId;
            public long corpId;
            public int excludeStock;
            public long skuId;
            public long dvySkuId;
            public long saleDetailId;
            public long createTime;
            public List<Element> elements;
            public long saleProductId;
            public double selectDeliverQuantity;
            public double selectDeliverAuxiliaryQuantity;
            /**
             * Per-batch picks for this SKU, each with a batch id and number, select quantities,
             * and manufacture and failure times.
             */
            public List<SkuBatchs> skuBatchs;

            @Expose(deserialize = false, serialize = false)
            public boolean notClick; // true 表示不可点击
            public List<SaleOrderData.SaleProductBatchDetailEntity> batchDetails;
        }

        public static class SkuBatchs {
            public long skuId;
            public double selectDeliverQuantity;
            public double selectDeliverAuxiliaryQuantity;
            public long saleBatchDetailId;
            public long batchId;
            public String batchNo;
            public long manufactureTime;
            public long failureTime;

        }
    }


}
