/*
 * Request body creating a delivery order for a task, with handler, warehouse, remark, sort key and
 * version.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.DvyProductExtend;

import java.util.ArrayList;
import java.util.List;

public class CreateDvyOrderReq {

    /**
     * corpId : 3166
     * taskId : 417
     * followId : 3005
     * followName : 员工4
     * warehouseId : 4206
     * warehouseName : 二仓
     * products : [{"productId":7357,"batchSkuId":0,"quantity":1,"auxQuantity":0},{"productId":152091,"skuId":56056,"quantity":2,"auxQuantity":2}]
     */

    public long corpId;
    public long taskId;
    public long followId;
    public String followName;
    public long warehouseId;
    public String warehouseName;
    public String remark;
    public String sortKey;
    public int version;
    /**
     * Starts empty so products can be added directly. In the sample above, one item gives a
     * batchSkuId and another gives a skuId.
     */
    public List<DvyProductExtend.DvyProduct> products = new ArrayList<>();

}
