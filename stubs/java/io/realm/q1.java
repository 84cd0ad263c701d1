/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.g.Preference:
 * the accessors of its persisted fields, under the names the model implements.
 */
package io.realm;

public interface q1 {
    void a(long id);
    long b();
    boolean E();
    boolean S1();
    void q(boolean enabled);
    void x1(boolean visible);
}
