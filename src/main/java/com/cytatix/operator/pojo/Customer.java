/*
 * Combines a customer's profile, one current address, trade totals and visit data into one record,
 * with helpers that derive visitor status and a printable address. addressEntity and
 * customerEntity start as empty objects, so a new instance can be used at once, yet both helpers
 * still check them for null. dateStr and customerCount are excluded from fastjson in both
 * directions and from Gson output when @Expose filtering is on.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import com.cytatix.operator.utils.HashUtils;

import java.util.List;

public class Customer {
    public Address addressEntity = new Address();
    public CustomerInfo customerEntity = new CustomerInfo();
    public CustomerTradeCollect tradeCollectEntity;
    public List<Address> addressList;
    public int visitCloudSwitchType; //云店上打开或关闭导购信息窗口是否计入拜访,1:是,0:不是
    public long visitId; //拜访Id
    public long visitTime; //拜访时间

    @JSONField(serialize = false, deserialize = false)
    @Expose(serialize = false)
    public String dateStr;

    @JSONField(serialize = false, deserialize = false)
    @Expose(serialize = false)
    public int customerCount;


    /**
     * 是否是游客
     */
    public boolean isVisitor() {
        // Tests the VISITOR bit of customerStatus. A status of 0x05 gives 0x05 & 0x04 = 4, so the
        // result is true; 0x03 gives 0, so it is false. A null customerEntity also yields false.
        return customerEntity != null && (customerEntity.customerStatus & CustomerStatus.VISITOR) != 0;
    }

    public String getAddress() {
        // With no address entity the result is an empty string, not null.
        if (addressEntity == null) {
            return "";
        }
        // 该国家的地址不带国家名
        if (addressEntity.countryId == 17230L) {
            return HashUtils.joinNonEmpty(" ", addressEntity.province, addressEntity.city, addressEntity.district, addressEntity.address);
        } else {
            return HashUtils.joinNonEmpty(" ", addressEntity.country, addressEntity.province, addressEntity.city, addressEntity.district, addressEntity.address);
        }
    }

    /**
     * Bits for CustomerInfo.customerStatus, a long mask in which several bits can be set together.
     * They are declared out of numeric order, with 0x80, 0x100 and 0x200 at the end. The public
     * static final on MUST_PAY is implied anyway for an interface field.
     */
    public interface CustomerStatus {
        /**
         * 使用过，成为正式会员
         */
        long BECOME_FULL_MEMBER = 0x01;
        /**
         * boss 登录可见
         */
        long BOSS_CAN_SEE = 0x02;
        /**
         * 游客
         */
        long VISITOR = 0x04;
        /**
         * 是否开通云店
         */
        long OPEN_CLOUD = 0x08;
        /**
         * 电话号已检验
         */
        long PHONE_CHECKED = 0x10;
        /**
         * 邮箱已检验
         */
        long EMAIL_CHECKED = 0x20;
        public static final long MUST_PAY = 0x40;
        /**
         * 可以复制给其他客户同步商品信息(0:否 1:是)
         */
        long ALLOWS_COPY_SYNC_PROD = 0x200;
        /**
         * KGD客户
         */
        long KGD_CUSTOMER = 0x100;
        /**
         * 超级客户
         */
        long SUPER_CUSTOMER = 0x80;
    }

    public interface CloudOrderAddressType {
        //0：录入
        int CLOUD_ORDER_INPUT = 0;
        //1：客户默认地址
        int CUSTOMER_DEFAULT_ADDRESS = 1;
    }

    public static class Address {
        public long addressId;
        public long customerId;
        public String country;
        public long countryId;
        public String province;
        public long provinceId;
        public String city;
        public long cityId;
        public String district;
        public long districtId;
        public String address;
        public String name;
        public String phone;
        public long phoneCountry;
        public long isDefault;
        public long corpId;
        public long sysVersion;
        public long createTime;
        public long modifyTime;
        public long sysSequence;
        public long sysStatus;

        /**
         * Applies the same 17230 rule as Customer.getAddress, so the two must be changed together.
         * There is no null guard because the parts are this object's own fields.
         */
        public String getAddress() {
            if (countryId == 17230L) {
                return HashUtils.joinNonEmpty(" ", province, city, district, address);
            } else {
                return HashUtils.joinNonEmpty(" ", country, province, city, district, address);
            }
        }

        /**
         * Stops at the district, ignoring the street line and the 17230 exception. Unlike
         * getAddress, it calls HashUtils.concat with no separator argument.
         */
        public String getArea() {
            return HashUtils.concat(country, province, city, district);
        }
    }

    public static class CustomerInfo {
        public String customerNo;
        public long customerId;
        public long customerSex;
        public String customerName;
        public String customerEmail;
        public String customerPhone;
        public String companyName;
        public String companyPhone;
        public long companyId;
        public int companyMembers; //公司员工人数
        public long customerTagId;
        public long defaultPriceTpye;
        public long corpId;
        public String remark;
        public long modifyTime;
        public long createTime;
        public long sysSequence;
        public long sysVersion;
        /**
         * 业务员/客服
         */
        public String handlerStaffName;
        public long handlerStaffId;
        public String content;
        public long accountId;
        public long customerStatus;
        /**
         * 访客码（访问云店客户二维码）
         */
        public String visitCode;
        /**
         * 访客类型 【1.搜索 2.扫码 3.公司名片 4.公开商品 5.商品分享】
         */
        public Integer visitType;
        public String customerAvatar;
        public long customerPhoneCountry;
        public double initialDebt;
        public double initialBalance;
        /**
         * 次数
         */
        public long visitNum;
        public int cloudOrderAddressType;
        public int sysStatus;
    }
}
