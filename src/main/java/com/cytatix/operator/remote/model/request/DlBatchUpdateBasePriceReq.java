package com.cytatix.operator.remote.model.request;

import c.l.b.x.a;

import com.cytatix.operator.pojo.BatchProductRequest;

public class DlBatchUpdateBasePriceReq {

    public long corpId;
    public long batchId; // 批量修改任务Id
    public BatchProductRequest.PriceReq priceReq;

    /**
     * num and type carry the annotation, unlike corpId, batchId and priceReq.
     */
    @a(serialize = false)
    public int num;
    @a(serialize = false)
    public int type; // 1成本价 2零售价
}
