/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.Supplier2: the accessors of its persisted fields.
 */
package io.realm;

public interface com_cytatix_operator_f_Supplier2RealmProxyInterface {
    void realmSet$id(long id);
    long realmGet$id();
    void realmSet$name(String name);
    String realmGet$name();
}
