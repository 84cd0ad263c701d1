/*
 * Builds sort orders for product lists, chosen by a field-name string and an order flag where 0
 * means descending. Text fields are compared by their pinyin transcription so Chinese text sorts
 * by pronunciation. Prices are read from a product's default unit and a chosen price slot. The
 * sales comparison ranks products with status bit 0x200 first before comparing quantities. Several
 * cases ignore the order flag and always sort one way, so each case must be read on its own.
 */
package com.cytatix.operator.utils.n2;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;

import java.util.Comparator;

public class ProductComparators {

    /**
     * Used only by ascending text sorts: empty or null values go after all non-empty ones, so ["",
     * "b", "a"] sorts to ["a", "b", ""], and non-empty values are compared by pinyin.
     */
    private static int compareNullable(String c1, String c2) {
        if (TextUtils.isEmpty(c1) && TextUtils.isEmpty(c2)) {
            return 0;
        } else if (TextUtils.isEmpty(c1)) {
            return 1;
        } else if (TextUtils.isEmpty(c2)) {
            return -1;
        }
        return normalize(c1).compareTo(normalize(c2));
    }

    /**
     * With order non-zero both quantities ascend; with order 0 the operands swap so they descend.
     * totalQty only breaks ties in totalAuxQty.
     */
    private static int compareSaleStats(OfflineProductExtend o1, OfflineProductExtend o2, int order) {
        // 带 0x200 状态位的商品排在前面
        int result = Boolean.compare((o2.product.productStatus & 0x200L) != 0, (o1.product.productStatus & 0x200L) != 0);
        // For example, if only o1 has bit 0x200, Boolean.compare(false, true) is negative and o1
        // sorts first; quantities are compared only when both or neither have the bit.
        if (result != 0) return result;

        // 次辅销量分组
        result = Double.compare(order != 0 ? o1.saleProduct.totalAuxQty : o2.saleProduct.totalAuxQty,
                order != 0 ? o2.saleProduct.totalAuxQty : o1.saleProduct.totalAuxQty);
        if (result != 0) return result;

        // 主基本单位销量排序
        result = Double.compare(order != 0 ? o1.saleProduct.totalQty : o2.saleProduct.totalQty,
                order != 0 ? o2.saleProduct.totalQty : o1.saleProduct.totalQty);
        return result;
    }

    /**
     * Null becomes "" so Pinyin.toPinyin always receives a non-null string.
     */
    private static String normalize(String str) {
        String s;
        if (str == null) {
            s = "";
        } else {
            s = str;
        }
        // The empty separator joins syllables with nothing between them, so each value compares as
        // one continuous string.
        return Pinyin.toPinyin(s, "");
    }

    private static double unitPrice(Product product, int unitPriceIndex, boolean max) {
        int defaultUnitIndex = product.productDefaultUnitIndex;
        // Out-of-range indexes fall back to 0: default unit index 3 on a product with two units
        // uses unit 0, and the price slot is clamped the same way below.
        if (defaultUnitIndex >= product.unitList.size()) {
            defaultUnitIndex = 0;
        }
        Product.Unit u = product.unitList.get(defaultUnitIndex);
        if (unitPriceIndex >= u.priceList.size()) {
            unitPriceIndex = 0;
        }
        // 带 0x80 状态位时使用最高价/最低价
        if ((product.productStatus & 0x80L) != 0) {
            // With bit 0x80 set the caller picks maxPrice or minPrice; without it the single price
            // serves both directions.
            return max ? u.priceList.get(unitPriceIndex).maxPrice : u.priceList.get(unitPriceIndex).minPrice;
        }
        return u.priceList.get(unitPriceIndex).price;
    }

