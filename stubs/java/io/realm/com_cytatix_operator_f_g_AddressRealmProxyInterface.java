/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.g.Address: the accessors of its persisted fields.
 */
package io.realm;

public interface com_cytatix_operator_f_g_AddressRealmProxyInterface {
    String realmGet$code();
    String realmGet$alias();
    void realmSet$id(long id);
    long realmGet$id();
    String realmGet$name();
    void realmSet$name(String nameValue);
    String realmGet$remark();
    void realmSet$code(String code);
    void realmSet$alias(String alias);
    void realmSet$remark(String remark);
}
