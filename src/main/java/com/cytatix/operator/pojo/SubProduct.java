/*
 * Sub-product row built on OrderDetailSku, carrying its own product fields, eight attribute slots,
 * units, prices and media, and linked to its main product through mainProductId.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class SubProduct extends OrderDetailSku {
    public long subProductId;
    /**
     * 本产品为子产品，指向主产品id
     */
    public long mainProductId;
    public long productId;
    public String productName;
    public String productNo;
    public double productCostPrice;

    public String video;

    public String productAttr1;
    public String productAttr2;
    public String productAttr3;
    public String productAttr4;
    public String productAttr5;
    public String productAttr6;
    public String productAttr7;
    public String productAttr8;

    public List<String> imageList = new ArrayList<>();
    public List<Product.Unit.Price> priceList = new ArrayList<>();
    public List<Product.Unit> unitList = new ArrayList<>();
    public int unitIndex;
    public String unitName;
    public double unitRatio;

    /**
     * Returns the first image when imageList is non-null and non-empty, and otherwise returns
     * video, which may itself be null. For example, an empty imageList with video set returns the
     * video value.
     */
    public String getFirstImage() {
        String image;
        if (imageList != null && imageList.size() > 0) {
            image = imageList.get(0);
        } else {
            image = video;
        }
        return image;
    }
}
