/*
 * Realm model holding a long id and a name, with no primary key, so Realm does not keep ids
 * unique. The constructor attaches the Realm context for proxies; getId and getName read through
 * the accessors, while writes use realmSet$id/realmSet$name or the public fields.
 */
package com.cytatix.operator.f;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_cytatix_operator_f_Supplier2RealmProxyInterface;

public class Supplier2 extends RealmObject implements com_cytatix_operator_f_Supplier2RealmProxyInterface {

    public long id;
    public String name;

    public Supplier2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * These reads go through the accessors because on a managed proxy the public id and name
     * fields are not the stored values.
     */
    public long getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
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
}
