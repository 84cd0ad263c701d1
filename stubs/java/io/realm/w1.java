/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.g.Invoice:
 * the accessors of its persisted fields, under the names the model implements.
 */
package io.realm;

public interface w1 {
    int F1();
    long H0();
    void I1(int sortOrder);
    String K0();
    String N0();
    void O1(String phone);
    void X1(String email);
    void a(long id);
    long b();
    String e1();
    String g();
    void h(String code);
    String j1();
    void u0(long createTime);
    void y0(String address);
    void y1(String fax);
}
