/*
 * Runs the bulk-order screen's save actions. Each action starts an asynchronous call on one of two
 * lazily created services and hands the returned handle to addDisposable. The callbacks then
 * report to the view by hiding progress, signalling success or showing a server message. Price and
 * batch saves go through offlineService, while batch orders and cart updates go through
 * commonService. The class also derives price type ids from the product setting, and
 * getEnabledPriceTypes records the default choice for getSelectedPriceTypeId.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.BatchUpdateSaleProductListReq;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.OfflineModifySaleProductPriceReq;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.branovo.operator.R;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BulkOrderPresenter extends BasePresenter<BulkOrderActivity> {

  /**
   * Each service is created on its first get() and the same instance is returned on every later
   * call.
   */
  @Inject
  Lazy<OrderManager> commonService;
  @Inject
  Lazy<OfflineOrderManager> offlineService;

  /**
   * Stays 0 until getEnabledPriceTypes runs, and after that holds the id of the first enabled
   * type.
   */
  private long selectedPriceTypeId;

  @Inject
  BulkOrderPresenter() {
  }

  /**
   * Passes the id list and the amount to changeQuantitiesAsync, and tells the view onSaveSuccess
   * when the service reports success.
   */
  public void updatePrices(List<String> productIdList,
      double discountAmount) {
    addDisposable(offlineService.get().changeQuantitiesAsync(productIdList,
        discountAmount, new Callback<VoidResp>() {
          @Override
          public void onSuccess(VoidResp result) {
            view.onSaveSuccess();
          }

          @Override
          public void onError(Throwable t) {
          }
        }));
  }

  public void modifySalePrice(OfflineModifySaleProductPriceReq request) {
    addDisposable(offlineService.get().modifyProductPricesAsync(request,
        new Callback<VoidResp>() {
          @Override
          public void onSuccess(VoidResp result) {
            view.onSaveSuccess();
          }

          @Override
          public void onError(Throwable t) {
          }
        }));
  }

  /**
   * Saves the batch through the offline service. Progress is hidden on either outcome, but only a
   * success also calls onSaveSuccess.
   */
  public void saveBatchOrder(BatchOrderReq request) {
    view.showError("");
    addDisposable(offlineService.get().addProductsBatchAsync(
        request,
        new Callback<VoidResp>() {
          @Override
          public void onError(Throwable e) {
            view.hideProgress();
          }

          @Override
          public void onSuccess(VoidResp result) {
            view.hideProgress();
            view.onSaveSuccess();
          }
        }));
  }

  /**
   * Sets a saving status and sends the batch order to the common service. On failure, the error is
   * wrapped in an ApiException so that its code and message can be read.
   */
  public void createBatchOrder(BatchOrderReq request) {
    view.setStatus(R.string.saving);
    addDisposable(commonService.get().batchAddOrder(
        request, new Callback<CommonResponse>() {

          @Override
          public void onSuccess(CommonResponse result) {
            view.hideProgress();
            view.onSaveSuccess();
          }

          @Override
          public void onError(Throwable e) {
            view.hideProgress();

            ApiException apiException = ApiException.wrap(e);
            // Server error codes whose message is shown in a dialog
            switch (apiException.getCode()) {
              case 210108:
              case 210124:
              case 210128:
              case 210129:
                view.showMessageDialog(apiException.getMsg(), true);
                break;
              default:
                break;
            }
          }
        }));
  }

  /**
   * Follows the same flow as createBatchOrder, but calls batchUpdateCartProduct and checks its own
   * set of error codes.
   */
  public void updateSaleProducts(BatchUpdateSaleProductListReq request) {
    view.setStatus(R.string.saving);
    addDisposable(commonService.get().batchUpdateCartProduct(request,
        new Callback<CommonResponse>() {
          @Override
          public void onSuccess(CommonResponse result) {
            view.hideProgress();
            view.onSaveSuccess();
          }

          @Override
          public void onError(Throwable e) {
            view.hideProgress();

            ApiException apiException = ApiException.wrap(e);
            // Server error codes whose message is shown in a dialog
            switch (apiException.getCode()) {
              case 210123:
              case 210124:
              case 210125:
              case 210126:
                view.showMessageDialog(apiException.getMsg(), false);
                break;
              default:
                break;
            }
          }
        }));
  }

  public long getSelectedPriceTypeId() {
    return selectedPriceTypeId;
  }

  /**
   * Maps the current price index to an id. With three price types, index 1 yields the second
   * entry's id, and index 3 or more yields -1. A negative index is not checked and makes get
   * throw.
   */
  public long getCurrentPriceTypeId() {
    ProductSetting setting = CorpDataUtils.getProductSetting();
    List<ProductSetting.PriceType> priceTypeList = setting.priceTypeList;
    int priceIndex = ProductHelper.getCurrentPriceIndex();
    return priceIndex < priceTypeList.size() ? priceTypeList.get(priceIndex).priceTypeId : -1;
  }

  /**
   * Does the same lookup using the offline price index, which is requested with a null argument.
   */
  public long getStoredPriceTypeId() {
    ProductSetting setting = CorpDataUtils.getProductSetting();
    List<ProductSetting.PriceType> priceTypeList = setting.priceTypeList;
    int priceIndex = ProductHelper.getOfflinePriceIndex(null);
    return priceIndex < priceTypeList.size() ? priceTypeList.get(priceIndex).priceTypeId : -1;
  }

  /**
   * Collects the types with priceTypeStatus true in setting order and clears each one's selected
   * flag. It then marks the first as selected and stores its id in selectedPriceTypeId. At least
   * one type must be enabled, or get(0) throws IndexOutOfBoundsException.
   */
  public List<ProductSetting.PriceType> getEnabledPriceTypes() {
    List<ProductSetting.PriceType> enabledList = new ArrayList<>();
    ProductSetting setting = CorpDataUtils.getProductSetting();
    List<ProductSetting.PriceType> priceTypeList = setting.priceTypeList;
    for (int i = 0; i < priceTypeList.size(); i++) {
      ProductSetting.PriceType priceType = priceTypeList.get(i);
      if (priceType.priceTypeStatus) {
        priceType.setSelected(false);
        enabledList.add(priceType);
      }
    }
    enabledList.get(0).setSelected(true);
    selectedPriceTypeId = enabledList.get(0).priceTypeId;
    return enabledList;
  }
}
