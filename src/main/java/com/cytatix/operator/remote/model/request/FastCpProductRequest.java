/*
 * Paged request for copying products between a lower and an upper company, with category, copy
 * type, search and stopped-product filter codes. All its ids are primitive longs, so any left
 * unset are 0.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

public class FastCpProductRequest extends PageRequest {

    public long category;
    public int havecategory;  // 是否复制分类
    public long lowCorpId;   // 下级公司ID
    public long upperCorpId;   // 上级公司ID
    public int cpType;      // 0批量复制商品，1全部复制商品，2指定复制商品（工作台推送全量商品，如果工作台直接推全量商品，增加一个type字段标注一下）
    public int enableSearch;//是否需要搜索商品
    public List<Long> categoryIds; //转单包含搜索的分类集合
    public int excludeStats;  //(默认搜索全部商品：0是）， 搜索全部：0，排除停用商品：1

}
