package com.cytatix.operator.pojo;

/**
 * A product of an upper corporation's archive, listed for copying: the list keeps which entries
 * are selected and which unit's price is shown.
 */
public class CopyProduct extends Product {

    /**
     * Index into unitList of the unit whose price is shown.
     */
    public int priceUnitIndex;

    private boolean selected;

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
