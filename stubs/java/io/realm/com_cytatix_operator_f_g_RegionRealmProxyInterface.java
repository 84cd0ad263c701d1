/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.g.Region: the accessors of its persisted fields.
 */
package io.realm;

public interface com_cytatix_operator_f_g_RegionRealmProxyInterface {
    void realmSet$updateTime(long updateTime);
    void realmSet$id(long id);
    long realmGet$id();
    String realmGet$name();
    void realmSet$name(String nameValue);
    long realmGet$updateTime();
}
