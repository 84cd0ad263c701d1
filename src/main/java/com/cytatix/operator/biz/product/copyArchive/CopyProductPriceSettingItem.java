/*
 * Builds the rows of a price-ratio screen, each pairing a display name with a ratio key in a
 * shared batch copy request. createItems always yields a cost row. It adds a limited-price row
 * when the corporation flag enables it, then one row per enabled price type. Every row holds a
 * reference to the same request object passed in.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.content.Context;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class CopyProductPriceSettingItem {
    private Double value;
    private String name;
    private String ratioKey;
    private FastCpBatchCpProductRequest request;

    public static List<CopyProductPriceSettingItem> createItems(Context context, List<ProductSetting.PriceType> list,
                                                                FastCpBatchCpProductRequest request) {
        List<CopyProductPriceSettingItem> items = new ArrayList<>();

        CopyProductPriceSettingItem copyPrice = new CopyProductPriceSettingItem();
        copyPrice.setName(context.getString(R.string.cost));
        copyPrice.setRatioKey("costRatio");
        copyPrice.setValue(100.0);
        // The cost ratio is forced to 100.0 in the request, overwriting any earlier value; the
        // other rows instead read their current value from it.
        request.setValueByKey(copyPrice.getRatioKey(), copyPrice.getValue());
        copyPrice.setRequest(request);
        items.add(copyPrice);

        if (CorporationManager.getCorpFlagConfig().limitedPriceEnabled) {
            CopyProductPriceSettingItem limitedPrice = new CopyProductPriceSettingItem();
            limitedPrice.setName(context.getString(R.string.limited_price));
            limitedPrice.setRatioKey("salePriceRatio");
            limitedPrice.setRequest(request);
            // Shows whatever salePriceRatio the request already carries.
            limitedPrice.setValue(request.getValueByKey(limitedPrice.getRatioKey()));
            items.add(limitedPrice);
        }

        // An empty list adds no rows beyond cost and, if enabled, limited price.
        for (int i = 0; i < list.size(); i++) {
            ProductSetting.PriceType priceType = list.get(i);
            if (priceType.priceTypeStatus) {
                CopyProductPriceSettingItem item = new CopyProductPriceSettingItem();
                item.setName(priceType.priceTypeName);
                // The key number follows the position in the full list, not the count of enabled
                // types. Example: with indexes 0 and 2 enabled and 1 disabled, the rows get
                // price1Ratio and price3Ratio.
                item.setRatioKey(String.format("price%dRatio", i + 1));
                item.setValue(request.getValueByKey(item.getRatioKey()));
                item.setRequest(request);
                items.add(item);
            }
        }
        return items;
    }

    public String getRatioKey() {
        return ratioKey;
    }

    public Double getValue() {
        return value;
    }

    public FastCpBatchCpProductRequest getRequest() {
        return request;
    }

    public String getName() {
        return name;
    }

    public void setRatioKey(String ratioKey) {
        this.ratioKey = ratioKey;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public void setRequest(FastCpBatchCpProductRequest request) {
        this.request = request;
    }

    public void setName(String name) {
        this.name = name;
    }
}
