/*
 * RxJava map step used for an order upload: once the server answers, it deletes the order's stored
 * records from the corp Realm by order id and passes the response on unchanged.
 */
package com.cytatix.operator.k.presenter;

import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.RealmOrderCollection;
import com.cytatix.operator.remote.model.ApiVoidResp;

import io.reactivex.functions.Function;

import io.realm.Realm;

public final class OrderSaveMapper implements Function {
    public final OfflineOrder order;

    public OrderSaveMapper(OfflineOrder order) {
        this.order = order;
    }

    @Override
    public final Object apply(Object response) throws Exception {
        OfflineOrder order = this.order;
        ApiVoidResp resp = (ApiVoidResp) response;
        Realm realm = RealmSessionManager.getInstance().getCorpRealm();
        RealmOrderCollection collection = new RealmOrderCollection(order.saleEntity.orderId, realm);
        // An exception here reaches the subscriber's error handler instead of its success path.
        collection.delete();
        collection.realm.close();
        return resp;
    }
}
