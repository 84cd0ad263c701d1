/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.g.Level:
 * the accessors of its persisted fields, under the names the model implements.
 */
package io.realm;

public interface u1 {
    void B0(long createTime);
    long W();
    void a(long id);
    long b();
    String c();
    void d(String nameValue);
}
