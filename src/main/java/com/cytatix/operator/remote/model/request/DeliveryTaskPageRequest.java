/*
 * Paged delivery-task query filtered by a store id and a list of follower ids that starts empty.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.ArrayList;
import java.util.List;

public class DeliveryTaskPageRequest extends PageRequest {

    public List<Long> followIds = new ArrayList<>();
    public long storeId;


}
