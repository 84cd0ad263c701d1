/*
 * Declares the calls the customer list screen makes: search customers by name, and select one for
 * the current order.
 */
package com.cytatix.operator.biz.offline.customer;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.Customer;

interface OfflineCustomerListPresenter extends Presenter<OfflineCustomerListView> {

    void searchCustomers(String customerName);

    void selectCustomer(Customer customer);

}
