/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.g.Address:
 * the accessors of its persisted fields, under the names the model implements.
 */
package io.realm;

public interface o1 {
    String h1();
    String F0();
    void a(long id);
    long b();
    String c();
    void d(String nameValue);
    String d0();
    void D(String code);
    void t(String alias);
    void w0(String remark);
}
