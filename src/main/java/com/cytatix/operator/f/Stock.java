/*
 * Realm model with two counters, a long quantity and an int count, and no id or primary key, so
 * Realm has no key to match Stock objects on. The constructor attaches the Realm context for
 * proxies; otherwise the accessors just read and write the fields.
 */
package com.cytatix.operator.f;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_cytatix_operator_f_StockRealmProxyInterface;

public class Stock extends RealmObject implements com_cytatix_operator_f_StockRealmProxyInterface {

    public long quantity;
    public int count;

    public Stock() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long realmGet$quantity() {
        return quantity;
    }

    @Override
    public void realmSet$quantity(long quantity) {
        this.quantity = quantity;
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }
}
