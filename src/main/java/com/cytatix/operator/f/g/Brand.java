/*
 * Realm model for a brand: a private id as the primary key and a private name. The constructor
 * attaches the Realm context when the object is a generated proxy, and the public methods forward
 * to the accessors.
 */
package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_cytatix_operator_f_g_BrandRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Brand extends RealmObject implements com_cytatix_operator_f_g_BrandRealmProxyInterface {

    /**
     * Because id is the primary key, Realm stores at most one Brand per id.
     */
    @PrimaryKey
    private long id;
    private String name;

    public Brand() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The public getter and setter route through realmGet$name() and realmSet$name() rather than the private fields, so a
     * managed proxy's overrides are used.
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
    public void realmSet$name(String name) {
        this.name = name;
    }

    /**
     * setId is the only public way to set the key; there is no public getId, so reads use
     * realmGet$id.
     */
    public void setId(long id) {
        realmSet$id(id);
    }
}
