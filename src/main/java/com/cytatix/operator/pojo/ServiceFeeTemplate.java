/*
 * A service fee template that holds the contract party details, a promise text and the list of
 * products that can be bought under it.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ServiceFeeTemplate {

    public long templateId;
    public String subscriberIds;
    public String title;
    public String remark;
    public int status;
    public long createTime;
    public String secondPartyCompany;
    public String secondPartyCompanyAddr;
    public String secondPartyCompanyPhone;
    public String wechatOffice;
    public String purpose;
    public String servicePromise;
    /**
     * Each entry points back to its template through templateId and carries its own price, line
     * price and duration.
     */
    public List<ProductDetailsBean> productDetails;

    public static class ProductDetailsBean {
        public long templateId;
        public long detailId;
        public long productId;
        public String productName;
        public String unitName;
        public long createTime;
        public String content;
        public double productPrice;
        public int flag;
        public int serviceExecType;
        public double linePrice;
        public int serviceDuration;
        public String subTitle;
        public String desc;
        public String subProductName;
        /**
         * Local selection flag that defaults to false; Gson skips it when writing but still reads
         * it when parsing.
         */
        @Expose(serialize = false)
        public boolean select = false;
    }
}
