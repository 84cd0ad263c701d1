/*
 * Gives read access to the session staff's fields and permission checks through a
 * SessionManager.StaffSource, without handing out the Staff object. Every method asks the source
 * for the staff and then reads or delegates a single member, so the class keeps no state beyond
 * the source reference. The permission methods reuse Staff's bit tests, so their answers depend on
 * preProcessAuthority having filled the masks on the cached Staff. Reading several values in a row
 * can mix two Staff objects if the cache is replaced between calls.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.data.SessionManager;

/**
 * Read-only view of the session staff. Every call fetches getStaff() again, so values follow
 * whatever staff is cached at call time rather than at construction.
 */
public final class StaffRead {

    /**
     * The only state. It is set in the constructor and is never null-checked, so a null source
     * fails on first use.
     */
    private SessionManager.StaffSource sessionCacheProvider;

    public StaffRead(SessionManager.StaffSource sessionCacheProvider) {
        super();
        this.sessionCacheProvider = sessionCacheProvider;
    }

    /**
     * Check this first. Every other getter dereferences getStaff() without a null check and
     * throws NullPointerException when the cache is empty.
     */
    public boolean cacheIsNull() {
        return sessionCacheProvider.getStaff() == null;
    }

    public long getCorpId() {
        return sessionCacheProvider.getStaff().corpId;
    }

    public int getRole() {
        return sessionCacheProvider.getStaff().role;
    }

    /**
     * Returns a string resource id, not text; unknown roles and DISABLE map to the employee
     * string.
     */
    public int getRoleStrRes() {
        return sessionCacheProvider.getStaff().getRoleStrRes();
    }

    public String getStaffAvatar() {
        return sessionCacheProvider.getStaff().staffAvatar;
    }

    public String getStaffEmail() {
        return sessionCacheProvider.getStaff().staffEmail;
    }

    public long getStaffId() {
        return sessionCacheProvider.getStaff().staffId;
    }

    public String getStaffName() {
        return sessionCacheProvider.getStaff().staffName;
    }

    public int getStaffOrderFlag() {
        return sessionCacheProvider.getStaff().staffOrderFlag;
    }

    /**
     * Returns the staffPassword field exactly as it is held in the cached Staff.
     */
    public String getStaffPassword() {
        return sessionCacheProvider.getStaff().staffPassword;
    }

    public String getStaffPhone() {
        return sessionCacheProvider.getStaff().staffPhone;
    }

    public long getStaffSex() {
        return sessionCacheProvider.getStaff().staffSex;
    }

    public long getStaffStatus() {
        return sessionCacheProvider.getStaff().staffStatus;
    }

    public String getStoreIds() {
        return sessionCacheProvider.getStaff().storeIds;
    }

    public String getStoreNames() {
        return sessionCacheProvider.getStaff().storeNames;
    }

    public long getSysSequence() {
        return sessionCacheProvider.getStaff().sysSequence;
    }

    public int getSysStatus() {
        return sessionCacheProvider.getStaff().sysStatus;
    }

    public long getSysVersion() {
        return sessionCacheProvider.getStaff().sysVersion;
    }

    public String getWarehourseIds() {
        return sessionCacheProvider.getStaff().warehourseIds;
    }

    public String getWarehourseNames() {
        return sessionCacheProvider.getStaff().warehourseNames;
    }

    /**
     * Passes the mask straight through, so Staff's any-bit rule applies: a mask of several bits
     * matches if any one of them is set.
     */
    public boolean hasCommonAuthority(long accessAuth) {
        return sessionCacheProvider.getStaff().hasCommonAuthority(accessAuth);
    }

    public boolean hasDeliveryAuthority() {
        return sessionCacheProvider.getStaff().hasDeliveryAuthority();
    }

    /**
     * Tests bit 3 of orderAuthority; hasPlaceReceive below tests bit 15 of the same mask.
     */
    public boolean hasFullReceive() {
        return sessionCacheProvider.getStaff().hasFullReceive();
    }

    public boolean hasFundAuthority() {
        return sessionCacheProvider.getStaff().hasFundAuthority();
    }

    public boolean hasInStockAuthority() {
        return sessionCacheProvider.getStaff().hasInStockAuthority();
    }

    public boolean hasOrderAuthority(long specialAuth) {
        return sessionCacheProvider.getStaff().hasOrderAuthority(specialAuth);
    }

    public boolean hasOrderExtendAuthority(long specialAuth) {
        return sessionCacheProvider.getStaff().hasOrderExtendAuthority(specialAuth);
    }

    public boolean hasPlaceReceive() {
        return sessionCacheProvider.getStaff().hasPlaceReceive();
    }

    public boolean hasProductAuthority(long specialAuth) {
        return sessionCacheProvider.getStaff().hasProductAuthority(specialAuth);
    }

    public boolean hasSaleAuthority() {
        return sessionCacheProvider.getStaff().hasSaleAuthority();
    }

    public boolean hasStatisticAuthority() {
        return sessionCacheProvider.getStaff().hasStatisticAuthority();
    }

    public boolean hasTransferAuthority() {
        return sessionCacheProvider.getStaff().hasTransferAuthority();
    }

    /**
     * Returns true for any owner unless bit 3 of the extend mask is set; in that case only the
     * staff's own id passes.
     */
    public boolean hasViewCustomerPhone(long ownerStaffId) {
        return sessionCacheProvider.getStaff().hasViewCustomerPhone(ownerStaffId);
    }

    public boolean hasWarehouseAuthority() {
        return sessionCacheProvider.getStaff().hasWarehouseAuthority();
    }

    /**
     * False for admin and boss, and also for DISABLE or unknown roles, because Staff lists only
     * the three non-boss roles.
     */
    public boolean notBoss() {
        return sessionCacheProvider.getStaff().notBoss();
    }
}
