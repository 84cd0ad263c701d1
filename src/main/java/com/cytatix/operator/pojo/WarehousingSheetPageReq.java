/*
 * Paging request filtered by part order or stock order; boxed ids may be null.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.PageRequest;

public class WarehousingSheetPageReq extends PageRequest {
    public Long partOrderId;
    public Long stockOrderId;
}
