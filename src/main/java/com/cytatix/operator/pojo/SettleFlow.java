/*
 * Pairs a settlement order with the finance flow record returned for it.
 */
package com.cytatix.operator.pojo;

public class SettleFlow {
    ///结算单
    public SettleOrder settleOrder;
    ///// 返回的财务流水
    public SettleRecord.DetailRecordBean detailRecord;

}
