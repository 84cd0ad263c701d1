/*
 * Adapts a price name to SelectableItem so it can be listed and picked, with the title mapped to
 * priceName and the selected state mapped to choose.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.model.SelectableItem;

public class SalePriceBean implements SelectableItem {
    public String priceName;
    public boolean choose;

    /**
     * The initial selection is given by the caller; there is no default.
     */
    public SalePriceBean(String priceName, boolean choose) {
        this.priceName = priceName;
        this.choose = choose;
    }

    @Override
    public String getTitle() {
        return priceName;
    }

    @Override
    public void setTitle(String priceName) {
        this.priceName = priceName;
    }

    @Override
    public boolean getSelected() {
        return choose;
    }

    @Override
    public void setSelected(boolean choose) {
        this.choose = choose;
    }
}
