/*
 * Presenter contract for a company's member screen: loading members by company and customer id,
 * plus two calls that act on one member.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.Presenter;

public interface CompanyMembersPresenter extends Presenter<CompanyMembersView> {
  void loadCompanyMembers(long companyId, long customerId);

  void deleteCompanyMember(long companyId, long customerId, long memberId);

  void setMemberRole(long companyId, long customerId, long memberId);
}
