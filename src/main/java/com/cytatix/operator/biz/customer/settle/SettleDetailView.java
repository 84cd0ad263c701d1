/*
 * Callbacks SettleDetailPresenter uses to show one settle record, a list of them, or a load
 * failure.
 */
package com.cytatix.operator.biz.customer.settle;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.SettleRecord;

import java.util.List;

/**
 * 收款记录详情
 */
public interface SettleDetailView extends BaseView {
    void showRecord(SettleRecord record);
    void showRecordList(List<SettleRecord> records);

    void showError();
}
