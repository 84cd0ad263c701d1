/*
 * Builds order lines for sale, stock and transfer orders from a product's locally stored data.
 * Each line gets its units, prices and the entered quantity, and the outcome is reported both as a
 * boolean and through a callback. The public add paths run the incoming extend through
 * SerializeUtil.deepCopy and work on the result. They reuse an existing order line when one is
 * present, or create one through LocalManager. All sale entry points end in fillSaleProductData,
 * while stock and transfer each have their own fill method. The remaining helpers style order
 * buttons from the current cart state and convert a detail's delivered quantity to the base unit.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockOrderProductLastPrice;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.branovo.operator.R;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 开单
 * 1）新增商品到购物车、进货单、调拨单，
 * 2）计算已送货数量
 */
public class ProductOrderUtils {

    /**
     * 添加商品回调
     */
    public interface ProductExtendCallback {

        /**
         * @param isError            是否错误
         * @param isAuxiliaryPos     是否为辅助单位位置
         * @param auxiliaryInputData 我们输入的辅助单位
         * @param productExtend      购物车
         */
        void onResult(boolean isError, boolean isAuxiliaryPos, double auxiliaryInputData,
                      ProductExtend productExtend);
    }

    /**
     * 新增离线销售商品信息并填充数量
     *
     * @param localProductExtend 商品信息
     * @param saleOrderConfig    离线销售配置
     * @param inputData          商品输入数量
     * @param barcode            条码信息
     * @param isAuxiliaryPos     是否辅助单位输入
     * @param saleCallback       商品成功失败回调
     */
    public static boolean addOfflineSaleProduct(
            OfflineProductExtend localProductExtend,
            SaleOrderConfig saleOrderConfig,
            double inputData, String barcode,
            boolean isAuxiliaryPos, SaleCallback saleCallback) {
        // The product and sale data below come from the deepCopy result, not from the argument
        // itself.
        OfflineProductExtend productExtend = SerializeUtil.deepCopy(localProductExtend);
        Product localProduct = productExtend.product;
        SaleOrderData localSaleOrderData = productExtend.saleProduct;
        // Passes null for the last-price record. The history branch in fillSaleProductData is
        // therefore skipped, and a new line falls back to the default units or the barcode unit.
        return fillSaleProductData(localProduct, localSaleOrderData, null,
                saleOrderConfig, inputData, barcode, isAuxiliaryPos, saleCallback);
    }

    /**
     * 新增离线销售商品信息并填充数量(不带条码)
     */
    public static boolean addOfflineSaleProductWithoutBarcode(
            OfflineProductExtend localProductExtend,
            SaleOrderConfig saleOrderConfig,
            double inputData,
            boolean isAuxiliaryPos, SaleCallback saleCallback) {
        return addOfflineSaleProduct(localProductExtend, saleOrderConfig, inputData, null, isAuxiliaryPos, saleCallback);
    }

    /**
     * 添加商品到购物车
     *
     * @param extend           商品本地化后的数据
     * @param saleOrderConfig  销售单配置
     * @param totalQuantity    将要添加的商品用户输入的数量
     * @param isAuxiliaryPos   是否从辅助单位录入
     * @param saleProductModel 商品成功失败回调
     */
    public static boolean addSaleProduct(ProductExtend extend, SaleOrderConfig saleOrderConfig, double totalQuantity,
                                         String barcode, boolean isAuxiliaryPos, ProductExtendCallback saleProductModel) {
        ProductExtend productExtendData = SerializeUtil.deepCopy(extend);
        Product product = productExtendData.product;
        SaleOrderData saleOrderData = productExtendData.saleProduct;
        ProductLastPrice lastPrice = productExtendData.productLastPrice;
        // Adapts the ProductExtendCallback to a SaleCallback. The new ProductExtend carries only
        // product and saleProduct, so lastPrice and the other fields of the copied extend do not
        // reach the caller. When no callback is given, null is passed and nothing is reported.
        SaleCallback saleCallback = saleProductModel != null ? (isError, isAuxiliaryPos1, auxiliaryInputData1, product1, saleProduct) -> {
            ProductExtend productExtend = new ProductExtend();
            productExtend.product = product1;
            productExtend.saleProduct = saleProduct;
            saleProductModel.onResult(isError, isAuxiliaryPos1, auxiliaryInputData1, productExtend);
        } : null;
        return fillSaleProductData(product, saleOrderData, lastPrice, saleOrderConfig,
                totalQuantity, barcode, isAuxiliaryPos, saleCallback);
    }

