/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.Product2:
 * the accessors of its persisted fields, under the names the model implements.
 */
package io.realm;

public interface u0 {
    void B(long quantity);
    void C0(int version);
    void C1(String alias);
    int H1();
    String I();
    String K1();
    void L(String spec);
    String M0();
    int Q1();
    long R0();
    void S0(long cost);
    void V0(String name);
    void Y1(int level);
    long b0();
    long d2();
    void e0(String code);
    void f1(long createTime);
    void g1(int type);
    void i0(int status);
    void i1(long updateTime);
    int k1();
    void l1(long id);
    String m();
    void m1(String remark);
    long n();
    long o();
    void o0(long sortOrder);
    String p0();
    long s0();
    int t0();
    void t1(int flag);
    int y();
}
