/*
 * Holds a product's ordering price and last stock-in data, plus per-SKU latest sale records and
 * per-unit supplier price ranges, and turns them into one price label. getSaleSectionPrice uses
 * price alone for a single-SKU product. For a multi-SKU product it takes the price unit index of
 * the first skuSales entry and looks for a supplierSkuUnitPrices entry with the same index. When
 * one is found it shows that entry's min~max range, otherwise it falls back to price.
 * StockSkuProductSale serves its fields through LastPriceInfo and builds its display name from
 * SkuNameFormatter.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.model.LastPriceInfo;
import com.cytatix.operator.model.SkuNameFormatter;
import com.cytatix.operator.utils.NumberFormatUtil;

import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class StockOrderProductLastPrice {
    public long productId;
    /**
     * 当前计价单位index
     */
    public int priceUnitIndex;
    /**
     * 叫货单位名
     */
    public String priceUnitName;
    /**
     * 叫货单位对于最小单位的转化率
     */
    public double priceUnitRatio;
    /**
     * 叫货价格
     */
    public double price;

    /**
     * 上次进货属性
     */
    public int lastUnitIndex;
    /**
     * Together with lastUnitIndex above, these fields describe the last stock-in in its unit,
     * ratio and quantities; they are carried as data and not read by the methods in this class.
     */
    public String lastUnitName;
    public double lastUnitRatio;
    public double lastQuantity;
    public double lastUnitQuantity;

    public String auxiliaryUnitName;
    public double auxiliaryQuantity;
    public double totalQuantity;

    public long lastStockTime;

    /**
     * 商品下的最新销售信息
     */
    public List<StockSkuProductSale> skuSales = new ArrayList<>();

    /**
     * sku 维度最新进价信息
     */
    public List<StockSkuUnitPrices> supplierSkuUnitPrices = new ArrayList<>();

    /**
     * One SKU's latest purchase record. getLastPrice maps to lastPurchasePrice, not to lastCost or
     * purchaseOrigionPrice.
     */
    public static class StockSkuProductSale implements LastPriceInfo {
        public long skuId;
        public String skuName;
        public int lastPriceUnitIndex;
        public String lastPriceUnitName;
        public double lastPriceUnitRatio;
        public long lastPriceTime;
        public double lastPurchasePrice;
        public double lastCost;

        public double purchaseOrigionPrice;

        public int lastUnitIndex;
        public String lastUnitName;
        public double lastUnitRatio;
        public double lastUnitQuantity;


        public String auxiliaryUnitName;
        public double auxiliaryQuantity;

        /**
         * The LastPriceInfo overrides return the stored fields as they are, with no conversion
         * between units.
         */
        @Override
        public double getLastPrice() {
            return lastPurchasePrice;
        }

        @Override
        public String getLastPriceUnitName() {
            return lastPriceUnitName;
        }

        @Override
        public double getLastUnitQuantity() {
            return lastUnitQuantity;
        }

        @Override
        public long getLastPriceTime() {
            return lastPriceTime;
        }

        /**
         * Asks SkuNameFormatter for a name built from skuId within the given product. When that
         * result is null or empty, it returns the stored skuName followed by the localized deleted
         * label in parentheses, for example "Red" becomes "Red(<deleted label>)". The label is
         * read through AppConfig's context.
         */
        @Override
        public String getSkuName(Product product) {
            String displayName = SkuNameFormatter.joinSkuElements(skuId, product);
            if (TextUtils.isEmpty(displayName)) {
                displayName = String.format("%s(%s)", skuName, AppConfig.getInstance().getContext().getString(R.string.deleted));
            }
            return displayName;
        }

        @Override
        public String getLastUnitName() {
            return lastUnitName;
        }

        public double getLastUnitRatio() {
            return lastUnitRatio;
        }


        public int getLastPriceUnitIndex() {
            return lastPriceUnitIndex;
        }

        public int getLastUnitIndex() {
            return lastUnitIndex;
        }

        public double getLastPriceUnitRatio() {
            return lastPriceUnitRatio;
        }

    }

    /**
     * Lowest and highest selected purchase price for one price unit index. getSaleSectionPrice
     * matches entries on lastPriceUnitIndex.
     */
    public static class StockSkuUnitPrices {
        public int lastPriceUnitIndex;
        public double lastMinPurchaseSelectPrice;
        public double lastMaxPurchaseSelectPrice;

        public String getSkuUnitPriceRange(int decimal) {
            // This is an exact double comparison. When min and max are unequal, both are formatted
            // with the same decimal count and joined by a tilde. When they are equal, one
            // formatted value is returned.
            if (lastMinPurchaseSelectPrice != lastMaxPurchaseSelectPrice) {
                return String.format("%s~%s", NumberFormatUtil.formatHalfUp(lastMinPurchaseSelectPrice, decimal),
                        NumberFormatUtil.formatHalfUp(lastMaxPurchaseSelectPrice, decimal));
            }

            return NumberFormatUtil.formatHalfUp(lastMinPurchaseSelectPrice, decimal);
        }
    }


    public String getSaleSectionPrice(boolean isMultiSku, int decimal) {
        String priceSection;
        // Single-SKU case: the product-level price is the whole answer.
        if (!isMultiSku) {
            priceSection = NumberFormatUtil.formatHalfUp(price, decimal);
            return priceSection;
        } else {
            // inRange stays false when skuSales is empty or when no unit entry shares the first
            // sale's index.
            boolean inRange = false;
            priceSection = "";

            if (!skuSales.isEmpty()) {
                // Only the first sale record's unit index picks the range, and the break keeps the
                // first matching entry. For example, if the first sale has index 1 and the list
                // holds entries for 0 and 1, the entry for 1 supplies the range.
                StockSkuProductSale sale = skuSales.get(0);
                for (StockSkuUnitPrices unitPrices : supplierSkuUnitPrices) {
                    if (unitPrices.lastPriceUnitIndex == sale.lastPriceUnitIndex) {
                        inRange = true;
                        priceSection = unitPrices.getSkuUnitPriceRange(decimal);
                        break;
                    }
                }
            }

            // The fallback replaces the empty initial value with the formatted product price, so
            // the method never returns that empty string.
            if (!inRange) {
                priceSection = NumberFormatUtil.formatHalfUp(price, decimal);
            }
            return priceSection;
        }
    }
}
