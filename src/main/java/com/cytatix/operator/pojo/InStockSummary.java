/*
 * Holds monthly and yearly stock order stats, each entry with amount, order count, quantity and
 * date parts, plus a yearMonthList left out of output when @Expose is honoured.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class InStockSummary {
    public List<InStockSummaryEntity> monthStockOrderStatsList;
    public List<InStockSummaryEntity> yearStockOrderStatsList;
    @Expose(serialize = false)
    public List<InStockSummaryEntity> yearMonthList;


    public static class InStockSummaryEntity implements MultiItemEntity {
        public double payableAmount;
        public int orderCount;
        public int month;
        public int year;
        public int day;
        public double quantity; //数量
        /**
         * Defaults to 0, which is SUMMARY_TITLE, so an entry acts as a title row until set to 1.
         */
        @Expose(serialize = false)
        public int type;

        @Override
        public int getItemType() {
            return type;
        }

        public interface ItemType {
            /**
             * 内容
             */
            int SUMMARY_CONTENT = 1;
            /**
             * 标题
             */
            int SUMMARY_TITLE = 0;
        }
    }
}
