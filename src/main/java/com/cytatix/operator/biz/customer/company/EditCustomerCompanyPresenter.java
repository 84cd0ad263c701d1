/*
 * Presenter contract for the create and edit company form: delete by id, update, or add a company,
 * and look up the location of a phone number.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CustomerCompany;

public interface EditCustomerCompanyPresenter extends Presenter<EditCustomerCompanyView> {
  void deleteCustomerCompany(long id, long staffId);

  void updateCustomerCompany(CustomerCompany customerCompany, long staffId);

  void addCustomerCompany(CustomerCompany customerCompany);

  void queryPhoneLocation(String phone);
}
