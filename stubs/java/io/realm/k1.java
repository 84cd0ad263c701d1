/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.g.Region:
 * the accessors of its persisted fields, under the names the model implements.
 */
package io.realm;

public interface k1 {
    void X(long updateTime);
    void a(long id);
    long b();
    String c();
    void d(String nameValue);
    long o1();
}
