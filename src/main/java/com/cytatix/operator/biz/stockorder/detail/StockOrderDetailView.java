package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;

import java.util.List;

/**
 * Callbacks for StockOrderDetailPresenter, one for each result: the loaded order, the check and
 * validation results, pay types, product pages, the electronic bill, editing, obsoleting and the
 * error dialogs.
 */
public interface StockOrderDetailView extends BaseView {

    void showOrder(StockOrder order);

    void showValidateResult(ValidateResult validateResult);

    void showCheckResult(CheckStockOrderResp resp);

    void showPayTypes(List<PayType> payTypes);

    void showProducts(List<ProductExtend> stockOrderProductGroups, boolean isLoadMore, int totalCount);

    void showElectronicBill(ElectronicBillResp resp);

    void closePage();

    void goBack();

    void startEdit();

    void showForceEditDialog(String msg);

    void showOrderObsoletedDialog();

    void showHintDialog(String msg);

    void showConfirmDialog(String msg);
}
