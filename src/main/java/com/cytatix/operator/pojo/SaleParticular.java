/*
 * Pairs one month's sales summary with the list of per-day summaries, both using
 * SaleSummaryEntity.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class SaleParticular {
    // 月度销售汇总信息
    public com.cytatix.operator.pojo.SaleSummaryEntity saleStatsOfMonth;
    // 单天的销售汇总信息
    public List<com.cytatix.operator.pojo.SaleSummaryEntity> saleStatsGroupByDay;
}
