/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.g.Remark: the accessors of its persisted fields.
 */
package io.realm;

public interface com_cytatix_operator_f_g_RemarkRealmProxyInterface {
    void realmSet$id(long id);
    long realmGet$id();
    String realmGet$remark();
    void realmSet$remark(String remark);
    String realmGet$order();
    void realmSet$order(String order);
}
