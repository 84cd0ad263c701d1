/*
 * Holds one warehouse record from the server plus client-only stock fields for the product being
 * viewed, and plugs the warehouse into selectable, subtitled lists. The title reads and writes
 * warehouseName, the subtitle reads and writes stockFormat, and selection is a local flag.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.model.SubtitledItem;

public class Warehouse implements SelectableItem, SubtitledItem {
    /**
     * Named status codes; they are int constants while warehouseStatus is stored as a long.
     */
    public interface Status {
        int DEFAULT = 1;//默认仓库
        int DISABLE = 2;//仓库停用
        int PENDING = 4;//创建中
    }

    public long corpId;
    public long warehouseId;

    public String warehouseName;

    /**
     * 仓库地址
     */
    public String warehouseAddr;
    /**
     * 仓库状态：1默认，2停用
     */
    public long warehouseStatus;

    public long provinceId;

    public long cityId;

    public long districtId;

    public long countryId;

    public long createTime;

    public long modifyTime;

    public long sysVersion;

    public int sysStatus;

    public long sysSequence;

    /**
     * 当前商品仓库中的库存
     */
    @JSONField(deserialize = false, serialize = false)
    public double warehouseStock;

    /**
     * Every field marked deserialize = false, serialize = false is skipped by fastjson in both
     * directions, so these hold only values the client sets itself.
     */
    @JSONField(deserialize = false, serialize = false)
    public double lockAuxiliaryStockStock;

    @JSONField(deserialize = false, serialize = false)
    public double auxiliaryStock;

    /**
     * 当前商品仓库中的锁定库存
     */
    @JSONField(deserialize = false, serialize = false)
    public double warehouseLockStock;

    /**
     * 当前仓库的名称，满足多语言
     */
    @JSONField(deserialize = false, serialize = false)
    public String warehouseNameOriginal;

    /**
     * 当前仓库类型，用作显示
     */
    @JSONField(deserialize = false, serialize = false)
    public int warehouseType;

    /**
     * 当前商品在仓库中的数量
     */
    @JSONField(deserialize = false, serialize = false)
    public String stockFormat;


    /**
     * 是否被选中
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean selected;

    /**
     * Total minus locked with no clamp: warehouseStock 10.0 and warehouseLockStock 3.5 give 6.5,
     * and a lock above the total gives a negative value.
     */
    public double getAvailableStock() {
        return warehouseStock - warehouseLockStock;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getSubtitle() {
        return stockFormat;
    }

    /**
     * Writes warehouseName, so getTitle returns what was set here; warehouseNameOriginal is left
     * unchanged.
     */
    @Override
    public void setTitle(String title) {
        warehouseName = title;
    }

    @Override
    public String getTitle() {
        return warehouseName;
    }

    public void setSubtitle(String subtitle) {
        this.stockFormat = subtitle;
    }

    /**
     * Returns just the name, which is null if it was never set.
     */
    @Override
    public String toString() {
        return warehouseName;
    }
}
