/*
 * Request listing sale order ids, in a list that starts empty, with image and detail flags that
 * both default to true.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class DownFromRequest {

    public long corpId;
    public boolean imgFlag = true;
    public boolean includeDetail  = true;
    public List<Long> saleOrderIds = new ArrayList<>();
}
