/*
 * Callbacks the company list presenter uses: the current paged list together with whether more
 * pages exist, and the commonly used companies.
 */
package com.cytatix.operator.biz.delivery.express.select;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ExpressInfo;

import java.util.List;

interface ExpressCompanyListView extends BaseView {
  void showExpressList(List<ExpressInfo> expressList, boolean hasMore);

  void showCommonlyUsedExpress(List<ExpressInfo> expressList);
}
