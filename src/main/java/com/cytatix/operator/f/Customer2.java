/*
 * Realm model for a customer holding an id, a name, a phone string and two int columns, level and
 * gender. The constructor attaches the Realm context when the object is a generated proxy. There
 * are no public getters or setters, so callers use the realmGet$/realmSet$ accessors or the public
 * fields, and on a managed proxy only the accessors reach the stored row.
 */
package com.cytatix.operator.f;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_cytatix_operator_f_Customer2RealmProxyInterface;

public class Customer2 extends RealmObject implements com_cytatix_operator_f_Customer2RealmProxyInterface {

    /**
     * id carries no primary-key annotation, so Realm does not enforce unique customer ids.
     */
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

    public Customer2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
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
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public int realmGet$gender() {
        return gender;
    }
}
