/*
 * Holds one editable cell of the price grid: the price text for one pairing of price type id and
 * unit id, the row (unit) index it was last drawn at, and a one-shot flag asking the grid to focus
 * its field.
 */
package com.cytatix.operator.widget.multiplePrice;

public class MultiplePriceItemModel {

    private long priceTypeId;
    private long unitId;
    /**
     * Starts empty; MultiplePriceView's watcher stores "0" when a field is cleared.
     */
    private String value = "";
    private boolean needsFocus = false;
    private int rowIndex;

    public MultiplePriceItemModel() {
        rowIndex = 0;
    }

    /**
     * rowIndex keeps its default 0 here, like the no-arg constructor; the grid adapter sets the
     * real row when the cell is drawn.
     */
    public MultiplePriceItemModel(long priceTypeId, long unitId) {
        setPriceTypeId(priceTypeId);
        setUnitId(unitId);
    }

    public long getPriceTypeId() {
        return priceTypeId;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public long getUnitId() {
        return unitId;
    }

    public String getValue() {
        return value;
    }

    public boolean isNeedsFocus() {
        return needsFocus;
    }

    public void setEnabled(boolean b) {
    }

    public void setNeedsFocus(boolean b) {
        needsFocus = b;
    }

    public void setPriceTypeId(long priceTypeId) {
        this.priceTypeId = priceTypeId;
    }

    public void setPriceTypeIndex(int index) {

    }

    public void setPriceTypeName(String name) {

    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