    /**
     * 添加商品到购物车(不带条码)
     */
    public static boolean addSaleProductWithoutBarcode(ProductExtend extend, SaleOrderConfig saleOrderConfig, double totalQuantity,
                                                       boolean isAuxiliaryPos, ProductExtendCallback saleProductModel) {
        return addSaleProduct(extend, saleOrderConfig, totalQuantity, null, isAuxiliaryPos, saleProductModel);
    }

    /**
     * 填充购物车里的商品
     *
     * @param product             产品信息
     * @param saleProduct         商品销售购物车数据
     * @param productLastPrice    商品最近销售的价格
     * @param saleConfig          销售配置
     * @param totalOrderQuantity  总数量(将要添加的商品用户输入的数量)
     * @param barcode             条码信息
     * @param isAuxiliaryCallback 是否从辅助单位录入
     * @param saleCallback        商品成功失败回调
     */
    public static boolean fillSaleProductData(Product product, SaleOrderData saleProduct, ProductLastPrice productLastPrice,
                                              SaleOrderConfig saleConfig, double totalOrderQuantity,
                                              String barcode, boolean isAuxiliaryCallback,
                                              SaleCallback saleCallback) {
        // Any exception in the body, such as a unit or price index past its list, ends in the
        // catch below. The catch reports an error through the callback, shows a toast and returns
        // false.
        try {
            Product.Unit quantityUnit = null;
            Product.Unit priceUnit = null;
            int quantityUnitPosition = 0;
            int priceUnitPosition = 0;
            // The value -1 means no price type has been chosen yet. It is resolved from the last
            // price type or, failing that, from the default inside the detail loop.
            int priceTypePosition = -1;

            boolean hasHistory = saleConfig.useLastPrice;
            SaleOrderData saleProductData = saleProduct;
            // Units are chosen only for a new line. When an existing saleProduct is supplied,
            // quantityUnit and priceUnit stay null, so the loop below skips all unit and price
            // fields and updates only the quantities.
            if (saleProductData == null) {
                saleProductData = LocalManager.getInstance().createSaleOrderData();
                saleProductData.productId = product.productId;
                // 带出商品成本价
                saleProductData.cost = product.productCostPrice;
                // 价格有改动时不再使用上次的价格
                if (hasHistory && saleConfig.checkPriceChanged) {
                    ProductExtend priceExtend = new ProductExtend();
                    priceExtend.product = product;
                    priceExtend.productLastPrice = productLastPrice;
                    hasHistory = !ProductHelper.isPriceChanged(priceExtend);
                }
                // The quantity unit defaults to the last price unit and moves to the last quantity
                // unit only if useLastUnit is set and that index is not lower. For example,
                // priceUnitIndex 1 with unitIndex 2 gives quantity 2 and price 1, while unitIndex
                // 0 leaves both at 1.
                if (hasHistory && productLastPrice != null) {
                    // 记住上一次售价单位
                    priceUnitPosition = productLastPrice.priceUnitIndex;
                    // 记住上一次数量单位
                    quantityUnitPosition = priceUnitPosition;
                    if (saleConfig.useLastUnit && productLastPrice.unitIndex >= priceUnitPosition) {
                        // 记住上一次数量单位
                        quantityUnitPosition = productLastPrice.unitIndex;
                    }
                    quantityUnit = product.unitList.get(quantityUnitPosition);
                    priceUnit = product.unitList.get(priceUnitPosition);

                    // 记住上一次价格类型
                    ProductSetting setting = CorpDataUtils.getProductSetting();
                    // Stops at the first price type whose id matches the last one. The position is
                    // taken only if that type's status is true; otherwise it stays -1 and the
                    // default price type applies later.
                    for (int i = 0; i < setting.priceTypeList.size(); i++) {
                        ProductSetting.PriceType priceType = setting.priceTypeList.get(i);
                        if (productLastPrice.lastPriceTypeId == priceType.priceTypeId) {
                            if (priceType.priceTypeStatus) {
                                priceTypePosition = i;
                            }
                            break;
                        }
                    }
                } else {
                    // 取开单默认单位
                    int[] positions = ProductHelper.getDefaultUnitIndexes(product);
                    // getDefaultUnitIndexes returns the quantity unit index first and the price
                    // unit index second.
                    quantityUnitPosition = positions[0];
                    priceUnitPosition = positions[1];

                    // 根据条码取价格单位
                    if (!TextUtils.isEmpty(barcode)) {
                        // The first unit whose barcode list contains the scanned value decides the
                        // units. When no unit matches, the defaults above stay.
                        for (int pos = 0; pos < product.unitList.size(); pos++) {
                            Product.Unit item = product.unitList.get(pos);
                            boolean contain = false;
                            for (int i = 0; i < item.barcodeList.size(); i++) {
                                if (item.barcodeList.get(i).barcodeValue.equals(barcode)) {
                                    contain = true;
                                    // 不支持售价单位，不需要重新定位价格单位
                                    if (AppConfig.isDebug() || (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpSetting().getProductFlag() & 0x800L) == 0 || priceUnitPosition != pos) {
                                        // 取条码商品单位即价格单位
                                        priceUnitPosition = pos;
                                        quantityUnitPosition = priceUnitPosition;
                                    }
                                    break;
                                }
                            }
                            // Leaves the outer unit loop as soon as the inner barcode loop has
                            // found a match.
                            if (contain) {
                                break;
                            }
                        }
                    }
                    quantityUnit = product.unitList.get(quantityUnitPosition);
                    priceUnit = product.unitList.get(priceUnitPosition);
                }
            }

            // 商品信息(默认情况下只添加一条商品型号，多的型号由用户手动添加)
            if (saleProductData.details.isEmpty()) {
                SaleOrderData.Detail productModel = new SaleOrderData.Detail();
                if (!product.productSkuModels.isEmpty()) {
                    productModel.skuId = product.productSkuModels.get(0).skuId;
                    productModel.auxiliaryUnitName = product.auxiliaryUnitName;
                }
                saleProductData.details.add(productModel);
            }
            // Only one of totalQty and totalAuxQty is written, so on an existing line the other
            // keeps its earlier value.
            if (!isAuxiliaryCallback) {
                saleProductData.totalQty = totalOrderQuantity;
            } else {
                // 我们输入的辅助单位
                saleProductData.totalAuxQty = totalOrderQuantity;
            }

            for (SaleOrderData.Detail detail : saleProductData.details) {

                if (priceUnit != null) {
                    // 没有上一次价格类型时取默认价格类型
                    if (priceTypePosition == -1) {
                        if (!AppConfig.isDebug()) {
                            priceTypePosition = ProductHelper.getPriceIndex(priceUnit);
                        } else {
                            priceTypePosition = ProductHelper.getOfflinePriceIndex(priceUnit);
                        }
                    }

                    Product.Unit.Price price = priceUnit.priceList.get(priceTypePosition);
                    detail.unitIndex = quantityUnitPosition;
                    detail.unitName = quantityUnit.unitName;
                    detail.unitRatio = quantityUnit.unitRatio;
                    detail.priceUnitIndex = priceUnitPosition;
                    detail.priceUnitName = priceUnit.unitName;
                    detail.priceUnitRatio = priceUnit.unitRatio;
                    detail.price = price.price;
                    detail.priceName = price.name;
                    detail.priceTypeId = price.priceTypeId;
                    // With a usable history, the last chosen price is reused. Otherwise the tag
                    // price is scaled by the default ratio and passed to DoubleUtil.round with
                    // CorpDataUtils.getDataVersion(); a price of 10.0 with a ratio of 1.2 gives
                    // 12.0 before rounding.
                    if (productLastPrice != null && hasHistory) {
                        detail.selectPrice = productLastPrice.selectPrice;
                    } else {
                        // 标签价 * 默认加价比例
                        detail.selectPrice = DoubleUtil.round(DoubleUtil.multiply(price.price, ProductHelper.getPriceTagRatio()), CorpDataUtils.getDataVersion());
                    }
                }

                // 根据选择的单位赋值
                if (!isAuxiliaryCallback) {
                    // 如果是我们输入的主单位
                    detail.quantity = totalOrderQuantity;
                } else {
                    // 如果是我们输入的辅助单位
                    detail.auxiliaryQuantity = totalOrderQuantity;
                    detail.auxiliaryUnitName = product.auxiliaryUnitName;
                }
            }
            if (saleCallback != null) {
                // The entered quantity is passed in the auxiliaryInputData slot even when it was
                // entered in the main unit.
                saleCallback.onResult(false, isAuxiliaryCallback, totalOrderQuantity, product, saleProductData);
            }
            return true;
        } catch (Exception e) {
            if (saleCallback != null) {
                // On failure the callback gets 0 and null product and sale data, so receivers must
                // not dereference them when isError is true.
                saleCallback.onResult(true, isAuxiliaryCallback, 0, null, null);
            }
            ToastUtils.showShortToastText("货品数据错误!");
            CrashReport.postCatchedException(e);
            Logger.logThrowable(e);
            return false;
        }
    }

