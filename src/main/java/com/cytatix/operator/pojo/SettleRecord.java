/*
 * Extends a settlement with the orders and payment flows it covers and exposes it as a selectable
 * item titled by recordNo.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.model.SelectableItem;

import java.util.ArrayList;
import java.util.List;

public class SettleRecord extends SettleOrder implements SelectableItem {

    /**
     * Values for the inherited settleType field.
     */
    public interface SettleType {
        int ORDER = 1;
        int CLEAR = 2;
    }


    /**
     * Values for the inherited customType field.
     */
    public interface CustomType {
        int CUSTOMER = 1;
        int SUPPLIER = 2;
    }

    //dialog 日期
    public String dateStr;
    // 订货单详情
    public List<SettleOrder> detailOrders = new ArrayList<>();
    // 付款流水详情
    public List<DetailRecordBean> detailRecord = new ArrayList<>();
    public List<String> financeFlowIds = new ArrayList<>();

    @Override
    public String getTitle() {
        return recordNo;
    }

    @Override
    public void setTitle(String recordNo) {
        this.recordNo = recordNo;
    }

    /**
     * Always reports unselected, and setSelected ignores its argument, so this type keeps no
     * selection state.
     */
    @Override
    public boolean getSelected() {
        return false;
    }

    @Override
    public void setSelected(boolean selected) {

    }



    /**
     * One payment flow inside a settlement, identified by financeId and financeNo and carrying its
     * pay type and amount.
     */
    public static class DetailRecordBean {
        public String financeNo;

        public String payTypeName;
        //支付数额
        public double amount;

        public long payTypeId;
        public int balanceType;
        public String financeId;

    }
}
