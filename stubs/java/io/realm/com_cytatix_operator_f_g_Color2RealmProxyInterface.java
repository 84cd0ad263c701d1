/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.g.Color2: the accessors of its persisted fields.
 */
package io.realm;

public interface com_cytatix_operator_f_g_Color2RealmProxyInterface {
    void realmSet$id(long id);
    long realmGet$id();
    String realmGet$name();
    void realmSet$name(String nameValue);
}