    /**
     * 订购商品到进货单
     *
     * @param localProductExtend    商品信息
     * @param localSaleOrderConfig  销售单配置
     * @param totalOrderQuantity    商品总数量
     * @param isAuxiliaryPos        是否辅助单位
     * @param productExtendCallback 商品成功失败回调
     */
    public static boolean fillStockOrderProduct(ProductExtend localProductExtend, SaleOrderConfig localSaleOrderConfig,
                                                double totalOrderQuantity, boolean isAuxiliaryPos,
                                                ProductExtendCallback productExtendCallback) {
        try {
            // Works on the deepCopy result, and the line built here is stored back on it before
            // the callback runs.
            ProductExtend productExtend = SerializeUtil.deepCopy(localProductExtend);
            StockOrderProduct stockOrderProduct = productExtend.stockOrderProduct;
            Product mProduct = productExtend.product;
            StockOrderProductLastPrice stockOrderProductLastPrice = productExtend.stockOrderProductLastPrice;
            if (stockOrderProduct == null) {
                stockOrderProduct = LocalManager.getInstance().createStockOrderProduct();
                stockOrderProduct.productId = mProduct.productId;
                // A new line starts with both price and quantity on unit 0 and takes that unit's
                // name and ratio. This is replaced only by the last-purchase-price branch below.
                stockOrderProduct.priceUnitIndex = stockOrderProduct.quantityUnitIndex = 0;
                Product.Unit priceUnit = mProduct.unitList.get(0);
                stockOrderProduct.priceUnitRatio = priceUnit.unitRatio;
                stockOrderProduct.priceUnitName = stockOrderProduct.quantityUnitName = priceUnit.unitName;
                StockOrderProduct.Detail detail = new StockOrderProduct.Detail();
                if (!mProduct.productSkuModels.isEmpty()) {
                    detail.skuId = mProduct.productSkuModels.get(0).skuId;
                    detail.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
                }

                // 是否有进货单支持查询最新进价的权限
                if (AuthorityUtils.canProduct(32L)) {
                    if (stockOrderProductLastPrice != null && localSaleOrderConfig.useLastPurchasePrice) {   // 用户配置带出最新进价
                        detail.purchasePrice = stockOrderProductLastPrice.price;
                        // Both indexes take the last record's price unit even when it is out of
                        // range. Name and ratio are refreshed only for an in-range index, so with
                        // two units and a recorded index of 3 the indexes become 3 while the name
                        // and ratio stay those of unit 0.
                        stockOrderProduct.priceUnitIndex = stockOrderProduct.quantityUnitIndex = stockOrderProductLastPrice.priceUnitIndex;
                        if (stockOrderProductLastPrice.priceUnitIndex < mProduct.unitList.size()) {
                            priceUnit = mProduct.unitList.get(stockOrderProductLastPrice.priceUnitIndex);
                            stockOrderProduct.priceUnitRatio = priceUnit.unitRatio;
                            stockOrderProduct.priceUnitName = stockOrderProduct.quantityUnitName = priceUnit.unitName;
                        }
                    } else {
                        // When the last-purchase-price option is off or there is no record, the
                        // product's cost price is the purchase price.
                        detail.purchasePrice = productExtend.product.productCostPrice;
                    }
                }
                stockOrderProduct.skuList.add(detail);
            }
            // Only one of priceQuantity and the auxiliary fields is set, so on an existing line
            // the other keeps its earlier value.
            if (!isAuxiliaryPos) {
                stockOrderProduct.priceQuantity = totalOrderQuantity;
            } else {

                stockOrderProduct.auxiliaryQuantity = totalOrderQuantity;
                stockOrderProduct.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
            }
            // Every SKU on the line receives the same entered quantity.
            for (OrderDetailSku skuList : stockOrderProduct.skuList) {

                if (!isAuxiliaryPos) {
                    skuList.quantity = totalOrderQuantity;
                } else {
                    skuList.auxiliaryQuantity = totalOrderQuantity;
                    skuList.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
                }
            }
            productExtend.stockOrderProduct = stockOrderProduct;
            // Checks priceQuantity whatever isAuxiliaryPos is, so an auxiliary entry on a line
            // whose priceQuantity is still 0 is flagged as an error.
            boolean isError = productExtend.stockOrderProduct.priceQuantity == 0;
            if (isError) {
                ToastUtils.showShortToastText(KpApp.getApp().getResources().getString(R.string.order_placing_error));
            }
            if (productExtendCallback != null) {
                productExtendCallback.onResult(isError, isAuxiliaryPos, totalOrderQuantity, productExtend);
            }
            // Returns true whenever no exception occurred, including when isError is true. The
            // quantity problem reaches the caller only through the callback and the toast.
            return true;
        } catch (Exception e) {
            if (productExtendCallback != null) {
                productExtendCallback.onResult(true, isAuxiliaryPos, 0, null);
            }
            ToastUtils.showShortToastText("货品数据错误!");
            CrashReport.postCatchedException(e);
            Logger.logThrowable(e);
            return false;
        }
    }

