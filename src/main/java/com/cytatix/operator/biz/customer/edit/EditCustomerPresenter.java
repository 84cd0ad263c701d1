/*
 * Presenter for the customer edit screen; each public method starts one CorporationManager request
 * and reports back through the activity held in view. The save, delete-check, enable and disable
 * requests pass checkCodes, and their errors go through handleSaveError, which turns those three
 * codes into dialogs. Uniqueness checking and saving run as two steps: checkCustomerUnique calls
 * view.dispatchSave() only when the code is free. Every request is registered with addDisposable.
 */
package com.cytatix.operator.biz.customer.edit;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.branovo.operator.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EditCustomerPresenter extends BasePresenter<EditCustomerActivity> {

    /**
     * The three API error codes that handleSaveError maps to dialogs, passed with each write
     * request.
     */
    private List<Integer> checkCodes = Arrays.asList(230014, 230015, 230016);

    public void queryPhoneLocation(String phone) {
        // Codes passed with the phone lookup; failures of any kind are ignored in onError below.
        List<Integer> restrictCodes = Arrays.asList(310002, 250004);
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadPhoneLocation(phone,
                restrictCodes, new Callback<PhoneLocation>() {
                    @Override
                    public void onSuccess(PhoneLocation result) {
                       // Only success fills the area; a failed lookup leaves the area as it was.
                       view.fillAreaFromLocation(result);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    public void saveCustomer(Customer customer, boolean isFromScan) {
        // Paired with hideProgress() in both callbacks.
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().addCustomer(customer, checkCodes,
                isFromScan, new Callback<Customer>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        handleSaveError(e);
                    }

                    @Override
                    public void onSuccess(Customer result) {
                        view.hideProgress();
                        view.onAddSuccess(result);
                    }
                }));
    }

    /**
     * A true result means the code is already taken: the progress is hidden and a dialog is shown.
     * False calls dispatchSave with the progress still up, leaving it for the save that follows.
     * Errors only hide the progress.
     */
    public void checkCustomerUnique(long customerId, String code) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().checkCustomerNoExit(customerId, code,
                new Callback<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        if (result) {
                            view.hideProgress();
                            view.showCodeExistsDialog();
                        } else {
                            view.dispatchSave();
                        }
                    }
                }));
    }

    /**
     * Success only confirms that deletion is allowed; the activity then shows a confirmation
     * dialog for the actual removal.
     */
    public void deleteCustomer(Customer customer) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().checkDeleteCustomer(customer, checkCodes,
                new Callback<VoidResp>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        handleSaveError(e);
                    }

                    @Override
                    public void onSuccess(VoidResp result) {
                        view.hideProgress();
                        view.showDisableConfirm(view.getString(R.string.customer_have_order_delete_confirm));
                    }
                }));
    }

    /**
     * Maps the wrapped API code to a dialog. For example, 230014 shows the phone_is_exist text,
     * and 230015 shows the server's own message. Any other code shows nothing here.
     */
    public void handleSaveError(Throwable e) {
        ApiException corpApiException = ApiException.wrap(e);
        switch (corpApiException.getCode()) {
            case 230014:
                view.showErrorDialog(view.getString(R.string.phone_is_exist));
                break;
            case 230015:
                view.showErrorDialog(corpApiException.getMsg());
                break;
            case 230016:
                view.showErrorDialog(view.getString(R.string.email_is_exist));
                break;
        }
    }


    /**
     * Enabling closes the screen on success, while disableCustomer below reports through
     * onEditSuccess instead.
     */
    public void enableCustomer(Customer customer) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateCustomer(customer, true, checkCodes,
                new Callback<VoidResp>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        handleSaveError(e);
                    }

                    @Override
                    public void onSuccess(VoidResp result) {
                        view.hideProgress();
                        view.closeActivity();
                    }
                }));
    }

    public void disableCustomer(Customer customer) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateCustomer(customer, false, checkCodes,
                new Callback<VoidResp>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        handleSaveError(e);
                    }

                    @Override
                    public void onSuccess(VoidResp result) {
                        view.hideProgress();
                        view.onEditSuccess();
                    }
                }));
    }

    /**
     * Loads active staff for the handler picker; a failure leaves the screen through
     * onBackPressed.
     */
    public void loadStaffList() {
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadActiveStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.onBackPressed();
            }

            @Override
            public void onSuccess(List<Staff> result) {
                view.hideProgress();
                // Sorts in place by ascending role, so roles 3, 1, 2 come out 1, 2, 3.
                // Collections.sort is stable, so staff with equal roles keep the server's order.
                Collections.sort(result, (lhs, rhs) -> Integer.compare(lhs.role, rhs.role));
                view.showHandlerPersonDialog(result);
            }
        }));
    }

}
