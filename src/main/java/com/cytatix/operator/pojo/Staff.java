/*
 * Holds one staff account as read from JSON and answers role and permission questions about it.
 * Permission checks test bits in five private masks that preProcessAuthority fills from the
 * authorities list, so that call has to come before the checks. Fields marked @Expose(serialize =
 * false) are left out when written by a Gson instance that honours Expose. Through MutexItem the
 * class also works as a selectable list entry whose title is staffName and whose selection flag is
 * choose.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;

import com.cytatix.operator.model.MutexItem;

import com.branovo.operator.R;

import java.util.List;

public class Staff implements MutexItem {

    /**
     * Role codes compared against the role field; getRoleStrRes and notBoss test the same numbers.
     */
    public interface Role {

        int ADMIN = 1;
        int BOSS = 2;
        int MANAGER = 3;
        int EMPLOYEE = 4;
        int WAREHOUSE = 5;
        int DISABLE = 6;
    }

    /**
     * Single-bit flags, so one staffStatus value can hold several of them at once, and each is
     * tested with a bitwise AND.
     */
    public interface Status {
        long DISABLE = 1 << 0;
        long PHONE_CHECKED = 1 << 1;
        long EMAIL_CHECKED = 1 << 2;
    }

    public interface StaffOrderFlag {
        int ORDER_CLOSE = 0;
        int ORDER_OPEN = 1;
    }

    /**
     * Bit masks tested against orderAuthority: bit 15 (32768) for hasPlaceReceive and bit 3 (8)
     * for hasFullReceive.
     */
    private static final long HAS_PLACE_RECEIVE = 1L << 15;
    private static final long HAS_FULL_RECEIVE = 1L << 3;

    public int staffOrderFlag;

    public long accountId;
    public long corpId;
    public long staffId;
    public long sysSequence;
    public int sysStatus;

    public int role;
    public long staffSex;
    public long staffStatus;
    public long sysVersion;
    @Expose(serialize = false)
    public long loginTime;

    public String staffAvatar;
    public String staffName;
    public String staffPhone;
    public String staffEmail;
    public String staffPassword;
    public String storeIds;
    public String storeNames;
    public String warehourseIds;
    public String warehourseNames;
    public String wxNickName;
    public String wxOpenId;

    public List<Authority> authorities;

    @Expose(serialize = false)
    private long commonAuthority;
    @Expose(serialize = false)
    private long orderAuthority;
    @Expose(serialize = false)
    private long productAuthority;
    @Expose(serialize = false)
    private long specialAuthority;
    @Expose(serialize = false)
    private long orderExtendAuthority;

    public long createTime;
    public long modifyTime;

    // ======temp property===========
    @Expose(serialize = false)
    public boolean choose;
    @Expose(serialize = false)
    public boolean mutex;
    // 全拼
    @Expose(serialize = false)
    public String allPinYin;
    // 首字母全拼
    @Expose(serialize = false)
    public String firstPinYin;

    public Staff(long staffId, String staffName) {
        this.staffId = staffId;
        this.staffName = staffName;
    }

    public Staff() {
    }

    @Override
    public boolean getSelected() {
        return choose;
    }

    @Override
    public void setSelected(boolean selected) {
        choose = selected;
    }

    @Override
    public String getTitle() {
        return staffName;
    }

    @Override
    public void setTitle(String title) {
        this.staffName = title;
    }

    /**
     * 根据角色返回对应的角色评估
     */
    public int getRoleStrRes() {
        // Starts from the employee string, so role 6 (DISABLE) and any unknown code fall back to
        // it; only codes 1 to 5 choose their own string.
        int roleStrRes = R.string.employee;
        switch (role) {
            case 1:
                roleStrRes = R.string.admin;
                break;
            case 2:
                roleStrRes = R.string.boss;
                break;
            case 3:
                roleStrRes = R.string.manager;
                break;
            case 4:
                roleStrRes = R.string.employee;
                break;
            case 5:
                roleStrRes = R.string.warehouse;
                break;
        }
        return roleStrRes;
    }

    /**
     * 判断是不是老板
     *
     * @return 判断结果
     */
    public boolean notBoss() {
        // True only for the employee, manager and warehouse roles; admin, boss, disable and any
        // unknown code give false.
        return role == Role.EMPLOYEE || role == Role.MANAGER || role == Role.WAREHOUSE;
    }

    /**
     * 是否有该枚举对应的权限
     *
     * @param accessAuth 单个权限枚举
     * @return 是否具备该权限
     */
    public boolean hasCommonAuthority(long accessAuth) {

        // True when any bit of the mask is set, so a mask of several bits means any one of them,
        // and a mask of 0 always gives false.
        return (commonAuthority & accessAuth) != 0;
    }

    public boolean hasSaleAuthority() {
        // Each wrapper below tests one fixed bit of the common mask, here bit 8 (256).
        return hasCommonAuthority(256L);
    }

    public boolean hasInStockAuthority() {
        return hasCommonAuthority(128L);
    }

    public boolean hasStatisticAuthority() {
        return hasCommonAuthority(64L);
    }

    public boolean hasDeliveryAuthority() {
        return hasCommonAuthority(512L);
    }

    public boolean hasTransferAuthority() {
        return hasCommonAuthority(1024L);
    }

    public boolean hasFundAuthority() {
        return hasCommonAuthority(4096L);
    }

    public boolean hasWarehouseAuthority() {
        return hasCommonAuthority(2048L);
    }


    /**
     * The order and product checks follow the same any-bit rule, each on its own mask.
     */
    public boolean hasOrderAuthority(long specialAuth) {
        return (orderAuthority & specialAuth) != 0;
    }

    public boolean hasProductAuthority(long specialAuth) {
        return (productAuthority & specialAuth) != 0;
    }


    /**
     * 是否拥有全店收款权限
     *
     * @return true ：已开启
     */
    public boolean hasPlaceReceive() {
        return hasOrderAuthority(HAS_PLACE_RECEIVE);
    }


    /**
     * 是否拥有该店收款权限
     *
     * @return true ：已开启
     */
    public boolean hasFullReceive() {
        return hasOrderAuthority(HAS_FULL_RECEIVE);
    }

    public boolean hasOrderExtendAuthority(long specialAuth) {
        return (orderExtendAuthority & specialAuth) != 0;
    }

    /**
     * 是否有权限查看对应归属人的客户手机号
     *
     * @param ownerStaffId 归属人id
     * @return true 有权限 false 无权限
     */
    public boolean hasViewCustomerPhone(long ownerStaffId) {
        // Bit 3 (8) of the extend mask limits phone access. Without it every owner is allowed;
        // with it only customers owned by this staff are, e.g. staffId 5 sees owner 5 but not
        // owner 7.
        if (!hasOrderExtendAuthority(8L)) {
            // 非客管理权限的，按照正常逻辑判断
            return true;
        } else {
            // 客管理权限的，检测下客户的被跟进人是否是自己
            return staffId == ownerStaffId;
        }
    }

    /**
     * 按权限组取出各类权限值
     */
    public void preProcessAuthority() {
        // A null list leaves the masks as they were rather than clearing them. Group codes 3 to 7
        // fill one mask each, other codes are skipped, and a repeated code keeps the last entry's
        // value.
        if (authorities != null) {
            for (Authority auth : authorities) {
                if (auth.authorityGroupCode == 3) {
                    orderAuthority = auth.authorityValue;
                }

                if (auth.authorityGroupCode == 4) {
                    productAuthority = auth.authorityValue;
                }
                if (auth.authorityGroupCode == 5) {
                    commonAuthority = auth.authorityValue;
                }
                if (auth.authorityGroupCode == 6) {
                    specialAuthority = auth.authorityValue;
                }
                if (auth.authorityGroupCode == 7) {
                    orderExtendAuthority = auth.authorityValue;
                }
            }
        }
    }

    @Override
    public boolean isMutex() {
        return mutex;
    }

    public void setMutex(boolean mutex) {
        this.mutex = mutex;
    }
}
