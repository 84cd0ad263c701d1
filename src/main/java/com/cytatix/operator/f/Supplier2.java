package com.cytatix.operator.f;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.s0;

/**
 * Use the accessor methods for reads and writes. On a managed proxy the public fields are not kept
 * in step with stored data.
 */
public class Supplier2 extends RealmObject implements s0 {

    public long id;
    public String name;

    public Supplier2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void a(long id) {
        this.id = id;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public void e(String name) {
        this.name = name;
    }

    @Override
    public String f() {
        return name;
    }
}
