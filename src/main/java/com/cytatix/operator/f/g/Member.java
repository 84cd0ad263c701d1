/*
 * Realm model holding a long id and a name, with neither marked as primary key, so Realm allows
 * several Member rows with the same id. The constructor attaches the Realm context for proxies,
 * and the accessors read and write the private fields on unmanaged instances.
 */
package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.com_cytatix_operator_f_g_MemberRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Member extends RealmObject implements com_cytatix_operator_f_g_MemberRealmProxyInterface {

    /**
     * Both fields are private, so code outside the class reaches id only through
     * realmGet$id/realmSet$id.
     */
    private long id;
    private String name;

    public Member() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * getName reads through realmGet$name() so a managed proxy's override is used. There is no public setter,
     * only realmSet$name().
     */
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
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String nameValue) {
        this.name = nameValue;
    }
}
