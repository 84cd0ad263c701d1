package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.a2;
import io.realm.internal.RealmObjectProxy;

public class Size extends RealmObject implements a2 {

    private long id;
    private String name;

    public Size() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * getName, setName and setId route through the accessors rather than the private fields so
     * that proxy overrides apply.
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
