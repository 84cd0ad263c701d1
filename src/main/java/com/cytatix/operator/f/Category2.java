package com.cytatix.operator.f;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.o0;

public class Category2 extends RealmObject implements o0 {


    /**
     * 类别Id
     */
    public long id;
    /**
     * 类别名字
     */
    public String name;
    public String code;

    public Category2() {
        // Realm's proxy subclass must have its object context injected before any accessor runs. A
        // plain, unmanaged instance skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void F(String name) {
        this.name = name;
    }

    @Override
    public String Z1() {
        return name;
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
    public void e(String code) {
        this.code = code;
    }

    @Override
    public String f() {
        return code;
    }
}
