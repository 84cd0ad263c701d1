/*
 * Request body for a stock-in task against a stock order. Its products each nest per-SKU received
 * quantities, and every list starts empty so items can be appended without a null check.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class CreateInStockTaskReq {

    /**
     * corpId : 3073
     * stockOrderId : 505
     * followerId : 3037
     * followerName : 用户2
     * warehouseId : 4241
     * warehouseName : 主仓库
     * entryWarehouseTime : 1573456178250
     * products : [{"stockOrderProductId":616,"productId":152364,"remark":"","partSkuDetails":[{"stockOrderSkuId":524,"skuId":56033,"realQuantity":2,"realAuxiliaryQuantity":0}]},{"stockOrderProductId":617,"productId":7347,"remark":"","partSkuDetails":[{"stockOrderSkuId":0,"skuId":0,"realQuantity":2,"realAuxiliaryQuantity":0}]}]
     */

    public long corpId;
    public long stockOrderId;
    public long followerId;
    public String followerName;
    public String remark;
    public long warehouseId;
    public String warehouseName;
    public long entryWarehouseTime;
    public int version;
    /**
     * The nesting runs request, then one ProductsBean per order line, then one PartSkuDetailsBean
     * per SKU received.
     */
    public List<ProductsBean> products = new ArrayList<>();

    public static class ProductsBean {
        /**
         * stockOrderProductId : 616
         * productId : 152364
         * remark :
         * partSkuDetails : [{"stockOrderSkuId":524,"skuId":56033,"realQuantity":2,"realAuxiliaryQuantity":0}]
         */

        public long stockOrderProductId;
        public long productId;
        public String remark;
        public List<PartSkuDetailsBean> partSkuDetails = new ArrayList<>();

        /**
         * Adds a batch number and manufacture and failure times to the fields in the sample. The
         * sample's second product sends skuId 0 and stockOrderSkuId 0.
         */
        public static class PartSkuDetailsBean {
            /**
             * stockOrderSkuId : 524
             * skuId : 56033
             * realQuantity : 2
             * realAuxiliaryQuantity : 0
             */

            public long stockOrderSkuId;
            public long skuId;
            public long failureTime;
            public long manufactureTime;
            public String batchNo;
            /**
             * Quantities are doubles, so a fractional amount such as 2.5 can be sent; the
             * auxiliary quantity is kept apart from the main one.
             */
            public double realQuantity;
            public double realAuxiliaryQuantity;
        }
    }
}
