/*
 * A payment method record that acts as a SelectableItem. Its title is payTypeName, which setTitle
 * can also change, and its selected state is the choose flag.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import com.cytatix.operator.model.SelectableItem;

public class PayType implements SelectableItem {

    /**
     * payTypeId : 1234554
     * corpId : 222
     * payTypeName : 支付宝
     * payTypeCode : 1
     * payTypeStatus : 1
     * sysStatus : 1
     * sysSequence : 1
     * sysVersion : 2
     * createTime : 45553
     * modifyTime : 45553
     */

    public long payTypeId;
    public long corpId;
    public String payTypeName;
    public int payTypeCode;
    public long payTypeStatus;
    public long sysStatus;
    public long sysSequence;
    public long createTime;
    public long modifyTime;

    public int sysVersion;

    /**
     * Left out of fastjson in both directions and out of Gson output where Expose is honoured. A
     * selection made in the UI therefore stays local, and a parsed record starts unselected.
     */
    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public boolean choose;

    @Override
    public String getTitle() {
        return payTypeName;
    }

    @Override
    public void setTitle(String title) {
        this.payTypeName = title;
    }

    @Override
    public boolean getSelected() {
        return choose;
    }

    @Override
    public void setSelected(boolean selected) {
        this.choose = selected;
    }

    public interface Status {
        long ENABLE = 1;
    }
}
