package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.a1;
import io.realm.internal.RealmObjectProxy;

public class Brand extends RealmObject implements a1 {

    private long id;
    private String name;

    public Brand() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The public getter and setter route through c() and d() rather than the private fields, so a
     * managed proxy's overrides are used.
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
