/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.Customer2:
 * the accessors of its persisted fields, under the names the model implements.
 */
package io.realm;

public interface y0 {
    int A0();
    String K();
    void U(int gender);
    void X0(int level);
    void a(long id);
    long b();
    void e(String name);
    String f();
    void n0(String phone);
    int p1();
}
