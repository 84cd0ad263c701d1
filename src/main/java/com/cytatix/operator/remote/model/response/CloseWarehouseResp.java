/*
 * Warehouse-closing result that adds to ValidateResult a nullable count, compared against the
 * Count codes 1 and 2.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.ValidateResult;

public class CloseWarehouseResp extends ValidateResult {
    public interface Count {
        int IN_USE = 1;
        int ONLY = 2;
    }

    public Integer count;
}
