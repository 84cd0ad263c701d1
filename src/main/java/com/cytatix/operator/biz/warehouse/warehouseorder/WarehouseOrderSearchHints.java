/*
 * Gives every searchable order list the same hint string, without reading the argument.
 */
package com.cytatix.operator.biz.warehouse.warehouseorder;

import androidx.annotation.StringRes;

import com.branovo.operator.R;

public final class WarehouseOrderSearchHints {
    @StringRes
    public static int getSearchHintRes(WarehouseSearchable searchable) {
        return R.string.search_order_filter;
    }
}
