/*
 * Realm model that stores, in one row, product attributes such as name, alias, spec, cost and
 * quantity together with a company, staff, port and offline-sync record, keyed by corpId. The
 * constructor attaches the Realm context when the object is a generated proxy. Public getters and
 * setters forward to the realmGet$/realmSet$ accessors, which a managed proxy overrides to read
 * and write the database; on an unmanaged instance those accessors just read and write the public
 * fields below.
 */
package com.cytatix.operator.f;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_cytatix_operator_f_Product2RealmProxyInterface;

public class Product2 extends RealmObject implements com_cytatix_operator_f_Product2RealmProxyInterface {

    /**
     * Plain id column with no primary-key annotation, so Realm does not keep it unique; the key of
     * this model is corpId.
     */
    public long id;
    /**
     * 商品名字
     */
    public String name;
    /**
     * 商品别名
     */
    public String alias;

    /**
     * 商品分级
     */
    public int level;
    /**
     * 商品规格
     */
    public String spec;
    /**
     * sortOrder is a long here and has only realmGet$sortOrder/realmSet$sortOrder, with no public
     * wrapper.
     */
    public long sortOrder;
    /**
     * 商品类型
     */
    public int type;
    /**
     * 商品状态
     */
    public int status;
    /**
     * cost has only realmGet$cost/realmSet$cost and no public wrapper, so callers working on a
     * managed object must use those accessors rather than the field.
     */
    public long cost;

    public String remark;
    public long updateTime; //更新时间
    /**
     * 商品的编号
     */
    public String code;
    public long createTime; //创建时间
    public int version;
    /**
     * 数据标志
     */
    public int flag;
    public long quantity;
    /**
     * corpId, not id, is the primary key, so Realm keeps at most one stored Product2 per corpId
     * value.
     */
    @PrimaryKey
    public long corpId;
    public long staffId;
    public long accountId;
    /**
     * token and bigToken are two separate string columns, each with its own getter and setter
     * pair; nothing in this class links or derives one from the other.
     */
    public String token;
    public String bigToken;
    public String staffPassword;
    public long portId;
    public int portCode;
    public int portStatus;
    public long lastLoginTime; // read and written as loginTime; stored sessions are sorted by it
    public String corpName;
    public String corpLogo;
    public long expireTime;
    public int expireType;
    public int whiteSnStatus;
    public long userId;
    public int portType;
    public int portNum;
    public long portOrderId;
    public int portExpireType;
    public long portExpireDate;
    public long bindPortId;
    public int bindPortStatus;
    public int bindPortCount;
    public long boundTime;
    public long chainRelationId;
    public int clinicType;
    public int corpState;
    public int offlineLimit;
    public int offlineMode;
    public int offlineSyncStatus;
    public long offlineSyncTime;

    /**
     * Only injects the Realm context; no field has an initialiser, so a new unmanaged Product2
     * starts with every number at 0 and every string null.
     */
    public Product2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * getStatus/setStatus forward to realmGet$status/realmSet$status; status and type are separate
     * int columns, and only status has public wrappers.
     */
    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    /**
     * Reads and writes the primary key through the accessors; on an unmanaged instance this is
     * just the field, so setCorpId is one way to give a new record its key before it is copied
     * into Realm.
     */
    public long getCorpId() {
        return realmGet$corpId();
    }

    public void setCorpId(long corpId) {
        realmSet$corpId(corpId);
    }

    /**
     * staffId and accountId are independent long columns; each wrapper forwards straight to its
     * accessor with no checks, so any value, including 0 or a negative, is stored as given.
     */
    public long getStaffId() {
        return realmGet$staffId();
    }

    public void setStaffId(long staffId) {
        realmSet$staffId(staffId);
    }

    public long getAccountId() {
        return realmGet$accountId();
    }

    public void setAccountId(long accountId) {
        realmSet$accountId(accountId);
    }

    /**
     * Returns null when no token was set, since a String column defaults to null and nothing here
     * substitutes a value.
     */
    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public String getBigToken() {
        return realmGet$bigToken();
    }

    public void setBigToken(String bigToken) {
        realmSet$bigToken(bigToken);
    }

    /**
     * Passes the string through unchanged in both directions; getStaffPassword returns exactly
     * what setStaffPassword last stored.
     */
    public String getStaffPassword() {
        return realmGet$staffPassword();
    }

    public void setStaffPassword(String staffPassword) {
        realmSet$staffPassword(staffPassword);
    }

    /**
     * portId is a long while portCode and portStatus are ints; the three wrapper pairs pass values
     * through unchanged.
     */
    public long getPortId() {
        return realmGet$portId();
    }

    public void setPortId(long portId) {
        realmSet$portId(portId);
    }

    public int getPortCode() {
        return realmGet$portCode();
    }

    public void setPortCode(int portCode) {
        realmSet$portCode(portCode);
    }

    public int getPortStatus() {
        return realmGet$portStatus();
    }

    public void setPortStatus(int portStatus) {
        realmSet$portStatus(portStatus);
    }

