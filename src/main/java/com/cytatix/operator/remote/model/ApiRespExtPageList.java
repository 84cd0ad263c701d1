/*
 * Adds paging counters, a next-page flag and an end time to the list envelope whose extend part
 * has type K.
 */
package com.cytatix.operator.remote.model;

public class ApiRespExtPageList<T, K> extends ApiRespExtendList<T, K> {

    public int pageSize;
    public int pageNum;
    public int pages;
    public int total;
    public boolean hasNextPage;
    public long endTime;
}
