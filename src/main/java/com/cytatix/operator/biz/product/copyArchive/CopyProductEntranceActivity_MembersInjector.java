package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

/**
 * Stores the presenter in the activity's entrancePresenter field.
 */
public final class CopyProductEntranceActivity_MembersInjector implements MembersInjector<CopyProductEntranceActivity> {
  public static void injectPresenter(CopyProductEntranceActivity instance,
      CopyProductEntrancePresenterImpl entrancePresenter) {
    instance.entrancePresenter = entrancePresenter;
  }
}
