package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.c2;
import io.realm.internal.RealmObjectProxy;

public class Grade extends RealmObject implements c2 {

    private long id;
    private String name;

    public Grade() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The public wrappers go through c(), d() and a(), so a managed proxy reads and writes stored
     * data instead of the private fields.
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
