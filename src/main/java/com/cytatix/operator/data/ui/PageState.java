/*
 * Holds the items, extras, total and paging flags that PageLoader builds up for one view option,
 * with the request whose pageNum PageLoader moves forward and back. getString turns any extras
 * value into text, and getDouble parses that text.
 */
package com.cytatix.operator.data.ui;

import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 封装通用的页面加载状态
 *
 * @param <V> 数据类型
 */
public class PageState<V> {
    // 加载结果回调
    public Callback<PageState<V>> callback;
    // 当前页面的请求内容
    public PageRequest request;
    // 数据集合
    public List<V> items;
    // 扩展数据
    Map extras;
    // 数据总数
    public int total;
    // 上一个请求时间
    public long lastRequestTime;

    /**
     * Set by PageLoader from pageNum < pages with a non-zero total, kept apart from nextPageFlag.
     */
    private boolean moreFlag;

    /**
     * Copied as-is from the server's hasNextPage field.
     */
    private boolean nextPageFlag;

    public PageState(PageRequest request) {
        this.request = request;
        items = new ArrayList<>();
        extras = new HashMap();
    }

    public Double getDouble(String key) {
        return NumberUtils.parseDouble(getString(key));
    }

    public String getString(String key) {
        Object obj = extras.get(key);
        if (obj == null) {
            return null;
        }

        // String concatenation uses the value's toString, so an Integer 5 becomes "5".
        return "" + extras.get(key);
    }

    public boolean hasMore() {
        return moreFlag;
    }

    public boolean hasNextPage() {
        return nextPageFlag;
    }

    public void setHasMore(boolean moreFlag) {
        this.moreFlag = moreFlag;
    }

    public void setHasNextPage(boolean nextPageFlag) {
        this.nextPageFlag = nextPageFlag;
    }
}
