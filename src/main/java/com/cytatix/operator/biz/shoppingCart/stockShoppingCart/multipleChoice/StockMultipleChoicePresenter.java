/*
 * Turns the fragment's batch action into a BatchStockProductRequest, sends it through the stock
 * manager and reports the outcome back to the view. On success, a null quantity makes the view ask
 * for a quantity. A non-null quantity means the operation is complete, and the view saves and
 * leaves.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.BatchStockProductRequest;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.ApiException;

import java.util.List;

public class StockMultipleChoicePresenter extends BasePresenter<StockMultipleChoiceFragment> {

    private BatchStockProductRequest buildRequest(int type, int region, List<Long> excludeIds, List<Long> ids, Double quantity, String content, Category category) {
        BatchStockProductRequest request = new BatchStockProductRequest();
        // The corporation and cart ids come from the app component when the call is made, not from
        // the view.
        request.corpId = KpApp.getAppComponent().getCorporationManager().getCorpId();
        request.cartId = KpApp.getAppComponent().getDataManager().getStockManager().getStockCart().cartId;
        request.region = region;
        request.excludeIds = excludeIds;
        request.ids = ids;
        request.quantity = quantity;
        request.type = type;
        request.searchContent = content;
        // categoryId is left unset when no category filter is active.
        if (category != null) {
            request.categoryId = category.categoryId;
        }
        return request;
    }

    public void submitStockCart(int type, int region, List<Long> excludeIds, List<Long> ids, Double quantity, String content, Category category) {
        view.showError("");
        BatchStockProductRequest request = buildRequest(type, region, excludeIds, ids, quantity, content, category);

        KpApp.getAppComponent().getDataManager().getStockManager().stockBatchOperation(request, new Callback<StockShoppingCart>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                ApiException apiException = ApiException.wrap(e);
                // Only error code 210123 shows a dialog, with the exception's message. Any other
                // failure just hides progress.
                if (apiException.getCode() == 210123) {
                    view.showErrorDialog(apiException.getMsg());
                }
            }

            @Override
            public void onSuccess(StockShoppingCart data) {
                view.hideProgress();
                // For example, the fragment's first change-number call passes null and ends in
                // onNeedQuantity. Its delete call and its second change call pass a number and end
                // in onSaveSuccess.
                if (quantity == null) {
                    view.onNeedQuantity();
                } else {
                    view.onSaveSuccess();
                }
            }
        });
    }

}
