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
 * validation results, pay types, deletion, revoke, remark updates, obsoleting, product pages,
 * audit and the electronic bill.
 */
public interface StockOrderDetailView extends BaseView {

    void showOrder(StockOrder order);

    void showValidateResult(ValidateResult validateResult);

    void showCheckResult(CheckStockOrderResp resp);

    void showPayTypes(List<PayType> payTypes);

    void showOrderDeleted();

    void showOrderRevoked();

    void showRemark(String remark);

    void showOrderNo(String no);

    void showRemarkUpdated(String remark);

    void showOrderObsoleted();

    void showProducts(List<ProductExtend> stockOrderProductGroups, boolean isLoadMore, int totalCount);

    void showOrderAudited();

    void showElectronicBill(ElectronicBillResp resp);
}
