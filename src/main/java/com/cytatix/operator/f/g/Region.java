package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.k1;

public class Region extends RealmObject implements k1 {

    private long id;
    private String name;

    /**
     * 更新时间
     */
    private long updateTime;

    public Region() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * getName reads through c() so that a managed proxy's override applies. updateTime has no
     * public wrapper and is read by o1() and written by X().
     */
    public String getName() {
        return c();
    }

    @Override
    public void X(long updateTime) {
        this.updateTime = updateTime;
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

    @Override
    public long o1() {
        return updateTime;
    }
}
