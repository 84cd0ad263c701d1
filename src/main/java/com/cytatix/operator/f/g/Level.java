package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.u1;

/**
 * <p>
 * 等级
 * </p>
 */
public class Level extends RealmObject implements u1 {

    private long id;
    /**
     * 等级名称
     */
    private String name;
    /**
     * 创建时间
     */
    private long createTime;

    public Level() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * getName reads through c() so that a managed proxy's override applies. createTime has no
     * public wrapper and is written by B0 and read by W.
     */
    public String getName() {
        return c();
    }

    @Override
    public void B0(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public long W() {
        return createTime;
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
