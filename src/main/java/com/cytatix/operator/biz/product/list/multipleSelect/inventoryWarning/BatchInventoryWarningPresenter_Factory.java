/*
 * Dagger provider whose get() calls newInstance, building a new presenter through its
 * package-private constructor on each call.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

import javax.inject.Provider;

public final class BatchInventoryWarningPresenter_Factory implements Provider {
  @Override
  public BatchInventoryWarningPresenter get() {
    return newInstance();
  }

  public static BatchInventoryWarningPresenter newInstance() {
    return new BatchInventoryWarningPresenter();
  }
}
