/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.Account: the accessors of its persisted fields.
 */
package io.realm;

public interface com_cytatix_operator_f_AccountRealmProxyInterface {
    String realmGet$username();
    void realmSet$password(String password);
    void realmSet$username(String username);
    String realmGet$password();
}
