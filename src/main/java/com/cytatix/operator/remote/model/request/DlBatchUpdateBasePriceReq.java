/*
 * Request for one batch price-update task carrying a nested price part.
 */
package com.cytatix.operator.remote.model.request;

import com.google.gson.annotations.Expose;

import com.cytatix.operator.pojo.BatchProductRequest;

public class DlBatchUpdateBasePriceReq {

    public long corpId;
    public long batchId; // 批量修改任务Id
    public BatchProductRequest.PriceReq priceReq;

    @Expose(serialize = false)
    public int num;
    @Expose(serialize = false)
    public int type; // 1成本价 2零售价
}
