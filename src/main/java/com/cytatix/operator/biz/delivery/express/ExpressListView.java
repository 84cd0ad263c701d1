/*
 * Callbacks the express list presenter calls: a deletion result with its list position, a load
 * failure, one detail, and a full list.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ExpressDetail;
import com.cytatix.operator.pojo.OrderExpressInfo;

import java.util.List;

public interface ExpressListView extends BaseView {
    void onExpressDeleted(int position);

    void onLoadExpressFailed();

    void showExpressDetail(ExpressDetail expressDetail);

    void showExpressList(List<OrderExpressInfo> expressList);
}
