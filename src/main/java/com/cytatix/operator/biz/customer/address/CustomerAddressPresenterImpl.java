/*
 * Sends address changes for one customer through CorporationManager. After each successful save or
 * delete it reloads that customer, so the view gets fresh data through showCustomer with isFirst
 * true. Failures only hide progress. checkAddressLimit asks whether another address may be added
 * and either opens the add flow or shows the returned message.
 */
package com.cytatix.operator.biz.customer.address;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.VoidResp;

import javax.inject.Inject;

public class CustomerAddressPresenterImpl extends BasePresenter<CustomerAddressView>
        implements CustomerAddressPresenter {
    private CorporationManager customerManager;

    @Inject
    CustomerAddressPresenterImpl(CorporationManager customerManager) {
        this.customerManager = customerManager;
    }

    /**
     * 加载顾客数据
     *
     * @param customerId 顾客Id
     */
    public void loadCustomer(long customerId) {
        view.showError("");
        addDisposable(customerManager.loadCustomer(customerId, new Callback<Customer>() {
            @Override
            public void onSuccess(Customer result) {
                view.hideProgress();
                view.showCustomer(result, true);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    @Override
    public void addOrUpdateCustomerAddress(Customer.Address address) {
        view.showError("");
        addDisposable(customerManager.addOrUpdateCustomerAddress(address, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                // The dialog is dismissed only on success, and the reload uses the address's own
                // customerId.
                view.dismissDialog();
                loadCustomer(address.customerId);
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }
        }));
    }

    @Override
    public void deleteAddress(long customerId, long addressId) {
        view.showError("");
        addDisposable(customerManager.deleteCustomerAddress(customerId, addressId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                // Progress is not hidden here, because loadCustomer hides it when its own request
                // ends.
                loadCustomer(customerId);
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }
        }));
    }

    @Override
    public void checkAddressLimit(long customerId) {
        view.showError("");
        addDisposable(customerManager.checkAddCustomerAddress(customerId, new Callback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse resp) {
                view.hideProgress();
                // An empty or null msg means adding is allowed, while any text is shown as a
                // message and no dialog opens.
                if (TextUtils.isEmpty(resp.msg)) {
                    view.onCanAddAddress();
                } else {
                    view.showMessage(resp.msg);
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }
        }));
    }
}
