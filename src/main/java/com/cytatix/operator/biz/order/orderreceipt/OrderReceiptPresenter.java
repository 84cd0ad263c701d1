/*
 * Presenter for the order receipt screen. It reaches the order and corporation managers through
 * the app component, registers each request with addDisposable, and reports results back to
 * OrderReceiptActivity. The receipt flow runs validateOrder to check the order lock, then
 * saveOrder to post the finance record. Failures of both go through handleError, which maps API
 * error codes to a dialog, a toast or a version-expired prompt. loadTradeCollect and loadPayTypes
 * fetch supporting data for the screen.
 */
package com.cytatix.operator.biz.order.orderreceipt;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;

import java.util.List;

public class OrderReceiptPresenter extends BasePresenter<OrderReceiptActivity> {

  public void validateOrder(long orderId, int sysVersion, final OrderFinanceReq receivedInfo) {
    view.showError("");
    addDisposable(KpApp.getAppComponent()
        .getDataManager()
        .getOrderManager()
        .checkOrderLock(orderId, sysVersion, 1, new Callback<ValidateResult>() {
          @Override
          public void onSuccess(ValidateResult validateResult) {
            view.hideProgress();
            // The check passes only when the returned message is empty. For example, a null or
            // empty msg gives true, while any text gives false; in both cases the message is
            // passed on with the pending receivedInfo.
            view.handleCreateReceipt(TextUtils.isEmpty(validateResult.msg), validateResult.msg, receivedInfo);
          }

          @Override
          public void onError(Throwable throwable) {
            view.hideProgress();
            handleError(throwable);
          }
        }));
  }

  /**
   * ApiException.wrap turns any throwable into an ApiException so its code can be switched on;
   * codes not listed reach default and show nothing.
   */
  public void handleError(Throwable throwable) {
    ApiException e = ApiException.wrap(throwable);
    switch (e.getCode()) {
      case 210028:
      case 210029:
      case 210045:
      case 210103:
      case 210104:
        view.showErrorDialog(e.getMsg());
        break;
      case 210100:
        view.showToast(e.getMsg());
        break;
      case 100005:
        view.showVersionExpiredDialog();
        break;
      default:
        break;
    }
  }

  public void loadTradeCollect(long customerId) {
    view.showError("");
    addDisposable(KpApp.getAppComponent()
        .getDataManager()
        .getCorporationManager()
        .loadCustomerTrade(customerId, new Callback<CustomerTradeCollect>() {
          @Override
          public void onSuccess(CustomerTradeCollect tradeCollect) {
            view.hideProgress();
            view.onCustomerTradeLoaded(tradeCollect);
          }

          @Override
          public void onError(Throwable throwable) {
            view.hideProgress();
            // A failed trade lookup closes the screen instead of showing an error.
            view.goBack();
          }
        }));
  }

  public void saveOrder(Long orderId, String remark, int entrySource, long grossVersion,
      OrderFinanceReq orderReceivedInfo, boolean printOrder) {
    view.showError("");
    addDisposable(KpApp.getAppComponent()
        .getDataManager()
        .getOrderManager()
        .addOrderFinance(orderId, remark, entrySource, grossVersion, orderReceivedInfo, printOrder,
            new Callback<Order>() {
              @Override
              public void onSuccess(Order order) {
                view.hideProgress();
                // The view's selectedPayType is saved locally only after the server accepts the
                // record, so a failed save leaves the stored choice as it was.
                LocalManager.getInstance()
                    .saveObjectWithScope("local.order.receipt.type",
                        view.selectedPayType, false);
                view.onReceiptSuccess(orderReceivedInfo);
              }

              @Override
              public void onError(Throwable throwable) {
                view.hideProgress();
                handleError(throwable);
              }
            }));
  }

  public void loadPayTypes() {
    // Unlike the other requests, this one calls neither showError nor hideProgress, and only a
    // successful result reaches the view.
    addDisposable(KpApp.getAppComponent()
        .getDataManager()
        .getCorporationManager()
        .loadPayTypes(true, new Callback<List<PayType>>() {
          @Override
          public void onSuccess(List<PayType> payTypes) {
            view.onPayTypesLoaded(payTypes);
          }

          @Override
          public void onError(Throwable throwable) {

          }
        }));
  }
}
