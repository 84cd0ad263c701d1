package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_cytatix_operator_f_g_Settings2RealmProxyInterface;

/**
 * Plain holder of numeric and boolean settings. No setter checks range, sign or overflow, so
 * values such as a negative pageSize or decimals are stored as given.
 */
public class Settings2 extends RealmObject implements com_cytatix_operator_f_g_Settings2RealmProxyInterface {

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
        realmSet$deleted(true);
        realmSet$enabled(true);
        realmSet$autoSync(true);
        realmSet$autoPrint(true);
        realmSet$showTax(true);
    }

    @Override
    public long realmGet$expireTime() {
        return expireTime;
    }

    @Override
    public long realmGet$weight() {
        return weight;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$priority(long priority) {
        this.priority = priority;
    }

    @Override
    public void realmSet$hidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    @Override
    public long realmGet$startTime() {
        return startTime;
    }

    @Override
    public long realmGet$offset() {
        return offset;
    }

    @Override
    public int realmGet$sortIndex() {
        return sortIndex;
    }

    @Override
    public long realmGet$limitValue() {
        return limitValue;
    }

    @Override
    public void realmSet$offset(long offset) {
        this.offset = offset;
    }

    @Override
    public void realmSet$quotaLimit(long quotaLimit) {
        this.quotaLimit = quotaLimit;
    }

    @Override
    public void realmSet$pageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void realmSet$minSize(long minSize) {
        this.minSize = minSize;
    }

    @Override
    public void realmSet$autoSync(boolean autoSync) {
        this.autoSync = autoSync;
    }

    @Override
    public void realmSet$locked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void realmSet$decimals(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public boolean realmGet$deleted() {
        return deleted;
    }

    @Override
    public void realmSet$extraFee(long extraFee) {
        this.extraFee = extraFee;
    }

    @Override
    public boolean realmGet$hidden() {
        return hidden;
    }

    @Override
    public boolean realmGet$verbose() {
        return verbose;
    }

    @Override
    public long realmGet$threshold() {
        return threshold;
    }

    @Override
    public void realmSet$verbose(boolean verbose) {
        this.verbose = verbose;
    }

    @Override
    public void realmSet$batchSize(long batchSize) {
        this.batchSize = batchSize;
    }

    @Override
    public void realmSet$deleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public void realmSet$limitValue(long limitValue) {
        this.limitValue = limitValue;
    }

    @Override
    public void realmSet$interval(long interval) {
        this.interval = interval;
    }

    @Override
    public void realmSet$timeout(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public void realmSet$retryCount(long retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public void realmSet$delay(long delay) {
        this.delay = delay;
    }

    @Override
    public void realmSet$sortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    @Override
    public void realmSet$debug(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void realmSet$rowHeight(int rowHeight) {
        this.rowHeight = rowHeight;
    }

    @Override
    public long realmGet$endTime() {
        return endTime;
    }

    @Override
    public long realmGet$minSize() {
        return minSize;
    }

    /**
     * Getter and setter names are not paired by letter. For example, maxSize is written by Y and
     * read by b2, and startTime is written by Z and read by E1, so check which field each method
     * touches.
     */
    @Override
    public void realmSet$maxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public void realmSet$endTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$startTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void realmSet$weight(long weight) {
        this.weight = weight;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public long realmGet$maxRetry() {
        return maxRetry;
    }

    @Override
    public long realmGet$delay() {
        return delay;
    }

    @Override
    public boolean realmGet$autoPrint() {
        return autoPrint;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$revision() {
        return revision;
    }

    @Override
    public long realmGet$maxSize() {
        return maxSize;
    }

    @Override
    public void realmSet$showTax(boolean showTax) {
        this.showTax = showTax;
    }

    @Override
    public boolean realmGet$printable() {
        return printable;
    }

    @Override
    public boolean realmGet$showTax() {
        return showTax;
    }

    @Override
    public boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void realmSet$autoPrint(boolean autoPrint) {
        this.autoPrint = autoPrint;
    }

    @Override
    public void realmSet$expireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public void realmSet$maxRetry(long maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public void realmSet$readonly(boolean readonly) {
        this.readonly = readonly;
    }

    @Override
    public void realmSet$cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    @Override
    public void realmSet$printable(boolean printable) {
        this.printable = printable;
    }

    @Override
    public long realmGet$batchSize() {
        return batchSize;
    }

    @Override
    public boolean realmGet$debug() {
        return debug;
    }

    @Override
    public boolean realmGet$readonly() {
        return readonly;
    }

    @Override
    public void realmSet$revision(long revision) {
        this.revision = revision;
    }

    @Override
    public void realmSet$threshold(long threshold) {
        this.threshold = threshold;
    }

    @Override
    public long realmGet$retryCount() {
        return retryCount;
    }

    @Override
    public int realmGet$decimals() {
        return decimals;
    }

    @Override
    public long realmGet$timeout() {
        return timeout;
    }

    @Override
    public long realmGet$cacheTime() {
        return cacheTime;
    }

    @Override
    public boolean realmGet$autoSync() {
        return autoSync;
    }

    @Override
    public long realmGet$interval() {
        return interval;
    }

    @Override
    public long realmGet$priority() {
        return priority;
    }

    @Override
    public long realmGet$extraFee() {
        return extraFee;
    }

    @Override
    public boolean realmGet$locked() {
        return locked;
    }

    @Override
    public long realmGet$quotaLimit() {
        return quotaLimit;
    }

    @Override
    public int realmGet$rowHeight() {
        return rowHeight;
    }

    @Override
    public int realmGet$pageSize() {
        return pageSize;
    }
}
