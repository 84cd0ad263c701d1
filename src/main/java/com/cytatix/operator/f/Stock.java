package com.cytatix.operator.f;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.w0;

/**
 * Holds only quantity and count, with no id. On an unmanaged instance both start at zero.
 */
public class Stock extends RealmObject implements w0 {

    public long quantity;
    public int count;

    public Stock() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long Q() {
        return quantity;
    }

    @Override
    public void c0(long quantity) {
        this.quantity = quantity;
    }

    @Override
    public int l0() {
        return count;
    }

    @Override
    public void v0(int count) {
        this.count = count;
    }
}
