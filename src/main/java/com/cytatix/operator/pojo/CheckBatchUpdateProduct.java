/*
 * Pairs a list of product ids with one int updateType code that covers them all.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class CheckBatchUpdateProduct {

    public List<Long> productIds;
    public int updateType;
}
