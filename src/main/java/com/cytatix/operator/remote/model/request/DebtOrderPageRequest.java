/*
 * Paged debt-order query with nullable customer and supplier ids and a sort direction that starts
 * null.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class DebtOrderPageRequest extends PageRequest {
    public Long customerId;
    public Long supplierId;
    public String sortDirection;
}
