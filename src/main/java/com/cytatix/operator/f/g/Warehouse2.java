package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.c1;
import io.realm.internal.RealmObjectProxy;

/**
 * <p>
 * 仓库
 * </p>
 */
public class Warehouse2 extends RealmObject implements c1 {

    /**
     * 仓库名
     */
    private String name;

    /**
     * id
     */
    private long id;
    /**
     * 创建时间
     */
    private long createTime;

    public Warehouse2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Only the name has a public getter, and it reads through c() so a proxy override applies. id
     * and createTime are reached through b() and S().
     */
    public String getName() {
        return c();
    }

    @Override
    public long S() {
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

    @Override
    public void f0(long createTime) {
        this.createTime = createTime;
    }
}
