package com.cytatix.operator.k.presenter;

import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.RealmOrderCollection;
import com.cytatix.operator.remote.model.ApiVoidResp;

import d.a.o.f_2;

import io.realm.y;

/**
 * Runs after a successful order upload. It deletes the local records for the sale's orderId, then
 * returns the response unchanged.
 */
public final class OrderSaveMapper implements f_2 {
    public final OfflineOrder order;

    public OrderSaveMapper(OfflineOrder order) {
        this.order = order;
    }

    @Override
    public final Object apply(Object response) throws Exception {
        OfflineOrder order = this.order;
        ApiVoidResp resp = (ApiVoidResp) response;
        y realm = RealmSessionManager.getInstance().getRealm();
        RealmOrderCollection collection = new RealmOrderCollection(order.saleEntity.orderId, realm);
        collection.delete();
        collection.realm.close();
        return resp;
    }
}
