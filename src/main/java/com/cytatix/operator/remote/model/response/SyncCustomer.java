/*
 * Customer subtype used for sync responses, adding no fields of its own.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Customer;


public class SyncCustomer extends Customer {

}
