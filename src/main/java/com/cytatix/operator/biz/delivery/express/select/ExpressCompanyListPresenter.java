/*
 * Contract for the company list presenter: paged search by name, plus a one-off load of commonly
 * used companies.
 */
package com.cytatix.operator.biz.delivery.express.select;

import com.cytatix.operator.base.Presenter;

interface ExpressCompanyListPresenter extends Presenter<ExpressCompanyListView> {
  void searchExpress(boolean loadNext, String expName);

  void loadCommonlyUsed();
}
