/*
 * Callbacks the members presenter drives: showMembers gets the members with their statistics,
 * showMemberList the recommended customers, and getCompanyId lets event handling filter by
 * company.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.remote.model.response.CompanyMembersStatistics;

import java.util.List;

public interface CompanyMembersView extends BaseView {
  void showLoadError();

  void showMembers(List<Customer> members, CompanyMembersStatistics statistics);

  void showMemberList(List<Customer> customerList);

  long getCompanyId();
}
