/*
 * Injects the data manager into a presenter by assigning its `productRepo` field, which is taken
 * from the application component at injection time.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

public final class ProductListPresenterMembersInjector implements MembersInjector<ProductListPresenter2> {
  @Override
  public void injectMembers(ProductListPresenter2 instance) {
    injectProductModel(instance, KpApp.getAppComponent().getDataManager());
  }

  /**
   * Assigns the field directly, so this class must stay in the presenter's package.
   */
  public static void injectProductModel(ProductListPresenter2 instance, DataManager productRepo) {
    instance.productRepo = productRepo;
  }
}
