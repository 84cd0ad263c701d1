package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_cytatix_operator_f_g_LevelRealmProxyInterface;

/**
 * <p>
 * 等级
 * </p>
 */
public class Level extends RealmObject implements com_cytatix_operator_f_g_LevelRealmProxyInterface {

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
     * getName reads through realmGet$name() so that a managed proxy's override applies. createTime has no
     * public wrapper and is written by realmSet$createTime and read by realmGet$createTime.
     */
    public String getName() {
        return realmGet$name();
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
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
}
