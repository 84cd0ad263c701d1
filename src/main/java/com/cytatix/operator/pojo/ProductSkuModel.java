/*
 * Describes one SKU of a product: its spec elements, prices per unit and price type, barcodes and
 * per-warehouse stock. The raw priceList and skuBarcodes lists are grouped by unit index into the
 * two map fields only when initSkuUnitPriceMap and initSkuUnitBarcodeMap are called, so the maps
 * stay null until then and do not follow later changes to the lists. As a SummaryRow it hands out
 * its elements list through setUpItemObject and takes a replacement through obtainItemObject.
 * checkForStock reports whether any SKU containing a given element holds nonzero stock.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.annimon.stream.Stream;
import com.google.gson.annotations.Expose;

import com.cytatix.operator.image.SummaryRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ProductSkuModel extends SummaryRow<List<Element>> {
    public double limitPrice;
    public double salesCommissions;
    public int salesCommissionsType;
    public double cost;
    public long skuId;

    public List<Element> elements;
    public List<PriceList> priceList;
    public List<Barcode> skuBarcodes;
    /**
     * Fields marked deserialize=false, serialize=false are skipped by fastjson in both directions,
     * so stocks, canInputPriceList, batchStockList and both maps must be filled in code.
     */
    @JSONField(deserialize = false, serialize = false)
    public List<Stocks> stocks;
    // 可录入的价格
    @JSONField(deserialize = false, serialize = false)
    public List<PriceList> canInputPriceList;
    public long specId;
    public String specName;
    @JSONField(deserialize = false, serialize = false)
    public List<ProBatchStockEntity> batchStockList;

    /** key是unitIndex */
    @JSONField(deserialize = false, serialize = false)
    public Map<Integer, List<Barcode>> skuUnitBarcodeMaps;
    /** key是unitIndex */
    @JSONField(deserialize = false, serialize = false)
    public Map<Integer, List<PriceList>> skuUnitPriceMaps;

    /**
     * Every list field starts empty rather than null, so callers can iterate or add at once; the
     * two maps stay null until their init methods run.
     */
    public ProductSkuModel() {
        elements = new ArrayList<>();
        priceList = new ArrayList<>();
        skuBarcodes = new ArrayList<>();
        stocks = new ArrayList<>();
        canInputPriceList = new ArrayList<>();
        batchStockList = new ArrayList<>();
    }

    public long getSpecId() {
        return specId;
    }

    /**
     * 将List<Barcode> 转换为 Map<unitIndex, List<Barcode>>
     */
    public void initSkuUnitBarcodeMap() {
        // Keys are each barcode's unitIndex, e.g. barcodes on units 0, 0 and 1 give {0: two
        // barcodes, 1: one}; a unit with no barcodes has no key, so get returns null rather than
        // an empty list.
        skuUnitBarcodeMaps = Stream.of(skuBarcodes).collect(com.annimon.stream.Collectors.groupingBy(barcode -> barcode.unitIndex));
    }

    /**
     * 将List<PriceList> 转换为 Map<unitIndex, List<PriceList>>
     */
    public void initSkuUnitPriceMap() {
        // Groups prices by unitIndex, then sorts each group in place by ascending priceTypeCode,
        // so negative OtherPriceTypeCode entries come before zero and positive codes; e.g. codes
        // 3, -1, 0 in one unit become -1, 0, 3. Only the grouped lists are sorted; priceList keeps
        // its order.
        skuUnitPriceMaps = Stream.of(priceList).collect(com.annimon.stream.Collectors.groupingBy(price -> price.unitIndex));
        Stream.of(skuUnitPriceMaps).forEach(entry -> Collections.sort(entry.getValue(),
                (o1, o2) -> Integer.compare(o1.priceTypeCode, o2.priceTypeCode)));
    }

    @Override
    public List<Element> setUpItemObject() {
        return elements;
    }

    @Override
    public void obtainItemObject(List<Element> itemObject) {
        elements = itemObject;
    }

    /**
     * A SKU counts only if one of its elements has the same elementId; its stocks are then scanned
     * and the first entry whose raw stock is not exactly zero returns true, so negative or fully
     * locked stock also counts. An empty skuList, or no matching SKU with nonzero stock, gives
     * false.
     */
    public static boolean checkForStock(List<ProductSkuModel> skuList, Element element) {
        for (ProductSkuModel sku : skuList) {
            boolean matched = false;
            for (Element elementId : sku.elements) {
                if (elementId.elementId == element.elementId) {
                    matched = true;
                    break;
                }
            }
            if (matched) {
                for (Stocks stock : sku.stocks) {
                    if (stock.stock != 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 对应商品仓库的实体类
     */
    public static class Stocks {
        public double stock;
        public double auxiliaryStock;
        public double lockStock;
        public double lockAuxiliaryStock;
        public long warehouseId;
        public long version;

        public Stocks() {
        }

        public Stocks(double stock, double auxiliaryStock, long warehouseId) {
            this.stock = stock;
            this.warehouseId = warehouseId;
            this.auxiliaryStock = auxiliaryStock;
        }

        /**
         * Stock minus lockStock, e.g. 10 with 3 locked gives 7; the result is not floored at zero.
         */
        public double getAvailableStock() {
            return stock - lockStock;
        }

        /**
         * Same rule for the auxiliary unit: auxiliaryStock minus lockAuxiliaryStock.
         */
        public double getAvailableAuxStock() {
            return auxiliaryStock - lockAuxiliaryStock;
        }
    }

    public static class PriceList {
        /**
         * 价格标签名称
         */
        public String name;
        public int unitIndex;
        /**
         * 价格
         */
        public double price;
        public int priceTypeCode;
        /**
         * 价格类型id
         */
        public long priceTypeId;
        public long sysVersion;

        @JSONField(deserialize = false, serialize = false)
        @Expose(deserialize = false, serialize = false)
        public String strPrice;

        public PriceList() {

        }

        public PriceList(int priceTypeCode, int unitIndex, String name, double price) {
            this.priceTypeCode = priceTypeCode;
            this.unitIndex = unitIndex;
            this.name = name;
            this.price = price;
        }

        public PriceList(int priceTypeCode, int unitIndex, String name, double price, String strPrice) {
            this.priceTypeCode = priceTypeCode;
            this.unitIndex = unitIndex;
            this.name = name;
            this.price = price;
            this.strPrice = strPrice;
        }
    }

    /**
     * Codes for prices that are not ordinary price types; being negative, they sort ahead of other
     * codes in initSkuUnitPriceMap.
     */
    public interface OtherPriceTypeCode {
        /**
         * 成本价
         */
        int COST = -1;
        /**
         * 限价
         */
        int LIMIT_PRICE = -2;
        /**
         * 定值金额
         */
        int FIXED_AMOUNT = -3;
        /**
         * 定值销售比例
         */
        int FIXED_SALE_PROPORTION = -4;
        /**
         * 定值利润比例
         */
        int FIXED_PROFIT_PROPORTION = -5;
    }
}
