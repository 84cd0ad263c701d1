/*
 * Staff account record whose state is all private and reached only through getter and setter
 * pairs. It carries identity, contact, login, corp, store, warehouse, account and system
 * bookkeeping fields. No accessor validates, converts or derives anything, so each value reads
 * back exactly as it was set or parsed.
 */
package com.cytatix.operator.pojo;

public class TempStaff {
    /**
     * Every one of the 21 fields below has exactly one getter and one setter. Until they are set,
     * numeric fields hold 0 and string fields hold null, as Java field defaults give.
     */
    private long staffId;
    private String staffName;
    private String staffPhone;
    private long staffPhoneCountry;
    private String staffEmail;
    private long staffSex;
    private String staffPassword;
    private long corpId;
    private String deviceInfo;
    private long createTime;
    private long modifyTime;
    private long sysVersion;
    private long sysStatus;
    private long sysSequence;
    private String staffAvatar;
    private long staffStatus;
    private long staffOrderFlag;
    /**
     * role, staffSex, staffStatus and staffOrderFlag are stored as long codes with no constants
     * defined in this class, so callers supply their meaning.
     */
    private long role;
    private long storeId;
    /**
     * warehourseId keeps this spelling in the field and in both accessor names, so renaming it
     * changes the getter and setter names too.
     */
    private long warehourseId;
    private long accountId;

    /**
     * Getters return the stored field with no defaulting or fallback, so a field never set reads
     * as 0 or null.
     */
    public long getAccountId() {
        return accountId;
    }

    public long getCorpId() {
        return corpId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public long getRole() {
        return role;
    }

    public String getStaffAvatar() {
        return staffAvatar;
    }

    public String getStaffEmail() {
        return staffEmail;
    }

    public long getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public long getStaffOrderFlag() {
        return staffOrderFlag;
    }

    public String getStaffPassword() {
        return staffPassword;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public long getStaffPhoneCountry() {
        return staffPhoneCountry;
    }

    public long getStaffSex() {
        return staffSex;
    }

    public long getStaffStatus() {
        return staffStatus;
    }

    public long getStoreId() {
        return storeId;
    }

    public long getSysSequence() {
        return sysSequence;
    }

    public long getSysStatus() {
        return sysStatus;
    }

    public long getSysVersion() {
        return sysVersion;
    }

    public long getWarehourseId() {
        return warehourseId;
    }

    /**
     * Setters assign directly with no null, range or sign checks. Any long, including 0 or a
     * negative value, and any string, including null or empty, is stored as given.
     */
    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setRole(long role) {
        this.role = role;
    }

    public void setStaffAvatar(String staffAvatar) {
        this.staffAvatar = staffAvatar;
    }

    public void setStaffEmail(String staffEmail) {
        this.staffEmail = staffEmail;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setStaffOrderFlag(long staffOrderFlag) {
        this.staffOrderFlag = staffOrderFlag;
    }

    public void setStaffPassword(String staffPassword) {
        this.staffPassword = staffPassword;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }

    public void setStaffPhoneCountry(long staffPhoneCountry) {
        this.staffPhoneCountry = staffPhoneCountry;
    }

    public void setStaffSex(long staffSex) {
        this.staffSex = staffSex;
    }

    public void setStaffStatus(long staffStatus) {
        this.staffStatus = staffStatus;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setSysSequence(long sysSequence) {
        this.sysSequence = sysSequence;
    }

    public void setSysStatus(long sysStatus) {
        this.sysStatus = sysStatus;
    }

    public void setSysVersion(long sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setWarehourseId(long warehourseId) {
        this.warehourseId = warehourseId;
    }
}
