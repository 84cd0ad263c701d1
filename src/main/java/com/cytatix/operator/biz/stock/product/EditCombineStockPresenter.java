/*
 * Presenter for the combined-stock edit screen: it loads the assembly stock available for one SKU
 * model and submits a stock update, each through the product manager with a callback that hides
 * progress and passes results on to the attached view. Both requests are registered through
 * addDisposable so the base presenter can dispose of them.
 */
package com.cytatix.operator.biz.stock.product;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.ProductSkuStock;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

public class EditCombineStockPresenter extends BasePresenter<EditCombineStockActivity> {

    public void loadCombineStocks(long skuModelId) {
        // Each request calls showError with an empty string first, and both callbacks call
        // hideProgress on success and on error, so the two calls always come in pairs.
        view.showError("");

        addDisposable(KpApp.getAppComponent().getDataManager().getProductManager().getCombineAssemblyStock(skuModelId, new Callback<List<ProductSkuStock>>() {
            @Override
            public void onSuccess(List<ProductSkuStock> data) {
                view.hideProgress();
                // The loaded stock list reaches the view only on success.
                view.updateAvailableStock(data);
            }

            @Override
            public void onError(Throwable t) {
                // On failure only the progress indicator is cleared, so the view keeps whatever
                // stock list it already had and receives no error text.
                view.hideProgress();
            }
        }));
    }

    public void submitCombineStock(EditStockRequest request) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getProductManager().updateStock(request, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.hideProgress();
                // The result is shown only after a successful update, so a failed request leaves
                // the screen unchanged.
                view.showStockChangeResult();
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }
        }));
    }
}
