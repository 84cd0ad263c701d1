/*
 * Result of a merge-delivery-task check: task ids, a conflict flag and a message.
 */
package com.cytatix.operator.remote.model.response;

import com.google.gson.annotations.JsonAdapter;

import com.cytatix.operator.utils.JsonHelper;

import java.util.List;


public class CheckMergeDeliveryTaskResp {

    public List<Long> taskIds ;
    /**
     * Gson reads and writes conflict through JsonHelper.BooleanSerializer instead of its default
     * boolean handling.
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean conflict ;
    public String msg;

}
