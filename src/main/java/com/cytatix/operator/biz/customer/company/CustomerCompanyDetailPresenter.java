/*
 * Presenter contract for one customer company's detail screen: load it by id, or save it with a
 * creator customer id.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CustomerCompany;

public interface CustomerCompanyDetailPresenter extends Presenter<CustomerCompanyDetailView> {
  void loadCompany(long id);

  void updateCompany(CustomerCompany company, long createCustomerId);
}