    /**
     * 添加商品到调拨单
     *
     * @param localProductExtend    商品信息
     * @param localSaleOrderConfig  销售单配置
     * @param totalOrderQuantity    将要添加的商品用户输入的数量
     * @param isAuxiliaryPos        是否从辅助单位录入
     * @param productExtendCallback 回调
     */
    public static boolean fillTransferOrderProduct(ProductExtend localProductExtend, SaleOrderConfig localSaleOrderConfig,
                                                   double totalOrderQuantity, boolean isAuxiliaryPos,
                                                   ProductExtendCallback productExtendCallback) {
        try {
            ProductExtend productExtend = SerializeUtil.deepCopy(localProductExtend);
            TransferOrderProduct transferOrderProduct = productExtend.transferOrderProductEntity;
            Product mProduct = productExtend.product;

            if (transferOrderProduct == null) {
                transferOrderProduct = LocalManager.getInstance().createTransferOrderProduct();
                // Only a new line needs to be attached to the extend; an existing one is already
                // held there.
                productExtend.transferOrderProductEntity = transferOrderProduct;
                transferOrderProduct.productId = mProduct.productId;

                // Falls back to unit 0 when the default index is not below the unit count. For
                // example, a default of 3 on a product with 2 units uses unit 0.
                int position = mProduct.productDefaultUnitIndex < mProduct.unitList.size()
                        ? mProduct.productDefaultUnitIndex : 0;
                Product.Unit priceUnit = productExtend.product.unitList.get(position);
                transferOrderProduct.quantityUnitIndex = position;
                transferOrderProduct.quantityUnitName = priceUnit.unitName;
                transferOrderProduct.quantityUnitRatio = priceUnit.unitRatio;

                TransferOrderProduct.TransferSku transferSku = new TransferOrderProduct.TransferSku();
                if (!productExtend.product.productSkuModels.isEmpty()) {
                    transferSku.skuId = productExtend.product.productSkuModels.get(0).skuId;
                    transferSku.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
                }
                transferOrderProduct.skuList.add(transferSku);
            }
            if (!isAuxiliaryPos) {
                transferOrderProduct.quantity = totalOrderQuantity;
            } else {
                transferOrderProduct.auxiliaryQuantity = totalOrderQuantity;
                transferOrderProduct.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
            }
            for (OrderDetailSku ordersku : transferOrderProduct.skuList) {

                if (!isAuxiliaryPos) {
                    ordersku.quantity = totalOrderQuantity;
                } else {
                    ordersku.auxiliaryQuantity = totalOrderQuantity;
                    ordersku.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
                }
            }
            // Tests quantity even for auxiliary input, so an auxiliary entry on a line whose
            // quantity is still 0 is flagged. The method still returns true.
            boolean isError = transferOrderProduct.quantity == 0;
            if (isError) {
                ToastUtils.showShortToastText(KpApp.getApp().getResources().getString(R.string.order_placing_error));
            }
            if (productExtendCallback != null) {
                productExtendCallback.onResult(isError, isAuxiliaryPos, totalOrderQuantity, productExtend);
            }
            return true;
        } catch (Exception e) {
            if (productExtendCallback != null) {
                productExtendCallback.onResult(true, isAuxiliaryPos, 0, null);
            }
            ToastUtils.showShortToastText("货品数据错误!");
            CrashReport.postCatchedException(e);
            Logger.logThrowable(e);
            return false;
        }

    }

