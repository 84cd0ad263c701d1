/*
 * Holds a company record as public fields, plus nested constant interfaces that list the numeric
 * codes those fields carry and a few checks derived from them. Callers read and write the fields
 * directly. The boolean helpers compare corpTag, corpVersion1, cloudStatus, miniCustomStatus and
 * the corpPlugin bit mask against those constants. The two string helpers build a contact string
 * and an address string from the stored text fields. No method changes any field, so the helpers
 * can be called in any order once the fields are filled.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.cytatix.operator.utils.HashUtils;

import java.util.List;

public class Corporation {

    public long activationTime;
    public String adminEmail;
    public String adminName;
    public String adminPhone;
    public String assignedAgent;
    public long assignedAgentId;
    public int availablePorts; //可用端口
    public String city;
    public long cityId;
    public String corpAddress;  //公司的详细地址
    public long corpId;
    public String corpIntroWord;
    public String corpLogo;
    public String corpName;
    public int corpStatus;
    public int corpTag; //1标识品牌,2标识经销商
    public int corpType; //1试用，2付费，3内部
    public int corpVersion1; //1旗舰版，2云店版
    public long expireDate; //到期时间
    public String externalRemark; //外勤后台备注
    public String followAgentStaff;
    public long followAgentStaffId;
    public String industry1;  //第一个行业
    public long industry1Id;
    public String industry2;  //第二个行业
    public long industry2Id;
    public long liveExpireTime;
    public String longernalRemark; //内勤后台備注
    public int orderPermissionCount;    //未结单据权限数
    public long paidTime;
    public int ports;   //端口
    public String province;
    public long provinceId;
    public String recommendedCorp;
    public String recommendedCorpId;
    public String sellerAgentStaff;
    public long sellerAgentStaffId;
    public String timeZone;    //时区
    public String timeZoneId;
    public long upgradeTime;    //最后升级时间
    public String currency;    //公司默认的货币单位
    public String currencyId;
    public String country;
    public long countryId;
    public String district;
    public long districtId;
    /**
     * Codes follow CloudStatus; isHasCloud counts both 1 (unactivated) and 2 (normal) as having
     * cloud, and counts 3 or 4 as not having it.
     */
    public int cloudStatus;        //状态: 1 未激活 2 正常 3 欠费 4 封禁
    public int expireType;        //1免费试用，0收费版本
    public long corpRegisterOrigin;    //公司注册的来源
    public String cloudStoreQrcodeImg;  //云店二维码图片
    public long secondIndustryId1;
    public long secondIndustryId2;
    public String secondIndustryName1;
    public String secondIndustryName2;
    public long mainIndustryId;
    public String mainIndustryName;
    public int pcStatus;    //pc端软件的状态
    public String corpVideosIntro; //公司介绍视频地址
    public List<String> corpImgsIntro;  //公司介绍图片地址
    public long serverTime; //服务器时间戳
    public long creatorAgent; //公司的创建代理商
    public long creatorAgentId; //公司的创建代理商Id
    /**
     * A bit mask read with the CorpPlugin constants, so several plugins can be on together; for
     * example 0x11 has both CLOUD and INDUSTRY_VERSION set.
     */
    public int corpPlugin;   //公司包含的插件
    public OrderFlagSetting orderFlagSettingEntity; //工单设置
    public long sysVersion;
    public long createTime;
    public int miniCustomStatus;   //小程序定制状态

    /**
     * Only the value 2 gives true; a brand store (1), zero or any unlisted tag gives false.
     */
    public boolean isDLDealer() {
        return corpTag == CorpTag.DELI_DEALER;
    }

    /**
     * 是否是旗舰版
     */
    public boolean isUltimate() {
        return corpVersion1 == CorpVersion.ULTIMATE_VERSION;
    }

    /**
     * 是否开通过云
     */
    public boolean isHasCloud() {
        // Both parts must hold. With corpPlugin 0x03 and cloudStatus 3 the bit test passes but the
        // status test fails, so the result is false; with cloudStatus 1 it is true.
        return (corpPlugin & CorpPlugin.CLOUD) != 0
                && (cloudStatus == CloudStatus.NORMAL
                || cloudStatus == CloudStatus.UNACTIVATED);
    }

    /**
     * 是否开通了自定义云店
     */
    public boolean isOpenCustomCloud() {
        // Needs bit 0x02 and miniCustomStatus exactly 2. Unlike isHasCloud, the not-yet-active
        // state (1) counts as not open here.
        return (corpPlugin & CorpPlugin.CUSTOM_CLOUD) != 0
                && miniCustomStatus == MiniCustomStatus.NORMAL;
    }

    /**
     * 是否是行业版本
     */
    public boolean isIndustryVersion() {
        return (corpPlugin & CorpPlugin.INDUSTRY_VERSION) != 0;
    }

    /**
     * 获得联系人
     */
    public String getAdminAccount() {
        // TextUtils.isEmpty treats null and "" alike, so the phone is preferred whenever it has
        // text. When both are empty, the result is adminEmail as stored, which may itself be null
        // or "".
        return TextUtils.isEmpty(adminPhone) ? adminEmail : adminPhone;
    }

    /**
     * 获得公司完整的地址
     */
    public String getAddress() {
        // Passes province, city, district and the street line to HashUtils.concat in that order;
        // the country is not included.
        return HashUtils.concat(province, city, district, corpAddress);
    }

    public interface CorpType {
        int TRIAL = 1;   //试用版本
        int PAYED = 2;  //付费版本
        int INNER = 3;  //内部帐号
    }

    public interface CorpTag {
        int DELI_BRAND_STORE = 1; //品牌门店
        int DELI_DEALER = 2;    //经销商
    }

    public interface CorpVersion {
        int ULTIMATE_VERSION = 1;   //旗舰版
        int CLOUD_VERSION = 2;        //云店版
    }

    public interface CloudStatus {
        int UNACTIVATED = 1;
        int NORMAL = 2;
        int PAST_DUE = 3;   //欠费
        int FORBIDDEN = 4;  //封禁
    }

    public interface PCStatus {
        int NO_OPEN = 0;
        int TRIAL = 1;
        int OPEN = 2;
        int TRIAL_EXPIRED = 3;
    }

    public interface ExpireType {
        int DATE = 0;  //收费版本
        int FREE = 1;  //免费试用
    }

    public interface CorpStatus {
        int UNACTIVATE = 1;
        int NORMAL = 2;
        int EXPIRE = 3;
        int DISABLE = 4;
    }

    /**
     * Each constant is a single bit. INDUSTRY_VERSION jumps to 0x10, leaving 0x04 and 0x08
     * unlisted here.
     */
    public interface CorpPlugin {
        int CLOUD = 0x01;   //过云功能
        int CUSTOM_CLOUD = 0x02;    //自定义云店
        int INDUSTRY_VERSION = 0x10;    //行业版本
    }

    public interface MiniCustomStatus {
        int NO_OPEN = 0;
        int NO_ACTIVE = 1;
        int NORMAL = 2;
        int EXPIRED = 3;
        int DISABLE = 4;
    }

    /**
     * 工单设置实体类
     */
    public static class OrderFlagSetting {
        /**
         * Carries its own sysVersion, separate from the enclosing corporation's sysVersion.
         */
        public long corpSettingId;
        public int maxOrderPermissionCount;
        public int maxStaffCount;
        public int orderFlag;
        public long sysVersion;
    }
}
