/*
 * Operations of the warehousing sheet screen, each answered through StockOrderWarehousingView.
 * loadPage pages the products of a part order, and voidSheet takes the whole sheet bean rather
 * than an id.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.WarehousingSheetBean;

public interface StockOrderWarehousingPresenter extends Presenter<StockOrderWarehousingView> {

    void loadPage(long partTaskId, boolean isFisrt);

    void updateRemark(long partOrderId, String remark);

    void loadElectronicBill(long orderId);

    void loadDetail(long orderId);

    void voidSheet(WarehousingSheetBean bean);
}
