/*
 * Holds one debt line that is either an ordinary receivable order or an opening-balance arrear,
 * picked by type, whose two codes are listed in Type. getKey merges the two id fields into one
 * string key. compareTo sorts entries by getTime in ascending order.
 */
package com.cytatix.operator.pojo;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class DebtOrder implements Comparable<DebtOrder> {
    //1 普通应收订单，2 期初欠款
    public int type;
    // 普通订单
    public long orderId;
    public String orderNo;
    public String followName;
    public String orderNum;
    public long createTime;
    public double payableAmount;
    public double realPayAmount;
    public String staffName;
    public long sysVersion;
    public long completeStatusTime;
    @Expose(serialize = false)
    public double debt;
    @Expose(serialize = false)
    public String dateStr;
    @Expose(serialize = false)
    public String dateStr1;
    @Expose(serialize = false)
    public boolean choose = false;

// 期初欠款单
    public boolean orderStatus;
    public double receivable;
    public double received;
    public long arrearId;
    //锁定类型 0，未锁定；其他值见LockType
    public int lockType;

    /**
     * Concatenates the decimal digits of both ids, e.g. orderId 15 with arrearId 0 gives "150".
     */
    public String getKey() {
        return orderId + "" + arrearId;
    }

    /**
     * Falls back to completeStatusTime only when createTime is 0: createTime 0 with
     * completeStatusTime 900 yields 900, and compareTo orders by this value.
     */
    public long getTime() {
        return createTime == 0 ? completeStatusTime : createTime;
    }

    @Override
    public int compareTo(@NonNull DebtOrder o) {
        return Long.compare(this.getTime(), o.getTime());
    }

    public interface LockType {
        int LOCK_EDIT = 1;
        int LOCK_RECEIVE = 2;
        int LOCAK_PAY = 3;
        int LOCK_SEND = 4;
    }

    public interface Type {
        int ORDER = 1;
        int ARREAR = 2;
    }
}
