package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.request.ProductPageRequest;

import java.util.List;

/**     
 * 批量商品分页Request
 */

public class BatchProductPageReq extends ProductPageRequest {
    /**
     * 选中的商品id
     */
    public List<Long> productIds;
    /**
     * 排除的商品id
     */
    public List<Long> excludeIds;
    /**
     * 查询区域 0-部分、1-全部、2-全部搜索
     */
    public int region;

}
