/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.Stock:
 * the accessors of its persisted fields, under the names the model implements.
 */
package io.realm;

public interface w0 {
    long Q();
    void c0(long quantity);
    int l0();
    void v0(int count);
}
