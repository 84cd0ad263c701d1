/*
 * Wraps one store-preparation step as a Callable: call runs the presenter's prepareStore on the
 * store and returns that same Store instance, so whoever runs it gets the prepared object.
 */
package com.cytatix.operator.biz.more.setting.storemanger.editstore;

import com.cytatix.operator.pojo.Store;

import java.util.concurrent.Callable;

public final class StoreSaveTask implements Callable {
  public final EditStorePresenter presenter;
  public final Store store;

  public StoreSaveTask(EditStorePresenter presenter, Store store) {
    this.presenter = presenter;
    this.store = store;
  }

  @Override
  public final Object call() {
    this.presenter.prepareStore(this.store);
    return this.store;
  }
}
