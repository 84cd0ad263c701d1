/*
 * Realm model holding one settings row keyed by id, with two dozen numeric tuning values, a dozen
 * boolean switches and a set of per-entity sync cursors. The constructor first attaches the Realm
 * context for a generated proxy and then switches five booleans on through their realmSet$
 * accessors. The sync cursors are the only columns with public getters and setters, each
 * forwarding to its accessor; the tuning values and switches are reached through
 * realmGet$/realmSet$ or the public fields. On a managed proxy the accessors read and write the
 * database, while on an unmanaged instance they touch the fields.
 */
package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_cytatix_operator_f_g_Settings2RealmProxyInterface;

public class Settings2 extends RealmObject implements com_cytatix_operator_f_g_Settings2RealmProxyInterface {

    /**
     * id is private and the primary key, so Realm stores at most one Settings2 per id; it has no
     * public wrapper and is reached only through realmGet$id/realmSet$id.
     */
    @PrimaryKey
    private long id;

    /**
     * cacheTime through threshold, plus extraFee, are tuning columns with no defaults here, so
     * each starts at 0 on a new unmanaged object; pageSize, decimals, sortIndex and rowHeight are
     * ints and the rest are longs.
     */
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
    /**
     * Of the twelve booleans, debug, active, readonly, verbose, hidden, printable and locked are
     * not set by the constructor and start false.
     */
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
     * Corp sync cursor: a long modify time, a long last id and a first-sync flag, all starting at
     * 0 or false.
     */
    public long corpModifyTime;
    public long corpLastId;
    public boolean corpFirstSync;
    /**
     * type1 to type5, category and type7 repeat the same trio of modify time, last id and
     * first-sync flag, each with its own columns, so writing one entity's cursor never changes
     * another's.
     */
    public long type1ModifyTime;
    public long type1LastId;
    public boolean type1FirstSync;
    public long type2ModifyTime;
    public long type2LastId;
    public boolean type2FirstSync;
    public long type3ModifyTime;
    public long type3LastId;
    public boolean type3FirstSync;
    public long type4ModifyTime;
    public long type4LastId;
    public boolean type4FirstSync;
    public long type5ModifyTime;
    public long type5LastId;
    public boolean type5FirstSync;
    public long categoryModifyTime;
    public long categoryLastId;
    public boolean categoryFirstSync;
    public long type7ModifyTime;
    public long type7LastId;
    public boolean type7FirstSync;
    /**
     * type8 to type11 replace the long modify time with an int version, which holds at most
     * 2147483647, while the lastId beside each stays a long.
     */
    public int type8Version;
    public long type8LastId;
    public boolean type8FirstSync;
    public int type9Version;
    public long type9LastId;
    public boolean type9FirstSync;
    public int type10Version;
    public long type10LastId;
    public boolean type10FirstSync;
    public int type11Version;
    public long type11LastId;
    public boolean type11FirstSync;

