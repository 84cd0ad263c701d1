package com.cytatix.operator.biz.product.list.multipleSelect;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

public final class ProductMultipleChoicePresenter_MembersInjector implements
    MembersInjector<ProductMultipleChoicePresenter> {
  public static void injectSession(ProductMultipleChoicePresenter instance, SessionManager session) {
    instance.session = session;
  }

  public static void injectApi(ProductMultipleChoicePresenter instance, DataManager api) {
    instance.api = api;
  }
}
