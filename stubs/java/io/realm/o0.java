/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.Category2:
 * the accessors of its persisted fields, under the names the model implements.
 */
package io.realm;

public interface o0 {
    void F(String name);
    String Z1();
    void a(long id);
    long b();
    void e(String code);
    String f();
}