    public Settings2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // These calls must follow the context injection, because on a proxy they write through the
        // injected context. The five realmSet$ calls set deleted, enabled, autoSync, autoPrint and
        // showTax to true, so deleted also starts true.
        realmSet$deleted(true);
        realmSet$enabled(true);
        realmSet$autoSync(true);
        realmSet$autoPrint(true);
        realmSet$showTax(true);
    }

    /**
     * On a managed object each cursor setter must run inside a Realm write transaction; setting
     * modify time and last id are two separate writes, so both belong in the same transaction for
     * a reader to see them change together.
     */
    public long getCorpModifyTime() {
        return realmGet$corpModifyTime();
    }

    public void setCorpModifyTime(long corpModifyTime) {
        realmSet$corpModifyTime(corpModifyTime);
    }

    public long getCorpLastId() {
        return realmGet$corpLastId();
    }

    public void setCorpLastId(long corpLastId) {
        realmSet$corpLastId(corpLastId);
    }

    /**
     * Returns false until setCorpFirstSync(true) is called, because the constructor leaves this
     * flag at its default.
     */
    public boolean isCorpFirstSync() {
        return realmGet$corpFirstSync();
    }

    public void setCorpFirstSync(boolean corpFirstSync) {
        realmSet$corpFirstSync(corpFirstSync);
    }

    /**
     * The getter returns whatever the last setter stored, e.g. setType1LastId(120) followed by
     * getType1LastId() gives 120, with no check that ids only grow.
     */
    public long getType1ModifyTime() {
        return realmGet$type1ModifyTime();
    }

    public void setType1ModifyTime(long type1ModifyTime) {
        realmSet$type1ModifyTime(type1ModifyTime);
    }

    public long getType1LastId() {
        return realmGet$type1LastId();
    }

    public void setType1LastId(long type1LastId) {
        realmSet$type1LastId(type1LastId);
    }

    /**
     * type1FirstSync, like every firstSync flag, is left alone by the constructor and so starts
     * false.
     */
    public boolean isType1FirstSync() {
        return realmGet$type1FirstSync();
    }

    public void setType1FirstSync(boolean type1FirstSync) {
        realmSet$type1FirstSync(type1FirstSync);
    }

    /**
     * Each type2 wrapper reaches only type2 columns; the names differ from the other types only in
     * the digit, so an edit here must keep the digit the same in the wrapper and in the accessor
     * it calls.
     */
    public long getType2ModifyTime() {
        return realmGet$type2ModifyTime();
    }

    public void setType2ModifyTime(long type2ModifyTime) {
        realmSet$type2ModifyTime(type2ModifyTime);
    }

    public long getType2LastId() {
        return realmGet$type2LastId();
    }

    public void setType2LastId(long type2LastId) {
        realmSet$type2LastId(type2LastId);
    }

    public boolean isType2FirstSync() {
        return realmGet$type2FirstSync();
    }

    public void setType2FirstSync(boolean type2FirstSync) {
        realmSet$type2FirstSync(type2FirstSync);
    }

    /**
     * The modify-time column is a long and accepts any 64-bit value; no unit or range is enforced
     * here.
     */
    public long getType3ModifyTime() {
        return realmGet$type3ModifyTime();
    }

    public void setType3ModifyTime(long type3ModifyTime) {
        realmSet$type3ModifyTime(type3ModifyTime);
    }

    public long getType3LastId() {
        return realmGet$type3LastId();
    }

    public void setType3LastId(long type3LastId) {
        realmSet$type3LastId(type3LastId);
    }

    public boolean isType3FirstSync() {
        return realmGet$type3FirstSync();
    }

    public void setType3FirstSync(boolean type3FirstSync) {
        realmSet$type3FirstSync(type3FirstSync);
    }

    /**
     * On a managed object these calls go to the stored row, so an unmanaged copy taken earlier
     * with copyFromRealm does not see later writes made here.
     */
    public long getType4ModifyTime() {
        return realmGet$type4ModifyTime();
    }

    public void setType4ModifyTime(long type4ModifyTime) {
        realmSet$type4ModifyTime(type4ModifyTime);
    }

    public long getType4LastId() {
        return realmGet$type4LastId();
    }

    public void setType4LastId(long type4LastId) {
        realmSet$type4LastId(type4LastId);
    }

    public boolean isType4FirstSync() {
        return realmGet$type4FirstSync();
    }

    public void setType4FirstSync(boolean type4FirstSync) {
        realmSet$type4FirstSync(type4FirstSync);
    }

    /**
     * Same trio as the other cursors, with the type5 setters storing values unconditionally, so
     * writing a smaller last id than before simply replaces it.
     */
    public long getType5ModifyTime() {
        return realmGet$type5ModifyTime();
    }

    public void setType5ModifyTime(long type5ModifyTime) {
        realmSet$type5ModifyTime(type5ModifyTime);
    }

    public long getType5LastId() {
        return realmGet$type5LastId();
    }

    public void setType5LastId(long type5LastId) {
        realmSet$type5LastId(type5LastId);
    }

    public boolean isType5FirstSync() {
        return realmGet$type5FirstSync();
    }

    public void setType5FirstSync(boolean type5FirstSync) {
        realmSet$type5FirstSync(type5FirstSync);
    }

    /**
     * The category cursor has the same three columns as the numbered types and behaves
     * identically; only its name differs.
     */
    public long getCategoryModifyTime() {
        return realmGet$categoryModifyTime();
    }

    public void setCategoryModifyTime(long categoryModifyTime) {
        realmSet$categoryModifyTime(categoryModifyTime);
    }

    public long getCategoryLastId() {
        return realmGet$categoryLastId();
    }

    public void setCategoryLastId(long categoryLastId) {
        realmSet$categoryLastId(categoryLastId);
    }

    public boolean isCategoryFirstSync() {
        return realmGet$categoryFirstSync();
    }

    public void setCategoryFirstSync(boolean categoryFirstSync) {
        realmSet$categoryFirstSync(categoryFirstSync);
    }

    /**
     * type7 is the last cursor that uses a long modify time; from type8 on the first column is an
     * int version.
     */
    public long getType7ModifyTime() {
        return realmGet$type7ModifyTime();
    }

    public void setType7ModifyTime(long type7ModifyTime) {
        realmSet$type7ModifyTime(type7ModifyTime);
    }

    public long getType7LastId() {
        return realmGet$type7LastId();
    }

    public void setType7LastId(long type7LastId) {
        realmSet$type7LastId(type7LastId);
    }

    public boolean isType7FirstSync() {
        return realmGet$type7FirstSync();
    }

    public void setType7FirstSync(boolean type7FirstSync) {
        realmSet$type7FirstSync(type7FirstSync);
    }

    /**
     * setType8Version stores the int as given; there is no increment helper, so bumping a version
     * is a read, add one and write by the caller, e.g. 4 read and 5 written.
     */
    public int getType8Version() {
        return realmGet$type8Version();
    }

    public void setType8Version(int type8Version) {
        realmSet$type8Version(type8Version);
    }

    public long getType8LastId() {
        return realmGet$type8LastId();
    }

    public void setType8LastId(long type8LastId) {
        realmSet$type8LastId(type8LastId);
    }

    /**
     * Returns false on a fresh unmanaged object; only setType8FirstSync changes it.
     */
    public boolean isType8FirstSync() {
        return realmGet$type8FirstSync();
    }

    public void setType8FirstSync(boolean type8FirstSync) {
        realmSet$type8FirstSync(type8FirstSync);
    }

    /**
     * type9 follows the type8 layout: an int version, a long last id and a first-sync flag.
     */
    public int getType9Version() {
        return realmGet$type9Version();
    }

    public void setType9Version(int type9Version) {
        realmSet$type9Version(type9Version);
    }

    public long getType9LastId() {
        return realmGet$type9LastId();
    }

    public void setType9LastId(long type9LastId) {
        realmSet$type9LastId(type9LastId);
    }

    public boolean isType9FirstSync() {
        return realmGet$type9FirstSync();
    }

    public void setType9FirstSync(boolean type9FirstSync) {
        realmSet$type9FirstSync(type9FirstSync);
    }

    /**
     * type10 follows the same int version, long last id and flag layout as type8 and type9.
     */
    public int getType10Version() {
        return realmGet$type10Version();
    }

    public void setType10Version(int type10Version) {
        realmSet$type10Version(type10Version);
    }

    public long getType10LastId() {
        return realmGet$type10LastId();
    }

    public void setType10LastId(long type10LastId) {
        realmSet$type10LastId(type10LastId);
    }

    public boolean isType10FirstSync() {
        return realmGet$type10FirstSync();
    }

    public void setType10FirstSync(boolean type10FirstSync) {
        realmSet$type10FirstSync(type10FirstSync);
    }

    /**
     * Last cursor trio; type11 uses the same int version plus long lastId layout as type8 to
     * type10.
     */
    public int getType11Version() {
        return realmGet$type11Version();
    }

    public void setType11Version(int type11Version) {
        realmSet$type11Version(type11Version);
    }

    public long getType11LastId() {
        return realmGet$type11LastId();
    }

    public void setType11LastId(long type11LastId) {
        realmSet$type11LastId(type11LastId);
    }

    public boolean isType11FirstSync() {
        return realmGet$type11FirstSync();
    }

    public void setType11FirstSync(boolean type11FirstSync) {
        realmSet$type11FirstSync(type11FirstSync);
    }

    /**
     * The accessors below are the ones a generated proxy overrides; here they only move values
     * between the parameter and the field, and they are the sole methods in this class for the
     * tuning and switch columns.
     */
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

    /**
     * pageSize is an int column, so values above 2147483647 cannot be stored; the neighbouring
     * size columns are longs.
     */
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

    /**
     * debug, like the other switches without a public wrapper, is set only through this accessor
     * or the public field.
     */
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
     * Getter and setter names are paired by field. For example, maxSize is written by
     * realmSet$maxSize and read by realmGet$maxSize, and startTime is written by realmSet$startTime
     * and read by realmGet$startTime.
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

    /**
     * From here each sync cursor column has its accessor pair, which the public wrappers above
     * call.
     */
    @Override
    public long realmGet$corpModifyTime() {
        return corpModifyTime;
    }

    @Override
    public void realmSet$corpModifyTime(long corpModifyTime) {
        this.corpModifyTime = corpModifyTime;
    }

    @Override
    public long realmGet$corpLastId() {
        return corpLastId;
    }

    @Override
    public void realmSet$corpLastId(long corpLastId) {
        this.corpLastId = corpLastId;
    }

    @Override
    public boolean realmGet$corpFirstSync() {
        return corpFirstSync;
    }

    @Override
    public void realmSet$corpFirstSync(boolean corpFirstSync) {
        this.corpFirstSync = corpFirstSync;
    }

    @Override
    public long realmGet$type1ModifyTime() {
        return type1ModifyTime;
    }

    @Override
    public void realmSet$type1ModifyTime(long type1ModifyTime) {
        this.type1ModifyTime = type1ModifyTime;
    }

    @Override
    public long realmGet$type1LastId() {
        return type1LastId;
    }

    @Override
    public void realmSet$type1LastId(long type1LastId) {
        this.type1LastId = type1LastId;
    }

    @Override
    public boolean realmGet$type1FirstSync() {
        return type1FirstSync;
    }

    @Override
    public void realmSet$type1FirstSync(boolean type1FirstSync) {
        this.type1FirstSync = type1FirstSync;
    }

    @Override
    public long realmGet$type2ModifyTime() {
        return type2ModifyTime;
    }

    @Override
    public void realmSet$type2ModifyTime(long type2ModifyTime) {
        this.type2ModifyTime = type2ModifyTime;
    }

    @Override
    public long realmGet$type2LastId() {
        return type2LastId;
    }

    @Override
    public void realmSet$type2LastId(long type2LastId) {
        this.type2LastId = type2LastId;
    }

    @Override
    public boolean realmGet$type2FirstSync() {
        return type2FirstSync;
    }

    @Override
    public void realmSet$type2FirstSync(boolean type2FirstSync) {
        this.type2FirstSync = type2FirstSync;
    }

    @Override
    public long realmGet$type3ModifyTime() {
        return type3ModifyTime;
    }

    @Override
    public void realmSet$type3ModifyTime(long type3ModifyTime) {
        this.type3ModifyTime = type3ModifyTime;
    }

    @Override
    public long realmGet$type3LastId() {
        return type3LastId;
    }

    @Override
    public void realmSet$type3LastId(long type3LastId) {
        this.type3LastId = type3LastId;
    }

    @Override
    public boolean realmGet$type3FirstSync() {
        return type3FirstSync;
    }

    @Override
    public void realmSet$type3FirstSync(boolean type3FirstSync) {
        this.type3FirstSync = type3FirstSync;
    }

    @Override
    public long realmGet$type4ModifyTime() {
        return type4ModifyTime;
    }

    @Override
    public void realmSet$type4ModifyTime(long type4ModifyTime) {
        this.type4ModifyTime = type4ModifyTime;
    }

    @Override
    public long realmGet$type4LastId() {
        return type4LastId;
    }

    @Override
    public void realmSet$type4LastId(long type4LastId) {
        this.type4LastId = type4LastId;
    }

    @Override
    public boolean realmGet$type4FirstSync() {
        return type4FirstSync;
    }

    @Override
    public void realmSet$type4FirstSync(boolean type4FirstSync) {
        this.type4FirstSync = type4FirstSync;
    }

    @Override
    public long realmGet$type5ModifyTime() {
        return type5ModifyTime;
    }

    @Override
    public void realmSet$type5ModifyTime(long type5ModifyTime) {
        this.type5ModifyTime = type5ModifyTime;
    }

    @Override
    public long realmGet$type5LastId() {
        return type5LastId;
    }

    @Override
    public void realmSet$type5LastId(long type5LastId) {
        this.type5LastId = type5LastId;
    }

    @Override
    public boolean realmGet$type5FirstSync() {
        return type5FirstSync;
    }

    @Override
    public void realmSet$type5FirstSync(boolean type5FirstSync) {
        this.type5FirstSync = type5FirstSync;
    }

    @Override
    public long realmGet$categoryModifyTime() {
        return categoryModifyTime;
    }

    @Override
    public void realmSet$categoryModifyTime(long categoryModifyTime) {
        this.categoryModifyTime = categoryModifyTime;
    }

    @Override
    public long realmGet$categoryLastId() {
        return categoryLastId;
    }

    @Override
    public void realmSet$categoryLastId(long categoryLastId) {
        this.categoryLastId = categoryLastId;
    }

    @Override
    public boolean realmGet$categoryFirstSync() {
        return categoryFirstSync;
    }

    @Override
    public void realmSet$categoryFirstSync(boolean categoryFirstSync) {
        this.categoryFirstSync = categoryFirstSync;
    }

    @Override
    public long realmGet$type7ModifyTime() {
        return type7ModifyTime;
    }

    @Override
    public void realmSet$type7ModifyTime(long type7ModifyTime) {
        this.type7ModifyTime = type7ModifyTime;
    }

    @Override
    public long realmGet$type7LastId() {
        return type7LastId;
    }

    @Override
    public void realmSet$type7LastId(long type7LastId) {
        this.type7LastId = type7LastId;
    }

    @Override
    public boolean realmGet$type7FirstSync() {
        return type7FirstSync;
    }

    @Override
    public void realmSet$type7FirstSync(boolean type7FirstSync) {
        this.type7FirstSync = type7FirstSync;
    }

    /**
     * The type8 to type11 version accessors take and return int, matching the field type, so no
     * widening or narrowing happens here.
     */
    @Override
    public int realmGet$type8Version() {
        return type8Version;
    }

    @Override
    public void realmSet$type8Version(int type8Version) {
        this.type8Version = type8Version;
    }

    @Override
    public long realmGet$type8LastId() {
        return type8LastId;
    }

    @Override
    public void realmSet$type8LastId(long type8LastId) {
        this.type8LastId = type8LastId;
    }

    @Override
    public boolean realmGet$type8FirstSync() {
        return type8FirstSync;
    }

    @Override
    public void realmSet$type8FirstSync(boolean type8FirstSync) {
        this.type8FirstSync = type8FirstSync;
    }

    @Override
    public int realmGet$type9Version() {
        return type9Version;
    }

    @Override
    public void realmSet$type9Version(int type9Version) {
        this.type9Version = type9Version;
    }

    @Override
    public long realmGet$type9LastId() {
        return type9LastId;
    }

    @Override
    public void realmSet$type9LastId(long type9LastId) {
        this.type9LastId = type9LastId;
    }

    @Override
    public boolean realmGet$type9FirstSync() {
        return type9FirstSync;
    }

    @Override
    public void realmSet$type9FirstSync(boolean type9FirstSync) {
        this.type9FirstSync = type9FirstSync;
    }

    @Override
    public int realmGet$type10Version() {
        return type10Version;
    }

    @Override
    public void realmSet$type10Version(int type10Version) {
        this.type10Version = type10Version;
    }

    @Override
    public long realmGet$type10LastId() {
        return type10LastId;
    }

    @Override
    public void realmSet$type10LastId(long type10LastId) {
        this.type10LastId = type10LastId;
    }

    @Override
    public boolean realmGet$type10FirstSync() {
        return type10FirstSync;
    }

    @Override
    public void realmSet$type10FirstSync(boolean type10FirstSync) {
        this.type10FirstSync = type10FirstSync;
    }

    @Override
    public int realmGet$type11Version() {
        return type11Version;
    }

    @Override
    public void realmSet$type11Version(int type11Version) {
        this.type11Version = type11Version;
    }

    @Override
    public long realmGet$type11LastId() {
        return type11LastId;
    }

    @Override
    public void realmSet$type11LastId(long type11LastId) {
        this.type11LastId = type11LastId;
    }

    @Override
    public boolean realmGet$type11FirstSync() {
        return type11FirstSync;
    }

    /**
     * Target of setType11FirstSync; like every setter here it stores the value unconditionally, so
     * writing false after true resets the flag.
     */
    @Override
    public void realmSet$type11FirstSync(boolean type11FirstSync) {
        this.type11FirstSync = type11FirstSync;
    }
}
