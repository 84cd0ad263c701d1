/*
 * Supplies BulkOrderPresenter objects, building a new presenter on every get() through
 * newInstance.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import javax.inject.Provider;

public final class BulkOrderPresenter_Factory implements Provider {
  @Override
  public BulkOrderPresenter get() {
    return newInstance();
  }

  public static BulkOrderPresenter newInstance() {
    return new BulkOrderPresenter();
  }
}
