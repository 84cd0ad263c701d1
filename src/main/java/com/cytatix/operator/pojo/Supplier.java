/*
 * Supplier record holding contact, opening debt and balance, region and system fields, with an
 * address builder that depends on the country.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.HashUtils;

public class Supplier {
    public long supplierId;
    public String supplierName;
    public String companyName;
    public String supplierPhone;
    public long supplierPhoneCountry;
    public long upperCorpId;
    public double initialDebt;
    public double initialBalance;
    public String remark;
    public int supplierStatus;
    public String address;
    public long corpId;
    public long provinceId;
    public String provinceName;
    public long cityId;
    public String cityName;
    public long districtId;
    public String districtName;
    public long countryId;
    public String countryName;
    public long sysVersion;
    public long sysStatus;
    public long sysSequence;
    public long createTime;
    public long modifyTime;


    /**
     * Values for supplierStatus. StockShoppingCart.isDefaultSupplier compares against
     * DEFAULT_SUPPLIER.
     */
    public interface SupplierStatus {
        // 通用供货商
        int GENERAL_SUPPLIER = 1;
        // 默认供货商
        int DEFAULT_SUPPLIER = 2;
    }

    /**
     * Builds the address through HashUtils.concat. When countryId is exactly 17230 the country
     * name is left out; for any other id, including 0, countryName comes first.
     */
    public String getAddress() {
        if (countryId == 17230) {
            return HashUtils.concat(provinceName, cityName, districtName, address);
        } else {
            return HashUtils.concat(countryName, provinceName, cityName, districtName, address);
        }
    }
}
