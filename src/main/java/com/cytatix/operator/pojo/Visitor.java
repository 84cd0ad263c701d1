/*
 * Holds a visitor list response: a corp logo, a total count and one VisitorInfoBean per visitor,
 * exposed both as public fields and through plain getters and setters.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.JsonAdapter;

import com.cytatix.operator.utils.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class Visitor {

    public String corpLogo;
    public int total;
    /**
     * Starts as an empty list, so readers get a non-null list until a setter or deserializer puts
     * something else here; total is a separate field and is not computed from this list's size.
     */
    public List<VisitorInfoBean> visitorInfo = new ArrayList<>();

    public String getCorpLogo() {
        return corpLogo;
    }

    public int getTotal() {
        return total;
    }

    public List<VisitorInfoBean> getVisitorInfo() {
        return visitorInfo;
    }

    public void setCorpLogo(String corpLogo) {
        this.corpLogo = corpLogo;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVisitorInfo(List<VisitorInfoBean> visitorInfo) {
        this.visitorInfo = visitorInfo;
    }

    /**
     * One visitor record with location ids and names, contact details and times stored as longs.
     */
    public static class VisitorInfoBean {
        public int sex;
        public long id;
        public long accountId;
        public long customerId;
        public long corpId;
        public String city;
        public long cityId;
        public long createTime;
        public String country;
        public long countryId;
        public String name;
        public String wxOpenId;
        public String avatar;
        public long provinceId;
        public String district;
        public String province;
        public String address;
        public String addressDetail;
        public long districtId;
        public String companyName;
        public long visitTime;

        /**
         * Gson reads and writes this flag through JsonHelper.BooleanSerializer instead of its
         * default boolean handling.
         */
        @JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean newVisitor;
    }
}
