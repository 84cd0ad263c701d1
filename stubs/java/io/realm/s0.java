/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.Supplier2:
 * the accessors of its persisted fields, under the names the model implements.
 */
package io.realm;

public interface s0 {
    void a(long id);
    long b();
    void e(String name);
    String f();
}
