/*
 * Query parameters for a salesman ranking request: the corp, a keyword, a time window and a store.
 */
package com.cytatix.operator.pojo;

public class SalesmanRankUrlReq {

    public String corpId;
    // 查询关键字
    public String searchText;
    // 开始时间
    public long startTime;
    // 结束时间
    public long endTime;

    public long storeId;

}
