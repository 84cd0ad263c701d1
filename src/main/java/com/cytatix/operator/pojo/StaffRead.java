package com.cytatix.operator.pojo;

import com.cytatix.operator.data.SessionManager;

/**
 * Read-only view of the session staff. Every call fetches getStaff3() again, so values follow
 * whatever staff is cached at call time rather than at construction.
 */
public final class StaffRead {

    private SessionManager.StaffSource sessionCacheProvider;

    public StaffRead(SessionManager.StaffSource sessionCacheProvider) {
        super();
        this.sessionCacheProvider = sessionCacheProvider;
    }

    /**
     * Check this first. Every other getter dereferences getStaff3() without a null check and
     * throws NullPointerException when the cache is empty.
     */
    public boolean cacheIsNull() {
        return sessionCacheProvider.getStaff3() == null;
    }

    public long getCorpId() {
        return sessionCacheProvider.getStaff3().corpId;
    }

    public int getRole() {
        return sessionCacheProvider.getStaff3().role;
    }

    public int getRoleStrRes() {
        return sessionCacheProvider.getStaff3().getRoleStrRes();
    }

    public String getStaffAvatar() {
        return sessionCacheProvider.getStaff3().staffAvatar;
    }

    public String getStaffEmail() {
        return sessionCacheProvider.getStaff3().staffEmail;
    }

    public long getStaffId() {
        return sessionCacheProvider.getStaff3().staffId;
    }

    public String getStaffName() {
        return sessionCacheProvider.getStaff3().staffName;
    }

    public int getStaffOrderFlag() {
        return sessionCacheProvider.getStaff3().staffOrderFlag;
    }

    public String getStaffPassword() {
        return sessionCacheProvider.getStaff3().staffPassword;
    }

    public String getStaffPhone() {
        return sessionCacheProvider.getStaff3().staffPhone;
    }

    public long getStaffSex() {
        return sessionCacheProvider.getStaff3().staffSex;
    }

    public long getStaffStatus() {
        return sessionCacheProvider.getStaff3().staffStatus;
    }

    public String getStoreIds() {
        return sessionCacheProvider.getStaff3().storeIds;
    }

    public String getStoreNames() {
        return sessionCacheProvider.getStaff3().storeNames;
    }

    public long getSysSequence() {
        return sessionCacheProvider.getStaff3().sysSequence;
    }

    public int getSysStatus() {
        return sessionCacheProvider.getStaff3().sysStatus;
    }

    public long getSysVersion() {
        return sessionCacheProvider.getStaff3().sysVersion;
    }

    public String getWarehourseIds() {
        return sessionCacheProvider.getStaff3().warehourseIds;
    }

    public String getWarehourseNames() {
        return sessionCacheProvider.getStaff3().warehourseNames;
    }

    /**
     * Authority checks delegate to the cached Staff. They see the masks as they stand, so
     * preProcessAuthority must already have run on that staff for group values to apply.
     */
    public boolean hasCommonAuthority(long accessAuth) {
        return sessionCacheProvider.getStaff3().hasCommonAuthority(accessAuth);
    }

    public boolean hasDeliveryAuthority() {
        return sessionCacheProvider.getStaff3().hasDeliveryAuthority();
    }

    public boolean hasFullReceive() {
        return sessionCacheProvider.getStaff3().hasFullReceive();
    }

    public boolean hasFundAuthority() {
        return sessionCacheProvider.getStaff3().hasFundAuthority();
    }

    public boolean hasInStockAuthority() {
        return sessionCacheProvider.getStaff3().hasInStockAuthority();
    }

    public boolean hasOrderAuthority(long specialAuth) {
        return sessionCacheProvider.getStaff3().hasOrderAuthority(specialAuth);
    }

    public boolean hasOrderExtendAuthority(long specialAuth) {
        return sessionCacheProvider.getStaff3().hasOrderExtendAuthority(specialAuth);
    }

    public boolean hasPlaceReceive() {
        return sessionCacheProvider.getStaff3().hasPlaceReceive();
    }

    public boolean hasProductAuthority(long specialAuth) {
        return sessionCacheProvider.getStaff3().hasProductAuthority(specialAuth);
    }

    public boolean hasSaleAuthority() {
        return sessionCacheProvider.getStaff3().hasSaleAuthority();
    }

    public boolean hasStatisticAuthority() {
        return sessionCacheProvider.getStaff3().hasStatisticAuthority();
    }

    public boolean hasTransferAuthority() {
        return sessionCacheProvider.getStaff3().hasTransferAuthority();
    }

    /**
     * When the extended restriction bit is off, this is true for any owner id.
     */
    public boolean hasViewCustomerPhone(long ownerStaffId) {
        return sessionCacheProvider.getStaff3().hasViewCustomerPhone(ownerStaffId);
    }

    public boolean hasWarehouseAuthority() {
        return sessionCacheProvider.getStaff3().hasWarehouseAuthority();
    }

    public boolean notBoss() {
        return sessionCacheProvider.getStaff3().notBoss();
    }
}
