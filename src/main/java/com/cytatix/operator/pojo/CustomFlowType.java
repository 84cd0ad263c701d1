/*
 * Describes a user-defined income or expense flow category and lets it appear in selection lists
 * through SelectableItem. The displayed title is always flowTypeName. Selection state lives in
 * isSelect, which a list sets through setSelected and reads through getSelected.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;

import com.cytatix.operator.model.SelectableItem;

public class CustomFlowType implements SelectableItem {
    public String flowTypeName; //自定义流水类型名称
    public int shareCostType;   //0：不分摊，1：共同费用   @ShareCost
    public int flowType;    //自定义流水类型 1、收入，2、支出 @TypeValue
    public long corpId; //公司Id
    public long flowTypeId; //自定义流水类型Id
    public long flowTag;    //流水特征，具有删除与修改权限，1标识存在特殊特征,不能删除与修改,0标识普通自定义流水,可以删除与修改
    public int type;    //自定义流水类型,默认为0,统一刷为0 @Type
    public String payer;  //付款方名称
    public Long payerId;    //付款方员工Id
    public String receiver;  //收款方名称
    public Long receiverId;  //收款方员工Id

    @Expose(serialize = false)
    public boolean isSelect;

    @Override
    public String getTitle() {
        return flowTypeName;
    }

    /**
     * Does nothing, so a title set through the interface is lost; change flowTypeName instead.
     */
    @Override
    public void setTitle(String title) {
    }

    @Override
    public boolean getSelected() {
        return isSelect;
    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelect = selected;
    }

    public @interface TypeValue {
    }

    public interface Type {
        int INCOME = 1;
        int EXPENDITURE = 2;
    }

    public interface ShareCost {
        /**
         * 0不分摊
         */
        int NO_SHARE = 0;
        /**
         * 共同费用
         */
        int SHARE = 1;
    }

    public CustomFlowType() {
    }

    public CustomFlowType(int flowType, String flowTypeName) {
        this.flowType = flowType;
        this.flowTypeName = flowTypeName;
    }
}
