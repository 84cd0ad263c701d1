package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_cytatix_operator_f_g_GradeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Grade extends RealmObject implements com_cytatix_operator_f_g_GradeRealmProxyInterface {

    @PrimaryKey
    private long id;
    private String name;

    public Grade() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The public wrappers go through realmGet$name(), realmSet$name() and realmSet$id(), so a managed proxy reads and writes stored
     * data instead of the private fields.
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

    public void setId(long id) {
        realmSet$id(id);
    }
}
