/*
 * Callbacks for the edit form: one success signal each for delete, update and add, plus the
 * phone-location result.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PhoneLocation;

public interface EditCustomerCompanyView extends BaseView {
  void onDeleteSuccess();

  void onUpdateSuccess();
  void onAddSuccess();

  void showPhoneLocation(PhoneLocation phoneLocation);
}
