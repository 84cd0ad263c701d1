/*
 * Drives the company members screen by asking the data manager's CorporationManager for data and
 * pushing the results into the attached CompanyMembersView. Each request's subscription is passed
 * to addDisposable in BasePresenter. attach registers the presenter on the default EventBus and
 * onDestroy unregisters it, so member-change events reach onCustomerCompanyUpdate only between
 * those two calls. A successful member load chains into loadCustomerList, which fills a second
 * list and hides progress.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.response.CompanyMembersStatistics;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CompanyMembersPresenterImpl extends BasePresenter<CompanyMembersView>
    implements CompanyMembersPresenter {

  @Inject
  CompanyMembersPresenterImpl() {
  }

  @Override
  public void deleteCompanyMember(long id, long createCustomerId, long memberId) {
    view.showError("");
    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager()
        .addCompanyMember(id, createCustomerId, memberId, new Callback<VoidResp>() {
          @Override
          public void onError(Throwable error) {
            view.hideProgress();
          }

          @Override
          public void onSuccess(VoidResp data) {
            view.hideProgress();
          }
        }));
  }

  /**
   * Loads recommended customers for the company id and passes them to showMemberList; on failure
   * it only hides progress and makes no list call.
   */
  public void loadCustomerList(long tId) {
    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadRecommendCompanyMembers(tId, new Callback<List<Customer>>() {
      @Override
      public void onError(Throwable error) {
        view.hideProgress();
      }

      @Override
      public void onSuccess(List<Customer> data) {
        view.hideProgress();
        view.showMemberList(data);
      }
    }));
  }

  @Override
  public void attach(CompanyMembersView view) {
    super.attach(view);
    // Registration comes after super.attach so the view is set before any event handler can read
    // it, because onCustomerCompanyUpdate calls view.getCompanyId().
    EventBus.getDefault().register(this);
  }

  @Override
  public void loadCompanyMembers(long tId, long createCustomerId) {
    view.showError("");
    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager()
        .loadCompanyMembers(tId, createCustomerId, new Callback<ApiRespExtendList<Customer, CompanyMembersStatistics>>() {
          @Override
          public void onError(Throwable error) {
            view.hideProgress();
            view.showLoadError();
          }

          @Override
          public void onSuccess(ApiRespExtendList<Customer, CompanyMembersStatistics> data) {
            // Progress is not hidden here; the chained loadCustomerList call hides it when it
            // finishes, on success or failure.
            view.showMembers(data.data, data.extend);
            loadCustomerList(tId);
          }
        }));
  }

  // Reload the members when the shown company reports action 2
  @Subscribe
  public void onCustomerCompanyUpdate(CorporationManager.CompanyMemberChangedEvent event) {
    // Events for other companies or other actions are ignored; the view must still be attached,
    // since getCompanyId is called on it for every event received.
    if (event.companyId == view.getCompanyId()
        && event.action == 2) {
      // The event's corpId, the customer id its poster passed, becomes the createCustomerId.
      loadCompanyMembers(event.companyId, event.corpId);
    }
  }

  @Override
  public void onDestroy() {
    // Unregistering first means no event handler runs after this presenter is destroyed; without
    // it the default EventBus would keep holding this presenter.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void setMemberRole(long companyId, long customerId, long staffId) {
    view.showError("");
    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager()
        .removeCompanyMember(companyId, customerId, staffId, new Callback<VoidResp>() {
          @Override
          public void onError(Throwable error) {
            view.hideProgress();
          }

          @Override
          public void onSuccess(VoidResp data) {
            view.hideProgress();
          }
        }));
  }
}
