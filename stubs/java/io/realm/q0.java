/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.Account:
 * the accessors of its persisted fields, under the names the model implements.
 */
package io.realm;

public interface q0 {
    String M();
    void V(String password);
    void r1(String username);
    String z0();
}
