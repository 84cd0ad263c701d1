/*
 * Declares the presenter operations the item screen can call beyond the base Presenter contract,
 * here the deletion check.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CustomFlowType;

public interface FlowTypePresenterContract extends Presenter<FlowTypeView> {

    /**
     * 检查收支项目是否可以删除，只有没有被记账单使用才可以
     */
    void checkDeletable(CustomFlowType customFlowType);
}
