/*
 * Declares the callbacks a presenter uses to update the customer list screen: show results,
 * refresh the current-customer bar, and react to a customer change.
 */
package com.cytatix.operator.biz.offline.customer;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Customer;

import java.util.List;

interface OfflineCustomerListView extends BaseView {

    void showCustomerList(List<Customer> customers);

    void refreshCurrentCustomer();

    void onCustomerChanged(Customer customer);

}
