/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.Customer2: the accessors of its persisted fields.
 */
package io.realm;

public interface com_cytatix_operator_f_Customer2RealmProxyInterface {
    int realmGet$level();
    String realmGet$phone();
    void realmSet$gender(int gender);
    void realmSet$level(int level);
    void realmSet$id(long id);
    long realmGet$id();
    void realmSet$name(String name);
    String realmGet$name();
    void realmSet$phone(String phone);
    int realmGet$gender();
}
