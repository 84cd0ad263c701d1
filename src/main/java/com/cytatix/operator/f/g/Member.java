package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.e1;
import io.realm.internal.RealmObjectProxy;

public class Member extends RealmObject implements e1 {

    private long id;
    private String name;

    public Member() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * getName reads through c() so a managed proxy's override is used. There is no public setter,
     * only d().
     */
    public String getName() {
        return c();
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
}
