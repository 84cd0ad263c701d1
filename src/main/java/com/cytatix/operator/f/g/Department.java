/*
 * Realm model for a department: a private id as the primary key and a private name, with the Realm
 * context attached in the constructor when the object is a proxy.
 */
package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_cytatix_operator_f_g_DepartmentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Department extends RealmObject implements com_cytatix_operator_f_g_DepartmentRealmProxyInterface {

    @PrimaryKey
    private long id;
    private String name;

    public Department() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * getName and setName forward to realmGet$name/realmSet$name, so on a managed object they use
     * the stored row rather than the private field.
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
     * setId is the only public way to set the key; reads of id use realmGet$id, since there is no
     * public getter.
     */
    public void setId(long id) {
        realmSet$id(id);
    }
}