    /**
     * Realm queries on this model must name the field lastLoginTime, since the wrapper name
     * loginTime is not a column.
     */
    public long getLoginTime() {
        return realmGet$lastLoginTime();
    }

    public void setLoginTime(long loginTime) {
        realmSet$lastLoginTime(loginTime);
    }

    /**
     * corpName and corpLogo are plain strings; a null passed to either setter is stored as null.
     */
    public String getCorpName() {
        return realmGet$corpName();
    }

    public void setCorpName(String corpName) {
        realmSet$corpName(corpName);
    }

    public String getCorpLogo() {
        return realmGet$corpLogo();
    }

    public void setCorpLogo(String corpLogo) {
        realmSet$corpLogo(corpLogo);
    }

    /**
     * expireTime, expireType and whiteSnStatus have public setters but no public getters, so reads
     * go through realmGet$expireTime, realmGet$expireType and realmGet$whiteSnStatus.
     */
    public void setExpireTime(long expireTime) {
        realmSet$expireTime(expireTime);
    }

    public void setExpireType(int expireType) {
        realmSet$expireType(expireType);
    }

    public void setWhiteSnStatus(int whiteSnStatus) {
        realmSet$whiteSnStatus(whiteSnStatus);
    }

    /**
     * userId through offlineSyncTime have public getters only; writes must use the matching
     * realmSet$ accessor, for example realmSet$userId.
     */
    public long getUserId() {
        return realmGet$userId();
    }

    public int getPortType() {
        return realmGet$portType();
    }

    public int getPortNum() {
        return realmGet$portNum();
    }

    public long getPortOrderId() {
        return realmGet$portOrderId();
    }

    public int getPortExpireType() {
        return realmGet$portExpireType();
    }

    /**
     * portExpireDate is a long and portExpireType an int; this class does no expiry check on
     * either and just returns the stored values.
     */
    public long getPortExpireDate() {
        return realmGet$portExpireDate();
    }

    public long getBindPortId() {
        return realmGet$bindPortId();
    }

    public int getBindPortStatus() {
        return realmGet$bindPortStatus();
    }

    public int getBindPortCount() {
        return realmGet$bindPortCount();
    }

    public long getBoundTime() {
        return realmGet$boundTime();
    }

    public long getChainRelationId() {
        return realmGet$chainRelationId();
    }

    public int getClinicType() {
        return realmGet$clinicType();
    }

    public int getCorpState() {
        return realmGet$corpState();
    }

    /**
     * offlineLimit, offlineMode and offlineSyncStatus are ints and offlineSyncTime is a long; all
     * four are read-only here and written only through realmSet$.
     */
    public int getOfflineLimit() {
        return realmGet$offlineLimit();
    }

    public int getOfflineMode() {
        return realmGet$offlineMode();
    }

    public int getOfflineSyncStatus() {
        return realmGet$offlineSyncStatus();
    }

    public long getOfflineSyncTime() {
        return realmGet$offlineSyncTime();
    }

    /**
     * From here on are the proxy-interface accessors; a generated managed subclass overrides each
     * one to reach the database, so these bodies only run on unmanaged instances.
     */
    @Override
    public void realmSet$quantity(long quantity) {
        this.quantity = quantity;
    }

    @Override
    public void realmSet$version(int version) {
        this.version = version;
    }

