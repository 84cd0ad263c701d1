/*
 * Contract for the screen's presenter: it loads pay types, then flow types for a given type value.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CustomFlowType;

public interface OtherExpensesPresenter extends Presenter<OtherExpensesView> {

  void loadPayTypes();

  void loadFlowTypes(@CustomFlowType.TypeValue int flowType);
}
