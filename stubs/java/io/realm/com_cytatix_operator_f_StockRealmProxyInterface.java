/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.Stock: the accessors of its persisted fields.
 */
package io.realm;

public interface com_cytatix_operator_f_StockRealmProxyInterface {
    long realmGet$quantity();
    void realmSet$quantity(long quantity);
    int realmGet$count();
    void realmSet$count(int count);
}
