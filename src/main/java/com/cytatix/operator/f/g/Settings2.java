package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.m1;

/**
 * Plain holder of numeric and boolean settings. No setter checks range, sign or overflow, so
 * values such as a negative pageSize or decimals are stored as given.
 */
public class Settings2 extends RealmObject implements m1 {

    /**
     * Only id is private. The other fields are public, but on a managed proxy they are not kept in
     * step with stored data, so read and write through the accessors.
     */
    private long id;

    public long cacheTime;
    public long maxSize;
    public long batchSize;
    public long offset;
    public long endTime;
    public long startTime;
    public long weight;
    public long priority;
    public long expireTime;
    public long retryCount;
    /**
     * pageSize, decimals, sortIndex and rowHeight are ints, while every other numeric setting is a
     * long.
     */
    public int pageSize;
    public int decimals;
    public int sortIndex;
    public int rowHeight;
    public long minSize;
    public long timeout;
    public long interval;
    public long maxRetry;
    public long delay;
    public long limitValue;
    public long quotaLimit;
    public long revision;
    public long threshold;
    public boolean debug;
    public long extraFee;
    public boolean active;
    public boolean readonly;
    public boolean verbose;
    public boolean hidden;
    public boolean autoSync;
    public boolean printable;
    public boolean enabled;
    public boolean showTax;
    public boolean locked;
    public boolean deleted;
    public boolean autoPrint;

    /**
     * On an unmanaged instance all numbers start at zero and all flags at false, except the five
     * flags set below.
     */
    public Settings2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // These calls must follow the context injection, because on a proxy they write through the
        // injected context. Q0, h0, L0, i and c1 set deleted, enabled, autoSync, autoPrint and
        // showTax to true, so deleted also starts true.
        Q0(true);
        h0(true);
        L0(true);
        i(true);
        c1(true);
    }

    @Override
    public long A() {
        return expireTime;
    }

    @Override
    public long A1() {
        return weight;
    }

    @Override
    public boolean B1() {
        return active;
    }

    @Override
    public void C(long priority) {
        this.priority = priority;
    }

    @Override
    public void D0(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void D1(boolean active) {
        this.active = active;
    }

    @Override
    public long E1() {
        return startTime;
    }

    @Override
    public long G() {
        return offset;
    }

    @Override
    public int G0() {
        return sortIndex;
    }

    @Override
    public long H() {
        return limitValue;
    }

    @Override
    public void I0(long offset) {
        this.offset = offset;
    }

    @Override
    public void J(long quotaLimit) {
        this.quotaLimit = quotaLimit;
    }

    @Override
    public void J0(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void J1(long minSize) {
        this.minSize = minSize;
    }

    @Override
    public void L0(boolean autoSync) {
        this.autoSync = autoSync;
    }

    @Override
    public void L1(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void M1(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public boolean N() {
        return deleted;
    }

    @Override
    public void N1(long extraFee) {
        this.extraFee = extraFee;
    }

    @Override
    public boolean O() {
        return hidden;
    }

    @Override
    public boolean O0() {
        return verbose;
    }

    @Override
    public long P() {
        return threshold;
    }

    @Override
    public void P0(boolean verbose) {
        this.verbose = verbose;
    }

    @Override
    public void P1(long batchSize) {
        this.batchSize = batchSize;
    }

    @Override
    public void Q0(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public void R(long limitValue) {
        this.limitValue = limitValue;
    }

    @Override
    public void R1(long interval) {
        this.interval = interval;
    }

    @Override
    public void T(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public void T0(long retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public void T1(long delay) {
        this.delay = delay;
    }

    @Override
    public void U0(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    @Override
    public void U1(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void V1(int rowHeight) {
        this.rowHeight = rowHeight;
    }

    @Override
    public long W0() {
        return endTime;
    }

    @Override
    public long W1() {
        return minSize;
    }

    /**
     * Getter and setter names are not paired by letter. For example, maxSize is written by Y and
     * read by b2, and startTime is written by Z and read by E1, so check which field each method
     * touches.
     */
    @Override
    public void Y(long maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public void Y0(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void Z(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void Z0(long weight) {
        this.weight = weight;
    }

    @Override
    public void a(long id) {
        this.id = id;
    }

    @Override
    public long a0() {
        return maxRetry;
    }

    @Override
    public long a1() {
        return delay;
    }

    @Override
    public boolean a2() {
        return autoPrint;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public long b1() {
        return revision;
    }

    @Override
    public long b2() {
        return maxSize;
    }

    @Override
    public void c1(boolean showTax) {
        this.showTax = showTax;
    }

    @Override
    public boolean c2() {
        return printable;
    }

    @Override
    public boolean d1() {
        return showTax;
    }

    @Override
    public boolean g0() {
        return enabled;
    }

    @Override
    public void h0(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void i(boolean autoPrint) {
        this.autoPrint = autoPrint;
    }

    @Override
    public void j(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public void j0(long maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public void k(boolean readonly) {
        this.readonly = readonly;
    }

    @Override
    public void k0(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    @Override
    public void l(boolean printable) {
        this.printable = printable;
    }

    @Override
    public long m0() {
        return batchSize;
    }

    @Override
    public boolean n1() {
        return debug;
    }

    @Override
    public boolean p() {
        return readonly;
    }

    @Override
    public void q0(long revision) {
        this.revision = revision;
    }

    @Override
    public void q1(long threshold) {
        this.threshold = threshold;
    }

    @Override
    public long r() {
        return retryCount;
    }

    @Override
    public int s() {
        return decimals;
    }

    @Override
    public long s1() {
        return timeout;
    }

    @Override
    public long u() {
        return cacheTime;
    }

    @Override
    public boolean u1() {
        return autoSync;
    }

    @Override
    public long v1() {
        return interval;
    }

    @Override
    public long w() {
        return priority;
    }

    @Override
    public long w1() {
        return extraFee;
    }

    @Override
    public boolean x() {
        return locked;
    }

    @Override
    public long x0() {
        return quotaLimit;
    }

    @Override
    public int z() {
        return rowHeight;
    }

    @Override
    public int z1() {
        return pageSize;
    }
}
