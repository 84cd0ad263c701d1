/*
 * Holds a company's product configuration: a productFlag bit set, attribute definitions and price
 * types, plus nested constant sets for reading those values. getFirstEnabledPrice walks
 * priceTypeList in list order, and getBatchSettingStatus turns three bits of productFlag into one
 * BatchSettingStatus code. Attr and PriceType expose their name and enabled status through the
 * SelectableItem title and selected accessors, so a selection list that toggles an item writes
 * straight into attrStatus or priceTypeStatus.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import com.cytatix.operator.model.ObjectItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.utils.JsonHelper;

import java.util.List;

public class ProductSetting {
    public int maxShareProductCount;
    public long showFlag;
    /**
     * Bit set read with bitwise AND against the ProductFlag masks; each mask is a distinct power
     * of two, so several flags combine by OR into this one value.
     */
    public long productFlag;
    public long corpSettingId;
    public List<Attr> attrList;
    public List<PriceType> priceTypeList;
    public int minNumStep;
    public long corpId;
    public long sysVersion;

    /**
     * 获取第一个启用的价格类型
     */
    public PriceType getFirstEnabledPrice() {
        // Returns the first entry in list order whose priceTypeStatus is true, or null when none
        // is enabled or the list is empty; a null priceTypeList throws NullPointerException here.
        for (PriceType priceType : priceTypeList) {
            if (priceType.priceTypeStatus) {
                return priceType;
            }
        }
        return null;
    }

    /**
     * 获取批次设置的状态
     */
    public int getBatchSettingStatus() {
        // Batch management (32768) must be set for any status but NONE; the batch-number bit
        // (65536) and produced-date bit (131072) then choose among the three. Example:
        // 32768|65536|131072 = 229376 gives NUMBER_AND_DATE (1), 32768|131072 = 163840 gives DATE
        // (2), 32768|65536 = 98304 gives NUMBER (3), and batch management alone, or unset, gives
        // NONE (4).
        if ((productFlag & ProductFlag.BATCH_MANAGEMENT) != 0
                && (productFlag & ProductFlag.BATCH_NUMBER) != 0
                && (productFlag & ProductFlag.DATE_IN_PRODUCED) != 0) {
            return BatchSettingStatus.NUMBER_AND_DATE;
        } else if ((productFlag & ProductFlag.BATCH_MANAGEMENT) != 0 && (productFlag & ProductFlag.BATCH_NUMBER) == 0
                && (productFlag & ProductFlag.DATE_IN_PRODUCED) != 0) {
            return BatchSettingStatus.DATE;
        } else if ((productFlag & ProductFlag.BATCH_MANAGEMENT) != 0 && (productFlag & ProductFlag.BATCH_NUMBER) != 0
                && (productFlag & ProductFlag.DATE_IN_PRODUCED) == 0) {
            return BatchSettingStatus.NUMBER;
        } else {
            return BatchSettingStatus.NONE;
        }
    }

    /**
     * Attribute definition whose display value is its title and whose attrStatus is its selected
     * state.
     */
    public static class Attr implements SelectableItem {
        public long attrId;
        public String attrKey;
        public String attrKeyValue;
        public long corpId;
        /**
         * Gson uses JsonHelper.BooleanSerializer for this field instead of its default boolean
         * handling.
         */
        @com.google.gson.annotations.JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean attrStatus;
        @com.google.gson.annotations.JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean cloudShowStatus; // 是否在商城显示

        @Override
        public String getTitle() {
            return attrKeyValue;
        }

        @Override
        public void setTitle(String title) {
            this.attrKeyValue = title;
        }

        @Override
        public boolean getSelected() {
            return attrStatus;
        }

        @Override
        public void setSelected(boolean selected) {
            attrStatus = selected;
        }
    }

    /**
     * Price type usable both as a selectable list entry and as an item keyed by priceTypeId.
     */
    public static class PriceType implements SelectableItem, ObjectItem<Long> {
        public String priceTypeName;
        @com.google.gson.annotations.JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean priceTypeStatus;
        public long corpId;
        public long priceTypeId;
        public int priceTypeCode;
        public long sysVersion;

        @JSONField(deserialize = false, serialize = false)
        @Expose(serialize = false)
        public int index;

        public PriceType() {
        }

        /**
         * priceTypeStatus stays false, so a type built here is unselected and getFirstEnabledPrice
         * skips it.
         */
        public PriceType(long priceTypeId, String priceTypeName) {
            this.priceTypeName = priceTypeName;
            this.priceTypeId = priceTypeId;
        }

        /**
         * The key is priceTypeId; setObject ignores its argument, so the id changes only through
         * the field.
         */
        @Override
        public Long getObject() {
            return priceTypeId;
        }

        @Override
        public void setObject(Long tag) {

        }

        @Override
        public String getTitle() {
            return priceTypeName;
        }

        @Override
        public void setTitle(String title) {
            this.priceTypeName = title;
        }

        @Override
        public boolean getSelected() {
            return priceTypeStatus;
        }

        @Override
        public void setSelected(boolean selected) {
            this.priceTypeStatus = selected;
        }
    }

    /**
     * Single-bit masks for productFlag; they are not listed in numeric order (MERGE_PICKING 256
     * follows 512, EXPIRATION_DATE 16384 follows 32768), so check the values, not the positions,
     * before adding one.
     */
    public interface ProductFlag {
        int MINIMUM_SALE_QTY = 1;
        int SALE_LIMIT_PRICE = 2;
        int MULTI_UNIT = 4;
        int MULTI_SPEC = 8;
        int STOCK_WARNING = 16;
        int CUSTOMER_DEFAULT_PRICE = 32;
        int FAST_MANGER_STOCK = 64;
        int DETAIL_MANGER_STOCK = 128;
        int CHECK_PRODUCT_NAME = 512;
        int MERGE_PICKING = 256;
        int AUTO_SYNC = 1024;
        int UNIT_RULE = 2048;
        int COMBO = 4096;
        int ASSIST_UNIT = 8192;
        int BATCH_MANAGEMENT = 32768;
        int EXPIRATION_DATE = 16384;
        int BATCH_NUMBER = 65536;
        int CHECK_PRODUCT_NO = 262144;
        int DATE_IN_PRODUCED = 131072;
        int SALES_COMMISSIONS = 524288;
    }

    /**
     * Plain codes returned by getBatchSettingStatus, not bit masks.
     */
    public interface BatchSettingStatus {
        int NUMBER_AND_DATE = 1;
        int DATE = 2;
        int NUMBER = 3;
        int NONE = 4;
    }

    /**
     * The names PRODUCT_NO and PRODUCT_ATTR_1 to PRODUCT_ATTR_8 match the productNo and
     * productAttr1 to productAttr8 fields on ProductStat and ReStock.
     */
    public interface AttrKeyType {
        String PRODUCT_NO = "productNo";
        String PRODUCT_BRAND = "productBrand";
        String PRODUCT_MANUFACTURER = "productManufacturer";
        String PRODUCT_WEIGHT = "productWeight";
        String PRODUCT_VOLUME = "productVolume";
        String PRODUCT_ATTR_1 = "productAttr1";
        String PRODUCT_ATTR_2 = "productAttr2";
        String PRODUCT_ATTR_3 = "productAttr3";
        String PRODUCT_ATTR_4 = "productAttr4";
        String PRODUCT_ATTR_5 = "productAttr5";
        String PRODUCT_ATTR_6 = "productAttr6";
        String PRODUCT_ATTR_7 = "productAttr7";
        String PRODUCT_ATTR_8 = "productAttr8";
    }

    /**
     * Power-of-two masks, the same form as ProductFlag, sized for a flag field such as showFlag.
     */
    public interface ShowFlag {
        int PRODUCT_SYNC = 1;
        int PRODUCT_SOURCE = 2;
    }
}
