/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.g.Member:
 * the accessors of its persisted fields, under the names the model implements.
 */
package io.realm;

public interface e1 {
    void a(long id);
    long b();
    String c();
    void d(String nameValue);
}
