/*
 * Plain record for one agent staff member: ids linking it to an agent and to a login account,
 * profile fields, an int role and sex, and long status and bookkeeping fields, with no methods.
 */
package com.cytatix.operator.pojo;

/**
 * 代理商员工
 *
 */
public class AgentStaff {

    /**
     * 员工id
     */
    public long agentStaffId;

    /**
     * 代理商id
     */
    public long agentId;

    /**
     * 登录账号id
     */
    public long accountId;

    /**
     * 员工姓名
     */
    public String agentStaffName;

    /**
     * 账号号码的国家Id
     */
    public long agentStaffPhoneCountry;

    /**
     * 员工手机号码
     */
    public String agentStaffPhone;

    /**
     * 员工邮箱
     */
    public String agentStaffEmail;

    /**
     * 员工头像
     */
    public String agentStaffAvatar;

    /**
     * 员工角色
     */
    public int agentStaffRole;

    /**
     * 性别(1-男、2-女)
     */
    public int agentStaffSex;

    /**
     * 员工账号状态
     */
    public long agentStaffStatus;

    /**
     * BaseConst.SysStatus.DELETE (1L) is the sysStatus value that marks a record as deleted.
     */
    public long sysVersion;

    public long sysSequence;

    public long sysStatus;

    public long modifyTime;

    public long createTime;
}
