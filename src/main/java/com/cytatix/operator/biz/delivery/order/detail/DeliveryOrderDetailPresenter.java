/*
 * Drives a delivery order detail screen: it loads one order, pages through the order's product
 * lines, and obsoletes the order, sending each result back to the attached view. Every network
 * call goes through the delivery manager with a callback, and its disposable is tracked with
 * addDisposable. Product paging shares one lazily built pager and one request object across all
 * calls. The view option registered on that pager is removed in onDestroy.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.DeliveryOrderDetailPageRequest;
import com.branovo.operator.R;

import javax.inject.Inject;

public class DeliveryOrderDetailPresenter
    extends BasePresenter<DeliveryOrderDetailActivity> {

  @Inject
  DataManager dataManager;

  private PageLoader<DvyProductExtend> pager;
  private PageState loadTask;
  private DeliveryOrderDetailPageRequest requestParams;

  @Inject
  public DeliveryOrderDetailPresenter() {
  }

  /**
   * Hides progress first. Codes 210103 and 400012 show the server's message, and 400013 shows a
   * local string formatted with the order's warehouse name. Any other code ends with the progress
   * hidden and no dialog.
   */
  private void handleOrderError(final DeliveryOrder order, Throwable e) {
    view.hideProgress();
    ApiException exception = ApiException.wrap(e);
    switch (exception.getCode()) {
      case 210103:
      case 400012:
        view.showErrorDialog(exception.getMsg());
        break;
      case 400013:
        view.showErrorDialog(String.format(
            view.getString(R.string.obsolete_delivery_order_error), order.warehouseName));
        break;
      default:
        break;
    }
  }

  /**
   * On failure the page is closed rather than left half-filled; on success the order is bound to
   * the view.
   */
  public void loadOrderDetail(long dvyOrderId) {
    view.setStatus(R.string.loading);
    addDisposable(
        dataManager.getDeliveryManager().getDeliveryOrder(dvyOrderId, new Callback<DeliveryOrder>() {
          @Override
          public void onError(Throwable e) {
            view.hideProgress();
            view.closePage();
          }

          @Override
          public void onSuccess(DeliveryOrder result) {
            view.hideProgress();
            view.bindDeliveryOrder(result);
          }
        }));
  }

  public void loadProducts(long orderId, boolean refresh) {
    // The first call builds the pager, the request and the view option. Later calls reuse them, so
    // the callback registered here serves every refresh and next-page load that follows.
    if (pager == null) {
      pager = dataManager.getDeliveryManager().getDeliveryOrderDetailPager();
      requestParams = new DeliveryOrderDetailPageRequest();
      loadTask = pager.addViewOption(requestParams, new Callback<PageState<DvyProductExtend>>() {
        @Override
        public void onError(Throwable e) {
          view.finishRefresh();
        }

        @Override
        public void onSuccess(PageState<DvyProductExtend> datas) {
          view.showProducts(datas.items, datas.hasMore());
        }
      });
    }

    // This must be set before refreshTop or loadNextPage so the request carries the current order.
    requestParams.orderId = orderId;
    // refresh reloads from the first page; otherwise the next page is appended.
    if (refresh) {
      addDisposable(pager.refreshTop());
    } else {
      addDisposable(pager.loadNextPage());
    }
  }

  /**
   * A null order is ignored. The order is obsoleted using its sysVersion and id, and on success
   * the detail is reloaded so the view shows the order's new state.
   */
  public void saveOrder(final DeliveryOrder order) {
    if (order == null) {
      return;
    }

    view.setStatus(R.string.saving);
    addDisposable(dataManager.getDeliveryManager()
        .obsoleteDeliveryOrder(order.sysVersion, order.dvyOrderId, new Callback<ApiVoidResp>() {
          @Override
          public void onError(Throwable e) {
            handleOrderError(order, e);
          }

          @Override
          public void onSuccess(ApiVoidResp result) {
            loadOrderDetail(order.dvyOrderId);
          }
        }));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // loadTask is set only after loadProducts has run, so this skips presenters that never paged
    // products.
    if (loadTask != null) {
      pager.removeViewOption(loadTask);
    }
  }
}
