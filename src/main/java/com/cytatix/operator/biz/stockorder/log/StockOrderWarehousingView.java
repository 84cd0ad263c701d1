/*
 * Callbacks from the warehousing presenter to its fragment: showWarehousingSheets with refresh
 * true replaces the list and with false appends to it. stopRefreshing is called after every
 * response, success or error.
 */
package com.cytatix.operator.biz.stockorder.log;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.WarehousingSheetBean;

import java.util.List;

public interface StockOrderWarehousingView extends BaseView {
    void showWarehousingSheets(List<WarehousingSheetBean> warehousingSheets, boolean refresh);
    void stopRefreshing();
}
