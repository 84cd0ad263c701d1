/*
 * Sends the product multiple-choice screen's server calls and reports the results back to the
 * attached fragment view. It turns either the selected products, or a search plus excluded
 * products, into batch update or batch order requests. Category and recommendation edits flow
 * prepareCategoryUpdate → buildBatchRequest → submitBatchUpdate → sendBatchRequest.
 * checkBatchUpdate first asks the server which products are affected before the same send. Every
 * call is registered with addDisposable, and most callbacks end by hiding the progress indicator.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.util.LongSparseArray;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CheckBatchUpdateProduct;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductMultipleChoicePresenter extends
    BasePresenter<ProductMultipleChoiceFragment> {

  @Inject SessionManager session;
  @Inject DataManager api;

  /**
   * The constructor is empty; session and api are filled in afterwards by the members injector, so
   * they are still null inside it.
   */
  @Inject
  public ProductMultipleChoicePresenter() {
  }

  /**
   * 提交批量更新云端的数据
   */
  private void submitBatchUpdate(BatchProductRequest request, int productCategoryType,
      int recommendSellStatus, List<BatchProductRequest.ProductCategoryLevelModel> levelIds) {
    view.setStatus(R.string.saving);
    request.updateType = productCategoryType;
    // Only type 8 carries category levels, and only 3 and 4 set recommendType, with 4 forcing 0.
    // Any other type sends just what buildBatchRequest put in. For example, type 3 with status 1
    // sends updateType 3 and recommendType 1.
    if (productCategoryType == 8) {
      request.categoryLevelIds = levelIds;
    } else if (productCategoryType == 3) {
      request.recommendType = recommendSellStatus;
    } else if (productCategoryType == 4) {
      request.recommendType = 0;
    }
    sendBatchRequest(productCategoryType, request);
  }

  /**
   * Reads the corp id from the SessionManager singleton rather than the injected field, and hands
   * the loaded string to the view's success card.
   */
  public void fetchProductText() {
    view.showError("");
    long corpId = SessionManager.getInstance().getSession().getCorpId();
    addDisposable(
        api.getCorporationManager().loadUpperLowerShareUrl(corpId, new Callback<String>() {
          @Override
          public void onError(Throwable error) {
            view.hideProgress();
          }

          @Override
          public void onSuccess(String result) {
            view.showSyncSuccessCard(result);
            view.hideProgress();
          }
        })
    );
  }

  /**
   * 调用批量下单接口
   */
  public void submitBatchOrder(ProductPageRequest searchProductRequest,
      LongSparseArray<Product> regionItems, boolean isRegion) {
    view.showError("");
    BatchOrderReq request = buildBatchOrderReq(searchProductRequest, regionItems, isRegion, false);

    addDisposable(
        api.getOrderManager().batchAddOrderCheck(request, new Callback<CommonResponse>() {
          @Override
          public void onError(Throwable error) {
            view.hideProgress();
            ApiException ex = ApiException.wrap(error);
            // Codes 210124 and 210129 show the server's message, 210128 shows a local hint with
            // true, and any other code only leaves the progress hidden.
            switch (ex.getCode()) {
              case 210124:
              case 210129:
                view.showAlert(ex.getMsg(), false);
                return;
              case 210128:
                view.showAlert(KpApp.getAppResources()
                    .getString(R.string.specification_of_product_hint), true);
                return;
              default:
                return;
            }
          }

          @Override
          public void onSuccess(CommonResponse result) {
            view.hideProgress();
            view.goBulkOrder(false);
          }
        })
    );
  }

  /**
   * Stamps the corp id on the request. A non-empty productIds list in the result makes the view
   * ask for confirmation with that same request; a null or empty list sends it straight away.
   */
  public void checkBatchUpdate(BatchProductRequest request) {
    view.showError("");
    request.corpId = SessionManager.getInstance().getSession().getCorpId();

    addDisposable(
        api.getProductManager().checkProductForBatch(request, new Callback<CheckBatchUpdateProduct>() {
          @Override
          public void onError(Throwable error) {
            view.hideProgress();
          }

          @Override
          public void onSuccess(CheckBatchUpdateProduct result) {
            List<Long> productIds = result.productIds;
            if (productIds != null && !productIds.isEmpty()) {
              view.hideProgress();
              view.showOpenBatchConfirm(request);
            } else {
              // Progress stays visible here and is hidden by sendBatchRequest's callbacks instead.
              sendDefaultBatch(request);
            }
          }
        })
    );
  }

  /**
   * 准备类目属性更新
   */
  public void prepareCategoryUpdate(int operationType, ProductPageRequest searchProductRequest,
      LongSparseArray<Product> regionItems,
      List<Category> categoryList, boolean isRegion, int recommendSellStatus) {

    // Stays null for every type but 8, so submitBatchUpdate leaves categoryLevelIds unset then.
    List<BatchProductRequest.ProductCategoryLevelModel> levelIds = null;
    if (operationType == 8) {
      levelIds = new ArrayList<>();
      for (Category category : categoryList) {
        BatchProductRequest.ProductCategoryLevelModel categoryLevelModel = new BatchProductRequest.ProductCategoryLevelModel();
        categoryLevelModel.categoryLevel = category.categoryLevel;
        // Level 1 fills only id1, and level 2 takes its parent as id1. Level 3 takes id1 from the
        // first comma-separated sourceIds entry, id2 from the parent and id3 from itself; for
        // example, sourceIds "5,9" with parent 9 and id 12 give 5, 9, 12. Any other level is added
        // with only categoryLevel set.
        if (category.categoryLevel == 1) {
          //一级
          categoryLevelModel.categoryId1 = category.categoryId;
        } else if (category.categoryLevel == 2) {
          categoryLevelModel.categoryId1 = category.parentId;
          categoryLevelModel.categoryId2 = category.categoryId;
        } else if (category.categoryLevel == 3) {
          // A null sourceIds or a non-numeric first entry throws. The category is then reported to
          // Bugly along with the corp id, the staff id and the whole list as JSON, and it is
          // skipped rather than added.
          try {
            String[] ids = category.sourceIds.split(",");
            if (ids.length > 0) {
              categoryLevelModel.categoryId1 = Long.parseLong(ids[0]);
            }
            categoryLevelModel.categoryId2 = category.parentId;
            categoryLevelModel.categoryId3 = category.categoryId;
          } catch (Exception e) {
            CrashReport.postCatchedException(e);
            String error = "cropId:" + session.getSession().getCorpId() + ",staffId:" + session
                .getStaffRead().getStaffId() + ":" + JsonHelper.getInstance().toJson(categoryList);
            CrashReport.postCatchedException(new Throwable(error));

            continue;
          }
        }
        levelIds.add(categoryLevelModel);
      }
    }

    BatchProductRequest request = buildBatchRequest(regionItems, isRegion, searchProductRequest);
    submitBatchUpdate(request, operationType, recommendSellStatus, levelIds);
  }

  /**
   * Gathers product ids in LongSparseArray order. When isRegion is false (region 0), these ids are
   * the products to update. When it is true (region 2), the search defines the set and the ids
   * become exclusions; for example, two selections then give excludeProductIds of both.
   */
  public BatchProductRequest buildBatchRequest(LongSparseArray<Product> regionItems,
      boolean isRegion, ProductPageRequest searchProductRequest) {
    int region = isRegion ? 2 : 0;
    List<Long> ids = new ArrayList<>();
    for (int i = 0, len = regionItems.size(); i < len; i++) {
      ids.add(regionItems.valueAt(i).productId);
    }

    BatchProductRequest request = new BatchProductRequest();
    request.region = region;
    if (searchProductRequest != null) {
      request.combineType = searchProductRequest.combineType;
    }

    if (region == 0) {
      request.productIds = ids;
    } else {
      request.searchProductRequest = searchProductRequest;
      request.excludeProductIds = ids;
    }

    return request;
  }

  public BatchOrderReq buildBatchOrderReq(ProductPageRequest searchProductRequest,
      LongSparseArray<Product> regionItems, boolean isRegion, boolean ignoreMoreSpecProduct) {
    ProductPageRequest copyRequest = SerializeUtil.deepCopy(searchProductRequest);
    BatchOrderReq request = new BatchOrderReq();
    request.cartId = api.getOrderManager().getCart().cartId;
    request.corpId = KpApp.getAppComponent().getSessionManager().getSession().getCorpId();
    request.searchProductEsReq = copyRequest;
    request.customerId = copyRequest.customerId;
    request.ignoreMoreSpecProduct = ignoreMoreSpecProduct;

    List<Long> ids = new ArrayList<>();
    for (int i = 0, len = regionItems.size(); i < len; i++) {
      ids.add(regionItems.valueAt(i).productId);
    }
    request.ids = ids;

    // Unlike buildBatchRequest, the region here is 1 rather than 2, and the ids always go in ids.
    request.region = isRegion ? 1 : 0;
    return request;
  }

  /**
   * On success the view gets productCategoryType, which is 0 when the call comes from
   * sendDefaultBatch; errors only hide progress.
   */
  public void sendBatchRequest(int productCategoryType, BatchProductRequest request) {
    addDisposable(
        api.getProductManager().batchUpdateProducts(request, new Callback<VoidResp>() {
          @Override
          public void onError(Throwable error) {
            view.hideProgress();
          }

          @Override
          public void onSuccess(VoidResp result) {
            view.hideProgress();
            view.onSaveDone(productCategoryType, true);
          }
        })
    );
  }

  public void sendDefaultBatch(BatchProductRequest request) {
    sendBatchRequest(0, request);
  }
}
