/*
 * Holds one entry of an order's operation log, along with the integer code tables its fields are
 * compared against. getItemType turns the operationType code into an OperationUIType layout code,
 * which lets a multi-item list adapter choose a row layout for each entry. An entry can carry
 * SubOperation rows with before-and-after values or product quantities. Those rows report their
 * own itemType field as their layout code. All fields are public and are filled directly; nothing
 * here checks that a code is valid.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class OperationRecord implements MultiItemEntity {

    /**
     * operationId : 1
     * corpId : 1
     * orderId : 1
     * orderStatus : 1
     * operationType : 1
     * orderNum : 1
     * createTime : 0
     * operatorName : 操作人
     * operatorId : 1
     * operatorType : 1
     * content:***商品:普通规格,A类,¥12
     * image:图片地址
     * subOperations : [{"type":1,"beforeContent":"1","afterContent":"2","product":"连衣裙普通","unit1Name":"件","unit2Name":"条","unit2Ratio":10,"unit3Name":"箱","unit3Ratio":100,"unit4Name":"","unit4Ratio":0,"unit5Name":"","unit5Ratio":0,"unitIndex":1,"baseQuantity":10,"amount":100}]
     */

    public long operationId;
    public long corpId;
    public long orderId;
    public long orderStatus;
    public int operationType;
    public String orderNum;
    public long createTime;
    public String operatorName;
    public long operatorId;
    public int operatorType;
    public String content;
    public String image;
    /**
     * Starts as an empty list, so a record built in code can be iterated before any rows are
     * added.
     */
    public List<SubOperation> subOperations = new ArrayList<>();

    @Override
    public int getItemType() {
        // Edits to the order, the address and the distribution share the LIST layout, remark
        // changes get REMARK and printing gets PRINT. Every other code, including unknown ones,
        // falls through to NORMAL. For example, operationType 14 gives LIST (2), 12 gives REMARK
        // (1) and 10 gives NORMAL (0).
        switch (operationType) {
            case OperationType.EDIT_ORDER:
            case OperationType.CHANGE_ADDRESS:
            case OperationType.CHANGE_DISTRIBUTION:
                return OperationUIType.LIST;
            case OperationType.CHANGE_REMARK:
                return OperationUIType.REMARK;
            case OperationType.PRINT:
                return OperationUIType.PRINT;
        }
        return OperationUIType.NORMAL;
    }


    public interface ItemType {
        int TYPE_CONTENT = 0;
        int TYPE_TITLE = 1;
        int TYPE_TOTAL = 2;
    }

    public interface OperationType {
        int SAVE_DRAFT = 1;
        int ADD_ORDER = 2;
        int CONFIRM_CLOUD = 3;
        int EDIT_ORDER = 4;
        int OBSOLETE_ORDER = 5;
        int UPDATE_ORDER_CUSTOMER = 7;
        int UPDATE_ORDER_FOLLOW = 8;
        int OUT_STOCK = 9;
        int SEND = 10;       // 发货
        int INVALID_SEND = 11;
        int CHANGE_REMARK = 12;
        int RECEIVE_DISCOUNTS = 13;
        int CHANGE_ADDRESS = 14;
        int MOVE_ORDER_BY_CUSTOMER = 15;
        int CHANGE_DISTRIBUTION = 16;
        int PRINT = 17;
    }


    /**
     * The five codes are distinct: NORMAL is 0, REMARK 1, LIST 2, INSIDE_LIST 3 (LIST + 1) and
     * PRINT 4 (2 * 2). OperationRecord.getItemType never returns INSIDE_LIST.
     */
    public interface OperationUIType {
        //普通单据操作日志
        int NORMAL = 0;

        //修改备注的操作日志
        int REMARK = 1;

        //需要有列表展示的操作
        int LIST = 2;

        //需要再次展开需要查看的item
        int INSIDE_LIST = LIST + 1;

        //打印的操作
        int PRINT = 2 * 2;

    }

    public interface SubOperationType {
        int ADD_PRODUCT = 1;
        int DELETE_PRODUCT = 2;
        int CHANGE_NUMBER = 3;
        int RECEIVE_CHANGED = 4;
        int STOCK_EDIT_OTHER_RECEIVE = 8;
        int ADD_DISTRIBUTION = 8;
        int EDIT_DISTRIBUTION = 9;
        int DELETE_DISTRIBUTION = 10;
        int PRINT_SUCCESS = 11;
        int PRINT_FAIL = 12;
        int EDIT_OTHER_RECEIVE = 13;
    }

    public interface OperatorType {
        int CUSTOMER = 1;
        int STAFF = 2;
    }

    public interface BeforeAfterType {
        int MODE = 1;
        int ADDRESS = 2;
        int REMARK = 3;
        int REMARK_IMG = 4;
    }

    /**
     * A detail row inside an operation entry. The unit name slots run from 1 to 5, and unit1 has
     * no ratio field beside it.
     */
    public static class SubOperation implements MultiItemEntity{
        /**
         * type : 1
         * beforeContent : 1
         * afterContent : 2
         * product : 连衣裙普通
         * unit1Name : 件
         * unit2Name : 条
         * unit2Ratio : 10.0
         * unit3Name : 箱
         * unit3Ratio : 100.0
         * unit4Name :
         * unit4Ratio : 0.0
         * unit5Name :
         * unit5Ratio : 0.0
         * unitIndex : 1
         * baseQuantity : 10.0
         * amount : 100.0
         */

        public int type;
        public int itemType;
        public String beforeContent;
        public String afterContent;
        public String content;
        public String product;
        public String unit1Name;
        public String unit2Name;
        public double unit2Ratio;
        public String unit3Name;
        public double unit3Ratio;
        public String unit4Name;
        public double unit4Ratio;
        public String unit5Name;
        public double unit5Ratio;
        public int unitIndex;
        public double baseQuantity;
        public double amount;
        public int beforeAfterType;
        public String beforeAddress;
        public String afterAddress;

        /**
         * Returns the itemType field, not type, so the layout depends on what was stored there. A
         * JSON object without itemType leaves it at 0.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
