package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.i1;
import io.realm.internal.RealmObjectProxy;

public class Department extends RealmObject implements i1 {

    private long id;
    private String name;

    public Department() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The getName, setName and setId wrappers go through the accessors so that a proxy subclass's
     * overrides take effect.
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