    /**
     * 设置按钮样式
     */
    public static void setButtonStyle(TextView textView, boolean b) {
        setButtonStyleWithMode(textView, b, false);
    }

    /**
     * 设置按钮样式
     *
     * @param textView      按钮
     * @param b             是否选中
     * @param isOfflineSale 是否是离线售卖
     */
    public static void setButtonStyleWithMode(TextView textView, boolean b, boolean isOfflineSale) {
        boolean isOrder;
        if (!isOfflineSale) {
            ShoppingCart shoppingCart = KpApp.getAppComponent().getDataManager().getOrderManager().getShoppingCart();
            // The order look applies only when b is false and the cart holds a saved order,
            // meaning a non-zero orderId and a non-empty orderNum. Any other combination gets the
            // stroked white style with red text.
            isOrder = !b && shoppingCart.orderId != 0
                    && !TextUtils.isEmpty(shoppingCart.orderNum);
        } else {
            // Offline sales read the order id and number from the offline cart's sale entity
            // instead of the online cart.
            OfflineShoppingCart offlineShoppingCart = KpApp.getAppComponent().getManagerRegistry().getOfflineOrderManager().getCart();

            isOrder = !b && offlineShoppingCart.offlineSaleEntity.orderId != 0
                    && !TextUtils.isEmpty(offlineShoppingCart.offlineSaleEntity.orderNum);
        }
        if (isOrder) {
            textView.setBackgroundResource(R.drawable.shape_d4d4d4_round_4dp);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), com.jxccp.ui.R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.shape_white_round_4dp_stroke_kporange);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.lepiRed));
        }
    }

    /**
     * 设置按钮样式--进货单
     */
    public static void setStockButtonStyle(TextView textView) {
        StockShoppingCart stockShoppingCart = KpApp.getAppComponent().getDataManager().getStockManager().getStockShoppingCart();
        // A stock cart that already holds a saved order, meaning a non-zero orderId and a
        // non-empty orderNo, disables the button. Otherwise the button is enabled again, so the
        // call also undoes an earlier disable.
        boolean isOrder = stockShoppingCart.orderId != 0
                && !TextUtils.isEmpty(stockShoppingCart.orderNo);
        if (isOrder) {
            textView.setEnabled(false);
            textView.setBackgroundResource(R.drawable.shape_d4d4d4_round_4dp);
        } else {
            textView.setEnabled(true);
            textView.setBackgroundResource(R.drawable.shape_white_round_4dp_stroke_kpblue);
        }
    }

    /**
     * 获取转换为基础单位的数量
     *
     * @param saleProduct 商品销售详细信息
     * @param detail      明细
     * @return 明细转换为基础单位的已送货数量
     */
    public static double getDeliverQuantityInBase(Product product, SaleOrderData saleProduct, SaleOrderData.Detail detail) {
        double totalRealOfflureSaleInBase = 0;
        if (saleProduct != null && detail != null) {
            try {
                totalRealOfflureSaleInBase = detail.realDeliverQuantity;
                // Multiplies the delivered quantity by the ratio of the detail's quantity unit; 3
                // delivered at a ratio of 12 gives 36. If that lookup throws, the catch leaves the
                // unconverted quantity from the line above as the result. A null saleProduct or
                // detail gives 0.
                totalRealOfflureSaleInBase = DoubleUtil.multiply(totalRealOfflureSaleInBase, product.unitList.get(detail.unitIndex).unitRatio);
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
                Logger.logThrowable(e);
            }
        }
        return totalRealOfflureSaleInBase;
    }

    /**
     * 获取销售商品明细已送货的数量(基础单位)
     *
     * @param productExtend 商品购物车本地化数据
     * @param detail        规格明细
     * @return 该销售商品已送货的数量
     */
    public static double getProductDeliverQuantity(ProductExtend productExtend, SaleOrderData.Detail detail) {
        // Reads product and saleProduct from the extend, so a null productExtend throws here,
        // outside the catch in getDeliverQuantityInBase.
        return getDeliverQuantityInBase(productExtend.product, productExtend.saleProduct, detail);
    }

    /**
     * Receives the outcome of fillSaleProductData. On error it gets 0 and null product and sale
     * data; on success it gets the filled SaleOrderData.
     */
    public interface SaleCallback {

        /**
         * 添加商品的回调
         *
         * @param isError             是否错误
         * @param isAuxiliaryCallback 是否为辅助单位位置
         * @param auxiliaryInputData  我们输入的辅助单位
         * @param mProduct            商品信息
         * @param saleProduct         购物车
         */
        void onResult(boolean isError, boolean isAuxiliaryCallback, double auxiliaryInputData, Product mProduct, SaleOrderData saleProduct);
    }
}
