/*
 * A cloud printer device with binding, status and timing fields, shown in selectable lists under
 * its deviceNo.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.model.SelectableItem;

public class CloudPrinter implements SelectableItem {

    public long deviceId;
    public int deviceType;
    public int systemType;
    public long bindCorpId;
    public String bindCorpName;
    public long bindTime;
    public int sysStatus;
    public long modifyTime;
    public long lastPrintTime;
    public int status;
    public int useStatus;
    public String deviceNo;
    public String checkCode;
    public String deviceName;
    public int bindStatus;
    public long createTime;

    /**
     * Backs getSelected and setSelected. It is a public field, so writing it directly has the same
     * effect.
     */
    public boolean isSelect;

    @Override
    public boolean getSelected() {
        return isSelect;
    }

    /**
     * The list title is deviceNo, not deviceName.
     */
    @Override
    public String getTitle() {
        return deviceNo;
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelect=isSelected;
    }

    @Override
    public void setTitle(String title) {

    }

    /**
     * Printer kind codes, numbered 0 to 3.
     */
    public interface PrinterType {
        /**
         * 印美
         */
        int YM = 0;

        /**
         * 得实
         */
        int DS = 1;

        /**
         * 飞鹅
         */
        int FE = 2;

        /**
         * 芯烨
         */
        int XY = 3;
    }
}
