/*
 * Holds one expense entry: pay type, flow type, amount, remark, finance id, time, share flag and
 * cost type.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

import com.cytatix.operator.utils.JsonHelper;

public class ExpenseInfo {
    public long payTypeId;
    public String payTypeName = "";
    public int flowType;
    public String flowTypeName;
    public double amount;
    public String remark;
    public String financeId;
    public long createTime;
    /**
     * Read and written through JsonHelper.BooleanSerializer instead of Gson's default boolean
     * handling.
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean allocateFlag;//是否分摊费用
    @Expose
    public int shareCostType;//费用类型
}
