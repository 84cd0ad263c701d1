/*
 * Reads price types from the corporation's product settings and builds per-unit price rows for
 * products. isPriceTypeEnabled and buildPriceLists go straight to the online corporation manager,
 * while getEnabledPriceTypes goes through CorpDataUtils and so follows its offline switch.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceItemModel;

import java.util.ArrayList;
import java.util.List;

public class PriceTypeUtils {

    public static boolean isPriceTypeEnabled(long priceTypeId) {
        List<ProductSettingRead.PriceTypeRead> priceTypeList =
                KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSettingRead().getPriceTypeReadList();
        // The first entry with a matching id decides; an id absent from the list yields false.
        for (ProductSettingRead.PriceTypeRead priceType : priceTypeList) {
            if (priceTypeId == priceType.getPriceTypeId()) {
                return priceType.getPriceTypeStatus();
            }
        }
        return false;
    }

    public static List<ProductSetting.PriceType> getEnabledPriceTypes() {
        List<ProductSetting.PriceType> result = new ArrayList<>();
        ProductSetting productSetting = CorpDataUtils.getProductSetting();
        // The settings list keeps its order, and entries with a false status are dropped.
        for (ProductSetting.PriceType priceType : productSetting.priceTypeList) {
            if (priceType.priceTypeStatus) {
                result.add(priceType);
            }
        }
        return result;
    }

    /**
     * Flattens every unit's prices into one model each, unit by unit, so two units with three
     * prices each give six models. A null product gives an empty list. NumberFormatUtil rounds
     * each value half-up to decimalDigits.
     */
    public static List<MultiplePriceItemModel> buildProductPrices(Product product, int decimalDigits) {
        List<MultiplePriceItemModel> result = new ArrayList<>();
        if (product != null) {
            for (Product.Unit unit : product.unitList) {
                for (Product.Unit.Price price : unit.priceList) {
                    MultiplePriceItemModel model = new MultiplePriceItemModel(price.priceTypeId,
                            unit.getUnitId());
                    model.setValue(NumberFormatUtil.formatHalfUp(price.price,
                            decimalDigits));
                    result.add(model);
                }
            }
        }
        return result;
    }

    /**
     * Gives every unit one placeholder row per configured price type, with price 0.0 and
     * sysVersion 0, ordered unit by unit: two units and four price types give eight rows. The
     * price type list is fetched again for each unit.
     */
    public static List<ProductSkuModel.PriceList> buildPriceLists(List<Product.Unit> units) {
        List<ProductSkuModel.PriceList> priceLists = new ArrayList<>();
        for (Product.Unit unit : units) {
            for (ProductSettingRead.PriceTypeRead cachePriceType : KpApp
                    .getAppComponent().getDataManager().getCorporationManager().getProductSettingRead().getPriceTypeReadList()) {
                ProductSkuModel.PriceList priceType1 = new ProductSkuModel.PriceList();
                priceType1.name = cachePriceType.getPriceTypeName();
                priceType1.price = 0.0;
                priceType1.sysVersion = 0L;
                priceType1.unitIndex = unit.unitIndex;
                priceType1.priceTypeCode = cachePriceType.getPriceTypeCode();
                priceType1.priceTypeId = cachePriceType.getPriceTypeId();
                priceLists.add(priceType1);
            }
        }
        return priceLists;
    }
}
