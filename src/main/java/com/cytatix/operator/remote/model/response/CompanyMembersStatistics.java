/*
 * Company-wide member statistics: total amount, balance and number of members.
 */
package com.cytatix.operator.remote.model.response;

public class CompanyMembersStatistics {
    public double companyTotalAmount;
    public double companyBalance;
    public int companyMembers;
}
