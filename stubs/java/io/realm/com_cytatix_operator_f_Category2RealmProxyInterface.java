/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.Category2: the accessors of its persisted fields.
 */
package io.realm;

public interface com_cytatix_operator_f_Category2RealmProxyInterface {
    void realmSet$name(String name);
    String realmGet$name();
    void realmSet$id(long id);
    long realmGet$id();
    void realmSet$code(String code);
    String realmGet$code();
}
