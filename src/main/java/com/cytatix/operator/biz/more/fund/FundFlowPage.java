/*
 * Contract each fund tab page implements, giving a print count and keyword filtering.
 */
package com.cytatix.operator.biz.more.fund;

public interface FundFlowPage {

  int getPrintCount();

  void applyFilter(FundActivity.FundFilter filter);

}
