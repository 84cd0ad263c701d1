/*
 * Stores one username and password pair in Realm, with the username as the primary key, so at most
 * one stored Account exists per username. Both constructors attach the Realm context first when
 * the object is a generated proxy. The class's own reads and writes go through the
 * realmGet$/realmSet$ accessors, which a managed proxy overrides to reach the database.
 */
package com.cytatix.operator.f;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_cytatix_operator_f_AccountRealmProxyInterface;

public class Account extends RealmObject implements com_cytatix_operator_f_AccountRealmProxyInterface {

    @PrimaryKey
    public String username;
    public String password;

    public Account() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets both values through realmSet$ only after the context injection, so a proxy instance
     * writes them to its row and a plain instance writes them to the fields.
     */
    public Account(String username, String password) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$username(username);
        realmSet$password(password);
    }

    /**
     * Returns the password via realmGet$password, so a managed Account gives the stored value
     * rather than the field.
     */
    public String getValue() {
        return realmGet$password();
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }

    @Override
    public String realmGet$password() {
        return password;
    }
}
