/*
 * Paged balance-flow query that adds nullable customer and supplier ids plus balance and flow type
 * codes.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class BalanceFlowPageRequest extends PageRequest {

    public Long customerId;
    public Long supplierId;
    public int balanceType;
    public int flowType;
}
