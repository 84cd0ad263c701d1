package com.cytatix.operator.f;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.y0;

/**
 * level and gender are plain ints, and no setter checks their range. On a managed proxy only the
 * accessors, not the public fields, reflect stored data.
 */
public class Customer2 extends RealmObject implements y0 {

    public long id;
    /**
     * 客户名称
     */
    public String name;
    /**
     * 电话号码
     */
    public String phone;
    /**
     * 客户分级
     */
    public int level;
    /**
     * 客户性别
     */
    public int gender;

    /**
     * An unmanaged instance starts with level and gender at zero and name and phone null.
     */
    public Customer2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int A0() {
        return level;
    }

    @Override
    public String K() {
        return phone;
    }

    @Override
    public void U(int gender) {
        this.gender = gender;
    }

    @Override
    public void X0(int level) {
        this.level = level;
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

    @Override
    public void n0(String phone) {
        this.phone = phone;
    }

    @Override
    public int p1() {
        return gender;
    }
}
