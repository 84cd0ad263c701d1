/*
 * Stock view per warehouse: ProductStock holds a warehouse's totals and its per-SKU Detail rows,
 * and both types expose a title and, for ProductStock, a selected state, so list widgets can show
 * and pick them. Detail also acts as a SummaryRow over its spec elements and returns stockFormat
 * as its subtitle. Fields marked deserialize=false and serialize=false, namely combineAvailable
 * and Detail's stockFormat, warehouseId and warehouseName, are never filled by fastjson and must
 * be set in code.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import com.cytatix.operator.image.SummaryRow;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.model.SubtitledItem;

import java.util.ArrayList;
import java.util.List;

public class ProductStock implements SelectableItem {

    public long warehouseId;
    public double auxiliaryStock;
    public String warehouseName;
    public double warehouseStock;
    /**
     * 仓库锁定的库存
     */
    public double warehouseLockStock;
    public double lockAuxiliaryStock;
    /**
     * 是否选中
     */
    public boolean select;

    /**
     * Starts empty, so rows can be appended without a null check.
     */
    public List<Detail> details = new ArrayList<>();

    /**
     * 综合可用的库存
     */
    @JSONField(deserialize = false, serialize = false)
    public double combineAvailable;

    @Override
    public String getTitle() {
        return warehouseName;
    }

    @Override
    public void setTitle(String title) {
        warehouseName = title;
    }

    @Override
    public boolean getSelected() {
        return select;
    }

    @Override
    public void setSelected(boolean selected) {
        select = selected;
    }

    public static class Detail extends SummaryRow<List<Element>> implements SubtitledItem {
        public long skuId;
        public double stock;
        public double auxiliaryStock;
        public double lockStock;
        public double lockAuxiliaryStock;
        public List<Element> elements;
        public long version;
        // 辅助字段

        @JSONField(deserialize = false, serialize = false)
        @Expose(serialize = false)
        public String stockFormat;

        /**
         * 所属仓库id
         */
        @JSONField(deserialize = false, serialize = false)
        @Expose(serialize = false)
        public long warehouseId;

        /**
         * 所属仓库name
         */
        @JSONField(deserialize = false, serialize = false)
        @Expose(serialize = false)
        public String warehouseName;

        /**
         * elements starts empty, so setUpItemObject returns a list rather than null before data
         * arrives.
         */
        public Detail() {
            elements = new ArrayList<>();
        }

        @Override
        public String getSubtitle() {
            return stockFormat;
        }

        public void setSubtitle(String subtitle) {
            this.stockFormat = subtitle;
        }

        /**
         * Stock minus lockStock, e.g. 8 with 2 locked gives 6; it can go negative.
         */
        public double getAvailableStock() {
            return stock - lockStock;
        }

        /**
         * The title is the owning warehouse's name copied into this row; it is null until code
         * sets it, since fastjson never fills warehouseName.
         */
        @Override
        public String getTitle() {
            return warehouseName;
        }

        public void setTitle(String title) {
            this.warehouseName = title;
        }

        @Override
        public List<Element> setUpItemObject() {
            return elements;
        }

        @Override
        public void obtainItemObject(List<Element> itemObject) {
            elements = itemObject;
        }
    }
}