    @Override
    public void realmSet$alias(String alias) {
        this.alias = alias;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$alias() {
        return alias;
    }

    @Override
    public void realmSet$spec(String spec) {
        this.spec = spec;
    }

    @Override
    public String realmGet$spec() {
        return spec;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public long realmGet$cost() {
        return cost;
    }

    @Override
    public void realmSet$cost(long cost) {
        this.cost = cost;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    /**
     * Like the other models in these packages, the id accessors here are realmGet$id and
     * realmSet$id.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    /**
     * Target of setStatus; stores the int unconditionally, with no range of allowed status values
     * enforced here.
     */
    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$updateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int realmGet$version() {
        return version;
    }

   @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    @Override
    public long realmGet$quantity() {
        return quantity;
    }

    @Override
    public long realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public void realmSet$sortOrder(long sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public int realmGet$flag() {
        return flag;
    }

    @Override
    public void realmSet$flag(int flag) {
        this.flag = flag;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public long realmGet$corpId() {
        return corpId;
    }

    /**
     * Target of setCorpId; on an unmanaged object this simply overwrites the key field.
     */
    @Override
    public void realmSet$corpId(long corpId) {
        this.corpId = corpId;
    }

    @Override
    public long realmGet$staffId() {
        return staffId;
    }

    @Override
    public void realmSet$staffId(long staffId) {
        this.staffId = staffId;
    }

    @Override
    public long realmGet$accountId() {
        return accountId;
    }

    @Override
    public void realmSet$accountId(long accountId) {
        this.accountId = accountId;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public String realmGet$bigToken() {
        return bigToken;
    }

    @Override
    public void realmSet$bigToken(String bigToken) {
        this.bigToken = bigToken;
    }

    @Override
    public String realmGet$staffPassword() {
        return staffPassword;
    }

    @Override
    public void realmSet$staffPassword(String staffPassword) {
        this.staffPassword = staffPassword;
    }

    @Override
    public long realmGet$portId() {
        return portId;
    }

    @Override
    public void realmSet$portId(long portId) {
        this.portId = portId;
    }

    @Override
    public int realmGet$portCode() {
        return portCode;
    }

    @Override
    public void realmSet$portCode(int portCode) {
        this.portCode = portCode;
    }

    @Override
    public int realmGet$portStatus() {
        return portStatus;
    }

    @Override
    public void realmSet$portStatus(int portStatus) {
        this.portStatus = portStatus;
    }

    /**
     * Backing accessors for getLoginTime/setLoginTime.
     */
    @Override
    public long realmGet$lastLoginTime() {
        return lastLoginTime;
    }

    @Override
    public void realmSet$lastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    @Override
    public String realmGet$corpName() {
        return corpName;
    }

    @Override
    public void realmSet$corpName(String corpName) {
        this.corpName = corpName;
    }

    @Override
    public String realmGet$corpLogo() {
        return corpLogo;
    }

    @Override
    public void realmSet$corpLogo(String corpLogo) {
        this.corpLogo = corpLogo;
    }

    @Override
    public long realmGet$expireTime() {
        return expireTime;
    }

    @Override
    public void realmSet$expireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public int realmGet$expireType() {
        return expireType;
    }

    @Override
    public void realmSet$expireType(int expireType) {
        this.expireType = expireType;
    }

    @Override
    public int realmGet$whiteSnStatus() {
        return whiteSnStatus;
    }

    @Override
    public void realmSet$whiteSnStatus(int whiteSnStatus) {
        this.whiteSnStatus = whiteSnStatus;
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(long userId) {
        this.userId = userId;
    }

    @Override
    public int realmGet$portType() {
        return portType;
    }

    @Override
    public void realmSet$portType(int portType) {
        this.portType = portType;
    }

    @Override
    public int realmGet$portNum() {
        return portNum;
    }

    @Override
    public void realmSet$portNum(int portNum) {
        this.portNum = portNum;
    }

    @Override
    public long realmGet$portOrderId() {
        return portOrderId;
    }

    @Override
    public void realmSet$portOrderId(long portOrderId) {
        this.portOrderId = portOrderId;
    }

    @Override
    public int realmGet$portExpireType() {
        return portExpireType;
    }

    @Override
    public void realmSet$portExpireType(int portExpireType) {
        this.portExpireType = portExpireType;
    }

    @Override
    public long realmGet$portExpireDate() {
        return portExpireDate;
    }

    @Override
    public void realmSet$portExpireDate(long portExpireDate) {
        this.portExpireDate = portExpireDate;
    }

    @Override
    public long realmGet$bindPortId() {
        return bindPortId;
    }

    @Override
    public void realmSet$bindPortId(long bindPortId) {
        this.bindPortId = bindPortId;
    }

    @Override
    public int realmGet$bindPortStatus() {
        return bindPortStatus;
    }

    @Override
    public void realmSet$bindPortStatus(int bindPortStatus) {
        this.bindPortStatus = bindPortStatus;
    }

    @Override
    public int realmGet$bindPortCount() {
        return bindPortCount;
    }

    @Override
    public void realmSet$bindPortCount(int bindPortCount) {
        this.bindPortCount = bindPortCount;
    }

    @Override
    public long realmGet$boundTime() {
        return boundTime;
    }

    @Override
    public void realmSet$boundTime(long boundTime) {
        this.boundTime = boundTime;
    }

    @Override
    public long realmGet$chainRelationId() {
        return chainRelationId;
    }

    @Override
    public void realmSet$chainRelationId(long chainRelationId) {
        this.chainRelationId = chainRelationId;
    }

    @Override
    public int realmGet$clinicType() {
        return clinicType;
    }

    @Override
    public void realmSet$clinicType(int clinicType) {
        this.clinicType = clinicType;
    }

    @Override
    public int realmGet$corpState() {
        return corpState;
    }

    @Override
    public void realmSet$corpState(int corpState) {
        this.corpState = corpState;
    }

    @Override
    public int realmGet$offlineLimit() {
        return offlineLimit;
    }

    @Override
    public void realmSet$offlineLimit(int offlineLimit) {
        this.offlineLimit = offlineLimit;
    }

    @Override
    public int realmGet$offlineMode() {
        return offlineMode;
    }

    @Override
    public void realmSet$offlineMode(int offlineMode) {
        this.offlineMode = offlineMode;
    }

    @Override
    public int realmGet$offlineSyncStatus() {
        return offlineSyncStatus;
    }

    @Override
    public void realmSet$offlineSyncStatus(int offlineSyncStatus) {
        this.offlineSyncStatus = offlineSyncStatus;
    }

    @Override
    public long realmGet$offlineSyncTime() {
        return offlineSyncTime;
    }

    @Override
    public void realmSet$offlineSyncTime(long offlineSyncTime) {
        this.offlineSyncTime = offlineSyncTime;
    }
}
