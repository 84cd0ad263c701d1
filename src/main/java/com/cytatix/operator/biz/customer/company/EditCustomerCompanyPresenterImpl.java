/*
 * Backs the company edit form by sending each request to CorporationManager and reporting results
 * to EditCustomerCompanyView. Delete, update and add hide progress in both outcomes and call their
 * own success callback only on success. Phone lookups report only successes. Every request's
 * subscription goes to addDisposable in BasePresenter.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class EditCustomerCompanyPresenterImpl extends BasePresenter<EditCustomerCompanyView>
    implements EditCustomerCompanyPresenter {
  @Inject
  EditCustomerCompanyPresenterImpl() {
  }

  @Override
  public void queryPhoneLocation(String phone) {
    // The same fixed list of two codes is sent with every lookup; Arrays.asList returns a
    // fixed-size list, so elements cannot be added to it or removed from it.
    List<Integer> phoneCodeList = Arrays.asList(310002, 250004);
    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager()
        .loadPhoneLocation(phone, phoneCodeList, new Callback<PhoneLocation>() {
          @Override
          public void onError(Throwable error) {
            // lookup failures are ignored
          }

          @Override
          public void onSuccess(PhoneLocation data) {
            // Unlike the other three methods, queryPhoneLocation makes no showError call before
            // the request, and neither of its callbacks touches progress.
            view.showPhoneLocation(data);
          }
        }));
  }

  @Override
  public void deleteCustomerCompany(long id, long staffId) {
    view.showError("");
    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager()
        .deleteCustomerCompany(id, staffId, new Callback<VoidResp>() {
          @Override
          public void onError(Throwable error) {
            view.hideProgress();
          }

          @Override
          public void onSuccess(VoidResp data) {
            view.hideProgress();
            // onDeleteSuccess runs after hideProgress, so progress is already hidden when the view
            // reacts.
            view.onDeleteSuccess();
          }
        }));
  }

  @Override
  public void updateCustomerCompany(CustomerCompany customerCompany, long staffId) {
    view.showError("");
    // Update and add share addOrUpdateCustomerCompany. They differ only in which id is passed
    // and which view callback runs.
    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().addOrUpdateCustomerCompany(customerCompany, staffId, new Callback<VoidResp>() {
      @Override
      public void onError(Throwable error) {
        // A failed update only hides progress; onUpdateSuccess is not called, so the view gets no
        // separate failure signal.
        view.hideProgress();
      }

      @Override
      public void onSuccess(VoidResp data) {
        view.hideProgress();
        view.onUpdateSuccess();
      }
    }));
  }

  @Override
  public void addCustomerCompany(CustomerCompany customerCompany) {
    view.showError("");
    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager()
        .addOrUpdateCustomerCompany(customerCompany, customerCompany.createCustomerId, new Callback<VoidResp>() {
          @Override
          public void onError(Throwable error) {
            view.hideProgress();
          }

          @Override
          public void onSuccess(VoidResp data) {
            view.hideProgress();
            view.onAddSuccess();
          }
        }));
  }
}
