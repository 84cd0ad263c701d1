/*
 * Holds one operation on a finance flow: operation kind, old and new values, staff, time and
 * image. getItemType maps the operation kind to a list row kind.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FlowOperateRecord implements MultiItemEntity {
    public int type;                        //操作类型，见OperateType
    public String oldValue;         //原值
    public String newValue;      //新值
    public String staffName;                //员工姓名
    public long staffId;                    //员工id
    public long createTime;
    public String imageUri;
    /**
     * Maps CHANGE_PAY_WAY (2) to PAY_WAY (3) and CHANGE_REMARK (3) to REMARK (2); CREATE_FLOW,
     * INVALID_FLOW and unknown codes give NORMAL. The two interfaces number their codes
     * differently, so any mapping must go through the constants.
     */
    @Override
    public int getItemType() {
        switch (this.type) {
            case OperateType.CHANGE_PAY_WAY:
                return ItemType.PAY_WAY;

            case OperateType.CHANGE_REMARK:
                return ItemType.REMARK;

            default:
                return ItemType.NORMAL;
        }
    }

    public interface OperateType {
        int CREATE_FLOW = 1;            //生成流水
        int CHANGE_PAY_WAY = 2;         //修改付款方式
        int CHANGE_REMARK = 3;          //修改备注
        int INVALID_FLOW = 4;           //流水作废
    }

    public interface ItemType {
        int NORMAL = 1;
        int REMARK = 2;
        int PAY_WAY = 3;
    }
}
