/*
 * Page request for rebate customers, with no fields beyond those of PageRequest.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class RebateCustomersReq extends PageRequest {
}
