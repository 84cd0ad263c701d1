/*
 * Presenter for the supplier clear-debt screen. It loads pay types and then the supplier's trade
 * summary, pages debt orders, and submits clear-debt requests, reporting each result to
 * ClearSupplierDebtActivity. Each request's subscription is registered through addDisposable. The
 * debt-order loader and its view option are created on the first loadDebtOrders call and then
 * reused, and the isLoadMore field is shared with that long-lived callback. onDestroy unregisters
 * the option.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.common.date.DateRange;
import com.cytatix.operator.common.date.DateRangeFactory;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.request.DebtOrderPageRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.branovo.operator.R;

import java.util.List;

public class ClearSupplierDebtPresenter extends BasePresenter<ClearSupplierDebtActivity> {

  /**
   * Flag from the most recent loadDebtOrders call, read by the callback when a page arrives.
   */
  private boolean isLoadMore;
  private PageState<DebtOrder> debtOrderPage;
  private PageLoader<DebtOrder> debtOrderLoader;

  /**
   * Handled the same way as clearDebt, but sent through a different stock-manager call; both route
   * failures to handleClearError.
   */
  public void submitClearDebt(ClearDebtOrderRequest request) {
    view.showError("");
    addDisposable(KpApp.getAppComponent().getDataManager().getStockManager().clearDebtStockOrderPat(request,
            new Callback<VoidResp>() {
              @Override
              public void onError(Throwable t) {
                view.hideProgress();
                handleClearError(t);
              }

              @Override
              public void onSuccess(VoidResp data) {
                view.hideProgress();
                view.onClearSuccess();
              }
            }));
  }

  public void clearDebt(ClearDebtOrderRequest request) {
    view.showError("");
    addDisposable(KpApp.getAppComponent().getDataManager().getStockManager().clearDebtStockOrder(request,
            new Callback<VoidResp>() {
              @Override
              public void onError(Throwable t) {
                view.hideProgress();
                handleClearError(t);
              }

              @Override
              public void onSuccess(VoidResp data) {
                view.hideProgress();
                view.onClearSuccess();
              }
            }));
  }

  /**
   * A failure closes the page through finishPage instead of showing an error.
   */
  public void loadSupplierTradeCollect(long supplierId) {
    view.showError("");
    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().getSupplierTradeCollect(supplierId, new Callback<SupplierTradeCollect>() {
      @Override
      public void onError(Throwable t) {
        view.hideProgress();
        view.finishPage();
      }

      @Override
      public void onSuccess(SupplierTradeCollect data) {
        view.hideProgress();
        view.onTradeCollectLoaded(data);
      }
    }));
  }


  public void loadDebtOrders(boolean isLoadMore, DebtOrderPageRequest request) {
    view.showError("");
    this.isLoadMore = isLoadMore;
    // The loader and callback are created once, so only the request from the first call is
    // registered; requests passed on later calls are ignored.
    if (debtOrderLoader == null) {
      debtOrderLoader = KpApp.getAppComponent().getDataManager().getStockManager().getDebtOrders();
      debtOrderPage = debtOrderLoader.addViewOption(request, new Callback<PageState<DebtOrder>>() {
        @Override
        public void onError(Throwable t) {
          view.hideProgress();
          view.finishRefreshing();
        }

        @Override
        public void onSuccess(PageState<DebtOrder> page) {
          view.hideProgress();
          view.onOrdersLoaded(page.items, page.hasMore(), ClearSupplierDebtPresenter.this.isLoadMore);
        }
      });
    }

    if (isLoadMore) {
      view.showError("");
      this.addDisposable(debtOrderLoader.refreshTop());
    } else {
      this.addDisposable(debtOrderLoader.loadNextPage());
    }
  }

  /**
   * Runs the chain pay types, then trade summary; supplierId is used only for the second call,
   * whose callback hides the progress.
   */
  public void loadPayTypes(long supplierId) {
    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().getPayTypes(true,
            new Callback<List<PayType>>() {

              @Override
              public void onError(Throwable t) {
                view.hideProgress();
                view.finishPage();
              }

              @Override
              public void onSuccess(List<PayType> payTypes) {
                view.onPayTypesLoaded(payTypes);
                loadSupplierTradeCollect(supplierId);
              }
            }));
  }

  public List<DateRange> getDateOptions() {
    return DateRangeFactory.createPresetRanges(2, 3, 4, 5, 6, 18, 8, 12);
  }

  /**
   * The error is wrapped to read its code; 380008 and 380018 both open the lock dialog, and any
   * code not listed gets no handling here.
   */
  public void handleClearError(Throwable t) {
    switch (ApiException.wrap(t).getCode()) {
      case 100005:
        view.showDataOutDialog();
        break;
      case 380008:
      case 380018:
        view.showLockDialog();
        break;
      case 380015:
        view.showToastRes(R.string.balance_not_enough);
        break;
    }
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers a screen where loadDebtOrders never ran; removing the option stops the
    // loader from delivering pages to this presenter.
    if (debtOrderPage != null) {
      debtOrderLoader.removeViewOption(debtOrderPage);
    }
  }
}
