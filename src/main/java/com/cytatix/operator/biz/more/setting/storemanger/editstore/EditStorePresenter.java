/*
 * Drives the store edit screen. It loads a store's detail, matches the store's comma-separated
 * warehouse ids against a warehouse list cached at construction, and hands the result to the view.
 * Loading runs the repository callback, then prepareStore on an io thread, then showStore on the
 * main thread. Saving checks the fields in a fixed order before sending the store to the
 * repository. It relies on joinWarehouseIds having first filled the joined id and name strings
 * from warehouseList, because validation reads the joined name.
 */
package com.cytatix.operator.biz.more.setting.storemanger.editstore;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.branovo.operator.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class EditStorePresenter extends BasePresenter<EditStoreActivity> {

    private CorporationManager repository;

    /**
     * Read once in the constructor and used only for id matching in attachWarehousesChecked.
     */
    private List<Warehouse> warehouses;

    @Inject
    EditStorePresenter(CorporationManager repository) {
        this.repository = repository;
        this.warehouses = repository.getWarehouses();
    }

    public void loadStore(Long storeID) {
        // Clears any earlier error text before the request starts.
        view.showError("");
        addDisposable(repository.loadStoreDetail(storeID, new Callback<Store>() {
            @Override
            public void onError(Throwable error) {
                view.hideProgress();
                // A failed load closes the page instead of leaving an empty form on screen.
                view.finishPage();
            }

            @Override
            public void onSuccess(Store store) {
                showStoreInBackground(store);
            }
        }));
    }

    private void showStoreInBackground(final Store store) {
        // prepareStore runs on an io thread, and showStore runs on the main thread, where the view
        // calls must happen.
        addDisposable(Observable.fromCallable(() -> prepareStore(store))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showStore));
    }

    private void showStore(Store store) throws Exception {
        view.setStore(store);
        view.hideProgress();
    }

    /**
     * Builds both joined strings in the order of warehouseList; e.g. warehouses 3 "A" and 5 "B"
     * give "3,5" and "A,B". An empty list gives empty strings, which then fail the warehouse check
     * in validateStore.
     */
    public void joinWarehouseIds(Store store) {
        final int number = store.warehouseList.size();
        final Long[] aryWarehouseIds = new Long[number];
        final String[] aryWarehouseName = new String[number];
        for (int i = 0; i < number; i++) {
            aryWarehouseIds[i] = store.warehouseList.get(i).warehouseId;
            aryWarehouseName[i] = store.warehouseList.get(i).warehouseName;
        }
        store.warehourseIds = TextUtils.join(",", aryWarehouseIds);
        store.warehourseName = TextUtils.join(",", aryWarehouseName);
    }


    public void saveStore(Store store) {
        if (!validateStore(store)) {
            return;
        }

        // Only reached when every check passed; invalid input returns above without any request.
        view.setStatus(R.string.saving);
        addDisposable(
                repository.saveStore(store, new Callback<ApiVoidResp>() {
                    @Override
                    public void onError(Throwable error) {
                        view.hideProgress();
                        handleSaveError(error);
                    }

                    @Override
                    public void onSuccess(ApiVoidResp resp) {
                        view.hideProgress();
                        view.showMessage(view.getString(R.string.save_succeed));
                        view.onSaveSuccess();
                    }
                })
        );
    }

    /**
     * Only two codes give feedback: 510004 shows the message carried by the exception, and 510007
     * shows a fixed text. Any other failure only hides the progress.
     */
    private void handleSaveError(Throwable t) {
        ApiException e = ApiException.wrap(t);
        switch (e.getCode()) {
            case 510004:
                view.showError3(e.getMsg());
                break;
            case 510007:
                view.showErrorResId(R.string.can_not_stop_store);
                break;
            default:
                break;
        }
    }

    // 依次校验，遇到第一个不通过的字段即停止
    private boolean validateStore(Store store) {
        // 店仓名称
        return checkFieldFilled(store.storeName, R.string.store_name_tip)
                && checkFieldFilled(store.warehourseName, R.string.store_warehouse_tip)
                && checkFieldFilled(store.storeAbbr, R.string.fill_in_the_store_abbreviation)
                && checkStoreName(store.storeName);
    }

    /**
     * Shows the given message and fails when the field is null or empty.
     */
    private boolean checkFieldFilled(String field, @StringRes int messageRes) {
        if (TextUtils.isEmpty(field)) {
            view.showMessage(view.getString(messageRes));
            return false;
        }
        return true;
    }

    private boolean checkStoreName(String name) {
        // Pattern.matches needs the whole name to match: one or more CJK ideographs in U+4E00 to
        // U+9FA5, ASCII letters or digits. So "Shop 1" fails on the space. The name is non-empty
        // here because checkFieldFilled ran on it first.
        boolean match = Pattern.matches("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$", name);
        if (!match) {
            view.showMessage(view.getString(R.string.store_name_limit));
        }
        return match;
    }


    public Store prepareStore(Store store) {
        attachWarehousesChecked(store);
        return store;
    }

    /**
     * Appends to warehouseList without clearing it, so a repeated id adds a repeated entry and an
     * id absent from the cache is skipped. E.g. ids "3,5" with only warehouse 3 cached add one
     * entry.
     */
    private Store attachWarehousesChecked(Store store) {
        if (TextUtils.isEmpty(store.warehourseIds)) {
            return store;
        }
        // 店仓
        String[] array = TextUtils.split(store.warehourseIds, ",");
        for (String id : array) {
            // Throws NumberFormatException if any part is not a decimal long.
            long numId = Long.parseLong(id);
            for (Warehouse warehouse : warehouses) {
                // Only the first matching warehouse is added for each id.
                if (numId == warehouse.warehouseId) {
                    store.warehouseList.add(warehouse);
                    break;
                }
            }

        }

        return store;
    }
}
