/*
 * Mediates a customer recharge screen's calls to the data managers. refund posts a customer
 * finance request; on success it records the remark in recent history and the pay type under
 * scoped local keys, then tells the view. handleRefundError passes one server error code on to the
 * view. loadTradeCollect fetches the customer's trade summary and leaves the screen if that fails.
 * loadStores makes the first cached store the default, and loadPayTypes passes the fetched pay
 * types to the view. Each asynchronous call is registered through addDisposable.
 */
package com.cytatix.operator.biz.customer.receipt;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

public class CustomerRechargePresenter extends BasePresenter<CustomerRechargeActivity> {

  public void refund(final AddCustomerFinanceRequest request) {
    view.showError("");
    addDisposable(KpApp.getAppComponent().getDataManager().getFinanceManager().addCustomerFinance(request, new Callback<VoidResp>() {
      @Override
      public void onError(Throwable error) {
        view.hideProgress();
        handleRefundError(error);
      }

      @Override
      public void onSuccess(VoidResp data) {
        view.hideProgress();
        // 保存备注历史
        if (!TextUtils.isEmpty(request.remark)) {
          // Only a non-empty remark goes into the recent list, so blank submissions add no empty
          // history entries.
          LocalManager.getInstance().addRecent("local.customer.receipt.recharge_remark", request.remark, false);
        }
        // 保存收款方式
        LocalManager.getInstance().saveObjectWithScope("local.customer.receipt.recharge_type", view.payType, false);
        // The pay type is saved before the view is notified, so anything the view does next
        // already sees the stored value.
        view.onRechargeSuccess(request);
      }
    }));
  }

  public void handleRefundError(Throwable error) {
    ApiException e = ApiException.wrap(error);
    // Any throwable is wrapped into an ApiException so its code can be read. Every code except the
    // one below is ignored, and the view keeps only the already hidden progress.
    switch (e.getCode()) {
      case 100005:// 版本到期
        view.onVersionExpired();
        break;
      default:
    }
  }


  public void loadTradeCollect(long customerId) {
    view.showError("");
    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadCustomerTrade(customerId, new Callback<CustomerTradeCollect>() {
      @Override
      public void onError(Throwable error) {
        view.hideProgress();
        // A failed trade summary load closes the screen instead of leaving it without balances.
        view.goBack();
      }

      @Override
      public void onSuccess(CustomerTradeCollect data) {
        view.hideProgress();
        view.showTradeCollect(data);
      }
    }));
  }

  public void loadStores() {
    Store defaultStore = null;
    List<Store> stores = KpApp.getAppComponent().getDataManager().getCorporationManager().getStores();
    // The first cached store is marked selected and becomes the default. With an empty list the
    // view gets a null default. The list itself must not be null, since isEmpty is called on it.
    if (!stores.isEmpty()) {
      defaultStore = stores.get(0);
      defaultStore.setSelected(true);
    }
    view.showStores(stores, defaultStore);
  }


  public void loadPayTypes() {
    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().getPayTypes(true, new Callback<List<PayType>>() {
      @Override
      public void onError(Throwable error) {

      }

      @Override
      public void onSuccess(List<PayType> data) {
        view.onPayTypesLoaded(data);
      }
    }));
  }
}
