/*
 * Supplies new SearchPresenter instances through the no-argument constructor; its injected fields
 * are set separately.
 */
package com.cytatix.operator.biz.search;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Provider<SearchPresenter> {
  @Override
  public SearchPresenter get() {
    return new SearchPresenter();
  }

  public static SearchPresenter newInstance() {
    return new SearchPresenter();
  }
}
