/*
 * Holds print data for a finance flow. It has the store's address parts, a second set of country,
 * province, city and district ids and names with a street address, and a FinanceFlowBean with the
 * flow's fields. getAddress joins only the second set, not the store fields.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.HashUtils;

public class FlowPrintInfo {

    public String storeCityName;
    public String storeAddress;
    public FinanceFlowBean financeFlow;
    public String storeDistictName;
    public long storeDistictId;
    public String address;
    public long storeCityId;
    public String storeFullAddress;
    public long countryId;
    public String countryName;
    public long provinceId;
    public String provinceName;
    public long cityId;
    public String cityName;
    public long distictId;
    public String distictName;
    public long storeProvinceId;
    public String storeProvinceName;
    public long storeCountryId;
    public String storeCountryName;

    /**
     * Joins the parts through HashUtils.concat. With countryId 17230 the text starts at
     * provinceName; any other id puts countryName first, e.g. countryId 1 passes countryName,
     * provinceName, cityName, distictName and address.
     */
    public String getAddress() {
        // countryId 为 17230 时不拼接国家名
        if (countryId == 17230) {
            return HashUtils.concat(provinceName, cityName, distictName, address);
        } else {
            return HashUtils.concat(countryName, provinceName, cityName, distictName, address);
        }
    }

    /**
     * Flow fields printed next to the address, including customer, pay type, amount, order and
     * store.
     */
    public static class FinanceFlowBean {

        public long orderMark;
        public long corpId;
        /**
         * 流水类型
         */
        public int flowType;
        public long customerId;
        public String customerName;
        public String customerPhone;
        public String customerEmail;
        public String financeId;
        public String transactionId;
        public long payTypeId;
        public String payTypeName;
        public double amount;
        public String orderNum;
        public long orderId;
        public String customerCompany;
        public long followId;
        public String followName;
        public String remark;
        public long storeId;
        public String storeName;
        public long createTime;
        public long modifyTime;
        public String messageId;
        public long arrearId;
        public String clearArrearId;

    }
}
