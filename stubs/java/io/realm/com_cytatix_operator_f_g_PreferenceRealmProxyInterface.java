/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.g.Preference: the accessors of its persisted fields.
 */
package io.realm;

public interface com_cytatix_operator_f_g_PreferenceRealmProxyInterface {
    void realmSet$id(long id);
    long realmGet$id();
    boolean realmGet$enabled();
    boolean realmGet$visible();
    void realmSet$enabled(boolean enabled);
    void realmSet$visible(boolean visible);
}
