/*
 * View callbacks for the company detail screen; getCompanyId lets the presenter ignore events for
 * other companies.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CustomerCompany;

public interface CustomerCompanyDetailView extends BaseView {
  void showLoadError();

  void showCompany(CustomerCompany company);

  long getCompanyId();
}
