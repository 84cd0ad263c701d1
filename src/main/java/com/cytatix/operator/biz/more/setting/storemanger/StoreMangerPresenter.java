/*
 * Loads stores for the list screen and inserts a title row before the first store whose
 * storeStatus is 2; a failed load closes the page. deleteStore calls validateStoreCount and, if it
 * passes, tells the view to open the add-store screen. Errors other than one code are dropped
 * after progress is hidden.
 */
package com.cytatix.operator.biz.more.setting.storemanger;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;

import java.util.ArrayList;
import java.util.List;

public class StoreMangerPresenter extends BasePresenter<StoreMangerActivity> {

    public void loadStores() {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadStores(new Callback<List<Store>>() {

            @Override
            public void onSuccess(List<Store> data) {
                view.hideProgress();
                // Copies the data so the title row goes into a new list, not into the list the
                // data layer returned.
                List<Store> list = new ArrayList<>(data);
                int discontinuedIndex = findDefaultStoreIndex(list);
                // Example: statuses [0, 0, 2, 2] give index 2, so the list becomes [0, 0, title,
                // 2, 2]; with no status 2 there is no title.
                if (discontinuedIndex != -1) {
                    Store tile = LocalManager.getInstance().createStore();
                    tile.itemType = 1;
                    list.add(discontinuedIndex, tile);
                }
                view.showStores(list);
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                view.finishPage();
            }
        }));
    }

    public void deleteStore() {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().validateStoreCount(new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {
                view.hideProgress();
                view.openAddStore();
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                handleDeleteError(t);
            }
        }));
    }

    private void handleDeleteError(Throwable t) {
        ApiException apiException = ApiException.wrap(t);
        // Only this code shows the server message in a dialog.
        if (apiException.getCode() == 510004) {
            view.showErrorDialog(apiException.getMsg());
        }
    }

    private int findDefaultStoreIndex(List<Store> original) {
        for (int i = 0; i < original.size(); i++) {
            // Stops at the first match, so there is at most one title row.
            if (original.get(i).storeStatus == 2) return i;
        }
        return -1;
    }
}
