package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.utils.StatisticsUtils;

/**
 * Statistics hook of the product tab (MainProductListFragment), called each time the page starts.
 * It goes through the app's reserved statistics hook, as the home menu entries do.
 */
final class MainProductListHook {
    private MainProductListHook() {
    }

    static void onPageStart() {
        StatisticsUtils.reserveHook("MainProductList_PageStart");
    }
}
