/*
 * Contract for the result list presenter: it takes the companies to show.
 */
package com.cytatix.operator.biz.delivery.express.select;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.ExpressInfo;

import java.util.List;

interface ResultExpressListPresenter extends Presenter<ResultExpressListView> {
  void setExpressList(List<ExpressInfo> list);
}
