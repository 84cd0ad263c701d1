/*
 * Describes a customer company: its manager contact; its order, sales and debt totals; its
 * location split into country, province, city and district with ids; and its pricing and status
 * codes. It has no behaviour; every value is a public field.
 */
package com.cytatix.operator.pojo;

public class CustomerCompany {
    public long companyId;
    /**
     * 公司名称
     */
    public String companyName;
    /**
     * 公司经理人姓名
     */
    public String companyManagerName;
    /**
     * 公司经理人电话
     */
    public String companyManagerPhone;
    public int cloudOrderAddressType;
    /**
     * 公司下单量
     */
    public int companyOrderCount;
    /**
     * 公司下单金额
     */
    public double companySaleAmount;
    /**
     * 公司负债金额
     */
    public double companyDebtAmount;
    /**
     * 公司负债下单量
     */
    public int companyDebtOrderCount;
    public String province;
    public long provinceId;
    public String city;
    public long cityId;
    public String district;
    public long districtId;
    /**
     * 详细地址
     */
    public String address;
    public long corpId;
    public long createCustomerId;
    public long createTime;
    public long modifyTime;
    public int companyMembers;
    public long companyLastSaleTime;
    public String country;
    public long countryId;
    public long companyTagId;
    /**
     * 0：零售价,1：一级售价,2：二级售价,3：三级售价
     */
    public int defaultPriceType;
    /**
     * 公司状态的标签
     */
    public int companyStatus;
    /**
     * These three totals are stored separately; nothing here derives one from another.
     */
    public double companyBalance;
    public double companyTotalAmount;
    public double companyArrearsDebt;
}
