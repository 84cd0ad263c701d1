/*
 * Presenter contract the warehousing fragment calls: with refresh true it loads page 1 for the
 * order, with false the next page.
 */
package com.cytatix.operator.biz.stockorder.log;

import com.cytatix.operator.base.Presenter;

public interface StockOrderWarehousingPresenterContract extends Presenter<StockOrderWarehousingView> {
    void loadWarehousingSheets(boolean refresh, long orderId);
}
