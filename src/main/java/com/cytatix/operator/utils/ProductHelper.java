/*
 * Formats and resolves product data for the order, stock and SKU screens. It builds attribute and
 * display text, picks unit and price-type indexes from the online or offline cart and the string
 * cache, formats prices and multi-unit stock, and sums SKU stock per warehouse. It also builds SKU
 * table columns and rows, resets products for copying, and routes barcode scan results to
 * order-placing, detail, add-product or scan-list activities. Every method is static, and the only
 * mutable class state is defaultPriceIndex. The cart-based price-index lookups all end in
 * resolvePriceIndex. Many methods mutate the products, warehouses and SKU models passed in rather
 * than returning copies.
 */
package com.cytatix.operator.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivity;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.list.ScanCodeProductActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.common.scan.OfflineQRCodeActivity;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.k.presenter.ManagerRegistry;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.StringCache;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductSkuTableModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCartRead;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockOrderProductLastPrice;
import com.cytatix.operator.pojo.UnitRule;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.widget.OneButtonDialog;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class ProductHelper {

    /**
     * Price index read by getPriceDisplay for view types 6 and 7 through getDefaultPriceIndex;
     * starts at 0 and changes only through setDefaultPriceIndex. It indexes a unit's priceList
     * directly, so it must stay within the price lists it is applied to.
     */
    private static int defaultPriceIndex;

    /**
     * Uses a padded pipe delimiter and passes false, so an enabled, non-empty product number is
     * always included without checking its cloud-show flag.
     */
    public static String getAttrText(Product product) {
        return joinAttrs(product, "  |  ", false);
    }

    /**
     * @param isOnlyCloudProduct true: 货号仅在开启云端显示时加入; false: 不需要判断
     */
    public static String joinAttrs(Product product, String delimiter, boolean isOnlyCloudProduct) {
        // Values are collected in the order of the corporation's attribute settings, not in field
        // order, and only enabled attributes with non-empty values are kept, so empty segments and
        // doubled delimiters never appear. For example, if productNo and productAttr2 are enabled,
        // productNo is "A1" and productAttr2 is empty, the result is "A1". A null product yields
        // an empty list.
        List<String> attrList = new ArrayList<>();
        if (product != null) {
            ProductSettingRead productSettingRead = CorpDataUtils.getProductSettingRead();
            for (int i = 0; i < productSettingRead.getAttrReadList().size(); ++i) {
                ProductSettingRead.AttrRead attrRead = productSettingRead.getAttrReadList().get(i);
                if (attrRead.getAttrStatus()) {
                    switch (attrRead.getAttrKey()) {
                        case "productAttr1":
                            if (!TextUtils.isEmpty(product.productAttr1)) {
                                attrList.add(product.productAttr1);
                            }
                            break;
                        case "productAttr2":
                            if (!TextUtils.isEmpty(product.productAttr2)) {
                                attrList.add(product.productAttr2);
                            }
                            break;
                        case "productAttr3":
                            if (!TextUtils.isEmpty(product.productAttr3)) {
                                attrList.add(product.productAttr3);
                            }
                            break;
                        case "productAttr4":
                            if (!TextUtils.isEmpty(product.productAttr4)) {
                                attrList.add(product.productAttr4);
                            }
                            break;
                        case "productAttr5":
                            if (!TextUtils.isEmpty(product.productAttr5)) {
                                attrList.add(product.productAttr5);
                            }
                            break;
                        case "productAttr6":
                            if (!TextUtils.isEmpty(product.productAttr6)) {
                                attrList.add(product.productAttr6);
                            }
                            break;
                        case "productAttr7":
                            if (!TextUtils.isEmpty(product.productAttr7)) {
                                attrList.add(product.productAttr7);
                            }
                            break;
                        case "productAttr8":
                            if (!TextUtils.isEmpty(product.productAttr8)) {
                                attrList.add(product.productAttr8);
                            }
                            break;
                        // The product number is the only key with an extra rule. When
                        // isOnlyCloudProduct is true, it is added only if its setting also has the
                        // cloud-show status set.
                        case "productNo":
                            if (!TextUtils.isEmpty(product.productNo)) {
                                if (!isOnlyCloudProduct) {
                                    attrList.add(product.productNo);
                                } else {
                                    if (attrRead.getCloudShowStatus()) {
                                        attrList.add(product.productNo);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Joining an empty list gives an empty string, which buildDisplayName then appends after
        // the product name.
        return TextUtils.join(delimiter, attrList);
    }


    /**
     * 根据价格类型配置获取价格.
     */
    public static List<Product.Unit.Price> getSaleUnitPrices(Product.Unit unit) {
        // Every returned price is a deep copy, so callers can edit the results without changing
        // the unit's own priceList.
        List<Product.Unit.Price> prices = new ArrayList<>();
        List<ProductSetting.PriceType> list = CorpDataUtils.getProductSetting().priceTypeList;
        // With order authority 512, every price of the unit whose type is enabled in the product
        // settings is returned, in the unit's own order. Without it, only the single price at the
        // cart's resolved index is returned.
        if (AuthorityUtils.canOrder(512L)) {
            for (Product.Unit.Price p : unit.priceList) {
                for (ProductSetting.PriceType pt : list) {
                    // The break stops the inner search at the first matching price type, so each
                    // unit price is added at most once even if settings repeat a type id.
                    if (p.priceTypeId == pt.priceTypeId && pt.priceTypeStatus) {
                        prices.add(SerializeUtil.deepCopy(p));
                        break;
                    }
                }
            }
        } else {
            int priceIndex;
            // When AppConfig.isDebug() is true, the index comes from the offline cart; otherwise
            // it comes from the online cart. Both paths apply the cached override and
            // resolvePriceIndex.
            if (AppConfig.isDebug()) {
                priceIndex = ProductHelper.getOfflinePriceIndex(unit);
            } else {
                // 在线
                priceIndex = ProductHelper.getPriceIndex(unit);
            }
            // resolvePriceIndex returns 0 when the cart index is past the end of this unit's price
            // list, which keeps this get in range for non-empty lists.
            prices.add(SerializeUtil.deepCopy(unit.priceList.get(priceIndex)));
        }
        return prices;
    }

    /**
     * A non-empty video comes first, marked true, followed by each non-empty image marked false. A
     * null product gives an empty list.
     */
    public static List<TextItem> getProductMedia(Product product) {
        List<TextItem> list = new ArrayList<>();
        if (product != null) {
            if (!TextUtils.isEmpty(product.video)) {
                TextItem item = new TextItem(product.video, true);
                list.add(item);
            }
            for (String pic : product.imageList) {
                if (!TextUtils.isEmpty(pic)) {
                    TextItem item = new TextItem(pic, false);
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * 返回用于显示的价格与单位文本
     */
    public static Pair<String, String> getPriceDisplay(ProductExtend productExtend, boolean showLastPrice, int digit, int viewType) {
        // Returns a (price text, "/unit" text) pair whose source depends on viewType. Type 1 uses
        // the cart price or productLastPrice. Type 2 uses cost or stockOrderProductLastPrice.
        // Types 6 and 7 depend on product authority. Type 3 gives only a bare unit name. Any other
        // viewType returns two empty strings.
        Product product = productExtend.product;
        // Bit 0x80 of productStatus switches every branch below from a single formatted number to
        // the range text produced by the Price, Unit or last-price objects.
        boolean hasProductSku = (product.productStatus & 0x80L) != 0;
        List<Product.Unit> unitList = product.unitList;
        // A product without units cannot supply a unit name or price list, so the method exits
        // early with empty text.
        if (unitList == null || unitList.size() == 0) {
            return new Pair<>("", "");
        }
        String price = "";
        String unitName = "";
        if (viewType == 1) {
            // List price is shown when there is no last price or the caller turned last prices
            // off.
            if (productExtend.productLastPrice == null || !showLastPrice) {
                Product tempP = productExtend.product;
                // getDefaultUnitIndexes returns the quantity unit at position 0 and the price unit
                // at position 1. Only the price unit is used here.
                int[] unitIndexes = ProductHelper.getDefaultUnitIndexes(tempP);
                int priceUnitIndex = unitIndexes[1];
                Product.Unit unit = tempP.unitList.get(priceUnitIndex);
                double priceTagRatio = ProductHelper.getPriceTagRatio();
                int priceIndex = ProductHelper.getPriceIndex(unit);
                Product.Unit.Price unitPrice = unit.priceList.get(priceIndex);
                if (!hasProductSku) {
                    // The list price is scaled by the customer's tag ratio before rounding
                    // half-up. For example, a price of 20 with a ratio of 0.9 and digit 2 shows
                    // "18.00".
                    price = NumberFormatUtil.formatHalfUp(Double.valueOf(DoubleUtil.multiply(unitPrice.price, priceTagRatio)), digit);
                } else {
                    price = unitPrice.getPriceRange(priceTagRatio, digit);
                }
                if (!TextUtils.isEmpty(unit.unitName)) {
                    unitName = String.format("/%s", unit.unitName);
                }
            } else {
                // For range products with SKU sales history, the first SKU sale decides which
                // unit's price range is shown. Otherwise the stored selectPrice is shown as one
                // number.
                if (hasProductSku && !productExtend.productLastPrice.skuSales.isEmpty()) {
                    ProductLastPrice.SkuProductSale skuSale = productExtend.productLastPrice.skuSales.get(0);
                    // 根据上次销售 单位下表拿对应的 单价
                    for (ProductLastPrice.SkuUnitPrices skuUnitPrice : productExtend.productLastPrice.skuUnitPrices) {
                        // Takes the first SKU unit-price entry whose unit index matches that first
                        // sale. If none matches, price stays an empty string.
                        if (skuUnitPrice.lastPriceUnitIndex == skuSale.lastPriceUnitIndex) {
                            price = skuUnitPrice.getUnitPriceRange(digit);
                            break;
                        }
                    }
                } else {
                    // The last selected price is shown as stored, without the tag ratio applied in
                    // the list-price branch above.
                    price = NumberFormatUtil.formatHalfUp(productExtend.productLastPrice.selectPrice, digit);
                }
                if (!TextUtils.isEmpty(productExtend.productLastPrice.priceUnitName)) {
                    unitName = String.format("/%s", productExtend.productLastPrice.priceUnitName);
                }
            }
        } else if (viewType == 2) {
            if (productExtend.stockOrderProductLastPrice == null) {
                // Without last price data, the cost price of the first unit is shown, whatever the
                // product's default unit.
                Product.Unit unit = product.unitList.get(0);
                if (!hasProductSku) {
                    price = NumberFormatUtil.formatHalfUp(Double.valueOf(product.productCostPrice), digit);
                } else {
                    price = unit.getCostRange(digit);
                }
                if (!TextUtils.isEmpty(unit.unitName)) {
                    unitName = String.format("/%s", unit.unitName);
                }
            } else {
                if (hasProductSku && !productExtend.stockOrderProductLastPrice.skuSales.isEmpty()) {
                    StockOrderProductLastPrice.StockSkuProductSale skuSale = productExtend.stockOrderProductLastPrice.skuSales.get(0);
                    for (StockOrderProductLastPrice.StockSkuUnitPrices skuUnitPrice : productExtend.stockOrderProductLastPrice.supplierSkuUnitPrices) {
                        if (skuUnitPrice.lastPriceUnitIndex == skuSale.lastPriceUnitIndex) {
                            price = skuUnitPrice.getSkuUnitPriceRange(digit);
                            break;
                        }
                    }
                } else {
                    price = NumberFormatUtil.formatHalfUp(productExtend.stockOrderProductLastPrice.price, digit);
                }
                if (!TextUtils.isEmpty(productExtend.stockOrderProductLastPrice.priceUnitName)) {
                    unitName = String.format("/%s", productExtend.stockOrderProductLastPrice.priceUnitName);
                }
            }
        } else if (viewType == 6 || viewType == 7) {
            Product.Unit unit = null;
            // Price authority 64 wins over cost authority 32. The default unit index is clamped to
            // 0 when out of range, and the price entry comes from the shared defaultPriceIndex.
            // With neither authority, both texts stay empty.
            if (AuthorityUtils.canProduct(64L)) {
                int priceIndex;
                int unitIndex = product.productDefaultUnitIndex < product.unitList.size() ? product.productDefaultUnitIndex : 0;
                unit = product.unitList.get(unitIndex);
                priceIndex = ProductHelper.getDefaultPriceIndex();
                Product.Unit.Price unitPrice = unit.priceList.get(priceIndex);
                if (!hasProductSku) {
                    price = NumberFormatUtil.formatHalfUp(Double.valueOf(unitPrice.price), digit);
                } else {
                    // A ratio of 1.0 means no customer tag ratio is applied in these view types.
                    price = unitPrice.getPriceRange(1.0, digit);
                }
            } else if (AuthorityUtils.canProduct(32L)) {
                unit = product.unitList.get(0);
                if (!hasProductSku) {
                    price = NumberFormatUtil.formatHalfUp(Double.valueOf(product.productCostPrice), digit);
                } else {
                    price = unit.getCostRange(digit);
                }
            }
            // The unit name gets its "/" prefix only when non-empty, so an unnamed unit yields an
            // empty unit text rather than a lone slash.
            if (unit != null) {
                unitName = unit.unitName;
                if (!TextUtils.isEmpty(unitName)) {
                    unitName = String.format("/%s", unit.unitName);
                }
            }
        } else if (viewType == 3) {
            // Only the bare unit name is returned here, with no slash and an empty price.
            // productDefaultUnitIndex is used unclamped, so it must be inside unitList.
            unitName = product.unitList.get(product.productDefaultUnitIndex).unitName;
        }
        return new Pair<>(price, unitName);
    }

    public static String getDisplayName(Product product) {
        // Delegates with onlyCloudProduct false, so the product number is included whenever its
        // attribute is enabled.
        return ProductHelper.buildDisplayName(product, false);
    }

    public static String buildDisplayName(Product product, boolean onlyCloudProduct) {
        // The name and attribute text are always joined with a space. An empty attribute text
        // therefore leaves a trailing space, e.g. "Tea ". A null product gives "".
        if (product != null) {
            String attrText = joinAttrs(product, " ", onlyCloudProduct);
            return TextUtils.join(" ", new String[]{product.productName, attrText});
        } else {
            return "";
        }
    }

    /**
     * 按库存限制销售数量.
     */
    public static double limitSaleQuantity(double quantity, double oldQty, double stock, Product.Unit unit) {
        // 如果有权限或者'数量不为正'，直接返回
        if (!AuthorityUtils.canOrder(1024L) && quantity > 0 && !CorporationManager.getCorpFlagConfig().allowNegative) {
            // The limit applies only when the user lacks order authority 1024, the quantity is
            // positive and the corporation does not allow negative stock. With no stock at all,
            // the old quantity is restored and an error toast shown.
            if (stock <= 0) {
                ToastUtils.showShortToastRes(R.string.sale_minus_stock_error);
                quantity = oldQty;
            } else {
                // The new quantity is converted with unitRatio and the increase over oldQty is
                // compared with stock. For example, 5 units of ratio 12 give 60; with oldQty 10
                // and stock 40, 60 - 10 = 50 > 40. The quantity becomes (40 + 10) / 12 ≈ 4.17
                // units.
                if (DoubleUtil.multiply(quantity, unit.unitRatio) - oldQty > stock) {
                    quantity = DoubleUtil.add(stock, oldQty);
                    quantity = DoubleUtil.divide(quantity, unit.unitRatio);
                    ToastUtils.showShortToastRes(R.string.sale_minus_stock_error1);
                }
            }
        }
        return quantity;
    }

    public static String getSalePriceRange(Product product, SaleOrderData saleProduct, int digit) {
        // Bit 0x80 of productStatus tells the sale data whether to build a range.
        return getSalePriceRangeByUnits(product.unitList, saleProduct, (product.productStatus & 0x80L) != 0, digit);
    }

    public static String getSalePriceRangeByUnits(List<Product.Unit> unitList, SaleOrderData saleProduct, boolean isSku, int digit) {
        // Only the first detail line is read. Any exception, such as an empty details list or a
        // unit index past unitList, is logged and turned into an empty string.
        try {
            SaleOrderData.Detail detail = saleProduct.details.get(0);
            int priceUnitSystemIndex = detail.priceUnitIndex;
            int quantityUnitSystemIndex = detail.unitIndex;
            double priceQtyRate = 1;
            // When quantity and price units differ, the rate is quantity-unit ratio over
            // price-unit ratio. A quantity unit of ratio 12 against a price unit of ratio 1 gives
            // a rate of 12.
            if (priceUnitSystemIndex != quantityUnitSystemIndex) {
                double priceUnitRatio = unitList.get(detail.priceUnitIndex).unitRatio;
                double selectUnitRatio = unitList.get(quantityUnitSystemIndex).unitRatio;
                priceQtyRate = DoubleUtil.divide(selectUnitRatio, priceUnitRatio);
            }

            String price = saleProduct.getSaleSectionPrice(isSku, priceQtyRate, digit);
            return price;
        } catch (Exception e) {
            Logger.logThrowable(e);
            return "";
        }
    }

    public static int getCurrentPriceIndex() {
        // Passing a null unit skips resolvePriceIndex's price-list size check, so only the
        // enabled-type check applies.
        return getPriceIndex(null);
    }

    public static int getPriceIndex(Product.Unit unit) {
        // Returns 0 when the online cart cache is empty, ignoring the cached override.
        int priceIndex = 0;
        ShoppingCartRead shoppingCart = DataManager.getInstance().getOrderManager().getCartRead();
        if (!shoppingCart.cacheIsNull()) {
            int index = (int) shoppingCart.getCustomerDefaultPriceIndex();
            // A non-empty "shoppingCartPriceIndex" value in StringCache overrides the customer's
            // default price index.
            String stringQuick = StringCache.getInstance().get("shoppingCartPriceIndex", false);
            if (!TextUtils.isEmpty(stringQuick)) {
                int quick = NumberUtils.parseInt(stringQuick);
                index = quick;
            }
            // The chosen index is clamped to the unit's price list and, if its price type is
            // disabled, replaced by the first enabled type.
            priceIndex = resolvePriceIndex(unit, index);
        }
        return priceIndex;
    }

    public static double getPriceTagRatio() {
        // When AppConfig.isDebug() is true, the offline cart supplies the ratio instead.
        if (AppConfig.isDebug()) {
           return getOfflinePriceTagRatio();
        } else {
            // The ratio defaults to 1 and becomes the customer's tag ratio only when the cart has
            // a customer tag id other than 0.
            double priceTagRatio = 1;
            ShoppingCartRead shoppingCart = DataManager.getInstance().getOrderManager().getCartRead();
            if (!shoppingCart.cacheIsNull()) {
                long customerTagId = shoppingCart.getCustomerTagId();
                if (customerTagId != 0) {
                    priceTagRatio = shoppingCart.getCustomerTagPriceRatio();
                }
            }
            // The cached "shoppingCartPriceTagRatio" is read outside the cart check, so a
            // non-empty value overrides the ratio even when the cart cache is empty.
            String quick = StringCache.getInstance().get("shoppingCartPriceTagRatio", false);
            if (!TextUtils.isEmpty(quick)) {
                priceTagRatio = NumberUtils.parseDouble(quick);
            }
            return priceTagRatio;
        }
    }

    public static double[] getStockByElements(ProductExtend productExtend, Warehouse warehouse, List<Element> elements, boolean availableStock) {
        // Returns {main stock, auxiliary stock} for the first SKU whose element ids match. If
        // availableStock is true, the available figures replace the raw stock fields.
        ProductSkuModel.Stocks selectedStock = null;
        for (ProductSkuModel productSkuModel : productExtend.product.productSkuModels) {
            if (!SkuUtil.haveSameElementIds(productSkuModel.elements, elements)) {
                continue;
            }
            // With a warehouse, the SKU's entry for that warehouse id is used. Without one, the
            // first entry is used, which is the all-warehouse total once sumStocksByWarehouse has
            // prepended it.
            if (warehouse != null) {
                for (ProductSkuModel.Stocks stock : productSkuModel.stocks) {
                    if (stock.warehouseId == warehouse.warehouseId) {
                        selectedStock = stock;
                        break;
                    }
                }
            } else {
                if (!productSkuModel.stocks.isEmpty()) {
                    selectedStock = productSkuModel.stocks.get(0);
                }
            }
            // Only the first matching SKU is examined. If it has no entry for the warehouse, the
            // result is zeros even if a later SKU would match.
            break;
        }
        if (selectedStock != null) {
            return new double[]{
                    availableStock ? selectedStock.getAvailableStock() : selectedStock.stock,
                    availableStock ? selectedStock.getAvailableAuxStock() : selectedStock.auxiliaryStock
            };
        } else {
            return new double[]{0, 0};
        }
    }

    public static double[] getStockByElementArray(ProductExtend productExtend, Warehouse warehouse, Element[] elements, boolean availableStock) {
        // Same selection as getStockByElements, but matching uses exactly the three array slots.
        // The array must have at least three entries or indexing throws.
        ProductSkuModel.Stocks selectedStock = null;
        for (ProductSkuModel productSkuModel : productExtend.product.productSkuModels) {
            if (!SkuUtil.hasThreeDistinctElements(productSkuModel.elements, elements[0], elements[1], elements[2])) {
                continue;
            }
            if (warehouse != null) {
                for (ProductSkuModel.Stocks stock : productSkuModel.stocks) {
                    if (stock.warehouseId == warehouse.warehouseId) {
                        selectedStock = stock;
                        break;
                    }
                }
            } else {
                if (!productSkuModel.stocks.isEmpty()) {
                    selectedStock = productSkuModel.stocks.get(0);
                }
            }
            break;
        }
        if (selectedStock != null) {
            return new double[]{
                    availableStock ? selectedStock.getAvailableStock() : selectedStock.stock,
                    availableStock ? selectedStock.getAvailableAuxStock() : selectedStock.auxiliaryStock
            };
        } else {
            return new double[]{0, 0};
        }
    }

    public static long getSkuIdByElements(ProductExtend productExtend, Element[] elementArray) {
        // Returns 0 when the product has no SKU models or when no model matches the three
        // elements, so 0 also means "not found".
        if (productExtend.product.productSkuModels.isEmpty()) {
            return 0;
        }
        long selectedSkuId = 0L;
        for (ProductSkuModel productSkuModel : productExtend.product.productSkuModels) {
            if (SkuUtil.hasThreeDistinctElements(productSkuModel.elements, elementArray[0], elementArray[1], elementArray[2])) {
                selectedSkuId = productSkuModel.skuId;
                break;
            }
        }
        return selectedSkuId;
    }

    public static String formatStock(double stock, Product product, int digit) {
        // Uses the product's units to split the stock into unit counts.
        return formatStockByUnits(stock, product.unitList, digit);
    }

    public static String formatStockByUnits(double stock, List<Product.Unit> unitList, int digit) {
        // Stock is split from the last unit toward the first, so the result reads largest-first
        // only when later units carry larger ratios. For example, units [pcs ratio 1, box ratio
        // 12] with stock 30 and digit 0 give "2box6pcs". Stock 24 gives "2box", and stock 5 gives
        // "5pcs".
        if (unitList != null && unitList.size() >= 1) {
            // Zero is written with the first unit's name rather than an empty string.
            if (stock == 0.0) {
                return "0" + unitList.get(0).unitName;
            }
            boolean negativeFlag = false;
            // The sign is removed so the division works on a positive amount, then restored as a
            // leading "-" at the end.
            if (stock < 0) {
                stock = Math.abs(stock);
                negativeFlag = true;
            }

            int index = unitList.size() - 1;
            String stockStr = "";
            for (; index >= 0; --index) {
                Product.Unit unit = unitList.get(index);
                // Higher units are written only when the remaining stock covers at least one of
                // them. The first unit is skipped when higher units already used the whole amount
                // (stock 0), and otherwise takes the whole remainder, fractions included.
                if (index != 0 || (!TextUtils.isEmpty(stockStr) && stock == 0)) {
                    if (stock >= unit.unitRatio) {
                        double absStock = stock;
                        double unitCount = DoubleUtil.divide(absStock, unit.unitRatio);
                        unitCount = Math.floor(unitCount);
                        double unitCountQty = DoubleUtil.multiply(unitCount, unit.unitRatio);
                        // The remainder after taking whole higher units becomes the amount left
                        // for the next lower unit, computed with the caller's digit count.
                        stock = DoubleUtil.subtractRound(digit, absStock, unitCountQty);
                        stockStr = stockStr + NumberFormatUtil.formatHalfUp(unitCount, digit) + unit.unitName;
                    }
                } else {
                    stockStr = stockStr + NumberFormatUtil.formatHalfUp(stock, digit) + unit.unitName;
                }
            }
            if (negativeFlag) {
                stockStr = "-" + stockStr;
            }
            return stockStr;
        } else {
            // With no units to split by, only the formatted number is returned, without a unit
            // name.
            return NumberFormatUtil.formatHalfUp(stock, digit);
        }
    }

    public static String formatProductStock(Product product, int digit) {
        // Formats the product's total stock field with its own unit list.
        return formatStock(product.productStock, product, digit);
    }

    public static int[] getDefaultUnitIndexes(Product product) {
        // Returns {quantity unit index, price unit index}. Both equal the product's default unit
        // index, or 0 when it is out of range, unless the unit-rule branch below returns first.
        int defaultIndex = product.productDefaultUnitIndex;
        // Unit rules are consulted only when AppConfig.isDebug() is false, the product has more
        // than one unit and setting flag 0x800 is set.
        if (!AppConfig.isDebug()) {
            CorporationManager companyRelation = DataManager.getInstance().getCorporationManager();
            if (product.unitList.size() > 1 && (companyRelation.getProductSettingRead().getProductFlag() & 0x800L) != 0) {
                Map<String, List<UnitRule>> unitRuleMap = companyRelation.getUnitRuleMap();
                for (int i = 0; i < product.unitList.size(); i++) {
                    String lowUnitName = product.unitList.get(i).unitName;
                    List<UnitRule> unitRuleList = unitRuleMap.get(lowUnitName);
                    if (unitRuleList != null && !unitRuleList.isEmpty()) {
                        int index = 0;
                        for (UnitRule unitRule : unitRuleList) {
                            // Scans the units for the first one whose name has rules. For each
                            // rule, it searches from that unit onward for a unit named by the rule
                            // and keeps the largest match. For example, units [pcs, box, case]
                            // with rules on "pcs" naming "box" and "case" return {2, 0}. No match
                            // leaves the quantity index at 0.
                            for (int j = i; j < product.unitList.size(); j++) {
                                if (product.unitList.get(j).unitName.equals(unitRule.quantityUnitName)) {
                                    if (index < j) {
                                        index = j;
                                    }
                                    break;
                                }
                            }
                        }
                        return new int[]{index >= product.unitList.size() ? 0 : index,
                                i >= product.unitList.size() ? 0 : i};
                    }
                }
            }
        }

        return new int[]{defaultIndex >= product.unitList.size() ? 0 : defaultIndex,
                defaultIndex >= product.unitList.size() ? 0 : defaultIndex};
    }

    public static List<ProductSkuModel.PriceList> buildPriceList(Context context, int salesCommissionsType, double salesCommissions, int defaultPriceUnitIndex) {
        // Builds header-style price entries using negative codes: -1 for cost, -2 for limited
        // price, and -4, -5 or -3 for commissions. These are followed by each enabled price type
        // under its own code. List order is the order in which the permission checks add them.
        List<ProductSkuModel.PriceList> priceList = new ArrayList<>();
        // 成本价
        if (AuthorityUtils.canProduct(32L)) {
            // Cost is listed only with product authority 32.
            priceList.add(new ProductSkuModel.PriceList(-1, defaultPriceUnitIndex, context.getString(R.string.cost), 0, ""));
        }
        // 限价
        if (CorporationManager.getCorpFlagConfig().limitPriceEnabled && AuthorityUtils.canProduct(64L)) {
            priceList.add(new ProductSkuModel.PriceList(-2, defaultPriceUnitIndex, context.getString(R.string.limited_price), 0, ""));
        }
        // 提成
        if (((CorpDataUtils.getProductSettingRead().getProductFlag() & 0x80000L) != 0) && AuthorityUtils.canProduct(1024L)) {
            // Commission types 2 and 3 carry the passed salesCommissions value. Any other type
            // gets code -3 and a value of 0.
            if (salesCommissionsType == 2) {
                priceList.add(new ProductSkuModel.PriceList(-4, defaultPriceUnitIndex, context.getString(R.string.sales_commissions), salesCommissions, ""));
            } else if (salesCommissionsType == 3) {
                priceList.add(new ProductSkuModel.PriceList(-5, defaultPriceUnitIndex, context.getString(R.string.sales_commissions), salesCommissions, ""));
            } else {
                priceList.add(new ProductSkuModel.PriceList(-3, defaultPriceUnitIndex, context.getString(R.string.sales_commissions), 0, ""));
            }
        }
        // Enabled price types are added only with price authority 64, in the order PriceTypeUtils
        // returns them.
        if (AuthorityUtils.canProduct(64L)) {
            for (ProductSetting.PriceType priceType : PriceTypeUtils.getEnabledPriceTypes()) {
                priceList.add(new ProductSkuModel.PriceList(priceType.priceTypeCode, defaultPriceUnitIndex, priceType.priceTypeName, 0, ""));
            }
        }
        return priceList;
    }

    public static void openImagePreview(Product product) {
        // The template copy has empty unit, spec, stock and SKU lists, so only the remaining
        // fields are serialised into the intent extra.
        Product copyProduct = ProductHelper.copyProductTemplate(product);
        // Nothing opens when the product has no first image or when no activity is on the stack.
        if (!TextUtils.isEmpty(copyProduct.getFirstImage())) {
            Activity topActivity = ActivityStackManager.getInstance().peekTopActivity();
            if (topActivity != null) {
                Intent intent = new Intent(topActivity, ProductImagePreviewActivity.class);
                intent.putExtra("product", SerializeUtil.serialize(copyProduct));
                topActivity.startActivity(intent);
            }
        }
    }

    public static void fillCanInputPrices(Context context, List<ProductSkuModel> productSkuModelList, int defaultPriceUnitIndex, double priceTagRatio) {
        // Rebuilds each SKU's canInputPriceList from scratch, so repeated calls do not accumulate
        // duplicates.
        for (ProductSkuModel skuModel : productSkuModelList) {
            skuModel.canInputPriceList.clear();
            // 成本价
            if (AuthorityUtils.canProduct(32L)) {
                // Cost, limited price and type -3 commission are scaled by priceTagRatio.
                // Commission types 2 and 3 are not scaled; buildSkuTableRowsWithPrices displays
                // those two with a percent sign.
                skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(-1, defaultPriceUnitIndex, context.getString(R.string.cost), skuModel.cost * priceTagRatio));
            }
            // 限价
            if (CorporationManager.getCorpFlagConfig().limitPriceEnabled && AuthorityUtils.canProduct(64L)) {
                skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(-2, defaultPriceUnitIndex, context.getString(R.string.limited_price), skuModel.limitPrice * priceTagRatio));
            }
            // 销售提成
            if (((CorpDataUtils.getProductSettingRead().getProductFlag() & 0x80000L) != 0) && AuthorityUtils.canProduct(1024L)) {
                if (skuModel.salesCommissionsType == 2) {
                    skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(-4, defaultPriceUnitIndex, context.getString(R.string.sales_commissions), skuModel.salesCommissions));
                } else if (skuModel.salesCommissionsType == 3) {
                    skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(-5, defaultPriceUnitIndex, context.getString(R.string.sales_commissions), skuModel.salesCommissions));
                } else {
                    skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(-3, defaultPriceUnitIndex, context.getString(R.string.sales_commissions), skuModel.salesCommissions * priceTagRatio));
                }
            }
            // 商品价格
            if (AuthorityUtils.canProduct(64L)) {
                for (ProductSetting.PriceType priceType : PriceTypeUtils.getEnabledPriceTypes()) {
                    // The SKU's own price entries for defaultPriceUnitIndex are appended in
                    // enabled-type order. These are the same objects, so edits through
                    // canInputPriceList change skuUnitPriceMaps too.
                    for (ProductSkuModel.PriceList priceList : skuModel.skuUnitPriceMaps.get(defaultPriceUnitIndex)) {
                        if (priceType.priceTypeCode == priceList.priceTypeCode) {
                            skuModel.canInputPriceList.add(priceList);
                        }
                    }
                }
            }
        }
    }


    public static double[] updateWarehouseStocks(Product product, List<ProductSkuModel> skuList, List<Warehouse> warehouseList) {
        // Mutates each warehouse in the list, overwriting its four stock totals and its subtitle.
        // Returns {main, auxiliary} stock summed over just those warehouses.
        boolean enableAuxStock = CorpDataUtils.needsAuxiliaryUnit(product);
        double productStock = 0;
        double productAuxStock = 0;
        for (Warehouse warehouse : warehouseList) {
            // Totals are reset first, because the loop below only adds, and a second call would
            // otherwise double them.
            warehouse.warehouseStock = 0;
            warehouse.warehouseLockStock = 0;
            warehouse.auxiliaryStock = 0;
            warehouse.lockAuxiliaryStockStock = 0;
            for (ProductSkuModel skuModel : skuList) {
                for (ProductSkuModel.Stocks stock : skuModel.stocks) {
                    if (warehouse.warehouseId == stock.warehouseId) {
                        // Each SKU contributes its entry for this warehouse. For example, two SKUs
                        // holding 5 and 7 in one warehouse give it a warehouseStock of 12.
                        warehouse.warehouseStock = DoubleUtil.add(warehouse.warehouseStock, stock.stock);
                        warehouse.warehouseLockStock = DoubleUtil.add(warehouse.warehouseLockStock, stock.lockStock);
                        if (enableAuxStock) {
                            warehouse.auxiliaryStock = DoubleUtil.add(warehouse.auxiliaryStock, stock.auxiliaryStock);
                            warehouse.lockAuxiliaryStockStock = DoubleUtil.add(warehouse.lockAuxiliaryStockStock, stock.lockAuxiliaryStock);
                        }
                        // Only the first entry with this warehouse id is counted per SKU.
                        break;
                    }
                }
            }
            // The auxiliary total stays 0 when the product does not need an auxiliary unit,
            // because warehouse.auxiliaryStock was reset and never added to.
            productStock = DoubleUtil.add(productStock, warehouse.warehouseStock);
            productAuxStock = DoubleUtil.add(productAuxStock, warehouse.auxiliaryStock);
            // The subtitle shows the warehouse total split into units, using the corporation's
            // decimal places.
            warehouse.setSubtitle(formatStock(warehouse.warehouseStock, product, CorpDataUtils.getDecimalPlaces()));
        }
        return new double[]{productStock, productAuxStock};
    }

    private static void openPlacingActivity(Activity activity, ProductExtend productExtend, String barcode, int module) {
        // A null product extension silently opens nothing.
        if (productExtend == null) {
            return;
        }

        Intent intent;
        // Module 2 opens the stock-order screen and module 3 the transfer detail screen. Every
        // other module value, including 1, opens the order-placing screen.
        if (module == 2) {
            intent = new Intent(activity, StockOrderPlacingActivity.class);
        } else if (module == 3) {
            intent = new Intent(activity, TransferProductDetailActivity.class);
        } else {
            intent = new Intent(activity, OrderPlacingActivity.class);
        }
        intent.putExtra("productExtend", SerializeUtil.serialize(productExtend));
        // The barcode extra is added only when non-empty, so receivers must handle its absence.
        if (!TextUtils.isEmpty(barcode)) {
            intent.putExtra("barcode", barcode);
        }
        activity.startActivity(intent);
    }

    public static double[] sumStocks(Product product) {
        // Uses the filtered warehouse list and, like sumStocksByWarehouse, prepends a total entry
        // to every SKU's stock list.
        List<Warehouse> warehouseList = DataManager.getInstance().getCorporationManager().getWarehousesFiltered(true);
        return ProductHelper.sumStocksByWarehouse(product, warehouseList);
    }

    public static void handleOfflineScan(Activity activity, List<Product> productList, String barcode, ProductOrderUtils.SaleCallback saleCallback) {
        // Handles offline scan results. Handling depends on how many products matched.
        SaleOrderConfig saleOrderConfig = CorporationManager.getSaleOrderConfig();
        // No match ends the scan, shows a toast and closes the offline scanner if that is the
        // caller.
        if (productList == null || productList.isEmpty()) {
            ActivityUtil.onScanFinished(activity);
            ToastUtils.showShortToastRes(R.string.no_product);
            if (activity instanceof OfflineQRCodeActivity) {
                activity.finish();
            }
        } else if (productList.size() == 1) {
            Product product = productList.get(0);
            boolean quickAdd = saleOrderConfig.saleScanMode == 0;
            // Quick add applies only when saleScanMode is 0 and bit 4 of productStatus is clear.
            // Otherwise the offline placing screen opens with the product id passed as a string.
            if (!quickAdd || (product.productStatus & 4L) != 0) {
                Intent productOrderItent = new Intent(activity, OfflineOrderPlacingActivity.class);
                productOrderItent.putExtra("product_id", String.valueOf(product.productId));
                if (!TextUtils.isEmpty(barcode)) {
                    productOrderItent.putExtra("barcode", barcode);
                }
                activity.startActivity(productOrderItent);
                // When quick add was on but bit 4 forced the placing screen, the scan is also
                // marked finished.
                if (quickAdd) {
                    ActivityUtil.onScanFinished(activity);
                }
                if (activity instanceof OfflineQRCodeActivity) {
                    activity.finish();
                }
            } else {
                // Quick add starts from the default sale quantity and adds the quantity already in
                // the offline cart for this product. For example, 3 already in the cart plus a
                // default of 1 gives 4.
                double qty = saleOrderConfig.getDefaultSaleQty();
                SaleOrderData saleOrderData = null;
                OfflineProductExtend offlineProductExtend = ManagerRegistry.getInstance().getOfflineOrderManager().getProductExtend(String.valueOf(product.productId));
                if (offlineProductExtend != null) {
                    // The cart entry is deep-copied, so the stored cart data is not changed before
                    // fillSaleProductData runs.
                    saleOrderData = SerializeUtil.deepCopy(offlineProductExtend.saleProduct);
                    qty = DoubleUtil.add(saleOrderData.totalQty, qty);
                }
                ProductOrderUtils.fillSaleProductData(product, saleOrderData, null, saleOrderConfig, qty, barcode, false, saleCallback);
            }
        } else {
            // Several matches open the offline scan list with the barcode so the user can pick
            // one.
            ActivityUtil.onScanFinished(activity);
            Intent intent = new Intent(activity, OfflineScanCodeProductActivity.class);
            intent.putExtra("barcode", barcode);
            activity.startActivity(intent);
            if (activity instanceof OfflineQRCodeActivity) {
                activity.finish();
            }
        }
    }

    /**
     * 按仓库汇总各 sku 的库存，并在每个 sku 的库存列表头部插入汇总记录
     *
     * @return Array<Double> : 成员0是库存, 成员1是锁定的库存, 成员2是辅助库存, 成员3是锁定的辅助库存
     */
    public static double[] sumStocksByWarehouse(Product product, List<Warehouse> warehouseList) {
        // Returns {stock, locked stock, auxiliary stock, locked auxiliary stock} summed over every
        // SKU for the listed warehouses. Auxiliary totals stay 0 unless the product needs an
        // auxiliary unit.
        boolean enableAuxStock = CorpDataUtils.needsAuxiliaryUnit(product);
        ProductSkuModel.Stocks stocks;
        double stockQty = 0;
        double lockStockQty = 0;
        double productStockQty = 0;
        double productLockStockQty = 0;
        double stockAuxQty = 0;
        double lockStockAuxQty = 0;
        double productStockAuxQty = 0;
        double productLockStockAuxQty = 0;
        for (ProductSkuModel skuModel : product.productSkuModels) {
            // Per-SKU counters are reset for each SKU, while the product totals keep accumulating.
            stockQty = 0;
            lockStockQty = 0;
            stockAuxQty = 0;
            lockStockAuxQty = 0;
            for (Warehouse warehouse : warehouseList) {
                for (ProductSkuModel.Stocks stock : skuModel.stocks) {
                    // Only entries whose warehouse id is in the list count. The break below takes
                    // just the first matching entry per warehouse.
                    if (stock.warehouseId != warehouse.warehouseId) {
                        continue;
                    }
                    stockQty = DoubleUtil.add(stockQty, stock.stock);
                    lockStockQty = DoubleUtil.add(lockStockQty, stock.lockStock);
                    if (enableAuxStock) {
                        stockAuxQty = DoubleUtil.add(stockAuxQty, stock.auxiliaryStock);
                        lockStockAuxQty = DoubleUtil.add(lockStockAuxQty, stock.lockAuxiliaryStock);
                    }
                    break;
                }
            }
            // The per-SKU total is stored as a new entry with warehouse id 0, meaning all listed
            // warehouses.
            stocks = new ProductSkuModel.Stocks();
            stocks.warehouseId = 0; // 所有仓库
            stocks.stock = stockQty;
            stocks.lockStock = lockStockQty;
            stocks.auxiliaryStock = stockAuxQty;
            stocks.lockAuxiliaryStock = lockStockAuxQty;
            // Prepending makes index 0 the total, which getStockByElements reads when no warehouse
            // is given. Each call prepends another entry.
            skuModel.stocks.add(0, stocks);
            productStockQty = DoubleUtil.add(productStockQty, stockQty);
            productLockStockQty = DoubleUtil.add(productLockStockQty, lockStockQty);
            if (enableAuxStock) {
                productStockAuxQty = DoubleUtil.add(productStockAuxQty, stockAuxQty);
                productLockStockAuxQty = DoubleUtil.add(productLockStockAuxQty, lockStockAuxQty);
            }
        }
        return new double[]{productStockQty, productLockStockQty, productStockAuxQty, productLockStockAuxQty};
    }

    public static void handleScanResult(Activity activity, ProductExtend productExtend, String barcode, int module, ProductOrderUtils.ProductExtendCallback productExtendCallback) {
        // Routes a scanned product by match status and module. Module 6 and calls from the product
        // list open product details instead of an order screen.
        SaleOrderConfig saleOrderConfig = CorporationManager.getSaleOrderConfig();
        // 模块：1销售，2采购，3调拨
        int matchStatus = productExtend.matchStatus;
        // Status 0 opens the add-product screen only with product authority 1. Without it, status
        // 0 falls through to the scan-list branch at the end.
        if (matchStatus == 0 && AuthorityUtils.canProduct(1L)) {
            AddProductActivity.launchWithModel(activity, -1L, barcode, true, false, module);

            ActivityUtil.onScanFinished(activity);
            if (activity instanceof QRCodeActivity) {
                activity.finish();
            }
        } else if (matchStatus == 1) {
            if (activity instanceof ProductListActivity || module == 6) {
                Intent intent = new Intent(activity, ProductDetailActivity.class);
                intent.putExtra("product_id", productExtend.product.productId);
                activity.startActivity(intent);
            } else {
                // Quick add can be true only for module 1 with saleScanMode 0 or module 2 with
                // purchaseScanMode 0. Every other module always opens a placing screen.
                boolean quickAdd = module == 1 ? saleOrderConfig.saleScanMode == 0
                        : module == 2 && saleOrderConfig.purchaseScanMode == 0;
                // Bit 4 of productStatus forces the placing screen even when quick add is on. In
                // that case the scan is also marked finished.
                if (!quickAdd || (productExtend.product.productStatus & 4L) != 0) {
                    openPlacingActivity(activity, productExtend, barcode, module);
                    if (quickAdd) {
                        ActivityUtil.onScanFinished(activity);
                    }
                    if (activity instanceof QRCodeActivity) {
                        activity.finish();
                    }
                } else {
                    if (module == 1) {
                        double qty = saleOrderConfig.getDefaultSaleQty();
                        if (productExtend.saleProduct != null) {
                            productExtend.saleProduct.getTotalQty();
                            // The new quantity is the current line total plus the default. For
                            // example, a line of 3 and a default of 1 gives 4. If the delivered
                            // quantity is 5, then 4 < 5 blocks the change; with -5 delivered, a
                            // quantity of -4 is blocked.
                            qty = DoubleUtil.add(productExtend.saleProduct.totalQty, qty);
                            // 数量不能少于已发货数量
                            if (productExtend.saleProduct.realDeliverQuantity != 0 && ((productExtend.saleProduct.realDeliverQuantity > 0 && qty < productExtend.saleProduct.realDeliverQuantity) || (productExtend.saleProduct.realDeliverQuantity < 0 && qty > productExtend.saleProduct.realDeliverQuantity))) {
                                // The blocking dialog is built on the application context, cannot
                                // be cancelled, and only dismisses itself.
                                OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
                                builder.setContentText(KpApp.getInstance().getString(R.string.update_qty_error));
                                OneButtonDialog dialog = builder.build(KpApp.getInstance());
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setClickListener(new OneButtonDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                                // Returns before adding anything and without marking the scan
                                // finished.
                                return;
                            }
                        }

                        ProductOrderUtils.addSaleProduct(productExtend, saleOrderConfig, qty, barcode, false, productExtendCallback);
                    } else if (module == 2) {
                        // Stock-order quick add uses defaultStockQty plus the existing line's
                        // priceQuantity.
                        double qty = saleOrderConfig.defaultStockQty;
                        if (productExtend.stockOrderProduct != null) {
                            qty = DoubleUtil.add(productExtend.stockOrderProduct.priceQuantity, qty);
                        }
                        ProductOrderUtils.fillStockOrderProduct(productExtend, saleOrderConfig, qty, false, productExtendCallback);
                    } else if (module == 3) {
                        double qty = saleOrderConfig.defaultStockQty;
                        if (productExtend.transferOrderProductEntity != null) {
                            qty = DoubleUtil.add(productExtend.transferOrderProductEntity.quantity, qty);
                        }
                        ProductOrderUtils.fillTransferOrderProduct(productExtend, saleOrderConfig, qty, false, productExtendCallback);
                    }
                }
            }
        } else {
            // 其他匹配结果进入扫码商品列表
            ActivityUtil.onScanFinished(activity);
            // Any status other than 0 or 1, and status 0 without add authority, lands here. The
            // scan-list screen gets the module and barcode.
            Intent intent = new Intent(activity, ScanCodeProductActivity.class);
            intent.putExtra("module", module);
            intent.putExtra("barcode", barcode);
            // The add-quantity view is requested for every caller except the product list.
            if (!(activity instanceof ProductListActivity)) {
                intent.putExtra("show_add_qty_view", true);
            }
            activity.startActivity(intent);
            if (activity instanceof QRCodeActivity) {
                activity.finish();
            }
        }
    }

    public static void fillFromVo(Product product, ProductEntityVo productVo) {
        // Copies fields from productVo into an existing product in place. Name and number are
        // always copied, while attributes, media, specs and units depend on product settings.
        ProductSetting productFlag = DataManager.getInstance().getCorporationManager().getProductSetting();
        product.productName = productVo.productName;
        product.productNo = productVo.productNo;

        // The attribute's position i in the settings list picks the target field, so positions 1
        // to 8 fill productAttr1 to productAttr8. Position 0 and positions above 8 write nothing.
        // A missing value becomes an empty string.
        for (int i = 0; i < productFlag.attrList.size(); ++i) {
            ProductSetting.Attr attr = productFlag.attrList.get(i);
            if (attr.attrStatus) {
                String value = productVo.attrs.get(attr.attrKeyValue);
                if (value == null) {
                    value = "";
                }
                switch (i) {
                    case 1:
                        product.productAttr1 = value;
                        break;
                    case 2:
                        product.productAttr2 = value;
                        break;
                    case 3:
                        product.productAttr3 = value;
                        break;
                    case 4:
                        product.productAttr4 = value;
                        break;
                    case 5:
                        product.productAttr5 = value;
                        break;
                    case 6:
                        product.productAttr6 = value;
                        break;
                    case 7:
                        product.productAttr7 = value;
                        break;
                    case 8:
                        product.productAttr8 = value;
                        break;
                    default:
                        break;
                }
            }
        }

        // File type 1 appends to imageList, 2 to detailImageList, and 3 replaces the video. Other
        // types are ignored. Lists are appended to, not cleared.
        for (ProductEntityVo.ProFileListBean proFileListBean : productVo.proFileList) {
            switch (proFileListBean.fileType) {
                case 1:
                    product.imageList.add(proFileListBean.fileOssKey);
                    break;
                case 2:
                    product.detailImageList.add(proFileListBean.fileOssKey);
                    break;
                case 3:
                    product.video = proFileListBean.fileOssKey;
                    break;
            }
        }


        // Specs are taken only with setting flag 8. Specs without elements are dropped, the rest
        // are stamped with the session's corp id and a fresh local sequence, and then the list
        // object is shared with the product.
        if ((productFlag.productFlag & 8L) != 0) {
            ListIterator<Spec> iterator = productVo.specDetailList.listIterator();
            while (iterator.hasNext()) {
                Spec next = iterator.next();
                // 空规格需要 remove 掉
                if (next.specElements.size() == 0) {
                    // Removing through the iterator lets the list shrink during iteration without
                    // a ConcurrentModificationException.
                    iterator.remove();
                    continue;
                }
                next.corpId = SessionManager.getInstance().getSession().getCorpId();
                next.sysSequence = LocalManager.getInstance().generateId(ModelType.SPECIFICATIONTABLE);
            }
            product.specDetailList = productVo.specDetailList;
        }

        // With setting flag 4, units are rebuilt from the VO, and each one gets one price per
        // configured price type, enabled or not.
        if ((productFlag.productFlag & 4L) != 0) {
            product.unitList.clear();
            for (ProductEntityVo.UnitListBean unitListBean : productVo.unitList) {
                Product.Unit unit = new Product.Unit(unitListBean.unitName, unitListBean.unitRatio);
                unit.unitIndex = unitListBean.unitIndex;
                unit.barcodeList = unitListBean.barcodeList;
                boolean firstPriceType = true;
                for (ProductSetting.PriceType priceType : productFlag.priceTypeList) {
                    double price = 0;
                    // Only the first enabled price type receives the VO's maximum price, and all
                    // others get 0. For example, types [A disabled, B enabled, C enabled] get 0,
                    // max and 0.
                    if (firstPriceType && priceType.priceTypeStatus) {
                        price = unitListBean.proMaxPrice.maxPrice;
                        firstPriceType = false;
                    }
                    Product.Unit.Price unitPrice = LocalManager.getInstance().createPrice(unit.unitIndex, priceType.priceTypeName, price, priceType.priceTypeId);
                    unit.priceList.add(unitPrice);
                }
                product.unitList.add(unit);
            }
        }
        // 至少保留一个单位
        if (product.unitList.size() == 0) {
            product.unitList.add(LocalManager.getInstance().createUnit());
        }
    }

    public static void handleSaleScan(Activity activity, ProductExtend productExtend, String barcode, ProductOrderUtils.ProductExtendCallback productExtendCallback) {
        // Fixes the module to 1.
        handleScanResult(activity, productExtend, barcode, 1, productExtendCallback);
    }

    public static double getValidQtyForUnit(Product product, double qty, int unitIndex) {
        // Returns -1 when unitIndex is out of range, when qty is below one of the next unit up, or
        // when the unit is the last one.
        if (unitIndex >= product.unitList.size()) {
            return -1;
        }
        double unitRatio = product.unitList.get(unitIndex).unitRatio;
        // For unit 0, qty is returned unchanged once it reaches the next unit's ratio. For
        // example, with ratios [1, 12], qty 20 returns 20.
        if (product.unitList.size() > 1 && unitIndex == 0) {
            if (qty >= product.unitList.get(1).unitRatio) {
                return qty;
            }
        } else if (product.unitList.size() > 2 && unitIndex == 1) {
            // For units 1 to 3, the threshold is the next ratio divided by this ratio, and the
            // result is qty converted with this ratio. For example, with ratios [1, 12, 144] and
            // unit 1, the threshold is 12, so qty 15 returns 180.
            if (qty >= DoubleUtil.divide(product.unitList.get(2).unitRatio, unitRatio)) {
                return DoubleUtil.multiply(qty, unitRatio);
            }
        } else if (product.unitList.size() > 3 && unitIndex == 2) {
            if (qty >= DoubleUtil.divide(product.unitList.get(3).unitRatio, unitRatio)) {
                return DoubleUtil.multiply(qty, unitRatio);
            }
        } else if (product.unitList.size() > 4 && unitIndex == 3) {
            if (qty >= DoubleUtil.divide(product.unitList.get(4).unitRatio, unitRatio)) {
                return DoubleUtil.multiply(qty, unitRatio);
            }
        }
        return -1;
    }

    public static void setDefaultPriceIndex(int defaultPriceIndex) {
        // Sets the shared index read by getDefaultPriceIndex.
        ProductHelper.defaultPriceIndex = defaultPriceIndex;
    }

    /**
     * 通过条码获取单位的下标，-1就是没有找到
     */
    public static int findUnitIndexByBarcode(String barcode, Product product) {
        // An empty barcode or null product returns -1 immediately.
        if (!TextUtils.isEmpty(barcode) && product != null) {
            for (int i = 0; i < product.unitList.size(); i++) {
                Product.Unit unit = product.unitList.get(i);
                for (int j = 0; j < unit.barcodeList.size(); j++) {
                    String varBarcode = unit.barcodeList.get(j).barcodeValue;
                    // The match is exact and case-sensitive, and the first unit in list order
                    // wins. Each stored barcodeValue must be non-null because equals is called on
                    // it.
                    if (varBarcode.equals(barcode)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 判断商品最近销售成本或者售价是否与最新的商品一致
     */
    public static boolean isPriceChanged(ProductExtend productExtend) {
        // Returns false when there is no extension or no last price.
        boolean isModifyed = false;
        // 最近成本不相等
        if (productExtend != null && productExtend.productLastPrice != null) {
            ProductLastPrice lastPrice = productExtend.productLastPrice;
            final double productCostPrice = productExtend.product.productCostPrice;
            // Costs are compared with exact double inequality, so any difference, however small,
            // counts as a change.
            isModifyed = lastPrice.lastCost != productCostPrice;
            // 最近售价不相等
            if (!isModifyed) {
                // A last price unit index outside the current unit list is treated as unchanged.
                if (lastPrice.priceUnitIndex >= productExtend.product.unitList.size()) {
                    return false;
                }
                // Only the current price with the last price type id is compared. If no price has
                // that type, the result stays false.
                outer:
                for (Product.Unit.Price unitPrice : productExtend.product.unitList.get(productExtend.productLastPrice.priceUnitIndex).priceList) {
                    if (unitPrice.priceTypeId == lastPrice.lastPriceTypeId) {
                        isModifyed = lastPrice.price != unitPrice.price;
                        break outer;
                    }
                }
            }
        }
        return isModifyed;
    }

    // 判断获取的priceTypeIndex是否在当前的商品价格序列中存在
    private static int resolvePriceIndex(Product.Unit unit, int priceIndex) {
        // When a unit is given, an index past its price list returns 0 at once, without the
        // enabled-type check below.
        if (unit != null && unit.priceList != null && priceIndex >= unit.priceList.size()) {
            return 0;
        }
        // If the index names a disabled price type, it is replaced by the first enabled type. For
        // example, index 2 disabled with type 1 the first enabled gives 1. Indexes outside the
        // type list pass through unchanged.
        List<ProductSettingRead.PriceTypeRead> priceTypeReadList = CorpDataUtils.getProductSettingRead().getPriceTypeReadList();
        for (int i = 0; i < priceTypeReadList.size(); ++i) {
            if (i != priceIndex) {
                continue;
            }
            if (!priceTypeReadList.get(i).getPriceTypeStatus()) {
                priceIndex = ProductHelper.getDefaultPriceTypeIndex();
            }
            break;
        }
        return priceIndex;
    }

    public static boolean isAttrEnabled(String attrKey) {
        // Returns the status of the first setting with this key, or false when the key is absent.
        ProductSettingRead productSettingRead = CorpDataUtils.getProductSettingRead();
        for (ProductSettingRead.AttrRead attrRead : productSettingRead.getAttrReadList()) {
            if (attrRead.getAttrKey().equals(attrKey)) {
                return attrRead.getAttrStatus();
            }
        }
        return false;
    }

    public static Object[] findSkuByBarcode(String barcode, Product product) {
        // Returns {ProductSkuModel, unit index} for the first SKU barcode that exactly matches, or
        // null when there is no match, the barcode is empty or the product is null.
        Object[] result = null;
        if (!TextUtils.isEmpty(barcode) && product != null) {
            outer:
            for (ProductSkuModel skuModel : product.productSkuModels) {
                for (Barcode sku : skuModel.skuBarcodes) {
                    String varBarcode = sku.barcodeValue;
                    if (varBarcode.equals(barcode)) {
                        result = new Object[]{skuModel, sku.unitIndex};
                        break outer;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 重置商品的 id、库存、价格等数据
     */
    public static Product resetProductForCopy(Product product) {
        // Mutates and returns the same product object. Ids, times, media, cost, stock and
        // commissions are cleared, and a fresh local sequence id is assigned.
        product.video = "";
        product.productId = 0;
        product.sysVersion = 0;
        product.modifyTime = 0;
        product.createTime = 0;
        product.productCostPrice = 0;
        product.imageList.clear();
        product.detailImageList.clear();
        product.stocks.clear();
        product.productStock = 0;
        product.auxiliaryStock = 0;
        product.productLimitPrice = 0;
        product.salesCommissions = 0;
        product.salesCommissionsType = 0;
        product.sysSequence = LocalManager.getInstance().generateId(ModelType.PRODUCT);
        ProductSettingRead productSettingRead = DataManager.getInstance().getCorporationManager().getProductSettingRead();

        // Only fields whose attribute is disabled are blanked, so enabled attributes carry over to
        // the copy. Volume resets all three dimensions.
        for (ProductSettingRead.AttrRead attrRead : productSettingRead.getAttrReadList()) {
            if (!attrRead.getAttrStatus()) {
                switch (attrRead.getAttrKey()) {
                    case "productBrand":
                        product.productBrand = "";
                        break;
                    case "productNo":
                        product.productNo = "";
                        break;
                    case "productAttr1":
                        product.productAttr1 = "";
                        break;
                    case "productAttr2":
                        product.productAttr2 = "";
                        break;
                    case "productAttr3":
                        product.productAttr3 = "";
                        break;
                    case "productAttr4":
                        product.productAttr4 = "";
                        break;
                    case "productAttr5":
                        product.productAttr5 = "";
                        break;
                    case "productAttr6":
                        product.productAttr6 = "";
                        break;
                    case "productAttr7":
                        product.productAttr7 = "";
                        break;
                    case "productAttr8":
                        product.productAttr8 = "";
                        break;
                    case "productManufacturer":
                        product.productManufacturer = "";
                        break;
                    case "productVolume":
                        product.productLength = 0;
                        product.productWidth = 0;
                        product.productHigh = 0;
                        break;
                    case "productWeight":
                        product.productWeight = 0;
                        break;
                    default:
                        break;
                }
            }
        }

        // Each optional feature's field is reset when its product-setting flag is off. Shelf life
        // goes back to type 1.
        if ((productSettingRead.getProductFlag() & 0x2000L) == 0) {
            product.auxiliaryUnitName = "";
        }
        if ((productSettingRead.getProductFlag() & 0x10L) == 0) {
            product.alarmStockCount = 0;
        }
        if ((productSettingRead.getProductFlag() & 0x4000L) == 0) {
            product.shelfLife = 0;
            product.shelfLifeType = 1;
        }
        if ((productSettingRead.getProductFlag() & 1L) == 0) {
            product.productMoqQty = 0;
        }
        // Batch setting 4 clears every batch bit, 2 clears bit 0x20000 and 3 clears bit 0x10000.
        // Any other value leaves batchStatus unchanged.
        int batchStatus = productSettingRead.getBatchSettingStatus();
        switch (batchStatus) {
            case 4:
                product.batchStatus = 0L;
                break;
            case 2:
                product.batchStatus &= ~0x20000L;
                break;
            case 3:
                product.batchStatus &= ~0x10000L;
                break;
        }

        // With spec flag 8 off, specs are cleared and exactly one fresh SKU model is added. The
        // SKU loop below then resets that model too.
        if ((productSettingRead.getProductFlag() & 8L) == 0) {
            product.specDetailList.clear();
            product.productSkuModels.clear();
            product.productSkuModels.add(LocalManager.getInstance().createProductSkuModel());
        }

        // With unit flag 4 off, a single fresh unit replaces the list, and both unit indexes point
        // at it.
        if ((productSettingRead.getProductFlag() & 4L) == 0) {
            product.unitList.clear();
            product.unitList.add(LocalManager.getInstance().createUnit());
            product.productMoqUnitIndex = 0;
            product.productDefaultUnitIndex = 0;
        }

        // Unit ids and barcodes are cleared and prices zeroed, but price entries are kept so price
        // types stay aligned.
        for (Product.Unit unit : product.unitList) {
            unit.unitId = 0;
            unit.priceId = 0;
            unit.barcodeList.clear();
            for (Product.Unit.Price price : unit.priceList) {
                price.price = 0;
            }
        }

        for (Spec spec : product.specDetailList) {
            spec.productSpecDetailId = 0;
            spec.uploadImage = false;
            for (SpecElement element : spec.specElements) {
                element.uri = null;
            }
        }

        for (Category category : product.categoryList) {
            category.productCategoryDetailId = 0;
        }

        // Every SKU loses its id, barcodes, stock and costs, and commission type resets to 1.
        // Price lists are emptied when units are off, otherwise zeroed in place.
        for (ProductSkuModel skuModel : product.productSkuModels) {
            skuModel.limitPrice = 0;
            skuModel.cost = 0;
            skuModel.salesCommissions = 0;
            skuModel.salesCommissionsType = 1;
            skuModel.skuBarcodes = new ArrayList<>();
            skuModel.stocks = new ArrayList<>();
            skuModel.skuId = 0;
            if ((productSettingRead.getProductFlag() & 4L) == 0) {
                skuModel.priceList = new ArrayList<>();
            } else {
                for (ProductSkuModel.PriceList priceList : skuModel.priceList) {
                    priceList.price = 0;
                }
            }
        }

        // Clearing bit 0x80 makes price and stock display treat the copy as a non-range product.
        if ((product.productStatus & 0x80L) != 0) {
            product.productStatus &= ~0x80L;
        }
        return product;
    }

    /**
     * 创建规格表格的 header
     */
    public static List<com.bin.david.form.data.column.Column> buildSkuHeaders(Context context, List<Spec> specDetailList, boolean isSell) {
        // Adds one column per spec, up to three, then a price_format column for cost under
        // authority 32. The field names match the ProductSkuTableModel fields that
        // buildSkuTableRows fills.
        List<com.bin.david.form.data.column.Column> tableHeaders = new ArrayList<>();
        if (specDetailList.size() >= 1) {
            // The first two spec columns auto-merge and stay fixed. The third is fixed without
            // merging.
            com.bin.david.form.data.column.Column tableHeader = new com.bin.david.form.data.column.Column<>(specDetailList.get(0).specName, "elementName1");
            tableHeader.setAutoMerge(true);
            tableHeader.setFixed(true);
            tableHeaders.add(tableHeader);
        }
        if (specDetailList.size() >= 2) {
            com.bin.david.form.data.column.Column tableHeader = new com.bin.david.form.data.column.Column<>(specDetailList.get(1).specName, "elementName2");
            tableHeader.setAutoMerge(true);
            tableHeader.setFixed(true);
            tableHeaders.add(tableHeader);
        }
        if (specDetailList.size() >= 3) {
            com.bin.david.form.data.column.Column tableHeader = new com.bin.david.form.data.column.Column<>(specDetailList.get(2).specName, "elementName3");
            tableHeader.setFixed(true);
            tableHeaders.add(tableHeader);
        }
        if (AuthorityUtils.canProduct(32L)) {
            tableHeaders.add(new com.bin.david.form.data.column.Column(context.getString(R.string.price_format), "cost"));
        }
        return tableHeaders;
    }

    public static List<ProductSkuTableModel> buildSkuTableRows(List<ProductSkuModel> detailList, int digit, int priceUnitIndex, int defaultPriceUnitIndex, double priceTagRatio) {
        // Builds one row per SKU with up to three element names. A SKU with fewer elements leaves
        // the later names unset.
        List<ProductSkuTableModel> tableRows = new ArrayList<>();
        for (ProductSkuModel productSkuModel : detailList) {
            ProductSkuTableModel tableData = new ProductSkuTableModel();
            if (productSkuModel.elements.size() >= 1) {
                tableData.elementName1 = productSkuModel.elements.get(0).elementName;
            }
            if (productSkuModel.elements.size() >= 2) {
                tableData.elementName2 = productSkuModel.elements.get(1).elementName;
            }
            if (productSkuModel.elements.size() >= 3) {
                tableData.elementName3 = productSkuModel.elements.get(2).elementName;
            }
            // The cost column holds a scaled price. priceUnitIndex picks the unit's list and
            // defaultPriceUnitIndex picks the entry within it. For example, 25 with a ratio of 0.8
            // and digit 2 shows "20.00".
            tableData.cost = NumberFormatUtil.formatHalfUp(DoubleUtil.multiply(productSkuModel.skuUnitPriceMaps.get(priceUnitIndex)
                    .get(defaultPriceUnitIndex).price, priceTagRatio), digit);
            tableRows.add(tableData);
        }
        return tableRows;
    }

    public static List<com.bin.david.form.data.column.Column> buildSkuHeadersFull(Context context, List<Spec> specDetailList, boolean isSell) {
        // Like buildSkuHeaders, but adds cost, limited price, commission and one column per
        // enabled price type.
        List<com.bin.david.form.data.column.Column> tableHeaders = new ArrayList<>();
        if (specDetailList.size() >= 1) {
            com.bin.david.form.data.column.Column tableHeader = new com.bin.david.form.data.column.Column<>(specDetailList.get(0).specName, "elementName1");
            tableHeader.setAutoMerge(true);
            tableHeader.setFixed(true);
            tableHeaders.add(tableHeader);
        }
        if (specDetailList.size() >= 2) {
            com.bin.david.form.data.column.Column tableHeader = new com.bin.david.form.data.column.Column<>(specDetailList.get(1).specName, "elementName2");
            tableHeader.setAutoMerge(true);
            tableHeader.setFixed(true);
            tableHeaders.add(tableHeader);
        }
        if (specDetailList.size() >= 3) {
            com.bin.david.form.data.column.Column tableHeader = new com.bin.david.form.data.column.Column<>(specDetailList.get(2).specName, "elementName3");
            tableHeader.setFixed(true);
            tableHeaders.add(tableHeader);
        }

        if (AuthorityUtils.canProduct(32L)) {
            tableHeaders.add(new com.bin.david.form.data.column.Column(context.getString(R.string.cost), "cost"));
        }

        if (CorporationManager.getCorpFlagConfig().limitPriceEnabled && AuthorityUtils.canProduct(64L)) {
            tableHeaders.add(new com.bin.david.form.data.column.Column(context.getString(R.string.limited_price), "limitPrice"));
        }
        // Commission shows when setting flag 0x80000 is on and either the screen is not a sale
        // screen or the user has authority 1024.
        if (((CorpDataUtils.getProductSettingRead().getProductFlag() & 0x80000L) != 0) && (!isSell || isSell && AuthorityUtils.canProduct(1024L))) {
            tableHeaders.add(new com.bin.david.form.data.column.Column(context.getString(R.string.sales_commissions), "salesCommissions"));
        }
        // 商品的 1,2,3,4,5,6 级 售价
        if (AuthorityUtils.canProduct(64L)) {
            for (ProductSetting.PriceType priceType : PriceTypeUtils.getEnabledPriceTypes()) {
                com.bin.david.form.data.column.Column tableHeader;
                // Price type index 1 to 5 binds to price2 to price6, and any other index,
                // including 0, binds to price1. Two types sharing an index therefore fill the same
                // column.
                switch (priceType.index) {
                    case 1:
                        tableHeader = new com.bin.david.form.data.column.Column(priceType.priceTypeName, "price2");
                        break;
                    case 2:
                        tableHeader = new com.bin.david.form.data.column.Column(priceType.priceTypeName, "price3");
                        break;
                    case 3:
                        tableHeader = new com.bin.david.form.data.column.Column(priceType.priceTypeName, "price4");
                        break;
                    case 4:
                        tableHeader = new com.bin.david.form.data.column.Column(priceType.priceTypeName, "price5");
                        break;
                    case 5:
                        tableHeader = new com.bin.david.form.data.column.Column(priceType.priceTypeName, "price6");
                        break;
                    default:
                        tableHeader = new com.bin.david.form.data.column.Column(priceType.priceTypeName, "price1");
                        break;
                }
                tableHeaders.add(tableHeader);
            }
        }
        return tableHeaders;
    }

    public static List<ProductSkuTableModel> buildSkuTableRowsWithPrices(List<ProductSkuModel> detailList, int digit, int priceUnitIndex, double priceTagRatio) {
        // Fills every column buildSkuHeadersFull can show for each SKU.
        List<ProductSkuTableModel> tableRows = new ArrayList<>();
        for (ProductSkuModel productSkuModel : detailList) {
            ProductSkuTableModel tableData = new ProductSkuTableModel();
            if (productSkuModel.elements.size() >= 1) {
                tableData.elementName1 = productSkuModel.elements.get(0).elementName;
            }
            if (productSkuModel.elements.size() >= 2) {
                tableData.elementName2 = productSkuModel.elements.get(1).elementName;
            }
            if (productSkuModel.elements.size() >= 3) {
                tableData.elementName3 = productSkuModel.elements.get(2).elementName;
            }
            // Cost and limited price are scaled by priceTagRatio, while price1 to price6 below are
            // shown unscaled.
            tableData.cost = NumberFormatUtil.formatHalfUp(productSkuModel.cost * priceTagRatio, digit);
            tableData.limitPrice = NumberFormatUtil.formatHalfUp(productSkuModel.limitPrice * priceTagRatio, digit);
            // Commission types 2 and 3 are shown as two-decimal percentages inside their format
            // strings. Other types are scaled amounts with two decimals, whatever digit is.
            if (productSkuModel.salesCommissionsType == 2) {
                tableData.salesCommissions = KpApp.getInstance().getString(R.string.fixed_sale_proportion_format, NumberFormatUtil.formatHalfUp(Double.valueOf(productSkuModel.salesCommissions), 2)) + "%";
            } else if (productSkuModel.salesCommissionsType == 3) {
                tableData.salesCommissions = KpApp.getInstance().getString(R.string.fixed_profit_proportion_format, NumberFormatUtil.formatHalfUp(Double.valueOf(productSkuModel.salesCommissions), 2)) + "%";
            } else {
                tableData.salesCommissions = NumberFormatUtil.formatHalfUp(productSkuModel.salesCommissions * priceTagRatio, 2);
            }
            // Entries 0 to 5 of the unit's price list are read unconditionally, so that list needs
            // at least six entries.
            tableData.price1 = NumberFormatUtil.formatHalfUp(productSkuModel.skuUnitPriceMaps.get(priceUnitIndex).get(0).price, digit);
            tableData.price2 = NumberFormatUtil.formatHalfUp(productSkuModel.skuUnitPriceMaps.get(priceUnitIndex).get(1).price, digit);
            tableData.price3 = NumberFormatUtil.formatHalfUp(productSkuModel.skuUnitPriceMaps.get(priceUnitIndex).get(2).price, digit);
            tableData.price4 = NumberFormatUtil.formatHalfUp(productSkuModel.skuUnitPriceMaps.get(priceUnitIndex).get(3).price, digit);
            tableData.price5 = NumberFormatUtil.formatHalfUp(productSkuModel.skuUnitPriceMaps.get(priceUnitIndex).get(4).price, digit);
            tableData.price6 = NumberFormatUtil.formatHalfUp(productSkuModel.skuUnitPriceMaps.get(priceUnitIndex).get(5).price, digit);
            tableRows.add(tableData);
        }
        return tableRows;
    }

    public static String getStockOrderSalePrice(ProductExtend productExtend, int digit) {
        // Bit 0x80 of productStatus decides whether a range is built.
        return getStockOrderSectionPrice(productExtend.stockOrderProduct, (productExtend.product.productStatus & 0x80L) != 0, digit);
    }

    private static String getStockOrderSectionPrice(StockOrderProduct stockOrderProduct, boolean isSku, int digit) {
        // Any exception, such as a null stock-order product, is logged and returns an empty
        // string.
        try {
            double priceQtyRate = 1;
            // Uses the ratios stored on the order line rather than the product's units. A quantity
            // ratio of 12 over a price ratio of 1 gives a rate of 12.
            if (stockOrderProduct.priceUnitIndex != stockOrderProduct.quantityUnitIndex) {
                priceQtyRate = DoubleUtil.divide(stockOrderProduct.quantityUnitRatio, stockOrderProduct.priceUnitRatio);
            }
            String price = stockOrderProduct.getSaleSectionPrice(isSku, priceQtyRate, digit);
            return price;
        } catch (Exception e) {
            Logger.logThrowable(e);
            return "";
        }
    }

    /**
     * 根据单位列表计算商品最小单位数 sum(各个单位的单位数 * 各个单位的单位比)
     *
     * @param unitOneTotal 单位1小计数量
     * @param unitTwoTotal 单位2小计数量
     * @param unitThreeTotal 单位3小计数量
     * @param unitFourTotal 单位4小计数量
     * @param unitFiveTotal 单位5小计数量
     */
    public static double sumUnitValues(List<Product.Unit> unitList, Double unitOneTotal, Double unitTwoTotal, Double unitThreeTotal, Double unitFourTotal, Double unitFiveTotal) {
        // Totals can be null, and a null total counts as 0 in the loop.
        double result = 0;
        // Without units, the first unit's total is returned as-is.
        if (unitList == null || unitList.size() == 0) {
            return unitOneTotal;
        }
        if (unitList != null && unitList.size() > 0) {
            double unitTotal;
            // Walks the index values from last to first and finds the unit carrying each
            // unitIndex. Units with a unitIndex at or above the list size, or repeating an index,
            // are skipped. For example, box (index 1, ratio 12) × 2 plus pcs (index 0, ratio 1) ×
            // 3 gives 27.
            for (int i = unitList.size() - 1; i >= 0; --i) {
                for (Product.Unit unit : unitList) {
                    if (unit.unitIndex != i) {
                        continue;
                    }
                    switch (unit.unitIndex) {
                        case 0:
                            unitTotal = unitOneTotal != null && unitOneTotal != null ? unitOneTotal : 0;
                            break;
                        case 1:
                            unitTotal = unitTwoTotal != null && unitTwoTotal != null ? unitTwoTotal : 0;
                            break;
                        case 2:
                            unitTotal = unitThreeTotal != null && unitThreeTotal != null ? unitThreeTotal : 0;
                            break;
                        case 3:
                            unitTotal = unitFourTotal != null && unitFourTotal != null ? unitFourTotal : 0;
                            break;
                        case 4:
                            unitTotal = unitFiveTotal != null && unitFiveTotal != null ? unitFiveTotal : 0;
                            break;
                        default:
                            unitTotal = 0;
                            break;
                    }
                    // Plain double arithmetic is used here, unlike the DoubleUtil helpers
                    // elsewhere, so results can carry binary rounding.
                    result += unit.unitRatio * unitTotal;
                    break;
                }
            }
        }
        return result;
    }

    public static List<TextItem> getCorpMedia(Corporation corporation) {
        // Same layout as getProductMedia: the intro video first, then each non-empty image. A null
        // corporation gives an empty list.
        List<TextItem> list = new ArrayList<>();
        if (corporation != null) {
            if (!TextUtils.isEmpty(corporation.corpVideosIntro)) {
                TextItem videoItem = new TextItem(corporation.corpVideosIntro, true);
                list.add(videoItem);
            }
            for (String img : corporation.corpImgsIntro) {
                if (!TextUtils.isEmpty(img)) {
                    TextItem item = new TextItem(img, false);
                    list.add(item);
                }
            }
        }
        return list;
    }

    public static int getPriceIndexForUnit(Product.Unit unit) {
        // Unlike getPriceIndex, the cached override is not read here. The online or offline cart
        // is chosen by AppConfig.isDebug().
        int priceIndex = 0;
        if (!AppConfig.isDebug()) {
            ShoppingCartRead shoppingCart = DataManager.getInstance().getOrderManager().getCartRead();
            if (!shoppingCart.cacheIsNull()) {
                int index = (int) shoppingCart.getCustomerDefaultPriceIndex();
                priceIndex = resolvePriceIndex(unit, index);
            }
        } else {
            OfflineShoppingCart offlineShoppingCart = ManagerRegistry.getInstance().getOfflineOrderManager().getCart();
            if (offlineShoppingCart != null) {
                int index = offlineShoppingCart.offlineSaleEntity.customerDefaultPriceIndex;
                priceIndex = resolvePriceIndex(unit, index);
            }
        }
        return priceIndex;
    }

    public static int getDefaultPriceTypeIndex() {
        // Returns the position of the first enabled price type, or 0 when none is enabled.
        int defaultPriceTypeIndex = 0;
        ProductSettingRead productSettingRead = CorpDataUtils.getProductSettingRead();
        for (int i = 0; i < productSettingRead.getPriceTypeReadList().size(); ++i) {
            if (productSettingRead.getPriceTypeReadList().get(i).getPriceTypeStatus()) {
                defaultPriceTypeIndex = i;
                break;
            }
        }
        return defaultPriceTypeIndex;
    }

    public static Product copyProductTemplate(Product product) {
        // Deep-copies the product and empties units, specs, stock and SKUs on the copy.
        Product productTemplate = SerializeUtil.deepCopy(product);
        // If the copy comes back null, the original product is returned with its lists intact, so
        // callers may receive the same instance.
        if (productTemplate == null) {
            return product;
        }
        productTemplate.unitList = new ArrayList<>();
        productTemplate.specDetailList = new ArrayList<>();
        productTemplate.stocks = new ArrayList<>();
        productTemplate.productSkuModels = new ArrayList<>();
        return productTemplate;
    }

    public static int getOfflinePriceIndex(Product.Unit unit) {
        // Offline counterpart of getPriceIndex. It returns 0 without an offline cart, and
        // otherwise applies the same cached override and resolvePriceIndex.
        int priceIndex = 0;
        OfflineShoppingCart cart = ManagerRegistry.getInstance().getOfflineOrderManager().getCart();
        if (cart != null) {
            int index = cart.offlineSaleEntity.customerDefaultPriceIndex;
            String stringQuick = StringCache.getInstance().get("shoppingCartPriceIndex", false);
            if (!TextUtils.isEmpty(stringQuick)) {
                int quick = NumberUtils.parseInt(stringQuick);
                index = quick;
            }
            priceIndex = resolvePriceIndex(unit, index);
        }
        return priceIndex;
    }

    public static double getOfflinePriceTagRatio() {
        // The customer tag ratio applies only when the offline sale has a tag id other than 0. The
        // default is 1.
        double priceTagRatio = 1;
        OfflineShoppingCart cart = ManagerRegistry.getInstance().getOfflineOrderManager().getCart();
        if (cart != null) {
            OfflineSaleEntity offlineSaleEntity = cart.offlineSaleEntity;
            if (offlineSaleEntity.customerTagId != 0) {
                priceTagRatio = offlineSaleEntity.customerTagPriceRatio;
            }
        }
        // As in the online version, the cached ratio overrides the ratio even when there is no
        // offline cart.
        String quick = StringCache.getInstance().get("shoppingCartPriceTagRatio", false);
        if (!TextUtils.isEmpty(quick)) {
            priceTagRatio = NumberUtils.parseDouble(quick);
        }
        return priceTagRatio;
    }

    public static <T extends OrderDetailSku> T fillSkuElements(T detailSku, ProductExtend productExtend, Element[] elementArray) {
        // Mutates and returns detailSku. Null slots are dropped from the stored element list.
        List<Element> elements = new ArrayList<>();
        for (Element element : elementArray) {
            if (element != null) {
                elements.add(element);
            }
        }
        // The full array, nulls included, is used for the lookup. It must therefore have three
        // slots whenever the product has SKU models.
        long skuId = ProductHelper.getSkuIdByElements(productExtend, elementArray);
        detailSku.skuId = skuId;
        detailSku.elements = elements;
        return detailSku;
    }

    public static int getDefaultPriceIndex() {
        // Returns the value last set by setDefaultPriceIndex, or 0 if it was never set.
        return defaultPriceIndex;
    }

    /**
     * 生成盘点单商品的属性
     */
    public static String joinInventoryAttrs(InventoryProduct product, String delimiter) {
        // Same enabled-order join as joinAttrs, applied to an inventory product, with no
        // cloud-show filter.
        List<String> attrList = new ArrayList<>();
        if (product != null) {
            ProductSettingRead productSettingRead = CorpDataUtils.getProductSettingRead();
            for (int i = 0; i < productSettingRead.getAttrReadList().size(); ++i) {
                ProductSettingRead.AttrRead attrRead = productSettingRead.getAttrReadList().get(i);
                if (attrRead.getAttrStatus()) {
                    switch (attrRead.getAttrKey()) {
                        case "productAttr1":
                            if (!TextUtils.isEmpty(product.productAttr1)) {
                                attrList.add(product.productAttr1);
                            }
                            break;
                        case "productAttr2":
                            if (!TextUtils.isEmpty(product.productAttr2)) {
                                attrList.add(product.productAttr2);
                            }
                            break;
                        case "productAttr3":
                            if (!TextUtils.isEmpty(product.productAttr3)) {
                                attrList.add(product.productAttr3);
                            }
                            break;
                        case "productAttr4":
                            if (!TextUtils.isEmpty(product.productAttr4)) {
                                attrList.add(product.productAttr4);
                            }
                            break;
                        case "productAttr5":
                            if (!TextUtils.isEmpty(product.productAttr5)) {
                                attrList.add(product.productAttr5);
                            }
                            break;
                        case "productAttr6":
                            if (!TextUtils.isEmpty(product.productAttr6)) {
                                attrList.add(product.productAttr6);
                            }
                            break;
                        case "productAttr7":
                            if (!TextUtils.isEmpty(product.productAttr7)) {
                                attrList.add(product.productAttr7);
                            }
                            break;
                        case "productAttr8":
                            if (!TextUtils.isEmpty(product.productAttr8)) {
                                attrList.add(product.productAttr8);
                            }
                            break;
                        // The product number is included whenever its attribute is enabled and the
                        // value is non-empty.
                        case "productNo":
                            if (!TextUtils.isEmpty(product.productNo)) {
                                attrList.add(product.productNo);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return TextUtils.join(delimiter, attrList);
    }
}
