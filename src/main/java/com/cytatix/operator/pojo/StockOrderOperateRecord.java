/*
 * One operation log entry for a stock order, which a multi-item list adapter shows with a layout
 * chosen from its operation type.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class StockOrderOperateRecord implements MultiItemEntity {
    public String operationId;
    public String orderNo;
    public long orderId;
    public long operatorId;
    public long corpId;
    public String operatorName;
    public int operationType;
    public long createTime;
    public String content;
    public String image;
    /**
     * Starts as an empty list rather than null.
     */
    public List<OperationRecord.SubOperation> subOperations = new ArrayList<>();


    /**
     * Values for operationType; 8 has no constant here, so it falls into the default item type.
     */
    public interface OperationType {
        /**创建单据*/
        int REATE_ORDER = 1;
        /**编辑单据-订单信息修改*/
        int EDIT_ORDER = 2;
        /**确认入库-商品入库*/
        int ENTER_WAREHOUSE = 3;
        /**废弃*/
        int OBSOLETE = 4;
        /**付款-实付金额修改*/
        int PYMENT = 5;
        /**切换供应商-供应商修改*/
        int CHANGE_SUPPLIER = 6;
        /**更新订单备注*/
        int REMARK = 7;
        /**入库收款优惠*/
        int RECEIVE_DISCOUNTS = 9;
        /**入库退款*/
        int STOCK_REFUND = 10;
        int OTHER_EXPENSE = 11;
    }

    @Override
    public int getItemType() {
        // Remark entries get type 1, order edits get 2 and other expenses get 3. Every other
        // operation, including create, stock-in and payment, gets type 0.
        if (operationType == OperationType.REMARK) {
            return 1;
        } else if (operationType == OperationType.EDIT_ORDER) {
            return 2;
        } else if (operationType == OperationType.OTHER_EXPENSE) {
            return 3;
        } else {
            return 0;
        }
    }
}
