/*
 * Pairs a Product with a part-task line that records how much of a stock order product remains and
 * how much the user has entered. The line and each SKU detail choose their effective quantity the
 * same way: if selectAll is set they use the remaining quantity, otherwise the typed input.
 * getTotalQty rebuilds the line's input totals from the SKU details' effective quantities. It
 * therefore needs to run after the details change and before the line's getUseQuantity or
 * getUseAuxQuantity is read.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

import com.cytatix.operator.utils.JsonHelper;

import java.util.List;

public class StockPartTaskProductExtend {
    public Product product;

    public StockPartProductDto partProduct;

    public static class StockPartProductDto {
        public double auxiliaryQuantity;
        public double priceQuantity;
        public String quantityUnitName;
        public double quantity;
        public double inputQuantity;
        public String productRemark;
        public double productRealAuxiliaryQuantity;
        public double productRealQuantity;
        public String auxiliaryUnitName;
        public double quantityUnitRatio;
        public int quantityUnitIndex;
        public String remark;
        public long stockOrderProductId;
        public double inputAuxQuantity;
        /**
         * 多货商品，处理每个stockorderprouct的index
         */
        public int sameProductIndex;
        public long productId;
        /**
         * 是否全选
         */
        public boolean selectAll = false;
        @com.alibaba.fastjson.annotation.JSONField(deserialize = false, serialize = false)
        @Expose(deserialize = false, serialize = false)
        public long warehouseId;
        /**
         * 商品剩余待归还数量
         */
        public double productRemainQuantity;
        public double productRemainAuxiliaryQuantity;

        /**
         * sku列表
         */
        public List<SkuDetailsBean> skuDetails;

        public boolean outStockConflict = false;

        /**
         * Gson maps freeProductFlag through JsonHelper.BooleanSerializer instead of its default
         * boolean handling.
         */
        @JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean freeProductFlag;

        /**
         * 计算总数
         */
        public void getTotalQty() {
            // Both totals are reset first so that repeated calls don't accumulate. skuDetails must
            // be non-null, and an empty list leaves both totals at 0. For example, one SKU with
            // selectAll and remainQuantity 5 plus one with inputQuantity 2 gives inputQuantity 7.
            inputQuantity = 0;
            inputAuxQuantity = 0;
            for (SkuDetailsBean skuDetailsBean : skuDetails) {
                inputQuantity += skuDetailsBean.getUseQuantity();
                inputAuxQuantity += skuDetailsBean.getUseAuxQuantity();
            }
        }

        public double getUseAuxQuantity() {
            return selectAll ? productRemainAuxiliaryQuantity : inputAuxQuantity;
        }

        /**
         * When the line's selectAll is true, productRemainQuantity wins and the summed SKU input
         * is ignored.
         */
        public double getUseQuantity() {
            return selectAll ? productRemainQuantity : inputQuantity;
        }

    }

    /**
     * Per-SKU detail built on StockOrderProduct.Detail. Its own selectAll works independently of
     * the line's selectAll.
     */
    public static class SkuDetailsBean extends StockOrderProduct.Detail {
        public String skuBarcode;

        /**
         * 输入的辅助单位数
         */
        public double inputAuxQuantity;
        public double inputQuantity;
        public double remainAuxiliaryQuantity;
        public double remainQuantity;
        public long stockOrderSkuId;
        public boolean selectAll = false;

        public double getUseAuxQuantity() {
            return selectAll ? remainAuxiliaryQuantity : inputAuxQuantity;
        }

        public double getUseQuantity() {
            return selectAll ? remainQuantity : inputQuantity;
        }
    }
}
