/*
 * Declares what a presenter does with an order's express records: delete one by order and express
 * id, load the detail of one, and load a list.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.request.ExpressListRequest;

public interface ExpressListPresenter extends Presenter<ExpressListView> {
    void deleteOrderExpress(long orderId, long expressId, int position);

    void loadExpressDetail(long orderId, String expressSimpleName, long expressCorpId, String expressNo);

    void loadExpressList(ExpressListRequest req);
}
