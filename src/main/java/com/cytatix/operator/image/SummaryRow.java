/*
 * Abstract base for summary rows bridged to an item object of type T, holding an id, a value, a
 * hint value, row and rank numbers and a total-row flag. All six fields start at zero or false and
 * are kept out of JSON output.
 */
package com.cytatix.operator.image;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;
import com.cytatix.operator.model.ItemObjectBridge;

public abstract class SummaryRow<T> implements ItemObjectBridge<T> {
    /**
     * The fastjson and Gson annotations drop each field from serialization; Gson honours Expose
     * only when its builder excludes fields without that annotation.
     */
    @JSONField(serialize = false)
    @Expose(serialize = false)
    private long id = 0;
    @JSONField(serialize = false)
    @Expose(serialize = false)
    private double value;
    @JSONField(serialize = false)
    @Expose(serialize = false)
    private double hintValue;
    @JSONField(serialize = false)
    @Expose(serialize = false)
    private int row = 0;
    @JSONField(serialize = false)
    @Expose(serialize = false)
    private int rank = 0;
    @JSONField(serialize = false)
    @Expose(serialize = false)
    private boolean isTotal;


    public double getHintValue() {
        return hintValue;
    }

    public long getId() {
        return id;
    }

    public int getRank() {
        return rank;
    }

    public int getRow() {
        return row;
    }

    public double getValue() {
        return value;
    }

    public boolean isTotal() {
        return isTotal;
    }

    public void setHintValue(double hintValue) {
        this.hintValue = hintValue;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsTotal(boolean total) {
        isTotal = total;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setValue(double value) {
        this.value = value;
    }

}
