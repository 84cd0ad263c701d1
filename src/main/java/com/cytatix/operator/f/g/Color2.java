package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.y1;

public class Color2 extends RealmObject implements y1 {

    private long id;
    private String name;

    public Color2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The public wrappers call c(), d() and a() instead of the private fields, so a managed
     * proxy's overrides are used.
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
    public void d(String nameValue) {
        this.name = nameValue;
    }

    public void setId(long id) {
        a(id);
    }
}
