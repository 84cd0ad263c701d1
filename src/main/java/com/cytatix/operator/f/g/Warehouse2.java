package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.com_cytatix_operator_f_g_Warehouse2RealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * <p>
 * 仓库
 * </p>
 */
public class Warehouse2 extends RealmObject implements com_cytatix_operator_f_g_Warehouse2RealmProxyInterface {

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
     * Only the name has a public getter, and it reads through realmGet$name() so a proxy override applies. id
     * and createTime are reached through realmGet$id() and realmGet$createTime().
     */
    public String getName() {
        return realmGet$name();
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String nameValue) {
        this.name = nameValue;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }
}
