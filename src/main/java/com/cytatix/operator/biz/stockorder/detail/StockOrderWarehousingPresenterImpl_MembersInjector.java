/*
 * Writes the DataManager into the presenter's repository field. injectMembers leaves the field
 * unset, so injectRepository has to be called on each factory-built instance before the presenter
 * sends a request.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

public final class StockOrderWarehousingPresenterImpl_MembersInjector implements MembersInjector<StockOrderWarehousingPresenterImpl> {
  public static void injectRepository(StockOrderWarehousingPresenterImpl instance,
      DataManager repository) {
    instance.repository = repository;
  }

  @Override
  public void injectMembers(StockOrderWarehousingPresenterImpl instance) {
    // Members are injected through the static method above.
  }
}
