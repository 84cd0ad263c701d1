/*
 * Supplies MultipleSelectPresenterImpl instances: get() and create() each call the no-argument
 * constructor, which sets no fields.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import javax.inject.Provider;

public final class MultipleSelectPresenterImpl_Factory implements Provider {
  @Override
  public MultipleSelectPresenterImpl get() {
    return new MultipleSelectPresenterImpl();
  }

  public static MultipleSelectPresenterImpl create() {
    return new MultipleSelectPresenterImpl();
  }
}
