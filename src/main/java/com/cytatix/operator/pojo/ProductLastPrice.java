/*
 * Records a product's last sale to a customer: when it happened, in which unit and quantity, and
 * at what price type, price and cost. Alongside it are per-SKU last sales and per-unit price
 * ranges. getSaleSectionPrice chooses what to show: the plain selectPrice, or, when spec prices
 * are shown, the range whose unit index matches the first SKU sale. SkuProductSale serves its
 * fields through LastPriceInfo and resolves its SKU name against a Product, falling back to the
 * stored name marked as deleted.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.model.LastPriceInfo;
import com.cytatix.operator.model.SkuNameFormatter;
import com.cytatix.operator.utils.NumberFormatUtil;

import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProductLastPrice {

    public long productId;              //商品ID
    public long customerId;

    //最后一次下单时间
    public long saleTime;


    public int unitIndex;               //下单单位索引
    public double totalQuantity;        //购买的商品总数量
    public String unitName;             //下单单位名称
    public String auxiliaryUnitName;    //辅助单位名称
    public double auxiliaryQuantity;    //辅助单位数量
    public double unitQuantity;
    public double lastQuantity;         //最后一次购买的单位数量
    public double unitRatio;

    public String priceName;            //价格类型名称
    public double price;                //价格类型对应的价格
    public long lastPriceTypeId;        //价格类型
    public String priceUnitName;        //最后一次下单时的单位名称
    public int priceUnitIndex;          //最后一次下单时的单位索引
    public double priceUnitRatio;       //最后一次下单时的单位比例

    public double lastCost;             //最后一次的商品成本
    public double selectPrice;          //选中价格

    /**
     * Both lists start empty and getSaleSectionPrice reads them directly, so they must not be null
     * when spec sections are shown.
     */
    public List<SkuProductSale> skuSales = new ArrayList<>();
    public List<SkuUnitPrices> skuUnitPrices = new ArrayList<>();

    /**
     * 获取上一次销售的规格区间价
     *
     * @param showSpecSection 是否显示规格价
     */
    public String getSaleSectionPrice(boolean showSpecSection, int decimalCount) {
        //基础价
        if (!showSpecSection) {
            // With spec sections off, both SKU lists are ignored and selectPrice is rounded
            // half-up.
            return NumberFormatUtil.formatHalfUp(selectPrice, decimalCount);
        }

        // Only skuSales.get(0) is consulted, and the first SkuUnitPrices whose lastPriceUnitIndex
        // equals that sale's wins. A first sale at unit index 1, with price entries for 0 and 1
        // (min 5, max 8), yields the range from 5 to 8.
        String priceRange = "";
        // The flag records whether a match was found, and the fallback below runs exactly when
        // none was, including when skuSales is empty.
        boolean isHavePriceRange=false;
        //规格价
        if (!skuSales.isEmpty()) {
            SkuProductSale skuProductSale = skuSales.get(0);
            for (SkuUnitPrices pricesResp : skuUnitPrices) {
                if (pricesResp.lastPriceUnitIndex == skuProductSale.lastPriceUnitIndex) {
                    isHavePriceRange = true;
                    priceRange = pricesResp.getUnitPriceRange(decimalCount);
                    break;
                }
            }
        }

        if (!isHavePriceRange) {
            priceRange = NumberFormatUtil.formatHalfUp(selectPrice, decimalCount);
        }


        return priceRange;
    }

    public static class SkuUnitPrices {
        public int lastPriceUnitIndex;//下单单位索引
        public double lastMaxSaleSelectPrice;//最大价格
        public double lastMinSaleSelectPrice;//最小价格

        /**
         * Equal bounds give one rounded value and unequal bounds give min and max joined by "~",
         * both rounded half-up to decimalCount.
         */
        public String getUnitPriceRange(int decimalCount) {
            return lastMinSaleSelectPrice != lastMaxSaleSelectPrice
                    ? String.format("%s~%s", NumberFormatUtil.formatHalfUp(lastMinSaleSelectPrice, decimalCount), NumberFormatUtil.formatHalfUp(lastMaxSaleSelectPrice, decimalCount))
                    : NumberFormatUtil.formatHalfUp(lastMinSaleSelectPrice, decimalCount);
        }
    }

    /**
     * getSaleSectionPrice matches price ranges on this class's lastPriceUnitIndex, not on
     * lastUnitIndex.
     */
    public static class SkuProductSale implements LastPriceInfo {

        public long skuId;                              //规格ID
        public int lastUnitIndex;                       //下单单位索引
        public double lastUnitQuantity;                 //下单单位数量
        public int lastPriceUnitIndex;                  //最后下单时的单位索引
        public double lastPriceUnitRatio;                //最后下单时的单位比率
        public long lastPriceTypeId;                    //最后下单时的价格类型
        public String lastPriceUnitName;                //最后下单时的单位名称
        public double lastCost;                         //最后下单时的成本
        public double lastSalePrice;                    //最后下单时的单价
        public String lastUnitName;                     //最后下单时的单位名称
        public double lastSaleSelectPrice;              //最后下单时最小单位的单价
        public long lastPriceTime;                      //最后下单时间
        public double lastUnitRatio;                    //最后一次下单单位的单位比例

        public double auxiliaryQuantity;    //辅助单位数量
        public String auxiliaryUnitName;  //辅助单位名称
        public String skuName;//规格名称

        @Override
        public long getLastPriceTime() {
            return lastPriceTime;
        }

        @Override
        public String getSkuName(Product product) {
            // An empty join means the SKU can no longer be built from the product. In that case
            // the stored skuName is shown with the R.string.deleted string in parentheses.
            String elements = SkuNameFormatter.joinSkuElements(skuId, product);
            // The resource lookup happens only on this fallback path, through the context held by
            // AppConfig, so that context must be set.
            if (TextUtils.isEmpty(elements))
                elements = String.format("%s(%s)", skuName, AppConfig.getInstance().getContext().getString(R.string.deleted));
            return elements;
        }

        @Override
        public String getLastUnitName() {
            return lastUnitName;
        }

        public int getLastUnitIndex() {
            return lastUnitIndex;
        }

        public double getLastUnitRatio() {
            return lastUnitRatio;
        }

        @Override
        public double getLastUnitQuantity() {
            return lastUnitQuantity;
        }

        /**
         * LastPriceInfo users receive lastSaleSelectPrice here, not lastSalePrice.
         */
        @Override
        public double getLastPrice() {
            return lastSaleSelectPrice;
        }

        @Override
        public String getLastPriceUnitName() {
            return lastPriceUnitName;
        }

        public int getLastPriceUnitIndex() {
            return lastPriceUnitIndex;
        }

        public double getLastPriceUnitRatio() {
            return lastPriceUnitRatio;
        }
    }
}
