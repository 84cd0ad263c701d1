package com.cytatix.operator.f;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.q0;

public class Account extends RealmObject implements q0 {

    public String username;
    public String password;

    public Account() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Account(String username, String password) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // These setters run only after the context injection above. They go through the
        // overridable accessors rather than the fields, so on a proxy the values are written to
        // stored data.
        r1(username);
        V(password);
    }

    @Override
    public String M() {
        return username;
    }

    @Override
    public void V(String password) {
        this.password = password;
    }

    @Override
    public void r1(String username) {
        this.username = username;
    }

    @Override
    public String z0() {
        return password;
    }
}
