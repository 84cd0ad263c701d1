/*
 * Contract between the shared search box and each order list: run a text query, name the history
 * key, and supply a hint resource.
 */
package com.cytatix.operator.biz.warehouse.warehouseorder;

import androidx.annotation.StringRes;

public interface WarehouseSearchable {
    void search(String query);

    String getHistoryKey();

    @StringRes
    int getSearchHint();
}
