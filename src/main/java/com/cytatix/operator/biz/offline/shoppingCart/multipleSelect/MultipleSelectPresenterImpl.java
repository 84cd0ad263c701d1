/*
 * Deletes the chosen cart entries through the injected OfflineOrderManager. When that call reports
 * success, it tells the attached MultipleSelectView through onSaveSucceed so the screen can close.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

import javax.inject.Inject;

public class MultipleSelectPresenterImpl extends BasePresenter<MultipleSelectView> implements MultipleSelectPresenter {
    @Inject
    OfflineOrderManager cartService;

    @Inject
    MultipleSelectPresenterImpl() {
    }

    @Override
    public void deleteCarts(List<String> eids) {
        // The handle returned by deleteProductsAsync is passed to addDisposable, which ties the
        // pending request to this presenter's disposables.
        addDisposable(cartService.deleteProductsAsync(eids, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.onSaveSucceed();
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }));
    }

}
