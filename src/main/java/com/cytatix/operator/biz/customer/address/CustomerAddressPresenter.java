/*
 * Declares the address actions CustomerAddressActivity calls: saving an address, deleting one by
 * customer and address id, and checking whether another may be added.
 */
package com.cytatix.operator.biz.customer.address;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.Customer;

public interface CustomerAddressPresenter extends Presenter<CustomerAddressView> {
    void addOrUpdateCustomerAddress(Customer.Address address);

    void deleteAddress(long customerId, long addressId);

    void checkAddressLimit(long customerId);
}
