/*
 * Adds page size, page number, page count, total, a next-page flag and an end time to the list
 * envelope.
 */
package com.cytatix.operator.remote.model;

public class ApiRespPageList<T> extends ApiRespList<T> {

    public int pageSize;
    public int pageNum;
    public int pages;
    public int total;
    public boolean hasNextPage;
    public long endTime;
}
