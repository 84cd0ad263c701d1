/*
 * One row of a sales summary list for a multi-type adapter: getItemType returns type, which picks
 * between the title and content codes in ItemType.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SaleSummaryEntity implements MultiItemEntity {
    // 总收款
    public double receivable;
    // 总单量
    public int orderCount;
    // 总利润
    public double profit;
    // 总货量
    public double quantity;
    // 年份
    public int year;
    // 月份
    public int month;
    // 天
    public int day;
    // itemType
    @Expose(serialize = false)
    public int type;


    /**
     * The row kind comes from the type field, which Gson reads when parsing but never writes.
     */
    @Override
    public int getItemType() {
        return type;
    }


    public interface ItemType {
        int SUMMARY_TITLE = 0;
        int SUMMARY_CONTENT = 1;
    }
}
