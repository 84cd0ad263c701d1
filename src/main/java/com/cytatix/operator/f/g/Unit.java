package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.g1;
import io.realm.internal.RealmObjectProxy;

public class Unit extends RealmObject implements g1 {

    private long id;
    private String name;

    public Unit() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The public wrappers call c(), d() and a() instead of touching the private fields, so managed
     * proxies read and write stored data.
     */
    public String getName() {
        return c();
    }

    public void setName(String name) {
        d(name);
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
    public String c() {
        return name;
    }

    @Override
    public void d(String name) {
        this.name = name;
    }

    public void setId(long id) {
        a(id);
    }
}