    public static Comparator<OfflineProductExtend> extendComparator(String comparator, int order) {
        return (o1, o2) -> {
            // order 为 0 时降序
            boolean isAsc = order != 0;
            switch (comparator) {
                case "productNo":
                    // productNo and productName ignore order here and always ascend by pinyin.
                    return normalize(o1.product.productNo).compareTo(normalize(o2.product.productNo));
                case "productName":
                    return normalize(o1.product.productName).compareTo(normalize(o2.product.productName));
                case "selectPrice":
                    // Ascending compares o1.minPrice with o2.minPrice; descending compares
                    // o2.maxPrice with o1.maxPrice, so max prices 5 and 8 put the 8 first.
                    return Double.compare(isAsc ? o1.saleProduct.minPrice : o2.saleProduct.maxPrice,
                            isAsc ? o2.saleProduct.minPrice : o1.saleProduct.maxPrice);
                case "totalAuxQty":
                    return compareSaleStats(o1, o2, order);
                case "totalQty":
                    return Double.compare(isAsc ? o1.saleProduct.totalQty : o2.saleProduct.totalQty,
                            isAsc ? o2.saleProduct.totalQty : o1.saleProduct.totalQty);
                case "discountRatio":
                    return Double.compare(isAsc ? o1.saleProduct.discountRatio : o2.saleProduct.discountRatio,
                            isAsc ? o2.saleProduct.discountRatio : o1.saleProduct.discountRatio);
                // All eight attribute cases compare o2 to o1 whatever the order, so they always
                // sort in descending pinyin order, with null treated as an empty string.
                case "productAttr1":
                    return normalize(o2.product.productAttr1).compareTo(normalize(o1.product.productAttr1));
                case "productAttr2":
                    return normalize(o2.product.productAttr2).compareTo(normalize(o1.product.productAttr2));
                case "productAttr3":
                    return normalize(o2.product.productAttr3).compareTo(normalize(o1.product.productAttr3));
                case "productAttr4":
                    return normalize(o2.product.productAttr4).compareTo(normalize(o1.product.productAttr4));
                case "productAttr5":
                    return normalize(o2.product.productAttr5).compareTo(normalize(o1.product.productAttr5));
                case "productAttr6":
                    return normalize(o2.product.productAttr6).compareTo(normalize(o1.product.productAttr6));
                case "productAttr7":
                    return normalize(o2.product.productAttr7).compareTo(normalize(o1.product.productAttr7));
                case "productAttr8":
                    return normalize(o2.product.productAttr8).compareTo(normalize(o1.product.productAttr8));
                // Any unrecognised comparator name sorts by createTime, honouring order.
                default:
                    return Long.compare(isAsc ? o1.createTime : o2.createTime,
                            isAsc ? o2.createTime : o1.createTime);
            }
        };
    }

    /**
     * priceIndex picks the price slot within each product's default unit and is used only by the
     * price case.
     */
    public static Comparator<Product> productComparator(String comparator,
                                                        int order,
                                                        int priceIndex) {
        return (o1, o2) -> {
            // order 为 0 时降序
            boolean isAsc = order != 0;
            switch (comparator) {
                case "productNo":
                    // productNo and all eight attribute cases follow this pattern. Ascending uses
                    // compareNullable; descending compares o2's pinyin against o1's, where empty
                    // becomes "" and sorts smallest. Either way, empty values end up last.
                    return isAsc ? compareNullable(o1.productNo, o2.productNo) :
                            normalize(o2.productNo).compareTo(normalize(o1.productNo));
                case "productName":
                    // Unlike the other text fields, productName ignores order and always ascends.
                    return normalize(o1.productName).compareTo(normalize(o2.productName));
                case "price":
                    // When bit 0x80 is set, ascending compares minimum prices and descending
                    // compares maximum prices in reverse; without the bit both use the plain
                    // price. Prices are recomputed on every comparison.
                    return Double.compare(isAsc ? unitPrice(o1, priceIndex, false) : unitPrice(o2, priceIndex, true),
                            isAsc ? unitPrice(o2, priceIndex, false) : unitPrice(o1, priceIndex, true));
                case "productAttr1":
                    return isAsc ? compareNullable(o1.productAttr1, o2.productAttr1) :
                            normalize(o2.productAttr1).compareTo(normalize(o1.productAttr1));
                case "productAttr2":
                    return isAsc ? compareNullable(o1.productAttr2, o2.productAttr2) :
                            normalize(o2.productAttr2).compareTo(normalize(o1.productAttr2));
                case "productAttr3":
                    return isAsc ? compareNullable(o1.productAttr3, o2.productAttr3) :
                            normalize(o2.productAttr3).compareTo(normalize(o1.productAttr3));
                case "productAttr4":
                    return isAsc ? compareNullable(o1.productAttr4, o2.productAttr4) :
                            normalize(o2.productAttr4).compareTo(normalize(o1.productAttr4));
                case "productAttr5":
                    return isAsc ? compareNullable(o1.productAttr5, o2.productAttr5) :
                            normalize(o2.productAttr5).compareTo(normalize(o1.productAttr5));
                case "productAttr6":
                    return isAsc ? compareNullable(o1.productAttr6, o2.productAttr6) :
                            normalize(o2.productAttr6).compareTo(normalize(o1.productAttr6));
                case "productAttr7":
                    return isAsc ? compareNullable(o1.productAttr7, o2.productAttr7) :
                            normalize(o2.productAttr7).compareTo(normalize(o1.productAttr7));
                case "productAttr8":
                    return isAsc ? compareNullable(o1.productAttr8, o2.productAttr8) :
                            normalize(o2.productAttr8).compareTo(normalize(o1.productAttr8));
                case "modifyTime":
                    return Long.compare(isAsc ? o1.modifyTime : o2.modifyTime, isAsc ? o2.modifyTime : o1.modifyTime);
                case "createTime":
                    return Long.compare(isAsc ? o1.createTime : o2.createTime, isAsc ? o2.createTime : o1.createTime);
                // Unknown names return 0, which leaves the list unchanged under a stable sort such
                // as Collections.sort.
                default:
                    return 0;
            }
        };
    }
}
