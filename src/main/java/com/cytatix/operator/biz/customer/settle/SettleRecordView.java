/*
 * Callbacks SettleRecordPresenter uses to deliver a page of records, end the loading indicators,
 * and hand over the active staff list.
 */
package com.cytatix.operator.biz.customer.settle;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.pojo.Staff;

import java.util.List;

/**
 * 收款记录
 */
public interface SettleRecordView extends BaseView {
    void showRecordPage(List<SettleRecord> list, boolean hasMore);

    void finishLoading();

    void showStaffs(List<Staff> list);
}
