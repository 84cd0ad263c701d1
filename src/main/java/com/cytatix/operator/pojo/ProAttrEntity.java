/*
 * An Attr subtype whose selection is read and written through the inherited cloudShowStatus flag.
 */
package com.cytatix.operator.pojo;

/**
 * desc   : 子类
 */

public class ProAttrEntity extends ProductSetting.Attr {

    @Override
    public void setSelected(boolean selected) {
        cloudShowStatus = selected;
    }

    @Override
    public boolean getSelected() {
        return cloudShowStatus;
    }

}
