/*
 * Runs the customer detail screen's server calls through the corporation manager and reacts to
 * change events from it. Each request first calls the view's showError with an empty string, then
 * reports back through a callback that hides progress and updates the view; every subscription
 * goes through addDisposable. attach registers with the default EventBus and onDestroy
 * unregisters, so the two event handlers run only in between, where they reload or close the
 * screen when a matching change is posted.
 */
package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.branovo.operator.R;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerDetailPresenter extends BasePresenter<CustomerDetailActivity> {

    /**
     * Server codes for a duplicate phone (230014) and a duplicate email (230016). They are passed
     * to addCustomer and turned into messages in handleSaveError.
     */
    private final List<Integer> existCodes = Arrays.asList(230014, 230016);

    /**
     * 处理添加失败
     *
     * @param throwable throwable
     */
    private void handleSaveError(Throwable throwable) {
        // wrap turns any throwable into an ApiException so the switch can read a numeric code.
        ApiException exception = ApiException.wrap(throwable);
        switch (exception.getCode()) {
            // These five codes show the server's own message. Any code not listed in this switch
            // shows nothing at all.
            case 100005:
            case 210028:
            case 210029:
            case 210045:
            case 210104:
                view.showErrorDialog(exception.getMsg());
                break;
            // 客户手机重复
            case 230014:
                view.showErrorDialog(view.getString(R.string.phone_is_exist));
                break;
            // 客户邮箱重复
            case 230016:
                view.showErrorDialog(view.getString(R.string.email_is_exist));
                break;
        }
    }

    /**
     * Both outcomes only hide progress; this call shows no result and no error message.
     */
    public void updateCustomer(Customer customer) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getCorporationManager()
                .updateCustomer(customer, false, null, new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp result) {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideProgress();
                    }
                }));
    }

    /**
     * On success the loaded customer is shown on the view; on failure the screen goes back instead
     * of keeping its current data.
     */
    public void loadCustomer(long customerId) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getCorporationManager()
                .loadCustomer(customerId, new Callback<Customer>() {
                    @Override
                    public void onSuccess(Customer result) {
                        view.hideProgress();
                        view.showCustomer(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideProgress();
                        view.goBack();
                    }
                }));
    }

    @Override
    public void attach(CustomerDetailActivity view) {
        super.attach(view);
        // EventBus rejects registering the same subscriber twice, so attach must not run again
        // before onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Both callbacks pass the requested status to the view: setVisitCloudSwitchType on success and
     * setCloudSwitchChecked on failure.
     */
    public void setCustomerStatus(long customerId, final int status) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getCorporationManager()
                .setVisitCloud(customerId, status, new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp result) {
                        view.hideProgress();
                        view.setVisitCloudSwitchType(status);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideProgress();
                        view.setCloudSwitchChecked(status);
                    }
                }));
    }

    /**
     * On success this callback does not hide progress. The chained loadCustomer does that in its
     * own callbacks and also refreshes the customer. For example, clearing a debt with customerId
     * 42 is followed by loadCustomer(42).
     */
    public void clearDebt(final long customerId, long guestId, long guestPriceId, double debAmount) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getCorporationManager()
                .updateGuestPrice(guestId, guestPriceId, debAmount, new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp result) {
                        loadCustomer(customerId);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideProgress();
                    }
                }));
    }

    /**
     * Failures go to handleSaveError, which turns the duplicate phone and duplicate email codes
     * passed here into local messages.
     */
    public void saveCustomer(Customer customer) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getCorporationManager().addCustomer(customer, existCodes, true, new Callback<Customer>() {
            @Override
            public void onSuccess(Customer result) {
                view.hideProgress();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                handleSaveError(throwable);
            }
        }));
    }


    @Subscribe
    public void onCustomerCompanyUpdate(CorporationManager.CompanyMemberChangedEvent event) {
        // Precondition: view.customer must already be set, because its customerEntity is read on
        // every event. The event's corpId is compared with the id of the customer shown.
        if (event.corpId == view.customer.customerEntity.customerId) {
            loadCustomer(view.customer.customerEntity.customerId);
        }

    }

    @Subscribe
    public void onCustomerUpdate(CorporationManager.CustomerChangedEvent event) {
        // Branches on event.action. With 1, the id in event.customerId is reloaded only if
        // event.flag is true. With 2, a reload happens only for the shown customer. With 3, the
        // screen closes. Other values are ignored.
        if (event.action == 1) {
            if (event.flag) {
                view.setToolbarTitle(view.getResources().getString(R.string.customer_detail));
                loadCustomer(event.customerId);
            }
        } else if (event.action == 2) {
            if (event.customerId == view.customer.customerEntity.customerId) {
                loadCustomer(event.customerId);
            }
        } else if (event.action == 3) {
            // For action 3 the only call made is the view's closeLoadingDialog; no reload starts.
            view.closeLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here is the pair of the registration in attach, and it stops further
        // events from reaching this presenter once the screen is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
