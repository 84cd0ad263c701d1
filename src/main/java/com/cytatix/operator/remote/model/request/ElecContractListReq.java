/*
 * Paged contract query whose private fields have no accessors in this class. By default it sorts
 * by firstPartyExpireTime descending and leaves out contract product details.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

public class ElecContractListReq extends PageRequest {

    private boolean showContractProDetails = false;
    private String sortDirection = "DESC";
    private String sortKey = "firstPartyExpireTime";
    private Long agentId;
    private Integer status;
    private List<String> searchKey;
}
