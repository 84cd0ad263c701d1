/*
 * Groups the monthly and yearly sales summaries together with a list of year-month entries.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;

import java.util.List;

public class SaleSummary {

    // 月度汇总
    public List<com.cytatix.operator.pojo.SaleSummaryEntity> monthSaleStatsList;

    // 年度汇总
    public List<com.cytatix.operator.pojo.SaleSummaryEntity> yearSaleStatsList;
    // 年月列表
    @Expose(serialize = false)
    public List<com.cytatix.operator.pojo.SaleSummaryEntity> yearMonthList;
}
