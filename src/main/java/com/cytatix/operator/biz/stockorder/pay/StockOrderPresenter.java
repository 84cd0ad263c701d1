/*
 * Runs the remote work for the stock-order pay page and reports results back to
 * StockOrderPayActivity. Loading the supplier trade summary chains into loading pay types, and a
 * failure of either load closes the page. A successful submit saves the chosen pay type under the
 * key the activity restores from, then tells the page. A failed submit has its error code mapped
 * to a dialog or toast. Each call's subscription goes through addDisposable.
 */
package com.cytatix.operator.biz.stockorder.pay;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddStockOrderFinanceRequest;
import com.cytatix.operator.remote.model.response.AddStockOrderResp;
import com.branovo.operator.R;

import java.util.List;

public class StockOrderPresenter extends BasePresenter<StockOrderPayActivity> {

    /**
     * Pay types are loaded only after the summary arrives, and that second load hides the progress
     * when it finishes.
     */
    public void loadSupplierTrade(long supplierId) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().getSupplierTradeCollect(supplierId,
                new Callback<SupplierTradeCollect>() {
                    @Override
                    public void onSuccess(SupplierTradeCollect data) {
                        view.showSupplierTrade(data);
                        loadPayTypes();
                    }

                    @Override
                    public void onError(Throwable error) {
                        view.hideProgress();
                        view.exitPage();
                    }
                }));
    }

    public void submitFinance(AddStockOrderFinanceRequest request) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getStockManager().addStockOrderFinance(request,
                new Callback<AddStockOrderResp>() {
                    @Override
                    public void onSuccess(AddStockOrderResp data) {
                        view.hideProgress();
                        // Must match KEY_PRODUCT_SELECTED_PAY_TYPE in the activity, or the saved
                        // choice won't be restored.
                        LocalManager.getInstance().saveObjectWithScope("local.stock_order.pay.type",
                                view.payType,
                                false);
                        view.onReceiptSuccess();
                    }

                    @Override
                    public void onError(Throwable error) {
                        view.hideProgress();
                        handleSubmitError(error);
                    }
                }));
    }

    public void loadPayTypes() {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().getPayTypes(true,
                new Callback<List<PayType>>() {
                    @Override
                    public void onSuccess(List<PayType> data) {
                        view.hideProgress();
                        view.onPayTypesLoaded(data);
                    }

                    @Override
                    public void onError(Throwable error) {
                        view.hideProgress();
                        view.exitPage();
                    }
                }));
    }

    /**
     * 100005 shows the blocking version-expired dialog. 380006, 380008 and 380018 each show an
     * error dialog for a voided order, an order being edited or an order locked for payment.
     * 380015 shows a toast that the balance is too low to deduct. Any other code shows no message.
     */
    public void handleSubmitError(Throwable error) {
        switch (ApiException.wrap(error).getCode()) {
            case 100005:
                view.showVersionExpiredDialog();
                break;

            //订单已作废。
            case 380006:
                view.showErrorDialog(view.getString(R.string.order_is_obsoleted));
                break;

            //采购单：已在编辑中
            case 380008:
                view.showErrorDialog(view.getString(R.string.order_is_editing));
                break;
            case 380018:
                view.showErrorDialog(view.getString(R.string.order_lock_for_pay));
                break;

            //供应商余额不足，不能操作余额抵扣
            case 380015:
                view.showToastRes(R.string.balance_not_enough);
                break;

            default:
                break;
        }
    }
}
