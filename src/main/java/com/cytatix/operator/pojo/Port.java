package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;

/**
 * 机构/端口类
 */
public class Port {

    /**
     * portType : 机构类型（ 0：试用机构，1：正式机构 ）
     * corpId : 组织/公司Id
     * portId : 端口Id
     * portCode : 端口号
     * startTime : 起效时间
     * expireTime : 失效时间
     * sysStatus : 状态，删除等状态（0:删除，1：正常）
     * contact : 联系人
     * createTime : 机构创建时间
     * modifyTime : 机构修改时间
     * lastBindStaffId : 最后绑定用户（员工）Id
     * lastBindStaffName : 最后绑定用户（员工）姓名
     * lastBindDeviceType : 最后绑定设备类型;1 Android 2 iPad和iPhone 3 PC
     * lastBindDeviceName : 最后绑定设备名称
     * lastBindDeviceUuid : 最后绑定设备Uuid
     * lastBindAppVersion : 最后绑定App版本
     * purchaseTime : 购买时间
     * trialTotalDays : 试用总天数
     * lastLoginTime : 最后登录时间
     * lastBindDeviceInfo : 最后登录IP信息
     * portStatus : 端口阶段状态；（0：未开始，1：已开始，2：已过期，3：已失效）
     * expireType : 失效类型：0：时间失效 1：全免费
     * noFeeBeforeTime : 收费限定时间
     * portOnlineStatus : 在线状态, 0:离线, 1:在线
     */

    public long portId;
    public long corpId;
    public long startTime;
    public long expireTime;
    public int portStatus;
    public long sysStatus;
    public String contact;
    public long createTime;
    public long modifyTime;
    public long lastBindStaffId;
    public String lastBindStaffName;
    public int lastBindDeviceType;
    public String lastBindDeviceName;
    public String lastBindDeviceUuid;
    public String lastBindAppVersion;
    public long purchaseTime;
    public int trialTotalDays;
    public long lastLoginTime;
    public String lastBindDeviceInfo;
    public int expireType;
    public long noFeeBeforeTime;
    public int portOnlineStatus;


    //以下为业务字段
    public int portCode;
    public int portType;

    /**
     * Holds local selection state and is never written out by Gson.
     */
    @Expose(serialize = false)
    public boolean choose = false;

    /**
     * Values for portType.
     */
    public interface PortType {
        //业务字段
        int TRIAL = 0;         // 试用的端口
        int OFFICIAL = 1;      // 正式的端口

    }

    /**
     * Values for portOnlineStatus.
     */
    public interface PortOnlineStatus {
        int OFF_LINE = 0;
        int ON_LINE = 1;
    }


    /**
     * 最后绑定设备类型;1 Android 2 iPad和iPhone 3 PC
     */
    public interface LastBindDeviceType {
        int ANDROID = 1;
        /**
         * Covers both iPad and iPhone.
         */
        int IOS = 2;
        int PC = 3;
    }

    /**
     * Values for expireType. ALL_FREE means the port is not limited by time.
     */
    public interface ExpireType {
        // 时间失效
        int TIME_EXPIRED = 0;
        // 全免费
        int ALL_FREE = 1;
    }
}
