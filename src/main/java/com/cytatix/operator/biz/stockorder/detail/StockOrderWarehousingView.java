/*
 * Callbacks that StockOrderWarehousingPresenterImpl uses to update the screen. showPage gets each
 * product page with a flag that is true only for page 1, and showSheet gets a fetched sheet or one
 * just voided in place. dismissLoading ends loading after page, remark and detail requests.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;

import java.util.List;

public interface StockOrderWarehousingView extends BaseView {

    void showPage(List<StockPartTaskProductExtend> stockPartTaskProductExtends, boolean isFisrt);

    void showRemark(String remark);

    void showElectronicBill(ElectronicBillResp resp);

    void showSheet(WarehousingSheetBean bean);

    void dismissLoading();
}
