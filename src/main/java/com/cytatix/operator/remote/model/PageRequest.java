/*
 * Base paged query with a company id, search text and a time window, and 20 items a page by
 * default. The window can be filled from a range type before the request is sent.
 */
package com.cytatix.operator.remote.model;

import com.google.gson.annotations.Expose;

import com.cytatix.operator.utils.DateUtil;

public class PageRequest {
    public long corpId;
    public String searchText;
    public int pageNum;
    public int pageSize = 20;
    public long startTime;
    public long endTime;
    @Expose(serialize = false)
    public boolean viewAll = false;

    @Expose(serialize = false)
    public int rangeType = 1;

    /**
     * With the default rangeType of 1, the times stay as they were set. Any other type takes
     * startTime and endTime from the first two entries that DateUtil.rangeForType returns, so call
     * this after changing rangeType.
     */
    public void refreshTime() {
        if (rangeType != 1) {
            long[] times = DateUtil.rangeForType(rangeType);
            startTime = times[0];
            endTime = times[1];
        }
    }
}
