/*
 * Store record from the server that also serves as a selectable list item and a multi-type adapter
 * row. selected, itemType and warehouseList are skipped by fastjson and never serialized by Gson.
 * Only serialize is turned off in their Expose flags, so Gson can still read them. getTitle
 * returns storeName while setTitle ignores its argument, and toString yields the storeId.
 */
package com.cytatix.operator.pojo;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.utils.HashUtils;

import java.util.ArrayList;
import java.util.List;

public class Store implements SelectableItem, MultiItemEntity {
    /**
     * storeId is a boxed Long, so it can be null, and toString then returns the text "null".
     */
    public Long storeId;

    public String storeName;

    public String storeAbbr;

    public String storeAddr;

    public int storeStatus;

    public long corpId;

    public long countryId;

    public String countryName;

    public long provinceId;

    public String provinceName;

    public long cityId;

    public String cityName;

    public long districtId;

    public String districtName;

    public String warehourseIds;

    public String warehourseName;

    public long sysVersion;

    /**
     * 是否选中，默认不选中
     */
    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public boolean selected;

    @Override
    public String getTitle() {
        return storeName;
    }

    /**
     * The title always comes from storeName, so calling this changes nothing.
     */
    @Override
    public void setTitle(String title) {

    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 以下字段非后台返回字段,UI需要，注意解析字段
     */

    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public int itemType;

    /**
     * 门店绑定的仓库
     */
    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public List<Warehouse> warehouseList = new ArrayList<>();

    /**
     * These values are returned by getItemType: 0 marks a normal row and 1 marks a tip row.
     */
    public interface ItemType {
        // 正常状态
        int NORMAL_TYPE = 0;
        // 提示
        int TIP_TYPE = 1;
    }
/*-------------------------------------------接口使用类----------------------------------------------*/


    public interface StoreStatus {
        /**
         * Values for storeStatus; 0 and 1 are both enabled states.
         */
        int STORE_ENABLED = 0;
        int DEFAULT_STORE_ENABLED = 1;
        int STORE_DISCONTINUED = 2;
    }

    /**
     * Joins province, city, district and street address through HashUtils.concat, with no country
     * part.
     */
    public String getAddress() {
        return HashUtils.concat(provinceName, cityName, districtName, storeAddr);
    }

    @NonNull
    @Override
    public String toString() {
        return String.valueOf(storeId);
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
