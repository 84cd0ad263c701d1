/*
 * Stand-in for the Realm proxy interface that Realm's annotation processor would generate
 * (it does not run here) for com.cytatix.operator.f.g.Settings2:
 * the accessors of its persisted fields, under the names the model implements.
 */
package io.realm;

public interface m1 {
    long A();
    long A1();
    boolean B1();
    void C(long priority);
    void D0(boolean hidden);
    void D1(boolean active);
    long E1();
    long G();
    int G0();
    long H();
    void I0(long offset);
    void J(long quotaLimit);
    void J0(int pageSize);
    void J1(long minSize);
    void L0(boolean autoSync);
    void L1(boolean locked);
    void M1(int decimals);
    boolean N();
    void N1(long extraFee);
    boolean O();
    boolean O0();
    long P();
    void P0(boolean verbose);
    void P1(long batchSize);
    void Q0(boolean deleted);
    void R(long limitValue);
    void R1(long interval);
    void T(long timeout);
    void T0(long retryCount);
    void T1(long delay);
    void U0(int sortIndex);
    void U1(boolean debug);
    void V1(int rowHeight);
    long W0();
    long W1();
    void Y(long maxSize);
    void Y0(long endTime);
    void Z(long startTime);
    void Z0(long weight);
    void a(long id);
    long a0();
    long a1();
    boolean a2();
    long b();
    long b1();
    long b2();
    void c1(boolean showTax);
    boolean c2();
    boolean d1();
    boolean g0();
    void h0(boolean enabled);
    void i(boolean autoPrint);
    void j(long expireTime);
    void j0(long maxRetry);
    void k(boolean readonly);
    void k0(long cacheTime);
    void l(boolean printable);
    long m0();
    boolean n1();
    boolean p();
    void q0(long revision);
    void q1(long threshold);
    long r();
    int s();
    long s1();
    long u();
    boolean u1();
    long v1();
    long w();
    long w1();
    boolean x();
    long x0();
    int z();
    int z1();
}
