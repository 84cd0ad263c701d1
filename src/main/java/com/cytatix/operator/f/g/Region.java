package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_cytatix_operator_f_g_RegionRealmProxyInterface;

public class Region extends RealmObject implements com_cytatix_operator_f_g_RegionRealmProxyInterface {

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
     * getName reads through realmGet$name() so that a managed proxy's override applies. updateTime has no
     * public wrapper and is read by realmGet$updateTime() and written by realmSet$updateTime().
     */
    public String getName() {
        return realmGet$name();
    }

    @Override
    public void realmSet$updateTime(long updateTime) {
        this.updateTime = updateTime;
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
    public long realmGet$updateTime() {
        return updateTime;
    }
}
