/*
 * Realm model for a colour: a private id as the primary key and a private name. The constructor
 * attaches the Realm context when the object is a proxy, and the public methods forward to the
 * accessors.
 */
package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_cytatix_operator_f_g_Color2RealmProxyInterface;

public class Color2 extends RealmObject implements com_cytatix_operator_f_g_Color2RealmProxyInterface {

    /**
     * id is the primary key, so Realm keeps at most one Color2 per id; it has a public setter but
     * no public getter.
     */
    @PrimaryKey
    private long id;
    private String name;

    public Color2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The public wrappers call realmGet$name(), realmSet$name() and realmSet$id() instead of the private fields, so a managed
     * proxy's overrides are used.
     */
    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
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

    /**
     * setId writes the key through realmSet$id; on an unmanaged object the id stays 0 until this
     * is called.
     */
    public void setId(long id) {
        realmSet$id(id);
    }
}
