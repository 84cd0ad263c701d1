/*
 * Sends the fragment's batch requests to the order manager and turns the replies into screen
 * changes. Delete shows a saving status, and on success the fragment's save handler closes the
 * screen. A quantity update first asks the server to start a batch and only then opens
 * BulkOrderActivity with the same request. Each call is registered through addDisposable, and each
 * callback hides progress before it acts.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect;

import androidx.fragment.app.Fragment;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.BatchUpdateSaleProductListReq;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.branovo.operator.R;

public class ShoppingCartMultipleSelectPresenter extends BasePresenter<ShoppingCartMultipleSelectFragment> {

  /**
   * On failure only one specific error code produces a dialog; any other error just hides
   * progress.
   */
  public void batchDelete(BatchUpdateSaleProductListReq request) {
    view.setStatus(R.string.saving);
    addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().batchUpdateCartProduct(request,
        new Callback<CommonResponse>() {
          @Override
          public void onError(Throwable e) {
            view.hideProgress();
            ApiException exception = ApiException.wrap(e);
            if (exception.getCode() == 210111) {
              view.showUpdateErrorDialog(exception.getMsg(), false,null);
            }
          }

          @Override
          public void onSuccess(CommonResponse commonResponse) {
            view.hideProgress();
            view.onSaveSuccess();
          }
        }));
  }

  /**
   * fragment is the launcher for BulkOrderActivity; request is reused on success and is passed to
   * the ignorable dialog for one code, so the user can go on with ignoreMoreSpecProduct set.
   */
  public void batchUpdateQty(Fragment fragment, final BatchUpdateSaleProductListReq request) {
    view.showError("");
    addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().startBatchUpdate(request,
        new Callback<CommonResponse>() {
          @Override
          public void onSuccess(CommonResponse response) {
            view.hideProgress();
            BulkOrderActivity.startWithCartAndQty(fragment, request, true, true);
          }

          @Override
          public void onError(Throwable throwable) {
            view.hideProgress();
            ApiException apiException = ApiException.wrap(throwable);
            // One code counts as ignorable and gets a fixed hint with the request attached; three
            // others show the server message as a plain notice; any other code shows nothing.
            switch (apiException.getCode()) {
              case 210123:
                view.showUpdateErrorDialog(KpApp.getAppResources().getString(
                        R.string.specification_of_product_hint1), true,request);
                break;
              case 210124:
              case 210125:
              case 210126:
                view.showUpdateErrorDialog(apiException.getMsg(), false,null);
                break;
            }
          }
        }));
  }

}
