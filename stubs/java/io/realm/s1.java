/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.g.Remark:
 * the accessors of its persisted fields, under the names the model implements.
 */
package io.realm;

public interface s1 {
    void a(long id);
    long b();
    String r0();
    void v(String remark);
}
