/*
 * Sends add, update and delete requests for `EditSupplierActivity` through the data manager's
 * corporation manager, and registers each returned subscription with `addDisposable`. Success
 * paths call `hideProgress` and then a view callback. Delete takes two steps:
 * `checkDeleteSupplier` succeeding shows a confirm dialog, and confirming calls
 * `forceDeleteSupplier`, which runs `batchDeleteSupplier`. Error handling shows only code 230028
 * for delete, as a dialog, and 370001 for save, as a toast. Any other error is dropped without a
 * message.
 */
package com.cytatix.operator.biz.supplier.edit;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.branovo.operator.R;

import java.util.Collections;
import java.util.List;

public class EditSupplierPresenter extends BasePresenter<EditSupplierActivity> {
    /**
     * This single code is passed with both delete requests and is the only one `handleDeleteError`
     * shows to the user.
     */
    private List<Integer> handledErrorCodes = Collections.singletonList(230028);

    public void addSupplier(Supplier supplier) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().addSupplier(supplier, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                handleSaveError(e);
            }

            @Override
            public void onSuccess(VoidResp data) {
                // Progress is hidden before the success callback, because that callback closes the
                // screen.
                view.hideProgress();
                view.onAddSuccess();
            }
        }));
    }

    public void deleteSupplier(long supplierId) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().checkDeleteSupplier(supplierId, handledErrorCodes, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                // On a delete error, progress is hidden here and not in `handleDeleteError`.
                view.hideProgress();
                handleDeleteError(e);
            }

            @Override
            public void onSuccess(VoidResp data) {
                view.hideProgress();
                // A passing check does not delete. It only asks the user to confirm, and a
                // confirmation then triggers the forced delete.
                view.showDeleteConfirm(view.getString(R.string.have_order_delete_confirm));
            }
        }));
    }

    public void handleDeleteError(Throwable e) {
        ApiException apiException = ApiException.wrap(e);
        // For example, code 230028 opens a one-button dialog with the server message, while any
        // other code shows nothing.
        if (apiException.getCode() == 230028) {
            view.showErrorDialog(apiException.getMsg());
        }
    }

    public void forceDeleteSupplier(long supplierId) {
        view.showError("");
        // A single id is sent to the batch delete call.
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().batchDeleteSupplier(supplierId, handledErrorCodes, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                handleDeleteError(e);
            }

            @Override
            public void onSuccess(VoidResp data) {
                view.hideProgress();
                view.onDeleteSuccess();
            }
        }));
    }

    public void updateSupplier(Supplier supplier) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateSupplier(supplier, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                handleSaveError(e);
            }

            @Override
            public void onSuccess(VoidResp data) {
                view.hideProgress();
                view.onUpdateSuccess();
            }
        }));
    }

    /**
     * Both save paths hide progress here, unlike delete, where each `onError` hides it before
     * calling the handler.
     */
    private void handleSaveError(Throwable e) {
        view.hideProgress();
        ApiException apiException = ApiException.wrap(e);
        // Only 370001 produces a toast with the server message. Other failures end silently, and
        // the screen stays open for another try.
        if (apiException.getCode() == 370001) {
            view.showToast(apiException.getMsg());
        }
    }
}
