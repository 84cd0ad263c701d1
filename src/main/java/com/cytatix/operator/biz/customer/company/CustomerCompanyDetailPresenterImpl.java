/*
 * Loads one customer company through CorporationManager and shows it on the detail view, and saves
 * edits through addOrUpdateCustomerCompany. Between attach and onDestroy the presenter is
 * subscribed on the default EventBus. A member-change event for the shown company then either
 * triggers a fresh loadCompany or puts the view into its error state. Every request's subscription
 * goes to addDisposable in BasePresenter.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.remote.model.response.VoidResp;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerCompanyDetailPresenterImpl extends BasePresenter<CustomerCompanyDetailView>
    implements CustomerCompanyDetailPresenter {
  @Inject
  CustomerCompanyDetailPresenterImpl() {
  }

  @Override
  public void attach(CustomerCompanyDetailView view) {
    super.attach(view);
    // Registered after super.attach because onCustomerCompanyUpdate reads view.getCompanyId(),
    // which needs the view already set.
    EventBus.getDefault().register(this);
  }

  @Override
  public void updateCompany(CustomerCompany company, long createCustomerId) {
    view.showError("");
    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager()
        .addOrUpdateCustomerCompany(company, createCustomerId, new Callback<VoidResp>() {
          @Override
          public void onError(Throwable error) {
            view.hideProgress();
          }

          @Override
          public void onSuccess(VoidResp data) {
            // A successful save only hides progress; the company is not reloaded or shown again
            // from this callback.
            view.hideProgress();
          }
        }));
  }

  @Override
  public void loadCompany(long id) {
    view.showError("");
    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager()
        .loadCustomerCompany(id, new Callback<CustomerCompany>() {
          @Override
          public void onError(Throwable error) {
            view.hideProgress();
            // A failed load hides progress and then switches the view to its error state through
            // showLoadError.
            view.showLoadError();
          }

          @Override
          public void onSuccess(CustomerCompany data) {
            view.hideProgress();
            view.showCompany(data);
          }
        }));
  }

  // For the shown company, action 2 reloads it and action 3 ends the detail view
  @Subscribe
  public void onCustomerCompanyUpdate(CorporationManager.CompanyMemberChangedEvent event) {
    if (event.companyId == view.getCompanyId()
        && event.action == 2) {
      loadCompany(event.companyId);
    } else if (event.companyId == view.getCompanyId()
        && event.action == 3) {
      // Action 3 reuses showLoadError rather than a separate callback, so the view ends in the
      // same state as after a failed load.
      view.showLoadError();
    }
  }

  @Override
  public void onDestroy() {
    // Unregister before the base teardown so the default EventBus no longer holds or calls this
    // presenter.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
}
