/*
 * Runs the two network calls behind the refund screen: submitRefund through StockManager and
 * loadPayTypes through CorporationManager. Each call returns a Disposable that is added to the
 * presenter's disposables, and its callback hides progress before passing the outcome to the view.
 * Refund failures go to handleError, which turns known server codes into dialogs or a toast.
 */
package com.cytatix.operator.biz.stockorder.orderrefund;

import androidx.annotation.NonNull;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.RefundStockOrderReq;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.view.RxDisposableKt;
import com.branovo.operator.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public final class StockOrderRefundPresenterImpl extends BasePresenter<StockOrderRefundView> implements StockOrderRefundPresenter {
  private final StockManager stockManager;
  private final CorporationManager corporationManager;

  @Inject
  public StockOrderRefundPresenterImpl(CorporationManager corporationManager, StockManager stockManager) {
    this.corporationManager = corporationManager;
    this.stockManager = stockManager;
  }

  /**
   * Copies the arguments into a RefundStockOrderReq one to one. On success the view's
   * showSaveSuccess closes the screen with RESULT_OK.
   */
  @Override
  public void submitRefund(long stockOrderId, double payAmount, long payTypeId, @NonNull String payTypeName,
                           @NonNull String payRemark, long sysVersion) {
    view.showError("");
    RefundStockOrderReq req = new RefundStockOrderReq();
    req.orderId = stockOrderId;
    req.amount = payAmount;
    req.payTypeId = payTypeId;
    req.payTypeName = payTypeName;
    req.payRemark = payRemark;
    req.sysVersion = sysVersion;
    Disposable submitRefund = stockManager.refundStockOrder(req, new Callback<ApiVoidResp>() {
      @Override
      public void onError(@NonNull Throwable e) {
        view.hideProgress();
        handleError(e);
      }

      @Override
      public void onSuccess(ApiVoidResp resp) {
        view.hideProgress();
        view.showSaveSuccess();
      }
    });
    // Collected with the presenter's other disposables rather than kept in a field.
    RxDisposableKt.addTo(submitRefund, getDisposables());
  }

  /**
   * Errors stop after hiding progress, which leaves the activity without a pay-type dialog, so its
   * next tap retries.
   */
  @Override
  public void loadPayTypes() {
    view.showError("");
    Disposable loadPayType = corporationManager.loadPayTypes(true, new Callback<List<PayType>>() {
      @Override
      public void onError(@NonNull Throwable e) {
        view.hideProgress();
      }

      @Override
      public void onSuccess(@NonNull List<PayType> response) {
        view.hideProgress();
        view.showPayTypes(response);
      }

    });
    RxDisposableKt.addTo(loadPayType, getDisposables());
  }

  /**
   * Wraps any throwable as an ApiException and acts on its code. Version-expiry and order-state
   * codes open dialogs, insufficient balance shows a toast, and any other code shows nothing.
   */
  public void handleError(@NonNull Throwable throwable) {
    ApiException e = ApiException.wrap(throwable);
    switch (e.getCode()) {
      case 100005:
        view.showVersionExpiredDialog();
        break;
      case 380006:
        view.showErrorDialog(R.string.order_is_obsoleted);
        break;
      case 380015:
        ToastUtils.showShortToastRes(R.string.balance_not_enough);
        break;
      case 380008:
        view.showErrorDialog(R.string.order_is_editing);
        break;
      case 380018:
        view.showErrorDialog(R.string.order_lock_for_pay);
      default:
        break;
    }
  }
}
