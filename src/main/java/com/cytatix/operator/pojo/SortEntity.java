/*
 * Carries a sort key and a sort direction for a list query.
 */
package com.cytatix.operator.pojo;

public class SortEntity {
    // 排序的key
    public String sortKey;
    // 排序的方向
    public int sortDirection;
}
