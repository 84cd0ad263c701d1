/*
 * Updates one product on a stock inventory sheet, carrying a remark and its per-batch quantity
 * lines in list.
 */
package com.cytatix.operator.remote.model.request;

import java.util.List;

public class UpdateInventoryProductReq {



    public long productId;
    public long stockInventorySheetId;
    public String remark;

    public List<UpdateInventoryBatchReq> list;
}
