/*
 * Realm model for a category holding a long id, a name and a code, with no primary-key annotation,
 * so Realm keeps no uniqueness on id. The constructor attaches the Realm context only for proxy
 * subclasses. The accessor overrides here read and write the plain fields, which is what an
 * unmanaged instance uses.
 */
package com.cytatix.operator.f;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_cytatix_operator_f_Category2RealmProxyInterface;

public class Category2 extends RealmObject implements com_cytatix_operator_f_Category2RealmProxyInterface {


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
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public String realmGet$code() {
        return code;
    }
}
